/*
 * Feeds a RecyclerView home feed from a list of BNewHomeThreadNewsEntity, adding one footer row
 * after the last entity. getItemViewType maps each entity's source type string to a row kind, and
 * onCreateViewHolder and onBindViewHolder dispatch on that kind to a matching holder and bind
 * method. Several kinds carry JSON strings that are parsed with Gson or org.json at bind time into
 * nested lists, grids, pagers or a banner. Clicks either go to the host through
 * OnItemClickToWebview or start activities directly, routed by link substrings. The footer text
 * follows mMoreType, which the host sets and which a tap on the error text resets before calling
 * AutoMoreListener.load.
 */
package bbs.cehome.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;
import bbs.cehome.activity.BbsVideoListActivity;
import bbs.cehome.activity.BbsVideoPlayActivity;
import bbs.fenrivo.entity.BbsClassTypeEntity;

import fenrivo.sdk.image.utils.ScreenUtils;
import fenrivo.sdk.uiview.gridview.NoScrollGridView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BNewBrandEntity;
import com.fenrivo.cehomemodel.entity.greendao.BNewHomeBannerEntity;
import com.fenrivo.cehomemodel.entity.greendao.BNewHomeMouthEntity;
import com.fenrivo.cehomemodel.entity.greendao.BNewHomeThreadNewsEntity;
import com.fenrivo.cehomemodel.entity.greendao.BNewHomeToolServiceEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsClubIndexEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeClassifiedListEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsTagEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.SpaceItemDecorationOfRecycleView;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.zalnevo.searchlist.utils.BottomDialogUtils;
import com.fenrivo.zalnevo.widget.DialogMenuItem;
import com.fenrivo.utils.BbsToast;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BHomeIndexAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType; any value outside this set makes
     * onCreateViewHolder throw, so a new row kind needs a constant here, a branch in both dispatch
     * methods and a holder.
     */
    private final int TYPE_THREAD_NEWS = 3;
    private final int TYPE_AD = 4;
    private final int TYPE_VIDEO = 5;
    private final int TYPE_SPECIAL = 6;
    private final int TYPE_BRAND = 7;
    private final int TYPE_TOPIC = 8;
    private final int TYPE_NAVIGATOR = 9;
    private final int TYPE_FOCUS = 16;
    private final int TYPE_VIDEOLIST = 17;

    /**
     * Footer view type, kept apart from the content codes above so the footer never collides with
     * a content row.
     */
    private final int TYPE_AUTO_MORE_LOAD = 2457;

    private Context mContext;
    /**
     * Backing list owned by the caller; positions 0 to size-1 index into it and the footer sits at
     * position size.
     */
    private List<BNewHomeThreadNewsEntity> mList;
    /**
     * Replaced on every focus bind, so it holds the banner entries of the most recently bound
     * focus row only.
     */
    List<BNewHomeBannerEntity> mBannerList;
    /**
     * Image paths handed to the banner, rebuilt alongside mBannerList in bindFocusHolder and
     * index-aligned with it.
     */
    private List<String> ImagePath;
    /**
     * Set by the host through setAllBrandList; entry 0 supplies the type list for the special row
     * and entry 1 the brand list for the brand row.
     */
    private ArrayList<BbsHomeClassifiedListEntity> mAllBrandList;
    private OnItemClickToWebview mOnItemClickToWebview;

    /**
     * Footer state read by bindMoreViewHolder; starts as AUTO_LOAD so the first footer shows the
     * loading text.
     */
    private MORE_TYPE mMoreType = MORE_TYPE.AUTO_LOAD;
    private AutoMoreListener mMoreListener;
    /**
     * Default shared preferences, used by openWMP to remember which mini-program ids were already
     * chosen.
     */
    private SharedPreferences mSp = null;
    /**
     * Key prefix; the id is appended, so each id gets its own boolean flag.
     */
    private final String SP_FIRST = "inFirstStart";

    public BHomeIndexAdapter(Context context, List<BNewHomeThreadNewsEntity> list) {
        this.mSp = PreferenceManager.getDefaultSharedPreferences(context);
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Keeps the reference without copying; the special and brand rows only bind when this list is
     * non-empty.
     */
    public void setAllBrandList(ArrayList<BbsHomeClassifiedListEntity> allBrandList){
        this.mAllBrandList = allBrandList;
    }

    public void setOnItemClickToWebview(OnItemClickToWebview onItemClickToWebview) {
        this.mOnItemClickToWebview = onItemClickToWebview;
    }

    public void setMoreListener(AutoMoreListener moreListener) {
        mMoreListener = moreListener;
    }

    /**
     * Changing the type does not redraw the footer by itself; the caller must notify the last
     * position for the new text to appear.
     */
    public void setMoreType(MORE_TYPE moreType) {
        mMoreType = moreType;
    }

    public  MORE_TYPE getMoreType() {
        return mMoreType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_THREAD_NEWS) {
            return new Thread_NewsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_index_thread_news_type, parent, false));
        } else if (viewType == TYPE_AD) {
            return new ADViewHolder(LayoutInflater.from(mContext).inflate(getAdViewResource(), parent, false));
        } else if (viewType == TYPE_VIDEO) {
            return new VideoHolder(LayoutInflater.from(mContext).inflate(getVideoViewResource(), parent, false));
        } else if (viewType == TYPE_SPECIAL) {
            return new SpecialViewHolder(LayoutInflater.from(mContext).inflate(getSpecialViewResource(), parent, false));
        } else if (viewType == TYPE_AUTO_MORE_LOAD) {
            return new MoreLoadViewHolder(LayoutInflater.from(mContext).inflate(getMoreloadLayoutResid(), parent, false));
        } else if (viewType == TYPE_BRAND) {
            return new SpecialViewHolder(LayoutInflater.from(mContext).inflate(getBrandViewResource(), parent, false));
        } else if (viewType == TYPE_TOPIC) {
            return new TopicViewHolder(LayoutInflater.from(mContext).inflate(getTopicResource(), parent, false));
        } else if(viewType == TYPE_NAVIGATOR){
            return new NavigatorViewHolder(LayoutInflater.from(mContext).inflate(getNavigatorResource(), parent, false));
        } else if(viewType == TYPE_FOCUS){
            return new FocusViewHolder(LayoutInflater.from(mContext).inflate(getFocusResource(), parent, false));
        } else if(viewType == TYPE_VIDEOLIST){
            return new VideoListViewHolder(LayoutInflater.from(mContext).inflate(getVideoListResource(), parent, false));
        }
        // Reached only for a view type with no branch above, which getItemViewType never returns
        // as written.
        throw new NullPointerException("BHomeIndexAdapter onCreateViewHolder return error");
    }
    private int getFocusResource() {
        return R.layout.item_index_looper_banner;
    }

    private int getNavigatorResource() {
        return R.layout.item_index_tool_by_grid_type;
    }

    private int getAdViewResource() {
        return R.layout.item_index_ad_type;
    }

    private int getVideoViewResource() {
        return R.layout.item_index_video_type;
    }

    private int getSpecialViewResource() {
        return R.layout.item_index_special_type;
    }

    private int getBrandViewResource() {
        return R.layout.item_index_special_type;
    }

    private int getTopicResource(){
        return R.layout.item_index_topic_type;
    }

    private int getVideoListResource(){return R.layout.item_index_video_list_type;}

    @Override
    public int getItemViewType(int position) {
        // The layout id is a positive resource id, so with a list of 5 entities getItemCount is 6
        // and position 5 is the footer.
        if (getMoreloadLayoutResid() > 0 && position == getItemCount() - 1) {
            return  TYPE_AUTO_MORE_LOAD;
        }
        BNewHomeThreadNewsEntity entity = mList.get(position);
        // Source types "1" and "2" both become thread-news rows, and bindThreadNewsViewHolder
        // later tells them apart only for the avatar placeholder.
        if ("1".equals(entity.getSourceType())) {
            return TYPE_THREAD_NEWS;
        } else if ("2".equals(entity.getSourceType())) {
            return TYPE_THREAD_NEWS;
        } else if ("4".equals(entity.getSourceType())) {
            return TYPE_VIDEO;
        } else if ("5".equals(entity.getSourceType())) {
            return TYPE_AD;
        } else if ("101".equals(entity.getSourceType())) {
            return TYPE_SPECIAL;
        } else if ("102".equals(entity.getSourceType())) {
            return TYPE_BRAND;
        } else if ("103".equals(entity.getSourceType())) {
            return TYPE_TOPIC;
        } else if ("105".equals(entity.getSourceType())) {
            return TYPE_NAVIGATOR;
        } else if("104".equals(entity.getSourceType())) {
            return TYPE_FOCUS;
        } else if( "106".equals(entity.getSourceType())){
            return TYPE_VIDEOLIST;
        }

        // Any unmatched or null source type falls back to a thread-news row.
        return TYPE_THREAD_NEWS;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        if (itemType == TYPE_AUTO_MORE_LOAD) {
            // Return early so the footer position never reaches mList.get.
            bindMoreViewHolder((MoreLoadViewHolder)holder);
            return;
        }

        if (itemType == TYPE_THREAD_NEWS) {
            bindThreadNewsViewHolder((Thread_NewsViewHolder) holder, position);
        } else if (itemType == TYPE_AD) {
            bindAdViewHolder((ADViewHolder) holder, position);
        } else if (itemType == TYPE_VIDEO) {
            bindVideoViewHolder((VideoHolder) holder, position);
        } else if (itemType == TYPE_SPECIAL && !StringUtil.isEmpty(mAllBrandList)) {
            bindSpecialViewHolder((SpecialViewHolder) holder, position);
        } else if (itemType == TYPE_BRAND && !StringUtil.isEmpty(mAllBrandList)) {
            bindBrandViewHolder((SpecialViewHolder) holder, position);
        } else if (itemType == TYPE_TOPIC){
            bindTopicViewHolder((TopicViewHolder) holder, position);
        } else if (itemType == TYPE_NAVIGATOR){
            bindNavigatorHolder((NavigatorViewHolder) holder, position);
        } else if(itemType == TYPE_FOCUS) {
            bindFocusHolder((FocusViewHolder) holder, position);
        } else if(itemType == TYPE_VIDEOLIST){
            bindVideoListHolder((VideoListViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows and no footer; any non-null list, even an empty one, gives
        // one extra row for the footer.
        return mList == null ? 0 : mList.size() + 1;
    }

    private int getMoreloadLayoutResid() {
        return R.layout.item_new_more_footer_layout;
    }

    private void bindFocusHolder(FocusViewHolder holder, int position) {
        // The focus field holds a JSON array of banner entries that Gson parses into an array,
        // copied into a mutable list so a placeholder can be added.
        BNewHomeThreadNewsEntity entity = mList.get(position);
        Gson gson = new Gson();
        BNewHomeBannerEntity[] BNewHomeBannerEntity = gson.fromJson(entity.getFocus(), BNewHomeBannerEntity[].class);
        mBannerList = new ArrayList<>(Arrays.asList(BNewHomeBannerEntity));
        ImagePath = new ArrayList<>();
        if(mBannerList == null) mBannerList = new ArrayList<>();
        // An empty array gets one entry with an empty image path and link, so the banner still has
        // a page and its click returns early on the empty link.
        if(StringUtil.isEmpty(mBannerList)) {
            BNewHomeBannerEntity bannerEntity = new BNewHomeBannerEntity();
            bannerEntity.setImagePath("");
            bannerEntity.setLink("");
            mBannerList.add(bannerEntity);
        }

        // Path i goes to banner page i, which lets the click handler use the page index to look up
        // the entry.
        for (int i = 0; i < mBannerList.size(); i++) {
            ImagePath.add(mBannerList.get(i).getImagePath());
        }
        //设置banner样式
        holder.mLoopViewPager.setBannerStyle(1);

        //设置图片加载器
        holder.mLoopViewPager.setImageLoader(new GlideImageLoader());
        //设置图片集合
        holder.mLoopViewPager.setImages(ImagePath);
        //设置banner动画效果
        holder.mLoopViewPager.setBannerAnimation(Transformer.Default);
        //设置轮播时间间隔
        holder.mLoopViewPager.setDelayTime(3000);
        //设置自动轮播
        holder.mLoopViewPager.isAutoPlay(true);
        //banner设置方法全部调用完毕时最后调用
        holder.mLoopViewPager.start();

        // Captures this bind's list so later binds of another focus row, which replace
        // mBannerList, do not change what this banner's clicks resolve to.
        final List<BNewHomeBannerEntity> bannerList = mBannerList;
        holder.mLoopViewPager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position1) {
                // mBannerList is a field replaced on every focus bind. This handler reads the list
                // captured by the bind that set it.
                BNewHomeBannerEntity entity = bannerList.get(position1);
                // The tracking event receives a 1-based page number, so the first page reports 1.
                SensorsEvent.HomeBannerOnClickEvent(mContext, position1 + 1);
                String link = entity.getLink();
                String type = entity.getType();

                if(TextUtils.isEmpty(link)) return;
                // Type "4" means the link is not a URL but a JSON object read by openWMP; other
                // links are routed by substring, and any link matching none of the three patterns
                // opens in BrowserActivity.
                if("4".equals(type)) {
                    openWMP(link);
                }else if(link.contains("bbsapph5/detail.html?tid=")){
                    mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, "", link));
                }else if(link.contains("news/artDetail.html?newsId=")){
                    mContext.startActivity(ActivityRouteUtils.buildNewsDetailIntent(mContext, link,"N",null));
                }else if (link.contains("news/videoDetail.html?newsId=")){
                    mContext.startActivity(ActivityRouteUtils.buildNewsDetailIntent(mContext, link,"V",null));
                }else {
                    mContext.startActivity(BrowserActivity.buildIntent(mContext, "", link));
                }
            }
        });
    }

    /**
     * Parses the link as a JSON object with four string keys, where id, path and button text are
     * comma-separated lists aligned by index. A single id that was picked before launches
     * directly; otherwise a bottom dialog lists the button texts and the choice is remembered. Any
     * missing key or bad JSON lands in the catch and shows a toast.
     */
    private void openWMP(String link) {
        try{
            JSONObject jsonObject = new JSONObject(link);
            String miniProgramIds = jsonObject.getString("miniProgramId");
            String miniProgramPaths = jsonObject.getString("miniProgramPath");
            String buttonTexts = jsonObject.getString("buttonText");
            String tipString = jsonObject.getString("tipString");

            // Spaces are removed before splitting, so "a, b" becomes ["a","b"]; an id list and
            // text list of different lengths are rejected just below.
            final String[] ids = miniProgramIds.replace(" ","").split(",");
            final String[] pathes = miniProgramPaths.replace(" ","").split(",");
            final String[] texts = buttonTexts.replace(" ","").split(",");
            if (ids.length != texts.length){
                throw new JSONException("小程序ID和按钮文案不匹配");
            }
            // The remembered flag is only consulted when there is exactly one id; with two or more
            // ids the dialog always appears.
            if (ids.length == 1 && mSp.getBoolean(SP_FIRST + ids[0], false)){
                ActivityRouteUtils.gotoWXYH(mContext, ids[0], pathes[0]);
                return;
            }
            BottomDialogUtils dialogUtils = new BottomDialogUtils(mContext, texts, null).title(tipString).titleTextSize_SP(15);
            dialogUtils.setOnMyOperItemClick(new BottomDialogUtils.OnMyOperItemClick() {
                @Override
                public void onMyOperItemClick(DialogMenuItem item) {
                    if (item == null){
                        return;
                    }
                    String operName = item.getOperName();
                    int selectIndex = 0;
                    // Finds the chosen button by comparing its text with texts in order, so with
                    // duplicate texts the first match wins.
                    while (selectIndex < texts.length && !TextUtils.equals(operName, texts[selectIndex])) {
                        selectIndex++;
                    }
                    String path = "";
                    // Paths may be shorter than ids; with ids "x,y" and paths "p", choosing the
                    // second button gives index 1 and an empty path.
                    if (pathes.length > selectIndex){
                        path = pathes[selectIndex];
                    }
                    // Stores the flag before launching, so the next single-id call for this id
                    // skips the dialog.
                    mSp.edit().putBoolean(SP_FIRST + ids[selectIndex], true).apply();
                    ActivityRouteUtils.gotoWXYH(mContext, ids[selectIndex], path);
                }
            });
            dialogUtils.show();
        } catch (JSONException e) {
            e.printStackTrace();
            BbsToast.showToast((Activity) mContext,"小程序参数错误");
        }
    }

    /**
     * 工具
     * @param holder
     * @param position
     */
    private void bindNavigatorHolder(NavigatorViewHolder holder, int position) {
        // The navigators field is a JSON array of tool entries that Gson turns into a fixed-size
        // list shared by every page adapter below.
        BNewHomeThreadNewsEntity entity = mList.get(position);
        Gson gson = new Gson();
        BNewHomeToolServiceEntity[] BNewHomeToolServiceEntity = gson.fromJson(entity.getNavigators(), BNewHomeToolServiceEntity[].class);
        List<BNewHomeToolServiceEntity> mToolsServiceList;
        mToolsServiceList = Arrays.asList(BNewHomeToolServiceEntity);

        // Eight tools per page, rounded up: 17 tools give ceil(2.125) = 3 pages, and zero tools
        // give no pages and no dots.
        int toolsTotalPages = (int) Math.ceil(mToolsServiceList.size() * 1.0 / 8);
        List<View> mVerifyPics = new ArrayList<View>();

        /*
         * 循环加入每一页
         */
        for (int i = 0; i < toolsTotalPages; i++) {

             /*
			 * 一个GridView作为一页显示
			 */
            NoScrollGridView mViewPagerContent = (NoScrollGridView) View.inflate(mContext, R.layout.include_no_sroll_gridview, null);
            // Each page adapter receives the full list plus its page index i.
            mViewPagerContent.setAdapter(new NewHomeToolItemAdapter(mContext, mToolsServiceList, i));
            mVerifyPics.add(mViewPagerContent);
        }

        // Clears dots left by an earlier bind of this recycled holder before adding one dot per
        // page.
        holder.mLLHomeToolsIndicator.removeAllViews();
        final ImageView[] ivPoints = new ImageView[toolsTotalPages];

        /**
         * 设置原点描述
         */
        for (int i = 0; i < ivPoints.length; i++) {
            ivPoints[i] = new ImageView(mContext);
            // The first dot starts highlighted because the pager shows page 0 after a new adapter
            // is set.
            if (i == 0) {
                ivPoints[i].setImageResource(R.mipmap.icon_page_focues);
            } else {
                ivPoints[i].setImageResource(R.mipmap.icon_page_unfocues);
            }

            // Padding is in pixels, not dp, so the dot spacing varies with screen density.
            ivPoints[i].setPadding(16, 16, 16, 16);
            holder.mLLHomeToolsIndicator.addView(ivPoints[i]);

        }

        NewHomeToolsViewPagerAdapter viewpagerAdapter = new NewHomeToolsViewPagerAdapter(mVerifyPics);
        holder.mVPHomeTools.setAdapter(viewpagerAdapter);
        // Removes the listener from an earlier bind, whose dot array would belong to a different
        // page count.
        holder.mVPHomeTools.clearOnPageChangeListeners();
        holder.mVPHomeTools.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights only the dot whose index equals the selected page and resets the
                // rest, reading the dot array and page count captured by this bind.
                for (int i = 0; i < toolsTotalPages; i++) {
                    if (i == position) {
                        ivPoints[i].setImageResource(R.mipmap.icon_page_focues);
                    } else {
                        ivPoints[i].setImageResource(R.mipmap.icon_page_unfocues);
                    }
                }
            }
        });

    }

    private void bindThreadNewsViewHolder(final Thread_NewsViewHolder holder, final int position) {
        final BNewHomeThreadNewsEntity entity = mList.get(position);
        // No image path hides the cover so the text takes the space; the visibility is set in both
        // branches because the holder may be recycled from a row that had a cover.
        if (TextUtils.isEmpty(entity.getImgPathList())) {
            holder.mIvCover.setVisibility(View.GONE);
        } else {
            holder.mIvCover.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(entity.getImgPathList())
                    .into(holder.mIvCover);
        }

        // A non-empty colour string is parsed by Color.parseColor; otherwise the default nickname
        // colour is used.
        holder.mTvUserNickName.setTextColor(!StringUtil.isNull(entity.getDavColor())?Color.parseColor(entity.getDavColor()):mContext.getResources().getColor(R.color.c_2D2D33));
        if(!StringUtil.isNull(entity.getDavName())){
            holder.mIvV.setVisibility(View.VISIBLE);
        }else {
            holder.mIvV.setVisibility(View.GONE);
        }

        // The badge image loads whether or not the badge is visible, with the icon_v placeholder
        // shown until it arrives.
        Glide.with(mContext).load(entity.getDavImg()).placeholder(R.mipmap.icon_v).transition(DrawableTransitionOptions.withCrossFade()).circleCrop().into(holder.mIvV);

        // Source types "2" and "4" use the edit-avatar placeholder; all others use the default
        // avatar, as background and as the Glide placeholder and error image.
        if ("2".equals(entity.getSourceType())||"4".equals(entity.getSourceType())) {
            holder.mIvUserAvatar.setBackgroundResource(R.mipmap.icon_default_edit_avatar);
            Glide.with(mContext).load(entity.getPortrait())
                    .apply(RequestOptions.errorOf(R.mipmap.icon_default_edit_avatar)
                            .placeholder(R.mipmap.icon_default_edit_avatar)
                            .transform(new CircleCrop())).into(holder.mIvUserAvatar);
        } else {
            holder.mIvUserAvatar.setBackgroundResource(R.mipmap.icon_avatar_default);
            Glide.with(mContext).load(entity.getPortrait())
                    .apply(RequestOptions.errorOf(R.mipmap.icon_avatar_default)
                            .placeholder(R.mipmap.icon_avatar_default)
                            .transform(new CircleCrop())).into(holder.mIvUserAvatar);
        }

        Glide.with(mContext)
                .load(entity.getPortrait())
                .apply(RequestOptions.circleCropTransform())
                .into(holder.mIvUserAvatar);

        holder.mTvTitle.setText(entity.getTitle());
        holder.mTvUserNickName.setText(entity.getSourceAuthor());
        if (TextUtils.isEmpty(entity.getSummary()) || "".equals(entity.getSummary())) {
            holder.mTvSubTitle.setVisibility(View.GONE);
        } else {
            holder.mTvSubTitle.setText(entity.getSummary());
            holder.mTvSubTitle.setVisibility(View.VISIBLE);
        }

        // When both a top flag and a club name are present, this block shows the label and hides
        // the club, then the next block reverses that, so the club name wins.
        if (TextUtils.isEmpty(entity.getTopFlag()) || "0".equals(entity.getTopFlag())) {
            holder.mTvTypeLable.setVisibility(View.GONE);
        } else {
            holder.mTvClubName.setVisibility(View.GONE);
            holder.mTvTypeLable.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(entity.getClubName())) {
            holder.mTvClubName.setVisibility(View.GONE);
        } else {
            holder.mTvTypeLable.setVisibility(View.GONE);
            holder.mTvClubName.setVisibility(View.VISIBLE);
            holder.mTvClubName.setText(entity.getClubName());
        }
        holder.mTvPublishTime.setText(entity.getCreatePublishTimeStr());
        // Zero or empty counts show "0" directly; other values go through StringUtil.formatMath.
        holder.mTvShareNum.setText(!"0".equals(entity.getShareCount()) && !TextUtils.isEmpty(entity.getShareCount()) ? StringUtil.formatMath(entity.getShareCount()) : "0");
        holder.mTvBrowserNum.setText(!"0".equals(entity.getReadCount()) && !TextUtils.isEmpty(entity.getReadCount()) ? StringUtil.formatMath(entity.getReadCount()) : "0");

        holder.mOnClickRootView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnItemClickToWebview != null) {
                    // getAdapterPosition is read at click time so the reported position stays
                    // right after items are inserted or removed above this row.
                    mOnItemClickToWebview.onItemClick(entity, holder.getAdapterPosition());
                }
            }
        });
        // The video tag shows only when otherFlag is exactly "11".
        if(TextUtils.equals("11",entity.getOtherFlag())){
            holder.mIvVideoTag.setVisibility(View.VISIBLE);
        } else {
            holder.mIvVideoTag.setVisibility(View.GONE);
        }
    }

    private void bindAdViewHolder(final ADViewHolder holder, final int position) {
        final BNewHomeThreadNewsEntity entity = mList.get(position);
        holder.mTvAdTitle.setText(entity.getTitle());
        Glide.with(mContext)
                .load(entity.getImgPathList())
                .into(holder.mIvAdCover);
        // A plain click listener tracks every tap, including taps on ads with no link, which open
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 如果有连接点击后跳转到指定连接，没有则什么也不处理
                if(!TextUtils.isEmpty(entity.getLink())){
                    // The same three substring checks as the banner click pick a thread, article
                    // or video detail screen, and other links open in BrowserActivity.
                    if(entity.getLink().contains("bbsapph5/detail.html?tid=")){
                        mContext.startActivity(ActivityRouteUtils.buildIntent(mContext,"", entity.getLink()));
                    }else if(entity.getLink().contains("news/artDetail.html?newsId=")){
                        mContext.startActivity(ActivityRouteUtils.buildNewsDetailIntent(mContext,entity.getLink(),"N",null));
                    }else if(entity.getLink().contains("news/videoDetail.html?newsId=")){
                        mContext.startActivity(ActivityRouteUtils.buildNewsDetailIntent(mContext,entity.getLink(),"V",null));
                    }else {
                        mContext.startActivity(BrowserActivity.buildIntent(mContext,"", entity.getLink()));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    private void bindVideoViewHolder(VideoHolder holder, final int position) {
        final BNewHomeThreadNewsEntity entity = mList.get(position);
        Glide.with(mContext).load(entity.getImgPathList()).into(holder.mIvVideoCover);
        // Same avatar choice as the thread-news row: types "2" and "4" get the edit-avatar
        // placeholder.
        if("2".equals(entity.getSourceType())||"4".equals(entity.getSourceType())){
            holder.mIvUserAvater.setBackgroundResource(R.mipmap.icon_default_edit_avatar);
            Glide.with(mContext)
                    .load(entity.getPortrait())
                    .apply(RequestOptions.errorOf(R.mipmap.icon_default_edit_avatar)
                            .placeholder(R.mipmap.icon_default_edit_avatar)
                            .transform(new CircleCrop()))
                    .into(holder.mIvUserAvater);
        } else {
            holder.mIvUserAvater.setBackgroundResource(R.mipmap.icon_avatar_default);
            Glide.with(mContext)
                    .load(entity.getPortrait())
                    .apply(RequestOptions.errorOf(R.mipmap.icon_avatar_default)
                            .placeholder(R.mipmap.icon_avatar_default)
                            .transform(new CircleCrop()))
                    .into(holder.mIvUserAvater);
        }
        holder.mTvUserNickName.setTextColor(!StringUtil.isNull(entity.getDavColor())?Color.parseColor(entity.getDavColor()):mContext.getResources().getColor(R.color.c_2D2D33));

        if(!StringUtil.isNull(entity.getDavName())){
            holder.mIvV.setVisibility(View.VISIBLE);
        }else {
            holder.mIvV.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(entity.getDavImg()).placeholder(R.mipmap.icon_v).transition(DrawableTransitionOptions.withCrossFade()).circleCrop().into(holder.mIvV);
        holder.mTvVideoTitle.setText(entity.getTitle());
        holder.mTvUserNickName.setText(entity.getSourceAuthor());
        holder.mTvPublishTime.setText(entity.getCreatePublishTimeStr());
        // Unlike the thread-news row, counts are shown raw, with no zero check or formatting.
        holder.mTvBrowserNum.setText(entity.getReadCount());
        holder.mTvShareNum.setText(entity.getShareCount());
        holder.mIbViewPlayBtn.setVisibility(View.VISIBLE);

        // An empty duration hides the label so no blank badge is drawn over the cover.
        if (TextUtils.isEmpty(entity.getVideoTimeLength())) {
            holder.mTvVideoTimeLength.setVisibility(View.GONE);
        }else{
            holder.mTvVideoTimeLength.setVisibility(View.VISIBLE);
            holder.mTvVideoTimeLength.setText(entity.getVideoTimeLength());
        }

        // Same precedence as the thread-news row: a club name hides the top label.
        if (TextUtils.isEmpty(entity.getTopFlag()) || "0".equals(entity.getTopFlag())) {
            holder.mTvTypeLable.setVisibility(View.GONE);
        } else {
            holder.mTvClubName.setVisibility(View.GONE);
            holder.mTvTypeLable.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(entity.getClubName())) {
            holder.mTvClubName.setVisibility(View.GONE);
        } else {
            holder.mTvTypeLable.setVisibility(View.GONE);
            holder.mTvClubName.setVisibility(View.VISIBLE);
            holder.mTvClubName.setText(entity.getClubName());
        }
        // The root view and the play button report the same entity and position to the host, so
        // both taps behave alike.
        holder.mOnClickRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickToWebview != null) {
                    mOnItemClickToWebview.onItemClick(entity, holder.getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        holder.mIbViewPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickToWebview != null) {
                    mOnItemClickToWebview.onItemClick(entity, holder.getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    private void bindSpecialViewHolder(SpecialViewHolder holder, final int position) {
        // Called only when mAllBrandList is non-empty, so index 0 below exists.
        final BNewHomeThreadNewsEntity entity = mList.get(position);
        Gson gson = new Gson();
        // The intrests field is a JSON array of items shown in the grid.
        BNewHomeMouthEntity[] specialEntity = gson.fromJson(entity.getIntrests(), BNewHomeMouthEntity[].class);

        List<BNewHomeMouthEntity> mSpecialList;
        mSpecialList = Arrays.asList(specialEntity);

        // 从mAllBrandList中拿到所有的类型
        BbsHomeClassifiedListEntity _entity = mAllBrandList.get(0);

        if(_entity == null) {
            return;
        }
        // Type entries from the first classified entry; null elements are skipped when the club
        // index rows are built.
        List<BbsClassTypeEntity> typeList = BbsClassTypeEntity.unBoxing(_entity.getTypes());
        // 记录到本地
        List<BbsClubIndexEntity> bbsClubIndexList = new ArrayList<>();
        for(int i=0; i < typeList.size(); i++) {
            if(typeList.get(i) != null) {
                BbsClubIndexEntity bbsClubIndex = new BbsClubIndexEntity();
                bbsClubIndex.setClubId(typeList.get(i).getId());
                bbsClubIndex.setClubName(typeList.get(i).getName());
                bbsClubIndexList.add(bbsClubIndex);
            }
        }
        // 存入数据库前先清除
        BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsClubIndexEntityDao().deleteAll();
        BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getBbsClubIndexEntityDao().insertInTx(bbsClubIndexList);

        NewHomeSpecialItemAdapter mSpecialAdapter = new NewHomeSpecialItemAdapter(mContext, mSpecialList, typeList);
        holder.mRlvSpecial.setAdapter(mSpecialAdapter);
        holder.mRlvSpecial.setNestedScrollingEnabled(false);
        // A three-column grid, with nested scrolling turned off so the outer feed handles
        // scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);

        holder.mRlvSpecial.setLayoutManager(layoutManager);
        holder.mTVSPECIALTITLE.setText(mContext.getResources().getString(R.string.item_special_type_title));

    }

    private void bindTopicViewHolder(TopicViewHolder holder, final int position) {
        BNewHomeThreadNewsEntity entity = mList.get(position);
        Gson gson = new Gson();
        BbsTagEntity[] bbsTagEntities = gson.fromJson(entity.getTags(), BbsTagEntity[].class);
        List<BbsTagEntity> mBBSTagList = Arrays.asList(bbsTagEntities);
        NewHomeTopicItemAdapter mTopicAdapter = new NewHomeTopicItemAdapter(mContext, mBBSTagList);
        holder.mRlvIndexTopic.setAdapter(mTopicAdapter);
    }

    private void bindBrandViewHolder(SpecialViewHolder holder, final int position) {
        // Repeats the empty check from onBindViewHolder so this method also returns safely when
        // called on its own.
        if(StringUtil.isEmpty(mAllBrandList)) return;

        // 从mAllBrandList中拿到所有的品牌
        BbsHomeClassifiedListEntity _entity = mAllBrandList.get(1);

        if(_entity == null) return;
        // Only the brand row sets this container visible; the special row leaves it as the layout
        // defines.
        holder.mLlvSpecial.setVisibility(View.VISIBLE);

        List<BbsClassTypeEntity> brandTypeList = BbsClassTypeEntity.unBoxing(_entity.getBrands());

        BNewHomeThreadNewsEntity entity = mList.get(position);

        Gson gson = new Gson();
        // The brands field of the feed entity is a JSON array of brand items, paired in the
        // adapter with the brand types from mAllBrandList.
        BNewBrandEntity[] BrandEntity = gson.fromJson(entity.getBrands(), BNewBrandEntity[].class);

        List<BNewBrandEntity> mBrandList;

        mBrandList = Arrays.asList(BrandEntity);

        NewHomeBrandItemAdapter mBrandAdapter = new NewHomeBrandItemAdapter(mContext, mBrandList, brandTypeList);
        holder.mRlvSpecial.setAdapter(mBrandAdapter);
        holder.mRlvSpecial.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        holder.mRlvSpecial.setLayoutManager(layoutManager);
        holder.mTVSPECIALTITLE.setText(mContext.getResources().getString(R.string.item_hotbrand_type_title));

    }
    private void bindMoreViewHolder(MoreLoadViewHolder holder) {
        // Clears any retry listener from an earlier error state, since the footer holder is reused
        // across states.
        holder.mtvMoreMsg.setOnClickListener(null);
        if (mMoreType == MORE_TYPE.AUTO_LOAD) {
            holder.mtvMoreMsg.setText(mContext.getString(R.string.list_index_auto_loading));
        } else if (mMoreType == MORE_TYPE.LOAD_END) {
            holder.mtvMoreMsg.setText(mContext.getString(R.string.list_index_loading_end));
        } else if (mMoreType == MORE_TYPE.LOAD_ERROR) {
            holder.mtvMoreMsg.setText(mContext.getString(R.string.list_index_loading_error));
            holder.mtvMoreMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMoreListener != null) {
                        // Switches back to the loading text and redraws the footer before calling
                        // load, so the user sees loading instead of the error while the request
                        // runs.
                        setMoreType(MORE_TYPE.AUTO_LOAD);
                        notifyItemChanged(getItemCount() - 1);
                        mMoreListener.load();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 精品视频列表
     * @param holder
     * @param position
     */
    private void bindVideoListHolder(VideoListViewHolder holder, int position) {
        //进入更多的列表界面

        holder.llGotoVideoList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsEvent.HomeBtnClick(mContext,"甲友视频秀");
                mContext.startActivity(BbsVideoListActivity.buildIntent(mContext));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The tag field of this entity carries the JSON array parsed by
        // VideoListViewHolder.setData.
        holder.setData(mList.get(position).getTag());

    }

    /**
     * Image loader given to the banner, which calls displayImage once per path with the String
     * taken from ImagePath.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setImageURI(Uri.parse((String) path));
            //Glide 加载图片简单用法
            Glide.with(context).load(path).placeholder(R.mipmap.icon_default_banner).into(imageView);
        }
    }

    /**
     * Caches the views of a thread-news row so binding avoids repeated findViewById calls.
     */
    private static class Thread_NewsViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvCover;
        private ImageView mIvUserAvatar;
        private TextView mTvTitle;
        private TextView mTvSubTitle;
        private TextView mTvUserNickName;
        private TextView mTvPublishTime;
        private TextView mTvBrowserNum;
        private TextView mTvShareNum;
        private TextView mTvTypeLable;
        private TextView mTvClubName;
        private LinearLayout mOnClickRootView;
        private ImageView mIvV;
        private ImageView mIvVideoTag;

        public Thread_NewsViewHolder(View itemView) {
            super(itemView);
            mIvCover = (ImageView) itemView.findViewById(R.id.iv_news_cover);
            mIvUserAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvSubTitle = (TextView) itemView.findViewById(R.id.tv_sub_title);
            mTvUserNickName = (TextView) itemView.findViewById(R.id.tv_nick_name);
            mTvPublishTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvBrowserNum = (TextView) itemView.findViewById(R.id.tv_browser_num);
            mTvShareNum = (TextView) itemView.findViewById(R.id.tv_share_num);
            mTvTypeLable = (TextView) itemView.findViewById(R.id.tv_type_lable);
            mTvClubName = (TextView) itemView.findViewById(R.id.tv_type_club_name);
            mOnClickRootView = itemView.findViewById(R.id.thread_news_rootview);
            mIvV = (ImageView) itemView.findViewById(R.id.iv_v);
            mIvVideoTag = (ImageView) itemView.findViewById(R.id.iv_video_tag);
        }
    }

    /**
     * Holds the ad row's cover image and title.
     */
    private static class ADViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvAdCover;
        private TextView mTvAdTitle;

        public ADViewHolder(View itemView) {
            super(itemView);
            mIvAdCover = (ImageView) itemView.findViewById(R.id.iv_ad_cover);
            mTvAdTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
    /**
     * Holds the tool pager and the LinearLayout that bindNavigatorHolder fills with one dot per
     * page.
     */
    private static class NavigatorViewHolder extends RecyclerView.ViewHolder{

        private ViewPager mVPHomeTools;
        private LinearLayout mLLHomeToolsIndicator;

        public NavigatorViewHolder(View view) {
            super(view);

            mVPHomeTools = (ViewPager) view.findViewById(R.id.home_tools_view_pager);
            mLLHomeToolsIndicator = (LinearLayout) view.findViewById(R.id.home_tools_indicator);

        }
    }
    /**
     * Holds the auto-playing banner configured in bindFocusHolder.
     */
    private static class FocusViewHolder extends RecyclerView.ViewHolder{

        private Banner mLoopViewPager;

        public FocusViewHolder(View view) {
            super(view);

            mLoopViewPager = (Banner) view.findViewById(R.id.banner);

        }
    }

    /**
     * Caches the views of a video row; the root view and the play button both take click
     * listeners.
     */
    private static class VideoHolder extends RecyclerView.ViewHolder {
        private ImageView mIvVideoCover;
        private ImageView mIvUserAvater;
        private ImageButton mIbViewPlayBtn;
        private TextView mTvVideoTitle;
        private TextView mTvUserNickName;
        private TextView mTvPublishTime;
        private TextView mTvBrowserNum;
        private TextView mTvShareNum;
        private TextView mTvVideoTimeLength;
        private LinearLayout mOnClickRootView;
        private TextView mTvTypeLable;
        private TextView mTvClubName;
        private ImageView mIvV;

        public VideoHolder(View itemView) {
            super(itemView);
            mIvVideoCover = (ImageView) itemView.findViewById(R.id.iv_video_cover);
            mIvUserAvater = (ImageView) itemView.findViewById(R.id.iv_avatar);
            mIbViewPlayBtn = (ImageButton) itemView.findViewById(R.id.iv_video_play);
            mTvVideoTitle = (TextView) itemView.findViewById(R.id.tv_video_title);
            mTvUserNickName = (TextView) itemView.findViewById(R.id.tv_nick_name);
            mTvPublishTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvBrowserNum = (TextView) itemView.findViewById(R.id.tv_browser_num);
            mTvShareNum = (TextView) itemView.findViewById(R.id.tv_share_num);
            mTvVideoTimeLength = (TextView) itemView.findViewById(R.id.tv_video_time_length);
            mOnClickRootView = (LinearLayout) itemView.findViewById(R.id.rl_video_rootview);
            mTvTypeLable = (TextView) itemView.findViewById(R.id.tv_type_lable);
            mTvClubName = (TextView) itemView.findViewById(R.id.tv_type_club_name);
            mIvV = (ImageView) itemView.findViewById(R.id.iv_v);
        }
    }

    /**
     * Shared by the special and brand rows: a nested grid, its container and a title that each
     * bind method sets.
     */
    private static class SpecialViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRlvSpecial;
        private LinearLayout mLlvSpecial;
        private TextView mTVSPECIALTITLE;

        public SpecialViewHolder(View itemView) {
            super(itemView);
            mRlvSpecial = (RecyclerView) itemView.findViewById(R.id.rlv_special);
            mLlvSpecial = (LinearLayout) itemView.findViewById(R.id.ll_specail);
            mTVSPECIALTITLE = (TextView) itemView.findViewById(R.id.tv_special_title);

        }
    }

    /**
     * Non-static so it can read mContext; the horizontal layout manager is set once here, and each
     * bind only swaps the adapter.
     */
    private class TopicViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView mRlvIndexTopic;

        public TopicViewHolder(View itemView) {
            super(itemView);

            mRlvIndexTopic = (RecyclerView)itemView.findViewById(R.id.rlv_index_topic);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRlvIndexTopic.setLayoutManager(mLinearLayoutManager);
        }
    }

    /**
     * Footer states: AUTO_LOAD and LOAD_END only change the text, and LOAD_ERROR also makes the
     * text tappable for a retry.
     */
    public enum MORE_TYPE {
        AUTO_LOAD,
        LOAD_END,
        LOAD_ERROR
    }

    /**
     * Holds the footer text view whose text and click listener depend on mMoreType.
     */
    private static class MoreLoadViewHolder extends RecyclerView.ViewHolder {
        private TextView mtvMoreMsg;

        public MoreLoadViewHolder(View view) {
            super(view);
            mtvMoreMsg = (TextView) view.findViewById(R.id.tv_more_loading);
        }

    }

    /**
     * Called by the footer retry after mMoreType has been reset to AUTO_LOAD.
     */
    public interface AutoMoreListener {
        void load();
    }

    /**
     * Receives the clicked entity and its current adapter position from the thread-news and video
     * rows.
     */
    public interface OnItemClickToWebview {
        void onItemClick(Object entity, int position);
    }


    /***********************小视频list***************/
    private class VideoListViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout llGotoVideoList;
        private FenrivoRecycleView rvVideoList;
        /**
         * Shadows the outer mList; inside this holder the name means the parsed mini-video
         * entries.
         */
        private List<BbsMiniVideoListEntity> mList;
        private VideoListAdapter adapter;
        public VideoListViewHolder(View view) {
            super(view);
            llGotoVideoList = view.findViewById(R.id.ll_goto_videolist);
            rvVideoList = view.findViewById(R.id.rv_videolist);
            mList = new ArrayList<>();

            // The adapter keeps this list reference, so clearing and refilling it in setData is
            // what the adapter then displays.
            adapter = new VideoListAdapter(mList);
            // Two vertical columns in a staggered grid, with spacing from the dp_five dimension
            // applied by the item decoration.
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rvVideoList.setLayoutManager(gridLayoutManager);

            int spaceSize = mContext.getResources().getDimensionPixelSize(R.dimen.dp_five);
            rvVideoList.addItemDecoration(new SpaceItemDecorationOfRecycleView(spaceSize, 2));
            rvVideoList.setAdapter(adapter);
        }

        /**
         * 解析json 然后组成 列表
         */
        public void setData(String json){
            // Cleared first so a rebind after recycling does not append to the previous row's
            // videos.
            mList.clear();
            try {
                JSONArray array = new JSONArray(json);

                // Every key except shareUrl is read with getString, so a missing key throws and
                // stops parsing. notifyDataSetChanged runs whether or not the whole array parses.
                for(int i=0; i<array.length(); i++){
                    BbsMiniVideoListEntity entity = new BbsMiniVideoListEntity();
                    JSONObject obj = array.getJSONObject(i);
                    entity.setVideoId(obj.getString("videoId"));
                    entity.setVideoImg(obj.getString("videoImg"));
                    entity.setVideoUrl(obj.getString("videoUrl"));
                    entity.setTid(obj.getString("tid"));
                    entity.setUsername(obj.getString("username"));
                    entity.setAvatar(obj.getString("avatar"));
                    entity.setThreadUrl(obj.getString("threadUrl"));
                    entity.setTitle(obj.getString("title"));
                    entity.setViews(obj.getString("views"));
                    entity.setReplies(obj.getString("replies"));
                    entity.setPraise(obj.getString("praise"));
                    // isPraise becomes true only for the exact string "1"; any other value gives
                    // false.
                    entity.setIsPraise(obj.getString("isPraise").equals("1"));
                    entity.setShare(obj.getString("share"));
                    entity.setShareUrl(obj.optString("shareUrl"));
                    entity.setFollow(obj.getString("follow"));
                    entity.setWidth(obj.getString("width"));
                    entity.setHeight(obj.getString("height"));
                    entity.setUid(obj.getString("uid"));
                    entity.setEuid(obj.getString("euid"));
                    entity.setDuration(obj.getString("duration"));
                    entity.setDownloadUrl(obj.getString("downloadUrl"));
                    // Stamps each entry with the parse time in milliseconds.
                    entity.setDbCreateTime(System.currentTimeMillis());
                    mList.add(entity);
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Non-static so it can read mContext; it shows the list it was given and never copies it.
     */
    private class VideoListAdapter extends RecyclerView.Adapter{

        private List<BbsMiniVideoListEntity> mList;

        public VideoListAdapter(List<BbsMiniVideoListEntity> mList){
            this.mList = mList;
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new VideoListItemVH(LayoutInflater.from(mContext).inflate(R.layout.videolist_item_layout,viewGroup,false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            VideoListItemVH itemVH = (VideoListItemVH)viewHolder;
            // The position is stored as the root view's tag so the click listener can read it back
            // at click time.
            itemVH.setData(mList.get(i));
            itemVH.rl_rootview.setTag(i);

            itemVH.rl_rootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    SensorsEvent.HomeBtnClick(mContext,"精彩视频");
                    int position = (int)view.getTag();
                    // Passes the tapped index and the whole list to the player; the cast holds
                    // because the holder creates this list as an ArrayList.
                    mContext.startActivity(BbsVideoPlayActivity.buildIntent(mContext, position, (ArrayList<BbsMiniVideoListEntity>)mList));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        private class VideoListItemVH extends RecyclerView.ViewHolder{
            RelativeLayout rl_rootview;
            SimpleDraweeView iv_mini_video_cover;
            ImageView iv_mini_video_user_avatar;
            TextView tv_mini_video_title;
            TextView tv_mini_video_user_name;
            TextView tv_mini_video_browser;
            BbsMiniVideoListEntity entity;
            public VideoListItemVH(@NonNull View itemView) {
                super(itemView);
                rl_rootview = itemView.findViewById(R.id.rl_rootview);
                iv_mini_video_cover = itemView.findViewById(R.id.iv_mini_video_cover);
                iv_mini_video_user_avatar = itemView.findViewById(R.id.iv_mini_video_user_avatar);
                tv_mini_video_title = itemView.findViewById(R.id.tv_mini_video_title);
                tv_mini_video_user_name = itemView.findViewById(R.id.tv_mini_video_user_name);
                tv_mini_video_browser = itemView.findViewById(R.id.tv_mini_video_browser);
            }

            /**
             * Binds one mini-video card: a circular avatar with a one-unit ring, title, user name,
             * view count and a cover sized for a two-column grid.
             */
            public void setData(BbsMiniVideoListEntity entity){
                this.entity = entity;
                Glide.with(mContext).load(entity.getAvatar()).apply(RequestOptions.fitCenterTransform().centerCrop().transform(new GlideCircleRingTransform(1,ContextCompat.getColor(mContext, com.fenrivo.cehomemodel.R.color.c_14000000)))
                        .placeholder(com.fenrivo.cehomemodel.R.mipmap.icon_avatar_default)).into(iv_mini_video_user_avatar);
                tv_mini_video_title.setText(entity.getTitle());
                tv_mini_video_user_name.setText(entity.getUsername());
                // Half the screen width minus 8dp and 5dp of spacing; on a 1080px screen where
                // those convert to 24px and 15px, (1080 - 39) / 2 = 520 with integer division.
                int imageWidth = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, (float) 8 )- ScreenUtils.dip2px(mContext, (float) 5)) / 2;
                // Replaces the cover's layout params on every bind, so the layout's own size for
                // it is ignored and the height stays fixed at 219dp.
                iv_mini_video_cover.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, ScreenUtils.dip2px(mContext, (float)219)));
                iv_mini_video_cover.setImageURI(entity.getVideoImg());
                tv_mini_video_browser.setText(entity.getViews());
            }
        }
    }

}
