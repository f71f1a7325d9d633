/*
 * Shows one income fragment under a toolbar whose back arrow closes the page. It has no
 * buildIntent helper and passes no extras.
 */
package com.fenrivo.zalnevo.league.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.league.fragment.LeagueMyIncomeFragment;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.MyToolBarNomalActivity;

/**
 * 我的收益：已结算和待结算的金额，各自点开结算单或待结算明细。
 */
public class LeagueMyIncomeActivity extends MyToolBarNomalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initPrimaryFragment() {
        // Index 0 is the only fragment this page uses.
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        // The fragment class and arguments do not depend on the index.
        return LeagueMyIncomeFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        return LeagueMyIncomeFragment.buildBundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        // The fragment is placed in fl_stub from layout_stub.
        return R.id.fl_stub;
    }
}
