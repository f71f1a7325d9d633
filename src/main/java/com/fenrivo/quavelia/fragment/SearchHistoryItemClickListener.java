/*
 * Repeats a user search when a history row is tapped. The query comes from the row's text view,
 * not from the adapter.
 */
package com.fenrivo.quavelia.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.SearchActivity;

/**
 * 点一条搜过的用户：再找这个用户。
 */
class SearchHistoryItemClickListener implements AdapterView.OnItemClickListener {
    private final SearchUserFragment fragment;

    SearchHistoryItemClickListener(SearchUserFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The host activity is cast to SearchActivity, so the fragment must sit inside one. The
     * user-category label string is passed as the first argument.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((SearchActivity) fragment.getActivity()).performSearch(fragment.getString(R.string.str_user),
                ((TextView) view.findViewById(R.id.tv_search_content)).getText().toString());
    }
}
