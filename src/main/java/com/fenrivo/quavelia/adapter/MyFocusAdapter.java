/*
 * Lists followed users grouped under sticky letter headers, with avatar, name and a mutual follow
 * mark on each row. Rows and headers read the same items list: getHeaderId gives each row an id
 * from its letter, and getHeaderView draws that letter. A row tap opens the user's profile and
 * then calls Callback.onLoadComplete.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.UserInfoAndThreadActivity;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.teibaobeibbs.dao.FocusUserEntity;

import fenrivo.sdk.uiview.stickyheader.StickyHeaderListAdapter;

import java.util.List;

/**
 * 我的关注：按首字母分段（段头停在顶上），每行头像、用户名，互相关注的标出；点一行打开这个人的
 * 主页，之后告诉 Callback 收起划开的行。
 */
public class MyFocusAdapter extends RowAdapter<FocusUserEntity> implements StickyHeaderListAdapter {

    public interface Callback {
        void onLoadComplete();

        void onLoadFailed();
    }

    /**
     * Called on every row tap, so it must be non-null.
     */
    private final Callback callback;

    public MyFocusAdapter(Context context, List<FocusUserEntity> users, Callback callback) {
        super(context, users, R.layout.item_focus_user);
        this.callback = callback;
    }

    @Override
    protected void bind(View row, final FocusUserEntity user, int position) {
        ImageLoader.getInstance().displayImage(user.getAvatar(), (ImageView) row.findViewById(R.id.iv_user_avatar),
                ImageOptions.getAvatarOptions());
        ((TextView) row.findViewById(R.id.tv_user_name)).setText(user.getUserName());
        row.findViewById(R.id.tv_each_focus).setVisibility(
                Integer.valueOf(1).equals(user.getEach()) ? View.VISIBLE : View.GONE);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(UserInfoAndThreadActivity.createIntent(context, user.getUid().intValue()));
                // Runs right after the profile screen is requested, on every row tap.
                callback.onLoadComplete();
            }
        });
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The header layout is inflated only for a new view; a reused header just gets its
            // letter replaced.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_letter_header, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_letter)).setText(items.get(position).getLetter());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        String letter = items.get(position).getLetter();
        // Equal letters yield equal ids, so every row with letter B shares one header id; a null
        // letter maps to 0.
        return letter == null ? 0 : letter.hashCode();
    }
}
