/*
 * Hosts the valuation form as its primary fragment, plus a right-side drawer whose page is picked
 * by index. Form code calls openDrawer with an index and a Bundle. The Bundle is kept in a field
 * and handed back through getSecondaryFragmentArguments, and then the drawer slides open. A
 * "busBack" bus subscription and the public closeDrawers both shut the drawer. On create, the
 * evaluation preposition data is requested unless a stored value exists and the update flag is
 * clear.
 */
package com.fenrivo.zalnevo.evaluate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.fenrivo.zalnevo.entity.EvaluatePrepositionEntity;
import com.fenrivo.zalnevo.evaluate.fragment.EvaluaSelectYearFragment;
import com.fenrivo.zalnevo.evaluate.fragment.EvaluateFragment;
import com.fenrivo.zalnevo.evaluate.fragment.EvaluateSelectBrandFragment;
import com.fenrivo.zalnevo.evaluate.fragment.EvaluateSelectModelFragment;
import com.fenrivo.zalnevo.evaluate.fragment.EvaluateSelectWorkAreaFragment;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.api.InfoApiEvaluatePreposition;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 设备估价：评估表单（EvaluateFragment）在页面里，品牌、机型、年份、工作省份在右侧侧拉栏里选；
 * 选完的侧拉页关上侧拉栏，侧拉页的返回（总线 "busBack"）也关上它。评估的前置字典没存过或服务器说已更新时先取回。
 */
public class EvaluateActivity extends FragmentGroupActivity {

    /**
     * Drawer page indexes, matched one to one in getSecondaryFragmentClass and passed by callers
     * to openDrawer.
     */
    public static final int DRAWER_BRAND_INDEX = 0;
    public static final int DRAWER_MODEL_INDEX = 1;
    public static final int DRAWER_YEAR_INDEX = 2;
    public static final int DRAWER_WORK_AREA_INDEX = 3;

    private DrawerLayout mDrawerLayout;
    /**
     * Arguments for the next drawer page; each openDrawer call replaces them.
     */
    private Bundle mDrawerArguments;
    /**
     * Kept so onDestroy can unregister the "busBack" subscription.
     */
    private Subscription mBusBack;

    public static Intent buildIntent(Context context) {
        return new Intent(context, EvaluateActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.t_icon_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_evaluate_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(EvaluateRecordHistoryActivity.buildIntent(EvaluateActivity.this));
            }
        });
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Any String posted under "busBack" closes the drawer; the payload itself is ignored.
        mBusBack = FenrivoBus.getDefault().register("busBack", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                closeDrawers();
            }
        });
        loadPreposition();
    }

    /**
     * Skips the request only when the stored preposition value is non-empty and the update flag is
     * false. Example: a stored value with the flag true still gives a request. A reply with status
     * 0 clears the flag, so the next onCreate returns early. A failed reply leaves the flag set,
     * so the next launch asks again.
     */
    private void loadPreposition() {
        if (!TextUtils.isEmpty(ZalneVoGlobal.getInst().getKeyValue(EvaluatePrepositionEntity.KEY_PREPOSITION))
                && !ZalneVoGlobal.getInst().isEvaluatePriceUpte()) {
            return;
        }
        ZalneVoHttpClient.execute(new InfoApiEvaluatePreposition(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (response.mStatus == 0) {
                    ZalneVoGlobal.getInst().setEvaluatePriceUpte(false);
                }
            }
        });
    }

    /**
     * Puts the page of index, built with arguments, into the drawer and opens it.
     */
    public void openDrawer(int index, Bundle arguments) {
        // getSecondaryFragmentArguments returns this field, so it is assigned before the page
        // switch.
        mDrawerArguments = arguments;
        switchSecondaryFragment(index);
        // END is the trailing edge, the right side in left-to-right layouts.
        mDrawerLayout.openDrawer(GravityCompat.END);
    }

    public void closeDrawers() {
        mDrawerLayout.closeDrawers();
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return EvaluateFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // The form page takes no arguments, so an empty Bundle is passed.
        return new Bundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(int index) {
        switch (index) {
            case DRAWER_BRAND_INDEX:
                return EvaluateSelectBrandFragment.class;
            case DRAWER_MODEL_INDEX:
                return EvaluateSelectModelFragment.class;
            case DRAWER_YEAR_INDEX:
                return EvaluaSelectYearFragment.class;
            case DRAWER_WORK_AREA_INDEX:
                return EvaluateSelectWorkAreaFragment.class;
        }
        // Any other index has no page and yields null.
        return null;
    }

    @Override
    protected Bundle getSecondaryFragmentArguments(int index) {
        return mDrawerArguments;
    }

    @Override
    protected int getSecondaryFragmentStubId(int index) {
        return R.id.fl_drawer_stub;
    }

    @Override
    protected void onDestroy() {
        // Drops the "busBack" subscription made in onCreate.
        FenrivoBus.getDefault().unregister(mBusBack);
        super.onDestroy();
    }
}
