/*
 * Sends chat-module navigation to the host's module interface.
 */
package com.fenrivo.zalnevo.im.utils;

import android.app.Activity;

import com.fenrivo.zalnevo.im.moduleadapter.IMModelImpRouter;

/**
 * 聊天模块里的页面跳转，交给宿主 App 的模块接口。
 */
public class Router {

    public static void routeToEquipmentDetail(Activity activity, String eqId) {
        // Needs IMModelImpRouter to hold an interface already.
        IMModelImpRouter.getInst().getModuleInterface().toCarDetailPage(activity, eqId);
    }
}
