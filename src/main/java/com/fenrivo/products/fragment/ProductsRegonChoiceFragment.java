/*
 * Shows a pickable list of regions with sticky letter headers and a side letter index. Cached
 * ProvinceEntity rows are read from the DAO on a background thread. If the cache is empty or more
 * than a day old, a pull-to-refresh is triggered that loads ProductsApiDistrict and replaces the
 * cache. A location row built from SharedPreferences values, which the location callbacks write,
 * is put first. It can be followed by a selected-area or all-area row. A tap either hands
 * drill-down to ProductsRegionChoiceActivity or posts the chosen area on FenrivoBus under mBusTag,
 * then finishes the activity. Arguments are expected under the keys buildBundle writes.
 */
package com.fenrivo.products.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.uiview.stickyheader.StickyRecyclerHeadersDecoration;

import com.amap.api.location.AMapLocation;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.CountyEntity;
import com.fenrivo.cehomemodel.entity.greendao.ProvinceEntity;
import com.fenrivo.cehomemodel.utils.AmapLocationUtils;
import com.fenrivo.products.R;
import com.fenrivo.products.activity.ProductsRegionChoiceActivity;
import com.fenrivo.products.adapter.ProductsRegonChoiceAdapter;
import com.fenrivo.products.api.ProductsApiDistrict;
import com.fenrivo.products.js.ProductsJavaScriptInterfaceHandle;
import com.fenrivo.products.util.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements the location listener so that the AmapLocationUtils created in initView reports back
 * to locationSuccess and locationFaild.
 */
public class ProductsRegonChoiceFragment extends Fragment implements AmapLocationUtils.LocationStatusListener {

    private SpringView  mSpringView;
    private IndexScroller mIndexScroller;
    private FenrivoRecycleView mRecycleView;
    private ProductsRegonChoiceAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter in initView, and onDataRead changes it in
     * place before notifying, so it must not be reassigned after the adapter is built.
     */
    private List<ProvinceEntity> mList = null;
    /**
     * Maps an index key to the first position in mList where that key occurs; initSelectionLetters
     * fills it and the index scroller listener reads it.
     */
    private Map<String,Integer> mSelectedLetter;
    /**
     * The value "province" disables drill-down on tap and makes the location row show only the
     * stored province.
     */
    private String mShowLevel;
    private SharedPreferences mSp=null;
    private AmapLocationUtils mAmapLocationUtils = null;
    /**
     * The row at position 0; it is reused across reloads and edited in place by the location
     * callbacks, so a notify is enough to show new text.
     */
    private ProvinceEntity mLocationEntity;
    /**
     * Text of the earlier selection; tapping a row whose text equals it only finishes the
     * activity.
     */
    private String mSelectedArea;
    /**
     * Chooses the result format: "addByJob" and "from_tag_add_by_qa" post a CountyEntity, anything
     * else posts a JSON callback string; "Job" also shortens the location row and drops the
     * all-area row.
     */
    private String mFromTag;
    private String mBusTag;
    private String mUnique;

    /**
     * When true, an all-area row goes at position 1 in place of the selected-area row.
     */
    private boolean mHaveNation=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.p_fragment_regon_choice, null);
        mShowLevel = getArguments().getString("RegonLevel");
        mBusTag=getArguments().getString("BusTag");
        mUnique = getArguments().getString("unique");
        mHaveNation = getArguments().getBoolean("haveNation", false);
        mSelectedArea=getArguments().getString("SelectedArea");
        mSp= PreferenceManager.getDefaultSharedPreferences(getActivity());
        mFromTag=getArguments().getString("FromTag");

        mRecycleView= (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        mSpringView= (SpringView) view.findViewById(R.id.bbs_spring_view);
        mIndexScroller=(IndexScroller)view.findViewById(R.id.index_scroller);
        // initView must run before loadCache because it creates mList, mSelectedLetter and the
        // adapter that onDataRead fills and notifies.
        initView();
        loadCache();
        return view;
    }

    private void initView() {
        mSpringView.setType(SpringView.Type.FOLLOW);
        AliHeader header=new AliHeader(getActivity(),true);
        mSpringView.setHeader(header);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mList=new ArrayList<>();
        mSelectedLetter=new HashMap<>();
        mIndexScroller.setIndexbarFontHoverColor(getResources().getColor(R.color.c_008AE2));
        mIndexScroller.setIndexbarFontNormalColor(getResources().getColor(R.color.bbs_black3));
        mIndexScroller.setIndexBgColor(getResources().getColor(android.R.color.transparent));

        mAdapter=new ProductsRegonChoiceAdapter(getActivity(),mList);
        mRecycleView.setAdapter(mAdapter);
        StickyRecyclerHeadersDecoration mStickyRecyclerHeadersDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
        mRecycleView.addItemDecoration(mStickyRecyclerHeadersDecoration);

        // Location is requested only while no province is stored; once locationSuccess saves one,
        // later opens reuse the stored values instead.
        if (TextUtils.isEmpty(mSp.getString("province", ""))) {
            mAmapLocationUtils=new AmapLocationUtils(getActivity());
            mAmapLocationUtils.setLocationStatusListener(this);
        }

        // Listeners are attached last because initListener registers on mAdapter, which exists
        // only from this point.
        initListener();
    }

    private void initListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down fetches from the network; refreshList reaches the same path by
                // calling callFresh.
                requestNetwork();
            }

            @Override
            public void onLoadmore() {

            }
        });

        mIndexScroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListenner() {
            @Override
            public void OnIndexScrollerTouchChanged(boolean startTouch, String word) {
                // With an empty map any letter scrolls to the top; otherwise letters with no entry
                // are ignored, e.g. map {A=2, B=5}: touching "B" scrolls to 5, touching "Z" does
                // nothing.
                int selectedPosition=0;
                if(null!=mSelectedLetter&&!mSelectedLetter.isEmpty()){
                    if(!mSelectedLetter.containsKey(word)){
                        return;
                    }
                    selectedPosition=mSelectedLetter.get(word);
                }
                mRecycleView.smoothScrollToPosition(selectedPosition);
            }
        });

        mAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<ProvinceEntity>() {

            @Override
            public void onItemClick(View v, int position, ProvinceEntity data) {
                if(null==data){
                    return;
                }
                // The location-failure placeholder is not selectable.
                if(getString(R.string.p_positio_fail).equals(data.getMProvince())){
                    return;
                }
                // Position 0 is the location row; while no province is stored it only shows a
                // placeholder, so taps are ignored.
                if(position==0&&TextUtils.isEmpty(mSp.getString("province", ""))){
                    return;
                }
                // Drill down only for ordinary rows: the location, selected-area and all-area rows
                // are flagged no-jump and fall to the select branch, as does every row at province
                // level.
                if (position!=0&&!data.getMNoJumpNext()&&!"province".equals(mShowLevel)) {
                    if(getActivity() instanceof  ProductsRegionChoiceActivity){
                        ((ProductsRegionChoiceActivity)getActivity()).jumpNextCityPage(data.getMProvince(),data.getMCode(),data.getMSubDistrictGBVo());
                        // The sub-district list is also posted under "cityListStr" after the
                        // activity is told to open the next page.
                        FenrivoBus.getDefault().post("cityListStr",data.getMSubDistrictGBVo());
                    }
                }else{

                    String provice=data.getMProvince();
                    // Rows whose text is empty or a single space carry no area and are not
                    // selected.
                    if(TextUtils.isEmpty(provice)||" ".equals(provice)){
                        return;
                    }
                    if(data.getMProvince().equals(mSelectedArea)){
                        getActivity().finish();
                        return ;
                    }
                    // The text is split on single spaces, e.g. "A B C" gives province A, city B,
                    // county C, while "A" leaves city and county null.
                    String[] area=provice.split(" ");
                    String provinceName=area[0];
                    String cityName=null;
                    String county=null;
                    if(area.length>1) {
                        cityName=area[1];
                    }

                    if(area.length>2) {
                        county=area[2];
                    }

                    // Both of these tags produce the same CountyEntity, including the district.
                    if("addByJob".equals(mFromTag)) {
                        CountyEntity entity = new CountyEntity();
                        entity.setCode(data.getMCode());
                        entity.setProvince(provinceName);
                        entity.setCity(cityName);
                        entity.setDistrict(county);
                        entity.setId(data.getMPid());
                        FenrivoBus.getDefault().post(mBusTag,entity);
                    }
                    else if ("from_tag_add_by_qa".equals(mFromTag))
                    {
                        CountyEntity entity = new CountyEntity();
                        entity.setCode(data.getMCode());
                        entity.setProvince(provinceName);
                        entity.setCity(cityName);
                        entity.setDistrict(county);
                        entity.setId(data.getMPid());
                        FenrivoBus.getDefault().post(mBusTag,entity);
                    }
                    else
                    {
                        // The JSON carries code, province, city and id but no district; it is
                        // wrapped by returnToH5ResultJson with "selectAreaFeedback" and mUnique
                        // and posted as a string.
                        try {
                            JSONObject jsCallBackData = new JSONObject();
                            jsCallBackData.put("code", data.getMCode());
                            jsCallBackData.put("province", provinceName);
                            jsCallBackData.put("city", cityName);
                            jsCallBackData.put("id", data.getMPid());
                            String callBackJS = ProductsJavaScriptInterfaceHandle.returnToH5ResultJson("selectAreaFeedback", mUnique, jsCallBackData);
                            FenrivoBus.getDefault().post(mBusTag,callBackJS);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }

                    // The activity is closed after any result is posted.
                    if(null!=getActivity()){
                        getActivity().finish();
                    }
                }

            }
        });
    }

    private void loadCache() {

        // Reads all cached rows on a new thread and handles them on the main thread; the Boolean
        // downstream says whether a network refresh is needed.
        Observable.create(new Observable.OnSubscribe<List<ProvinceEntity>>(){

            @Override
            public void call(Subscriber<? super List<ProvinceEntity>> subscriber) {
                List<ProvinceEntity> dbList = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getProvinceEntityDao().loadAll();
                subscriber.onNext(dbList);
            }})
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<ProvinceEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<ProvinceEntity> dbList) {
                        // An empty cache needs a refresh, and nothing is shown until the network
                        // responds.
                        if(dbList==null||dbList.isEmpty()){
                            return Observable.just(true);
                        }
                        // Cached rows are shown before their age is checked, so stale data appears
                        // at once and is replaced later.
                        onDataRead(dbList);
                        // Age comes from the first row's create time only; 24*60*60*1000 is
                        // 86,400,000 ms, so a cache written 25 hours ago triggers a refresh.
                        long currentSystem= System.currentTimeMillis();
                        // cache older than one day needs a refresh
                        if(currentSystem-dbList.get(0).getMCreateDBTime()>24*60*60*1000){
                            return  Observable.just(true);
                        }else{
                            return Observable.just(false);
                        }
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isCauRequest) {
                        // True enables pull and starts a refresh; false disables pull and ends any
                        // running animation, so a fresh cache cannot be refreshed by hand.
                        if(isCauRequest){
                            mSpringView.setEnable(true);
                           refreshList();
                        }else{
                            mSpringView.setEnable(false);
                            mSpringView.onFinishFreshAndLoad();
                        }
                    }
                });

    }

    private void onDataRead(List<ProvinceEntity> dbList) {
        // Non-empty input replaces the contents, which also clears the earlier header rows so they
        // are not duplicated; empty input with rows already shown changes nothing.
        if(null!=dbList&&!dbList.isEmpty()){
            mList.clear();
            mList.addAll(dbList);
        }else if(!mList.isEmpty()){
            return;
        }
        if(mLocationEntity==null) {
            mLocationEntity = new ProvinceEntity();
        }
        mLocationEntity.setMFirstLetter(getString(R.string.p_location));
        mLocationEntity.setMNoJumpNext(true);
        // Without a stored province the placeholder text is used, and the tap guard for position 0
        // ignores the row.
        String inLocation=mSp.getString("province", getString(R.string.p_positioning));
        String city=mSp.getString("city", "");
        String adCode=mSp.getString("adCode", "");
        String county=mSp.getString("county", "");
        // Text depends on level and tag: province level gives "P", "Job" gives "P C", anything
        // else "P C D"; missing values leave blanks between the spaces.
        if("province".equals(mShowLevel)){
            mLocationEntity.setMProvince(inLocation);
        }else{
            if("Job".equals(mFromTag)){
                mLocationEntity.setMProvince(inLocation+" "+city);
            }else{
                mLocationEntity.setMProvince(inLocation+" "+city+" "+county);
            }
        }
        mLocationEntity.setMCode(adCode);
        mList.add(0, mLocationEntity);

        ProvinceEntity provinceEntity=new ProvinceEntity();
        provinceEntity.setMNoJumpNext(true);
        // At most one extra row goes at position 1: the selected area when mHaveNation is false
        // and mSelectedArea is neither "" nor " ", or all-area when it is true and the tag is not
        // "Job".
        if (!mHaveNation)
        {
            if(!" ".equals(mSelectedArea)&&!"".equals(mSelectedArea))
            {
                provinceEntity.setMFirstLetter(getString(R.string.p_seletedare));
                provinceEntity.setMProvince(mSelectedArea);
                mList.add(1, provinceEntity);
            }
        } else {

            if(!"Job".equals(mFromTag)) {
                provinceEntity.setMFirstLetter(getString(R.string.p_all));
                provinceEntity.setMProvince(getString(R.string.p_all_area));
                mList.add(1, provinceEntity);
            }
        }
        // The index is rebuilt after every list change so that its positions match the new rows.
        initSelectionLetters(mList);
        mAdapter.notifyDataSetChanged();
    }

    private void refreshList() {
       // Fires callFresh, and through it onRefresh and requestNetwork, after a short timer on the
       // main thread; the activity check skips it if the screen has begun closing.
       Observable.timer(500, TimeUnit.MICROSECONDS,AndroidSchedulers.mainThread())
               .subscribe(new Action1<Long>() {
                   @Override
                   public void call(Long aLong) {
                       if(null!=getActivity()&&!getActivity().isFinishing()) {
                           mSpringView.callFresh();
                       }
                   }
               });
    }

    private void requestNetwork(){
        FenrivoRequestClient.execute(new ProductsApiDistrict(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The callback can arrive after the screen is gone, and then no view is touched.
                if(null==getActivity()||getActivity().isFinishing()){
                    return;
                }
                // Status 0 means success, and the response is then read as
                // ProductsApiDistrictResponse; otherwise the server message is shown and the old
                // list stays.
                if(response.mStatus==0){
                    ProductsApiDistrict.ProductsApiDistrictResponse districtResponse=(ProductsApiDistrict.ProductsApiDistrictResponse)response;
                    onDataRead(districtResponse.mList);
                    // The new list is shown first and then written to the cache in the background.
                    replaceDBCache(districtResponse.mList);
                }else{
                    Toast.makeText(getActivity(),response.mMsg,Toast.LENGTH_SHORT).show();
                }
                // Pull is disabled after either outcome, so each open does at most one automatic
                // fetch.
                mSpringView.setEnable(false);
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }

    private void replaceDBCache(final List<ProvinceEntity> list){
        // An empty response leaves the old cache in place, so the next open reads the older rows
        // again.
        if(null==list||list.isEmpty()){
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // deleteAll runs first so the table holds only the new rows; insertInTx then
                // writes them all in one transaction.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getProvinceEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getProvinceEntityDao().insertInTx(list);
            }
        }).start();
    }

    private void initSelectionLetters(List<ProvinceEntity> list) {
        // Cleared first so keys from the previous list do not survive.
        mSelectedLetter.clear();
        if(null==list||list.isEmpty()){
            return;
        }
        // Header-row labels become single-character keys, and the first index per key is kept,
        // e.g. [location, selected, A, A, B] gives {定=0, 选=1, A=2, B=4}.
        for(int i=0;i<list.size();i++){
            String letter=list.get(i).getMFirstLetter();
            if(letter.equals(getString(R.string.p_location))){
                letter=letter.replace(getString(R.string.p_location),"定");
            }
            if(letter.equals(getString(R.string.p_seletedare))){
                letter=letter.replace(getString(R.string.p_seletedare),"选");
            }else if(letter.equals(getString(R.string.p_all))){
                letter=letter.replace(getString(R.string.p_all), "全");
            }
            if (!mSelectedLetter.containsKey(letter)) {
                mSelectedLetter.put(letter, i);
            }
        }

        // One extra key is passed with the sorted keys: "全" when mHaveNation is true, "选" when
        // mSelectedArea is not "".
        String additionalString=null;
        if(mHaveNation){
            additionalString="全";
        }else{
            if(!"".equals(mSelectedArea))
            {
                additionalString="选";
            }
        }

        String[]sections=StringUtil.getSectionLetterByAddAll(getSectionLetter(), additionalString);
        // The index bar keeps its old sections when none come back.
        if(null!=sections&&sections.length>0) {
            mIndexScroller.setsSections(sections);
        }
    }

    /**
     * Joins the map keys with commas, splits them again, and sorts the result by String natural
     * order, so the order of the HashMap does not matter.
     */
    private String[] getSectionLetter() {
        StringBuffer staticStr = new StringBuffer();
        for (String key : mSelectedLetter.keySet()) {
            if (!TextUtils.isEmpty(staticStr.toString())) {
                staticStr.append(",");
            }
            staticStr.append(key);
        }
        String[] sectionStr = staticStr.toString().split(",");
        Arrays.sort(sectionStr);
        return sectionStr;
    }


    /**
     * The keys here must match the ones onCreateView reads; selectedArea feeds both the
     * selected-area row and the finish-on-same-area check.
     */
    public static Bundle buildBundle(boolean isHaveNation,String regionLevel,String selectedArea,String busTag,String unique,String FromTag){
        Bundle mBundle=new Bundle();
        mBundle.putBoolean("haveNation", isHaveNation);
        mBundle.putString("RegonLevel", regionLevel);
        mBundle.putString("SelectedArea", selectedArea);
        mBundle.putString("BusTag",busTag);
        mBundle.putString("unique", unique);
        mBundle.putString("FromTag",FromTag);
        return mBundle;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the locator created in initView, if one was created.
        if (mAmapLocationUtils != null) {
            mAmapLocationUtils.stopLocation();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Page start here is paired with page end in onPause for the same simple class name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentResume(this);

    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void locationSuccess(AMapLocation location) {
        Log.w("QuaveLia", "---->loaction address :" + location.getProvince() + " " + location.getCity() + " "+location.getAdCode());
        // These four values are read back by initView and onDataRead on later opens, so the
        // location row skips relocating next time.
        mSp.edit().putString("province",location.getProvince()).apply();
        mSp.edit().putString("city",location.getCity()).apply();
        mSp.edit().putString("county",location.getDistrict()).apply();
        mSp.edit().putString("adCode",location.getAdCode()).apply();
        if (mAmapLocationUtils != null) {
            mAmapLocationUtils.stopLocation();
        }
        if(mLocationEntity==null) {
            mLocationEntity = new ProvinceEntity();
        }
        // Sets "province city" text no matter the level or tag, unlike the level-based format in
        // onDataRead.
        mLocationEntity.setMProvince(location.getProvince() + " " + location.getCity());
        mLocationEntity.setMCode(location.getAdCode());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void locationFaild() {
        if(mLocationEntity==null) {
            mLocationEntity = new ProvinceEntity();
        }
        // This text makes the row unselectable through the tap guard.
        mLocationEntity.setMProvince(getString(R.string.p_positio_fail));
        mAmapLocationUtils.stopLocation();
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and the remaining overrides only forward lifecycle events to FragmentTrackHelper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }
}
