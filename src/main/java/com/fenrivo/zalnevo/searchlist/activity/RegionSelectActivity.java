package com.fenrivo.zalnevo.searchlist.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivo.zalnevo.searchlist.api.InterfaceChangeUI;

/**
 * 地区选择: the hosting app sets how the screen's texts and back icon would look (HomeActivity). Nothing
 * in the tree opens this screen, so the setting is not kept.
 */
public class RegionSelectActivity extends AppCompatActivity {

    public static void setmInterFace(InterfaceChangeUI interFace) {
    }
}
