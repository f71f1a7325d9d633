/*
 * Hosts OwnerChooseTimeFragment in the fl_stub container through BaseToolbarActivity's
 * primary-fragment hooks. It keeps three strings from the launch intent, accurateAm, accuratePm
 * and accurateAt, and exposes them through getters and setters instead of passing them as fragment
 * arguments.
 */
package com.fenrivo.ownerservice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.fragment.OwnerChooseTimeFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

public class OwnerChooseTimeActivity extends BaseToolbarActivity {

    /**
     * Index passed to switchPrimaryFragment; getPrimaryFragmentClass ignores the position, so any
     * index yields the same fragment class.
     */
    private static final int DEFAULT_FRAGMENT_INDEX = 1;
    private String accurateAm;
    private String accuratePm;
    private String accurateAt;

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(DEFAULT_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int pagerPosition) {
        return OwnerChooseTimeFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int pagerPosition) {
        // No arguments bundle is given to the fragment; the three time strings are reachable only
        // through this activity's accessors.
        return null;
    }

    @Override
    protected int getPrimaryFragmentStubId(int pagerPosition) {
        return R.id.fl_stub;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        // Each value is null when the intent lacks that extra, for example when it was not built
        // with buildIntent.
        accurateAm = getIntent().getStringExtra("accurateAm");
        accuratePm = getIntent().getStringExtra("accuratePm");
        accurateAt = getIntent().getStringExtra("accurateAt");
    }

    public String getAccurateAm() {
        return accurateAm;
    }

    /**
     * Setters replace only the values held by this instance; the launch intent keeps its original
     * extras.
     */
    public void setAccurateAm(String accurateAm) {
        this.accurateAm = accurateAm;
    }

    public String getAccuratePm() {
        return accuratePm;
    }

    public void setAccuratePm(String accuratePm) {
        this.accuratePm = accuratePm;
    }

    public String getAccurateAt() {
        return accurateAt;
    }

    public void setAccurateAt(String accurateAt) {
        this.accurateAt = accurateAt;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes the screen; the analytics call runs after the item is
        // handled on either path.
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean returnDefault = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return returnDefault;
    }

    /**
     * These extra keys must match the ones read in onCreate, or the fields come back null.
     */
    public static Intent buildIntent(Context context, String accurateAm,String accuratePm,String accurateAt) {
        Intent intent = new Intent(context, OwnerChooseTimeActivity.class);
        intent.putExtra("accurateAm", accurateAm);
        intent.putExtra("accuratePm", accuratePm);
        intent.putExtra("accurateAt", accurateAt);
        return intent;
    }
}
