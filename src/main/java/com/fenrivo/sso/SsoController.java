package com.fenrivo.sso;

import android.app.Activity;
import android.content.Intent;

/**
 * 登录入口: where one-click sign-in by the carrier is not available (no SIM auth on the device),
 * the login screen the caller built opens, for a result when a request code is given. The type
 * tells which page the sign-in was asked from.
 */
public class SsoController {

    private final int mType;

    public SsoController(Activity activity, Intent loginIntent) {
        this(0, activity, loginIntent, -1);
    }

    public SsoController(Activity activity, Intent loginIntent, int requestCode) {
        this(0, activity, loginIntent, requestCode);
    }

    public SsoController(int type, Activity activity, Intent loginIntent) {
        this(type, activity, loginIntent, -1);
    }

    private SsoController(int type, Activity activity, Intent loginIntent, int requestCode) {
        mType = type;
        if (requestCode >= 0) {
            activity.startActivityForResult(loginIntent, requestCode);
        } else {
            activity.startActivity(loginIntent);
        }
    }
}
