/*
 * Runs the first step of publishing a job-seeker resume. It parses a JSON dictionary into tag
 * pickers and a salary list, fills them from a server resume or a locally stored draft, and keeps
 * every choice in put_* string fields. Tag clicks, the salary wheel dialog, event-bus results and
 * the photo upload all write those fields. The confirm button checks them in a fixed order, copies
 * them into put_JobResumeDetailBean through saveJobresumeBean and opens the second step with that
 * bean. Back compares the form with its starting state and either finishes or offers to save a
 * draft to a local database table.
 */
package com.fenrivo.job.fragment;

import android.app.Activity;
import android.content.Intent;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.CountDownButton;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.CountyEntity;
import com.fenrivo.cehomemodel.entity.greendao.JobFindResumeEntity;
import com.fenrivo.cehomemodel.fragment.NewImageLoadFragment;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.fenrivo.job.R;
import com.fenrivo.job.activity.JobPublishResumeTwoActivity;
import com.fenrivo.job.activity.JobTypeActivity;
import com.fenrivo.job.adapter.JobSalaryAdapter;
import com.fenrivo.job.api.JobGetVersionCodeApi;
import com.fenrivo.job.api.JobResumeFindByIdApi;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.fenrivo.job.entity.JobResumeDetailBean;
import com.fenrivo.job.entity.WorkTypeBean;
import com.fenrivo.job.utils.getJobDic;
import com.fenrivo.job.widget.JobButtonDialog;
import bbs.cehome.widget.dialogfragment.WheelDialogFragment;
import com.fenrivo.products.activity.ProductsRegionChoiceActivity;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 发布简历fragment（一）
 */

public class JobPublishResumeOneFragment extends NewImageLoadFragment {

    /**
     * Root view inflated in onCreateView. initViews looks up every widget inside it, so it has to
     * be set before initViews runs.
     */
    private View view;
    private TagFlowLayout tfl_job_type, tfl_job_drivingyear, tfl_job_operation_direction, tfl_job_psc, tfl_job_wrokeare, tfl_job_drivetype;
    private TextView tv_job_ad_dic, tv_job_salary_title, tv_job_project_type;
    private EditText et_job_typ, et_job_exp, et_job_salary, et_job_name, et_job_phone, et_job_vercode;
    private ImageView iv_job_putpic;
    private LinearLayout ll_operation_direction, ll_job_dic, ll_versioncode, ll_operation_psc, ll_job_type;
    private CountDownButton my_count_down_view;
    private RecyclerView rlv_job_salay;
    private JobSalaryAdapter mJobSalaryAdapter;
    private ProgressBar pb_job;
    private Button bt_job_confirm;
    /**
     * Arguments for the wheel dialog. A new Bundle is made on each initWheelView call, so choices
     * from an earlier dialog never carry over.
     */
    private Bundle bundle;
    private LayoutInflater mInflater;

    /**
     * Region shown in tv_job_ad_dic. It starts from shared preferences and is replaced by a
     * CountyEntity from the bus or by a loaded resume. ad_code becomes the saved area code, and
     * confirm requires it to be non-empty.
     */
    private String province = "", city = "", county = "", ad_code = "";
    /**
     * Backing list of JobSalaryAdapter. initSalaryAdapter hands this same instance to the adapter,
     * so the list is cleared and refilled in place rather than reassigned, and each change needs
     * notifyDataSetChanged.
     */
    private List<JobGetAllJobDictionariesBean.SETTLEMENTTYPEBean> salary_list = new ArrayList<>();
    /**
     * Handles for the three bus registrations made in iniGetCitytBus; onDestroy unregisters all of
     * them.
     */
    private Subscription mSubscription, mWorkTypeSubscription, mResumeSubscription;
    /**
     * Bus tag for region results. The same string is passed to
     * ProductsRegionChoiceActivity.buildIntent, and the first subscription in iniGetCitytBus
     * listens on it.
     */
    protected String mBusTag = "job_publish_resume";
    /**
     * Texts offered by the salary wheel. They are copied from the day or month amount list in the
     * same order, so an index here is also an index into that source list.
     */
    private ArrayList<String> wheel_list = new ArrayList<>();
    private List<JobGetAllJobDictionariesBean.SETTLEMENTAMOUNTDAYBean> amount_day_list = new ArrayList<>();
    private List<JobGetAllJobDictionariesBean.SETTLEMENTAMOUNTMONTHBean> amount_month_list = new ArrayList<>();
    /**
     * Holds at most one local image path, because each gallery result clears the list before
     * adding to it.
     */
    private ArrayList<String> mPhotoList = new ArrayList<>();
    /**
     * Form state kept as strings. Each key field (put_x) has a display text (put_xstr) used for
     * tracking and saved into the bean. An empty string means nothing is chosen, and confirm and
     * Back test that with StringUtil.isNull. put_status starts at "1" and is overwritten by a
     * loaded or posted resume. get_phone is the phone the form started with; it stays null until
     * onDataRead assigns it.
     */
    private String put_headpic = "", put_are = "", put_areaCode = "", put_driverType = "", put_driverTypestr = "",
            put_drivingYears = "", put_drivingYearsstr = "", put_name = "", put_operationDirection = "", put_operationDirectionstr = "",
            put_otherDevice = "", put_otherWelfare = "", put_settlementAmount = "", put_settlementAmountstr = "", put_settlementType = "",
            put_settlementTypestr = "", put_tel = "", put_verificationCode = "", put_worksRelation = "", put_worksRelationstr = "",
            put_workare = "", put_workarestr = "", put_psc = "", put_pscstr = "", put_moreexp = "", put_status = "1", put_statustr = "",put_towing_mania = "",put_towing_maniastr = "",put_repair = "", put_repairstr = "", get_phone, put_id = "";
    /**
     * Video entries carried from a loaded or posted resume into the saved bean. onDataRead refills
     * this list in place; the resume subscription replaces the reference.
     */
    private List<JobResumeDetailBean.VideoListBean> videoList = new ArrayList<>();
    /**
     * Bean sent to the second step and stored as a draft. saveJobresumeBean writes every form
     * field into it, and the resume subscription can swap in a whole new instance.
     */
    private JobResumeDetailBean put_JobResumeDetailBean = new JobResumeDetailBean();
    private SharedPreferences mSp = null;
    private Gson gson;
    /**
     * Parsed once in initTagFlow and read by onDataRead and the device-type handlers. initDatas
     * calls initTagFlow before getDataFromNet, so the network callback always finds it set.
     */
    private JobGetAllJobDictionariesBean mJobGetAllJobDictionariesBean;
    /**
     * Works-relation ids split from the comma-joined put_worksRelation. They come from the bus or
     * from a loaded resume and are saved with the bean.
     */
    private List<String> work_relationlist = new ArrayList<>();
    /**
     * Set to 1 when no server resume is found, so the form may hold a local draft, and to 2 when
     * the server returns one. Back checks for unsaved changes only when it is 1.
     */
    private int type = 1;
    /**
     * Key of the selected REPLACE_FLAG_RESUME tag. Confirm refuses to continue while it is empty.
     */
    private String put_replaceFlag = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root gets no layout params from the
        // container, and the fragment attaches the view itself.
        view = inflater.inflate(R.layout.fragment_job_publish_resume_one, null);
        // The order matters. Views are looked up first, then data is loaded, which needs both the
        // views and the dictionary, and only then are the bus listeners registered.
        initViews();
        initDatas();
        iniGetCitytBus();
        return view;
    }

    /**
     * Looks up every widget from view; any of these fields used before this call would be null.
     */
    private void initViews() {
        tfl_job_type = view.findViewById(R.id.tfl_job_type);
        et_job_typ = view.findViewById(R.id.et_job_typ);
        tfl_job_drivingyear = view.findViewById(R.id.tfl_job_drivingyear);
        ll_operation_direction = view.findViewById(R.id.ll_operation_direction);
        tfl_job_operation_direction = view.findViewById(R.id.tfl_job_operation_direction);
        et_job_exp = view.findViewById(R.id.et_job_exp);
        rlv_job_salay = view.findViewById(R.id.rlv_job_salay);
        iv_job_putpic = view.findViewById(R.id.iv_job_putpic);
        et_job_name = view.findViewById(R.id.et_job_name);
        et_job_phone = view.findViewById(R.id.et_job_phone);
        et_job_vercode = view.findViewById(R.id.et_job_vercode);
        my_count_down_view = view.findViewById(R.id.my_count_down_view);
        ll_job_dic = view.findViewById(R.id.ll_job_dic);
        tv_job_ad_dic = view.findViewById(R.id.tv_job_ad_dic);
        et_job_salary = view.findViewById(R.id.et_job_salary);
        pb_job = view.findViewById(R.id.pb_job);
        ll_versioncode = view.findViewById(R.id.ll_versioncode);
        ll_operation_psc = view.findViewById(R.id.ll_operation_psc);
        ll_job_type = view.findViewById(R.id.ll_job_type);
        tv_job_project_type = view.findViewById(R.id.tv_job_project_type);
        tfl_job_wrokeare = view.findViewById(R.id.tfl_job_wrokeare);
        tfl_job_psc = view.findViewById(R.id.tfl_job_psc);
        bt_job_confirm = view.findViewById(R.id.bt_job_confirm);
        tfl_job_drivetype = view.findViewById(R.id.tfl_job_drivetype);
    }

    private void initDatas() {
        // The region saved in default shared preferences under province, city, county and adCode
        // is the starting value of the area field.
        mSp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        province = mSp.getString("province", "");
        city = mSp.getString("city", "");
        county = mSp.getString("county", "");
        ad_code = mSp.getString("adCode", "");
        mInflater = LayoutInflater.from(getActivity());
        // If at least one part is non-empty, the parts are joined with spaces: "A", "B", "C" gives
        // "A B C". Three empty strings show the job_choose placeholder, coloured gray by the check
        // below.
        tv_job_ad_dic.setText(!StringUtil.isNull(province + city + county) ? province + " " + city + " " + county : getString(R.string.job_choose));
        if (tv_job_ad_dic.getText().toString().equals(getString(R.string.job_choose))) {
            tv_job_ad_dic.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_9EA4AF));
        } else {
            tv_job_ad_dic.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_4A4A53));
        }
        // initSalaryAdapter must come before initTagFlow, because initSalary (called from
        // initTagFlow) calls notifyDataSetChanged on the adapter made here.
        initSalaryAdapter();
        initTagFlow();
        initText();
        // Only a logged-in user loads a resume. Otherwise get_phone stays null, so any phone text
        // shows the verification-code row.
        if (BbsGlobal.getInst().isLogin()) {
            getDataFromNet(BbsGlobal.getInst().getUserEntity().getEuid());
        }
        // Each editable field is passed to Utils.showCursor after the pickers are built and before
        // the click handlers are attached.
        Utils.showCursor(getActivity(), et_job_name);
        Utils.showCursor(getActivity(), et_job_phone);
        Utils.showCursor(getActivity(), et_job_vercode);
        Utils.showCursor(getActivity(), et_job_typ);
        Utils.showCursor(getActivity(), et_job_exp);
        Utils.showCursor(getActivity(), et_job_salary);
        initClick();
        // A one-element array lets the anonymous listener flip the flag, so the text watcher is
        // added on the first focus only, not on every later focus gain.
        final boolean[] phoneWatcherAdded = {false};
        et_job_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && !phoneWatcherAdded[0]) {
                    phoneWatcherAdded[0] = true;
                    et_job_phone.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // A phone that differs from the starting number needs a code, so the
                            // row shows and confirm then requires et_job_vercode. Typing the
                            // starting number back hides the row.
                            if (!editable.toString().equals(get_phone)) {
                                ll_versioncode.setVisibility(View.VISIBLE);
                            } else {
                                ll_versioncode.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Attaches a watcher to the area label once, so later text changes from any source keep its
     * colour right.
     */
    private void initText() {
        //监听地区文字变化
        tv_job_ad_dic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The placeholder text shows gray and any other text dark, whether the text comes
                // from the bus, onDataRead or the initial setup.
                if (editable.toString().equals(getString(R.string.job_choose))) {
                    tv_job_ad_dic.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_9EA4AF));
                } else {
                    tv_job_ad_dic.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_4A4A53));
                }
            }
        });
    }

    /**
     * The Gson instance made here is reused by onDataRead and Back, so both depend on initTagFlow
     * having run first.
     */
    private void initTagFlow() {
        gson = new Gson();
        // The dictionary JSON from getJobDic is parsed into one bean. Its lists and max-select
        // counts feed every picker built below.
        mJobGetAllJobDictionariesBean = gson.fromJson(getJobDic.getJobDicJson(), JobGetAllJobDictionariesBean.class);
        //设备类型
        initDeviceType(mJobGetAllJobDictionariesBean.getDEVICE_TYPE(), mJobGetAllJobDictionariesBean.getDEVICE_TYPE_MaxSelect());
        initDeviceYears(mJobGetAllJobDictionariesBean.getDRIVING_YEARS(), mJobGetAllJobDictionariesBean.getDRIVING_YEARS_MaxSelect());
        //日结
        amount_day_list = mJobGetAllJobDictionariesBean.getSETTLEMENT_AMOUNT_DAY();
        //月结
        amount_month_list = mJobGetAllJobDictionariesBean.getSETTLEMENT_AMOUNT_MONTH();
        //工作方向
        initOperationDirection(mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION(), mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION_MaxSelect());
        //薪资方式
        initSalary(mJobGetAllJobDictionariesBean.getSETTLEMENT_TYPE(), mJobGetAllJobDictionariesBean.getSETTLEMENT_TYPE_MaxSelect(), "");
        //工作区域
        initWorkArea(mJobGetAllJobDictionariesBean.getWORK_REGION(), mJobGetAllJobDictionariesBean.getWORK_REGION_MaxSelect());
        //是否使用破碎锤
        initPsc(mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_RESUME(), mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_RESUME_MaxSelect());
        // Replace-flag tags are built last. Their selected key lands in put_replaceFlag, which
        // confirm checks before any other field.
        initREPLACEFLAG(mJobGetAllJobDictionariesBean.getREPLACE_FLAG_RESUME(), mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_RESUME_MaxSelect());
    }

    /**
     * 设备类型
     */
    private void initDeviceType(List<JobGetAllJobDictionariesBean.DEVICETYPEBean> device_type, int device_type_max) {
        // Every device type except the last list entry becomes a tag. A type outside the tags is
        // typed into et_job_typ and stored as driver type "99". The first three characters of each
        // tag keep full size and the rest show at 80 percent, so each value needs at least three
        // characters for setSpan to accept the range.
        tfl_job_type.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.DEVICETYPEBean>(device_type.subList(0, device_type.size() - 1)) {
            @Override
            public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.DEVICETYPEBean bean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv80, tfl_job_type, false);
                String str = bean.getV();
                SpannableString sp = new SpannableString(str);
                sp.setSpan(new RelativeSizeSpan(0.8f), 3, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(sp);
                return tv;
            }
        });
        tfl_job_type.setMaxSelectCount(device_type_max);
        tfl_job_type.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                // Choosing a tag discards the typed device type. It also takes focus away from
                // et_job_typ, so the field's focus handler, which resets the tag selection, cannot
                // fire until the user touches the field again.
                et_job_typ.setText("");
                et_job_typ.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.job_phone_et));
                et_job_typ.setFocusableInTouchMode(false);
                et_job_typ.clearFocus();
                et_job_typ.setFocusable(false);
                Utils.hidden_keyborad(getActivity());
                // Only a device whose text contains the job_wa string shows the direction and
                // hammer sections. Both branches rebuild those two pickers, which drops their
                // selections and, through the empty-selection checks in initPsc and
                // initOperationDirection, clears put_psc and put_operationDirection along with
                // their texts.
                if (device_type.get(i).getV().contains(getString(R.string.job_wa))) {
                    initPsc(mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_RESUME(), mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_RESUME_MaxSelect());
                    initOperationDirection(mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION(), mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION_MaxSelect());
                    ll_operation_direction.setVisibility(View.VISIBLE);
                    ll_operation_psc.setVisibility(View.VISIBLE);
                } else {
                    ll_operation_direction.setVisibility(View.GONE);
                    ll_operation_psc.setVisibility(View.GONE);
                    initPsc(mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_RESUME(), mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_RESUME_MaxSelect());
                    initOperationDirection(mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION(), mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION_MaxSelect());
                }
                // If no device tag is left selected after the click, the stored type and text are
                // cleared; otherwise the clicked entry i is stored. The adapter list is a prefix
                // of device_type, so the same index works in both.
                if (tfl_job_type.getSelectedList().size() == 0) {
                    put_driverType = "";
                    put_driverTypestr = "";
                } else {
                    put_driverType = device_type.get(i).getK() + "";
                    put_driverTypestr = device_type.get(i).getV() + "";
                }
                return true;
            }
        });
        // Restores the focusability a tag click removed. Returning false lets the EditText still
        // handle the touch and place its cursor.
        et_job_typ.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                et_job_typ.setFocusable(true);
                et_job_typ.requestFocus();
                et_job_typ.setFocusableInTouchMode(true);
                return false;
            }
        });
        et_job_typ.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Typing a custom device type cancels the tag choice. A new adapter clears the
                // selected tag, put_driverType is emptied (confirm sets "99" later if text is
                // present), the soft keyboard is forced visible, and the direction and hammer
                // sections are hidden and reset.
                if (b) {
                    et_job_typ.setCursorVisible(true);
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    put_driverType = "";
                    tfl_job_type.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.DEVICETYPEBean>(device_type.subList(0, device_type.size() - 1)) {
                        @Override
                        public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.DEVICETYPEBean bean) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv80, tfl_job_type, false);
                            String str = bean.getV();
                            SpannableString sp = new SpannableString(str);
                            sp.setSpan(new RelativeSizeSpan(0.8f), 3, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv.setText(sp);
                            return tv;
                        }
                    });
                    ll_operation_direction.setVisibility(View.GONE);
                    ll_operation_psc.setVisibility(View.GONE);
                    initPsc(mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_RESUME(), mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_RESUME_MaxSelect());
                    initOperationDirection(mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION(), mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION_MaxSelect());
                }
            }
        });
    }

    /**
     * 替换标识
     */
    private void initREPLACEFLAG(List<JobGetAllJobDictionariesBean.REPLACE_FLAG_RESUME> replace_flag, int replace_flag_max) {
        // Replace-flag tags show plain text, with none of the span sizing used for device types.
        tfl_job_drivetype.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.REPLACE_FLAG_RESUME>(replace_flag) {
            @Override
            public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.REPLACE_FLAG_RESUME bean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv80, tfl_job_drivetype, false);
                tv.setText(bean.getV());
                return tv;
            }
        });
        tfl_job_drivetype.setMaxSelectCount(replace_flag_max);
        // If the rebuilt picker reports no selection, the key is cleared, so a value never
        // outlives its tag.
        if (tfl_job_drivetype.getSelectedList().isEmpty()) {
            put_replaceFlag = "";
        }
        tfl_job_drivetype.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                // Same rule as the other pickers: no selected tag means the key is cleared;
                // otherwise the key of entry i is kept as a string.
                if(tfl_job_drivetype.getSelectedList().size() == 0){
                    put_replaceFlag = "";
                }else {
                    put_replaceFlag = replace_flag.get(i).getK() + "";
                }
                return true;
            }
        });
    }

    /**
     * 是否使用破碎锤
     */
    private void initPsc(List<JobGetAllJobDictionariesBean.USEHAMMERFLAGRESUMEBean> psc, int psc_max) {
        // Hammer-flag tags use the wider include_job_tv120 layout. This method runs at setup and
        // again from every device-type change.
        tfl_job_psc.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.USEHAMMERFLAGRESUMEBean>(psc) {
            @Override
            public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.USEHAMMERFLAGRESUMEBean bean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv120, tfl_job_psc, false);
                tv.setText(bean.getV());
                return tv;
            }
        });
        tfl_job_psc.setMaxSelectCount(psc_max);
        // If the rebuilt picker has no selection, the hammer key and text are cleared. This is how
        // the device-type handlers reset them by calling this method.
        if (tfl_job_psc.getSelectedList().isEmpty()) {
            put_psc = "";
            put_pscstr = "";
        }
        tfl_job_psc.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                if (tfl_job_psc.getSelectedList().size() == 0) {
                    put_psc = "";
                    put_pscstr = "";
                } else {
                    // Dictionary keys are ints stored as strings; for example key 2 becomes "2".
                    // onDataRead parses them back with Integer.parseInt.
                    put_psc = psc.get(i).getK() + "";
                    put_pscstr = psc.get(i).getV() + "";
                }
                return true;
            }
        });
    }

    /**
     * 工作区域
     */
    private void initWorkArea(List<JobGetAllJobDictionariesBean.WORKREGIONBean> work_region, int work_region_max) {
        // Work-region tags. The views are inflated with attachToRoot false, so the parent passed
        // in only supplies layout params.
        tfl_job_wrokeare.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.WORKREGIONBean>(work_region) {
            @Override
            public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.WORKREGIONBean bean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv120, tfl_job_drivingyear, false);
                tv.setText(bean.getV());
                return tv;
            }
        });
        tfl_job_wrokeare.setMaxSelectCount(1);
        tfl_job_wrokeare.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                Utils.hidden_keyborad(getActivity());
                // The keyboard is hidden first so typing stops when a region is chosen. Then the
                // usual rule applies: no selection clears the key and text, otherwise entry i is
                // stored.
                if (tfl_job_wrokeare.getSelectedList().size() == 0) {
                    put_workare = "";
                    put_workarestr = "";
                } else {
                    put_workare = work_region.get(i).getK() + "";
                    put_workarestr = work_region.get(i).getV() + "";
                }
                return true;
            }
        });
    }

    /**
     * 薪资方式
     */
    private void initSalary(List<JobGetAllJobDictionariesBean.SETTLEMENTTYPEBean> list, int settlement_type_max, String resume) {
        // Refills the adapter's shared list in place, then sets a new click listener on each call.
        if (!StringUtil.isEmpty(salary_list)) {
            salary_list.clear();
        }
        salary_list.addAll(list);
        mJobSalaryAdapter.notifyDataSetChanged();
        mJobSalaryAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<JobGetAllJobDictionariesBean.SETTLEMENTTYPEBean>() {
            @Override
            public void onItemClick(View view, int position, JobGetAllJobDictionariesBean.SETTLEMENTTYPEBean bean) {
                Utils.hidden_keyborad(getActivity());
                // The amount text view inside the clicked row; the wheel's confirm handler writes
                // the chosen text into it.
                TextView tv_job_salary = view.findViewById(R.id.tv_job_salary);
                for (int i = 0; i < salary_list.size(); i++) {
                    salary_list.get(i).setChecked(false);
                }
                mJobSalaryAdapter.setMoney("",0);
                mJobSalaryAdapter.setMoney("",1);
                mJobSalaryAdapter.notifyDataSetChanged();
                for (int i = 0; i < salary_list.size(); i++) {
                    if (i == position) {
                        salary_list.get(i).setChecked(true);
                    } else {
                        salary_list.get(i).setChecked(false);
                    }
                }
                put_settlementType = salary_list.get(position).getK() + "";
                put_settlementTypestr = salary_list.get(position).getV() + "";
                mJobSalaryAdapter.notifyDataSetChanged();
                // wheel_list is shared across clicks, so it is emptied before the chosen amount
                // list is copied in. The boolean passed to initWheelView tells the dialog which
                // list the chosen index maps back to.
                if (!StringUtil.isEmpty(wheel_list)) {
                    wheel_list.clear();
                }
                if (bean.getK() == 1) {
                    for (int i = 0; i < amount_day_list.size(); i++) {
                        wheel_list.add(amount_day_list.get(i).getV());
                    }
                    initWheelView(wheel_list, tv_job_salary, true);
                }
                if (bean.getK() == 2) {
                    for (int i = 0; i < amount_month_list.size(); i++) {
                        wheel_list.add(amount_month_list.get(i).getV());
                    }
                    initWheelView(wheel_list, tv_job_salary, false);
                }
            }
        });
    }

    /**
     * 驾龄
     */
    private void initDeviceYears(List<JobGetAllJobDictionariesBean.DRIVINGYEARSBean> device_years, int device_years_max) {
        // Driving-year tags use the plain include_job_tv layout. The dictionary max sets how many
        // can be selected, and the stored key is always the one for the tag just clicked.
        tfl_job_drivingyear.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.DRIVINGYEARSBean>(device_years) {
            @Override
            public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.DRIVINGYEARSBean bean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv, tfl_job_drivingyear, false);
                tv.setText(bean.getV());
                return tv;
            }
        });
        tfl_job_drivingyear.setMaxSelectCount(device_years_max);
        tfl_job_drivingyear.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                Utils.hidden_keyborad(getActivity());
                // No selected tag after the click clears the driving years and their text;
                // otherwise entry i is kept.
                if (tfl_job_drivingyear.getSelectedList().size() == 0) {
                    put_drivingYears = "";
                    put_drivingYearsstr = "";
                } else {
                    put_drivingYears = device_years.get(i).getK() + "";
                    put_drivingYearsstr = device_years.get(i).getV() + "";
                }
                return true;
            }
        });
    }

    /**
     * 工作方向
     */
    private void initOperationDirection(List<JobGetAllJobDictionariesBean.OPERATIONDIRECTIONBean> operation_direction, int operation_direction_max) {
        // Rebuilt by the device-type handlers as well as at setup, and each rebuild drops the
        // chosen direction.
        tfl_job_operation_direction.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.OPERATIONDIRECTIONBean>(operation_direction) {
            @Override
            public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.OPERATIONDIRECTIONBean t) {
                TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv80, tfl_job_operation_direction, false);
                tv.setText(t.getV());
                return tv;
            }
        });
        tfl_job_operation_direction.setMaxSelectCount(operation_direction_max);
        // If the rebuilt picker has no selection, the direction key and text are cleared, which is
        // how a device change resets them.
        if (tfl_job_operation_direction.getSelectedList().isEmpty()) {
            put_operationDirection = "";
            put_operationDirectionstr = "";
        }
        tfl_job_operation_direction.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                if (tfl_job_operation_direction.getSelectedList().size() == 0) {
                    put_operationDirection = "";
                    put_operationDirectionstr = "";
                } else {
                    put_operationDirection = operation_direction.get(i).getK() + "";
                    put_operationDirectionstr = operation_direction.get(i).getV() + "";
                }
                return true;
            }
        });
    }

    /**
     * 薪资条目
     */
    private void initSalaryAdapter() {
        // Nested scrolling is turned off, so the list does not handle scrolling on its own inside
        // its parent.
        rlv_job_salay.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives salary_list itself. That is why initSalary and onDataRead change
        // that list rather than replace it.
        mJobSalaryAdapter = new JobSalaryAdapter(getActivity(), salary_list);
        rlv_job_salay.setAdapter(mJobSalaryAdapter);
        rlv_job_salay.setNestedScrollingEnabled(false);
    }

    /**
     * 注册地区、工种、简历的总线监听
     */
    private void iniGetCitytBus() {
        // A non-null CountyEntity replaces all four region fields and the label text; the watcher
        // added in initText then sets the label colour.
        mSubscription = FenrivoBus.getDefault().register(mBusTag, CountyEntity.class)
                .subscribe(new Action1<CountyEntity>() {
                    @Override
                    public void call(CountyEntity mCountyEntity) {
                        if (mCountyEntity == null) {
                            return;
                        } else {
                            province = mCountyEntity.getProvince();
                            city = mCountyEntity.getCity();
                            county = mCountyEntity.getDistrict();
                            ad_code = mCountyEntity.getCode();
                            tv_job_ad_dic.setText(province + " " + city + " " + county);
                        }
                    }
                });
        // A posted work type with non-blank text sets the label and the comma-joined ids; for
        // example id "3,5" gives work_relationlist ["3", "5"]. A blank text leaves the previous
        // choice as it was.
        mWorkTypeSubscription = FenrivoBus.getDefault().register(Constant.WORK_TYPE, WorkTypeBean.class)
                .subscribe(new Action1<WorkTypeBean>() {
                    @Override
                    public void call(WorkTypeBean bean) {
                        if (!StringUtil.isNull(bean.getWorktypeStr())) {
                            tv_job_project_type.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_4A4A53));
                            tv_job_project_type.setText(bean.getWorktypeStr());
                            put_worksRelation = bean.getWorktypeId();
                            put_worksRelationstr = bean.getWorktypeStr();
                            work_relationlist = Arrays.asList(put_worksRelation.split(","));
                        }
                    }
                });
        // A posted resume bean replaces put_JobResumeDetailBean entirely. saveJobresumeBean later
        // writes the form onto that posted instance, and fields it never sets, such as the video
        // paths Back checks, come from the posted bean.
        mResumeSubscription = FenrivoBus.getDefault().register(Constant.JOB_RESUME_ENTITY, JobResumeDetailBean.class)
                .subscribe(new Action1<JobResumeDetailBean>() {
                    @Override
                    public void call(JobResumeDetailBean mJobResumeDetailBean) {
                        put_JobResumeDetailBean = mJobResumeDetailBean;
                        put_status = put_JobResumeDetailBean.getStatus();
                        put_statustr = put_JobResumeDetailBean.getStatusStr();
                        put_towing_mania = put_JobResumeDetailBean.getTrailerFlag();
                        put_towing_maniastr = put_JobResumeDetailBean.getTrailerFlagStr();
                        put_repair = put_JobResumeDetailBean.getRepairFlag();
                        put_repairstr = put_JobResumeDetailBean.getRepairFlagStr();
                        // videoList now points at the posted bean's own list rather than a copy.
                        videoList = put_JobResumeDetailBean.getVideoList();
                    }
                });
    }

    /**
     * 自动滚动筛选控件
     */
    private void initWheelView(ArrayList<String> list, TextView tv_salary, Boolean bo) {
        //初始化数据
        bundle = new Bundle();
        // The wheel dialog reads its behaviour flags and its cancel and confirm labels from these
        // bundle keys.
        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable", false);
        bundle.putBoolean("dialog_cancelable_touch_out_side", true);
        bundle.putString("dialog_left", "取消");
        bundle.putString("dialog_right", "确定");
        // The entries go in as a String array in wheel_list order, which the confirm handler
        // relies on when it maps text back to an index.
        bundle.putSerializable("dialog_wheel", list.toArray(new String[list.size()]));
        WheelDialogFragment mWheelDialogFragment = (WheelDialogFragment) WheelDialogFragment.newInstance(WheelDialogFragment.class, bundle);
        mWheelDialogFragment.setWheelDialogListener(new WheelDialogFragment.OnWheelDialogListener() {
            @Override
            public void onClickLeft(DialogFragment dialog, String tv) {
                // Cancel unchecks every salary item and clears the amount, but put_settlementType
                // keeps the type chosen before the wheel opened.
                for (int i = 0; i < salary_list.size(); i++) {
                    salary_list.get(i).setChecked(false);
                }
                put_settlementAmount = "";
                put_settlementAmountstr = "";
                put_settlementAmount = "";
                put_settlementAmountstr = "";
                mJobSalaryAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void onClickRight(DialogFragment dialog, String tv) {
                // Maps the chosen text back to an index: the last entry containing tv wins, and
                // with no match the index stays 0. Because wheel_list was built in the same order,
                // that index picks the key and text from the day list when bo is true and from the
                // month list otherwise; for example, the third text takes entry 2.
                int position = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).contains(tv)) {
                        position = i;
                    }
                }
                if (bo) {
                    put_settlementAmount = amount_day_list.get(position).getK() + "";
                    put_settlementAmountstr = amount_day_list.get(position).getV() + "";
                } else {
                    put_settlementAmount = amount_month_list.get(position).getK() + "";
                    put_settlementAmountstr = amount_month_list.get(position).getV() + "";
                }
                // Only the clicked row's text view shows the chosen amount; the adapter's setMoney
                // rows are not touched here.
                tv_salary.setText(tv);
                dialog.dismiss();
            }

            @Override
            public void onValueChanged(DialogFragment dialog, String s) {

            }
        });
        // Shown through this fragment's FragmentManager with an empty tag.
        mWheelDialogFragment.show(getFragmentManager(), "");
    }

    /**
     * 监听相关
     */
    private void initClick() {
        ll_job_dic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens region choice, passing mBusTag (the tag the first bus subscription listens
                // on) and the current label text, which may be the placeholder.
                startActivity(ProductsRegionChoiceActivity.buildIntent(getActivity(), "from_tag_add_by_qa", mBusTag,
                        "", "city", "" + tv_job_ad_dic.getText().toString(), false));
            }
        });
        my_count_down_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone must be non-blank and pass Utils.isMobile before a code is requested.
                // The trimmed number and the device IP go to JobGetVersionCodeApi. Only an mStatus
                // of zero starts the countdown; any other status shows the server message.
                if (StringUtil.isNull(et_job_phone.getText().toString().trim())) {
                    Toast.makeText(getActivity(), getString(R.string.bbs_mobile_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isMobile(et_job_phone.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "请输入合法手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                FenrivoRequestClient.execute(new JobGetVersionCodeApi(et_job_phone.getText().toString().trim(), Utils.getIPAddress(getActivity())), new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        if (response.mStatus == 0) {
                            my_count_down_view.startCountDown();
                            Toast.makeText(getActivity(), getString(R.string.bbs_verify_code_send_success), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        iv_job_putpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery opens from inside the permission callback. The selector is created
                // from this fragment, so the result comes back to this fragment's
                // onActivityResult.
                BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int operationId, int resultCode, Object data) {
                        PictureSelector.create(JobPublishResumeOneFragment.this)
                                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .theme(R.style.fenrivo_picture_white_style)//主题
                                .maxSelectNum(1)// 最大图片选择数量
                                .imageSpanCount(4)// 每行显示个数
                                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                .previewImage(true)// 是否可预览图片
                                .isCamera(true)// 是否显示拍照按钮
                                .enableCrop(true)//是否裁剪
                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                .freeStyleCropEnabled(true)
                                .circleDimmedLayer(false)// 是否圆形裁剪
                                .previewEggs(true)
                                .minimumCompressSize(50)
                                .scaleEnabled(true)//裁剪时可缩放图片
                                .isDragFrame(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    }
                });
            }
        });
        ll_job_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the dictionary's work types and the current label text to
                // JobTypeActivity. The choice comes back as a WorkTypeBean through the second bus
                // subscription.
                startActivity(JobTypeActivity.buildIntent(getActivity(), (Serializable) mJobGetAllJobDictionariesBean.getWORKS_TYPE(),
                        tv_job_project_type.getText().toString(), 1));
            }
        });
        bt_job_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order and stop at the first gap: replace flag, name, area,
                // phone, code (only while its row is visible), device type, driving years, work
                // relation, direction and hammer (only while their sections are visible),
                // settlement type, then amount. Each failure shows a toast, and every failure
                // after the first sends a tracking event marked as a failed next step. In that
                // event, fields checked later still hold their earlier values.
                put_otherWelfare = et_job_salary.getText().toString().trim();
                put_otherDevice = et_job_typ.getText().toString().trim();
                put_moreexp = et_job_exp.getText().toString().trim();
                // The replace flag is checked first and sends no tracking event, unlike every
                // later check.
                if (StringUtil.isNull(put_replaceFlag)) {
                    Toast.makeText(getActivity(), R.string.please_job_type, Toast.LENGTH_SHORT).show();
                    return;
                }
                put_name = et_job_name.getText().toString();
                if (StringUtil.isNull(put_name)) {
                    Toast.makeText(getActivity(), R.string.please_name, Toast.LENGTH_SHORT).show();
                    SensorsEvent.cehomejobpublishresumeevent(getActivity(),put_name,getString(!StringUtil.isNull(put_headpic)?R.string.job_have:R.string.job_nothave),put_tel,put_verificationCode,put_are,put_driverType.equals("99")?put_otherDevice:put_driverTypestr,put_drivingYearsstr,put_operationDirectionstr,put_pscstr,put_worksRelationstr,et_job_exp.getText().toString(),put_settlementType.equals("3")?"0000":put_settlementAmountstr,et_job_salary.getText().toString(),put_JobResumeDetailBean.getTrailerFlagStr() + put_JobResumeDetailBean.getUseHammerFlagStr(),getString(!StringUtil.isEmpty(put_JobResumeDetailBean.getVideoList())?R.string.job_have:R.string.job_nothave),put_status,"下一步_失败");
                    return;
                }
                // The placeholder label counts as no area, and both the label text and ad_code
                // must be non-empty.
                put_are = tv_job_ad_dic.getText().toString().equals(getString(R.string.job_choose)) ? "" : tv_job_ad_dic.getText().toString();
                put_areaCode = ad_code;
                if (StringUtil.isNull(put_are) || StringUtil.isNull(put_areaCode)) {
                    Toast.makeText(getActivity(), R.string.job_choose_area, Toast.LENGTH_SHORT).show();
                    SensorsEvent.cehomejobpublishresumeevent(getActivity(),put_name,getString(!StringUtil.isNull(put_headpic)?R.string.job_have:R.string.job_nothave),put_tel,put_verificationCode,put_are,put_driverType.equals("99")?put_otherDevice:put_driverTypestr,put_drivingYearsstr,put_operationDirectionstr,put_pscstr,put_worksRelationstr,et_job_exp.getText().toString(),put_settlementType.equals("3")?"0000":put_settlementAmountstr,et_job_salary.getText().toString(),put_JobResumeDetailBean.getTrailerFlagStr() + put_JobResumeDetailBean.getUseHammerFlagStr(),getString(!StringUtil.isEmpty(put_JobResumeDetailBean.getVideoList())?R.string.job_have:R.string.job_nothave),put_status,"下一步_失败");
                    return;
                }

                // put_tel and put_verificationCode are only updated here, so failure events sent
                // above still carry their earlier values.
                put_tel = et_job_phone.getText().toString().trim();
                if (StringUtil.isNull(put_tel)) {
                    Toast.makeText(getActivity(), getString(R.string.please_tel), Toast.LENGTH_SHORT).show();
                    SensorsEvent.cehomejobpublishresumeevent(getActivity(),put_name,getString(!StringUtil.isNull(put_headpic)?R.string.job_have:R.string.job_nothave),put_tel,put_verificationCode,put_are,put_driverType.equals("99")?put_otherDevice:put_driverTypestr,put_drivingYearsstr,put_operationDirectionstr,put_pscstr,put_worksRelationstr,et_job_exp.getText().toString(),put_settlementType.equals("3")?"0000":put_settlementAmountstr,et_job_salary.getText().toString(),put_JobResumeDetailBean.getTrailerFlagStr() + put_JobResumeDetailBean.getUseHammerFlagStr(),getString(!StringUtil.isEmpty(put_JobResumeDetailBean.getVideoList())?R.string.job_have:R.string.job_nothave),put_status,"下一步_失败");
                    return;
                }
                put_verificationCode = et_job_vercode.getText().toString().trim();
                if (ll_versioncode.getVisibility() == View.VISIBLE) {
                    if (StringUtil.isNull(put_verificationCode)) {
                        Toast.makeText(getActivity(), R.string.please_versioncode, Toast.LENGTH_SHORT).show();
                        SensorsEvent.cehomejobpublishresumeevent(getActivity(),put_name,getString(!StringUtil.isNull(put_headpic)?R.string.job_have:R.string.job_nothave),put_tel,put_verificationCode,put_are,put_driverType.equals("99")?put_otherDevice:put_driverTypestr,put_drivingYearsstr,put_operationDirectionstr,put_pscstr,put_worksRelationstr,et_job_exp.getText().toString(),put_settlementType.equals("3")?"0000":put_settlementAmountstr,et_job_salary.getText().toString(),put_JobResumeDetailBean.getTrailerFlagStr() + put_JobResumeDetailBean.getUseHammerFlagStr(),getString(!StringUtil.isEmpty(put_JobResumeDetailBean.getVideoList())?R.string.job_have:R.string.job_nothave),put_status,"下一步_失败");
                        return;
                    }
                }
                // Text in et_job_typ overrides any tag: the type becomes "99", and that code makes
                // the tracking calls send the typed text instead of put_driverTypestr.
                if (!StringUtil.isNull(put_otherDevice)) {
                    put_driverType = "99";
                }
                if (StringUtil.isNull(put_driverType)) {
                    Toast.makeText(getActivity(), R.string.please_choose_devicetype, Toast.LENGTH_SHORT).show();
                    SensorsEvent.cehomejobpublishresumeevent(getActivity(),put_name,getString(!StringUtil.isNull(put_headpic)?R.string.job_have:R.string.job_nothave),put_tel,put_verificationCode,put_are,put_driverType.equals("99")?put_otherDevice:put_driverTypestr,put_drivingYearsstr,put_operationDirectionstr,put_pscstr,put_worksRelationstr,et_job_exp.getText().toString(),put_settlementType.equals("3")?"0000":put_settlementAmountstr,et_job_salary.getText().toString(),put_JobResumeDetailBean.getTrailerFlagStr() + put_JobResumeDetailBean.getUseHammerFlagStr(),getString(!StringUtil.isEmpty(put_JobResumeDetailBean.getVideoList())?R.string.job_have:R.string.job_nothave),put_status,"下一步_失败");
                    return;
                }
                if (StringUtil.isNull(put_drivingYears)) {
                    Toast.makeText(getActivity(), R.string.please_device_year, Toast.LENGTH_SHORT).show();
                    SensorsEvent.cehomejobpublishresumeevent(getActivity(),put_name,getString(!StringUtil.isNull(put_headpic)?R.string.job_have:R.string.job_nothave),put_tel,put_verificationCode,put_are,put_driverType.equals("99")?put_otherDevice:put_driverTypestr,put_drivingYearsstr,put_operationDirectionstr,put_pscstr,put_worksRelationstr,et_job_exp.getText().toString(),put_settlementType.equals("3")?"0000":put_settlementAmountstr,et_job_salary.getText().toString(),put_JobResumeDetailBean.getTrailerFlagStr() + put_JobResumeDetailBean.getUseHammerFlagStr(),getString(!StringUtil.isEmpty(put_JobResumeDetailBean.getVideoList())?R.string.job_have:R.string.job_nothave),put_status,"下一步_失败");
                    return;
                }
                if (StringUtil.isNull(put_worksRelation)) {
                    Toast.makeText(getActivity(), R.string.please_work_relation, Toast.LENGTH_SHORT).show();
                    SensorsEvent.cehomejobpublishresumeevent(getActivity(),put_name,getString(!StringUtil.isNull(put_headpic)?R.string.job_have:R.string.job_nothave),put_tel,put_verificationCode,put_are,put_driverType.equals("99")?put_otherDevice:put_driverTypestr,put_drivingYearsstr,put_operationDirectionstr,put_pscstr,put_worksRelationstr,et_job_exp.getText().toString(),put_settlementType.equals("3")?"0000":put_settlementAmountstr,et_job_salary.getText().toString(),put_JobResumeDetailBean.getTrailerFlagStr() + put_JobResumeDetailBean.getUseHammerFlagStr(),getString(!StringUtil.isEmpty(put_JobResumeDetailBean.getVideoList())?R.string.job_have:R.string.job_nothave),put_status,"下一步_失败");
                    return;
                }
                // Direction and hammer are required only while their sections are visible, which
                // depends on the device chosen.
                if (ll_operation_direction.getVisibility() == View.VISIBLE) {
                    if (StringUtil.isNull(put_operationDirection)) {
                        Toast.makeText(getActivity(), R.string.please_operationdirection, Toast.LENGTH_SHORT).show();
                        SensorsEvent.cehomejobpublishresumeevent(getActivity(),put_name,getString(!StringUtil.isNull(put_headpic)?R.string.job_have:R.string.job_nothave),put_tel,put_verificationCode,put_are,put_driverType.equals("99")?put_otherDevice:put_driverTypestr,put_drivingYearsstr,put_operationDirectionstr,put_pscstr,put_worksRelationstr,et_job_exp.getText().toString(),put_settlementType.equals("3")?"0000":put_settlementAmountstr,et_job_salary.getText().toString(),put_JobResumeDetailBean.getTrailerFlagStr() + put_JobResumeDetailBean.getUseHammerFlagStr(),getString(!StringUtil.isEmpty(put_JobResumeDetailBean.getVideoList())?R.string.job_have:R.string.job_nothave),put_status,"下一步_失败");
                        return;
                    }
                }
                if (ll_operation_psc.getVisibility() == View.VISIBLE) {
                    if (StringUtil.isNull(put_psc)) {
                        Toast.makeText(getActivity(), R.string.put_psc, Toast.LENGTH_SHORT).show();
                        SensorsEvent.cehomejobpublishresumeevent(getActivity(),put_name,getString(!StringUtil.isNull(put_headpic)?R.string.job_have:R.string.job_nothave),put_tel,put_verificationCode,put_are,put_driverType.equals("99")?put_otherDevice:put_driverTypestr,put_drivingYearsstr,put_operationDirectionstr,put_pscstr,put_worksRelationstr,et_job_exp.getText().toString(),put_settlementType.equals("3")?"0000":put_settlementAmountstr,et_job_salary.getText().toString(),put_JobResumeDetailBean.getTrailerFlagStr() + put_JobResumeDetailBean.getUseHammerFlagStr(),getString(!StringUtil.isEmpty(put_JobResumeDetailBean.getVideoList())?R.string.job_have:R.string.job_nothave),put_status,"下一步_失败");
                        return;
                    }
                }
                if (StringUtil.isNull(put_settlementType)) {
                    Toast.makeText(getActivity(), R.string.please_salary, Toast.LENGTH_SHORT).show();
                    SensorsEvent.cehomejobpublishresumeevent(getActivity(),put_name,getString(!StringUtil.isNull(put_headpic)?R.string.job_have:R.string.job_nothave),put_tel,put_verificationCode,put_are,put_driverType.equals("99")?put_otherDevice:put_driverTypestr,put_drivingYearsstr,put_operationDirectionstr,put_pscstr,put_worksRelationstr,et_job_exp.getText().toString(),put_settlementType.equals("3")?"0000":put_settlementAmountstr,et_job_salary.getText().toString(),put_JobResumeDetailBean.getTrailerFlagStr() + put_JobResumeDetailBean.getUseHammerFlagStr(),getString(!StringUtil.isEmpty(put_JobResumeDetailBean.getVideoList())?R.string.job_have:R.string.job_nothave),put_status,"下一步_失败");
                    return;
                }
                // Every settlement type except the one whose key matches the last salary_list
                // entry needs an amount picked from the wheel.
                if (!put_settlementType.equals("" + salary_list.get(salary_list.size() - 1).getK())) {
                    if (StringUtil.isNull(put_settlementAmount)) {
                        Toast.makeText(getActivity(), R.string.please_salary, Toast.LENGTH_SHORT).show();
                        SensorsEvent.cehomejobpublishresumeevent(getActivity(),put_name,getString(!StringUtil.isNull(put_headpic)?R.string.job_have:R.string.job_nothave),put_tel,put_verificationCode,put_are,put_driverType.equals("99")?put_otherDevice:put_driverTypestr,put_drivingYearsstr,put_operationDirectionstr,put_pscstr,put_worksRelationstr,et_job_exp.getText().toString(),put_settlementType.equals("3")?"0000":put_settlementAmountstr,et_job_salary.getText().toString(),put_JobResumeDetailBean.getTrailerFlagStr() + put_JobResumeDetailBean.getUseHammerFlagStr(),getString(!StringUtil.isEmpty(put_JobResumeDetailBean.getVideoList())?R.string.job_have:R.string.job_nothave),put_status,"下一步_失败");
                        return;
                    }
                }
                // Success path: the form is copied into put_JobResumeDetailBean before the success
                // event is sent and before the bean is handed to JobPublishResumeTwoActivity.
                saveJobresumeBean();
                SensorsEvent.cehomejobpublishresumeevent(getActivity(),put_name,getString(!StringUtil.isNull(put_headpic)?R.string.job_have:R.string.job_nothave),put_tel,put_verificationCode,put_are,put_driverType.equals("99")?put_otherDevice:put_driverTypestr,put_drivingYearsstr,put_operationDirectionstr,put_pscstr,put_worksRelationstr,et_job_exp.getText().toString(),put_settlementType.equals("3")?"0000":put_settlementAmountstr,et_job_salary.getText().toString(),put_JobResumeDetailBean.getTrailerFlagStr() + put_JobResumeDetailBean.getUseHammerFlagStr(),getString(!StringUtil.isEmpty(put_JobResumeDetailBean.getVideoList())?R.string.job_have:R.string.job_nothave),put_status,"下一步_成功");
                startActivity(JobPublishResumeTwoActivity.buildIntent(getActivity(), put_JobResumeDetailBean));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is handled; a cancelled picker leaves the photo and
        // put_headpic as they were.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // CHOOSE_REQUEST must match the forResult code used when the gallery is opened.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Selection mode is single, so only the first item is read. The path prefers the
                // compressed file, then the cropped one, then the original.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = selectList.get(0);
                String path = "";
                if (localMedia.isCompressed()) {
                    path = localMedia.getCompressPath();
                } else {
                    if (localMedia.isCut()) {
                        path = localMedia.getCutPath();
                    } else {
                        path = localMedia.getPath();
                    }
                }
                if (!StringUtil.isEmpty(mPhotoList)) {
                    mPhotoList.clear();
                }
                mPhotoList.add(path);
                // The local file shows at once, with the default head icon as placeholder and on
                // error.
                Glide.with(getActivity())
                        .load(mPhotoList.get(0))
                        .apply(RequestOptions
                                .placeholderOf(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_job_default_head))
                                .error(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_job_default_head)))
                        .into(iv_job_putpic);
                // upload from the base class sends the file, and pb_job stays visible until
                // uploadSuccess or uploadFail hides it.
                upload(mPhotoList.get(0));
                pb_job.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void uploadSuccess(String list, String key, String hash) {
        // The hash passed to the callback becomes put_headpic. It is saved as the head portrait
        // and makes tracking report that a photo exists.
        pb_job.setVisibility(View.GONE);
        put_headpic = hash;
    }

    @Override
    protected void uploadFail(String list) {
        pb_job.setVisibility(View.GONE);
        Toast.makeText(getActivity(), "头像上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
        Glide.with(this)
                .load(list)
                .apply(RequestOptions
                        .placeholderOf(R.mipmap.icon_job_default_head)
                        .error(R.mipmap.icon_job_default_head))
                .into(iv_job_putpic);
    }

    @Override
    protected String uploadType() {
        // Upload category handed to the inherited upload code; the next override turns off its
        // progress display, and pb_job is used instead.
        return "job";
    }

    @Override
    protected boolean isShowUploadProgress() {
        return false;
    }

    /**
     * 获取简历
     */
    private void getDataFromNet(String euid) {
        FenrivoRequestClient.execute(new JobResumeFindByIdApi(euid), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(final FenrivoBasicResponse response) {
                // The callback can arrive after the host activity has gone; returning early keeps
                // the toast and view updates away from a finished activity.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (response.mStatus == 0) {
                    JobResumeFindByIdApi.JobResumeFindByIdApiResponse resultResponse = (JobResumeFindByIdApi.JobResumeFindByIdApiResponse) response;
                    // With no server list, or a first item whose detail JSON is blank, every row
                    // of the local draft table is loaded instead, and type 1 and "isFrist" 1 are
                    // recorded. Otherwise the server resume is used with type 2. Both paths go
                    // through onDataRead, which reads only the first entry.
                    if (StringUtil.isEmpty(resultResponse.mList) || StringUtil.isNull(resultResponse.mList.get(0).getJobfindresumedetail())) {
                        List<JobFindResumeEntity> list = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobFindResumeEntityDao().loadAll();
                        type = 1;
                        mSp.edit().putInt("isFrist", 1).apply();
                        onDataRead(list);
                    } else {
                        type = 2;
                        mSp.edit().putInt("isFrist", 2).apply();
                        onDataRead(resultResponse.mList);
                    }
                } else {
                    // A non-zero status shows the server message and leaves the form at its
                    // defaults, with type still 1.
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void onDataRead(List<JobFindResumeEntity> list) {
        // Only the first entry's detail JSON is used, parsed with the Gson made in initTagFlow.
        // The code row is hidden because the phone loaded below becomes get_phone.
        if (!StringUtil.isEmpty(list) && !StringUtil.isNull(list.get(0).getJobfindresumedetail())) {
            ll_versioncode.setVisibility(View.GONE);
            JobResumeDetailBean mJobResumeDetailBean = gson.fromJson(list.get(0).getJobfindresumedetail(), JobResumeDetailBean.class);
            // With no stored area, the label falls back to the preference province and city
            // without the county, for example "A B".
            tv_job_ad_dic.setText(!StringUtil.isNull(mJobResumeDetailBean.getArea()) ? mJobResumeDetailBean.getArea() : province + " " + city);
            et_job_name.setText(!StringUtil.isNull(mJobResumeDetailBean.getName()) ? mJobResumeDetailBean.getName() : "");
            et_job_phone.setText(!StringUtil.isNull(mJobResumeDetailBean.getTel()) ? mJobResumeDetailBean.getTel() : "");
            get_phone = !StringUtil.isNull(mJobResumeDetailBean.getTel()) ? mJobResumeDetailBean.getTel() : "";
            // Without a stored area code, the resume's province, city and county are joined with
            // no separator and used as the code.
            ad_code = !StringUtil.isNull(mJobResumeDetailBean.getAreaCode()) ? mJobResumeDetailBean.getAreaCode() : mJobResumeDetailBean.getProvince() + mJobResumeDetailBean.getCity() + mJobResumeDetailBean.getCounty();
            put_headpic = mJobResumeDetailBean.getHeadPortrait();
            put_id = mJobResumeDetailBean.getId();
            Glide.with(this)
                    .load(mJobResumeDetailBean.getHeadPortrait())
                    .apply(RequestOptions.errorOf(R.mipmap.put_pic))
                    .into(iv_job_putpic);
            put_driverType = mJobResumeDetailBean.getDriverType();
            put_driverTypestr = mJobResumeDetailBean.getDeviceStr();
            // Keys are matched by parsing the stored string, so a stored key must be numeric or
            // Integer.parseInt throws. "99" is skipped because that type is shown in et_job_typ
            // rather than as a tag.
            if (!StringUtil.isNull(put_driverType)) {
                for (int i = 0; i < mJobGetAllJobDictionariesBean.getDEVICE_TYPE().size(); i++) {
                    if (!put_driverType.equals("99")) {
                        if (mJobGetAllJobDictionariesBean.getDEVICE_TYPE().get(i).getK() == Integer.parseInt(put_driverType)) {
                            tfl_job_type.getAdapter().setSelectedList(i);
                        }
                    }
                }
            }
            put_replaceFlag = mJobResumeDetailBean.getReplaceFlag();
            if (!StringUtil.isNull(put_replaceFlag)){
                for (int i = 0; i < mJobGetAllJobDictionariesBean.getREPLACE_FLAG_RESUME().size(); i++) {
                    if (mJobGetAllJobDictionariesBean.getREPLACE_FLAG_RESUME().get(i).getK() == Integer.parseInt(put_replaceFlag)) {
                        tfl_job_drivetype.getAdapter().setSelectedList(i);
                    }
                }
            }
            // The sections show when the device text is blank or contains job_wa; otherwise they
            // hide and the direction and hammer values are cleared. The "99" branch below can hide
            // them again.
            if (StringUtil.isNull(mJobResumeDetailBean.getDeviceStr()) || mJobResumeDetailBean.getDeviceStr().contains(getString(R.string.job_wa))) {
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
            put_replaceFlag = mJobResumeDetailBean.getReplaceFlag();
            if (!StringUtil.isNull(put_replaceFlag)){
                // The same flag is matched again against REPLACE_FLAG_RESUME, so the tag selected
                // above stays selected.
                for (int i = 0; i < mJobGetAllJobDictionariesBean.getREPLACE_FLAG_RESUME().size(); i++) {
                    if (mJobGetAllJobDictionariesBean.getREPLACE_FLAG_RESUME().get(i).getK() == Integer.parseInt(put_replaceFlag)) {
                        tfl_job_drivetype.getAdapter().setSelectedList(i);
                    }
                }
            }
            // A custom device type fills the text field, gives it the highlighted background and
            // hides both sections.
            if (put_driverType.equals("99") && !StringUtil.isNull(mJobResumeDetailBean.getOtherDevice())){
                et_job_typ.setText(mJobResumeDetailBean.getOtherDevice());
                et_job_typ.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.job_et_blud_bg));
                put_operationDirection = "";
                put_operationDirectionstr = "";
                put_psc = "";
                put_pscstr = "";
                ll_operation_psc.setVisibility(View.GONE);
                ll_operation_direction.setVisibility(View.GONE);
            }
            put_drivingYears = mJobResumeDetailBean.getDrivingYears();
            put_drivingYearsstr = mJobResumeDetailBean.getDrivingYearsStr();
            if (!StringUtil.isNull(put_drivingYears)) {
                for (int i = 0; i < mJobGetAllJobDictionariesBean.getDRIVING_YEARS().size(); i++) {
                    if (mJobGetAllJobDictionariesBean.getDRIVING_YEARS().get(i).getK() == Integer.parseInt(put_drivingYears)) {
                        tfl_job_drivingyear.getAdapter().setSelectedList(i);
                    }
                }
            }
            // The direction is read back from the resume after the visibility step, and the
            // matching tag is selected.
            put_operationDirection = mJobResumeDetailBean.getOperationDirection();
            put_operationDirectionstr = mJobResumeDetailBean.getOperationDirectionStr();
            if (!StringUtil.isNull(put_operationDirection)) {
                for (int i = 0; i < mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION().size(); i++) {
                    if (mJobGetAllJobDictionariesBean.getOPERATION_DIRECTION().get(i).getK() == Integer.parseInt(put_operationDirection)) {
                        tfl_job_operation_direction.getAdapter().setSelectedList(i);
                    }
                }
            }
            // videoList is emptied and refilled in place from the resume.
            if (!StringUtil.isEmpty(videoList)) {
                videoList.clear();
            }
            if (!StringUtil.isEmpty(mJobResumeDetailBean.getVideoList())) {
                videoList.addAll(mJobResumeDetailBean.getVideoList());
            }
            // Rebuilds the comma-joined id string: ids ["3","5"] give ",3,5" during the loop,
            // "3,5" after substring(1), and work_relationlist becomes ["3","5"]. Each id must be
            // numeric for the parseInt in the loop.
            if (!StringUtil.isEmpty(mJobResumeDetailBean.getWorksRelationList())) {
                put_worksRelation = "";
                Set set = new HashSet();
                for (int i = 0; i < mJobResumeDetailBean.getWorksRelationList().size(); i++) {
                    set.add(Integer.parseInt(mJobResumeDetailBean.getWorksRelationList().get(i)) - 1);
                    put_worksRelation = put_worksRelation + "," + mJobResumeDetailBean.getWorksRelationList().get(i);
                }
                put_worksRelation = put_worksRelation.substring(1);
                work_relationlist = Arrays.asList(put_worksRelation.split(","));
            }
            put_moreexp = mJobResumeDetailBean.getWorkExperience();
            if (!StringUtil.isNull(put_moreexp)) {
                et_job_exp.setText(put_moreexp);
            }
            // A non-blank works-relation text sets the label in the dark colour, in the same way a
            // bus result does.
            if (!StringUtil.isNull(mJobResumeDetailBean.getWorksRelationStr())) {
                put_worksRelationstr = mJobResumeDetailBean.getWorksRelationStr();
                tv_job_project_type.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_4A4A53));
                tv_job_project_type.setText(mJobResumeDetailBean.getWorksRelationStr());
            }
            put_settlementType = mJobResumeDetailBean.getSettlementType();
            put_settlementAmountstr = mJobResumeDetailBean.getSettlementAmountStr();
            // Checks the salary item whose key matches the stored type, so the adapter shows it as
            // chosen.
            if (!StringUtil.isNull(put_settlementType)) {
                for (int i = 0; i < salary_list.size(); i++) {
                    if (salary_list.get(i).getK() == Integer.parseInt(put_settlementType)) {
                        salary_list.get(i).setChecked(true);
                    }
                }
            }
            put_settlementAmount = mJobResumeDetailBean.getSettlementAmount();
            put_settlementAmountstr = mJobResumeDetailBean.getSettlementAmountStr();
            // The amount text fills a salary row only when both the amount and its text exist and
            // the type is not "3". An amount starting with "1" goes to row 0 and one starting with
            // "2" to row 1; for example "105" goes to row 0.
            if (!StringUtil.isNull(mJobResumeDetailBean.getSettlementAmountStr()) && !StringUtil.isNull(put_settlementAmount) && !mJobResumeDetailBean.getSettlementType().equals("3")) {
                if (put_settlementAmount.startsWith("1")) {
                    mJobSalaryAdapter.setMoney(mJobResumeDetailBean.getSettlementAmountStr(),0);
                } else if (put_settlementAmount.startsWith("2")) {
                    mJobSalaryAdapter.setMoney(mJobResumeDetailBean.getSettlementAmountStr(),1);
                }
            }
            mJobSalaryAdapter.notifyDataSetChanged();
            if (!StringUtil.isNull(mJobResumeDetailBean.getAskFor())) {
                et_job_salary.setText(mJobResumeDetailBean.getAskFor());
            }
            // An audit status of "1" opens a dialog saying the resume is under review; the form
            // stays open and filled.
            if (!StringUtil.isNull(mJobResumeDetailBean.getAuditStatus()) && mJobResumeDetailBean.getAuditStatus().equals("1")) {
                new JobButtonDialog(getActivity(), true).builder().setTitle("审核中").setSubTitle("简历正在审核中，无法查看详情").show(0.8f);
            }
            // Status, trailer and repair flags are carried unchanged into saveJobresumeBean, since
            // this step has no control for them.
            put_status = mJobResumeDetailBean.getStatus();
            put_statustr = mJobResumeDetailBean.getStatusStr();
            put_towing_mania = mJobResumeDetailBean.getTrailerFlag();
            put_towing_maniastr = mJobResumeDetailBean.getTrailerFlagStr();
            put_repair = mJobResumeDetailBean.getRepairFlag();
            put_repairstr = mJobResumeDetailBean.getRepairFlagStr();
            put_workare = mJobResumeDetailBean.getWorkRegion();
            put_workarestr = mJobResumeDetailBean.getWorkRegionStr();
            // The stored work-region key is parsed and its tag selected, in the same way as the
            // other pickers.
            if (!StringUtil.isNull(put_workare)) {
                for (int i = 0; i < mJobGetAllJobDictionariesBean.getWORK_REGION().size(); i++) {
                    if (mJobGetAllJobDictionariesBean.getWORK_REGION().get(i).getK() == Integer.parseInt(put_workare)) {
                        tfl_job_wrokeare.getAdapter().setSelectedList(i);
                    }
                }
            }
            put_psc = mJobResumeDetailBean.getUseHammerFlag();
            put_pscstr = mJobResumeDetailBean.getUseHammerFlagStr();
            if (!StringUtil.isNull(put_psc)) {
                for (int i = 0; i < mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_RESUME().size(); i++) {
                    if (mJobGetAllJobDictionariesBean.getUSE_HAMMER_FLAG_RESUME().get(i).getK() == Integer.parseInt(put_psc)) {
                        tfl_job_psc.getAdapter().setSelectedList(i);
                    }
                }
            }
        } else {
            // No resume detail: the account mobile, if present, fills the phone field and becomes
            // get_phone, so the code row stays hidden until the number is changed.
            ll_versioncode.setVisibility(View.GONE);
            if (BbsGlobal.getInst().getUserEntity() != null && !StringUtil.isNull(BbsGlobal.getInst().getUserEntity().getMobile())) {
                get_phone = BbsGlobal.getInst().getUserEntity().getMobile();
                et_job_phone.setText(get_phone);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the page-view tracking event each time the fragment resumes.
        SensorsEvent.cehomejobresumepublish(getActivity());
    }

    public static Bundle buildBundle() {
        // Returns an empty Bundle; the fragment reads no arguments.
        return new Bundle();
    }

    @Override
    public void onDestroy() {
        // Unregisters all three bus subscriptions, so their callbacks, which touch this fragment's
        // views, stop once it is destroyed.
        FenrivoBus.getDefault().unregister(mSubscription);
        FenrivoBus.getDefault().unregister(mWorkTypeSubscription);
        FenrivoBus.getDefault().unregister(mResumeSubscription);
        super.onDestroy();
    }

    /**
     * 监听返回
     */
    public void Back(final int position) {
        // As in confirm, text in the custom device field counts as type "99", so a non-empty field
        // always counts as a change below.
        if (!StringUtil.isNull(et_job_typ.getText().toString().trim())) {
            put_driverType = "99";
        }
        // Only type 1 (no server resume) checks for unsaved changes; with a server resume the
        // activity simply finishes.
        if (type == 1) {
            // With no saved-draft flag, the form is compared with its starting defaults: empty
            // name, phone equal to get_phone, no photo, area as the placeholder or the preference
            // region, and every chosen key and carried flag empty. Any difference opens
            // BackDialog.
            if (!mSp.getBoolean("ResumeisFrist", false)) {
                if (StringUtil.isNull(et_job_name.getText().toString()) && et_job_phone.getText().toString().equals(get_phone) && StringUtil.isNull(put_headpic) && (tv_job_ad_dic.getText().toString().equals(getString(R.string.job_choose)) || tv_job_ad_dic.getText().toString().equals(mSp.getString("province", "") + " " + mSp.getString("city", "") + " " + mSp.getString("county", ""))) &&
                        StringUtil.isNull(put_workare) && StringUtil.isNull(put_driverType) && StringUtil.isNull(put_drivingYears) && StringUtil.isNull(put_operationDirection) &&
                        (tv_job_ad_dic.getText().toString().equals(getString(R.string.job_choose)) || tv_job_ad_dic.getText().toString().equals(mSp.getString("province", "") + " " + mSp.getString("city", "") + " " + mSp.getString("county", ""))) &&
                        StringUtil.isNull(et_job_exp.getText().toString()) && StringUtil.isNull(put_settlementType) && StringUtil.isNull(put_settlementAmount) && StringUtil.isNull(put_psc) && StringUtil.isNull(et_job_salary.getText().toString())
                        && StringUtil.isNull(put_JobResumeDetailBean.getRepairFlag()) && StringUtil.isNull(put_JobResumeDetailBean.getTrailerFlag())
                        && StringUtil.isNull(put_JobResumeDetailBean.getVideoPaths()) && StringUtil.isNull(put_JobResumeDetailBean.getStatus()) && StringUtil.isNull(put_JobResumeDetailBean.getReplaceFlag())) {
                    getActivity().finish();
                } else {
                    BackDialog();
                }
            } else {
                // With a draft saved, the first stored row is parsed and each field compared with
                // the form; the replace flag alone treats a blank stored value as matching a blank
                // form value. A blank stored detail resets the draft flag and finishes.
                String resumeentity = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobFindResumeEntityDao().loadAll().get(0).getJobfindresumedetail();
                if (!StringUtil.isNull(resumeentity)) {
                    JobResumeDetailBean mJobResumeDetailBean = gson.fromJson(resumeentity, JobResumeDetailBean.class);
                    if (mJobResumeDetailBean.getName().equals(et_job_name.getText().toString()) && mJobResumeDetailBean.getTel().equals(et_job_phone.getText().toString())
                            && mJobResumeDetailBean.getHeadPortrait().equals(put_headpic)
                            && mJobResumeDetailBean.getArea().equals(tv_job_ad_dic.getText().toString()) && mJobResumeDetailBean.getWorkRegion().equals(put_workare)
                            && mJobResumeDetailBean.getDriverType().equals(put_driverType) && mJobResumeDetailBean.getDrivingYears().equals(put_drivingYears) && mJobResumeDetailBean.getOperationDirection().equals(put_operationDirection)
                            && mJobResumeDetailBean.getUseHammerFlag().equals(put_psc) && mJobResumeDetailBean.getWorksRelation().equals(put_worksRelation)
                            && mJobResumeDetailBean.getWorkExperience().equals(et_job_exp.getText().toString().trim()) && mJobResumeDetailBean.getSettlementType().equals(put_settlementType)
                            && mJobResumeDetailBean.getSettlementAmount().equals(put_settlementAmount)
                            && mJobResumeDetailBean.getAskFor().equals(et_job_salary.getText().toString().trim())
                            && mJobResumeDetailBean.getTrailerFlag().equals(put_towing_mania)
                            && mJobResumeDetailBean.getRepairFlag().equals(put_repair)
                            && mJobResumeDetailBean.getStatus().equals(put_status)
                            && videoList.equals(mJobResumeDetailBean.getVideoList())
                            && (StringUtil.isNull(mJobResumeDetailBean.getReplaceFlag()) ? StringUtil.isNull(put_replaceFlag) : mJobResumeDetailBean.getReplaceFlag().equals(put_replaceFlag))) {
                        getActivity().finish();
                    } else {
                        BackDialog();
                    }
                } else {
                    mSp.edit().putBoolean("ResumeisFrist", false).apply();
                    getActivity().finish();
                }
            }
            // Tracking runs after the decision, whatever it was. Position 2 marks the event as an
            // exit and any other value as a return.
            SensorsEvent.cehomejobpublishresumeevent(getActivity(), et_job_name.getText().toString(), getString(!StringUtil.isNull(put_headpic)?R.string.job_have:R.string.job_nothave),
                    et_job_phone.getText().toString(),
                    et_job_vercode.getText().toString(),
                    tv_job_ad_dic.getText().toString().equals(getString(R.string.job_choose)) ? "" : tv_job_ad_dic.getText().toString(),
                    put_driverType.equals("99") ? et_job_typ.getText().toString() : put_driverTypestr, put_drivingYearsstr,put_operationDirectionstr, put_pscstr,put_worksRelationstr, et_job_exp.getText().toString(), put_settlementType.equals("3") ? "0000" : put_settlementAmountstr, et_job_salary.getText().toString(), put_JobResumeDetailBean.getTrailerFlagStr() + put_JobResumeDetailBean.getUseHammerFlagStr(), getString(!StringUtil.isEmpty(videoList)?R.string.job_have:R.string.job_nothave), put_status,position == 2 ? "退出_1" : "返回_1");
        } else {
            getActivity().finish();
        }
    }

    /**
     * 返回键弹框
     */
    private void BackDialog() {
        // Asks whether to keep the form as a draft before leaving; both buttons end by finishing
        // the host activity.
        new ButtonIconDialog(getActivity(), getString(R.string.job_save_title), 0).builder()
                .setWeight(1, 1)
                .setPositiveButton(getString(R.string.job_save_bt), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The form is copied into the bean before it is serialized, and the draft
                        // flag is set, so the next Back compares against this draft.
                        saveJobresumeBean();
                        mSp.edit().putBoolean("ResumeisFrist", true).apply();
                        JobFindResumeEntity mJobFindResumeEntity = new JobFindResumeEntity();
                        mJobFindResumeEntity.setJobfindresumedetail(gson.toJson(put_JobResumeDetailBean));
                        mJobFindResumeEntity.setDbCreateTime(System.currentTimeMillis()); //当前时间
                        // deleteAll before insert keeps the table at a single row, which Back and
                        // getDataFromNet read as entry 0.
                        BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobFindResumeEntityDao().deleteAll();
                        BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobFindResumeEntityDao().insert(mJobFindResumeEntity);
                        getActivity().finish();
                    }
                }).setNegativeButton(getString(R.string.job_unsave_bt), true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        }).show();
    }

    private void saveJobresumeBean() {
        // Copies every form field into put_JobResumeDetailBean. Text fields are read here without
        // trimming, while confirm trims some of them for its checks. put_id stays empty unless a
        // loaded resume supplied one.
        put_JobResumeDetailBean.setId(put_id);
        put_JobResumeDetailBean.setName(et_job_name.getText().toString());
        put_JobResumeDetailBean.setTel(et_job_phone.getText().toString());
        put_JobResumeDetailBean.setArea(tv_job_ad_dic.getText().toString());
        put_JobResumeDetailBean.setAreaCode(ad_code);
        put_JobResumeDetailBean.setVerifycode(put_verificationCode);
        put_JobResumeDetailBean.setHeadPortrait(put_headpic);
        put_JobResumeDetailBean.setWorkRegion(put_workare);
        put_JobResumeDetailBean.setWorkRegionStr(put_workarestr);
        put_JobResumeDetailBean.setDriverType(put_driverType);
        put_JobResumeDetailBean.setDeviceStr(put_driverTypestr);
        put_JobResumeDetailBean.setDrivingYears(put_drivingYears);
        put_JobResumeDetailBean.setDrivingYearsStr(put_drivingYearsstr);
        put_JobResumeDetailBean.setOperationDirection(put_operationDirection);
        put_JobResumeDetailBean.setOperationDirectionStr(put_operationDirectionstr);
        put_JobResumeDetailBean.setUseHammerFlag(put_psc);
        put_JobResumeDetailBean.setUseHammerFlagStr(put_pscstr);
        put_JobResumeDetailBean.setWorksRelation(put_worksRelation);
        put_JobResumeDetailBean.setWorksRelationList(work_relationlist);
        put_JobResumeDetailBean.setWorksRelationStr(put_worksRelationstr);
        put_JobResumeDetailBean.setWorkExperience(et_job_exp.getText().toString());
        put_JobResumeDetailBean.setSettlementType(put_settlementType);
        put_JobResumeDetailBean.setSettlementTypeStr(put_settlementTypestr);
        put_JobResumeDetailBean.setSettlementAmount(put_settlementAmount);
        put_JobResumeDetailBean.setSettlementAmountStr(put_settlementAmountstr);
        put_JobResumeDetailBean.setAskFor(et_job_salary.getText().toString());
        put_JobResumeDetailBean.setStatus(put_status);
        put_JobResumeDetailBean.setStatusStr(put_statustr);
        put_JobResumeDetailBean.setRepairFlag(put_repair);
        put_JobResumeDetailBean.setRepairFlagStr(put_repairstr);
        put_JobResumeDetailBean.setTrailerFlag(put_towing_mania);
        put_JobResumeDetailBean.setTrailerFlagStr(put_towing_maniastr);
        // The typed device text is always stored; after a tag click it is empty, because the click
        // clears the field.
        put_JobResumeDetailBean.setOtherDevice(et_job_typ.getText().toString());
        put_JobResumeDetailBean.setReplaceFlag(put_replaceFlag);
        put_JobResumeDetailBean.setVideoList(videoList);
    }
}
