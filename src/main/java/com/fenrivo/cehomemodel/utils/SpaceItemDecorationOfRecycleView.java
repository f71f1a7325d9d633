/*
 * Gives grid cells equal gaps by splitting each column's left and right insets so every cell gives
 * up the same width; rows after the first get a top gap.
 */
package com.fenrivo.cehomemodel.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid with spanCount columns: space between columns and
 * between rows, none on the outer edges.
 */
public class SpaceItemDecorationOfRecycleView extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public SpaceItemDecorationOfRecycleView(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // In a plain grid the adapter position gives the column; in a staggered grid the span
        // index replaces it, since items there don't fill columns in order.
        int column = position % spanCount;
        if (view.getLayoutParams() instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) {
            column = ((androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // With space 30 and spanCount 3, columns get left/right 0/20, 10/10 and 20/0, so each cell
        // loses 20 and each inner gap is 30.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // The first spanCount positions form the top row.
        outRect.top = position >= spanCount ? space : 0;
    }
}
