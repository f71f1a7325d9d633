package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.MyFavouriteThreadEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 收藏的帖子：标题、作者和时间；编辑状态下每行有勾选框，勾选的行号记在 selectedPositions。
 */
public class MyFavouriteAdapter extends BaseAdapter {
    private final Context context;
    private final List<MyFavouriteThreadEntity> favourites;
    public boolean editMode;
    public final Set<Integer> selectedPositions = new TreeSet<>();

    public MyFavouriteAdapter(Context context, List<MyFavouriteThreadEntity> favourites, boolean editMode) {
        this.context = context;
        this.favourites = favourites;
        this.editMode = editMode;
    }

    /**
     * The checked favourites, in list order.
     */
    public List<MyFavouriteThreadEntity> getSelectedItems() {
        List<MyFavouriteThreadEntity> selected = new ArrayList<>();
        for (int position : selectedPositions) {
            if (position < favourites.size()) {
                selected.add(favourites.get(position));
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return favourites.size();
    }

    @Override
    public Object getItem(int position) {
        return favourites.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        }
        MyFavouriteThreadEntity favourite = favourites.get(position);
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(favourite.getAuthor());
        ((TextView) convertView.findViewById(R.id.tv_message)).setText(favourite.getTitle());
        convertView.findViewById(R.id.tv_quote).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.tv_dateline)).setText(
                favourite.getDateline() == null ? "" : DateUtils.format(favourite.getDateline(), "yyyy-MM-dd"));
        CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_checked);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setChecked(selectedPositions.contains(position));
        return convertView;
    }
}
