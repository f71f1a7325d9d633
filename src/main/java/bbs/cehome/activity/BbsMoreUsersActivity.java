/*
 * Shows a toolbar screen whose only content is a BbsMoreUsersFragment, built from the keyword
 * string that buildIntent put in the launching Intent. onCreate sets the stub layout and toolbar,
 * and initPrimaryFragment then asks the base class to show the fragment. The getters below ignore
 * their index argument, so any index yields the same fragment class, arguments and stub container.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.MenuItem;

import bbs.cehome.R;
import bbs.cehome.fragment.BbsMoreUsersFragment;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;

/**
 * 查看更多用户 
 */
public class BbsMoreUsersActivity extends BaseToolbarActivity {

    public static final String INTENT_EXTER_KEYWORD = "Keyword";
    private static final int BBS_FRAGMENT_INDEX = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
    }
    
    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(BBS_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return BbsMoreUsersFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // The keyword is read from the launching Intent each time; a missing extra passes null to
        // buildBundle.
        return BbsMoreUsersFragment.buildBundle(getIntent().getStringExtra(INTENT_EXTER_KEYWORD));
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    /**
     * Start this screen through this method so the extra key matches the one
     * getPrimaryFragmentArguments reads.
     */
    public static Intent buildIntent(Context context, String keyword) {
        Intent intent = new Intent(context, BbsMoreUsersActivity.class);
        intent.putExtra(INTENT_EXTER_KEYWORD, keyword);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up button closes this screen and consumes the event; other items go
        // to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
