/*
 * Shows past searches; each row pairs the same section label with one search text.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.SearchEntity;
import com.fenrivo.teibaobeibbs.dao.SearchUserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史的行：类型（帖子或用户）和搜过的内容；histories 为 SearchEntity 或 SearchUserEntity。
 */
public class SearchHistoryAdapter extends RowAdapter<String> {
    private final String section;

    public SearchHistoryAdapter(Context context, List<?> histories, String section) {
        super(context, new ArrayList<String>(), R.layout.item_search_history);
        this.section = section;
        // Copies each history's content into the adapter's own list once, so later changes to
        // histories are not seen; an element that is neither entity type throws ClassCastException
        // at the cast.
        for (Object history : histories) {
            items.add(history instanceof SearchEntity ? ((SearchEntity) history).getContent()
                    : ((SearchUserEntity) history).getContent());
        }
    }

    @Override
    protected void bind(View row, String content, int position) {
        ((TextView) row.findViewById(R.id.tv_search_section)).setText(section);
        ((TextView) row.findViewById(R.id.tv_search_content)).setText(content);
    }
}
