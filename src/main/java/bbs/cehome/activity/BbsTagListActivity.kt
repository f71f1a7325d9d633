/*
 * Shows one forum tag's page: a collapsing header, a follow button, a share action and a ViewPager
 * of three or four content pages with pull-to-refresh. initData reads the tag id, name, type and
 * style from the launching Intent (see buildIntent), registers the bus subscriptions and then
 * builds the pages. The style decides whether a model cloud, filled by a network request, or the
 * model shortcut row is shown. Tag details arrive over the bus and update the header image, the
 * follow state and the saved preferences. Refresh pulls are routed by page index to bus events,
 * and onDestroy unregisters the three subscriptions.
 */
package bbs.cehome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import bbs.cehome.R
import bbs.cehome.fragment.BbsTagAllListFragment
import bbs.cehome.fragment.BbsTagRecoFragment
import bbs.cehome.fragment.BbsTagVideoFragment

import fenrivo.sdk.rxbus.FenrivoBus
import fenrivo.sdk.rxvolley.APIFinishCallback
import fenrivo.sdk.rxvolley.FenrivoBasicResponse
import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.uiview.springview.container.AliHeader
import fenrivo.sdk.uiview.springview.widget.SpringView
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils
import fenrivo.sdk.utils.NoDoubleClickListener

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenrivo.URLConstants
import com.fenrivo.cehomemodel.activity.LoginActivity
import com.fenrivo.cehomemodel.adapter.BbsMyTagFragmentAdapter
import com.fenrivo.cehomemodel.adapter.BbsTagModelAdapter
import com.fenrivo.cehomemodel.api.BbsFocusTagApi
import com.fenrivo.cehomemodel.api.BbsTagRecommendModelApi
import com.fenrivo.cehomemodel.constants.BbsGlobal
import com.fenrivo.cehomemodel.entity.ModelBean
import com.fenrivo.cehomemodel.entity.greendao.BbsTagInfoBean
import com.fenrivo.cehomemodel.entity.greendao.BbsTagIsFreshEntity
import com.fenrivo.cehomemodel.entity.greendao.BbsTagPublishEntity
import com.fenrivo.cehomemodel.utils.AnimaitonByPublishUitls
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.zalnevo.searchlist.fragment.MiniSearchListFragment
import com.fenrivo.utils.BbsShareDialogUtils
import com.fenrivo.utils.BbsToast
import com.fenrivo.widget.BaseActivity
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout
import com.google.android.material.appbar.AppBarLayout
import com.liaoinstan.springview.listener.AppBarStateChangeListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_bbs_tag_list.*

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

/**
 * 标签列表页
 *
 */
class BbsTagListActivity : BaseActivity() {
    /**
     * True when the tag is followed. It is set from the bus info event, where any follow value
     * other than "N" counts as followed, and it is flipped after each successful follow request.
     * Every follow-icon choice reads it.
     */
    private var IsFocus: Boolean = false
    /**
     * Pages handed to the pager adapter in initViewPager. Their index order (0 BbsTagRecoFragment,
     * 1 BbsTagVideoFragment, 2 BbsTagAllListFragment, 3 MiniSearchListFragment) is what
     * refreshList's positions and the red-dot check in onPageSelected rely on.
     */
    private var list: ArrayList<Fragment>? = null
    private var adapter: BbsMyTagFragmentAdapter? = null
    /**
     * Identifies the tag for the fragments, the follow and model requests and the share link. It
     * also filters bus info events, so only this tag's info is applied.
     */
    private var tagid: String = ""

    private var tagname: String = ""
    /**
     * Compared against "normal", "productBrand", "productModel" and "productCat". Any other value
     * leaves the cloud and the model row as the layout defines them.
     */
    private var tagstyle: String = ""
    /**
     * 0 hides the header image and gives the toolbar a white background; any other value shows the
     * image. Icon choices test for exactly 1 in some branches and exactly 0 in others.
     */
    private var tagtype: Int = 0

    //机型网络请求城市 实例及参数
    private var mModelList: MutableList<ModelBean>? = null
    /**
     * Only created for the "productBrand" style, so this and mModelList stay null for every other
     * style.
     */
    private var mTagModelAdapter: BbsTagModelAdapter? = null
    private var name: String = ""//机型传过去的名字
    private var province: String = ""
    private var city: String = ""
    private var code: String = ""
    /**
     * brandId, categoryId and modelId are empty until a matching info event arrives; the model
     * shortcut activities receive whatever they hold when tapped.
     */
    private var brandId: String = ""
    private var categoryId: String = ""
    private var modelId: String = ""
    /**
     * Assigned only inside initData's intent block. It supplies the stored location and receives
     * the ids from each info event.
     */
    private var mSp: SharedPreferences? = null
    //初始字段
    override fun initData() {
        // A missing string extra becomes "" and a missing type becomes 0, so an Intent not built
        // by buildIntent still yields a plain "normal"-like page.
        intent?.let {
            tagid = it.getStringExtra(TAG_ID) ?: ""
            tagname = it.getStringExtra(TAG_NAME) ?: ""
            tagtype = it.getIntExtra(TAG_TYPE, 0)
            tagstyle = it.getStringExtra(TAG_STYLE) ?: ""

            mSp = PreferenceManager.getDefaultSharedPreferences(this)
            province = mSp!!.getString("province", "").toString()
            city = mSp!!.getString("city", "").toString()
            code = mSp!!.getString("adCode", "").toString()
        }

        //神策统计
        if (tagtype == 0) {
            // Type 0 hides the header image and starts with ISEXPANDED false.
            bbs_tag_iv.visibility = View.GONE
            SensorsEvent.bbstagbuttonClickEvent(this@BbsTagListActivity, getString(R.string.tag_no_structure))
            bbs_tag_toolbar.setBackgroundColor(ContextCompat.getColor(this@BbsTagListActivity, R.color.white))
            ISEXPANDED = false
        } else {
            // Non-zero types show the header image, which the bus info event fills later, and
            // start with ISEXPANDED true.
            bbs_tag_iv.visibility = View.VISIBLE
            SensorsEvent.bbstagbuttonClickEvent(this@BbsTagListActivity, getString(R.string.tag_structure))
            ISEXPANDED = true
        }
        bbs_tag_toolbar.setTitle("")
        bbs_tag_title.text = tagname
        bbs_tag_title.setTextColor(resources.getColor(R.color.c_2D2D33))

        // The title is cleared first so only bbs_tag_title shows. Installing the toolbar as the
        // action bar is what sends its navigation taps to onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(bbs_tag_toolbar)

        // The subscriptions are registered before the pages are created.
        initBus()
        initViewPager()

        //判断标签类型
        when (tagstyle) {
            "normal" -> {
                btg_tag_cloud.visibility = View.GONE
                ll_tag_model.visibility = View.GONE
            }
            "productBrand" -> {
                // The list and adapter are created before the request so onLoadRecommendMode has a
                // list to fill when the response comes back.
                mModelList = ArrayList()
                mTagModelAdapter = BbsTagModelAdapter(this@BbsTagListActivity, mModelList)
                getDataFromNet(tagid)

                btg_tag_cloud.visibility = View.VISIBLE
                ll_tag_model.visibility = View.GONE

                btg_tag_cloud.tagSpacing = 30
                btg_tag_cloud.lineSpacing = 30
                btg_tag_cloud.adapter = mTagModelAdapter

                // Type 0 has no header image, so the cloud is placed with fixed margins instead.
                // At density 3 the top margin is dp2px(76F) = 228 px.
                if (tagtype == 0) {
                    val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(dp2px(40F), dp2px(76F), dp2px(20F), dp2px(20F))
                    btg_tag_cloud.layoutParams = params
                }
            }
            "productModel" -> {
                
                btg_tag_cloud.visibility = View.GONE
                ll_tag_model.visibility = View.VISIBLE
                // With type 0 the model row is pushed down by 56dp, which is 168 px at density 3.
                if (tagtype == 0) {
                    val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(0, dp2px(56F), 0, 0)
                    ll_tag_model.layoutParams = params
                }
            }
            "productCat" -> {
                btg_tag_cloud.visibility = View.GONE
                ll_tag_model.visibility = View.GONE
            }

        }

    }
    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 20dp at density 1.33
     * gives 26.6 + 0.5 = 27.1, so the result is 27 rather than 26.
     */
    private fun dp2px(dipValue: Float): Int {
        val r = resources
        return (dipValue * r.displayMetrics.density + 0.5f).toInt()
    }
    /**
     * Asynchronous request for the recommended models. The callback returns early if the activity
     * is finishing. Status 0 means success, and the response is cast to the API's own response
     * type to read sList. Any other status shows the server message and hides the cloud.
     */
    private fun getDataFromNet(tagid: String) {
        FenrivoRequestClient.execute(BbsTagRecommendModelApi(tagid), object: APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (isFinishing) return
                if (response!!.mStatus == 0) {
                    response as BbsTagRecommendModelApi.BbsTagRecommendModelApiResponse
                    onLoadRecommendMode(response.sList)

                } else {
                    BbsToast.showToast(this@BbsTagListActivity, response!!.mMsg)
                    btg_tag_cloud.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Refills mModelList in place, the same list object given to the adapter's constructor, rather
     * than assigning a new list, then notifies the adapter. An empty sList leaves an empty cloud.
     */
    private fun onLoadRecommendMode(sList: List<ModelBean>) {
        mModelList?.apply {
            if (!this.isEmpty()) this.clear()
            addAll(sList)
        }
        mTagModelAdapter!!.notifyDataSetChanged()
    }

    override fun layoutId(): Int = R.layout.activity_bbs_tag_list

    /**
     * The three bus subscriptions are kept so onDestroy can unregister each of them.
     */
    private var mSubscriptionBbsInfo: Subscription? = null

    private var mSubscriptionBbsIsFresh: Subscription? = null
    private var mSubscriptionPublish: Subscription? = null
    /**
     * Created at most once, on the first qualifying fresh event for a non-"normal",
     * non-"productCat" style. Repeated events therefore never add a second app-bar listener.
     */
    private var mFreshAppBarListener: AppBarStateChangeListener? = null

    private fun initBus() {
        // Info events are applied only when their id equals tagid. Another instance of this
        // activity, opened from the model cloud, can be subscribed to the same key at the same
        // time.
        mSubscriptionBbsInfo = FenrivoBus.getDefault().register("bbs_tag_info", BbsTagInfoBean::class.java)
            .subscribe(object : Action1<BbsTagInfoBean> {
                override fun call(bbsTagInfoBean: BbsTagInfoBean) {
                    if (tagid == bbsTagInfoBean.id) {
                        header_image=bbsTagInfoBean!!.img
                        Glide.with(this@BbsTagListActivity)
                            .load(bbsTagInfoBean.img)
                            .apply(RequestOptions.placeholderOf(R.mipmap.bbs_icon_placeholder_image_big)
                                .error(R.mipmap.bbs_icon_placeholder_image_big)
                                .centerCrop()
                            )
                            .into(bbs_tag_iv)
                        modelId = bbsTagInfoBean.modelId

                        name = bbsTagInfoBean.name
                        // Only the exact string "N" means not followed; an empty value counts as
                        // followed.
                        IsFocus = bbsTagInfoBean.follow != "N"
                        brandId = bbsTagInfoBean.brandId
                        categoryId = bbsTagInfoBean.categoryId
                        // Each value is written through its own editor and apply call, so these
                        // are four separate asynchronous writes. The writes are skipped when mSp
                        // was never assigned.
                        mSp?.apply {
                            edit().putString(TAG_SAVE_ID, modelId).apply()
                            edit().putString(TAG_SAVE_NAME, name).apply()
                            edit().putString(TAG_SAVE_BRAND_ID, brandId).apply()
                            edit().putString(TAG_SAVE_CATEGORY_ID, categoryId).apply()
                        }
                        // Redraws the follow icon now that IsFocus reflects the server state.
                        setFocus()
                    }
                }

            })
        // Acts only when the event's page equals the pager's current item. For "normal" and
        // "productCat", isfresh directly enables or disables pulling. For other styles the flag is
        // not read; the app-bar state decides instead, and pulling is allowed only while the bar
        // is fully expanded.
        mSubscriptionBbsIsFresh = FenrivoBus.getDefault().register("bbs_tag_info", BbsTagIsFreshEntity::class.java)
            .subscribe(object : Action1<BbsTagIsFreshEntity> {
                override fun call(bbsTagStatus: BbsTagIsFreshEntity) {
                    if (bbs_tag_view_pager.currentItem == bbsTagStatus.page) {
                        if (bbsTagStatus.tagType=="normal"||bbsTagStatus.tagType=="productCat") {
                            bbs_tag_spring_view.setEnable(bbsTagStatus.isfresh)
                        } else if (mFreshAppBarListener == null) {
                            mFreshAppBarListener = object : AppBarStateChangeListener() {
                                override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                                    when (state) {
                                        State.EXPANDED -> {
                                            bbs_tag_spring_view.setEnable(true)
                                            ISEXPANDED = true

                                        }
                                        State.COLLAPSED -> {
                                            bbs_tag_spring_view.setEnable(false)
                                            ISEXPANDED = false
                                        }
                                        else -> {
                                            bbs_tag_spring_view.setEnable(false)
                                            ISEXPANDED = true
                                        }
                                    }
                                }
                            }.also { bbs_tag_appbar.addOnOffsetChangedListener(it) }
                        }

                    }

                }

            })
        // A true isfresh animates the publish button in, a false one animates it out, and a null
        // event is ignored.
        mSubscriptionPublish = FenrivoBus.getDefault().register("tag_publish_btn_controller", BbsTagPublishEntity::class.java)
            .subscribe(object : Action1<BbsTagPublishEntity> {
                override fun call(bbsTagPublishEntity: BbsTagPublishEntity?) {
                    if (bbsTagPublishEntity == null) return
                    val isFresh = bbsTagPublishEntity.isfresh
                    if (isFresh) {
                        AnimaitonByPublishUitls.onShow(iv_publish)
                    } else {
                        AnimaitonByPublishUitls.onHide(this@BbsTagListActivity, iv_publish)
                    }
                }

            })
    }

    /**
     * Last app-bar state as used for icons: true when expanded or in between, false only when
     * collapsed. setFocus reads it.
     */
    private var ISEXPANDED = true

    override fun initListener() {
        // Redraws the toolbar for each app-bar state. With type 1 and the bar expanded, it uses
        // the light back and share icons and a transparent title over the header image. When
        // collapsed it always uses the dark icons and a visible title. In between, it picks the
        // icons by type (0 dark, otherwise light) and keeps the title visible.
        bbs_tag_appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.EXPANDED -> {
                        if (tagtype == 1) {//结构化的
                            bbs_tag_toolbar.setNavigationIcon(R.mipmap.toolbar_back)
                            bbs_share_collapsed.setImageResource(R.mipmap.icon_tag_expanded)
                            if (IsFocus) {//已关注
                                bbs_tag_title_focus.setImageResource(R.mipmap.icon_tag_focuse)
                            } else {//未关注
                                bbs_tag_title_focus.setImageResource(R.mipmap.icon_tag_unfocus)
                            }
                            bbs_tag_title.setTextColor(resources.getColor(R.color.transparent))
                        } else {
                            bbs_tag_toolbar.setNavigationIcon(R.mipmap.toolbar_black_back)
                            bbs_share_collapsed.setImageResource(R.mipmap.icon_tag_collapsed)
                            if (IsFocus) {//已关注
                                bbs_tag_title_focus.setImageResource(R.mipmap.icon_tag_focuse)
                            } else {//未关注
                                bbs_tag_title_focus.setImageResource(R.mipmap.icon_tag_blue_unfocus)
                            }
                            bbs_tag_title.setTextColor(resources.getColor(R.color.c_2D2D33))
                        }
                        ISEXPANDED = true

                    }
                    State.COLLAPSED -> {
                        bbs_tag_toolbar.setNavigationIcon(R.mipmap.toolbar_black_back)
                        bbs_share_collapsed.setImageResource(R.mipmap.icon_tag_collapsed)
                        if (IsFocus) {//已关注
                            bbs_tag_title_focus.setImageResource(R.mipmap.icon_tag_focuse)
                        } else {//未关注
                            bbs_tag_title_focus.setImageResource(R.mipmap.icon_tag_blue_unfocus)
                        }
                        bbs_tag_title.setTextColor(resources.getColor(R.color.c_2D2D33))
                        ISEXPANDED = false
                    }
                    else -> {
                        if (tagtype == 0) {
                            bbs_tag_toolbar.setNavigationIcon(R.mipmap.toolbar_black_back)
                            bbs_share_collapsed.setImageResource(R.mipmap.icon_tag_collapsed)
                            if (IsFocus) {//已关注
                                bbs_tag_title_focus.setImageResource(R.mipmap.icon_tag_focuse)
                            } else {//未关注
                                bbs_tag_title_focus.setImageResource(R.mipmap.icon_tag_blue_unfocus)
                            }
                        } else {
                            bbs_tag_toolbar.setNavigationIcon(R.mipmap.toolbar_back)
                            bbs_share_collapsed.setImageResource(R.mipmap.icon_tag_expanded)
                            if (IsFocus) {//已关注
                                bbs_tag_title_focus.setImageResource(R.mipmap.icon_tag_focuse)
                            } else {//未关注
                                bbs_tag_title_focus.setImageResource(R.mipmap.icon_tag_unfocus)
                            }
                        }
                        bbs_tag_title.setTextColor(resources.getColor(R.color.c_2D2D33))
                        ISEXPANDED = true
                    }
                }
            }
        })
        // The first refresh listener reads the pager's current item at the moment of the pull.
        bbs_tag_spring_view.setListener(object : SpringView.OnFreshListener{
            override fun onRefresh() {
                val mCurrentPosition = bbs_tag_view_pager.currentItem
                refreshList(mCurrentPosition)
            }

            override fun onLoadmore() {
            }
        })
        bbs_tag_view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

                // The red dot is cleared the first time page index 3 is reached. That page exists
                // only for "productBrand" and "productModel".
                if (iv_ershouji_pot.visibility == View.VISIBLE && position == 3) {
                    iv_ershouji_pot.visibility = View.GONE//小红点
                }
                // Replaces the refresh listener with one bound to the selected position, so pulls
                // refresh the page now shown.
                bbs_tag_spring_view.setListener(object : SpringView.OnFreshListener {
                    override fun onRefresh() {
                        refreshList(position)
                    }

                    override fun onLoadmore() {

                    }
                })
            }
        })
        //发表按钮跳转
        iv_publish.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Posts "PublishPageWithParams" with an empty payload; this activity opens nothing
                // itself here.
                FenrivoBus.getDefault().post("PublishPageWithParams", "")
            }
        })
        // A logged-in user sends the request at once. Otherwise login opens with FOCUS_LOGIN, and
        // onActivityResult resumes the request.
        bbs_tag_title_focus.setOnClickListener{
            val isLogin = BbsGlobal.getInst().isLogin()
            if (isLogin) {
                requestFocus()
            } else {
                LoginActivity.startActivity(this@BbsTagListActivity,FOCUS_LOGIN)
            }
        }
        bbs_share_collapsed.setOnClickListener{
            SensorsEvent.bbsTaglistShareEvent(this@BbsTagListActivity)
           // The title and content embed tagname. The link host depends on
           // URLConstants.RELEASE_SERVER, and the image is header_image, which stays empty until
           // an info event has arrived.
           BbsShareDialogUtils.init(this@BbsTagListActivity)
                .setHideAction(true)
                .setShareTitle("$tagname｜示例论坛精彩话题集结")
                .setShareContent("点击查看关于#$tagname 的精彩热帖！")
                .setShareTitleUrl("https://m" +(if (URLConstants.RELEASE_SERVER) "" else "test")+ ".forum.example/bbs/tags/recommend/" + tagid+"/1")
                .setShareImgUrl(header_image)
                .show()
        }
        ll_tag_model_picture.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                super.onNoDoubleClick(view)
                // The shortcut rows pass modelId, which is empty if no info event has arrived yet.
                startActivity(BbsTagModelPictureActivity.buildIntent(this@BbsTagListActivity, modelId, tagname))
            }
        })
        ll_tag_model_pareme.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                super.onNoDoubleClick(view)
                startActivity(BbsTagModelParameActivity.buildIntent(this@BbsTagListActivity, modelId, tagname))
            }
        })
        ll_tag_model_dealer.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                super.onNoDoubleClick(view)
                startActivity(BbsTagDearlerActivity.buildIntent(this@BbsTagListActivity, modelId, tagname,brandId,categoryId))
            }
        })
        ll_tag_model_ask.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(view: View?) {
                super.onNoDoubleClick(view)
                startActivity(BbsTagModelAskActivity.buildIntent(this@BbsTagListActivity, modelId, tagname,brandId,categoryId))
            }
        })
        //机型类型名称跳转到推荐穿插机型页面
        btg_tag_cloud.setItemClickListener(object : BTagCloudLayout.TagItemClickListener{
            override fun itemClick(i: Int) {
                // An item whose id is "0000" opens BbsTagAllModelActivity for this tag. Any other
                // item opens a new instance of this activity for that model, with isImg converted
                // to an Int as the tag type and style as the tag style.
                if (mModelList!![i].id=="0000") {
                    startActivity(BbsTagAllModelActivity.buildIntent(this@BbsTagListActivity, tagid, tagname))
                } else {
                    startActivity(BbsTagListActivity.buildIntent(this@BbsTagListActivity, mModelList!![i].id, mModelList!![i].name, mModelList!![i].isImg.toInt(), mModelList!![i].style))
                }
            }

        })

        // 500 ms after the listeners are set, starts a pull refresh in code unless the activity is
        // finishing. That refresh ends up in refreshList through onRefresh.
        Observable.timer(500, TimeUnit.MILLISECONDS,AndroidSchedulers.mainThread()).subscribe(object : Action1<Long> {
            override fun call(t: Long?) {
                if (isFinishing) {
                    return
                }

                bbs_tag_spring_view.callFresh()
            }
        })




    }

    //关注
    private fun requestFocus() {
        // Sends the current IsFocus with the tag id. On status 0 the local flag and icon are
        // flipped; on failure the message is shown and the state is left unchanged.
        FenrivoRequestClient.execute(BbsFocusTagApi(tagid, IsFocus), object : APIFinishCallback {
            override fun OnRemoteApiFinish(response: FenrivoBasicResponse?) {
                if (isFinishing) {
                    return
                }
                if (response!!.mStatus == 0) {
                    IsFocus = !IsFocus
                    setFocus()
                } else {
                    BbsToast.showToast(this@BbsTagListActivity, response!!.mMsg)
                }
            }
        })
    }


    override fun start() {
    }

    /**
     * Always builds the three base pages. MiniSearchListFragment is added only for brand and model
     * styles, each case with its own tab-title array.
     */
    private fun initViewPager() {
        list = ArrayList()
        list!!.add(BbsTagRecoFragment.newInstance(tagId=tagid, tagStyle = tagstyle))
        list!!.add(BbsTagVideoFragment.newInstance(TagId=tagid, tagstyle = tagstyle))
        list!!.add(BbsTagAllListFragment.newInstance(tagId=tagid, tagstyle = tagstyle))
        if (tagstyle == "productBrand" || tagstyle == "productModel") {
            iv_ershouji_pot.visibility = View.VISIBLE
            // The search text is tagname followed by name as they stand at this point. Province
            // and city come from the default preferences read in initData.
            list!!.add(MiniSearchListFragment.newInstants(tagname + name, province, "", city, ""))
            adapter = BbsMyTagFragmentAdapter(supportFragmentManager, list, resources.getStringArray(R.array.fenrivo_tag_ershouji_type))
        } else {
            iv_ershouji_pot.visibility = View.GONE
            adapter = BbsMyTagFragmentAdapter(supportFragmentManager, list, resources.getStringArray(R.array.fenrivo_tag_type))
        }
        bbs_tag_view_pager.adapter = adapter
        // Setting the limit to the page count (3 or 4) keeps every page alive when the user swipes
        // away from it.
        bbs_tag_view_pager.offscreenPageLimit = list!!.size
        bbs_tag_tab_layout.setupWithViewPager(bbs_tag_view_pager)
        // Starts on page 0 and selects tab 0 so the tab strip and the pager agree.
        bbs_tag_view_pager.setCurrentItem(0, true)
        bbs_tag_tab_layout.getTabAt(0)!!.select()
    }

    /**
     * Public hook that ends the pull container's refresh and load animation; it does nothing when
     * the view is null.
     */
    fun stopRefresh() {
        bbs_tag_spring_view?.apply {
            bbs_tag_spring_view.onFinishFreshAndLoad()
        }


    }

    /**
     * Waits 500 ms on the main thread, posts a reload event for the page index, then ends the
     * refresh animation. For example, position 2 posts "bbstagall", while position 0 posts nothing
     * and only stops the animation.
     */
    internal fun refreshList(position:Int){
        Observable.timer(500, TimeUnit.MILLISECONDS,AndroidSchedulers.mainThread()).subscribe(object : Action1<Long> {
            override fun call(t: Long?) {
                when (position) {
                    1 -> FenrivoBus.getDefault().post("bbstagvideo", "bbstagvideo")
                    2 -> FenrivoBus.getDefault().post("bbstagall", "bbstagall")
                    3 -> FenrivoBus.getDefault().post("minisearch", "minisearch")
                }
                bbs_tag_spring_view.onFinishFreshAndLoad()
            }

        })
    }

    /**
     * Request code for the login started from the follow button; onActivityResult matches it to
     * retry the follow.
     */
    private val FOCUS_LOGIN = 1
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's back navigation finishes the activity. The menu tracking call runs on both
        // this path and the delegated path.
        if (item.itemId == android.R.id.home) {
            finish()
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            return true
        }
        val onOptionsItemSelected = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return onOptionsItemSelected
    }


    /**
     * Unregisters all three bus subscriptions so their callbacks stop touching this activity's
     * views after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        FenrivoBus.getDefault().unregister(mSubscriptionBbsInfo)
        FenrivoBus.getDefault().unregister(mSubscriptionBbsIsFresh)
        FenrivoBus.getDefault().unregister(mSubscriptionPublish)
    }

    /**
     * The follow is retried only for RESULT_OK when the user is now logged in; any other result
     * drops the tap.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val isLogin = BbsGlobal.getInst().isLogin()
            if (isLogin) {
                when (requestCode) {
                    FOCUS_LOGIN -> requestFocus()
                }

            }
        }
    }


    override fun initView() {
        // Requests dark status-bar text on two specific ROM families; no change is requested on
        // any other device.
        if (MIUIUtils.isMIUI()) {//修改状态栏文字颜色为黑色
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {//修改状态栏文字颜色为黑色
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }


        // Configures the pull container with an AliHeader and Give.TOP before initListener
        // attaches the refresh listener.
        bbs_tag_spring_view.type = SpringView.Type.FOLLOW
        val header = AliHeader(this, true)
        bbs_tag_spring_view.setHeader(header)
        bbs_tag_spring_view.give = SpringView.Give.TOP


    }

    /**
     * A followed tag always gets icon_tag_focuse. An unfollowed tag with type 1 gets the light
     * icon while expanded and the blue one when collapsed; any other type always gets blue.
     * Example: type 1, collapsed and unfollowed gives icon_tag_blue_unfocus.
     */
    private fun setFocus() {
        if (IsFocus) {//已关注
            bbs_tag_title_focus.setImageResource(R.mipmap.icon_tag_focuse)
        } else {//未关注
            if (tagtype == 1) {
                if (ISEXPANDED) {
                    bbs_tag_title_focus.setImageResource(R.mipmap.icon_tag_unfocus)
                } else {
                    bbs_tag_title_focus.setImageResource(R.mipmap.icon_tag_blue_unfocus)
                }
            } else {
                bbs_tag_title_focus.setImageResource(R.mipmap.icon_tag_blue_unfocus)
            }
        }
    }
    /**
     * Latest header image URL from the info event, also used as the share image. It is empty until
     * that event arrives.
     */
    private var header_image=""
    companion object {
        /**
         * Preference keys under which each info event's model id, name, brand id and category id
         * are stored.
         */
        const val TAG_SAVE_ID = "tag_save_id"
        const val TAG_SAVE_NAME = "tag_save_name"
        const val TAG_SAVE_BRAND_ID = "tag_save_brand_id"
        const val TAG_SAVE_CATEGORY_ID = "tag_save_style"

        /**
         * Extra keys shared by buildIntent and initData.
         */
        const val TAG_ID = "tagid"
        const val TAG_NAME = "tag_name"
        const val TAG_TYPE = "tag_type"
        const val TAG_STYLE = "tag_style"

        /**
         * Puts the four extras that initData reads: tagename becomes the title, tagtype picks the
         * header layout and tagstype picks the style branch.
         */
        fun buildIntent(context: Context, tagid: String, tagename: String, tagtype: Int, tagstype: String): Intent {
            val intent = Intent(context, BbsTagListActivity::class.java)
            intent.putExtra(TAG_ID, tagid)
            intent.putExtra(TAG_NAME, tagename)
            intent.putExtra(TAG_TYPE, tagtype)
            intent.putExtra(TAG_STYLE, tagstype)
            return intent
        }
    }

}
