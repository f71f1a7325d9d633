/*
 * Keeps the form's chosen ids and names in fields and shows them in the matching TextViews; four
 * bus subscriptions fill them from what the drawer pages post. Clicks on the brand, model, year
 * and area fields call the host EvaluateActivity's openDrawer with a Bundle built from the current
 * selection. The two option fields use local list dialogs. Submitting checks the fields, sends the
 * valuation request and opens a BrowserActivity on the result address plus the returned record id.
 * Subscriptions and view bindings are released in onDestroyView.
 */
package com.fenrivo.zalnevo.evaluate.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.activity.BrowserActivity;
import com.fenrivo.zalnevo.entity.DictModel;
import com.fenrivo.zalnevo.entity.eventbus.KeyValueParcelable;
import com.fenrivo.zalnevo.evaluate.activity.EvaluateActivity;
import com.fenrivo.zalnevo.publish.api.InfoApiEvaluatePrice;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 估价表单（视图由 EvaluateFragment_ViewBinding 绑定）：品牌、机型、出厂年份、工作省份在侧拉栏里选，
 * 小时数手填，是否带破碎锤和工况在弹窗里选。依次检查品牌、机型、年份、省份、小时数，都有了才估价；
 * 估价成功后打开这次评估的结果页（与评估记录里点开的是同一页），清空按钮把表单恢复为空。
 */
public class EvaluateFragment extends Fragment implements View.OnClickListener {

    /** The result page of one evaluation record; the history rows open the same page. */
    public static final String EVALUATE_RESULT_URL = "https://h5.appsite.example/res/hweb/eval.html?id=";

    /**
     * Bound from fragment_evaluate by ButterKnife in onCreateView and null until then.
     */
    TextView mTVBrand;
    TextView mTvMachineseModel;
    TextView mTvWorkAddress;
    TextView mTvYear;
    EditText mEtHoursNum;
    TextView mTvMixHammer;
    TextView mTvWorkWay;
    TextView mBtnSubEvaluate;
    TextView mBtnSubEvaluateClear;
    SpringView mSpringviewEvaluate;

    private Unbinder mUnbinder;
    private Subscription mBusBrand, mBusModel, mBusYear, mBusWorkArea;

    /**
     * Selection state; 0 or null means not chosen, which submit and the model click test for.
     */
    private int mBrandId;
    private String mBrandName;
    private int mModelId;
    private String mModelName;
    private int mYear;
    private int mProvinceId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Pulling to refresh only shows the header and finishes at once, since there is nothing to
        // reload; load-more does nothing.
        mSpringviewEvaluate.setType(SpringView.Type.FOLLOW);
        mSpringviewEvaluate.setHeader(new AliHeader(getActivity(), R.mipmap.icon_spring_ali, true));
        mSpringviewEvaluate.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mSpringviewEvaluate.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
            }
        });
        // One listener serves all eight clickable views, and onClick tells them apart by id.
        for (View v : new View[]{mTVBrand, mTvMachineseModel, mTvWorkAddress, mTvYear, mTvMixHammer, mTvWorkWay,
                mBtnSubEvaluate, mBtnSubEvaluateClear}) {
            v.setOnClickListener(this);
        }
        initBus();
        return view;
    }

    private void initBus() {
        mBusBrand = FenrivoBus.getDefault().register(EvaluateSelectBrandFragment.BUS_SELECT_BRAND_TAG, KeyValueParcelable.class)
                .subscribe(new Action1<KeyValueParcelable>() {
                    @Override
                    public void call(KeyValueParcelable brand) {
                        // A different brand drops the chosen model, while the same brand picked
                        // again keeps it. Example: brand 5 with model 12, then brand 7 arrives, so
                        // the model becomes 0 and its text empty.
                        if (brand.getKey() != mBrandId) {
                            mModelId = 0;
                            mModelName = null;
                            mTvMachineseModel.setText("");
                        }
                        mBrandId = brand.getKey();
                        mBrandName = brand.getValue();
                        mTVBrand.setText(mBrandName);
                    }
                });
        mBusModel = FenrivoBus.getDefault().register(EvaluateSelectModelFragment.BUS_SELECT_MODEL_TAG, DictModel.class)
                .subscribe(new Action1<DictModel>() {
                    @Override
                    public void call(DictModel model) {
                        mModelId = model.getId();
                        mModelName = model.getName();
                        mTvMachineseModel.setText(mModelName);
                    }
                });
        mBusYear = FenrivoBus.getDefault().register(EvaluaSelectYearFragment.BUS_SELECT_YEAR_TAG, Integer.class)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer year) {
                        mYear = year;
                        // The year is shown as plain digits; for example, 2015 becomes "2015".
                        mTvYear.setText(String.valueOf(year));
                    }
                });
        mBusWorkArea = FenrivoBus.getDefault().register(EvaluateSelectWorkAreaFragment.BUS_SELECT_WORKAREA_TAG, KeyValueParcelable.class)
                .subscribe(new Action1<KeyValueParcelable>() {
                    @Override
                    public void call(KeyValueParcelable area) {
                        mProvinceId = area.getKey();
                        mTvWorkAddress.setText(area.getValue());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the host is EvaluateActivity, whose openDrawer shows the drawer pages.
        EvaluateActivity activity = (EvaluateActivity) getActivity();
        int id = v.getId();
        if (id == R.id.tv_brand) {
            // Ids go into the bundle as strings, so an unchosen brand is passed as "0" with a null
            // name.
            activity.openDrawer(EvaluateActivity.DRAWER_BRAND_INDEX,
                    EvaluateSelectBrandFragment.buildBundle(String.valueOf(mBrandId), mBrandName));
        } else if (id == R.id.tv_machinese_model) {
            // The model page is given the brand id, so a brand must be chosen first.
            if (mBrandId == 0) {
                MyToast.showToast(activity, getString(R.string.evaluate_choose_brand_first));
                return;
            }
            activity.openDrawer(EvaluateActivity.DRAWER_MODEL_INDEX,
                    EvaluateSelectModelFragment.buildBundle(String.valueOf(mBrandId), String.valueOf(mModelId), mModelName));
        } else if (id == R.id.tv_limit_year) {
            // The year bundle takes the int directly; it is 0 when no year is chosen.
            activity.openDrawer(EvaluateActivity.DRAWER_YEAR_INDEX, EvaluaSelectYearFragment.buildBundle(mYear));
        } else if (id == R.id.tv_work_address) {
            activity.openDrawer(EvaluateActivity.DRAWER_WORK_AREA_INDEX, EvaluateSelectWorkAreaFragment.buildBundle(mProvinceId));
        } else if (id == R.id.tv_mix_hammer) {
            chooseInto(mTvMixHammer, R.array.evaluate_mix_hammer);
        } else if (id == R.id.tv_work_way) {
            chooseInto(mTvWorkWay, R.array.evaluate_work_way);
        } else if (id == R.id.btn_submit_evaluate) {
            submit();
        } else if (id == R.id.btn_submit_clear) {
            clear();
        }
    }

    /**
     * Shows the string array as a list dialog and writes the tapped entry into target. The choice
     * lives only in the TextView, never in a field.
     */
    private void chooseInto(final TextView target, int itemsRes) {
        final String[] items = getResources().getStringArray(itemsRes);
        new AlertDialog.Builder(getActivity()).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                target.setText(items[which]);
            }
        }).show();
    }

    private void submit() {
        // The text is trimmed, so hours made only of spaces count as empty.
        String hours = mEtHoursNum.getText().toString().trim();
        int missing = 0;
        // Fields are checked in form order, and only the first missing one is reported. Example:
        // brand and model set, but year 0 and no hours, gives the choose-year message.
        if (mBrandId == 0) {
            missing = R.string.evaluate_choose_brand;
        } else if (mModelId == 0) {
            missing = R.string.evaluate_choose_model;
        } else if (mYear == 0) {
            missing = R.string.evaluate_choose_year;
        } else if (mProvinceId == 0) {
            missing = R.string.evaluate_choose_work_area;
        } else if (TextUtils.isEmpty(hours)) {
            missing = R.string.evaluate_input_hours;
        }
        if (missing != 0) {
            MyToast.showToast(getActivity(), getString(missing));
            return;
        }
        // Logged-out users send a null sign.
        String sign = ZalneVoGlobal.getInst().isLogin() ? ZalneVoGlobal.getInst().getUser().getSign() : null;
        // The first argument is a fixed "0". The year goes as an int, while the ids go as strings.
        ZalneVoHttpClient.execute(new InfoApiEvaluatePrice("0", String.valueOf(mBrandId), String.valueOf(mModelId), mYear, hours,
                String.valueOf(mProvinceId), sign), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The reply can arrive after the user has left. Without this check, getString and
                // startActivity would run on a detached fragment.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (response.mStatus == 0) {
                    // Status 0 means success. The cast gives access to mRecordId, which is
                    // appended to EVALUATE_RESULT_URL.
                    InfoApiEvaluatePrice.InfoApiEvaluatePriceReponse result = (InfoApiEvaluatePrice.InfoApiEvaluatePriceReponse) response;
                    startActivity(BrowserActivity.buildIntent(getActivity(), EVALUATE_RESULT_URL + result.mRecordId,
                            getString(R.string.evaluate_price)));
                } else {
                    // On failure the server's message is shown as given.
                    MyToast.showToast(getActivity(), response.mMsg);
                }
            }
        });
    }

    /**
     * Resets every selection to its unchosen value and blanks all seven fields, including the
     * hours EditText and the two dialog choices, so the next submit starts again at the brand
     * check.
     */
    private void clear() {
        mBrandId = 0;
        mBrandName = null;
        mModelId = 0;
        mModelName = null;
        mYear = 0;
        mProvinceId = 0;
        for (TextView v : new TextView[]{mTVBrand, mTvMachineseModel, mTvWorkAddress, mTvYear, mEtHoursNum, mTvMixHammer, mTvWorkWay}) {
            v.setText("");
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with onCreateView, so a view recreated from the back stack registers fresh
        // subscriptions instead of adding to old ones.
        FenrivoBus.getDefault().unregister(mBusBrand, mBusModel, mBusYear, mBusWorkArea);
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
