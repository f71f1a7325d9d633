/*
 * Shows an influence ranking page that holds a single fragment, chosen by comparing the intent's
 * uid with the logged-in user. The uid and province extras are read in onCreate.
 * initPrimaryFragment, getPrimaryFragmentClass and getPrimaryFragmentArguments then turn one of
 * two page constants into a fragment class and its argument bundle, placed in one stub container.
 * If the uid matches the user's uid or euid, the personal ranking fragment and title are used;
 * otherwise the other-user ranking is shown. A login bus subscription relaunches the page when a
 * matching user logs in, and onDestroy releases it.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.cehome.fragment.BbsHomeRankingFragment;
import bbs.cehome.fragment.BbsUserRankFragment;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.zalnevo.activity.BaseFragmentGroupActivityWithTitlebar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 影响力排行榜
 */
public class RankActivity extends BaseFragmentGroupActivityWithTitlebar {

    /**
     * Passed as the position to the three primary-fragment hooks, where 2 selects the personal
     * ranking and 1 the other-user ranking.
     */
    private static final int OTHERS_RANK_PAGE = 1;//他人排行榜
    private static final int MY_RANK_PAGE = 2;//我的排行榜


    /**
     * Both are overwritten from the intent in onCreate and can become null if an extra is absent;
     * TextUtils.equals accepts null.
     */
    private String uid = "";
    private String province = "";

    /**
     * Unregistered in onDestroy so the callback no longer runs after the activity is gone.
     */
    private Subscription mLoginSubscription;//登录成功的订阅通知

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        findViewById(R.id.iv_publish).setVisibility(View.GONE);

        uid = getIntent().getStringExtra("uid");
        province = getIntent().getStringExtra("province");

        // Uses the same uid-or-euid test as initPrimaryFragment, so the title always matches the
        // fragment that is shown.
        if (BbsGlobal.getInst().isLogin() && (TextUtils.equals(BbsGlobal.getInst().getUserEntity().getUid(), uid) || TextUtils.equals(BbsGlobal.getInst().getUserEntity().getEuid(), uid))) {
            mTitle.setText("我的影响力排行榜");
        } else {
            mTitle.setText("甲友影响力排行榜");
        }

        /**
         * 监听登录成功
         */
        mLoginSubscription = FenrivoBus.getDefault().register("IS_LOGIN", Boolean.class)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isLogin) {
                        // Logout events (false) are ignored.
                        if (!isLogin) return;

                        if (TextUtils.equals(BbsGlobal.getInst().getUserEntity().getUid(), uid) || TextUtils.equals(BbsGlobal.getInst().getUserEntity().getEuid(), uid)) {
                            // Relaunches instead of swapping fragments, so onCreate and
                            // initPrimaryFragment run again with the new login state. province is
                            // already normalized, so passing it through start again leaves it
                            // unchanged.
                            start(RankActivity.this, uid, province);
                            finish();
                        }
                    }
                });

    }

    @Override
    protected void initPrimaryFragment() {
        if (BbsGlobal.getInst().isLogin() && (TextUtils.equals(BbsGlobal.getInst().getUserEntity().getUid(), uid) || TextUtils.equals(BbsGlobal.getInst().getUserEntity().getEuid(), uid))) {
            switchPrimaryFragment(MY_RANK_PAGE);
        } else {
            switchPrimaryFragment(OTHERS_RANK_PAGE);
        }
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int position) {
        if (position == MY_RANK_PAGE) {
            return BbsHomeRankingFragment.class;
        } else {
            return BbsUserRankFragment.class;
        }
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int position) {
        if (position == OTHERS_RANK_PAGE) {
            return BbsUserRankFragment.buildBundle(uid, province);
        } else {
            return BbsHomeRankingFragment.buildBundle(uid, province);
        }
    }

    @Override
    protected int getPrimaryFragmentStubId(int position) {
        // Every position uses the same container.
        return R.id.fl_stub;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button has an action. The method returns true for every item, so
        // all menu selections count as handled and are tracked.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        FenrivoBus.getDefault().unregister(mLoginSubscription);
    }

    public static void start(final Context context, String uid, String province) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("uid", uid);
        // An empty or null province, or one containing 全国, is stored as "", so "全国" becomes ""
        // while a single province name passes through unchanged.
        intent.putExtra("province", TextUtils.isEmpty(province) || province.contains("全国") ? "" : province);
        context.startActivity(intent);
    }
}
