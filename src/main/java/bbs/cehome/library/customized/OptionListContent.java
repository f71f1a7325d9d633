/*
 * Builds a drop-down panel like the fixed filter panel, but with options supplied by the caller: a
 * white single-select list over a half-transparent, screen-tall backdrop. The caller passes the
 * initial selected id and a list of SourceItem rows. onCreateDropdownView hands both to the
 * adapter and wires row taps and backdrop taps into the same OnChooseListener, reporting the
 * picked row or null. Selection is kept as a string here and in the adapter and matched against
 * each row's filterId as text. resetData uses the adapter, so the panel must be built first.
 */
package bbs.cehome.library.customized;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.image.utils.ScreenUtils;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

import com.fenrivo.zalnevo.searchlist.adapter.BaseItemSingleSelectedAdapter;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.zalnevo.searchlist.entity.CommonGridItemEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.norbevex.dropdownmenu.contract.DropdownContent;
import com.norbevex.dropdownmenu.listener.OnChooseListener;

import java.util.ArrayList;
import java.util.List;

public class OptionListContent implements DropdownContent<CommonGridItemEntity> {

    /**
     * Assigned in onCreateDropdownView, so resetData before that throws a NullPointerException.
     */
    ProductSortAdapter adapter;
    FenrivoRecycleView mFenrivoRecycleview;
    /**
     * Caller-supplied rows. They are handed to the adapter as they are each time the panel view is
     * built.
     */
    List<SourceItem> mItems;
    private String mSelectedId;
    private Context mContext;


    /**
     * selectedId should be the string form of one item's filterId, e.g. "3" for a row built with
     * filterId 3. Any other value highlights no row.
     */
    public OptionListContent(Context context,String selectedId, List<SourceItem> items) {
        this.mContext = context;
        this.mSelectedId = selectedId;
        this.mItems = items;
    }

    @Override
    public View onCreateDropdownView(final OnChooseListener<CommonGridItemEntity> controller) {
        mFenrivoRecycleview = new FenrivoRecycleView(mContext);
        mFenrivoRecycleview.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mFenrivoRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ProductSortAdapter(mContext, new ArrayList<SourceItem>());
        adapter.setCurrentSortId(mSelectedId);
        // The caller's list becomes the adapter's data. Its order is the order shown, and its size
        // is the row count.
        adapter.setData(mItems);
        adapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<SourceItem>() {
            @Override
            public void onItemClick(View view, int position, SourceItem entity) {
                // The choice is stored before it is reported, so the highlight follows the tap
                // even if the panel stays open.
                mSelectedId = entity.filterId + "";
                adapter.setCurrentSortId(mSelectedId);
                // The chosen row, its title and its id as a string go to the listener together.
                controller.onChoose(new CommonGridItemEntity(entity, entity.title, entity.filterId +""));

            }
        });
        mFenrivoRecycleview.setAdapter(adapter);

        // WRAP_CONTENT keeps the list only as tall as its rows. A long item list can still scroll
        // inside the screen-tall frame.
        mFenrivoRecycleview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout fl = new FrameLayout(mContext);

        // The screen-tall frame makes everything below the list a tappable backdrop.
        fl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext)));

        // #80000000 is black at roughly half opacity.
        fl.setBackgroundColor(Color.parseColor("#80000000"));

        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap outside the list reports null and keeps the previous selection.
                controller.onChoose(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });

        fl.addView(mFenrivoRecycleview);
        return fl;
    }

    private List<SourceItem> getSourceList() {
        List<SourceItem> list = new ArrayList<>();
        list.add(new SourceItem("全部", "", 0,0));
        list.add(new SourceItem("在售", "", 1,1));
        list.add(new SourceItem("停售", "", 2,2));
        return list;
    }
    @Override
    public void refreshData() {

    }

    /**
     * Moves the highlight without reporting to the listener. Passing null clears the highlight.
     */
    public void resetData(String id){
        mSelectedId = id;
        adapter.setCurrentSortId(id);
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Public and static so callers can build the rows before constructing this content.
     */
    public static class SourceItem {
        public String title;
        public String subTitle;
        public int iconId;
        public int filterId;

        /**
         * Only title and filterId are read by this class.
         */
        public SourceItem(String title, String subTitle, int iconId,int filterId) {
            this.title = title;
            this.subTitle = subTitle;
            this.iconId = iconId;
            this.filterId = filterId;
        }
    }

    /**
     * A single-select adapter whose selected row is the one whose filterId, as text, equals
     * mCurrentSortId.
     */
    private class ProductSortAdapter extends BaseItemSingleSelectedAdapter<SourceItem> {

        private String mCurrentSortId;

        public ProductSortAdapter(Context context, List<SourceItem> list) {
            super(context, list);
        }

        @Override
        protected int getViewResource() {
            return R.layout.item_bbs_dropdown_filter;
        }

        @Override
        protected RecyclerView.ViewHolder getRecycleViewHolder(View itemView) {
            return new SourceHolder(itemView);
        }

        @Override
        protected void dataRead(RecyclerView.ViewHolder holder, int position) {
            SourceItem sourceItem = mList.get(position);
            SourceHolder tempHoder = (SourceHolder) holder;
            String mid = null;
            mid =  String.valueOf(sourceItem.filterId);
            // The id is compared as text, so an id such as "01" never matches filterId 1.
            if (TextUtils.equals(mid, mCurrentSortId)) {

                tempHoder.mTvTitle.setSelected(true);
            } else {

                tempHoder.mTvTitle.setSelected(false);
            }
            tempHoder.mTvTitle.setText(sourceItem.title);
        }

        /**
         * Swaps in the given list and rebinds every row.
         */
        public void setData(List<SourceItem> list) {
            mList = list;
            notifyDataSetChanged();
        }

        /**
         * Rebinds all rows, so the previously highlighted row is cleared as well.
         */
        public void setCurrentSortId(String id) {
            mCurrentSortId = id;
            notifyDataSetChanged();
        }

        /**
         * Uses the same rule as dataRead, so the base adapter's selection and the highlight agree.
         */
        @Override
        protected boolean isSelected(int position) {
            SourceItem sourceItem = mList.get(position);
            return TextUtils.equals(mCurrentSortId, sourceItem.filterId + "");
        }

        @Override
        protected String getName(int pos) {
            return mList.get(pos).title;
        }

        private class SourceHolder extends RecyclerView.ViewHolder {

            public TextView mTvTitle;

            public SourceHolder(View itemView) {
                super(itemView);
                // Looks up the title view by the tv_bbs_tag id in item_bbs_dropdown_filter.
                mTvTitle = (TextView) itemView.findViewById(R.id.tv_bbs_tag);
            }

        }
    }

}
