/*
 * Shows the saved search history from the local database, reversing the order in which the records
 * are loaded, and reloads it on every resume. Tapping an entry opens the result screen with that
 * entry's section and text, and marks the host's result as OK. The clear button deletes every
 * record and reloads. The base fragment drives loading through fetchEntities and showEntities.
 */
package com.fenrivo.quavelia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.SearchResultActivity;
import com.fenrivo.quavelia.adapter.SearchHistoryAdapter;
import com.fenrivo.cehomesdk.uicomp.fragment.BasicOnlyLoadDataBaseDataFragment;
import com.fenrivo.teibaobeibbs.dao.SearchEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchFragment extends BasicOnlyLoadDataBaseDataFragment<SearchEntity> implements View.OnClickListener {

    private Button clearHistoryButton;
    private ListView historyList;
    private List<SearchEntity> searchHistory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, null);
        initViews(view);
        return view;
    }

    public void initViews(View view) {
        historyList = (ListView) view.findViewById(R.id.lv_search_history);
        historyList.setOnItemClickListener(itemClickListener);

        clearHistoryButton = (Button) view.findViewById(R.id.btn_clear_search_history);
        clearHistoryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear_search_history:
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "SEARCH_DELETEALL");
                clearHistory();
                break;
            default:
                break;
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View v, int pos, long id) {
            // Section and text come from the tapped row's text views rather than from
            // searchHistory, so the row layout must contain both ids.
            Intent intent = SearchResultActivity.createIntent(getActivity(),
                    ((TextView) v.findViewById(R.id.tv_search_section)).getText().toString(),
                    ((TextView) v.findViewById(R.id.tv_search_content)).getText().toString());
            // The host's result is set to OK before the result screen starts.
            getActivity().setResult(Activity.RESULT_OK);
            startActivity(intent);
        }
    };

    public static Bundle createArguments() {
        return new Bundle();
    }

    @Override
    protected void showEntities(List<SearchEntity> entities) {

        // A null or empty load becomes an empty list, so the adapter always gets a list. Otherwise
        // the loaded list itself is reversed in place.
        searchHistory = entities;
        if (searchHistory == null || searchHistory.isEmpty()) {
            searchHistory = new ArrayList<SearchEntity>();
        }else {
            Collections.reverse(searchHistory);
        }
        SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(getActivity(),
                searchHistory, getResources().getString(R.string.str_post));

        historyList.setAdapter(searchHistoryAdapter);
    }

    @Override
    protected List<SearchEntity> fetchEntities() {//获取搜索的所有实体记录
        // Returns every stored search record, with no limit.
        return MainApp.getDaoSession().getSearchEntityDao().loadAll();
    }

    public void clearHistory(){//清除所有的历史记录
        // Deletes every record, then reloads so the list shows as empty.
        MainApp.getDaoSession().getSearchEntityDao().deleteAll();
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume shows searches that were saved while another screen was in
        // front.
        refresh();
        com.umeng.analytics.MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
