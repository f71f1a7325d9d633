/*
 * Sizes and fills a horizontal row of honor badge images. Width and height are computed as
 * fractions of the screen width. Each addUserHonor overload clears the container, then adds one
 * ImageView per URL and loads it with Glide. Both overloads require the Context to be an Activity,
 * because the size helpers cast it.
 */
package com.fenrivo.cehomemodel.utils;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import fenrivo.sdk.utils.DisplayUtils;

import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HonorUtils {

    public static int getWidthByPix(Context context){
        // Integer division by 24. A 1080-pixel-wide screen gives 45 pixels.
        return (DisplayUtils.getScreenWidthPixels((Activity)context)/24);
    }

    public static int getHeightByPix(Context context){
        // Multiplies before dividing to keep precision. At 1080 pixels, 2160 / 27 gives 80.
        return (DisplayUtils.getScreenWidthPixels((Activity)context)*2/27);
    }

    public static void addUserHonor(Context context, LinearLayout mContainer,String honorStr){

        if(mContainer!=null) {
            // Clearing first means repeated calls replace the badges. If parsing then fails, the
            // container is left empty.
            mContainer.removeAllViews();
            try {
                JSONArray honorArr = new JSONArray(honorStr);
                if (honorArr.length() != 0) {
                    for (int i = 0; i < honorArr.length(); i++) {
                        ImageView honorImg = new ImageView(context);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(HonorUtils.getWidthByPix(context), ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Each badge gets a 10-pixel left margin, so the first badge is also inset
                        // from the container edge.
                        lp.setMargins(10, 0, 0, 0);
                        honorImg.setLayoutParams(lp);
                        Glide.with(context).load(honorArr.get(i)).into(honorImg);
                        mContainer.addView(honorImg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void addUserHonor(Context context, LinearLayout mContainer, List<String> honorArr){
        if(mContainer!=null) {
            mContainer.removeAllViews();
            try {
                // Wraps the list so the same index loop as the string overload applies.
                JSONArray honor = new JSONArray(honorArr);
                if (honor.length() != 0) {
                    for (int i = 0; i < honor.length(); i++) {
                        ImageView honorImg = new ImageView(context);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(HonorUtils.getWidthByPix(context), ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(10, 0, 0, 0);
                        honorImg.setLayoutParams(lp);
                        Glide.with(context).load(honor.get(i)).into(honorImg);
                        mContainer.addView(honorImg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
