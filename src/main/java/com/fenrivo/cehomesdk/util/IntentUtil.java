package com.fenrivo.cehomesdk.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents to open a web page and to dial a number.
 */
public class IntentUtil {

    public static Intent createBrowserIntent(String url) {
        return IntentUtils.getBrowserIntent(url);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static Intent createPhoneIntent(String number) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.trim()));
    }
}
