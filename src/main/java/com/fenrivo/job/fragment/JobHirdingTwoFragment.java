/*
 * Collects the rest of a hiring post (contact name, phone, an SMS code when the phone changes, a
 * deadline, a recruitment status and site photos) into the JobWorkDetailEntity passed in the
 * fragment arguments, then submits it. onCreateView binds the views. initDatas builds the photo
 * grid and the two tag rows, then initClick fills them from the entity and wires the submit
 * button. Picked photos go from onActivityResult through uploadImage to the base class upload,
 * whose callbacks mark each PhotoEntity as done. Submit and Back both rebuild put_photo and copy
 * the form state into the entity through saveWorkDetail.
 */
package com.fenrivo.job.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.CountDownButton;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.JobWorkDetailEntity;
import com.fenrivo.cehomemodel.fragment.NewImageLoadFragment;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.job.R;
import com.fenrivo.job.activity.JobSuccessActivity;
import com.fenrivo.job.adapter.JobPutPhotoAdapter;
import com.fenrivo.job.api.JobEditHiringDriverApi;
import com.fenrivo.job.api.JobGetVersionCodeApi;
import com.fenrivo.job.api.JobSaveHiringDriverApi;
import com.fenrivo.job.entity.Constant;
import com.fenrivo.job.entity.JobGetAllJobDictionariesBean;
import com.fenrivo.job.entity.PhotoEntity;
import com.fenrivo.job.utils.getJobDic;
import com.fenrivo.job.widget.DataDialogFragment;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 发布招聘第二步
 */
public class JobHirdingTwoFragment extends NewImageLoadFragment {


    /**
     * Root of the inflated layout. initViews looks up every widget from it, so it must be set
     * before initViews runs.
     */
    private View view;
    /**
     * Set in initDatas and used by both tag adapters' getView. Any adapter built before initDatas
     * assigns it would fail when it inflates a tag.
     */
    private LayoutInflater mInflater;
    /**
     * Two-tag deadline row. Index 0 means long-term and index 1 means a chosen date; only one tag
     * can be selected.
     */
    private TagFlowLayout tfl_job_endtiem;
    /**
     * "1" means long-term, "0" means a date was chosen, and "" means nothing has been picked yet.
     * An empty value fails the deadline check on submit.
     */
    private String longTime = "";
    /**
     * Deadline as epoch seconds (milliseconds divided by 1000). A value of 0 together with
     * longTime "0" means no date was confirmed, and submit rejects that.
     */
    private long put_cutoffTime = 0;
    /**
     * Date text shown on the second deadline tag and sent in analytics. It is cleared when
     * long-term is chosen.
     */
    private String put_cutoffTimeStr = "";

    /**
     * Dictionary parsed from getJobDic's JSON. Its RECRUITMENT_STATUS list drives the status tags
     * and restores the saved status.
     */
    private JobGetAllJobDictionariesBean mJobGetAllJobDictionariesBean;
    private TagFlowLayout tfl_job_state_set;
    /**
     * Status key kept as text. saveWorkDetail parses it with Integer.parseInt, so it must hold
     * digits by the time it is saved. Submit rewrites "0" to "1" before checking it.
     */
    private String put_status = "1";
    /**
     * Label of the chosen status. It is written to the entity and sent with every analytics event.
     */
    private String put_statusStr = "招聘中";
    private RecyclerView rlv_job_photo;
    private EditText et_job_name;
    private EditText et_job_phone;
    private EditText et_job_vercode;
    /**
     * Snapshots of the three text fields, taken again on every submit click.
     */
    private String put_name = "";
    private String put_tel = "";
    private String put_verificationCode = "";
    /**
     * Phone number treated as already verified: either the saved tel or the account mobile. Phone
     * text that differs from it shows the code row and makes the code required.
     */
    private String get_phone = "";


    /**
     * Comma-joined uploaded paths. Submit builds it as "a,b," and Back as ",a,b"; initClick's
     * restore loop reads both forms.
     */
    private String put_photo = "";
    /**
     * Items shown in the grid. An item whose path and put_path are both empty is the trailing add
     * slot. A tap opens the preview only when an item has both paths; otherwise it opens the
     * gallery.
     */
    private ArrayList<PhotoEntity> photoList = new ArrayList<>();
    /**
     * Local file paths from the most recent picker result. uploadImage uses it to add new photos
     * and to prune mMap.
     */
    private ArrayList<String> mPhotoList = new ArrayList<>();

    private JobPutPhotoAdapter mJobPhotoAdapter;
    /**
     * Maps a local file path to its PhotoEntity, so upload callbacks, which report the local url,
     * can find the item to update. The same objects are also in photoList.
     */
    private LinkedHashMap<String, PhotoEntity> mMap;
    private JobWorkDetailEntity mJobWorkDetailEntity = new JobWorkDetailEntity();

    private Button bt_job_confirm;

    private LinearLayout ll_versioncode;
    private LinearLayout ll_state;
    private CountDownButton my_count_down_view;
    /**
     * Copied from the entity in initDatas. It selects create-mode UI and the save API (1) or
     * edit-mode UI and the edit API (any other value).
     */
    private int type = 1;

    private TextView tv_endtime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must run before initDatas, because initDatas reads the widget fields it sets.
        view = inflater.inflate(R.layout.fragment_job_hirding_two, container, false);
        initViews();
        initDatas();
        return view;
    }


    private void initViews() {

        et_job_name = view.findViewById(R.id.et_job_name);
        et_job_phone = view.findViewById(R.id.et_job_phone);
        et_job_vercode = view.findViewById(R.id.et_job_vercode);
        my_count_down_view = view.findViewById(R.id.my_count_down_view);
        ll_versioncode = view.findViewById(R.id.ll_versioncode);
        ll_state = view.findViewById(R.id.ll_state);

        tfl_job_endtiem = view.findViewById(R.id.tfl_job_endtiem);
        tfl_job_state_set = view.findViewById(R.id.tfl_job_state_set);
        rlv_job_photo = view.findViewById(R.id.rlv_job_photo);
        bt_job_confirm = view.findViewById(R.id.bt_job_confirm);

    }

    /**
     * Order matters here. The adapter must exist before refreshPhotoGridView and initClick use it.
     * initEndTime must create the deadline adapter before initClick selects a tag on it. The
     * dictionary must be parsed before initState and initClick read it.
     */
    private void initDatas() {
        mInflater = LayoutInflater.from(getActivity());

        {
            // Shows the text cursor on the three input fields.
            Utils.showCursor(getActivity(), et_job_name);
            Utils.showCursor(getActivity(), et_job_vercode);
            Utils.showCursor(getActivity(), et_job_phone);
        }

        if (mMap == null) {
            mMap = new LinkedHashMap<>();
        }


        // Reads the entity stored by buildBundle. The fragment must be created with those
        // arguments, because the cast and the getType call below need an entity.
        mJobWorkDetailEntity = (JobWorkDetailEntity) getArguments().getSerializable(Constant.JOB_DETAIL);
        type = mJobWorkDetailEntity.getType();//1.新建  2.修改


        initAdapter();
        refreshPhotoGridView();
        initEndTime("");

        // Parses the locally stored dictionary JSON into the bean. The status tags and the status
        // restore in initClick depend on it.
        mJobGetAllJobDictionariesBean = new Gson().fromJson(getJobDic.getJobDicJson(), JobGetAllJobDictionariesBean.class);
        initState(mJobGetAllJobDictionariesBean.getRECRUITMENT_STATUS(), mJobGetAllJobDictionariesBean.getRECRUITMENT_STATUS_MaxSelect());
        initClick();

        // This listener is registered after initClick, so the setText calls there do not trigger
        // the watcher. The watcher is added once, when the field first gains focus. It shows the code row
        // whenever the text differs from get_phone.
        final boolean[] phoneWatcherAdded = {false};
        et_job_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !phoneWatcherAdded[0]) {
                    phoneWatcherAdded[0] = true;
                    et_job_phone.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            //手机号改动后需要验证码
                            if (!s.toString().equals(get_phone)) {
                                ll_versioncode.setVisibility(View.VISIBLE);
                            } else {
                                ll_versioncode.setVisibility(View.GONE);
                            }
                        }
                    });
                }

            }
        });
        // Requests an SMS code. The trimmed phone must be non-blank and pass Utils.isMobile;
        // otherwise a toast is shown and no request is sent.
        my_count_down_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //get verification 获取验证码
                if (StringUtil.isNull(et_job_phone.getText().toString().trim())) {
                    Toast.makeText(getActivity(), getString(R.string.bbs_mobile_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!Utils.isMobile(et_job_phone.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "请输入合法手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sends the trimmed phone together with the device IP from Utils.getIPAddress.
                FenrivoRequestClient.execute(new JobGetVersionCodeApi(et_job_phone.getText().toString().trim(), Utils.getIPAddress(getActivity())), new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse basicResponse) {
                        // Only status 0 starts the countdown. On any other status the server
                        // message is shown and the button stays usable for a retry.
                        if (basicResponse.mStatus == 0) {//请求成功
                            my_count_down_view.startCountDown();
                            Toast.makeText(getActivity(), getString(R.string.bbs_verify_code_send_success), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), basicResponse.mMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Photo grid with three columns. Tapping an item either previews the uploaded photos or opens
     * the multi-select gallery, depending on whether the tapped item has both paths.
     */
    private void initAdapter() {
        rlv_job_photo.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mJobPhotoAdapter = new JobPutPhotoAdapter(getActivity(), photoList);
        rlv_job_photo.setAdapter(mJobPhotoAdapter);
        mJobPhotoAdapter.setOnItemClickListener(new JobPutPhotoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // mPhotoList is emptied whenever the grid has items, so after the picker returns
                // it holds only that pick. uploadImage relies on this when it prunes mMap.
                if (!StringUtil.isEmpty(photoList)) {
                    mPhotoList.removeAll(mPhotoList);
                }
                // Preview happens only when the item has both a server path and a local path. The
                // media list contains only items with a local path, and the tapped position is
                // passed on unchanged.
                if (!StringUtil.isNull(photoList.get(position).getPut_path()) && !StringUtil.isNull(photoList.get(position).getPath())) {
                    List<LocalMedia> mediaList = new ArrayList<>();
                    for (PhotoEntity entity1 : photoList) {
                        LocalMedia media = new LocalMedia();
                        if (!StringUtil.isNull(entity1.getPath())) {
                            media.setPath(entity1.getPath());
                            mediaList.add(media);
                        }
                    }

                    // The gallery and the preview open only from inside the storage permission
                    // callback.
                    BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                        @Override
                        public void onGeneralCallback(int requestCode, int resultCode, Object data) {
                            PictureSelector.create(JobHirdingTwoFragment.this).themeStyle(R.style.fenrivo_picture_white_style).openExternalPreview(position, mediaList);
                        }
                    });
                } else {
                    BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                        @Override
                        public void onGeneralCallback(int requestCode, int resultCode, Object data) {
                            PictureSelector.create(JobHirdingTwoFragment.this).openGallery(PictureMimeType.ofImage())
                                    .theme(R.style.fenrivo_picture_white_style)
                                    .maxSelectNum(StringUtil.isEmpty(photoList) ? 6 : 7 - photoList.size())
                                    .imageSpanCount(4)//每行显示个数

                                    .selectionMode(2)//多选
                                    .previewImage(true)
                                    .isCamera(true)
                                    .enableCrop(false)
                                    .isZoomAnim(true)
                                    .freeStyleCropEnabled(true)
                                    .circleDimmedLayer(false)//是否圆形裁剪
                                    .previewEggs(true)
                                    .minimumCompressSize(50)//小于多少不压缩
                                    .scaleEnabled(true)//裁剪是否可以缩放
                                    .isDragFrame(true)//是否可以拖动裁剪框
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    });
                }
            }
        });
    }

    /**
     * Restores the form from the entity, applies the UI for create or edit mode, and installs the
     * submit handler, which validates the form and calls the save or edit API.
     */
    private void initClick() {

        if (!StringUtil.isNull(mJobWorkDetailEntity.getName())) {
            et_job_name.setText(mJobWorkDetailEntity.getName());
        }
        // get_phone is set to the saved tel here, so when editing, the code row stays hidden until
        // the phone text changes.
        if (!StringUtil.isNull(mJobWorkDetailEntity.getTel())) {
            et_job_phone.setText(mJobWorkDetailEntity.getTel());
            get_phone = mJobWorkDetailEntity.getTel();
        }
        // A saved code shows the code row. In create mode, the branch further down hides it again.
        if (!StringUtil.isNull(mJobWorkDetailEntity.getVerificationCode())) {
            ll_versioncode.setVisibility(View.VISIBLE);
            et_job_vercode.setText(mJobWorkDetailEntity.getVerificationCode());
        }
        if (!StringUtil.isNull("" + mJobWorkDetailEntity.getCutoffTime())) {
            put_cutoffTime = mJobWorkDetailEntity.getCutoffTime();
        }
        if (!StringUtil.isNull(mJobWorkDetailEntity.getCutoffTimeStr())) {
            put_cutoffTimeStr = mJobWorkDetailEntity.getCutoffTimeStr();
        }
        // "1" selects the long-term tag. Any other non-empty value is normalised to "0" and the
        // deadline row is rebuilt with the saved date text. The selection is set after initEndTime
        // because initEndTime replaces the adapter.
        if (!StringUtil.isNull(mJobWorkDetailEntity.getLongTime())) {
            longTime = mJobWorkDetailEntity.getLongTime();
            if (longTime.equals("1")) {
                tfl_job_endtiem.setVisibility(View.VISIBLE);
                tfl_job_endtiem.getAdapter().setSelectedList(new int[]{0});
            } else {
                longTime = "0";
                initEndTime(put_cutoffTimeStr);
                tfl_job_endtiem.getAdapter().setSelectedList(new int[]{1});
            }
        }
        // The saved status key is matched by getK against the dictionary, and every matching index
        // is selected. When no entry matches, no tag is selected but put_status still holds the
        // saved key.
        if (!StringUtil.isNull("" + mJobWorkDetailEntity.getStatus())) {
            put_status = "" + mJobWorkDetailEntity.getStatus();
            for (int i = 0; i < mJobGetAllJobDictionariesBean.getRECRUITMENT_STATUS().size(); i++) {
                if (mJobGetAllJobDictionariesBean.getRECRUITMENT_STATUS().get(i).getK() == mJobWorkDetailEntity.getStatus()) {
                    tfl_job_state_set.getAdapter().setSelectedList(new int[]{i});
                }
            }
        }

        if (!StringUtil.isNull(mJobWorkDetailEntity.getSitePhotoList())) {
            if (!StringUtil.isEmpty(photoList)) {
                photoList.clear();
            }
            // Example with a saved value of "a,b,": the split gives [a, b], the loop adds b, and a
            // is inserted at index 0, giving [a, b]. No add slot is appended on this path.
            put_photo = mJobWorkDetailEntity.getSitePhotoList();
            // The saved string is split on commas and entries 1..n-1 are added before entry 0,
            // which goes last. For the form Back builds, ",a,b", entry 0 is empty, so the list
            // becomes [a, b, an entry with no put_path]. For the form submit builds, "a,b,", split
            // drops the trailing empty part, so a non-empty entry 0 is put first and the list
            // becomes [a, b].
            for (int i = 1; i < Arrays.asList(put_photo.split(",")).size(); i++) {
                PhotoEntity entity = new PhotoEntity();
                entity.setPut_path(Arrays.asList(put_photo.split(",")).get(i));
                entity.setPD(false);
                photoList.add(entity);
            }
            PhotoEntity entity = new PhotoEntity();
            entity.setPut_path(Arrays.asList(put_photo.split(",")).get(0));
            entity.setPD(false);
            // An empty first part is appended at the end as the add slot. A non-empty first part
            // goes to the front, so the saved order is kept.
            photoList.add(StringUtil.isNull(entity.getPut_path()) ? photoList.size() : 0, entity);
        } else {
            // With no saved photos, the grid starts with only the empty add slot.
            PhotoEntity entity = new PhotoEntity();
            entity.setPut_path("");
            entity.setPath("");
            entity.setPD(false);
            photoList.add(entity);
        }
        mJobPhotoAdapter.notifyDataSetChanged();

        put_name = et_job_name.getText().toString();
        put_tel = et_job_phone.getText().toString();
        put_verificationCode = et_job_vercode.getText().toString();
        // Create mode hides the status and code rows. When the account has a mobile, it replaces
        // any saved tel both in the field and in get_phone, so that number needs no code.
        if (type == 1) {//let know create or edit
            ll_state.setVisibility(View.GONE);
            bt_job_confirm.setText(R.string.job_confirm_publish);
            ll_versioncode.setVisibility(View.GONE);
            if (BbsGlobal.getInst().getUserEntity() != null && !StringUtil.isNull(BbsGlobal.getInst().getUserEntity().getMobile())) {
                get_phone = BbsGlobal.getInst().getUserEntity().getMobile();
                et_job_phone.setText(get_phone);
            }
        } else {
            // Edit mode shows the code row only when the phone text differs from get_phone. With
            // no saved tel, both are "" and the row stays hidden.
            ll_versioncode.setVisibility(get_phone.equals(et_job_phone.getText().toString()) ? View.GONE : View.VISIBLE);
            ll_state.setVisibility(View.VISIBLE);
            bt_job_confirm.setText(R.string.job_save);
        }


        // Checks run in this order: name, phone, code (only when its row is visible), deadline,
        // status (only when its row is visible), then photos still uploading. Each failure before
        // the photo check sends a failure analytics event and stops before any request.
        bt_job_confirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick(View v) {

                put_name = et_job_name.getText().toString();
                put_tel = et_job_phone.getText().toString();
                put_verificationCode = et_job_vercode.getText().toString();
                if (StringUtil.isNull(put_name)) {
                    Toast.makeText(getActivity(), R.string.please_name, Toast.LENGTH_SHORT).show();
                    // The analytics event sends the other-device text when driverType is "99" and
                    // "0000" when settlementType is "3". When longTime is "0" the job_xzmy text is
                    // sent, otherwise put_cutoffTimeStr. The photo flag uses put_photo as last
                    // built, because it is rebuilt only after validation.
                    SensorsEvent.cehomejobpublishwork(getActivity(), getString(R.string.publish_fail), mJobWorkDetailEntity.getArea(), mJobWorkDetailEntity.getDriverType().equals("99") ? mJobWorkDetailEntity.getOtherDevice() : mJobWorkDetailEntity.getDriverTypeStr(),
                            mJobWorkDetailEntity.getUseHammerFlagStr(), mJobWorkDetailEntity.getOperationDirectionStr(),
                            mJobWorkDetailEntity.getDrivingYearsStr(), mJobWorkDetailEntity.getHumanCount(), mJobWorkDetailEntity.getWorksRelationStr(),
                            mJobWorkDetailEntity.getShiftTypeStr(), mJobWorkDetailEntity.getJobRequire(), mJobWorkDetailEntity.getSettlementType().equals("3") ? "0000" : mJobWorkDetailEntity.getSettlementAmountStr(),
                            mJobWorkDetailEntity.getOtherWelfare(), et_job_phone.getText().toString(), et_job_name.getText().toString(), et_job_vercode.getText().toString(),
                            longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                    return;
                }
                if (StringUtil.isNull(put_tel)) {
                    SensorsEvent.cehomejobpublishwork(getActivity(), getString(R.string.publish_fail), mJobWorkDetailEntity.getArea(), mJobWorkDetailEntity.getDriverType().equals("99") ? mJobWorkDetailEntity.getOtherDevice() : mJobWorkDetailEntity.getDriverTypeStr(),
                            mJobWorkDetailEntity.getUseHammerFlagStr(), mJobWorkDetailEntity.getOperationDirectionStr(),
                            mJobWorkDetailEntity.getDrivingYearsStr(), mJobWorkDetailEntity.getHumanCount(), mJobWorkDetailEntity.getWorksRelationStr(),
                            mJobWorkDetailEntity.getShiftTypeStr(), mJobWorkDetailEntity.getJobRequire(), mJobWorkDetailEntity.getSettlementType().equals("3") ? "0000" : mJobWorkDetailEntity.getSettlementAmountStr(),
                            mJobWorkDetailEntity.getOtherWelfare(), et_job_phone.getText().toString(), et_job_name.getText().toString(), et_job_vercode.getText().toString(),
                            longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                    Toast.makeText(getActivity(), getString(R.string.please_tel), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ll_versioncode.getVisibility() == View.VISIBLE && StringUtil.isNull(put_verificationCode)) {
                    SensorsEvent.cehomejobpublishwork(getActivity(), getString(R.string.publish_fail), mJobWorkDetailEntity.getArea(), mJobWorkDetailEntity.getDriverType().equals("99") ? mJobWorkDetailEntity.getOtherDevice() : mJobWorkDetailEntity.getDriverTypeStr(),
                            mJobWorkDetailEntity.getUseHammerFlagStr(), mJobWorkDetailEntity.getOperationDirectionStr(),
                            mJobWorkDetailEntity.getDrivingYearsStr(), mJobWorkDetailEntity.getHumanCount(), mJobWorkDetailEntity.getWorksRelationStr(),
                            mJobWorkDetailEntity.getShiftTypeStr(), mJobWorkDetailEntity.getJobRequire(), mJobWorkDetailEntity.getSettlementType().equals("3") ? "0000" : mJobWorkDetailEntity.getSettlementAmountStr(),
                            mJobWorkDetailEntity.getOtherWelfare(), et_job_phone.getText().toString(), et_job_name.getText().toString(), et_job_vercode.getText().toString(),
                            longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                    Toast.makeText(getActivity(), R.string.please_versioncode, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Fails when no deadline tag was ever chosen, or when date mode has no confirmed
                // date (seconds still 0), for example after the date dialog was cancelled.
                if (StringUtil.isNull(longTime) || (put_cutoffTime == 0 && longTime.equals("0"))) {
                    SensorsEvent.cehomejobpublishwork(getActivity(), getString(R.string.publish_fail), mJobWorkDetailEntity.getArea(), mJobWorkDetailEntity.getDriverType().equals("99") ? mJobWorkDetailEntity.getOtherDevice() : mJobWorkDetailEntity.getDriverTypeStr(),
                            mJobWorkDetailEntity.getUseHammerFlagStr(), mJobWorkDetailEntity.getOperationDirectionStr(),
                            mJobWorkDetailEntity.getDrivingYearsStr(), mJobWorkDetailEntity.getHumanCount(), mJobWorkDetailEntity.getWorksRelationStr(),
                            mJobWorkDetailEntity.getShiftTypeStr(), mJobWorkDetailEntity.getJobRequire(), mJobWorkDetailEntity.getSettlementType().equals("3") ? "0000" : mJobWorkDetailEntity.getSettlementAmountStr(),
                            mJobWorkDetailEntity.getOtherWelfare(), et_job_phone.getText().toString(), et_job_name.getText().toString(), et_job_vercode.getText().toString(),
                            longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                    Toast.makeText(getActivity(), R.string.please_cuofftime, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A status of "0" is treated as "1" before it is checked and saved.
                put_status = put_status.equals("0") ? "1" : put_status;
                if (ll_state.getVisibility() == View.VISIBLE && StringUtil.isNull(put_status)) {
                    SensorsEvent.cehomejobpublishwork(getActivity(), getString(R.string.publish_fail), mJobWorkDetailEntity.getArea(), mJobWorkDetailEntity.getDriverType().equals("99") ? mJobWorkDetailEntity.getOtherDevice() : mJobWorkDetailEntity.getDriverTypeStr(),
                            mJobWorkDetailEntity.getUseHammerFlagStr(), mJobWorkDetailEntity.getOperationDirectionStr(),
                            mJobWorkDetailEntity.getDrivingYearsStr(), mJobWorkDetailEntity.getHumanCount(), mJobWorkDetailEntity.getWorksRelationStr(),
                            mJobWorkDetailEntity.getShiftTypeStr(), mJobWorkDetailEntity.getJobRequire(), mJobWorkDetailEntity.getSettlementType().equals("3") ? "0000" : mJobWorkDetailEntity.getSettlementAmountStr(),
                            mJobWorkDetailEntity.getOtherWelfare(), et_job_phone.getText().toString(), et_job_name.getText().toString(), et_job_vercode.getText().toString(),
                            longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                    Toast.makeText(getActivity(), R.string.please_status, Toast.LENGTH_SHORT).show();
                    return;
                }

                // put_photo is rebuilt by walking backwards and prepending each entry. For the
                // list [a, b, slot], the slot is skipped, then the value becomes "b," and then
                // "a,b,". Any item still uploading (PD true) stops the submit with a toast.
                put_photo = "";
                if (!StringUtil.isEmpty(photoList)) {
                    for (int i = photoList.size() - 1; i >= 0; i--) {
                        if (photoList.get(i).getPD()) {
                            T.show(getString(R.string.put_pic), getActivity());
                            return;
                        } else {
                            if (!StringUtil.isNull(photoList.get(i).getPut_path())) {
                                put_photo = photoList.get(i).getPut_path() + "," + put_photo;
                            }
                        }
                    }
                }

                // The form state is copied into the entity before the API object is built from it.
                saveWorkDetail(mJobWorkDetailEntity);
                if (type == 1) {//let know create or edit
                    // Create mode posts the entity and photo string to the save API.
                    FenrivoRequestClient.execute(new JobSaveHiringDriverApi(mJobWorkDetailEntity, put_photo), new APIFinishCallback() {
                        @Override
                        public void OnRemoteApiFinish(FenrivoBasicResponse basicResponse) {
                            // Responses that arrive after the activity is gone or finishing are
                            // dropped, so the code below never touches a dead activity.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            if (basicResponse.mStatus == 0) {//请求成功
                                // On success, every stored JobWorkDetailEntity row is deleted from
                                // the local DAO, before the success event is sent.
                                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getJobWorkDetailEntityDao().deleteAll();
                                SensorsEvent.cehomejobpublishwork(getActivity(), "发布成功", mJobWorkDetailEntity.getArea(), mJobWorkDetailEntity.getDriverType().equals("99") ? mJobWorkDetailEntity.getOtherDevice() : mJobWorkDetailEntity.getDriverTypeStr(),
                                        mJobWorkDetailEntity.getUseHammerFlagStr(), mJobWorkDetailEntity.getOperationDirectionStr(),
                                        mJobWorkDetailEntity.getDrivingYearsStr(), mJobWorkDetailEntity.getHumanCount(), mJobWorkDetailEntity.getWorksRelationStr(),
                                        mJobWorkDetailEntity.getShiftTypeStr(), mJobWorkDetailEntity.getJobRequire(), mJobWorkDetailEntity.getSettlementType().equals("3") ? "0000" : mJobWorkDetailEntity.getSettlementAmountStr(),
                                        mJobWorkDetailEntity.getOtherWelfare(), et_job_phone.getText().toString(), et_job_name.getText().toString(), et_job_vercode.getText().toString(),
                                        longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                                // Opens the success screen with area, area code, driver type and
                                // 2, posts the refresh and close events on the bus, and finishes
                                // the host activity.
                                startActivity(JobSuccessActivity.buildIntent(getActivity(), mJobWorkDetailEntity.getArea(), mJobWorkDetailEntity.getAreaCode(), mJobWorkDetailEntity.getDriverType(), 2));
                                FenrivoBus.getDefault().post(Constant.JOB_REFRESH_PUBLISH_JOB, 1);
                                FenrivoBus.getDefault().post(Constant.CLOSE_JOB, 1);
                                getActivity().finish();
                            } else {
                                // On failure the server message is shown and the form stays open
                                // with its entries.
                                Toast.makeText(getActivity(), basicResponse.mMsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    // Edit mode uses the edit API and also passes the trimmed code text. The local
                    // DAO is not cleared on this path.
                    FenrivoRequestClient.execute(new JobEditHiringDriverApi(mJobWorkDetailEntity, put_photo, et_job_vercode.getText().toString().trim()), new APIFinishCallback() {
                        @Override
                        public void OnRemoteApiFinish(FenrivoBasicResponse basicResponse) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            if (basicResponse.mStatus == 0) {//请求成功
                                SensorsEvent.cehomejobpublishwork(getActivity(), "发布成功", mJobWorkDetailEntity.getArea(), mJobWorkDetailEntity.getDriverType().equals("99") ? mJobWorkDetailEntity.getOtherDevice() : mJobWorkDetailEntity.getDriverTypeStr(),
                                        mJobWorkDetailEntity.getUseHammerFlagStr(), mJobWorkDetailEntity.getOperationDirectionStr(),
                                        mJobWorkDetailEntity.getDrivingYearsStr(), mJobWorkDetailEntity.getHumanCount(), mJobWorkDetailEntity.getWorksRelationStr(),
                                        mJobWorkDetailEntity.getShiftTypeStr(), mJobWorkDetailEntity.getJobRequire(), mJobWorkDetailEntity.getSettlementType().equals("3") ? "0000" : mJobWorkDetailEntity.getSettlementAmountStr(),
                                        mJobWorkDetailEntity.getOtherWelfare(), et_job_phone.getText().toString(), et_job_name.getText().toString(), et_job_vercode.getText().toString(),
                                        longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
                                // Same bus events and success screen as create mode, except that
                                // the events are posted before the screen starts.
                                FenrivoBus.getDefault().post(Constant.JOB_REFRESH_PUBLISH_JOB, 1);
                                FenrivoBus.getDefault().post(Constant.CLOSE_JOB, 1);
                                startActivity(JobSuccessActivity.buildIntent(getActivity(), mJobWorkDetailEntity.getArea(), mJobWorkDetailEntity.getAreaCode(), mJobWorkDetailEntity.getDriverType(), 2));
                                getActivity().finish();
                            } else {
                                Toast.makeText(getActivity(), basicResponse.mMsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Copies the form state into the given entity. The parameter shadows the field, and both
     * callers pass the field. A photo string that is empty or a lone comma is stored as "".
     */
    private void saveWorkDetail(JobWorkDetailEntity mJobWorkDetailEntity) {
        mJobWorkDetailEntity.setName("" + et_job_name.getText().toString());
        mJobWorkDetailEntity.setTel("" + et_job_phone.getText().toString());
        mJobWorkDetailEntity.setLongTime(longTime);
        mJobWorkDetailEntity.setCutoffTime(put_cutoffTime);
        mJobWorkDetailEntity.setCutoffTimeStr(put_cutoffTimeStr);
        if (!StringUtil.isNull(put_photo) & !put_photo.equals(",")) {
            mJobWorkDetailEntity.setSitePhotoList(put_photo);
        } else {
            mJobWorkDetailEntity.setSitePhotoList("");
        }
        // put_status must be numeric here. On submit, the visible-status check runs first, and
        // Back calls this only in create mode, where put_status still holds the restored or
        // default key.
        mJobWorkDetailEntity.setStatus(Integer.parseInt(put_status));
        mJobWorkDetailEntity.setStatusStr(put_statusStr);
        mJobWorkDetailEntity.setVerificationCode(et_job_vercode.getText().toString());
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Builds the deadline row as "长期有效" plus either "选择时间" or the given date text. The row is
     * rebuilt after each confirmed date so the second tag shows it, which replaces the previous
     * adapter and click listener.
     */
    private void initEndTime(final String endtime) {
        String[] arry = {"长期有效", StringUtil.isNull(endtime) ? "选择时间" : endtime};
        final TagAdapter mTagAdapter = new TagAdapter<Object>(arry) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv120, tfl_job_endtiem, false);
                tv.setText(o.toString());
                return tv;
            }
        };
        tfl_job_endtiem.setAdapter(mTagAdapter);
        tfl_job_endtiem.setMaxSelectCount(1);
        tfl_job_endtiem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tv_endtime = (TextView) view.findViewById(R.id.tv);
                // Choosing the date tag sets date mode and opens the dialog. put_cutoffTime keeps
                // its previous value until a date is confirmed, so a cancel leaves 0 when no date
                // was ever set.
                if (position == 1) {
                    longTime = "0";
                    initDataView();
                    mTagAdapter.setSelectedList(1);
                } else if (position == 0) {
                    tfl_job_endtiem.onChanged();
                    mTagAdapter.setSelectedList(0);
                    longTime = "1";
                    put_cutoffTime = 0;
                    put_cutoffTimeStr = "";
                }
                // Returning true consumes the click.
                return true;
            }
        });
    }

    /**
     * Shows the date wheel dialog. The left button only dismisses it; the right button stores the
     * date and rebuilds the deadline row.
     */
    private void initDataView() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable", false);
        bundle.putBoolean("dialog_cancelable_touch_out_side", true);
        bundle.putString("dialog_left", "取消");
        bundle.putString("dialog_right", "确定");
        DataDialogFragment mJobDataDialogFragment = (DataDialogFragment) DataDialogFragment.newInstance(DataDialogFragment.class, bundle);
        mJobDataDialogFragment.setWheelDialogListener(new DataDialogFragment.OnWheelDialogListener() {
            @Override
            public void onClickLeft(DialogFragment dialog, String Data) {
                dialog.dismiss();
            }

            @Override
            public void onClickRight(DialogFragment dialog, String Data) {
                // A label of the form Y年M月D日 becomes Y-M-D, which Joda's DateTime.parse reads as
                // midnight in the default time zone. Dividing the milliseconds by 1000 gives the
                // epoch seconds sent as the deadline.
                Data = Data.replace("年", "-").replace("月", "-").replace("日", "");
                put_cutoffTimeStr = Data;
                put_cutoffTime = DateTime.parse(Data).toDate().getTime() / 1000;
                // initEndTime puts a new adapter in place, so the date tag is selected on that new
                // adapter afterwards.
                initEndTime(Data);
                tfl_job_endtiem.getAdapter().setSelectedList(1);
                dialog.dismiss();
            }

            @Override
            public void onValueChanged(DialogFragment view, String newVal) {
            }

        });
        mJobDataDialogFragment.show(getFragmentManager(), "");
    }

    /**
     * Builds the status tags from the dictionary, with the selection limit taken from it. A tap
     * hides the keyboard and reads the selection after the tap has toggled it: deselecting clears
     * the status, otherwise the tapped entry's key and label are stored.
     */
    private void initState(final List<JobGetAllJobDictionariesBean.RECRUITMENTSTATUSBean> recsume_status, int maxSelect) {
        tfl_job_state_set.setAdapter(new TagAdapter<JobGetAllJobDictionariesBean.RECRUITMENTSTATUSBean>(recsume_status) {
            @Override
            public View getView(FlowLayout parent, int position, JobGetAllJobDictionariesBean.RECRUITMENTSTATUSBean o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.include_job_tv170, tfl_job_state_set, false);
                tv.setText(o.getV());
                return tv;
            }
        });
        tfl_job_state_set.setMaxSelectCount(maxSelect);
        tfl_job_state_set.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                Utils.hidden_keyborad(getActivity());
                if (tfl_job_state_set.getSelectedList().size() == 0) {
                    put_status = "";
                    put_statusStr = "";
                } else {
                    put_status = "" + recsume_status.get(position).getK();
                    put_statusStr = recsume_status.get(position).getV();
                }
                return true;
            }
        });
    }

    /**
     * Packs the entity under Constant.JOB_DETAIL, the key initDatas reads, so the fragment must be
     * created with this bundle.
     */
    public static Bundle buildBundle(JobWorkDetailEntity mJobWorkDetailEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.JOB_DETAIL, mJobWorkDetailEntity);
        return bundle;
    }


    /**
     * Removing a photo also drops its local path from mMap and mPhotoList. Any later upload
     * callback for it is then ignored, and uploadImage will treat the same file as new if it is
     * picked again.
     */
    private void refreshPhotoGridView() {
        mJobPhotoAdapter.setDeletePhoto(new JobPutPhotoAdapter.DeletePhoto() {
            @Override
            public void deleteImage(int position, String path, int realPosition) {
                mMap.remove(path);
                mPhotoList.remove(path);
                // photoList is changed by the position the adapter reports, while the removal is
                // notified at realPosition, and a full refresh follows.
                photoList.remove(position);
                mJobPhotoAdapter.notifyItemRemoved(realPosition);
                mJobPhotoAdapter.notifyDataSetChanged();
            }
        });
        mJobPhotoAdapter.notifyDataSetChanged();

    }

    /**
     * The base class is told not to show upload progress and to tag uploads as "job".
     */
    @Override
    protected boolean isShowUploadProgress() {
        return false;
    }

    @Override
    protected String uploadType() {
        return "job";
    }

    /**
     * Finds the item by its local url and ignores urls that were never added or have been pruned.
     * It clears the uploading flag and stores the server path. The object is shared with
     * photoList, so the refresh shows it as done.
     */
    @Override
    protected void uploadSuccess(String url, String name, String uploadPath) {
        if (mMap != null && !mMap.isEmpty()) {
            PhotoEntity photoEntity = mMap.get(url);
            if (photoEntity == null) {
                return;
            }
            photoEntity.setPD(false);
            photoEntity.setPut_path(uploadPath);
            mMap.put(url, photoEntity);
            if (mJobPhotoAdapter != null) {
                mJobPhotoAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Clears the uploading flag so submit is no longer blocked. put_path stays empty, so the
     * submit loop leaves this photo out of put_photo.
     */
    @Override
    protected void uploadFail(String url) {
        PhotoEntity photoEntity = mMap.get(url);
        if (photoEntity == null) {
            return;
        }
        photoEntity.setPD(false);
        if (mJobPhotoAdapter != null) {
            mJobPhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles only a successful gallery result that carries data. Each path prefers the compressed
     * file, then the cropped file, then the original, and the paths are appended to mPhotoList
     * before uploadImage runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data != null) {
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        LocalMedia media = PictureSelector.obtainMultipleResult(data).get(i);
                        String path = null;
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else if (media.isCut()) {
                            path = media.getCutPath();
                        } else {
                            path = media.getPath();
                        }
                        mPhotoList.add(path);
                    }
                    uploadImage();
                }
            }
        }
    }

    /**
     * Removes empty entries such as the old add slot, appends a pending item for each newly picked
     * path, prunes mMap, appends a fresh add slot last and starts uploads for the new paths only.
     */
    private void uploadImage() {
        //先清除脏数据
        if (!StringUtil.isEmpty(photoList)) {
            for (int i = 0; i < photoList.size(); i++) {
                if (StringUtil.isNull(photoList.get(i).getPath()) && StringUtil.isNull(photoList.get(i).getPut_path())) {
                    photoList.remove(i);
                }
            }
        }

        if (mPhotoList != null && !mPhotoList.isEmpty()) {

            List<String> uploadImages = new ArrayList<String>();
            for (int i = 0; i < mPhotoList.size(); i++) {
                String originalUrl = mPhotoList.get(i);
                // A path already in mMap is skipped, so a file that is still tracked is never
                // shown or uploaded twice.
                if (!mMap.containsKey(originalUrl)) {
                    PhotoEntity photoEntity = new PhotoEntity();//显示新的图片 并且修改为正在上传的状态
                    photoEntity.setPD(true);
                    photoEntity.setPath(originalUrl);
                    mMap.put(mPhotoList.get(i), photoEntity);
                    photoList.add(photoEntity);
                    uploadImages.add(originalUrl);
                }
            }
            // mMap keys that are not in the latest picker result and are not still uploading are
            // pruned, so later callbacks for them are ignored.
            List<String> tempKeys = new ArrayList<>();
            for (String originalUrl : mMap.keySet()) {
                if (!mPhotoList.contains(originalUrl) && !mMap.get(originalUrl).getPD()) {
                    tempKeys.add(originalUrl);
                }
            }
            for (String originalUrl : tempKeys) {
                mMap.remove(originalUrl);
            }

            // The add slot is appended again so it stays the last item, which is what Back's loop
            // and the maxSelectNum arithmetic rely on.
            PhotoEntity photoEntity = new PhotoEntity();
            photoEntity.setPD(false);
            photoEntity.setPath("");
            photoEntity.setPut_path("");
            photoList.add(photoEntity);
            mJobPhotoAdapter.notifyDataSetChanged();

            // Only paths that were new in this pick are passed to the base class upload.
            if (!uploadImages.isEmpty()) {
                upload(uploadImages);
            }
        } else {
            // With no picked paths, the grid is only refreshed.
            mJobPhotoAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onDestroy() {
        // Clears the picture selector's cache directory before the fragment is destroyed.
        PictureFileUtils.deleteAllCacheDirFile(getContext());//清理图片选择缓存
        super.onDestroy();
    }

    /**
     * Create mode saves a draft: put_photo is rebuilt as ",a,b" from every item except the last
     * (the add slot), then the entity is posted on the bus under JOB_WORK_ENTITY. An item still
     * uploading stops it with a toast and nothing is saved.
     */
    public void Back(int isOut) {

        if (type == 1) {
            put_photo = "";
            if (!StringUtil.isEmpty(photoList)) {
                for (int i = 0; i < photoList.size() - 1; i++) {
                    if (photoList.get(i).getPD()) {
                        T.show(getString(R.string.put_pic), getActivity());
                        return;
                    } else {
                        if (!StringUtil.isNull(photoList.get(i).getPut_path())) {
                            put_photo = put_photo + "," + photoList.get(i).getPut_path();
                        }
                    }
                }
            }

            saveWorkDetail(mJobWorkDetailEntity);
            FenrivoBus.getDefault().post(Constant.JOB_WORK_ENTITY, mJobWorkDetailEntity);
        }
        // Reports "退出_2" when isOut is 2 and "返回_2" otherwise, then finishes the activity. In edit
        // mode, nothing is saved before this.
        SensorsEvent.cehomejobpublishwork(getActivity(), isOut == 2 ? "退出_2" : "返回_2", mJobWorkDetailEntity.getArea(), mJobWorkDetailEntity.getDriverType().equals("99") ? mJobWorkDetailEntity.getOtherDevice() : mJobWorkDetailEntity.getDriverTypeStr(),
                mJobWorkDetailEntity.getUseHammerFlagStr(), mJobWorkDetailEntity.getOperationDirectionStr(),
                mJobWorkDetailEntity.getDrivingYearsStr(), mJobWorkDetailEntity.getHumanCount(), mJobWorkDetailEntity.getWorksRelationStr(),
                mJobWorkDetailEntity.getShiftTypeStr(), mJobWorkDetailEntity.getJobRequire(), mJobWorkDetailEntity.getSettlementType().equals("3") ? "0000" : mJobWorkDetailEntity.getSettlementAmountStr(),
                mJobWorkDetailEntity.getOtherWelfare(), et_job_phone.getText().toString(), et_job_name.getText().toString(), et_job_vercode.getText().toString(),
                longTime.equals("0") ? getResources().getString(R.string.job_xzmy) : put_cutoffTimeStr, getString(!StringUtil.isNull(put_photo) ? R.string.job_have : R.string.job_nothave), put_statusStr);
        getActivity().finish();


    }
}
