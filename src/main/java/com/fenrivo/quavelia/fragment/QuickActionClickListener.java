/*
 * Dispatches the thread page's quick-action menu by action id. It can reload page 1 in the current
 * mode, switch between all posts and author-only posts, toggle the favourite, copy the share URL,
 * or open feedback or help. Nothing happens while the fragment has no thread, and an id with no
 * case, such as 4, is ignored.
 */
package com.fenrivo.quavelia.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.fenrivo.cehomesdk.uicomp.quickaction.QuickAction;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.FeedbackActivity;
import com.fenrivo.quavelia.activity.HelpActivity;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 帖子菜单：回到第一页、看全部或只看楼主、收藏、复制链接、意见反馈、使用帮助。
 */
class QuickActionClickListener implements QuickAction.OnActionItemClickListener {
    /**
     * Compared against actionId in onItemClick; no constant uses 4.
     */
    private static final int ID_HOME_PAGE = 0;
    private static final int ID_LOOK_ALL = 1;
    private static final int ID_LOOK_AUTHOR = 2;
    private static final int ID_FAVOURITE = 3;
    private static final int ID_COPY_URL = 5;
    private static final int ID_FEEDBACK = 6;
    private static final int ID_USE_HELP = 7;
    private final NewThreadDetailWebFragment fragment;

    QuickActionClickListener(NewThreadDetailWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(QuickAction source, int pos, int actionId) {
        // Every branch either reads the thread's URLs or serves a thread page, so a null thread
        // stops here.
        if (fragment.threadEntity == null) {
            return;
        }
        switch (actionId) {
            case ID_HOME_PAGE:
                // Keeps the current mode: author mode reloads page 1 of the author-only URL,
                // otherwise page 1 of the full thread.
                fragment.loadPage(fragment.pageType == NewThreadDetailWebFragment.PAGE_TYPE_AUTHOR
                        ? fragment.threadEntity.getThreadUrlAuthor() : fragment.threadEntity.getThreadUrl(), 1);
                break;
            case ID_LOOK_ALL:
                // The mode changes before loading so later page choices, such as the page wheel,
                // pick the matching URL.
                fragment.pageType = NewThreadDetailWebFragment.PAGE_TYPE_THREAD;
                fragment.loadPage(fragment.threadEntity.getThreadUrl(), 1);
                break;
            case ID_LOOK_AUTHOR:
                fragment.pageType = NewThreadDetailWebFragment.PAGE_TYPE_AUTHOR;
                fragment.loadPage(fragment.threadEntity.getThreadUrlAuthor(), 1);
                break;
            case ID_FAVOURITE:
                fragment.toggleFavourite();
                break;
            // Copies the share URL, not the loaded page URL, as plain text with no label, then
            // confirms with a toast.
            case ID_COPY_URL:
                ((ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText(null, fragment.threadEntity.getShareUrl()));
                MyToast.makeText(fragment.getActivity(), R.string.copy_url_success, Toast.LENGTH_SHORT).show();
                break;
            case ID_FEEDBACK:
                fragment.startActivity(FeedbackActivity.createIntent(fragment.getActivity()));
                break;
            case ID_USE_HELP:
                fragment.startActivity(HelpActivity.createIntent(fragment.getActivity()));
                break;
        }
    }
}
