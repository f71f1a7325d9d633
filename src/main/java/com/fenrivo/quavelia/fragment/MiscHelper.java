/*
 * Starts the thread list activity for a forum id and title, passing zero for two further numbers
 * and null for the last argument.
 */
package com.fenrivo.quavelia.fragment;

import android.content.Context;

import com.fenrivo.quavelia.activity.ThreadListActity;

/**
 * 旧首页的跳转：打开一个版块的帖子列表。
 */
final class MiscHelper {

    private MiscHelper() {
    }

    static void openThreadList(Context context, int fid, String title) {
        context.startActivity(ThreadListActity.createIntent(context, title, fid, 0, 0, null));
    }
}
