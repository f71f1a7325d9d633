/*
 * Shows a picker of ChooseItem rows through the shared DialogUtils dialog, on a fully transparent
 * background color. Callers chain setItemChooseListener and setChosenItemId before show(). show()
 * inflates a fresh layout, wires an ItemChooseAdapter with the chosen id, and wraps the listener
 * so a pick is forwarded and then closes the dialog. Tapping the root layout also closes it. With
 * a null or empty list the dialog opens with no rows.
 */
package bbs.cehome.widget.dialogs;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.utils.DialogUtils;

import com.fenrivo.utils.BbsGeneralCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 选择item的底部对话框
 *
 */
public class ItemChooseBottomDialog {

    private Activity mContext;
    private RecyclerView rvItems;
    private List<ChooseItem> mList;
    private String strChosenId;

    private BbsGeneralCallback mCallback;
    private ItemChooseAdapter mAdapter;


    /**
     * Only the root layout closes the dialog; clicks on any other view using this listener are
     * just tracked.
     */
    protected View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.rlRoot) {
                DialogUtils.getInstance().dismissDialog(mContext);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    public ItemChooseBottomDialog(Activity context, List<ChooseItem> list) {
        mContext = context;
        mList = list;
    }

    public ItemChooseBottomDialog setItemChooseListener(BbsGeneralCallback callback) {
        this.mCallback = callback;
        return this;
    }

    public ItemChooseBottomDialog setChosenItemId(String itemId) {
        this.strChosenId = itemId;
        return this;
    }

    /**
     * The chosen id and listener are read only here, so set them first; each call inflates a new
     * view and builds a new adapter.
     */
    public void show() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_choose_dialog_layout, null);
        view.findViewById(R.id.rlRoot).setOnClickListener(mOnClickListener);
        rvItems = (RecyclerView) view.findViewById(R.id.rvItems);
        if(mList != null && !mList.isEmpty()) {
            mAdapter = new ItemChooseAdapter(mContext, mList);
            mAdapter.setChosenId(strChosenId);
            if(mCallback != null) {
                // The wrapper forwards the adapter's type, code and item, then dismisses through
                // DialogUtils with the same activity. Without a listener the adapter gets no
                // callback, and taps are only tracked.
                mAdapter.setCallback(new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int callbackType, int requestCode, Object data) {
                        mCallback.onGeneralCallback(callbackType, requestCode, data);
                        DialogUtils.getInstance().dismissDialog(mContext);
                    }
                });
            }
            rvItems.setLayoutManager(new LinearLayoutManager(mContext));
            rvItems.setAdapter(mAdapter);
        }

        DialogUtils.getInstance().displayDialog(mContext, view, Color.parseColor("#00FFFFFF"));
    }

    /**
     * Row model: id decides the selected row, name is the shown text, and tag is extra data
     * returned to the caller with the item.
     */
    public static class ChooseItem {
        String id;
        String name;
        Object tag;

        public ChooseItem() {}

        public ChooseItem(String id, String name, Object tag) {
            this.id = id;
            this.name = name;
            this.tag = tag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }
    }
}
