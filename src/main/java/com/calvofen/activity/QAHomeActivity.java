/*
 * Builds the question home screen: a pull-to-refresh container with a collapsible app bar, entry
 * points to the other question screens, and the list fragment below. One shared click listener
 * routes the search field, search row, hot users, hot questions and ask button by view identity.
 * The hot-class entry has its own listener. A pull only broadcasts a refresh event on the bus.
 * refreshList, stopRefresh, setAppBrLayoutExpanded and returnAddBtn are public hooks through which
 * other code drives this screen.
 */
package com.calvofen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import bbs.cehome.library.activity.FenrivoSearchActivity;

import com.calvofen.R;
import com.calvofen.fragment.QAHomeFragment;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 问答首页：搜索栏、热门用户/问答分类入口，下方为问答列表(QAHomeFragment)
 */
public class QAHomeActivity extends AppCompatActivity {

    ImageView qaIvBack;
    TextView qaEtSearch;
    TextView tvHotUser;
    TextView tvHotQa;
    TextView tvHotClass;
    SpringView aqSpringView;
    AppBarLayout qaAppBarLayout;
    Button qaIvAddBtn;
    LinearLayout qaLlLayoutBySearch;
    private Unbinder mUnbinder;

    public static Intent buildIntent(Context context) {
        return new Intent(context, QAHomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qa_activity_home);
        // The views used below are read only after binding, which needs the content view to be set
        // first.
        mUnbinder = ButterKnife.bind(this);
        // Must come after bind, because it configures aqSpringView.
        initSpringView();
        qaIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvHotClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(QAClassListActivity.buildIntent(QAHomeActivity.this));
            }
        });
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Views are told apart by reference. Any view with this listener that is not one
                // of the three checked here opens search, which covers the search field and the
                // search row.
                if (v == tvHotUser) {
                    startActivity(QARankActivity.buildIntent(QAHomeActivity.this));
                } else if (v == tvHotQa) {
                    startActivity(QAHotListActivity.buildIntent(QAHomeActivity.this));
                } else if (v == qaIvAddBtn) {
                    // A logged-out user gets the login screen instead of the publish screen.
                    startActivity(BbsGlobal.getInst().isLogin() ? ActivityRouteUtils.startQAPublishActivity() : LoginActivity.buildIntent(QAHomeActivity.this));
                } else {
                    startActivity(FenrivoSearchActivity.buildIntent(QAHomeActivity.this));
                }
            }
        };
        qaEtSearch.setOnClickListener(open);
        qaLlLayoutBySearch.setOnClickListener(open);
        tvHotUser.setOnClickListener(open);
        tvHotQa.setOnClickListener(open);
        qaIvAddBtn.setOnClickListener(open);
        // After a recreation the fragment manager restores the list fragment itself; adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.qa_fl_content, new QAHomeFragment()).commit();
        }
    }

    private void initSpringView() {
        // Only the top edge can be pulled, the header follows the content, and AliHeader draws the
        // pull indicator.
        aqSpringView.setGive(SpringView.Give.TOP);
        aqSpringView.setType(SpringView.Type.FOLLOW);
        aqSpringView.setHeader(new AliHeader(this, true));
        // A pull posts an empty payload under the tag "RefreshBusTag", and every subscriber to
        // that tag receives it.
        aqSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // 列表(QAHomeFragment)收到后重新请求，完成后调用stopRefresh
                FenrivoBus.getDefault().post("RefreshBusTag", "");
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    /**
     * 列表滑到顶部时展开头部
     */
    public void setAppBrLayoutExpanded() {
        // The null checks in these hooks keep calls safe from a crash when the views are not
        // bound.
        if (qaAppBarLayout != null)
            qaAppBarLayout.setExpanded(true, true);
    }

    /**
     * 下拉刷新列表
     */
    public void refreshList() {
        if (aqSpringView != null)
            aqSpringView.callFresh();
    }

    public void stopRefresh() {
        if (aqSpringView != null)
            aqSpringView.onFinishFreshAndLoad();
    }

    public Button returnAddBtn() {
        return qaIvAddBtn;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Guarded for the case where onCreate ended before binding.
        if (mUnbinder != null)
            mUnbinder.unbind();
        super.onDestroy();
    }
}
