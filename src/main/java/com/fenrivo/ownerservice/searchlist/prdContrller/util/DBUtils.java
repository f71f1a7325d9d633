package com.fenrivo.ownerservice.searchlist.prdContrller.util;

import android.content.pm.PackageInfo;

import java.io.File;

public class DBUtils {

    private static String TAG = "DBUtils";
    private static File tempFile;
    private static File targetFile;
    private static PackageInfo packInfo;
    /**
     * When true, DaoOutSessionUtil logs every getDaoSession call.
     */
    public static boolean DEBUG = false;

}
