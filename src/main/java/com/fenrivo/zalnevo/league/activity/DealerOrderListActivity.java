/*
 * Hosts the buy-request list fragment under a toolbar whose back arrow closes the page. A toolbar
 * button opens the buy-request form for a result.
 */
package com.fenrivo.zalnevo.league.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.league.fragment.DealerOrderListFragment;
import com.fenrivo.zalnevo.league.fragment.LeaguetAddDealerOrderInfoFragment;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.MyToolBarNomalActivity;

/**
 * 帮我找买家：求购列表，工具栏的"发布求购"打开求购表单。
 */
public class DealerOrderListActivity extends MyToolBarNomalActivity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, DealerOrderListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_order_list);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_add_find_buyer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the form under the form fragment's request code, so its result can be
                // matched to this launch.
                startActivityForResult(LeaguetAddDealerOrderInfoActivity.buildIntent(DealerOrderListActivity.this),
                        LeaguetAddDealerOrderInfoFragment.REQUEST_REFRESH_DEALER_OREDER_LIST);
            }
        });
    }

    @Override
    protected void initPrimaryFragment() {
        // The page has one fragment: index 0 is the only one asked for, and the class and
        // arguments lookups ignore the index.
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return DealerOrderListFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        return DealerOrderListFragment.buildBundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        // Every primary fragment goes into the fl_stub container of the activity's layout.
        return R.id.fl_stub;
    }
}
