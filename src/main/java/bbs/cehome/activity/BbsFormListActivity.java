/*
 * Hosts BbsNewFormListFragment under the base toolbar, handing it the forum entity list and the
 * optional from-page string carried by the intent. onCreate reads the from-page value, sets up the
 * toolbar with a close navigation icon and, when that value is non-empty, replaces the title with
 * a fixed all-boards label. Toolbar home finishes the activity directly without asking the
 * fragment.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.fenrivo.entity.BbsClassTypeEntity;
import bbs.cehome.fragment.BbsNewFormListFragment;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 显示所有的板块list
 */
public class BbsFormListActivity extends BaseToolbarActivity {
    public static final String INTENT_EXTER_FORUM_LIST = "ForumList";
    public static final String INTENT_EXTER_FROM_PAGE = "FromPage";
    private String mFromPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);
        // Read before the title check below and reused for the fragment arguments.
        mFromPage=getIntent().getStringExtra(INTENT_EXTER_FROM_PAGE);
        settingToolbar(R.id.toolbar,R.id.toolbar_title);
        mToolbar.setNavigationIcon(R.mipmap.icon_close_back);
        // Null or empty, as sent by the two-argument buildIntent, keeps the default title.
        if(!TextUtils.isEmpty(mFromPage)){
            setTitleTxt("全部版块");
        }
    }

    @Override
    protected void initPrimaryFragment() {
        // Literal 1 is the only index passed; the hooks ignore it.
        switchPrimaryFragment(1);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return BbsNewFormListFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // The list is read from the intent on each call rather than kept in a field, and a null
        // fromPage is passed through unchanged.
        return BbsNewFormListFragment.buildBundle(getIntent().getParcelableArrayListExtra(INTENT_EXTER_FORUM_LIST),mFromPage);
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes at once, then the tap is tracked and consumed.
        if(item.getItemId()==android.R.id.home){
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this,item);
            return true;
        }
        boolean result= super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this,item);
        return result;
    }

    public static Intent buildIntent(Context context, ArrayList<BbsClassTypeEntity> forumList) {
        // Passes a null fromPage, so the title is not overridden.
        return buildIntent(context,forumList,null);
    }
    public static Intent buildIntent(Context context, ArrayList<BbsClassTypeEntity> forumList,String fromPage) {
        Intent intent = new Intent(context, BbsFormListActivity.class);
        intent.putParcelableArrayListExtra(INTENT_EXTER_FORUM_LIST, forumList);
        intent.putExtra(INTENT_EXTER_FROM_PAGE, fromPage);
        return intent;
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
}
