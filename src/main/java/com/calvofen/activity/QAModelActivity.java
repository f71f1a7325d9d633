/*
 * Lets the user pick a question category, then optionally a brand and a model, and posts the
 * choice on FenrivoBus under Constant.QA_MODEL before finishing. Category data comes from a local
 * cache and from a network request that refreshes it. The cache holds hot categories in a greenDAO
 * table and the full list as JSON in SharedPreferences. Tapping a hot tag or a full-list entry
 * either ends the selection or fills a right-hand drawer with brands indexed by first letter;
 * tapping a brand either ends it or swaps the drawer's adapter to that brand's models. Chosen ids
 * and names build up as comma-joined paths, and selected ids are saved to SharedPreferences so the
 * adapters can mark them.
 */
package com.calvofen.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.indexscroller.IndexScroller;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.stickyheader.StickyRecyclerHeadersDecoration;
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.QAAllListModelEntity;
import com.fenrivo.cehomemodel.entity.greendao.QAHotCategoryListEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.calvofen.R;
import com.calvofen.adapter.QAAllModelAdapter;
import com.calvofen.adapter.QABrankListAdapter;
import com.calvofen.adapter.QAHotModelListAdapter;
import com.calvofen.adapter.QAModelAdapter;
import com.calvofen.api.QAApiModel;
import com.calvofen.utils.Constant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 问答品牌车系俩列表模块
 */
public class QAModelActivity extends AppCompatActivity{
    private QAHotModelListAdapter mQAHotModelListAdapter;
    private QAAllModelAdapter mQAAllModelAdapter;
    private QABrankListAdapter mQABrankListAdapter;
    private IndexScroller mIndexScroller;
    private RecyclerView qa_rlv_model,qa_rlv_banklist;
    private BTagCloudLayout qa_btag_cloud_layout;
    private DrawerLayout mDrawerLayout;
    private List<QAHotCategoryListEntity> mhotlist;
    private List<QAAllListModelEntity> mmodelalllist,tempalllist;
    private List<QAAllListModelEntity.BrandListBean> mbranklist;
    /**
     * Kept as one instance and refilled in place for each brand; a new QAModelAdapter wraps it on
     * every brand tap that has models.
     */
    private List<QAAllListModelEntity.BrandListBean.ModelListBean> mmodellist = new ArrayList<>();
    private Gson gson;
    private StickyRecyclerHeadersDecoration mStickyRecyclerHeadersDecoration;
    /**
     * Maps a brand's first letter to the index of the first brand with that letter in mbranklist;
     * rebuilt by initSelectionLetters each time the drawer is filled and read by the index
     * scroller listener.
     */
    private Map<String, Integer> mSelectedLetter;
    private String modle_id,brank_id,type_id;
    /**
     * One instance is reused for every result; its id and name hold three comma-separated slots
     * (category, brand, model), left empty for levels not chosen.
     */
    private QAAllListModelEntity.BrandListBean.ModelListBean mModelListBean;
    /**
     * Path of the selection so far: a category id, then ",brandId" once a brand with models is
     * tapped, so category 3 and brand 17 give "3,17"; threename builds the matching names.
     */
    private String threeid,threename;
    private ProgressBar qa_pb;

    protected SharedPreferences mSP = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qamodel);

        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }

        // Set before everything else because the load results, initDatas and every click handler
        // read or write these preferences.
        mSP = PreferenceManager.getDefaultSharedPreferences(this);

        initViews();

        // Both loads start before initDatas creates gson, the lists and the adapters their results
        // use, so those results must not arrive before onCreate returns; the cache result is
        // posted to the main thread, which holds this for it.
        loadCacheData();
        // Fetches unconditionally; loadCacheData can ask for a second fetch once it finds the
        // cache missing or older than five days.
        getDataFromNet();

        initDatas();

    }
    private void initViews() {
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mToolBar.setNavigationIcon(R.mipmap.icon_back_black);
        mToolBar.setTitle("");
        toolbar_title.setText("");
        mToolBar.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        setSupportActionBar(mToolBar);
        qa_btag_cloud_layout = (BTagCloudLayout) findViewById(R.id.qa_btag_cloud_layout);
        qa_rlv_model = (RecyclerView) findViewById(R.id.qa_rlv_model);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawLayout);
        // The drawer cannot be opened by a swipe; only the click handlers open it, after filling
        // it with brands.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        qa_rlv_banklist = (RecyclerView) findViewById(R.id.qa_rlv_banklist);
        mIndexScroller = (IndexScroller ) findViewById(R.id.index_scroller);
        qa_pb = (ProgressBar) findViewById(R.id.qa_pb);
    }
    private void initDatas() {
        mhotlist = new ArrayList<>();
        gson = new Gson();

        // Ids of the previous selection, or "" when none; the adapters receive them to mark the
        // current choice.
        modle_id = mSP.getString(Constant.MODE_ID,"");
        brank_id = mSP.getString(Constant.BRANK_ID,"");
        type_id = mSP.getString(Constant.BRANK_TYPE_ID,"");

        mQAHotModelListAdapter = new QAHotModelListAdapter(this,mhotlist,modle_id);
        qa_btag_cloud_layout.setTagSpacing(10);
        qa_btag_cloud_layout.setLineSpacing(10);
        qa_btag_cloud_layout.setAdapter(mQAHotModelListAdapter);

        mmodelalllist = new ArrayList<>();
        mQAAllModelAdapter = new QAAllModelAdapter(this,mmodelalllist,modle_id);
        qa_rlv_model.setNestedScrollingEnabled(false);
        qa_rlv_model.setLayoutManager(new LinearLayoutManager(this));
        qa_rlv_model.setAdapter(mQAAllModelAdapter);

        mIndexScroller.setIndexbarFontHoverColor(getResources().getColor(R.color.p_blue_color));
        mIndexScroller.setIndexbarFontNormalColor(getResources().getColor(R.color.bbs_black3));
        mIndexScroller.setIndexBgColor(getResources().getColor(android.R.color.transparent));

        mbranklist = new ArrayList<>();
        mQABrankListAdapter = new QABrankListAdapter(this,mbranklist,brank_id);
        qa_rlv_banklist.setNestedScrollingEnabled(false);
        qa_rlv_banklist.setLayoutManager(new LinearLayoutManager(this));
        qa_rlv_banklist.setAdapter(mQABrankListAdapter);
        // The sticky header decoration takes its headers from the brand adapter, so it only fits
        // while that adapter is attached to qa_rlv_banklist.
        mStickyRecyclerHeadersDecoration = new StickyRecyclerHeadersDecoration(mQABrankListAdapter);
        qa_rlv_banklist.addItemDecoration(mStickyRecyclerHeadersDecoration);

        mModelListBean = new QAAllListModelEntity.BrandListBean.ModelListBean();

        mSelectedLetter = new HashMap<>();

        initClick();
    }

    private void initClick() {
        qa_btag_cloud_layout.setItemClickListener(new BTagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {

                // Saved before branching so the category stays marked whether it ends the
                // selection or leads on to a brand.
                mSP.edit().putString(Constant.MODE_ID, mhotlist.get(position).getValue()).apply();

                // Type "N" ends the selection at category level: the id becomes for example "12,,"
                // with empty brand and model slots, and saved brand and model ids are cleared so
                // they are not marked next time.
                if (mhotlist.get(position).getType().equals("N")){

                    mSP.edit().putString(Constant.BRANK_ID, "").apply();
                    mSP.edit().putString(Constant.BRANK_TYPE_ID, "").apply();
                    mModelListBean.setId(mhotlist.get(position).getValue()+",,");
                    mModelListBean.setName(mhotlist.get(position).getName()+",,");
                    FenrivoBus.getDefault().post(Constant.QA_MODEL, mModelListBean);
                    finish();
                }else if (mhotlist.get(position).getType().equals("Y")){

                    // Type "Y" looks the tag's value up by id in the full list; only an entry with
                    // a non-empty brand list fills and opens the drawer, so with no match (for
                    // example before the full list has loaded) the tap just shows the index
                    // scroller.
                    mIndexScroller.setVisibility(View.VISIBLE);
                    for (int i =0;i<mmodelalllist.size();i++){
                        if (mmodelalllist.get(i).getId().equals(mhotlist.get(position).getValue())){
                            if (!StringUtil.isEmpty(mmodelalllist.get(i).getBrandList())){

                                threeid = mmodelalllist.get(i).getId();
                                threename = mmodelalllist.get(i).getName();

                                if (mbranklist != null)
                                    mbranklist.clear();
                                mbranklist.addAll(mmodelalllist.get(i).getBrandList());
                                initSelectionLetters(mbranklist);
                                mQABrankListAdapter.notifyDataSetChanged();
                                // Reattaching the brand adapter undoes a QAModelAdapter set by an
                                // earlier brand tap; the decoration is removed first so it is not
                                // attached twice, then added back because a brand tap with models
                                // removed it.
                                qa_rlv_banklist.setAdapter(mQABrankListAdapter);
                                qa_rlv_banklist.removeItemDecoration(mStickyRecyclerHeadersDecoration);
                                qa_rlv_banklist.addItemDecoration(mStickyRecyclerHeadersDecoration);
                                mDrawerLayout.openDrawer(Gravity.RIGHT);

                            }
                        }
                    }
                }
            }
        });

        mIndexScroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListenner() {
            @Override
            public void OnIndexScrollerTouchChanged(boolean isTouch, String str) {
                // With no letter index, any touch on the scroller just scrolls the drawer list to
                // the top.
                if (mSelectedLetter == null || mSelectedLetter.isEmpty()) {
                    qa_rlv_banklist.smoothScrollToPosition(0);
                    return;
                }

                // Letters with no brand in the current list are ignored.
                if (!mSelectedLetter.containsKey(str)) {
                    return;
                }

                int position = mSelectedLetter.get(str);
                qa_rlv_banklist.smoothScrollToPosition(position);
            }
        });

        mQAAllModelAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<QAAllListModelEntity>() {
            @Override
            public void onItemClick(View view, int position, QAAllListModelEntity data) {

                mSP.edit().putString(Constant.MODE_ID, data.getId()).apply();

                // Same split as the hot tag handler, chosen here by whether the entry has brands
                // instead of by a type flag.
                if (!StringUtil.isEmpty(data.getBrandList())){
                    threeid = data.getId();
                    threename = data.getName();
                    mIndexScroller.setVisibility(View.VISIBLE);
                    if (!StringUtil.isEmpty(mbranklist))
                        mbranklist.clear();
                    mbranklist.addAll(data.getBrandList());
                    mQABrankListAdapter.notifyDataSetChanged();
                    initSelectionLetters(mbranklist);
                    qa_rlv_banklist.setAdapter(mQABrankListAdapter);
                    qa_rlv_banklist.removeItemDecoration(mStickyRecyclerHeadersDecoration);
                    qa_rlv_banklist.addItemDecoration(mStickyRecyclerHeadersDecoration);
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                }
                else
                {
                    // A category without brands ends the selection, posting an id such as "12,,"
                    // and clearing the saved brand and model ids.
                    mSP.edit().putString(Constant.BRANK_ID, "").apply();
                    mSP.edit().putString(Constant.BRANK_TYPE_ID, "").apply();
                    mModelListBean.setId(mmodelalllist.get(position).getId()+",,");
                    mModelListBean.setName(mmodelalllist.get(position).getName()+",,");

                    FenrivoBus.getDefault().post(Constant.QA_MODEL, mModelListBean);
                    mDrawerLayout.closeDrawer(Gravity.RIGHT);
                    finish();
                }
            }
        });

        mQABrankListAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<QAAllListModelEntity.BrandListBean>() {
            @Override
            public void onItemClick(View view, int position, QAAllListModelEntity.BrandListBean data) {

                mSP.edit().putString(Constant.BRANK_ID, data.getId()).apply();

                // A brand with models turns the drawer into a model list: the path gains the
                // brand, the sticky headers and index scroller are dropped because they belong to
                // the brand list, and a new QAModelAdapter replaces the brand adapter.
                if (!StringUtil.isEmpty(data.getModelList())){
                    threeid = threeid + "," + data.getId();
                    threename = threename + "," + data.getName();

                    if (qa_rlv_banklist != null)
                        qa_rlv_banklist.removeItemDecoration(mStickyRecyclerHeadersDecoration);

                    mIndexScroller.setVisibility(View.GONE);

                    if (!StringUtil.isEmpty(mmodellist))
                        mmodellist.clear();
                    mmodellist.addAll(data.getModelList());

                    QAModelAdapter QAModelAdapter = new QAModelAdapter(QAModelActivity.this,mmodellist,type_id);
                    qa_rlv_banklist.setAdapter(QAModelAdapter);
                    QAModelAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<QAAllListModelEntity.BrandListBean.ModelListBean>() {
                        @Override
                        public void onItemClick(View view, int position, QAAllListModelEntity.BrandListBean.ModelListBean data) {
                            // A model completes the path: with threeid "3,17" and model 205 the
                            // posted id is "3,17,205".
                            mSP.edit().putString(Constant.BRANK_TYPE_ID, data.getId()).apply();
                            mModelListBean.setId(threeid + "," +data.getId());
                            mModelListBean.setName(threename + "," +  data.getName());
                            mDrawerLayout.closeDrawer(Gravity.RIGHT);
                            FenrivoBus.getDefault().post(Constant.QA_MODEL, mModelListBean);
                            finish();
                        }
                    });
                }
                else
                {
                    // A brand without models ends the selection with an empty model slot, giving
                    // for example "3,17,".
                    mDrawerLayout.closeDrawer(Gravity.RIGHT);
                    mModelListBean.setId(threeid + "," + data.getId() + ",");
                    mModelListBean.setName(threename + "," + data.getName() + ",");
                    FenrivoBus.getDefault().post(Constant.QA_MODEL, mModelListBean);
                    finish();

                }


            }
        });




    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void getDataFromNet() {
        FenrivoRequestClient.execute(new QAApiModel(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse fenrivoBasicResponse) {
                // Status 0 counts as success; any other status only shows the server's mMsg and
                // leaves the lists and caches as they were.
                if (fenrivoBasicResponse.mStatus == 0) {
                    QAApiModel.QAApiModelReponse QAApiModelReponse = (QAApiModel.QAApiModelReponse) fenrivoBasicResponse;
                    // The full list is cached as JSON text for loadCacheData, while hot categories
                    // go to the database through replaceDB.
                    mSP.edit().putString(Constant.QA_ALLMODEL, gson.toJson(QAApiModelReponse.mAllList)).apply();

                    replaceDB(QAApiModelReponse.mHotCategoryList);
                    onDateRead(QAApiModelReponse.mHotCategoryList);
                    onDataReadAllList(QAApiModelReponse.mAllList);

                } else {
                    Toast.makeText(QAModelActivity.this, fenrivoBasicResponse.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void onDataReadAllList(List<QAAllListModelEntity> qaAllListModelEntities) {
        // Hides the progress bar whenever either the cache or the network supplies the full list.
        // The list is cleared and refilled rather than reassigned because the adapter holds this
        // same instance.
        qa_pb.setVisibility(View.GONE);
        if (!StringUtil.isEmpty(mmodelalllist))
            mmodelalllist.clear();
        mmodelalllist.addAll(qaAllListModelEntities);
        mQAAllModelAdapter.notifyDataSetChanged();
    }

    private void onDateRead(List<QAHotCategoryListEntity> qaHotCategoryListEntities) {
        // Refilled in place for the same reason as the full list: the tag cloud adapter holds this
        // instance.
        if (!StringUtil.isEmpty(mhotlist))
            mhotlist.clear();
        mhotlist.addAll(qaHotCategoryListEntities);
        mQAHotModelListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows cached data first and decides whether to fetch. The DAO read runs on a new thread,
     * while the decision and the list updates run on the main thread.
     */
    private void loadCacheData(){
        // loadFromCache
        Observable.create(new Observable.OnSubscribe<List<QAHotCategoryListEntity>>() {
            @Override
            public void call(Subscriber<? super List<QAHotCategoryListEntity>> subscriber) {
                subscriber.onNext(BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQAHotCategoryListEntityDao().loadAll());
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<List<QAHotCategoryListEntity>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<QAHotCategoryListEntity> qaHotCategoryListEntities) {

                boolean isNeedReload = true;
                String QAAllCategoryString;
                // No cached hot categories means a fetch, and the JSON full list is not read at
                // all.
                if(qaHotCategoryListEntities == null || qaHotCategoryListEntities.isEmpty()){
                    isNeedReload = true;
                }else {
                    QAAllCategoryString = mSP.getString(Constant.QA_ALLMODEL,"");
                    // Both caches present: the full list and hot tags are shown now, and a fetch
                    // happens only if the age check says the rows are stale.
                    if(!StringUtil.isNull(QAAllCategoryString)){
                        isNeedReload = false;

                        tempalllist = new ArrayList<>();
                        tempalllist = gson.fromJson(QAAllCategoryString,
                                new TypeToken<List<QAAllListModelEntity>>(){}.getType());

                        onDataReadAllList(tempalllist);
                    }else {
                        isNeedReload = true;
                    }

                    if(!isNeedReload){
                        // Age comes from the first row's MDbCreateTime only; 5 * 24 * 3600 * 1000L
                        // is 432,000,000 ms, so rows written six days ago give true and a fetch,
                        // four days ago false.
                        onDateRead(qaHotCategoryListEntities);
                        // cache expires after 5 days
                        isNeedReload = System.currentTimeMillis() - qaHotCategoryListEntities.get(0).getMDbCreateTime() > 5 * 24 * 3600 * 1000L ? true : false;
                    }
                }
                return Observable.just(isNeedReload);

            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isNeedReload) {
                if(isNeedReload){
                    getDataFromNet();
                }
            }
        });
    }

    /**
     * 更新本地DB
     * 从网络上拉取到的数据更新到DB里
     */
    private void replaceDB(final List<QAHotCategoryListEntity> list){
        // A null or empty response returns early, leaving the existing rows in place.
        if(list == null || list.isEmpty()){
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The old rows are deleted, then insertInTx writes the new ones in one
                // transaction, both off the main thread.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQAHotCategoryListEntityDao().deleteAll();
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getQAHotCategoryListEntityDao().insertInTx(list);
            }
        }).start();
    }
    public static Intent buildIntent(Context context) {
        return new Intent(context, QAModelActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button leaves without posting a result.
        if (item.getItemId() == android.R.id.home){
            finish();
            return true;
        }else {
            return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Maps each first letter to the index of its first brand, so letters A, A, B, D give {A:0,
     * B:2, D:3}, then hands the sorted letters to the scroller. The map is cleared first so
     * letters from another category do not linger; an empty list leaves it empty, and the scroller
     * then scrolls to the top.
     */
    private void initSelectionLetters(List<QAAllListModelEntity.BrandListBean> sourceList) {
        mSelectedLetter.clear();

        if (sourceList == null || sourceList.isEmpty()) {
            return;
        }
        int size = sourceList.size();
        for (int i = 0; i < size; i++) {
            String firstLetter = sourceList.get(i).getFirstLetter();

            if (!mSelectedLetter.containsKey(firstLetter)) {
                mSelectedLetter.put(firstLetter, i);
            }
        }

        String[] sections = getSectionLetter();
        if (sections != null && sections.length > 0)
            mIndexScroller.setsSections(sections);
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first; only a second back leaves the activity without posting a
        // result.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)){
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        }else {
            finish();
        }
    }

    /**
     * Joins the map's keys with commas and splits them back into an array, then sorts because
     * HashMap key order is unspecified; keys D, A, B become [A, B, D].
     */
    private String[] getSectionLetter() {
        StringBuffer buffer = new StringBuffer();

        for (String letter : mSelectedLetter.keySet()) {
            if (!TextUtils.isEmpty(buffer.toString())) {
                buffer.append(",");
            }
            buffer.append(letter);
        }

        String[] sections = buffer.toString().split(",");
        Arrays.sort(sections);

        return sections;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Records the page view with the app's event helper and the Umeng session, paired with
        // onPause.
        SensorsEvent.QaSubmitQaTypesOtherModel(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
