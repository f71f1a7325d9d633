/*
 * Shows system notices in the shared message row with the name and quote hidden and, in edit mode,
 * tracks checked rows by position. getSeparatedList reads checkedItems through selected and splits
 * the checked notices by type into announceMessages and regularMessages, which callers read
 * afterwards.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.SystemInformEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 系统消息：内容和时间，未读的加粗。编辑状态下每行有勾选框，勾选的行号记在 checkedItems；
 * getSeparatedList 把勾选的分成公告（announce）和其他通知两组。
 */
public class SystemInformAdapter extends MessageRowAdapter<SystemInformEntity> {
    private static final String ANNOUNCE_TYPE = "announce";
    public boolean inEditMode;
    public final Set<Integer> checkedItems = new TreeSet<>();
    public final List<SystemInformEntity> announceMessages = new ArrayList<>();
    public final List<SystemInformEntity> regularMessages = new ArrayList<>();

    public SystemInformAdapter(Context context, List<SystemInformEntity> messages, boolean inEditMode) {
        super(context, messages);
        this.inEditMode = inEditMode;
    }

    /**
     * Clears both lists first so repeated calls do not duplicate entries, and must be called again
     * after the checks change because nothing else updates the lists. A null type goes to
     * regularMessages, since equals is called on the constant.
     */
    public void getSeparatedList() {
        announceMessages.clear();
        regularMessages.clear();
        for (SystemInformEntity message : selected(checkedItems)) {
            if (ANNOUNCE_TYPE.equals(message.getType())) {
                announceMessages.add(message);
            } else {
                regularMessages.add(message);
            }
        }
    }

    @Override
    protected void bind(View row, SystemInformEntity message, int position) {
        row.findViewById(R.id.tv_user_name).setVisibility(View.GONE);
        TextView messageView = (TextView) row.findViewById(R.id.tv_message);
        messageView.setText(message.getMessage());
        // Comparing through Integer.valueOf(1).equals avoids unboxing, so a null new flag simply
        // means not bold.
        messageView.getPaint().setFakeBoldText(Integer.valueOf(1).equals(message.getNew()));
        row.findViewById(R.id.tv_quote).setVisibility(View.GONE);
        ((TextView) row.findViewById(R.id.tv_dateline)).setText(DateUtils.format(message.getDateline(), "yyyy-MM-dd HH:mm"));
        check(row, inEditMode, checkedItems.contains(position));
    }
}
