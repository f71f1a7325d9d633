/*
 * Holds one eagerly created, process-wide instance that keeps a single callback and forwards JSON
 * messages to it together with a Context.
 */
package com.fenrivo.utils;

import android.content.Context;

import org.json.JSONObject;

/**
 * 交互消息分发的单例
 */
public class HybridInterface {

    public interface HydraInter {
        public void onMsg(Context c, JSONObject msg);
    }


    private static HybridInterface inst = new HybridInterface();
    private HydraInter mInter;

    private HybridInterface() {
    }

    public static HybridInterface getInst() {
        return inst;
    }

    public void setInter(HydraInter mInter) {
        this.mInter = mInter;
    }

    public void doInteractMsgHandle(Context mContext, JSONObject msg) {
        // A message is dropped silently when no callback is set or the message is null.
        if (null != mInter && null != msg) {
            mInter.onMsg(mContext, msg);
        }
    }

}
