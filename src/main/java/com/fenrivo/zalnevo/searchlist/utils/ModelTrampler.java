package com.fenrivo.zalnevo.searchlist.utils;

import android.content.Context;

/**
 * 模块跳板: where the app registers (MyApplication.onCreate) how the used-equipment module reaches it. No
 * code in the tree goes through it, so nothing is kept.
 */
public class ModelTrampler {

    public interface IModelTrampler {
    }

    public static void init(Context context, IModelTrampler trampler) {
    }
}
