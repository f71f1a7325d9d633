/*
 * Shows the signed-in user's profile: avatar, nickname, join date, coins, region, occupation, up
 * to three machines, a masked mobile and a masked QQ number, plus a profile-completeness
 * percentage. Taps on rows open bottom dialogs through DialogHelper. The fragment is the click
 * listener for those dialogs' buttons, so most flows run through onClick. Picked values are sent
 * with submitUserInfo, or with uploadAvatar for a new photo, and each call raises the shared
 * progress dialog. Mobile and machine edits open other activities and come back through
 * onActivityResult, which routes each result by its request code.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.UpdateMobileActivity;
import com.fenrivo.quavelia.activity.UserMachinesShowActivity;
import com.fenrivo.quavelia.adapter.CityAdapter;
import com.fenrivo.quavelia.adapter.MachineAdapter;
import com.fenrivo.quavelia.adapter.ProvinceAdapter;
import com.fenrivo.quavelia.api.AvatarUploadRequest;
import com.fenrivo.quavelia.api.ProvinceListRequest;
import com.fenrivo.quavelia.api.UpdateMobileRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.quavelia.model.entity.CityEntity;
import com.fenrivo.quavelia.model.entity.UserEntity;
import com.fenrivo.quavelia.utils.DialogHelper;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.cehomesdk.http.ApiTask;
import com.fenrivo.cehomesdk.http.RequestExecutor;
import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.cehomesdk.util.PhotoPicker;
import com.fenrivo.teibaobeibbs.dao.ProvinceAndCityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields such as dialogView, qqEditText, machineSlot, provinces and selectedProvince are shared
 * between the dialog builders, onClick and the listener classes this fragment passes itself to, so
 * each new dialog overwrites the previous dialog's references.
 */
public class EditUserInfoFragment extends Fragment implements View.OnClickListener {

	private static final int requestCodeUnused = 2;
	/**
	 * Type id passed to UserMachinesShowActivity when the excavator button is chosen in the
	 * machines dialog.
	 */
	private static final String excavatorTypeId = "4";
	/**
	 * Type id passed to UserMachinesShowActivity when the wheel loader button is chosen in the
	 * machines dialog.
	 */
	private static final String wheelLoaderTypeId = "7";
	/**
	 * Request code for machine slot one; onClick stores it in machineSlot and onActivityResult
	 * uses it to rebuild the list with the picked name first.
	 */
	private static final int headRequestCode = 4;
	/**
	 * Request code for machine slot two; the picked name goes second in the rebuilt list.
	 */
	private static final int occupationRequestCode = 5;
	/**
	 * Request code for machine slot three; the picked name goes third in the rebuilt list.
	 */
	private static final int machineRequestCode = 6;

	private TextView machineThreeText;
	private RelativeLayout machineOneLayout;
	private RelativeLayout machineTwoLayout;
	private RelativeLayout machineThreeLayout;
	private TextView machineTwoText;
	private RelativeLayout mobileLayout;
	private RelativeLayout qqLayout;
	private RelativeLayout occupationLayout;
	private RelativeLayout fromLayout;
	private TextView mobileText;
	private TextView qqText;
	private TextView machineOneText;
	private Button titleBarLeftButton;
	private TextView titleView;
	private TextView nicknameView;
	private TextView registerTimeView;
	private TextView coinsView;
	private EditText qqEditText;
	private LayoutInflater layoutInflater;

	/**
	 * Passed to every wheel's setShadowsColors: opaque white, then two fully transparent white
	 * entries (alpha 0x00).
	 */
	public final static int[] shadowColors = new int[] { 0xffffffff, 0x00FFFFFF,
			0x00FFFFFF };
	/**
	 * Root view of whichever bottom dialog was inflated last; every show method reassigns it.
	 */
	private View dialogView;
	ImageView headPhotoView;

	private String qqInput;
	private FenrivoProgressiveDialog progressDialog;

	private ImageButton qqDeleteButton;
	private ProgressBar experienceProgressBar;
	private TextView experienceText;
	private TextView dialogTitleView;
	private PhotoPicker photoPicker;

	ImageLoader imageLoader = ImageLoader.getInstance();

	String pendingTextA;
	String pendingTextB;
	String pendingTextC;
	TextView addressView;
	TextView occupationView;
	/**
	 * Request code used when a machine type button starts UserMachinesShowActivity; it holds
	 * whichever slot row was tapped last.
	 */
	private int machineSlot;
	/**
	 * Provinces for the region wheel; showProvinceWheel falls back to fetchProvinces while this is
	 * null or empty.
	 */
	List<ProvinceAndCityEntity> provinces;
	List<CityEntity> cities;

	/**
	 * Province chosen in the province wheel; showCityWheel reads its name, so it must be set
	 * before the city wheel opens.
	 */
	ProvinceAndCityEntity selectedProvince;
	CityEntity selectedCity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so layout params of the root are not resolved against the
		// container.
		View rootView = inflater.inflate(R.layout.fragment_edit_user_info, null);
		// Created before any loading starts, so showProgress and hideProgress find a dialog to
		// show or dismiss.
		progressDialog = new FenrivoProgressiveDialog(getActivity());
		// Kept so the dialog builders can inflate their layouts after onCreateView has returned.
		layoutInflater = inflater;
		initViews(rootView);
		// Province loading starts before the user fields are filled, so the list may be ready by
		// the time the region row is tapped.
		loadProvinces();
		loadUserInfo();
		return rootView;
	}

	/**
	 * Looks up every view once and sets this fragment as the click listener for the back button,
	 * avatar and each editable row; onClick tells them apart by view id.
	 */
	public void initViews(View v) {
		titleBarLeftButton = (Button) v.findViewById(R.id.title_bar_left_btn);
		titleBarLeftButton
				.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
		titleBarLeftButton.setOnClickListener(this);
		titleView = (TextView) v.findViewById(R.id.title_bar_title);
		titleView.setText(this.getResources()
				.getString(R.string.my_user_info));
		experienceProgressBar = (ProgressBar) v
				.findViewById(R.id.pb_user_experience);
		experienceText = (TextView) v.findViewById(R.id.pb_user_data);
		headPhotoView = (ImageView) v
				.findViewById(R.id.edit_user_head_photo);
		headPhotoView.setOnClickListener(this);
		nicknameView = (TextView) v
				.findViewById(R.id.edit_show_user_nickname);
		registerTimeView = (TextView) v
				.findViewById(R.id.edit_show_user_register_time);
		coinsView = (TextView) v
				.findViewById(R.id.edit_show_fenrivo_coins);
		addressView = (TextView) v
				.findViewById(R.id.edit_user_address);
		occupationView = (TextView) v
				.findViewById(R.id.edit_user_occupation);
		mobileText = (TextView) v
				.findViewById(R.id.edit_user_mobile);
		qqText = (TextView) v
				.findViewById(R.id.edit_user_qq);
		fromLayout = (RelativeLayout) v
				.findViewById(R.id.edit_show_user_from);
		fromLayout.setOnClickListener(this);
		occupationLayout = (RelativeLayout) v
				.findViewById(R.id.edit_show_user_occupation);
		occupationLayout.setOnClickListener(this);
		machineOneLayout = (RelativeLayout) v
				.findViewById(R.id.edit_show_have_machines_one);
		machineOneLayout.setOnClickListener(this);
		machineTwoLayout = (RelativeLayout) v
				.findViewById(R.id.edit_show_have_machines_two);
		machineTwoLayout.setOnClickListener(this);
		machineThreeLayout = (RelativeLayout) v
				.findViewById(R.id.edit_show_have_machines_three);
		machineThreeLayout.setOnClickListener(this);
		mobileLayout = (RelativeLayout) v
				.findViewById(R.id.edit_show_mobile);
		mobileLayout.setOnClickListener(this);

		qqLayout = (RelativeLayout) v
				.findViewById(R.id.edit_show_qq_number);
		qqLayout.setOnClickListener(this);

		machineOneText = (TextView) v
				.findViewById(R.id.show_user_machines_one);
		machineTwoText = (TextView) v
				.findViewById(R.id.show_user_machines_two);
		machineThreeText = (TextView) v
				.findViewById(R.id.show_user_machines_three);

	}

	/**
	 * Does nothing when no user is logged in, leaving the layout's default texts.
	 */
	final void loadUserInfo() {
		if(BbsGlobal.getInstance().isLoggedIn()){
			UserEntity localUserEntity=BbsGlobal.getInstance().getCurrentUser();
			nicknameView.setText(localUserEntity.getUserName());
			// getCreated is in seconds; casting to long before multiplying by 1000 avoids int
			// overflow, e.g. 1500000000 s becomes 1500000000000 ms instead of wrapping.
			String strRegisterTime = DateUtils.format((long) localUserEntity.getCreated() * 1000, "yyyy.MM.dd");
			registerTimeView.setText(strRegisterTime);
			coinsView.setText(Integer.toString(localUserEntity.getCoin()) + getResources().getString(R.string.edit_fenrivo_coins_gold));
			// The address is shown only when both parts are present, joined by the "、" separator.
			if (!TextUtils.isEmpty(localUserEntity.getProvince()) && !TextUtils.isEmpty(localUserEntity.getCity())) {
				addressView.setText(localUserEntity.getProvince() + "、" + localUserEntity.getCity());
			}
			occupationView.setText(localUserEntity.getOccupation());
			// Machines are stored as one comma-separated string; "A,B,C" fills rows one, two and
			// three in order.
			if(!TextUtils.isEmpty(localUserEntity.getMachines())){
				String[] array = localUserEntity.getMachines().split(",");
				machineOneText.setText(array[0]);
				// Two entries fill rows one and two. The checks are on exact lengths, so a list of
				// four or more entries sets only row one.
				if(array.length==2){
					machineOneText.setText(array[0]);
					machineTwoText.setText(array[1]);
				}
				if(array.length==3){
					machineOneText.setText(array[0]);
					machineTwoText.setText(array[1]);
					machineThreeText.setText(array[2]);
				}
			}
			String strMobile = localUserEntity.getMobile();
			String strQQ = localUserEntity.getQq();
			// Mask the middle digits of the mobile number and the tail of the QQ number
			if (!TextUtils.isEmpty(strMobile)) {
				// countNum is length minus 3, so the prefix kept is always the first three
				// characters. For "13812345678" the result is "138" + "****" + "5678". The mobile
				// needs at least seven characters or substring(7) throws.
				int countNum = strMobile.substring(3).length();
				String temp = strMobile.substring(0, strMobile.length() - countNum)+"****"+strMobile.substring(7);
				mobileText.setText(temp);
			}
			if (!TextUtils.isEmpty(strQQ)) {
				// Replaces the last four characters: "12345678" becomes "1234****". The value
				// needs at least four characters.
				qqText.setText(strQQ.substring(0, strQQ.length() - 4) + "****");
			}
			String url = localUserEntity.getAvatar();
			loadAvatar(url);
			// Completeness is computed from the same stored user, so it matches the fields just
			// shown.
			updateExperienceProgress(localUserEntity);
		}
	}

	final void loadAvatar(String avatarUrl) {
		// The listener gets the URL as well as the fragment, so it knows which request it is
		// answering.
		ImageLoader.getInstance().loadImage(avatarUrl, ImageOptions.getOptions(), new AvatarLoadListener(this, avatarUrl));
	}

	@Override
	public void onClick(View v) {
		// Handles both the fragment's own rows and the buttons inside the bottom dialogs, since
		// every dialog builder sets this fragment as their listener.
		switch (v.getId()) {
		case R.id.title_bar_left_btn:
			getActivity().finish();
			break;
		case R.id.btn_cexcavator:
			// The request code is machineSlot, set when a machine row was tapped, so
			// onActivityResult knows which of the three slots to replace.
			startActivityForResult(
					UserMachinesShowActivity.newIntent(getActivity(), excavatorTypeId,
							getResources().getString(R.string.excavator)), machineSlot);
			DialogHelper.getInstance().dismissDialog(getActivity());
			break;
		case R.id.btn_wheel_loade:
			startActivityForResult(
					UserMachinesShowActivity.newIntent(getActivity(), wheelLoaderTypeId,
							getResources().getString(R.string.wheel_loade)), machineSlot);
			DialogHelper.getInstance().dismissDialog(getActivity());
			break;
		case R.id.cancel:
		case R.id.dialog_cancel:
			DialogHelper.getInstance().dismissDialog(getActivity());
			break;
		case R.id.dialog_submit:
			// qqEditText exists only after showQqDialog has run, which is the only place the
			// submit button gets this listener.
			qqInput = qqEditText.getText().toString().trim();
			// The trimmed QQ must be non-empty and at least five characters. Only then is it
			// submitted and the dialog closed; otherwise a toast is shown and the dialog stays
			// open.
			if (!TextUtils.isEmpty(qqInput) && qqInput.length() >= 5) {
				// Every other field is passed as null, so only the QQ value is sent.
				submitUserInfo(null, null, null, null, null, null, qqInput);
				DialogHelper.getInstance().dismissDialog(getActivity());
			} else {
				Toast.makeText(getActivity(), getResources().getString(R.string.edit_user_info_qq_num), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.iv_edit_qq_delete:
			qqEditText.setText("");
			break;
		case R.id.tv_dialog_select_image_sel_camera:
			// A new picker is made for each choice and kept in the field, because onActivityResult
			// forwards camera and gallery results to it.
			photoPicker = new PhotoPicker(getActivity());
			photoPicker.takePhoto(photoSelectListener);
			DialogHelper.getInstance().dismissDialog(getActivity());
			break;
		case R.id.tv_dialog_select_image_sel_photo:
			photoPicker = new PhotoPicker(getActivity());
			photoPicker.pickPhoto(photoSelectListener);
			DialogHelper.getInstance().dismissDialog(getActivity());
			break;
		case R.id.tv_dialog_select_image_sel_cancel:
			DialogHelper.getInstance().dismissDialog(getActivity());
			break;
		case R.id.edit_user_head_photo:
			showPhotoDialog();
			break;
		case R.id.edit_show_user_from:
			showProvinceWheel();
			break;
		case R.id.edit_show_user_occupation:
			showOccupationWheel();
			break;
		case R.id.edit_show_have_machines_one:
			// Slot one reuses headRequestCode as its request code; the machines dialog then
			// decides which type activity is started.
			machineSlot = headRequestCode;
			showMachinesDialog();
			break;
		case R.id.edit_show_have_machines_two:
			machineSlot = occupationRequestCode;
			showMachinesDialog();
			break;
		case R.id.edit_show_have_machines_three:
			machineSlot = machineRequestCode;
			showMachinesDialog();
			break;
		case R.id.edit_show_mobile:
			// Request code 1 marks a mobile change; onActivityResult re-reads the stored mobile
			// for this code.
			startActivityForResult(
					UpdateMobileActivity.createIntent(getActivity()), 1);
			break;
		case R.id.edit_show_qq_number:
			showQqDialog(getResources().getString(R.string.edit_dialog_title_qq));
			break;
		default:
			break;
		}
	}

	private void loadProvinces() {
		// Runs on a new thread so view creation does not wait for the province task.
		new Thread(new ProvinceLoadTask(this)).start();
	}

	final void showProvinceWheel() {
		// Shows the wheel only with a non-empty list; otherwise it fetches from the server
		// instead, and the user has to tap the row again once loading has finished.
		if(provinces!=null && !provinces.isEmpty()){
			dialogView = layoutInflater.inflate(R.layout.dialog_wheel, null);
			WheelView wheel = (WheelView) dialogView.findViewById(R.id.wheel_view);
			wheel.setShadowsColors(shadowColors);
			wheel.setBackResId(0);
			wheel.setWheelValResId(R.drawable.wheel_new_val);
			final ProvinceAdapter adapter = new ProvinceAdapter(getActivity(), provinces);
			wheel.setViewAdapter(adapter);
			wheel.addScrollingListener(new WheelScrollListener(this));
			(dialogView.findViewById(R.id.wheel_button_ok)).setOnClickListener(new ProvinceOkClick(this, adapter, wheel));
			(dialogView.findViewById(R.id.wheel_button_cancel)).setOnClickListener(new ProvinceCancelClick(this));
			DialogHelper.getInstance().showDialog(getActivity(), dialogView, Gravity.BOTTOM);
		}else{
			// Shows the progress dialog and requests the list; ProvinceCallback receives the
			// outcome.
			fetchProvinces();
		}
	}

	/**
	 * Opened with the given city list after a province has been chosen. The OK and cancel buttons
	 * are handled by CityOkClick and CityCancelClick.
	 */
	final void showCityWheel(List<CityEntity> cities) {
		dialogView = layoutInflater.inflate(R.layout.dialog_wheel, null);
		WheelView wheel = (WheelView) dialogView.findViewById(R.id.wheel_view);
		wheel.setShadowsColors(shadowColors);
		wheel.setBackResId(0);
		wheel.setWheelValResId(R.drawable.wheel_new_val);
		final CityAdapter adapter = new CityAdapter(getActivity(), cities);
		wheel.setViewAdapter(adapter);
		// Preselects the first city so selectedCity is set even if the user confirms without
		// scrolling.
		wheel.setCurrentItem(0);
		selectedCity = adapter.getItem(wheel.getCurrentItem());
		// Shows only the province name here; selectedProvince must be non-null or this line
		// throws.
		addressView.setText(selectedProvince.getProvinceName());
		(dialogView.findViewById(R.id.wheel_button_ok)).setOnClickListener(new CityOkClick(this, adapter, wheel));
		(dialogView.findViewById(R.id.wheel_button_cancel)).setOnClickListener(new CityCancelClick(this));
		DialogHelper.getInstance().showDialog(getActivity(), dialogView, Gravity.BOTTOM);
	}

	/**
	 * Occupation choices are three fixed string resources, shown in this order on the wheel.
	 */
	private void showOccupationWheel() {
		List<String> occupationList = new ArrayList<String>();
		occupationList.add(getResources().getString(R.string.head_machine));
		occupationList.add(getResources().getString(R.string.main_machine));
		occupationList.add(getResources().getString(R.string.other_machine));
		dialogView = layoutInflater.inflate(R.layout.dialog_wheel, null);
		WheelView wheel = (WheelView) dialogView.findViewById(R.id.wheel_view);
		wheel.setShadowsColors(shadowColors);
		wheel.setBackResId(0);
		wheel.setWheelValResId(R.drawable.wheel_new_val);
		// The generic string adapter is reused here for the occupation labels.
		final MachineAdapter adapter = new MachineAdapter(getActivity(), occupationList);
		wheel.setViewAdapter(adapter);
		(dialogView.findViewById(R.id.wheel_button_ok)).setOnClickListener(new OccupationOkClick(this, adapter, wheel));
		(dialogView.findViewById(R.id.wheel_button_cancel)).setOnClickListener(new OccupationCancelClick(this));
		DialogHelper.getInstance().showDialog(getActivity(), dialogView, Gravity.BOTTOM);
	}

	final void fetchProvinces() {
		// Raised here before the request starts.
		showProgress();
		final ProvinceListRequest provinceListRequest = new ProvinceListRequest();
		new ApiTask(provinceListRequest, new ProvinceCallback(this));
		// The ApiTask is built with the request and callback before execute is called, and no
		// reference to it is kept.
		RequestExecutor.execute(provinceListRequest);
	}

	/**
	 * Built with ChooseDialog.Builder; FailDialogOkClick and FailDialogCancelClick get this
	 * fragment to act on the choice.
	 */
	final void showProvinceFailDialog() {
		new ChooseDialog.Builder(getActivity())
				.setTitle(R.string.dialog_hint)
				.setMessage(R.string.get_province_fail)
				.setPositiveButton(R.string.ok,
						new FailDialogOkClick(this))
				.setNegativeButton(R.string.cancel,
						new FailDialogCancelClick(this)).create().show();
	}

	/**
	 * Any field passed as null is left out of the update. The same values go to UserInfoCallback,
	 * so the callback sees exactly what was sent.
	 */
	final void submitUserInfo(String province, String city,
			String occupation, String machines, Long mobile,
			String stage, String qqInput) {
		showProgress();
		// The user id comes from the current user, so a user must be logged in when this runs.
		UpdateMobileRequest updateMobile = new UpdateMobileRequest(BbsGlobal
				.getInstance().getCurrentUser().getUserId(), province, city,
				occupation, machines, mobile, stage, qqInput);
		new ApiTask(updateMobile, new UserInfoCallback(
				this, province, city, occupation, machines, mobile, qqInput));
		RequestExecutor.execute(updateMobile);
	}

    /**
     * Overwrites only the fields given non-empty values (non-null for mobile), so a single-field
     * update keeps every other stored value.
     */
    final void saveUserInfoLocally(String province, String city,
									 String occupation, String machines, Long mobile,
									 String qqInput) {
		UserEntity user = BbsGlobal.getInstance().getCurrentUser();
		if (!TextUtils.isEmpty(province)) {
			user.setProvince(province);
		}
		if (!TextUtils.isEmpty(city)) {
			user.setCity(city);
		}
		if (!TextUtils.isEmpty(city)) {
			user.setCity(city);
		}
		if (!TextUtils.isEmpty(occupation)) {
			user.setOccupation(occupation);
		}
		if (!TextUtils.isEmpty(machines)) {
			user.setMachines(machines);
		}
		// The Long mobile is stored as its decimal string, matching the String that getMobile
		// returns.
		if (mobile != null) {
			user.setMobile(Long.toString(mobile));
		}
		if (!TextUtils.isEmpty(qqInput)) {
			user.setQq(qqInput);
		}
		// The updated user object is passed to saveLastUser once, after all fields are set.
		BbsGlobal.getInstance().saveLastUser(user);
	}

	/**
	 * The camera, gallery and cancel entries all route to onClick, which creates the PhotoPicker
	 * or closes the dialog.
	 */
	private void showPhotoDialog() {
		dialogView = layoutInflater.inflate(R.layout.dialog_edit_photo,null);
		dialogView.findViewById(R.id.tv_dialog_select_image_sel_camera).setOnClickListener(this);
		dialogView.findViewById(R.id.tv_dialog_select_image_sel_photo).setOnClickListener(this);
		dialogView.findViewById(R.id.tv_dialog_select_image_sel_cancel).setOnClickListener(this);
		DialogHelper.getInstance().showDialog(getActivity(),dialogView,Gravity.BOTTOM);
	}

	/**
	 * Builds the QQ edit dialog and keeps qqEditText in a field, because the submit and clear
	 * buttons are handled later in onClick.
	 */
	private void showQqDialog(String message) {
		dialogView = layoutInflater.inflate(R.layout.dialog_choose_phone_qq,null);
		dialogTitleView =(TextView) dialogView.findViewById(R.id.dialog_title);
		dialogTitleView.setOnClickListener(this);
		dialogTitleView.setText(message);
		qqDeleteButton = (ImageButton) dialogView.findViewById(R.id.iv_edit_qq_delete);
		qqDeleteButton.setOnClickListener(this);
		qqEditText = (EditText) dialogView.findViewById(R.id.dialog_edit);
		String qq = BbsGlobal.getInstance().getCurrentUser().getQq();
		qqEditText.setText(qq);
		// Puts the cursor after the current QQ number; this calls length() on getQq, so the stored
		// QQ must be non-null.
		qqEditText.setSelection(qq.length());
		dialogView.findViewById(R.id.dialog_cancel).setOnClickListener(this);
		dialogView.findViewById(R.id.dialog_submit).setOnClickListener(this);
		DialogHelper.getInstance().showDialog(getActivity(),dialogView,Gravity.BOTTOM);
	}

	/**
	 * Offers the two machine types. Which slot is replaced was already stored in machineSlot by
	 * the row click.
	 */
	private void showMachinesDialog() {
		dialogView = layoutInflater.inflate(R.layout.dialog_choose_machines,null);
		dialogView.findViewById(R.id.cancel).setOnClickListener(this);
		dialogView.findViewById(R.id.btn_cexcavator).setOnClickListener(this);
		dialogView.findViewById(R.id.btn_wheel_loade).setOnClickListener(this);
		DialogHelper.getInstance().showDialog(getActivity(), dialogView,Gravity.BOTTOM);
	}

	/**
	 * One listener instance is shared by every PhotoPicker this fragment creates;
	 * PhotoSelectListener holds the fragment.
	 */
	private final PhotoPicker.PhotoPickerListener photoSelectListener = new PhotoSelectListener(this);

	final void uploadAvatar(Bitmap avatarBitmap) {
		// A null bitmap is ignored, with no progress dialog and no request.
		if (avatarBitmap != null) {
			showProgress();
			AvatarUploadRequest avatarUploadReq = new AvatarUploadRequest(
					avatarBitmap, BbsGlobal.getInstance().getCurrentUser().getUserId());
			new ApiTask(avatarUploadReq, new AvatarUploadCallback(this));
			RequestExecutor.execute(avatarUploadReq);
		}
	}

	private void updateExperienceProgress(UserEntity user) {

		int progressPercent = 0;
		// Five fields are checked, each worth 20 points, so three filled fields give 60%.
		String[] userInforArray = new String[]{user.getProvince(),user.getOccupation(),user.getMobile(),user.getQq(),user.getMachines()};
		experienceProgressBar.setMax(100);
		for(int i=0; i<userInforArray.length; i++){
			if(!TextUtils.isEmpty(userInforArray[i])){
				progressPercent += 20;
			}
			// Updated on each pass; the value left after the last pass is the final total out of
			// 100.
			experienceProgressBar.setProgress(progressPercent);
			experienceText.setText(progressPercent + "%");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Used only by the three machine branches to build the new comma-separated list.
		StringBuffer sb = new StringBuffer();
		// Camera and gallery results are handed back to the photo picker
		if (requestCode == 3023
				|| requestCode == 3021) {
			// Only forwarded when a picker was created in this fragment's lifetime.
			if (photoPicker != null) {
				photoPicker.onActivityResult(requestCode, resultCode, data);
			}
		} else if (requestCode == 1) {
			// On success, the mobile is read back from the current user and masked the same way as
			// in loadUserInfo.
			if (resultCode == Activity.RESULT_OK) {
				String strMobile = BbsGlobal.getInstance().getCurrentUser()
						.getMobile();
				int countNum = strMobile.substring(3).length();
				String strMobileCopy = strMobile.substring(0,
						strMobile.length() - countNum)+"****"+strMobile.substring(7);
				mobileText.setText(strMobileCopy);
			}
		} else if (requestCode == headRequestCode) {
			if (data != null) {
				if (resultCode == Activity.RESULT_OK) {
					// The picked name comes from the "Name" extra. Example: picked "A" with rows
					// two "B" and three "C" gives "A,B,C"; with row two empty it gives "A,", and
					// row three is left out.
					sb.append(data.getStringExtra("Name"));
					sb.append(",");
					if (!TextUtils.isEmpty(machineTwoText.getText().toString()))
						sb.append(machineTwoText.getText().toString());
					// Row three is added only when row two is also non-empty, so the list never
					// starts with an empty second entry.
					if (!TextUtils.isEmpty(machineTwoText.getText().toString())
							&& !TextUtils.isEmpty(machineThreeText.getText().toString())) {
						sb.append(",");
						sb.append(machineThreeText.getText().toString());
					}
					String strMachines = BbsGlobal.getInstance()
							.getCurrentUser().getMachines();
					// A request is sent, and the row updated, only if the rebuilt list differs
					// from the stored machines string.
					if (!strMachines.equals(sb.toString())) {
						submitUserInfo(null, null, null, sb.toString(), null, null, null);
						machineOneText
								.setText(data.getStringExtra("Name"));
					}
				}

			}
		} else if (requestCode == occupationRequestCode) {
			if (data != null) {
				if (resultCode == Activity.RESULT_OK) {
					// Slot two keeps row one, puts the picked name second, and adds row three only
					// when it is non-empty: "A", "X", "C" gives "A,X,C".
					sb.append(machineOneText.getText()
							.toString());
					sb.append(",");
					sb.append(data.getStringExtra("Name"));
					if (!TextUtils.isEmpty(machineThreeText.getText()
							.toString())) {
						sb.append(",");
						sb.append(machineThreeText.getText().toString())
								.toString();
					}
					String strMachines = BbsGlobal.getInstance()
							.getCurrentUser().getMachines();
					if (!strMachines.equals(sb.toString())) {
						submitUserInfo(null, null, null, sb.toString(),
								null, null, null);
						machineTwoText
								.setText(data.getStringExtra("Name"));
					}
				}
			}
		} else if (requestCode == machineRequestCode) {
			if (data != null) {
				if (resultCode == Activity.RESULT_OK) {
					// Slot three always writes all three positions, so with rows one and two empty
					// and "X" picked the list is ",,X".
					sb.append(machineOneText.getText().toString());
					sb.append(",");
					sb.append(machineTwoText.getText().toString());
					sb.append(",");
					sb.append(data.getStringExtra("Name"));
					String strMachines = BbsGlobal.getInstance()
							.getCurrentUser().getMachines();
					// Same rule as the other slots: an unchanged list sends nothing and leaves the
					// row text as it was.
					if (!strMachines.equals(sb.toString())) {
						submitUserInfo(null, null, null, sb.toString(),
								null, null, null);
						machineThreeText.setText(data
								.getStringExtra("Name"));
					}
				}
			}
		}
	}

	/**
	 * Null check allows calls before onCreateView has created the dialog.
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
	 * Puts the given value under the "Name" key, the same key onActivityResult reads from the
	 * machine activity's result extras.
	 */
	public static Bundle createArguments(String xfrom) {
		Bundle b = new Bundle();
		b.putString("Name", xfrom);
		return b;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
