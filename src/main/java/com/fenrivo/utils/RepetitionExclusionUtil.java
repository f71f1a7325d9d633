/*
 * Reports whether a non-empty string is new. put returns true only the first time a string is
 * seen, and false for a null, empty or repeated string. clear forgets every string seen so far.
 */
package com.fenrivo.utils;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

public class RepetitionExclusionUtil {
    /**
     * The map works as a set: each value is 1 and only the keys are checked.
     */
    private ArrayMap<String, Integer> mArrayMap;

    public RepetitionExclusionUtil() {
        mArrayMap = new ArrayMap<>(10);
    }

    public boolean put(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }

        if (mArrayMap == null) {
            mArrayMap = new ArrayMap<>(10);
        }
        if (mArrayMap.containsKey(s)) {
            return false;
        } else {
            mArrayMap.put(s, 1);
            return true;
        }
    }

    public void clear() {
        if (mArrayMap == null) {
            return;
        }
        mArrayMap.clear();
    }
}
