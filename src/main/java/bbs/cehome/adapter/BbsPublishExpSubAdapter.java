/*
 * Shows a post being edited as one scrolling list: a title field, text paragraphs, and image or
 * video rows. Each row is built from a BbsPublishEntity in mList. getItemViewType maps each
 * entity's item type to a layout, and onBindViewHolder sends each row to dataReadByTitle,
 * dataReadByTxt or dataReadByImage. Those methods attach a MyTextWatcher that writes every edit
 * back into its entity, and they forward taps, moves, deletes and new-section requests to the
 * listeners the host sets. All edit fields share one record of the last press (fevent, ftime), and
 * putdigests is static, so every adapter instance sees the same value.
 */
package bbs.cehome.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import fenrivo.sdk.rxbus.FenrivoBus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.fenrivo.cehomemodel.utils.SpanStringUtils;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsPermissionUtil;
import com.luck.picture.lib.PictureSelector;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class BbsPublishExpSubAdapter extends RecyclerView.Adapter {


    private Context mContext;
    private  List<BbsPublishEntity> mList;
    private OnItemClickListener mOnItemClickListener;
    private ItemRemovedListener mItemRemovedListener;

    private OnItemMoveListener mItemMoveListener;
    private OnNewSectionListener mNewSectionListener;
    private GetEditTextWidget mGetEditTextWidget;
    /**
     * Copy of the last ACTION_DOWN on any edit field, with its time in ftime. The title, text and
     * description fields all share these, so each ACTION_UP is measured against whichever field
     * was pressed last.
     */
    private MotionEvent fevent;
    private long ftime = 0l;
    private List<String> mSensitiveWordsList;

    /**
     * Static, so a digest stored through setDigest is seen by every instance of this adapter, not
     * only the one that stored it.
     */
    public static String putdigests = "";

    public BbsPublishExpSubAdapter(Context context) {
        mContext = context;
        mList = new ArrayList();
    }

    /**
     * Keeps the caller's list itself, so later changes made through getList() or the caller's
     * reference show in the rows. No refresh is triggered here.
     */
    public void setListData(List<BbsPublishEntity> list) {
        mList = list;
    }

    public List<BbsPublishEntity> getList() {
        return mList;
    }

    public void setItemRemovedListener(ItemRemovedListener itemRemovedListener) {
        mItemRemovedListener = itemRemovedListener;
    }

    public void setGetEditTextWidget(GetEditTextWidget getEditTextWidget) {
        mGetEditTextWidget = getEditTextWidget;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    /**
     * Rebinds every row so that setmSensitiveWord recolours each field against the new word list.
     */
    public void setSensitivewords(List<String> sensitivewords){
        this.mSensitiveWordsList = sensitivewords;
        notifyDataSetChanged();
    }
    public void setItemMoveListener(OnItemMoveListener itemMoveListener) {
        this.mItemMoveListener = itemMoveListener;
    }

    public void setNewSectionListener(OnNewSectionListener newSectionListener) {
        this.mNewSectionListener = newSectionListener;
    }

    /**
     * Only tells RecyclerView about the insert. The entity must already be in mList at that
     * position, or binding will read the wrong entry.
     */
    public void addItem(int position) {
        notifyItemInserted(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Item types 1, 2 and 3 keep their own value. Any other value, such as 0 or 7, maps to
        // type 0, the title layout.
        int imgType = mList.get(position).getItemType();
        if (imgType == 1) {
            return 1;
        } else if (imgType == 2) {
            return 2;
        } else if (imgType == 3) {
            return 3;
        } else {
            return 0;
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only types 0, 1 and 2 get a holder. Any other type, including 3 from getItemViewType,
        // reaches the throwing branch.
        if (viewType == 0) {
            holder = new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_include_publish_item_title, parent, false));
        } else if (viewType == 1) {
            holder = new TxtViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_include_publish_item_txt, parent, false));
        } else if (viewType == 2) {
            holder = new ImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_include_publish_item_image, parent, false));
        } else {
            throw new NullPointerException("bbs publish onCreateViewHolder error");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the entity, so the cast below matches the holder that
        // onCreateViewHolder built for it.
        int type = getItemViewType(position);
        if (type == 0) {
            dataReadByTitle((TitleViewHolder) holder, position);
        } else if (type == 1) {
            dataReadByTxt((TxtViewHolder) holder, position);
        } else if (type == 2) {
            dataReadByImage((ImageViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list set through setListData counts as an empty list here.
        return mList == null ? 0 : mList.size();
    }

    private void dataReadByTitle(TitleViewHolder holder, int position) {
        BbsPublishEntity entity = mList.get(position);
        // A recycled holder still carries the watcher of the entity it showed before. It is
        // removed first, or the setText below would write this entity's text into the old one.
        if (holder.mEtTitle.getTag() instanceof MyTextWatcher) {
            holder.mEtTitle.removeTextChangedListener((MyTextWatcher) holder.mEtTitle.getTag());
        }
        holder.mEtTitle.setText(entity.getDesc());
        MyTextWatcher titleWatcher = new MyTextWatcher(entity, "title");
        holder.mEtTitle.addTextChangedListener(titleWatcher);
        holder.mEtTitle.setTag(titleWatcher);
        // The new watcher is already attached, so any setText done while recolouring also runs
        // afterTextChanged and stores the trimmed text back into the entity.
        setmSensitiveWord(holder.mEtTitle);

            // Leaves the event unhandled (returns false) so the EditText still gets focus and the
            // caret. Only a short, nearly still press is reported to mGetEditTextWidget.
            holder.mEtTitle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (fevent != null) {
                                fevent.recycle();
                            }
                            fevent = MotionEvent.obtain(event);
                            ftime = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_UP:
                            float scrolledX = event.getX() - fevent.getX();
                            float scrolledY = event.getY() - fevent.getY();
                            // A press counts as a tap when the squared distance moved is below
                            // 1000 and it lasted under 500 ms. For example, 20 px right and 20 px
                            // down gives 800 and passes, while 40 px in any direction does not.
                            if (scrolledX * scrolledX + scrolledY * scrolledY < 1000 && System.currentTimeMillis() - ftime < 500) {
                                mGetEditTextWidget.getEditTextLinstener(holder.mEtTitle, "title", position);
                            }
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });

    }

    /**
     * Maps each of the four section labels to a longer prompt that starts with the same label. Any
     * other text, including null, gives "" and so means no prompt.
     */
    private String getHintText(String currDesc) {

        if (TextUtils.equals(currDesc, "【个人介绍】")) {
            return "【个人介绍】点击这里，向甲友介绍自己......";
        } else if (TextUtils.equals(currDesc, "【品牌型号】")) {
            return "【品牌型号】点击这里，填写设备的品牌和型号......";
        } else if (TextUtils.equals(currDesc, "【购车经历】")) {
            return  "【购车经历】点击这里，写下如何购买的这台设备......";
        } else if (TextUtils.equals(currDesc, "【设备评价】")) {
            return "【设备评价】点击这里，写下对设备的使用评价，如油耗，保养......";
        }
        return "";
    }

    private void dataReadByTxt(final TxtViewHolder holder, final int position) {
        BbsPublishEntity entity = mList.get(position);

        MyTextWatcher textWatcher = new MyTextWatcher(entity, "text");
        //先移除
        if (holder.mEtContent.getTag() instanceof MyTextWatcher) {
            holder.mEtContent.removeTextChangedListener((MyTextWatcher) holder.mEtContent.getTag());
        }

        // Only the first row can show a prompt. Any later text row has its hint cleared, because a
        // recycled holder may still carry one.
        if (position == 0) {
           holder.mEtContent.setHint(getHintText(entity.getDesc()));
        } else {
            holder.mEtContent.setHint("");
        }
        // The field is cleared, then filled from the entity only when there is no hint. So a first
        // row whose desc is one of the four labels shows only the prompt, and the label stays in
        // the entity.
        holder.mEtContent.setText("");
        if(TextUtils.isEmpty(holder.mEtContent.getHint()) && !TextUtils.isEmpty(entity.getDesc())){
            holder.mEtContent.setText(SpanStringUtils.getEmotionContent(mContext, holder.mEtContent, entity.getDesc()));
        }
        holder.mEtContent.addTextChangedListener(textWatcher);
        holder.mEtContent.setTag(textWatcher);
        // Puts the caret after the last character of the restored text.
        holder.mEtContent.setSelection(holder.mEtContent.getText().toString().length());

        //敏感字
        setmSensitiveWord(holder.mEtContent);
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
                            // When the text box can still scroll, the parent is asked not to take
                            // over the gesture, so a drag scrolls the text instead of the list.
                            if (v.getId() == R.id.b_publish_txt && canVerticalScroll(holder.mEtContent)) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // Hands gesture control back to the list once the finger lifts.
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            float scrolledX = event.getX() - fevent.getX();
                            float scrolledY = event.getY() - fevent.getY();
                            if (scrolledX * scrolledX + scrolledY * scrolledY < 1000 && System.currentTimeMillis() - ftime < 500) {
                                mGetEditTextWidget.getEditTextLinstener(holder.mEtContent, "text", position);
                            }
                            break;

                        default:
                            break;
                    }
                    return false;
                }
            });

        // Swaps between the hint and the stored label for the first row, so the label never stays
        // in the box as typed text.
        holder.mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // On gaining focus with a hint showing, the first row gets its stored desc (such
                // as a section label) put back into the box. This setText also runs the watcher,
                // which stores it again.
                if(hasFocus && !TextUtils.isEmpty(((EditText) v).getHint()) && position == 0){
                    ((EditText) v).setText(mList.get(position).getDesc());
                    return;
                }

                // Only text that is exactly one of the four labels goes on. Anything else is left
                // as typed.
                if(getHintText(((EditText) v).getText().toString()).equals("")){
                    return;
                }
                // The watcher is taken off before clearing, so the empty text is not written into
                // the entity. The entity keeps its label, and a fresh watcher then follows later
                // typing.
                if (v.getTag() instanceof MyTextWatcher) {
                    ((EditText) v).removeTextChangedListener((MyTextWatcher) v.getTag());
                }
                ((EditText) v).setText("");

                MyTextWatcher textWatcher = new MyTextWatcher(mList.get(position), "text");
                ((EditText) v).addTextChangedListener(textWatcher);
                v.setTag(textWatcher);

            }
        });

        initFunctionItem(holder, position);
    }

    public String getDigest(){
     return putdigests ;
    }

    public void setDigest(String digest){
        putdigests = digest ;
    }
    /**
     * Binds an image or video row in three steps: the upload overlay for the entity's image state,
     * its description field with a MyTextWatcher tagged "video" or "image", and the cover bitmap
     * loaded by Glide.
     */
    private void dataReadByImage(final ImageViewHolder holder, final int position) {

        BbsPublishEntity entity = mList.get(position);


        if ("video".equals(entity.getItemTypeStr())) {
            holder.mVideoTag.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoTag.setVisibility(View.GONE);
        }

        // A recycled holder may still carry a video's play listener. It is cleared first and set
        // again only for a video that has finished uploading.
        holder.mIvCover.setOnClickListener(null);
        // A failed upload shows the overlay with retry text. Waiting or uploading shows it with
        // the progress bar. Success hides all three. Any other state leaves them as the recycled
        // holder had them.
        if (entity.getImageState() == BbsConstants.FLAG_UPLOAD_FAIL) {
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
        } else if (entity.getImageState() == BbsConstants.FLAG_UPLOAD_SUCCESS){
            holder.mUploadTxt.setVisibility(View.GONE);
            holder.mShadowLayout.setVisibility(View.GONE);
            holder.mTextProgressbar.setVisibility(View.GONE);
            if ("video".equals(entity.getItemTypeStr())) {
                holder.mIvCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Playback starts from the permission callback and reads mPath from mList
                        // at click time, so it plays whatever entity sits at the bound position
                        // then.
                        BbsPermissionUtil.storagePermission((Activity) mContext, new BbsGeneralCallback() {
                            @Override
                            public void onGeneralCallback(int Code, int grantResults, Object object) {
                                PictureSelector.create((Activity) mContext).externalPictureVideo(mList.get(position).getMPath());
                            }
                        });
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }

        if ("video".equals(entity.getItemTypeStr())) {

            // Same rebinding order as the text row: remove the old watcher, set the text, then
            // attach the watcher for this entity. An empty desc also hides the description box.
            if (holder.mDescEt.getTag() instanceof MyTextWatcher) {
                holder.mDescEt.removeTextChangedListener((MyTextWatcher) holder.mDescEt.getTag());
            }

            if (TextUtils.isEmpty(entity.getDesc())) {
                holder.mDescEt.setText("");
                holder.mDescLayout.setVisibility(View.GONE);
            } else {
                holder.mDescLayout.setVisibility(View.VISIBLE);
                holder.mDescEt.setText(SpanStringUtils.getEmotionContent(mContext, holder.mDescEt, entity.getDesc()));
            }

            MyTextWatcher textWatcher = new MyTextWatcher(entity, "video");
            holder.mDescEt.addTextChangedListener(textWatcher);
            holder.mDescEt.setTag(textWatcher);


            // A video prefers its local thumbnail path and falls back to img, which is used when
            // thumPath is empty.
            final String temVideoCoverUrl = TextUtils.isEmpty(entity.getThumPath()) ? entity.getImg() : entity.getThumPath();
            holder.mIvCover.setTag(temVideoCoverUrl);


            //防止在屏幕滑动时 由于图片加载慢而造成界面上出现错位的问题
            Glide.with(mContext)
                    .asBitmap()
                    .load(temVideoCoverUrl)
                    .apply(RequestOptions.centerCropTransform().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(new SimpleTarget<Bitmap>(750, 421) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            // The URL was stored as the view's tag at bind time. If the holder has
                            // since been rebound to another URL, this late bitmap is dropped and
                            // does not overwrite the newer cover.
                            if (temVideoCoverUrl.equals(holder.mIvCover.getTag())) {
                                holder.mIvCover.setImageBitmap(resource);
                            }
                        }
                    });

        } else {

            if (holder.mDescEt.getTag() instanceof MyTextWatcher) {
                holder.mDescEt.removeTextChangedListener((MyTextWatcher) holder.mDescEt.getTag());
            }

            if (TextUtils.isEmpty(entity.getDesc())) {
                holder.mDescEt.setText("");
                holder.mDescLayout.setVisibility(View.GONE);
            } else {
                holder.mDescLayout.setVisibility(View.VISIBLE);
                holder.mDescEt.setText(SpanStringUtils.getEmotionContent(mContext, holder.mDescEt, entity.getDesc()));
            }

            MyTextWatcher textWatcher = new MyTextWatcher(entity, "image");
            holder.mDescEt.addTextChangedListener(textWatcher);
            holder.mDescEt.setTag(textWatcher);

            // An image prefers its local path mPath and falls back to img. Unlike the video cover,
            // it uses Glide's default disk cache setting.
            final String imageUrl = TextUtils.isEmpty(entity.getMPath()) ? entity.getImg() : entity.getMPath();

            holder.mIvCover.setTag(imageUrl);

            //防止在屏幕滑动时 由于图片加载慢而造成界面上出现错位的问题
            Glide.with(mContext)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(RequestOptions.centerCropTransform().centerCrop())
                    .into(new SimpleTarget<Bitmap>(750, 421) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            if (imageUrl.equals(holder.mIvCover.getTag())) {
                                holder.mIvCover.setImageBitmap(resource);
                            }
                        }
                    });
        }

        // The "add description" link shows once the item has a stored img or has finished
        // uploading. INVISIBLE keeps its space in the layout, so the row does not jump when it
        // appears.
        if (!TextUtils.isEmpty(entity.getImg()) || entity.getImageState() == BbsConstants.FLAG_UPLOAD_SUCCESS) {
            holder.mAddDescTv.setVisibility(View.VISIBLE);
        } else {
            holder.mAddDescTv.setVisibility(View.INVISIBLE);
        }

        holder.mShadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the overlay reach the listener only for a failed upload. Waiting,
                // uploading and done states ignore them. The entity is the one captured at bind
                // time.
                if(mOnItemClickListener != null && entity.getImageState() == BbsConstants.FLAG_UPLOAD_FAIL) {
                    mOnItemClickListener.onItemClickListener(position, entity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Opens the description box even when it is empty, then reports the field with the "image"
        // tag, also for video rows.
        holder.mAddDescTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mDescLayout.setVisibility(View.VISIBLE);
                if (mGetEditTextWidget != null) {
                    mGetEditTextWidget.getEditTextLinstener(holder.mDescEt, "image", position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        setmSensitiveWord(holder.mDescEt);

        // Works like the text field's touch handler: it lets the description scroll inside the
        // list and reports short taps to mGetEditTextWidget with the "image" tag.
        holder.mDescEt.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (fevent != null) {
                                fevent.recycle();
                            }
                            fevent = MotionEvent.obtain(event);
                            ftime = System.currentTimeMillis();
                            if (v.getId() == R.id.b_add_desc_et && canVerticalScroll(holder.mDescEt)) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            float scrolledX = event.getX() - fevent.getX();
                            float scrolledY = event.getY() - fevent.getY();
                            if (scrolledX * scrolledX + scrolledY * scrolledY < 1000 && System.currentTimeMillis() - ftime < 500) {
                                mGetEditTextWidget.getEditTextLinstener(holder.mDescEt, "image", position);
                            }
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
        initFunctionItem(holder, position);

    }

    /**
     * Sets up the move up, move down, add-section and delete controls shared by text and image
     * rows. Each button reports the bound position to its listener, and the listener changes
     * mList.
     */
    private void initFunctionItem(final ThreadFunctionHolder holder, final int position) {

        // An item can move up only past a text (1) or image (2) row. For the list [title, text,
        // image], position 1 has the title above it, so its up arrow is disabled. Position 2 has
        // text above it, so its arrow is enabled.
        if (position == 0 || (getItemViewType(position - 1) != 2 && getItemViewType(position - 1) != 1)) {
            holder.mTvItemUp.setEnabled(false);
            // Compound drawables need bounds before setCompoundDrawables shows them. The bounds
            // use the drawable's own minimum size.
            Drawable leftDrawable = mContext.getResources().getDrawable(R.mipmap.icon_move_up_disabled);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            holder.mTvItemUp.setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            holder.mTvItemUp.setEnabled(true);
            Drawable leftDrawable = mContext.getResources().getDrawable(R.mipmap.icon_move_up);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            holder.mTvItemUp.setCompoundDrawables(leftDrawable, null, null, null);
        }
        holder.mTvItemUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled arrows still pass through here so the click is tracked, but no move is
                // reported.
                if (!v.isEnabled()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (mItemMoveListener != null) {
                    mItemMoveListener.onItemMoved(OnItemMoveListener.MOVE_OP.UP, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The check mirrors the up arrow. In [title, text, image], position 1 can move down past
        // the image, while position 2 is last and its down arrow is disabled.
        if (position == mList.size() - 1 || (getItemViewType(position + 1) != 2 && getItemViewType(position + 1) != 1)) {
            holder.mTvItemDown.setEnabled(false);
            Drawable leftDrawable = mContext.getResources().getDrawable(R.mipmap.icon_move_down_disabled);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            holder.mTvItemDown.setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            holder.mTvItemDown.setEnabled(true);
            Drawable leftDrawable = mContext.getResources().getDrawable(R.mipmap.icon_move_down);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            holder.mTvItemDown.setCompoundDrawables(leftDrawable, null, null, null);
        }
        holder.mTvItemDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isEnabled()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (mItemMoveListener != null) {
                    mItemMoveListener.onItemMoved(OnItemMoveListener.MOVE_OP.DOWN, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Reports the current row as the place where the listener should add a new section.
        holder.mTvAddSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNewSectionListener != null) {
                    mNewSectionListener.onNewSectionAdd(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Delete is hidden at position 0, or when the row sits between a title (type 0) and a
        // type-3 entry. For [title, text, type 3], position 1 has title before and type 3 after,
        // so its delete icon is hidden.
        if (position == 0 || (getItemViewType(position - 1) == 0 && (position < (mList.size() - 1) && getItemViewType(position + 1) == 3))) {
            holder.mIvDeleteTxt.setVisibility(View.GONE);
        } else {
            holder.mIvDeleteTxt.setVisibility(View.VISIBLE);
        }

        holder.mIvDeleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemRemovedListener != null) {
                    // Delete reports only the position. Path and img are passed as null.
                    mItemRemovedListener.itemRemovedListener(position, null, null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    /**
     * Tells whether the EditText's text is taller than its visible area and can still move in some
     * direction. The touch handlers use it to decide whether to keep the drag from the list.
     */
    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        // The visible height is the view height minus the top and bottom compound padding.
        // scrollRange is the full laid-out text height.
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;

        // When the text fits exactly, there is nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // With text 600 tall and a view 300 tall with 20 padding top and bottom, the difference is
        // 340, and scrollY 0 gives true. Text shorter than the box gives a negative difference, so
        // scrollY 0 gives false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
    /**
     * Text rows. The field is made selectable so its text can be picked and copied.
     */
    public static class TxtViewHolder extends ThreadFunctionHolder {

        public EditText mEtContent;

        public TxtViewHolder(View itemView) {
            super(itemView);
            mEtContent = (EditText) itemView.findViewById(R.id.b_publish_txt);
            mEtContent.setTextIsSelectable(true);
        }
    }

    /**
     * Image and video rows: cover, video badge, upload overlay with progress text, and an
     * expandable description box.
     */
    private static class ImageViewHolder extends ThreadFunctionHolder {

        private ImageView mIvCover;
        private ImageView mVideoTag;
        private TextView mUploadTxt;
        private RelativeLayout mShadowLayout;
        private TextView mAddDescTv;

        private LinearLayout mDescLayout;
        private EditText mDescEt;

        private ProgressBar mTextProgressbar;

        public ImageViewHolder(View itemView) {
            super(itemView);
            mIvCover = (ImageView) itemView.findViewById(R.id.b_publis_image);
            mShadowLayout = (RelativeLayout) itemView.findViewById(R.id.b_upload_shadow);
            mUploadTxt = (TextView) itemView.findViewById(R.id.b_pb_txt);
            mVideoTag = (ImageView) itemView.findViewById(R.id.b_item_tag);
            mAddDescTv = (TextView) itemView.findViewById(R.id.b_add_desc_tv);
            mDescLayout = (LinearLayout) itemView.findViewById(R.id.b_add_desc_layout);
            mDescEt = (EditText) itemView.findViewById(R.id.b_add_desc_et);

            mTextProgressbar = (ProgressBar) itemView.findViewById(R.id.circle_pb);
            mAddDescTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the function row (delete, move up, move down, add section) shared by text and image
     * layouts, so initFunctionItem can work with either.
     */
    public static class ThreadFunctionHolder extends RecyclerView.ViewHolder {
        public ImageView mIvDeleteTxt;
        public TextView mTvItemUp;
        public TextView mTvItemDown;
        public TextView mTvAddSection;

        public ThreadFunctionHolder(View itemView) {
            super(itemView);
            mIvDeleteTxt = (ImageView) itemView.findViewById(R.id.b_publish_delete_txt);
            mTvItemUp = (TextView) itemView.findViewById(R.id.tv_move_up);
            mTvItemDown = (TextView) itemView.findViewById(R.id.tv_move_down);
            mTvAddSection = (TextView) itemView.findViewById(R.id.tv_add_section);
        }
    }

    /**
     * The title row. Its field is set as not selectable, unlike text rows.
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder {

        private EditText mEtTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            mEtTitle = (EditText) itemView.findViewById(R.id.b_et_title);
            mEtTitle.setTextIsSelectable(false);
        }
    }

    /**
     * 敏感字变色
     *
     * @param text
     */

    private void setmSensitiveWord(EditText text) {

        // Colours the text the field holds now, so it must run after the field's text has been set
        // for this entity.
        String string = text.getText().toString();


        // Runs only when there is a word list and the field has text. Otherwise the text is left
        // unchanged.
        if (!StringUtil.isEmpty(mSensitiveWordsList) && !StringUtil.isNull(string)) {

            SpannableString spannableString = new SpannableString(string);

            for (int i = 0; i < mSensitiveWordsList.size(); i++) {
                if (string.contains(mSensitiveWordsList.get(i))) {
                    // Every occurrence is coloured, overlapping ones included, because the next
                    // search starts one character after the last match. With the word "aa" in
                    // "aaa", spans cover 0–2 and then 1–3, and the search from 2 ends the loop.
                    for (int j = string.indexOf(mSensitiveWordsList.get(i)); j != -1; j = string.indexOf(mSensitiveWordsList.get(i), j)) {
                        // INCLUSIVE_EXCLUSIVE makes characters typed at the start of a match take
                        // the colour, while characters typed right after its end do not.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0016")), j, j + mSensitiveWordsList.get(i).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Each setText with an attached MyTextWatcher also stores the text back
                        // into the entity. The plain text stays the same; only spans change.
                        text.setText(spannableString);

                        j++;
                    }
                }
            }
        }

    }


    /**
     * Writes each edit into the entity it was made for. The type tag ("title", "text", "video",
     * "image") is stored as the entity's item type string on every change.
     */
    private class MyTextWatcher implements TextWatcher {

        private BbsPublishEntity entity;
        private String itemType;

        public MyTextWatcher(BbsPublishEntity entity, String type) {
            this.entity = entity;
            this.itemType = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            entity.setItemTypeStr(itemType);
            // Leading and trailing spaces are dropped before storing, so the entity can differ
            // from what the field shows.
            entity.setDesc(s.toString().trim());
            // The save event is posted only when no sensitive words are loaded. With a word list
            // present, edits still update the entity but no save event is sent.
            if (StringUtil.isEmpty(mSensitiveWordsList)) {
                FenrivoBus.getDefault().post("is_publish_save", true);
            }

        }
    }

    /**
     * Receives the field a user tapped, its type tag and the row position, so the host can open
     * its own editor or keyboard for it.
     */
    public interface GetEditTextWidget {
        void getEditTextLinstener(EditText text, String type, int position);
    }

    /**
     * Called only from the overlay of an image row whose upload failed, with that row's entity.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, BbsPublishEntity obj);
    }

    /**
     * Called from the delete icon with the row position. The two strings are null from this
     * adapter.
     */
    public interface ItemRemovedListener {
        void itemRemovedListener(int position, String path, String img);
    }

    /**
     * Receives a move request for a row. The adapter does not change the list itself.
     */
    public interface OnItemMoveListener {

        void onItemMoved(MOVE_OP operate, int position);

        enum MOVE_OP {
            UP, DOWN, NONE
        }
    }

    /**
     * Receives the position whose add-section button was clicked.
     */
    public interface OnNewSectionListener {
        void onNewSectionAdd(int position);
    }

}
