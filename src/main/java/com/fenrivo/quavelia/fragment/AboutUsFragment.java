/*
 * An About screen that shows the app version and offers four actions: share the app, open a QQ
 * chat, call a service number and open a download page. Tell-friends opens a bottom dialog whose
 * four share icons use this fragment as their click listener, so their clicks also arrive in
 * onClick. Each share click dismisses that dialog, shows a progress dialog and starts a thread
 * that builds ShareSDK parameters from the strings loaded in onCreateView. The QQ and QZone paths
 * first check that a QQ app is installed. platformListener and onResume hide the progress dialog
 * again, and a failed or cancelled QQ or QZone share shows a toast.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.utils.DialogHelper;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import fenrivo.sdk.utils.VersionUtils;
import com.fenrivo.cehomesdk.util.IntentUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 关于我们
 */
public class AboutUsFragment extends Fragment implements View.OnClickListener {

    /**
     * The QQ and QZone paths go ahead if either this package or qqLitePackageName is installed.
     */
    private static String qqPackageName = "com.tencent.mobileqq";
    private static String qqLitePackageName = "com.tencent.qqlite";
    private TextView versionText;
    private Button tellFriendsButton;
    private Button qqChatButton;
    private Button servicePhoneButton;
    private Button downloadButton;
    /**
     * Created in onCreateView after the views; showProgress and hideProgress do nothing while it
     * is null.
     */
    private FenrivoProgressiveDialog progressDialog;
    private String shareTitle;
    private String shareContent;

    private String appUrl;

    private String shareImageUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_about_us, null);

        // Loaded on each view creation and read later by the share methods on the worker thread.
        shareTitle = getString(R.string.about_us_share_title);
        shareContent = getString(R.string.about_us_share_content);
        appUrl = getString(R.string.about_us_app_url);
        shareImageUrl = getString(R.string.about_us_share_img_url);

        initViews(contentView);
        showVersion();
        progressDialog = new FenrivoProgressiveDialog(getActivity());
        return contentView;
    }

    public void initViews(View contentView) {
        versionText = (TextView) contentView.findViewById(R.id.tv_bbs_version);
        tellFriendsButton = (Button) contentView.findViewById(R.id.btn_tell_friends);
        tellFriendsButton.setOnClickListener(this);
        qqChatButton = (Button) contentView.findViewById(R.id.btn_qq_chat);
        qqChatButton.setOnClickListener(this);
        servicePhoneButton = (Button) contentView.findViewById(R.id.btn_service_phone);
        servicePhoneButton.setOnClickListener(this);
        downloadButton = (Button) contentView.findViewById(R.id.btn_download_zalnevo);
        downloadButton.setOnClickListener(this);
    }

    private void showVersion() {
        versionText.setText(getString(R.string.bbs_version,
                VersionUtils.getAppVersionName(getActivity())));
    }

    @Override
    public void onClick(View v) {
        // The iv_share_ ids belong to the dialog_share layout rather than this fragment's layout;
        // showShareDialog routes them here.
        switch (v.getId()) {

            case R.id.iv_share_wechatmoments:
                // The share dialog is dismissed before the share starts, so only the progress
                // dialog stays on screen.
                DialogHelper.getInstance().dismissDialog(getActivity());
                shareToPlatform(WechatMoments.NAME);
                break;
            case R.id.iv_share_wechat:
                DialogHelper.getInstance().dismissDialog(getActivity());
                shareToPlatform(Wechat.NAME);
                break;
            case R.id.iv_share_qzone:
                DialogHelper.getInstance().dismissDialog(getActivity());
                shareToPlatform(QZone.NAME);
                break;
            case R.id.iv_share_qq:
                DialogHelper.getInstance().dismissDialog(getActivity());
                shareToPlatform(QQ.NAME);
                break;

            // 告诉好友
            case R.id.btn_tell_friends:
                showShareDialog();
                break;

            // 下载铁宝贝
            case R.id.btn_download_zalnevo:
                startActivity(IntentUtil.createBrowserIntent("http://a.app.qq.com/o/simple.jsp?pkgname=com.fenrivo.zalnevo"));
                break;

            // 客服电话
            case R.id.btn_service_phone:
                // The number string goes to the phone intent exactly as written, trailing space
                // included.
                startActivity(IntentUtil.createPhoneIntent("01000000000 "));
                break;

            // qq聊天
            case R.id.btn_qq_chat:
                // The chat URI opens only if some app handles it; any exception from startActivity
                // shows the not-installed toast instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000000")));
                } catch (Exception e) {
                    MyToast.makeText(getActivity(), getString
                            (R.string.dialog_share_not_init_qq), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 分享QQ
     */
    final void shareToQQ() {
        // Runs on the share thread, so the missing-app message is sent back through
        // showQQNotInstalledOnUiThread.
        boolean qqInstalled = isAppInstalled(getActivity(), qqPackageName);
        boolean qqLiteInstalled = isAppInstalled(getActivity(), qqLitePackageName);
        //没有安装QQ
        if (!qqInstalled && !qqLiteInstalled) {
            showQQNotInstalledOnUiThread();
        } else {
            QQ.ShareParams sp = new QQ.ShareParams();
            sp.setTitle(shareTitle);
            sp.setTitleUrl(appUrl);
            sp.setText(shareContent);
            sp.setImageUrl(shareImageUrl);
            Platform qq = ShareSDK.getPlatform(getActivity(), QQ.NAME);
            // 设置分享事件回调
            qq.setPlatformActionListener(platformListener);
            // 执行图文分享
            qq.share(sp);
        }
    }

    /**
     * 分享QQ空间
     */
    final void shareToQZone() {
        boolean qqInstalled = isAppInstalled(getActivity(), qqPackageName);
        boolean qqLiteInstalled = isAppInstalled(getActivity(), qqLitePackageName);
        //没有安装QQ
        if (!qqInstalled && !qqLiteInstalled) {
            showQQNotInstalledOnUiThread();
        } else {
            QZone.ShareParams sp = new QZone.ShareParams();
            sp.setTitle(shareTitle);
            sp.setTitleUrl(appUrl);
            sp.setText(shareContent);
            sp.setImageUrl(shareImageUrl);
            // QZone also gets a site name and site URL, which the QQ path does not set.
            sp.setSite(getString(R.string.app_name));
            sp.setSiteUrl("http://bbs.example");
            Platform qzone = ShareSDK.getPlatform(getActivity(), QZone.NAME);
            // 设置分享事件回调
            qzone.setPlatformActionListener(platformListener);
            // 执行图文分享
            qzone.share(sp);
        }
    }

    /**
     * 分享微信好友
     */
    final void shareToWechat() {
        // The WeChat paths skip the install check; platformListener shows no toast for a WeChat
        // failure and only hides progress.
        Wechat.ShareParams sp = new Wechat.ShareParams();
        sp.setTitle(shareTitle);
        sp.setUrl(appUrl);
        sp.setText(shareContent);
        sp.setImageUrl(shareImageUrl);
        // SHARE_WEBPAGE sends the share as a web page pointing at appUrl, with the title, text and
        // image alongside.
        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform wechat = ShareSDK.getPlatform(getActivity(), Wechat.NAME);

        // 设置分享事件回调
        wechat.setPlatformActionListener(platformListener);

        // 执行图文分享
        wechat.share(sp);
    }

    /**
     * 分享微信朋友圈
     */
    final void shareToWechatMoments() {
        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
        sp.setTitle(shareTitle);
        sp.setUrl(appUrl);
        sp.setText(shareContent);
        sp.setImageUrl(shareImageUrl);
        sp.setSite(getString(R.string.app_name));
        sp.setSiteUrl("http://bbs.example");
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // Holds the WechatMoments platform.
        Platform sinaWeibo = ShareSDK.getPlatform(getActivity(), WechatMoments.NAME);
        sinaWeibo.setPlatformActionListener(platformListener);
        // 执行图文分享
        sinaWeibo.share(sp);
    }

    private boolean isAppInstalled(Context context, String packagename) {
        PackageManager packageManager;
        packageManager = context.getPackageManager();
        // Collects the name of every installed package and then checks membership, so a null list
        // gives false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        //获取手机已安装的应用包名
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String name = pinfo.get(i).packageName;
                pName.add(name);
            }
        }
        return pName.contains(packagename);
    }

    private void showQQNotInstalledOnUiThread() {
        // Captured once, so the Runnable uses the same activity for both the string lookup and the
        // toast.
        final Activity activity = getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                MyToast.makeText(activity, activity.getString
                        (R.string.dialog_share_not_init_qq), Toast.LENGTH_LONG).show();
            }
        });
    }

    //微信朋友圈，微信好友，QQ空间，QQ
    private void shareToPlatform(final String platform) {
        // Shown on the UI thread before the worker starts. It is hidden by a listener callback, by
        // the not-installed path or by onResume.
        showProgress();
        new Thread(new Runnable() {

            @Override
            public void run() {
                if (platform.equals(QZone.NAME)) {
                    shareToQZone();
                } else if (platform.equals(QQ.NAME)) {
                    shareToQQ();
                } else if (platform.equals(WechatMoments.NAME)) {
                    shareToWechatMoments();
                } else if (platform.equals(Wechat.NAME)) {
                    shareToWechat();
                }

            }
        }).start();
    }

    /**
     * onComplete only hides progress, while onError and onCancel both go through onShareFailed
     * with the platform's name.
     */
    PlatformActionListener platformListener = new PlatformActionListener() {

        @Override
        public void onError(Platform arg0, int arg1, Throwable arg2) {
            onShareFailed(arg0.getName());
        }

        @Override
        public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
            hideProgress();
        }

        @Override
        public void onCancel(Platform arg0, int arg1) {
            onShareFailed(arg0.getName());
        }
    };

    private void onShareFailed(String name) {
        hideProgress();
        // Only QQ and QZone failures show a toast, reusing the not-installed text; WeChat failures
        // just hide the progress dialog.
        if (name.equals(QZone.NAME) || name.equals(QQ.NAME)) {
            MyToast.makeText(getActivity(), getString(R.string.dialog_share_not_init_qq), Toast
                    .LENGTH_SHORT).show();
        }

    }


    /**
     * 显示分享窗口
     */
    private void showShareDialog() {
        // Inflated anew each time the dialog opens, so the four listeners are set again on every
        // opening.
        View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);

        shareView.findViewById(R.id.iv_share_qzone)
                .setOnClickListener(this);
        shareView.findViewById(R.id.iv_share_wechatmoments)
                .setOnClickListener(this);
        shareView.findViewById(R.id.iv_share_wechat)
                .setOnClickListener(this);

        shareView.findViewById(R.id.iv_share_qq)
                .setOnClickListener(this);

        // DialogHelper shows the view at the bottom; the later share clicks close it with
        // dismissDialog.
        DialogHelper.getInstance().showDialog(getActivity(), shareView, Gravity.BOTTOM);
    }

    public void hideProgress() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        if (null != progressDialog) {
            progressDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause use the same simple class name, so
        // analytics can pair them.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        // Clears any progress dialog still left from a share when the screen resumes.
        hideProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    /**
     * Returns an empty bundle; the fragment reads no arguments.
     */
    public static Bundle newArguments() {
        return new Bundle();
    }

}
