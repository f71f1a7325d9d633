/*
 * Lets the user pick sticker quantities with a minus and a plus button on each row. Both buttons
 * call change, which updates the sticker's count and flag, redraws the list and reports the
 * remaining allowance to the listener. remaining recomputes the total across all items each time,
 * so the limit applies to all stickers together, not to each row.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.teibaobeibbs.dao.StickerEntity;

import java.util.List;

/**
 * 选车贴的行：图、名称、减、张数、加。张数大于 0 的车贴记为选中（flag "T"）；
 * 一次最多申请 MAX_COUNT 张，每次改动把还能申请的张数告诉监听者。
 */
public class StickerListAdapter extends RowAdapter<StickerEntity> {
    public static final int MAX_COUNT = 15;

    public interface StickerCountListener {
        void onApplyCountChanged(int count);
    }

    /**
     * Must be non-null, because change calls it after every accepted change; construction and bind
     * never call it.
     */
    private final StickerCountListener listener;

    public StickerListAdapter(Context context, List<StickerEntity> items, StickerCountListener listener) {
        super(context, items, R.layout.item_sticker);
        this.listener = listener;
    }

    private int remaining() {
        int total = 0;
        for (StickerEntity sticker : items) {
            total += sticker.getCount() == null ? 0 : sticker.getCount();
        }
        // Null counts are taken as 0; for example, counts of 5, 7 and null leave 15 - 12 = 3.
        return MAX_COUNT - total;
    }

    private void change(StickerEntity sticker, int delta) {
        int count = (sticker.getCount() == null ? 0 : sticker.getCount()) + delta;
        // A minus at 0 is refused because the count would become -1, and a plus is refused once
        // the total reaches MAX_COUNT; a minus still works at the limit.
        if (count < 0 || (delta > 0 && remaining() <= 0)) {
            return;
        }
        sticker.setCount(count);
        sticker.setFlag(count > 0 ? "T" : "F");
        notifyDataSetChanged();
        listener.onApplyCountChanged(remaining());
    }

    @Override
    protected void bind(View row, final StickerEntity sticker, int position) {
        ImageLoader.getInstance().displayImage(sticker.getPic(), (ImageView) row.findViewById(R.id.iv_sticker_pic),
                ImageOptions.getOptions());
        ((TextView) row.findViewById(R.id.tv_sticker_name)).setText(sticker.getName());
        ((TextView) row.findViewById(R.id.tv_sticker_count)).setText(
                String.valueOf(sticker.getCount() == null ? 0 : sticker.getCount()));
        // The listeners are set on every bind because rows are recycled; each one captures the
        // sticker bound now, so a tap acts on the item shown.
        row.findViewById(R.id.btn_sticker_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change(sticker, -1);
            }
        });
        row.findViewById(R.id.btn_sticker_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change(sticker, 1);
            }
        });
    }
}
