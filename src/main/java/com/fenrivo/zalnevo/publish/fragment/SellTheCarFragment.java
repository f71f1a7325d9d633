/*
 * Quick sell-a-car screen built on PublishLogicFragment. It fills the contact and mobile fields
 * and publishes the listing. Once device info, location, outDate and hours are all set, it also
 * requests a price-range estimate. yearChanged and location results trigger that estimate. On
 * leaving, isRetryNeeded decides whether the form differs from its defaults. The retry callbacks
 * then either send the mobile number through a help-publish request or just close. Image results
 * replace the inherited images list and upload it again.
 */
package com.fenrivo.zalnevo.publish.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.utils.PhoneInfo;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.entity.PublishParmasEntity;
import com.fenrivo.zalnevo.publish.activity.ImageSelectorActivity;
import com.fenrivo.zalnevo.publish.activity.MyCarListActivity;
import com.fenrivo.zalnevo.publish.api.InfoApiEvaluatePrice;
import com.fenrivo.zalnevo.publish.api.UserApiHelpPublishCar;
import com.fenrivo.zalnevo.publish.api.UserApiPublishEquipment;
import com.fenrivo.zalnevo.publish.constants.PublicConstants;
import com.fenrivo.zalnevo.publish.utils.SerializableMap;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.SensorsEventKey;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.zalnevo.db.entity.EqProperty;

import java.util.ArrayList;
import java.util.Set;

/**
 * 快速卖车页面
 */
public class SellTheCarFragment extends PublishLogicFragment implements View.OnClickListener{

	private String mGetMobileNum;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		View contentView = super.onCreateView(inflater, group, bundle);
		//初始化键盘模式
		PhoneInfo.hideSoftInputMode(getActivity(), mEtPrice);
		// Reads the host activity's intent, not the fragment arguments; buildBundle uses the same
		// "Mobile" key.
		mGetMobileNum = getActivity().getIntent().getStringExtra("Mobile");

		initBus();
		// If no number was passed in, the field shows the user's own mobile. Otherwise the branch
		// below chooses between the two.
		if (TextUtils.isEmpty(mGetMobileNum)){
			mMobile = ZalneVoGlobal.getInst().getUser().getMobile();
		}else {
			if (ZalneVoGlobal.getInst().getUser().getMobile() == mGetMobileNum){
				mMobile = ZalneVoGlobal.getInst().getUser().getMobile();
			}else {
				mMobile = mGetMobileNum;

			}
		}
		mEtMobile.setText(mMobile);
		// Puts the cursor at the end unless the text exceeds 11 characters, then at the start; an
		// 11-digit number puts it at 11.
		mEtMobile.setSelection(mMobile.length()>11? 0:mMobile.length());
		mChildCategoryId = "0";
		loadLayoutParam();
		return contentView;
	}

	@Override
	protected void preLooading() {
		mSpringView.setEnable(false);
		mSpringView.onFinishFreshAndLoad();
	}

	@Override
	protected void userLoading() {
		// Logged-out users get no prefill; a non-empty real name fills contacts with the cursor at
		// its end.
		if(!ZalneVoGlobal.getInst().isLogin()){
			return;
		}
		//卖家名称
		if(!TextUtils.isEmpty(ZalneVoGlobal.getInst().getUser().getRealName())){
			mEtContacts.setText(ZalneVoGlobal.getInst().getUser().getRealName());
			mEtContacts.setSelection(ZalneVoGlobal.getInst().getUser().getRealName().length());
		}
	}

	public static Bundle buildBundle(String mobile){
		Bundle bundle = new Bundle();
		bundle.putString("Mobile",mobile);
		return bundle;
	}

	@Override
	protected void yearChanged() {
		// Estimates only when all four inputs are set; otherwise isSelected clears the estimate
		// field.
		if(isSelected()){
			requestEvalutes();
		}
	}

	/**
	 * 是否需要提示
	 */
	@Override
	protected boolean isRetryNeeded() {
		// A changed city always counts as an unsaved edit.
		if(isChange){
			return true;
		}
		boolean isListSellTheCarData = false;

		// Any property with a non-empty value marks the form as filled.
		for(EqProperty eqProperty : listData)
		{
			if (!TextUtils.isEmpty(eqProperty.getValue()))
			{
				isListSellTheCarData = true;
				break;
			}
		}

		// Returns false only when everything matches its defaults: no property values, empty price
		// and experience, trimmed contacts equal to the real name, mobile equal to the user's, and
		// no photo-browse map. Anything else returns true.
		if (isListSellTheCarData == false
				&& mEtPrice.getText().length() == 0
				&& mEtContacts.getText().toString().trim().equals(ZalneVoGlobal.getInst().getUser().getRealName())
				&& mEtMobile.getText().toString().equals(ZalneVoGlobal.getInst().getUser().getMobile())
				&& mEtExperience.getText().length() == 0
				&& (map == null)){
			return false;
		}
		return true;
	}

	@Override
	protected void publish(Object obj) {
		PublishParmasEntity params = (PublishParmasEntity) obj;
		showProgressDialog();
		// Price must parse as a double, or a NumberFormatException occurs before the request is
		// sent; hours is parsed as a long and defaults to 0 when absent.
		SensorsEventKey.E39EventKey(getActivity(),"快速卖车完善信息","快速卖车",Double.parseDouble(mEtPrice.getText().toString()),
				mYearValue+"",mCategoryName,mBrandName,mModelName,hasValueViaName("hours")? Long.parseLong(getValueViaName("hours")):0,mPriveinceName,mCityName,mCountyName);

		ZalneVoHttpClient.execute(new UserApiPublishEquipment(params),new APIFinishCallback(){
			public void OnRemoteApiFinish(FenrivoBasicResponse response) {
				// The callback can arrive after the screen is gone, so it stops before touching
				// views.
				if(getActivity() == null || getActivity().isFinishing()){
					return;
				}
				hideProgressDialog();
				if(response.mStatus==0)
				{
					MyToast.showToast(getActivity(),getResources().getString(R.string.sell_car_success));
					MyCarListFragment.REFRESHDATA = true;
					//跳转到我的车列表页面
					if(ZalneVoGlobal.getInst().getUser().getRoleType().equals("person")){
						// Only the "person" role gets RESULT_OK and the car list; other roles see
						// a no-permission toast. Both cases finish the activity.
						getActivity().setResult(Activity.RESULT_OK);
						startActivity(MyCarListActivity.buildIntent(getActivity(),""));
					}else{
						//非个人用户提示无权限
						MyToast.showToast(getActivity(), R.string.t_no_permission);
					}
					getActivity().finish();
				}
				else
				{
					// On failure the screen stays open and shows the server message.
					MyToast.showToast(getActivity(),response.mMsg);
				}
			}
		});
	}

	@Override
	protected boolean hasImageList() {
		// Calls getImageUploadName first; the result is true only for a non-null, non-empty images
		// list.
		getImageUploadName();
		if(images == null || images.size() <= 0){
			return false;
		}
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each request code reads its own extras: "outputList" for REQUEST_IMAGE, location fields
		// for REQUEST_CODE_LOCATION, and "imagePathList" for REQUEST_CODE_PHOTO_BROWSE.
		if(resultCode == Activity.RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE){
			// The selector's output replaces the whole images list before the upload.
			images = (ArrayList<String>)data.getSerializableExtra("outputList");
			uploadImageList();
		}else if(requestCode == REQUEST_CODE_LOCATION){
			// For REQUEST_CODE_LOCATION, a null intent returns whatever the result code is.
			if(data == null){
				return;
			}
			//修改位置成功，返回
			if(resultCode == Activity.RESULT_OK){
				mCityName = data.getStringExtra("CityName");
				mProvinceId = data.getStringExtra("ProvinceId");
				String cityId = data.getStringExtra("CityId");
				String ProvinceName = data.getStringExtra("ProvinceName");
				mCountyId = data.getStringExtra(PublicConstants.INTENT_EXTER_COUNTYID);
				mCountyName = data.getStringExtra(PublicConstants.INTENT_EXTER_COUNTYNAME);

				// isChange becomes true only for a different city id; choosing the same city
				// clears it. cityId must be non-null here.
				if(!cityId.equals(mCityId)){
					mCityId = cityId;
					isChange = true;
				}else{
					isChange = false;
				}
				// Shown as "Province-City-County".
				mTvEquipmentLocation.setText(ProvinceName + "-" + mCityName + "-" + mCountyName);
				if(isSelected()){
					requestEvalutes();
				}
			}
		}else if(requestCode == REQUEST_CODE_PHOTO_BROWSE && data != null){
			if(resultCode == Activity.RESULT_OK){
				// The map's keys become the new image list in key-set order; a null or empty map
				// still triggers an upload of an empty list.
				map = (SerializableMap)data.getSerializableExtra("imagePathList");
				images = new ArrayList<String>();
				if(map != null && map.getMap() != null && !map.getMap().isEmpty()){
					Set<String> keySet = map.getMap().keySet();
					for(String str:keySet){
						images.add(str);
					}
				}
				uploadImageList();
			}
		}
	}

	@Override
	protected void retryPositiveClick() {
		// Sends the help-publish request and closes without waiting for its response.
		SensorsEventKey.E40EventKey(getActivity(),"确定");
		sendPhonePublishCar();
		getActivity().finish();
	}

	@Override
	protected void retryNegativeClick() {
		SensorsEventKey.E40EventKey(getActivity(),"取消");
	}

	@Override
	protected void retryNotNeeded() {
		// Records a "返回" event with zeroed fields, then closes.
		SensorsEventKey.E39EventKey(getActivity(),"快速卖车完善信息","返回",0,"","","","",0,"","","");

		getActivity().finish();
	}

	private void sendPhonePublishCar()
	{
		// The response is only logged, since the calling activity may already be finishing.
		ZalneVoHttpClient.execute(new UserApiHelpPublishCar(mMobile,"",1), new APIFinishCallback() {
			@Override
			public void OnRemoteApiFinish(FenrivoBasicResponse response) {
				if (response.mStatus == 0)
				{
					Log.w("lj"," sucess -- > "+mMobile);
				}else
				{
					Log.w("lj"," false -- > "+mMobile);
				}
			}
		});
	}

	private boolean isSelected(){
		// Also has a side effect: when any field is blank, it resets the estimate view to its
		// hint.
		if(!TextUtils.isEmpty(mTvDeviceInfo.getText().toString().trim())
				&& !TextUtils.isEmpty(mTvEquipmentLocation.getText().toString().trim())
				&& !TextUtils.isEmpty(getValueViaName("outDate"))
				&& !TextUtils.isEmpty(getValueViaName("hours"))){
			return true;
		}else{
			mFenriVoEvalutes.setHint(getString(R.string.fenrivo_no_evaluates));
			mFenriVoEvalutes.setText("");
			return false;
		}
	}

	/**
	 * 请求评估价格区间
	 */
	private void requestEvalutes() {
		String requestHours = getValueViaName("hours");
		ZalneVoHttpClient.execute(
				new InfoApiEvaluatePrice(mCategoryId, mBrandId, mModelId, mYearValue, requestHours,
						mProvinceId, ZalneVoGlobal.getInst().getUser().getSign()),
				new APIFinishCallback() {
					public void OnRemoteApiFinish(FenrivoBasicResponse response) {
						if(getActivity() == null || getActivity().isFinishing()){
							return;
						}
						if (response.mStatus == 0) {
							InfoApiEvaluatePrice.InfoApiEvaluatePriceReponse reponseItem = (InfoApiEvaluatePrice.InfoApiEvaluatePriceReponse) response;
							mFenriVoEvalutes.setText(reponseItem.mEvaluatePriceRange);
							// The no-estimate text is shown in the neutral color; a real range
							// uses the highlight color.
							if(reponseItem.mEvaluatePriceRange.equals(getString(R.string.fenrivo_no_evaluates))){
								mFenriVoEvalutes.setTextColor(getResources().getColor(R.color.c_333333));
							}else{
								mFenriVoEvalutes.setTextColor(getResources().getColor(R.color.c_486CDC));
							}

						} else {
							// On failure the range is cleared, the hint is shown and the message
							// is logged.
							mFenriVoEvalutes.setHint(getString(R.string.fenrivo_no_evaluates));	
							mFenriVoEvalutes.setText("");
							Log.w("cjb", response.mMsg);
						}
					}
				});
	}
}
