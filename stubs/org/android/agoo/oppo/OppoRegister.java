// Stand-in for the Umeng push vendor channel for Oppo (org.android.agoo.oppo, not served): plain stand-in, registers nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
