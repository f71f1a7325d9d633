/*
 * Feeds a RecyclerView with a timeline of posts and birthday markers, plus a trailing footer row
 * that shows the load-more state. getItemViewType picks a row kind from each entity's image count
 * and type, onCreateViewHolder inflates the matching layout, and onBindViewHolder recomputes the
 * kind and calls one bind method per kind. The picture holders form an inheritance chain, so each
 * picture binder first runs the text-only binder and then fills its extra slots. Each timeline row
 * compares itself with the entity just before it to decide whether to repeat the year and date
 * headers.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import com.bumptech.glide.Glide;
import com.fenrivo.cehomemodel.entity.greendao.NewPeopleThreadEntity;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.widget.CenteredImageSpan;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Keeps the list reference passed to the constructor, so changes the caller makes to that list
 * show up on the next bind. mContext supplies the inflater, strings, colours and Glide requests.
 */
public class PeopleThreadAdapter  extends RecyclerView.Adapter{
    private List<NewPeopleThreadEntity> mList;
    private Context mContext;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. Any code not matched in onCreateViewHolder falls through to the birthday
     * layout, so TYPE_BIRTH has no branch of its own there.
     */
    private final int TYPE_MORE = 1;             // 底部刷新更多布局
    private final int TYPE_NO_PIC = 2;           //无图
    private final int TYPE_ONE_PIC = 3;          //一张图
    private final int TYPE_TWO_PIC = 4;          //两张图
    private final int TYPE_THREE_PIC = 5;        //三张图
    private final int TYPE_FOUR_PIC = 6;         //四张图
    private final int TYPE_BIRTH = 7;            //生日



    /**
     * Read only by bindMoreViewHolder, so a new state appears only after the footer row is bound
     * again. It starts as AUTO_LOAD, so a fresh list shows the loading text.
     */
    private MORE_TYPE mMoreType = MORE_TYPE.AUTO_LOAD;      //加载更多的类型

    /**
     * Called only from the footer's retry tap. When it is null, the tap is still tracked but
     * loading does not restart.
     */
    private AutoMoreListener mMoreListener;

    // 上拉加载更多
    public interface AutoMoreListener {
        /** 加载 **/
        void load();
    }
    /**
     * Holder for the footer row. mtvMoreMsg shows the status text and, in the error state, also
     * receives the retry tap.
     */
    private static class MoreLoadViewHolder extends RecyclerView.ViewHolder {

        private TextView mtvMoreMsg;

        public MoreLoadViewHolder(View itemView) {
            super(itemView);
            mtvMoreMsg = itemView.findViewById(R.id.tv_more_loading);
        }
    }

    /**
     * mList may be null. getItemCount then reports zero rows, so no other method reads the list.
     */
    public PeopleThreadAdapter(Context mContext,List<NewPeopleThreadEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public enum  MORE_TYPE {
        AUTO_LOAD,          //自动加载
        LOAD_END,           //加载结束
        LOAD_ERROR,         //加载异常
    }

    /** 设置刷新状态 **/
    public void setMoreType(MORE_TYPE moreType) {
        // Only stores the state and does not notify the adapter. The footer's retry listener pairs
        // this with notifyItemChanged on the last position.
        mMoreType = moreType;
    }

    // 获取刷新状态
    public MORE_TYPE getMoreType() {
        return mMoreType;
    }
    /** 上拉刷新点击监听事件 **/
    public void setMoreListener(AutoMoreListener moreListener) {
        this.mMoreListener = moreListener;
    }

    /**
     * Receives the entity of a tapped post row. Footer rows and birthday rows never reach it.
     */
    public interface OnItemClickListener {
        void onItemClick(NewPeopleThreadEntity bean);
    }

    private OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    /**
     * Maps a position to one of the TYPE codes. Both onCreateViewHolder and onBindViewHolder
     * depend on this mapping being stable for a position.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个位置显示正在加载更多布局
        if (getMoreLoadLayout()>0&&position == getItemCount()-1) {
            return TYPE_MORE;
        }
        NewPeopleThreadEntity p = mList.get(position);
        // When StringUtil reports no images, an entity whose type is thread becomes a text-only
        // post and anything else becomes a birthday row.
        if (StringUtil.isEmpty(p.getImages())){
            if (p.getType().equals("thread")){
                return TYPE_NO_PIC;
            }else {
               return TYPE_BIRTH;
            }
        } else{
            // The layout is chosen by image count, so each bind method can read exactly that many
            // images. For example, three images give TYPE_THREE_PIC, and bindThreePicViewHolder
            // then reads indexes 0 to 2.
            switch (p.getImages().size()) {
                case 0:
                    return TYPE_NO_PIC;
                case 1:
                    return TYPE_ONE_PIC;
                case 2:
                    return TYPE_TWO_PIC;
                case 3:
                    return TYPE_THREE_PIC;
                case 4:
                    return TYPE_FOUR_PIC;
                default:
                    // Only counts above four reach this branch. They get the four-picture layout,
                    // which shows the first four images.
                    return p.getImages().size()>=4 ? TYPE_FOUR_PIC: TYPE_BIRTH;
            }
        }
    }

    /**
     * Returns a layout resource id. getItemCount and getItemViewType treat a value above zero as
     * the signal to add the footer row, and a generated layout id is positive.
     */
    private int getMoreLoadLayout(){
        return R.layout.item_more_layout;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each kind has its own layout. The holder class created here must match the class
        // onBindViewHolder casts to for the same view type.
        if(viewType == TYPE_NO_PIC){
            return new People_No_PicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_people_timeline_no_pic,
                    parent,false));
        }
        if (viewType == TYPE_ONE_PIC){
            return new People_One_PicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_people_timeline_one_pic,
                    parent,false));
        }
        if (viewType == TYPE_TWO_PIC){
            return new  People_Two_PicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_people_timeline_two_pic,
                    parent,false));
        }
        if (viewType == TYPE_THREE_PIC){
            return new  People_Three_PicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_people_timeline_three_pic,
                    parent,false));
        }
        if (viewType == TYPE_FOUR_PIC){
            return new  People_Four_PicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_people_timeline_four_pic,
                    parent,false));
        }
        // 上拉刷新布局
        if (viewType == TYPE_MORE) {
            return new MoreLoadViewHolder(LayoutInflater.from(mContext).inflate(getMoreLoadLayout(), parent, false));
        }
        // Reached for TYPE_BIRTH and for any other unmatched code.
        return new  People_Birth_Holder(LayoutInflater.from(mContext).inflate(R.layout.item_people_timeline_birth,
                parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position instead of being read from the holder. The
        // casts below therefore rely on getItemViewType giving the same answer as when the holder
        // was created.
        final int viewType = getItemViewType(position);
        if (viewType == TYPE_MORE) {
            // The footer returns early, so it never gets the item click listener set below.
            bindMoreViewHolder((MoreLoadViewHolder) holder);
            return;
        }
        if (viewType == TYPE_NO_PIC){
            bindNoPicViewHolder((People_No_PicHolder)holder,position);
        }else if (viewType == TYPE_ONE_PIC){
            bindOnePicViewHolder((People_One_PicHolder)holder,position);
        }else if (viewType == TYPE_TWO_PIC){
            bindTwoPicViewHolder((People_Two_PicHolder)holder,position);
        }else if (viewType == TYPE_THREE_PIC){
            bindThreePicViewHolder((People_Three_PicHolder)holder,position);
        }else if (viewType == TYPE_FOUR_PIC){
            bindFourPicViewHolder((People_Four_PicHolder)holder,position);
        }else if (viewType == TYPE_BIRTH){
            bindBirthViewHolder((People_Birth_Holder)holder,position);
        }
        // 设置点击事件
        if (mOnItemClickListener != null) {
            // The listener captures the position and view type of this bind. It is attached only
            // when an item listener is already set at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Birthday taps are recorded for analytics but are not forwarded to
                    // mOnItemClickListener.
                    if(viewType == TYPE_MORE || viewType == TYPE_BIRTH) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    mOnItemClickListener.onItemClick(mList.get(position));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

    }

    // 有数据时末尾多一项加载更多布局
    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows and no footer. Otherwise n entities yield n + 1
        // rows; for example, 10 entities give 11.
        int count = mList == null ? 0 : mList.size();
        if (count == 0) {
            return count;
        }
        return getMoreLoadLayout() > 0 ? count + 1 : count;
    }

    // 加载更多布局容器
    private void bindMoreViewHolder(MoreLoadViewHolder holder) {
        // The listener is cleared first because holders are recycled between states. Only the
        // error state sets a retry listener again.
        holder.mtvMoreMsg.setOnClickListener(null);
        if (mMoreType == MORE_TYPE.AUTO_LOAD) {
            holder.mtvMoreMsg.setText(mContext.getString(R.string.list_index_auto_loading));
        } else if (mMoreType == MORE_TYPE.LOAD_END) {
            holder.mtvMoreMsg.setText(mContext.getString(R.string.list_index_loading_end));
        } else if (mMoreType == MORE_TYPE.LOAD_ERROR) {
            holder.mtvMoreMsg.setText(mContext.getString(R.string.list_index_loading_error));

            // 设置再加载监听
            holder.mtvMoreMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMoreListener != null) {
                        // Switching to AUTO_LOAD and redrawing the last row turns the error text
                        // back into the loading text before load() runs. The rebind also clears
                        // the retry listener, so a second tap does not start a second load.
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
     * Used directly for text-only posts and as the first step of every picture binder. It sets the
     * timeline headers, the title and the three counters.
     */
    private void bindNoPicViewHolder(People_No_PicHolder no_picHolder, int position){
        NewPeopleThreadEntity entity = mList.get(position);

        // Only the first row shows top_line, the top end of the timeline.
        if (position == 0){
            no_picHolder.top_line.setVisibility(View.VISIBLE);
        }else {
            no_picHolder.top_line.setVisibility(View.GONE);
        }
        // Headers repeat only when they change from the row above. A row in the same year hides
        // the year block (INVISIBLE keeps its space) and the spacer; a row with the same date also
        // hides the date and its dot. For example, rows dated 2023 03-01, 2023 03-01 and 2022
        // 12-05 show every header at row 0, none at row 1 and all again at row 2.
        if (position > 0){          //1，2 诸如此类
            NewPeopleThreadEntity newentity = mList.get(position - 1);
            if (entity.getYear().equals(newentity.getYear())){
                no_picHolder.timeline_year.setVisibility(View.INVISIBLE);
                no_picHolder.space.setVisibility(View.GONE);
                if (entity.getDateStr().equals(newentity.getDateStr())){
                    no_picHolder.tv_people_data.setVisibility(View.INVISIBLE);
                    no_picHolder.iv_people_pot.setVisibility(View.GONE);
                }else {
                    no_picHolder.iv_people_pot.setVisibility(View.VISIBLE);
                    no_picHolder.tv_people_data.setVisibility(View.VISIBLE);
                }
            }else {
                no_picHolder.timeline_year.setVisibility(View.VISIBLE);
                no_picHolder.space.setVisibility(View.VISIBLE);
                no_picHolder.iv_people_pot.setVisibility(View.VISIBLE);
                no_picHolder.tv_people_data.setVisibility(View.VISIBLE);
            }
        }else {                  //0
            no_picHolder.iv_people_pot.setVisibility(View.VISIBLE);
            no_picHolder.tv_people_data.setVisibility(View.VISIBLE);
            no_picHolder.timeline_year.setVisibility(View.VISIBLE);
            no_picHolder.space.setVisibility(View.VISIBLE);
        }

        // This must run after the space visibility is set above, since line_two simply follows it.
        if (no_picHolder.space.getVisibility() == View.VISIBLE){
            no_picHolder.line_two.setVisibility(View.VISIBLE);
        }else {
            no_picHolder.line_two.setVisibility(View.GONE);
        }

        no_picHolder.tv_timeline_year.setText(entity.getYear());
        no_picHolder.tv_people_data.setText(entity.getDateStr());


        // Ask threads get an icon before the subject. The text starts with two extra characters:
        // the first is covered by a 124 by 50 pixel image span, and the second is coloured
        // transparent so it only adds a gap.
        if (TextUtils.equals(entity.getThreadType(), "ask")){
            String text = "#!" + entity.getSubject();
            SpannableString spannableString =new SpannableString(text);
            Drawable drawable=mContext.getResources().getDrawable(R.drawable.bbs_icon_assist);
            drawable.setBounds(0, 0, 124, 50);
            CenteredImageSpan imageSpan=new CenteredImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.transparent)), text.indexOf("!"), text.indexOf("!")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            no_picHolder.tv_item_people_title.setText(spannableString);
        }else {
            no_picHolder.tv_item_people_title.setText(entity.getSubject());
            // Other posts keep the title to a single line.
            no_picHolder.tv_item_people_title.setMaxLines(1);
        }

        // The counters are shown as the entity's preformatted strings, with no formatting here.
        no_picHolder.tv_people_views.setText(entity.getViewsStr());
        no_picHolder.tv_people_comment.setText(entity.getRepliesStr());
        no_picHolder.tv_people_praise.setText(entity.getPraiseStr());

    }


    /**
     * This call works because People_One_PicHolder extends People_No_PicHolder. The text part is
     * bound first, then the first image, with its play icon shown only when the image type is
     * ugcVideo.
     */
    private void bindOnePicViewHolder(People_One_PicHolder one_picHolder,int position){
        NewPeopleThreadEntity entity = mList.get(position);
        bindNoPicViewHolder(one_picHolder,position);

        if (entity.getImages().get(0).getType().equals("ugcVideo")){
            one_picHolder.iv_people_play.setVisibility(View.VISIBLE);
        }else {
            one_picHolder.iv_people_play.setVisibility(View.GONE);
        }
        // Glide shows a flat colour while loading and on failure, and center-crops the picture to
        // fill the slot.
        Glide.with(mContext).load(entity.getImages().get(0).getImg())
                .placeholder(R.color.c_F3F3F3)
                .error(R.color.c_F3F3F3)
                .centerCrop()
                .into(one_picHolder.iv_people_pic);
    }

    /**
     * Needs at least two images, which TYPE_TWO_PIC guarantees. Each slot gets its own play-icon
     * check and its own Glide load.
     */
    private void bindTwoPicViewHolder(People_Two_PicHolder two_picHolder,int position){
        NewPeopleThreadEntity entity = mList.get(position);
        bindNoPicViewHolder(two_picHolder,position);

        if (entity.getImages().get(0).getType().equals("ugcVideo")){
            two_picHolder.iv_people_play.setVisibility(View.VISIBLE);
        }else {
            two_picHolder.iv_people_play.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(entity.getImages().get(0).getImg())
                .placeholder(R.color.c_F3F3F3)
                .error(R.color.c_F3F3F3)
                .centerCrop()
                .into(two_picHolder.iv_people_pic);

        if (entity.getImages().get(1).getType().equals("ugcVideo")){
            two_picHolder.iv_people_play_two.setVisibility(View.VISIBLE);
        }else {
            two_picHolder.iv_people_play_two.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(entity.getImages().get(1).getImg())
                .placeholder(R.color.c_F3F3F3)
                .error(R.color.c_F3F3F3)
                .centerCrop()
                .into(two_picHolder.iv_people_pic_two);
    }

    /**
     * Same pattern over three slots. Indexes 0 to 2 are in range because the view type was chosen
     * from an image count of three.
     */
    private void bindThreePicViewHolder(People_Three_PicHolder three_picHolder,int position){
        NewPeopleThreadEntity entity = mList.get(position);
        bindNoPicViewHolder(three_picHolder,position);

        if (entity.getImages().get(0).getType().equals("ugcVideo")){
            three_picHolder.iv_people_play.setVisibility(View.VISIBLE);
        }else {
            three_picHolder.iv_people_play.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(entity.getImages().get(0).getImg())
                .placeholder(R.color.c_F3F3F3)
                .error(R.color.c_F3F3F3)
                .centerCrop()
                .into(three_picHolder.iv_people_pic);

        if (entity.getImages().get(1).getType().equals("ugcVideo")){
            three_picHolder.iv_people_play_two.setVisibility(View.VISIBLE);
        }else {
            three_picHolder.iv_people_play_two.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(entity.getImages().get(1).getImg())
                .placeholder(R.color.c_F3F3F3)
                .error(R.color.c_F3F3F3)
                .centerCrop()
                .into(three_picHolder.iv_people_pic_two);

        if (entity.getImages().get(2).getType().equals("ugcVideo")){
            three_picHolder.iv_people_play_three.setVisibility(View.VISIBLE);
        }else {
            three_picHolder.iv_people_play_three.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(entity.getImages().get(2).getImg())
                .placeholder(R.color.c_F3F3F3)
                .error(R.color.c_F3F3F3)
                .centerCrop()
                .into(three_picHolder.iv_people_pic_three);
    }

    /**
     * Fills four slots. Entities with more than four images also land here, and images past index
     * 3 are not shown.
     */
    private void bindFourPicViewHolder(People_Four_PicHolder four_picHolder,int position){
        NewPeopleThreadEntity entity = mList.get(position);
        bindNoPicViewHolder(four_picHolder,position);

        if (entity.getImages().get(0).getType().equals("ugcVideo")){
            four_picHolder.iv_people_play.setVisibility(View.VISIBLE);
        }else {
            four_picHolder.iv_people_play.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(entity.getImages().get(0).getImg())
                .placeholder(R.color.c_F3F3F3)
                .error(R.color.c_F3F3F3)
                .centerCrop()
                .into(four_picHolder.iv_people_pic);

        if (entity.getImages().get(1).getType().equals("ugcVideo")){
            four_picHolder.iv_people_play_two.setVisibility(View.VISIBLE);
        }else {
            four_picHolder.iv_people_play_two.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(entity.getImages().get(1).getImg())
                .placeholder(R.color.c_F3F3F3)
                .error(R.color.c_F3F3F3)
                .centerCrop()
                .into(four_picHolder.iv_people_pic_two);

        if (entity.getImages().get(2).getType().equals("ugcVideo")){
            four_picHolder.iv_people_play_three.setVisibility(View.VISIBLE);
        }else {
            four_picHolder.iv_people_play_three.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(entity.getImages().get(2).getImg())
                .placeholder(R.color.c_F3F3F3)
                .error(R.color.c_F3F3F3)
                .centerCrop()
                .into(four_picHolder.iv_people_pic_three);

        if (entity.getImages().get(3).getType().equals("ugcVideo")){
            four_picHolder.iv_people_play_four.setVisibility(View.VISIBLE);
        }else {
            four_picHolder.iv_people_play_four.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(entity.getImages().get(3).getImg())
                .placeholder(R.color.c_F3F3F3)
                .error(R.color.c_F3F3F3)
                .centerCrop()
                .into(four_picHolder.iv_people_pic_four);
    }

    /**
     * Repeats the timeline header rules of bindNoPicViewHolder, but without the spacer and
     * line_two. It then picks which connector line the row draws.
     */
    private void bindBirthViewHolder(People_Birth_Holder birth_holder,int position){
        NewPeopleThreadEntity entity = mList.get(position);
        if (position == 0){
            birth_holder.top_line.setVisibility(View.VISIBLE);
        }else {
            birth_holder.top_line.setVisibility(View.GONE);
        }
        // A row in the same year as the row above hides the year block. If the date also matches,
        // the date text and its dot are hidden too.
        if (position > 0){          //1，2 诸如此类
            NewPeopleThreadEntity newentity = mList.get(position - 1);
            if (entity.getYear().equals(newentity.getYear())){
                birth_holder.timeline_year.setVisibility(View.INVISIBLE);
                if (entity.getDateStr().equals(newentity.getDateStr())){
                    birth_holder.tv_people_data.setVisibility(View.INVISIBLE);
                    birth_holder.iv_people_pot.setVisibility(View.GONE);
                }else {
                    birth_holder.iv_people_pot.setVisibility(View.VISIBLE);
                    birth_holder.tv_people_data.setVisibility(View.VISIBLE);
                }
            }else {
                birth_holder.timeline_year.setVisibility(View.VISIBLE);
                birth_holder.iv_people_pot.setVisibility(View.VISIBLE);
                birth_holder.tv_people_data.setVisibility(View.VISIBLE);
            }
        }else {                  //0
            birth_holder.iv_people_pot.setVisibility(View.VISIBLE);
            birth_holder.tv_people_data.setVisibility(View.VISIBLE);
            birth_holder.timeline_year.setVisibility(View.VISIBLE);
        }
        // The first row uses ll_line_one and later rows use ll_line_two. tv_birth is visible only
        // when the birthday is the sole entity, invisible but still taking space when other rows
        // follow, and gone on every row below the first.
        if (position == 0){
            if (mList.size() == 1){
                birth_holder.tv_birth.setVisibility(View.VISIBLE);
                birth_holder.ll_line_two.setVisibility(View.GONE);
                birth_holder.ll_line_one.setVisibility(View.VISIBLE);
            }else {
                birth_holder.tv_birth.setVisibility(View.INVISIBLE);
                birth_holder.ll_line_two.setVisibility(View.GONE);
                birth_holder.ll_line_one.setVisibility(View.VISIBLE);
            }
        }else {
            birth_holder.tv_birth.setVisibility(View.GONE);
            birth_holder.ll_line_two.setVisibility(View.VISIBLE);
            birth_holder.ll_line_one.setVisibility(View.GONE);
        }
        birth_holder.tv_timeline_year.setText(entity.getYear());
        birth_holder.tv_people_data.setText(entity.getDateStr());


    }
    /**
     * Base holder for all post rows. The picture holders extend it, so bindNoPicViewHolder can
     * bind their shared views.
     */
    private static class People_No_PicHolder extends RecyclerView.ViewHolder{
        ImageView iv_timeline_calender;
        TextView tv_timeline_year;
        TextView tv_people_data;
        TextView tv_item_people_title;
        TextView tv_people_views;
        TextView tv_people_comment;
        TextView tv_people_praise;

        ImageView iv_people_pot;
        /**
         * Toggled by the timeline header rules: timeline_year and space follow the year,
         * iv_people_pot follows the date, top_line shows on the first row only, and line_two
         * follows space.
         */
        View timeline_year;
        View top_line;
        View space;
        View line_two;

        public People_No_PicHolder(View itemView) {
            super(itemView);
            iv_timeline_calender = itemView.findViewById(R.id.iv_timeline_calender);
            tv_timeline_year = itemView.findViewById(R.id.tv_timeline_year);
            tv_people_data = itemView.findViewById(R.id.tv_people_data);
            tv_item_people_title = itemView.findViewById(R.id.item_people_title);
            tv_people_views = itemView.findViewById(R.id.tv_people_views);
            tv_people_comment = itemView.findViewById(R.id.tv_people_comment);
            tv_people_praise = itemView.findViewById(R.id.tv_people_praise);

            iv_people_pot = itemView.findViewById(R.id.iv_people_pot);
            timeline_year = itemView.findViewById(R.id.timeline_year);
            top_line = itemView.findViewById(R.id.top_line);
            space = itemView.findViewById(R.id.space);
            line_two = itemView.findViewById(R.id.line_two);
        }
    }

    /**
     * Each picture holder adds one image slot and its play icon to its parent. The four-picture
     * holder therefore has all four slots plus the shared text views.
     */
    private static class People_One_PicHolder extends People_No_PicHolder{
        ImageView iv_people_pic;
        ImageView iv_people_play;
        public People_One_PicHolder(View itemView) {
            super(itemView);
            iv_people_pic = itemView.findViewById(R.id.iv_people_pic);
            iv_people_play = itemView.findViewById(R.id.iv_people_play);
        }
    }

    private static class People_Two_PicHolder extends People_One_PicHolder{
        ImageView iv_people_pic_two;
        ImageView iv_people_play_two;
        public People_Two_PicHolder(View itemView) {
            super(itemView);
            iv_people_pic_two = itemView.findViewById(R.id.iv_people_pic_two);
            iv_people_play_two = itemView.findViewById(R.id.iv_people_play_two);
        }
    }

    private static class People_Three_PicHolder extends People_Two_PicHolder{
        ImageView iv_people_pic_three;
        ImageView iv_people_play_three;

        public People_Three_PicHolder(View itemView) {
            super(itemView);
            iv_people_pic_three = itemView.findViewById(R.id.iv_people_pic_three);
            iv_people_play_three = itemView.findViewById(R.id.iv_people_play_three);
        }
    }

    private static class People_Four_PicHolder extends People_Three_PicHolder{
        ImageView iv_people_pic_four;
        ImageView iv_people_play_four;
        public People_Four_PicHolder(View itemView) {
            super(itemView);
            iv_people_pic_four = itemView.findViewById(R.id.iv_people_pic_four);
            iv_people_play_four = itemView.findViewById(R.id.iv_people_play_four);
        }
    }

    /**
     * Kept separate from the post holders because birthday rows have no title or counters. It is
     * bound only by bindBirthViewHolder.
     */
    private static class People_Birth_Holder extends RecyclerView.ViewHolder{
        ImageView iv_timeline_calender;
        ImageView iv_people_pot;
        TextView tv_timeline_year;
        TextView tv_people_data;

        LinearLayout ll_people_birth;
        View timeline_year;
        TextView tv_birth;
        View top_line;

        /**
         * Alternative connector lines. Exactly one is visible, chosen by whether the row is the
         * first one.
         */
        View ll_line_one;
        View ll_line_two;

        public People_Birth_Holder(View itemView) {
            super(itemView);
            iv_timeline_calender = itemView.findViewById(R.id.iv_timeline_calender);
            iv_people_pot = itemView.findViewById(R.id.iv_people_pot);
            tv_timeline_year = itemView.findViewById(R.id.tv_timeline_year);
            tv_people_data = itemView.findViewById(R.id.tv_people_data);

            ll_people_birth = itemView.findViewById(R.id.ll_people_birth);
            timeline_year = itemView.findViewById(R.id.timeline_year);
            tv_birth = itemView.findViewById(R.id.tv_birth);
            top_line = itemView.findViewById(R.id.top_line);

            ll_line_one = itemView.findViewById(R.id.ll_line_one);
            ll_line_two = itemView.findViewById(R.id.ll_line_two);

        }
    }
}
