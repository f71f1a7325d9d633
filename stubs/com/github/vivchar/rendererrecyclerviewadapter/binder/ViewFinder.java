// Stand-in for RendererRecyclerViewAdapter 2.x (com.github.vivchar, not served): finds a row's views
// by id, once each.
package com.github.vivchar.rendererrecyclerviewadapter.binder;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
    private final View rootView;
    private final SparseArray<View> cache = new SparseArray<>();

    public ViewFinder(View rootView) {
        this.rootView = rootView;
    }

    public View getRootView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V find(int id) {
        View v = cache.get(id);
        if (v == null) {
            v = rootView.findViewById(id);
            cache.put(id, v);
        }
        return (V) v;
    }
}
