package fenrivo.sdk.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device id sent with requests: the device's ANDROID_ID, or a random UUID where there is none.
 * The caller keeps the result.
 */
public class UDID {

    public static String get(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
            return UUID.randomUUID().toString().replace("-", "");
        }
        return androidId;
    }
}
