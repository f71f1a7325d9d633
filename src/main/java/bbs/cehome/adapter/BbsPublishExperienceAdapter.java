/*
 * Renders the rows of a post-editing screen from a shared list of BbsPublishEntity in three
 * layouts. Position 0 is a title editor, rows of item type 4 are collapsible experience sections
 * that each nest a BbsPublishExpSubAdapter, and rows of item type 3 show draft, category, block
 * and tag settings. The host fills display state through the setters and then refreshes. Callbacks
 * pass the outer position, plus the sub-position for section events, up to host listeners. Typed
 * text is written back into the entities, and edits and moves post "is_publish_save" on
 * FenrivoBus.
 */
package bbs.cehome.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsBeforeThePublishActivity;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishExpItemEntity;
import com.fenrivo.cehomemodel.entity.greendao.NewBbsTagEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 发帖经验列表
 *
 */
public class BbsPublishExperienceAdapter extends RecyclerView.Adapter {

    // 经验分享item类型
    public static final int TYPE_EXP = 4;
    private Context mContext;
    private List<BbsPublishEntity> mList;
    private BbsPublishExpSubAdapter.OnItemMoveListener mItemMoveListener;//item上下移动操作
    private OnNewExpSectionListener mNewSectionListener;  //增加新版块信息事件
    private ExpItemRemovedListener mItemRemovedListener; //版块信息移除事件
    private OnExpItemClickListener mOnItemClickListener;
    private ExpGetEditTextWidget mGetEditTextWidget;
    private ChooseParamListener mChooseParamListener;
    /**
     * Draft count as text; the draft label is shown only when StringUtil.isNull reports it as set.
     */
    private String num;//草稿箱条数
    private String categoryName;//分类名称
    private String blockName;

    private TagItemDeleteListener mTagDeleteListener;//标签移除事件
    /**
     * Defaults to false, so the block row is disabled and greyed until the host turns it on.
     */
    private boolean bBlockVisible = false;
    /**
     * Words painted red in the title and handed to every section's sub-adapter. When this list is
     * empty, MyTextWatcher posts a save event on each edit.
     */
    private List<String> mSensitiveWordsList;

    /**
     * Static, so one value is shared by every adapter instance; setDigest and getDigest read and
     * write it.
     */
    public static String putdigests = "";

    /**
     * Passed to the tag cloud adapter when the tag row is first bound, and again on every later
     * bind.
     */
    private List<NewBbsTagEntity> mChoosenTagList;

    /**
     * Like most setters here, it only stores the value; the host must refresh the rows to show it.
     */
    public void setDraftNum(String num) {
        this.num = num;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setBlockVisibility(boolean bBlockVisible) {
        this.bBlockVisible = bBlockVisible;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setTagList(List<NewBbsTagEntity> selectedTags) {
        this.mChoosenTagList = selectedTags;
    }

    public void setGetEditTextWidget(ExpGetEditTextWidget mGetEditTextWidget) {
        this.mGetEditTextWidget = mGetEditTextWidget;
    }

    public void setOnItemClickListener(OnExpItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnChooseParamListener(ChooseParamListener chooseParamListener) {
        mChooseParamListener = chooseParamListener;
    }

    /**
     * Rebinds every row so the title highlighting and the sub-adapters pick up the new list.
     */
    public void setSensitivewords(List<String> mSensitiveWordsList) {
        this.mSensitiveWordsList = mSensitiveWordsList;
        notifyDataSetChanged();
    }

    public void setItemRemovedListener(ExpItemRemovedListener itemRemovedListener) {
        mItemRemovedListener = itemRemovedListener;
    }

    public void setItemMoveListener(BbsPublishExpSubAdapter.OnItemMoveListener itemMoveListener) {
        mItemMoveListener = itemMoveListener;
    }

    public void setNewSectionListener(OnNewExpSectionListener newSectionListener) {
        mNewSectionListener = newSectionListener;
    }

    /**
     * Only notifies. The list is held by reference, so the host must already have inserted the
     * entity at this position.
     */
    public void addItem(final int position) {
        notifyItemInserted(position);
    }

    /**
     * The list is kept by reference, not copied, so changes the host makes appear after a notify
     * call.
     */
    public BbsPublishExperienceAdapter(Context context, List<BbsPublishEntity> paramEntityList) {
        mContext = context;
        mList = paramEntityList;
    }

    @Override
    public int getItemViewType(int position) {
        // The entity is read before the position check, so position 0 must hold an entity even
        // though its type is ignored.
        int itemType = mList.get(position).getItemType();
        // Position 0 is always the title. Other rows map type 4 to TYPE_EXP and type 3 to 3, and
        // any other type falls back to 0. For example, a type 1 entity at position 2 would be
        // bound as a title.
        if (position == 0) {
            return 0;
        } else if (itemType == TYPE_EXP) {
            return TYPE_EXP;
        }else if (itemType == 3) {
            return 3;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            holder = new TitleViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.bbs_include_publish_item_title, parent, false));
        } else if (viewType == TYPE_EXP) {
            holder = new TxtViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.bbs_include_publish_exp_item_txt, null, false));
        }else if (viewType == 3) {
            holder = new TagViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.bbs_include_publish_item_tag, parent, false));
        } else {
            // getItemViewType only returns 0, 3 or 4, so this branch is not reached through it.
            throw new NullPointerException("bbs publish onCreateViewHolder error");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Recomputes the view type so the cast matches the holder created for it in
        // onCreateViewHolder.
        int itemType = getItemViewType(position);
        if (itemType == 0) {
            dataReadByTitle((TitleViewHolder) holder, position);
        } else if (itemType == TYPE_EXP) {
            dataReadByTxt((TxtViewHolder) holder, position);
        }else if (itemType == 3) {
            dataReadByTag((TagViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Shared by every title holder: a copy of the last ACTION_DOWN and its time, used to tell a
     * tap from a drag. obtain copies the event because the framework reuses the original, and the
     * previous copy is recycled before it is replaced.
     */
    private MotionEvent fevent;
    private long ftime = 0;

    /**
     * 标题数据处理
     *
     * @param holder
     * @param position
     */
    private void dataReadByTitle(final TitleViewHolder holder, final int position) {

        final BbsPublishEntity entity = mList.get(position);
        // The previous watcher must be removed before setText. Otherwise, on a reused holder,
        // filling in the text would fire the old watcher and overwrite its entity's description.
        if (holder.mTitleWatcher != null) {
            holder.mEtTitle.removeTextChangedListener(holder.mTitleWatcher);
        }
        holder.mEtTitle.setText(entity.getDesc());

        //edittext 输入监听
        holder.mTitleWatcher = new MyTextWatcher(entity, "title");
        // Attached after setText, so filling in the stored text does not count as an edit.
        holder.mEtTitle.addTextChangedListener(holder.mTitleWatcher);
        // When sensitive words exist, this calls setText again and the new watcher stores the
        // trimmed text. No save event is posted, because the word list is not empty.
        setmSensitiveWord(holder.mEtTitle);
        // Returning false leaves focus, the cursor and the keyboard to the EditText itself.
        holder.mEtTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        if (fevent != null) {
                            fevent.recycle();
                        }
                        fevent = MotionEvent.obtain(event);
                        ftime = System.currentTimeMillis();
                        break;
                    // The movement test compares the distance between the down and up points
                    // with the system touch slop.
                    case MotionEvent.ACTION_UP:
                        //按下与松开时触摸点的距离小于系统的触摸阈值。
                        //这个条件用来判断手指在触屏幕之后有没有移动。
                        if (Math.hypot(event.getX() - fevent.getX(), event.getY() - fevent.getY())
                                < ViewConfiguration.get(v.getContext()).getScaledTouchSlop()
                                //从触屏到松开的时间间隔小于500毫秒。
                                //这个条件用来排除长摁
                                && (System.currentTimeMillis() - ftime) < 500) {
                            // Example: if the touch slop is 16 px, a 10 px move released after 200
                            // ms counts as a tap and reports the title with sub-position 0. The
                            // same move released after 600 ms does not count.
                            mGetEditTextWidget.getExpEditTextLinstener(holder.mEtTitle, "title", position, 0);
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 标题
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder {
        private EditText mEtTitle;
        /**
         * Kept so the next bind can detach it before reusing the holder.
         */
        private MyTextWatcher mTitleWatcher;

        public TitleViewHolder(View itemView) {
            super(itemView);
            mEtTitle = (EditText) itemView.findViewById(R.id.b_et_title);
            //隐藏原生输入框选择文字弹框
            mEtTitle.setTextIsSelectable(false);

        }
    }

    /**
     * 正文数据处理
     *
     * @param holder
     * @param position
     */

    private void dataReadByTxt(final TxtViewHolder holder, final int position) {

        // Rows of type 4 must be BbsPublishExpItemEntity and must hold at least one sub-entity,
        // because get(0) is read next.
        final BbsPublishExpItemEntity entity = (BbsPublishExpItemEntity) mList.get(position);

        //在第一个内容上加【标题】
        BbsPublishEntity entity1 = entity.getList().get(0);
        if (entity1.getItemType() == 1) {
            BbsPublishEntity txtentity = entity.getList().get(0);
            // Example: title "A" and description "x" becomes "【A】x", and a null description
            // becomes "【A】". A description that already starts with "【A】" is left alone, so
            // repeated binds add no extra prefix.
            if (TextUtils.isEmpty(txtentity.getDesc()) || !txtentity.getDesc().startsWith("【" + entity.getTitle() + "】")) {
                txtentity.setDesc("【" + entity.getTitle() + "】"
                        + (txtentity.getDesc() == null ? "" : txtentity.getDesc()));
            }

        }
        // The sub-adapter is built once per holder and reused. The listeners below are set again
        // on every bind so they capture the current position.
        if (holder.mAdapter == null) {
            holder.mAdapter = new BbsPublishExpSubAdapter(mContext);
            holder.rv_content.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rv_content.setAdapter(holder.mAdapter);
        }


        holder.tv_exp_title.setText(entity.getTitle());
        // A holder may come from another section that was folded there; it opens again and drops
        // that section's stored height.
        if (holder.itemView.getTag() != entity) {
            holder.itemView.setTag(entity);
            // ll_title's tag holds the height measured before folding; clearing it makes the next
            // fold measure again.
            holder.ll_title.setTag(null);
            ViewGroup.LayoutParams contentParams = holder.rv_content.getLayoutParams();
            contentParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.rv_content.setLayoutParams(contentParams);
            holder.tv_tip_txt.setText("");
            // Removes a rotation kept by setFillAfter, so the arrow returns to its resting angle.
            holder.iv_nav_updown.clearAnimation();
        }

        //标题点击事件，控制展开、折叠
        holder.ll_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A measured height of 0 means the section is folded. The first fold stores the
                // height as a Double in the tag, and the tag is not overwritten until a rebind to
                // another entity clears it.
                double originalHeight = holder.rv_content.getMeasuredHeight();
                if (null == v.getTag() && 0 != originalHeight) {
                    v.setTag(originalHeight);
                }
                // Unfolding shows "点击收起"; folding shows "点击编辑".
                if(0==originalHeight)
                {
                    holder.tv_tip_txt.setText("点击收起");
                }
                else
                {
                    holder.tv_tip_txt.setText("点击编辑");
                }

                // Example: with content 480 px tall, folding animates 480 to 0 and stores 480.0.
                // The next click sees 0, parses 480 from the tag and animates 0 to 480.
                ValueAnimator mAnimator = ValueAnimator.ofInt((int) originalHeight,
                        (originalHeight == 0) ? (int) Double.parseDouble(v.getTag().toString()) : 0);
                mAnimator.setDuration(300);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        ViewGroup.LayoutParams mLayoutParams = holder.rv_content.getLayoutParams();
                        // Each frame sets an explicit pixel height. After a fold the height stays
                        // 0, which is how the next click knows the section is folded.
                        mLayoutParams.height = (Integer) animation.getAnimatedValue();
                        holder.rv_content.setLayoutParams(mLayoutParams);
                    }
                });
                mAnimator.start();

                // The arrow turns 0 to 180 degrees when unfolding and 180 to 0 when folding.
                RotateAnimation rotate = new RotateAnimation(originalHeight == 0 ? 0 : 180f, originalHeight == 0 ? 180f : 0,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

                rotate.setFillAfter(true);//停留在最后一帧
                rotate.setDuration(300);//设置动画持续的时间
                rotate.setRepeatCount(0);//设置重复次数
                rotate.setInterpolator(new LinearInterpolator());//设置动画的插补器
                holder.iv_nav_updown.startAnimation(rotate);//开始动画
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });

        holder.mAdapter.setOnItemClickListener(new BbsPublishExpSubAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int subPosition, BbsPublishEntity subEntity) {
                if (mOnItemClickListener != null) {
                    // Combines the outer row position with the sub-adapter's position for the
                    // host.
                    mOnItemClickListener.onExpItemClickListener(position, subPosition, subEntity);

                }
            }
        });

        holder.mAdapter.setSensitivewords(mSensitiveWordsList);

        //item上下移动事件
        holder.mAdapter.setItemMoveListener(new BbsPublishExpSubAdapter.OnItemMoveListener() {
            @Override
            public void onItemMoved(MOVE_OP op, int subPosition) {
                // Swaps neighbours in the sub-adapter's list. For example, UP at 2 swaps items 2
                // and 1, and DOWN at 2 swaps items 2 and 3. UP needs subPosition of at least 1,
                // and DOWN needs subPosition + 1 below the list size.
                if (op == MOVE_OP.UP) {
                    BbsPublishEntity temp = holder.mAdapter.getList().get(subPosition);
                    holder.mAdapter.getList().set(subPosition, holder.mAdapter.getList().get(subPosition - 1));
                    holder.mAdapter.getList().set(subPosition - 1, temp);
                    // Both swapped rows are rebound in place with notifyItemChanged, not moved
                    // with notifyItemMoved.
                    holder.mAdapter.notifyItemChanged(subPosition);
                    holder.mAdapter.notifyItemChanged(subPosition - 1);
                } else if (op == MOVE_OP.DOWN) {
                    BbsPublishEntity temp = holder.mAdapter.getList().get(subPosition);
                    holder.mAdapter.getList().set(subPosition, holder.mAdapter.getList().get(subPosition + 1));
                    holder.mAdapter.getList().set(subPosition + 1, temp);
                    holder.mAdapter.notifyItemChanged(subPosition);
                    holder.mAdapter.notifyItemChanged(subPosition + 1);
                }
                // Posted after every move callback, whichever direction it carries.
                FenrivoBus.getDefault().post("is_publish_save", true);
            }
        });

        //新增版块事件
        holder.mAdapter.setNewSectionListener(new BbsPublishExpSubAdapter.OnNewSectionListener() {
            @Override
            public void onNewSectionAdd(int subPosition) {
                if (mNewSectionListener != null) {
                    // position is the outer row index captured at this bind.
                    mNewSectionListener.onExpNewSectionAdd(position, subPosition);

                }
            }
        });

        //版块信息移除事件
        holder.mAdapter.setItemRemovedListener(new BbsPublishExpSubAdapter.ItemRemovedListener() {
            @Override
            public void itemRemovedListener(int subPosition, String type, String typeDesc) {
                if (mItemRemovedListener != null) {
                    // Forwards the removed item's type and description together with both
                    // positions.
                    mItemRemovedListener.expItemRemovedListener(position, subPosition, type, typeDesc);

                }
            }
        });

        holder.mAdapter.setGetEditTextWidget(new BbsPublishExpSubAdapter.GetEditTextWidget() {
            @Override
            public void getEditTextLinstener(final EditText editText, String type, int subPosition) {

                if (mGetEditTextWidget != null) {
                    // Lets the host work with a section's editor, identified by both positions.
                    mGetEditTextWidget.getExpEditTextLinstener(editText, type, position, subPosition);

                }

            }
        });


        //设置描述内容
        holder.mAdapter.setListData(entity.getList());
        // Every outer bind fully rebinds the sub-rows, after the listeners above are in place.
        holder.mAdapter.notifyDataSetChanged();

    }

    /**
     * 正文
     */
    public static class TxtViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView rv_content;
        /**
         * Null until the first bind, which creates it; the holder keeps it after that.
         */
        public BbsPublishExpSubAdapter mAdapter;
        public TextView tv_exp_title;
        public LinearLayout ll_title;
        public TextView tv_tip_txt;
        public ImageView iv_nav_updown;

        public TxtViewHolder(View view) {
            super(view);
            ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
            tv_tip_txt = (TextView) view.findViewById(R.id.tv_tip_txt);
            iv_nav_updown = (ImageView) view.findViewById(R.id.iv_nav_updown);
            rv_content = (RecyclerView) view.findViewById(R.id.rv_content);
            tv_exp_title = (TextView) view.findViewById(R.id.tv_exp_title);

        }

    }

    /**
     * Writes the static field, so the value is shared by every adapter instance.
     */
    public void setDigest(String digest) {
        this.putdigests = digest;
    }

    public String getDigest() {
        return this.putdigests;
    }

    /**
     * 标签数据处理
     *
     * @param holder
     * @param position
     */
    private void dataReadByTag(TagViewHolder holder, final int position) {

        //草稿箱
        if (!StringUtil.isNull(num)) {
            // The count is formatted into the bbs_draft_num string resource.
            holder.tv_draft_num.setVisibility(View.VISIBLE);
            holder.tv_draft_num.setText(mContext.getString(R.string.bbs_draft_num, num));
        } else {
            holder.tv_draft_num.setVisibility(View.GONE);
        }
        //分类
        if (!TextUtils.isEmpty(categoryName)) {
            // An empty or null name shows the "请选择" prompt instead.
            holder.tv_category.setText(categoryName);
        } else {
            holder.tv_category.setText("请选择");
        }
        //版块
        holder.ll_thread_block.setEnabled(bBlockVisible);

        // When enabled, the row uses the active icon, colour and arrow and shows blockName or
        // "请选择". When disabled, the text is cleared even if blockName is set.
        if (bBlockVisible) {
            holder.iv_thread_block.setImageResource(R.mipmap.new_bbs_thread_block);
            holder.tv_thread_block_title.setTextColor(mContext.getResources().getColor(R.color.c_2D2D33));

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_right_arrow);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // set first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_thread_block.setCompoundDrawables(null, null, drawable, null);

            if (!TextUtils.isEmpty(blockName)) {
                holder.tv_thread_block.setText(blockName);
            }else {
                holder.tv_thread_block.setText("请选择");
            }
        } else {
            holder.iv_thread_block.setImageResource(R.mipmap.new_bbs_thread_block_disabled);
            holder.tv_thread_block_title.setTextColor(mContext.getResources().getColor(R.color.c_9EA4AF));

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_new_right_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tv_thread_block.setCompoundDrawables(null, null, drawable, null);
            holder.tv_thread_block.setText("");
        }


        // Each settings row reports its THREAD_PARAM to the host, which decides what to open.
        // Without a listener, the tap is only tracked.
        holder.ll_thread_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChooseParamListener != null) {
                    mChooseParamListener.onChooseParam(THREAD_PARAM.P_CATEGORY);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.ll_draft_overview.setOnClickListener( v -> {
            if (mChooseParamListener != null) {
                mChooseParamListener.onChooseParam(THREAD_PARAM.P_DRAFT);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } );
        holder.ll_thread_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChooseParamListener != null) {
                    mChooseParamListener.onChooseParam(THREAD_PARAM.P_BLOCK);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.ll_thread_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mChooseParamListener != null) {
                    mChooseParamListener.onChooseParam(THREAD_PARAM.P_TAGS);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The tag cloud adapter is created on first bind only; its item clicks do nothing.
        if (holder.mBbsTagCloudAdapter == null) {
            holder.mBbsTagCloudAdapter = new NewBbsPublishTagAdapter(mContext, mChoosenTagList);
            holder.publish_cloud_layout.setAdapter(holder.mBbsTagCloudAdapter);
            holder.publish_cloud_layout.setItemClickListener(new BTagCloudLayout.TagItemClickListener() {
                @Override
                public void itemClick(int position) {

                }
            });
        }

        if (mChoosenTagList != null) {
            // Example: three chosen tags show "3个", while an empty list shows "请选择".
            holder.tv_tag_count.setText(mChoosenTagList.size() > 0 ? mChoosenTagList.size()+"个" : "请选择");
            holder.mBbsTagCloudAdapter.setTagList(mChoosenTagList);
            holder.mBbsTagCloudAdapter.notifyDataSetChanged();
        } else {
            holder.tv_tag_count.setText("请选择");
        }
        holder.tv_tip_publish.setOnClickListener(v -> {
            // Starts BbsBeforeThePublishActivity from the adapter's context.
            mContext.startActivity(BbsBeforeThePublishActivity.buildIntent(mContext));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // This button only records the click.
        holder.button_publish_summary.setOnClickListener(
                v -> SensorsDataAutoTrackHelper.trackViewOnClick(v)
        );
    }

    /**
     * Caches the views of the settings row. The category, block, tag and experience rows and their
     * dividers start hidden, and this adapter never changes their visibility; the bind still fills
     * their text and listeners.
     */
    private static class TagViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_thread_category;
        private TextView tv_category;
        private LinearLayout ll_thread_block;
        private TextView tv_thread_block;
        private ImageView iv_thread_block;
        private TextView tv_thread_block_title;
        private LinearLayout ll_exp_layout;
        private LinearLayout ll_thread_tag;
        private TextView tv_tag_count;
        private BTagCloudLayout publish_cloud_layout;
        private NewBbsPublishTagAdapter mBbsTagCloudAdapter;
        private LinearLayout ll_draft_overview;
        private TextView tv_draft_num;
        private TextView tv_tip_publish;
        private TextView button_publish_summary;
        private View vLineCategory;
        private View vLineForum;
        private View vLineTags;
        public TagViewHolder(View itemView) {
            super(itemView);
            ll_thread_category = (LinearLayout) itemView.findViewById(R.id.ll_thread_category);
            tv_category = (TextView) itemView.findViewById(R.id.tv_category);
            ll_thread_block = (LinearLayout) itemView.findViewById(R.id.ll_thread_block);
            tv_thread_block = (TextView) itemView.findViewById(R.id.tv_thread_block);
            iv_thread_block = (ImageView) itemView.findViewById(R.id.iv_thread_block);
            tv_thread_block_title = (TextView) itemView.findViewById(R.id.tv_thread_block_title);
            ll_exp_layout = (LinearLayout) itemView.findViewById(R.id.ll_exp_layout);
            ll_thread_tag = (LinearLayout) itemView.findViewById(R.id.ll_thread_tag);
            tv_tag_count = (TextView) itemView.findViewById(R.id.tv_tag_count);
            publish_cloud_layout = (BTagCloudLayout) itemView.findViewById(R.id.publish_cloud_layout);
            ll_draft_overview = (LinearLayout) itemView.findViewById(R.id.ll_draft_overview);
            tv_draft_num = (TextView) itemView.findViewById(R.id.tv_draft_num);
            tv_tip_publish = (TextView) itemView.findViewById(R.id.tv_tip_publish);
            button_publish_summary = (TextView) itemView.findViewById(R.id.button_publish_summary);

            vLineCategory = itemView.findViewById(R.id.v_line_category);
            vLineForum = itemView.findViewById(R.id.v_line_forum);
            vLineTags = itemView.findViewById(R.id.v_line_tag);


            ll_exp_layout.setVisibility(View.GONE);
            ll_thread_category.setVisibility(View.GONE);
            ll_thread_block.setVisibility(View.GONE);
            ll_thread_tag.setVisibility(View.GONE);
            vLineCategory.setVisibility(View.GONE);
            vLineForum.setVisibility(View.GONE);
            vLineTags.setVisibility(View.GONE);


        }
    }



    /**
     * 判断是否可以下滑
     *
     * @param editText
     * @return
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

        // Example: a layout 500 px tall shown in 300 px gives a difference of 200. scrollY 0
        // returns true (0 < 199), and scrollY 150 also returns true. Content shorter than the
        // view, say a difference of -100, gives false at scrollY 0.
        if (scrollDifference == 0) {
            return false;
        }

        return scrollY > 0 || scrollY < scrollDifference - 1;
    }

    /**
     * Does nothing if there are no words or no text. Otherwise it builds a fresh SpannableString
     * from the plain text, so any earlier spans are dropped, and marks every occurrence of every
     * word in red.
     */
    private void setmSensitiveWord(EditText view) {
        String txt = view.getText().toString();

        if (StringUtil.isEmpty(mSensitiveWordsList) || StringUtil.isNull(txt)) {
            return;
        }
        SpannableString tx = new SpannableString(txt);
        int size = mSensitiveWordsList.size();
        for (int i = 0; i < size; i++) {
            if (txt.contains(mSensitiveWordsList.get(i))) {
                int num = txt.indexOf(mSensitiveWordsList.get(i));
                while (true) {
                    if (num != -1) {
                        tx.setSpan(
                                new ForegroundColorSpan(Color.parseColor("#FF0016")),
                                num, num + mSensitiveWordsList.get(i).length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The search restarts one character after the last match, so overlapping
                        // hits are all marked. For example, "aa" in "aaa" marks 0 to 2 and 1 to 3.
                        num = txt.indexOf(mSensitiveWordsList.get(i), num + 1);
                        // Each call sets the same SpannableString, so the final text carries every
                        // span added so far.
                        view.setText(tx);
                    } else {
                        break;
                    }
                }

            }
        }
    }

    /**
     * Keeps one entity in sync with its editor. On every change it stores the type label and the
     * trimmed text, so "  abc " is saved as "abc".
     */
    private class MyTextWatcher implements TextWatcher {
        BbsPublishEntity entity;
        String itemType;

        public MyTextWatcher(BbsPublishEntity entity, String itemType) {
            this.entity = entity;
            this.itemType = itemType;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            entity.setItemTypeStr(itemType);
            entity.setDesc(editable.toString().trim());
            // A save event is posted only when no sensitive words are loaded.
            if (StringUtil.isEmpty(mSensitiveWordsList)) {
                FenrivoBus.getDefault().post("is_publish_save", true);
            }
        }
    }

    /**
     * Reports a new-section request with both the outer and inner positions.
     */
    public interface OnNewExpSectionListener {
        public void onExpNewSectionAdd(int position, int subPosition);
    }

    public interface ExpItemRemovedListener {
        public void expItemRemovedListener(int position, int subPosition, String type, String typeDesc);
    }

    /**
     * Reports a tap on a section item, with both positions and the tapped entity.
     */
    public interface OnExpItemClickListener {
        public void onExpItemClickListener(int position, int subPosition, BbsPublishEntity entity);
    }

    /**
     * Title taps pass "title", the row position and sub-position 0; section editors pass the type
     * from the sub-adapter.
     */
    public interface ExpGetEditTextWidget {
        public void getExpEditTextLinstener(EditText edit, String type, int position, int subPosition);
    }

    public interface TagItemDeleteListener {
        public void onTagItemDelete();
    }

    /**
     * Tells the host which settings row was tapped.
     */
    public interface ChooseParamListener {
        void onChooseParam(THREAD_PARAM paramType);
    }

    /**
     * P_CATEGORY, P_BLOCK and P_TAGS come from their rows, and P_DRAFT from the draft overview
     * row.
     */
    public enum THREAD_PARAM {
        P_CATEGORY,P_BLOCK,P_TAGS,P_DRAFT;
    }
}
