// Stand-in for the React Native host (com.facebook.react; the engine cannot run here and the app holds no JS bundle): the application's React context.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
