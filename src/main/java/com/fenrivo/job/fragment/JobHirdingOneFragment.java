/*
 * Runs the first page of a job-posting form. It builds tag groups, a salary list and text fields
 * from a job dictionary parsed with Gson, and fills them from either a locally stored draft or a
 * server detail. When the next button is tapped it checks the choices in a fixed order and hands a
 * filled JobWorkDetailEntity to JobHirdingTwoActivity. Each tag group writes its chosen key and
 * label into a pair of put_* fields, while the welfare group keeps a key-to-label map;
 * saveJobHirdingBean copies all of them into the entity. Region, work-type and contact data arrive
 * through bus subscriptions opened in onCreateView and released in onDestroy. Back compares the
 * form with the stored draft to decide whether leaving needs a save prompt, and that prompt can
 * replace the draft on a background thread.
 */
package com.fenrivo.job.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.CountyEntity;
import com.fenrivo.cehomemodel.entity.greendao.JobWorkDetailEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.fenrivo.job.R;
import com.fenrivo.job.activity.JobHirdingTwoActivity;
import com.fenrivo.job.activity.JobTypeActivity;
import com.fenrivo.job.adapter.JobSalaryAdapter;
import com.fenrivo.job.api.JobWorkNewDetailApi;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.fenrivo.job.entity.WorkTypeBean;
import com.fenrivo.job.utils.getJobDic;
import com.fenrivo.job.widget.JobButtonDialog;
import bbs.cehome.widget.dialogfragment.WheelDialogFragment;
import com.fenrivo.products.activity.ProductsRegionChoiceActivity;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Must be created with the arguments from buildBundle, because initDatas reads both keys through
 * getArguments() without checking for a null bundle. The host drives leaving the page through the
 * public Back method.
 */
public class JobHirdingOneFragment extends Fragment {

    /**
     * Default shared preferences, read once in initDatas for the last chosen region and its area
     * code.
     */
    private SharedPreferences mSp = null;
    /**
     * Region parts shown in tv_job_ad_dic. They start from preferences and are replaced by
     * CountyEntity events. Back compares the label with these three joined by spaces to tell
     * whether the location is untouched.
     */
    private String province = "";
    private String city = "";
    private String county = "";
    /**
     * Area code sent with the posting. The next button refuses to continue while it is empty, even
     * if the location label shows text.
     */
    private String ad_code = "";
    /**
     * This same list instance is handed to JobSalaryAdapter, so it is refilled with clear and
     * addAll and never reassigned. Its checked flags mark the chosen settlement type. Validation
     * treats its last entry as the type that needs no amount.
     */
    private List<JobGetAllJobDictionariesBean.SETTLEMENTTYPEBean> salary_list = new ArrayList<>();
    /**
     * Bus tag passed to the region picker and also used to subscribe for CountyEntity events, so
     * the two uses must stay equal.
     */
    protected String mBusTag = "job_hirding";
    /**
     * Day and month amount options. Their labels fill the wheel for settlement keys 1 and 2, and
     * the index picked on the wheel maps back into these lists.
     */
    private List<JobGetAllJobDictionariesBean.SETTLEMENTAMOUNTDAYBean> amount_day_list = new ArrayList<>();
    private List<JobGetAllJobDictionariesBean.SETTLEMENTAMOUNTMONTHBean> amount_month_list = new ArrayList<>();

    /**
     * Scratch list of wheel labels, cleared and rebuilt on each salary row tap.
     */
    private ArrayList<String> wheel_list = new ArrayList<>();

    private View view;
    private LinearLayout ll_job_dic, ll_operation_direction, ll_job_type, ll_operation_psc;
    private TextView tv_job_ad_dic, tv_job_project_type;

    private ImageView iv_minus, iv_add;
    private RecyclerView rlv_job_salay;
    private Button bt_job_next;
    private EditText et_job_typ, et_person_num,et_job_exp,et_job_salary;
    /**
     * Each choice is kept as a key and a label: the key goes into the entity, and the label goes
     * into analytics and display. An empty string means nothing is chosen. A driver type of "99"
     * marks a device typed into et_job_typ instead of a tag.
     */
    private String put_driverType = "", put_driverTypestr = "", put_psc = "", put_pscstr = "", put_operationDirection = "", put_operationDirectionstr = "", put_drivingYears = "", put_drivingYearStr = "", put_settlementType = "", put_settlementTypestr = "", put_settlementAmount = "", put_settlementAmountstr = "", put_worktime = "", put_worktimeStr = "", put_workmore_welfare = "", put_workmore_welfareStr = "" , put_worksRelation = "" ,put_worksRelationstr = "";

    private String put_are = "";
    private String put_areaCode = "";
    private String put_otherDevice = "";
    /**
     * Copied from the loaded or incoming entity. The value "0" makes analytics report the job_xzmy
     * string instead of the cutoff label.
     */
    private String longTime = "";
    private long put_cutoffTime = 0;
    private String put_cutoffTimeStr = "";
    private String put_statusStr = "";
    private String put_name = "";
    private String put_tel = "";
    private String put_verificationCode = "";
    private String get_phone = "";
    private String put_photo = "";
    private String put_person_num = "";
    /**
     * Filled from the entity bus event. Back treats an empty list as no photos when it decides
     * whether the form is untouched.
     */
    private List<String> put_photoList = new ArrayList<>();
    private int put_status;
    private List<String> work_relationlist = new ArrayList<>();
    /**
     * Entity handed to the next page and to the draft store. onDataRead or a bus event can replace
     * it wholesale, so fields that saveJobHirdingBean does not set keep whatever those sources
     * gave.
     */
    private JobWorkDetailEntity put_JobWorkDetailEntity = new JobWorkDetailEntity();
    /**
     * Selected extra welfare, mapping the dictionary key as a string to its label. The welfare
     * tags toggle entries here, and saveJobHirdingBean joins them into comma lists.
     */
    Map<String,String> map = new HashMap<>();
    private LayoutInflater mInflater;
    /**
     * Page mode from the arguments. 2 loads by id from the server. 1 enables the draft comparison
     * in Back and the key pairing in onDataRead. Any other value reads the local draft. It stays
     * -1 only until initDatas runs.
     */
    private int type = -1;
    private TagFlowLayout tfl_job_type, tfl_job_psc, tfl_job_operation_direction, tfl_job_drivingyear,tfl_job_work_time,tfl_job_other_salary,tfl_job_drivetype;
    private Gson gson;

    private JobSalaryAdapter mJobSalaryAdapter;
    /**
     * Posting id from the arguments. It is parsed as an int for the server request and stored as
     * the entity id.
     */
    private String id_2;
    private Subscription mSubscription;
    private JobGetAllJobDictionariesBean mJobGetAllJobDictionariesBean;
    private Bundle bundle;
    private Subscription mWorkTypeSubscription;
    private Subscription mWorkSubscription;
    /**
     * Key of the chosen shift tag. The next button checks it before any other field.
     */
    private String put_replaceFlag = "";

    /**
     * Order matters here. initViews must bind every view before initDatas touches them. The three
     * bus subscriptions are opened last, and their handles are released in onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // Inflated with a null parent, so any layout_* attributes on the root fall back to
         // defaults instead of the container's.
         view = inflater.inflate(R.layout.fragment_job_hirding_one, null);
        initViews();
        initDatas();
        iniGetCitytBus();
        return view;
    }

    /**
     * Looks up every widget once into fields; all other methods assume these are non-null, so a
     * new view must be bound here before use. The two section titles are also overwritten in code.
     */
    private void initViews() {
        ll_job_dic = view.findViewById(R.id.ll_job_dic);
        ll_operation_direction = view.findViewById(R.id.ll_operation_direction);
        ll_job_type = view.findViewById(R.id.ll_job_type);
        ll_operation_psc = view.findViewById(R.id.ll_operation_psc);
        tv_job_ad_dic = view.findViewById(R.id.tv_job_ad_dic);
        tv_job_project_type = view.findViewById(R.id.tv_job_project_type);
        iv_minus = view.findViewById(R.id.iv_minus);
        iv_add = view.findViewById(R.id.iv_add);
        rlv_job_salay = view.findViewById(R.id.rlv_job_salay);
        bt_job_next = view.findViewById(R.id.bt_job_next);
        et_job_typ = view.findViewById(R.id.et_job_typ);
        et_person_num = view.findViewById(R.id.et_person_num);
        et_job_exp = view.findViewById(R.id.et_job_exp);
        et_job_salary = view.findViewById(R.id.et_job_salary);
        tfl_job_type = view.findViewById(R.id.tfl_job_type);
        tfl_job_psc = view.findViewById(R.id.tfl_job_psc);
        tfl_job_operation_direction = view.findViewById(R.id.tfl_job_operation_direction);
        tfl_job_drivingyear = view.findViewById(R.id.tfl_job_drivingyear);
        tfl_job_work_time = view.findViewById(R.id.tfl_job_work_time);
        tfl_job_other_salary = view.findViewById(R.id.tfl_job_other_salary);
        tfl_job_drivetype = view.findViewById(R.id.tfl_job_drivetype);
        TextView  tvjobtitle = view.findViewById(R.id.tv_job_salary_title);
        tvjobtitle.setText("薪资福利:");
        TextView tvjobdic = view.findViewById(R.id.tv_job_dic_title);
        tvjobdic.setText("工作地点:");

    }

    /**
     * Sets the page up in a fixed order. Region comes from preferences, then the arguments are
     * read. The salary adapter is created before initTagFlow, because initSalary calls it. The tag
     * groups are built before onDataLoad, because onDataRead selects tags through their adapters
     * and reads the parsed dictionary. The head-count watcher is attached last.
     */
    private void initDatas() {
        Utils.showCursor(getActivity(),et_job_typ);
        Utils.showCursor(getActivity(),et_job_exp);
        Utils.showCursor(getActivity(),et_person_num);
        Utils.showCursor(getActivity(),et_job_salary);
        mSp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        province = mSp.getString("province", "");
        city = mSp.getString("city", "");
        county = mSp.getString("county", "");
        ad_code = mSp.getString("adCode", "");
        // Joins the parts with spaces. When all three are empty it shows the placeholder string
        // instead, and later code compares against that placeholder to detect that no location is
        // set.
        tv_job_ad_dic.setText(StringUtil.isNull(province + city + county) ? getString(R.string.job_choose) : province + " " + city + " " + county);
        mInflater = LayoutInflater.from(getActivity());
        // The placeholder gets the grey colour and real text gets the dark one. initText applies
        // the same rule to later changes, but it is attached after this first setText, so the
        // colour is set by hand here.
        if(tv_job_ad_dic.getText().toString().equals(getString(R.string.job_choose))){
            tv_job_ad_dic.setTextColor(ContextCompat.getColor(getActivity(),R.color.c_9EA4AF));
        }else {
            tv_job_ad_dic.setTextColor(ContextCompat.getColor(getActivity(),R.color.c_4A4A53));
        }
        // A missing type defaults to 0, which takes the local-draft path in onDataLoad.
        type = getArguments().getInt(Constant.JOB_TYPE, 0);
        id_2 = getArguments().getString(Constant.JOB_ID);

        // 请求薪资的布局
        initSalaryAdapter();
        // 地点TextView监听
        initText();

        // Must run before onDataLoad, because loading a draft selects tags in the adapters built
        // here.
        initTagFlow();

        initClick();
        // 数据加载
        onDataLoad();

        // Keeps the head count and the plus/minus buttons consistent. The buttons only add or
        // subtract 1, so every bound on the count is applied here.
        et_person_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reaching 0 rewrites the field to 1. That setText re-enters this watcher with
                // "1", which then disables the minus button.
                if (et_person_num.getText().toString().trim().equals("0")) {
                    et_person_num.setText("1");
                }

                // At "1" the minus button is greyed and unclickable, and at "99" the plus button
                // is. Any other text, including empty text or a typed value above 99, enables both
                // buttons.
                if (et_person_num.getText().toString().trim().equals("1")) {
                    iv_minus.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_unminus));
                    iv_minus.setClickable(false);
                    iv_minus.setFocusable(false);
                    iv_add.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_add));
                    iv_add.setClickable(true);
                    iv_add.setFocusable(true);
                } else if (et_person_num.getText().toString().trim().equals("99")) {
                    iv_add.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_unadd));
                    iv_add.setClickable(false);
                    iv_add.setFocusable(false);
                    iv_minus.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_minus));
                    iv_minus.setClickable(true);
                    iv_minus.setFocusable(true);

                } else {
                    iv_add.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_add));
                    iv_add.setClickable(true);
                    iv_add.setFocusable(true);
                    iv_minus.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_minus));
                    iv_minus.setClickable(true);
                    iv_minus.setFocusable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 处理TextView变化
    private void initText() {
        // Recolours the location label whenever its text changes: grey for the placeholder and
        // dark otherwise. Bus updates and draft loading therefore need not set the colour.
        tv_job_ad_dic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().equals(getString(R.string.job_choose))){
                    tv_job_ad_dic.setTextColor(ContextCompat.getColor(getActivity(),R.color.c_9EA4AF));
                }else {
                    tv_job_ad_dic.setTextColor(ContextCompat.getColor(getActivity(),R.color.c_4A4A53));
                }
            }
        });
    }

    /**
     * Wires the region picker, the work-type picker, the head-count stepper and the next button.
     * The two pickers do not return results here directly; their choices reach this fragment as
     * bus events.
     */
    private void initClick() {
        ll_job_dic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes mBusTag and the current label. The subscription in iniGetCitytBus listens
                // on this same tag for CountyEntity events.
                startActivity(ProductsRegionChoiceActivity.buildIntent(getActivity(), "from_tag_add_by_qa", mBusTag, "", "city", tv_job_ad_dic.getText().toString(), false));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        ll_job_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the WORKS_TYPE dictionary and the current label. It needs initTagFlow to
                // have parsed the dictionary first. iniGetCitytBus subscribes to
                // Constant.WORK_TYPE for WorkTypeBean events.
                startActivity(JobTypeActivity.buildIntent(getActivity(), (Serializable) mJobGetAllJobDictionariesBean.getWORKS_TYPE(), tv_job_project_type.getText().toString(), 1));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is first set to -1 so that the increment yields 0, and the
                // watcher then turns 0 into 1. Trace: empty → "-1" → 0 → "0" → "1".
                if (StringUtil.isNull(et_person_num.getText().toString().trim())) {
                    et_person_num.setText("-1");
                }
                // The count is always read back from the field's text, so a typed value is stepped
                // from where the user left it.
                int num_add = Integer.parseInt(et_person_num.getText().toString().trim());
                num_add = num_add + 1;
                et_person_num.setText("" + num_add);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field becomes 1, the decrement gives 0, and the watcher raises that
                // back to 1, so an empty field ends at 1.
                if (StringUtil.isNull(et_person_num.getText().toString().trim())) {
                    et_person_num.setText("1");
                }
                int num_minus = Integer.parseInt(et_person_num.getText().toString().trim());
                num_minus = num_minus - 1;
                et_person_num.setText("" + num_minus);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Checks the form in a fixed order and stops at the first gap. Each failure logs a failure
        // event with the current form and shows a toast. Only when every check passes does it
        // build the entity and open the second page. The click is tracked after any branch.
        bt_job_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the location label, the area code and any typed other-device text
                // first, because the checks below and the analytics events read them from these
                // fields.
                put_are = tv_job_ad_dic.getText().toString();
                put_areaCode = ad_code;
                put_otherDevice = et_job_typ.getText().toString().trim();
                // The shift choice is checked first, and it fails without logging an event, unlike
                // the later checks.
                if (StringUtil.isNull(put_replaceFlag)) {
                    Toast.makeText(getActivity(), R.string.please_job, Toast.LENGTH_SHORT).show();
                } else {
                    // Needs both the label and the stored area code. The code comes from
                    // preferences, a CountyEntity event or the loaded draft.
                    if (StringUtil.isNull(put_are) || StringUtil.isNull(put_areaCode)) {
                        Toast.makeText(getActivity(), R.string.job_choose_area, Toast.LENGTH_SHORT).show();
                        SensorsEvent.cehomejobpublishwork(getActivity(), "下一步_失败", put_are, put_driverType.equals("99") ? put_otherDevice : put_driverTypestr, put_pscstr, put_operationDirectionstr, put_drivingYearStr, put_person_num, put_worksRelationstr, put_worktimeStr, et_job_exp.getText().toString(), put_settlementType.equals("3") ? "0000" : put_settlementAmountstr, et_job_salary.getText().toString(), put_tel, put_name, put_verificationCode, longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                    } else {
                        // Typed other-device text overrides any tag choice by setting the type to
                        // "99".
                        if (!StringUtil.isNull(put_otherDevice)) {
                            put_driverType = "99";
                        }
                        if (StringUtil.isNull(put_driverType)) {
                            Toast.makeText(getActivity(), R.string.please_choose_devicetype, Toast.LENGTH_SHORT).show();
                            SensorsEvent.cehomejobpublishwork(getActivity(), getString(R.string.job_next_fail), put_are, put_driverType.equals("99") ? put_otherDevice : put_driverTypestr, put_pscstr, put_operationDirectionstr, put_drivingYearStr, put_person_num, put_worksRelationstr, put_worktimeStr, et_job_exp.getText().toString(), put_settlementType.equals("3") ? "0000" : put_settlementAmountstr, et_job_salary.getText().toString(), put_tel, put_name, put_verificationCode, longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                        } else {
                            // The psc and operation-direction checks apply only while their
                            // sections are visible. Choosing a device whose label lacks the job_wa
                            // string hides those sections.
                            if (ll_operation_psc.getVisibility() == View.VISIBLE && StringUtil.isNull(put_psc)) {
                                SensorsEvent.cehomejobpublishwork(getActivity(), getString(R.string.job_next_fail), put_are, put_driverType.equals("99") ? put_otherDevice : put_driverTypestr, put_pscstr, put_operationDirectionstr, put_drivingYearStr, put_person_num, put_worksRelationstr, put_worktimeStr, et_job_exp.getText().toString(), put_settlementType.equals("3") ? "0000" : put_settlementAmountstr, et_job_salary.getText().toString(), put_tel, put_name, put_verificationCode, longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                                Toast.makeText(getActivity(), R.string.put_psc, Toast.LENGTH_SHORT).show();
                            } else if (ll_operation_direction.getVisibility() == View.VISIBLE && StringUtil.isNull(put_operationDirection)) {
                                SensorsEvent.cehomejobpublishwork(getActivity(), getString(R.string.job_next_fail), put_are, put_driverType.equals("99") ? put_otherDevice : put_driverTypestr, put_pscstr, put_operationDirectionstr, put_drivingYearStr, put_person_num, put_worksRelationstr, put_worktimeStr, et_job_exp.getText().toString(), put_settlementType.equals("3") ? "0000" : put_settlementAmountstr, et_job_salary.getText().toString(), put_tel, put_name, put_verificationCode, longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                                Toast.makeText(getActivity(), R.string.please_operationdirection, Toast.LENGTH_SHORT).show();
                            } else if (StringUtil.isNull(put_drivingYears)) {
                                SensorsEvent.cehomejobpublishwork(getActivity(), getString(R.string.job_next_fail), put_are, put_driverType.equals("99") ? put_otherDevice : put_driverTypestr, put_pscstr, put_operationDirectionstr, put_drivingYearStr, put_person_num, put_worksRelationstr, put_worktimeStr, et_job_exp.getText().toString(), put_settlementType.equals("3") ? "0000" : put_settlementAmountstr, et_job_salary.getText().toString(), put_tel, put_name, put_verificationCode, longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                                Toast.makeText(getActivity(), R.string.please_device_year, Toast.LENGTH_SHORT).show();
                            }  else if (StringUtil.isNull(put_worksRelation)) {
                                SensorsEvent.cehomejobpublishwork(getActivity(), getString(R.string.job_next_fail), put_are, put_driverType.equals("99") ? put_otherDevice : put_driverTypestr, put_pscstr, put_operationDirectionstr, put_drivingYearStr, put_person_num, put_worksRelationstr, put_worktimeStr, et_job_exp.getText().toString(), put_settlementType.equals("3") ? "0000" : put_settlementAmountstr, et_job_salary.getText().toString(), put_tel, put_name, put_verificationCode, longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                                Toast.makeText(getActivity(), R.string.please_work_relation, Toast.LENGTH_SHORT).show();
                            } else if (StringUtil.isNull(put_worktime)) {
                                SensorsEvent.cehomejobpublishwork(getActivity(), getString(R.string.job_next_fail), put_are, put_driverType.equals("99") ? put_otherDevice : put_driverTypestr, put_pscstr, put_operationDirectionstr, put_drivingYearStr, put_person_num, put_worksRelationstr, put_worktimeStr, et_job_exp.getText().toString(), put_settlementType.equals("3") ? "0000" : put_settlementAmountstr, et_job_salary.getText().toString(), put_tel, put_name, put_verificationCode, longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                                Toast.makeText(getActivity(), R.string.job_choose_time, Toast.LENGTH_SHORT).show();
                            } else if (StringUtil.isNull(put_settlementType)) {
                                SensorsEvent.cehomejobpublishwork(getActivity(), getString(R.string.job_next_fail), put_are, put_driverType.equals("99") ? put_otherDevice : put_driverTypestr, put_pscstr, put_operationDirectionstr, put_drivingYearStr, put_person_num, put_worksRelationstr, put_worktimeStr, et_job_exp.getText().toString(), put_settlementType.equals("3") ? "0000" : put_settlementAmountstr, et_job_salary.getText().toString(), put_tel, put_name, put_verificationCode, longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                                Toast.makeText(getActivity(), R.string.please_salary, Toast.LENGTH_SHORT).show();
                            } else if (!put_settlementType.equals("" + salary_list.get(salary_list.size() - 1).getK()) && StringUtil.isNull(put_settlementAmount)) {
                                SensorsEvent.cehomejobpublishwork(getActivity(), getString(R.string.job_next_fail), put_are, put_driverType.equals("99") ? put_otherDevice : put_driverTypestr, put_pscstr, put_operationDirectionstr, put_drivingYearStr, put_person_num, put_worksRelationstr, put_worktimeStr, et_job_exp.getText().toString(), put_settlementType.equals("3") ? "0000" : put_settlementAmountstr, et_job_salary.getText().toString(), put_tel, put_name, put_verificationCode, longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                                Toast.makeText(getActivity(), R.string.please_salary, Toast.LENGTH_SHORT).show();
                            } else {
                                // saveJobHirdingBean must run before the event and the intent so
                                // the entity carries the current form. The entity goes to the next
                                // activity but is not written to the database here.
                                saveJobHirdingBean();
                                SensorsEvent.cehomejobpublishwork(getActivity(), getString(R.string.job_next_suc), put_are, put_driverType.equals("99") ? put_otherDevice : put_driverTypestr, put_pscstr, put_operationDirectionstr, put_drivingYearStr, put_person_num, put_worksRelationstr, put_worktimeStr, et_job_exp.getText().toString(), put_settlementType.equals("3") ? "0000" : put_settlementAmountstr, et_job_salary.getText().toString(), put_tel, put_name, put_verificationCode, longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                                startActivity(JobHirdingTwoActivity.buildIntent(getActivity(), put_JobWorkDetailEntity));
                            }
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // 生成TagFlowLayout
    private void initTagFlow() {
        //获取数据
        gson = new Gson();
        // Parses the dictionary JSON supplied by getJobDic. Every tag group, the salary list and
        // any later prefill read from this bean. Each group is built only when its list is
        // present.
        mJobGetAllJobDictionariesBean = gson.fromJson(getJobDic.getJobDicJson(), JobGetAllJobDictionariesBean.class);


        // 类型
        if (mJobGetAllJobDictionariesBean.getDEVICE_TYPE() != null) {
            initDeviceType(mJobGetAllJobDictionariesBean.getDEVICE_TYPE(), mJobGetAllJobDictionariesBean.getDEVICE_TYPE_MaxSelect());
        } else {
            // Without device types, getJobDic.initGetJobDic is called instead, and the device tag
            // group gets no adapter in this pass.
            getJobDic.initGetJobDic(getActivity());
        }
        // 其他需求
        if (mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_DIRECTION_HIRING() != null) {
            // Psc and operation-direction groups are built here for the initial state, and rebuilt
            // whenever the device choice changes.
            initPsc(mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_DIRECTION_HIRING(), mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_DIRECTION_HIRING_MaxSelect());
        }
        // 操作方向
        if (mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION_HIRING() != null) {
            initOperationDirection(mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION_HIRING(), mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION_HIRING_MaxSelect());
        }
        // 驾驶经验
        if (mJobGetAllJobDictionariesBean.getDRIVING_YEARS_HIRING() != null) {
            initDeviceYears(mJobGetAllJobDictionariesBean.getDRIVING_YEARS_HIRING(), mJobGetAllJobDictionariesBean.getDRIVING_YEARS_HIRING_MaxSelect());
        }
        // 每天
        if (mJobGetAllJobDictionariesBean.getSETTLEMENT_AMOUNT_DAY() != null) {
            // The amount lists are only stored here; they reach the screen through the wheel
            // dialog opened from a salary row.
            amount_day_list = mJobGetAllJobDictionariesBean.getSETTLEMENT_AMOUNT_DAY();
        }
        // 每月
        if (mJobGetAllJobDictionariesBean.getSETTLEMENT_AMOUNT_MONTH() != null) {
            amount_month_list = mJobGetAllJobDictionariesBean.getSETTLEMENT_AMOUNT_MONTH();
        }
        //薪资待遇
        if (mJobGetAllJobDictionariesBean.getSETTLEMENT_TYPE() != null) {
            // Filling salary_list calls mJobSalaryAdapter, which is why initSalaryAdapter runs
            // before this method.
            initSalary(mJobGetAllJobDictionariesBean.getSETTLEMENT_TYPE(), mJobGetAllJobDictionariesBean.getSETTLEMENT_TYPE_MaxSelect(), "");
        }
        // 工作时间
        if (mJobGetAllJobDictionariesBean.getSHIFT_TYPE() != null) {
            initWorkTime(mJobGetAllJobDictionariesBean.getSHIFT_TYPE(), mJobGetAllJobDictionariesBean.getSHIFT_TYPE_MaxSelect());
        }
        // 其他福利
        if (mJobGetAllJobDictionariesBean.getMORE_WELFARE() != null) {
            initMorewelfare(mJobGetAllJobDictionariesBean.getMORE_WELFARE(), mJobGetAllJobDictionariesBean.getMORE_WELFARE_MaxSelect());
        }

        if (mJobGetAllJobDictionariesBean.getREPLACE_FLAG_HIRING_DRIVER() != null) {
            // Shift tags allow a single selection whatever the dictionary says.
            initREPLACEFLAG(mJobGetAllJobDictionariesBean.getREPLACE_FLAG_HIRING_DRIVER(), 1);
        }
    }

    // 加载已有数据
    private void onDataLoad() {
        // Type 2 fetches the posting by id. Every other type reads the local draft table, and its
        // first row, if any, fills the form.
        switch (type) {
            case 2: {
                // 查询网络
                getDataFromNet(id_2);
                break;
            }
            default: {
                // 查询数据库
                onDataRead(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobWorkDetailEntityDao().loadAll());
                break;
            }

        }
    }

    private void getDataFromNet(String id_2) {
        // Fetches one posting by its numeric id and feeds the result list to onDataRead. A
        // non-zero status shows a dialog with the server message instead.
        FenrivoRequestClient.execute(new JobWorkNewDetailApi(Integer.parseInt(id_2)), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The callback can arrive after the screen is gone, so it returns early rather
                // than touch views of a finishing activity.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else {
                    if (response.mStatus == 0) {
                        // A status of 0 means the response carries mList, so the cast to the
                        // detail response type is made only in that branch.
                        JobWorkNewDetailApi.JobWorkNewDetailApiResponse jobWorkNewDetailApiResponse = (JobWorkNewDetailApi.JobWorkNewDetailApiResponse) response;
                        onDataRead(jobWorkNewDetailApiResponse.mList);
                    } else {
                        new JobButtonDialog(getActivity(), false).builder().setTitle("无法查看").setSubTitle(response.mMsg).show(0.8f);
                    }
                }

            }
        });
    }

    /**
     * Copies the first entity of the list into the form. It keeps that entity as
     * put_JobWorkDetailEntity, restores each put_* pair, and selects each matching tag by
     * comparing dictionary keys with the stored key parsed as an int. An empty list leaves the
     * form as initialized.
     */
    private void onDataRead(List<JobWorkDetailEntity> jobWorkDetailEntityList) {
        if (!StringUtil.isEmpty(jobWorkDetailEntityList)) {
            JobWorkDetailEntity jobWorkDetailEntity = jobWorkDetailEntityList.get(0);
            put_JobWorkDetailEntity = jobWorkDetailEntity;
            // 地点
            ad_code = jobWorkDetailEntity.getAreaCode();
            tv_job_ad_dic.setText(jobWorkDetailEntity.getArea());
            put_are = jobWorkDetailEntity.getArea();
            // 设备类型
            put_driverType = jobWorkDetailEntity.getDriverType();
            put_driverTypestr = jobWorkDetailEntity.getDriverTypeStr();
            // Type "99" is skipped because it has no tag; its text goes into et_job_typ below.
            if (!StringUtil.isNull(put_driverType)) {
                for (int j = 0; j < mJobGetAllJobDictionariesBean.getDEVICE_TYPE().size(); j++) {
                    if (!put_driverType.equals("99")) {
                        if (mJobGetAllJobDictionariesBean.getDEVICE_TYPE().get(j).getK() == Integer.parseInt(put_driverType)) {
                            tfl_job_type.getAdapter().setSelectedList(new int[]{j});
                        }
                    }
                }
            }

            // 根据设备类型显示或隐藏操作方向和其他需求
            if (StringUtil.isNull(jobWorkDetailEntity.getDriverTypeStr()) || (jobWorkDetailEntity.getDriverTypeStr().contains(getString(R.string.job_wa)))) {
                ll_operation_direction.setVisibility(View.VISIBLE);
                ll_operation_psc.setVisibility(View.VISIBLE);
            } else {
                ll_operation_direction.setVisibility(View.GONE);
                ll_operation_psc.setVisibility(View.GONE);
                put_operationDirection = "";
                put_operationDirectionstr = "";
                put_psc = "";
                put_pscstr = "";
            }

            //其他设备类型
            if (put_driverType.equals("99") && !StringUtil.isNull(jobWorkDetailEntity.getOtherDevice())) {
                et_job_typ.setText(jobWorkDetailEntity.getOtherDevice());
                et_job_typ.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.job_et_blud_bg));
                put_operationDirection = "";
                put_operationDirectionstr = "";
                put_psc = "";
                put_pscstr = "";
                ll_operation_psc.setVisibility(View.GONE);
                ll_operation_direction.setVisibility(View.GONE);
            } else {
                et_job_typ.setText("");
                et_job_typ.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.job_phone_et));
                et_job_typ.setFocusable(false);
                et_job_typ.setFocusableInTouchMode(false);
                et_job_typ.clearFocus();
                Utils.hidden_keyborad(getActivity());
            }

            // 其他需求
            put_psc = jobWorkDetailEntity.getUseHammerFlag();
            put_pscstr = jobWorkDetailEntity.getUseHammerFlagStr();
            if (!StringUtil.isNull(put_psc)) {
                for (int j = 0; j < mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_DIRECTION_HIRING().size(); j++) {
                    if (mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_DIRECTION_HIRING().get(j).getK() == Integer.parseInt(put_psc)) {
                        tfl_job_psc.getAdapter().setSelectedList(new int[]{j});
                    }
                }
            }

            // 操作方向
            put_operationDirectionstr = jobWorkDetailEntity.getOperationDirectionStr();
            put_operationDirection = jobWorkDetailEntity.getOperationDirection();
            if (!StringUtil.isNull(put_operationDirection)) {
                for (int j = 0; j < mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION().size(); j++) {
                    if (mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION().get(j).getK() == Integer.parseInt(put_operationDirection)) {
                        tfl_job_operation_direction.getAdapter().setSelectedList(new int[]{j});
                    }
                }
            }

            //夜班
            put_replaceFlag = jobWorkDetailEntity.getReplaceFlag();
            // Restoring put_replaceFlag here is what lets a loaded draft pass the first check of
            // the next button.
            if (!StringUtil.isNull(put_replaceFlag)) {
                for (int j = 0; j < mJobGetAllJobDictionariesBean.getREPLACE_FLAG_HIRING_DRIVER().size(); j++) {
                    if (mJobGetAllJobDictionariesBean.getREPLACE_FLAG_HIRING_DRIVER().get(j).getK() == Integer.parseInt(put_replaceFlag)) {
                        tfl_job_drivetype.getAdapter().setSelectedList(new int[]{j});
                    }
                }
            }
            //驾驶经验
            put_drivingYears = jobWorkDetailEntity.getDrivingYears();
            if (!StringUtil.isNull(put_drivingYears)) {
                for (int j = 0; j < mJobGetAllJobDictionariesBean.getDRIVING_YEARS().size(); j++) {
                    if (mJobGetAllJobDictionariesBean.getDRIVING_YEARS().get(j).getK() == Integer.parseInt(put_drivingYears)) {
                        tfl_job_drivingyear.getAdapter().setSelectedList(new int[]{j});
                    }
                }
            }

            // 人数
            et_person_num.setText(jobWorkDetailEntity.getHumanCount());

            //工作类型
            put_worksRelation = "";
            // Work type is reset to empty and restored only when the entity has one. The label
            // then turns dark to look filled.
            if (!StringUtil.isNull(jobWorkDetailEntity.getWorksRelation())) {
                put_worksRelation = jobWorkDetailEntity.getWorksRelation();
                put_worksRelationstr = jobWorkDetailEntity.getWorksRelationStr();
                tv_job_project_type.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_4A4A53));
                tv_job_project_type.setText(put_worksRelationstr);
            }
            // 休息类型
            if (!StringUtil.isNull(jobWorkDetailEntity.getShiftType())) {
                // The shift pair is restored only when the entity has a shift type; otherwise the
                // values from initWorkTime stay.
                put_worktime = jobWorkDetailEntity.getShiftType();
                put_worktimeStr = jobWorkDetailEntity.getShiftTypeStr();
                for (int j = 0; j < mJobGetAllJobDictionariesBean.getSHIFT_TYPE().size(); j++) {
                    if (mJobGetAllJobDictionariesBean.getSHIFT_TYPE().get(j).getK() == Integer.parseInt(put_worktime)) {
                        tfl_job_work_time.getAdapter().setSelectedList(new int[]{j});
                    }
                }
            }

            // 岗位要求
            if (!StringUtil.isNull(jobWorkDetailEntity.getJobRequire())) {
                et_job_exp.setText(jobWorkDetailEntity.getJobRequire());
            }
            // 薪资待遇
            put_settlementType = jobWorkDetailEntity.getSettlementType();
            put_settlementAmountstr = jobWorkDetailEntity.getSettlementAmountStr();
            if (!StringUtil.isNull(put_settlementType)) {
                // Marks the matching settlement row as checked; the other rows keep their flags.
                for (int j = 0; j < salary_list.size(); j++) {
                    if (salary_list.get(j).getK() == Integer.parseInt(put_settlementType)) {
                        salary_list.get(j).setChecked(true);
                    }
                }
            }

            // 薪资金额
            put_settlementAmount = jobWorkDetailEntity.getSettlementAmount();
            put_settlementAmountstr = jobWorkDetailEntity.getSettlementAmountStr();
            // A stored amount is shown in the adapter slot chosen by the first digit of its key: a
            // key starting with "1" goes to slot 0 and one starting with "2" goes to slot 1. Type
            // "3" shows no amount. Example: amount key "12" with label L → setMoney(L, 0).
            if (!StringUtil.isNull(jobWorkDetailEntity.getSettlementAmountStr()) && !StringUtil.isNull(put_settlementAmount)) {
                if (!jobWorkDetailEntity.getSettlementType().equals("3")) {
                    if (put_settlementAmount.startsWith("1")) {
                        mJobSalaryAdapter.setMoney(jobWorkDetailEntity.getSettlementAmountStr(), 0);
                    } else if (put_settlementAmount.startsWith("2")) {
                        mJobSalaryAdapter.setMoney(jobWorkDetailEntity.getSettlementAmountStr(), 1);
                    }
                }
            }
            // One notify covers both the checked flags and the money slots set above.
            mJobSalaryAdapter.notifyDataSetChanged();

            // 更多福利
            if (!(StringUtil.isNull(jobWorkDetailEntity.getMoreWelfareListStr()))) {
                put_workmore_welfareStr = jobWorkDetailEntity.getMoreWelfareListStr();
                List<String> str1 = Arrays.asList(jobWorkDetailEntity.getMoreWelfareListStr().split(","));
                if (type == 1) {
                    // Pairs by position. Example: key list "2,5" with labels "A,B" puts 2→A and
                    // 5→B.
                    List<String> str2 = Arrays.asList(jobWorkDetailEntity.getMoreWelfareList().split(","));
                    for (int j = 0; j < str2.size(); j++) {
                        map.put(str2.get(j).toString(), str1.get(j).toString());
                    }
                }
                Set<Integer> set = new HashSet<>();
                for (int m = 0; m < mJobGetAllJobDictionariesBean.getMORE_WELFARE().size(); m++) {
                    for (int n = 0; n < str1.size(); n++) {
                        if (mJobGetAllJobDictionariesBean.getMORE_WELFARE().get(m).getV().equals(str1.get(n).toString())) {
                            map.put("" + mJobGetAllJobDictionariesBean.getMORE_WELFARE().get(m).getK(), mJobGetAllJobDictionariesBean.getMORE_WELFARE().get(m).getV());
                            set.add(m);
                        }
                    }
                }
                // All matched tag indexes are selected in one call, so the welfare group shows
                // every stored choice.
                tfl_job_other_salary.getAdapter().setSelectedList(set);
            } else {
                // With no stored labels, the welfare strings are built from map when it has
                // entries. Otherwise both become a single comma.
                if (map.size() > 0) {
                    for (String s1 : map.keySet()) {
                        put_workmore_welfare += "," + s1;
                        put_workmore_welfareStr += "," + map.get(s1);
                    }
                    // replaceFirst removes only the leading comma added by the loop: ",2,5"
                    // becomes "2,5".
                    put_workmore_welfare = put_workmore_welfare.replaceFirst(",", "");
                    put_workmore_welfareStr = put_workmore_welfareStr.replaceFirst(",", "");
                } else {
                    put_workmore_welfare = ",";
                    put_workmore_welfareStr = ",";
                }
            }

            if (!StringUtil.isNull(jobWorkDetailEntity.getOtherWelfare())) {
                et_job_salary.setText(jobWorkDetailEntity.getOtherWelfare());
            }
            // 联系人
            put_name = !StringUtil.isNull(jobWorkDetailEntity.getName()) ? jobWorkDetailEntity.getName() : "";
            put_tel = !StringUtil.isNull(jobWorkDetailEntity.getTel()) ? jobWorkDetailEntity.getTel() : "";
            put_verificationCode = !StringUtil.isNull(jobWorkDetailEntity.getVerificationCode()) ? jobWorkDetailEntity.getVerificationCode() : "";
            longTime = !StringUtil.isNull(jobWorkDetailEntity.getLongTime()) ? jobWorkDetailEntity.getLongTime() : "";
            put_cutoffTime = jobWorkDetailEntity.getCutoffTime();
            put_cutoffTimeStr = !StringUtil.isNull(jobWorkDetailEntity.getCutoffTimeStr()) ? jobWorkDetailEntity.getCutoffTimeStr() : "";
            put_status = jobWorkDetailEntity.getStatus();
            put_statusStr = !StringUtil.isNull(jobWorkDetailEntity.getStatusStr()) ? jobWorkDetailEntity.getStatusStr() : "";
            put_photo = !StringUtil.isNull(jobWorkDetailEntity.getSitePhotoList()) ? jobWorkDetailEntity.getSitePhotoList() : "";
        }
    }

    /**
     * 更多福利标签
     */
    private void initMorewelfare(final List<JobGetAllJobDictionariesBean.MOREWELFAREBean> more_welfare, int MaxSelect) {

        // Builds the multi-select welfare tags. Each tap toggles that tag's key in map, and a tap
        // that leaves nothing selected clears map.
        tfl_job_other_salary.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.MOREWELFAREBean>(more_welfare) {
            @Override
            public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.MOREWELFAREBean o) {
                // The parent is passed only for layout parameters, because attach is false.
                TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv80, tfl_job_psc, false);
                tv.setText(o.getV());

                return tv;
            }
        });
        tfl_job_other_salary.setMaxSelectCount(MaxSelect);
        // When the group has no selection after the new adapter, map is emptied so the two agree.
        if (tfl_job_other_salary.getSelectedList().isEmpty()) {
            map.clear();
        }
        tfl_job_other_salary.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (tfl_job_other_salary.getSelectedList().size() == 0) {
                    map.clear();
                } else {
                    // Toggles by key: a key already present means the tag was just turned off, and
                    // an absent key means it was just turned on.
                    if (map.containsKey("" + more_welfare.get(position).getK())) {
                        map.remove("" + more_welfare.get(position).getK());
                    } else {
                        map.put("" + more_welfare.get(position).getK(), more_welfare.get(position).getV());
                    }
                }
                return true;
            }
        });

    }

    /**
     * 工作时间
     */
    private void initWorkTime(final List<JobGetAllJobDictionariesBean.SHIFTTYPEBean> shift_type, int MaxSelect) {

        // Single-choice shift-type tags store the tapped key and label, or clear both when the tap
        // leaves nothing selected.
        tfl_job_work_time.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.SHIFTTYPEBean>(shift_type) {
            @Override
            public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.SHIFTTYPEBean o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv80, tfl_job_psc, false);
                tv.setText(o.getV());

                return tv;
            }
        });
        tfl_job_work_time.setMaxSelectCount(MaxSelect);
        if (tfl_job_work_time.getSelectedList().isEmpty()) {
            put_worktime = "";
            put_worktimeStr = "";
        }
        tfl_job_work_time.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The selection size tells a deselecting tap, which clears the pair, from a
                // selecting one.
                if (tfl_job_work_time.getSelectedList().size() == 0) {
                    put_worktime = "";
                    put_worktimeStr = "";
                } else {
                    put_worktime = "" + shift_type.get(position).getK();
                    put_worktimeStr = "" + shift_type.get(position).getV();
                }
                return true;
            }
        });

    }

    /**
     * 设备类型
     */
    private void initDeviceType(final List<JobGetAllJobDictionariesBean.DEVICETYPEBean> device_type, int MaxSelect) {
        // The last dictionary entry gets no tag; it is reached only by typing into et_job_typ,
        // which sets type "99". In each tag, text from the fourth character on is drawn at 0.8 of
        // the normal size.
        tfl_job_type.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.DEVICETYPEBean>(device_type.subList(0, device_type.size() - 1)) {
            @Override
            public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.DEVICETYPEBean o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv80, tfl_job_type, false);
                String str = o.getV();
                SpannableString sp = new SpannableString(str);
                sp.setSpan(new RelativeSizeSpan(0.8f), 3, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(sp);
                return tv;
            }
        });

        tfl_job_type.setMaxSelectCount(MaxSelect);
        if (tfl_job_type.getSelectedList().isEmpty()) {
            put_driverType = "";
            put_driverTypestr = "";
        }
        tfl_job_type.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Choosing a tag empties and locks the other-device field, so the tag and the
                // typed text are never both set.
                et_job_typ.setText("");
                et_job_typ.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.job_phone_et));
                et_job_typ.setFocusable(false);
                et_job_typ.setFocusableInTouchMode(false);
                et_job_typ.clearFocus();
                Utils.hidden_keyborad(getActivity());


                // Switching device always rebuilds the psc and operation-direction groups, which
                // drops their selections. The sections are shown only when the tapped label
                // contains the job_wa string.
                if (!device_type.get(position).getV().contains(getString(R.string.job_wa))) {
                    ll_operation_direction.setVisibility(View.GONE);
                    ll_operation_psc.setVisibility(View.GONE);
                    initPsc(mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_DIRECTION_HIRING(), mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_DIRECTION_HIRING_MaxSelect());
                    initOperationDirection(mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION_HIRING(), mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION_HIRING_MaxSelect());
                } else {
                    initPsc(mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_DIRECTION_HIRING(), mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_DIRECTION_HIRING_MaxSelect());
                    initOperationDirection(mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION_HIRING(), mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION_HIRING_MaxSelect());
                    ll_operation_direction.setVisibility(View.VISIBLE);
                    ll_operation_psc.setVisibility(View.VISIBLE);
                }
                // An empty selection after the tap means the device was turned off, which clears
                // the device pair.
                if (tfl_job_type.getSelectedList().size() == 0) {
                    put_driverType = "";
                    put_driverTypestr = "";
                } else {
                    put_driverType = "" + device_type.get(position).getK();
                    put_driverTypestr = "" + device_type.get(position).getV();
                }
                return true;
            }
        });

        // A touch re-enables the focus that tag taps or draft loading turned off. Returning false
        // lets the EditText handle the touch as usual.
        et_job_typ.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_job_typ.setFocusable(true);
                et_job_typ.requestFocus();
                et_job_typ.setFocusableInTouchMode(true);
                return false;
            }
        });
        et_job_typ.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus drops the tag choice. The key is cleared, a new adapter resets the
                // selection, and both dependent sections are hidden and rebuilt. put_driverTypestr
                // is left as it was.
                if (hasFocus) {
                    put_driverType = "";
                    tfl_job_type.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.DEVICETYPEBean>(device_type.subList(0, device_type.size() - 1)) {
                        @Override
                        public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.DEVICETYPEBean o) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv80, tfl_job_type, false);
                            String str = o.getV();
                            SpannableString sp = new SpannableString(str);
                            sp.setSpan(new RelativeSizeSpan(0.8f), 3, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv.setText(sp);
                            return tv;
                        }
                    });
                    //初始化其他需求
                    ll_operation_direction.setVisibility(View.GONE);
                    ll_operation_psc.setVisibility(View.GONE);
                    initPsc(mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_DIRECTION_HIRING(), mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_RESUME_MaxSelect());
                    initOperationDirection(mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION_HIRING(), mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION_HIRING_MaxSelect());
                }
            }
        });

    }

    /**
     * 使用smartbar
     */
    private void initPsc(final List<JobGetAllJobDictionariesBean.USEHAMMERFLAGDIRECTIONHIRINGBean> use_hammer_flag_resume, int MaxSelect) {

        // Rebuilt on every device change. A new adapter starts with no selection, so the check
        // after it clears put_psc and put_pscstr.
        tfl_job_psc.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.USEHAMMERFLAGDIRECTIONHIRINGBean>(use_hammer_flag_resume) {
            @Override
            public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.USEHAMMERFLAGDIRECTIONHIRINGBean o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv120, tfl_job_psc, false);
                tv.setText(o.getV());
                return tv;
            }
        });
        tfl_job_psc.setMaxSelectCount(MaxSelect);
        if (tfl_job_psc.getSelectedList().isEmpty()) {
            put_psc = "";
            put_pscstr = "";
        }
        tfl_job_psc.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (tfl_job_psc.getSelectedList().size() == 0) {
                    put_psc = "";
                    put_pscstr = "";
                } else {
                    put_psc = "" + use_hammer_flag_resume.get(position).getK();
                    put_pscstr = "" + use_hammer_flag_resume.get(position).getV();
                }
                return true;
            }
        });
    }
    /**
     * 班次要求
     */
    private void initREPLACEFLAG(final List<JobGetAllJobDictionariesBean.REPLACE_FLAG_HIRING_DRIVER> replace_flag, int MaxSelect) {

        // Only the tag key is kept for shifts; no label pair is stored.
        tfl_job_drivetype.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.REPLACE_FLAG_HIRING_DRIVER>(replace_flag) {
            @Override
            public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.REPLACE_FLAG_HIRING_DRIVER o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv80, tfl_job_drivetype, false);
                tv.setText(o.getV());
                return tv;
            }
        });

        tfl_job_drivetype.setMaxSelectCount(MaxSelect);
        // A fresh adapter has nothing selected, so the shift key is cleared to match.
        if (tfl_job_drivetype.getSelectedList().isEmpty()) {
            put_replaceFlag = "";
        }
        tfl_job_drivetype.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (tfl_job_drivetype.getSelectedList().size() == 0) {
                    put_replaceFlag = "";
                } else {
                    put_replaceFlag = "" + replace_flag.get(position).getK();
                }
                return true;
            }
        });
    }
    /**
     * 操作方向
     */
    private void initOperationDirection(final List<JobGetAllJobDictionariesBean.OPERATIONDIRECTIONHIRINGBean> operation_direction, int MaxSelect) {

        // Rebuilt on every device change, like the psc group, so each rebuild clears the direction
        // pair.
        tfl_job_operation_direction.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.OPERATIONDIRECTIONHIRINGBean>(operation_direction) {
            @Override
            public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.OPERATIONDIRECTIONHIRINGBean o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv80, tfl_job_operation_direction, false);
                tv.setText(o.getV());

                return tv;
            }
        });
        tfl_job_operation_direction.setMaxSelectCount(MaxSelect);
        if (tfl_job_operation_direction.getSelectedList().isEmpty()) {
            put_operationDirection = "";
            put_operationDirectionstr = "";
        }
        tfl_job_operation_direction.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (tfl_job_operation_direction.getSelectedList().size() == 0) {
                    put_operationDirection = "";
                    put_operationDirectionstr = "";
                } else {
                    put_operationDirection = "" + operation_direction.get(position).getK();
                    put_operationDirectionstr = "" + operation_direction.get(position).getV();
                }
                return true;
            }
        });
    }

    /**
     * 驾驶经验
     */
    private void initDeviceYears(List<JobGetAllJobDictionariesBean.DRIVINGYEARSHIRINGBean> driving_years, int MaxSelect) {

        // Driving-experience tags. Each tap hides the soft keyboard before recording or clearing
        // the key and label pair.
        tfl_job_drivingyear.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.DRIVINGYEARSHIRINGBean>(driving_years) {
            @Override
            public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.DRIVINGYEARSHIRINGBean o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv, tfl_job_type, false);
                tv.setText(o.getV());

                return tv;
            }
        });
        if (tfl_job_drivingyear.getSelectedList().isEmpty()) {
            put_drivingYears = "";
            put_drivingYearStr = "";
        }
        tfl_job_drivingyear.setMaxSelectCount(MaxSelect);
        tfl_job_drivingyear.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Utils.hidden_keyborad(getActivity());
                if (tfl_job_drivingyear.getSelectedList().size() == 0) {
                    put_drivingYears = "";
                    put_drivingYearStr = "";
                } else {
                    put_drivingYears = "" + driving_years.get(position).getK();
                    put_drivingYearStr = "" + driving_years.get(position).getV();
                }
                return true;
            }
        });


    }

    /**
     * 薪资待遇
     */
    private void initSalary(List<JobGetAllJobDictionariesBean.SETTLEMENTTYPEBean> settlement_type, int MaxSelect, String type) {
        // Refills salary_list in place so the adapter created in initSalaryAdapter sees the new
        // rows, then sets the row click handler. Each call replaces the previous handler.
        if (!StringUtil.isEmpty(salary_list)) {
            salary_list.clear();
        }
        salary_list.addAll(settlement_type);
        mJobSalaryAdapter.notifyDataSetChanged();

        mJobSalaryAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<JobGetAllJobDictionariesBean.SETTLEMENTTYPEBean>() {
            @Override
            public void onItemClick(View view, int postion, JobGetAllJobDictionariesBean.SETTLEMENTTYPEBean settlementtypeBean) {
                // Clears every check and both amount slots, checks only the tapped row, and
                // records the type. For keys 1 and 2 it then opens the wheel with day or month
                // labels. Any other key needs no amount and opens nothing.
                Utils.hidden_keyborad(getActivity());
                TextView tv_salary = view.findViewById(R.id.tv_job_salary);
                for (int i = 0; i < salary_list.size(); i++) {
                    salary_list.get(i).setChecked(false);
                }
                // Clearing both slots means a shown amount disappears whenever any row is tapped,
                // including the row that is already chosen.
                mJobSalaryAdapter.setMoney("", 0);
                mJobSalaryAdapter.setMoney("", 1);
                mJobSalaryAdapter.notifyDataSetChanged();

                for (int i = 0; i < salary_list.size(); i++) {
                    if (i == postion) {
                        salary_list.get(i).setChecked(true);
                    } else {
                        salary_list.get(i).setChecked(false);
                    }
                }

                put_settlementType = "" + salary_list.get(postion).getK();
                put_settlementTypestr = "" + salary_list.get(postion).getV();
                mJobSalaryAdapter.notifyDataSetChanged();

                if (!(StringUtil.isEmpty(wheel_list))) {
                    wheel_list.clear();
                }
                // Key 1 uses the day list and key 2 the month list. The boolean tells
                // initWheelView which list the chosen index maps back into.
                if (settlementtypeBean.getK() == 1) {
                    for (int j = 0; j < amount_day_list.size(); j++) {
                        wheel_list.add(amount_day_list.get(j).getV());
                    }
                    initWheelView(wheel_list, tv_salary, true);
                }
                if (settlementtypeBean.getK() == 2) {
                    for (int j = 0; j < amount_month_list.size(); j++) {
                        wheel_list.add(amount_month_list.get(j).getV());
                    }
                    initWheelView(wheel_list, tv_salary, false);
                }
            }
        });
    }

    //  薪资金额的弹窗
    private void initWheelView(final ArrayList<String> wheel_list, TextView tv_salary, Boolean day) {
        // 弹窗控件
        bundle = new Bundle();
        // The dialog options go into a Bundle read by WheelDialogFragment, and the wheel receives
        // the labels as a String array.
        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable", false);
        bundle.putBoolean("dialog_cancelable_touch_out_side", true);
        bundle.putString("dialog_left", "取消");
        bundle.putString("dialog_right", "确定");
        bundle.putSerializable("dialog_wheel", wheel_list.toArray(new String[wheel_list.size()]));
        WheelDialogFragment fragment = (WheelDialogFragment) WheelDialogFragment.newInstance(WheelDialogFragment.class, bundle);
        fragment.setWheelDialogListener(new WheelDialogFragment.OnWheelDialogListener() {
            @Override
            public void onClickLeft(DialogFragment fragment, String value) {
                // Cancel unchecks every settlement row and clears the amount pair, while
                // put_settlementType keeps its value.
                for (int i = 0; i < salary_list.size(); i++) {
                    salary_list.get(i).setChecked(false);
                }
                put_settlementAmount = "";
                put_settlementAmountstr = "";
                put_settlementAmount = "";
                put_settlementAmountstr = "";
                mJobSalaryAdapter.notifyDataSetChanged();
                fragment.dismiss();

            }

            @Override
            public void onClickRight(DialogFragment fragment, String value) {
                // Maps the chosen text back to an index: the last label containing the value wins,
                // and no match leaves 0. Example: labels A, B, C with value B → index 1 → the
                // amount key and label from entry 1 of the day or month list.
                int index = 0;
                for (int i = 0; i < wheel_list.size(); i++) {
                    if (wheel_list.get(i).contains(value)) {
                        index = i;
                    }
                }
                if (day) {
                    put_settlementAmount = "" + amount_day_list.get(index).getK();
                    put_settlementAmountstr = "" + amount_day_list.get(index).getV();
                } else {
                    put_settlementAmount = "" + amount_month_list.get(index).getK();
                    put_settlementAmountstr = "" + amount_month_list.get(index).getV();
                }
                // The chosen text is written straight into the row's TextView, which was captured
                // when the row was tapped.
                tv_salary.setText(value);
                fragment.dismiss();

            }

            @Override
            public void onValueChanged(DialogFragment fragment, String value) {

            }
        });
        fragment.show(getFragmentManager(), "");

    }

    private void initSalaryAdapter() {
        // Must run before initTagFlow, because initSalary notifies this adapter and attaches its
        // click listener. Nested scrolling is turned off for the list.
        rlv_job_salay.setLayoutManager(new LinearLayoutManager(getActivity()));
        mJobSalaryAdapter = new JobSalaryAdapter(getActivity(), salary_list);
        rlv_job_salay.setAdapter(mJobSalaryAdapter);
        rlv_job_salay.setNestedScrollingEnabled(false);
    }

    private void iniGetCitytBus() {
        // Opens three bus subscriptions and keeps their handles for onDestroy: region picks,
        // work-type picks, and an entity carrying contact, cutoff, status and photo data.
        mSubscription = FenrivoBus.getDefault().register(mBusTag, CountyEntity.class).subscribe(new Action1<CountyEntity>() {
            @Override
            public void call(CountyEntity countyEntity) {
                // A null region event is ignored. Otherwise all four region fields are replaced,
                // and the label update triggers the recolouring set up in initText.
                if (countyEntity == null) {
                    return;
                }
                province = countyEntity.getProvince();
                city = countyEntity.getCity();
                county = countyEntity.getDistrict();
                ad_code = countyEntity.getCode();
                tv_job_ad_dic.setText(province + " " + city + " " + county);
            }
        });

        // 接收工作类型
        mWorkTypeSubscription = FenrivoBus.getDefault().register(Constant.WORK_TYPE, WorkTypeBean.class).subscribe(new Action1<WorkTypeBean>() {
            @Override
            public void call(WorkTypeBean workTypeBean) {
                // Events with an empty label are ignored. The id string is also split on commas
                // into work_relationlist.
                if (!StringUtil.isNull(workTypeBean.getWorktypeStr())) {
                    tv_job_project_type.setTextColor(ContextCompat.getColor(getActivity(),R.color.c_4A4A53));
                    tv_job_project_type.setText(workTypeBean.getWorktypeStr());
                    put_worksRelation = workTypeBean.getWorktypeId();
                    put_worksRelationstr = workTypeBean.getWorktypeStr();
                    work_relationlist = Arrays.asList(put_worksRelation.split(","));
                }

            }
        });

        // 接收entity
        mWorkSubscription = FenrivoBus.getDefault().register(Constant.JOB_WORK_ENTITY, JobWorkDetailEntity.class).subscribe(new Action1<JobWorkDetailEntity>() {
            @Override
            public void call(JobWorkDetailEntity jobWorkDetailEntity) {
                // Only the contact, timing, status and photo fields are read from the event. The
                // whole entity still replaces put_JobWorkDetailEntity, and saveJobHirdingBean
                // writes the form fields onto it later.
                put_photo = "";
                put_JobWorkDetailEntity = jobWorkDetailEntity;
                longTime = put_JobWorkDetailEntity.getLongTime();
                put_cutoffTime = put_JobWorkDetailEntity.getCutoffTime();
                put_cutoffTimeStr = put_JobWorkDetailEntity.getCutoffTimeStr();
                put_status = put_JobWorkDetailEntity.getStatus();
                put_statusStr = put_JobWorkDetailEntity.getStatusStr();
                put_name = put_JobWorkDetailEntity.getName();
                put_tel = put_JobWorkDetailEntity.getTel();
                put_verificationCode = put_JobWorkDetailEntity.getVerificationCode();
                get_phone = put_JobWorkDetailEntity.getTel();
                // Splitting an empty photo string yields one empty element, so put_photoList is
                // then non-empty.
                put_photoList = Arrays.asList(put_JobWorkDetailEntity.getSitePhotoList().split(","));
                put_photo = put_JobWorkDetailEntity.getSitePhotoList();
            }
        });
    }

    /**
     * Builds the arguments that initDatas reads: the page type and the posting id. The id must be
     * numeric text when the type is 2.
     */
    public static Bundle buildBundle(int type, String id) {
        Bundle args = new Bundle();
        args.putInt(Constant.JOB_TYPE, type);
        args.putString(Constant.JOB_ID, id);
        return args;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logs a page-view event and reports the resume to the fragment tracker every time the
        // page resumes.
        SensorsEvent.cehomejobdriverpublishresume(getActivity());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * 系统按键 点击事件
     */
    public void Back(int from) {
        //判断设备类型，是否填写了其他类型
        if (!StringUtil.isNull(et_job_typ.getText().toString().trim())) {
            // Typed other-device text counts as type "99" before the comparison, the same rule the
            // next button applies.
            put_driverType = "99";
        }
        // Only type 1 can prompt to save; every other type closes the activity at once.
        if (type == 1) {
            // With a stored draft, every compared field must equal the form for the page to close
            // silently; any difference opens the save dialog. Welfare is compared through
            // put_workmore_welfare, which only saveJobHirdingBean or onDataRead rebuild.
            if (BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobWorkDetailEntityDao().loadAll() != null && BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobWorkDetailEntityDao().loadAll().size() > 0) {
                JobWorkDetailEntity workDetailEntity = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobWorkDetailEntityDao().loadAll().get(0);
                if (workDetailEntity.getAreaCode().equals(ad_code)
                        && workDetailEntity.getDriverType().equals(put_driverType)
                        && workDetailEntity.getUseHammerFlag().equals(put_psc)
                        && workDetailEntity.getOperationDirection().equals(put_operationDirection)
                        && workDetailEntity.getDrivingYears().equals(put_drivingYears) && workDetailEntity.getHumanCount().equals(et_person_num.getText().toString())
                        && workDetailEntity.getWorksRelation().equals(put_worksRelation)
                        && workDetailEntity.getShiftType().equals(put_worktime)
                        && workDetailEntity.getJobRequire().equals(et_job_exp.getText().toString())
                        && workDetailEntity.getLongTime().equals(longTime)
                        && workDetailEntity.getCutoffTime() == put_cutoffTime
                        && workDetailEntity.getOtherWelfare().equals(et_job_salary.getText().toString())
                        && workDetailEntity.getSettlementType().equals(put_settlementType)
                        && workDetailEntity.getSettlementAmount().equals(put_settlementAmount)
                        && workDetailEntity.getName().equals(put_name)
                        && workDetailEntity.getSitePhotoList().equals(put_photo)
                        && workDetailEntity.getOtherWelfare().equals(et_job_salary.getText().toString())
                        && workDetailEntity.getMoreWelfareList().equals(put_workmore_welfare)
                        && workDetailEntity.getReplaceFlag().equals(put_replaceFlag)) {
                    getActivity().finish();
                } else {
                    BackDialog();
                }

            } else {
                // 未填写任何内容时直接退出
                if (et_person_num.getText().toString().trim().equals("1")
                        && (tv_job_ad_dic.getText().toString().equals(getString(R.string.job_choose)) || tv_job_ad_dic.getText().toString().equals(province + " " + city + " " + county))
                        && StringUtil.isNull(put_driverType)
                        && StringUtil.isNull(put_psc)
                        && StringUtil.isNull(put_operationDirection)
                        && StringUtil.isNull(put_drivingYears) && tv_job_project_type.getText().toString().equals(getString(R.string.job_choose))
                        && StringUtil.isNull(put_worktime)
                        && StringUtil.isNull(put_settlementAmount)
                        && StringUtil.isNull(put_settlementType)
                        && StringUtil.isNull(put_name)
                        && StringUtil.isNull(put_tel)
                        && StringUtil.isNull(longTime)
                        && put_photoList.size() == 0
                        && StringUtil.isNull(et_job_exp.getText().toString())
                        && StringUtil.isNull(et_job_salary.getText().toString())
                        && map.size() == 0
                        && StringUtil.isNull(put_replaceFlag)) {
                    getActivity().finish();
                } else {
                    BackDialog();
                }

            }

        } else {
            getActivity().finish();
        }
        // The event label depends on from: 2 gives the exit label and any other value gives the
        // back label. A placeholder location is reported as empty.
        SensorsEvent.cehomejobpublishwork(getActivity(), from == 2 ? "退出_1" : "返回_1", tv_job_ad_dic.getText().toString().equals(getString(R.string.job_choose)) ? "" : tv_job_ad_dic.getText().toString(), put_driverType.equals("99") ? et_job_typ.getText().toString() : put_driverTypestr, put_pscstr, put_operationDirectionstr, put_drivingYearStr, et_person_num.getText().toString(), put_worksRelationstr, put_worktimeStr, et_job_exp.getText().toString(), put_settlementType.equals("3") ? "0000" : put_settlementAmountstr, et_job_salary.getText().toString(), put_tel, put_name, put_verificationCode, longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);

    }

    private void BackDialog() {
        // Save fills the entity from the form, replaces the stored draft and closes. The other
        // button closes without saving.
        new ButtonIconDialog(getActivity(), getString(R.string.job_save_title), 0).builder().setWeight(1, 1).setPositiveButton(getString(R.string.job_save_bt), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveJobHirdingBean();
                replaceDB(put_JobWorkDetailEntity);
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).setNegativeButton(getString(R.string.job_unsave_bt), true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).show();
    }


    /**
     * Copies the whole form into put_JobWorkDetailEntity without storing it. Welfare keys and
     * labels are joined from map: entries 2→A and 5→B give ",2,5" and ",A,B", and replaceFirst
     * strips the leading comma to "2,5" and "A,B". Order follows HashMap iteration, and an empty
     * map leaves both empty.
     */
    private void saveJobHirdingBean() {
        // 其他福利
        put_workmore_welfare = "";
        put_workmore_welfareStr = "";
        if (map.size() > 0) {
            for (String m : map.keySet()) {
                put_workmore_welfare += "," + m;
                put_workmore_welfareStr += "," + map.get(m);
            }
            put_workmore_welfare = put_workmore_welfare.replaceFirst(",", "");
            put_workmore_welfareStr = put_workmore_welfareStr.replaceFirst(",", "");
        }

        // The posting id from the arguments becomes the entity id; it is null when no id was
        // passed.
        put_JobWorkDetailEntity.setId(id_2);
        put_JobWorkDetailEntity.setArea(tv_job_ad_dic.getText().toString().trim());
        put_JobWorkDetailEntity.setAreaCode(ad_code);
        put_JobWorkDetailEntity.setDriverType(put_driverType);
        put_JobWorkDetailEntity.setDriverTypeStr(put_driverTypestr);
        put_JobWorkDetailEntity.setDrivingYears(put_drivingYears);
        put_JobWorkDetailEntity.setDrivingYearsStr(put_drivingYearStr);
        put_JobWorkDetailEntity.setOtherDevice(et_job_typ.getText().toString());
        put_JobWorkDetailEntity.setUseHammerFlag(put_psc);
        put_JobWorkDetailEntity.setUseHammerFlagStr(put_pscstr);
        put_JobWorkDetailEntity.setOperationDirection(put_operationDirection);
        put_JobWorkDetailEntity.setOperationDirectionStr(put_operationDirectionstr);
        put_JobWorkDetailEntity.setHumanCount(et_person_num.getText().toString());
        put_JobWorkDetailEntity.setWorksRelation(put_worksRelation);
        put_JobWorkDetailEntity.setWorksRelationStr(put_worksRelationstr);
        put_JobWorkDetailEntity.setShiftType(put_worktime);
        put_JobWorkDetailEntity.setShiftTypeStr(put_worktimeStr);
        // The page type is stored as well, so a saved draft records which mode produced it.
        put_JobWorkDetailEntity.setType(type);
        put_JobWorkDetailEntity.setJobRequire(et_job_exp.getText().toString());
        put_JobWorkDetailEntity.setSettlementType(put_settlementType);
        put_JobWorkDetailEntity.setSettlementTypeStr(put_settlementTypestr);
        put_JobWorkDetailEntity.setSettlementAmount(put_settlementAmount);
        put_JobWorkDetailEntity.setSettlementAmountStr(put_settlementAmountstr);
        put_JobWorkDetailEntity.setMoreWelfareList(put_workmore_welfare);
        put_JobWorkDetailEntity.setMoreWelfareListStr(put_workmore_welfareStr);
        put_JobWorkDetailEntity.setOtherWelfare(et_job_salary.getText().toString());
        // 联系人
        put_JobWorkDetailEntity.setName(put_name);
        put_JobWorkDetailEntity.setTel(put_tel);
        put_JobWorkDetailEntity.setVerificationCode(put_verificationCode);
        put_JobWorkDetailEntity.setLongTime(longTime);
        put_JobWorkDetailEntity.setCutoffTime(put_cutoffTime);
        put_JobWorkDetailEntity.setCutoffTimeStr(put_cutoffTimeStr);
        put_JobWorkDetailEntity.setStatus(put_status);
        put_JobWorkDetailEntity.setStatusStr(put_statusStr);
        put_JobWorkDetailEntity.setReplaceFlag(put_replaceFlag);
        // An unset photo list is stored as an empty string.
        if (!StringUtil.isNull(put_photo)) {
            put_JobWorkDetailEntity.setSitePhotoList(put_photo);
        } else {
            put_JobWorkDetailEntity.setSitePhotoList("");
        }
    }

    @Override
    public void onDestroy() {
        // Releases the three bus subscriptions before the base teardown, so later events do not
        // reach a destroyed view.
        FenrivoBus.getDefault().unregister(mSubscription);
        FenrivoBus.getDefault().unregister(mWorkTypeSubscription);
        FenrivoBus.getDefault().unregister(mWorkSubscription);
        super.onDestroy();
    }

    /**
     * On a new thread, deletes every stored draft row and inserts the current entity, leaving that
     * single row. The insert uses the field put_JobWorkDetailEntity and the parameter is only
     * checked for null; at the one call site both are the same object.
     */
    private void replaceDB(final JobWorkDetailEntity put_jobWorkDetailEntity) {
        if (put_jobWorkDetailEntity == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Delete runs before insert, so loadAll().get(0) in onDataLoad and Back finds this
                // entry.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobWorkDetailEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobWorkDetailEntityDao().insert(put_JobWorkDetailEntity);
            }
        }).start();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards hidden-state changes to the fragment tracker.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports the created view to the fragment tracker after the base call.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards visibility-hint changes to the fragment tracker.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
