/*
 * Shows the signed-in user's profile card (avatar, name, group, coins, experience bar, follow, fan
 * and thread counts) or a sign-in prompt, and routes taps to the message, favourite, draft,
 * setting and QQ-binding screens. onCreateView builds the views, fills them from the user in
 * BbsGlobal and registers a broadcast receiver for login, logout and profile-change actions, which
 * onDestroyView unregisters. Every tap, including those on the bottom dialogs for the avatar
 * source and the header theme, goes through the single onClick switch. Avatar and theme changes
 * run as API requests behind a progress dialog. A handler posts delayed messages to show and
 * dismiss a full-screen guide popup.
 */
package com.fenrivo.quavelia.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.DraftBoxActivity;
import com.fenrivo.quavelia.activity.EditUserInfoActivity;
import com.fenrivo.quavelia.activity.HomeActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.quavelia.activity.MyFavouriteActivity;
import com.fenrivo.quavelia.activity.MyFocusActivity;
import com.fenrivo.quavelia.activity.MyPostAndReplyActivity;
import com.fenrivo.quavelia.activity.NewMessageCenterActivity;
import com.fenrivo.quavelia.activity.QqLoginBrowserActivity;
import com.fenrivo.quavelia.activity.SettingActivity;
import com.fenrivo.quavelia.api.AvatarUploadRequest;
import com.fenrivo.quavelia.api.UpdateThemeRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.quavelia.model.entity.UserEntity;
import com.fenrivo.quavelia.utils.DialogHelper;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.cehomesdk.api.ApiTask;
import com.fenrivo.cehomesdk.api.RequestExecutor;
import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.cehomesdk.util.PhotoPicker;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

public class UserCenterFragment extends Fragment implements View.OnClickListener {

	/**
	 * Message codes for guideHandler; they only need to differ from each other, since
	 * handleMessage compares msg.what against each.
	 */
	private static final int msgShowGuide = 123;
	private static final int msgDismissGuide = 456;
	private View dialogView;
	private LayoutInflater layoutInflater;
	ImageLoader imageLoader = ImageLoader.getInstance();
	private PhotoPicker photoPicker;
	ImageView photoView;
	ImageView avatarFrame;
	private TextView userNameView;
	private TextView degreeView;
	private TextView coinsView;
	private RelativeLayout userInfoLayout;
	private RelativeLayout notLoginLayout;
	private RelativeLayout messageLayout;
	private RelativeLayout favouriteLayout;
	private RelativeLayout draftLayout;
	private RelativeLayout settingLayout;
	private RelativeLayout extraLayout;
	private RelativeLayout qqBindLayout;
	private ProgressBar experienceBar;
	private TextView bindStatusView;
	private TextView fansView;
	private TextView focusView;
	private TextView threadNumView;
	private FenrivoProgressiveDialog progressDialog;
	private Button editInfoButton;
	private Button leftButton;
	private Button rightButton;
	private TextView titleView;
	private ImageView redDot;
	private View guideView;
	private PopupWindow guidePopup = null;
	/**
	 * Preference flag for the first-visit guide; reads default to true, so the guide counts as
	 * unseen until the iv_top tap writes false.
	 */
	private static final String firstViewEditUserKey = "SP_KEY_USER_CENTER_FIRST_VIEW_EDIT_USER";
	private SharedPreferences prefs;

	/**
	 * Holds the fragment through a WeakReference, so delayed guide messages still queued do not
	 * keep a discarded fragment alive.
	 */
	private UserCenterHandler guideHandler = new UserCenterHandler(this);

	/**
	 * Built with this fragment; registered in onCreateView and unregistered in onDestroyView, so
	 * each view lifetime gets one registration.
	 */
	private BroadcastReceiver userReceiver = new UserStateReceiver(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The progress dialog exists only from here on; showProgress and hideProgress do nothing
		// while it is still null.
		progressDialog = new FenrivoProgressiveDialog(getActivity());
		prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

		// Inflated with no parent, so the root's layout params come from whatever container the
		// host attaches it to.
		View view = inflater.inflate(R.layout.fragment_user_center, null);
		// Kept so showPhotoDialog and showBackgroundDialog can inflate their dialog layouts later.
		layoutInflater = inflater;

		// Must run before refreshUserInfo, which writes into the view fields that initViews
		// assigns.
		initViews(view);

		refreshUserInfo();

		// Registered after the first refresh, so a broadcast cannot arrive before the views exist.
		registerReceiver2();

		return view;
	}

	/**
	 * Looks up every view field and makes this fragment the click listener for each tappable one,
	 * so onClick's switch on view id handles them all.
	 */
	public void initViews(View view) {
		focusView = (TextView) view.findViewById(R.id.user_focus);
		focusView.setOnClickListener(this);
		fansView = (TextView) view.findViewById(R.id.user_fans);
		fansView.setOnClickListener(this);
		threadNumView = (TextView) view.findViewById(R.id.user_threadnum);
		threadNumView.setOnClickListener(this);
		avatarFrame = (ImageView) view.findViewById(R.id.iv_user_frame);
		editInfoButton = (Button) view.findViewById(R.id.iv_edit_user_info);
		editInfoButton.setOnClickListener(this);
		notLoginLayout = (RelativeLayout) view.findViewById(R.id.rl_user_info_not_login);
		notLoginLayout.setOnClickListener(this);
		userInfoLayout = (RelativeLayout) view.findViewById(R.id.rl_user_info);
		userInfoLayout.setOnClickListener(this);
		messageLayout = (RelativeLayout) view.findViewById(R.id.rl_message);
		messageLayout.setOnClickListener(this);
		favouriteLayout = (RelativeLayout) view.findViewById(R.id.rl_favourite);
		favouriteLayout.setOnClickListener(this);
		draftLayout = (RelativeLayout) view.findViewById(R.id.rl_draft);
		draftLayout.setOnClickListener(this);
		settingLayout = (RelativeLayout) view.findViewById(R.id.rl_setting);
		settingLayout.setOnClickListener(this);
		experienceBar = (ProgressBar) view.findViewById(R.id.pb_user_experience);
		photoView = (ImageView) view.findViewById(R.id.iv_user_photo);
		photoView.setOnClickListener(this);
		userNameView = (TextView) view.findViewById(R.id.tv_user_name);
		degreeView = (TextView) view.findViewById(R.id.tv_user_degree);
		coinsView = (TextView) view.findViewById(R.id.tv_fenrivo_coins);
		redDot = (ImageView) view.findViewById(R.id.iv_red_dot);
		bindStatusView = (TextView) view.findViewById(R.id.tv_bind_status);
		qqBindLayout = (RelativeLayout) view.findViewById(R.id.rl_qq_bind);
		qqBindLayout.setOnClickListener(this);

		leftButton = (Button) view.findViewById(R.id.title_bar_left_btn);
		leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
		leftButton.setOnClickListener(this);
		// Inside HomeActivity the back button has nothing to close; INVISIBLE rather than GONE
		// keeps its space so the title stays in place.
		if (getActivity() instanceof HomeActivity) {
			leftButton.setVisibility(View.INVISIBLE);
		}
		// The right title button is the logout entry; refreshUserInfo hides it while nobody is
		// signed in.
		rightButton = (Button) view.findViewById(R.id.title_bar_right_btn);
		rightButton.setText(getString(R.string.cancel_login));
		rightButton.setTextColor(getResources().getColor(R.color.orange));
		rightButton.setOnClickListener(this);
		titleView = (TextView) view.findViewById(R.id.title_bar_title);
		titleView.setText(getString(R.string.user_home));

	}

	private void checkShowGuide() {
		if (BbsGlobal.getInstance().isLoggedIn() && prefs.getBoolean(firstViewEditUserKey, true)) {
			showGuidePopup();
		}
	}

	private void showGuidePopup() {
		guideView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_user_center_guide, null);
		guideView.findViewById(R.id.iv_top).setOnClickListener(this);
		guideHandler.sendEmptyMessageDelayed(msgShowGuide, 500);
	}

	/**
	 * Listens for four action strings: login success, logout success, avatar change and user info
	 * change.
	 */
	public void registerReceiver2() {
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("bbs_action_login_success");
		mFilter.addAction("bbs_action_logout_success");
		mFilter.addAction("bbs_action_chang_user_avatar_success");
		mFilter.addAction("bbs_action_chang_user_info_success");
		getActivity().registerReceiver(userReceiver, mFilter);
	}

	public void unregisterReceiver2() {
		if (userReceiver != null) {
			getActivity().unregisterReceiver(userReceiver);
		}
	}

	/**
	 * Sums three counters from BbsGlobal and shows the dot only when the sum is positive; for
	 * example 0, 2 and 0 give 2, so the dot shows, while three zeros hide it. Signed-out users
	 * never see it.
	 */
	private void updateRedDot() {
		if (BbsGlobal.getInstance().isLoggedIn()) {
			// The message centre keeps its unread counts under these names: private messages, replies, notices.
			int total = BbsGlobal.getInstance().getSortMode() + BbsGlobal.getInstance().getPageIndex()
					+ BbsGlobal.getInstance().getTabIndex();
			if (total > 0) {
				redDot.setVisibility(View.VISIBLE);
			} else {
				redDot.setVisibility(View.GONE);
			}
		} else {
			redDot.setVisibility(View.GONE);
		}
	}

	/**
	 * Switches the screen between its signed-out and signed-in forms and, when signed in, fills
	 * every profile field from the current UserEntity.
	 */
	final void refreshUserInfo() {
		if (!BbsGlobal.getInstance().isLoggedIn()) {
			notLoginLayout.setVisibility(View.VISIBLE);
			avatarFrame.setVisibility(View.GONE);
			userInfoLayout.setVisibility(View.GONE);

			// INVISIBLE hides logout while keeping the title bar layout unchanged.
			rightButton.setVisibility(View.INVISIBLE);

			bindStatusView.setTextColor(getResources().getColor(R.color.orange));
			bindStatusView.setText(R.string.bind_qq_n);
		} else {
			avatarFrame.setVisibility(View.VISIBLE);
			notLoginLayout.setVisibility(View.GONE);
			userInfoLayout.setVisibility(View.VISIBLE);

			rightButton.setVisibility(View.VISIBLE);
			UserEntity user = BbsGlobal.getInstance().getCurrentUser();
			// A signed-in state with no cached user closes the host activity; the visibility
			// changes above have already run by then.
			if (user == null) {
				getActivity().finish();
				return;
			}

			applyThemeBackground(user);

			// Only a value of exactly 1 counts as bound; any other value shows the unbound text in
			// orange.
			if (user.getQqisbind() == 1) {
				bindStatusView.setText(R.string.bind_qq_y);
				bindStatusView.setTextColor(getResources().getColor(R.color.user_center_not_bind));
			} else {
				bindStatusView.setTextColor(getResources().getColor(R.color.orange));
				bindStatusView.setText(R.string.bind_qq_n);
			}

			// creditslower becomes the bar's maximum and credits its progress, both cast to int;
			// for example 300 and 120 fill the bar two fifths of the way.
			experienceBar.setMax((int) user.getCreditslower());
			experienceBar.setProgress((int) user.getCredits());

			userNameView.setText(user.getUserName());
			degreeView.setText(user.getGroupName());

			coinsView.setText(getString(R.string.fenrivo_coins_s, user.getCoin()));

			focusView.setText(formatCountText(getResources().getString(R.string.user_focus), user.getMyfocusnum()));
			fansView.setText(formatCountText(getResources().getString(R.string.user_fans), user.getMyfansnum()));
			threadNumView.setText(formatCountText(getResources().getString(R.string.user_thread_num), user.getMyThreadNum()));

			// The avatar loads asynchronously; the listener gets this fragment and the URL.
			loadAvatar(user.getAvatar());

		}
	}

	/**
	 * Builds the label in one colour, then two non-breaking spaces, then the count in a second
	 * colour. The colours go in as the decimal int that getColor returns. For example, title
	 * "Fans" and count 12 give <font color=…>Fans</font>&nbsp;&nbsp;<font color=…>12</font>.
	 */
	private Spanned formatCountText(String title, int count) {
		return Html.fromHtml("<font color=" + getResources().getColor(R.color.user_center_info_title_color) + ">" + title
				+ "</font>&nbsp;&nbsp;" + "<font color=" + getResources().getColor(R.color.user_center_info_focus_color) + ">"
				+ count + "</font>");
	}

	/**
	 * Maps theme 0 to a plain colour and 1 to 4 to drawables bg_1 to bg_4, matching the four
	 * choices in the background dialog. Any other value leaves the current background unchanged;
	 * for example 7 changes nothing.
	 */
	private void applyThemeBackground(UserEntity user) {
		int theme = user.getTheme();
		if (theme == 0)
			userInfoLayout.setBackgroundColor(getResources().getColor(R.color.user_photo_bg_default));
		else if (theme == 1)
			userInfoLayout.setBackgroundResource(R.drawable.bg_1);
		else if (theme == 2)
			userInfoLayout.setBackgroundResource(R.drawable.bg_2);
		else if (theme == 3)
			userInfoLayout.setBackgroundResource(R.drawable.bg_3);
		else if (theme == 4)
			userInfoLayout.setBackgroundResource(R.drawable.bg_4);
	}

	/**
	 * Starts an async load with the shared avatar options; what happens with the bitmap is up to
	 * UserCenterAvatarLoadListener.
	 */
	final void loadAvatar(String url) {

		ImageLoader.getInstance().loadImage(url, ImageOptions.getAvatarOptions(), new UserCenterAvatarLoadListener(this, url));
	}

	public void hideRedDot() {
		redDot.setVisibility(View.GONE);
	}

	/**
	 * Handles taps on the fragment's own views and on the photo, background and guide views, since
	 * each of those sets this fragment as its listener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Returns rather than breaks because the host activity is finishing and nothing else in
		// the method needs to run.
		case R.id.title_bar_left_btn:
			getActivity().finish();
			return;
		case R.id.title_bar_right_btn:
			MobclickAgent.onEvent(getActivity(), "UserCenter_Logout");
			showLogoutDialog();
			break;
		// A new PhotoPicker replaces any earlier one, so onActivityResult forwards results to the
		// picker of the latest request.
		case R.id.tv_dialog_select_image_sel_camera:
			photoPicker = new PhotoPicker(getActivity());
			photoPicker.takePhoto(photoCallback);

			DialogHelper.getInstance().dismissDialog(getActivity());
			break;
		case R.id.tv_dialog_select_image_sel_photo:
			photoPicker = new PhotoPicker(getActivity());
			photoPicker.pickPhoto(photoCallback);
			DialogHelper.getInstance().dismissDialog(getActivity());
			break;
		case R.id.tv_dialog_select_image_sel_cancel:
			DialogHelper.getInstance().dismissDialog(getActivity());
			break;
		// Each theme tile sends its number (1 to 4) to the server, then closes the bottom dialog.
		case R.id.bg_one:
			uploadTheme(1);
			DialogHelper.getInstance().dismissDialog(getActivity());
			break;
		case R.id.bg_two:
			uploadTheme(2);
			DialogHelper.getInstance().dismissDialog(getActivity());
			break;
		case R.id.bg_three:
			uploadTheme(3);
			DialogHelper.getInstance().dismissDialog(getActivity());
			break;
		case R.id.bg_four:
			uploadTheme(4);
			DialogHelper.getInstance().dismissDialog(getActivity());
			break;
		// The avatar tap opens the camera or gallery chooser; tapping the info card opens the
		// theme chooser.
		case R.id.iv_user_photo:
			showPhotoDialog();
			MobclickAgent.onEvent(getActivity(), "UserCenter_Avatar");
			break;
		case R.id.rl_user_info:
			showBackgroundDialog();
			break;
		case R.id.iv_edit_user_info:
			startActivity(EditUserInfoActivity.createIntent(getActivity(), ""));
			MobclickAgent.onEvent(getActivity(), "UserCenter_Profile");
			break;
		case R.id.user_focus:
			startActivity(MyFocusActivity.createIntent(getActivity(), 1));
			MobclickAgent.onEvent(getActivity(), "UserCenter_MyFriends");
			break;
		case R.id.user_fans:
			startActivity(MyFocusActivity.createIntent(getActivity(), 2));
			MobclickAgent.onEvent(getActivity(), "UserCenter_MyFans");
			break;
		case R.id.user_threadnum:
			MobclickAgent.onEvent(getActivity(), "UserCenter_MyPosts");
			startActivity(MyPostAndReplyActivity.createIntent(getActivity(), MyPostAndReplyActivity.TAB_POST));
			break;
		case R.id.rl_user_info_not_login:
			MobclickAgent.onEvent(getActivity(), "UserCenter_LOGIN");
			startActivity(LoginActivity.buildIntent(getActivity()));
			break;
		// Messages, favourites and drafts send signed-out users to login instead of the target
		// screen.
		case R.id.rl_message:
			MobclickAgent.onEvent(getActivity(), "UserCenter_Message");
			if (!BbsGlobal.getInstance().isLoggedIn()) {
				startActivity(LoginActivity.buildIntent(getActivity()));
			} else {
				startActivity(NewMessageCenterActivity.createIntent(getActivity()));
			}
			break;
		case R.id.rl_favourite:
			MobclickAgent.onEvent(getActivity(), "UserCenter_Collection");
			if (!BbsGlobal.getInstance().isLoggedIn()) {
				startActivity(LoginActivity.buildIntent(getActivity()));
			} else {
				startActivity(MyFavouriteActivity.createIntent(getActivity()));
			}
			break;
		case R.id.rl_qq_bind:
			handleQqBind();
			MobclickAgent.onEvent(getActivity(), "UserCenter_QQBinding");
			break;
		case R.id.rl_draft:
			MobclickAgent.onEvent(getActivity(), "UserCenter_DraftBox");
			if (!BbsGlobal.getInstance().isLoggedIn()) {
				startActivity(LoginActivity.buildIntent(getActivity()));
			} else {
				startActivity(DraftBoxActivity.createIntent(getActivity()));
			}
			break;
		case R.id.rl_setting:
			MobclickAgent.onEvent(getActivity(), "UserCenter_Set");
			startActivity(SettingActivity.createIntent(getActivity()));
			break;
		case R.id.iv_top:
			// commit writes synchronously, so the guide stays dismissed even if the process ends
			// soon after; the popup closes 200 ms later through the handler.
			prefs.edit().putBoolean(firstViewEditUserKey, false).commit();
			guideHandler.sendEmptyMessageDelayed(msgDismissGuide, 200);
			break;

		}

	}

	/**
	 * Confirm and cancel each get their own listener object built with this fragment; the logout
	 * itself happens in those listeners.
	 */
	private void showLogoutDialog() {

		new ChooseDialog.Builder(getActivity()).setTitle(R.string.logout_title).setMessage(R.string.logout_hint)
				.addButton(R.string.ok, new LogoutConfirmListener(this))
				.addButton(R.string.cancel, new UserCenterLogoutCancelListener(this)).create().show();
	}

	/**
	 * Signed-out users go to login. Already-bound users see a confirmation dialog, and unbound
	 * users open the QQ login browser with the "QqBind" argument.
	 */
	private void handleQqBind() {
		if (!BbsGlobal.getInstance().isLoggedIn()) {
			startActivity(LoginActivity.buildIntent(getActivity()));
		} else {
			// Relies on getCurrentUser being non-null whenever isLoggedIn is true.
			if (BbsGlobal.getInstance().getCurrentUser().getQqisbind() == 1) {
				new ChooseDialog.Builder(getActivity()).setTitle(R.string.bind_qq).setMessage(R.string.user_has_bind_qq)
						.addButton(R.string.ok, new QqBindConfirmListener(this))
						.addButton(R.string.cancel, new QqBindCancelListener(this)).create().show();

			} else {
				startActivity(QqLoginBrowserActivity.buildIntent(getActivity(), "QqBind"));
			}
		}
	}

	/**
	 * Camera and gallery results come back here and are passed to the picker; before any pick,
	 * photoPicker is null and results are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (photoPicker != null) {
			photoPicker.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * A null bitmap does nothing. Otherwise it shows progress, pairs the upload request for the
	 * current user with a callback through ApiTask, and then runs the request.
	 */
	final void uploadAvatar(Bitmap bitmap) {
		if (bitmap != null) {
			showProgress();
			AvatarUploadRequest request = new AvatarUploadRequest(bitmap, BbsGlobal.getInstance().getCurrentUser().getUserId());
			new ApiTask(request, new UserCenterAvatarUploadCallback(this));
			RequestExecutor.execute(request);
		}
	}

	/**
	 * Sends the chosen theme number with the user id; ThemeUploadCallback is given the same number
	 * along with this fragment.
	 */
	private void uploadTheme(int theme) {
		showProgress();

		UpdateThemeRequest request = new UpdateThemeRequest(BbsGlobal.getInstance().getCurrentUser().getUserId(), theme);
		new ApiTask(request, new ThemeUploadCallback(this, theme));
		RequestExecutor.execute(request);
	}

	/**
	 * Writes the theme into the cached user, persists it with saveLastUser and repaints the
	 * header, so the new background holds after a restart. Needs a current user to exist.
	 */
	final void saveTheme(int theme) {
		UserEntity user = BbsGlobal.getInstance().getCurrentUser();
		user.setTheme(theme);
		BbsGlobal.getInstance().saveLastUser(user);
		applyThemeBackground(user);
	}

	/**
	 * Created when the fragment is constructed, so it exists before either picker path in onClick
	 * passes it on.
	 */
	private final PhotoPicker.PhotoPickerListener photoCallback = new UserCenterPhotoSelectListener(this);

	/**
	 * Null-checked because the dialog is only created in onCreateView; an earlier call is a no-op.
	 */
	public void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public void showProgress() {
		if (progressDialog != null) {
			progressDialog.show();
		}
	}

	/**
	 * Both bottom dialogs reuse the dialogView field and register this fragment for their buttons;
	 * DialogHelper shows the view anchored to the bottom.
	 */
	private void showPhotoDialog() {
		dialogView = layoutInflater.inflate(R.layout.dialog_edit_photo, null);
		dialogView.findViewById(R.id.tv_dialog_select_image_sel_camera).setOnClickListener(this);
		dialogView.findViewById(R.id.tv_dialog_select_image_sel_photo).setOnClickListener(this);
		dialogView.findViewById(R.id.tv_dialog_select_image_sel_cancel).setOnClickListener(this);
		DialogHelper.getInstance().showDialog(getActivity(), dialogView, Gravity.BOTTOM);
	}

	/**
	 * The four tiles map to themes 1 to 4 in onClick; theme 0, the plain colour, cannot be picked
	 * here.
	 */
	private void showBackgroundDialog() {
		dialogView = layoutInflater.inflate(R.layout.dialog_edit_photo_bg, null);
		dialogView.findViewById(R.id.bg_one).setOnClickListener(this);
		dialogView.findViewById(R.id.bg_two).setOnClickListener(this);
		dialogView.findViewById(R.id.bg_three).setOnClickListener(this);
		dialogView.findViewById(R.id.bg_four).setOnClickListener(this);
		DialogHelper.getInstance().showDialog(getActivity(), dialogView, Gravity.BOTTOM);
	}

	public static Bundle createArguments() {
		return new Bundle();
	}

	/**
	 * Refreshes only the coin and count fields, not the whole card, so values changed on other
	 * screens show on return. The red dot is re-evaluated for signed-in and signed-out states
	 * alike.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (BbsGlobal.getInstance().isLoggedIn()) {
			coinsView.setText(getString(R.string.fenrivo_coins_s, BbsGlobal.getInstance().getCurrentUser().getCoin()));

			focusView.setText(formatCountText(getResources().getString(R.string.user_focus),
					BbsGlobal.getInstance().getCurrentUser().getMyfocusnum()));
			fansView.setText(formatCountText(getResources().getString(R.string.user_fans), BbsGlobal.getInstance().getCurrentUser().getMyfansnum()));
			threadNumView.setText(formatCountText(getResources().getString(R.string.user_thread_num),
					BbsGlobal.getInstance().getCurrentUser().getMyThreadNum()));

		}
		// Page tracking uses the class's simple name, and onPause ends the same page name.
		MobclickAgent.onPageStart(getClass().getSimpleName());
		updateRedDot();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

	/**
	 * Unregisters before super so the receiver is removed while getActivity() is still attached.
	 */
	@Override
	public void onDestroyView() {
		unregisterReceiver2();
		super.onDestroyView();
	}

	/**
	 * Runs the guide popup's show and dismiss on the main looper; messages for a fragment that has
	 * been collected are dropped.
	 */
	private static class UserCenterHandler extends Handler {
		private final WeakReference<UserCenterFragment> fragmentRef;

		public UserCenterHandler(UserCenterFragment fragment) {
			fragmentRef = new WeakReference<>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {
			UserCenterFragment fragment = fragmentRef.get();
			if (msg == null || fragment == null) {
				return;
			}

			if (msg.what == msgShowGuide) {
				// The popup is created once and reused, so showing the guide again does not stack
				// a second window.
				if (fragment.guidePopup == null) {
					fragment.guidePopup = new PopupWindow(fragment.guideView, ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT);
					fragment.guidePopup.setTouchable(true);
				}
				// Skips showing while the activity is gone or finishing, since a popup window
				// needs a live window token to attach to.
				if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
					fragment.guidePopup.showAtLocation(fragment.guideView, Gravity.CENTER, 0, 0);
				}
			} else if (msg.what == msgDismissGuide) {
				// Dismiss is a no-op if the show message never built the popup.
				if (fragment.guidePopup != null) {
					fragment.guidePopup.dismiss();
				}
			}
		}
	}
}
