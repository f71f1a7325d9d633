package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.MyLetterEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 私信：对方、最后一句和时间，未读的加粗。编辑状态下每行有勾选框，勾选的行号记在 selectedPositions。
 */
public class MyLetterAdapter extends BaseAdapter {
    private final Context context;
    private final List<MyLetterEntity> letters;
    public boolean editMode;
    public final Set<Integer> selectedPositions = new TreeSet<>();

    public MyLetterAdapter(Context context, List<MyLetterEntity> letters, boolean editMode) {
        this.context = context;
        this.letters = letters;
        this.editMode = editMode;
    }

    /**
     * The checked letters, in list order.
     */
    public List<MyLetterEntity> getSelectedLetters() {
        List<MyLetterEntity> selected = new ArrayList<>();
        for (int position : selectedPositions) {
            if (position < letters.size()) {
                selected.add(letters.get(position));
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return letters.size();
    }

    @Override
    public Object getItem(int position) {
        return letters.get(position);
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
        MyLetterEntity letter = letters.get(position);
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(letter.getUserName());
        TextView message = (TextView) convertView.findViewById(R.id.tv_message);
        message.setText(letter.getMessage());
        message.setTypeface(null, letter.getIsNew() != null && letter.getIsNew() == 1 ? Typeface.BOLD : Typeface.NORMAL);
        ((TextView) convertView.findViewById(R.id.tv_quote)).setText("");
        ((TextView) convertView.findViewById(R.id.tv_dateline)).setText(DateUtils.format(letter.getDateline(), "yyyy-MM-dd HH:mm"));
        CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_checked);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setChecked(selectedPositions.contains(position));
        return convertView;
    }
}
