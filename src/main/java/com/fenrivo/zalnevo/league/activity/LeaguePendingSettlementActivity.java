/*
 * Shows the pending-settlement fragment under a toolbar whose back arrow closes the page. Nothing
 * is passed in through the Intent.
 */
package com.fenrivo.zalnevo.league.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.league.fragment.LeaguePendingSettlementFragment;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.MyToolBarNomalActivity;

/**
 * 待结算的收益明细。
 */
public class LeaguePendingSettlementActivity extends MyToolBarNomalActivity {

    /**
     * Takes no extras, because the fragment's arguments need none.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, LeaguePendingSettlementActivity.class);
    }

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
        return LeaguePendingSettlementFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        return LeaguePendingSettlementFragment.buildBundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        // The fragment is placed in fl_stub from layout_stub.
        return R.id.fl_stub;
    }
}
