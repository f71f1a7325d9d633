/*
 * Reports each visible period of a fragment to Umeng analytics. onResume opens a page record and
 * onPause closes it, both named by the concrete subclass's simple name.
 */
package com.fenrivo.zalnevo.basefragment;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

/**
 * 带友盟页面统计的Fragment：显示时开始、隐藏时结束一次页面统计，页面名为类名。
 */
public class UmengTrackFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
