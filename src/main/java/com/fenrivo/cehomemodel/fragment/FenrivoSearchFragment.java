/*
 * Shows two keyword clouds, recent searches and hot words, and opens the result activity for a
 * tapped keyword together with mToNewTab. History is reloaded from its table on every onResume and
 * shown newest first; the delete icon clears both table and list. Hot words come from the cached
 * table at creation, then from a network request whose result replaces both screen and cache.
 */
package com.fenrivo.cehomemodel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import bbs.cehome.library.activity.FenrivoSearchResultActivity;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.adapter.BbsTagPosterCloudAdapter;
import com.fenrivo.cehomemodel.api.FenrivoApiBySearchHotword;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsSearchHistoryEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsSearchHotKeywordEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页：历史搜索（最新的在前，可清空）和热门搜索词，点击关键词进入搜索结果页
 */
public class FenrivoSearchFragment extends Fragment {

    /**
     * Bound by ButterKnife in onCreateView; they are null before binding and after unbind.
     */
    ImageView ivDeleteHistorySearch;
    BTagCloudLayout tagcloudHistoryLayout;
    BTagCloudLayout tagcloudHotLayout;
    RelativeLayout mRelativeLayout;

    private Unbinder mUnbinder;
    /**
     * 结果页是否打开新的标签（搜索页传入）
     */
    private boolean mToNewTab;
    /**
     * Index i holds the keyword of tag i in the matching cloud, which the click listeners rely on;
     * both lists are final and are cleared and refilled in place.
     */
    private final List<String> mHistoryList = new ArrayList<>();
    private final List<String> mHotList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fenrivo_search, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // Missing arguments or a missing key leave the flag false.
            mToNewTab = getArguments().getBoolean("toNewTab", false);
        }
        tagcloudHistoryLayout.setTagSpacing(30);
        tagcloudHistoryLayout.setLineSpacing(20);
        tagcloudHotLayout.setTagSpacing(30);
        tagcloudHotLayout.setLineSpacing(20);

        tagcloudHistoryLayout.setItemClickListener(new BTagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                startActivity(FenrivoSearchResultActivity.buildIntent(getActivity(), mHistoryList.get(position), mToNewTab));
            }
        });
        tagcloudHotLayout.setItemClickListener(new BTagCloudLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                startActivity(FenrivoSearchResultActivity.buildIntent(getActivity(), mHotList.get(position), mToNewTab));
            }
        });
        ivDeleteHistorySearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the stored rows first, then empties the list and re-shows it, which
                // hides the history views.
                BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsSearchHistoryEntityDao().deleteAll();
                mHistoryList.clear();
                showHistory();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 先显示缓存的热词，再从网络刷新
        List<BbsSearchHotKeywordEntity> cache = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsSearchHotKeywordEntityDao().loadAll();
        // With an empty cache the hot cloud starts empty until the request succeeds.
        showHot(cache);
        requestHotWords();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从结果页返回时历史记录可能已更新
        mHistoryList.clear();
        List<BbsSearchHistoryEntity> history = BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsSearchHistoryEntityDao().loadAll();
        // 最新保存的在列表末尾，显示时放在最前
        for (int i = history.size() - 1; i >= 0; i--) {
            // Example: rows stored as A, B, C are shown as C, B, A.
            mHistoryList.add(history.get(i).getName());
        }
        showHistory();
    }

    private void showHistory() {
        // Both history views are hidden when the list is empty and shown otherwise; a new adapter
        // is built on each call.
        mRelativeLayout.setVisibility(mHistoryList.isEmpty() ? View.GONE : View.VISIBLE);
        tagcloudHistoryLayout.setVisibility(mHistoryList.isEmpty() ? View.GONE : View.VISIBLE);
        tagcloudHistoryLayout.setAdapter(new BbsTagPosterCloudAdapter(getActivity(), mHistoryList));
    }

    private void showHot(List<BbsSearchHotKeywordEntity> list) {
        mHotList.clear();
        for (BbsSearchHotKeywordEntity entity : list) {
            mHotList.add(entity.getTitle());
        }
        // Tags follow the order of the given list, whether it came from the cache or the response.
        tagcloudHotLayout.setAdapter(new BbsTagPosterCloudAdapter(getActivity(), mHotList));
    }

    private void requestHotWords() {
        FenrivoRequestClient.execute(new FenrivoApiBySearchHotword(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Stops if the activity is gone or the views were unbound, since the response can
                // arrive after either.
                if (getActivity() == null || getActivity().isFinishing() || tagcloudHotLayout == null) {
                    return;
                }
                // On a non-zero status the cached words stay on screen and the cache is not
                // touched.
                if (response.mStatus == 0) {
                    final List<BbsSearchHotKeywordEntity> list = ((FenrivoApiBySearchHotword.FenrivoApiBySearchHotwordResponse) response).mList;
                    showHot(list);
                    // The same list is displayed first and then written to the cache off the main
                    // thread, replacing all old rows; insertInTx inserts them in one transaction.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsSearchHotKeywordEntityDao().deleteAll();
                            BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsSearchHotKeywordEntityDao().insertInTx(list);
                        }
                    }).start();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            // Unbinding nulls the bound views, which is what the request callback checks.
            mUnbinder.unbind();
        }
    }
}
