/*
 * Drives a settings screen with push and data-saving toggles and buttons for clearing the cache,
 * checking for updates, feedback, about, rating the app and logging out. onClick records an
 * analytics event for most buttons and then opens an activity, opens the market, shows a
 * confirmation dialog or starts the update request. The destructive actions, clear cache and
 * logout, go through ChooseDialog, and their outcomes are handled by separate listener classes
 * given this fragment. The update check shows a progress dialog that the response handling closes
 * through dismissProgress.
 */
package com.fenrivo.quavelia.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.AboutUsActivity;
import com.fenrivo.quavelia.activity.FeedbackActivity;
import com.fenrivo.quavelia.api.CheckUpdateRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import fenrivo.sdk.utils.VersionUtils;

public class SettingFragment extends Fragment implements View.OnClickListener {
	private SharedPreferences preferences = null;
	
	private Button messageSendBtn;
	Button logoutBtn;
	ToggleButton pushToggle;
	ToggleButton saveMeterToggle;
	private Button clearCacheBtn;
	private RelativeLayout checkUpdateLayout;
	private Button feedbackBtn;
	private Button aboutUsBtn;
	private Button markBtn;
	
	
	
	private TextView versionView;
	private FenrivoProgressiveDialog progressDialog;

	public static Bundle createArguments() {
		return new Bundle();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_setting, null);
		preferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());

		// initViews does not use progressDialog, so creating the dialog after it is fine. It must
		// exist before any click can reach checkUpdate.
		initViews(rootView);
		
		progressDialog = new FenrivoProgressiveDialog(getActivity());
		return rootView;
	}

	public void initViews(View rootView) {

		messageSendBtn = (Button) rootView.findViewById(R.id.btn_message_send);
		messageSendBtn.setOnClickListener(this);
		pushToggle = (ToggleButton)rootView.findViewById(R.id.toggleButton);
		// The push toggle's starting state mirrors the boolean this call returns.
		if(com.umeng.message.g.a(getActivity()).c()){
			pushToggle.setChecked(true);
		}else {
			pushToggle.setChecked(false);
		}
		
		clearCacheBtn = (Button) rootView.findViewById(R.id.btn_clear_cache);
		clearCacheBtn.setOnClickListener(this);
		checkUpdateLayout = (RelativeLayout) rootView.findViewById(R.id.rl_check_update);
		checkUpdateLayout.setOnClickListener(this);
		feedbackBtn = (Button) rootView.findViewById(R.id.btn_feedback);
		feedbackBtn.setOnClickListener(this);
		aboutUsBtn = (Button) rootView.findViewById(R.id.btn_about_us);
		aboutUsBtn.setOnClickListener(this);
		markBtn = (Button) rootView.findViewById(R.id.btn_mark);
		markBtn.setOnClickListener(this);
		logoutBtn = (Button) rootView.findViewById(R.id.btn_out_login);
		logoutBtn.setOnClickListener(this);
		
		versionView = (TextView)rootView.findViewById(R.id.tv_version_name);
		showVersion();
		
		// The logout button is hidden when no one is logged in, so confirmLogout is only reachable
		// while logged in.
		if(!BbsGlobal.getInstance().isLoggedIn()){
			logoutBtn.setVisibility(View.GONE);
		}
		// Both toggle listeners are attached after setChecked. The initial state set here
		// therefore does not fire PushToggleListener or SaveMeterListener.
		pushToggle.setOnCheckedChangeListener(new PushToggleListener(this));
		saveMeterToggle = (ToggleButton)rootView.findViewById(R.id.tb_save_meter_mode);
		saveMeterToggle.setChecked(BbsGlobal.getInstance().isSaveMeterMode());
		saveMeterToggle.setOnCheckedChangeListener(new SaveMeterListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_clear_cache:
				com.umeng.analytics.MobclickAgent.onEvent(getActivity(),"Set_ImageCache");
				confirmClearCache();
				break;
			case R.id.rl_check_update:
				com.umeng.analytics.MobclickAgent.onEvent(getActivity(),"Set_Checkversion");
				checkUpdate();
				break;
			case R.id.btn_feedback:
				com.umeng.analytics.MobclickAgent.onEvent(getActivity(),"Set_Feedback");
				startActivity(FeedbackActivity.createIntent(getActivity()));
				break;
			case R.id.btn_about_us:
				com.umeng.analytics.MobclickAgent.onEvent(getActivity(),"Set_AboutUs");
				startActivity(AboutUsActivity.createIntent(getActivity()));
				break;
			case R.id.btn_mark:
				com.umeng.analytics.MobclickAgent.onEvent(getActivity(),"Set_Score");
				openMarket();
				break;
			// Logout is the one action that records no analytics event before running.
			case R.id.btn_out_login:
				confirmLogout();
				break;
		}
	}
	
	private void openMarket() {
		try{
			Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}catch (Exception e){
			MyToast.makeText(getActivity(),getString(R.string.market_app_not_exist),Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	};

	/**
	 * Clearing happens only in ClearCacheOkListener. Cancel goes to ClearCacheCancelListener.
	 */
	private void confirmClearCache() {
		ChooseDialog dialog = new ChooseDialog.Builder(getActivity()).setTitle(R.string.clear_cache).setMessage(R.string.clear_cache_dialog_hint).
				setButton(R.string.ok, new ClearCacheOkListener(this)).setButton(R.string.cancel, new ClearCacheCancelListener(this)).
				create();
		dialog.show();

	}
	
	/**
	 * Logging out happens only in LogoutOkListener. Cancel goes to LogoutCancelListener.
	 */
	private void confirmLogout() {
		ChooseDialog dialog = new ChooseDialog.Builder(getActivity()).setTitle(R.string.logout_title).setMessage(R.string.logout_hint).
				setButton(R.string.ok, new LogoutOkListener(this)).setButton(R.string.cancel, new LogoutCancelListener(this)).
				create();
		dialog.show();

	}
	
	private void checkUpdate() {
		showProgress();
		int versionCode =  VersionUtils.getAppVersionCode(getActivity());
		// Sends the installed version code together with the constant 2. CheckUpdateListener
		// receives this fragment to handle the reply.
		CheckUpdateRequest request = new CheckUpdateRequest(versionCode,2);
		new ApiTask(request, new CheckUpdateListener(this));
		RequestExecutor.execute(request);
	}
	
	private void showProgress () {
		if (null != progressDialog) {
			progressDialog.show();
		}
	}
	
	/**
	 * Package-visible, unlike showProgress, so the listener classes can close the dialog once the
	 * check ends.
	 */
	final void dismissProgress () {
		if (null != progressDialog) {
			progressDialog.dismiss();
		}
	}
	
	private void showVersion () {
		versionView.setText(getString(R.string.version_num,VersionUtils.getAppVersionName(getActivity())));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Page start and end are paired under the same simple class name in onResume and onPause.
		com.umeng.analytics.MobclickAgent.onPageStart(this.getClass().getSimpleName());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd(this.getClass().getSimpleName());
	}
}
