/*
 * Supplies a RecyclerView with upload-image cells, using each entity's view type directly as the
 * RecyclerView view type so that creation and binding pick matching holders. Single and choose
 * entries become picker cells that report only a position. Normal and more entries share the photo
 * layout. Normal cells show the image, a delete button and, while uploading, a progress wheel,
 * while the more cell shows a label with the total count set by setTotalCount. Failed uploads show
 * a packaged failure image instead of the file. The list field is public and replaced through
 * setList, which redraws everything, and every listener is optional.
 */
package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.cehomesdk.uicomp.progressbar.ProgressWheel;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.entity.SelfUploadImageEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SelfUploadListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    public List<SelfUploadImageEntity> mList;
    private ChooseItemListener chooseItemListener;
    private ItemClickListener itemClickListener;
    private DelItemListener delItemListener;
    private static int MAX_COUNT = 3;
    /**
     * Number shown in the more cell's label. It is independent of mList's size and is read only
     * during binding.
     */
    public int nItemCount=0;

    public SelfUploadListAdapter(Context context, List<SelfUploadImageEntity> list) {
        mContext = context;
        setList(list);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the entity's type makes RecyclerView recycle holders only among cells of the
        // same type. As a result, the casts in the setters below match the holder kind created in
        // onCreateViewHolder.
        return mList.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated without a parent. VIEW_NORMAL and VIEW_MORE both get an
        // ImageItemHolder on the same photo layout.
        if (viewType == SelfUploadImageEntity.VIEW_SINGLE) {
            return new ChooseItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_image_single, null));
        } else if (viewType == SelfUploadImageEntity.VIEW_CHOOSE) {
            return new ChooseItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_image_choose, null));
        } else if (viewType == SelfUploadImageEntity.VIEW_NORMAL) {
            return new ImageItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_self_upload_photo, null));
        } else if (viewType == SelfUploadImageEntity.VIEW_MORE) {
            return new ImageItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_self_upload_photo, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // VIEW_NORMAL and VIEW_MORE both go through setNormalItemData, which tells them apart by
        // the entity's type.
        int nViewType = mList.get(position).getViewType();
        if (nViewType == SelfUploadImageEntity.VIEW_SINGLE) {
            setChooseItemData(holder, position);
        } else if (nViewType == SelfUploadImageEntity.VIEW_CHOOSE) {
            setChooseItemData(holder, position);
        } else if (nViewType == SelfUploadImageEntity.VIEW_NORMAL) {
            setNormalItemData(holder, position);
        } else if (nViewType == SelfUploadImageEntity.VIEW_MORE) {
            setNormalItemData(holder, position);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so getItemViewType and onBindViewHolder, which read
        // mList unchecked, are never reached.
        return mList == null ? 0 : mList.size();
    }

    public void setList(List<SelfUploadImageEntity> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Stores the count without notifying. A more cell already on screen therefore keeps its old
     * label until it is bound again, for instance after setList.
     */
    public void setTotalCount(int nCount) {
        nItemCount = nCount;
    }


    private void setNormalItemData(RecyclerView.ViewHolder holder, final int position) {
        ImageItemHolder imageHolder = null;
        imageHolder = (ImageItemHolder) holder;
        // Listeners are rebuilt on each bind and capture the bound position. The entity itself is
        // read from mList at click time.
        imageHolder.mRlChooseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, mList.get(position));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        imageHolder.mDelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delItemListener != null) {
                    delItemListener.onItemDelete(position, mList.get(position));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        SelfUploadImageEntity ent = mList.get(position);
        if (ent.getStatus()==SelfUploadImageEntity.SU_IMG_FAILED) {
            imageHolder.mImage.setImageURI("res://com.fenrivo.zalnevo.searchlist/" + R.mipmap.t_self_upload_fail);
        } else{
            imageHolder.mImage.setImageURI(Uri.parse("file://" + ent.getImagePath()));
        }
        if (ent.getViewType() == SelfUploadImageEntity.VIEW_MORE) {
            imageHolder.mDelImage.setVisibility(View.GONE);
            imageHolder.mProgress.setVisibility(View.GONE);
            imageHolder.mTvCount.setVisibility(View.VISIBLE);
            // The label is the more text, a carriage return and newline, then the count in
            // parentheses. With nItemCount 12 it reads 查看更多 on one line and (12) on the next.
            imageHolder.mTvCount.setText("查看更多\r\n("+nItemCount+")");
        } else {
            imageHolder.mDelImage.setVisibility(View.VISIBLE);
            // The progress wheel shows only while the status is SU_IMG_UPLOADING, and any other
            // status hides it.
            if (ent.getStatus() == SelfUploadImageEntity.SU_IMG_UPLOADING) {
                imageHolder.mProgress.setVisibility(View.VISIBLE);
            } else {
                imageHolder.mProgress.setVisibility(View.GONE);
            }
            imageHolder.mTvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Picker cells carry no image data. Binding only wires the tap, which reports the position
     * alone to chooseItemListener.
     */
    private void setChooseItemData(RecyclerView.ViewHolder holder, final int position) {
        ChooseItemHolder viewHolder = null;
        viewHolder = (ChooseItemHolder) holder;
        viewHolder.mRlChooseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseItemListener != null) {
                    chooseItemListener.onChooseItem(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Holds the five views of the photo layout, used by both normal and more cells.
     */
    private class ImageItemHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlChooseImage;
        SimpleDraweeView mImage;
        ImageView mDelImage;
        ProgressWheel mProgress;
        TextView mTvCount;

        public ImageItemHolder(View root) {
            super(root);
            mRlChooseImage = (RelativeLayout) root.findViewById(R.id.rl_image_item);
            mImage = (SimpleDraweeView) root.findViewById(R.id.iv_device_photo);
            mDelImage = (ImageView) root.findViewById(R.id.btn_delete_image);
            mProgress = (ProgressWheel) root.findViewById(R.id.progress_wheel_device);
            mTvCount = (TextView) root.findViewById(R.id.tv_image_count);
        }
    }

    /**
     * Holds the tappable container shared by the single and choose picker layouts.
     */
    private class ChooseItemHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlChooseImage;

        public ChooseItemHolder(View root) {
            super(root);
            mRlChooseImage = (RelativeLayout) root.findViewById(R.id.rl_choose_image);
        }
    }

    public void setChooseItemListener(ChooseItemListener listener) {
        this.chooseItemListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setDelItemListener(DelItemListener delItemListener) {
        this.delItemListener = delItemListener;
    }


    /**
     * Receives the position of a tapped picker cell.
     */
    public interface ChooseItemListener {
        void onChooseItem(int position);
    }

    /**
     * The object passed is the SelfUploadImageEntity read from mList at that position.
     */
    public interface ItemClickListener {
        void onItemClick(int position, Object object);
    }

    /**
     * Receives the position and entity of the cell whose delete button was tapped. The more cell
     * hides this button, so it never reports here.
     */
    public interface DelItemListener {
        void onItemDelete(int position, Object object);
    }
}
