package com.fenrivo.zalnevo.publish.fragment;

import androidx.fragment.app.Fragment;

/**
 * 我的设备列表。本树里只有它与加盟商设备列表共用的刷新标记：为 true 时，设备列表一创建就重新拉取。
 */
public class MyCarListFragment extends Fragment {

    public static boolean REFRESHDATA = false;
}
