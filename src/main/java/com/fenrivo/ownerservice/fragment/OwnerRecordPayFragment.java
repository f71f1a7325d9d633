/*
 * Records one expense for an owner's equipment through a form, either as a new entry or as an edit
 * of a record passed in the arguments. A dictionary request fills the equipment and expense-type
 * tag lists, and the tag positions the user selects index back into those lists. The date comes
 * from a picker, and a ticket photo is chosen, previewed and uploaded through the base class
 * upload hooks. mOwnerAccountListDataBean is the shared record: initDatas fills it,
 * getAccountEntity and the upload and clear handlers write to it, confirm sends it through
 * AccountController, and back can store it as a JSON draft in default SharedPreferences for the
 * next new entry.
 */
package com.fenrivo.ownerservice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.utils.NoDoubleClickListener;
import fenrivo.sdk.utils.SoftInputUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.fragment.NewImageLoadFragment;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.controllers.AccountController;
import com.fenrivo.ownerservice.entity.OwnerDictBean;
import com.fenrivo.ownerservice.model.EquipmentsBean;
import com.fenrivo.ownerservice.model.OwnerAccountListDataBean;
import com.fenrivo.ownerservice.utils.MoneyTextWatcher;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 描述:车主 记支出
 */
public class OwnerRecordPayFragment extends NewImageLoadFragment {
    private LayoutInflater mInflater;
    /**
     * Single-select tag lists; a selected position indexes into equipmentlist and expenditurelist
     * respectively.
     */
    private TagFlowLayout mDeviceTagFlowLayout;
    private TagFlowLayout mTypeTagFlowLayout;
    /**
     * Shows the date as yyyy年MM月dd日, while expTime holds the same day as yyyy-MM-dd.
     */
    private TextView mTVDATE;
    private EditText mETPRICE;
    private EditText mETHOURS;
    private EditText mETREMARK;
    private ImageView mIvPutPic, mIvTrash;
    private Button mBTCONFIRM;
    /**
     * mLLHOURS' visibility decides whether hours are read, validated and sent, so it is state as
     * well as layout.
     */
    private LinearLayout mLLDATE, mLLHOURS;
    private RelativeLayout mRLJOBPUTPIC;
    private View view;
    /**
     * Built in initViews, so it already exists when initDatas calls setDate on it.
     */
    private TimePickerView pvTime;
    /**
     * Date in yyyy-MM-dd form that is sent with the record; every place that changes mTVDATE also
     * sets this.
     */
    private String expTime;
    /**
     * Visible from picking an image until uploadSuccess or uploadFail, and confirm refuses to
     * submit while it is visible.
     */
    private ProgressBar mPBOWNER;
    /**
     * Local path of the picked image, holding at most one entry, which uploadImage reads.
     */
    private ArrayList<String> mPhotoList = new ArrayList<>();
    /**
     * Remote ticket url list, cleared and refilled with at most one url.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    /**
     * Last uploaded ticket url.
     */
    private String put_imagepath = "";
    /**
     * Default preferences where a new-record draft is kept as JSON under the key CacheRecordPay.
     */
    private SharedPreferences mSp = null;
    /**
     * True when a record came in the arguments; only new records (false) ask to keep a draft on
     * back.
     */
    private boolean isEdit = false;
    private FenrivoProgressDialog dialog;
    /**
     * Record being built and later submitted; initDatas either takes it from the arguments or
     * creates it, possibly from the draft.
     */
    private OwnerAccountListDataBean mOwnerAccountListDataBean;
    private List<EquipmentsBean> list1;
    /**
     * Both lists are filled by the dictionary callback in loadData and start empty, so no tag can
     * be selected before it returns.
     */
    private List<EquipmentsBean> equipmentlist;
    private List<EquipmentsBean> expenditurelist;

    private AccountController presenter = new AccountController();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews must run before initDatas, because initDatas reads the bound views and pvTime.
        view = inflater.inflate(R.layout.fragment_owner_record_pay, null);
        initViews();
        initDatas();
        return view;
    }
    
    /**
     * Binds the views and then builds the date picker whose callback writes mTVDATE and expTime.
     */
    private void initViews() {
        mDeviceTagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tfl_owner_device);
        mTypeTagFlowLayout = (TagFlowLayout) view.findViewById(R.id.tfl_owner_type);
        mTVDATE = (TextView) view.findViewById(R.id.tv_date);
        mLLHOURS = (LinearLayout) view.findViewById(R.id.ll_hours);
        mETPRICE = (EditText) view.findViewById(R.id.et_price);
        mETHOURS = (EditText) view.findViewById(R.id.et_hours);
        mETREMARK = (EditText) view.findViewById(R.id.et_remark);
        mIvPutPic = (ImageView) view.findViewById(R.id.iv_put_pic);
        mLLDATE = (LinearLayout) view.findViewById(R.id.ll_date);
        mRLJOBPUTPIC = (RelativeLayout) view.findViewById(R.id.rl_putpic);
        mPBOWNER = (ProgressBar) view.findViewById(R.id.pb_owner);
        mBTCONFIRM = (Button) view.findViewById(R.id.bt_confirm);
        mIvTrash = (ImageView) view.findViewById(R.id.iv_trash);
        initTimePicker();
    }
    
    private void initDatas() {

        // Prepares the three inputs, starts the dictionary load, then fills the form from the
        // arguments, the draft or today's date.
        Utils.showCursor(getActivity(), mETPRICE);
        Utils.showCursor(getActivity(), mETHOURS);
        Utils.showCursor(getActivity(), mETREMARK);
        Utils.setEditext(mETPRICE);
        Utils.setEditext(mETHOURS);
        Utils.setEditext(mETREMARK);
        expenditurelist = new ArrayList<>();
        equipmentlist = new ArrayList<>();
        // The dictionary callback preselects tags from mOwnerAccountListDataBean, which is
        // assigned a few lines below this call.
        loadData();
        mInflater = LayoutInflater.from(getActivity());
        // Key must match buildBundle; getArguments() has to be non-null here.
        mOwnerAccountListDataBean = (OwnerAccountListDataBean) getArguments().getSerializable("ownerrecordpayentity");
        mLLDATE.setOnClickListener(new MyDateOnClickListener());
        mRLJOBPUTPIC.setOnClickListener(new MyPutPicOnClickListener());
        mBTCONFIRM.setOnClickListener(new MyConfirmOnclickListener());
        mIvTrash.setOnClickListener(new MyClearPicOnClickLisitener());
        //日历默认当前时间
        String nowDate = new DateTime(new Date()).toString("yyyy年MM月dd日");
        mSp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (mOwnerAccountListDataBean == null) {  //点击支出
            isEdit = false;
            // An empty string means no draft is stored, which leads to the today branch below.
            String mcacheRecordPay = mSp.getString("CacheRecordPay", "");
            mOwnerAccountListDataBean = new OwnerAccountListDataBean();
            if (!StringUtil.isNull(mcacheRecordPay)){
                // The draft stores the displayed date text in expenditureTimeStr (see
                // saveOwnerRecordPayBean), so getDateFromStr can parse it back with the display
                // pattern.
                mOwnerAccountListDataBean = new Gson().fromJson(mSp.getString("CacheRecordPay", ""), OwnerAccountListDataBean.class);
                mTVDATE.setText(StringUtil.isNull(mOwnerAccountListDataBean.getExpenditureTimeStr()) ?nowDate : mOwnerAccountListDataBean.getExpenditureTimeStr());
                Glide.with(getActivity()).load(mOwnerAccountListDataBean.getTicketImagePath()).apply(new RequestOptions().placeholder(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_put_pic)).error(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_put_pic)).centerCrop()).into(mIvPutPic);
                mETPRICE.setText(mOwnerAccountListDataBean.getAmount());
                mETHOURS.setText(mOwnerAccountListDataBean.getHours());
                mETREMARK.setText(mOwnerAccountListDataBean.getRemarks());
                // If the stored date text is empty, parsing fails and getDateFromStr returns the
                // current time, so the picker and expTime both fall back to today, matching the
                // nowDate shown.
                pvTime.setDate(getDateFromStr(mOwnerAccountListDataBean.getExpenditureTimeStr()));
                expTime = getTime2(getDateFromStr(mOwnerAccountListDataBean.getExpenditureTimeStr()).getTime());
            }else {
                mTVDATE.setText(nowDate);
                expTime = getTime2(new Date());
            }
        } else {  // 点击设备记录上的支出
            // Edit mode fills every field from the passed record; tags are preselected later by
            // the dictionary callback.
            isEdit = true;
            Glide.with(getActivity()).load(mOwnerAccountListDataBean.getTicketImagePath()).apply(new RequestOptions().placeholder(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_put_pic)).error(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_put_pic)).centerCrop()).into(mIvPutPic);
            mETPRICE.setText(mOwnerAccountListDataBean.getAmount());
            mETHOURS.setText(mOwnerAccountListDataBean.getHours());
            mETREMARK.setText(mOwnerAccountListDataBean.getRemarks());
            mTVDATE.setText(StringUtil.isNull(mOwnerAccountListDataBean.getExpenditureTimeStr()) ?nowDate : mOwnerAccountListDataBean.getExpenditureTimeStr());
            // Parses the text just shown rather than the record field, so a missing date string
            // falls back to nowDate for the picker and expTime too.
            pvTime.setDate(getDateFromStr(mTVDATE.getText().toString()));
            expTime = getTime2(getDateFromStr(mTVDATE.getText().toString()).getTime());
            // The trash icon is visible only when the record already has a ticket image.
            if (!TextUtils.isEmpty(mOwnerAccountListDataBean.getTicketImagePath())) {
                mIvTrash.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(mOwnerAccountListDataBean.getTicketImagePath()).into(mIvPutPic);
            } else {
                mIvTrash.setVisibility(View.GONE);
            }
        }
        // Moves each cursor behind the restored text.
        setSelection(mETHOURS);
        setSelection(mETPRICE);
        setSelection(mETREMARK);
        mETPRICE.addTextChangedListener(new MoneyTextWatcher(mETPRICE));
        mETHOURS.addTextChangedListener(new MoneyTextWatcher(mETHOURS).setDigits(1));
    }

    private void setSelection(EditText edittext){
        // Puts the cursor at the end of the current text; for empty text that is position 0.
        Editable etext = edittext.getText();
        Selection.setSelection(etext, etext.length());
    }

    /**
     * 获取列表输入的值
     */
    private void getAccountEntity(){
        // Copies the form into the shared record; confirm and back call it before reading the
        // record.
        mOwnerAccountListDataBean.setAmount(!StringUtil.isNull(mETPRICE.getText().toString()) ? mETPRICE.getText().toString() : "");
        mOwnerAccountListDataBean.setExpenditureTime(expTime);
        // Hours are kept only while the hours row is shown, otherwise blanked.
        mOwnerAccountListDataBean.setHours(mLLHOURS.getVisibility() == View.VISIBLE ? mETHOURS.getText().toString().trim() : "");
        mOwnerAccountListDataBean.setRemarks(mETREMARK.getText().toString().trim());

        // The selected set is copied to a list so its first index can be read; with max select
        // count 1 it holds at most one. With nothing selected the record keeps its earlier
        // equipment values.
        List<Integer> selectedlist = new ArrayList<>(mDeviceTagFlowLayout.getSelectedList());
        if (selectedlist.size() > 0) {
            mOwnerAccountListDataBean.setEquipmentId(equipmentlist.get(selectedlist.get(0)).getValue());
            mOwnerAccountListDataBean.setEquipmentName(equipmentlist.get(selectedlist.get(0)).getName());
        }
        // Same pattern for the expense type, storing both its value and its display name.
        List<Integer> selectTypeList = new ArrayList<>(mTypeTagFlowLayout.getSelectedList());
        if (selectTypeList.size() > 0) {
            mOwnerAccountListDataBean.setExpenditureType(expenditurelist.get(selectTypeList.get(0)).getValue());
            mOwnerAccountListDataBean.setExpenditureTypeStr(expenditurelist.get(selectTypeList.get(0)).getName());
        }
    }


    private void initTimePicker() {
        // Picker opens on today, and later setDate calls from initDatas override it.
        Calendar selectedDate = Calendar.getInstance();

        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January.
        startDate.set(1990, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The range ends at the moment of building, so later days cannot be picked.
        endDate.setTime(new Date());
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {//选中事件回调
            @Override
            public void onTimeSelect(Date date, View v) {
                // Selecting a date updates the display text and the submitted value together.
                mTVDATE.setText(getTime(date));
                expTime = getTime2(date);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false)//是否居中
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * @param date
     * @return 时间String
     */
    private String getTime2(Date date) {//可根据需要自行截取数据显示
        // Submitted form, for example a chosen day becomes year-month-day joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * @param date
     * @return 时间String
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Display form; must match the pattern in getDateFromStr, which parses this text back.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }

    //单个日期格式转换
    private Calendar getDateFromStr(String dateString) {
        // Parses the display form; on ParseException cl1 keeps its construction time, so an empty
        // or malformed string yields the current moment.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar cl1 = new GregorianCalendar();
        Date date1 = null;
        try {
            date1 = format.parse(dateString);
            cl1.setTime(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cl1;
    }


    private void loadData() {
        // Resets photoList and re-adds the record's ticket url when one is present.
        if (!StringUtil.isEmpty(photoList)) {
            photoList.clear();
        }
        if (mOwnerAccountListDataBean != null && !StringUtil.isNull(mOwnerAccountListDataBean.getTicketImagePath())) {
            photoList.add(mOwnerAccountListDataBean.getTicketImagePath());
        }
        // Code 0 means success, and obj is then an OwnerDictBean holding both lists; other codes
        // leave the lists and tags untouched.
        presenter.requestOwnerDic(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int code, int arg, Object obj) {
                if (code == 0) {
                    // Clearing before addAll keeps a repeated load from duplicating entries.
                    if (!StringUtil.isEmpty(equipmentlist)) {
                        equipmentlist.clear();
                    }
                    OwnerDictBean bean = (OwnerDictBean) obj;
                    equipmentlist.addAll(bean.getEquipments());
                    onLoadEquipment();
                    if (!StringUtil.isEmpty(expenditurelist)) {
                        expenditurelist.clear();
                    }
                    expenditurelist.addAll(bean.getExpenditureTypes());
                    onLoadExpenditure();
                }
            }
        });
    }

    private void onLoadExpenditure() {
        // Removing through the iterator avoids a ConcurrentModificationException; the entry named
        // 不限 is not offered as a type.
        for (Iterator<EquipmentsBean> i = expenditurelist.iterator(); i.hasNext();){
            EquipmentsBean eqbean = i.next();
            if ("不限".equals(eqbean.getName())) {
                i.remove();
            }
        }
        mTypeTagFlowLayout.setAdapter(new TagAdapter<EquipmentsBean>(expenditurelist) {

            @Override
            public View getView(FlowLayout parent, int position, EquipmentsBean equipmentsBean) {
                TextView tv = (TextView) mInflater.inflate(R.layout.include_owner_tv, mTypeTagFlowLayout, false);
                tv.setText(equipmentsBean.getName());
                return tv;
            }
        });
        // Only one type can be selected, which getAccountEntity relies on when reading index 0.
        mTypeTagFlowLayout.setMaxSelectCount(1);
        String mExpendTypeID = mOwnerAccountListDataBean.getExpenditureType();
        for (int i = 0; i < expenditurelist.size(); i++) {
            // Preselects the tag whose value equals the record's type; each getValue() must be
            // non-null for equals to run.
            if (expenditurelist.get(i).getValue().equals(mExpendTypeID)) {
                mTypeTagFlowLayout.getAdapter().setSelectedList(i);
            }
        }
        // The initial hours row follows the record's type: for values 4 or 5 the saved hours are
        // shown, otherwise they are cleared and hidden.
        if ("4".equals(mExpendTypeID) || "5".equals(mExpendTypeID)) {
            mETHOURS.setText(mOwnerAccountListDataBean.getHours());
            mLLHOURS.setVisibility(View.VISIBLE);
        } else {
            mETHOURS.setText("");
            mLLHOURS.setVisibility(View.GONE);
        }
        mTypeTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // After the tap updates the selection, an empty set means the tag was deselected,
                // so the row hides.
                if (mTypeTagFlowLayout.getSelectedList().size() == 0) {
                    mLLHOURS.setVisibility(View.GONE);
                } else {
                    if ("4".equals(expenditurelist.get(position).getValue()) || "5".equals(expenditurelist.get(position).getValue())) {
                        mLLHOURS.setVisibility(View.VISIBLE);
                    } else {
                        mLLHOURS.setVisibility(View.GONE);
                    }
                }
                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

    private void onLoadEquipment() {
        // Equipment tags use the same single-line text view layout as the type tags.
        mDeviceTagFlowLayout.setAdapter(new TagAdapter<EquipmentsBean>(equipmentlist) {
                @Override
                public View getView(FlowLayout parent, int position, EquipmentsBean equipmentsBean) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.include_owner_tv, mDeviceTagFlowLayout, false);
                    tv.setText(equipmentsBean.getName());
                    return tv;
                }
            });
        mDeviceTagFlowLayout.setMaxSelectCount(1);
        // One equipment is always auto-selected; with several, the one matching the record's id is
        // chosen, else the first; with none nothing is selected and confirm will ask for
        // equipment.
        if (equipmentlist.size() == 1) {
            mDeviceTagFlowLayout.getAdapter().setSelectedList(0);
        } else if (equipmentlist.size() > 1) {
            if (!StringUtil.isNull(mOwnerAccountListDataBean.getEquipmentId())) {
                for (int i = 0; i < equipmentlist.size(); i++) {
                    if (equipmentlist.get(i).getValue().equals(mOwnerAccountListDataBean.getEquipmentId())){
                        mDeviceTagFlowLayout.getAdapter().setSelectedList(i);
                    }
                }
            } else {
                mDeviceTagFlowLayout.getAdapter().setSelectedList(0);
            }
        }
    }

    /**
     * Packs the record to edit under the key initDatas reads; passing null opens a new-record
     * form.
     */
    public static Bundle buildBundle(OwnerAccountListDataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ownerrecordpayentity", bean);
        return bundle;
    }

    private class MyPutPicOnClickListener extends NoDoubleClickListener {
        @Override
        public void onNoDoubleClick(View v) {
            super.onNoDoubleClick(v);
            // The gallery is opened from the storage permission callback, and its code is not
            // checked here.
            BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int code, int arg, Object object) {
                    // Single image with camera and free cropping; the result comes back in
                    // onActivityResult under CHOOSE_REQUEST.
                    PictureSelector.create(OwnerRecordPayFragment.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.fenrivo_picture_white_style)
                            .maxSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .isCamera(true)
                            .enableCrop(true)
                            .isZoomAnim(true)
                            .freeStyleCropEnabled(true)
                            .circleDimmedLayer(false)
                            .openClickSound(false)
                            .previewEggs(true)
                            .minimumCompressSize(50)
                            .scaleEnabled(true)
                            .isDragFrame(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            });

        }
    }

    /**
     * 保存
     */
    private class MyConfirmOnclickListener extends NoDoubleClickListener {

        @Override
        public void onNoDoubleClick(View view) {
            // Refreshes the record from the form first, so the checks below see current input.
            getAccountEntity();
            // Checks run in order: equipment, amount, type, pending upload, hours; the first
            // failing one shows a message and stops.
            if (mDeviceTagFlowLayout.getSelectedList().size() < 1) {
                T.show(getString(R.string.please_choose_equipment), getActivity());
                return;
            }
            if (StringUtil.isNull(mOwnerAccountListDataBean.getAmount())) {
                T.show(getString(R.string.please_choose_price), getActivity());
                return;
            }
            if (mTypeTagFlowLayout.getSelectedList().size() < 1) {
                T.show(getString(R.string.please_choose_type), getActivity());
                return;
            }
            // A visible progress bar means the ticket upload has not finished, so submitting is
            // blocked.
            if (mPBOWNER.getVisibility() == View.VISIBLE) {
                Toast.makeText(getActivity(), getString(R.string.ticket_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            // Hours are checked only when shown and non-empty: 100000 passes, 100000.5 is
            // rejected, and text Float cannot parse shows the format error.
            if (mLLHOURS.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mETHOURS.getText())){
                String hoursS = mETHOURS.getText().toString();
                try {
                    float myhoursS = Float.valueOf(hoursS);
                    if (myhoursS > 100000) {
                        T.show("小时数不能超过100000", getActivity());
                        return;
                    }
                }catch (NumberFormatException exception){
                    T.show("小时数填写错误", getActivity());
                    return;
                }
            }
            dialog = new FenrivoProgressDialog(getContext());
            dialog.show("正在提交数据，请稍后...");
            // Null or empty optional fields are sent as empty strings.
            if (StringUtil.isNull(mOwnerAccountListDataBean.id)){
                mOwnerAccountListDataBean.id = "";
            }
            if (StringUtil.isNull(mOwnerAccountListDataBean.ticketImagePath)){
                mOwnerAccountListDataBean.ticketImagePath = "";
            }
            if (StringUtil.isNull(mOwnerAccountListDataBean.remarks)){
                mOwnerAccountListDataBean.remarks = "";
            }
            if (StringUtil.isNull(mOwnerAccountListDataBean.hours)){
                mOwnerAccountListDataBean.hours = "";
            }
            // Arguments are positional, so their order must match OwnerSaveExpendPicture's
            // parameters.
            presenter.OwnerSaveExpendPicture(mOwnerAccountListDataBean.id, "false", mOwnerAccountListDataBean.equipmentId,
                    mOwnerAccountListDataBean.amount, mOwnerAccountListDataBean.expenditureType, mOwnerAccountListDataBean.expenditureTime,
                    mOwnerAccountListDataBean.hours, mOwnerAccountListDataBean.ticketImagePath, mOwnerAccountListDataBean.remarks,
                    new BbsGeneralCallback() {

                @Override
                public void onGeneralCallback(int code, int arg, Object object) {
                    // Skips all handling once the activity is gone or finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (code == 0) {
                            dialog.dismiss();
                            // An empty id means a new record; otherwise FinishBusTag is posted
                            // before the save toast.
                            if (StringUtil.isNull(mOwnerAccountListDataBean.getId())) {
                                Toast.makeText(getActivity(), "恭喜，您已成功添加一笔新支出", Toast.LENGTH_SHORT).show();
                            } else {
                                FenrivoBus.getDefault().post("FinishBusTag", true);
                                Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                            }
                            FenrivoBus.getDefault().post("SAVE_ACCOUNT_SUCCESS", "EDIT");

                            // The activity is finished from a main-thread timer, after both bus
                            // events have been posted.
                            Observable.timer(50, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Long>() {
                                        @Override
                                        public void call(Long aLong) {
                                            getActivity().finish();
                                        }
                                    });

                            // After a successful save the draft is removed, so the next new record
                            // starts blank.
                            mSp.edit().remove("CacheRecordPay").apply();
                        } else {
                            // On failure the object is shown as a message and the activity is
                            // still finished.
                            T.show((String) object, getActivity());
                            getActivity().finish();
                            dialog.dismiss();
                        }
                    }
                }
            });

        }
    }


    private class MyDateOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Hides the keyboard so it does not cover the picker.
            SoftInputUtil.hideSoftInputMode(getActivity());
            pvTime.show();//弹出时间选择器
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    private class MyClearPicOnClickLisitener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Resets the preview and trash icon and blanks the record's ticket path, so submit and
            // draft no longer carry it.
            mIvTrash.setVisibility(View.GONE);
            mPhotoList.clear();
            mIvPutPic.setImageResource(R.mipmap.icon_put_pic);
            if(mOwnerAccountListDataBean != null){
                mOwnerAccountListDataBean.setTicketImagePath("");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }


    @Override
    protected void uploadSuccess(String index, String key, String url) {
        // Upload finished, which unblocks confirm; a non-empty url becomes the record's ticket
        // path and the trash icon shows, while an empty url leaves the previous path in place.
        mPBOWNER.setVisibility(View.GONE);
        if (!StringUtil.isEmpty(photoList)) {
            photoList.clear();
        }
        if (!StringUtil.isNull(url)) {
            mIvTrash.setVisibility(View.VISIBLE);
            put_imagepath = url;
            mOwnerAccountListDataBean.setTicketImagePath(url);
            photoList.add(url);
        }
        T.show(getString(R.string.put_pic_success), getActivity());

    }

    @Override
    protected void uploadFail(String msg){
        // Restores the preview to the record's stored ticket, or the placeholder when it has none,
        // replacing the local image shown during upload.
        mPBOWNER.setVisibility(View.GONE);
        Glide.with(getActivity()).load(mOwnerAccountListDataBean.getTicketImagePath()).apply(new RequestOptions().placeholder(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_put_pic)).error(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_put_pic)).centerCrop()).into(mIvPutPic);
        T.show(getString(R.string.put_pic_fail), getActivity());
    }

    @Override
    protected String uploadType() {
        // Returned to the base class's upload code.
        return "owner";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data are handled, and only the picture request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Single selection mode, so the first entry is the picked image; a compressed
                    // path wins over a cropped one, which wins over the raw path.
                    LocalMedia localMedia = selectList.get(0);
                    String path;
                    if (localMedia.isCompressed()) {
                        path = localMedia.getCompressPath();//压缩后的路径
                    } else if (localMedia.isCut()) {
                        path = localMedia.getCutPath();//裁剪过的路径
                    } else {
                        path = localMedia.getPath();
                    }
                    if (!StringUtil.isEmpty(mPhotoList)) {
                        mPhotoList.clear();
                    }
                    mPhotoList.add(path);
                    // The preview shows the local file at once and the progress bar blocks confirm
                    // until an upload callback arrives.
                    mPBOWNER.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(mPhotoList.get(0)).apply(new RequestOptions().
                            placeholder(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_put_pic)).
                            error(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_put_pic))).into(mIvPutPic);
                    uploadImage();
                    break;
            }
        }
    }

    private void uploadImage() {
        // Wraps the one picked path in a list for the base class upload.
        List<String> localMedias_list = new ArrayList<>();
        localMedias_list.add(mPhotoList.get(0));
        mPBOWNER.setVisibility(View.VISIBLE);
        if(!localMedias_list.isEmpty()) {
            upload(localMedias_list);
        }
    }

    public void back() {
        // Reads the form first so the draft check and any saved draft see current input.
        getAccountEntity();
        if (!isEdit) {
            // For new records, any selected tag, amount, shown hours, remark or ticket path
            // triggers the keep-draft dialog; with none, or in edit mode, the activity just
            // closes.
            if (mDeviceTagFlowLayout.getSelectedList().size() > 0 ||
                    !StringUtil.isNull(mETPRICE.getText().toString().trim()) || mTypeTagFlowLayout.getSelectedList().size() > 0 ||
                    (mETHOURS.getVisibility() == View.VISIBLE && !StringUtil.isNull(mETHOURS.getText().toString().trim())) ||
                    !StringUtil.isNull(mETREMARK.getText().toString().trim()) || !StringUtil.isNull(mOwnerAccountListDataBean.getTicketImagePath())) {
                BackDialog();
            } else {
                getActivity().finish();
            }
        } else {
            //此处需要判断是否改动并且上传字段未改动到正确数据,如果上传了error接口，是否需要将数据保存到缓存中，如果是否，需要提供给activity接口
            getActivity().finish();
        }
    }

    private void BackDialog() {
        // Positive button stores the draft then closes; negative deletes any stored draft then
        // closes.
        new ButtonIconDialog(getActivity(), getString(R.string.job_save_title), 0)
                .builder()
                .setWeight(1, 1)
                .setPositiveButton(getString(R.string.job_save_bt), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        saveOwnerRecordPayBean();
                        getActivity().finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                })
                .setNegativeButton(getString(R.string.job_unsave_bt), true, new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        mSp.edit().remove("CacheRecordPay").apply();
                        getActivity().finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                })
                .show();
    }
    //保存到缓存中
    private void saveOwnerRecordPayBean() {
        // Builds a fresh record holding only the draft fields; the date is kept as display text,
        // which initDatas parses back.
        OwnerAccountListDataBean bean = new OwnerAccountListDataBean();
        List<Integer> selectlist = new ArrayList<>(mDeviceTagFlowLayout.getSelectedList());
        if (!StringUtil.isEmpty(selectlist)){
            bean.setEquipmentId(equipmentlist.get(selectlist.get(0)).getValue());
        }
        bean.setAmount(mETPRICE.getText().toString().trim());
        List<Integer> list2 = new ArrayList<>(mTypeTagFlowLayout.getSelectedList());
        if (!StringUtil.isEmpty(list2)){
            bean.setExpenditureType(expenditurelist.get(list2.get(0)).getValue());
        }
        bean.setExpenditureTimeStr(mTVDATE.getText().toString().trim());
        // Hours are stored even when the row is hidden; on restore onLoadExpenditure clears them
        // unless the type is 4 or 5.
        bean.setHours(mETHOURS.getText().toString().trim());
        bean.setRemarks(mETREMARK.getText().toString().trim());
        // Takes the ticket path from the shared record, which holds the last upload result or a
        // blank after clearing.
        bean.setTicketImagePath(mOwnerAccountListDataBean.getTicketImagePath());
        Gson gson = new Gson();
        mSp.edit().putString("CacheRecordPay", gson.toJson(bean)).apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page view each time the fragment resumes.
        SensorsEvent.ownerServicePageEvent(getContext(),"记账工具-记支出页");
    }

    private JSONObject getSenorObj(OwnerAccountListDataBean bean){
        // Builds an analytics object from the record; any exception is swallowed and the fields
        // put so far are returned.
        JSONObject object = new JSONObject();
        try{
            object.put("page_name", "记支出");
            object.put("equipment", bean. getEquipmentName());
            object.put("spending", bean.getAmount());
            object.put("hour", bean.getHours());
            object.put("work", bean.getWorkContent());
            object.put("work_date", bean.getExpenditureTime());
            object.put("spending_type", bean.getExpenditureTypeStr());
            object.put("note", bean.getRemarks());
        }catch (Exception e){

        }
        return object;
    }

    @Override
    public void onDestroy() {
        // Deletes the picture selector's cache files, such as compressed and cropped copies, when
        // the fragment is destroyed.
        super.onDestroy();
        //清除缓存
        PictureFileUtils.deleteAllCacheDirFile(getContext());
    }
}
