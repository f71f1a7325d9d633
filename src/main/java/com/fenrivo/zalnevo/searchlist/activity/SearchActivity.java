/*
 * Hosts the search fragment group under a toolbar whose title is replaced by a search box that
 * cannot be typed into. Tapping the box opens SearchInputActivity. The base FragmentGroupActivity
 * asks for its primary fragment through the overridden hooks: index 0 gives a SearchFragmentGroup
 * placed in fl_stub. That fragment's default tab is read from the launching intent's DefaltTab
 * extra, which the two-argument buildIntent sets.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.fenrivo.zalnevo.searchlist.MainApp;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.fragment.SearchFragmentGroup;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class SearchActivity extends FragmentGroupActivity implements View.OnClickListener{

    private Toolbar mToolbar;
    private TextView mTitle;

    public EditText mSearchInput;
    /**
     * Remembers the title view added last, so a repeat of initCustomerToolBar removes it before
     * adding a new one and the toolbar keeps one search box.
     */
    private View mLastView;
    public static final int SEARCH_GROUP_FRAGMENT_INDEX = 0;

    /**
     * Extra key written by buildIntent and read back in getPrimaryFragmentArguments.
     */
    public static final String INTENT_EXTER_DEFAULT_TAB = "DefaltTab";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_stub);
        initCustomerToolBar();
        //友盟消息推送设置
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
    }

    private void initCustomerToolBar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitle = (TextView)findViewById(R.id.toolbar_title);
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.mipmap.t_icon_back);
        setSupportActionBar(mToolbar);

        // The stock title view is hidden, and the inflated search view takes its place in the
        // toolbar.
        mTitle.setVisibility(View.GONE);
        LayoutInflater inflater = getLayoutInflater();
        View titleView = inflater.inflate(R.layout.actionbar_searchview, null);

        Toolbar.LayoutParams params = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity &= 0x11;
        // setMargins takes raw pixels, so the 65 right gap varies with screen density.
        params.setMargins(0,0,65,0);


        mSearchInput = (EditText) titleView.findViewById(R.id.actv_autotext);
        // MainApp.mAppSource must be non-null here. The "bbs" source gets an image background, and
        // every other source gets white.
        if (MainApp.mAppSource.equals("bbs")) {
            mSearchInput.setBackgroundResource(R.mipmap.t_bg_search);
        } else {
            mSearchInput.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }

        if (mLastView != null) {
            mToolbar.removeView(mLastView);
        }
        mToolbar.addView(titleView, params);
        mLastView = titleView;
        // Made non-focusable, so a tap brings up no keyboard and goes to onClick, which opens the
        // input screen.
        mSearchInput.setFocusable(false);
        mSearchInput.setOnClickListener(this);

    // The status-bar hook runs only for the "bbs" source and only when a handler has been
    // registered.
    if(MainApp.mAppSource.equals("bbs") && ZalneVoGlobal.getInst().mInterFaceStatusBar != null){
        ZalneVoGlobal.getInst().mInterFaceStatusBar.changeStatusBarUI();
    }
    }

    @Override
    protected void initPrimaryFragment() {
        // Index 0 is the only index requested; getPrimaryFragmentClass returns SearchFragmentGroup
        // for any index.
        switchPrimaryFragment(SEARCH_GROUP_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int targetIndex) {
        return SearchFragmentGroup.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int targetIndex) {
        // When the intent has no DefaltTab extra, the default tab is 0.
        return SearchFragmentGroup.buildBundle(getIntent().getIntExtra(INTENT_EXTER_DEFAULT_TAB,0));
    }

    @Override
    protected int getPrimaryFragmentStubId(int targetIndex) {
        return R.id.fl_stub;
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    public static Intent buildIntent(Context context, int defaltTab) {
        Intent intent = buildIntent(context);
        intent.putExtra(INTENT_EXTER_DEFAULT_TAB,defaltTab);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here. Home finishes the activity and still falls
            // through to the superclass.
            return true;
        }else if(id == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the search box is registered with this listener, so other ids are ignored.
        if (v.getId() == R.id.actv_autotext) {
            startActivity(SearchInputActivity.buildIntent(this));
        }

    }
}
