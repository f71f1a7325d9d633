/*
 * Provides drag-to-reorder for a RecyclerView of publish entities: a long press starts a vertical
 * drag, swiping is disabled, and each onMove step reorders the list in place and tells the adapter
 * that the item moved. It keeps the caller's list reference and changes that list directly;
 * setFirstItemDragAble decides whether position 0 may be a drop target.
 */
package bbs.cehome.widget;

import android.app.Activity;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.adapter.BbsPublishV2Adapter;

import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;

import java.util.Collections;
import java.util.List;

public class BbsItemTouchHelper extends ItemTouchHelper.Callback {
    protected List<BbsPublishEntity> mList;
    private BbsPublishV2Adapter mAdapter;
    private Activity mActivity;
    private boolean isFirstDragAble = false;//标记第一项位置是否可拖入，默认不可


    public BbsItemTouchHelper(Activity activity, List<BbsPublishEntity> list, BbsPublishV2Adapter adapter) {
        mList = list;
        mAdapter = adapter;
        mActivity = activity;
    }

    /**
     * When false, the default, onMove refuses any move that would land on position 0.
     */
    public void setFirstItemDragAble(boolean b) {
        isFirstDragAble = b;
    }

    /**
     * 判断拖拽的方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // With no swipe direction enabled, ItemTouchHelper never starts a swipe.
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 拖拽进行长按
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * 不允许侧滑删除
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    /**
     * 拖拽过程中回调两个参数，和起始的位置和结束的位置
     * 交换两个位置的数据，并刷新适配器。
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);//避免与父容器滑动冲突

        int from = viewHolder.getAdapterPosition();//起始位置
        int to = viewHolder1.getAdapterPosition();//终点位置
        if (!isFirstDragAble && to == 0)//第一项位置不可作为拖拽目标
            return false;
        // Stepwise swaps shift every item between from and to by one place instead of exchanging
        // only the two ends, e.g. moving 1 to 3 on [a,b,c,d] gives [a,c,d,b], which matches
        // notifyItemMoved.
        if (from < to) {//向下拖动
            for (int i = from; i < to; ++i) {
                Collections.swap(mList, i, i + 1);
            }
        } else {//向上拖动
            for (int i = from; i > to; --i) {
                Collections.swap(mList, i, i - 1);
            }
        }
        mAdapter.notifyItemMoved(from, to);//刷新
        return true;
    }

}
