/*
 * Handles sign-in: it restores a remembered name and password from the default shared preferences,
 * checks the input and sends a LoginRequest through ApiTask and RequestExecutor, with a
 * LoginResultCallback that holds this fragment and the entered credentials. The preferences field
 * is the shared state; it is set in onCreateView, so restoreSavedAccount, saveAccount and
 * checkSessionChanged all need the view to have been created first. QQ sign-in runs in a separate
 * activity; when it returns an open id, every later login request carries that id and the screen
 * switches its wording to account binding.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.GetPasswdActivity;
import com.fenrivo.quavelia.activity.QqLoginBrowserActivity;
import com.fenrivo.quavelia.api.LoginRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.umeng.analytics.MobclickAgent;

public class LoginFragment extends Fragment implements OnClickListener {
	/**
	 * Preference key for the user id of the last login; the default 0 is read as no earlier login.
	 */
	private static final String lastSessionIdKey = "lastSessionId";
	private static final String userNameKey = "userName";
	private static final String userPwdKey = "userPwd";
	private EditText userNameInput;
	private EditText passwordInput;
	private Button loginButton;
	private TextView forgotPasswordText;
	/**
	 * Starts true and is flipped by the save-info row; saveAccount reads it to decide whether to
	 * store or erase the credentials.
	 */
	private boolean rememberPassword = true;
	private ImageView saveInfoIcon;
	private RelativeLayout saveInfoLayout;
	private SharedPreferences preferences = null;
	private FenrivoProgressiveDialog loadingDialog;
	/**
	 * Stays null until the QQ activity returns an open id; doLogin passes it into each
	 * LoginRequest either way.
	 */
	private String qqOpenId;
	private static final int qqLoginRequestCode = 1;

	public static Bundle newArguments() {
		return new Bundle();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_login, null);
		initViews(view);
		loadingDialog = new FenrivoProgressiveDialog(getActivity());
		// Must be assigned before restoreSavedAccount on the next line, which reads from it.
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		restoreSavedAccount();
		return view;
	}

	public void initViews(View view) {
		userNameInput = (EditText) view.findViewById(R.id.et_login_user);
		passwordInput = (EditText) view.findViewById(R.id.et_login_passwd);
		passwordInput.setTypeface(Typeface.SANS_SERIF);
		loginButton = (Button) view.findViewById(R.id.btn_login);
		loginButton.setOnClickListener(this);
		forgotPasswordText = (TextView) view.findViewById(R.id.tv_forgor_passwd);
		forgotPasswordText.setOnClickListener(this);
		// underline the "forgot password" link
		forgotPasswordText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		saveInfoIcon = (ImageView) view.findViewById(R.id.iv_save_info);
		saveInfoLayout = (RelativeLayout) view.findViewById(R.id.rl_save_info);
		saveInfoLayout.setOnClickListener(this);
		// The IME action on the password field goes to a listener that holds this fragment.
		passwordInput.setOnEditorActionListener(new LoginEditorActionListener(this));
		view.findViewById(R.id.iv_qq_login).setOnClickListener(this);
	}

	/**
	 * Checks the name first and then the password, neither trimmed, so a space-only entry passes;
	 * each empty case shows a toast and returns before the loading dialog is shown.
	 */
	final void doLogin() {
		String name = userNameInput.getText().toString();
		if (TextUtils.isEmpty(name)) {
			MyToast.makeText(getActivity(), R.string.login_page_not_user_name, Toast.LENGTH_SHORT).show();
			return;
		}
		final String pwd = passwordInput.getText().toString();
		if (TextUtils.isEmpty(pwd)) {
			MyToast.makeText(getActivity(), R.string.login_page_not_user_pwd, Toast.LENGTH_SHORT).show();
			return;
		}
		showLoading();
		LoginRequest request = new LoginRequest(name, pwd, qqOpenId);
		// The task is not kept in a field; it pairs the request with the callback, and only after
		// that is the request executed.
		new ApiTask(request, new LoginResultCallback(this, name, pwd));
		RequestExecutor.execute(request);
	}

	/**
	 * Reads the stored id and then overwrites it with the current user's id right away, so the
	 * next call compares against this login. Example: stored 0 means first login and no change
	 * event; stored 42 with current 57 calls onUserChanged; stored 57 with current 57 does
	 * nothing. It requires a current user to be set.
	 */
	final void checkSessionChanged() {
		long lastSessionId = preferences.getLong(lastSessionIdKey, 0);
		preferences.edit().putLong(lastSessionIdKey, BbsGlobal.getInstance().getCurrentUser().getUserId()).commit();
		if (lastSessionId != 0) {
			// a different user than the last one has logged in
			if (lastSessionId != BbsGlobal.getInstance().getCurrentUser().getUserId()) {
				BbsGlobal.getInstance().onUserChanged();
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.rl_save_info:
			// The icon is swapped from the old flag value before the flip, so it shows the new
			// state.
			if (rememberPassword) {
				saveInfoIcon.setBackgroundResource(R.drawable.icon_unselected);
			} else {
				saveInfoIcon.setBackgroundResource(R.drawable.icon_selected);
			}
			rememberPassword = !rememberPassword;
			break;
		case R.id.btn_login:
			doLogin();
			break;
		case R.id.tv_forgor_passwd:
			intent = new Intent(getActivity(), GetPasswdActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_qq_login:
			startQqLogin();
			MobclickAgent.onEvent(getActivity(), "Login_QQLogin");
			break;
		default:
			break;
		}
	}

	private void startQqLogin() {
		Intent intent = QqLoginBrowserActivity.buildIntent(getActivity(), "QqLogin");
		// The request code lets onActivityResult tell this result apart from others.
		startActivityForResult(intent, qqLoginRequestCode);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == qqLoginRequestCode) {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					String openId = data.getStringExtra("QqOpenId");
					// An empty or missing open id leaves the fragment in plain login mode.
					if (!TextUtils.isEmpty(openId)) {
						qqOpenId = openId;
						loginButton.setText(R.string.user_login_and_bind_qq);
						userNameInput.setHint(R.string.qq_bind_fenrivo_username);
					}
				}
			} else if (resultCode == 1) {
				// result code 1 closes the login screen
				getActivity().finish();
			}
		}
	}

	/**
	 * Fills in the fields only when a non-empty name is stored; a missing password shows an empty
	 * field, and the cursor is put after the name.
	 */
	private void restoreSavedAccount() {
		String userName = preferences.getString(userNameKey, null);
		String userPwd = preferences.getString(userPwdKey, null);
		if (!TextUtils.isEmpty(userName)) {
			userNameInput.setText(userName);
			passwordInput.setText(userPwd);
			userNameInput.setSelection(userName.length());
		}
	}

	/**
	 * Writes only when the name or password differs from what is stored, each key in its own
	 * synchronous commit; when remembering is off, both keys are removed instead. Both arguments
	 * must be non-null, since equals is called on them.
	 */
	final void saveAccount(String currentName, String currentPwd) {
		if (rememberPassword) {
			String userName = preferences.getString(userNameKey, null);
			String userPwd = preferences.getString(userPwdKey, null);
			if (!(currentName.equals(userName) && currentPwd.equals(userPwd))) {
				preferences.edit().putString(userNameKey, currentName).commit();
				preferences.edit().putString(userPwdKey, currentPwd).commit();
			}
		} else {
			preferences.edit().remove(userNameKey).commit();
			preferences.edit().remove(userPwdKey).commit();
		}
	}

	/**
	 * Does nothing before onCreateView has created the dialog.
	 */
	public void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	public void showLoading() {
		if (loadingDialog != null) {
			loadingDialog.show();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page start and the end in onPause share the class's simple name, which pairs them in
		// analytics.
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}
}
