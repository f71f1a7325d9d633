/*
 * Drives a RecyclerView form for composing a forum post, with one row per BbsPublishEntity in a
 * list the host shares. getItemViewType maps each entity's item type to a title, text, image/video
 * or footer row; onCreateViewHolder inflates the matching holder, and onBindViewHolder hands it to
 * a dataReadBy* method. MyTextWatcher writes typed text back into the entity. Taps, removals and
 * option clicks go out through listener interfaces the host sets. The bBeforeSetDesc flag and the
 * focus checks in the watcher keep text set by code from being saved as user edits.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsBeforeThePublishActivity;

import fenrivo.sdk.image.utils.ScreenUtils;
import fenrivo.sdk.rxbus.FenrivoBus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.cehomemodel.utils.SpanStringUtils;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

/**
 * @Description: 帖子发表
 */

public class BbsPublishAdapter extends RecyclerView.Adapter
{
    /**
     * Called only when a short tap, not a drag or long press, ends on the title or a body
     * EditText. It receives the field, "title" or "text", and the position captured when that row
     * was bound.
     */
    public interface GetEditTextWidget
    {
        void getEditTextLinstener(EditText editText, String itemType, int position);
    }

    /**
     * Fired when the location row in the footer is clicked.
     */
    public interface LocationChooseListener {
        void onLocationChoose();
    }

    public interface TagItemDeleteListener{
        void onTagItemDelete();
    }

    public interface OnItemMoveListener {
        public enum MOVE_OP{
            UP,
            DOWN,
            NONE
        }
        void onItemMoved(MOVE_OP op, int position);
    }

    /**
     * Both callbacks come only from the cover of a media item whose upload succeeded: onPlay when
     * the entity's type string is "video", onPreview otherwise.
     */
    public interface MediaClickInterface{
        public void onPlay(int position);
        public void onPreview(int position);
    }

    /**
     * Invoked when a line break typed at the end of the title is stripped and the remaining title
     * is not empty.
     */
    public interface ItemAutoAddListener
    {
        void itemAddListener(int position, BbsPublishEntity entity, String itemType);
    }

    /**
     * item被删除时回调
     */
    public interface ItemRemovedListener
    {
        /**
         * Both callers pass null for imgPath; itemType is null from the remove button and "text"
         * when a body block was emptied.
         */
        void itemRemovedListener(int position, String imgPath, String itemType);
    }

    /**
     * 添加栏目、帖子版块、标签等 参数点击监听
     */
    public interface ChooseParamListener{
        /**
         * In this adapter only P_DRAFT and P_EXPERIENCE are sent, both from the footer row.
         */
        void onChooseParam(THREAD_PARAM param);
    }
    public enum THREAD_PARAM{
        P_CATEGORY(), P_BLOCK(), P_TAGS(), P_DRAFT(), P_EXPERIENCE();
    }

    /**
     * Fired only when the overlay of a media item whose upload failed is tapped.
     */
    public interface OnItemClickListener{
        void onItemClickListener(int position, BbsPublishEntity entity);
    }

    public interface OnNewSectionListener
    {
        void onNewSectionAdd(int position);
    }

    /**
     * The host's own list, held by reference and returned by getList, so the host must notify the
     * adapter after changing it.
     */
    private List<BbsPublishEntity> mList;
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;
    private MediaClickInterface mMediaClickListener;
    protected ItemAutoAddListener mItemAutoAddListener;
    private ItemRemovedListener mItemRemovedListener;
    private GetEditTextWidget mGetEditTextWidget;

    private OnItemMoveListener mItemMoveListener;
    private ChooseParamListener mChooseParamListener;
    private LocationChooseListener mLocationChooseListener;
    /**
     * num is the draft count shown in the footer; the draft row is hidden when it is null or "0".
     */
    private String categoryName , blockName , num;

    private boolean bBlockVisible = false;
    /**
     * Copy of the latest ACTION_DOWN, shared by every title and body row; ACTION_UP compares
     * against it to detect a tap, and the old copy is recycled before being replaced.
     */
    private MotionEvent fevent;
    private long ftime = 0;
    /**
     * An empty value or the literal text "null" hides the topic row in the footer.
     */
    private String topicTitle = "";
    /**
     * Shown in the footer. The initial placeholder and the failure text are drawn in grey.
     */
    private String locAddr = "获取位置中...";


    /**
     * Each word is highlighted in red wherever it occurs in a bound field. While this list is
     * empty, text edits post the save event instead.
     */
    private List<String> mSensitiveWordsList;
    private List<NewBbsTagEntity> mChoosenTagList;

    /**
     * Each bind overwrites the entry for its position, so each value is the EditText that most
     * recently displayed that row.
     */
    private HashMap<Integer, EditText> editMap = new HashMap<>(); //缓存几个可能会被更改desc的editext
    /**
     * 为true时，文本监听不更新实体的描述
     */
    private boolean bBeforeSetDesc = true;

    /**
     * Stores the references only and does not refresh any rows.
     */
    public BbsPublishAdapter(Context context, List<BbsPublishEntity> list)
    {
        mContext = context;
        mList = list;
    }

    public void setTopicName(String topicTitle){
        this.topicTitle = topicTitle;
    }
    public List<BbsPublishEntity> getList(){
        return mList;
    }

    /**
     * Does not refresh; the new count appears the next time the footer row is bound.
     */
    public void setDraftNum(String tr_num) {
        num = tr_num;
    }
    public void setCategoryName(String value){
        categoryName = value;
    }

    public void setBlockVisibility(boolean value){
        bBlockVisible = value;
    }


    public void setBlockName(String value){
        blockName = value;
    }

    public void setTagList(List<NewBbsTagEntity> tags){
        mChoosenTagList = tags;
    }

    public void setItemAutoAddListener(ItemAutoAddListener listener)
    {
        mItemAutoAddListener = listener;
    }

    public void setItemRemovedListener(ItemRemovedListener listener) {
        mItemRemovedListener = listener;
    }


    public void setGetEditTextWidget(GetEditTextWidget listener){
        mGetEditTextWidget = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        mOnItemClickListener = listener;
    }

    public void setOnChooseParamListener(ChooseParamListener listener){
        mChooseParamListener = listener;
    }

    public void setLocationChooseListener(LocationChooseListener listener){
        mLocationChooseListener = listener;
    }

    /**
     * Rebinds every row so highlighting is applied again with the new word list.
     */
    public void setSensitivewords(List<String> sensitivewords){
        mSensitiveWordsList = sensitivewords;
        notifyDataSetChanged();
    }

    public void setItemMoveListener(OnItemMoveListener listener){
        mItemMoveListener = listener;
    }

    public void setMediaClickListener(MediaClickInterface listener){
        mMediaClickListener = listener;
    }

    /**
     * Static, so every adapter instance shares one digest value through getDigest and setDigest.
     */
    public static String putdigests="";

    /**
     * 获取可编辑的EditText
     */
    public EditText getEditText(int position)
    {
        if (editMap.containsKey(position))
        {
            return editMap.get(position);
        }
        return null;
    }

    public void setLocAddr(String addr){
        // Refreshes only the last row, on the assumption that the footer sits there; with five
        // items, for example, row 4 is rebound.
        locAddr = addr;
        notifyItemChanged(mList.size() - 1);
    }

    /**
     * Only notifies. The caller must already have inserted the entity into the shared list at that
     * index.
     */
    public void addItem(int position)
    {
        notifyItemInserted(position);
    }

    @Override
    public int getItemViewType(int position)
    {
        // Entity type 1 becomes a text row, 2 or 10 a media row, 3 the footer, and any other value
        // the title. For example, type 10 gives view type 2 and an ImageViewHolder.
        int itemType = mList.get(position).getItemType();
        if (itemType == 1)
        {
            return 1;
        }
        else if (itemType == 2 || itemType == 10)
        {
            return 2;
        }
        else if(itemType == 3)
        {
            return 3;
        }
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == 0)
        {
            return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_include_publish_item_title,
                    parent , false));
        }
        else if (viewType == 1)
        {
            return new TxtViewHolder(
                    LayoutInflater
                            .from(mContext)
                            .inflate(R.layout.bbs_include_publish_normal_item_txt,
                                    parent,
                                    false));
        }
        else if (viewType == 2)
        {
            return new ImageViewHolder(
                    LayoutInflater
                            .from(mContext)
                            .inflate(R.layout.bbs_include_publish_normal_item_image,
                                    parent,
                                    false));
        }
        else if(viewType == 3){
            return new TagViewHolder(
                    LayoutInflater
                            .from(mContext)
                            .inflate(R.layout.bbs_include_publish_item_tag,
                                    parent,
                                    false));
        }
        // getItemViewType returns only 0 to 3, so this is reached only if that mapping and this
        // method fall out of step.
        throw new NullPointerException("bbs publish onCreateViewHolder error");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Recomputes the type from the entity rather than the holder. The casts below hold as long
        // as the entity's type has not changed since the holder was created.
        int itemType = getItemViewType(position);
        if (itemType == 0)
        {
            /**
             * 1,标题
             */
            dataReadByTitle((TitleViewHolder) holder, position);
        }
        else if (itemType == 1)
        {
            /**
             * 2，文字描述
             */
            dataReadByTxt((TxtViewHolder) holder, position);
        }else if (itemType == 2)
        {
            /**
             * 3，图片/视频 描述
             */
            dataReadByImage((ImageViewHolder) holder, position);
        }
        else if(itemType == 3)
        {
            /**
             *4，tag
             */
            dataReadByTag((TagViewHolder) holder , position);
        }
    }

    /**
     * Number of items in adapter
     */
    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Binds the title row. The old watcher is detached before the text is set and a new one is
     * attached after, so filling a recycled field never writes into another entity.
     */
    private void dataReadByTitle(TitleViewHolder holder, final int position)
    {
        /**
         * 记住每个可编辑的EditText，便于取出数据
         */
        editMap.put(position, holder.mEtTitle);
        BbsPublishEntity entity = mList.get(position);

        // The watcher is kept in the view's tag so the next bind of this recycled view can remove
        // it.
        if (holder.mEtTitle.getTag() instanceof MyTextWatcher){
            holder.mEtTitle.removeTextChangedListener((MyTextWatcher) holder.mEtTitle.getTag());
        }
        holder.mEtTitle.setText(entity.getDesc());

        final MyTextWatcher watcher = new MyTextWatcher(position, entity, "title", holder.mEtTitle);
        holder.mEtTitle.addTextChangedListener(watcher);
        holder.mEtTitle.setTag(watcher);

        // Turned off once the field is filled, so edits the user makes later update the entity.
        bBeforeSetDesc = false;

        // Runs after the watcher is attached. The setText calls inside it reach the watcher, which
        // ignores them unless the field has focus and the text differs.
        setmSensitiveWord(holder.mEtTitle);

        // Returns false, so the EditText still handles focus and cursor placement itself.
        holder.mEtTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Returns the previous copy to the MotionEvent pool before obtaining a new
                        // one.
                        if (fevent != null) {
                            fevent.recycle();
                        }
                        fevent = MotionEvent.obtain(event);
                        ftime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A tap means the x and y offsets each stay within the touch slop and the
                        // press lasts under 500 ms. Returning false lets the EditText still handle
                        // the touch itself.
                        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        if (Math.abs(event.getX() - fevent.getX()) < slop && Math.abs(event.getY() - fevent.getY()) < slop &&
                                (System.currentTimeMillis() - ftime) < 500) {
                            mGetEditTextWidget.getEditTextLinstener(holder.mEtTitle, "title", position);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Binds a body text row in the same order as the title: detach the old watcher, set the text,
     * attach a new watcher, then highlight.
     */
    private void dataReadByTxt(final TxtViewHolder holder, final int position)
    {
        BbsPublishEntity entity = mList.get(position);
        editMap.put(position, holder.mEtContent);
        // Only position 1, the first body block after the title, keeps its hint.
        if (position != 1)
        {//除第一位外，正文处都不存在提示信息
            holder.mEtContent.setHint("");
        }

        // Short posts get a tall editor. With three or fewer entries (for example title, one body
        // and footer) the minimum is 243dp, otherwise 24dp.
        holder.mEtContent
                .setMinHeight(ScreenUtils.dip2px(mContext, mList.size() <= 3 ? 243 : 24));

        final MyTextWatcher watcher = new MyTextWatcher(position, entity, "text", holder.mEtContent);

        // Must happen before setText, or the previous entity's watcher would receive this row's
        // text.
        if (holder.mEtContent.getTag() instanceof  MyTextWatcher){
            holder.mEtContent.removeTextChangedListener((MyTextWatcher) holder.mEtContent.getTag());
        }

        // Non-empty text goes through SpanStringUtils.getEmotionContent before display; empty text
        // is set directly.
        if(TextUtils.isEmpty(entity.getDesc())){
            holder.mEtContent.setText(entity.getDesc());
        }else{
            holder.mEtContent.setText(SpanStringUtils.getEmotionContent(mContext, holder.mEtContent, entity.getDesc()));
        }

        holder.mEtContent.addTextChangedListener(watcher);
        holder.mEtContent.setTag(watcher);
        bBeforeSetDesc = false;

        setmSensitiveWord(holder.mEtContent);


        // Places the cursor after the last character.
        holder.mEtContent.setSelection(holder.mEtContent.getText().length());

        holder.mEtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (fevent != null) {
                            fevent.recycle();
                        }
                        fevent = MotionEvent.obtain(event);
                        ftime = System.currentTimeMillis();
                        //内容可垂直滚动时，父控件不拦截触摸事件
                        if (v.getId() == R.id.b_publish_txt && canVerticalScroll(holder.mEtContent)) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //恢复父控件的拦截
                        v.getParent().requestDisallowInterceptTouchEvent(false);

                        // Same tap test as the title: movement under the touch slop on both axes
                        // and a press shorter than 500 ms.
                        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        if (Math.abs(event.getX() - fevent.getX()) < slop && Math.abs(event.getY() - fevent.getY()) < slop &&
                                (System.currentTimeMillis() - ftime) < 500) {
                            mGetEditTextWidget.getEditTextLinstener(holder.mEtContent, "text", position);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                }
                return false;
            }
        });



        initFunctionItem(holder, position);
    }

    /**
     * Binds the footer: draft count, topic name, entry points for publishing tips, experience and
     * location, and the location text. Listeners are reassigned on each bind, replacing earlier
     * ones.
     */
    private void dataReadByTag(TagViewHolder holder , final int position){
        // For example, num "3" shows the draft entry with 3, while null or "0" hides it.
        if (!StringUtil.isNull(num) && !TextUtils.equals("0", num)) {
            holder.ll_draft_overview.setVisibility(View.VISIBLE);
            holder.tv_draft_num.setText(num);
        } else {
            holder.ll_draft_overview.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(topicTitle) && !"null".equals(topicTitle)){
            holder.ll_topic_overview.setVisibility(View.VISIBLE);
            holder.tv_topic_name.setText(topicTitle);
        }else{
            holder.ll_topic_overview.setVisibility(View.GONE);
        }

        holder.ll_draft_overview.setOnClickListener(v -> {
            if (mChooseParamListener != null)
            {
                mChooseParamListener.onChooseParam(THREAD_PARAM.P_DRAFT);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Opens the pre-publish activity directly from the adapter's context.
        holder.tv_tip_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(BbsBeforeThePublishActivity.buildIntent(mContext));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.button_publish_summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mChooseParamListener != null){
                    mChooseParamListener.onChooseParam(THREAD_PARAM.P_EXPERIENCE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.rlLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mLocationChooseListener != null){
                    mLocationChooseListener.onLocationChoose();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.tvLocDone.setText(locAddr);
        // Placeholder and failure texts are grey; a resolved address uses the darker color.
        if(locAddr.contains("获取位置中") || locAddr.contains("获取位置失败")){
            holder.tvLocDone.setTextColor(mContext.getResources().getColor(R.color.c_9EA4AF));
        }else {
            holder.tvLocDone.setTextColor(mContext.getResources().getColor(R.color.c_4A4A53));
        }

    }

    public String getDigest(){
        return putdigests;
    }

    public void setDigest(String da){
        putdigests=da;
    }


    /**
     * Binds a media row. The overlay, progress and label follow the entity's upload state, and the
     * cover image comes from Glide. The caption watcher is attached only while the caption has
     * focus, and clicks look up the current adapter position through the holder kept in each
     * view's tag.
     */
    private void dataReadByImage(final ImageViewHolder holder, final int position)
    {
        final BbsPublishEntity entity = mList.get(position);

        // The video badge shows only when the entity's type string is "video".
        if("video".equals(entity.getItemTypeStr())){
            holder.mVideoTag.setVisibility(View.VISIBLE);
        }else{
            holder.mVideoTag.setVisibility(View.GONE);
        }

        // Cleared first, so a recycled holder whose new item has not finished uploading keeps no
        // preview listener.
        holder.mIvCover.setOnClickListener(null);

        // A failed upload shows the overlay and retry text, waiting or uploading adds the progress
        // bar, and a successful upload hides all three and enables preview.
        if (entity.getImageState() == BbsConstants.FLAG_UPLOAD_FAIL)
        {
            //上传失败
            holder.mShadowLayout.setVisibility(View.VISIBLE);
            holder.mTextProgressbar.setVisibility(View.GONE);
            holder.mUploadTxt.setVisibility(View.VISIBLE);
            holder.mUploadTxt.setText("上传失败，点击可重新上传");
        }
        else if (entity.getImageState() == BbsConstants.FLAG_WAIT_UPLOAD
                || entity.getImageState() == BbsConstants.FLAG_UPLOADING)
        {
            //上传中
            holder.mShadowLayout.setVisibility(View.VISIBLE);
            holder.mTextProgressbar.setVisibility(View.VISIBLE);
            holder.mUploadTxt.setVisibility(View.VISIBLE);
            holder.mUploadTxt.setText(
                mContext.getResources().getString(R.string.b_pb_uploading));
        }
        else if (entity.getImageState() == BbsConstants.FLAG_UPLOAD_SUCCESS)
        {
            //上传完成
            holder.mUploadTxt.setVisibility(View.GONE);
            holder.mShadowLayout.setVisibility(View.GONE);
            holder.mTextProgressbar.setVisibility(View.GONE);

            // The holder is kept in the tag so the click resolves the row's current position,
            // which may have shifted since binding.
            holder.mIvCover.setTag(holder);
            holder.mIvCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(v.getTag() == null){
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    ImageViewHolder holder1 = (ImageViewHolder) v.getTag();
                    int position = holder1.getAdapterPosition();
                    // getAdapterPosition returns a negative value while the row is removed or
                    // pending, and the range check also rejects indexes past the end of the list.
                    if (position < 0 || position >= mList.size())
                    {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    BbsPublishEntity entity = mList.get(position);
                    if(mMediaClickListener != null){
                        if ("video".equals(entity.getItemTypeStr())){
                            mMediaClickListener.onPlay(position);
                        }else{
                            mMediaClickListener.onPreview(position);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * 记住每个可编辑的EditText，便于取出数据
         */
        editMap.put(position, holder.mDescEt);

        if("video".equals(entity.getItemTypeStr())){
            holder.mDescLayout.setVisibility(View.VISIBLE);

            // Video covers use the thumbnail path and fall back to getImg when it is empty; they
            // are cached on disk with DiskCacheStrategy.ALL.
            final String path = TextUtils.isEmpty(entity.getThumPath()) ? entity.getImg() : entity.getThumPath();
            // Raised only around setText, so that call cannot store the caption back into the
            // entity.
            bBeforeSetDesc = true;
            holder.mDescEt.setText(SpanStringUtils.getEmotionContent(mContext, holder.mDescEt, entity.getDesc()));
            bBeforeSetDesc = false;
            Glide.with(mContext)
                    .asBitmap()
                    .load(path)
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop())
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(holder.mIvCover);
        }else{
            holder.mDescLayout.setVisibility(View.VISIBLE);

            // Image covers use getMPath and fall back to getImg when it is empty; no disk cache
            // strategy is set.
            final String path = TextUtils.isEmpty(entity.getMPath()) ? entity.getImg() : entity.getMPath();

            /**
             * 设置文本期间屏蔽文本监听对描述的更新
             */
            bBeforeSetDesc = true;
            holder.mDescEt.setText(SpanStringUtils.getEmotionContent(mContext, holder.mDescEt, entity.getDesc()));
            bBeforeSetDesc = false;

            Glide.with(mContext)
                    .asBitmap()
                    .load(path)
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop()))
                    .into(holder.mIvCover);
        }

        // Only reports the current position; the listener is left to remove the entity and notify
        // the adapter.
        holder.ivRemove.setVisibility(View.VISIBLE);
        holder.ivRemove.setTag(holder);
        holder.ivRemove.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(v.getTag() == null){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ImageViewHolder holder1 = (ImageViewHolder) v.getTag();
                int position = holder1.getAdapterPosition();
                if (position < 0 || position >= mList.size())
                {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (mItemRemovedListener != null)
                {
                    mItemRemovedListener.itemRemovedListener(position, null, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.mShadowLayout.setTag(holder);
        // The overlay reacts only when the upload has failed, handing the entity to the item click
        // listener.
        holder.mShadowLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(v.getTag() == null){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ImageViewHolder holder1 = (ImageViewHolder) v.getTag();
                int position = holder1.getAdapterPosition();
                if (position < 0 || position >= mList.size())
                {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                BbsPublishEntity entity = mList.get(position);
                if (mOnItemClickListener != null && entity.getImageState() == BbsConstants.FLAG_UPLOAD_FAIL)
                {
                    mOnItemClickListener.onItemClickListener(position, entity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        setmSensitiveWord(holder.mDescEt);

        // Stored for the focus listener below, which uses this bind-time position instead of
        // getAdapterPosition.
        holder.setPosition(position);
        holder.mDescEt.setTag(holder);
        holder.mDescEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editText = (EditText) v;
                ImageViewHolder holder1 = (ImageViewHolder) v.getTag();
                // A new watcher is attached on each focus gain and removed on focus loss. Its
                // itemType is the entity's own type string, such as "video", rather than "title"
                // or "text".
                if (!hasFocus) {
                    editText.removeTextChangedListener(holder1.mWatcher);
                } else {
                    MyTextWatcher watcher = new MyTextWatcher(holder1.nPosition, mList.get(holder1.nPosition), mList.get(holder1.nPosition).getItemTypeStr(), editText);
                    holder1.setWatcher(watcher);
                    editText.addTextChangedListener(watcher);
                }
            }
        });

        initFunctionItem(holder, position);
    }

    /**
     * Reports whether the content is taller than the visible area. For example, a layout 600px
     * tall in a 300px view with 20px padding above and below has an extent of 260 and a difference
     * of 340; scrollY 0 passes because 0 < 339. When the content fits, the difference is 0 or
     * negative and the result is false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Returns early when the word list is empty or the field has no text. Otherwise it adds a red
     * span at each occurrence of each word and sets the field's text again after every span.
     */
    private void setmSensitiveWord(EditText editText) {
        String text = editText.getText().toString();
        if (StringUtil.isEmpty(mSensitiveWordsList) || StringUtil.isNull(text)) {
            return;
        }
        SpannableString spannableString = new SpannableString(text);
        for (int i = 0; i < mSensitiveWordsList.size(); i++) {
            if (text.contains(mSensitiveWordsList.get(i))) {
                int start = text.indexOf(mSensitiveWordsList.get(i));
                while (start != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0016")), start, start + mSensitiveWordsList.get(i).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    editText.setText(spannableString);
                    // Searching again from start + 1 also finds overlapping matches; "aa" in "aaa"
                    // is marked at 0 and 1.
                    start = text.indexOf(mSensitiveWordsList.get(i), start + 1);
                }
            }
        }
    }

    private void initFunctionItem(final ThreadFunctionHolder holder,
                                  int position)
    {
    }

    /**
     * 标题
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder
    {
        private EditText mEtTitle;

        public TitleViewHolder(View itemView)
        {
            super(itemView);
            mEtTitle = (EditText) itemView.findViewById(R.id.b_et_title);
            mEtTitle.setTextIsSelectable(false);
        }

    }

    /**
     * Common base for text and media holders, so initFunctionItem accepts either.
     */
    public static class ThreadFunctionHolder extends RecyclerView.ViewHolder
    {
        public ThreadFunctionHolder(View itemView)
        {
            super(itemView);
        }
    }

    public static class TxtViewHolder extends ThreadFunctionHolder
    {
        public EditText mEtContent;

        public TxtViewHolder(View itemView)
        {
            super(itemView);
            mEtContent = (EditText) itemView.findViewById(R.id.b_publish_txt);
            mEtContent.setTextIsSelectable(true);
        }
    }

    /**
     * mWatcher is the caption watcher attached on focus, and nPosition is the row position at the
     * last bind.
     */
    private static class ImageViewHolder extends ThreadFunctionHolder
    {
        private EditText mDescEt;
        private ImageView mIvCover;
        private RelativeLayout mShadowLayout;
        private ProgressBar mTextProgressbar;
        private TextView mUploadTxt;
        private ImageView mVideoTag;
        private LinearLayout mDescLayout;
        private ImageView ivRemove;
        private MyTextWatcher mWatcher;
        private int nPosition;

        public ImageViewHolder(View itemView)
        {
            super(itemView);
            mIvCover = (ImageView) itemView.findViewById(R.id.b_publis_image);
            mShadowLayout = (RelativeLayout) itemView.findViewById(R.id.b_upload_shadow);
            mUploadTxt = (TextView) itemView.findViewById(R.id.b_pb_txt);
            mVideoTag = (ImageView) itemView.findViewById(R.id.b_item_tag);
            mDescLayout = (LinearLayout) itemView.findViewById(R.id.b_add_desc_layout);
            mDescEt = (EditText) itemView.findViewById(R.id.b_add_desc_et);
            mTextProgressbar = (ProgressBar) itemView.findViewById(R.id.circle_pb);
            ivRemove = (ImageView) itemView.findViewById(R.id.ivRemove);
        }

        public void setPosition(int position){
            nPosition = position;
        }

        public void setWatcher(MyTextWatcher watcher) {
            mWatcher = watcher;
        }
    }

    /**
     * Saves edits into its entity. Only afterTextChanged does any work.
     */
    private class MyTextWatcher implements TextWatcher
    {
        private int position;
        private BbsPublishEntity entity;
        private String itemType;
        private EditText mEditText;


        public MyTextWatcher(int position, BbsPublishEntity entity, String itemType, EditText et)
        {
            super();
            this.itemType = itemType;
            this.position = position;
            this.entity = entity;
            this.mEditText = et;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Finds the entity again by list lookup, since insertions and removals shift rows. If
            // it is not found, the position stored at creation is used.
            int currentPosition = mList.indexOf(this.entity);
            if (currentPosition >= 0) {
                this.position = currentPosition;
            }
            BbsPublishEntity entity = mList.get(this.position);
            // Set while text is being filled by code, so the entity keeps its description.
            if (bBeforeSetDesc)
            {
                return;
            }

            // Edits to an unfocused field, such as highlight or bind calls, are not saved.
            if (mEditText != null && !mEditText.isFocused()) {
                return;
            }

            String olddesc = entity.getDesc();
            String newdesc = s == null ? "" : s.toString();

            // Returns early when nothing changed, for example when highlighting sets the same text
            // again.
            if(TextUtils.equals(olddesc, newdesc)){
                return;
            }

            entity.setItemTypeStr(itemType);

            String ret = s == null ? "" : s.toString();
            // A title ending in a line break has every CR and LF removed, so "Hello\n" becomes
            // "Hello". The setText call re-enters this method with the stripped text before the
            // outer call goes on to request a new block.
            if ((ret.endsWith("\r") || ret.endsWith("\n"))
                    && TextUtils.equals(itemType, "title")){ //帖子标题，最后一位的"\r"或"\n"要被去掉
                ret = ret.replace("\r", "").replace("\n", "");
                mEditText.setText(ret);

                if(!TextUtils.isEmpty(ret) && mItemAutoAddListener != null) {
                    mItemAutoAddListener.itemAddListener(this.position, entity, itemType);
                }
            }
            entity.setDesc(ret);

            if(TextUtils.equals(itemType, "text")){
                // An emptied body block at position 2 or later is reported as removed, for example
                // itemRemovedListener(3, null, "text"); the first body block at position 1 is
                // never removed this way.
                if (TextUtils.isEmpty(ret) && this.position > 1){
                    if(mEditText != null && mItemRemovedListener != null)
                    {
                        mItemRemovedListener.itemRemovedListener(this.position, null, itemType);
                        mEditText.requestFocus();
                        String text = mEditText.getText() != null ? mEditText.getText().toString() : "";
                        mEditText.setSelection(text.length());
                    }
                }else{
                    mEditText.setHint("");
                }
            }
            // The save event is posted only while no sensitive word list is loaded.
            if (StringUtil.isEmpty(mSensitiveWordsList)) {
                FenrivoBus.getDefault().post("is_publish_save", true);
            }
        }
    }

    /**
     * The category, block and tag rows and their dividers are hidden when the holder is created,
     * and no bind shows them again.
     */
    private static class TagViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_thread_category, ll_thread_block, ll_thread_tag;
        private View vLineCategory, vLineForum, vLineTags;

        private LinearLayout ll_draft_overview;
        private TextView tv_draft_num;
        private TextView tv_tip_publish;
        private TextView button_publish_summary;
        private LinearLayout ll_topic_overview;
        private TextView tv_topic_name;

        private RelativeLayout rlLoc;
        private TextView tvLocDone;

        public TagViewHolder(View itemView) {
            super(itemView);
            ll_thread_category = (LinearLayout) itemView.findViewById(R.id.ll_thread_category);
            ll_thread_block = (LinearLayout) itemView.findViewById(R.id.ll_thread_block);
            ll_thread_tag = (LinearLayout) itemView.findViewById(R.id.ll_thread_tag);
            vLineCategory = itemView.findViewById(R.id.v_line_category);
            vLineForum = itemView.findViewById(R.id.v_line_forum);
            vLineTags = itemView.findViewById(R.id.v_line_tag);
            ll_draft_overview = itemView.findViewById(R.id.ll_draft_overview);
            tv_draft_num = itemView.findViewById(R.id.tv_draft_num);
            tv_tip_publish = itemView.findViewById(R.id.tv_tip_publish);
            button_publish_summary = itemView.findViewById(R.id.button_publish_summary);
            ll_topic_overview = itemView.findViewById(R.id.ll_topic_overview);
            tv_topic_name = itemView.findViewById(R.id.tv_topic_name);

            rlLoc = itemView.findViewById(R.id.rlLoc);
            tvLocDone = itemView.findViewById(R.id.tvLocDone);

            ll_thread_category.setVisibility(View.GONE);
            ll_thread_block.setVisibility(View.GONE);
            ll_thread_tag.setVisibility(View.GONE);
            vLineCategory.setVisibility(View.GONE);
            vLineForum.setVisibility(View.GONE);
            vLineTags.setVisibility(View.GONE);
        }
    }
}
