/*
 * Binds a list of equipment records into a RecyclerView, on top of a base adapter that holds mList
 * and handles the header and default rows. getItemViewType picks each row type from the record's
 * eqId: -1 for a recommendation block, -2 for recommended words and -3 for an image ad. When the
 * list is empty and both empty texts are set, it instead returns a single empty-state row.
 * onCreateViewHolder and onBindViewHolder send each type to its own layout and read method, and
 * leave the remaining types to the base class. Full record rows are filled by dataRead, which sets
 * many badges from the record's flags. The shared mIsShowBg and mEqId pair decides which row shows
 * the find-similar overlay, and user actions go out through five optional listeners.
 */
package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fenrivo.sdk.image.utils.ScreenUtils;
import fenrivo.sdk.uiview.tagcloud.TagCloudLayout;
import fenrivo.sdk.utils.NoDoubleClickListener;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.zalnevo.generator.entity.EquipmentRecordListEntity;

import java.util.List;

/**
 * Only rows whose base type is 0 are remapped to the constants below; any other base type passes
 * through unchanged.
 */
public class MiniEquipmentRecordListAdapter  extends ZalneVoRecycleViewBaseAdapter<EquipmentRecordListEntity> {
    /**
     * Used for the single row shown when the list is null or empty and both empty texts are set;
     * getItemCount adds that row under the same condition.
     */
    public static final int TYPE_EMPTYVIEW = 3;
    /**
     * Type for records whose eqId is -1, bound by recommendRead at the real list index.
     */
    public static final int TYPE_RECOMMEND_VIEW = 4;
    /**
     * Returned for eqId -2, but onCreateViewHolder has no case for it, so its holder is created by
     * the base class.
     */
    public static final int TYPE_RECOMMEND_WORD = 5; // -2
    /**
     * Negative, unlike the other types, and checked on its own before the switch in
     * onCreateViewHolder; used for eqId -3.
     */
    public static final int TYPE_AD = -3;

    /**
     * Every call site in this adapter checks its listener for null, so any of these five may be
     * left unset.
     */
    private OnHelpFindCarClickListener mHelpFindCarListener;
    private OnEmptyClickListener mEmptyClickListener;
    private OnListenerQueryBasePrice mListenerBasePrice;
    private OnSimilarEqlistListener mSimilarEqlistListener;
    private OnAddToFavorListener mAddToFavorListener;

    /**
     * When true, the row whose eqId equals mEqId shows the find-similar overlay. The overlay's own
     * click handlers also clear it.
     */
    public boolean mIsShowBg = false;
    public int mEqId;
    /**
     * The empty-state row appears only when both texts are non-empty; one empty text is treated
     * the same as no list at all.
     */
    private String mEmptyContent;
    private String mEmptySmallContent;

    /**
     * One field is shared by every ad image callback; each callback reassigns it from its own view
     * before use.
     */
    ViewGroup.LayoutParams layoutParams = null;

    public MiniEquipmentRecordListAdapter(Context context, List<EquipmentRecordListEntity> list){
        super(context,list);
    }
    public void setHelpFindCarListener(OnHelpFindCarClickListener mHelpFindCarListener) {
        this.mHelpFindCarListener = mHelpFindCarListener;
    }

    public void setEmptyClickListener(OnEmptyClickListener listener){
        this.mEmptyClickListener = listener;
    }

    public void setListenerBasePrice(OnListenerQueryBasePrice mListenerBasePrice) {
        this.mListenerBasePrice = mListenerBasePrice;
    }

    public void setSimilarEqlistListener(OnSimilarEqlistListener mSimilarEqlistListener) {
        this.mSimilarEqlistListener = mSimilarEqlistListener;
    }

    public void setAddToFavorListener(OnAddToFavorListener mAddToFavorListener) {
        this.mAddToFavorListener = mAddToFavorListener;
    }
    /**
     * Does not call notifyDataSetChanged, so new texts appear only when the list is next refreshed
     * or rebound.
     */
    public void setEmptyContent(String emptyContent,String emptySmallContent){
        mEmptyContent = emptyContent;
        mEmptySmallContent = emptySmallContent;
    }

    /**
     * Sets which record gets the overlay and rebinds every row. dataRead then shows the overlay on
     * the matching row and hides it on all others.
     */
    public void setIsShowSimilaAndNotify(boolean mIsShowBg,int mEqId) {
        this.mIsShowBg = mIsShowBg;
        this.mEqId = mEqId;
        notifyDataSetChanged();
    }

    /**
     * Returned to the base class as the layout for default record rows, which dataRead fills.
     */
    @Override
    protected int getViewResource() {
        return R.layout.item_car_list_horizontal;
    }

    protected int getEmptyViewResource(){
        return R.layout.view_car_list_empty;
    }

    /**
     * Layout for the eqId -1 recommendation block.
     */
    private int getNoDataBtnViewResource(){

        return R.layout.item_multequipment_findcar_top;
    }

    private int getADResource(){
        return R.layout.t_ad_item_layout;
    }

    /**
     * TYPE_AD is handled before the switch. Types with no case here, including TYPE_RECOMMEND_WORD
     * and the default row type, fall through to the base class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        if (viewType == TYPE_AD) {
            return new AdViewHolder(LayoutInflater.from(mContext).inflate(getADResource(),parent,false));
        }
        switch (viewType){
            case TYPE_EMPTYVIEW:
                return new EmptyViewHolder(LayoutInflater.from(mContext).inflate(getEmptyViewResource(),parent,false));
            case TYPE_RECOMMEND_VIEW:
                return new RecommendViewHolder(LayoutInflater.from(mContext).inflate(getNoDataBtnViewResource(),parent,false));
        }
        return super.onCreateViewHolder(parent,viewType);
    }

    /**
     * The empty-state row gets the raw adapter position. Recommendation and ad rows get
     * getRealPosition(position) as their index into mList, and every other type is bound by the
     * base class.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if(type == TYPE_EMPTYVIEW){
            dataEmptyRead(holder, position);
        }else if(type == TYPE_RECOMMEND_VIEW){
            recommendRead(holder,getRealPosition(position));
        }else if(type == TYPE_AD){
            adDataRead(holder,getRealPosition(position));
        }else {
            super.onBindViewHolder(holder, position);
        }
    }



    /**
     * Ignores position. The texts come from setEmptyContent, and the call button forwards to
     * mEmptyClickListener only when one is set.
     */
    protected void dataEmptyRead(RecyclerView.ViewHolder holder, int position){
        EmptyViewHolder h = (EmptyViewHolder)holder;
        h.mIvEmptyIcon.setImageResource(R.mipmap.icon_search_not_data);
        h.mTvEmptyContent.setText(mEmptyContent);
        h.mTvEmptySmallContent.setText(mEmptySmallContent);
        h.mBtnCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mEmptyClickListener != null){
                    mEmptyClickListener.onPhoneCall();
                }
            }
        });
    }

    /**
     * Loads the record's mid image URL through a Fresco controller. Once the final image is known,
     * it stretches the view to the screen width at the image's own aspect ratio.
     */
    private void adDataRead(RecyclerView.ViewHolder holder, final int position) {
        final AdViewHolder h = (AdViewHolder) holder;
        final EquipmentRecordListEntity entity = mList.get(position);

        BaseControllerListener listenr = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                // A final image with no info leaves the view's size as it was.
                if (imageInfo == null) {
                    return;
                }
                layoutParams = h.mImageView.getLayoutParams();
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                // Width is fixed to the full screen, and WRAP_CONTENT lets the aspect ratio set
                // the height.
                layoutParams.width = ScreenUtils.getScreenWidth(mContext);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                // Example: a 750x300 image gives ratio 2.5, so on a 1080px-wide screen the view
                // becomes 432px tall. The cast makes this float division, which keeps the fraction
                // that int division would drop.
                h.mImageView.setAspectRatio((float) width/height);
                h.mImageView.setLayoutParams(layoutParams);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // Failures are only printed, and no size change is made.
                throwable.printStackTrace();
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }
        };
        // A new controller with the listener above is built on every bind, so each bind gets its
        // own callback for its own holder.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listenr)
                .setUri(entity.getMidImageUrl())
                .build();
        h.mImageView.setController(controller);

        h.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index captured at bind time and reads mList directly.
                // mOnItemClickListener comes from the base class.
                mOnItemClickListener.onItemClick(view,position,mList.get(position));
            }
        });
    }

    private static class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View itemView) {
            super(itemView);
            mImageView = (SimpleDraweeView) itemView.findViewById(R.id.t_ad_image);
        }

        public SimpleDraweeView mImageView;
    }

    /**
     * position is already a list index, as passed by onBindViewHolder, and is the value the
     * find-car listener receives.
     */
    private void recommendRead(RecyclerView.ViewHolder holder, final int position){
        RecommendViewHolder h = (RecommendViewHolder)holder;
        final EquipmentRecordListEntity entity = mList.get(position);
        h.tvSearchResult.setText(entity.getEqTitle());
        h.tvSearchResultDesc.setText(entity.getEqTimeInfo());
        // Divider lines show only when this block is the last record and its eqId is -1, for
        // example index 9 of 10 records. Otherwise both are hidden, so a recycled holder does not
        // keep them.
        if(position == mList.size() - 1 && entity.getEqId() != null && entity.getEqId() == -1){
            h.mViewLineTop.setVisibility(View.VISIBLE);
            h.mViewVineBottom.setVisibility(View.VISIBLE);
        }else{
            h.mViewLineTop.setVisibility(View.GONE);
            h.mViewVineBottom.setVisibility(View.GONE);
        }
        // The find-car section is shown only when the app source is "esj".
        if(MainApp.mAppSource.equals("esj")){
            h.mRLFindCar.setVisibility(View.VISIBLE);
        }else {
            h.mRLFindCar.setVisibility(View.GONE);
        }

        h.tvHelpFindCarEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mHelpFindCarListener != null){
                    mHelpFindCarListener.onFindCarListener(position);
                }
            }
        });
    }

    static class RecommendViewHolder extends RecyclerView.ViewHolder {
        TextView tvSearchResult;
        TextView tvSearchResultDesc;
        TextView tvHelpFindCarEntry;
        TextView mViewLineTop;
        TextView mViewVineBottom;
        LinearLayout mRLFindCar;
        public RecommendViewHolder(View itemView) {
            super(itemView);
            tvSearchResult = (TextView) itemView.findViewById(R.id.tv_no_data_title);
            tvSearchResultDesc = (TextView) itemView.findViewById(R.id.tv_no_data_title_desc);
            tvHelpFindCarEntry = (TextView) itemView.findViewById(R.id.tv_helpme_find_car);
            mViewLineTop = (TextView) itemView.findViewById(R.id.line_top);
            mViewVineBottom = (TextView) itemView.findViewById(R.id.line_bottom);
            mRLFindCar = (LinearLayout) itemView.findViewById(R.id.rl_content);
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder{
        public ImageView mIvEmptyIcon;
        public TextView mTvEmptyContent;
        public TextView mTvEmptySmallContent;
        public TextView mBtnCallPhone;
        public EmptyViewHolder(View itemView) {
            super(itemView);
            mIvEmptyIcon = (ImageView) itemView.findViewById(R.id.empty_icon);
            mTvEmptyContent = (TextView) itemView.findViewById(R.id.empty_content);
            mTvEmptySmallContent = (TextView) itemView.findViewById(R.id.empty_small_content);
            mBtnCallPhone = (TextView) itemView.findViewById(R.id.btn_call_phone);
        }
    }

    /**
     * Example: with mList [a, b] and b's eqId -3, position 1 returns TYPE_AD. With an empty list,
     * position 0 returns TYPE_EMPTYVIEW only if both empty texts are set, and otherwise stays 0.
     */
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if(type == 0){
            if(position == 0){
                // A null list is treated the same as an empty one.
                if(mList == null || mList.isEmpty()){
                    if(!TextUtils.isEmpty(mEmptyContent) && !TextUtils.isEmpty(mEmptySmallContent)){
                        return TYPE_EMPTYVIEW;
                    }
                    return type;
                }
                // instpos is 0, so both branches read mList at the raw adapter position.
                int instpos = 0;
                EquipmentRecordListEntity entity = mList.get(position + instpos);
                return getRecommendFgId(entity,type);
            }else{
                EquipmentRecordListEntity entity = mList.get(position + 0);
                return getRecommendFgId(entity,type);
            }
        }
        return type;
    }

    /**
     * Adds exactly one slot for the empty-state row, under the same condition getItemViewType
     * uses, so the count and the types stay in step. Example: a base count of 0 with both texts
     * set gives 1, while a non-empty list keeps the base count.
     */
    public int getItemCount() {
        int count = super.getItemCount();
        if(mList == null || mList.isEmpty()){
            if(!TextUtils.isEmpty(mEmptyContent) && !TextUtils.isEmpty(mEmptySmallContent)){
                return ++count;
            }
            return count;
        }
        return count;
    }


    /**
     * Maps eqId -1, -2 and -3 to the special types. A null record, a null eqId or any other id
     * keeps defId, so eqId 42 returns defId and eqId -2 returns TYPE_RECOMMEND_WORD.
     */
    private int getRecommendFgId(EquipmentRecordListEntity entity, int defId){
        if(entity == null || entity.getEqId() == null){
            return defId;
        }
        int eqId = entity.getEqId();
        if(eqId == -1){
            return TYPE_RECOMMEND_VIEW;
        }else if(eqId==-2){
            return TYPE_RECOMMEND_WORD;          // -2是猜你喜欢这些词
        }else if(eqId==-3){
            return TYPE_AD;
        }
        return defId;
    }

    /**
     * Wraps a header view in a holder that exposes its tag cloud layout.
     */
    @Override
    protected RecyclerView.ViewHolder getRecycleViewHeaderHolder(View headerview) {
        return new HanderViewHolder(headerview);
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View v) {
        return new EquipmentRecordListViewHolder(v);
    }

    /**
     * Binds a default record row at list index position. Most views are set to VISIBLE or GONE on
     * every bind, so recycled holders do not carry state over. The exceptions noted below leave a
     * view untouched.
     */
    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {
        final EquipmentRecordListViewHolder h = (EquipmentRecordListViewHolder)holder;
        final EquipmentRecordListEntity entity = mList.get(position);
        h.mParentLayout.setVisibility(View.VISIBLE);
        // Uses the same mid image URL that ad rows load.
        h.mIvPic.setImageURI(Uri.parse(entity.getMidImageUrl()));
        // The strict-selection icon sits left of the title with 5px padding. Clearing all four
        // drawables otherwise removes the icon left on a recycled row.
        if (entity.getT_showStrictSelection()) {
            Drawable topDrawable = mContext.getResources().getDrawable(R.mipmap.t_yanxuan);
            h.mTvTitle.setCompoundDrawablesWithIntrinsicBounds(topDrawable,null,null,null);
            h.mTvTitle.setCompoundDrawablePadding(5);
        } else {
            h.mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
        h.mTvTitle.setText(entity.getEqTitle());

        if (!TextUtils.isEmpty(entity.getPriceInfo())) {
            // A negotiable price is shown as it is, with the unit view hidden.
            // Otherwise "万" is stripped, so "12.5万" shows as "12.5" with mTvPriceType visible
            // beside it. An empty price info touches neither view.
            if (entity.getPriceInfo().contains("面议")) {
                h.mTvPrice.setText(entity.getPriceInfo());
                h.mTvPriceType.setVisibility(View.INVISIBLE);
            } else {
                h.mTvPrice.setText(entity.getPriceInfo().replace("万", ""));
                h.mTvPriceType.setVisibility(View.VISIBLE);
            }
        }
        // Down payment is hidden when empty rather than shown as blank text.
        if (TextUtils.isEmpty(entity.getDownPaymentStr())) {
            h.mTvDownPayment.setVisibility(View.GONE);
        } else {
            h.mTvDownPayment.setVisibility(View.VISIBLE);
            h.mTvDownPayment.setText(entity.getDownPaymentStr());
        }
        h.mTvHourNum.setText(entity.getEqTimeInfo());
        // The area is prefixed with " | ", so an area of "Shanghai" is shown as " | Shanghai".
        h.mTvCity.setText(" | " + entity.getAreaInfo());

        // The recommendation header appears only when the record has a title.
        if (TextUtils.isEmpty(entity.getTitle())) {
            h.mLLRecommendLayout.setVisibility(View.GONE);
        } else {
            h.mTvRecommendTitle.setText(entity.getTitle());
            h.mLLRecommendLayout.setVisibility(View.VISIBLE);
        }
        if (entity.getShowSelfSupport()) {
            h.mIvSelfSup.setVisibility(View.VISIBLE);
        } else {
            h.mIvSelfSup.setVisibility(View.GONE);
        }
        if (entity.getShowRetreat()) {
            h.mIvRetreatSeven.setVisibility(View.VISIBLE);
        } else {
            h.mIvRetreatSeven.setVisibility(View.GONE);
        }
        if (entity.getShowExcluseive()) {
            h.mIvExclusiveSource.setVisibility(View.VISIBLE);
        } else {
            h.mIvExclusiveSource.setVisibility(View.GONE);
        }
        if (entity.getShowInspect()) {
            h.mIvInspect.setVisibility(View.VISIBLE);
        } else {
            h.mIvInspect.setVisibility(View.GONE);
        }
        if (entity.getShowQuality()) {
            h.mIvQuality.setVisibility(View.VISIBLE);
        } else {
            h.mIvQuality.setVisibility(View.GONE);
        }
        // A null manager-recommend flag counts as false, so the badge is hidden.
        if(entity.getShowManagerRecommend()!=null&&entity.getShowManagerRecommend()){
            h.mIvManagerRecommend.setVisibility(View.VISIBLE);
        }else {
            h.mIvManagerRecommend.setVisibility(View.GONE);
        }

        if (entity.getShowSold()) {
            h.mIvSold.setVisibility(View.VISIBLE);
        } else {
            h.mIvSold.setVisibility(View.GONE);
        }
        if (entity.getShowFixedPrice()) {
            h.mIvBuyoutPrice.setVisibility(View.VISIBLE);
        } else {
            h.mIvBuyoutPrice.setVisibility(View.GONE);
        }
        if (entity.getShowVideo()) {
            h.mIvVideo.setVisibility(View.VISIBLE);
        } else {
            h.mIvVideo.setVisibility(View.GONE);
        }

        if(entity.getShowTiejiaBao()){
            h.mIvTiejiabao.setVisibility(View.VISIBLE);
        }else{
            h.mIvTiejiabao.setVisibility(View.GONE);
        }

        if (entity.getShowDealer()) {
            h.mLeagueIvDealer.setVisibility(View.VISIBLE);
        } else {
            h.mLeagueIvDealer.setVisibility(View.GONE);
        }
        if (entity.getShowFiveRetreat()) {
            h.mLeagueIvFiveRetreat.setVisibility(View.VISIBLE);
        } else {
            h.mLeagueIvFiveRetreat.setVisibility(View.GONE);
        }
        if (entity.getShowUnrightPay()) {
            h.mLeagueIvUnRightPay.setVisibility(View.VISIBLE);
        } else {
            h.mLeagueIvUnRightPay.setVisibility(View.GONE);
        }

        // Hidden for an empty value or the literal text "null". Otherwise the cut_price string is
        // shown followed by the value as given.
        if (TextUtils.isEmpty(entity.getReducedPriceStr())
                || entity.getReducedPriceStr().equals("null")) {
            h.mLlCutPrice.setVisibility(View.GONE);
        } else {
            if (entity.getReducedPriceStr() != null) {
                h.mLlCutPrice.setVisibility(View.VISIBLE);
                h.mTvCutPrice.setText(mContext.getString(R.string.cut_price) + entity.getReducedPriceStr());
            } else {
                h.mLlCutPrice.setVisibility(View.GONE);
            }
        }

        // A null new-upload flag leaves the badge as the recycled holder had it; a null verified
        // flag below does the same.
        if(entity.getShowNewUpload()!=null){
            if(entity.getShowNewUpload()){
                h.mIvNewPutaway.setVisibility(View.VISIBLE);
            }else {
                h.mIvNewPutaway.setVisibility(View.GONE);
            }
        }

        if(entity.getShowVerifiedLabel()!=null){
            if(entity.getShowVerifiedLabel()){
                h.mIvVerfiedLabel.setVisibility(View.VISIBLE);
            }else{
                h.mIvVerfiedLabel.setVisibility(View.GONE);
            }
        }

        // The row's own price query reports isSimilar false, while the overlay's price button
        // reports true.
        h.mTvQueryBasePrice.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                super.onNoDoubleClick(view);
                if(mListenerBasePrice!=null){
                    mListenerBasePrice.onCallPhoneBasePrice(entity.getEqId(),false);
                }
            }
        });

        // The red packet shows only for source "esj" when the global user type is exactly "n"; a
        // null user type hides it.
        if (MainApp.mAppSource.equals("esj")) {
            if (ZalneVoGlobal.getInst().mUserType != null && ZalneVoGlobal.getInst().mUserType.equals("n")) {
                h.mIvRedPacket.setVisibility(View.VISIBLE);
            } else {
                h.mIvRedPacket.setVisibility(View.GONE);
            }
        } else {
            h.mIvRedPacket.setVisibility(View.GONE);
        }


        /**
         * 查找相似
         */
        if(mIsShowBg){
            // Slides the overlay up by its own full height, with toY -1.0 relative to itself.
            final TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f
                    , Animation.RELATIVE_TO_SELF, 0.0f
                    , Animation.RELATIVE_TO_SELF, 0.0f
                    , Animation.RELATIVE_TO_SELF, -1.0f);
            // The slide lasts 500 ms.
            mHiddenAction.setDuration(500);
            // eqId is compared by value against mEqId. Only the matching row shows the overlay and
            // gets its listeners, and every other row hides it.
            if(mEqId == entity.getEqId()){
                h.mRlfindSimilar.setVisibility(View.VISIBLE);
                h.mRlfindSimilar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The animation starts and the overlay is set GONE at once. Clearing
                        // mIsShowBg without notifying leaves other rows as they are until they are
                        // rebound, when none will show the overlay.
                        h.mRlfindSimilar.startAnimation(mHiddenAction);
                        h.mRlfindSimilar.setVisibility(View.GONE);
                        mIsShowBg = false;
                    }
                });
                // Each overlay action hides the overlay and clears mIsShowBg, then passes the
                // eqId, made into a String, to its listener if one is set.
                h.mIvFindSimilar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        h.mRlfindSimilar.setVisibility(View.GONE);
                        mIsShowBg = false;
                        if(mSimilarEqlistListener!=null){
                            mSimilarEqlistListener.onIntentSimilarEqList(""+entity.getEqId());
                        }
                    }
                });
                //仅esj来源展示加入收藏功能
                if(MainApp.mAppSource.equals("esj")){
                    // The favor button is shown only here, for source "esj"; the holder creates it
                    // GONE.
                    h.mIvAddToFavor.setVisibility(View.VISIBLE);
                    h.mIvAddToFavor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            h.mRlfindSimilar.setVisibility(View.GONE);
                            mIsShowBg = false;
                            if(mAddToFavorListener!=null){
                                mAddToFavorListener.onAddToFavor(""+entity.getEqId());
                            }
                        }
                    });
                }else{
                    h.mIvAddToFavor.setVisibility(View.GONE);
                }

                // Sends isSimilar true, so a query from the overlay arrives with a different flag
                // from the row button's.
                h.mIvPriceQuery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        h.mRlfindSimilar.setVisibility(View.GONE);
                        mIsShowBg = false;
                        if(mListenerBasePrice!=null){
                            mListenerBasePrice.onCallPhoneBasePrice(entity.getEqId(),true);
                        }
                    }
                });
            }else{
                // Non-matching rows hide the overlay, so a recycled holder that last showed it is
                // reset.
                h.mRlfindSimilar.setVisibility(View.GONE);
            }
        }else{
            // With mIsShowBg false, every row hides the overlay.
            h.mRlfindSimilar.setVisibility(View.GONE);
        }

        if(entity.getShowNewYearActiveLabel()){
            h.mIvNewYearLogo.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the logo's space in the layout, unlike the GONE used for the other
            // badges.
            h.mIvNewYearLogo.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Receives the list index of the recommendation block whose find-car entry was tapped.
     */
    public interface OnHelpFindCarClickListener{
        void onFindCarListener(int position);
    }

    /**
     * Called when the empty-state call button is tapped.
     */
    public interface OnEmptyClickListener{
        void onPhoneCall();
    }

    /**
     * eqId is the record's id. isSimilar is true when the tap came from the find-similar overlay
     * and false from the row's own query button.
     */
    public interface OnListenerQueryBasePrice{
        void onCallPhoneBasePrice(int eqId,boolean isSimilar);
    }
    /**
     * eqId arrives as a decimal String built by string concatenation.
     */
    public interface OnSimilarEqlistListener{
        void onIntentSimilarEqList(String eqId);
    }

    /**
     * eqId arrives as a String in the same form as for the similar-list listener.
     */
    public interface OnAddToFavorListener{
        void onAddToFavor(String eqId);
    }

    /**
     * Holds the views of a default record row, looked up once by id so dataRead only sets them.
     */
    public static class EquipmentRecordListViewHolder extends RecyclerView.ViewHolder{

        public RelativeLayout mParentLayout;
        public LinearLayout mLLRecommendLayout;
        public TextView mTvRecommendTitle;
        public SimpleDraweeView mIvPic;
        public TextView mTvTitle;
        public TextView mTvPrice;
        public TextView mTvPriceType;
        public TextView mTvHourNum;
        public TextView mTvCity;
        public ImageView mIvSelfSup;
        public ImageView mIvExclusiveSource;
        public ImageView mIvRetreatSeven;
        public ImageView mIvInspect;
        public ImageView mIvQuality;
        public ImageView mIvSold;
        public TextView mTvTime;
        public TextView mTvDownPayment;
        public ImageView mIvBuyoutPrice;
        public ImageView mIvTiejiabao;
        public ImageView mIvVideo;
        public ImageView mLeagueIvDealer;
        public ImageView mLeagueIvFiveRetreat;
        public ImageView mLeagueIvUnRightPay;
        public LinearLayout mLlCutPrice;
        public TextView mTvCutPrice;
        public ImageView mIvNewPutaway;
        public TextView mTvQueryBasePrice;
        public ImageView mIvManagerRecommend;
        public ImageView mIvRedPacket;
        public RelativeLayout mRlfindSimilar;
        public ImageView mIvFindSimilar;
        public ImageView mIvVerfiedLabel;
        public ImageView mIvNewYearLogo;
        public ImageView mIvAddToFavor;
        public ImageView mIvPriceQuery;

        public EquipmentRecordListViewHolder(View itemView) {
            super(itemView);

            mLLRecommendLayout = (LinearLayout) itemView.findViewById(R.id.ll_recomend);
            mTvRecommendTitle = (TextView) itemView.findViewById(R.id.tv_recommend_title);
            mParentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_parent_layout) ;
            mIvPic = (SimpleDraweeView) itemView.findViewById(R.id.iv_pic);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            mTvPriceType = (TextView) itemView.findViewById(R.id.tv_price_t);
            mTvHourNum = (TextView) itemView.findViewById(R.id.tv_hour_num);
            mTvCity = (TextView) itemView.findViewById(R.id.tv_city);
            mIvSelfSup = (ImageView) itemView.findViewById(R.id.iv_self_sup);
            mIvExclusiveSource = (ImageView) itemView.findViewById(R.id.iv_exclusive_source);
            mIvRetreatSeven = (ImageView) itemView.findViewById(R.id.iv_retreat_7);
            mIvInspect = (ImageView) itemView.findViewById(R.id.iv_test_equip);
            mIvQuality = (ImageView) itemView.findViewById(R.id.iv_warranty_equip);
            mIvSold = (ImageView) itemView.findViewById(R.id.iv_sold);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvDownPayment = (TextView) itemView.findViewById(R.id.t_tv_down_payment_test);
            mIvBuyoutPrice = (ImageView) itemView.findViewById(R.id.iv_buyout_price);
            mIvTiejiabao = (ImageView) itemView.findViewById(R.id.iv_tiejiabao);
            mIvVideo = (ImageView) itemView.findViewById(R.id.iv_video);
            mLeagueIvDealer = (ImageView) itemView.findViewById(R.id.league_iv_dealer);
            mLeagueIvFiveRetreat = (ImageView) itemView.findViewById(R.id.league_iv_five_retreat);
            mLeagueIvUnRightPay = (ImageView) itemView.findViewById(R.id.league_iv_unright_pay);
            mLlCutPrice = (LinearLayout) itemView.findViewById(R.id.ll_cut_price);
            mTvCutPrice = (TextView) itemView.findViewById(R.id.tv_cut_price);
            mIvNewPutaway = (ImageView) itemView.findViewById(R.id.iv_new_putaway);
            mTvQueryBasePrice = (TextView) itemView.findViewById(R.id.tv_query_base_price);
            mIvManagerRecommend = (ImageView) itemView.findViewById(R.id.iv_manager_recommend);
            mIvRedPacket = (ImageView) itemView.findViewById(R.id.iv_red_packet);
            mRlfindSimilar = (RelativeLayout) itemView.findViewById(R.id.t_rl_find_similar);
            mIvFindSimilar = (ImageView) itemView.findViewById(R.id.t_iv_find_similar);
            mIvVerfiedLabel = (ImageView) itemView.findViewById(R.id.t_iv_verfied);
            mIvNewYearLogo = (ImageView) itemView.findViewById(R.id.t_iv_newyear_logo);
            mIvAddToFavor = (ImageView) itemView.findViewById(R.id.t_iv_add_to_fav);
            mIvPriceQuery = (ImageView) itemView.findViewById(R.id.t_iv_price_query);
            // Starts hidden. dataRead shows it with a listener or hides it again.
            mIvAddToFavor.setVisibility(View.GONE);
        }


    }

    /**
     * Header holder. Nothing in this adapter sets its tag cloud layout.
     */
    public static class HanderViewHolder extends RecyclerView.ViewHolder{
        public TagCloudLayout mTagCloudLayout;
        public HanderViewHolder(View itemView) {
            super(itemView);
            mTagCloudLayout = (TagCloudLayout) itemView.findViewById(R.id.tab_cloudlayout);
        }
    }
}
