/*
 * Collects an equipment listing (seller contact, device type, price, age, location, yes/no
 * options, multi-select records, description and a photo grid) and publishes it through
 * LeagueUserApiEquipmentPublish. Rows for device info, year, address and the multi-select lists
 * open pickers through LeagueEquipmentAddOrEditActivity, and their results come back as FenrivoBus
 * events registered in initBus. Bottom menus store the chosen item's resource id as the row's view
 * tag. Photos go to ImageUploadUtil keyed by title plus path, so upload callbacks can find their
 * grid entry again. Most edits set isChange, which confirmBackDailog reads before leaving, and
 * submit validates in a fixed order before calling requestApi.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.utils.PhoneInfo;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.ownerservice.entity.SelectDeviceInfoEntity;
import com.fenrivo.zalnevo.entity.eventbus.KeyValueParcelable;
import com.fenrivo.zalnevo.league.activity.LeagueEquipmentAddOrEditActivity;
import com.fenrivo.zalnevo.league.adapter.LeagueAddImgAdapter;
import com.fenrivo.zalnevo.league.api.LeagueUserApiEquipmentPublish;
import com.fenrivo.zalnevo.league.constants.LeagueAddImgTemplate;
import com.fenrivo.zalnevo.league.constants.LeagueAddMenuDataTempate;
import com.fenrivo.zalnevo.league.entity.LeagueAddImgEntity;
import com.fenrivo.zalnevo.league.entity.LeagueOrDealerAccountInfoEntity;
import com.fenrivo.zalnevo.publish.activity.DetailInfoInputActivity;
import com.fenrivo.zalnevo.publish.activity.ImageSelectorActivity;
import com.fenrivo.zalnevo.publish.entity.SelectedAddressEntity;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.entity.ImageToUploadEntity;
import com.fenrivo.zalnevo.searchlist.entity.LeagueImageToUploadEntity;
import com.fenrivo.zalnevo.searchlist.utils.BottomDialogUtils;
import com.fenrivo.imageupload.ImageUploadUtil;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import fenrivo.sdk.utils.NoDoubleClickListener;
import com.fenrivo.zalnevo.searchlist.utils.StringUtil;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.fenrivo.zalnevo.widget.DialogMenuItem;
import com.fenrivo.zalnevo.widget.MyTipDialog;
import fenrivo.sdk.uiview.gridview.NoScrollGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 添加,修改，编辑设备
 */
public class LeagueEquipmentAddFragment extends Fragment {

    /**
     * 发布成功后通知刷新的事件标识
     */
    public static final String REQUEST_CODE_IS_REFRESH_LEAGUE_PARTNER = "isRefreshLeaguePartner";
    /**
     * Request code for DetailInfoInputActivity; a result with this code is read as the new
     * description text in onActivityResult.
     */
    private static final int REQUEST_CODE_DESC_INPUT = 1;
    /**
     * Key-value store key under which requestApi saves the contact name after a successful publish
     * for user type 2; setSpUserInfo reads it back to prefill the form next time, and the mobile
     * key below works the same way.
     */
    private static final String SP_KEY_USER_NAME = "LeagueUserName";
    private static final String SP_KEY_USER_MOBILE = "LeagueUserMobile";
    /**
     * Base for single-image request codes: the grid position is added to it, so position 3 is sent
     * as 20003 and onActivityResult subtracts 20000 to find the entry again. The accepted range is
     * 20000 up to 20000 plus the list size, which stays below REQUEST_CODE_IMAGE_MULTIPLE while
     * the list holds fewer than 10000 entries.
     */
    private static final int REQUEST_CODE_IMAGE = 20000;
    /**
     * Request code for the multi-select picker opened from the empty "49" entry; its result goes
     * to uploadImgByMultipleSel.
     */
    private static final int REQUEST_CODE_IMAGE_MULTIPLE = 30000;

    /**
     * 内容是否有改动
     */
    private boolean isChange;
    
    /**
     * 设备类型
     */
    protected String mCategoryId;
    /**
     * Besides being a label, this name drives layout and limits: a name containing 挖掘机 switches on
     * extra rows, changes the image minimum and maximum, and adds checks in submit. initView
     * replaces null with an empty string because getImgSizeMin and getImgSizeMax call contains on
     * it.
     */
    protected String mCategoryName;
    /**
     * 品牌
     */
    protected String mBrandId;
    /**
     * Together with mModelName it forms the "brand-model" text shown on the device info row.
     */
    protected String mBrandName;

    /**
     * 型号
     */
    protected String mModelId;
    /**
     * Model id and name arrive in the same bus event as the brand; the id is sent to the API as
     * modelId.
     */
    protected String mModelName;
    
    /**
     * 系列
     */
    protected String mSeriesId;
    /**
     * Series id and name are passed back to switchDeviceInf so the picker can reopen on the
     * current choice.
     */
    protected String mSeriesName;
    
    /**
     * 子类目id
     */
    protected String mChildCategoryId;
    
    /**
     * 所在具体位置
     */
    protected String mProvinceId;
    /**
     * Province name as received from the address bus event; joined with the city and county names
     * for display.
     */
    protected String mPriveinceName;
    
    /**
     * City and county ids, together with mProvinceId, must all be non-empty for submit to pass the
     * location check.
     */
    protected String mCityId;
    protected String mCityName;
    
    protected String mCountyId;
    protected String mCountyName;
    
    /**
     * 设备出厂年限
     */
    protected int mOutYear;
    
    /**
     * 保养记录
     */
    protected ArrayList<KeyValueParcelable> mMaintenanceList;
    
    /**
     * 事故记录
     */
    protected ArrayList<KeyValueParcelable> mAccidentList;
    /**
     * 结构形式
     */
    protected ArrayList<KeyValueParcelable> mStructureList;
    
    /**
     * 赔付保障
     */
    protected ArrayList<KeyValueParcelable> mIndemnityList;
    
    /**
     * 用户类型
     */
    protected int mUserType;
    
    /**
     * 手机号
     */
    protected String mMobile;
    
    /***************************************** 图片 *******************************************************/
    /**
     * 图片列表
     */
    protected List<LeagueAddImgEntity> mImgList;
    /**
     * 添加了删除了的图片列表,保存在服务器的图片路径
     */
    protected List<LeagueAddImgEntity> mDelImgList;
    /**
     * 封装适配数据
     */
    protected LeagueAddImgAdapter mImgAdapter;
    
    /**
     * 是否显示热门品牌
     */
    private boolean mIsShowHotBrand;
    
    /**
     * 是否显示热门型号
     */
    private boolean mIsShowHotModel;
    
    /**
     * Seller name; submit requires at least two characters made only of CJK ideographs or Latin
     * letters.
     */
    EditText mEtTheSellerName;
    /**
     * Prefilled by setSpUserInfo; submit only checks that it is non-empty.
     */
    EditText mEtTheSellerMobileNum;
    /**
     * Serial number; submit accepts only ASCII letters and digits.
     */
    EditText mEtEquipmentSerialNum;
    /**
     * Price text; parsed as a double for checks, but sent to the API as the trimmed string itself.
     */
    EditText mEtEquipmentPrice;
    /**
     * Working hours; parsed as a long and rejected above 99999.
     */
    EditText mEtEquipmentHours;
    Button mBtnSubmit;
    
    /**
     * Shows "brand-model"; submit only checks that this text is non-empty.
     */
    TextView mTvEquipmentDeviceInfo;
    TextView mTvEquipmentFactoryLife;
    TextView mTvEquipmentOutAddress;
    TextView mTvEquipmentAddress;
    /**
     * Rows filled from bottom menus keep the chosen item's resource id in their view tag; submit
     * casts that tag to int, and a null tag means nothing was chosen yet.
     */
    TextView mTvEquipmentIsHasInvoice;
    TextView mTvEquipmentIsHasCertificate;
    /**
     * Shown only for category names containing 挖掘机, like the operating-type row; submit checks
     * their tags only in that case.
     */
    TextView mTvEquipmentIsDachui;
    TextView mTvEquipmentOperatingType;
    TextView mTvEquipmentIsOfficialPaint;
    TextView mTvEquipmentIsNotDebts;
    TextView mTvEquipmentIsNotSell;
    TextView mTvEquipmentMainTenanceHistory;
    TextView mTvEquipmentIsAccident;
    TextView mTvEquipmentDesc;
    TextView mTvEquipmentStructure;
    /**
     * Indemnity text; its row is visible only for user type 1, and choosing anything is optional
     * in submit.
     */
    TextView mTvPromise;
    TextView mTvPromiseTitle;
    TextView mTvImgDesc;
    TextView mTvEquipmentImgDesc;
    TextView mTvLockedImageContent;
    /**
     * Photo grid backed by mImgList through mImgAdapter; its item taps open the image pickers.
     */
    NoScrollGridView mGridViewImgs;
    /**
     * Pull container; in this class a pull calls springRefresh, which turns further pulls off.
     */
    SpringView mSpringView;
    /**
     * Divider and row for the out-address choice, shown only for user type 1; submit requires a
     * choice exactly then.
     */
    View mVOutAddressLine;
    View mVStructureLine;
    
    /**
     * 是否有大锤一行的分割线
     */
    View mVIsDachui;
    View mVOperatingType;
    View mVPromiseLine;
    RelativeLayout mRlStructure;
    RelativeLayout mRlOutAddress;
    RelativeLayout mRlIsDachui;
    RelativeLayout mRlOperatingType;
    RelativeLayout mRlPromise;
    /**
     * Device info row; its click handler opens the device picker unless the form is locked or a
     * multi-image upload is running.
     */
    RelativeLayout mRlLeagueDeviceInfo;
    
    /**
     * Bus subscriptions created in initBus and released together in onDestroyView; each listener
     * writes to this fragment's fields and views.
     */
    private Subscription mBusBack;
    private Subscription mBusSelectedAddress;
    private Subscription mBusSelectedDeviceInfo;
    private Subscription mBusSelectedOutYear;
    private Subscription mBusSelectedMaintenance;
    private Subscription mBusAccident;
    private Subscription mBusStucture;
    private Subscription mBusIndemity;
    /**
     * Created in onCreateView; shown while the publish request runs and dismissed when its
     * callback arrives.
     */
    private FenrivoProgressiveDialog mFenrivoProgressiveDialog;
    /**
     * Local paths of images held in "49" entries. They are passed to the multi-select picker as
     * the current selection, used by uploadImgByMultipleSel to skip paths already shown, trimmed
     * by delImg and cleared by delayedInitializeUI.
     */
    private ArrayList<String> mOtherImgPathList = new ArrayList<>();
    /**
     * 是否已锁定（锁定后不可修改设备信息，也不校验图片数量）
     */
    protected boolean mHasLocked = false;
    
    /**
     * 是否有图片正在上传
     */
    private boolean isImgUpload = false;

    /**
     * Reads UserType (default 1) and Mobile from the arguments built by buildBundle, binds all
     * views, then wires clicks, builds the form and registers bus listeners. initView must run
     * after the view lookups because it touches those fields, and it fills mCategoryName before
     * setSpUserInfo calls getImgSizeMin, which would throw on a null name.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        View contentView = inflater.inflate(R.layout.league_equipment_add_or_edit_fragment, null);
        mFenrivoProgressiveDialog = new FenrivoProgressiveDialog(getActivity());
        mUserType = getArguments().getInt("UserType", 1);
        mMobile = getArguments().getString("Mobile");
        mEtTheSellerName = (EditText)contentView.findViewById(R.id.et_the_seller_name);
        mEtTheSellerMobileNum = (EditText)contentView.findViewById(R.id.et_the_seller_mobile_num);
        mEtEquipmentSerialNum = (EditText)contentView.findViewById(R.id.et_equipment_serial_num);
        mTvEquipmentDeviceInfo = (TextView)contentView.findViewById(R.id.tv_device_info_category);
        mEtEquipmentPrice = (EditText)contentView.findViewById(R.id.et_equipment_price);
        mTvEquipmentFactoryLife = (TextView)contentView.findViewById(R.id.tv_equipment_factory_life);
        mTvEquipmentOutAddress = (TextView)contentView.findViewById(R.id.tv_equipment_out_address);
        mTvEquipmentAddress = (TextView)contentView.findViewById(R.id.tv_equipment_address);
        mTvEquipmentIsHasInvoice = (TextView)contentView.findViewById(R.id.tv_equipment_is_has_invoice);
        mTvEquipmentIsHasCertificate = (TextView)contentView.findViewById(R.id.tv_equipment_is_has_certificate);
        mEtEquipmentHours = (EditText)contentView.findViewById(R.id.et_equipment_hours);
        mTvEquipmentIsDachui = (TextView)contentView.findViewById(R.id.tv_equipment_is_dachui);
        mTvEquipmentOperatingType = (TextView)contentView.findViewById(R.id.tv_equipment_operating_type);
        mTvEquipmentIsOfficialPaint = (TextView)contentView.findViewById(R.id.tv_equipment_is_official_paint);
        mTvEquipmentIsNotDebts = (TextView)contentView.findViewById(R.id.tv_equipment_is_not_debts);
        mTvEquipmentIsNotSell = (TextView)contentView.findViewById(R.id.tv_equipment_is_not_sell);
        mTvEquipmentMainTenanceHistory = (TextView)contentView.findViewById(R.id.tv_equipment_maintenance_history);
        mTvEquipmentIsAccident = (TextView)contentView.findViewById(R.id.tv_equipment_is_accident);
        mTvEquipmentDesc = (TextView)contentView.findViewById(R.id.tv_equipment_desc);
        mTvEquipmentStructure = (TextView)contentView.findViewById(R.id.tv_equipment_structure);
        mGridViewImgs = (NoScrollGridView)contentView.findViewById(R.id.gridview_equipment_imgs);
        mBtnSubmit = (Button)contentView.findViewById(R.id.btn_submit);
        mSpringView = (SpringView) contentView.findViewById(R.id.springview);
        mTvPromise = (TextView)contentView.findViewById(R.id.tv_promise);
        mVOutAddressLine = contentView.findViewById(R.id.v_out_address);
        mVStructureLine = contentView.findViewById(R.id.v_structure_line);
        mVIsDachui = contentView.findViewById(R.id.v_is_dachui);
        mVOperatingType = contentView.findViewById(R.id.v_operating_type);
        mRlOutAddress = (RelativeLayout)contentView.findViewById(R.id.rl_out_address);
        mRlStructure = (RelativeLayout)contentView.findViewById(R.id.rl_structure);
        mRlIsDachui = (RelativeLayout)contentView.findViewById(R.id.rl_is_dachui);
        mRlOperatingType = (RelativeLayout)contentView.findViewById(R.id.rl_operating_type);
        mTvPromiseTitle = (TextView)contentView.findViewById(R.id.tv_promise_title);
        mVPromiseLine = contentView.findViewById(R.id.v_promise_line);
        mRlPromise = (RelativeLayout)contentView.findViewById(R.id.rl_promise);
        mTvImgDesc = (TextView)contentView.findViewById(R.id.tv_img_desc);
        mTvEquipmentImgDesc = (TextView)contentView.findViewById(R.id.tv_league_equipment_img_desc);
        mRlLeagueDeviceInfo = (RelativeLayout)contentView.findViewById(R.id.rl_league_device_info);
        mTvLockedImageContent = (TextView)contentView.findViewById(R.id.tv_lockImage_content);

        initOnClick(contentView);
        initView();
        initBus();
        return contentView;
    }

    /**
     * Sets defaults, shows the rows reserved for user type 1, sets up the pull container and loads
     * the image template. The template list must exist before the adapter is built on it, and
     * mCategoryName must be non-null before the hint text calls getImgSizeMin and getImgSizeMax.
     */
    protected void initView(){
        if (mCategoryId == null){
            mCategoryId = "0";
        }

        if (mCategoryName == null){
            mCategoryName = "";
        }

        // Only user type 1 turns on the out-address and indemnity rows here; other user types
        // leave them as the layout defines them.
        if (mUserType == 1){
            mVOutAddressLine.setVisibility(View.VISIBLE);
            mRlOutAddress.setVisibility(View.VISIBLE);
            mTvPromiseTitle.setVisibility(View.VISIBLE);
            mVPromiseLine.setVisibility(View.VISIBLE);
            mRlPromise.setVisibility(View.VISIBLE);
        }
        
        //设置下拉刷新和加载更多
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(), R.mipmap.icon_spring_ali, true));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                springRefresh();
            }

            @Override
            public void onLoadmore() {

            }
        });
        
        // Later code changes this list in place (clear, add, remove) and then calls
        // notifyDataSetChanged on the adapter built from it below.
        mImgList = LeagueAddImgTemplate.getDefaultTemplateData(mUserType, mCategoryId);

        mImgAdapter = new LeagueAddImgAdapter(getActivity(), mImgList);
        mGridViewImgs.setAdapter(mImgAdapter);
        mGridViewImgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mImgList == null || position > mImgList.size()) {
                    return;
                }

                // Taps on an entry that is still uploading are ignored, so this handler never
                // starts a second upload for the same slot.
                LeagueAddImgEntity imgEntity = mImgList.get(position);
                if (imgEntity.getState() == LeagueAddImgEntity.UploadState.UPLOAD) {
                    return;
                }

                //点击了"其它"位置
                if ("49".equals(imgEntity.getPosition()) && imgEntity.getState() == LeagueAddImgEntity.UploadState.NONE) {
                    // A tap on the empty "49" entry opens the multi-select picker with the current
                    // other paths preselected. The allowed count is max minus list size plus those
                    // paths plus one for the empty entry itself: with max 21 and 10 entries, 3 of
                    // them other images, it is 21 − 10 + 3 + 1 = 15, the number of other images
                    // the grid can hold once the selection replaces the old ones.
                    ImageSelectorActivity.start(getActivity(), getImgSizeMax() - mImgList.size() + mOtherImgPathList.size() + 1, ImageSelectorActivity.MODE_MULTIPLE,  true, false, false, mOtherImgPathList, REQUEST_CODE_IMAGE_MULTIPLE);
                    return;
                }
                // Any other entry, filled or not, opens the single picker with request code 20000
                // plus the grid position, so onActivityResult knows which slot to replace.
                ImageSelectorActivity.start(getActivity(), position + REQUEST_CODE_IMAGE);
            }
        });

        // Delete buttons from the adapter route to delImg, which decides between removing a "49"
        // entry and resetting a fixed slot.
        mImgAdapter.setOnDelBtnOnCLick(new LeagueAddImgAdapter.OnDelBtnOnCLick() {
            @Override
            public void onClick(View v, LeagueAddImgEntity entity) {
                if (mImgList == null) {
                    return;
                }
                delImg(entity);
            }
        });

        setSpUserInfo();
        mBtnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        });

        // Hint text carries the current limits, e.g. 6 and 21 for user type 1 with a category name
        // that does not contain 挖掘机.
        mTvImgDesc.setText(getString(R.string.league_equipment_img_hint, "" + getImgSizeMin(), "" + getImgSizeMax()));
    }

    /**
     * 删除图片
     * @param entity
     */
    private void delImg(LeagueAddImgEntity entity) {
        // Empty slots and slots still uploading have nothing to delete, so they return before
        // anything is recorded or isChange is set.
        if (entity.getState() == LeagueAddImgEntity.UploadState.NONE || entity.getState() == LeagueAddImgEntity.UploadState.UPLOAD) {
            return;
        }
        //保存已删除的图片
        if (mDelImgList == null) {
            mDelImgList = new ArrayList<>();
        }
        // A clone is stored because the original entity is either dropped from the list or cleared
        // below.
        mDelImgList.add(entity.clone());

        //其它位置的图片特殊处理
        if ("49".equals(entity.getPosition())) {
            //移除路径
            if (mOtherImgPathList != null && !TextUtils.isEmpty(entity.getPath())) {
                // Removing the path means the multi-select picker no longer sees this image as
                // selected.
                if (mOtherImgPathList.contains(entity.getPath())) {
                    mOtherImgPathList.remove(entity.getPath());
                }
            }

            //数量已达上限且最后一张已有图片时，补回添加其它图片的按钮
            if (mImgList.size() == getImgSizeMax()) {
                // When the grid is full (for example 21 of 21) and its last entry holds an image,
                // there is no empty "49" entry, so one is appended before the removal; the list
                // ends at 21 again with an add entry at the end.
                LeagueAddImgEntity tepEntity = mImgList.get(mImgList.size() - 1);
                if (!TextUtils.isEmpty(tepEntity.getPath()) || !TextUtils.isEmpty(tepEntity.getUrl())) {
                    mImgList.add(LeagueAddImgTemplate.getOtherImg());
                }
            }
            // Removal comes after the append so that the size check above still sees the full
            // grid.
            mImgList.remove(entity);
        } else {
            // Fixed slots stay in place and return to the NONE state, which submit reports as an
            // image not yet chosen.
            entity.setId("");
            entity.setUrl("");
            entity.setPath("");
            entity.setState(LeagueAddImgEntity.UploadState.NONE);
        }

        isChange = true;
        mImgAdapter.notifyDataSetChanged();
    }

    /**
     * 设置卖方信息
     */
    protected void setSpUserInfo() {
        // For any user type other than 2, prefill comes from the global dealer account info; when
        // that info is null the method returns early and the hint text at the end is not refreshed
        // either.
        if (mUserType != 2) {
            LeagueOrDealerAccountInfoEntity leagueOrDealerAccountInfoEntity = ZalneVoGlobal.getInst().getmLeagueDealerInfoEntity();
            if (null == leagueOrDealerAccountInfoEntity ) {
                return;
            }
            String name = leagueOrDealerAccountInfoEntity.getContacterName();
            if (!TextUtils.isEmpty(name)) {
                mEtTheSellerName.setText(name);
            }
            String mobile = leagueOrDealerAccountInfoEntity.getContacterPhone();
            // The contact phone is kept unless mMobile matches neither the logged-in user's mobile
            // nor that phone, in which case mMobile is used. Example: user mobile A, contact phone
            // B, argument C gives C; argument A or B gives B.
            if (!TextUtils.equals(mMobile, ZalneVoGlobal.getInst().getUser().getMobile()) && !TextUtils.equals(mMobile, mobile)) {
                mobile = mMobile;
            }
            if (!TextUtils.isEmpty(mobile)) {
                mEtTheSellerMobileNum.setText(mobile);
            }

        } else {
            // User type 2 reads the name and mobile that requestApi stored after the last
            // successful publish.
            String name = ZalneVoGlobal.getInst().getKeyValue(SP_KEY_USER_NAME);
            if (!TextUtils.isEmpty(name)) {
                mEtTheSellerName.setText(name);
            }
            String mobile = ZalneVoGlobal.getInst().getKeyValue(SP_KEY_USER_MOBILE);
            if (!TextUtils.isEmpty(mobile)) {
                mEtTheSellerMobileNum.setText(mobile);
            }
        }

        mTvImgDesc.setText(getString(R.string.league_equipment_img_hint, "" + getImgSizeMin(), "" + getImgSizeMax()));
    }

    /**
     * 下拉刷新，默认关闭下拉
     */
    protected void springRefresh(){
        // Pulling is switched off and the refresh finished at once, so a pull, or callFresh from
        // retryDialog, only closes the header here; as a protected method it can be overridden to
        // load data.
        mSpringView.setEnable(false);
        mSpringView.onFinishFreshAndLoad();
    }

    /**
     * 重试提示框，确定后重新刷新，取消则关闭界面
     */
    protected void retryDialog(String msg) {
        // The dialog cannot be cancelled, so the user must pick: confirm waits 500 ms on the main
        // thread and calls callFresh, which reaches springRefresh through the listener set in
        // initView; cancel finishes the host activity.
        MyTipDialog myTipDialog = new MyTipDialog(getActivity(), R.layout.dialog_choose);
        myTipDialog.setText(msg, getString(R.string.ok), getString(R.string.cancel));
        myTipDialog.setOnclickListener(new MyTipDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // The delayed call may run after the screen is gone, hence the check
                        // before touching the view.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        mSpringView.callFresh();
                    }
                });
            }

            @Override
            public void onNegativeClick() {
                getActivity().finish();
            }
        });
        myTipDialog.setCancelable(false);
        myTipDialog.show();
    }

    /**
     * 初始化控件点击事件
     */
    private void initOnClick(View contentView) {
        mRlLeagueDeviceInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Device info cannot change once mHasLocked is set or while a multi-image upload
                // runs, because a new category rebuilds the image template in delayedInitializeUI.
                if (mHasLocked) {
                    return;
                }

                //有图片正在上传
                if (isImgUpload) {
                    MyToast.makeText(getActivity(), R.string.league_upload_img_no_sel_category, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The current ids and names go to the host so its picker can start from them; the
                // result returns through the BusTagDrawerModel subscription.
                if (getActivity() instanceof LeagueEquipmentAddOrEditActivity) {
                    ((LeagueEquipmentAddOrEditActivity) getActivity()).switchDeviceInf(mCategoryId, mChildCategoryId, mCategoryName, mBrandId, mBrandName, mSeriesId, mSeriesName, mModelId, mModelName);
                }
            }
        });


        //设备报价编辑框点击事件
        contentView.findViewById(R.id.rl_price_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the row opens the keyboard for the field and puts the cursor
                // at the end; the hours, name, mobile and serial rows below follow the same
                // pattern.
                PhoneInfo.showSoftInputMode(mEtEquipmentPrice);
                mEtEquipmentPrice.setSelection(mEtEquipmentPrice.length());
            }
        });
        
        //出厂年限点击事件
        contentView.findViewById(R.id.rl_factory_life_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The year picker result comes back on BusTagDrawerOutYear.
                if (getActivity() instanceof LeagueEquipmentAddOrEditActivity) {
                    ((LeagueEquipmentAddOrEditActivity) getActivity()).switchOutYear(mOutYear);
                }
            }
        });
        
        //保养记录点击监听
        contentView.findViewById(R.id.rl_maintenance_history_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current list is handed over so the picker can show existing choices; the
                // result returns on BusTagDrawermainteanceHistory. The indemnity, structure and
                // accident rows below work the same way with their own tags.
                if (getActivity() instanceof LeagueEquipmentAddOrEditActivity) {
                    ((LeagueEquipmentAddOrEditActivity) getActivity()).switchMaintenaceHistory(mMaintenanceList);
                }
            }
        });
        
        //赔付保障点击监听
        mRlPromise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof LeagueEquipmentAddOrEditActivity) {
                    ((LeagueEquipmentAddOrEditActivity) getActivity()).switchIndemnity(mIndemnityList);
                }
            }
        });

        
        //设备结构形式
        mRlStructure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof LeagueEquipmentAddOrEditActivity) {
                    ((LeagueEquipmentAddOrEditActivity) getActivity()).switchStructure(mStructureList);
                }
            }
        });
        
        //事故特征
        contentView.findViewById(R.id.rl_accident_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof LeagueEquipmentAddOrEditActivity) {
                    ((LeagueEquipmentAddOrEditActivity) getActivity()).switchAccident(mAccidentList);
                }
            }
        });
        
        //是否开发票
        contentView.findViewById(R.id.rl_has_invoice_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All bottom-menu rows share this shape: showButtonMenu marks the form changed and
                // dismisses the dialog, and the inner listener saves the item's resource id as the
                // row's tag for submit and shows its label.
                showButtonMenu(LeagueAddMenuDataTempate.getIsNotData(getActivity()), new BottomDialogUtils.OnMyOperItemClick() {
                    @Override
                    public void onMyOperItemClick(DialogMenuItem dialogMenuItem) {
                        if (dialogMenuItem == null) {
                            return;
                        }
                        mTvEquipmentIsHasInvoice.setTag(dialogMenuItem.getResId());
                        setInputText(mTvEquipmentIsHasInvoice, dialogMenuItem.getOperName());
                    }
                });
            }
        });
        
        //是否有品牌证书
        contentView.findViewById(R.id.rl_has_certificate_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showButtonMenu(LeagueAddMenuDataTempate.getIsNotData(getActivity()), new BottomDialogUtils.OnMyOperItemClick() {
                    @Override
                    public void onMyOperItemClick(DialogMenuItem dialogMenuItem) {
                        if (dialogMenuItem == null) {
                            return;
                        }
                        mTvEquipmentIsHasCertificate.setTag(dialogMenuItem.getResId());
                        setInputText(mTvEquipmentIsHasCertificate, dialogMenuItem.getOperName());
                    }
                });
            }
        });
        
        //已累计工作小时点击事件
        contentView.findViewById(R.id.rl_hours_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneInfo.showSoftInputMode(mEtEquipmentHours);
                mEtEquipmentHours.setSelection(mEtEquipmentHours.length());
            }
        });
        
        //是否有大锤
        mRlIsDachui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showButtonMenu(LeagueAddMenuDataTempate.getIsNotData(getActivity()), new BottomDialogUtils.OnMyOperItemClick() {
                    @Override
                    public void onMyOperItemClick(DialogMenuItem dialogMenuItem) {
                        if (dialogMenuItem == null) {
                            return;
                        }
                        mTvEquipmentIsDachui.setTag(dialogMenuItem.getResId());
                        setInputText(mTvEquipmentIsDachui, dialogMenuItem.getOperName());
                    }
                });
            }
        });
        
        //操作方式
        mRlOperatingType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses its own item set rather than the yes/no list shared by the invoice,
                // certificate, Dachui and sell rows.
                showButtonMenu(LeagueAddMenuDataTempate.getOperatingType(getActivity()), new BottomDialogUtils.OnMyOperItemClick() {
                    @Override
                    public void onMyOperItemClick(DialogMenuItem dialogMenuItem) {
                        if (dialogMenuItem == null) {
                            return;
                        }
                        mTvEquipmentOperatingType.setTag(dialogMenuItem.getResId());
                        setInputText(mTvEquipmentOperatingType, dialogMenuItem.getOperName());
                    }
                });
            }
        });
        
        //喷漆情况
        contentView.findViewById(R.id.rl_official_paint_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showButtonMenu(LeagueAddMenuDataTempate.getBodyPaint(getActivity()), new BottomDialogUtils.OnMyOperItemClick() {
                    @Override
                    public void onMyOperItemClick(DialogMenuItem dialogMenuItem) {
                        if (dialogMenuItem == null) {
                            return;
                        }
                        mTvEquipmentIsOfficialPaint.setTag(dialogMenuItem.getResId());
                        setInputText(mTvEquipmentIsOfficialPaint, dialogMenuItem.getOperName());
                    }
                });
            }
        });
        
        //有无债务
        contentView.findViewById(R.id.rl_not_debts_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showButtonMenu(LeagueAddMenuDataTempate.getDebts(getActivity()), new BottomDialogUtils.OnMyOperItemClick() {
                    @Override
                    public void onMyOperItemClick(DialogMenuItem dialogMenuItem) {
                        if (dialogMenuItem == null) {
                            return;
                        }
                        mTvEquipmentIsNotDebts.setTag(dialogMenuItem.getResId());
                        setInputText(mTvEquipmentIsNotDebts, dialogMenuItem.getOperName());
                    }
                });
            }
        });
        
        //是否在售
        contentView.findViewById(R.id.rl_not_sell_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showButtonMenu(LeagueAddMenuDataTempate.getIsNotData(getActivity()), new BottomDialogUtils.OnMyOperItemClick() {
                    @Override
                    public void onMyOperItemClick(DialogMenuItem dialogMenuItem) {
                        if (dialogMenuItem == null) {
                            return;
                        }
                        mTvEquipmentIsNotSell.setTag(dialogMenuItem.getResId());
                        setInputText(mTvEquipmentIsNotSell, dialogMenuItem.getOperName());
                    }
                });
            }
        });
        
        mRlOutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Out-address choices; its tag is read by submit only for user type 1.
                showButtonMenu(LeagueAddMenuDataTempate.getOutAddress(getActivity()), new BottomDialogUtils.OnMyOperItemClick() {
                    @Override
                    public void onMyOperItemClick(DialogMenuItem dialogMenuItem) {
                        if (dialogMenuItem == null) {
                            return;
                        }
                        mTvEquipmentOutAddress.setTag(dialogMenuItem.getResId());
                        setInputText(mTvEquipmentOutAddress, dialogMenuItem.getOperName());
                    }
                });
            }
        });
        
        //所在地
        contentView.findViewById(R.id.rl_address_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives on the selectArea bus tag.
                if (getActivity() instanceof LeagueEquipmentAddOrEditActivity) {
                    ((LeagueEquipmentAddOrEditActivity) getActivity()).switchAddress(mProvinceId, mPriveinceName, mCityId, mCityName, mCountyId, mCountyName);
                }
            }
        });
        
        //添加设备描述
        contentView.findViewById(R.id.rl_equipment_desc_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the text input with the current description and 140 as its last argument;
                // the text comes back in onActivityResult under REQUEST_CODE_DESC_INPUT.
                startActivityForResult(DetailInfoInputActivity.buildIntent(getActivity(),
                        getString(R.string.league_equipment_desc_hint),
                        mTvEquipmentDesc.getText().toString(), 140), REQUEST_CODE_DESC_INPUT);
            }
        });
        
        //卖方姓名
        contentView.findViewById(R.id.rl_seller_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneInfo.showSoftInputMode(mEtTheSellerName);
                mEtTheSellerName.setSelection(mEtTheSellerName.length());
            }
        });
        
        //卖方手机号
        contentView.findViewById(R.id.rl_seller_mobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneInfo.showSoftInputMode(mEtTheSellerMobileNum);
                mEtTheSellerMobileNum.setSelection(mEtTheSellerMobileNum.length());
            }
        });
        
        //设备序列号
        contentView.findViewById(R.id.rl_sn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneInfo.showSoftInputMode(mEtEquipmentSerialNum);
                mEtEquipmentSerialNum.setSelection(mEtEquipmentSerialNum.length());
            }
        });
    }
    
    /**
     * 初始化RxBus监听
     */
    private void initBus() {
        //地址选择
        mBusSelectedAddress = FenrivoBus.getDefault().register("selectArea", SelectedAddressEntity.class).subscribe(new Action1<SelectedAddressEntity>() {
            // Re-selecting the same province, city and county returns early, so isChange stays
            // unset and the label untouched.
            @Override
            public void call(SelectedAddressEntity selectedAddressEntity) {
                if (TextUtils.equals(mProvinceId, selectedAddressEntity.getProvinceId()) &&
                        TextUtils.equals(mCityId, selectedAddressEntity.getCityId()) &&
                        TextUtils.equals(mCountyId, selectedAddressEntity.getCountyId())){
                    return;
                }
                isChange = true;
                mProvinceId = selectedAddressEntity.getProvinceId();
                mPriveinceName = selectedAddressEntity.getProvinceName();
                mCityId = selectedAddressEntity.getCityId();
                mCityName = selectedAddressEntity.getCityName();
                mCountyId = selectedAddressEntity.getCountyId();
                mCountyName = selectedAddressEntity.getCountyName();
                
                // Names are joined with the ideographic comma: province P, city C and county X
                // show as "P、C、X".
                StringBuffer sb = new StringBuffer()
                .append(mPriveinceName).append("\u3001")
                .append(mCityName).append("\u3001")
                .append(mCountyName);
                setInputText(mTvEquipmentAddress, sb.toString());
            }
        });
        
        //品牌，系列，机型
        mBusSelectedDeviceInfo = FenrivoBus.getDefault().register("BusTagDrawerModel", SelectDeviceInfoEntity.class)
        .subscribe(new Action1<SelectDeviceInfoEntity>() {
            // All device fields are replaced together and the label becomes "brand-model"; 500 ms
            // later on the main thread, delayedInitializeUI rebuilds the rows and the image
            // template for the new category name.
            @Override
            public void call(SelectDeviceInfoEntity choose) {
                isChange = true;
                mBrandId = choose.getmBrandId();
                mBrandName = choose.getmBrandName();
                mCategoryId = choose.getmCategoryId();
                mCategoryName = choose.getmCategoryName();
                mSeriesId = choose.getmSeriesId();
                mSeriesName = choose.getmSeriesName();
                mModelName = choose.getmModelName();
                mModelId = choose.getmModelId();
                mChildCategoryId = choose.getChildCategoryId();
                
                StringBuffer sb = new StringBuffer()
                        .append(mBrandName).append("-")
                        .append(mModelName);
                setInputText(mTvEquipmentDeviceInfo, sb.toString());
                
                // 延迟500毫秒后刷新界面
                Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        delayedInitializeUI(mCategoryName);
                    }
                });
            }
        });
        
        //出厂年限
        mBusSelectedOutYear = FenrivoBus.getDefault().register("BusTagDrawerOutYear", Integer.class).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer choose) {
                // Choosing the year already set only closes the drawer; a new year marks the form
                // changed and shows the number.
                if (mOutYear == choose){
                    closeDrawer();
                    return;
                }
                isChange = true;
                mOutYear = choose;
                setInputText(mTvEquipmentFactoryLife, Integer.toString(mOutYear));
                closeDrawer();
            }
        });
        
        //保养历史
        mBusSelectedMaintenance = FenrivoBus.getDefault().register("BusTagDrawermainteanceHistory", ArrayList.class).subscribe(new Action1<ArrayList>() {
            // The received list replaces mMaintenanceList as it is; a null or empty list resets
            // the row to the hint text, and submit then rejects the form.
            @Override
            public void call(ArrayList arrayList) {
                isChange = true;
                mMaintenanceList = arrayList;
                if (mMaintenanceList != null && !mMaintenanceList.isEmpty()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (KeyValueParcelable keyValue : mMaintenanceList) {
                        stringBuffer.append(keyValue.getValue());
                        stringBuffer.append("\u3001");
                    }
                    // Each value is followed by a separator, so the last character is deleted:
                    // values A and B build "A、B、" and end as "A、B".
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);

                    setInputText(mTvEquipmentMainTenanceHistory, stringBuffer.toString());
                } else {
                    resetInputText(mTvEquipmentMainTenanceHistory);
                }
                closeDrawer();
            }
        });
        
        //事故特征
        mBusAccident = FenrivoBus.getDefault().register("BusTagAccident", ArrayList.class).subscribe(new Action1<ArrayList>() {
            // Same shape as the maintenance handler, for accident tags; submit also requires this
            // list to be non-empty.
            @Override
            public void call(ArrayList arrayList) {
                isChange = true;
                mAccidentList = arrayList;
                if (mAccidentList != null && !mAccidentList.isEmpty()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (KeyValueParcelable keyValue : mAccidentList) {
                        stringBuffer.append(keyValue.getValue());
                        stringBuffer.append("\u3001");
                    }
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);

                    setInputText(mTvEquipmentIsAccident, stringBuffer.toString());
                } else {
                    resetInputText(mTvEquipmentIsAccident);
                }
                closeDrawer();
            }
        });
        
        //设备结构形式
        mBusStucture = FenrivoBus.getDefault().register("BusTagStucture", ArrayList.class).subscribe(new Action1<ArrayList>() {
            @Override
            public void call(ArrayList arrayList) {
                // Structure list; submit requires it only for user type 1 with a category name
                // containing 挖掘机.
                isChange = true;
                mStructureList = arrayList;
                if (mStructureList != null && !mStructureList.isEmpty()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (KeyValueParcelable keyValue : mStructureList) {
                        stringBuffer.append(keyValue.getValue());
                        stringBuffer.append("\u3001");
                    }
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);

                    setInputText(mTvEquipmentStructure, stringBuffer.toString());
                } else {
                    resetInputText(mTvEquipmentStructure);
                }
                closeDrawer();
            }
        });
        
        //返回按钮
        mBusBack = FenrivoBus.getDefault().register("busBack", String.class).subscribe(new Action1<String>() {
            // A back event only closes the drawer; no field changes.
            @Override
            public void call(String s) {
                closeDrawer();
            }
        });
        
        //赔付保证
        mBusIndemity = FenrivoBus.getDefault().register("BusTagIndemnityItem", ArrayList.class).subscribe(new Action1<ArrayList>() {
            @Override
            public void call(ArrayList arrayList) {
                // Indemnity list; it may stay empty, and submit then sends an empty id string.
                isChange = true;
                mIndemnityList = arrayList;
                if (mIndemnityList != null && !mIndemnityList.isEmpty()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (KeyValueParcelable keyValue : mIndemnityList) {
                        stringBuffer.append(keyValue.getValue());
                        stringBuffer.append("\u3001");
                    }
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);

                    setInputText(mTvPromise, stringBuffer.toString());
                } else {
                    resetInputText(mTvPromise);
                }
                closeDrawer();
            }
        });
    }

    /**
     * 更新品牌，型号后，延迟更新UI(延迟500毫秒)
     */
    private void delayedInitializeUI(String categoryName) {

        // The structure row needs both a category name containing 挖掘机 and user type 1; submit
        // checks the structure list under the same pair.
        if (categoryName.contains("挖掘机") && mUserType == 1) {
            mVStructureLine.setVisibility(View.VISIBLE);
            mRlStructure.setVisibility(View.VISIBLE);
        } else {
            mVStructureLine.setVisibility(View.GONE);
            mRlStructure.setVisibility(View.GONE);
        }

        // Refreshed here because both limits depend on the new category name.
        mTvImgDesc.setText(getString(R.string.league_equipment_img_hint, "" + getImgSizeMin(), ""+getImgSizeMax()));

        //如果是挖掘机，显示大锤和操作方式选项
        if (categoryName.contains("挖掘机")) {
            // The colour span starts at character 16 and runs to the end of the string, so only
            // the tail of this text is coloured; the other branch colours the whole text.
            SpannableString spannableString = new SpannableString(getString(R.string.league_equipment_img_excavator_desc));
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_bue)),
                    16, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvEquipmentImgDesc.setText(spannableString);

            mVIsDachui.setVisibility(View.VISIBLE);
            mVOperatingType.setVisibility(View.VISIBLE);
            mRlIsDachui.setVisibility(View.VISIBLE);
            mRlOperatingType.setVisibility(View.VISIBLE);
        } else {
            SpannableString spannableString = new SpannableString(getString(R.string.league_equipment_img_desc));
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c37)),
                    0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvEquipmentImgDesc.setText(spannableString);

            mVIsDachui.setVisibility(View.GONE);
            mVOperatingType.setVisibility(View.GONE);
            mRlIsDachui.setVisibility(View.GONE);
            mRlOperatingType.setVisibility(View.GONE);
        }

        // The whole current list moves into mDelImgList and the other paths are cleared, so
        // changing the device type drops every chosen image, uploaded or not, and starts again
        // from the template for the new category name.
        if (mDelImgList == null) {
            mDelImgList = new ArrayList<>();
        }
        if (mOtherImgPathList != null) {
            mOtherImgPathList.clear();
        }
        mDelImgList.addAll(mImgList);
        mImgList.clear();
        // Filled in place so mImgAdapter, built on this list, shows the new template after
        // notifyDataSetChanged.
        mImgList.addAll(LeagueAddImgTemplate.getDefaultTemplateData(mUserType, categoryName));
        mImgAdapter.notifyDataSetChanged();
    }

    /**
     * 关闭侧边栏
     */
    private void closeDrawer() {
        // Acts only when hosted by LeagueEquipmentAddOrEditActivity, as do all the picker
        // shortcuts in this class.
        if (getActivity() instanceof LeagueEquipmentAddOrEditActivity) {
            ((LeagueEquipmentAddOrEditActivity) getActivity()).closeDrawers();
        }
    }

    /**
     * 上传单图
     * @param key
     * @param path
     */
    private void upload(final String key, final String path) {
        // The key is title plus path, built by the caller; the callback hands the entity back so
        // uploadSuccess and uploadFail can find the grid entry with the same key. Unlike the list
        // version, this does not touch isImgUpload.
        ImageUploadUtil.getInst().upload(new LeagueImageToUploadEntity(path, key), new PublishListener.GeneralCallback() {
            @Override
            public void onGeneralCallback(int reasonId, int type, Object obj) {
                // Results arriving after the screen is gone are dropped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The cast relies on the callback object being the LeagueImageToUploadEntity
                // passed in.
                LeagueImageToUploadEntity entity = (LeagueImageToUploadEntity)obj;
                if (reasonId == ImageUploadUtil.RESULT_SUCCESS) {
                    uploadSuccess(entity.getKey(), entity.getPath(), entity.getUrl());
                } else if (reasonId == ImageUploadUtil.RESULT_FINISHED) {
                    //上传结束，无需处理
                } else {
                    uploadFail(entity.getKey(), entity.getPath());
                }
            }
        });
    }

    /**
     * 上传图片集
     * @param imgList
     */
    protected void upload(final List<LeagueImageToUploadEntity> imgList) {
        // isImgUpload stays true until the RESULT_FINISHED callback; while it is set, the device
        // info row refuses to open.
        isImgUpload = true;
        isChange = true;
        // Copied into a list of the base type that ImageUploadUtil.upload takes.
        List<ImageToUploadEntity> data = new ArrayList<>();
        data.addAll(imgList);
        ImageUploadUtil.getInst().upload(data, new PublishListener.GeneralCallback() {
            @Override
            public void onGeneralCallback(int reasonId, int type, Object obj) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                LeagueImageToUploadEntity entity = (LeagueImageToUploadEntity)obj;
                if (reasonId == ImageUploadUtil.RESULT_SUCCESS) {
                    uploadSuccess(entity.getKey(), entity.getPath(), entity.getUrl());
                } else if (reasonId == ImageUploadUtil.RESULT_FINISHED) {
                    // Only the finished signal clears the flag; single successes and failures just
                    // update their entries.
                    isImgUpload = false;
                } else {
                    uploadFail(entity.getKey(), entity.getPath());
                }
            }
        });
    }

    /**
     * 恢复默认值
     */
    private void resetInputText(TextView inputTv) {
        // Restores the hint colour and text; used when a multi-select comes back null or empty.
        inputTv.setTextColor(getResources().getColor(R.color.c33));
        inputTv.setText(R.string.league_sel_hint);
    }

    /**
     * 设置不为空的输入项文本
     */
    protected void setInputText(TextView inputTv, String text) {
        // Empty text is ignored, so the row keeps its previous text and colour.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        inputTv.setText(text);
        inputTv.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * 展示选择框
     */
    private void showButtonMenu(ArrayList<DialogMenuItem> dialogMenuItems, final BottomDialogUtils.OnMyOperItemClick listener) {
        // A null item is ignored; otherwise the form is marked changed before the caller's
        // listener runs, and the dialog is dismissed afterwards.
        final BottomDialogUtils bottomDialogUtils = new BottomDialogUtils(getActivity(), dialogMenuItems, null);
        bottomDialogUtils.setOnMyOperItemClick(new BottomDialogUtils.OnMyOperItemClick() {
            @Override
            public void onMyOperItemClick(DialogMenuItem dialogMenuItem) {
                if (dialogMenuItem == null) {
                    return;
                }
                isChange = true;
                if (listener != null) {
                    listener.onMyOperItemClick(dialogMenuItem);
                }
                bottomDialogUtils.dismiss();
            }
        });
        bottomDialogUtils.isTitleShow(false).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_DESC_INPUT && resultCode == Activity.RESULT_OK && data != null) {
            //编辑的详细描述内容信息
            String descText = data.getStringExtra("Content");
            //防止内容相同的时候，也去执行页面的刷新
            if(!(mTvEquipmentDesc.getText().toString().trim().equals(descText))){
                // The check compares against the trimmed current text, so returning the same
                // description does not mark the form changed.
                isChange = true;
                mTvEquipmentDesc.setText(descText);
            }

        } else if (requestCode >= REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK && requestCode <= REQUEST_CODE_IMAGE + mImgList.size()) { //单选拍照
            // Codes from 20000 to 20000 plus the list size come from the single-image picker; only
            // the first returned path is used.
            ArrayList<String> img = (ArrayList<String>)data.getSerializableExtra("outputList");
            // The slot index is the code minus 20000, so 20004 replaces entry 4.
            LeagueAddImgEntity entity = mImgList.get(requestCode - REQUEST_CODE_IMAGE);

            //保存已删除的图片
            if (mDelImgList == null) {
                mDelImgList = new ArrayList<>();
            }
            // The old state is kept as a clone before the same entity object is reused for the new
            // image.
            mDelImgList.add(entity.clone());

            entity.setPath(img.get(0));
            entity.setState(LeagueAddImgEntity.UploadState.UPLOAD);
            // Id and url are cleared so the slot no longer points at the earlier file until
            // uploadSuccess sets the new url.
            entity.setId(null);
            entity.setUrl(null);
            mImgAdapter.notifyDataSetChanged();

            // The key title plus new path lets uploadSuccess find this entry; a callback for an
            // earlier upload of this slot carries a different path and no longer matches.
            upload(entity.getTitle() + entity.getPath(), entity.getPath());
        } else if (requestCode == REQUEST_CODE_IMAGE_MULTIPLE && resultCode == Activity.RESULT_OK) { //其它图片多选
            ArrayList<String> multipleSelImgs = (ArrayList<String>)data.getSerializableExtra("outputList");
            uploadImgByMultipleSel(multipleSelImgs);
        }
    }

    /**
     * 其它图片多选上传图片
     * @param multipleSelImgs     要替换的多选图片
     */
    private void uploadImgByMultipleSel(ArrayList<String> multipleSelImgs) {
        //先删除后面加号
        mImgList.remove(mImgList.size() - 1);

        // The trailing entry was just removed; this runs only after a tap on the empty "49" entry,
        // which sits last. Next, "49" entries whose path is not in the new selection are collected
        // and removed from both lists, so deselecting in the picker deletes those images here.
        List<LeagueAddImgEntity> delImgList = new ArrayList<>();
        List<String> delImgPathList = new ArrayList<>();
        for (LeagueAddImgEntity entity : mImgList) {
            //把原有的图片删除,在选择的图片中不存在的，在已选择的图片中剔除
            if ("49".equals(entity.getPosition()) && !TextUtils.isEmpty(entity.getPath()) && !multipleSelImgs.contains(entity.getPath())) {
                delImgList.add(entity);
                if (!TextUtils.isEmpty(entity.getPath())) {
                    delImgPathList.add(entity.getPath());
                }
            }
        }
        mOtherImgPathList.removeAll(delImgPathList);
        mImgList.removeAll(delImgList);

        List<LeagueImageToUploadEntity> uploadData = new ArrayList<>();
        // Paths already shown are skipped, so only new selections get an entry and an upload.
        // Example: other images {a, b}, new selection {b, c}: a is removed, b kept, c added and
        // uploaded.
        for (String path : multipleSelImgs) {
            if (mOtherImgPathList.contains(path)) {
                continue;
            }
            LeagueAddImgEntity entity = new LeagueAddImgEntity();
            entity.setPosition("49");
            entity.setPath(path);
            entity.setTitle(LeagueAddImgTemplate.OTHER_IMN_NAME);
            entity.setState(LeagueAddImgEntity.UploadState.UPLOAD);

            mImgList.add(entity);
            mOtherImgPathList.add(path);
            uploadData.add(new LeagueImageToUploadEntity(path, entity.getTitle() + entity.getPath()));
        }

        // The empty add entry returns only while there is room; at the maximum the grid ends with
        // a real image, which delImg handles when it is deleted.
        if (mImgList.size() < getImgSizeMax()) {
            mImgList.add(new LeagueAddImgEntity("49", LeagueAddImgTemplate.OTHER_IMN_NAME));
        }

        mImgAdapter.notifyDataSetChanged();

        // An empty uploadData list is still passed on, and upload sets isImgUpload before calling
        // the uploader.
        upload(uploadData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // All eight bus subscriptions from initBus are released here, so later events no longer
        // reach views of this destroyed layout.
        FenrivoBus.getDefault().unregister(mBusSelectedAddress, mBusSelectedDeviceInfo, mBusBack, mBusSelectedOutYear, mBusSelectedMaintenance, mBusAccident, mBusStucture, mBusIndemity);
    }

    /**
     * Keys must match the ones onCreateView reads; a missing UserType falls back to 1 there.
     */
    public static Bundle buildBundle(int userType, String mobile) {
        Bundle bundle = new Bundle();
        bundle.putString("Mobile", mobile);
        bundle.putInt("UserType", userType);
        return bundle;
    }

    /**
     * Finds the first entry whose title plus path equals the key and that is still uploading,
     * stores the url and marks it SUCCESS; entries reset or replaced in the meantime no longer
     * match and stay as they are. The adapter refresh is posted with runOnUiThread.
     */
    protected void uploadSuccess(String key, String path, String url) {
        if (mImgList == null) {
            return;
        }
        for (LeagueAddImgEntity entity : mImgList) {
            if (key.equals(entity.getTitle() + entity.getPath()) && entity.getState() == LeagueAddImgEntity.UploadState.UPLOAD) {
                entity.setState(LeagueAddImgEntity.UploadState.SUCCESS);
                entity.setUrl(url);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mImgAdapter.notifyDataSetChanged();
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * Unlike uploadSuccess there is no state check: the first entry with a matching key becomes
     * FAIL, which blocks submit until that slot is replaced or deleted.
     */
    protected void uploadFail(String key, String path) {
        if (mImgList == null) {
            return;
        }
        for (LeagueAddImgEntity entity : mImgList) {
            if (key.equals(entity.getTitle() + entity.getPath())) {
                entity.setState(LeagueAddImgEntity.UploadState.FAIL);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mImgAdapter.notifyDataSetChanged();
                        }
                    });
                }
                break;
            }
        }
    }

    protected void hideProgressDialog() {
        if (mFenrivoProgressiveDialog != null) {
            mFenrivoProgressiveDialog.dismiss();
        }
    }

    protected void showProgressDialog() {
        if (mFenrivoProgressiveDialog != null) {
            mFenrivoProgressiveDialog.show();
        }
    }
    
    /**
     * Maximum list size: 20 for category names containing 挖掘机, otherwise 22 for user type 2 and 21
     * for others. submit compares it with the full list size, and the grid stops offering an add
     * entry once it is reached.
     */
    protected int getImgSizeMax() {
        if (mUserType == 2) {
            if (mCategoryName.contains("挖掘机")) {
                return 20;
            } else {
                return 22;
            }
        } else {
            if (mCategoryName.contains("挖掘机")) {
                return 20;
            } else {
                return 21;
            }
        }
    }

    /**
     * Minimum image count: for user type 2, 15 with 挖掘机 in the name and 7 without; for other user
     * types, 14 and 6. submit compares it with the list size minus one.
     */
    protected int getImgSizeMin() {
        if (mUserType == 2) {
            if (mCategoryName.contains("挖掘机")) {
                return 15;
            } else {
                return 7;
            }
        } else {
            if (mCategoryName.contains("挖掘机")) {
                return 14;
            } else {
                return 6;
            }
        }
    }

    /**
     * 获取其它图片数量最小的限制
     * @return
     */
    protected int getOtherImgNumMin() {
        // Here it feeds the count error message: the minimum minus 2 for user type 2 and minus 1
        // otherwise, e.g. 6 − 1 = 5 for user type 1 without 挖掘机.
        if (mUserType == 2) {
            return getImgSizeMin() - 2;
        } else {
            return getImgSizeMin() - 1;
        }
    }

    public void confirmBackDailog() {
        // Without edits the activity closes at once; otherwise a dialog asks first, and cancelling
        // keeps the user on the form.
        if (!isChange) {
            getActivity().finish();
            return;
        }
        final MyTipDialog myTipDialog = new MyTipDialog(getActivity(), R.layout.dialog_choose);
        myTipDialog.setText(getString(R.string.not_save_text), getString(R.string.ok), getString(R.string.cancel));
        myTipDialog.setOnclickListener(new MyTipDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                getActivity().finish();
            }

            @Override
            public void onNegativeClick() {
            }
        });
        myTipDialog.show();
    }

    protected void submit() {
        //卖方姓名
        String name = mEtTheSellerName.getText().toString();
        // Checks run in screen order; each failure shows one toast and returns, so only the first
        // problem is reported.
        if (TextUtils.isEmpty(name)) {
            MyToast.makeText(getActivity(), R.string.not_input_contacts, Toast.LENGTH_SHORT).show();
            return;
        }
        if (name.length() < 2) {
            MyToast.makeText(getActivity(), R.string.error_name, Toast.LENGTH_SHORT).show();
            return;
        }
        // The pattern allows only CJK unified ideographs (U+4E00 to U+9FA5) and Latin letters, so
        // spaces, digits and dots fail.
        if (!StringUtil.checkChar(name, "^[\\u4E00-\\u9FA5A-Za-z]+$")) {
            MyToast.makeText(getActivity(), getString(R.string.league_user_name_error_format), Toast.LENGTH_SHORT).show();
            return;
        }

        //电话
        String phone = mEtTheSellerMobileNum.getText().toString();
        // The phone number is checked only for presence, not for format.
        if (TextUtils.isEmpty(phone)) {
            MyToast.makeText(getActivity(), getString(R.string.not_input_mobile), Toast.LENGTH_SHORT).show();
            return;
        }

        String sn = mEtEquipmentSerialNum.getText().toString();
        if (TextUtils.isEmpty(sn)) {
            MyToast.makeText(getActivity(), getString(R.string.league_not_input_sn), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!StringUtil.checkChar(sn, "^[A-Za-z0-9]+$")) {
            MyToast.makeText(getActivity(), getString(R.string.league_sn_format_error), Toast.LENGTH_SHORT).show();
            return;
        }


        //设备类型
        if (TextUtils.isEmpty(mTvEquipmentDeviceInfo.getText().toString())){
            MyToast.makeText(getActivity(), getString(R.string.not_input_device_info), Toast.LENGTH_SHORT).show();
            return;
        }

        //设备报价
        String priceStr = mEtEquipmentPrice.getText().toString().trim();
        // Example: "12.5" parses, is non-zero, is below 10000 and has one decimal, so it passes;
        // "0" fails as zero, "10000" as too large, "12.55" in isMeetPoint, and "abc" or an empty
        // field in parseDouble.
        double price;
        try {
            price = Double.parseDouble(priceStr);
        } catch (Exception e){
            MyToast.makeText(getActivity(), R.string.error_input_price, Toast.LENGTH_SHORT).show();
            return;
        }

        if (price == 0) {
            MyToast.makeText(getActivity(), R.string.price_not_zero, Toast.LENGTH_SHORT).show();
            return;
        }

        if (price >= 10000.0){
            MyToast.makeText(getActivity(), R.string.error_input_price, Toast.LENGTH_SHORT).show();
            return;
        }

        //检查小数位数（最多一位）
        if (!isMeetPoint(priceStr)){
            MyToast.makeText(getActivity(), R.string.error_point, Toast.LENGTH_SHORT).show();
            return;
        }

        //设备出厂年限
        if (mOutYear == 0 ){
            // In this class mOutYear changes only through the year event, so 0 means no year was
            // chosen.
            MyToast.makeText(getActivity(), R.string.not_input_factory_life, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(mProvinceId) || TextUtils.isEmpty(mCityId) || TextUtils.isEmpty(mCountyId)) {
            MyToast.makeText(getActivity(), R.string.not_input_category_location, Toast.LENGTH_SHORT).show();
            return;
        }

        //是否开发票
        if (mTvEquipmentIsHasInvoice.getTag() == null) {
            // In this class tags are set only by the bottom menus, so a null tag means the row was
            // never chosen; the cast unboxes the stored resource id.
            MyToast.makeText(getActivity(), R.string.league_not_sel_invoice, Toast.LENGTH_SHORT).show();
            return;
        }
        int hasInvoice = (int)mTvEquipmentIsHasInvoice.getTag();

        //是否有品牌证书
        if (mTvEquipmentIsHasCertificate.getTag() == null) { //是否有品牌证书
            MyToast.makeText(getActivity(), R.string.league_not_sel_cert, Toast.LENGTH_SHORT).show();
            return;
        }
        int hasCertificate = (int)mTvEquipmentIsHasCertificate.getTag();

        //已累计工作小时
        String hourStr = mEtEquipmentHours.getText().toString().trim();
        if (TextUtils.isEmpty(hourStr)) {
            MyToast.makeText(getActivity(), R.string.not_input_hours, Toast.LENGTH_SHORT).show();
            return;
        }
        long hour = 0;
        try {
            // Whole numbers only: "12.5" fails parseLong and shows the format error.
            hour = Long.parseLong(hourStr);
        } catch (Exception e) {
            MyToast.makeText(getActivity(), R.string.league_hours_format_error, Toast.LENGTH_SHORT).show();
            return;
        }

        if (hour > 99999L) {
            MyToast.makeText(getActivity(), R.string.max_hour, Toast.LENGTH_SHORT).show();
            return;
        }

        // Both default to 0 and are sent as 0 when the category name lacks 挖掘机 and their rows are
        // hidden.
        int isDachui = 0; //是否有大锤
        int operationType = 0; //操作方式
        //如果是挖掘机
        if (mCategoryName.contains("挖掘机")) {
            //是否有大锤
            if (mTvEquipmentIsDachui.getTag() == null) {
                MyToast.makeText(getActivity(), R.string.league_not_sel_is_hammer_status, Toast.LENGTH_SHORT).show();
                return;
            }
            isDachui = (int) mTvEquipmentIsDachui.getTag();

            //操作方式
            if (mTvEquipmentOperatingType.getTag() == null) {
                MyToast.makeText(getActivity(), R.string.league_not_sel_operating_type, Toast.LENGTH_SHORT).show();
                return;
            }
            operationType = (int) mTvEquipmentOperatingType.getTag();
        }

        //喷漆情况
        if (mTvEquipmentIsOfficialPaint.getTag() == null) {
            MyToast.makeText(getActivity(), R.string.league_not_sel_paint, Toast.LENGTH_SHORT).show();
            return;
        }
        int isOfficialPaint = (int)mTvEquipmentIsOfficialPaint.getTag();

        //有无债务
        if (mTvEquipmentIsNotDebts.getTag() == null) {
            MyToast.makeText(getActivity(), R.string.league_not_sel_debts, Toast.LENGTH_SHORT).show();
            return;
        }
        int isNotDebts = (int)mTvEquipmentIsNotDebts.getTag();


        //是否在售
        if (mTvEquipmentIsNotSell.getTag() == null) {
            MyToast.makeText(getActivity(), R.string.league_not_sel_not_sell, Toast.LENGTH_SHORT).show();
            return;
        }
        int isNotSell = (int)mTvEquipmentIsNotSell.getTag();

        //保养记录Ids
        if (mMaintenanceList == null || mMaintenanceList.isEmpty()) {
            MyToast.makeText(getActivity(), R.string.league_not_sel_maintenance, Toast.LENGTH_SHORT).show();
            return;
        }
        // Keys are joined with commas and no trailing separator: keys 3 and 7 give "3,7". The
        // accident, structure and indemnity ids below are built the same way.
        String maintenanceIds = "";
        for (KeyValueParcelable entity : mMaintenanceList) {
            if (!TextUtils.isEmpty(maintenanceIds)) {
                maintenanceIds += ",";
            }
            maintenanceIds += Integer.toString(entity.getKey());
        }

        //事故Ids
        if (mAccidentList == null || mAccidentList.isEmpty()) {
            MyToast.makeText(getActivity(), R.string.league_not_sel_accident, Toast.LENGTH_SHORT).show();
            return;
        }
        String accidentIds = "";
        for (KeyValueParcelable entity : mAccidentList) {
            if (!TextUtils.isEmpty(accidentIds)) {
                accidentIds += ",";
            }
            accidentIds += Integer.toString(entity.getKey());
        }

        //结构形式
        String structureIds = "";
        // Structure is required under the same condition that shows its row in
        // delayedInitializeUI; otherwise an empty string is sent.
        if (mUserType == 1 && mCategoryName.contains("挖掘机")) {
            if (mStructureList == null || mStructureList.isEmpty()) {
                MyToast.makeText(getActivity(), R.string.league_not_sel_structure, Toast.LENGTH_SHORT).show();
                return;
            }
            for (KeyValueParcelable entity : mStructureList) {
                if (!TextUtils.isEmpty(structureIds)) {
                    structureIds += ",";
                }
                structureIds += Integer.toString(entity.getKey());
            }
        }

        // Out address is required only for user type 1, when its row is visible; other user types
        // send 0.
        int outAddress = 0;
        if (mUserType == 1) {
            if (mTvEquipmentOutAddress.getTag() == null) {
                MyToast.makeText(getActivity(), R.string.league_not_sel_out_address, Toast.LENGTH_SHORT).show();
                return;
            }
            outAddress = (int)mTvEquipmentOutAddress.getTag();
        }

        //详细描述
        String desc = mTvEquipmentDesc.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            MyToast.makeText(getActivity(), R.string.league_not_input_desc, Toast.LENGTH_SHORT).show();
            return;
        }


        //赔付保障
        String indemnityIds = "";
        // Indemnity is optional: an empty or null list sends an empty string, and other user types
        // always send an empty string.
        if (mUserType == 1) {
            if (mIndemnityList != null && !mIndemnityList.isEmpty()) {
                for (KeyValueParcelable entity : mIndemnityList) {
                    if (!TextUtils.isEmpty(indemnityIds)) {
                        indemnityIds += ",";
                    }
                    indemnityIds += Integer.toString(entity.getKey());
                }
            }
        }

        //图片提交
        if (mImgList == null || mImgList.isEmpty()) {
            MyToast.makeText(getActivity(), R.string.league_not_upload_img, Toast.LENGTH_SHORT).show();
            return;
        }

        //图片是否已上传完毕
        for (LeagueAddImgEntity entity : mImgList) {
            //有一张上传失败
            if (entity.getState() == LeagueAddImgEntity.UploadState.FAIL) {
                // Any failed or still uploading image blocks submit, and so does a fixed slot
                // (position other than "49") still in NONE; empty "49" entries such as the add
                // entry pass.
                MyToast.makeText(getActivity(), R.string.league_upload_fail, Toast.LENGTH_SHORT).show();
                return;
            }
            if (entity.getState() == LeagueAddImgEntity.UploadState.UPLOAD) {
                MyToast.makeText(getActivity(), R.string.league_upload_loading, Toast.LENGTH_SHORT).show();
                return;
            }

            //非其它图片是否已经选择图片
            if (!"49".equals(entity.getPosition()) && entity.getState() == LeagueAddImgEntity.UploadState.NONE) {
                MyToast.makeText(getActivity(), R.string.league_img_not_upload, Toast.LENGTH_SHORT).show();
                return;
            }

            //其它图片
            if ("49".equals(entity.getPosition())) {

            }
        }
        //图片数量的上下限
        int imgMinSize = getImgSizeMin();
        int imgNumMax = getImgSizeMax();

        //未锁定时，上传的数量小于最小数量或者大于最大数量不能提交
        if (!mHasLocked && (mImgList.size() - 1 < imgMinSize || mImgList.size() > imgNumMax)) { //减1表示的是加号那张图片
            // Size minus one discounts the trailing add entry: with minimum 6, 7 entries pass and
            // 6 fail. Both bounds are skipped when mHasLocked is set.
            MyToast.makeText(getActivity(), getString(R.string.league_img_size_fail, "" + getOtherImgNumMin()), Toast.LENGTH_SHORT).show();
            return;
        }

        // The sign comes from the logged-in user in ZalneVoGlobal; the price goes as its trimmed
        // text rather than the parsed double.
        requestApi(ZalneVoGlobal.getInst().getUser().getSign(), name, phone, sn, mCategoryId, mBrandId, mModelId, mSeriesId, mChildCategoryId, priceStr, mOutYear, mProvinceId, mCityId, mCountyId,
                hasInvoice, hasCertificate, hour, isDachui, operationType, isOfficialPaint, isNotDebts, isNotSell, maintenanceIds, accidentIds, structureIds,
                outAddress, desc, indemnityIds);
    }

    /**
     * 接口请求
     * @param sign              用户签名
     * @param contacterName     卖方姓名
     * @param contacterMobile   卖方手机号
     * @param sn                设备序列号
     * @param categoryId        设备类型id
     * @param brandId           品牌id
     * @param modelId           机型id
     * @param seriesId          系列id
     * @param childCategoryId   子类目id
     * @param price             报价
     * @param outYear           出厂年限
     * @param provinceId        所在省id
     * @param cityId            所在城市id
     * @param countyId          所在区县id
     * @param hasInvoice        有无发票
     * @param hasCertificate    有无品牌证书
     * @param hours             已累计工作小时
     * @param isDachui          是否有大锤
     * @param operationType     操作方式
     * @param isOfficialPaint   有无原厂喷漆
     * @param isNotDebts        有无债务
     * @param isNotSell         是否在售
     * @param maintenanceHistoryIds 保养记录
     * @param accidentIds           事故标签
     * @param structureIds          结构形式
     * @param outAddress            出厂地选项
     * @param desc                  详细描述
     * @param indemnityIds          赔付保障Ids
     */
    protected void requestApi(String sign, final String contacterName, final String contacterMobile, String sn, String categoryId,
                              String brandId, String modelId, String seriesId, String childCategoryId, String price, int outYear, String provinceId, String cityId, String countyId,
                              int hasInvoice, int hasCertificate, long hours, int isDachui, int operationType, int isOfficialPaint, int isNotDebts, int isNotSell,
                              String maintenanceHistoryIds, String accidentIds, String structureIds, int outAddress, String desc, String indemnityIds) {
        // Shows progress, then sends every validated field together with mImgList.
        showProgressDialog();

        LeagueUserApiEquipmentPublish api = new LeagueUserApiEquipmentPublish(sign, contacterName, contacterMobile, sn, categoryId,
                brandId, modelId, seriesId, childCategoryId, price, outYear, provinceId, cityId, countyId, hasInvoice, hasCertificate, hours,
                isDachui, operationType, isOfficialPaint, isNotDebts, isNotSell, maintenanceHistoryIds, accidentIds, structureIds,
                outAddress, desc, indemnityIds, mImgList);

        ZalneVoHttpClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {

                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                hideProgressDialog();


                // Status 0 counts as success: user type 2 saves the contact name and mobile for
                // the next setSpUserInfo, the activity result becomes RESULT_OK, the refresh tag
                // is posted on FenrivoBus with true, and the activity finishes. Any other status
                // shows the server message and leaves the form open.
                if (response.mStatus == 0) {

                    if (mUserType == 2) {
                        ZalneVoGlobal.getInst().setKeyValue(SP_KEY_USER_NAME, contacterName);
                        ZalneVoGlobal.getInst().setKeyValue(SP_KEY_USER_MOBILE, contacterMobile);
                    }

                    //发起了提交请求,提示提交成功
                    MyToast.makeText(getActivity(), R.string.league_equipment_add_submit, Toast.LENGTH_SHORT).show();
                    getActivity().setResult(Activity.RESULT_OK);
                    FenrivoBus.getDefault().post(REQUEST_CODE_IS_REFRESH_LEAGUE_PARTNER, true);
                    getActivity().finish();
                } else {
                    //没有请求成功的情况,提示下用户
                    MyToast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 校验金额格式（整数或最多一位小数）
     * @return
     */
    protected boolean isMeetPoint(String str){
        // matches() needs the whole string to fit: one or more digits, then optionally a dot and
        // exactly one digit. "8" and "8.5" match; "8.", ".5" and "8.55" do not.
        String  pattern = "^[\\d]+(\\.\\d)?";
        Matcher matcher = Pattern.compile(pattern).matcher(str);
        if(matcher.matches()){
            return true;
        }
        return false;
    }

    /***************************************************************** 与用户行为信息上传相关的工作 *********************************************************************/
    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the simple class name, so a subclass is tracked
        // under its own name; the two calls bracket each visible period.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
