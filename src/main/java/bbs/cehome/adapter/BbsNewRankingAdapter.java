/*
 * Renders a ranking board as one RecyclerView list of mixed rows, where each
 * RankRecyclerItemEntity carries a row type and a payload object whose class depends on that type.
 * onCreateViewHolder picks a layout and holder by type, and onBindViewHolder sends each row to a
 * matching bind method. The page tag set through setPageTag selects month, year or overall wording
 * and rules. Binding the header row writes shared fields (the current user's rank, a score flag
 * and two tip strings) that the region and quick-action rows read later, and then asks for those
 * rows to be rebound. User actions go out through OnRankItemClickListener, follow taps through
 * BbsGeneralCallback, and the quick-action row asks MineVisibleListener about the current scroll
 * position.
 */
package bbs.cehome.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.widget.views.GradientTextView;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsMyRankEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsRankEntity;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsToast;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * <h1>新排行榜的适配器</h1>
 */
public class BbsNewRankingAdapter extends RecyclerView.Adapter{

    /**
     * Rows shown by the adapter, kept by reference. Click handlers read it again at click time, so
     * later changes to the list change what they report.
     */
    private List<RankRecyclerItemEntity> mList;
    private Context mContext;

    /**
     * Page mode: 0 is the month board, 1 the year board, 2 the overall board, as getPageName
     * labels them. The default of -1 takes the fallback branch in every check, so setPageTag
     * should run before the first bind.
     */
    private int nPageTag = -1;

    /**
     * Written by onHeadItem and read by onMoreItem and its click handler. iMyRank is the parsed
     * rank or 0, and iMyScore is a flag set to 100 when a score exists and 0 otherwise.
     */
    private int iMyRank = 0;
    private int iMyScore = 0;
    //筛选条目上显示的两个提示字符串，分别显示在上方和下方
    private String strFirstTip,strSecTip;
    /**
     * Receives follow-button taps as (0, row position, BbsRankEntity) from the top-three and
     * normal rows.
     */
    private BbsGeneralCallback mCallback;
    public void setFollowListener(BbsGeneralCallback callback){
        mCallback = callback;
    }
    /**
     * Receives every other row action; see OnRankItemClickListener for the type and subIndex
     * pairs.
     */
    private OnRankItemClickListener listener;
    public void setRankItemClickListener(OnRankItemClickListener listener){
        this.listener = listener;
    }
    /**
     * Asked by the quick-action row whether the user's own row is on screen, which decides between
     * the "go to my position" and "back to top" actions.
     */
    private MineVisibleListener visibleListener;
    public void setVisibleListener(MineVisibleListener listener) {
        visibleListener = listener;
    }

    /**
     * The list may be null, in which case getItemCount reports 0 rows.
     */
    public BbsNewRankingAdapter(Context context,List<RankRecyclerItemEntity> list){
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getType();
    }
    /**
     * These values serve as view types and must match RankRecyclerItemEntity.nType; TOP3_ITEM_TAG
     * is also used as a plain position in onHeadItem.
     */
    public static final int HEAD_ITEM_TAG = 0,TOP3_ITEM_TAG = 1,NOR_ITEM_TAG = 2,REGION_ITEM_TAG = 3,QUICKOP_ITEM_TAG = 4,MONTH_ITEM_TAG = 5;

    /**
     * Any view type outside 0 to 4 falls through to the month overview layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD_ITEM_TAG){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.include_ranking_header_layout, parent, false);
            return new RankHeadItemHolder(itemView);
        }else if (viewType == TOP3_ITEM_TAG){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.include_ranking_top3_layout, parent, false);
            return new Top3ItemHolder(itemView);
        }else if (viewType == NOR_ITEM_TAG){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_rank, parent, false);
            return new RankItemViewHolder(itemView);
        }else if (viewType == REGION_ITEM_TAG){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.include_ranking_region_layout, parent, false);
            return new RankRegionItemHolder(itemView);
        }else if(viewType == QUICKOP_ITEM_TAG){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.include_ranking_back_share_layout,parent,false);
            return new MoreOpItemHolder(itemView);
        } else{
            // Reached for MONTH_ITEM_TAG and for any unknown type; onBindViewHolder binds only
            // MONTH_ITEM_TAG, so unknown types stay unbound.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.include_ranking_mine, parent, false);
            return new MyMonthItemHolder(itemView);
        }
    }

    /**
     * Casts each holder to the class that onCreateViewHolder made for the same type, so the two
     * type checks must stay in step.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        int nType = getItemViewType(position);
        if (nType == HEAD_ITEM_TAG){
            RankHeadItemHolder headItemHolder = (RankHeadItemHolder) holder;
            onHeadItem(headItemHolder, position);
        }else if(nType == TOP3_ITEM_TAG){
            Top3ItemHolder top3ItemHolder = (Top3ItemHolder) holder;
            onTop3Item(top3ItemHolder,position);
        }else if (nType == NOR_ITEM_TAG){
           RankItemViewHolder rankItemViewHolder = (RankItemViewHolder) holder;
            onNormalItem(rankItemViewHolder,position);
        }else if(nType == REGION_ITEM_TAG){
            RankRegionItemHolder rankRegionItemHolder = (RankRegionItemHolder) holder;
            onRegionItem(rankRegionItemHolder,position);
        }else if(nType == QUICKOP_ITEM_TAG){
            MoreOpItemHolder opHolder = (MoreOpItemHolder) holder;
            onMoreItem(opHolder,position);
        } else if(nType == MONTH_ITEM_TAG){
            MyMonthItemHolder monthHolder = (MyMonthItemHolder) holder;
            onMyMonthItem(monthHolder,position);
        }
    }

    /**
     * Binds the user summary header from a BbsMyRankEntity payload and fills the shared fields.
     * With page tag 0 it uses month and today texts, with 1 year and this-month texts, and
     * otherwise only the title with an empty second tip. A score of "" or "0" counts as no score,
     * and a logged-out user gets a login prompt.
     */
    private void onHeadItem(RankHeadItemHolder holder, int nIndex) {
        int nCurrentRankTip = R.string.rank_total_tip;
        final BbsMyRankEntity item = (BbsMyRankEntity) mList.get(nIndex).getObj();
        // Reset on every bind so a stale rank from an earlier bind cannot survive when the user
        // has no score.
        iMyRank = 0;
        iMyScore = TextUtils.isEmpty(item.getScore()) || "0".equals(item.getScore())?0:100;
        String strRefTime="",strBeforeRef="";
        // The reference strings chosen here feed the rise/fall hint below and the empty-score
        // message.
        if (nPageTag == 0){
            strFirstTip = item.getMonth();
            strSecTip = item.getToDay();
            strRefTime = "前一天";
            strBeforeRef = "本月";
            nCurrentRankTip = R.string.rank_month_tip;
        }else if(nPageTag == 1){
            strFirstTip = item.getYear();
            strSecTip = item.getToMonth();
            strRefTime = "上个月";
            strBeforeRef = "本年";
            nCurrentRankTip = R.string.rank_year_tip;
        } else{
            strFirstTip = item.getTitle();
            strSecTip = "";
        }
        holder.tvCurrentRankTip.setText(mContext.getResources().getString(nCurrentRankTip));
        // Logged out: default avatar, "click to log in" nickname, and only the not-logged-in rank
        // line stays visible.
        if (!BbsGlobal.getInst().isLogin()){
            holder.ivAvatarCover.setVisibility(View.INVISIBLE);
            holder.sdAvatar.setImageResource(R.mipmap.icon_avatar_default);

            holder.tvCurrentUserNick.setText("点击登录");
            holder.tvMyLocRankNotLoggedIn.setVisibility(View.VISIBLE);
            holder.tvMyLocRank.setVisibility(View.GONE);
            holder.tvMyWeight.setVisibility(View.GONE);
            holder.tvMyLocRankEmpty.setVisibility(View.GONE);
            holder.tvRankUpToDate.setVisibility(View.INVISIBLE);
        }else {

            holder.tvCurrentUserNick.setOnClickListener(null);

            holder.ivAvatarCover.setVisibility(View.VISIBLE);
            holder.sdAvatar.setImageURI(BbsGlobal.getInst().getUserEntity().getAvatar());
            holder.tvCurrentUserNick.setText(BbsGlobal.getInst().getUserEntity().getUserName());
            holder.tvMyLocRankNotLoggedIn.setVisibility(View.GONE);
            holder.tvRankUpToDate.setVisibility(View.VISIBLE);
            // A real score is required before the rank, the weight and the trend line show;
            // otherwise the empty message built from strBeforeRef replaces them.
            if (!TextUtils.isEmpty(item.getScore()) && !TextUtils.equals(item.getScore(), "0")) {
                holder.tvMyLocRankEmpty.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getRank()) && !"0".equals(item.getRank())) {
                    holder.tvMyLocRank.setVisibility(View.VISIBLE);
                    // A province that is empty or the literal text "null" falls back to the
                    // nationwide label. For example, province "" and rank "12" produce the
                    // nationwide label followed by "第12名".
                    holder.tvMyLocRank.setText(String.format("%1$s  第%2$s名", (!TextUtils.isEmpty(item.getProvince()) && !TextUtils.equals("null", item.getProvince()) ? item.getProvince() : "全国"), item.getRank()));
                } else {
                    holder.tvMyLocRank.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(item.getScore()) && !"0".equals(item.getScore())) {
                    holder.tvMyWeight.setVisibility(View.VISIBLE);
                    // Only a non-empty rank that is not the literal text "null" is parsed;
                    // otherwise iMyRank stays 0. onMoreItem compares this value with 500.
                    iMyRank = !TextUtils.isEmpty(item.getRank()) && !"null".equals(item.getRank()) ? Integer.parseInt(item.getRank()) : 0;
                    holder.tvMyWeight.setText(String.format(mContext.getString(R.string.rank_weight_str), item.getScore()));
                } else {
                    holder.tvMyWeight.setVisibility(View.INVISIBLE);
                }
                // The overall board (tag 2) never shows a trend, and neither does a change count
                // of "0". For example, upDown "up", count "3" on the month board gives the hint
                // with "前一天" and 3 and the up icon.
                if (nPageTag != 2 && !TextUtils.equals(item.getUpDownRank(), "0")) {
                    String strHint = "";
                    int nSrcRes = R.mipmap.bbs_icon_rank_up;
                    // An upDown value other than up, equal or down keeps the up icon with an empty
                    // hint.
                    if (TextUtils.equals(item.getUpDown(), "up")) {
                        strHint = "比%1$s上升%2$s名";
                    } else if (TextUtils.equals(item.getUpDown(), "equal")) {
                        nSrcRes = R.mipmap.bbs_icon_rank_peer;
                        strHint = "";
                    } else if (TextUtils.equals(item.getUpDown(), "down")) {
                        nSrcRes = R.mipmap.bbs_icon_rank_down;
                        strHint = "比%1$s下降%2$s名";
                    }
                    // Sets the trend icon at its intrinsic size to the left of the text.
                    holder.tvRankUpToDate.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(nSrcRes), null, null, null);
                    holder.tvRankUpToDate.setText(!TextUtils.isEmpty(strHint) ? String.format(strHint, strRefTime, item.getUpDownRank()) : "");
                } else {
                    holder.tvRankUpToDate.setVisibility(View.GONE);
                }
            } else {
                holder.tvMyLocRank.setVisibility(View.GONE);
                holder.tvMyWeight.setVisibility(View.GONE);
                holder.tvMyLocRankEmpty.setVisibility(View.VISIBLE);
                holder.tvMyLocRankEmpty.setText(strBeforeRef + "还未获得影响力，去论坛发帖影响全国甲友");
                holder.tvRankUpToDate.setVisibility(View.GONE);
            }
        }
        // Taps on the nickname and on the avatar both report (HEAD_ITEM_TAG, 0, the header
        // entity), whether or not the user is logged in.
        holder.tvCurrentUserNick.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (listener != null){
                    listener.onRankItemClicked(HEAD_ITEM_TAG,0,item);
                }
            }
        });
        holder.sdAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (listener != null){
                    listener.onRankItemClicked(HEAD_ITEM_TAG,0,item);
                }
            }
        });

        // Runs once after a 500-microsecond timer on the main thread and rebinds position 1 and
        // the second-to-last position. Rows there that were bound before this header then read the
        // tips and rank just written, instead of stale values.
        Observable.timer(500, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                //通知更新一下数据，包括区域/总榜选项 ，过期时间
                notifyItemChanged(TOP3_ITEM_TAG);
                notifyItemChanged(mList.size() - 2);
            }
        });
    }

    /**
     * Binds the region/global toggle from a comma-separated payload of the form "region,x,flag"
     * and shows the tip strings saved by onHeadItem.
     */
    private void onRegionItem(RankRegionItemHolder holder, int nIndex){
        String strTab = (String) mList.get(nIndex).getObj();
        String[] strTabSplited = strTab.split(",");
        // Removes the listener before checking buttons in code, so restoring the state does not
        // send a spurious click to the listener.
        holder.rankXTab.setOnCheckedChangeListener(null);
        holder.tvRegionMonthTip.setText(strFirstTip);
        holder.tvDaysLeft.setText(strSecTip);
        // The region button shows only when the payload has more than one field and a non-empty
        // first field; "A,1,true" shows "A".
        if (strTabSplited.length > 1 && !TextUtils.isEmpty(strTabSplited[0])) {
            holder.rbRegion.setText(strTabSplited[0]);
            holder.rbRegion.setVisibility(View.VISIBLE);
        } else {
            holder.rbRegion.setVisibility(View.GONE);
        }
        // A single-field payload or a third field of "false" checks the global button; "A,1,true"
        // checks the region button.
        if (strTabSplited.length == 1 || TextUtils.equals("false", strTabSplited[2])) {
            holder.rbGlobal.setChecked(true);
        } else {
            holder.rbRegion.setChecked(true);
        }
        // The full payload is stored on the group, so the listener reads the current payload from
        // the view and not from a captured variable.
        holder.rankXTab.setTag(strTab);
        holder.rankXTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                String strTagTab = (String) radioGroup.getTag();
                if (!TextUtils.isEmpty(strTagTab)){
                    if (listener!=null){
                        String[] subStrs = strTagTab.split(",");
                        // Reports the region name from the first field when the region button is
                        // checked, or an empty string for global.
                        listener.onRankItemClicked(REGION_ITEM_TAG,0,i == R.id.rbRegion?subStrs[0]:"");
                    }
                }
                // Passes the change on to the Sensors Data auto-track helper.
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
            }
        });
    }

    /**
     * Binds the top-three podium from a List of BbsRankEntity. Any non-empty list is read at
     * indexes 0, 1 and 2, so it must hold at least three entries.
     */
    private void onTop3Item(Top3ItemHolder holder, final  int nIndex){
         final List<BbsRankEntity> top3Data = (List<BbsRankEntity>) mList.get(nIndex).getObj();
        // An empty list hides the three follow buttons and returns early, so names and avatars
        // keep whatever the recycled view held before.
        if (top3Data.size() == 0) {
            holder.ivAddToWatch1.setVisibility(View.INVISIBLE);
            holder.ivAddToWatch2.setVisibility(View.INVISIBLE);
            holder.ivAddToWatch3.setVisibility(View.INVISIBLE);
            return;
        }
        holder.ivAddToWatch1.setVisibility(View.VISIBLE);
        holder.ivAddToWatch2.setVisibility(View.VISIBLE);
        holder.ivAddToWatch3.setVisibility(View.VISIBLE);

        holder.sdAvatar1.setImageURI(top3Data.get(0).getAvatar());
        holder.tvUserNick1.setText(top3Data.get(0).getUsername());
        holder.tvPostCount1.setText(mContext.getString(R.string.rank_post_str, top3Data.get(0).getThread()));
        holder.tvWeight1.setText(mContext.getString(R.string.rank_weight_str, top3Data.get(0).getScore()));
        // A podium slot belonging to the logged-in user hides its follow button and drops its
        // listener. Other slots show the followed icon when follow equals "Y".
        if (BbsGlobal.getInst().isLogin() && TextUtils.equals(top3Data.get(0).getUid(), BbsGlobal.getInst().getUserEntity().getUid())) {
            holder.ivAddToWatch1.setVisibility(View.INVISIBLE);
            holder.ivAddToWatch1.setOnClickListener(null);
        } else {
            holder.ivAddToWatch1.setVisibility(View.VISIBLE);
            holder.ivAddToWatch1.setImageResource(TextUtils.equals("Y", top3Data.get(0).getFollow()) ? R.mipmap.bbs_icon_rank_watched : R.mipmap.bbs_icon_rank_unwatched);
            holder.ivAddToWatch1.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mCallback != null){
                        mCallback.onGeneralCallback(0,nIndex,top3Data.get(0));
                    }
                }
            });
        }

        holder.sdAvatar2.setImageURI(top3Data.get(1).getAvatar());
        holder.tvUserNick2.setText(top3Data.get(1).getUsername());
        holder.tvPostCount2.setText(mContext.getString(R.string.rank_post_str, top3Data.get(1).getThread()));
        holder.tvWeight2.setText(mContext.getString(R.string.rank_weight_str, top3Data.get(1).getScore()));
        if (BbsGlobal.getInst().isLogin() && TextUtils.equals(top3Data.get(1).getUid(), BbsGlobal.getInst().getUserEntity().getUid())) {
            holder.ivAddToWatch2.setVisibility(View.INVISIBLE);
            holder.ivAddToWatch2.setOnClickListener(null);
        } else {
            holder.ivAddToWatch2.setVisibility(View.VISIBLE);
            holder.ivAddToWatch2.setImageResource(TextUtils.equals("Y", top3Data.get(1).getFollow()) ? R.mipmap.bbs_icon_rank_watched : R.mipmap.bbs_icon_rank_unwatched);
            holder.ivAddToWatch2.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mCallback!=null){
                        mCallback.onGeneralCallback(0,nIndex,top3Data.get(1));
                    }
                }
            });
        }

        holder.sdAvatar3.setImageURI(top3Data.get(2).getAvatar());
        holder.tvUserNick3.setText(top3Data.get(2).getUsername());
        holder.tvPostCount3.setText(mContext.getString(R.string.rank_post_str, top3Data.get(2).getThread()));
        holder.tvWeight3.setText(mContext.getString(R.string.rank_weight_str, top3Data.get(2).getScore()));
        if (BbsGlobal.getInst().isLogin() && TextUtils.equals(top3Data.get(2).getUid(), BbsGlobal.getInst().getUserEntity().getUid())) {
            holder.ivAddToWatch3.setVisibility(View.INVISIBLE);
            holder.ivAddToWatch3.setOnClickListener(null);
        } else {
            holder.ivAddToWatch3.setVisibility(View.VISIBLE);
            holder.ivAddToWatch3.setImageResource(TextUtils.equals("Y", top3Data.get(2).getFollow()) ? R.mipmap.bbs_icon_rank_watched : R.mipmap.bbs_icon_rank_unwatched);
            holder.ivAddToWatch3.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (mCallback != null){
                        mCallback.onGeneralCallback(0,nIndex,top3Data.get(2));
                    }
                }
            });
        }
        // Card taps report TOP3_ITEM_TAG with subIndex 0, 1 or 2 for the podium place and that
        // entity.
        holder.rlTop1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (listener != null){
                    listener.onRankItemClicked(TOP3_ITEM_TAG,0,top3Data.get(0));
                }
            }
        });
        holder.rlTop2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (listener != null){
                    listener.onRankItemClicked(TOP3_ITEM_TAG,1,top3Data.get(1));
                }
            }
        });
        holder.rlTop3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (listener != null){
                    listener.onRankItemClicked(TOP3_ITEM_TAG,2,top3Data.get(2));
                }
            }
        });
    }

    /**
     * Binds one ranked user row from a BbsRankEntity payload, using a summary string built from
     * the thread count and score.
     */
    private void onNormalItem(RankItemViewHolder holder, final int nIndex){
        final BbsRankEntity entity = (BbsRankEntity) mList.get(nIndex).getObj();
        holder.sdAvatar.setImageURI(entity.getAvatar());
        holder.tvRankIndex.setText(entity.getRank());
        holder.tvUserNick.setText(entity.getUsername());
        holder.tvStatics.setText(mContext.getString(R.string.rank_summary_str, entity.getThread(), entity.getScore()));
        // When logged out the uid is compared with "". The user's own row gets a translucent white
        // background and no follow button, and every other row gets the solid white colour
        // resource.
        if (TextUtils.equals(entity.getUid(), BbsGlobal.getInst().isLogin() ? BbsGlobal.getInst().getUserEntity().getUid() : "")) {
            holder.rlRankItemRoot.setBackgroundColor(Color.parseColor("#CCFFFFFF"));
            holder.ivAddToWatch.setVisibility(View.GONE);
        } else {
            holder.rlRankItemRoot.setBackgroundColor(mContext.getResources().getColor(R.color.c_white));
            holder.ivAddToWatch.setVisibility(View.VISIBLE);
            holder.ivAddToWatch.setImageResource(TextUtils.equals("Y", entity.getFollow()) ? R.mipmap.bbs_icon_rank_watched : R.mipmap.bbs_icon_rank_unwatched);
            holder.ivAddToWatch.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // Reads the entity from mList at tap time, so it reports whatever is at this
                    // position when tapped.
                    if (mCallback != null) mCallback.onGeneralCallback(0,nIndex,mList.get(nIndex).getObj());
                }
            });
        }
        // "up" and "down" map to their icons, and any other value, null included, maps to the
        // level icon.
        int nDrawableId = TextUtils.equals("up", entity.getUpDown()) ? R.mipmap.bbs_icon_rank_up
                : (TextUtils.equals("down", entity.getUpDown()) ? R.mipmap.bbs_icon_rank_down : R.mipmap.bbs_icon_rank_peer);
        // The overall board (tag 2) always shows the level icon, whatever the trend.
        int nSdRes = nPageTag == 2 ? R.mipmap.bbs_icon_rank_peer : nDrawableId;
        holder.ivUserRankStatus.setImageResource(nSdRes);
        holder.rlRankItemRoot.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (listener != null){
                    listener.onRankItemClicked(NOR_ITEM_TAG,0,mList.get(nIndex).getObj());
                }
            }
        });
    }

    /**
     * Binds the bottom action bar: "see more", a jump button and share. The payload is
     * "allLoaded,seatIndex", for example "false,12" means more pages exist and the user's row is
     * at position 12, and a seat index of -1 means the user's row is not in the list.
     */
    private void onMoreItem(MoreOpItemHolder holder, int nIndex){
        String strMore = (String) mList.get(nIndex).getObj();
        String[] spltedStr = strMore.split(",");
        Boolean isAllLoaded = Boolean.parseBoolean(spltedStr[0]);
        int myseatIndex = Integer.parseInt(spltedStr[1]);
        // "See more" hides once everything is loaded or the list reaches 500 rows, which caps
        // paging at 500.
        if (isAllLoaded || mList.size() >= 500){
            holder.tvSeeAll.setVisibility(View.INVISIBLE);
        }else{
            holder.tvSeeAll.setVisibility(View.VISIBLE);
        }
        if (holder.tvSeeAll.getVisibility() == View.VISIBLE){
            String strShow = "";
            // Any page tag other than 0, 1 or 2 leaves the label empty.
            if(nPageTag == 0){
                strShow = "查看本月更多排名";
            }else if(nPageTag == 1){
                strShow = "查看本年更多排名";
            }else if(nPageTag == 2){
                strShow = "查看更多排名";
            }
            holder.tvSeeAll.setText(strShow);
        }
        // "See more" reports (QUICKOP_ITEM_TAG, 0, null).
        holder.tvSeeAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (listener!=null){
                    listener.onRankItemClicked(QUICKOP_ITEM_TAG,0,null);
                }
            }
        });


        // The jump button means "go to my position" only for a logged-in user with iMyRank below
        // 500 whose row is missing from the list (seat -1) or off screen. Otherwise it means "back
        // to top", and without a visibleListener and with a seat index it stays "back to top".
        boolean isShowMine = false;
        if (BbsGlobal.getInst().isLogin() == true && iMyRank < 500) {
            if(myseatIndex != -1){
                if (visibleListener != null) {
                    isShowMine = !visibleListener.isMineVisible(myseatIndex);
                }
            }else {
                isShowMine = true;
            }
        }
        // While the host is showing the user's own position, "see more" is hidden even if the
        // check above made it visible.
        if (visibleListener != null) {
            if (visibleListener.isShowingMine() == true) {
                holder.tvSeeAll.setVisibility(View.INVISIBLE);
            }
        }

        // The jump button shows only for a logged-in user with a score flag set by onHeadItem.
        holder.tvToTop.setVisibility(BbsGlobal.getInst().isLogin() ? View.VISIBLE : View.INVISIBLE);
        if (iMyScore == 0)
            holder.tvToTop.setVisibility(View.INVISIBLE);
        holder.tvToTop.setText(isShowMine == true ? "去我的位置" : "回到榜首");
        Drawable drawable = mContext.getResources().getDrawable(isShowMine == true ? R.mipmap.icon_rank_loc : R.mipmap.icon_rank_totop);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.tvToTop.setCompoundDrawables(drawable, null, null, null);
        holder.tvToTop.setCompoundDrawablePadding(5);
        // The label is stored as the tag, and the click handler compares the tag with the two
        // label strings to choose an action.
        holder.tvToTop.setTag(holder.tvToTop.getText());
        holder.tvToTop.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (listener != null){
                    // A rank above 500 gets a toast that only the top 500 can be viewed, read from
                    // iMyRank at tap time; mContext must be an Activity for this cast.
                    if (TextUtils.equals("去我的位置",(String)view.getTag()) && iMyRank > 500){
                        BbsToast.showToast((Activity) mContext,"暂不支持查看500名之后的排名");
                        return;
                    }
                    // Sends subIndex 1 with Boolean true for "back to top" and false for "go to my
                    // position".
                    listener.onRankItemClicked(QUICKOP_ITEM_TAG,1,TextUtils.equals("回到榜首",(String)view.getTag()));
                }
            }
        });

        // Share reports (QUICKOP_ITEM_TAG, 2, null).
        holder.tvShareRankList.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (listener!=null){
                    listener.onRankItemClicked(QUICKOP_ITEM_TAG,2,null);
                }
            }
        });
    }

    /**
     * Shows the user's own overview grid only on the month board (tag 0), when logged in and when
     * the payload list is non-empty; otherwise the whole block is gone.
     */
    private void onMyMonthItem(MyMonthItemHolder holder, int nIndex){
        List myList = (List) mList.get(nIndex).getObj();
        if (BbsGlobal.getInst().isLogin() == false || myList.size() == 0 || nPageTag != 0) {
            holder.rlMyRankOverview.setVisibility(View.GONE);
        } else {
            holder.rlMyRankOverview.setVisibility(View.VISIBLE);
            // Each bind makes a new overview adapter and grid manager with three columns for the
            // current payload.
            holder.myOverViewAdapter = new BbsHomeRankingMyOverViewAdapter(mContext, myList);
            holder.rvMyRanking.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.rvMyRanking.setAdapter(holder.myOverViewAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // Guards only the count; the bind methods read mList without a null check.
        return mList == null?0:mList.size();
    }

    /**
     * Holds the header views; tvRankTip is looked up but never set by this adapter.
     */
    private static class RankHeadItemHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView sdAvatar;
        TextView tvCurrentRankTip;
        TextView tvCurrentUserNick;
        ImageView ivAvatarCover;
        TextView tvRankUpToDate;
        TextView tvMyLocRank;
        TextView tvMyWeight;
        TextView tvMyLocRankNotLoggedIn;
        TextView tvMyLocRankEmpty;
        TextView tvRankTip;
        public RankHeadItemHolder(View itemView) {
            super(itemView);
            sdAvatar = (SimpleDraweeView) itemView.findViewById(R.id.sdAvatar);
            ivAvatarCover = (ImageView) itemView.findViewById(R.id.ivAvatarCover);
            tvRankUpToDate = (TextView) itemView.findViewById(R.id.tvRankUpToDate);
            tvMyLocRank = (TextView) itemView.findViewById(R.id.tvMyLocRank);
            tvMyWeight = (TextView) itemView.findViewById(R.id.tvMyWeight);
            tvMyLocRankNotLoggedIn = (TextView) itemView.findViewById(R.id.tvMyLocRankNotLoggedIn);
            tvMyLocRankEmpty = (TextView) itemView.findViewById(R.id.tvMyLocRankEmpty);
            tvRankTip = (TextView) itemView.findViewById(R.id.tvRankTip);
            tvCurrentRankTip = (TextView) itemView.findViewById(R.id.tvCurrentRankTip);
            tvCurrentUserNick = (TextView) itemView.findViewById(R.id.tvCurrentUserNick);
        }
    }

    private static class RankRegionItemHolder extends RecyclerView.ViewHolder{
        TextView tvRegionMonthTip;
        TextView tvDaysLeft;
        RadioGroup rankXTab;
        RadioButton rbRegion;
        RadioButton rbGlobal;
        public RankRegionItemHolder(View itemView) {
            super(itemView);
            tvRegionMonthTip = (TextView) itemView.findViewById(R.id.tvRegionMonthTip);
            tvDaysLeft = (TextView) itemView.findViewById(R.id.tvDaysLeft);
            rankXTab = (RadioGroup) itemView.findViewById(R.id.rankXTab);
            rbRegion = (RadioButton) itemView.findViewById(R.id.rbRegion);
            rbGlobal = (RadioButton) itemView.findViewById(R.id.rbGlobal);
        }
    }

    /**
     * Podium holder with three parallel sets of views, indexed 1 to 3 in the same order as list
     * entries 0 to 2.
     */
    private static class Top3ItemHolder extends RecyclerView.ViewHolder{
        RelativeLayout rlTop1,rlTop2,rlTop3;
        SimpleDraweeView sdAvatar1;
        SimpleDraweeView sdAvatar2;
        SimpleDraweeView sdAvatar3;
        GradientTextView tvUserNick1;
        GradientTextView tvUserNick2;
        GradientTextView tvUserNick3;
        TextView tvPostCount1;
        TextView tvPostCount2;
        TextView tvPostCount3;
        TextView tvWeight1;
        TextView tvWeight2;
        TextView tvWeight3;
        ImageView ivAddToWatch1;
        ImageView ivAddToWatch2;
        ImageView ivAddToWatch3;
        public Top3ItemHolder(View itemView) {
            super(itemView);
            rlTop1 = (RelativeLayout) itemView.findViewById(R.id.rlTop1);
            rlTop2 = (RelativeLayout) itemView.findViewById(R.id.rlTop2);
            rlTop3 = (RelativeLayout) itemView.findViewById(R.id.rlTop3);
            sdAvatar1 = (SimpleDraweeView) itemView.findViewById(R.id.sdAvatar1);
            sdAvatar2 = (SimpleDraweeView) itemView.findViewById(R.id.sdAvatar2);
            sdAvatar3 = (SimpleDraweeView) itemView.findViewById(R.id.sdAvatar3);
            tvUserNick1 = (GradientTextView) itemView.findViewById(R.id.tvUserNick1);
            tvUserNick2 = (GradientTextView) itemView.findViewById(R.id.tvUserNick2);
            tvUserNick3 = (GradientTextView) itemView.findViewById(R.id.tvUserNick3);
            tvPostCount1 = (TextView) itemView.findViewById(R.id.tvPostCount1);
            tvPostCount2 = (TextView) itemView.findViewById(R.id.tvPostCount2);
            tvPostCount3 = (TextView) itemView.findViewById(R.id.tvPostCount3);
            tvWeight1 = (TextView) itemView.findViewById(R.id.tvWeight1);
            tvWeight2 = (TextView) itemView.findViewById(R.id.tvWeight2);
            tvWeight3 = (TextView) itemView.findViewById(R.id.tvWeight3);
            ivAddToWatch1 = (ImageView) itemView.findViewById(R.id.ivAddToWatch1);
            ivAddToWatch2 = (ImageView) itemView.findViewById(R.id.ivAddToWatch2);
            ivAddToWatch3 = (ImageView) itemView.findViewById(R.id.ivAddToWatch3);
            // The same two-colour gradient is applied once when the holder is created, so
            // rebinding does not reset it.
            tvUserNick1.setGradient(0xFFE85D48,0xFFFFAC00);
            tvUserNick2.setGradient(0xFFE85D48,0xFFFFAC00);
            tvUserNick3.setGradient(0xFFE85D48,0xFFFFAC00);
        }
    }

    private static class RankItemViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rlRankItemRoot;
        TextView tvRankIndex;
        TextView tvUserNick;
        TextView tvStatics;
        ImageView ivAddToWatch;
        SimpleDraweeView sdAvatar;
        ImageView ivUserRankStatus;


        public RankItemViewHolder(View itemView) {
            super(itemView);
            rlRankItemRoot = (RelativeLayout) itemView.findViewById(R.id.rlRankItemRoot);
            tvRankIndex = (TextView) itemView.findViewById(R.id.tvRankIndex);
            tvUserNick = (TextView) itemView.findViewById(R.id.tvUserNick);
            tvStatics = (TextView) itemView.findViewById(R.id.tvStatics);
            ivAddToWatch = (ImageView) itemView.findViewById(R.id.ivAddToWatch);
            sdAvatar = (SimpleDraweeView) itemView.findViewById(R.id.sdAvatar);
            ivUserRankStatus = (ImageView) itemView.findViewById(R.id.ivUserRankStatus);

        }
    }

    private static class MoreOpItemHolder extends RecyclerView.ViewHolder{
        TextView tvSeeAll;
        TextView tvToTop;
        TextView tvShareRankList;
        public MoreOpItemHolder(View itemView) {
            super(itemView);
            tvSeeAll = (TextView) itemView.findViewById(R.id.tvSeeAll);
            tvToTop = (TextView) itemView.findViewById(R.id.tvToTop);
            tvShareRankList = (TextView) itemView.findViewById(R.id.tvShareRankList);
        }
    }
    /**
     * Keeps the nested overview adapter on the holder; onMyMonthItem replaces it on each visible
     * bind.
     */
    private static class MyMonthItemHolder extends RecyclerView.ViewHolder{
        RelativeLayout rlMyRankOverview;
        RecyclerView rvMyRanking;
        BbsHomeRankingMyOverViewAdapter myOverViewAdapter;
        public MyMonthItemHolder(View itemView) {
            super(itemView);
            rlMyRankOverview = (RelativeLayout) itemView.findViewById(R.id.rlMyRankOverview);
            rvMyRanking = (RecyclerView) itemView.findViewById(R.id.rvMyRanking);
        }
    }

    /**
     * One list row: nType picks the layout and obj is its payload. The payloads are
     * BbsMyRankEntity for the header, a List of BbsRankEntity for the top three, BbsRankEntity for
     * a normal row, a String for the region and quick-action rows, and a List for the month
     * overview.
     */
    public static class RankRecyclerItemEntity{
        int nType;
        Object obj;

        public int getType() {
            return nType;
        }

        public Object getObj() {
            return obj;
        }

        /**
         * Leaves nType at 0, which is HEAD_ITEM_TAG, and obj null.
         */
        public RankRecyclerItemEntity(){

        }
        public RankRecyclerItemEntity(int nType,Object o){
            this.nType = nType;
            obj = o;
        }
    }

    /**
     * Takes effect on the next bind; rows already on screen keep their old wording until rebound.
     */
    public void setPageTag(int tag){
        nPageTag = tag;
    }
    /**
     * Adds the month, year or overall suffix for tags 0, 1 and 2; any other tag returns the bare
     * base name.
     */
    protected String getPageName(){
        String strPageName = "排行榜";
        if (nPageTag == 0){
            strPageName += "月榜";
        }else if (nPageTag == 1){
            strPageName +="年榜";
        }else if(nPageTag == 2){
            strPageName += "总榜";
        }
        return strPageName;
    }

    /**
     * Pairs sent by this adapter: header (0, 0, entity); region (3, 0, region name or ""); top
     * three (1, place, entity); normal row (2, 0, entity); quick actions (4, 0 see more, 1 jump, 2
     * share).
     */
    public interface OnRankItemClickListener{
        //type表示item设定的类别，subIndex表示item内部被点击的控件或位置，extra表示附加数据
        void onRankItemClicked(int type,int subIndex,Object extra);
    }
    /**
     * isShowingMine hides "see more" when true; isMineVisible is asked with the seat index from
     * the quick-action payload.
     */
    public interface MineVisibleListener{
        public boolean isShowingMine();
        public boolean isMineVisible(int nPosition);
    }
}
