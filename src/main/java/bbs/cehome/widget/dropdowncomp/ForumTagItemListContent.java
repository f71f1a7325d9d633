/*
 * Builds the content of a dropdown panel: a white RecyclerView of tag groups placed inside a
 * dimmed, full-width FrameLayout. onCreateDropdownView creates the adapter over an empty list and
 * asks ForumTagCacheController to load the tags for blockId. When the list arrives, it adds the
 * name-only first tag and refreshes the view on the UI thread. A tap on a tag records the
 * selection and reports it to the OnChooseListener as a CommonGridItemEntity. A tap on the dimmed
 * backdrop reports null. updateSelection depends on the adapter, which exists only after
 * onCreateDropdownView has run.
 */
package bbs.cehome.widget.dropdowncomp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import bbs.cehome.controller.ForumTagCacheController;
import bbs.fenrivo.entity.NewBbsTagGroupEntity;

import fenrivo.sdk.image.utils.ScreenUtils;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.zalnevo.searchlist.entity.CommonGridItemEntity;
import com.fenrivo.utils.BbsGeneralCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.norbevex.dropdownmenu.contract.DropdownContent;
import com.norbevex.dropdownmenu.listener.OnChooseListener;

import java.util.ArrayList;
import java.util.List;

public class ForumTagItemListContent implements DropdownContent<CommonGridItemEntity> {

    FenrivoRecycleView mFenrivoRecycleview;

    private Context mContext;

    /**
     * Current selection. It is replaced by the constructor argument, by updateSelection and by
     * each tap on a tag.
     */
    private NewBbsTagEntity mSelectTagEntity = new NewBbsTagEntity();

    ForumTagItemAdapter adapter;

    List<NewBbsTagGroupEntity> mCategoryList;

    String blockId;

    boolean bShowHeader = false;

    /**
     * Only stores the arguments. No views or data exist until onCreateDropdownView.
     */
    public ForumTagItemListContent(Context context, String blockId, NewBbsTagEntity selectTagEntity, boolean bShowHeaderIn) {
        this.mContext = context;
        this.mSelectTagEntity = selectTagEntity;
        this.blockId = blockId;
        this.bShowHeader = bShowHeaderIn;
    }

    /**
     * Requires onCreateDropdownView to have run so that adapter is non-null, and requires mContext
     * to be an Activity. The repaint is posted with runOnUiThread, so this can be called from any
     * thread.
     */
    public void updateSelection(NewBbsTagEntity entity) {

        this.mSelectTagEntity = entity;

        adapter.setChoosenItem(entity);

        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public View onCreateDropdownView(final OnChooseListener<CommonGridItemEntity> controller) {

        mFenrivoRecycleview = new FenrivoRecycleView(mContext);
        mFenrivoRecycleview.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mFenrivoRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        mCategoryList = new ArrayList<>();
        adapter = new ForumTagItemAdapter(mContext, mCategoryList, bShowHeader);
        adapter.setForumId(blockId);
        // The refresh below is posted to the UI thread, so it runs there whichever thread delivers
        // the loaded data.
        ForumTagCacheController.getInst().loadTagList(blockId, new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int error, int nPosition, Object data) {

                // Any data that is not a List leaves mCategoryList empty and does not refresh.
                if (data instanceof List) {

                    // A "全部" tag with a name and no id is put first. With headers it goes in its
                    // own nameless group at index 0. Without headers it goes first in the first
                    // loaded group, if any group was loaded.
                    NewBbsTagEntity preItem = new NewBbsTagEntity();

                    preItem.setName("全部");

                    // Raw List. The elements are assumed to be NewBbsTagGroupEntity, and a wrong
                    // type fails only when a row binds.
                    mCategoryList.addAll((List) data);

                    // Example: loaded groups [G1, G2]. With headers the list becomes [new group
                    // holding the first tag, G1, G2]. Without headers G1's children start with
                    // that tag. An empty load with headers off adds nothing.
                    if (bShowHeader) {
                        NewBbsTagGroupEntity entity = new NewBbsTagGroupEntity();
                        entity.getChildrenList().add(preItem);
                        mCategoryList.add(0, entity);
                    } else if (!mCategoryList.isEmpty()) {
                        mCategoryList.get(0).getChildrenList().add(0, preItem);
                    }

                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        adapter.setOnTagItemClickListener(new ForumTagItemAdapter.OnTagItemClickedListener() {
            @Override
            public void onTagItemClicked(NewBbsTagEntity tag) {

                // Stores the tag without repainting, because the tapped row's flow layout has
                // already checked the chip itself.
                mSelectTagEntity = tag;

                adapter.setChoosenItem(mSelectTagEntity);

                // The name-only first tag has no id set, so the id passed here is whatever a new
                // NewBbsTagEntity holds.
                controller.onChoose(new CommonGridItemEntity(tag, tag.getName(), tag.getId()));
            }
        });

        // In Android, setting even a null click listener makes the view clickable, so taps on the
        // list are consumed and do not reach the backdrop's dismiss handler.
        mFenrivoRecycleview.setOnClickListener(null);
        mFenrivoRecycleview.setAdapter(adapter);
        mFenrivoRecycleview.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        // With headers the backdrop wraps the list. Without them it is one screen tall, so the
        // dimmed area covers the space below the list.
        FrameLayout frameLayout = new FrameLayout(mContext);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                bShowHeader ? ViewGroup.LayoutParams.WRAP_CONTENT : ScreenUtils.getScreenHeight(mContext)
        ));
        frameLayout.setBackgroundColor(Color.parseColor("#80000000"));
        // A tap outside the list closes the dropdown with no selection.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.onChoose(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        frameLayout.addView(mFenrivoRecycleview);
        return frameLayout;
    }

    /**
     * Does nothing. The data is loaded only once, in onCreateDropdownView.
     */
    @Override
    public void refreshData() {

    }

    @Override
    public void onDismiss() {

    }
}
