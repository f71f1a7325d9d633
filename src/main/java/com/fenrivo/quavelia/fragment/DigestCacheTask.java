/*
 * Replaces the cached digest posts for one source and category pair with a fresh list. It queries
 * the old rows, deletes them, then inserts the new ones.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.DigestEntity;

import java.util.List;

/**
 * 换掉本地存的这一类（source）、这一机型（category）的帖子。
 */
class DigestCacheTask implements Runnable {
    private final EssentialAndOriginalPostsFragment fragment;
    private final String source;
    private final String category;
    private final List<DigestEntity> digests;

    DigestCacheTask(EssentialAndOriginalPostsFragment fragment, String source, String category, List<DigestEntity> digests) {
        this.fragment = fragment;
        this.source = source;
        this.category = category;
        this.digests = digests;
    }

    @Override
    public void run() {
        // source binds to ParamFilter and category to ParamType, in that order. Rows of other
        // pairs are not matched.
        List<DigestEntity> old = MainApp.getDaoSession().getDigestEntityDao().queryRaw(
                " where ParamFilter = ? and ParamType = ?", source, category);
        // The delete and the insert are two separate transactions.
        MainApp.getDaoSession().getDigestEntityDao().deleteInTx(old);
        MainApp.getDaoSession().getDigestEntityDao().insertInTx(digests);
    }
}
