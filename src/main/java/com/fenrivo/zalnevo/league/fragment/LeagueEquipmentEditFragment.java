/*
 * Reuses the parent add-equipment form to edit one existing record, identified by the "EqId"
 * argument. After view setup, a 500 ms timer starts the spring view's refresh, which reaches
 * springRefresh and queries the equipment info API. A successful reply turns off further pull
 * refresh and fills the inherited form fields, tags and image grid from the returned entity.
 * Submitting goes through the overridden requestApi, which sends an edit request carrying the
 * filled image list, the images kept aside in mDelImgList, the record id and the lock flag. A
 * successful edit finishes the activity with RESULT_OK.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.entity.eventbus.KeyValueParcelable;
import com.fenrivo.zalnevo.league.api.LeagueInfoApiEquipmentInfo;
import com.fenrivo.zalnevo.league.api.LeagueUserApiEquipmentEdit;
import com.fenrivo.zalnevo.league.constants.LeagueAddImgTemplate;
import com.fenrivo.zalnevo.league.constants.LeagueAddMenuDataTempate;
import com.fenrivo.zalnevo.league.entity.LeagueAddImgEntity;
import com.fenrivo.zalnevo.league.entity.LeagueEquipmentEntity;
import com.fenrivo.zalnevo.league.entity.LeagueSimpleImageEntity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 编辑设备界面
 */
public class LeagueEquipmentEditFragment extends LeagueEquipmentAddFragment {
    /**
     * Record id from the "EqId" argument; it drives the info query and is sent as a string with
     * the edit request.
     */
    private int mEqId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read before delegating to the parent, so the id is set before anything the parent's view
        // creation starts.
        mEqId = getArguments().getInt("EqId");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mBtnSubmit.setText(R.string.submit);
        // The refresh starts 500 ms after setup on the main thread; the guard skips it if the
        // activity is already gone or finishing.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                mSpringView.callFresh();
            }
        });
    }

    /**
     * Copies a loaded record into the form. Code values go into the inherited fields or into view
     * tags, and readable names go to the text views through setInputText. A null record closes the
     * activity.
     */
    private void onDataRead(LeagueEquipmentEntity lgEpEntity) {
        if (lgEpEntity == null) {
            getActivity().finish();
            return;
        }
        mEtTheSellerName.setText(lgEpEntity.getContactername());
        mEtTheSellerMobileNum.setText(lgEpEntity.getContacterMobile());
        mEtEquipmentSerialNum.setText(lgEpEntity.getSn());
        mCategoryId = lgEpEntity.getCategoryId();
        mCategoryName = lgEpEntity.getCategoryName();
        mChildCategoryId = lgEpEntity.getSecondCategoryId();
        mBrandId = lgEpEntity.getBrandId();
        mBrandName = lgEpEntity.getBrandName();
        mModelId = lgEpEntity.getModelId();
        mModelName = lgEpEntity.getModelName();
        mSeriesId = lgEpEntity.getSeriesId();
        // A locked record greys the device-info row and shows the locked-image note; the same flag
        // later blocks grid clicks and is sent with the edit.
        mHasLocked = lgEpEntity.isLockEqImage();
        if (mHasLocked) {
            mRlLeagueDeviceInfo.setBackgroundColor(Color.parseColor("#dcdcdc"));
            mTvLockedImageContent.setVisibility(View.VISIBLE);
        }
        StringBuffer sb = new StringBuffer();
        sb.append(mBrandName).append("-")
                .append(mModelName);
        setInputText(mTvEquipmentDeviceInfo, sb.toString());
        mEtEquipmentPrice.setText(lgEpEntity.getPriceStr());
        // An out date of 0 leaves mOutYear and the factory-life text as they were. Hammer status,
        // condition status and origin follow the same skip-on-0 rule further down.
        if (lgEpEntity.getOutDate() != 0) {
            mOutYear = lgEpEntity.getOutDate();
            setInputText(mTvEquipmentFactoryLife, Integer.toString(mOutYear));
        }
        mProvinceId = lgEpEntity.getProvinceId();
        mPriveinceName = lgEpEntity.getProvincename();
        mCityId = lgEpEntity.getCityId();
        mCityName = lgEpEntity.getCityName();
        mCountyId = lgEpEntity.getCountyId();
        mCountyName = lgEpEntity.getCountyName();
        StringBuffer sbAdress = new StringBuffer();
        sbAdress.append(mPriveinceName).append("、")
                .append(mCityName).append("、")
                .append(mCountyName);
        setInputText(mTvEquipmentAddress, sbAdress.toString());
        mTvEquipmentIsHasInvoice.setTag(lgEpEntity.getInvoice());
        setInputText(mTvEquipmentIsHasInvoice, LeagueAddMenuDataTempate.getIsNotName(getActivity(),
                lgEpEntity.getInvoice()));
        mTvEquipmentIsHasCertificate.setTag(lgEpEntity.getCert());
        setInputText(mTvEquipmentIsHasCertificate, LeagueAddMenuDataTempate.getIsNotName(getActivity(),
                lgEpEntity.getCert()));
        mEtEquipmentHours.setText(lgEpEntity.getHours() + "");
        if (lgEpEntity.getHarmmerStatus() != 0) {
            mTvEquipmentIsDachui.setTag(lgEpEntity.getHarmmerStatus());
            setInputText(mTvEquipmentIsDachui, LeagueAddMenuDataTempate.getIsNotName(getActivity(),
                    lgEpEntity.getHarmmerStatus()));
        }
        if (lgEpEntity.getConditionStatus() != 0) {
            mTvEquipmentOperatingType.setTag((lgEpEntity.getConditionStatus()));
            setInputText(mTvEquipmentOperatingType, LeagueAddMenuDataTempate.getOperatingTypeName(getActivity(),
                    lgEpEntity.getConditionStatus()));
        }
        mTvEquipmentIsOfficialPaint.setTag((lgEpEntity.getBodyPaintStatus()));
        setInputText(mTvEquipmentIsOfficialPaint, LeagueAddMenuDataTempate.getBodyPaintName(getActivity(),
                lgEpEntity.getBodyPaintStatus()));
        mTvEquipmentIsNotDebts.setTag(lgEpEntity.getClaimsStatus());
        setInputText(mTvEquipmentIsNotDebts, LeagueAddMenuDataTempate.getDebtsName(getActivity(),
                lgEpEntity.getClaimsStatus()));
        mTvEquipmentIsNotSell.setTag(lgEpEntity.getFirstHandStatus());
        setInputText(mTvEquipmentIsNotSell, LeagueAddMenuDataTempate.getIsNotName(getActivity(),
                lgEpEntity.getFirstHandStatus()));
        if (!TextUtils.isEmpty(lgEpEntity.getRepairHistoryStatusStr())) {
            // Multi-select values are joined with "、" and the trailing separator is removed. For
            // values A and B the buffer goes "A、B、" and then "A、B".
            mMaintenanceList = LeagueDrawerByMaintenanceHistoryFragment.getDataById(getActivity(), lgEpEntity.getRepairHistoryStatusStr());
            StringBuffer sbMaintenance = new StringBuffer();
            for (KeyValueParcelable result : mMaintenanceList) {
                sbMaintenance.append(result.getValue());
                sbMaintenance.append("、");
            }
            sbMaintenance.deleteCharAt(sbMaintenance.length() - 1);
            setInputText(mTvEquipmentMainTenanceHistory, sbMaintenance.toString());
        }
        if (!TextUtils.isEmpty(lgEpEntity.getAccidentStatusStr())) {
            mAccidentList = LeagueDrawerByAccidentFragment.getDataById(getActivity(), lgEpEntity.getAccidentStatusStr());
            StringBuffer sbAccident = new StringBuffer();
            for (KeyValueParcelable result : mAccidentList) {
                sbAccident.append(result.getValue());
                sbAccident.append("、");
            }
            sbAccident.deleteCharAt(sbAccident.length() - 1);
            setInputText(mTvEquipmentIsAccident, sbAccident.toString());
        }
        if (lgEpEntity.getOrigin() != 0) {
            mTvEquipmentOutAddress.setTag(lgEpEntity.getOrigin());
            setInputText(mTvEquipmentOutAddress, LeagueAddMenuDataTempate.getOutAddressName(getActivity(), lgEpEntity.getOrigin()));
        }
        if (!TextUtils.isEmpty(lgEpEntity.getStructurePartStatusStr())) {
            mStructureList = LeagueDrawerByStuctureFragment.getDataByIds(getActivity(),
                    lgEpEntity.getStructurePartStatusStr());
            // The structure text is built only when the id lookup returned at least one entry.
            if (mStructureList != null && !mStructureList.isEmpty()) {
                StringBuffer sbStructurePart = new StringBuffer();
                for (KeyValueParcelable result : mStructureList) {
                    sbStructurePart.append(result.getValue());
                    sbStructurePart.append("、");
                }
                sbStructurePart.deleteCharAt(sbStructurePart.length() - 1);
                setInputText(mTvEquipmentStructure, sbStructurePart.toString());
            }
        }
        mTvEquipmentDesc.setText(lgEpEntity.getRemark());
        if (!TextUtils.isEmpty(lgEpEntity.getPromiseStatusStr())) {
            mIndemnityList = LeagueDrawerByIndemnityFragment.getDataById(getActivity(), lgEpEntity.getPromiseStatusStr());
            if (mIndemnityList != null && !mIndemnityList.isEmpty()) {
                StringBuffer sbPromise = new StringBuffer();
                for (KeyValueParcelable result : mIndemnityList) {
                    sbPromise.append(result.getValue());
                    sbPromise.append("、");
                }
                sbPromise.deleteCharAt(sbPromise.length() - 1);
                setInputText(mTvPromise, sbPromise.toString());
            }
        }

        // The structure row shows only when the category name contains "挖掘机" and mUserType is 1.
        // Every other case hides it, so the row matches the loaded category.
        if (mCategoryName.contains("挖掘机") && mUserType == 1) {
            mVStructureLine.setVisibility(View.VISIBLE);
            mRlStructure.setVisibility(View.VISIBLE);
        } else {
            mVStructureLine.setVisibility(View.GONE);
            mRlStructure.setVisibility(View.GONE);
        }

        mTvImgDesc.setText(getString(R.string.league_equipment_img_hint, getImgSizeMin() + "", getImgSizeMax() + ""));
        if (mCategoryName.contains("挖掘机")) {
            SpannableString imgDesc = new SpannableString(getString(R.string.league_equipment_img_excavator_desc));
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.app_bue));
            // For that category the colour span covers the description from character 16 to the
            // end; the other branch colours the whole text with c37.
            imgDesc.setSpan(span, 16, imgDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvEquipmentImgDesc.setText(imgDesc);
            mVIsDachui.setVisibility(View.VISIBLE);
            mVOperatingType.setVisibility(View.VISIBLE);
            mRlIsDachui.setVisibility(View.VISIBLE);
            mRlOperatingType.setVisibility(View.VISIBLE);
        } else {
            SpannableString imgDesc = new SpannableString(getString(R.string.league_equipment_img_desc));
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.c37));
            imgDesc.setSpan(span, 0, imgDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvEquipmentImgDesc.setText(imgDesc);
            mVIsDachui.setVisibility(View.GONE);
            mVOperatingType.setVisibility(View.GONE);
            mRlIsDachui.setVisibility(View.GONE);
            mRlOperatingType.setVisibility(View.GONE);
        }

        // The image list is rebuilt from the template for this user type and category, so a second
        // load does not stack on the first.
        if (mImgList == null) {
            mImgList = new ArrayList<>();
        } else {
            mImgList.clear();
        }
        mImgList.addAll(LeagueAddImgTemplate.getDefaultTemplateData(mUserType, mCategoryId, false));
        List<LeagueSimpleImageEntity> resListImg = lgEpEntity.getImgsList();
        if (resListImg != null && !resListImg.isEmpty()) {
            // Template items are indexed by their position string; server positions are turned
            // into strings with Integer.toString so the keys match.
            Map<String, LeagueAddImgEntity> hashMapImg = new HashMap<String, LeagueAddImgEntity>();
            for (LeagueAddImgEntity result : mImgList) {
                hashMapImg.put(result.getPosition(), result);
            }
            for (LeagueSimpleImageEntity result : resListImg) {
                String position = Integer.toString(result.getPosition());
                // Position 49 is always appended as a new item. Other positions fill a matching
                // template slot in place. For template slots "1" and "2" and server images at 2,
                // 49 and 7, slot "2" is filled, 49 is appended, and 7 goes to mDelImgList.
                if ("49".equals(position)) {
                    LeagueAddImgEntity resultOtherImg = new LeagueAddImgEntity();
                    resultOtherImg.setUrl(result.getPath());
                    resultOtherImg.setId(result.getId());
                    resultOtherImg.setPosition(result.getPosition() + "");
                    resultOtherImg.setTitle(LeagueAddImgTemplate.getImgPostitionName(resultOtherImg.getPosition()));
                    resultOtherImg.setState(LeagueAddImgEntity.UploadState.SUCCESS);
                    mImgList.add(resultOtherImg);
                } else if (hashMapImg.containsKey(position)) {
                    LeagueAddImgEntity getTemplateItem = hashMapImg.get(Integer.toString(result.getPosition()));
                    getTemplateItem.setUrl(result.getPath());
                    getTemplateItem.setId(result.getId());
                    getTemplateItem.setPosition(result.getPosition() + "");
                    getTemplateItem.setState(LeagueAddImgEntity.UploadState.SUCCESS);
                } else {
                    // images whose position is not in the template are collected in mDelImgList
                    LeagueAddImgEntity resultOtherImg = new LeagueAddImgEntity();
                    resultOtherImg.setUrl(result.getPath());
                    resultOtherImg.setId(result.getId());
                    resultOtherImg.setPosition(result.getPosition() + "");
                    resultOtherImg.setTitle(LeagueAddImgTemplate.getImgPostitionName(resultOtherImg.getPosition()));
                    resultOtherImg.setState(LeagueAddImgEntity.UploadState.SUCCESS);
                    // mDelImgList is created only when the first such image appears, so it stays
                    // null when none exist and is passed that way to the edit request.
                    if (mDelImgList == null) {
                        mDelImgList = new ArrayList<LeagueAddImgEntity>();
                    }
                    mDelImgList.add(resultOtherImg);
                }
            }
        }
        // The add-more placeholder is appended only while the list is below getImgSizeMax().
        if (mImgList.size() < getImgSizeMax()) {    //限制图片张数
            mImgList.add(LeagueAddImgTemplate.getOtherImg());
        }
        mImgAdapter.setmHaslocked(mHasLocked);
        if (mHasLocked) {
            // A locked record gets no grid click listener, so the images cannot be changed from
            // the grid.
            mGridViewImgs.setOnItemClickListener(null);
        }
        mImgAdapter.notifyDataSetChanged();
    }

    /**
     * Each refresh of the spring view reloads the record for mEqId.
     */
    @Override
    protected void springRefresh() {
        queryEquipmentData(mEqId);
    }

    private void queryEquipmentData(int mEqId) {
        LeagueInfoApiEquipmentInfo lgEquipmentInfoApi = new LeagueInfoApiEquipmentInfo(ZalneVoGlobal.getInst().getUser().getSign(), mEqId);
        ZalneVoHttpClient.execute(lgEquipmentInfoApi, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse remoteResponse) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A status of 0 means success. Pull refresh is then switched off so the loaded
                // form is not reloaded; any other status opens a retry dialog with the server
                // message.
                if (remoteResponse.mStatus == 0) {
                    mSpringView.setEnable(false);
                    LeagueInfoApiEquipmentInfo.LeagueApiEquipmentInfoResponse result = (LeagueInfoApiEquipmentInfo
                            .LeagueApiEquipmentInfoResponse) remoteResponse;
                    onDataRead(result.mLgEpEntity);
                } else {
                    retryDialog(remoteResponse.mMsg);
                }
                // Ends the refresh animation in both branches, but it is skipped when the activity
                // has already gone.
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * Sends an edit request instead of the parent's create request. It takes the same form values
     * and adds mImgList, mDelImgList, the record id as a string and mHasLocked.
     */
    @Override
    protected void requestApi(String sign, String contacterName, String contacterMobile, String sn, String categoryId,
                              String brandId, String modelId, String seriesId, String childCategoryId, String price, int outYear, String provinceId, String cityId, String countyId,
                              int hasInvoice, int hasCertificate, long hours, int isDachui, int operationType, int isOfficialPaint, int isNotDebts, int isNotSell,
                              String maintenanceHistoryIds, String accidentIds, String structureIds, int outAddress, String desc, String indemnityIds) {
        LeagueUserApiEquipmentEdit lgUserApiEquipmentEdit = new LeagueUserApiEquipmentEdit(sign, contacterName,
                contacterMobile, sn, categoryId, brandId, modelId, seriesId, childCategoryId, price, outYear,
                provinceId, cityId, countyId, hasInvoice, hasCertificate, hours, isDachui, operationType, isOfficialPaint,
                isNotDebts, isNotSell, maintenanceHistoryIds, accidentIds, structureIds, outAddress, desc, indemnityIds,
                mImgList, mDelImgList, Integer.toString(mEqId), mHasLocked);
        // The progress dialog is hidden in the callback, but only when the activity is still
        // alive.
        showProgressDialog();
        ZalneVoHttpClient.execute(lgUserApiEquipmentEdit, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse remoteResponse) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                hideProgressDialog();
                // On success the caller receives RESULT_OK and the screen closes. On failure the
                // server message is toasted and the form stays open for another try.
                if (remoteResponse.mStatus == 0) {
                    Toast.makeText(getActivity(), R.string.league_edit_success, Toast.LENGTH_SHORT).show();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), remoteResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Empty override, so the parent's call to this hook does nothing on the edit screen.
     */
    @Override
    protected void setSpUserInfo() {

    }

    /**
     * Builds this fragment's arguments. EqId is read in onCreateView; UserType is not read in this
     * class.
     */
    public static Bundle buildBundle(int userType, int eqId) {
        Bundle bundle = new Bundle();
        bundle.putInt("UserType", userType);
        bundle.putInt("EqId", eqId);
        return bundle;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
