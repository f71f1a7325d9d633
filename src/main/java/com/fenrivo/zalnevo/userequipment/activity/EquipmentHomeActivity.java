/*
 * Hosts MyEquiFragment under a toolbar. onCreate sets the stub layout and the title, and the base
 * activity's primary-fragment hooks place that one fragment into fl_stub.
 */
package com.fenrivo.zalnevo.userequipment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenrivo.ownerservice.fragment.MyEquiFragment;
import com.fenrivo.zalnevo.activity.BaseFragmentGroupActivityWithTitlebar;
import com.fenrivo.zalnevo.searchlist.R;

import androidx.fragment.app.Fragment;

/**
 * 我的设备: 登录后进入的用户设备列表
 */
public class EquipmentHomeActivity extends BaseFragmentGroupActivityWithTitlebar {

    public static Intent buildIntent(Context context) {
        return new Intent(context, EquipmentHomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_stub);
        setTitle(R.string.my_devices);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        // The navigation arrow only closes this screen.
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initPrimaryFragment() {
        // Index 0 is passed, but getPrimaryFragmentClass and getPrimaryFragmentStubId ignore
        // fragId and give the same fragment and container for any index.
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragId) {
        return MyEquiFragment.class;
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragId) {
        return R.id.fl_stub;
    }
}
