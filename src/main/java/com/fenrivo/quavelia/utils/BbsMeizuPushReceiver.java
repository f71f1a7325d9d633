/*
 * Subclasses the agoo Meizu push receiver without overriding anything.
 */
package com.fenrivo.quavelia.utils;

import org.android.agoo.mezu.MeizuPushReceiver;

public class BbsMeizuPushReceiver extends MeizuPushReceiver {

}
