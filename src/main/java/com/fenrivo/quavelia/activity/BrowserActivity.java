/*
 * Shows a web page in a BrowserFragment and adds sharing on top of it. The page URL comes from the
 * browser_url extra, and the fragment can set the title and hand over share data. setShareData
 * stores the share fields and posts ShowShareButtonRunnable to the UI thread. The share button
 * opens a bottom dialog whose four icons route back to onClick. Each icon calls shareTo, which
 * shows a progress dialog and runs ShareRunnable on a new thread. The QQ and QZone paths first
 * check that a QQ package is installed. Results go to shareListener, and onShareFailed and
 * onResume clear the progress dialog.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.fenrivo.quavelia.fragment.BrowserFragment;
import com.fenrivo.quavelia.utils.DialogHelper;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 在SwipeBackActivity基础上添加了分享功能
 * 
 */
public class BrowserActivity extends SwipeBackActivity implements
		View.OnClickListener {

	public static final int FRAGMENT_INDEX = 0;

	public static final String EXTRA_PAGE_TITLE = "PageTitle";

	private TextView titleView;
	private Button leftButton;
	Button rightButton;

	/**
	 * The dialog is shown while a share runs. It is dismissed on failure, on the QQ-not-installed
	 * path, and in onResume.
	 */
	private FenrivoProgressiveDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressDialog = new FenrivoProgressiveDialog(this);
		setContentView(R.layout.fragment_browser_stub);
		initViews();
	}

	private void initViews() {
		leftButton = (Button) findViewById(R.id.title_bar_left_btn);
		leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
		titleView = (TextView) findViewById(R.id.title_bar_title);
		titleView.setText(getString(R.string.web_default_title));

		leftButton.setOnClickListener(this);

		// The share button on the right of the title bar opens the share dialog.
		rightButton = (Button) findViewById(R.id.title_bar_right_button_a);
		rightButton.setOnClickListener(this);
	}

	private void showShareDialog() {

		View view = LayoutInflater.from(this).inflate(R.layout.dialog_share,
				null);
		view.findViewById(R.id.iv_share_qzone).setOnClickListener(this);
		view.findViewById(R.id.iv_share_wechatmoments)
				.setOnClickListener(this);
		view.findViewById(R.id.iv_share_wechat).setOnClickListener(this);
		view.findViewById(R.id.iv_share_qq).setOnClickListener(this);

		// The four icons use this activity as their listener, so their clicks arrive in onClick
		// together with the title bar buttons.
		DialogHelper.getInstance().show(this, view, Gravity.BOTTOM);
	}

	public void setTitle(String title) {
		// The null check guards against calls made before initViews has found the title view.
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	@Override
	protected void showDefaultFragment() {
		showFragment(FRAGMENT_INDEX);
	}

	@Override
	protected Class<? extends Fragment> getFragmentClass(int index) {
		return BrowserFragment.class;
	}

	@Override
	protected Bundle getFragmentArguments(int index) {
		// The URL comes from the browser_url extra set by createIntent. A missing extra gives
		// null.
		return BrowserFragment
				.createArguments(getIntent().getStringExtra("browser_url"));
	}

	@Override
	public void onBackPressed() {
		// Back finishes the activity at once instead of using the default back handling.
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are forwarded only when the shown fragment is a BrowserFragment; otherwise they
		// are dropped.
		if (currentFragment instanceof BrowserFragment) {
			((BrowserFragment) currentFragment).handleActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected int getFragmentContainerId(int index) {
		return R.id.fragment_stub;
	}

	public static Intent createIntent(Context context, String url) {
		Intent intent = new Intent(context, BrowserActivity.class);
		intent.putExtra("browser_url", url);
		return intent;
	}

	public void setShareData(String title, String content, String url,
			String skipUrl) {
		// These values are stored for the shareTo methods, and all four are null until this runs.
		// runOnUiThread lets a caller on any thread trigger the share button update.
		shareTitle = title;
		shareText = content;
		shareImageUrl = url;
		shareUrl = skipUrl;
		runOnUiThread(new ShowShareButtonRunnable(this));
	}

	private String shareTitle;
	private String shareText;
	private String shareImageUrl;
	private String shareUrl;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left_btn:
			finish();
			break;
		case R.id.iv_share_wechatmoments:
			// Each share target closes the bottom dialog before the share starts.
			DialogHelper.getInstance().dismiss(this);
			shareTo(WechatMoments.NAME);
			break;
		case R.id.iv_share_wechat:
			DialogHelper.getInstance().dismiss(this);
			shareTo(Wechat.NAME);
			break;
		case R.id.iv_share_qzone:
			DialogHelper.getInstance().dismiss(this);
			shareTo(QZone.NAME);
			break;
		case R.id.iv_share_qq:
			DialogHelper.getInstance().dismiss(this);
			shareTo(QQ.NAME);
			break;
		case R.id.title_bar_right_button_a:
			showShareDialog();
			break;
		default:
			break;
		}
	}

	private static String qqPackage = "com.tencent.mobileqq";
	private static String qqLitePackage = "com.tencent.qqlite";

	private boolean isPackageInstalled(Context context, String packageName) {
		// Every installed package is scanned, its name collected and logged at error level, and
		// then the list is checked for the target name. A null package list gives false.
		List<PackageInfo> packages = context.getPackageManager()
				.getInstalledPackages(0);

		List<String> packageNames = new ArrayList<String>();

		if (packages != null) {
			for (int i = 0; i < packages.size(); i++) {
				PackageInfo packageInfo = packages.get(i);
				packageNames.add(packageInfo.packageName);
				Log.e("packageName", packageInfo.packageName);
			}
		}
		return packageNames.contains(packageName);
	}

	final void shareToQq() {
		// Either the full or the lite QQ package is enough, and the share stops only when neither
		// is found. Each share therefore scans the package list twice.
		boolean isInstalledQq = isPackageInstalled(this, qqPackage);
		boolean isInstalledQqLite = isPackageInstalled(this, qqLitePackage);

		if (!isInstalledQq && !isInstalledQqLite) {
			showQqNotInstalledOnUiThread();
		} else {
			QQ.ShareParams qq = new QQ.ShareParams();
			qq.setTitle(shareTitle);
			qq.setTitleUrl(shareUrl);
			qq.setText(shareText);
			qq.setImageUrl(shareImageUrl);

			// The result of the share is reported to shareListener rather than returned here.
			Platform plat = ShareSDK.getPlatform(this, QQ.NAME);
			plat.setPlatformActionListener(shareListener);
			plat.share(qq);
		}
	}

	/**
	 * shareToQq and shareToQzone run on the thread started by shareTo, so the dialog and the toast
	 * are handled on the UI thread.
	 */
	private void showQqNotInstalledOnUiThread() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dismissProgress();
				MyToast
						.makeText(BrowserActivity.this, getString(R.string.dialog_share_not_init_qq), Toast.LENGTH_LONG)
						.show();
			}
		});
	}

	final void shareToQzone() {
		boolean isInstalledQq = isPackageInstalled(this, qqPackage);
		boolean isInstalledQqLite = isPackageInstalled(this, qqLitePackage);

		if (!isInstalledQq && !isInstalledQqLite) {
			showQqNotInstalledOnUiThread();
		} else {
			QZone.ShareParams zone = new QZone.ShareParams();

			zone.setTitle(shareTitle);
			zone.setTitleUrl(shareUrl);
			zone.setText(shareText);
			zone.setImageUrl(shareImageUrl);
			// QZone also takes a site name and a site URL besides the fields from setShareData.
			zone.setSite("示例社区");
			zone.setSiteUrl("bbs.forum.example");

			Platform plat = ShareSDK.getPlatform(this, QZone.NAME);
			plat.setPlatformActionListener(shareListener);

			plat.share(zone);

		}
	}

	final void shareToWechat() {
		Wechat.ShareParams wechat = new Wechat.ShareParams();
		wechat.setTitle(shareTitle);
		wechat.setUrl(shareUrl);
		wechat.setText(shareText);
		wechat.setImageUrl(shareImageUrl);

		// The webpage share type makes WeChat use the URL set above as the link target.
		wechat.setShareType(Platform.SHARE_WEBPAGE);
		Platform plat = ShareSDK.getPlatform(this, Wechat.NAME);
		plat.setPlatformActionListener(shareListener);

		plat.share(wechat);
	}

	final void shareToWechatMoments() {

		WechatMoments.ShareParams wechatMoments = new WechatMoments.ShareParams();
		wechatMoments.setTitle(shareTitle);
		wechatMoments.setUrl(shareUrl);
		wechatMoments.setText(shareText);
		wechatMoments.setSite("示例社区");
		wechatMoments.setSiteUrl("bbs.forum.example");
		wechatMoments.setImageUrl(shareImageUrl);

		wechatMoments.setShareType(Platform.SHARE_WEBPAGE);
		Platform plat = ShareSDK.getPlatform(this, WechatMoments.NAME);
		plat.setPlatformActionListener(shareListener);

		plat.share(wechatMoments);
	}

	/**
	 * One listener, created together with the activity, is reused by all four share methods.
	 */
	PlatformActionListener shareListener = new ShareActionListener(this);

	private void shareTo(String app) {
		// The progress dialog appears on the UI thread first, and then ShareRunnable does the
		// package checks and the share on a new thread.
		showProgress();
		new Thread(new ShareRunnable(this, app)).start();
	}

	final void onShareFailed(String app) {

		dismissProgress();
		// Only QQ and QZone failures show the not-installed toast; WeChat failures just dismiss
		// the dialog. app must not be null here.
		if (app.equals(QZone.NAME) || app.equals(QQ.NAME)) {
			MyToast
					.makeText(this, getString(R.string.dialog_share_not_init_qq), Toast.LENGTH_SHORT)
					.show();
		}
	}

	public void dismissProgress() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public void showProgress() {
		if (progressDialog != null)
			progressDialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Returning to this activity, for example after the share app closes, clears any progress
		// dialog that is still showing.
		dismissProgress();
	}
}
