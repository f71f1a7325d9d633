package com.fenrivo.cehomesdk.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Intent that calls a number straight away (needs CALL_PHONE); intent that opens a page in the
 * system browser.
 */
public class IntentUtils {

    public static Intent getCallItent(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getBrowserIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
