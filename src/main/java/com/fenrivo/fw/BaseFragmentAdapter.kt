/*
 * Pager adapter that serves a list of fragments and optional titles, with each page mapping to the
 * same list position.
 */
package com.fenrivo.fw

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BaseFragmentAdapter : FragmentPagerAdapter {
    private var mTitles: List<String>? = null

    private var fragmentList: List<out Fragment>? = ArrayList<Fragment>()

    constructor(fm: FragmentManager, fragmentList: List<out Fragment>) : super(fm) {
        this.fragmentList = fragmentList
    }

    /**
     * At this point fragmentList still holds the empty ArrayList from its initializer, so
     * setFragments commits an empty removal before storing the new list.
     */
    constructor(fm: FragmentManager, fragmentList: List<out Fragment>, mTitles: List<String>) : super(fm) {
        this.mTitles = mTitles
        setFragments(fm, fragmentList, mTitles)

    }
    @SuppressLint("CommitTransaction")
    private fun setFragments(fm: FragmentManager, fragments: List<out Fragment>, mTitles: List<String>) {
        this.mTitles = mTitles
        // Removes the previous fragments from the manager and runs that transaction at once, then
        // swaps in the new list and tells the pager to refresh.
        if (this.fragmentList != null) {
            val ft = fm.beginTransaction()
            for (f in this.fragmentList!!) {
                ft.remove(f)
            }
            ft.commitAllowingStateLoss()
            fm.executePendingTransactions()
        }
        this.fragmentList = fragments
        notifyDataSetChanged()
    }
    override fun getPageTitle(position: Int): CharSequence {
        // Without titles, every page is titled ""; with titles, a position past the end of the
        // list throws.
        return if (mTitles != null) mTitles!![position] else ""
    }
    override fun getItem(position: Int): Fragment {
        return fragmentList!![position]
    }

    override fun getCount(): Int {
        return fragmentList!!.size
    }

}
