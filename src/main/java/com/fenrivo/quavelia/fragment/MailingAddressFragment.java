/*
 * Collects a name, phone number and two-part address to request the stickers passed in by the host
 * activity's intent under "SelectSticker", and lists those stickers above the form. onCreateView
 * binds the views and then starts two runnables on new threads, ProvinceLoader and CityLoader,
 * which receive this fragment. Several fields are package-visible so the listener and callback
 * classes can share state with it: provinces and cities, selectedProvince and selectedCity, and
 * cityButton, whose text is the province half of the address. The province wheel opens only once
 * provinces is non-empty, and otherwise requests the list from the server. On submit the form is
 * checked in a fixed order and then sent as a SubmitApplyRequest.
 */
package com.fenrivo.quavelia.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.CityAdapter;
import com.fenrivo.quavelia.adapter.ProvinceAdapter;
import com.fenrivo.quavelia.adapter.StickerDetailAdapter;
import com.fenrivo.quavelia.api.ApplyUserRequest;
import com.fenrivo.quavelia.api.ProvinceListRequest;
import com.fenrivo.quavelia.api.SubmitApplyRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.model.entity.CarStickerSelectedEntity;
import com.fenrivo.quavelia.model.entity.CityEntity;
import com.fenrivo.quavelia.utils.DialogHelper;
import com.fenrivo.quavelia.utils.ListViewUtils;
import com.fenrivo.quavelia.widget.ChooseDialog;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import com.fenrivo.cehomesdk.uicomp.wheel.WheelView;
import com.fenrivo.teibaobeibbs.dao.ApplyuserEntity;
import com.fenrivo.teibaobeibbs.dao.ProvinceAndCityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MailingAddressFragment extends Fragment implements OnClickListener {

	private EditText nameInput;
	private EditText phoneInput;
	private EditText cityInput;
	private Button clearNameButton;
	private Button clearPhoneButton;
	private Button clearCityButton;
	/**
	 * Its text is the province part of the address; the mailing_address_province_city string means
	 * no province has been chosen yet.
	 */
	Button cityButton;
	private Button submitButton;
	private ListView stickerList;
	private ArrayList<CarStickerSelectedEntity> selectedStickers;
	private FenrivoProgressiveDialog loadingDialog;
	public static final String lastApplyStickerTimeKey = "lastApplyStickerTime";

	public static Bundle newArguments() {
		return new Bundle();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mailing_address, null);
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

		selectedStickers = getActivity().getIntent().getParcelableArrayListExtra("SelectSticker");
		loadingDialog = new FenrivoProgressiveDialog(getActivity());
		// Kept so the wheel dialogs can be inflated later, outside onCreateView.
		this.inflater = inflater;
		// Views are bound before either runnable starts, because each runnable gets this fragment
		// and may fill in its fields.
		initViews(view);
		startLoadInBackground();
		loadProvinceData();
		return view;
	}

	private void initViews(View view) {
		stickerList = (ListView) view.findViewById(R.id.sticker_detail);
		nameInput = (EditText) view.findViewById(R.id.et_mailing_address_name);
		phoneInput = (EditText) view.findViewById(R.id.et_mailing_address_phone);
		cityInput = (EditText) view.findViewById(R.id.et_mailing_address_city);

		clearNameButton = (Button) view.findViewById(R.id.del_mailing_address_name);
		clearNameButton.setOnClickListener(this);
		clearPhoneButton = (Button) view.findViewById(R.id.del_mailing_address_phone);
		clearPhoneButton.setOnClickListener(this);
		clearCityButton = (Button) view.findViewById(R.id.del_mailing_address_city);
		clearCityButton.setOnClickListener(this);
		cityButton = (Button) view.findViewById(R.id.btn_mailing_address_city);
		cityButton.setOnClickListener(this);
		submitButton = (Button) view.findViewById(R.id.btn_submit_apply_sticker);
		submitButton.setOnClickListener(this);
		// Runs last, after selectedStickers has been read in onCreateView.
		setupStickerList();
	}

	private void startLoadInBackground() {
		new Thread(new ProvinceLoader(this)).start();
	}

	/**
	 * Splits the stored address at the first separator into province and detail, with a limit of 2
	 * so later spaces stay in the detail. Example: "ProvinceA Street 12" sets the button to
	 * "ProvinceA" and the field to "Street 12". An address with no separator sets only the button,
	 * and an empty one restores the placeholder. getName must not return null, since its length is
	 * read.
	 */
	final void fillApplyUser(ApplyuserEntity applyuser) {
		nameInput.setText(applyuser.getName());
		nameInput.setSelection(applyuser.getName().length());
		phoneInput.setText(applyuser.getMobile());
		String[] str;
		if (applyuser.getAddress() != null && !TextUtils.isEmpty(applyuser.getAddress())) {
			// address is stored as "<province> <detail>"
			str = applyuser.getAddress().split(addressSeparator, 2);
			cityButton.setText(str[0]);
			if (str.length > 1 && !TextUtils.isEmpty(str[1])) {
				cityInput.setText(str[1]);
			}

		} else {
			cityButton.setText(getString(R.string.mailing_address_province_city));
		}
	}

	private void setupStickerList() {
		stickerList.setAdapter(new StickerDetailAdapter(getActivity(), selectedStickers));
		// The height is set through ListViewUtils after the adapter is in place, because it
		// depends on the adapter's rows.
		ListViewUtils.setListViewHeightBasedOnChildren(stickerList);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.del_mailing_address_name:
			nameInput.setText(getResources().getString(R.string.empty_str));
			break;
		case R.id.del_mailing_address_phone:
			phoneInput.setText(getResources().getString(R.string.empty_str));
			break;
		case R.id.btn_mailing_address_city:
			showCityPicker();
			break;
		case R.id.del_mailing_address_city:
			cityInput.setText(getResources().getString(R.string.empty_str));
			break;
		case R.id.btn_submit_apply_sticker:
			// A JSONException from building the sticker JSON is only printed, and no request is
			// sent.
			try {
				submitApply();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Maps each sticker id to its selected count, both as strings. For example, id 3 with 2
	 * selected and id 7 with 1 selected give {"3":"2","7":"1"}. If an id appears twice, the later
	 * count overwrites the earlier one.
	 */
	private String buildStickerJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		for (int i = 0; i < selectedStickers.size(); i++) {
			jsonObject.put(Integer.toString(selectedStickers.get(i).getCarStickerId()),
					Integer.toString(selectedStickers.get(i).getSelectedNum()));
		}
		return jsonObject.toString();
	}

	/**
	 * The address joins the province button text and the detail field with addressSeparator, the
	 * same format fillApplyUser splits. The checks run in order: name, province (empty or still
	 * the placeholder), address, detail (checked untrimmed), phone present, and phone format. The
	 * first one that fails shows its toast, and nothing is sent.
	 */
	private void submitApply() throws JSONException {
		String name = nameInput.getText().toString().trim();
		String address = cityButton.getText().toString().trim() + addressSeparator + cityInput.getText().toString().trim();
		String phone = phoneInput.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(getActivity(), getResources().getString(R.string.mailing_address_submit_name_null), Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(cityButton.getText().toString().trim())
				|| cityButton.getText().toString().trim().equals(getString(R.string.mailing_address_province_city).trim())) {
			Toast.makeText(getActivity(), getResources().getString(R.string.mailing_address_submit_address_null), Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(address)) {
			Toast.makeText(getActivity(), getResources().getString(R.string.mailing_address_submit_address_null), Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(cityInput.getText().toString())) {
			Toast.makeText(getActivity(), getResources().getString(R.string.mailing_address_submit_address_null), Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(phone)) {
			Toast.makeText(getActivity(), getResources().getString(R.string.mailing_address_submit_phone_null), Toast.LENGTH_SHORT).show();
		} else if (!isValidPhone(phone)) {
			Toast.makeText(getActivity(), R.string.input_right_telephone, Toast.LENGTH_SHORT).show();
		} else {
			// Needs a logged-in user, since the current user's id is read.
			SubmitApplyRequest request = new SubmitApplyRequest(BbsGlobal.getInstance().getCurrentUser().getUserId(), name, address, phone, buildStickerJson());
			new ApiTask(request, new SubmitApplyCallback(this));
			RequestExecutor.execute(request);
		}
	}

	/**
	 * Accepts exactly 11 digits, where the first is 1 and the second is 3, 4, 5, 7 or 8.
	 * "13800000000" passes, while "16800000000" and "1380000000" fail. The pattern is compiled on
	 * each call.
	 */
	private boolean isValidPhone(String phone) {
		Pattern p = Pattern.compile("^1[34578]\\d{9}$");
		Matcher m = p.matcher(phone);
		return m.matches();
	}

	/**
	 * Fetches the current user's applicant record through ApplyUserCallback, which holds this
	 * fragment.
	 */
	final void loadApplyUser() {
		ApplyUserRequest applyUserRequest = new ApplyUserRequest(BbsGlobal.getInstance().getCurrentUser().getUserId());
		new ApiTask(applyUserRequest, new ApplyUserCallback(this));
		RequestExecutor.execute(applyUserRequest);
	}

	/**
	 * One space both joins the address in submitApply and splits it in fillApplyUser, so changing
	 * it changes how stored addresses parse.
	 */
	private static final String addressSeparator = " ";
	String selectedProvinceName;
	String selectedCityName;

	private void loadProvinceData() {
		new Thread(new CityLoader(this)).start();
	}

	/**
	 * Null or empty until loaded; showCityPicker reads it to choose between opening the wheel and
	 * requesting the list.
	 */
	List<ProvinceAndCityEntity> provinces;
	List<CityEntity> cities;
	/**
	 * showCityWheel dereferences it, so it must be set before that method runs.
	 */
	ProvinceAndCityEntity selectedProvince;
	CityEntity selectedCity;

	/**
	 * The dialog shown here stays up until hideLoading is called.
	 */
	final void requestProvinceList() {
		showLoading();
		ProvinceListRequest request = new ProvinceListRequest();
		new ApiTask(request, new ProvinceListCallback(this));
		RequestExecutor.execute(request);
	}

	final void showLoadFailDialog() {
		new ChooseDialog.Builder(getActivity()).setTitle(R.string.dialog_hint).setMessage(R.string.get_province_fail)
				.addButton(R.string.ok, new ProvinceFailOkListener(this)).addButton(R.string.cancel, new ProvinceFailCancelListener(this))
				.create().show();
	}

	/**
	 * Inflates a new wheel view on each call and replaces wheelDialogView. The OK and change
	 * listeners get the adapter and wheel so they can read the chosen province.
	 */
	final void showCityPicker() {
		if (provinces != null && !provinces.isEmpty()) {
			wheelDialogView = inflater.inflate(R.layout.dialog_wheel, null);
			WheelView wheel = (WheelView) wheelDialogView.findViewById(R.id.wheel_view);
			wheel.setShadowsColors(shadowColors);
			wheel.setBackResId(0);
			wheel.setWheelValResId(R.drawable.wheel_new_val);
			final ProvinceAdapter adapter = new ProvinceAdapter(getActivity(), provinces);
			wheel.setViewAdapter(adapter);
			wheel.addChangingListener(new CityWheelChangeListener(this));
			wheelDialogView.findViewById(R.id.wheel_button_ok).setOnClickListener(
					new WheelOkListener(this, adapter, wheel));
			wheelDialogView.findViewById(R.id.wheel_button_cancel).setOnClickListener(new WheelCancelListener(this));
			DialogHelper.getInstance().showDialog(getActivity(), wheelDialogView, Gravity.BOTTOM);
		} else {
			requestProvinceList();
		}
	}

	/**
	 * The parameter hides the cities field. It selects item 0 at once, so selectedCity has a value
	 * even if OK is pressed without scrolling, and it shows the province name on cityButton before
	 * the city is confirmed.
	 */
	final void showCityWheel(final List<CityEntity> cities) {
		wheelDialogView = inflater.inflate(R.layout.dialog_wheel, null);
		WheelView wheel = (WheelView) wheelDialogView.findViewById(R.id.wheel_view);
		wheel.setShadowsColors(shadowColors);
		wheel.setBackResId(0);
		wheel.setWheelValResId(R.drawable.wheel_new_val);
		final CityAdapter adapter = new CityAdapter(getActivity(), cities);
		wheel.setViewAdapter(adapter);
		wheel.setCurrentItem(0);
		selectedCity = adapter.getItem(wheel.getCurrentItem());
		cityButton.setText(selectedProvince.getProvinceName());
		wheelDialogView.findViewById(R.id.wheel_button_ok).setOnClickListener(new CityOkListener(this, adapter, wheel));
		wheelDialogView.findViewById(R.id.wheel_button_cancel).setOnClickListener(new CityCancelListener(this));
		DialogHelper.getInstance().showDialog(getActivity(), wheelDialogView, Gravity.BOTTOM);

	}

	SharedPreferences preferences;
	private View wheelDialogView;
	private LayoutInflater inflater;
	/**
	 * Passed to both wheels' setShadowsColors.
	 */
	public static final int[] shadowColors = new int[] { 0xFFFFFFFF, 0x00FFFFFF, 0x00FFFFFF };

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
}
