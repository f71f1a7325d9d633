/*
 * A linear layout manager that snaps one child per page and reports page changes to an optional
 * listener. scrollVerticallyBy stores each scroll delta in diffY, and the child attach and detach
 * callbacks read its sign to pass the scroll direction as a boolean. When scrolling becomes idle,
 * the view the snap helper picks is also reported as selected. The snap helper is created in both
 * constructors and bound to the RecyclerView in onAttachedToWindow.
 */
package bbs.fenrivo.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import bbs.cehome.presenter.OnViewPagerListener
import kotlin.math.abs

class MyLayoutManager : LinearLayoutManager,
    RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Delta of the latest vertical scroll; positive means scrolling toward later items, negative
     * toward earlier ones.
     */
    var diffY: Int = 0
    var pagerSpaner: PagerSnapHelper? = null
    var viewPagerListener: OnViewPagerListener? = null

    constructor(context: Context) : super(context) {
        pagerSpaner = PagerSnapHelper()
    }

    constructor(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout) {
        pagerSpaner = PagerSnapHelper()
    }

    public override fun onAttachedToWindow(recyclerView: RecyclerView) {
        // Removing before adding keeps this manager registered only once if it is attached to the
        // same RecyclerView again.
        recyclerView.removeOnChildAttachStateChangeListener(this)
        recyclerView.addOnChildAttachStateChangeListener(this)
        pagerSpaner!!.attachToRecyclerView(recyclerView)
        super.onAttachedToWindow(recyclerView)
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        val position = getPosition(view)
        // Zero counts as forward, so a detach with no recorded scroll reports true.
        if (diffY >= 0) {
            viewPagerListener?.onPageRelease(true, position, view)
        } else {
            viewPagerListener?.onPageRelease(false, position, view)
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
        val position = getPosition(view)
        if (diffY > 0) {
            // A page is selected here only when the delta equals the child's full height: dy 1920
            // on a 1920-pixel page fires, dy 40 does not.
            if (abs(diffY) == view.height) {
                viewPagerListener?.onPageSelected(position, true, view)
            }
        } else {
            if (abs(diffY) == view.height) {
                viewPagerListener?.onPageSelected(position, false, view)
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        // Once scrolling settles, the snapped view is reported, flagged true when it is the last
        // item.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val view: View? = pagerSpaner!!.findSnapView(this)
            if (view != null) {
                val position = getPosition(view)
                viewPagerListener?.onPageSelected(position, position == itemCount - 1, view)
            }
        }
        super.onScrollStateChanged(state)
    }


    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // Recorded before delegating so the attach and detach callbacks fired during this scroll
        // see its direction.
        diffY = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }


    fun setOnViewPagerListener(listener: OnViewPagerListener) {
        this.viewPagerListener = listener
    }
}
