/*
 * Full-screen pager over a list of images passed as a serializable extra. One ImageView is built
 * per image from its local path. The pager opens on the entry matching the passed current image,
 * and tapping any image finishes the screen.
 */
package com.fenrivo.quavelia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.PhotoPreviewPagerAdapter;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.quavelia.model.entity.ImageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复里选中的图片全屏翻看，从点的那张开始；点图片关闭。
 */
public class ReplyFullScreenImageActivity extends Activity {
    public static final String IMAGE_REPLY_LIST_KEY = "ImageReplyList";
    public static final String IMAGE_REPLY_CURRENT_POST = "ImageReplyCurrent";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_full_screen_image);
        // The unchecked cast trusts the extra to hold ImageEntity items. A missing extra gives
        // null, and the loop below then builds no pages.
        List<ImageEntity> images = (List<ImageEntity>) getIntent().getSerializableExtra(IMAGE_REPLY_LIST_KEY);
        // May be null, in which case the pager starts at page 0.
        ImageEntity current = getIntent().getParcelableExtra(IMAGE_REPLY_CURRENT_POST);
        List<View> pages = new ArrayList<>();
        // Stays 0 when no image matches the current one.
        int currentIndex = 0;
        for (int i = 0; images != null && i < images.size(); i++) {
            ImageView imageView = new ImageView(this);
            // The local path is turned into a file URI for the image loader.
            ImageLoader.getInstance().displayImage("file://" + images.get(i).getLocalPath(), imageView,
                    ImageOptions.getPhotoBrowseOptions());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            pages.add(imageView);
            // Matching is by local path and the loop does not stop on a match, so the last equal
            // entry wins. With paths [a, b, a] and current a, currentIndex ends as 2.
            if (current != null && images.get(i).getLocalPath().equals(current.getLocalPath())) {
                currentIndex = i;
            }
        }
        ViewPager pager = (ViewPager) findViewById(R.id.vp_images);
        pager.setAdapter(new PhotoPreviewPagerAdapter(pages));
        // Setting the item after the adapter is attached makes the index refer to the pages just
        // built.
        pager.setCurrentItem(currentIndex);
    }
}
