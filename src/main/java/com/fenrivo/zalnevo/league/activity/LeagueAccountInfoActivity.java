/*
 * Shows one account-info fragment whose content depends on the role type and account entity passed
 * in the Intent. buildIntent writes both extras, and getPrimaryFragmentArguments reads them back
 * under the same keys when the base class builds the fragment.
 */
package com.fenrivo.zalnevo.league.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.league.entity.LeagueOrDealerAccountInfoEntity;
import com.fenrivo.zalnevo.league.fragment.LeagueAccountInfoFragment;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.activity.MyToolBarNomalActivity;

/**
 * 账户信息页：放一个LeagueAccountInfoFragment，按角色（unioner 或 dealer）显示加盟商或车商的账户信息。
 */
public class LeagueAccountInfoActivity extends MyToolBarNomalActivity {

    /**
     * These keys must match between buildIntent and getPrimaryFragmentArguments, or the fragment
     * gets nulls.
     */
    private static final String INTENT_EXTRA_ROLE_TYPE = "RoleType";
    private static final String INTENT_EXTRA_ACCOUNT_INFO = "AccountInfo";

    public static Intent buildIntent(Context context, String roleType, LeagueOrDealerAccountInfoEntity entity) {
        Intent intent = new Intent(context, LeagueAccountInfoActivity.class);
        intent.putExtra(INTENT_EXTRA_ROLE_TYPE, roleType);
        // Read back with getSerializableExtra, so the entity travels as a Serializable.
        intent.putExtra(INTENT_EXTRA_ACCOUNT_INFO, entity);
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
        return LeagueAccountInfoFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // If the activity is started without buildIntent, both arguments are null and the fragment
        // must cope with that.
        return LeagueAccountInfoFragment.buildBundle(getIntent().getStringExtra(INTENT_EXTRA_ROLE_TYPE),
                (LeagueOrDealerAccountInfoEntity) getIntent().getSerializableExtra(INTENT_EXTRA_ACCOUNT_INFO));
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }
}
