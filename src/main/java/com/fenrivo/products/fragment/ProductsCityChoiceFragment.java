/*
 * Shows the cities of one province in a recycler list and turns a tap into a result for the screen
 * that opened the picker. Province data, bus tag, request id and source tag arrive in the
 * arguments built by buildBundle. A bus message on the INTENT_CITY_LIST_STR tag can later replace
 * the city list. Depending on the source tag, a tap opens the county page on the hosting region
 * activity, posts a JSON result on the caller's bus tag and finishes the activity, or does both.
 */
package com.fenrivo.products.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.CityEntity;
import com.fenrivo.products.R;
import com.fenrivo.products.activity.ProductsRegionChoiceActivity;
import com.fenrivo.products.adapter.ProductsRegonCityAdapter;
import com.fenrivo.products.js.ProductsJavaScriptInterfaceHandle;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 城市选择Fragment
 */

public class ProductsCityChoiceFragment extends Fragment implements ProductsRegonCityAdapter.CloseDrawerLayout {
    public static final String INTENT_PROVINCE_NAME = "provinceName";
    public static final String INTENT_PROVINCE_CODE = "provinceCode";
    public static final String INTENT_CITY_LIST_STR = "cityListStr";

    /**
     * Stays null until a non-empty city list arrives from the arguments or the bus; each run of
     * initView replaces it.
     */
    private List<CityEntity> mList;
    FenrivoRecycleView recycleView;
    private ProductsRegonCityAdapter mAdapter;
    private String mProvinceName;
    private String mProvinceCode;
    private String mBusTag;
    private Subscription mSubs;
    private String mFromSouce;
    private String mUnique;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.p_fragment_regon_city, null);
        recycleView = view.findViewById(R.id.recycle_view);
        String cityListStr = getArguments().getString(INTENT_CITY_LIST_STR);
        mProvinceName = getArguments().getString(INTENT_PROVINCE_NAME);
        mProvinceCode = getArguments().getString(INTENT_PROVINCE_CODE);
        // Must be read before initView, which checks it to decide on the province-wide row. The
        // bus tag and request id are read afterwards because only the tap handler, which runs
        // later, uses them.
        mFromSouce = getArguments().getString("FromTag");
        initView(cityListStr);
        initBus();
        mBusTag = getArguments().getString("BusTag");
        mUnique = getArguments().getString("unique");
        return view;
    }

    private void initBus() {
        // The subscription is kept so onDestroyView can release it.
        mSubs = FenrivoBus.getDefault().register(ProductsCityChoiceFragment.INTENT_CITY_LIST_STR, String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String cityListStr) {
                        // If the arguments carried no list, no adapter exists yet, and the first
                        // bus message builds the whole view instead.
                        if (mAdapter == null) {
                            initView(cityListStr);
                            return;
                        }
                        // Otherwise the list is refilled in place so the adapter keeps the same
                        // list object. This path adds no province-wide row.
                        List<CityEntity> list = CityEntity.unBoxing(cityListStr);
                        mList.clear();
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initView(String cityListStr) {
        // An empty or null string leaves mList unset and attaches no adapter.
        if (TextUtils.isEmpty(cityListStr)){
            return;
        }
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        List<CityEntity> list = CityEntity.unBoxing(cityListStr);

        // For the "Job" source a first row covering the whole province is inserted. It carries the
        // province code and name with an empty city id, so tapping it posts code = province code
        // and id = "".
        if (!TextUtils.isEmpty(mFromSouce)&&mFromSouce.equals("Job")){
            CityEntity cityEntity = new CityEntity();
            cityEntity.setCity("全省");
            cityEntity.setCode(mProvinceCode);
            cityEntity.setProvince(mProvinceName);
            cityEntity.setCid("");
            list.add(0,cityEntity);
        }
        mList.clear();
        mList.addAll(list);
        mAdapter = new ProductsRegonCityAdapter(getActivity(), mList);
        recycleView.setAdapter(mAdapter);
        mAdapter.setCloseDrawerLayout(this);
        mAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<CityEntity>() {
            @Override
            public void onItemClick(View view, int position, CityEntity cityEntity) {
                if (cityEntity == null) {
                    return;
                }
                // For the "addByJob" source the county page opens, but the code goes on to post a
                // result and finish the activity below.
                if ("addByJob".equals(mFromSouce) && getActivity() instanceof ProductsRegionChoiceActivity) {
                    ((ProductsRegionChoiceActivity) getActivity()).jumpCountyPage(cityEntity.getCity(), cityEntity.getCode(), cityEntity.getmSubDistrictGBVo());
                }
                //从问答进入时只跳转到县区选择页，不回传结果
                if ("from_tag_add_by_qa".equals(mFromSouce)){
                    if (getActivity() instanceof ProductsRegionChoiceActivity){
                        ((ProductsRegionChoiceActivity) getActivity()).jumpCountyPage(cityEntity.getCity(), cityEntity.getCode(), cityEntity.getmSubDistrictGBVo());
                    }
                    return;
                }
                // The result JSON carries code, province, city and id. It is passed with the
                // action name and the request id from the arguments to returnToH5ResultJson, and
                // the returned string is posted on the caller's bus tag.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", cityEntity.getCode());
                    jsonObject.put("province", cityEntity.getProvince());
                    jsonObject.put("city", cityEntity.getCity());
                    jsonObject.put("id", cityEntity.getCid());
                    String result = ProductsJavaScriptInterfaceHandle.returnToH5ResultJson("selectAreaFeedback", mUnique, jsonObject);
                    FenrivoBus.getDefault().post(mBusTag, result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even when building the JSON threw, in which case the picker closes without
                // posting a result.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

        });
    }

    /**
     * These keys must match the ones read in onCreateView; three of them are literals, not
     * constants.
     */
    public static Bundle buildBundle(String provinceName, String provinceCode, String cityListStr, String busTag, String unique, String fromTag) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_PROVINCE_NAME, provinceName);
        bundle.putString(INTENT_PROVINCE_CODE, provinceCode);
        bundle.putString(INTENT_CITY_LIST_STR, cityListStr);
        bundle.putString("FromTag",fromTag);
        bundle.putString("BusTag", busTag);
        bundle.putString("unique", unique);
        return bundle;
    }

    @Override
    public void onDestroyView() {
        // After this, bus messages no longer reach initView or the adapter once the view is
        // destroyed.
        FenrivoBus.getDefault().unregister(mSubs);
        super.onDestroyView();
    }

    @Override
    public void closeFragment() {
        // Posts an empty message on a fixed bus tag; whatever listens on that tag does the
        // closing.
        FenrivoBus.getDefault().post("CloseDrawerLayoutBusTag", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired by the simple class name across onResume and onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
