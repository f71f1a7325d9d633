/*
 * Lists circle notices in the shared item_message layout, showing who, the text and when, with the
 * quote area hidden.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.model.entity.UnreadEntity;

import java.util.List;

/**
 * 圈子消息的行：谁、说了什么、什么时候。
 */
public class CommunityNewsAdapter extends RowAdapter<UnreadEntity> {
    public CommunityNewsAdapter(Context context, List<UnreadEntity> items) {
        super(context, items, R.layout.item_message);
    }

    /**
     * Guards against a null list, so an adapter built before data arrives shows zero rows instead
     * of failing.
     */
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    protected void bind(View row, UnreadEntity entity, int position) {
        ((TextView) row.findViewById(R.id.tv_user_name)).setText(entity.getUserName());
        ((TextView) row.findViewById(R.id.tv_message)).setText(entity.getContent());
        // The quote field of item_message is not used for notices, so it is hidden on every bind.
        row.findViewById(R.id.tv_quote).setVisibility(View.GONE);
        ((TextView) row.findViewById(R.id.tv_dateline)).setText(DateUtils.format(entity.getDateline(), "yyyy-MM-dd HH:mm"));
    }
}
