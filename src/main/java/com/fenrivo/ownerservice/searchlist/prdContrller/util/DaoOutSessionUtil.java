/*
 * Caches one greenDAO session for the data database and one for a temporary database. Each is
 * built lazily from a DaoMaster over a DBHelper-opened file and then reused, so the path argument
 * only matters on the first call after a reset. disconnectDaoSession clears all four caches.
 * DBUtils calls it when a download finishes, before renaming the temp file over the data file, so
 * the next getDaoSession opens a fresh helper on the replaced file.
 */
package com.fenrivo.ownerservice.searchlist.prdContrller.util;

import android.content.Context;

import fenrivo.green.dao.DaoMaster;
import fenrivo.green.dao.DaoSession;
import fenrivo.sdk.loghandler.Log;

public class DaoOutSessionUtil {
    private static DaoMaster daoMasterOut;
    private static DaoMaster daoMasterTemp;
    private static DaoSession daoOutSession;
    private static DaoSession daoTempSession;

    private static synchronized DaoMaster obtainMaster(Context context, String path) {
        DBHelper helper = new DBHelper(context, path, null);
        // Opening the database here is what runs DBHelper's onCreate or onUpgrade for that file.
        return new DaoMaster(helper.getReadableDb());
    }

    private static synchronized DaoMaster getOutSideDaoMaster(Context context, String path) {
        if (path == null) {
            return null;
        }

        if (daoMasterOut == null) {
            daoMasterOut = obtainMaster(context, path);
        }

        return daoMasterOut;
    }

    private static synchronized DaoMaster getTempDaoMaster(Context context, String path) {
        if (path == null) {
            return null;
        }

        if (daoMasterTemp == null) {
            daoMasterTemp = obtainMaster(context, path);
        }

        return daoMasterTemp;
    }

    public static synchronized DaoSession getDaoSession(Context context, String path) {
        if (DBUtils.DEBUG) {
            Log.e("hpt", (daoOutSession == null) + " getDaoSession " + System.currentTimeMillis());
        }

        if (daoOutSession == null) {
            // Once a session exists, later calls return it whatever path they pass.
            daoOutSession = getOutSideDaoMaster(context, path).newSession();
        }
        return daoOutSession;
    }

    public static synchronized DaoSession getDaoSession(Context context, String requestPath, String oldPath) {
        if (DBUtils.DEBUG) {
            Log.e("hpt", (daoOutSession == null) + " getDaoSession " + System.currentTimeMillis() + "daoTempSession.getDatabase().isOpen():-->");
        }

        if (daoOutSession == null) {
            daoOutSession = getOutSideDaoMaster(context, requestPath).newSession();
        }
        return daoOutSession;
    }


    public static synchronized DaoSession getTempDaoSession(Context context, String path) {
        if (daoTempSession == null) {
            daoTempSession = getTempDaoMaster(context, path).newSession();
        }
        return daoTempSession;
    }

    public static void disconnectDaoSession() {
        // Only the temp session's database is closed; the out session and both masters are just
        // dropped, and the next getter call builds new ones.
        daoOutSession = null;

        if ((daoTempSession != null) && (daoTempSession.getDatabase() != null)) {
            daoTempSession.getDatabase().close();
        }

        daoTempSession = null;

        daoMasterOut = null;

        daoMasterTemp = null;
    }
}
