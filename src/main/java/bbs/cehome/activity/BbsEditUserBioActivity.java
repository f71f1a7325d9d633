/*
 * Hosts BbsEditUserBioFragment in the base toolbar activity and passes it the uid and old user
 * name from the intent. onCreate stores both extras, and getPrimaryFragmentArguments builds the
 * fragment bundle from those fields, so the bundle holds them only once onCreate has run. The
 * fragment hooks return the same class, bundle and container for any index. Back and toolbar home
 * both go to the fragment's closeFragment while it is current.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.cehome.fragment.BbsEditUserBioFragment;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

/*
 *简介编辑页面
 */
public class BbsEditUserBioActivity extends BaseToolbarActivity {
    /**
     * Index given to switchPrimaryFragment; the hooks below ignore it.
     */
    private static final int DEFAULT_FRAGMENT_INDEX = 1;
    public static final String UID_KEY = "uid";
    private String mUid;
    public static final String OLD_USERNAME_KEY = "oldUserName";
    private String mUserName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar,R.id.toolbar_title);
        mUid=getIntent().getStringExtra(UID_KEY);
        mUserName=getIntent().getStringExtra(OLD_USERNAME_KEY);
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(DEFAULT_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return BbsEditUserBioFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        return BbsEditUserBioFragment.buildBundle(mUid,mUserName);
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed so it closes the same way as the back key, then is
        // tracked and consumed.
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
            SensorsDataAutoTrackHelper.trackMenuItem(this,item);
            return true;
        }
        boolean result=super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this,item);
        return result;
    }

    @Override
    public void onBackPressed() {
        // While the bio fragment is current, closing is left to its closeFragment instead of
        // finishing here; the default back handling is not called in either branch.
        if(mCurrentPrimaryFragment instanceof BbsEditUserBioFragment){
            ((BbsEditUserBioFragment)mCurrentPrimaryFragment).closeFragment();
        }else{
            finish();
        }
    }


    public static Intent buildIntent(Context context, String uid,String oldName) {
        Intent intent = new Intent(context, BbsEditUserBioActivity.class);
        intent.putExtra(UID_KEY,uid);
        intent.putExtra(OLD_USERNAME_KEY,oldName);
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
