package com.fenrivo.quavelia;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric the application has no native library folder (nativeLibraryDir is null), so
 * SoLoader.init, which Fresco.initialize calls, throws. This puts SoLoader in its own test mode
 * instead: the image pipeline starts; no native library is loaded.
 */
@Implements(value = SoLoader.class, isInAndroidSdk = false)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
