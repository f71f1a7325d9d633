/*
 * One process-wide instance holds chat targets in a map keyed by manager ID; callers can only test
 * whether a key is present.
 */
package com.fenrivo.zalnevo;

import java.util.HashMap;

/**
 * 聊天对象缓存：按管家ID保存已知的聊天对象，进程内有效。
 */
public class TargetCache {

    private static final TargetCache INST = new TargetCache();

    private final HashMap<String, Object> mTargets = new HashMap<>();

    public static TargetCache getInst() {
        return INST;
    }

    public boolean hasKey(String key) {
        return mTargets.containsKey(key);
    }
}
