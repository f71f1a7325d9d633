package com.fenrivo.sso;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens sign-in. The one-key (carrier number) sign-in page of type uiType (see
 * BaseUIConfig) needs the carrier SDK to offer the phone's number; this build has no such offer,
 * so the given login screen is opened in its place, for a result when a request code is given.
 */
public class SsoController {

    private static final int NO_REQUEST = -1;

    public SsoController(Activity activity, Intent loginIntent) {
        this(0, activity, loginIntent, NO_REQUEST);
    }

    public SsoController(Activity activity, Intent loginIntent, int requestCode) {
        this(0, activity, loginIntent, requestCode);
    }

    public SsoController(int uiType, Activity activity, Intent loginIntent) {
        this(uiType, activity, loginIntent, NO_REQUEST);
    }

    private SsoController(int uiType, Activity activity, Intent loginIntent, int requestCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (requestCode == NO_REQUEST) {
            activity.startActivity(loginIntent);
        } else {
            activity.startActivityForResult(loginIntent, requestCode);
        }
    }
}
