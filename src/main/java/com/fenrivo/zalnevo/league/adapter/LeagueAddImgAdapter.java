/*
 * Renders the add-equipment image grid, where each row shows a title, an image, an upload-state
 * label and a delete icon, all read from the LeagueAddImgEntity at that position. A delete tap is
 * passed to an optional OnDelBtnOnCLick listener together with the row's entity. The lock flag
 * hides the delete icon on every row from the next bind on.
 */
package com.fenrivo.zalnevo.league.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivo.zalnevo.league.entity.LeagueAddImgEntity;
import com.fenrivo.zalnevo.searchlist.R;

import java.io.File;
import java.util.List;

/**
 * 添加设备的图片格：每格显示图片（上传后的地址，否则本地路径）、标题和上传状态；有图且未锁定时可删除。
 */
public class LeagueAddImgAdapter extends BaseAdapter {

    /**
     * Receives the clicked view and the entity of the row that the icon belongs to.
     */
    public interface OnDelBtnOnCLick {
        void onClick(View v, LeagueAddImgEntity entity);
    }

    private final Context mContext;
    private final List<LeagueAddImgEntity> mList;
    private OnDelBtnOnCLick mOnDelBtnOnCLick;
    private boolean mHaslocked;

    public LeagueAddImgAdapter(Context context, List<LeagueAddImgEntity> list) {
        mContext = context;
        mList = list;
    }

    public void setOnDelBtnOnCLick(OnDelBtnOnCLick onDelBtnOnCLick) {
        mOnDelBtnOnCLick = onDelBtnOnCLick;
    }

    /**
     * Locked images can't be deleted.
     */
    public void setmHaslocked(boolean haslocked) {
        mHaslocked = haslocked;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.league_item_add_img, parent, false);
        }
        final LeagueAddImgEntity entity = mList.get(position);
        SimpleDraweeView image = (SimpleDraweeView) convertView.findViewById(R.id.iv_league_img);
        TextView title = (TextView) convertView.findViewById(R.id.tv_league_img_title);
        TextView state = (TextView) convertView.findViewById(R.id.tv_league_img_state);
        ImageView delete = (ImageView) convertView.findViewById(R.id.iv_league_img_del);
        title.setText(entity.getTitle());
        // The uploaded address takes priority over the local path. A row with both shows the
        // address, and a row with only a path loads it as a file URI.
        if (!TextUtils.isEmpty(entity.getUrl())) {
            image.setImageURI(Uri.parse(entity.getUrl()));
        } else if (!TextUtils.isEmpty(entity.getPath())) {
            image.setImageURI(Uri.fromFile(new File(entity.getPath())));
        } else {
            // Clears the image so that a recycled view does not keep the previous row's picture.
            image.setImageURI((Uri) null);
        }
        // UPLOAD and FAIL each show their own label. Any other state hides the label, which also
        // resets a recycled view.
        if (entity.getState() == LeagueAddImgEntity.UploadState.UPLOAD) {
            state.setVisibility(View.VISIBLE);
            state.setText(R.string.league_upload_loading);
        } else if (entity.getState() == LeagueAddImgEntity.UploadState.FAIL) {
            state.setVisibility(View.VISIBLE);
            state.setText(R.string.league_upload_fail);
        } else {
            state.setVisibility(View.GONE);
        }
        // Delete is offered for SUCCESS and FAIL rows while unlocked, so a row that is still
        // uploading cannot be deleted.
        boolean hasImage = entity.getState() == LeagueAddImgEntity.UploadState.SUCCESS
                || entity.getState() == LeagueAddImgEntity.UploadState.FAIL;
        delete.setVisibility(hasImage && !mHaslocked ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind so that it captures this row's entity rather than the
        // entity of the row the view was first made for. The listener field is read at click time,
        // so it may be set after the rows are bound.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDelBtnOnCLick != null) {
                    mOnDelBtnOnCLick.onClick(v, entity);
                }
            }
        });
        return convertView;
    }
}
