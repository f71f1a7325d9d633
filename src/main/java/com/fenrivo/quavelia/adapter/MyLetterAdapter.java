/*
 * Lists private message threads in the item_message row, showing the other user, the last message
 * and the time, with unread ones in bold and a check box in edit mode. Checked rows are kept as
 * positions in selectedPositions, which getSelectedLetters maps back to letters.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.MyLetterEntity;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 私信：对方、最后一句和时间，未读的加粗。编辑状态下每行有勾选框，勾选的行号记在 selectedPositions。
 */
public class MyLetterAdapter extends MessageRowAdapter<MyLetterEntity> {
    public boolean editMode;
    public final Set<Integer> selectedPositions = new TreeSet<>();

    public MyLetterAdapter(Context context, List<MyLetterEntity> letters, boolean editMode) {
        super(context, letters);
        this.editMode = editMode;
    }

    /**
     * The checked letters, in list order.
     */
    public List<MyLetterEntity> getSelectedLetters() {
        return selected(selectedPositions);
    }

    @Override
    protected void bind(View row, MyLetterEntity letter, int position) {
        ((TextView) row.findViewById(R.id.tv_user_name)).setText(letter.getUserName());
        TextView message = (TextView) row.findViewById(R.id.tv_message);
        message.setText(letter.getMessage());
        // isNew equal to 1 means unread. The null check comes first because comparing a null
        // Integer with 1 would unbox it and throw, and the typeface is reset to normal otherwise
        // so reused rows lose any earlier bold.
        message.setTypeface(null, letter.getIsNew() != null && letter.getIsNew() == 1 ? Typeface.BOLD : Typeface.NORMAL);
        ((TextView) row.findViewById(R.id.tv_quote)).setText("");
        ((TextView) row.findViewById(R.id.tv_dateline)).setText(DateUtils.format(letter.getDateline(), "yyyy-MM-dd HH:mm"));
        check(row, editMode, selectedPositions.contains(position));
    }
}
