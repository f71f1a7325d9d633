/*
 * Lists favourite threads in the item_message row, showing author, title and date, with a check
 * box in edit mode. Checked rows are kept as positions in selectedPositions, which
 * getSelectedItems maps back to entities.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.MyFavouriteThreadEntity;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 收藏的帖子：标题、作者和时间；编辑状态下每行有勾选框，勾选的行号记在 selectedPositions。
 */
public class MyFavouriteAdapter extends MessageRowAdapter<MyFavouriteThreadEntity> {
    public boolean editMode;
    /**
     * The TreeSet keeps each position once and iterates them in ascending order.
     */
    public final Set<Integer> selectedPositions = new TreeSet<>();

    public MyFavouriteAdapter(Context context, List<MyFavouriteThreadEntity> favourites, boolean editMode) {
        super(context, favourites);
        this.editMode = editMode;
    }

    /**
     * The checked favourites, in list order.
     */
    public List<MyFavouriteThreadEntity> getSelectedItems() {
        return selected(selectedPositions);
    }

    @Override
    protected void bind(View row, MyFavouriteThreadEntity favourite, int position) {
        ((TextView) row.findViewById(R.id.tv_user_name)).setText(favourite.getAuthor());
        ((TextView) row.findViewById(R.id.tv_message)).setText(favourite.getTitle());
        // Favourites have no quote, so that field is hidden.
        row.findViewById(R.id.tv_quote).setVisibility(View.GONE);
        ((TextView) row.findViewById(R.id.tv_dateline)).setText(
                favourite.getDateline() == null ? "" : DateUtils.format(favourite.getDateline(), "yyyy-MM-dd"));
        check(row, editMode, selectedPositions.contains(position));
    }
}
