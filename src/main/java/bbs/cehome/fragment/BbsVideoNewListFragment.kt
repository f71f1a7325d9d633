/*
 * Hosts two tab pages, a recommended-video list and a full video list, in a ViewPager linked to
 * the tab layout. initView creates both fragments and the adapter, which uses the child fragment
 * manager. Titles are matched to the pages by index.
 */
package bbs.cehome.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

import bbs.cehome.R
import bbs.cehome.adapter.BbsHomeBbsFragmentGroupAdapter
import bbs.fenrivo.fragment.BbsRecommendVideoListFragment
import bbs.fenrivo.fragment.BbsVideoListFragment

import com.fenrivo.widget.BaseFragment

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_bbs_video_new_list.*

class BbsVideoNewListFragment : BaseFragment() {
    private var groupAdapter: BbsHomeBbsFragmentGroupAdapter? = null
    private var mList: ArrayList<Fragment>? = null
    private val titleList: Array<String> =
        arrayOf("热门", "全部")

    override fun layoutId(): Int {
        return R.layout.fragment_bbs_video_new_list
    }

    override fun initData() {
    }

    override fun initView() {
        initViewPager()
    }

    override fun initListener() {
    }

    fun buildBundle(): Bundle {
        return Bundle()
    }

    fun initViewPager() {
        mList = ArrayList()
        mList!!.add(
            BbsRecommendVideoListFragment()
        )
        mList!!.add(BbsVideoListFragment())
        groupAdapter = BbsHomeBbsFragmentGroupAdapter(
            childFragmentManager, mList, titleList
        )
        // The offscreen limit equals the page count, so both pages stay created when switching
        // tabs.
        viewPager.setOffscreenPageLimit(mList!!.size)
        viewPager.adapter = groupAdapter
        viewPager.setCurrentItem(0, true)
        // Called after the adapter is set, so the tabs take their titles from it.
        tabHost.setupWithViewPager(viewPager)
    }
}
