/*
 * Hosts the buy-request form as the main fragment, plus a right-side drawer with a brand picker
 * and a tonnage picker. The form opens these through switchBrand and switchTonnage, passing its
 * current choices. Back first closes an open drawer, then asks the form to confirm before leaving.
 */
package com.fenrivo.zalnevo.league.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.fenrivo.zalnevo.league.entity.LeagueHelpFindBuyerBrandEntity;
import com.fenrivo.zalnevo.league.fragment.HelpFindBuyerDrawerByBrandFragment;
import com.fenrivo.zalnevo.league.fragment.HelpFindBuyerDrawerByTonnageFragment;
import com.fenrivo.zalnevo.league.fragment.LeaguetAddDealerOrderInfoFragment;
import com.fenrivo.zalnevo.publish.activity.FilterBaseActivity;
import com.fenrivo.zalnevo.searchlist.R;

import java.util.ArrayList;

/**
 * 帮我找买家：求购表单（挖掘机的品牌、吨位），品牌（最多三个）和吨位在右侧侧拉栏里选。
 */
public class LeaguetAddDealerOrderInfoActivity extends FilterBaseActivity {

    /**
     * Drawer indices for openDrawer; getSecondaryFragmentClass must map the same values.
     */
    private static final int DRAWER_BRAND_INDEX = 0;
    private static final int DRAWER_TONNAGE_INDEX = 1;

    public static Intent buildIntent(Context context) {
        return new Intent(context, LeaguetAddDealerOrderInfoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_add_dealer_order_info);
        settingFormToolbar();
        initDrawer();
    }

    public void switchBrand(String brandId, boolean showHotBrand, ArrayList<LeagueHelpFindBuyerBrandEntity> selectedBrands) {
        // The chosen brands are passed so the picker can show them as selected.
        openDrawer(DRAWER_BRAND_INDEX, HelpFindBuyerDrawerByBrandFragment.buildBundle("0", brandId, showHotBrand, selectedBrands));
    }

    public void switchTonnage(String tonnageId) {
        // The current tonnage id lets the picker mark the current choice.
        openDrawer(DRAWER_TONNAGE_INDEX, HelpFindBuyerDrawerByTonnageFragment.buildBundle(tonnageId));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and goes no further.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            closeDrawers();
            return;
        }
        Fragment form = getForm();
        // Only the form fragment gets the confirm dialog; anything else uses the default back
        // behaviour.
        if (form instanceof LeaguetAddDealerOrderInfoFragment) {
            ((LeaguetAddDealerOrderInfoFragment) form).confirmBackDailog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return LeaguetAddDealerOrderInfoFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        return LeaguetAddDealerOrderInfoFragment.buildBundle();
    }

    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(int index) {
        switch (index) {
            case DRAWER_BRAND_INDEX:
                return HelpFindBuyerDrawerByBrandFragment.class;
            case DRAWER_TONNAGE_INDEX:
                return HelpFindBuyerDrawerByTonnageFragment.class;
        }
        // Any index other than the two constants gets null.
        return null;
    }
}
