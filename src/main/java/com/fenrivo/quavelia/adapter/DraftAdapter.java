/*
 * Lists saved drafts with their title and save time, and in edit mode adds a check box to each
 * row. Selection is kept as row positions in selectedPositions, which the adapter only reads: a
 * check box tap is passed to OnSelectListener, and getSelectedDrafts turns the positions back into
 * drafts.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.teibaobeibbs.dao.SendFailPostEntity;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 草稿箱：每行一份草稿（标题、保存时间）；编辑模式下每行有勾选框，勾选的行号在 selectedPositions。
 */
public class DraftAdapter extends RowAdapter<SendFailPostEntity> {
    public interface OnSelectListener {
        void onSelect(int position);
    }

    public boolean editMode;
    /**
     * Entries are row indexes into the current list, kept unique and ascending by the TreeSet, so
     * the set has to be updated whenever the list changes.
     */
    public final Set<Integer> selectedPositions = new TreeSet<Integer>();
    private OnSelectListener selectListener;

    public DraftAdapter(Context context, List<SendFailPostEntity> items, boolean editMode) {
        super(context, items, R.layout.item_draft_box);
        this.editMode = editMode;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public List<SendFailPostEntity> getSelectedDrafts() {
        return selected(selectedPositions);
    }

    @Override
    protected void bind(View row, SendFailPostEntity draft, final int position) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(draft.getPostTitle());
        ((TextView) row.findViewById(R.id.tv_time)).setText(
                DateUtils.format(draft.getCreateTime() == null ? 0 : draft.getCreateTime(), "yyyy-MM-dd HH:mm"));
        CheckBox check = (CheckBox) row.findViewById(R.id.cb_select);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The checked state comes from the set on each bind rather than from the view, so a reused
        // row shows the state of the position it now holds.
        check.setChecked(selectedPositions.contains(position));
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles the box on screen at once, but selectedPositions changes only if
                // the listener updates it; without a listener the tap leaves the selection as it
                // was.
                if (selectListener != null) {
                    selectListener.onSelect(position);
                }
            }
        });
    }
}
