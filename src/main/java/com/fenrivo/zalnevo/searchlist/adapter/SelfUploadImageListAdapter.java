/*
 * Feeds a list of upload-image entities to a list or grid widget through the BaseAdapter contract,
 * choosing one of three row layouts from each entity's view type. Single and choose entries become
 * a tappable picker cell that reports only its position. Normal entries show the photo from its
 * file path with a delete button and progress wheel, and report taps and deletes with both
 * position and entity. Rows are recycled through the view tag, which holds either an
 * ImageItemHolder or a ChooseItemHolder, so getView first discards a recycled row whose tag is of
 * the other kind. Listeners are optional and set after construction, and a null list shows as
 * empty.
 */
package com.fenrivo.zalnevo.searchlist.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivo.cehomesdk.uicomp.progressbar.ProgressWheel;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.entity.SelfUploadImageEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SelfUploadImageListAdapter extends BaseAdapter {
    private Context mContext;
    private List<SelfUploadImageEntity> mList;
    private ChooseItemListener chooseItemListener;
    private ItemClickListener itemClickListener;
    private DelItemListener delItemListener;
    private static int MAX_COUNT = 3;

    public SelfUploadImageListAdapter(Context context, List<SelfUploadImageEntity> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Replaces the backing list by reference and redraws every row. Passing null empties the view
     * because getCount then reports zero.
     */
    public void setList(List<SelfUploadImageEntity> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reporting zero for a null list means the widget never calls getView or getItem, which
        // read mList without a null check.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entity's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int nViewType = mList.get(position).getViewType();
        // A reused row built for the other holder kind cannot be rebound, so a new row is inflated.
        if (convertView != null && (nViewType == SelfUploadImageEntity.VIEW_NORMAL
                ? convertView.getTag() instanceof ChooseItemHolder
                : (nViewType == SelfUploadImageEntity.VIEW_SINGLE || nViewType == SelfUploadImageEntity.VIEW_CHOOSE)
                        && convertView.getTag() instanceof ImageItemHolder)) {
            convertView = null;
        }
        // A fresh row is inflated without a parent. Its holder is created and stored as the tag
        // inside setChooseItemData or setNormalItemData on this first bind.
        if (convertView == null) {
            if (nViewType == SelfUploadImageEntity.VIEW_SINGLE) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_image_single, null);
                setChooseItemData(convertView, position);
            } else if (nViewType == SelfUploadImageEntity.VIEW_CHOOSE) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_image_choose, null);
                setChooseItemData(convertView, position);
            } else if (nViewType == SelfUploadImageEntity.VIEW_NORMAL) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_self_upload_photo, null);
                setNormalItemData(convertView, position);
            }
        } else {
            // After the check above, a recycled row already carries a holder of the matching kind,
            // so the setters take it from the tag.
            if (nViewType == SelfUploadImageEntity.VIEW_NORMAL) {
                setNormalItemData(convertView, position);
            } else if (nViewType == SelfUploadImageEntity.VIEW_SINGLE || nViewType == SelfUploadImageEntity.VIEW_CHOOSE) {
                setChooseItemData(convertView, position);
            }
        }
        return convertView;
    }

    private void setNormalItemData(View convertView, final int position) {
        ImageItemHolder holder = null;
        // A null tag means the row was just inflated. Otherwise the tag is cast to
        // ImageItemHolder, which holds because getView discarded rows tagged with the other holder
        // kind.
        if (convertView.getTag() == null) {
            holder = new ImageItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageItemHolder) convertView.getTag();
        }
        // Listeners are reattached on every bind so that a recycled row reports its current
        // position. The entity is fetched from mList at click time, not at bind time.
        holder.mRlChooseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, mList.get(position));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.mDelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delItemListener != null) {
                    delItemListener.onItemDelete(position, mList.get(position));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        SelfUploadImageEntity ent = mList.get(position);
        holder.mImage.setImageURI(Uri.parse("file://" + ent.getImagePath()));
        // A VIEW_MORE entity hides the delete button and progress wheel and shows the count label
        // instead. Every other type shows delete and progress and hides the count.
        if (ent.getViewType() == SelfUploadImageEntity.VIEW_MORE) {
            holder.mDelImage.setVisibility(View.GONE);
            holder.mProgress.setVisibility(View.GONE);
            holder.mTvCount.setVisibility(View.VISIBLE);

        } else {
            holder.mDelImage.setVisibility(View.VISIBLE);
            holder.mProgress.setVisibility(View.VISIBLE);
            holder.mTvCount.setVisibility(View.GONE);
        }
    }


    /**
     * Picker cells carry no image data, so binding only wires the tap, which passes the position
     * alone to chooseItemListener.
     */
    private void setChooseItemData(View convertView, final int position) {
        ChooseItemHolder holder = null;
        if (convertView.getTag() == null) {
            holder = new ChooseItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChooseItemHolder) convertView.getTag();
        }
        holder.mRlChooseImage.setOnClickListener(new View.OnClickListener() {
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
     * Holds the five views of the photo row layout, found once by id when the row is first bound.
     */
    private class ImageItemHolder {
        RelativeLayout mRlChooseImage;
        SimpleDraweeView mImage;
        ImageView mDelImage;
        ProgressWheel mProgress;
        TextView mTvCount;

        public ImageItemHolder(View root) {
            mRlChooseImage = (RelativeLayout) root.findViewById(R.id.rl_image_item);
            mImage = (SimpleDraweeView) root.findViewById(R.id.iv_device_photo);
            mDelImage = (ImageView) root.findViewById(R.id.btn_delete_image);
            mProgress = (ProgressWheel) root.findViewById(R.id.progress_wheel_device);
            mTvCount = (TextView) root.findViewById(R.id.tv_image_count);
        }
    }

    /**
     * Holds only the tappable container of a picker row, shared by the single and choose layouts,
     * which both use the id rl_choose_image.
     */
    private class ChooseItemHolder {
        RelativeLayout mRlChooseImage;

        public ChooseItemHolder(View root) {
            mRlChooseImage = (RelativeLayout) root.findViewById(R.id.rl_choose_image );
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
     * The object passed here is the SelfUploadImageEntity at that position in mList, typed as
     * Object.
     */
    public interface ItemClickListener {
        void onItemClick(int position, Object object);
    }

    /**
     * Like ItemClickListener, this receives the position and the entity read from mList when the
     * delete button is tapped.
     */
    public interface DelItemListener {
        void onItemDelete(int position, Object object);
    }
}
