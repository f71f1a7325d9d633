// Stand-in for RendererRecyclerViewAdapter 2.x (com.github.vivchar, not served): the row holder, with
// the ViewFinder its binder reads views through.
package com.github.vivchar.rendererrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final ViewFinder viewFinder;
    Object item;

    public ViewHolder(View itemView) {
        super(itemView);
        viewFinder = new ViewFinder(itemView);
    }

    public ViewFinder getViewFinder() {
        return viewFinder;
    }

    public Object getItem() {
        return item;
    }
}
