/*
 * Shows a grid of picked images and videos, one cell per QuestionMultimediaEntity, and turns taps
 * into MediaClickInterface callbacks. onBindViewHolder decides each cell by the entity's status. A
 * default slot invites choosing media. A loading slot shows a progress bar and its cover. A done
 * slot shows its cover with a delete icon and, for videos, a video tag, and a failed slot offers a
 * retry. Every click handler reads the holder stored in the view's tag when the click happens, so
 * it reports the item's current adapter position rather than the one it had when bound. The list
 * passed in is kept, not copied, so later changes to it show once the adapter is notified.
 */
package bbs.cehome.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.entity.QuestionMultimediaEntity;

import fenrivo.sdk.utils.DimensionPixelUtil;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class BbsMediaAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<QuestionMultimediaEntity> mList;

    public void setClickListener(MediaClickInterface listener) {
        this.listener = listener;
    }

    /**
     * Optional; every click handler checks it for null before calling it, and still reports the
     * click to the tracking helper either way.
     */
    private MediaClickInterface listener;

    public BbsMediaAdapter(Context context, List<QuestionMultimediaEntity> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_question_media_item_layout, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mViewHolder = (MediaViewHolder) holder;
        QuestionMultimediaEntity entity = mList.get(position);

        mViewHolder.ivVideoTag.setVisibility(View.GONE);
        // Visibility is recomputed for every status on each bind because holders are reused; a
        // recycled done-video cell rebound to a loading item loses its delete icon and video tag
        // and gains the progress bar.
        mViewHolder.pbProgress.setVisibility(entity.getStatus() == QuestionMultimediaEntity.STAT_LOADING ? View.VISIBLE : View.GONE);
        mViewHolder.ivDelete.setVisibility(entity.getStatus() == QuestionMultimediaEntity.STAT_DONE ? View.VISIBLE : View.GONE);
        mViewHolder.ivVideoTag.setVisibility(entity.getStatus() == QuestionMultimediaEntity.STAT_DONE && entity.getType() == QuestionMultimediaEntity.TYPE_VIDEO ? View.VISIBLE : View.GONE);

        // The holder is stored on the view so the listener, created anew on each bind, can look up
        // the item's position at click time.
        mViewHolder.ivDelete.setTag(mViewHolder);
        mViewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDelete(((MediaViewHolder) v.getTag()).getAdapterPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mViewHolder.sdCover.setTag(mViewHolder);
        // STAT_DEF marks the add slot: it shows a placeholder icon, and a tap asks the listener to
        // choose media for that position.
        if (entity.getStatus() == QuestionMultimediaEntity.STAT_DEF) {
            mViewHolder.sdCover.setImageResource(R.mipmap.icon_default_video);
            mViewHolder.sdCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onChoose(((MediaViewHolder) v.getTag()).getAdapterPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (entity.getStatus() == QuestionMultimediaEntity.STAT_LOADING
                || entity.getStatus() == QuestionMultimediaEntity.STAT_DONE) {
            // Only done items react to taps; a loading item has its listener cleared so a recycled
            // view does not keep a handler from the item it showed before.
            if (entity.getStatus() == QuestionMultimediaEntity.STAT_DONE) {
                mViewHolder.sdCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener == null) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        int clickPosition = ((MediaViewHolder) v.getTag()).getAdapterPosition();
                        // getAdapterPosition returns NO_POSITION (-1) while the item is being
                        // removed or a layout is pending; the click is then only tracked, so
                        // mList.get is never called with -1.
                        if (clickPosition == RecyclerView.NO_POSITION) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // The type is read from mList at click time; TYPE_IMG opens a preview, and
                        // every other type is treated as playable.
                        if (mList.get(clickPosition).getType() == QuestionMultimediaEntity.TYPE_IMG) {
                            listener.onPreview(clickPosition);
                        } else {
                            listener.onPlay(clickPosition);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                mViewHolder.sdCover.setOnClickListener(null);
            }
            String cover = entity.getCover();
            if (!TextUtils.isEmpty(cover)) {
                Uri uri;
                if (cover.toLowerCase().startsWith("http"))
                    uri = Uri.parse(cover);
                else
                    uri = Uri.parse("file://" + cover);
                // ResizeOptions asks Fresco to decode the cover at about 200x200 pixels instead of
                // full size, which keeps the bitmaps for large photos small.
                ImageRequest requestForImage = ImageRequestBuilder
                        .newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(200, 200))
                        .build();
                PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                        .setImageRequest(requestForImage)
                        .build();
                mViewHolder.sdCover.setController(controller);
            }
        } else if (entity.getStatus() == QuestionMultimediaEntity.STAT_FAILED) {
            // Failed items also get the delete icon, which the status check above hid, and a tap
            // on the cover asks the listener to reload that position.
            mViewHolder.ivDelete.setVisibility(View.VISIBLE);
            mViewHolder.sdCover.setImageResource(R.mipmap.icon_upload_fail);
            mViewHolder.sdCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onReload(((MediaViewHolder) v.getTag()).getAdapterPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    public interface MediaClickInterface {
        /**
         * 默认添加，选择
         */
        void onChoose(int position);

        /**
         * 失败，点击重试
         */
        void onReload(int position);

        /**
         * 完成，播放
         */
        void onPlay(int position);

        /**
         * 对应的图片预览
         */
        void onPreview(int position);

        /**
         * Called with the current adapter position when the delete icon is tapped; the icon is
         * visible only on done and failed items.
         */
        void onDelete(int position);

    }

    private class MediaViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdCover;
        ProgressBar pbProgress;
        ImageView ivDelete;
        ImageView ivVideoTag;

        public MediaViewHolder(View itemView) {
            super(itemView);
            sdCover = itemView.findViewById(R.id.sdCover);
            pbProgress = itemView.findViewById(R.id.pbProgress);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            ivVideoTag = itemView.findViewById(R.id.ivVideoTag);

            // Cells are square, and three fit across the screen after 35dp of padding: if dip2px
            // gives 105px, a 1080px screen yields (1080 - 105) / 3 = 325px. mContext is cast to
            // Activity here, so the adapter must be built with an Activity.
            int paddingLeft = (int) DimensionPixelUtil.dip2px(mContext, 35);
            int screenWidth = DimensionPixelUtil.getDisplayWidthAndHeight((Activity) mContext)[0];
            int imageWidth = (screenWidth - paddingLeft) / 3;

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(imageWidth, imageWidth);

            sdCover.setLayoutParams(layoutParams);

        }
    }
}
