/*
 * Runnable that writes one forum-visit record to the local database with insertOrReplace, so a
 * record whose key already exists is overwritten rather than added again; a null record is
 * skipped.
 */
package com.fenrivo.quavelia.constants;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.ThreadHistoryLogEntity;

/**
 * 保存版块访问记录（首页头部的“最近访问”按钮读它）。
 */
class HistoryLogTask implements Runnable {
    private final BbsGlobal global;
    private final ThreadHistoryLogEntity log;

    HistoryLogTask(BbsGlobal global, ThreadHistoryLogEntity log) {
        this.global = global;
        this.log = log;
    }

    @Override
    public void run() {
        if (log != null) {
            MainApp.getDaoSession().getThreadHistoryLogEntityDao().insertOrReplace(log);
        }
    }
}
