/*
 * Wraps a RecyclerView in a SpringView and keeps it in step with an ObservableList: setDataType
 * builds an adapter over the list plus a list callback that forwards each change to that adapter.
 * The callback is registered only while the view is attached to a window, and attached, boundItems
 * and listCallback together let attach, detach and a new setDataType add or remove it.
 * setLoadDataCallback links the pull-down and pull-up gestures to the caller, with pageIndex
 * counting pages.
 */
package com.sellevia.binding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenrivo.sdk.uiview.springview.container.AliFooter
import fenrivo.sdk.uiview.springview.container.AliHeader
import fenrivo.sdk.uiview.springview.widget.SpringView
import com.sellevia.binding.Type as RowType

/**
 * A pull-to-refresh list of data-binding rows: the items of an ObservableList, each shown in the
 * layout of the Type its item picks, with the item set as the given binding variable. Pulling down
 * asks for a refresh, pulling up for the next page; changes to the list show at once.
 */
class NiuBiRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SpringView(context, attrs) {

    interface LoadDataCallback {
        fun requestMore(currentPageIndex: Int)
        fun requestRefresh()
    }

    private val recyclerView = RecyclerView(context)

    /**
     * Trace: after a refresh pageIndex is 1, so the first pull-up calls requestMore(1) and leaves
     * 2, and the next calls requestMore(2).
     */
    private var pageIndex = 1

    private var attached = false
    private var boundItems: ObservableList<Any>? = null
    private var listCallback: ObservableList.OnListChangedCallback<ObservableList<Any>>? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        listCallback?.let { boundItems?.addOnListChangedCallback(it) }
        // Changes made while detached were not forwarded, so a full refresh on attach brings the
        // rows back in step.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onDetachedFromWindow() {
        attached = false
        listCallback?.let { boundItems?.removeOnListChangedCallback(it) }
        super.onDetachedFromWindow()
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        type = SpringView.Type.FOLLOW
        give = SpringView.Give.BOTH
        header = AliHeader(context, true)
        footer = AliFooter(context, true)
    }

    fun setLoadDataCallback(callback: LoadDataCallback) {
        listener = object : OnFreshListener {
            override fun onRefresh() {
                pageIndex = 1
                callback.requestRefresh()
            }

            override fun onLoadmore() {
                callback.requestMore(pageIndex++)
            }
        }
    }

    fun setDataType(items: ObservableList<Any>, variableId: Int, typeOf: (Any, Int) -> RowType<*>?) {
        // Removes the callback from the list bound before, so only the newest list drives this
        // view.
        listCallback?.let { boundItems?.removeOnListChangedCallback(it) }
        val adapter = Adapter(items, variableId, typeOf)
        val callback = object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
            override fun onChanged(sender: ObservableList<Any>) = adapter.notifyDataSetChanged()
            override fun onItemRangeChanged(sender: ObservableList<Any>, start: Int, count: Int) = adapter.notifyItemRangeChanged(start, count)
            override fun onItemRangeInserted(sender: ObservableList<Any>, start: Int, count: Int) = adapter.notifyItemRangeInserted(start, count)
            // A moved range is redrawn in full, since notifyItemMoved covers one item only.
            override fun onItemRangeMoved(sender: ObservableList<Any>, from: Int, to: Int, count: Int) = adapter.notifyDataSetChanged()
            override fun onItemRangeRemoved(sender: ObservableList<Any>, start: Int, count: Int) = adapter.notifyItemRangeRemoved(start, count)
        }
        boundItems = items
        listCallback = callback
        // While detached the callback is only remembered; onAttachedToWindow adds it, so it is
        // registered once.
        if (attached) items.addOnListChangedCallback(callback)
        recyclerView.adapter = adapter
    }

    private class Adapter(val items: List<Any>, val variableId: Int, val typeOf: (Any, Int) -> RowType<*>?) :
        RecyclerView.Adapter<Holder<ViewDataBinding>>() {

        /** The view type of a row is the layout of its Type. */
        override fun getItemViewType(position: Int): Int = typeAt(position).layout

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<ViewDataBinding> {
            // viewType is the layout id from getItemViewType, so it is inflated directly as the
            // row's binding.
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
            return Holder(binding)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: Holder<ViewDataBinding>, position: Int) {
            val type = typeAt(position) as RowType<ViewDataBinding>
            holder.binding.setVariable(variableId, items[position])
            // Bindings are run now so the Type's bind action sees the row's views already filled.
            holder.binding.executePendingBindings()
            type.bind?.invoke(holder)
            // The listener is replaced on each bind, so a reused row runs the click of the Type it
            // was last bound with.
            holder.itemView.setOnClickListener { type.click?.invoke(holder) }
        }

        /**
         * Called from both getItemViewType and onBindViewHolder, so typeOf should give the same
         * Type for the same item and position; a null answer throws IllegalStateException naming
         * the item.
         */
        private fun typeAt(position: Int): RowType<*> =
            typeOf(items[position], position) ?: throw IllegalStateException("no row type for " + items[position])
    }
}
