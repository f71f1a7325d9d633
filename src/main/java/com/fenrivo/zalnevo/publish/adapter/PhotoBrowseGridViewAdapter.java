/*
 * Backs the grid of chosen photos. Each row of mList is a photo loaded from a local path, with an
 * upload state label and a delete button. When the screen is not locked, one extra trailing cell
 * acts as the add button. Deletes are reported to the DeletePhotoLinstener with the row position
 * and image name, and the listener decides what changes.
 */
package com.fenrivo.zalnevo.publish.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivo.zalnevo.entity.EquipmentPhotoEntity;
import com.fenrivo.zalnevo.searchlist.R;

import java.io.File;
import java.util.List;

/**
 * 已选照片的浏览格：每张照片带上传状态（上传中、失败可点重传）和删除按钮（锁定时没有）；
 * 未锁定时最后多一格"添加"。
 */
public class PhotoBrowseGridViewAdapter extends BaseAdapter {

    public interface DeletePhotoLinstener {
        void deleteImage(int position, String deleteUrl);
    }

    private final Context mContext;
    private final List<EquipmentPhotoEntity> mList;
    private final DeletePhotoLinstener mDeletePhotoLinstener;
    private final boolean mHasLocked;

    public PhotoBrowseGridViewAdapter(Context context, List<EquipmentPhotoEntity> list, DeletePhotoLinstener deletePhotoLinstener,
                                      boolean hasLocked) {
        mContext = context;
        mList = list;
        mDeletePhotoLinstener = deletePhotoLinstener;
        mHasLocked = hasLocked;
    }

    @Override
    public int getCount() {
        // With 3 photos and no lock the count is 4, and position 3 is the add cell; when locked
        // the count is 3 and there is no add cell.
        return mList.size() + (mHasLocked ? 0 : 1);
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no entity, so getItem returns null for it.
        return position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sell_car_photo_browse, parent, false);
        }
        SimpleDraweeView photo = (SimpleDraweeView) convertView.findViewById(R.id.iv_photo_browse);
        TextView state = (TextView) convertView.findViewById(R.id.tv_photo_browse_state);
        ImageView delete = (ImageView) convertView.findViewById(R.id.iv_photo_browse_delete);
        if (position >= mList.size()) {
            // The add cell clears the image, so a recycled photo cell does not keep showing its
            // old picture.
            photo.setImageURI((Uri) null);
            state.setVisibility(View.VISIBLE);
            state.setText(R.string.photo_browse_add);
            delete.setVisibility(View.GONE);
            return convertView;
        }
        final EquipmentPhotoEntity entity = mList.get(position);
        photo.setImageURI(Uri.fromFile(new File(entity.getPhotoPath())));
        // Flag 2 hides the label. Flag 3 shows the retry text, and any other flag shows the
        // loading text.
        state.setVisibility(entity.getmFlag() == 2 ? View.GONE : View.VISIBLE);
        state.setText(entity.getmFlag() == 3 ? R.string.photo_browse_retry : R.string.league_upload_loading);
        delete.setVisibility(mHasLocked ? View.GONE : View.VISIBLE);
        // The listener is set again on every bind because recycled views change position; it
        // captures this row's position and image name.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeletePhotoLinstener.deleteImage(position, entity.getImageName());
            }
        });
        return convertView;
    }
}
