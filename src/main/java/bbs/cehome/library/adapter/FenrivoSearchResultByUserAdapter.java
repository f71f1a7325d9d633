/*
 * Shows simplified user search results as rows of the bbs_item_more_users layout through the
 * shared base adapter. That adapter receives the layout id, a holder factory and the binding step
 * from this class. Each row shows the user's name and an avatar loaded with Glide, cropped to a
 * circle and given a ring.
 */
package bbs.cehome.library.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bbs.fenrivo.entity.SimplifiedUserEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;

import java.util.List;

public class FenrivoSearchResultByUserAdapter extends FenrivoRecycleViewBaseAdapter<SimplifiedUserEntity> {


    public FenrivoSearchResultByUserAdapter(Context context, List<SimplifiedUserEntity> datas) {
        super(context, datas);
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_more_users;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View v) {
        return new SearchMoreUserHolder(v);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        SearchMoreUserHolder viewHolder = (SearchMoreUserHolder) holder;
        SimplifiedUserEntity item = mList.get(position);
        // The default avatar is used both while the image loads and when the load fails, so a row
        // with a missing or broken avatar URL still shows an image.
        RequestOptions glideOptions = RequestOptions
                .placeholderOf(R.mipmap.icon_avatar_default)
                .error(R.mipmap.icon_avatar_default);
        Glide.with(mContext)
                .load(item.getAvatar())
                .apply(glideOptions)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(viewHolder.bbsUserAvatar);
        viewHolder.userNickNameView.setText(item.getUsername());
    }

    /**
     * Caches the avatar and nickname views, looked up once by id.
     */
    private static class SearchMoreUserHolder extends RecyclerView.ViewHolder {

        private ImageView bbsUserAvatar;
        private TextView userNickNameView;

        public SearchMoreUserHolder(View view) {
            super(view);
            bbsUserAvatar = (ImageView) view.findViewById(R.id.bbs_user_avatar);
            userNickNameView = (TextView) view.findViewById(R.id.user_nick_name_view);
        }
    }
}
