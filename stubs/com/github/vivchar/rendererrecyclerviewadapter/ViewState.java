// Stand-in for RendererRecyclerViewAdapter 2.x (com.github.vivchar, not served): what a row keeps of
// its views while recycled (e.g. typed text), given back when its item is bound again.
package com.github.vivchar.rendererrecyclerviewadapter;

public interface ViewState<VH extends ViewHolder> {
    void restore(VH holder);
}
