/*
 * Supplies the dropdown body for a category filter. It builds a white RecyclerView driven by
 * `CategoryItemAdapter`, wraps it in a translucent dark frame, and loads categories asynchronously
 * from `CategoryCacheController`. Choosing a leaf category reports a `CommonGridItemEntity` to the
 * `OnChooseListener`, and tapping the frame outside the list reports null. The chosen entity is
 * kept in `mSelectedId` and pushed into the adapter so rebinds highlight it.
 */
package bbs.cehome.widget.dropdowncomp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import bbs.fenrivo.controller.CategoryCacheController;
import bbs.fenrivo.entity.CategoryItemEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;

import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoRecycleViewBaseAdapter;
import com.fenrivo.zalnevo.searchlist.entity.CommonGridItemEntity;
import com.fenrivo.utils.BbsGeneralCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.norbevex.dropdownmenu.contract.DropdownContent;
import com.norbevex.dropdownmenu.listener.OnChooseListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryListContent implements DropdownContent<CommonGridItemEntity> {

    private Context mContext;
    FenrivoRecycleView mFenrivoRecycleview;
    CategoryItemAdapter adapter;
    private CategoryItemEntity mSelectedId = new CategoryItemEntity();
    List<CategoryItemEntity> mCategoryList;

    /**
     * `id` may be null; `onCreateDropdownView` then leaves the adapter without a preset selection.
     */
    public CategoryListContent(Context context, CategoryItemEntity id) {
        this.mContext = context;
        this.mSelectedId = id;
    }

    @Override
    public void refreshData() {

    }

    @Override
    public View onCreateDropdownView(final OnChooseListener<CommonGridItemEntity> controller) {
        mFenrivoRecycleview = new FenrivoRecycleView(mContext);
        mFenrivoRecycleview.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mFenrivoRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        // The list starts empty and is filled in place by the load callback, after which the
        // adapter is told to refresh.
        mCategoryList = new ArrayList<>();
        adapter = new CategoryItemAdapter(mContext, mCategoryList);
        // When this is skipped, the adapter's selection stays null and its rows fall back to
        // matching id "6".
        if (mSelectedId != null) {
            adapter.setChoosenItem(mSelectedId);
        }
        CategoryCacheController.getInst().loadCategory(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int status, int attachment, Object data) {
                // status 0 means the category list was loaded successfully
                if (status == 0 && data != null) {
                    // Data that is not a List adds nothing, but the refresh below still runs.
                    if (data instanceof List) {
                        mCategoryList.addAll((List<CategoryItemEntity>) data);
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
        adapter.setOnItemClickListener(new ZalneVoRecycleViewBaseAdapter.OnItemClickListener<CategoryItemEntity>() {
            @Override
            public void onItemClick(View convertView, int position, CategoryItemEntity entity) {
                // The entity here is the tapped child. Only children with a non-null, empty child
                // list count as a choice; a null child list is ignored.
                if (entity.getChildren() != null && entity.getChildren().size() <= 0) {
                    mSelectedId = entity;
                    adapter.setChoosenItem(mSelectedId);
                    // `position` is the group id parsed by the adapter. For example, group id "12"
                    // arrives as 12 and is passed on as "12".
                    controller.onChoose(new CommonGridItemEntity(entity, entity.getName(), position + ""));
                }
            }
        });
        mFenrivoRecycleview.setOnClickListener(null);
        mFenrivoRecycleview.setAdapter(adapter);
        mFenrivoRecycleview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout f = new FrameLayout(mContext);
        f.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Half-transparent black behind the list; the frame fills the width and wraps the list's
        // height.
        f.setBackgroundColor(Color.parseColor("#80000000"));
        f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the frame outside the list reports a null choice to the dropdown
                // controller.
                controller.onChoose(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        f.addView(mFenrivoRecycleview);

        return f;
    }

    @Override
    public void onDismiss() {

    }

}
