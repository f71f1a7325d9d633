/*
 * Submits a call lead for an offer and phone, then opens CallCenterActivity when the request
 * reports event 0. isClueNeeded decides, from the city list in ZalneVoGlobal's switch settings,
 * whether a city needs this step.
 */
package com.fenrivo.zalnevo.searchlist.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.activity.CallCenterActivity;
import com.fenrivo.zalnevo.searchlist.api.SearchListReqImpl;

public class ClueDialogController {
    Context context;

    public ClueDialogController(Context context) {
        this.context = context;
    }

    public void showDialog(String offerId,String phone) {
        new SearchListReqImpl().addClue(phone, offerId, new PublishListener.GeneralCallback() {

            @Override
            public void onGeneralCallback(int eventid, int subid, Object tag) {
                // The context must be an Activity. Nothing happens if it is finishing, and only
                // event 0 opens the call screen, passing the returned tag as the last String
                // argument.
                if (context != null && !((Activity) context).isFinishing()) {
                    switch (eventid) {

                        case 0:
                            context.startActivity(CallCenterActivity.buildIntent(context,
                                    "", "", "", "",
                                    "L", (String) tag));
                            break;
                    }
                }
            }
        });
    }
    public static boolean isClueNeeded(String cityName){
        // A substring check: the city matches if it appears anywhere in callClueSubmitArea. An
        // empty city or an empty list gives false.
        if (!TextUtils.isEmpty(cityName)&&!TextUtils.isEmpty(ZalneVoGlobal.getInst().getSwitch().callClueSubmitArea))
            return ZalneVoGlobal.getInst().getSwitch().callClueSubmitArea.contains(cityName);
        return false;
    }
}
