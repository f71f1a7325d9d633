/*
 * Turns a JSON array of question types into a row of small outlined tag TextViews inside a given
 * LinearLayout, and forwards a tag tap with its id and name to a static click interface. The
 * interface is shared by every caller and read when the tags are built, so setInterface must run
 * before addQaTypeClubView for the tags to respond.
 */
package com.fenrivo.cehomemodel.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.interfaces.QaTypeClickInterface;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QaTypeUtils {

    private static QaTypeClickInterface mInterface;

    public static void setInterface(QaTypeClickInterface mQaInterface) {
        mInterface = mQaInterface;
    }

    public static void addQaTypeClubView(Context context,LinearLayout llQaType, String qaType) {
        // A null layout or context, or an empty string, leaves the layout untouched, including any
        // tags already in it.
        if (llQaType == null || TextUtils.isEmpty(qaType) || context == null) {
            return ;
        }
        // Clearing first means calling again with new data replaces the tags instead of appending
        // to them.
        llQaType.removeAllViews();
        try {
            JSONArray jsonArray = new JSONArray(qaType);
            for (int i = 0;i < jsonArray.length();i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // Each element needs id and name fields; getString throws otherwise, which ends
                // the loop, so tags built before the bad element stay and later ones are skipped.
                final String typeId = json.getString("id");
                final String typeName = json.getString("name");
                TextView tvType = new TextView(context);
                tvType.setPadding((int)context.getResources().getDimension(R.dimen.dp_five),(int)context.getResources().getDimension(R.dimen.one_dp)
                        ,(int)context.getResources().getDimension(R.dimen.dp_five),(int)context.getResources().getDimension(R.dimen.one_dp));
                tvType.setMaxLines(1);
                tvType.setGravity(Gravity.CENTER);
                tvType.setIncludeFontPadding(false);
                tvType.setBackground(ContextCompat.getDrawable(context,R.drawable.btn_shape_stroke_f38f7b));
                tvType.setTextColor(ContextCompat.getColor(context,R.color.c_f38f7b));
                tvType.setTextSize(11);
                tvType.setClickable(true);
                tvType.setText(typeName);
                LinearLayout.LayoutParams typeLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 20 here is in raw pixels, unlike the dimension-resource padding above.
                typeLp.setMargins(0,0,20,0);
                tvType.setLayoutParams(typeLp);
                llQaType.addView(tvType);
                if (mInterface != null) {
                    tvType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mInterface.onQaTypeInterface(typeId,typeName);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
