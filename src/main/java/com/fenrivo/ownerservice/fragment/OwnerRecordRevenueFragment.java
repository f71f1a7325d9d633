/*
 * Records a single income entry for a piece of equipment and either creates it or updates an
 * existing one. The form covers amount, hours, work content, date, customer name and phone, work
 * type, place, remarks, an unpaid amount and one ticket image. The starting data comes from the
 * fragment arguments; if there are none, a draft JSON saved in SharedPreferences under
 * "CacheRecordRevenue" is used; otherwise the form starts blank with today's date. Picker screens
 * send their results back over FenrivoBus subscriptions, which write into fields shared by every
 * method: the three time segments, the work type id and the chosen template ids. Submitting and
 * going back both first copy the views into the shared mAccountEntity through getEntity;
 * submitting then validates and sends it through AccountController.
 */
package com.fenrivo.ownerservice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.utils.SoftInputUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.fenrivo.cehomemodel.entity.greendao.OwnerCommonIncomeListEntity;
import com.fenrivo.cehomemodel.fragment.NewImageLoadFragment;
import com.fenrivo.cehomemodel.utils.AnimationUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.fenrivo.ownerservice.OwnerServiceConstants;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.activity.IncomeTypeActivity;
import com.fenrivo.ownerservice.activity.OwnerChooseTimeActivity;
import com.fenrivo.ownerservice.activity.OwnerIncomeListActivity;
import com.fenrivo.ownerservice.activity.OwnerRecordRevenueActivity;
import com.fenrivo.ownerservice.activity.OwnerSupplyActivity;
import com.fenrivo.ownerservice.controllers.AccountController;
import com.fenrivo.ownerservice.entity.OwnerDictBean;
import com.fenrivo.ownerservice.entity.OwnerServiceDictionariesIncomeTypeBean;
import com.fenrivo.ownerservice.entity.WorkTypeBean;
import com.fenrivo.ownerservice.model.EquipmentsBean;
import com.fenrivo.ownerservice.model.OwnerAccountListDataBean;
import com.fenrivo.ownerservice.model.OwnerIncomeListDataBean;
import com.fenrivo.ownerservice.model.OwnerSupplyListDataBean;
import com.fenrivo.ownerservice.utils.MoneyTextWatcher;
import com.fenrivo.ownerservice.widget.OwnerButtonDialog;
import com.fenrivo.ownerservice.widget.OwnerEditButtonDialg;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.BbsToast;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Listens for clicks on the static views wired in onCreateView and dispatches them by view id in
 * onClick. Image uploads started in onActivityResult report back through the uploadSuccess and
 * uploadFail overrides.
 */
public class OwnerRecordRevenueFragment extends NewImageLoadFragment implements View.OnClickListener {

    private LinearLayout mLlWorkContentLayout, llFillInMoreLayout;
    private TagFlowLayout llEquipment;
    private EditText etRevenue, etHours, etWorkContent, etGongShiJia, etNameJia, etMobileJia, tvRemark, mETNotpayment;
    private EditText mEtSupplyDic;
    private TextView tvDateTime, tvWorkType, mTvOwnerIncomeMore, mTvIncomeSave, mTvOwnerSave;
    private ImageView ivImg, ivRemoveTicketImage, mIvOwnerIncomeMore;
    private ProgressBar pbTicket;
    private RelativeLayout rlTicket;
    /**
     * Filled from the dictionary response. Positions in this list are the indexes that llEquipment
     * reports from getSelectedList, so getEntity and saveOwnerRecordRevenueBean index straight
     * into it.
     */
    private List<EquipmentsBean> equipmentlist;
    /**
     * Income types from the same dictionary response. They map a template's workType value to a
     * display name and feed the list built for IncomeTypeActivity. The list stays empty until the
     * response arrives.
     */
    private List<EquipmentsBean> incomelist;
    /**
     * Rebuilt from incomelist on every rl_type click and passed as a Serializable extra to
     * IncomeTypeActivity.
     */
    private List<OwnerServiceDictionariesIncomeTypeBean.WORKSTYPEBean> workstypelist;
    /**
     * The date sent to the server, in yyyy-MM-dd form, kept apart from tvDateTime, which shows the
     * same date as yyyy年MM月dd日. submiToNetwork refuses to send while this is empty.
     */
    private String incomeTime;
    /**
     * Holds at most one local path, the image picked most recently. onActivityResult clears it
     * before adding, and the remove icon clears it as well.
     */
    private List<String> mImageList;
    private TimePickerView pvTime;
    /**
     * The one entity that tag clicks, image uploads and getEntity mutate and that OwnerSaveRevenue
     * receives. An empty id after a save selects the "new income" message; a non-empty id selects
     * the edit path.
     */
    private OwnerAccountListDataBean mAccountEntity;
    /**
     * accurateAm, accuratePm and accurateAt hold the three 8-character segments posted by the time
     * chooser. The two ordinary ids come from the chosen supply and income templates, and
     * incomeWorkTypeId from the work-type picker. All start as "" in the constructor.
     */
    private String accurateAm, accuratePm, accurateAt, ordinarySupplyId, ordinaryIncomeId, incomeWorkTypeId;
    private AccountController presenter;
    private SharedPreferences mSp = null;
    /**
     * True only when the entity came from the arguments. A restored draft leaves this false, so
     * back() still offers to save or discard.
     */
    private boolean isEdit = false;
    private FenrivoProgressDialog dialog;
    /**
     * Kept so that onDestroy can unregister all four bus subscriptions made in initBus.
     */
    private Subscription mSubscription, mWorkTypeSubscription, RefreshsupplyentitySubscription, RefreshIncomeentitySubscription;


    /**
     * Limits decimals once the existing text contains a dot. Inserting at a position 3 or more
     * characters past the dot is rejected. Example: dest "12.5", dot at 2, typing at the end gives
     * dend 4 and length 2, so it is accepted; on "12.55" dend is 5 and length 3, so the input is
     * dropped. Only dend is measured against the dot, so edits before the dot always pass.
     */
    public static final InputFilter[] FILTERS = {
            new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    /*
                    source：源字符串
                    start：在源字符串中输入字符开始点
                    end：在源字符串中输入字符中止点
                    dest：过滤前已显示的字符串
                    dstart：dest中被替换部分的开始位置
                    dend：dest中被替换部分的结束位置
                    return 
                    "":过滤掉输入的值，不显示在文本框内容内 
                    null：不过滤，按原样显示 
                    */
                    String destText = dest.toString();
                    if (destText.contains(".")) {
                        int index = destText.indexOf(".");
                        int length = dend - index;//先获取截取长度
                        if (length >= 3) {

                            // Returning an empty string replaces the incoming characters with
                            // nothing, so the key press has no effect.
                            return "";

                        } else {
                            // 可接受
                            return null;
                        }

                    }

                    // With no dot present, every input passes unchanged.
                    return null;
                }
            }
    };

    /**
     * Setting these strings to "" keeps getEntity and the template saves from copying null before
     * any picker has posted a value. One AccountController serves all requests of this instance.
     */
    public OwnerRecordRevenueFragment() {
        mImageList = new ArrayList<>();
        accurateAm = "";
        accuratePm = "";
        accurateAt = "";
        ordinarySupplyId = "";
        ordinaryIncomeId = "";
        workstypelist = new ArrayList<>();
        incomeWorkTypeId = "";
        mSp = null;
        presenter = new AccountController();
    }


    /**
     * The upload category this fragment reports to its image-upload base class.
     */
    @Override
    protected String uploadType() {
        return "owner";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_record_revenue, null);
        llEquipment = mRootView.findViewById(R.id.ll_equipment);
        etRevenue = mRootView.findViewById(R.id.et_revenue);
        etHours = mRootView.findViewById(R.id.et_hours);
        mRootView.findViewById(R.id.iv_hours_select).setOnClickListener(this);
        etWorkContent = mRootView.findViewById(R.id.et_work_content);
        tvDateTime = mRootView.findViewById(R.id.tv_date_time);
        etGongShiJia = mRootView.findViewById(R.id.et_gong_shi_jia);
        etNameJia = mRootView.findViewById(R.id.et_name_jia);
        tvWorkType =  mRootView.findViewById(R.id.tv_work_type);
        etMobileJia = mRootView.findViewById(R.id.et_mobile_jia);
        tvRemark =  mRootView.findViewById(R.id.tv_remark);
        llFillInMoreLayout = mRootView.findViewById(R.id.ll_fill_in_more_layout);
        ivImg =  mRootView.findViewById(R.id.iv_img);
        mRootView.findViewById(R.id.btn_save).setOnClickListener(this);
        rlTicket =  mRootView.findViewById(R.id.rl_ticket);
        ivRemoveTicketImage =  mRootView.findViewById(R.id.iv_remove_ticket_image);
        pbTicket =  mRootView.findViewById(R.id.pb_ticket);
        mRootView.findViewById(R.id.rl_type).setOnClickListener(this);
        mLlWorkContentLayout = mRootView.findViewById(R.id.ll_work_content);
        mRootView.findViewById(R.id.tv_owner_supply_common).setOnClickListener(this);
        mEtSupplyDic= mRootView.findViewById(R.id.et_supply_dic);
        mTvOwnerSave =  mRootView.findViewById(R.id.tv_owner_save);
        mRootView.findViewById(R.id.tv_owner_income_common).setOnClickListener(this);
        mTvOwnerIncomeMore =  mRootView.findViewById(R.id.tv_owner_income_more);
        mTvIncomeSave =  mRootView.findViewById(R.id.tv_income_save);
        mRootView.findViewById(R.id.ll_work_time).setOnClickListener(this);
        mETNotpayment =  mRootView.findViewById(R.id.et_notpayment);
        mIvOwnerIncomeMore =  mRootView.findViewById(R.id.iv_owner_income_more);
        ivRemoveTicketImage.setOnClickListener(this);
        mTvOwnerIncomeMore.setOnClickListener(this);
        // getArguments() must not be null here; buildBundle supplies the
        // "OwnerAccountListDataBean" key and may put null for a new record.
        mAccountEntity = (OwnerAccountListDataBean) getArguments().getSerializable("OwnerAccountListDataBean");
        equipmentlist = new ArrayList<>();
        incomelist = new ArrayList<>();
        // Must run before onDataReadByEdit, which calls pvTime.setDate when the entity carries a
        // work time.
        initTimePicker();
        // Set before the draft lookup below, and used again by submiToNetwork and BackDialog to
        // remove or write the draft.
        mSp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (null != mAccountEntity) {
            isEdit = true;
            onDataReadByEdit();
        } else {
            isEdit = false;
            // Draft path: the JSON written by saveOwnerRecordRevenueBean is parsed back into the
            // entity and fills the views, while isEdit stays false.
            String recordRevenueBean = mSp.getString("CacheRecordRevenue", "");
            if (!TextUtils.isEmpty(recordRevenueBean)) {
                Gson gson = new Gson();
                mAccountEntity = gson.fromJson(recordRevenueBean, OwnerAccountListDataBean.class);
                onDataReadByEdit();

            } else {
                // Blank form: today is shown in the 年月日 format and incomeTime gets the yyyy-MM-dd
                // form. An empty entity is created so that later setters have a target.
                DateTime dt = new DateTime(new Date());
                String todaytime = dt.toString("yyyy年MM月dd日");//日期格式化
                tvDateTime.setText(todaytime);
                incomeTime = getTime2(new Date());
                mAccountEntity = new OwnerAccountListDataBean();
            }
        }

        // The dictionary arrives asynchronously. On requestCode 0 both lists are replaced, and the
        // equipment tags are built once mAccountEntity already exists, so preselection can match
        // its equipment id. Other request codes leave the lists empty.
        presenter.requestOwnerDic(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int requestCode, int resultCode, final Object obj) {
                if (requestCode == 0) {
                    if (!StringUtil.isEmpty(equipmentlist)) {
                        equipmentlist.clear();
                    }
                    equipmentlist.addAll(((OwnerDictBean) obj).getEquipments());
                    settingEquipmentData();
                    if (!StringUtil.isEmpty(incomelist)) {
                        incomelist.clear();
                    }
                    incomelist.addAll(((OwnerDictBean) obj).getIncomeTypes());
                }
            }
        });

        // Runs after onDataReadByEdit, so the text watchers are not attached yet when the stored
        // values are set. That is why onDataReadByEdit calls saveEditInfo and saveEditSupply
        // itself.
        initDatas();
        ivImg.setOnClickListener(this);
        // Created last; the save callbacks in this fragment show and dismiss it.
        dialog = new FenrivoProgressDialog(getContext());
        return mRootView;
    }


    /**
     * Sets up the input fields, registers the bus subscriptions, and attaches the watchers that
     * embolden non-empty fields and toggle the two "save as common" buttons.
     */
    private void initDatas() {
        // Keeps the hours field to one decimal place.
        MoneyTextWatcher myTextWatcher = new MoneyTextWatcher(etHours);
        //设置小数位数控制
        myTextWatcher.setDigits(1);
        etHours.addTextChangedListener(myTextWatcher);
        etNameJia.setCursorVisible(false);
        Utils.showCursor(getActivity(), etNameJia);
        Utils.showCursor(getActivity(), etRevenue);
        Utils.showCursor(getActivity(), etHours);
        Utils.showCursor(getActivity(), etWorkContent);
        Utils.showCursor(getActivity(), etGongShiJia);
        Utils.showCursor(getActivity(), etMobileJia);
        Utils.showCursor(getActivity(), tvRemark);
        Utils.showCursor(getActivity(), mEtSupplyDic);
        Utils.showCursor(getActivity(), mETNotpayment);
        // The same dot-based decimal filter is attached to the name, mobile and place fields.
        etNameJia.setFilters(FILTERS);
        etMobileJia.setFilters(FILTERS);
        mEtSupplyDic.setFilters(FILTERS);
        Utils.setEditext(etWorkContent);
        Utils.setEditext(etGongShiJia);
        Utils.setEditext(etMobileJia);
        Utils.setEditext(etMobileJia);
        Utils.setEditext(tvRemark);
        Utils.setEditext(mEtSupplyDic);
        Utils.setTextView(tvWorkType);
        Utils.setTextView(mEtSupplyDic);
        Utils.setTextView(mETNotpayment);
        // Registered here so that the subscriptions already exist when the user opens a picker
        // screen that posts back.
        initBus();

        //客户姓名输入更改保存按钮
        etNameJia.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                TextPaint tp = etNameJia.getPaint();
                if (s.length() == 0) {
                    tp.setFakeBoldText(false);
                } else {
                    tp.setFakeBoldText(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveEditSupply(s.toString().trim());

            }
        });

        // Revenue passes true and hours passes false, so saveEditInfo knows which field changed
        // and checks the other one before disabling.
        etRevenue.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                TextPaint tp = etRevenue.getPaint();
                if (s.length() == 0) {
                    tp.setFakeBoldText(false);
                } else {
                    tp.setFakeBoldText(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveEditInfo(s, true);
            }
        });
        etHours.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                TextPaint tp = etHours.getPaint();
                if (s.length() == 0) {
                    tp.setFakeBoldText(false);
                } else {
                    tp.setFakeBoldText(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                saveEditInfo(s, false);
            }
        });
    }

    /**
     * Enables the "save as common income" button whenever the changed text is non-empty. It
     * disables the button only when both revenue and hours are empty. Example: the revenue field
     * is cleared while hours holds "3"; bIsEditRevent is true and etHours is not empty, so the
     * button stays enabled. Each enable installs a fresh listener that reads the fields at click
     * time, not s.
     */
    private void saveEditInfo(CharSequence s, final boolean bIsEditRevent) {
        if (!TextUtils.isEmpty(s.toString().trim())) {
            mTvIncomeSave.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_blue_shape_style));
            mTvIncomeSave.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_486cdc));
            mTvIncomeSave.setFocusable(true);
            mTvIncomeSave.setClickable(true);
            mTvIncomeSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The template always starts with an empty id, and it carries the form values
                    // as they are when the button is clicked.
                    OwnerCommonIncomeListEntity ownerCommonIncomeListEntity = new OwnerCommonIncomeListEntity();
                    ownerCommonIncomeListEntity.setId("");
                    ownerCommonIncomeListEntity.setAmount(etRevenue.getText().toString().trim());
                    ownerCommonIncomeListEntity.setHours(etHours.getText().toString().trim());
                    ownerCommonIncomeListEntity.setWorkType(incomeWorkTypeId);
                    ownerCommonIncomeListEntity.setRemarks(tvRemark.getText().toString().trim());
                    ownerCommonIncomeListEntity.setWorkContent(etWorkContent.getText().toString().trim());
                    ownerCommonIncomeListEntity.setWorkPrice(etGongShiJia.getText().toString().trim());
                    ownerCommonIncomeListEntity.setNotpayment(mETNotpayment.getText().toString());
                    ownerCommonIncomeListEntity.setNotpayment(mETNotpayment.getText().toString().trim());
                    doSaveIncomeData(ownerCommonIncomeListEntity, bIsEditRevent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else {
            if (bIsEditRevent) {
                if (TextUtils.isEmpty(etHours.getText().toString().trim())) {
                    // Colours are applied only while the activity is alive, because getDrawable
                    // and getColor need it as the context. The clickable state changes either way.
                    if (null != getActivity() && !getActivity().isFinishing()) {
                        mTvIncomeSave.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.owner_grayline_2radius));
                        mTvIncomeSave.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_9EA4AF));
                    }
                    mTvIncomeSave.setFocusable(false);
                    mTvIncomeSave.setClickable(false);
                }
            } else {
                if (TextUtils.isEmpty(etRevenue.getText().toString().trim())) {
                    if (null != getActivity() && !getActivity().isFinishing()) {
                        mTvIncomeSave.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.owner_grayline_2radius));
                        mTvIncomeSave.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_9EA4AF));
                    }
                    mTvIncomeSave.setFocusable(false);
                    mTvIncomeSave.setClickable(false);
                }
            }
        }
    }

    /**
     * Shows an editable confirmation dialog seeded with the template; isRevenue only chooses the
     * body text. When the dialog returns requestCode 0, the entity it hands back is sent to
     * saveInComeList. An empty amount or hours becomes "0", other empty fields become "", and the
     * second argument is always "false".
     */
    private void doSaveIncomeData(final OwnerCommonIncomeListEntity data, boolean isRevenue) {
        if (null != getActivity() && !getActivity().isFinishing()) {
            String body = isRevenue ? getActivity().getString(R.string.owner_button_icome_subtitle) : getActivity().getString(R.string.owner_button_icome_edisubtitle);
            OwnerEditButtonDialg dialg = new OwnerEditButtonDialg(getActivity(), getString(R.string.edit_owner_dialog_title), body, data, new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int requestCode, int resultCode, Object obj) {
                    if (requestCode != 0) {
                        return;
                    }

                    OwnerCommonIncomeListEntity entity = (OwnerCommonIncomeListEntity) obj;
                    // Shown before the request. The response callback dismisses it only if the
                    // activity is still alive.
                    dialog.show();
                    presenter.saveInComeList(
                            !TextUtils.isEmpty(entity.getId()) ? entity.getId() : "",
                            "false",
                            entity.getIncomeName(),
                            !TextUtils.isEmpty(entity.getAmount()) ? entity.getAmount() : "0",
                            !TextUtils.isEmpty(entity.getHours()) ? entity.getHours() : "0",
                            !TextUtils.isEmpty(entity.getWorkPrice()) ? entity.getWorkPrice() : "",
                            !TextUtils.isEmpty(entity.getWorkType()) ? entity.getWorkType() : "",
                            !TextUtils.isEmpty(entity.getWorkContent()) ? entity.getWorkContent() : "",
                            !TextUtils.isEmpty(entity.getRemarks()) ? entity.getRemarks() : "",
                            !TextUtils.isEmpty(entity.getNotpayment()) ? entity.getNotpayment() : "",
                            new BbsGeneralCallback() {
                                @Override
                                public void onGeneralCallback(int requestCode, int requestExtralCode, Object data) {
                                    if (null != getActivity() && !getActivity().isFinishing()) {
                                        dialog.dismiss();
                                        // Code 0 shows the success dialog. Any other code treats
                                        // data as the error text shown in the failure dialog.
                                        if (requestCode == 0) {
                                            OwnerButtonDialog ownerButtonDialog = new OwnerButtonDialog(getActivity(), getActivity().getString(R.string.edit_owner_dialog_title), R.mipmap.icon_dialog_success, getActivity().getString(R.string.owner_button_icome_subtitle)).builder();
                                            ownerButtonDialog.setPositiveButton(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                }
                                            }).show();

                                        } else {
                                            OwnerButtonDialog ownerButtonDialog = new OwnerButtonDialog(getActivity(), getActivity().getString(R.string.edit_owner_dialog_title), R.mipmap.icon_dialog_fail, (String) data).builder();
                                            ownerButtonDialog.setPositiveButton(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                }
                                            }).show();

                                        }
                                    }

                                }
                            });
                }
            });
            dialg.builder().show();

        }
    }

    /**
     * Each subscription writes picker results into the shared fields or views that getEntity later
     * reads.
     */
    private void initBus() {
        mSubscription = FenrivoBus.getDefault().register(OwnerChooseTimeFragment.OWNERCHOOSETIME, String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Strings shorter than 24 characters are ignored, and an empty string keeps the
                // previous values. Otherwise characters [0,8), [8,16) and [16,24) become the three
                // segments, and anything past 24 is dropped.
                if (!TextUtils.isEmpty(s)) {
                    if (s.length() < 24) {
                        return;
                    }
                    accurateAm = s.substring(0, 8);
                    accuratePm = s.substring(8, 16);
                    accurateAt = s.substring(16, 24);
                }
            }
        });

        // Applied only when the name is non-empty. The id set here is what getEntity and the
        // income template send as the work type.
        mWorkTypeSubscription = FenrivoBus.getDefault().register(OwnerServiceConstants.WORK_TYPE, WorkTypeBean.class).subscribe(new Action1<WorkTypeBean>() {
            @Override
            public void call(WorkTypeBean workTypeBean) {
                if (!TextUtils.isEmpty(workTypeBean.getWorktypeStr())) {
                    tvWorkType.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_4A4A53));
                    tvWorkType.setText(workTypeBean.getWorktypeStr());
                    incomeWorkTypeId = workTypeBean.getWorktypeId();
                }
            }
        });

        // Fills name, mobile and place from the chosen supply template and records its id for
        // getEntity. Each of the three strings must be non-null, since their lengths set the
        // cursor. Setting the name also fires the name watcher.
        RefreshsupplyentitySubscription = FenrivoBus.getDefault().register(OwnerServiceConstants.REFRESH_SUPPLY_ENTITY, OwnerSupplyListDataBean.class).subscribe(new Action1<OwnerSupplyListDataBean>() {
            @Override
            public void call(OwnerSupplyListDataBean ownerSupplyListDataBean) {
                etNameJia.setText(ownerSupplyListDataBean.supplyName);
                etNameJia.setSelection(ownerSupplyListDataBean.supplyName.length());
                etMobileJia.setText(ownerSupplyListDataBean.supplyMobile);
                etMobileJia.setSelection(ownerSupplyListDataBean.supplyMobile.length());
                mEtSupplyDic.setText(ownerSupplyListDataBean.workPlace);
                mEtSupplyDic.setSelection(ownerSupplyListDataBean.workPlace.length());
                ordinarySupplyId = ownerSupplyListDataBean.id;
            }
        });

        // Fills the income fields from the chosen template. Setting revenue and hours fires their
        // watchers, so the income save button updates. If no income type has a matching value, for
        // example before the dictionary has loaded, tvWorkType and incomeWorkTypeId keep their
        // previous values.
        RefreshIncomeentitySubscription = FenrivoBus.getDefault().register(OwnerServiceConstants.REFRESH_INCOME_ENTITY, OwnerIncomeListDataBean.class).subscribe(new Action1<OwnerIncomeListDataBean>() {
            @Override
            public void call(OwnerIncomeListDataBean ownerIncomeListDataBean) {
                etRevenue.setText(ownerIncomeListDataBean.amount);
                etRevenue.setSelection(ownerIncomeListDataBean.amount.length());
                etHours.setText(ownerIncomeListDataBean.hours);
                etHours.setSelection(ownerIncomeListDataBean.hours.length());
                etGongShiJia.setText(ownerIncomeListDataBean.workPrice);
                etGongShiJia.setSelection(ownerIncomeListDataBean.workPrice.length());
                for (int i = 0; i < incomelist.size(); i++) {
                    if (ownerIncomeListDataBean.workType.equals(incomelist.get(i).getValue())) {
                        tvWorkType.setText(incomelist.get(i).getName());
                        incomeWorkTypeId = incomelist.get(i).getValue();
                    }
                }
                etWorkContent.setText(ownerIncomeListDataBean.workContent);
                etWorkContent.setSelection(ownerIncomeListDataBean.workContent.length());
                tvRemark.setText(ownerIncomeListDataBean.remarks);
                tvRemark.setSelection(ownerIncomeListDataBean.remarks.length());
                mETNotpayment.setText(ownerIncomeListDataBean.notPayment);
                mETNotpayment.setSelection(ownerIncomeListDataBean.notPayment.length());
                ordinaryIncomeId = ownerIncomeListDataBean.id;
            }
        });
    }

    /**
     * Builds a single-select tag row of equipment names. Preselection: with exactly one item it
     * picks index 0. With more, it picks the item whose value equals the entity's equipment id, or
     * index 0 when that id is empty. Example: three items with the id equal to the second value
     * selects index 1. A non-empty id that matches nothing selects none.
     */
    private void settingEquipmentData() {

        if (equipmentlist == null || equipmentlist.isEmpty()) {
            return;
        }

        llEquipment.setMaxSelectCount(1);
        llEquipment.setAdapter(new TagAdapter<EquipmentsBean>(equipmentlist) {
            @Override
            public View getView(FlowLayout parent, int position, EquipmentsBean equipment) {
                TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.include_owner_tv, llEquipment, false);
                view.setText(equipment.getName());
                return view;
            }
        });

        llEquipment.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Records the tapped equipment at once. getEntity later overwrites it from the
                // selected list whenever a selection exists.
                mAccountEntity.setEquipmentId(equipmentlist.get(position).getValue());
                return true;
            }
        });


        if (equipmentlist.size() == 1) {
            llEquipment.getAdapter().setSelectedList(0);
        } else if (equipmentlist.size() > 1) {
            //经由编辑界面进入页面
            if (!TextUtils.isEmpty(mAccountEntity.getEquipmentId())) {
                for (int i = 0; i < equipmentlist.size(); i++) {
                    EquipmentsBean equipment = equipmentlist.get(i);
                    if (equipment.getValue().equals(mAccountEntity.getEquipmentId())) {
                        llEquipment.getAdapter().setSelectedList(i);
                    }
                }
            } else {
                //正常流程进入页面默认第一个设备
                llEquipment.getAdapter().setSelectedList(0);
            }
        }


    }


    /**
     * Copies the entity into the views. Each null or empty getter becomes "" so that setText and
     * setSelection get a usable string.
     */
    private void onDataReadByEdit() {
        if (null == mAccountEntity) {
            return;
        }

        String revenue = TextUtils.isEmpty(mAccountEntity.getAmount()) ? "" : mAccountEntity.getAmount();//收入
        String hoursText = TextUtils.isEmpty(mAccountEntity.getHours()) ? "" : mAccountEntity.getHours();
        String contentText = TextUtils.isEmpty(mAccountEntity.getWorkContent()) ? "" : mAccountEntity.getWorkContent();
        String timeTextStr = TextUtils.isEmpty(mAccountEntity.getWorkTimeStr()) ? "" : mAccountEntity.getWorkTimeStr();
        String priceText = TextUtils.isEmpty(mAccountEntity.getWorkPrice()) ? "" : mAccountEntity.getWorkPrice();
        String nameText = TextUtils.isEmpty(mAccountEntity.getSupplyName()) ? "" : mAccountEntity.getSupplyName();
        String mobileText = TextUtils.isEmpty(mAccountEntity.getSupplyMobile()) ? "" : mAccountEntity.getSupplyMobile();
        String typeTextStr = TextUtils.isEmpty(mAccountEntity.getWorkTypeStr()) ? "" : mAccountEntity.getWorkTypeStr();
        String placeText = TextUtils.isEmpty(mAccountEntity.getWorkPlace()) ? "" : mAccountEntity.getWorkPlace();
        String remarksText = TextUtils.isEmpty(mAccountEntity.getRemarks()) ? "" : mAccountEntity.getRemarks();
        String ticketImagePath = TextUtils.isEmpty(mAccountEntity.getTicketImagePath()) ? "" : mAccountEntity.getTicketImagePath();
        String notPayment = TextUtils.isEmpty(mAccountEntity.getNotPayment()) ? "" : mAccountEntity.getNotPayment();

        // The stored display date is parsed in the 年月日 format to position the picker and rebuild
        // incomeTime. getDateFromStr falls back to the current time on a parse failure, so
        // incomeTime then becomes today.
        if (!TextUtils.isEmpty(timeTextStr)) {
            pvTime.setDate(getDateFromStr(timeTextStr));
            incomeTime = getTime2(getDateFromStr(timeTextStr).getTime());
        }
        mETNotpayment.setText(notPayment);
        mETNotpayment.setSelection(notPayment.length());

        etRevenue.setText(revenue);
        // Called directly because the watchers are attached only later in initDatas.
        saveEditInfo(revenue, true);
        etRevenue.setSelection(revenue.length());

        etHours.setText(hoursText);
        saveEditInfo(hoursText, false);
        etHours.setSelection(hoursText.length());

        etWorkContent.setText(contentText);
        etWorkContent.setSelection(contentText.length());

        tvDateTime.setText(timeTextStr);

        etGongShiJia.setText(priceText);
        etGongShiJia.setSelection(priceText.length());

        etNameJia.setText(nameText);
        saveEditSupply(nameText);
        etNameJia.setSelection(nameText.length());

        etMobileJia.setText(mobileText);
        etMobileJia.setSelection(mobileText.length());

        tvWorkType.setText(typeTextStr);
        // The id comes from the entity's workType, not from the displayed type text.
        incomeWorkTypeId = TextUtils.isEmpty(mAccountEntity.getWorkType()) ? "" : mAccountEntity.getWorkType();

        mEtSupplyDic.setText(placeText);
        mEtSupplyDic.setSelection(placeText.length());

        tvRemark.setText(remarksText);
        tvRemark.setSelection(remarksText.length());

        tvRemark.setSelection(remarksText.length());

        tvRemark.setSelection(remarksText.length());
        //初始化账目收入时间
        accurateAm = mAccountEntity.getAccurateAm();
        accurateAt = mAccountEntity.getAccurateAt();
        accuratePm = mAccountEntity.getAccuratePm();

        // A stored ticket URL is loaded into the thumbnail and the remove icon is shown; without
        // one the icon stays hidden.
        if (!TextUtils.isEmpty(ticketImagePath)) {
            ivRemoveTicketImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .load(ticketImagePath)
                    .into(ivImg);
        } else {
            ivRemoveTicketImage.setVisibility(View.GONE);

        }

    }

    //common供应添加item保存按钮功能
    private void saveEditSupply(String nameText) {

        // Mirrors saveEditInfo for the customer fields: a non-empty name enables the button, and
        // an empty one greys it out. The click sends name, phone and place as a new common supply
        // with an empty id and "false", then shows a success or failure dialog. On failure the
        // data object is the message.
        if (!TextUtils.isEmpty(nameText.trim())) {
            mTvOwnerSave.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_blue_shape_style));
            mTvOwnerSave.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_486cdc));
            mTvOwnerSave.setFocusable(true);
            mTvOwnerSave.setClickable(true);
            mTvOwnerSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shown before the request. The callback dismisses it only while the activity
                    // is alive.
                    dialog.show();
                    String address1 = mEtSupplyDic.getText().toString().trim();//作业地点
                    String name = etNameJia.getText().toString().trim();//姓名
                    String phone = etMobileJia.getText().toString().trim();
                    presenter.saveCommonSupply("", "false", name, phone, address1, new BbsGeneralCallback() {
                        @Override
                        public void onGeneralCallback(int requestCode, int resultCode, Object data) {

                            if (null != getActivity() && !getActivity().isFinishing()) {
                                dialog.dismiss();
                                if (requestCode == 0) {
                                    String body = getString(R.string.owner_button_supply_subtitle);
                                    OwnerButtonDialog ownerButtonDialog = new OwnerButtonDialog(getActivity(), getString(R.string.owner_button_supply_title), R.mipmap.icon_dialog_success, body).builder();
                                    ownerButtonDialog.setPositiveButton(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    }).show();

                                } else {
                                    String body = (String) data;
                                    OwnerButtonDialog ownerButtonDialog = new OwnerButtonDialog(getActivity(), getString(R.string.owner_button_supply_title), R.mipmap.icon_dialog_fail, body).builder();
                                    ownerButtonDialog.setPositiveButton(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    }).show();

                                }
                            }
                        }
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else {
            mTvOwnerSave.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.owner_grayline_2radius));
            mTvOwnerSave.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_9EA4AF));
            mTvOwnerSave.setFocusable(false);
            mTvOwnerSave.setClickable(false);
        }
    }

    /**
     * Checks run in this order: revenue or hours present, hours parse and limit, date present,
     * ticket upload finished, equipment chosen. getEntity runs before most of these, so
     * mAccountEntity already holds the form values even when a later check stops the save. After
     * the checks, the work content is handed to OwnerRecordRevenueActivity and the entity is sent.
     */
    private void submiToNetwork() {
        String revenue = etRevenue.getText().toString().trim();//收入
        String hoursText = etHours.getText().toString().trim();
        String contentText = etWorkContent.getText().toString().trim();
        String priceText = etGongShiJia.getText().toString().trim();
        String nameText = etNameJia.getText().toString().trim();
        String mobileText = etMobileJia.getText().toString().trim();
        String typeTextStr = tvWorkType.getText().toString();
        String placeText = mEtSupplyDic.getText().toString().trim();

        String notpaymentText = mETNotpayment.getText().toString().trim();
        String remarksText = tvRemark.getText().toString().trim();//备注


        if (TextUtils.isEmpty(revenue) && TextUtils.isEmpty(hoursText)) {

            Toast.makeText(getActivity(), "收入或小时数，须填写其中一项", Toast.LENGTH_SHORT).show();
            return;
        } else {
            getEntity(notpaymentText, revenue, hoursText, contentText, priceText, nameText, mobileText, typeTextStr, placeText, remarksText);

            if (!TextUtils.isEmpty(hoursText)) {
                try {
                    // Anything above 100000 is rejected: "100000" passes and "100000.5" fails.
                    // Text that Float cannot parse shows the format error instead.
                    if (Float.valueOf(hoursText) > 100000) {
                        T.show("小时数不能超过100000", getActivity());
                        return;
                    }
                } catch (NumberFormatException e) {
                    T.show("小时数填写错误", getActivity());
                    return;
                }
            }

            if (TextUtils.isEmpty(incomeTime)) {
                Toast.makeText(getActivity(), "收入日期不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!mImageList.isEmpty()) {
                // A picked image whose upload has not stored a URL on the entity blocks the save.
                // This covers an upload still running or one that failed.
                if (!TextUtils.isEmpty(mImageList.get(0)) && TextUtils.isEmpty(mAccountEntity.getTicketImagePath())) {
                    Toast.makeText(getActivity(), getString(R.string.ticket_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // At least one equipment tag must be selected; getEntity takes the first one.
            if (llEquipment.getSelectedList().size() < 1) {
                T.show(getString(R.string.please_choose_equipment), getActivity());
                return;
            }

            OwnerRecordRevenueActivity.saveWorktContent(contentText);
            dialog.show("正在提交数据，请稍后...");

            presenter.OwnerSaveRevenue(mAccountEntity,new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int requestCode, int resultCode, Object obj) {
                    if (null != getActivity() && !getActivity().isFinishing()) {

                        // This save reports success as requestCode 1, unlike the template saves,
                        // which use 0.
                        if (requestCode == 1) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    // An empty id means a new record. For an existing record,
                                    // FinishBusTag is posted with true before the toast.
                                    if(TextUtils.isEmpty(mAccountEntity.getId())){
                                        BbsToast.showToast(getActivity(), "恭喜，您已成功添加一笔新收入");
                                    }else{
                                        FenrivoBus.getDefault().post("FinishBusTag", true);
                                        BbsToast.showToast(getActivity(), "保存成功");
                                    }
                                    // Posted on both paths, always with "EDIT" as the payload.
                                    FenrivoBus.getDefault().post("SAVE_ACCOUNT_SUCCESS", "EDIT");
                                    // The activity is closed through a timer on the main thread,
                                    // after the toast and the bus posts.
                                    Observable.timer(50, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                                        @Override
                                        public void call(Long aLong) {
                                            getActivity().finish();
                                        }
                                    });

                                    // The draft is removed once a save succeeds. This runs right
                                    // away, while the finish waits for the timer.
                                    mSp.edit().remove("CacheRecordRevenue").apply();

                                }
                            });
                        } else {
                            dialog.dismiss();
                            String extralMessage = (String) obj;
                            BbsToast.showToast(getActivity(), extralMessage);
                        }
                    }
                }
            });


        }
    }

    /**
     * Copies the view values and the shared picker state into mAccountEntity; the first parameter
     * is the unpaid amount. Equipment id and name are set only when a tag is selected; otherwise
     * whatever the entity held before stays.
     */
    private void getEntity(String supplyBackpayment, String revenue, String hoursText, String contentText, String priceText, String nameText, String mobileText, String typeTextStr, String placeText, String remarksText) {
        mAccountEntity.setAmount(revenue);
        mAccountEntity.setHours(hoursText);
        mAccountEntity.setWorkContent(contentText);
        mAccountEntity.setWorkTime(incomeTime);
        mAccountEntity.setWorkPrice(priceText);
        mAccountEntity.setSupplyName(nameText);
        mAccountEntity.setSupplyMobile(mobileText);
        mAccountEntity.setWorkTypeStr(typeTextStr);
        mAccountEntity.setWorkType(incomeWorkTypeId);
        mAccountEntity.setWorkPlace(placeText);
        mAccountEntity.setRemarks(remarksText);
        mAccountEntity.setAccurateAm(accurateAm);
        mAccountEntity.setAccuratePm(accuratePm);
        mAccountEntity.setAccurateAt(accurateAt);
        mAccountEntity.setOrdinaryIncomeId(ordinaryIncomeId);
        mAccountEntity.setOrdinarySupplyId(ordinarySupplyId);
        mAccountEntity.setNotPayment(supplyBackpayment);

        List<Integer> selectList = new ArrayList<>(llEquipment.getSelectedList());
        if(selectList.size() > 0)mAccountEntity.setEquipmentId(equipmentlist.get(selectList.get(0)).getValue());
        if(selectList.size() > 0)mAccountEntity.setEquipmentName(equipmentlist.get(selectList.get(0)).getName());

    }

    /**
     * The entity is updated first. In edit mode the screen then simply closes. For a new record,
     * any selected tag or any non-empty field in the listed set opens BackDialog; otherwise the
     * screen closes.
     */
    public void back() {

        String revenue = etRevenue.getText().toString().trim();//收入
        String hoursText = etHours.getText().toString().trim();
        String contentText = etWorkContent.getText().toString().trim();
        String priceText = etGongShiJia.getText().toString().trim();
        String nameText = etNameJia.getText().toString().trim();
        String mobileText = etMobileJia.getText().toString().trim();
        String typeTextStr = tvWorkType.getText().toString();
        String placeText = mEtSupplyDic.getText().toString().trim();
        String notPaymentText = mETNotpayment.getText().toString().trim();
        String remarksText = tvRemark.getText().toString().trim();//备注
        getEntity(notPaymentText, revenue, hoursText, contentText, priceText, nameText, mobileText, typeTextStr, placeText, remarksText);

        if (isEdit) {
            getActivity().finish();
        } else {

            if (llEquipment.getSelectedList().size() > 0 || !TextUtils.isEmpty(etRevenue.getText())
                    || !TextUtils.isEmpty(etHours.getText()) || !TextUtils.isEmpty(etWorkContent.getText())
                    || !TextUtils.isEmpty(etGongShiJia.getText()) || !TextUtils.isEmpty(etNameJia.getText())
                    || !TextUtils.isEmpty(etMobileJia.getText()) || !TextUtils.isEmpty(tvWorkType.getText())
                    || !TextUtils.isEmpty(mEtSupplyDic.getText()) || !TextUtils.isEmpty(tvRemark.getText())) {

                BackDialog();

            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * The positive button stores the form as a draft and closes the screen. The negative button
     * deletes any draft and closes it.
     */
    private void BackDialog() {
        new ButtonIconDialog(getActivity(), getString(R.string.job_save_title), 0).builder()
                .setWeight(1, 1)
                .setPositiveButton(getString(R.string.job_save_bt), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveOwnerRecordRevenueBean();
                        getActivity().finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setNegativeButton(getString(R.string.job_unsave_bt), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSp.edit().remove("CacheRecordRevenue").apply();
                        getActivity().finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).show();
    }

    /**
     * Builds a fresh bean rather than reusing mAccountEntity. It stores the view texts, the work
     * type id, the first selected equipment id and the three time segments. The displayed 年月日 date
     * is stored as both workTime and workTimeStr; onDataReadByEdit later parses workTimeStr back.
     */
    private void saveOwnerRecordRevenueBean() {
        String revenue = etRevenue.getText().toString().trim();//收入
        String hours = etHours.getText().toString().trim();
        String content = etWorkContent.getText().toString().trim();
        String workTime = tvDateTime.getText().toString();
        String price = etGongShiJia.getText().toString().trim();
        String name = etNameJia.getText().toString().trim();
        String telephone = etMobileJia.getText().toString().trim();
        String projectType = tvWorkType.getText().toString();
        String W_address = mEtSupplyDic.getText().toString().trim();
        String remarks = tvRemark.getText().toString().trim();//备注
        OwnerAccountListDataBean data = new OwnerAccountListDataBean();
        List<Integer> selectList = new ArrayList<>(llEquipment.getSelectedList());
        if(!StringUtil.isEmpty(selectList)){
            data.setEquipmentId(equipmentlist.get(selectList.get(0)).getValue());
        }
        data.setAmount(revenue);
        data.setHours(hours);
        data.setWorkContent(content);
        data.setWorkTime(workTime);
        data.setWorkTimeStr(workTime);
        data.setWorkPrice(price);
        data.setSupplyName(name);
        data.setSupplyMobile(telephone);
        data.setWorkTypeStr(projectType);
        data.setWorkType(incomeWorkTypeId);
        data.setWorkPlace(W_address);
        data.setRemarks(remarks);
        data.setAccurateAm(accurateAm);
        data.setAccuratePm(accuratePm);
        data.setAccurateAt(accurateAt);
        Gson gson = new Gson();
        String recodrDataJson = gson.toJson(data);
        // apply() writes the draft asynchronously, so finishing right after does not wait on disk.
        mSp.edit().putString("CacheRecordRevenue", recodrDataJson).apply();
    }

    /**
     * Passing null gives a new record; a non-null entity opens the screen in edit mode.
     */
    public static Bundle buildBundle(OwnerAccountListDataBean mAccountEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("OwnerAccountListDataBean", mAccountEntity);
        return bundle;
    }


    /**
     * Deletes the picture selector's cache files before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        PictureFileUtils.deleteAllCacheDirFile(getContext());
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_owner_supply_common) {
            startActivity(OwnerSupplyActivity.buildIntent(getActivity()));
        } else if (id == R.id.tv_owner_income_common) {
            startActivity(OwnerIncomeListActivity.buildIntent(getActivity()));
        } else if (id == R.id.tv_owner_income_more) {
            // Toggles the extra fields and flips the label between "fill in more" and "take up".
            // The arrow rotates over 300 ms: to -180 when opening and back to 0 when closing.
            if (llFillInMoreLayout.getVisibility() == View.GONE) {
                mTvOwnerIncomeMore.setText(getResources().getString(R.string.take_up_more));
                mIvOwnerIncomeMore.animate().setDuration(300).rotation(-180).start();
                llFillInMoreLayout.setVisibility(View.VISIBLE);
            } else if (llFillInMoreLayout.getVisibility() == View.VISIBLE) {
                mTvOwnerIncomeMore.setText(getResources().getString(R.string.fill_in_more));
                mIvOwnerIncomeMore.animate().setDuration(300).rotation(0).start();
                llFillInMoreLayout.setVisibility(View.GONE);

            }
        } else if (id == R.id.ll_work_time) {
            // The keyboard is hidden first so that it does not cover the date picker.
            SoftInputUtil.hideSoftInputMode(getActivity());
            pvTime.show();
        } else if (id == R.id.iv_remove_ticket_image) {
            // Clears the list, the thumbnail and the entity's ticket URL together, so the image
            // check in submiToNetwork no longer blocks.
            mImageList.clear();
            ivImg.setImageResource(R.mipmap.icon_put_pic);
            AnimationUtils.showAndHiddenAnimation(ivRemoveTicketImage, AnimationUtils.AnimationState.STATE_HIDDEN, 100L);
            if(mAccountEntity!=null){
                mAccountEntity.setTicketImagePath("");
            }
        } else if (id == R.id.btn_save) {
            submiToNetwork();

        } else if (id == R.id.iv_hours_select) {
            // The current segments are passed so the chooser can show them. Its result comes back
            // through the OWNERCHOOSETIME bus subscription.
            startActivity(OwnerChooseTimeActivity.buildIntent(getActivity(), accurateAm, accuratePm, accurateAt));
        } else if (id == R.id.rl_type) {
            // Rebuilds the picker list from incomelist each time, leaving out the entry named
            // "不限". Each value is parsed with Integer.parseInt, so a non-numeric value throws. The
            // current type text and 2 are passed along with the list.
            if (!StringUtil.isEmpty(workstypelist)) {
                workstypelist.clear();
            }
            if(!StringUtil.isEmpty(incomelist)){
                for (int i = 0; i < incomelist.size(); i++) {

                    OwnerServiceDictionariesIncomeTypeBean.WORKSTYPEBean incomeTypeDataBean = new OwnerServiceDictionariesIncomeTypeBean.WORKSTYPEBean();

                    incomeTypeDataBean.setK(Integer.parseInt(incomelist.get(i).getValue()));
                    if(!"不限".equals(incomelist.get(i).getName())){
                        incomeTypeDataBean.setV(incomelist.get(i).getName());
                        incomeTypeDataBean.setSelect(incomelist.get(i).getIsSelect());
                        workstypelist.add(incomeTypeDataBean);
                    }

                }
            }
            startActivity(IncomeTypeActivity.buildIntent(getActivity(), (Serializable) workstypelist, tvWorkType.getText().toString(), 2));
        } else if (id == R.id.iv_img) {
            // Captured so that the permission callback can hand this fragment to PictureSelector,
            // which then delivers the result to onActivityResult.
            final OwnerRecordRevenueFragment ownerRecordRevenueFragment = OwnerRecordRevenueFragment.this;
            BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int requestCode, int resultCode, Object obj) {
                    // Request code CHOOSE_REQUEST must match the case in onActivityResult. One image only,
                    // with cropping enabled.
                    PictureSelector.create(ownerRecordRevenueFragment)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.fenrivo_picture_white_style)//主题样式设置
                            .maxSelectNum(1)// 最大图片选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(1)// 单选
                            .previewImage(true)// 是否可预览图片
                            .isCamera(true)// 是否显示拍照按钮
                            .enableCrop(true)// 是否裁剪
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                            .circleDimmedLayer(false)// 是否圆形裁剪
                            .openClickSound(false)// 是否开启点击声音
                            .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                            .minimumCompressSize(50)// 小于50k的图片不压缩
                            .scaleEnabled(true)// 裁剪是否可放大缩小图片
                            .isDragFrame(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            });

        }
        // Runs for every click that reaches this listener, whatever its id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The date picker shows only year, month and day, from January 1, 1990 (month 0) up to the
     * current moment. A selection updates both the displayed date and incomeTime.
     */
    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 0, 1);
        //设置结束时间
        Calendar endDate = Calendar.getInstance();
        Date date = new Date();
        endDate.setTime(date);
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDateTime.setText(getTime(date));
                incomeTime = getTime2(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                //年月日时分秒 的显示与否
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(getContext().getResources().getColor(R.color.new_app_line))
                .setContentTextSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Formats the date as yyyy-MM-dd, the form stored in incomeTime and sent to the server.
     */
    private String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * The display format; getDateFromStr parses this same pattern back.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");//日期格式化
        return format.format(date);
    }

    /**
     * Ignores cancelled results and null data. For a picked image, the compressed path is
     * preferred, then the cropped path, then the original. The path replaces the list contents, is
     * shown at once as a local preview, and is uploaded with the spinner visible.
     */
    @Override
    public void onActivityResult(int requestCode, int requestCodeEx, Intent data) {
        super.onActivityResult(requestCode, requestCodeEx, data);
        if (requestCodeEx != Activity.RESULT_OK || data == null) return;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                String path = "";
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    if (media.isCut()) {
                        path = media.getCutPath();
                    } else {
                        path = media.getPath();
                    }
                }
                if (!StringUtil.isEmpty(mImageList)) {
                    mImageList.clear();
                }
                mImageList.add(path);
                if (mImageList.isEmpty()) return;
                Glide.with(getActivity())
                        .load(mImageList.get(0))
                        .into(ivImg);
                pbTicket.setVisibility(View.VISIBLE);
                upload(mImageList.get(0));
                break;
            default:
                break;
        }
    }

    /**
     * Hides the spinner and stores the remote URL on the entity. That URL is what the image check
     * in submiToNetwork and later edits rely on.
     */
    @Override
    protected void uploadSuccess(String localPath, String ossKey, String imgUrl) {
        if (pbTicket.getVisibility() == View.VISIBLE) {
            pbTicket.setVisibility(View.GONE);
        }
        if (null != mAccountEntity) {
            ivRemoveTicketImage.setVisibility(View.VISIBLE);
            mAccountEntity.setTicketImagePath(imgUrl);
        }

    }

    /**
     * Shows the failure image and leaves the entity's ticket URL as it was. While mImageList still
     * holds the path, the save stays blocked until the image is removed or picked again.
     */
    @Override
    protected void uploadFail(String localPath) {
        if (pbTicket.getVisibility() == View.VISIBLE) {
            pbTicket.setVisibility(View.GONE);
        }
        ivImg.setImageResource(R.mipmap.bbs_upload_fail);

    }

    /**
     * Starts page tracking under the class name; onPause ends it with the same name.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        SensorsEvent.ownerServicePageEvent(getContext(), "记账工具-记收入页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    /**
     * Releases all four bus subscriptions so their callbacks no longer touch this fragment's
     * views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FenrivoBus.getDefault().unregister(
                mSubscription,
                mWorkTypeSubscription,
                RefreshsupplyentitySubscription,
                RefreshIncomeentitySubscription
        );

    }

    /**
     * Parses a 年月日 string. new GregorianCalendar() starts at the current time and a ParseException
     * is only logged, so unparsable input yields now.
     */
    private Calendar getDateFromStr(String dateStr) {

        SimpleDateFormat simpleDateIncomeFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar cal = new GregorianCalendar();
        try {

            cal.setTime(simpleDateIncomeFormat.parse(dateStr));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal;
    }

    /**
     * Builds an analytics JSON object from the entity's fields. Any exception is swallowed, so the
     * keys put before a failure are returned as they are.
     */
    private JSONObject getSenorObj(OwnerAccountListDataBean item) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("page_name", "记收入");
            obj.put("equipment", item.getEquipmentName());
            obj.put("charge", item.getAmount());
            obj.put("hour", item.getHours());
            obj.put("work", item.getWorkContent());
            obj.put("work_date", item.getWorkTime());
            obj.put("unit_price", item.getWorkPrice());
            obj.put("A_name", item.getSupplyName());
            obj.put("B_name", item.getSupplyMobile());
            obj.put("project_type", item.getWorkTypeStr());
            obj.put("address", item.getWorkPlace());
            obj.put("note", item.getRemarks());
            obj.put("paper", item.getTicketImagePath());
            obj.put("category", "");
            obj.put("brand", "");
            obj.put("model", "");
            obj.put("price","");
            obj.put("eqAlias",item.getEquipmentName());

        } catch (Exception e) {

        }
        return obj;

    }



}
