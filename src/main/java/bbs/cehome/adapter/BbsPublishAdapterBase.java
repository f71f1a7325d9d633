/*
 * A RecyclerView adapter for a post editor that renders a list of BbsPublishEntity items as a
 * title editor, text editors, image or video cards, or a footer row, depending on each item's type
 * code. Binding registers each row's EditText in editMap and attaches a MyTextWatcher, which
 * writes edits back into the entity and calls the add or remove listeners on Enter in the title or
 * when a text row is emptied. Image rows show the upload state, load a cover with Glide, and
 * resolve their position at click time for remove, retry and preview. Editor touch listeners share
 * fevent and ftime to detect short taps and report them to GetEditTextWidget. Sensitive words are
 * recoloured on every bind, and subclasses extend text and image rows through initFunctionItem.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.cehomemodel.utils.SpanStringUtils;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

/**
 * Because this extends the raw RecyclerView.Adapter, onBindViewHolder casts holders by view type.
 * Each value getItemViewType can return needs a matching holder class in onCreateViewHolder.
 */
public class BbsPublishAdapterBase extends RecyclerView.Adapter {

    /**
     * These are adapter view types, not the entity item type codes; getItemViewType maps the codes
     * onto these four values.
     */
    protected static final int TYPE_TITLE = 0;//标题
    protected static final int TYPE_TEXT = 1;//文字
    protected static final int TYPE_IMAGE = 2;//图片
    protected static final int TYPE_TAG = 3;//选择项

    protected Context mContext;
    protected List<BbsPublishEntity> mList;

    protected List<NewBbsTagEntity> mChoosenTagList;

    //草稿箱条目
    protected String num;
    //修改分类,论坛,标签,草稿箱条目
    protected String categoryName;
    protected boolean bBlockVisible = false;
    protected String blockName;

    protected ItemAutoAddListener mItemAutoAddListener;
    protected ItemRemovedListener mItemRemovedListener;
    protected GetEditTextWidget mGetEditTextWidget;
    protected ChooseParamListener mChooseParamListener;//选择分类,板块,标签,草稿箱监听器
    protected LocationChooseListener mLocationChooseListener; // 获取地理位置监听
    /**
     * The words recoloured by setmSensitiveWord. While StringUtil.isEmpty reports this list empty,
     * each accepted edit also posts "is_publish_save" on FenrivoBus.
     */
    protected List<String> mSensitiveWordsList;
    protected OnItemMoveListener mItemMoveListener;
    protected MediaClickInterface mMediaClickListener;
    protected OnItemClickListener mOnItemClickListener;


    /**
     * Keyed by the adapter position at bind time and overwritten on every bind. Entries are never
     * removed here, so a key holds whichever editor was last bound at that position.
     */
    protected HashMap<Integer, EditText> editMap = new HashMap<>();
    /**
     * While true, MyTextWatcher ignores every change. It starts true, so no edit is recorded until
     * a bind has cleared it. dataReadByImage raises it around its own setText calls so that
     * loading a caption is not taken as user input.
     */
    protected boolean bBeforeSetDesc = true;

    /**
     * A private copy of the latest ACTION_DOWN from any editor; tapMove measures the finger's
     * movement from it.
     */
    protected MotionEvent fevent;

    /**
     * Time of the latest ACTION_DOWN in milliseconds, shared by all editors for the under-500 ms
     * tap test.
     */
    protected long ftime = 0;

    /**
     * Static, so every adapter instance shares this one value and it outlives any single adapter.
     */
    public static String putdigests = "";//临时保存帖子摘要
    protected String topicTitle = "";//临时保存话题
    /**
     * Starts with the loading text; dataReadByTag checks for that text or the failure text to pick
     * a muted colour.
     */
    protected String locAddr = "获取位置中..."; // 临时保存位置


    /**
     * Only stored here. The topic row changes on the next bind of the footer row, so the caller
     * must trigger a refresh.
     */
    public void setTopicName(String topicTitle2) {
        topicTitle = topicTitle2;
    }

    public List<BbsPublishEntity> getList() {
        return mList;
    }


    /**
     * Sent to ChooseParamListener from the footer row; the handlers shown send only P_DRAFT and
     * P_EXPERIENCE.
     */
    public enum THREAD_PARAM {
        P_CATEGORY,
        P_BLOCK,
        P_TAGS,
        P_DRAFT,
        P_EXPERIENCE
    }

    /**
     * Assumes the footer row holding the location is the last item of mList, so only that row is
     * rebound.
     */
    public void setLocAddr(String locAddr) {
        this.locAddr = locAddr;
        // 主要是刷新位置显示
        this.notifyItemChanged(mList.size() - 1);
    }

    /**
     * Called when the location row in the footer is tapped; the adapter then waits for setLocAddr.
     */
    public interface LocationChooseListener {
        public void onLocationChoose();
    }

    public interface ChooseParamListener {
        public void onChooseParam(THREAD_PARAM param);
    }

    /**
     * Read by dataReadByTag: null or "0" hides the draft entry; any other value is shown as the
     * count.
     */
    public void setDraftNum(String draftNum) {
        num = draftNum;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }


    public void setBlockVisibility(boolean visibility) {
        bBlockVisible = visibility;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setTagList(List<NewBbsTagEntity> tags) {
        mChoosenTagList = tags;
    }


    /**
     * Text rows call this as (position, null, "text") when emptied; the image remove button calls
     * it as (position, null, null).
     */
    public interface ItemRemovedListener {
        public void itemRemovedListener(int position, String itemTypeStr, String str);
    }

    /**
     * Raised by MyTextWatcher when Enter is typed in a title that still has text after the line
     * breaks are stripped.
     */
    public interface ItemAutoAddListener {
        public void itemAddListener(int position, BbsPublishEntity entity, String itemType);
    }

    /**
     * Receives the tapped editor, its kind ("title", "text" or "image") and a position.
     */
    public interface GetEditTextWidget {
        public void getEditTextLinstener(EditText editText, String itemType, int position);
    }


    public interface TagItemDeleteListener {
        public void onTagItemDelete();
    }


    /**
     * A non-static inner class. The title editor turns off text selection, while the body editor
     * in TxtViewHolder turns it on.
     */
    protected class TitleViewHolder extends RecyclerView.ViewHolder {
        protected EditText mEtTitle;

        public TitleViewHolder(View view) {
            super(view);
            mEtTitle = (EditText) view.findViewById(R.id.b_et_title);
            mEtTitle.setTextIsSelectable(false);
        }
    }

    /**
     * Category, block and tag rows and their dividers are hidden when the holder is created; the
     * binding code shown never makes them visible.
     */
    protected static class TagViewHolder extends RecyclerView.ViewHolder {
        protected View vLineCategory;
        protected View vLineForum;
        protected View vLineTags;

        protected LinearLayout ll_thread_category;
        protected LinearLayout ll_thread_block;

        protected LinearLayout ll_thread_tag;

        protected LinearLayout ll_draft_overview;
        protected TextView tv_draft_num;
        protected TextView tv_tip_publish;
        protected TextView button_publish_summary;

        protected LinearLayout ll_topic_overview;
        protected TextView tv_topic_name;

        protected RelativeLayout rlLoc;
        protected TextView tvLocDone;

        public TagViewHolder(View view) {
            super(view);

            ll_thread_category = (LinearLayout) view.findViewById(R.id.ll_thread_category);
            ll_thread_block = (LinearLayout) view.findViewById(R.id.ll_thread_block);
            ll_thread_tag = (LinearLayout) view.findViewById(R.id.ll_thread_tag);

            vLineCategory = view.findViewById(R.id.v_line_category);
            vLineForum = view.findViewById(R.id.v_line_forum);
            vLineTags = view.findViewById(R.id.v_line_tag);

            ll_draft_overview = (LinearLayout) view.findViewById(R.id.ll_draft_overview);
            tv_draft_num = (TextView) view.findViewById(R.id.tv_draft_num);
            tv_tip_publish = (TextView) view.findViewById(R.id.tv_tip_publish);
            button_publish_summary = (TextView) view.findViewById(R.id.button_publish_summary);

            ll_topic_overview = (LinearLayout) view.findViewById(R.id.ll_topic_overview);
            tv_topic_name = (TextView) view.findViewById(R.id.tv_topic_name);

            rlLoc = (RelativeLayout) view.findViewById(R.id.rlLoc);
            tvLocDone = (TextView) view.findViewById(R.id.tvLocDone);

            ll_thread_category.setVisibility(View.GONE);
            ll_thread_block.setVisibility(View.GONE);
            ll_thread_tag.setVisibility(View.GONE);

            vLineCategory.setVisibility(View.GONE);
            vLineForum.setVisibility(View.GONE);
            vLineTags.setVisibility(View.GONE);
        }
    }

    //文字控件
    public static class TxtViewHolder extends ThreadFunctionHolder {
        public EditText mEtContent;

        public TxtViewHolder(View view) {
            super(view);
            mEtContent = (EditText) view.findViewById(R.id.b_publish_txt);
            // Unlike the title, body text stays selectable, so long-press selection works inside
            // text rows.
            mEtContent.setTextIsSelectable(true);
        }
    }

    /**
     * Serves both image and video items; mDescEt is the caption editor, and its tag holds the
     * current MyTextWatcher.
     */
    protected static class ImageViewHolder extends ThreadFunctionHolder {
        protected ImageView mIvCover;
        protected RelativeLayout mShadowLayout;
        protected TextView mUploadTxt;
        protected ImageView mVideoTag;
        protected ImageView ivRemove;

        protected LinearLayout mDescLayout;
        protected EditText mDescEt;

        protected ProgressBar mTextProgressbar;

        public ImageViewHolder(View view) {
            super(view);
            mIvCover = (ImageView) view.findViewById(R.id.b_publis_image);
            mShadowLayout = (RelativeLayout) view.findViewById(R.id.b_upload_shadow);
            mUploadTxt = (TextView) view.findViewById(R.id.b_pb_txt);
            mVideoTag = view.findViewById(R.id.b_item_tag);

            mDescLayout = view.findViewById(R.id.b_add_desc_layout);
            mDescEt = view.findViewById(R.id.b_add_desc_et);
            mTextProgressbar = view.findViewById(R.id.circle_pb);
            ivRemove = view.findViewById(R.id.ivRemove);
        }
    }


    /**
     * Keeps the caller's list by reference. Later changes to that list must be followed by the
     * matching notify call, as addItem expects.
     */
    public BbsPublishAdapterBase(Context c, List<BbsPublishEntity> list) {
        this.mContext = c;
        this.mList = list;
    }

    public void setItemAutoAddListener(ItemAutoAddListener listener) {
        this.mItemAutoAddListener = listener;
    }

    public void setItemRemovedListener(ItemRemovedListener listener) {
        this.mItemRemovedListener = listener;
    }

    public void setGetEditTextWidget(GetEditTextWidget listener) {
        this.mGetEditTextWidget = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnChooseParamListener(ChooseParamListener listener) {
        this.mChooseParamListener = listener;
    }

    public void setLocationChooseListener(LocationChooseListener listener) {
        this.mLocationChooseListener = listener;
    }

    /**
     * Rebinds every row, so each editor runs setmSensitiveWord again with the new list.
     */
    public void setSensitivewords(List<String> list) {
        mSensitiveWordsList = list;
        notifyDataSetChanged();
    }

    public void setItemMoveListener(OnItemMoveListener listener) {
        this.mItemMoveListener = listener;
    }

    public void setMediaClickListener(MediaClickInterface listener) {
        this.mMediaClickListener = listener;
    }

    //获取editext
    public EditText getEditText(int position) {
        // Returns the editor last bound at this position, or null if no row has been bound there
        // yet.
        if (editMap.containsKey(position)) {
            return editMap.get(position);
        } else {
            return null;
        }
    }


    /**
     * Only notifies RecyclerView; the entity must already be inserted into mList at this position.
     */
    public void addItem(int position) {
        notifyItemInserted(position);
    }


    @Override
    public int getItemViewType(int position) {
        // Maps item codes to view types: 1 goes to TYPE_TEXT, 2 and 16 to TYPE_IMAGE, 3 to
        // TYPE_TAG, and any other code, 0 included, to TYPE_TITLE.
        int itemType = mList.get(position).getItemType();
        if (itemType == 1) {
            return TYPE_TEXT;
        } else if (itemType == 2 || itemType == 16) {
            return TYPE_IMAGE;
        } else if (itemType == 3) {
            return TYPE_TAG;
        } else {
            return TYPE_TITLE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_include_publish_item_title, parent, false));
        } else if (viewType == TYPE_TEXT) {
            return new TxtViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_include_publish_normal_item_txt, parent, false));
        } else if (viewType == TYPE_IMAGE) {
            return new ImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_include_publish_normal_item_image, parent, false));
        } else if (viewType == TYPE_TAG) {
            return new TagViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_include_publish_item_tag, parent, false));
        } else {
            // Reached only if getItemViewType returns a value outside the four types.
            throw new NullPointerException("bbs publish onCreateViewHolder error");
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from mList, so the entity at this position must still have
        // the type the holder was created for, or the cast fails.
        int type = getItemViewType(position);
        if (type == TYPE_TITLE) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            dataReadByTitle(titleHolder, position);
        } else if (type == TYPE_TEXT) {
            TxtViewHolder textHolder = (TxtViewHolder) holder;
            dataReadByTxt(textHolder, position);
        } else if (type == TYPE_IMAGE) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            dataReadByImage(imageHolder, position);
        } else if (type == TYPE_TAG) {
            TagViewHolder tagViewHolder = (TagViewHolder) holder;
            dataReadByTag(tagViewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter. Other methods read mList directly and need it to be
        // non-null.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }


    /**
     * Order matters here. The old watcher is taken off before setText, so the new title is not
     * written into the entity the recycled view showed before. The new watcher is added after
     * setText, so loading the title is not recorded as an edit.
     */
    protected void dataReadByTitle(TitleViewHolder holder, final int position) {
        editMap.put(position, holder.mEtTitle);

        BbsPublishEntity localEntity = mList.get(position);
        if (holder.mEtTitle.getTag() instanceof MyTextWatcher) {
            holder.mEtTitle.removeTextChangedListener((TextWatcher) holder.mEtTitle.getTag());
        }
        holder.mEtTitle.setText(localEntity.getDesc());
        MyTextWatcher titleWatcher = new MyTextWatcher(position, localEntity, "title", holder.mEtTitle);
        holder.mEtTitle.addTextChangedListener(titleWatcher);
        holder.mEtTitle.setTag(titleWatcher);
        // Clears the suppression flag so the watcher accepts the user's typing from now on.
        bBeforeSetDesc = false;
        // Must run after setText, because it reads the editor's current text and replaces it with
        // a spanned copy.
        setmSensitiveWord(holder.mEtTitle);

        // Returns false in every case, so the EditText still handles focus and cursor placement
        // itself.
        holder.mEtTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        keepDownEvent(event);
                        ftime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // This counts as a tap when the square of the larger of the X and Y
                        // movements is under 1000 and the press lasts under 500 ms. For example,
                        // 30 px by 30 px gives 900 and counts, while 40 px by 30 px gives 1600 and
                        // does not.
                        float res = tapMove(event);
                        if (res < 1000 && (System.currentTimeMillis() - ftime) < 500) {
                            mGetEditTextWidget.getEditTextLinstener(holder.mEtTitle, "title", position);
                        }
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Inner, not static, because it reads mList, bBeforeSetDesc, editMap and the listeners of the
     * enclosing adapter. One instance is made per bind and kept in the editor's tag so the next
     * bind can remove it.
     */
    protected class MyTextWatcher implements TextWatcher {
        protected EditText mEditText;
        protected BbsPublishEntity entity;
        protected int position;
        protected String itemType;

        public MyTextWatcher(int position, BbsPublishEntity entity, String itemType, EditText editText) {
            this.entity = entity;
            this.itemType = itemType;
            this.position = position;
            mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }


        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String localDesc = this.entity.getDesc();
            // Programmatic setText calls on unfocused editors, such as rebinding or recolouring,
            // leave through this check, so only edits in the focused field reach the entity.
            if (bBeforeSetDesc || (mEditText != null && !mEditText.isFocused())) {
                return;
            }

            String newDesc = editable == null ? "" : editable.toString();            //如果内容相同，无需后续处理
            if (TextUtils.equals(localDesc, newDesc)) {
                return;
            }

            // Records the kind of row that last edited the entity. A video caption passes "video",
            // so the video flag checked by dataReadByImage is kept.
            this.entity.setItemTypeStr(itemType);
            newDesc = editable == null ? "" : editable.toString();
            // Rows can move after binding, so the position is looked up again through the entity.
            // If the entity is no longer in the list, the bound position is kept.
            int currentPosition = mList.indexOf(entity);
            if (currentPosition >= 0) {
                position = currentPosition;
            }
            // Uses the watcher's own editor first; editMap is only a fallback.
            EditText editText = mEditText != null ? mEditText : getEditText(position);

            //在标题末尾输入回车键特处理
            if ((newDesc.endsWith("\r") || newDesc.endsWith("\n")) && TextUtils.equals(itemType, "title")) {
                // Every \r and \n is removed, not only the trailing one: typing Enter after "Hi"
                // gives "Hi\n", which becomes "Hi", and a pasted "a\nb\n" becomes "ab". setText
                // calls this watcher again once, and that nested call saves the stripped text.
                newDesc = newDesc.replace("\r", "");
                newDesc = newDesc.replace("\n", "");
                editText.setText(newDesc);

                // Enter in an empty title only removes the line break; no row is added.
                if (!TextUtils.isEmpty(newDesc) && mItemAutoAddListener != null) {
                    mItemAutoAddListener.itemAddListener(position, entity, itemType);
                }
            }

            // Saved after any stripping, so the entity never keeps a line break typed at the end
            // of the title.
            this.entity.setDesc(newDesc);
            //是否是最后一个条目，主要修改提示内容
            if (TextUtils.equals(itemType, "text")) {
                // An emptied text row past position 1 asks the listener to remove it, then moves
                // focus to the previous editor with the cursor at its end. Nothing happens if that
                // editor was never bound. At position 0 or 1 the row stays and only its hint is
                // cleared.
                if (TextUtils.isEmpty(newDesc)) {
                    if (position > 1) {
                        editText = getEditText(position - 1);
                        if (editText != null && mItemRemovedListener != null) {
                            mItemRemovedListener.itemRemovedListener(position, null, itemType);

                            editText.requestFocus();

                            // The text is read null-safely so setSelection gets a valid end
                            // offset, even for an empty editor.
                            String text = editText.getText() == null ? "" : editText.getText().toString();
                            editText.setSelection(text.length());
                        }
                    } else {
                        editText.setHint("");
                    }
                } else {
                    editText.setHint("");
                }
            }

            if (StringUtil.isEmpty(mSensitiveWordsList)) {// 之前没有设置过敏感词,就每次修改来提示可能需要保存
                FenrivoBus.getDefault().post("is_publish_save", true);
            }
        }


    }


    /**
     * Hint rule: every row except position 1 starts with no hint, and a non-empty entity hint then
     * replaces it. For example, position 1 with no entity hint keeps the layout's hint.
     */
    protected void dataReadByTxt(TxtViewHolder holder, final int position) {
        final BbsPublishEntity entity = mList.get(position);
        editMap.put(position, holder.mEtContent);

        if (position != 1) {
            holder.mEtContent.setHint("");
        }
        if (!TextUtils.isEmpty(entity.getHint())) {
            holder.mEtContent.setHint(entity.getHint());
        }

        // With three items or fewer, for example a title, one text row and the footer, the lone
        // body editor gets a 243 dp minimum height; with more items each editor gets 24 dp.
        holder.mEtContent.setMinHeight(ScreenUtils.dip2px(
                mContext,
                mList.size() <= 3 ? 243 : 24));
        // Created now but attached only after setText below, so filling in the stored text never
        // reaches the entity.
        MyTextWatcher myTextWatcher = new MyTextWatcher(position, entity, "text", holder.mEtContent);
        if (holder.mEtContent.getTag() instanceof MyTextWatcher) {
            holder.mEtContent.removeTextChangedListener((TextWatcher) holder.mEtContent.getTag());
        }

        // Empty text is set as is; non-empty text goes through SpanStringUtils.getEmotionContent
        // before display.
        if (TextUtils.isEmpty(entity.getDesc())) {
            holder.mEtContent.setText(entity.getDesc());
        } else {
            holder.mEtContent.setText(SpanStringUtils.getEmotionContent(mContext, holder.mEtContent, entity.getDesc()));
        }

        holder.mEtContent.addTextChangedListener(myTextWatcher);
        holder.mEtContent.setTag(myTextWatcher);
        // Cleared here because a title or caption bind may have left it in either state.
        bBeforeSetDesc = false;

        setmSensitiveWord(holder.mEtContent);

        //将光标移动到最后面
        holder.mEtContent.setSelection(holder.mEtContent.getText().length());

        //判断父控件，是否对触摸事件进行拦截
        holder.mEtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        keepDownEvent(event);
                        ftime = System.currentTimeMillis();
                        // Only when the text can scroll does the parent stop intercepting, so a
                        // drag scrolls the text instead of the list. ACTION_UP gives interception
                        // back.
                        if (view.getId() == R.id.b_publish_txt) {
                            if (canVerticalScroll(holder.mEtContent)) {
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        // Same tap test as the title row: the squared larger axis movement must be
                        // under 1000, within 500 ms of ACTION_DOWN.
                        float res = tapMove(event);
                        if (res < 1000 && (System.currentTimeMillis() - ftime) < 500) {
                            mGetEditTextWidget.getEditTextLinstener(holder.mEtContent, "text", position);
                        }
                        break;
                }
                return false;
            }
        });

        // Subclass hook, called after all standard binding so subclass changes win.
        initFunctionItem(holder, position);
    }

    /**
     * An empty hook for subclasses. It takes the shared ThreadFunctionHolder base, so text and
     * image rows can both reach it.
     */
    protected void initFunctionItem(ThreadFunctionHolder holder, int position) {

    }

    /**
     * Every view of the footer row is reset on each bind from the adapter fields, so the setters
     * only take effect once this row is rebound.
     */
    protected void dataReadByTag(TagViewHolder holder, int position) {
        if (StringUtil.isNull(num) || TextUtils.equals("0", num)) {
            holder.ll_draft_overview.setVisibility(View.GONE);
        } else {
            holder.ll_draft_overview.setVisibility(View.VISIBLE);
            holder.tv_draft_num.setText(num);
        }

        //话题入口
        if (TextUtils.isEmpty(topicTitle) || "null".equals(topicTitle)) {
            // The literal string "null" is treated like an empty topic and hides the entry.
            holder.ll_topic_overview.setVisibility(View.GONE);
        } else {
            holder.ll_topic_overview.setVisibility(View.VISIBLE);
            holder.tv_topic_name.setText(topicTitle);
        }

        // Each footer click notifies its listener if one is set, then reports the click to
        // SensorsDataAutoTrackHelper.
        holder.ll_draft_overview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChooseParamListener != null) {
                    mChooseParamListener.onChooseParam(THREAD_PARAM.P_DRAFT);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        holder.tv_tip_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到发布前提示页面
                mContext.startActivity(BbsBeforeThePublishActivity.buildIntent(mContext));
                // The activity is started from the adapter's Context.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.button_publish_summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mChooseParamListener != null) {
                    mChooseParamListener.onChooseParam(THREAD_PARAM.P_EXPERIENCE);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        holder.rlLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mLocationChooseListener) {
                    mLocationChooseListener.onLocationChoose();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // 设置位置
        holder.tvLocDone.setText(locAddr);

        // A location text that still contains the loading or failure phrase, such as the initial
        // placeholder, is drawn in c_9EA4AF; a real address is drawn in c_4A4A53.
        if (locAddr.contains("获取位置中") || locAddr.contains("获取位置失败")) {
            holder.tvLocDone.setTextColor(mContext.getResources().getColor(R.color.c_9EA4AF));
        } else {
            holder.tvLocDone.setTextColor(mContext.getResources().getColor(R.color.c_4A4A53));
        }
    }

    /**
     * Backed by the static putdigests, so every adapter instance reads the same summary.
     */
    public String getDigest() {
        return putdigests;
    }

    public void setDigest(String digests) {
        BbsPublishAdapterBase.putdigests = digests;
    }

    /**
     * Binds image and video cards the same way, apart from the cover source and disk cache option.
     * Every listener is set again on each bind, and the click handlers take the position from the
     * holder when clicked rather than using the bound position.
     */
    protected void dataReadByImage(ImageViewHolder holder, final int position) {
        final BbsPublishEntity entity = mList.get(position);
        final ImageViewHolder boundHolder = holder;
        // An item counts as video only when getItemTypeStr is exactly "video"; any other value is
        // treated as an image.
        if ("video".equals(entity.getItemTypeStr())) {//视频标志
            holder.mVideoTag.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoTag.setVisibility(View.GONE);
        }

        // The preview handler is cleared first, so a recycled holder for an item that has not
        // finished uploading cannot open a preview.
        holder.mIvCover.setOnClickListener(null);

        //上传数据处理
        if (entity.getImageState() == BbsConstants.FLAG_UPLOAD_FAIL) {
            // Failed: overlay and retry text, no spinner. Waiting or uploading: overlay, spinner
            // and text. Uploaded: all three hidden, and tapping the cover previews. Any other
            // state leaves these views as they were.
            holder.mShadowLayout.setVisibility(View.VISIBLE);
            holder.mTextProgressbar.setVisibility(View.GONE);
            holder.mUploadTxt.setVisibility(View.VISIBLE);
            holder.mUploadTxt.setText("上传失败，点击可重新上传");
        } else if (entity.getImageState() == BbsConstants.FLAG_WAIT_UPLOAD
                || entity.getImageState() == BbsConstants.FLAG_UPLOADING) {
            holder.mShadowLayout.setVisibility(View.VISIBLE);
            holder.mTextProgressbar.setVisibility(View.VISIBLE);
            holder.mUploadTxt.setVisibility(View.VISIBLE);
            holder.mUploadTxt.setText(mContext.getResources().getString(R.string.b_pb_uploading));
        } else if (entity.getImageState() == BbsConstants.FLAG_UPLOAD_SUCCESS) {
            holder.mUploadTxt.setVisibility(View.GONE);
            holder.mShadowLayout.setVisibility(View.GONE);
            holder.mTextProgressbar.setVisibility(View.GONE);

            // Later in this method the tag is replaced with the cover URL. The handler below only
            // checks it for null and gets the holder from boundHolder.
            holder.mIvCover.setTag(holder);
            holder.mIvCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getTag() == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }

                    // The position is read from the holder at click time, because rows can move after
                    // binding and the bound position would be stale. getAdapterPosition returns -1
                    // while the row is detached or being changed, hence the range check.
                    ImageViewHolder holder = boundHolder;
                    int position = holder.getAdapterPosition();

                    if (position >= 0 && position < mList.size()) {
                        BbsPublishEntity entity = mList.get(position);
                        if (mMediaClickListener != null) {
                            // Video items go to onPlay and all others to onPreview, both with the
                            // click-time position.
                            if ("video".equals(entity.getItemTypeStr())) {
                                mMediaClickListener.onPlay(position);
                            } else {
                                mMediaClickListener.onPreview(position);
                            }
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    } else {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }
            });
        }

        if ("video".equals(entity.getItemTypeStr())) {
            if (holder.mDescEt.getTag() instanceof MyTextWatcher) {
                holder.mDescEt.removeTextChangedListener((TextWatcher) holder.mDescEt.getTag());
            }

            holder.mDescLayout.setVisibility(View.VISIBLE);
            // Raised around setText so that even a focused caption editor does not write its own
            // loaded text back into the entity.
            bBeforeSetDesc = true;
            holder.mDescEt.setText(SpanStringUtils.getEmotionContent(mContext, holder.mDescEt, entity.getDesc()));
            bBeforeSetDesc = false;

            MyTextWatcher watcher = new MyTextWatcher(position, entity, "video", holder.mDescEt);
            holder.mDescEt.addTextChangedListener(watcher);
            holder.mDescEt.setTag(watcher);

            // A local thumbnail path is preferred; the remote image is used when the thumbnail
            // path is empty.
            String temVideoCoverUrl = TextUtils.isEmpty(entity.getThumPath()) ? entity.getImg() : entity.getThumPath();

            // The URL tag guards against recycling: when the load finishes, the bitmap is set only
            // if the view still carries this URL, so a holder rebound to another item keeps its
            // own cover.
            holder.mIvCover.setTag(temVideoCoverUrl);
            // Loads a bitmap at a 750x421 target size with a centre crop; video covers cache all
            // variants on disk, while image covers use Glide's default cache option.
            Glide.with(mContext).asBitmap()
                    .load(temVideoCoverUrl)
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(new SimpleTarget<Bitmap>(750, 421) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            String entityImg = temVideoCoverUrl;
                            if (entityImg.equals(holder.mIvCover.getTag())) {
                                holder.mIvCover.setImageBitmap(resource);
                            }
                        }
                    });


        } else {
            if (holder.mDescEt.getTag() instanceof MyTextWatcher) {
                holder.mDescEt.removeTextChangedListener((TextWatcher) holder.mDescEt.getTag());
            }

            holder.mDescLayout.setVisibility(View.VISIBLE);
            bBeforeSetDesc = true;
            holder.mDescEt.setText(SpanStringUtils.getEmotionContent(mContext, holder.mDescEt, entity.getDesc()));
            bBeforeSetDesc = false;

            MyTextWatcher watcher = new MyTextWatcher(position, entity, "image", holder.mDescEt);
            holder.mDescEt.addTextChangedListener(watcher);
            holder.mDescEt.setTag(watcher);

            // A local media path is preferred, falling back to the remote image when that path is
            // empty.
            String temImageUrl = entity.getMPath();
            if (TextUtils.isEmpty(temImageUrl)) {
                temImageUrl = entity.getImg();
            }

            String entityImg = temImageUrl;
            holder.mIvCover.setTag(entityImg);
            Glide.with(mContext).asBitmap()
                    .load(entityImg)
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop())
                    )
                    .into(new SimpleTarget<Bitmap>(750, 421) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (entityImg.equals(holder.mIvCover.getTag())) {
                                holder.mIvCover.setImageBitmap(resource);
                            }
                        }
                    });


        }

        // The remove button is shown on every image and video card in any upload state.
        holder.ivRemove.setVisibility(View.VISIBLE);
        holder.ivRemove.setTag(holder);
        holder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // The holder comes from the tag, so the position is the current adapter position;
                // -1 during layout changes fails the range check and only the click is tracked.
                ImageViewHolder holder = (ImageViewHolder) view.getTag();
                int position = holder.getAdapterPosition();

                if (position >= 0 && position < mList.size()) {
                    if (mItemRemovedListener != null) {
                        mItemRemovedListener.itemRemovedListener(position, null, null);
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }
        });

        holder.mShadowLayout.setTag(holder);
        // Tapping the overlay retries only when the upload failed; while waiting or uploading, a
        // tap is only tracked.
        holder.mShadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                ImageViewHolder holder = (ImageViewHolder) view.getTag();
                int position = holder.getAdapterPosition();

                if (position >= 0 && position < mList.size()) {
                    BbsPublishEntity entity = mList.get(position);
                    if (mOnItemClickListener != null) {
                        if (entity.getImageState() == BbsConstants.FLAG_UPLOAD_FAIL) {
                            mOnItemClickListener.onItemClickListener(position, entity);
                        }
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }
        });


        // Recolours after the caption text has been set, because it works on the editor's current
        // text.
        setmSensitiveWord(holder.mDescEt);

        holder.mDescEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // After a bind the tag is the caption watcher set above, so this check passes for
                // bound rows.
                if (view.getTag() == null) {
                    return false;
                }

                ImageViewHolder holder = boundHolder;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        keepDownEvent(event);
                        ftime = System.currentTimeMillis();
                        if (view.getId() == R.id.b_add_desc_et) {
                            if (canVerticalScroll(holder.mDescEt)) {
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        float res = tapMove(event);
                        if (res < 1000 && (System.currentTimeMillis() - ftime) < 500) {
                            if (mGetEditTextWidget != null) {
                                // Unlike the title and text rows, this reports the position at tap
                                // time, which follows the row after moves.
                                mGetEditTextWidget.getEditTextLinstener(holder.mDescEt, "image", holder.getAdapterPosition());
                            }
                        }
                        break;
                }
                return false;
            }
        });


        initFunctionItem(holder, position);
    }

    /**
     * MotionEvent.obtain returns a copy owned by the caller, so the previous copy is recycled
     * first and the framework can reuse the original after dispatch.
     */
    private void keepDownEvent(MotionEvent event) {
        if (fevent != null) {
            fevent.recycle();
        }
        fevent = MotionEvent.obtain(event);
    }

    /**
     * Needs a prior keepDownEvent to have set fevent. It squares the larger of the X and Y
     * distances from that down event.
     */
    private float tapMove(MotionEvent up) {
        float m = Math.max(Math.abs(up.getX() - fevent.getX()), Math.abs(up.getY() - fevent.getY()));
        return m * m;
    }

    /**
     * Compares content height with the visible height inside the compound padding. Content of 600
     * px in a 400 px view gives 200, which is true at any scroll; content shorter than the view
     * gives a negative difference and false at scroll 0.
     */
    protected boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDiffer = scrollRange - scrollExtent;

        if (scrollDiffer == 0) {
            return false;
        }

        return scrollY > 0 || scrollY < scrollDiffer - 1;
    }

    /**
     * 设置敏感词
     *
     * @param mEtTitle
     */
    protected void setmSensitiveWord(EditText mEtTitle) {
        // Works on the plain string, so each match found gets a new colour span over an unstyled
        // copy. The resulting watcher calls stop at the equality check because the text is
        // unchanged.
        String contentText = mEtTitle.getText().toString();

        if (StringUtil.isEmpty(mSensitiveWordsList) || StringUtil.isNull(contentText)) {
            return;
        }

        SpannableString spannableString = new SpannableString(contentText);
        for (int j = 0; j < mSensitiveWordsList.size(); j++) {

            if (contentText.contains(mSensitiveWordsList.get(j))) {
                int Index = contentText.indexOf(mSensitiveWordsList.get(j));
                // Searching again from Index + 1 finds every occurrence, overlapping ones
                // included: with the word "aa", the text "aaa" gets spans at 0 and 1.
                while (Index != -1) {
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#FF0016")),
                            Index, Index + mSensitiveWordsList.get(j).length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Setting the text after each span is repeated work; the final call leaves
                    // every span on the editor.
                    mEtTitle.setText(spannableString);
                    Index = contentText.indexOf(mSensitiveWordsList.get(j), Index + 1);
                }
            }
        }
    }

    /**
     * 上传视频预览事件接口
     */
    public interface MediaClickInterface {
        public void onPlay(int pos);

        public void onPreview(int pos);
    }

    /**
     * Raised only from the image overlay, and only when the item's upload has failed, to request a
     * retry.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int pos, BbsPublishEntity entity);
    }


    public interface OnItemMoveListener {
        public enum MOVE_OP {
            UP,
            DOWN,
            NONE
        }

        public void onItemMoved(MOVE_OP op, int pos);
    }

    public interface OnNewSectionListener {
        public void onNewSectionAdd(int pos);
    }


    /**
     * A shared base for text and image holders, so initFunctionItem can take either one.
     */
    public static class ThreadFunctionHolder extends RecyclerView.ViewHolder {

        public ThreadFunctionHolder(View v) {
            super(v);
        }
    }


}
