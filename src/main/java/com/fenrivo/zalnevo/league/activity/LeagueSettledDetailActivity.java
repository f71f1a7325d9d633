/*
 * Shows the detail fragment for one settlement. The id goes into the Intent in buildIntent and is
 * handed on as the fragment's argument.
 */
package com.fenrivo.zalnevo.league.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.league.fragment.LeagueSettledDetailFragment;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.MyToolBarNomalActivity;

/**
 * 一笔结算单的收益明细。
 */
public class LeagueSettledDetailActivity extends MyToolBarNomalActivity {

    /**
     * Key shared by buildIntent and getPrimaryFragmentArguments.
     */
    private static final String INTENT_EXTRA_SETTLEMENT_ID = "SettlementId";

    public static Intent buildIntent(Context context, String settlementId) {
        Intent intent = new Intent(context, LeagueSettledDetailActivity.class);
        intent.putExtra(INTENT_EXTRA_SETTLEMENT_ID, settlementId);
        return intent;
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
        return LeagueSettledDetailFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // Started without buildIntent, the id is null and the fragment gets a null id.
        return LeagueSettledDetailFragment.buildBundle(getIntent().getStringExtra(INTENT_EXTRA_SETTLEMENT_ID));
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }
}
