// Stand-in for RendererRecyclerViewAdapter 2.x (com.github.vivchar, not served): a RecyclerView adapter
// whose rows are picked by the model's class among the registered ViewBinders, inflated from the
// binder's layout and bound by it; view states of recycled rows are kept by id and restored.
package com.github.vivchar.rendererrecyclerviewadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RendererRecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    private final List<ViewBinder> binders = new ArrayList<>();
    private final SparseArray<ViewState> states = new SparseArray<>();
    private List<Object> items = new ArrayList<>();
    private DiffUtil.ItemCallback<Object> diffCallback;

    public RendererRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public void registerRenderer(ViewBinder<?> binder) {
        binders.add(binder);
    }

    @SuppressWarnings("unchecked")
    public void setDiffCallback(DiffUtil.ItemCallback<?> callback) {
        diffCallback = (DiffUtil.ItemCallback<Object>) callback;
    }

    public List<?> getItems() {
        return items;
    }

    /** Sets the rows; with a diff callback the changes are also dispatched as item updates. */
    @SuppressWarnings("unchecked")
    public void setItems(List<?> newItems) {
        final List<Object> old = items;
        final List<Object> next = newItems == null ? new ArrayList<>() : (List<Object>) newItems;
        items = next;
        if (diffCallback == null) {
            return;
        }
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return next.size();
            }

            @Override
            public boolean areItemsTheSame(int o, int n) {
                return diffCallback.areItemsTheSame(old.get(o), next.get(n));
            }

            @Override
            public boolean areContentsTheSame(int o, int n) {
                return diffCallback.areContentsTheSame(old.get(o), next.get(n));
            }
        }).dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).isSupported(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No ViewBinder registered for " + item.getClass().getName());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(binders.get(viewType).getLayoutID(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        Object item = items.get(position);
        ViewBinder binder = binders.get(holder.getItemViewType());
        holder.item = item;
        binder.bindView(item, holder, payloads);
        ViewStateProvider provider = binder.getViewStateProvider();
        if (provider != null) {
            ViewState state = states.get(provider.createViewStateID(item));
            if (state != null) {
                state.restore(holder);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        ViewStateProvider provider = binders.get(holder.getItemViewType()).getViewStateProvider();
        if (provider != null && holder.item != null) {
            ViewState state = provider.createViewState(holder);
            if (state != null) {
                states.put(provider.createViewStateID(holder.item), state);
            }
        }
        super.onViewRecycled(holder);
    }
}
