package com.sellevia.ktform.state

import android.view.View
import com.github.vivchar.rendererrecyclerviewadapter.ViewHolder
import com.github.vivchar.rendererrecyclerviewadapter.ViewState

/** Keeps whether a header row was shown while the row is recycled. */
class FormHeaderViewState(holder: ViewHolder) : ViewState<ViewHolder> {
    private val visibility: Int = holder.viewFinder.rootView.visibility

    override fun restore(holder: ViewHolder) {
        if (visibility == View.GONE) holder.viewFinder.rootView.visibility = visibility
    }
}
