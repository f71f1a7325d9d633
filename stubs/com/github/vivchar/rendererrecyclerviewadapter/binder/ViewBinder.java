// Stand-in for RendererRecyclerViewAdapter 2.x (com.github.vivchar, not served): one row type, i.e. a
// layout, the model class it shows, the code that binds a model into it and an optional ViewStateProvider.
package com.github.vivchar.rendererrecyclerviewadapter.binder;

import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder;
import com.github.vivchar.rendererrecyclerviewadapter.ViewStateProvider;

import java.util.List;

public class ViewBinder<M> {
    private final int layoutId;
    private final Class<M> type;
    private final Binder binder;
    private final ViewStateProvider<M, ? extends ViewHolder> viewStateProvider;

    public interface Binder<M, F> {
        void bindView(M model, ViewFinder finder, List<Object> payloads);
    }

    public ViewBinder(int layoutId, Class<M> type, Binder<? super M, ?> binder) {
        this(layoutId, type, binder, null);
    }

    public ViewBinder(int layoutId, Class<M> type, Binder<? super M, ?> binder,
                      ViewStateProvider<M, ? extends ViewHolder> viewStateProvider) {
        this.layoutId = layoutId;
        this.type = type;
        this.binder = binder;
        this.viewStateProvider = viewStateProvider;
    }

    public int getLayoutID() {
        return layoutId;
    }

    public Class<M> getType() {
        return type;
    }

    public boolean isSupported(Object item) {
        return type.isInstance(item);
    }

    public ViewStateProvider<M, ? extends ViewHolder> getViewStateProvider() {
        return viewStateProvider;
    }

    @SuppressWarnings("unchecked")
    public void bindView(Object model, ViewHolder holder, List<Object> payloads) {
        binder.bindView(model, holder.getViewFinder(), payloads);
    }
}
