/*
 * Shows a one-time praise dialog gated by a counter that BbsGlobal stores under PraiseSp; the
 * positive button records an analytics event and opens the rank list screen by intent action.
 */
package com.fenrivo.cehomemodel.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PraiseDialogUtils {

    private final String PRAISE_SP = "PraiseSp";
    private Context mContext;

    public PraiseDialogUtils(Context context) {
        mContext = context;
    }

    public void showDialog() {
        long showNum = BbsGlobal.getInst().getKeyValue(PRAISE_SP,0L);
        // Only a stored value of exactly 1 shows the dialog: the default 0 and any value above 1
        // do nothing. Example: 1 shows the dialog and stores 2, so every later call skips it.
        if (showNum == 1L) {
            new ButtonIconDialog(mContext, mContext.getString(R.string.praise_success), R.mipmap.icon_share_success, true,mContext.getString(R.string.praise_tip))
                    .builder().setPositiveButton(mContext.getString(R.string.share_success_go),new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsEvent.praiseDialogClickEvent(mContext);
                            // The target screen is resolved by this action string, not by an
                            // explicit class.
                            Intent intent = new Intent("BbsRankListActivity");
                            mContext.startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).setNegativeButton("", false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }).show();
            SensorsEvent.praiseDialogShowEvent(mContext);
            showNum++;
            BbsGlobal.getInst().setKeyValue(PRAISE_SP,showNum);
        }
    }
}
