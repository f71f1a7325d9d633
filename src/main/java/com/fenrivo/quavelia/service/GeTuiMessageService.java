/*
 * Receives pass-through push messages from the GTIntentService callbacks, turns the payload into a
 * JSON object and shows it as a notification through NotificationUtil. Only onReceiveMessageData
 * does work; every other callback has an empty body.
 */
package com.fenrivo.quavelia.service;

import android.content.Context;

import com.fenrivo.quavelia.utils.NotificationUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GeTuiMessageService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String s) {

    }

    @Override
    public void onReceiveMessageData(final Context mContext, GTTransmitMessage gtTransmitMessage) {
        byte[] payload = gtTransmitMessage.getPayload();
        // The bytes are decoded with the platform default charset. Trace: {title=Hi,
        // type=systemMsgPage} loses its braces, splits at commas into title=Hi and "
        // type=systemMsgPage", and the trimmed pairs become {"title":"Hi","type":"systemMsgPage"}.
        String value = new String(payload);
        // payload has the form {key=value, key=value}
        value = value.replace("{","").replace("}","");
        String [] msgs = value.split(",");
        final JSONObject obj = new JSONObject();
        try {
            for (int i=0; i<msgs.length; i++){
                // Only parts[0] and parts[1] are kept, so a=b=c stores a with value b, and a comma
                // inside a value starts a new part. An empty payload yields {} and still reaches
                // NotificationUtil.
                String[] parts = msgs[i].split("=");
                // A part without a value after '=' is skipped.
                if (parts.length < 2) {
                    continue;
                }
                String key = parts[0];
                String msg = parts[1];
                obj.put(key.trim(),msg.trim());
            }
            // The call runs on the main thread after 50 ms. NotificationUtil only logs the "Getui"
            // argument; the pushId key inside obj becomes the notification id.
            Observable.timer(50, TimeUnit.MILLISECONDS,
                    AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    NotificationUtil.showNotification(mContext,"Getui",obj.toString());
                }
            });
        } catch (JSONException e) {
            // A JSON error is only printed, and no notification is scheduled.
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

}
