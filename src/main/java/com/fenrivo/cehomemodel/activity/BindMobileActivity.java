/*
 * Hosts one BindMobileFragment in the shared stub layout. The fragment gets the union id, source,
 * login flag and web URL that buildIntent packs into the launch intent. The fragment-group hooks
 * ignore their index and always return the same class, container and arguments. The Umeng session
 * calls are paired in onResume and onPause.
 */
package com.fenrivo.cehomemodel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.fragment.BindMobileFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

public class BindMobileActivity extends BaseToolbarActivity {
    public final static String INTENT_EXTER_FROM = "From"; //来源
    public final static String INTENT_EXTER_UNINOID = "UnionId";
    /**
     * Index passed to switchPrimaryFragment; the overrides below accept any index.
     */
    private final static int BIND_MOBILE_FRAGMENT_INDEX = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar,R.id.toolbar_title);
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(BIND_MOBILE_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return BindMobileFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // Arguments are rebuilt from the current intent each time. Missing string extras arrive as
        // null, and isLogin defaults to false.
        return BindMobileFragment.buildBundle(getIntent().getStringExtra(INTENT_EXTER_UNINOID),
                getIntent().getStringExtra(INTENT_EXTER_FROM),
                getIntent().getBooleanExtra("isLogin",false),
                getIntent().getStringExtra("webViewUrl"));
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Home键关闭本页
        if (item.getItemId() == android.R.id.home) {
            // Home finishes the page and returns true, so super never sees this item; the click is
            // still tracked first.
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean selected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return selected;
    }

    /**
     * @param context
     * @param uniondId
     * @param from
     * @return
     */
    public static Intent buildIntent(Context context, String uniondId ,String from){
        // Short form for callers without login context: isLogin is false and webViewUrl is null.
        return buildIntent(context,uniondId,from,false,null);
    }
    /**
     * These keys must match the ones read in getPrimaryFragmentArguments; isLogin and webViewUrl
     * use literal keys rather than constants.
     */
    public static Intent buildIntent(Context context, String uniondId ,String from, boolean isLogin, String webViewUrl){
        Intent intent = new Intent(context, BindMobileActivity.class);
        intent.putExtra(INTENT_EXTER_UNINOID,uniondId);
        intent.putExtra(INTENT_EXTER_FROM,from);
        intent.putExtra("isLogin",isLogin);
        intent.putExtra("webViewUrl",webViewUrl);
        return intent;
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page statistics need onResume and onPause called in pairs, which these two
        // overrides provide.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
