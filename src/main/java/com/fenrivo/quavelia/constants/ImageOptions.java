package com.fenrivo.quavelia.constants;

import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.quavelia.R;

/**
 * 图片加载选项: what ImageLoader shows while an image loads and when it fails, per kind of image.
 */
public class ImageOptions {

    /** 头像: cropped to a circle, the default avatar while loading and on failure. */
    public static RequestOptions getAvatarOptions() {
        return RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.icon_avatar_default)
                .error(R.mipmap.icon_avatar_default);
    }

    /** 轮播图: the default banner while loading and on failure. */
    public static RequestOptions getBannerOptions() {
        return new RequestOptions()
                .placeholder(R.mipmap.icon_default_banner)
                .error(R.mipmap.icon_default_banner);
    }

    /** 普通图片: a grey placeholder while loading and on failure. */
    public static RequestOptions getDisplayOptions() {
        return new RequestOptions()
                .placeholder(R.mipmap.bbs_icon_placeholder_image)
                .error(R.mipmap.bbs_icon_placeholder_image);
    }

    /** Images loaded for a listener, shown nowhere: no placeholder. */
    public static RequestOptions getOptions() {
        return new RequestOptions();
    }

    /** 图片浏览: the page shows its own progress bar; the placeholder image on failure. */
    public static RequestOptions getPhotoBrowseOptions() {
        return new RequestOptions()
                .error(R.mipmap.bbs_icon_placeholder_image);
    }

    /** 启动页广告: nothing over the start page until the ad arrives. */
    public static RequestOptions getStartPageOptions() {
        return new RequestOptions();
    }

    /** 缩略图: the small loading image while loading, the placeholder image on failure. */
    public static RequestOptions getThumbnailOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.icon_image_loading_small)
                .error(R.mipmap.bbs_icon_placeholder_image);
    }
}
