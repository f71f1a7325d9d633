/*
 * Runnable that saves one browsing-history entry, first deleting every stored row with the same
 * tid and then inserting the new entity, so each thread keeps only its latest entry.
 */
package com.fenrivo.quavelia.constants;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.ThreadHistoryEntity;
import com.fenrivo.teibaobeibbs.dao.ThreadHistoryEntityDao;

/**
 * 保存浏览记录：同一帖子只留最新的一条。
 */
class HistorySaveTask implements Runnable {
    private final BbsGlobal global;
    private final ThreadHistoryEntity entity;

    HistorySaveTask(BbsGlobal global, ThreadHistoryEntity entity) {
        this.global = global;
        this.entity = entity;
    }

    @Override
    public void run() {
        ThreadHistoryEntityDao dao = MainApp.getDaoSession().getThreadHistoryEntityDao();
        // The delete runs as one SQL statement without detaching cached entities; the insert must
        // come after it or the new row would be deleted too. The entity must be non-null, since
        // getTid is called on it.
        dao.queryBuilder().where(ThreadHistoryEntityDao.Properties.Tid.eq(entity.getTid()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao.insert(entity);
    }
}
