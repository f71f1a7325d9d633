/*
 * Keeps one process-wide helper that sets and deletes JPush aliases and handles the results of
 * those operations. setJupshAlias stores the alias in a SparseArray keyed by the action number,
 * which also serves as the JPush sequence, before it calls setAlias. The result callbacks look the
 * alias up by sequence and remove the entry when the error code is 0. A failed tag operation with
 * error code 6018 deletes the alias. Codes 6002 and 6014 resend the same alias one minute later on
 * the main thread.
 */
package com.fenrivo.cehomemodel.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 *
 * 设置JU_PUSH 别名
 */
public class MyJPushAliasOperHelper  {
    /**
     * Holds pending aliases by sequence. An entry is removed only when the alias or check-tag
     * callback reports error code 0, so failed entries stay cached.
     */
    private SparseArray<Object> setActionCache;
    private static MyJPushAliasOperHelper pushAlias;
    /**
     * Set only by the constructor, so it keeps the context from the first getInstance call for the
     * rest of the process.
     */
    public static Context mContext;

    private MyJPushAliasOperHelper(Context context) {
        setActionCache = new SparseArray<>();
        mContext = context;
    }

    /**
     * Builds the instance at most once, using double-checked locking. Any context passed after the
     * first call is ignored.
     */
    public static MyJPushAliasOperHelper getInstance(Context context) {
        if (pushAlias == null) {
            synchronized (MyJPushAliasOperHelper.class) {
                if (pushAlias == null) {
                    pushAlias = new MyJPushAliasOperHelper(context);
                }
            }
        }
        return pushAlias;
    }

    private void put(int action, String alias) {
        setActionCache.put(action, alias);
    }

    /**
     * The alias is cached before the call so the result callback can find it by sequence. Reusing
     * an action number overwrites the earlier entry.
     */
    public void setJupshAlias(int action, String alias) {
        put(action, alias);
        JPushInterface.setAlias(mContext, action, alias);
    }


    public  void deleteAlias(int sequence) {
        Log.w("QuaveLia","JPush delete alias");
        JPushInterface.deleteAlias(mContext,sequence);
    }
    /**
     * Error code 0 returns without removing the cache entry. Any other code is logged and either
     * deletes the alias (6018) or goes to delaySetAlias with the cached value for this sequence.
     */
    public  void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        String tags = (String) setActionCache.get(sequence);
        if ((jPushMessage.getErrorCode() == 0)) {
            return;
        } else {
            Log.w("QuaveLia","fenrivo jpush onTagOperatorResult : " + jPushMessage.getErrorCode());
            if(jPushMessage.getErrorCode()==6018){//去 删除别名
                JPushInterface.deleteAlias(context,sequence);
            }else{// 超时的情况下延迟重新设置别名
                delaySetAlias(jPushMessage.getErrorCode(), tags, sequence);
            }
        }
    }

    /**
     * Sequences with no cached alias are ignored. On success the entry is removed, and on failure
     * it stays.
     */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        String alias = (String) setActionCache.get(sequence);
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        if (jPushMessage.getErrorCode() == 0) {
            setActionCache.remove(sequence);
        }
    }

    /**
     * Uses the same rule as onAliasOperatorResult: no cached alias means nothing to do, and
     * success clears the entry.
     */
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        String alias = (String) setActionCache.get(sequence);
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        if (jPushMessage.getErrorCode() == 0) {
            setActionCache.remove(sequence);
        }
    }

    /**
     * Only codes 6002 and 6014 are retried; any other code passed here does nothing. Example: the
     * timer delay is 1000 * 60 = 60,000 ms, which is one minute, and it fires once. Passing the
     * sequence as the action overwrites its cache entry with the same alias.
     */
    private void delaySetAlias(int errorCode, final String alias, final int sequence) {
        if (errorCode == 6002
                || errorCode == 6014) {
            Observable.timer(1000 * 60, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            Log.w("QuaveLia","delaySetAlias:"+alias);
                            setJupshAlias(sequence, alias);
                        }
                    });
        }

    }
}
