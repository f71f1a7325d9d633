/*
 * Hosts RepairShopListFragment under a title bar showing repair_title and a back button, with the
 * right button removed. The fragment hooks ignore their index. Whatever fragmentIndex is passed to
 * switchFragment, they give the same fragment class, arguments and fragment_stub container. Back
 * navigation has two entry points: the title bar's left button and the action bar's home item both
 * finish the activity.
 */
package com.fenrivo.quavelia.activity.repair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.repair.RepairShopListFragment;
import com.fenrivo.quavelia.utils.ActivityHelper;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class RepairShopListActivity extends SwipeBackActivity implements View.OnClickListener {

    private TextView titleView;
    private Button leftButton;
    private Button rightButton;

    /**
     * showDefaultFragment passes this to switchFragment. Because the hooks below ignore the index,
     * 1 gives the same fragment as 0 would.
     */
    private int fragmentIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initTitleBar so that its view lookups find the title bar.
        setContentView(R.layout.fragment_stub);
        initTitleBar();
        ActivityHelper.addActivity(this);
        PushAgent.getInstance(this).onAppStart();

    }

    public void initTitleBar() {
        leftButton = (Button) findViewById(R.id.title_bar_left_btn);
        leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.repair_title));
        leftButton.setOnClickListener(this);

        rightButton = (Button) findViewById(R.id.title_bar_right_btn);
        // GONE takes the button out of the layout entirely, whereas INVISIBLE would keep its
        // space.
        rightButton.setVisibility(View.GONE);
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(fragmentIndex);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {

        return RepairShopListFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {

        return RepairShopListFragment.createArguments();
    }

    @Override
    protected int getFragmentContainerId(int position) {
        return R.id.fragment_stub;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the platform id of the action bar's home item, and other items go
        // to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, RepairShopListActivity.class);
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
    public void onClick(View view) {
        // Only the back button is handled, and the empty default ignores other views.
        switch (view.getId()) {
            case R.id.title_bar_left_btn:
                finish();
                break;
            default:
        }
    }
}
