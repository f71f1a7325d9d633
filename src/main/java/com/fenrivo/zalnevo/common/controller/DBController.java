package com.fenrivo.zalnevo.common.controller;

import android.content.Context;

import com.fenrivo.ownerservice.searchlist.prdContrller.util.DBUtils;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;

/**
 * 数据库控制: sets up the data DB's files (MainApp.onCreate) and asks the server whether caches
 * or the data DB must be renewed.
 */
public class DBController {

    private static DBController sInst;

    private final Context mContext;

    private DBController(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void init(Context context) {
        sInst = new DBController(context);
        DBUtils.init(context);
    }

    public static DBController getInst() {
        return sInst;
    }

    /**
     * 检查是否需要清除缓存及更新数据库
     */
    public void getClearAndUpdate() {
        ZalneVoGlobal.getInst().getClearAndUpdate();
    }
}
