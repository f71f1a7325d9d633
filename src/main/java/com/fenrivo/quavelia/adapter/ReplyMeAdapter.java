/*
 * Shows replies to the user in the shared message row and, in edit mode, tracks checked rows by
 * position. inEditMode and checkedItems are plain public fields, so changing them does not refresh
 * the rows by itself.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.ReplyMeEntity;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 回复我的：回复人、回复内容、被回复的话和时间。编辑状态下每行有勾选框，勾选的行号记在 checkedItems。
 */
public class ReplyMeAdapter extends MessageRowAdapter<ReplyMeEntity> {
    public boolean inEditMode;
    /**
     * A TreeSet keeps the positions ascending, so getSelectedItems returns replies in list order;
     * for example, checking 4 and then 1 gives items 1, 4.
     */
    public final Set<Integer> checkedItems = new TreeSet<>();

    public ReplyMeAdapter(Context context, List<ReplyMeEntity> replies, boolean inEditMode) {
        super(context, replies);
        this.inEditMode = inEditMode;
    }

    /**
     * The checked replies, in list order.
     */
    public List<ReplyMeEntity> getSelectedItems() {
        return selected(checkedItems);
    }

    @Override
    protected void bind(View row, ReplyMeEntity reply, int position) {
        ((TextView) row.findViewById(R.id.tv_user_name)).setText(reply.getAuthorName());
        ((TextView) row.findViewById(R.id.tv_message)).setText(reply.getMessage());
        ((TextView) row.findViewById(R.id.tv_quote)).setText(reply.getQuoteMsg());
        ((TextView) row.findViewById(R.id.tv_dateline)).setText(DateUtils.format(reply.getDateline(), "yyyy-MM-dd HH:mm"));
        // Passes edit mode and whether this position is in checkedItems on every bind, so recycled
        // rows reflect the current state.
        check(row, inEditMode, checkedItems.contains(position));
    }
}
