/*
 * Shows the signed-in user's profile and lets them edit it. loadData fetches the profile from the
 * server, and onLoadData fills the views and keeps the result in `entity`, which every click
 * handler and bus subscriber then reads. Sex, marriage, birth date and bio edits all end in
 * saveUserInfo, which rebuilds the request from the text currently shown in the views. A new
 * avatar goes from the picture selector through onActivityResult to the inherited upload, which
 * reports back through uploadSuccess or uploadFail. The bus subscriptions made in onCreateView
 * stay live until onDestroy unregisters them.
 */
package bbs.cehome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import bbs.cehome.R;
import bbs.cehome.activity.BbsCancellationActivity;
import bbs.cehome.activity.BbsEditUserAddressActivity;
import bbs.cehome.activity.BbsEditUserBioActivity;
import bbs.cehome.activity.BbsEditUserNameActivity;
import bbs.cehome.activity.BbsEquipmentActivity;
import bbs.fenrivo.api.BbsApiGetUserInfo;
import bbs.fenrivo.api.BbsApiSaveUserInfo;
import bbs.fenrivo.api.InfoApiBindWx;
import bbs.cehome.presenter.UserPrefController;
import bbs.cehome.widget.BirthDataDialogFragment;
import bbs.cehome.widget.dialogfragment.WheelDialogFragment;
import bbs.cehome.widget.dialogs.PutInfoAvatarPopWindow;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoProgressDialog;
import com.fenrivo.utils.json.JsonUtils;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.activity.BindMobileActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserInfoEntity;
import com.fenrivo.cehomemodel.fragment.NewImageLoadFragment;
import com.fenrivo.cehomemodel.utils.HonorUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.im.RongManager;
import fenrivo.sdk.utils.AesUtil;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.utils.UmengUtils;
import com.fenrivo.utils.UserInfoChangeDispatcher;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The base class does the image upload: this class calls the inherited upload with a list of paths
 * and receives the outcome through its overrides of uploadType, uploadSuccess and uploadFail.
 */
public class BbsUserInformationFragment extends NewImageLoadFragment {
    private View view;

    private ImageView mInfoAvatar;
    private TextView mInfoUserName;
    private LinearLayout mBbsInfoHonorGroup;
    private TextView mInfoLevel;
    private TextView mInfoFenrivoCoins;
    private TextView mInfoMobile;
    private RelativeLayout mBindMobileLayout;
    private ImageView mInfoOtherAccount;
    private TextView mInfoLogout;
    private RelativeLayout mEidtUserName;
    private UMShareAPI mUMShareAPI;
    private ProgressBar pd;
    private RelativeLayout rl_avatar;
    /**
     * Replaced by an empty UserInfoEntity at the start of each loadData and by the server's object
     * in onLoadData, so handlers that fire before the response arrive see empty fields.
     */
    private UserInfoEntity entity;
    private RelativeLayout edit_bio;
    private TextView info_user_bio;
    /**
     * Holds at most one avatar URL, because onLoadData and uploadSuccess both clear it before
     * adding one. When it is empty, lookInfoavatar opens the picker instead of a preview.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    /**
     * Set to true when a picked image is sent for upload and back to false in uploadSuccess or
     * uploadFail. While it is true, onBackPressed refuses to finish the activity.
     */
    private boolean bUploadingAvatar = false;

    private RelativeLayout edit_birth;
    private TextView info_user_birth;
    private RelativeLayout rl_user_info_sex;
    private TextView tv_user_info_sex;
    private RelativeLayout rl_user_info_marriage;
    private TextView tv_user_info_marriage;

    private RelativeLayout rl_user_info_address;
    private TextView tv_user_info_address;

    private RelativeLayout cancellation_layout;
    /**
     * The three bus subscriptions are kept only so that onDestroy can unregister them.
     */
    private Subscription mSubscriptionUserName;
    private Subscription mSubscriptionAddress;
    private Subscription mSubscriptionUserNameBus;
    private RelativeLayout edit_equipment;

    public BbsUserInformationFragment() {
    }

    /**
     * The fragment reads no arguments, so the bundle is always empty.
     */
    public static Bundle buildBundle() {
        Bundle args = new Bundle();

        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initBus and loadData run, because the subscribers and the
        // listeners attached in loadData write to these fields.
        view = inflater.inflate(R.layout.bbs_fragment_user_information, null);
        // Kept for bindWxBydoAuthor, which uses it to check that WeChat is installed and to
        // request the user's WeChat identity.
        mUMShareAPI = UMShareAPI.get(getActivity());
        initView(view);
        initBus();
        loadData();
        return view;
    }

    private void initBus() {
        // Other screens post a marker string on this tag. A name change reads the new name from
        // the global user entity and broadcasts it as dispatch type 0 with the uid, and it does
        // not call saveUserInfo. A bio change re-displays the stored bio and then saves. The
        // "UserInfoAvatarChanged" marker posted by uploadSuccess matches neither branch, so this
        // fragment ignores its own avatar post.
        mSubscriptionUserName = FenrivoBus.getDefault().register("UserInfoChanged", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                if (TextUtils.equals(s, "UserInfoNameChanged")) {
                    mInfoUserName.setText(BbsGlobal.getInst().getUserEntity().getUserName());
                    UserInfoChangeDispatcher.getInst().dispatch(0, entity.getUid(), mInfoUserName.getText());
                } else if (TextUtils.equals(s, "UserInfoBioChanged")) {
                    String bios = BbsGlobal.getInst().getStrUserBio();
                    try {
                        // The bio is stored URL-encoded, so "a%20b" shows as "a b" and a "+" also
                        // turns into a space. Java always supports UTF-8, so the catch is not
                        // reached in practice.
                        bios = URLDecoder.decode(bios, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    info_user_bio.setText(bios);
                    // This runs after setText because saveUserInfo reads the bio from
                    // info_user_bio, so the decoded text is what gets sent.
                    saveUserInfo();
                }
            }
        });
        // Receives the chosen region as one string. Empty strings and the job_choose placeholder
        // are ignored. The string is split on runs of whitespace and needs at least three parts:
        // "A  B  C" becomes province A, city B and area C. Only the label and `entity` change
        // here, because saveUserInfo sends no address fields.
        mSubscriptionAddress = FenrivoBus.getDefault().register("mbbsedituseraddressactivity", String.class).subscribe(s -> {
            if (!s.isEmpty() && !s.equals(getString(R.string.job_choose))) {
                tv_user_info_address.setText(s);
                String[] adress = s.split("\\s+");
                for (int i = 0; i < adress.length; i++) {
                    entity.setProvince(adress[0]);
                    entity.setCity(adress[1]);
                    entity.setArea(adress[2]);

                }
            }

        });
        // Stores the detailed address in `entity`, where the address row's click handler reads it
        // back to prefill the editor the next time it opens.
        mSubscriptionUserNameBus = FenrivoBus.getDefault().register("bbseditusermaddressbustag", String.class).subscribe(s -> {
            if (!s.isEmpty()) {
                entity.setAddress(s);
            }
        });
    }

    private void initView(View v) {
        mInfoAvatar = (ImageView) v.findViewById(R.id.info_avatar);
        mInfoUserName = (TextView) v.findViewById(R.id.info_user_name);
        mBbsInfoHonorGroup = (LinearLayout) v.findViewById(R.id.bbs_info_honor_group);
        mInfoLevel = (TextView) v.findViewById(R.id.info_level);
        mInfoFenrivoCoins = (TextView) v.findViewById(R.id.info_fenrivo_coins);
        mInfoMobile = (TextView) v.findViewById(R.id.info_mobile);
        mInfoOtherAccount = (ImageView) v.findViewById(R.id.info_other_account);
        mInfoLogout = (TextView) v.findViewById(R.id.info_logout);
        mEidtUserName = (RelativeLayout) v.findViewById(R.id.edit_username);
        pd = (ProgressBar) v.findViewById(R.id.pd);
        rl_avatar = (RelativeLayout) v.findViewById(R.id.rl_avatar);
        edit_bio = (RelativeLayout) v.findViewById(R.id.edit_bio);
        info_user_bio = (TextView) v.findViewById(R.id.info_user_bio);

        edit_birth = (RelativeLayout) v.findViewById(R.id.edit_birth);
        info_user_birth = (TextView) v.findViewById(R.id.info_user_birth);

        rl_user_info_sex = (RelativeLayout) v.findViewById(R.id.rl_user_info_sex);
        tv_user_info_sex = (TextView) v.findViewById(R.id.tv_user_info_sex);
        rl_user_info_address = (RelativeLayout) v.findViewById(R.id.rl_user_info_address);
        tv_user_info_address = (TextView) v.findViewById(R.id.tv_user_info_address);
        rl_user_info_marriage = (RelativeLayout) v.findViewById(R.id.rl_user_info_marriage);
        tv_user_info_marriage = (TextView) v.findViewById(R.id.tv_user_info_marriage);

        cancellation_layout = (RelativeLayout) v.findViewById(R.id.cancellation_layout);
        edit_equipment = (RelativeLayout) v.findViewById(R.id.edit_equipment);

        // The editor opens prefilled from `entity`. Its results come back through the two bus tags
        // subscribed in initBus, not through onActivityResult.
        rl_user_info_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(BbsEditUserAddressActivity.Companion.buildIntent(getActivity(), entity.getAddress(), entity.getProvince(), entity.getCity(), entity.getArea()));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        edit_equipment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BbsEquipmentActivity.Companion.buildIntent(getActivity()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mBindMobileLayout = (RelativeLayout) v.findViewById(R.id.bind_mobile_layout);
        rl_avatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the avatar action popup, which offers to pick a new image or to view the
                // current one.
                putInfoAvatar();
            }
        });
        edit_bio.setOnClickListener(view -> {
            // The editor receives the euid and the raw bio. The saved result returns through the
            // "UserInfoBioChanged" marker on the bus.
            startActivity(BbsEditUserBioActivity.buildIntent(getActivity(), entity.getEuid(), entity.getBio()));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        edit_birth.setOnClickListener(view -> {
            setBirthDate();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        rl_user_info_sex.setOnClickListener(view -> {
            setUserInfoSex();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        rl_user_info_marriage.setOnClickListener(view -> {
            setUserInfomarriag();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        cancellation_layout.setOnClickListener(view -> {
            // getActivity can be null once the fragment is detached, and the jump below needs the
            // activity.
            if (getActivity() != null) {
                SensorsEvent.clickCancelEvent(getActivity(), "申请注销");
                // Continues only if a mobile number or a user name is present. Before the profile
                // has loaded, `entity` is empty, so a tap then only records the analytics event.
                if (!TextUtils.isEmpty(entity.getMobile()) || !TextUtils.isEmpty(entity.getUserName())) {
                    BbsCancellationActivity.Companion.jump(getActivity(), entity);
                    // The profile screen is closed so the cancellation screen takes its place.
                    getActivity().finish();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Offers a wheel with three sex labels. The confirm callback writes the chosen label into
     * tv_user_info_sex, and saveUserInfo later maps it back to a code: "男" to 1, "女" to 2 and "保密"
     * to 0. The labels therefore have to match saveUserInfo's strings exactly.
     */
    private void setUserInfoSex() {
        List<String> sex = new ArrayList<>();
        sex.add("男");
        sex.add("女");
        sex.add("保密");
        // These bundle keys set the dialog's back-key behaviour, cancelability and button texts.
        // The same set is used by all three pickers.
        Bundle bundle = new Bundle();
        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable", false);
        bundle.putBoolean("dialog_cancelable_touch_out_side", true);
        bundle.putString("dialog_left", "取消");
        bundle.putString("dialog_right", "确定");
        bundle.putSerializable("dialog_wheel", sex.toArray(new String[sex.size()]));
        WheelDialogFragment wheel = (WheelDialogFragment) WheelDialogFragment.newInstance(WheelDialogFragment.class, bundle);


        wheel.setWheelDialogListener(new WheelDialogFragment.OnWheelDialogListener() {
            @Override
            public void onClickLeft(DialogFragment dialog, String value) {
                dialog.dismiss();
            }

            @Override
            public void onClickRight(DialogFragment dialog, String value) {
                dialog.dismiss();
                // The label has to be set before saveUserInfo runs, because the save reads gender
                // from this view rather than from `value`.
                tv_user_info_sex.setText(value);
                saveUserInfo();

            }

            @Override
            public void onValueChanged(DialogFragment dialog, String value) {

            }
        });

        wheel.show(getFragmentManager(), "");

    }

    /**
     * Same wheel as the sex picker, with marriage labels that saveUserInfo maps as "未婚" to 1, "已婚"
     * to 2 and anything else to 0.
     */
    private void setUserInfomarriag() {
        List<String> sex = new ArrayList<>();
        sex.add("已婚");
        sex.add("未婚");
        sex.add("保密");
        Bundle bundle = new Bundle();

        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable", false);
        bundle.putBoolean("dialog_cancelable_touch_out_side", true);
        bundle.putString("dialog_left", "取消");
        bundle.putString("dialog_right", "确定");
        bundle.putSerializable("dialog_wheel", sex.toArray(new String[sex.size()]));

        WheelDialogFragment wheel = (WheelDialogFragment) WheelDialogFragment.newInstance(WheelDialogFragment.class, bundle);
        wheel.setWheelDialogListener(new WheelDialogFragment.OnWheelDialogListener() {
            @Override
            public void onClickLeft(DialogFragment dialog, String value) {
                dialog.dismiss();
            }

            @Override
            public void onClickRight(DialogFragment dialog, String value) {
                // The save reads the marriage code from this label, so it is written first.
                tv_user_info_marriage.setText(value);
                saveUserInfo();
                dialog.dismiss();

            }

            @Override
            public void onValueChanged(DialogFragment dialog, String value) {

            }
        });

        wheel.show(getFragmentManager(), "");

    }

    /**
     * Shows a date wheel. On confirm the Chinese date markers are turned into dashes, the result
     * is shown, and it is saved as the birth field.
     */
    private void setBirthDate() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable", false);
        bundle.putBoolean("dialog_cancelable_touch_out_side", true);
        bundle.putString("dialog_left", "取消");
        bundle.putString("dialog_right", "确定");
        BirthDataDialogFragment wheel = (BirthDataDialogFragment) BirthDataDialogFragment.newInstance(BirthDataDialogFragment.class, bundle);

        wheel.setWheelDialogListener(new BirthDataDialogFragment.OnWheelDialogListener() {
            @Override
            public void onClickLeft(DialogFragment dialog, String value) {
                dialog.dismiss();
            }

            @Override
            public void onClickRight(DialogFragment dialog, String value) {

                // For example, "1990年05月03日" becomes "1990-05-03": 年 and 月 become dashes and 日 is
                // dropped. The label then holds exactly the string that saveUserInfo sends.
                value = value.replace("年", "-");
                value = value.replace("月", "-");
                value = value.replace("日", "");

                info_user_birth.setText(value);
                saveUserInfo();
                dialog.dismiss();
            }

            @Override
            public void onValueChanged(DialogFragment dialog, String value) {

            }
        });

        wheel.show(getFragmentManager(), "");

    }

    private void putInfoAvatar() {
        PutInfoAvatarPopWindow mActionSheetDialog = new PutInfoAvatarPopWindow();
        // The popup is shown against the fragment's root view before its listener is set. Its two
        // callbacks are handled below.
        mActionSheetDialog.show(getActivity(), view);
        mActionSheetDialog.setShowPopupWindowClickListener(new PutInfoAvatarPopWindow.ShowPopupWindowClickListener() {
            @Override
            public void putInfoavatar() {
                // Storage permission is requested first. The picker opens only from the permission
                // callback.
                BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int code, int code2, Object onDoneCallBack) {
                        // The picker allows one image, which can also be taken with the camera,
                        // and has it cropped to a 1:1 square over a circular dim layer. The chosen
                        // result comes back in onActivityResult under CHOOSE_REQUEST.
                        PictureSelector.create(getActivity())
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.fenrivo_picture_white_style)
                                .maxSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(true)
                                .isCamera(true)
                                .enableCrop(true)
                                .withAspectRatio(1, 1)
                                .isZoomAnim(true)
                                .freeStyleCropEnabled(true)
                                .circleDimmedLayer(true)
                                .previewEggs(true)
                                .minimumCompressSize(50)
                                .scaleEnabled(true)
                                .isDragFrame(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
            }

            @Override
            public void lookInfoavatar() {
                // With no known avatar there is nothing to preview, so the user is told and sent
                // straight to the picker. This path opens the picker without going through the
                // permission request.
                if (photoList == null || photoList.isEmpty()) {
                    BbsToast.showToast(getActivity(), "您尚未设置头像，请选择");
                    PictureSelector.create(getActivity())
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.fenrivo_picture_white_style)
                            .maxSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .isCamera(true)
                            .enableCrop(true)
                            .withAspectRatio(1, 1)
                            .isZoomAnim(true)
                            .freeStyleCropEnabled(true)
                            .circleDimmedLayer(true)
                            .previewEggs(true)
                            .minimumCompressSize(50)
                            .scaleEnabled(true)
                            .isDragFrame(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    // Each stored URL is wrapped as a LocalMedia that has only a path set, so the
                    // external previewer can show a remote image. The preview starts at index 0,
                    // the single avatar.
                    List<LocalMedia> selectList = new ArrayList<>();
                    for (String sinPath : photoList) {
                        LocalMedia httpPhoto = new LocalMedia();
                        httpPhoto.setPath(sinPath);
                        selectList.add(httpPhoto);
                    }
                    BbsPermissionUtil.storagePermission(getActivity(), new BbsGeneralCallback() {
                        @Override
                        public void onGeneralCallback(int code, int code2, Object onDoneCallBack) {
                            PictureSelector.create(getActivity())
                                    .themeStyle(R.style.fenrivo_picture_default_style)
                                    .openExternalPreview(0, selectList);
                        }
                    });
                }
            }
        });
    }

    private void loadData() {
        // Resetting first keeps handlers working on an empty entity rather than a stale one while
        // the request is in flight.
        entity = new UserInfoEntity();
        FenrivoRequestClient.execute(new BbsApiGetUserInfo(),
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        // The response can arrive after the fragment has left its activity, and
                        // getContext and the views would no longer be usable.
                        if (getActivity() == null) {
                            return;
                        }
                        // Status 0 means success. Any other status shows the server's message and
                        // leaves the views unchanged.
                        if (response.mStatus == 0) {
                            BbsApiGetUserInfo.BbsApiGetUserInfoReponse repo = (BbsApiGetUserInfo.BbsApiGetUserInfoReponse) response;
                            onLoadData(repo.mBbsUserInfo);
                        } else {
                            Toast.makeText(getContext(), response.mMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // These listeners are attached again on each loadData call, including the reloads after a
        // WeChat bind or a bio upload. setOnClickListener replaces the previous listener, so each
        // view keeps a single handler.
        mInfoLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout clears the analytics identity, the push alias, the stored login
                // parameter, the global user entity and caches, the IM session, and several saved
                // preference keys. It then broadcasts LOGOUTINFO and closes the screen.
                SensorsDataAPI.sharedInstance(getActivity()).logout();
                new UmengUtils(getActivity()).deleteAlias();
                BbsGlobal.getInst().removeKey("LastLoginParam");
                BbsGlobal.getInst().setUserEntity(null);
                BbsGlobal.getInst().clearUserCache();
                ZalneVoGlobal.getInst().clearAllCache();
                ZalneVoGlobal.getInst().logout();
                RongManager.getInstance().logout();
                // Each key is removed through its own editor. apply writes asynchronously and does
                // not report failure.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().remove("topic_save").apply();
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().remove("latitude").apply();
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().remove("longitude").apply();
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().remove("tag_save_id").apply();
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().remove("tag_save_name").apply();
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().remove("tag_save_brand_id").apply();
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().remove("tag_save_style").apply();
                FenrivoBus.getDefault().post("LOGOUTINFO", "");
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mInfoOtherAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindWxBydoAuthor();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        mEidtUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor gets the euid and the current name. The new name returns through the
                // "UserInfoNameChanged" marker.
                startActivity(BbsEditUserNameActivity.buildIntent(getActivity(), entity.getEuid(), entity.getUserName()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    private void onLoadData(UserInfoEntity userInfo) {
        entity = userInfo;
        // photoList is reset so that it holds only the avatar just loaded, or nothing if the
        // server has none.
        if (!StringUtil.isEmpty(photoList)) {
            photoList.clear();
        }
        if (!StringUtil.isNull(entity.getAvatar())) {
            photoList.add(entity.getAvatar());
        }
        // The default avatar icon is shown while loading and when the URL is empty or fails to
        // load.
        Glide.with(getActivity())
                .load(entity.getAvatar())
                .apply(RequestOptions.placeholderOf(ContextCompat.getDrawable(getContext(), R.mipmap.icon_avatar_default))
                        .error(R.mipmap.icon_avatar_default)
                        .transform(new CircleCrop())
                        .transform(new GlideCircleRingTransform(1F, ContextCompat.getColor(getContext(), R.color.c_14000000)))
                ).into(mInfoAvatar);
        mInfoUserName.setText(entity.getUserName());
        // Honor badges are added only when the server sent an honor string.
        if (!TextUtils.isEmpty(entity.getHonor())) {
            HonorUtils.addUserHonor(getActivity(), mBbsInfoHonorGroup, entity.getHonor());
        }
        mInfoLevel.setText(entity.getLv());
        mInfoFenrivoCoins.setText(entity.getMoney());
        // With no mobile number, the row prompts the user to bind one, in a link colour, and stays
        // enabled. Once a number exists, the row is disabled and the number is shown masked by
        // StringUtil.getMobileStar.
        if (TextUtils.isEmpty(entity.getMobile())) {
            mInfoMobile.setText(R.string.bbs_info_bind_mobile);
            mInfoMobile.setTextColor(getResources().getColor(R.color.c_739DDE));
            mBindMobileLayout.setEnabled(true);
        } else {
            mBindMobileLayout.setEnabled(false);
            mInfoMobile.setCompoundDrawables(null, null, null, null);
            mInfoMobile.setText(StringUtil.getMobileStar(entity.getMobile(), 3, 4));
            mInfoMobile.setTextColor(getResources().getColor(R.color.c_333333));
        }
        // Only "Y" shows the bound WeChat icon. "N" and any other value show the unbound icon.
        // getBindWx must not return null here.
        if (entity.getBindWx().equals("Y")) {
            mInfoOtherAccount.setImageResource(R.mipmap.bbs_icon_bind_wechat);
        } else if (entity.getBindWx().equals("N")) {
            mInfoOtherAccount.setImageResource(R.mipmap.bbs_icon_unbind_wechat);
        } else {
            mInfoOtherAccount.setImageResource(R.mipmap.bbs_icon_unbind_wechat);
        }

        // The three parts are joined with two spaces. The address subscriber splits on runs of
        // whitespace, so a shown value splits back into the same three parts.
        tv_user_info_address.setText(entity.getProvince() + "  " + entity.getCity() + "  " + entity.getArea());
        // These mappings are the inverse of saveUserInfo's. For example, gender "2" displays as
        // "女", which saveUserInfo sends back as "2". Any code other than "0" or "1" displays as
        // the third option.
        if (entity.getGender().equals("0")) {
            tv_user_info_sex.setText("保密");
        } else if (entity.getGender().equals("1")) {
            tv_user_info_sex.setText("男");
        } else {
            tv_user_info_sex.setText("女");
        }
        if (entity.getMarry().equals("0")) {
            tv_user_info_marriage.setText("保密");
        } else if (entity.getMarry().equals("1")) {
            tv_user_info_marriage.setText("未婚");
        } else {
            tv_user_info_marriage.setText("已婚");
        }

        // The server returns the bio URL-encoded. It is decoded the same way as on the bus path,
        // so the label always holds readable text.
        String bios = entity.getBio();
        try {
            bios = URLDecoder.decode(bios, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        info_user_bio.setText(bios);
        info_user_birth.setText(entity.getBirth());
    }


    private void bindWxBydoAuthor() {
        // The bound check reads the global user entity, not the fragment's `entity`. An already
        // bound account does nothing.
        if ("Y".equals(BbsGlobal.getInst().getUserEntity().getBindWX())) {
            return;
        }
        if (!mUMShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            Toast.makeText(getActivity(), R.string.wechat_not_install, Toast.LENGTH_SHORT).show();
            return;
        }

        // Asks the WeChat SDK for the user's profile. Only onComplete carries data, and that data
        // must contain "unionid" for the bind to go ahead.
        mUMShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Auth callbacks can arrive after the screen has closed. Toasts and the bind
                // request are skipped in that case.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (data != null && data.containsKey("unionid")) {
                        try {
                            // The mobile number comes from the global user entity. A JSONException
                            // while building the request body is only logged, and then no request
                            // is sent.
                            bindWx(data.get("unionid"),BbsGlobal.getInst().getUserEntity().getMobile());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.other_login_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }

    /**
     * Serializes unionId and mobile to JSON, encrypts the JSON with AesUtil, and posts the result
     * as the bind request. A progress dialog stays up until the response arrives.
     */
    private void bindWx (final String unionId,String mobile) throws JSONException {
        final FenrivoProgressDialog dialog = new FenrivoProgressDialog(getContext());
        dialog.show(getString(R.string.bbs_submit_data));
        FenrivoRequestClient.execute(new InfoApiBindWx(AesUtil.encrypt(JsonUtils.toJsonByBindWx(unionId,mobile), "AES_KEY_PLACEHOLDER")),
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        // On a detached or finishing activity, the method returns before
                        // dismissing the progress dialog and before any navigation.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        dialog.dismiss();
                        // Status 0 reloads the profile, which refreshes the WeChat icon and
                        // `entity`. Status 4014 opens BindMobileActivity with the unionId in
                        // "bind" mode. Status 4013 and any other non-zero status show the server's
                        // message.
                        if (response.mStatus == 0) {
                            loadData();
                        } else if (response.mStatus==4013) {
                            Toast.makeText(getContext(),response.mMsg,Toast.LENGTH_SHORT).show();
                        }else if (response.mStatus==4014) {
                            startActivity(BindMobileActivity.buildIntent(getActivity(), unionId, "bind"));
                        } else {
                            Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each page start here is paired with a page end in onPause, under the same class-name
        // key.
        SensorsEvent.userInfoScreenEvent(getActivity());
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cropped and compressed image uses its compressed path, because that check comes first.
        // An image that is only cropped uses the crop path, and otherwise the original path is
        // used. With RESULT_OK the picker returns at least one entry, which get(0) relies on.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String path = "";
            if (selectList.get(0).isCompressed()) {
                path = selectList.get(0).getCompressPath();
            } else if (selectList.get(0).isCut()) {
                path = selectList.get(0).getCutPath();
            } else {
                path = selectList.get(0).getPath();
            }
            // The local file is shown at once at 260×260 while the upload runs, so the user sees
            // the new avatar before the server confirms it.
            Glide.with(getActivity())
                    .load(path)
                    .apply(RequestOptions.overrideOf(260, 260)
                            .placeholder(R.mipmap.icon_avatar_default)
                            .error(R.mipmap.icon_avatar_default)
                            .transform(new CircleCrop())).into(mInfoAvatar);
            // The flag is set before the upload starts, which keeps onBackPressed blocked until
            // uploadSuccess or uploadFail clears it.
            bUploadingAvatar = true;
            uploadImage(path);
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            UserPrefController controller = new UserPrefController(getActivity());
            String bio = data == null ? "" : data.getStringExtra("data");
            controller.uploadContents(bio, new BbsGeneralCallback() {
                @Override
                public void onGeneralCallback(int code, int code2, Object onDoneCallBack) {
                    if (code == 0) {
                        loadData();
                    }

                }
            });


        }

    }

    /**
     * Wraps the single path in a list for the inherited upload and shows the progress bar, which
     * uploadSuccess or uploadFail hides again.
     */
    private void uploadImage(String path) {
        final List<String> compress = new ArrayList<>();
        compress.add(path);
        pd.setVisibility(View.VISIBLE);
        if (!compress.isEmpty()) {
            upload(compress);
        }
    }

    @Override
    protected String uploadType() {
        // Returned to the base class as the kind of upload this fragment performs.
        return "avatar";
    }

    @Override
    protected void uploadSuccess(String s, String d, String url) {
        // photoList is replaced with the new URL so that the avatar preview shows the uploaded
        // image. The global user entity gets the new avatar as well, but the fragment's `entity`
        // keeps the old one.
        pd.setVisibility(View.GONE);
        if (!StringUtil.isEmpty(photoList)) {
            photoList.clear();
        }
        if (!StringUtil.isNull(url)) {
            photoList.add(url);
        }
        BbsGlobal.getInst().getUserEntity().setAvatar(url);
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Avatar changes are broadcast as dispatch type 1 with the URL, while name changes use
        // type 0 with the name text.
        UserInfoChangeDispatcher.getInst().dispatch(1, entity.getUid(), url);
        FenrivoBus.getDefault().post("UserInfoChanged", "UserInfoAvatarChanged");
        T.show("头像上传成功", getActivity());
        bUploadingAvatar = false;
    }

    @Override
    protected void uploadFail(String s) {
        // The flag is cleared first so the user can leave even if reloading the image fails.
        bUploadingAvatar = false;
        pd.setVisibility(View.GONE);
        // Puts back the avatar from the last server load, replacing the local image shown in
        // onActivityResult.
        Glide.with(getActivity())
                .load(entity.getAvatar())
                .apply(RequestOptions.overrideOf(260, 260)
                        .placeholder(R.mipmap.icon_avatar_default)
                        .error(R.mipmap.icon_avatar_default)
                        .transform(new CircleCrop())
                        .transform(new GlideCircleRingTransform(1F, ContextCompat.getColor(getContext(), R.color.c_14000000)))
                ).into(mInfoAvatar);
        T.show("头像上传失败，请稍后重试", getActivity());
    }

    /**
     * Refuses to leave while an avatar upload is in progress and shows a wait message. Otherwise
     * it closes the host activity.
     */
    public void onBackPressed() {
        if (bUploadingAvatar) {
            T.show("头像上传中，请稍后...", getActivity());
            return;
        }
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        if (getActivity() != null) {
            // Removes the picker's cached files, such as the cropped and compressed copies. This
            // needs the activity, so it is skipped when the fragment is detached.
            PictureFileUtils.deleteAllCacheDirFile(getActivity());
        }
        super.onDestroy();
        // Unregistering stops the bus from delivering to subscribers that touch views and `entity`
        // of a destroyed fragment.
        FenrivoBus.getDefault().unregister(mSubscriptionUserName);
        FenrivoBus.getDefault().unregister(mSubscriptionAddress);
        FenrivoBus.getDefault().unregister(mSubscriptionUserNameBus);

    }

    /**
     * Builds the save request from what is currently displayed, not from `entity`. Labels are
     * mapped back to codes, and any label other than the exact strings becomes "0". For example,
     * showing "女" and "已婚" sends gender "2" and marry "2". Name, birth date and bio are sent as
     * the label text, so callers must update the label before calling this.
     */
    public void saveUserInfo() {

        String marry = "0";
        if (tv_user_info_marriage.getText().toString().equals("未婚")) {
            marry = "1";
        } else if (tv_user_info_marriage.getText().toString().equals("已婚")) {
            marry = "2";
        }
        String gender = "0";
        if (tv_user_info_sex.getText().toString().equals("男")) {
            gender = "1";
        } else if (tv_user_info_sex.getText().toString().equals("女")) {
            gender = "2";
        }
        FenrivoRequestClient.execute(new BbsApiSaveUserInfo(gender, marry, mInfoUserName.getText().toString(), info_user_birth.getText().toString(), info_user_bio.getText().toString()),
                new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        // Skips the toast when the fragment is no longer attached. Success shows a
                        // fixed message, and failure shows the server's message.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.mStatus == 0) {
                            Toast.makeText(getContext(), R.string.userinfo_edite_success, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), response.mMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
