// Stand-in for RendererRecyclerViewAdapter 2.x (com.github.vivchar, not served): makes the ViewState of
// a row and the id it is kept under.
package com.github.vivchar.rendererrecyclerviewadapter;

public interface ViewStateProvider<M, VH extends ViewHolder> {
    int createViewStateID(M model);

    ViewState createViewState(VH holder);
}
