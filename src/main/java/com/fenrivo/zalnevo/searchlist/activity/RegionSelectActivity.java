package com.fenrivo.zalnevo.searchlist.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivo.zalnevo.searchlist.api.InterfaceChangeUI;

/**
 * 地区选择: the hosting app sets how the screen's texts and back icon look (HomeActivity).
 */
public class RegionSelectActivity extends AppCompatActivity {

    protected static InterfaceChangeUI mInterFace;

    public static void setmInterFace(InterfaceChangeUI interFace) {
        mInterFace = interFace;
    }
}
