package com.fenrivo.zalnevo.searchlist.utils;

import android.content.Context;

/**
 * 模块跳板: the used-equipment module reaches the hosting app through the implementation the app
 * registers here (MyApplication.onCreate).
 */
public class ModelTrampler {

    public interface IModelTrampler {
    }

    private static Context sContext;
    private static IModelTrampler sTrampler;

    public static void init(Context context, IModelTrampler trampler) {
        sContext = context;
        sTrampler = trampler;
    }
}
