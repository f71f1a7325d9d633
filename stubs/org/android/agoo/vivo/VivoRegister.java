// Stand-in for the Umeng push vendor channel for Vivo (org.android.agoo.vivo, not served): plain stand-in, registers nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
