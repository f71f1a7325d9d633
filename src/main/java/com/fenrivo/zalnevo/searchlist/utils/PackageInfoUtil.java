package com.fenrivo.zalnevo.searchlist.utils;

import com.fenrivo.zalnevo.searchlist.MainApp;

/**
 * Paths of the app's own package.
 */
public class PackageInfoUtil {

    /**
     * The app's private data directory (/data/data/<package>).
     */
    public static String getDataDirs() {
        return MainApp.getInst().getApplicationInfo().dataDir;
    }
}
