package bbs.fenrivo.utils;

import android.app.Activity;

import bbs.cehome.activity.ThreadPostActivity;

import com.fenrivo.utils.ShareMoreAcitonInterface;

/**
 * 编辑帖子 from the share panel's "edit": opens the post editor on the thread. The share panel
 * passes the thread's short-video status first ("Y" = a moment) and the thread id second.
 */
public class ThreadOpImp implements ShareMoreAcitonInterface.ThreadPostOp {

    private final Activity mActivity;

    public ThreadOpImp(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void jumpToEdit(String tid, String pid) {
        mActivity.startActivity(ThreadPostActivity.buildEditIntent(mActivity, pid, "Y".equals(tid)));
    }
}
