/*
 * Builds an about screen with two cards. The front card shows the app version, a filing-lookup
 * link and tappable privacy and service links. The back card shows device, channel and account
 * details. onCreateView binds the views and styles the link text, then calls initView,
 * setAnimators and setCameraDistance in that order. initView fills both cards, builds the JSON
 * that the copy button puts on the clipboard, and wires the host activity's title to flipCard.
 * Five quick taps on the entrance view request camera permission and open a QR scanner, whose
 * result comes back through onActivityResult.
 */
package bbs.cehome.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.cehome.activity.BbsAboutActivity;

import fenrivo.sdk.utils.VersionUtils;

import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.AnimationUtils;
import com.fenrivo.cehomemodel.utils.UmengChannelUtil;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.google.zxing.activity.CaptureActivity;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于页面的 Fragment ：包括版本号，隐私政策及用户协议
 *
 */

public class BbsAboutFragment extends Fragment {

    private TextView mBbsVersion;
    private TextView mTvPrivacyTerm;
    private TextView mTitleView;
    private ConstraintLayout mAppAboutLayout;
    private GridLayout mAppConfigLayout;
    /**
     * True while the back card (mAppConfigLayout) is showing; flipCard reads it to choose which
     * layout flips out, then toggles it.
     */
    private boolean mIsShowBack;
    /**
     * Loaded once in setAnimators and retargeted on every flip; this set always animates the card
     * being hidden, and mLeftInSet the card being revealed.
     */
    private AnimatorSet mRightOutSet;
    private AnimatorSet mLeftInSet;
    private TextView tvEntrance;
    /**
     * Start time in milliseconds of the current tap burst counted by quickClick; 0 means no tap
     * has been seen yet.
     */
    private long time = 0;
    /**
     * Taps in the current burst; reaching 5 opens the scanner.
     */
    private int clickCounts = 0;
    private TextView ddDebugDeviceMake;
    private TextView ddDebugDeviceModel;
    private TextView ddDebugDeviceResolution;
    private TextView ddDebugDeviceDensity;
    private TextView ddDebugDeviceRelease;
    private TextView ddDebugDeviceApi;
    private TextView ddDebugApkChannel;
    private TextView ddDebugDeviceId;
    private TextView ddDebugUserId;
    private TextView ddDebugCopy;//复制

    /**
     * Fragments keep a public no-argument constructor so the framework can recreate them from
     * saved state.
     */
    public BbsAboutFragment() {
    }

    /**
     * Returns an empty Bundle; nothing in this fragment reads arguments.
     */
    public static Bundle buildBundle() {
        return new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root view's layout_ attributes are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.bbs_fragment_about, null);
        mBbsVersion = (TextView) view.findViewById(R.id.bbs_version);
        mAppAboutLayout = (ConstraintLayout)view.findViewById(R.id.app_about);
        mAppConfigLayout = (GridLayout)view.findViewById(R.id.app_config);

        ddDebugDeviceMake = (TextView) view.findViewById(R.id.dd_debug_device_make);
        ddDebugDeviceModel = (TextView) view.findViewById(R.id.dd_debug_device_model);
        tvEntrance = view.findViewById(R.id.tvEntrance);
        // Each tap feeds the burst counter in quickClick, which decides whether the scanner opens.
        tvEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ddDebugDeviceResolution = (TextView) view.findViewById(R.id.dd_debug_device_resolution);
        ddDebugDeviceDensity = (TextView) view.findViewById(R.id.dd_debug_device_density);
        ddDebugDeviceRelease = (TextView) view.findViewById(R.id.dd_debug_device_release);
        ddDebugDeviceApi = (TextView) view.findViewById(R.id.dd_debug_device_api);
        ddDebugApkChannel = (TextView) view.findViewById(R.id.dd_debug_apk_channel);
        ddDebugDeviceId = (TextView) view.findViewById(R.id.dd_debug_device_id);
        ddDebugUserId = (TextView) view.findViewById(R.id.dd_debug_user_id);
        ddDebugCopy = (TextView) view.findViewById(R.id.dd_debug_copy);
        ddDebugCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvPrivacyTerm = (TextView) view.findViewById(R.id.tv_privacy_service);

        TextView tvLinkToQuery = view.findViewById(R.id.tvLinkToQuery);
        tvLinkToQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filing lookup opens inside the app's BrowserActivity, with the first
                // argument as the title, rather than in an external browser.
                startActivity(BrowserActivity.buildIntent(
                        getActivity(), "备案查询", "https://beian.miit.gov.cn/#/Integrated/index"));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The leading and trailing spaces shift every label by one, which the span offsets below
        // depend on.
        SpannableString privacyForManuscript = new SpannableString(" 隐私政策 | 服务协议 ");

        // Range 1 to 5 covers the four characters of the first label. Range 8 to 12 covers the
        // second label after " | ". Editing the text means recomputing both ranges.
        privacyForManuscript.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(com.fenrivo.zalnevo.searchlist.R.color.c_486CDC)), 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyForManuscript.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(BrowserActivity.buildIntent(getActivity(), "隐私政策", "https://h5.app.example/res/hweb/privacy.html"));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline so only the colour marks the label as tappable.
                ds.setUnderlineText(false);
            }
        }, 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacyForManuscript.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(com.fenrivo.zalnevo.searchlist.R.color.c_486CDC)), 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyForManuscript.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(BrowserActivity.buildIntent(getActivity(), "服务协议", BbsConstants.FENRIVO_LEGAL_INFOMATION_URL));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 8, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvPrivacyTerm.setText(privacyForManuscript);
        // Without LinkMovementMethod the TextView never routes touches to the ClickableSpans, so
        // neither label would respond.
        mTvPrivacyTerm.setMovementMethod(LinkMovementMethod.getInstance());
        // initView must come before setAnimators and setCameraDistance, which rely on views bound
        // above; flipCard also needs the animator sets created by setAnimators.
        initView();
        setAnimators();
        setCameraDistance();
        return view;
    }


    private void initView() {
        String channel = UmengChannelUtil.getChannel(getActivity());
        String version = getString(R.string.bbs_about_version, VersionUtils.getAppVersionName(getActivity()));
        mBbsVersion.setText(version);
        ddDebugApkChannel.setText(channel);

        // Without an attached activity the back card stays empty and ddDebugJson stays null.
        if (getActivity() != null) {
            String densityString, make, model, resolution, densityString2, release, api, euid;
            DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
            densityString = getDensityString(displayMetrics);
            // Manufacturer and model are cut to at most 20 characters so long names fit their
            // cells.
            make = truncateAt(android.os.Build.MANUFACTURER, 20);
            model = truncateAt(android.os.Build.MODEL, 20);
            // Height comes first, so a 1080-wide, 2340-tall screen shows "2340x1080".
            resolution = displayMetrics.heightPixels + "x" + displayMetrics.widthPixels;
            // Combines raw dpi with its bucket name, for example "480dpi xxhdpi", or "420dpi 420"
            // when the dpi has no named bucket.
            densityString2 = displayMetrics.densityDpi + "dpi " + densityString;
            release = android.os.Build.VERSION.RELEASE;
            api = android.os.Build.VERSION.SDK_INT + "";
            // For a logged-in user with no euid, only uid is shown. Otherwise euid and uid are
            // shown, separated by a blank line. When logged out, a fixed not-logged-in label is
            // shown.
            if (BbsGlobal.getInst().isLogin()) {
                if (TextUtils.isEmpty(BbsGlobal.getInst().getUserEntity().getEuid())) {
                    euid = BbsGlobal.getInst().getUserEntity().getUid();
                } else {
                    euid = BbsGlobal.getInst().getUserEntity().getEuid() + " \n\n" + BbsGlobal.getInst().getUserEntity().getUid();
                }

            } else {
                euid = "未登录";
            }
            ddDebugDeviceModel.setText(model);
            ddDebugDeviceMake.setText(make);
            ddDebugDeviceResolution.setText(resolution);
            ddDebugDeviceDensity.setText(densityString2);
            ddDebugDeviceApi.setText(api);
            ddDebugDeviceRelease.setText(release);
            ddDebugDeviceId.setText(BbsGlobal.getInst().getUDID());
            ddDebugUserId.setText(euid);

            // The same values shown on screen are collected here so the copy button can put them
            // on the clipboard as one JSON string.
            try {
                ddDebugJson = new JSONObject();
                ddDebugJson.put("device_make", make);
                ddDebugJson.put("device_model", model);
                ddDebugJson.put("device_resolution", resolution);
                ddDebugJson.put("device_density", densityString2);
                ddDebugJson.put("device_release", release);
                ddDebugJson.put("device_api", api);
                ddDebugJson.put("app_channel", channel);
                ddDebugJson.put("app_version", version);
                ddDebugJson.put("udid", BbsGlobal.getInst().getUDID());
                ddDebugJson.put("uid", euid);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Only BbsAboutActivity supplies a title view. Under any other host, mTitleView stays null
        // and nothing in this class calls flipCard.
        if (getActivity() instanceof BbsAboutActivity) {
            mTitleView = ((BbsAboutActivity) getActivity()).getTitleView();
            mTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flipCard();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    private void setAnimators() {
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.anim_out_right);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.anim_in_left);

        // The title stops taking clicks when a flip starts and is re-enabled only when the
        // in-animation ends, so a second tap cannot restart the sets mid-flip.
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (mTitleView == null) {
                    return;
                }
                mTitleView.setClickable(false);
            }
        });
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mTitleView == null) {
                    return;
                }
                mTitleView.setClickable(true);
            }
        });

    }

    private void setCameraDistance() {
        // The distance is scaled by screen density, so density 3.0 gives 48000 px; a larger
        // distance flattens the perspective of the rotation.
        int distance = 16000;

        float scale = getResources().getDisplayMetrics().density * distance;
        mAppAboutLayout.setCameraDistance(scale);
        mAppConfigLayout.setCameraDistance(scale);
        // The copy button gets the same distance because flipCard animates it together with the
        // cards.
        ddDebugCopy.setCameraDistance(scale);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Counts taps that fall within 2 seconds of the burst's start. With taps at 0, 0.4, 0.8, 1.2
     * and 1.6 s, the fifth tap opens the scanner. A tap arriving 2 s or more after the start
     * begins a new burst at 1.
     */
    private void quickClick() {
        if (time == 0) {
            clickCounts = 1;
            time = System.currentTimeMillis();
        } else {
            // time is not updated on taps 2 to 4, so taps 2 through 5 must all land within 2
            // seconds of the first.
            if (System.currentTimeMillis() - time < 2 * 1000) {
                clickCounts = clickCounts + 1;
                if (clickCounts == 5) {
                    time = System.currentTimeMillis();
                    // The scanner is launched only from the permission callback, so it never opens
                    // unless that callback fires.
                    BbsPermissionUtil.cameraPermission(getActivity(), new BbsGeneralCallback() {
                        @Override
                        public void onGeneralCallback(int requestCode, int gravity, Object extra) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), CaptureActivity.class);
                            // Request code 1111 is the one onActivityResult checks to read the
                            // scan result.
                            startActivityForResult(intent, 1111);
                        }
                    });
                } else if (clickCounts > 6) {
                    time = System.currentTimeMillis();
                    clickCounts = 1;
                }
            } else {
                time = System.currentTimeMillis();
                clickCounts = 1;
            }
        }
    }

    /**
     * Plays both sets together: the visible card rotates out while the other rotates in. The copy
     * button is shown on the way to the back card and hidden on the way back.
     */
    public void flipCard() {
        if (!mIsShowBack) {
            mRightOutSet.setTarget(mAppAboutLayout);
            mLeftInSet.setTarget(mAppConfigLayout);
            mRightOutSet.start();
            mLeftInSet.start();
            mIsShowBack = true;

            AnimationUtils.showAndHiddenAnimation(ddDebugCopy, AnimationUtils.AnimationState.STATE_SHOW,1000);
        } else {
            mRightOutSet.setTarget(mAppConfigLayout);
            mLeftInSet.setTarget(mAppAboutLayout);
            mRightOutSet.start();
            mLeftInSet.start();
            mIsShowBack = false;
            AnimationUtils.showAndHiddenAnimation(ddDebugCopy, AnimationUtils.AnimationState.STATE_HIDDEN,10);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause are paired by simple class name, so both must
        // use the same name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * Returns str unchanged if it has at most start characters, otherwise its first start
     * characters.
     */
    private String truncateAt(String str, int start) {
        if (str.length() > start) {
            return str.substring(0, start);
        }
        return str;
    }

    /**
     * Maps the standard density constants to their bucket names; any other dpi falls back to its
     * number as text.
     */
    private String getDensityString(DisplayMetrics displayMetrics) {
        switch (displayMetrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                return "ldpi";
            case DisplayMetrics.DENSITY_MEDIUM:
                return "mdpi";
            case DisplayMetrics.DENSITY_TV:
                return "tvdpi";
            case DisplayMetrics.DENSITY_HIGH:
                return "hdpi";
            case DisplayMetrics.DENSITY_XHIGH:
                return "xhdpi";
            case DisplayMetrics.DENSITY_XXHIGH:
                return "xxhdpi";
            case DisplayMetrics.DENSITY_XXXHIGH:
                return "xxxhdpi";
            default:
                return displayMetrics.densityDpi + "";
        }
    }

    /**
     * Filled only by initView when an activity is attached; onViewClicked copies its string form.
     */
    private JSONObject ddDebugJson;

    public void onViewClicked() {
        if (getActivity() == null){
            return;
        }

        if (TextUtils.isEmpty(ddDebugJson.toString())){
            return;
        }
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The clip is labelled "text/plain" and holds the whole device JSON as plain text.
            cm.setPrimaryClip(ClipData.newPlainText("text/plain", ddDebugJson.toString()));
            Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the scanner request started in quickClick; a cancelled scan returns no data
        // and is ignored.
        if (requestCode == 1111 && null != data) {
            String result = data.getStringExtra("qr_scan_result");
            if (TextUtils.isEmpty(result)){
                MyToast.showToast(getActivity(),"数据为空！！！请检查二维码是否正确。");
                return;
            }
            // Any result starting with "http", including https, opens in the in-app browser with
            // the URL as its title; any other text is only shown in a toast.
            if (result.startsWith("http")) {
                startActivity(BrowserActivity.buildIntent(getActivity(), result, result));
            } else {
                MyToast.showToast(getActivity(), "扫描结果为 ：" + result);
            }

        }
    }

    /**
     * This and the next two overrides only forward visibility and view-creation events to the
     * SensorsData fragment tracker.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
