/*
 * Backs a GridView of photos picked for upload. The grid shows each BbsImageEntity and, while
 * there are fewer than 8, one trailing "add" cell. getView loads each photo from its local file
 * path, shows a progress bar while the photo waits or uploads, and shows a failure icon when the
 * upload failed. Deleting is handed off: the delete button reports the position and path to the
 * DeletePhoto callback set through setDeletePhoto. This adapter never removes items from mList
 * itself.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import bbs.cehome.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenrivo.cehomemodel.entity.BbsImageEntity;

import java.io.File;
import java.util.List;

/**
 * <Pre>
 * GridView Adapter
 * </Pre>
 * 上传照片Adapter
 */
@Deprecated
public class ImageAdapter extends BaseAdapter {

    private List<BbsImageEntity> mList;
    private Context mContext;
    private DeletePhoto mDeletePhoto;

    public ImageAdapter(Context context, List<BbsImageEntity> list) {
        this.mList = list;
        this.mContext = context;
    }

    public void setDeletePhoto(DeletePhoto deletePhoto) {
        this.mDeletePhoto = deletePhoto;
    }

    @Override
    public int getCount() {
        // A null list gives 0 cells. With 3 photos there are 4 cells, the last one being the add
        // cell. With 8 photos there are 8 cells and no add cell.
        return mList == null ? 0 : (mList.size() < 8 ? mList.size() + 1 : mList.size());
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_photo, arg2, false);
            vh.image = (ImageView) convertView.findViewById(R.id.iv_post_photo);
            vh.mProgressBar = (ProgressBar) convertView.findViewById(R.id.progress_bar);
            vh.mDeleteImage = (ImageView) convertView.findViewById(R.id.iv_delete);
            convertView.setTag(vh);

        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // A cell shows a photo when the list is full (8) or its position is not the one just past
        // the last photo. With 3 photos, positions 0–2 are photos and position 3 is the add cell.
        if (mList.size() == 8 || mList.size() != position) {
            vh.mDeleteImage.setVisibility(View.VISIBLE);
            final BbsImageEntity entity = mList.get(position);
            final ViewHolder holder = vh;
            // The tag records the path this view was last bound to, and onResourceReady reads it
            // back. The add cell sets it to "add", so a late photo load never lands there.
            vh.image.setTag(R.id.imgId, entity.getPath());
            if (entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_FAIL) {
                vh.image.setImageResource(R.mipmap.bbs_upload_fail);
            } else {
                // Decodes the local file into a 230x230 px bitmap (115*2), centre-cropped, and
                // hands it to a custom target rather than straight into the view.
                Glide.with(mContext).asBitmap().load(new File(entity.getPath()))
                        .apply(RequestOptions.centerCropTransform().centerCrop())
                        .into(new SimpleTarget<Bitmap>(115 * 2, 115 * 2) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // the view may have been recycled for another path meanwhile
                                if (entity.getPath().equals(holder.image.getTag(R.id.imgId))) {
                                    holder.image.setImageBitmap(resource);
                                }
                            }
                        });
            }

            // The progress bar shows while waiting or uploading and hides on success or failure.
            // Any other state leaves its visibility as it was.
            if (entity.getImageState() == BbsImageEntity.FLAG_WAIT_UPLOAD || entity.getImageState() == BbsImageEntity.FLAG_UPLOADING) {
                vh.mProgressBar.setVisibility(View.VISIBLE);
            } else if (entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_SUCCESS) {
                vh.mProgressBar.setVisibility(View.GONE);
            } else if (entity.getImageState() == BbsImageEntity.FLAG_UPLOAD_FAIL) {
                vh.mProgressBar.setVisibility(View.GONE);
            }

            // The listener captures this cell's position and entity; a tap does nothing when no
            // DeletePhoto is set.
            vh.mDeleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDeletePhoto != null) {
                        deletePhoto(position, entity.getPath());
                    }
                }
            });
        } else {
            // The add cell hides the delete button and progress bar and marks the image view with
            // the "add" tag.
            vh.image.setTag(R.id.imgId, "add");
            vh.image.setVisibility(View.VISIBLE);
            vh.mDeleteImage.setVisibility(View.GONE);
            vh.mProgressBar.setVisibility(View.GONE);
        }
        return convertView;
    }

    private static class ViewHolder {
        private ProgressBar mProgressBar;
        private ImageView image;
        private ImageView mDeleteImage;
    }

    private void deletePhoto(int position, String path) {
        // Nothing is reported when the list is null or empty.
        if (mList == null || mList.isEmpty()) return;
        mDeletePhoto.deleteImage(position, path);
    }

    public interface DeletePhoto {
        void deleteImage(int position, String path);
    }
}
