/*
 * Sizes badge images from the screen width and fills a horizontal LinearLayout with one empty
 * ImageView per list entry. Both size helpers cast the Context to Activity, so callers must pass
 * an Activity.
 */
package com.fenrivo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fenrivo.sdk.utils.DisplayUtils;

import java.util.List;

/***
 * 用户勋章图层调整工具类
 */
public class HonorUtils {

    /**
     * 勋章宽
     */
    public static int getWidthByPix(Context context) {
        // One 24th of the screen width, e.g. 1080 px gives 45 px.
        return DisplayUtils.getScreenWidthPixels((Activity) context) / 24;
    }
    /**
     * 勋章高
     */
    public static int getHeightByPix(Context context) {
        // Multiplies before dividing to keep integer precision, e.g. 1080 * 2 / 27 = 80 px.
        return DisplayUtils.getScreenWidthPixels((Activity) context) * 2 / 27;
    }

    /***
     * 为勋章图层添加勋章
     */
    public static void addUserHonor(Context context,LinearLayout mHonorGray,List<String> list) {
        if(mHonorGray != null) {
            // Clears the earlier badges so repeated calls do not stack views.
            mHonorGray.removeAllViews();
            ImageView imageView;
            LinearLayout.LayoutParams layoutParams;
            // One view per entry; the strings themselves are not read, but list must be non-null.
            for (int i = 0; i < list.size(); i++) {
                imageView = new ImageView(context);
                layoutParams = new LinearLayout.LayoutParams(getWidthByPix(context), ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 10 is raw pixels, not dp.
                layoutParams.setMargins(10, 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
                mHonorGray.addView(imageView);
                //暂时不做网络加载，如需加载自行扩展此工具类
            }
        }
    }
}
