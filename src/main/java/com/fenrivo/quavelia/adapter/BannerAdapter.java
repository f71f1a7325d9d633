/*
 * Pages through banner images. Each page is an ImageView loaded from the banner's picture address
 * and tagged with its link. Each image gets a BannerClickListener built with this adapter. The
 * listener can reach the private handleBannerUri only through openBannerUri. That method opens a
 * thread detail screen only when the link carries a thread id, author id and author name, and it
 * logs an analytics event first.
 */
package com.fenrivo.quavelia.adapter;

import android.content.Context;
import android.net.Uri;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrivo.quavelia.activity.NewThreadDetailActivity;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.teibaobeibbs.dao.AppBannerEntity;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    Context context;
    private List<AppBannerEntity> banners;

    private ImageLoader  imageLoader    = ImageLoader.getInstance();

    /** Lets the banner click listener open the link of a clicked banner. */
    static void openBannerUri(BannerAdapter adapter, Uri uri) {
        adapter.handleBannerUri(uri);
    }

    public BannerAdapter(Context context, List<AppBannerEntity> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since the constructor stores it without a check.
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null && object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Indexes straight into the caller's list, so it must not shrink while the pager shows it.
        AppBannerEntity banner = banners.get(position);
        imageLoader.displayImage(banner.getPic(), imageView,
                ImageOptions.getBannerOptions());
        // Stores the link on the view so that a click handler can tell which banner was tapped.
        imageView.setTag(banner.getLink());
        imageView.setOnClickListener(new BannerClickListener(this));
        container.addView(imageView);
        return imageView;
    }

    private void handleBannerUri(Uri uri) {
        String tid = uri.getQueryParameter("tid");
        String authorId = uri.getQueryParameter("authorid");
        String authorName = decodeAuthorName(uri.getQueryParameter("authorname"));
        // All three query parameters must be non-empty, and a link missing any of them does
        // nothing. Example: tid=12, authorid=34, authorname=abc opens thread 12 with author 34
        // named abc.
        if (!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(authorId)
                && !TextUtils.isEmpty(authorName)) {
            MobclickAgent.onEvent(context, "Activity_Post");
            // Integer.parseInt throws NumberFormatException if tid or authorid is not a decimal
            // integer.
            context.startActivity(NewThreadDetailActivity.createIntentWithAuthor(
                            context, Integer.parseInt(tid), Integer.parseInt(authorId), authorName));
        }
    }

    private String decodeAuthorName(String authorName) {
        if (authorName == null) {
            return null;
        }
        // The one-argument decode uses the platform default charset and turns '+' into a space, so
        // "a+b%21" becomes "a b!".
        return URLDecoder.decode(authorName);
    }
}
