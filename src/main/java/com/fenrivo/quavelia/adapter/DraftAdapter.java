package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.teibaobeibbs.dao.SendFailPostEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 草稿箱：每行一份草稿（标题、保存时间）；编辑模式下每行有勾选框，勾选的行号在 selectedPositions。
 */
public class DraftAdapter extends BaseAdapter {

    public interface OnSelectListener {
        void onSelect(int position);
    }

    private final Context context;
    private final List<SendFailPostEntity> drafts;
    public boolean editMode;
    public final Set<Integer> selectedPositions = new TreeSet<Integer>();
    private OnSelectListener selectListener;

    public DraftAdapter(Context context, List<SendFailPostEntity> drafts, boolean editMode) {
        this.context = context;
        this.drafts = drafts;
        this.editMode = editMode;
    }

    public void setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public List<SendFailPostEntity> getSelectedDrafts() {
        List<SendFailPostEntity> selected = new ArrayList<SendFailPostEntity>();
        for (int position : selectedPositions) {
            if (position < drafts.size()) {
                selected.add(drafts.get(position));
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return drafts.size();
    }

    @Override
    public SendFailPostEntity getItem(int position) {
        return drafts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_draft_box, parent, false);
        }
        SendFailPostEntity draft = drafts.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(draft.getPostTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(
                DateUtils.format(draft.getCreateTime() == null ? 0 : draft.getCreateTime(), "yyyy-MM-dd HH:mm"));
        CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_select);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setChecked(selectedPositions.contains(position));
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onSelect(position);
                }
            }
        });
        return convertView;
    }
}
