// Stand-in for the Umeng push vendor channel for Meizu (org.android.agoo.mezu, not served): plain stand-in, a receiver that ignores what it gets.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
