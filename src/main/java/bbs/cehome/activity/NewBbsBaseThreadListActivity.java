/*
 * Shows one forum's thread list under a collapsing banner header. The forum and an optional
 * category arrive as serialized strings in the launching intent. Tag groups are loaded
 * asynchronously, then flattened into ViewPager pages of NewBbsThreadListFragment: a leading 全部
 * page plus one page per tag. Sort order, brand/model and the current tag are held in activity
 * fields with public getters, and every change to sort or brand/model marks all fragments for
 * refresh. App bar offset changes drive updateTitle, and an event-bus subscription that onDestroy
 * releases shows or hides the publish button.
 */
package bbs.cehome.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsHomeBbsFragmentGroupAdapter;
import bbs.cehome.api.BbsApiGetForumById;
import bbs.cehome.controller.ForumTagCacheController;
import bbs.cehome.controller.IGetAppbarStatus;
import bbs.fenrivo.entity.BrandModelItemEntity;
import bbs.fenrivo.entity.CategoryForumItemEntity;
import bbs.fenrivo.entity.CategoryItemEntity;
import bbs.fenrivo.entity.NewBbsTagGroupEntity;
import bbs.cehome.fragment.NewBbsThreadListFragment;
import bbs.cehome.widget.collapse.CollapseAppBarStateChangeListener;
import bbs.cehome.widget.collapse.CollapseAppBarStateChangeListener.State;
import bbs.cehome.widget.dialogfragment.BrandModelSelectDFrag;
import bbs.cehome.widget.dropdowncomp.CategoryTextViewHeader;
import bbs.cehome.widget.dropdowncomp.ForumTagItemListContent;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.cehomemodel.utils.ActivityBackUtil;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.AnimaitonByPublishUitls;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.UMengExtraDataUtil;
import com.fenrivo.zalnevo.searchlist.entity.CommonGridItemEntity;
import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsToast;
import com.fenrivo.widget.ImmersiveStyleUtil;
import com.fenrivo.widget.tablayout.BbsTabLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.norbevex.dropdownmenu.DropdownMenu;
import com.norbevex.dropdownmenu.entity.ViewEntity;
import com.norbevex.dropdownmenu.listener.OnResultListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class NewBbsBaseThreadListActivity extends AppCompatActivity implements IGetAppbarStatus {
    /**
     * Intent extra key for the forum entity, stored as a string that
     * ObjectStringUtil.String2Object turns back into a CategoryForumItemEntity; onCreate and
     * initView dereference the result at once, so the activity cannot start without this extra.
     */
    public static final String FORUM_ENTITY = "forum_entity_tag";
    /**
     * Intent extra key for the optional category; when it is absent, categoryItemEntity stays null
     * and the code falls back to the 挖掘机 label and category id "6".
     */
    public static final String CATEGORY_ENTITY = "category_entity_tag";
    /**
     * Event-bus channel whose Boolean events show (true) or hide (false) the floating publish
     * button.
     */
    public static final String FORUM_THREAD_PUBLISH_CONTROLLER = "forum_thread_publish_controller";

    private Toolbar mToolbar;

    protected CategoryForumItemEntity forumItemEntity;
    protected CategoryItemEntity categoryItemEntity;
    /**
     * Starts as "dateline", the value the rbLastPublished branch sets; the sort listener switches
     * it among "recommend", "dateline" and "lastpost".
     */
    protected String sortTag = "dateline";
    /**
     * Tag groups from ForumTagCacheController; loadTags appends to this list and never clears it.
     */
    protected List<NewBbsTagGroupEntity> mTagList;
    /**
     * Children of all groups flattened in group order; when it holds more than one tag, entry i
     * backs pager page i + 1.
     */
    protected List<NewBbsTagEntity> mTagItemsList;
    /**
     * Tab titles, one per pager page, with "全部" at index 0; setThreadCount and
     * updateViewPagerSelection match tag names against it.
     */
    protected String[] mTagArray;
    /**
     * Assigned in initView; getState dereferences it, so IGetAppbarStatus callers must not query
     * before initView has run.
     */
    protected CollapseAppBarStateChangeListener appBarStateChangeListener = null;


    private ImageView mAddThreadBtn;
    private RadioGroup rgSort;
    /**
     * 顶部标签滚动顶部悬停
     */
    private BbsTabLayout mBbsThreadTablayout;
    private ViewPager mBbsThreadViewpager;
    private TextView txt_left_title, txt_main_title;

    /**
     * Subscription to the FORUM_THREAD_PUBLISH_CONTROLLER channel; onDestroy passes it to
     * unregister.
     */
    private Subscription mHideAddThreadBtn;

    private SimpleDraweeView sdBannerImg;
    private CollapsingToolbarLayout collapsingToolbarLayout;

    private AppBarLayout appBarLayout;

    private TextView txt_center_title,txt_right_title;

    private TextView tv_brandmodel;

    /**
     * Null until the first brand/model pick; later picks update this same instance through
     * updateData instead of replacing it.
     */
    protected BrandModelItemEntity brandModelItemEntity;

    /**
     * 当前标签 是否为全部 或属性标签
     */
    protected boolean isSelectTag = true;

    /**
     * Whether tvFixedTab currently shows the selected style; selectFixTab compares against it to
     * skip redundant restyling.
     */
    private boolean bFixSelected = false;
    private TextView tvFixedTab;
    private View vLine;
    private TextView tvThreadCount;
    /**
     * Starts true to match the button's initial visible state, so only a change of value in bus
     * events triggers a show or hide animation.
     */
    private boolean bPublisShown = true;
    /**
     * onResume runs on every return to the activity; this flag limits push-payload handling to the
     * first resume of this instance.
     */
    private boolean bPushExtraHandled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newbbs_thread_layout);
        ImmersiveStyleUtil.setTranslucent(this);
        ImmersiveStyleUtil.setDarkStatusBar(getWindow());


        // Deserialized from the intent string; a missing or unreadable extra leaves this null, and
        // the getName call further down then throws.
        forumItemEntity = (CategoryForumItemEntity)ObjectStringUtil.String2Object(getIntent().getStringExtra(FORUM_ENTITY));
        categoryItemEntity = (CategoryItemEntity)ObjectStringUtil.String2Object((getIntent().getStringExtra(CATEGORY_ENTITY)));
        appBarLayout =  (AppBarLayout) findViewById(R.id.app_bar_layout);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        sdBannerImg = (SimpleDraweeView) findViewById(R.id.sdBannerImg);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_brandmodel = (TextView)findViewById(R.id.tv_brandmodel);
        rgSort = (RadioGroup) findViewById(R.id.rgSort);
        mBbsThreadTablayout = (BbsTabLayout) findViewById(R.id.bbs_thread_tablayout);
        mBbsThreadViewpager = (ViewPager) findViewById(R.id.bbs_thread_viewpager);
        mAddThreadBtn = (ImageView) findViewById(R.id.fab_add);
        txt_left_title = (TextView) findViewById(R.id.txt_left_title);
        txt_main_title = (TextView) findViewById(R.id.txt_main_title);
        txt_center_title = (TextView) findViewById(R.id.txt_center_title);
        txt_right_title = (TextView) findViewById(R.id.txt_right_title);

        tvThreadCount = (TextView)findViewById(R.id.tvThreadCount);
        tvFixedTab = (TextView) findViewById(R.id.text1);
        vLine = findViewById(R.id.v_line);
        txt_main_title.setText(forumItemEntity.getName());
        txt_center_title.setText(forumItemEntity.getName());

        // 没有背景图时从接口补全版块信息
        if (TextUtils.isEmpty(forumItemEntity.getImage())) {
            FenrivoRequestClient.execute(new BbsApiGetForumById(forumItemEntity.getId()), new APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(FenrivoBasicResponse apiResp) {
                    if (apiResp.mStatus == 0) {
                        CategoryForumItemEntity newData = ((BbsApiGetForumById.BbsApiGetForumResp)apiResp).itemEntity;
                        forumItemEntity.icon = newData.getIcon();
                        forumItemEntity.image = newData.getImage();
                        forumItemEntity.description = newData.getDescription();
                        if (!TextUtils.isEmpty(forumItemEntity.image)) {
                            // This callback can arrive after initView has already skipped the
                            // banner because the image was empty, so the banner is set here
                            // directly; unlike initView, no "http" prefix check is made.
                            sdBannerImg.setImageURI(forumItemEntity.image);
                        }
                    }
                }
            });
        }

        // initView wires listeners on views found above; loadTags then builds the pager once tags
        // arrive.
        initView();
        loadTags();
    }

    /**
     * Restyles the fixed first-tab label. Both branches use 14 sp and differ only in color, weight
     * and whether the underline vLine is visible; calling with the current state returns
     * immediately.
     */
    private void selectFixTab(boolean bFix) {
        if (bFixSelected == bFix) {
            return;
        }

        bFixSelected = bFix;
        if (bFix) {
            tvFixedTab.setTextColor(getResources().getColor(R.color.c_4A4A53));
            tvFixedTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvFixedTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            vLine.setVisibility(View.VISIBLE);
        } else {
            tvFixedTab.setTextColor(getResources().getColor(R.color.c_6a6a77));
            tvFixedTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvFixedTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            vLine.setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {
        setSupportActionBar(mToolbar);

        // Publish button: a click is logged first, and users who are not logged in are sent to
        // LoginActivity and stop there. Otherwise the click is logged with the category name, or
        // 挖掘机 when there is no category, and "PublishPageWithParams" is posted on the bus with an
        // empty payload.
        mAddThreadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsEvent.postBtnEvent(NewBbsBaseThreadListActivity.this);
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(NewBbsBaseThreadListActivity.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                SensorsEvent.forumClick(NewBbsBaseThreadListActivity.this, new ForumClickEventEntity().setPageName(forumItemEntity.getName()).setButtonName("发帖").setCategory(categoryItemEntity == null ? "挖掘机" :  categoryItemEntity.getName()));
                FenrivoBus.getDefault().post("PublishPageWithParams", "");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // For the 公告/活动 forum the button is hidden whatever the event value. For other forums,
        // with the initial true state, the sequence true, false, false, true gives no action, a
        // hide, no action, then a show.
        mHideAddThreadBtn = FenrivoBus.getDefault().register(FORUM_THREAD_PUBLISH_CONTROLLER, Boolean.class).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (forumItemEntity.getName().equals("公告/活动")) {
                    mAddThreadBtn.setVisibility(View.GONE);
                }
                else {
                    if (bPublisShown == aBoolean) {
                        return;
                    }

                    bPublisShown = aBoolean;
                    if (aBoolean) {
                        AnimaitonByPublishUitls.onShow(mAddThreadBtn);
                    }
                    else {
                        AnimaitonByPublishUitls.onHide(NewBbsBaseThreadListActivity.this, mAddThreadBtn);
                    }
                }

            }
        });

        collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        // EXPANDED and COLLAPSED call updateTitle with offset 0, which those states ignore. The
        // first IDLE adds one more offset listener that keeps calling updateTitle with the
        // captured IDLE state and i + max. AppBarLayout reports offsets from 0 (expanded) to
        // -totalScrollRange (collapsed), so i + max is the distance left before collapse. With max
        // 300 and offset -250 this gives 50, which is at most 100, so the collapsed look is used.
        CollapseAppBarStateChangeListener listener = new CollapseAppBarStateChangeListener() {
            // Keeps the extra offset listener from being added again on later IDLE states.
            private boolean bIdleListenerAdded = false;
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    updateTitle(state,0);
                } else if (state == State.COLLAPSED) {
                    updateTitle(state,0);
                } else if (state == State.IDLE && !bIdleListenerAdded) {
                    bIdleListenerAdded = true;
                    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                        @Override
                        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                            int max = appBarLayout.getTotalScrollRange();
                            updateTitle(state,i+max);
                        }
                    });
                }
            }
        };
        appBarStateChangeListener = listener;
        appBarLayout.addOnOffsetChangedListener(listener);

        // Opens the brand/model dialog. The category id argument is "6" when there is no category
        // or it has no children, and otherwise the first child's id. The current selection is
        // passed as a copy from colone, or null before any pick, and 拖车板车 restricts the dialog to
        // brands only.
        tv_brandmodel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrandModelSelectDFrag brandModelSelectDFrag = new BrandModelSelectDFrag();
                brandModelSelectDFrag.setArguments(
                        BrandModelSelectDFrag.buildBundle(
                        categoryItemEntity == null ? "6" : (categoryItemEntity.getChildren() == null || categoryItemEntity.getChildren().isEmpty()) ? "6" : categoryItemEntity.getChildren().get(0).getId(),
                        brandModelItemEntity == null ? null : brandModelItemEntity.colone()));
                brandModelSelectDFrag.setCancelable(true);
                if (TextUtils.equals(forumItemEntity.getName(),"拖车板车")) {
                    brandModelSelectDFrag.setBrandOnly();
                }
                brandModelSelectDFrag.setOnItemClickListener(new BbsGeneralCallback() {
                    @Override
                    public void onGeneralCallback(int type, int param, Object callbackData) {

                        // A null result changes nothing; a result updates the label and marks
                        // every fragment for refresh.
                        if (callbackData != null) {

                            if (brandModelItemEntity == null) {
                                brandModelItemEntity = (BrandModelItemEntity)callbackData;
                            }

                            else {
                                brandModelItemEntity.updateData((BrandModelItemEntity) callbackData);
                            }

                            SensorsEvent.forumClick(NewBbsBaseThreadListActivity.this, new ForumClickEventEntity().setPageName(forumItemEntity.getName()).setButtonName("切换品牌/型号").setBrand(brandModelItemEntity.getBrandName()).setModel(brandModelItemEntity.getModelName()));
                            tv_brandmodel.setText(brandModelItemEntity.getText());
                            setForceRefreshTag();
                        }
                    }
                });

                brandModelSelectDFrag.show(getSupportFragmentManager(),"NewBbsThreadListBM");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Maps the checked radio id to sortTag and a button name for logging. An unknown id keeps
        // the previous sortTag but is logged as 热门; every change marks all fragments for refresh.
        rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                String sortButtonName;
                if (i == R.id.rbRecommanded) {
                    sortTag = "recommend";
                    sortButtonName = "热门";
                } else if (i == R.id.rbLastPublished) {
                    sortTag = "dateline";
                    sortButtonName = "最新发布";
                } else if (i == R.id.rbLastReplied) {
                    sortTag = "lastpost";
                    sortButtonName = "最新回复";
                } else {
                    sortButtonName = "热门";
                }
                SensorsEvent.forumClick(NewBbsBaseThreadListActivity.this, new ForumClickEventEntity().setPageName(forumItemEntity.getName()).setButtonName(sortButtonName));
                setForceRefreshTag();
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
            }
        });

        String bgImgPath = forumItemEntity.getImage();
        // Only paths starting with "http" are loaded here; an empty image was already handed to
        // the fetch in onCreate.
        if (!TextUtils.isEmpty(bgImgPath) && bgImgPath.startsWith("http")) {
            sdBannerImg.setImageURI(bgImgPath);
        }

        // 品牌列表的顶部条导航文字
        if (categoryItemEntity != null) {
            txt_left_title.setText(categoryItemEntity.getName());
            txt_right_title.setText(categoryItemEntity.getName());
        }else {
            txt_left_title.setText("挖掘机");
            txt_right_title.setText("挖掘机");
        }

        txt_left_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        txt_right_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsEvent.forumClick(NewBbsBaseThreadListActivity.this, new ForumClickEventEntity().setPageName(forumItemEntity.getName()).setButtonName("搜索"));
                startActivity(NewBbsForumSearchActivity.buildIntent(NewBbsBaseThreadListActivity.this, forumItemEntity));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // These four forums hide the brand/model selector and show the thread count instead;
        // setThreadCount writes the count only while that view is visible.
        if (TextUtils.equals(forumItemEntity.getName(),"配件属具") || TextUtils.equals(forumItemEntity.getName(),"武汉加油") || TextUtils.equals(forumItemEntity.getName(),"公告/活动") || TextUtils.equals(forumItemEntity.getName(),"休闲杂谈")) {
            tv_brandmodel.setVisibility(View.GONE);
            tvThreadCount.setVisibility(View.VISIBLE);
        }
        else if (TextUtils.equals(forumItemEntity.getName(),"拖车板车")) {
            tv_brandmodel.setText("全部品牌");
        }

        // On page 0, the tag selection is reset to 全部 and the dropdown opens with it. header and
        // content exist only after initDropDown, which runs when there is more than one tag. On
        // any other page, the click returns to page 0.
        tvFixedTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBbsThreadViewpager.getCurrentItem() == 0) {
                    // 第一个tab 点击弹出标签选择
                    initTagItem();
                    SensorsEvent.forumClick(NewBbsBaseThreadListActivity.this, new ForumClickEventEntity().setPageName(forumItemEntity.getName()).setButtonName("切换标签"));
                    if (header != null && content != null) {
                        content.updateSelection(forumTagEntity);
                        header.show();
                    }
                }
                else if (mBbsThreadViewpager.getCurrentItem() != 0) {
                    mBbsThreadViewpager.setCurrentItem(0, true);
                    selectFixTab(true);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The bus subscription applies the same rule, so the announcement forum's publish button
        // stays hidden.
        if (forumItemEntity.getName().equals("公告/活动")) {
            mAddThreadBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 更新Toolbar 的Title
     * @param state
     * @param verticalOffset
     */
    protected void updateTitle(State state,int verticalOffset) {
        // Starts from the collapsed look. EXPANDED, or IDLE with more than 100 px left before
        // collapse, switches to expanded icons, white text, a dark status bar and the centered
        // title. COLLAPSED, or IDLE with 100 or less, gives the reverse. Any other state returns
        // before anything changes.
        int topIconId = R.mipmap.new_bbs_back;
        int searchIconId = R.mipmap.icon_search_collapsed;
        int textColor = R.color.c_6a6a77;
        if (state == State.EXPANDED || (state == State.IDLE && verticalOffset > 100)) {
            topIconId = R.mipmap.new_bbs_back_expanded;
            searchIconId = R.mipmap.icon_search_expanded;
            textColor = R.color.white;

            // The loop at the end of this method sets each fragment's spring flag again from state
            // == EXPANDED, so in the IDLE state spring ends disabled despite this call.
            setSpringTag(true);
            ImmersiveStyleUtil.setDarkStatusBar(getWindow());
            txt_main_title.setVisibility(View.GONE);
            txt_center_title.setVisibility(View.VISIBLE);
        }
        else if (state == State.COLLAPSED || (state == State.IDLE && verticalOffset <= 100)) {
            setSpringTag(false);
            ImmersiveStyleUtil.setLightStatusBar(getWindow());
            txt_main_title.setVisibility(View.VISIBLE);
            txt_center_title.setVisibility(View.GONE);
        }
        else {
            return;
        }
        Drawable drawable = getResources().getDrawable(topIconId);
        // Width and height both come from the minimum width, so each icon is drawn square.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
        txt_left_title.setCompoundDrawables(drawable, null, null, null);// 左，上，右，下

        Drawable drawableRight = getResources().getDrawable(searchIconId);

        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumWidth());
        txt_right_title.setCompoundDrawables(null, null, drawableRight, null);// 左，上，右，下
        txt_left_title.setCompoundDrawablePadding(dp2px(15));
        txt_right_title.setCompoundDrawablePadding(dp2px(15));

        txt_left_title.setTextColor(getResources().getColor(textColor));//这里设置文字颜色
        txt_main_title.setTextColor(getResources().getColor(R.color.c_2D2D33));//这里设置文字颜色

        // Skipped until initViewPager has set an adapter; every page is cast to
        // NewBbsThreadListFragment.
        if (mBbsThreadViewpager != null && mBbsThreadViewpager.getAdapter() != null) {

            List<Fragment> fragmentList = ((BbsHomeBbsFragmentGroupAdapter) mBbsThreadViewpager.getAdapter()).getFragmentList();
            for(int i = 0;  i < fragmentList.size(); i++){
                NewBbsThreadListFragment fragment = (NewBbsThreadListFragment)fragmentList.get(i);
                fragment.springEnabled(state == State.EXPANDED);
            }
        }
    }

    /**
     * Builds pages from mTagList. With no groups, it hides the tab views and sets no adapter. With
     * exactly one tag, there is a single unfiltered 全部 page and the tabs are hidden. With three
     * tags, there are four pages, 全部 plus one filtered page per tag, and the tabs are shown.
     * Groups without children give an adapter with no pages.
     */
    protected void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        if (mTagList == null || mTagList.size() == 0) {
            mBbsThreadTablayout.setVisibility(View.GONE);
            tvFixedTab.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
        else {
            // Rebuilt from scratch on each call, since onResume can call this method again.
            mTagItemsList = new ArrayList<>();
            for(NewBbsTagGroupEntity groupEntity : mTagList) {
                mTagItemsList.addAll(groupEntity.getChildrenList());
            }

            int tabSize = mTagItemsList.size();
            if (tabSize > 0) {
                fragmentList.add(NewBbsThreadListFragment.newInstance(categoryItemEntity, null, forumItemEntity.getName()));
                // initTagItem runs before initDropDown below, so the dropdown content starts with
                // the 全部 selection.
                initTagItem();
            }

            if (tabSize > 1) {
                mBbsThreadTablayout.setVisibility(View.VISIBLE);
                tvFixedTab.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.VISIBLE);
                selectFixTab(true);
            }
            else {
                mBbsThreadTablayout.setVisibility(View.GONE);
                tvFixedTab.setVisibility(View.GONE);
                vLine.setVisibility(View.GONE);
            }

            // The extra slot exists only when tags get their own pages: 3 tags give ["全部", t0, t1,
            // t2], while 1 tag gives just ["全部"].
            mTagArray = new String[tabSize>1? tabSize+1: tabSize];
            if (tabSize> 0) {
                mTagArray[0] = "全部";
            }

            if (tabSize > 1) {
                for (int i = 0; i < mTagItemsList.size(); i++) {
                    fragmentList.add(NewBbsThreadListFragment.newInstance(categoryItemEntity, mTagItemsList.get(i), forumItemEntity.getName()));
                    // Inside this block tabSize is always above 1, so the index is always i + 1.
                    mTagArray[tabSize > 1 ? i + 1 : i] = mTagItemsList.get(i).getName();
                }
            }

            // Each fragment gets this activity as its IGetAppbarStatus source.
            for(int i = 0; i < fragmentList.size();i++){
                ((NewBbsThreadListFragment)fragmentList.get(i)).setAppbarStatusListener(this);
            }

            BbsHomeBbsFragmentGroupAdapter bbsHomeBbsFragmentGroupAdapter = new BbsHomeBbsFragmentGroupAdapter(getSupportFragmentManager(), fragmentList, this.mTagArray);

            // Keeps up to five pages on each side of the current one alive instead of recreating
            // them.
            mBbsThreadViewpager.setOffscreenPageLimit(5);
            mBbsThreadViewpager.setAdapter(bbsHomeBbsFragmentGroupAdapter);
            mBbsThreadViewpager.setCurrentItem(0, true);

            // Each tab's tag stores its index for onTabSelected. The first tab gets a custom
            // layout, whose text1 view updateCategoryStyle restyles, and becomes tagModelTab.
            if (mTagItemsList.size() > 1) {
                mBbsThreadTablayout.setupWithViewPager(mBbsThreadViewpager);

                for (int i = 0; i < mBbsThreadTablayout.getTabCount(); i++) {
                    if (mBbsThreadTablayout.getTabAt(i)!=null)
                    {
                        BbsTabLayout.Tab tab = mBbsThreadTablayout.getTabAt(i);
                        tab.setTag(i);
                        if (i == 0) {
                            tab.setCustomView(R.layout.forum_tag_tab_with_icon);
                            tagModelTab = tab;
                            updateCategoryStyle(true, tagModelTab);
                        }

                        tab.setText(mTagArray[i]);
                    }
                }

                initDropDown();
            }

            // Registered even when the tab bar is hidden; isSelectTag becomes true only for the
            // first tab.
            mBbsThreadTablayout.setOnTabSelectedListener(new BbsTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(BbsTabLayout.Tab tab) {
                    isSelectTag = tab == tagModelTab;
                    int index = (int) tab.getTag();
                    if (index != mBbsThreadViewpager.getCurrentItem()) {
                        mBbsThreadViewpager.setCurrentItem(index, true);
                    }
                    SensorsEvent.forumClick(NewBbsBaseThreadListActivity.this, new ForumClickEventEntity().setPageName(forumItemEntity.getName()).setButtonName(mTagArray[index]));

                    // Page 0 resets the selection to 全部; other pages look up their tag entity by
                    // title, and when two tags share a name the first match wins.
                    if (index == 0){
                        initTagItem();
                        selectFixTab(true);
                    }
                    else {
                        String tagName = mTagArray[index];
                        for(NewBbsTagEntity item : mTagItemsList) {
                            if (TextUtils.equals(tagName, item.getName())) {
                                forumTagEntity = item;
                                break;
                            }
                        }
                        selectFixTab(false);
                    }

                    updateCategoryStyle(index == 0, tagModelTab);
                }

                @Override
                public void onTabUnselected(BbsTabLayout.Tab tab) {
                }

                // Reselecting the first tab opens the tag dropdown with the current selection
                // instead of changing pages.
                @Override
                public void onTabReselected(BbsTabLayout.Tab tab) {
                    if (tab == tagModelTab) {
                        if (isSelectTag) {
                            if (header != null && content != null) {
                                content.updateSelection(forumTagEntity);
                                header.show();
                            }
                            SensorsEvent.forumClick(NewBbsBaseThreadListActivity.this, new ForumClickEventEntity().setPageName(forumItemEntity.getName()).setButtonName("切换标签"));
                        }
                    }
                }
            });
        }
    }

    /**
     * Type 0 means success: the groups are appended and the pager is built on the UI thread, so
     * the callback's thread does not matter. Any other type shows callbackData as a toast, which
     * assumes it is a String.
     */
    protected void loadTags() {

        ForumTagCacheController.getInst().loadTagList(forumItemEntity.getId(), new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int type, int param, Object callbackData) {
                if (type == 0) {
                    if (mTagList == null) {
                        mTagList = new ArrayList<>();
                    }
                    // The groups are appended, so a second successful load would add the same
                    // groups again.
                    mTagList.addAll((List<NewBbsTagGroupEntity>) callbackData);

                    NewBbsBaseThreadListActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initViewPager();
                        }
                    });

                }
                else {
                    BbsToast.showToast(NewBbsBaseThreadListActivity.this, (String)callbackData);
                }
            }
        });
    }

    /**
     * Creates a new entity on each call instead of changing the previous one, so objects already
     * handed to the dropdown keep their old values.
     */
    protected void initTagItem() {
        /// “全部”标签的ID为空
        forumTagEntity = new NewBbsTagEntity();
        forumTagEntity.setName("全部");
        forumTagEntity.setId("");
    }

    protected BbsTabLayout.Tab tagModelTab;
    /**
     * Requires a tab whose custom view contains text1. The selected style also sets isSelectTag to
     * true; the unselected style leaves the flag to onTabSelected.
     */
    private void updateCategoryStyle(boolean selected, BbsTabLayout.Tab tab) {
        if (selected) {
            isSelectTag = true;
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            textView.setTextColor(getResources().getColor(R.color.bbs_black_4a));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        else {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.text1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            textView.setTextColor(getResources().getColor(R.color.c_6a6a77));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }

    /**
     * 设置Fragment 都 立即刷新
     */
    private void setForceRefreshTag() {

        // No adapter means no pages yet, so there is nothing to mark; otherwise each page is
        // flagged to refresh.
        BbsHomeBbsFragmentGroupAdapter bbsHomeBbsFragmentGroupAdapter =
                (BbsHomeBbsFragmentGroupAdapter)mBbsThreadViewpager.getAdapter();
        if (bbsHomeBbsFragmentGroupAdapter == null) {
            return;
        }

        for(int i=0; i < bbsHomeBbsFragmentGroupAdapter.getCount(); i++) {
            NewBbsThreadListFragment threadListFragment =
                    (NewBbsThreadListFragment)bbsHomeBbsFragmentGroupAdapter.getItem(i);
            threadListFragment.setRefreshTag(true);
        }
    }
    /**
     * 设置是否允许下拉
     */
    private void setSpringTag(boolean enable){

        // Turns each page's pull-down on or off; it does nothing before the adapter exists.
        BbsHomeBbsFragmentGroupAdapter bbsHomeBbsFragmentGroupAdapter = (BbsHomeBbsFragmentGroupAdapter) mBbsThreadViewpager.getAdapter();
        if (bbsHomeBbsFragmentGroupAdapter == null) {
            return;
        }
        for (int i = 0; i < bbsHomeBbsFragmentGroupAdapter.getCount(); i++) {
            NewBbsThreadListFragment threadListFragment = (NewBbsThreadListFragment) bbsHomeBbsFragmentGroupAdapter.getItem(i);
            threadListFragment.springEnabled(enable);
        }
    }

    public BrandModelItemEntity getBrandModelItemEntity() {
        return brandModelItemEntity;
    }

    public String getForumId() {
        // Returns an empty string when no forum entity was deserialized.
        return forumItemEntity == null ? "" : forumItemEntity.getId();
    }

    public String getSortTag() {
        return sortTag;
    }

    @Override
    public CollapseAppBarStateChangeListener.State getState() {
        // Delegates to the listener created in initView.
        return appBarStateChangeListener.getCurrentState();
    }

    public void setThreadCount(int count, String tagName) {
        // Compares against the current page title. A count reported while the page shows 全部 but
        // tagged with another tag's name is ignored, so only the visible page updates the text,
        // formatted as "帖子 " + count.
        String nowTagName = mTagArray[mBbsThreadViewpager.getCurrentItem()];
        // 属于其它标签发出来的
        if (!TextUtils.equals(nowTagName, tagName)) {
            return;
        }

        if(tvThreadCount.getVisibility() ==View.VISIBLE){
            tvThreadCount.setText("帖子 " + count);
        }
    }

    /**
     * header, menu and content stay null until initDropDown, which runs only when there is more
     * than one tag.
     */
    CategoryTextViewHeader header;
    DropdownMenu menu;
    ForumTagItemListContent content;
    /**
     * Current tag choice, shared by the fixed tab, the tab listener and the dropdown; the 全部 entry
     * has id "".
     */
    protected NewBbsTagEntity forumTagEntity;
    private void initDropDown() {
        header = new CategoryTextViewHeader(new ViewEntity(mBbsThreadTablayout, mBbsThreadTablayout, "全部"));
        // The content receives the forum id, the current tag, and a flag that is true only for the
        // 技术/故障 and 操作技巧 forums.
        content = new ForumTagItemListContent(this,  forumItemEntity.getId(), forumTagEntity,
                TextUtils.equals("技术/故障", forumItemEntity.getName()) || TextUtils.equals("操作技巧", forumItemEntity.getName()));

        menu = new DropdownMenu.Builder<CommonGridItemEntity>()
                .header(header)
                .content(content)
                .build()
                .setOnChooseListener(new OnResultListener<CommonGridItemEntity>() {
                    @Override
                    public void onChoose(CommonGridItemEntity selectItem, ViewEntity headerViewEntity) {
                        // A null choice is ignored; otherwise the item's data is cast to
                        // NewBbsTagEntity and becomes the current tag.
                        if (selectItem == null) {
                            return;
                        }

                        forumTagEntity = (NewBbsTagEntity) selectItem.getData();
                        SensorsEvent.forumClick(NewBbsBaseThreadListActivity.this, new ForumClickEventEntity().setPageName(forumItemEntity.getName()).setButtonName(forumTagEntity.getName()));
                        updateViewPagerSelection();
                    }
                });
    }

    /**
     * Finds the page whose title equals the chosen tag's name; with no match the pager stays where
     * it is. With ["全部", "A", "B"], choosing "B" gives i = 2, so page 2 is shown and the fixed tab
     * is unselected.
     */
    private void updateViewPagerSelection() {
        String tagName = forumTagEntity.getName();
        int i = 0;
        for(i=0; i < mTagArray.length; i++) {
            if (TextUtils.equals(tagName, mTagArray[i])) {
                break;
            }
        }
        if (i >= mTagArray.length) {
            return;
        }

        mBbsThreadViewpager.setCurrentItem(i, true);
        if(i ==0){
            selectFixTab(true);
        }else{
            selectFixTab(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home arrow uses the same back routing as the system back key.
            case android.R.id.home:
                onBackPressed();
                SensorsDataAutoTrackHelper.trackMenuItem(this, item);
                return true;
        }
        boolean run = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return run;
    }

    @Override
    public void onBackPressed() {
        // Back navigation is handed entirely to ActivityBackUtil, and the default back handling is
        // not called.
        ActivityBackUtil.back(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // This runs on the first resume when launched from a push payload. With a non-empty "fid" the
        // pager is rebuilt; otherwise the home screen is opened and this activity finishes.
        JSONObject jsonObject = UMengExtraDataUtil.unPackInfo(getIntent().getStringExtra("um_msg_extra"));
        if (jsonObject != null && !bPushExtraHandled) {
            bPushExtraHandled = true;
            String fid = jsonObject.optString("fid");

            if (!TextUtils.isEmpty(fid)) {
                // Uses whatever mTagList holds at this moment; if loadTags has not returned yet,
                // the list is null and only the tab views are hidden until its callback builds the
                // pager.
                initViewPager();
            }
            else {
                startActivity(ActivityRouteUtils.startHomeactivity());
                finish();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the bus subscription before the activity is torn down, so later events no
        // longer reach the destroyed views.
        FenrivoBus.getDefault().unregister(mHideAddThreadBtn);

        JSONObject jsonObject = UMengExtraDataUtil.unPackInfo(getIntent().getStringExtra("um_msg_extra"));
        if (jsonObject != null) {
            // The presence of the "backToMain" key alone, whatever its value, opens the home
            // screen as this activity closes.
            if (jsonObject.has("backToMain")) {
                startActivity(ActivityRouteUtils.startHomeactivity());
            }
        }

        super.onDestroy();
    }

    public int dp2px(float dpValue) {
        // Uses the system display density, not this activity's resources, and adds 0.5 so the int
        // cast rounds: 15 dp at density 2.75 gives 41.25 + 0.5 = 41.75, which becomes 41.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
