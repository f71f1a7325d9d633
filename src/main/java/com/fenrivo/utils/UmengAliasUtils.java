/*
 * Wraps the app's default SharedPreferences for a Context and reads the alias stored under the
 * LastAlias key. setAlias returns at once for a null or empty alias. Both methods fall back to
 * null when nothing was saved.
 */
package com.fenrivo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class UmengAliasUtils {
	private final String SP_KEY_LAST_ALIAS = "LastAlias"; //上一次设置的alias存在preference中的key
	private static final String MY_ALIAS_TYPE = "QuaveLiaApp";
	private SharedPreferences mSP = null;
	private Context mContext;
	
	public UmengAliasUtils(Context context) {
		mContext = context;
		mSP = PreferenceManager.getDefaultSharedPreferences(mContext);
	}
	
	public void setAlias(String alias) {
		if (TextUtils.isEmpty(alias)) {
			return;
		}
		String lastAlias = mSP.getString(SP_KEY_LAST_ALIAS, null);
	}
	
	public void removeAlias() {
		String lastAlias = mSP.getString(SP_KEY_LAST_ALIAS, null);
	}
}
