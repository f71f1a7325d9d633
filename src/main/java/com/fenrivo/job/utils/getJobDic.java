package com.fenrivo.job.utils;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.fenrivo.job.entity.Constant;

/**
 * The job dictionaries for every job screen: initGetJobDic has JobDictCacheUtils load them (from
 * the local table while fresh, else from the server) into the preference Constant.JOB_DIC, which
 * getJobDicJson reads back.
 */
public class getJobDic {
    private static Context sContext;

    public static void initGetJobDic(Activity activity) {
        sContext = activity.getApplicationContext();
        new JobDictCacheUtils(activity).onDataLoad();
    }

    /**
     * The dictionaries as JSON; before any were loaded an empty object, whose lists read as null
     * (the screens then ask for them again).
     */
    public static String getJobDicJson() {
        if (sContext == null) {
            return "{}";
        }
        return PreferenceManager.getDefaultSharedPreferences(sContext).getString(Constant.JOB_DIC, "{}");
    }

    /** The coins a shared job earns, as last kept under Constant.MONEY_NUM ("" when none). */
    public static String getMoneyFromNet() {
        if (sContext == null) {
            return "";
        }
        return PreferenceManager.getDefaultSharedPreferences(sContext).getString(Constant.MONEY_NUM, "");
    }
}
