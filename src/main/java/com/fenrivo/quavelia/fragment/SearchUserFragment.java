/*
 * Shows the user search history stored in the local database as a list, newest entry first, and
 * lets the user delete all of it. The base class is given two hooks: fetchEntities reads every
 * stored row and showEntities puts the result into the list view. refresh() from the base class
 * runs on every resume and after clearing. Analytics page tracking starts in onResume and ends in
 * onPause.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.SearchHistoryAdapter;
import com.fenrivo.cehomesdk.uicomp.fragment.BasicOnlyLoadDataBaseDataFragment;
import com.fenrivo.teibaobeibbs.dao.SearchUserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchUserFragment extends BasicOnlyLoadDataBaseDataFragment<SearchUserEntity> implements View.OnClickListener {
    private ListView historyListView;

    private Button clearHistoryButton;

    private List<SearchUserEntity> searchUsers;

    /**
     * Created when the fragment is constructed and attached to the list in bindViews, so it
     * handles taps on history rows.
     */
    AdapterView.OnItemClickListener itemClickListener = new SearchHistoryItemClickListener(this);

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so it is not attached here; the framework
        // adds the returned view to the container.
        View v = layoutInflater.inflate(R.layout.fragment_search, null);
        bindViews(v);
        return v;
    }

    /**
     * Must run before showEntities, because showEntities sets the adapter on historyListView and
     * would fail if it were still null.
     */
    public void bindViews(View v) {
        historyListView = (ListView) v.findViewById(R.id.lv_search_history);
        historyListView.setOnItemClickListener(itemClickListener);
        clearHistoryButton = (Button) v.findViewById(R.id.btn_clear_search_history);
        clearHistoryButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear_search_history:
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "SEARCH_DELETEALL");
                clearSearchHistory();
                break;

            default:
                break;
        }
    }

    public static Bundle newArguments() {
        return new Bundle();
    }

    @Override
    protected void showEntities(List<SearchUserEntity> entities) {
        // The loaded list is reversed in place, so the last stored row shows first: [a, b, c]
        // becomes [c, b, a]. A null or empty result is replaced with a new empty list, so the
        // adapter never gets null.
        searchUsers = entities;
        if (entities != null && !entities.isEmpty()) {
            Collections.reverse(searchUsers);
        } else {
            searchUsers = new ArrayList<SearchUserEntity>();
        }
        SearchHistoryAdapter adapter = new SearchHistoryAdapter(getActivity(), searchUsers, getResources().getString(R.string.str_user));
        historyListView.setAdapter(adapter);
    }

    @Override
    protected List<SearchUserEntity> fetchEntities() {
        return MainApp.getDaoSession().getSearchUserEntityDao().loadAll();
    }

    public void clearSearchHistory() {
        // Every stored row is removed, and refresh() then runs so the list can show the now-empty
        // history.
        MainApp.getDaoSession().getSearchUserEntityDao().deleteAll();
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        com.umeng.analytics.MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
