/*
 * Shows the detail of one community post, whose id is passed in the intent under
 * EXTRA_COMMUNITY_ID. There is one fragment index. getFragmentArguments reads the id from the
 * intent each time it is asked and wraps it for the detail fragment. The title bar has a fixed
 * title and a back button that closes the screen.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.CommunityDetailFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;

public class CommunityDetailActivity extends SwipeBackActivity implements View.OnClickListener {
    /**
     * A public key, so callers can also fill the intent themselves instead of using createIntent.
     */
    public final static String EXTRA_COMMUNITY_ID = "cid";

    public final static int DETAIL_FRAGMENT_INDEX = 0;

    private Button backButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before initViews, which looks up the title-bar views in it.
        setContentView(R.layout.fragment_stub);
        initViews();
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);

        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.community_detail));
        backButton.setOnClickListener(this);
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(DETAIL_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int paramInt) {
        // Stays null for any index other than DETAIL_FRAGMENT_INDEX.
        Class localClass = null;

        switch (paramInt)
        {
            case DETAIL_FRAGMENT_INDEX:
                localClass = CommunityDetailFragment.class;
                break;
        }

        return localClass;
    }

    @Override
    protected Bundle getFragmentArguments(int paramInt) {
        // The id is read from the intent at call time; a missing extra gives 0. Any other index
        // gives null arguments.
        return paramInt == DETAIL_FRAGMENT_INDEX ?
                CommunityDetailFragment.newArguments(getIntent().getIntExtra(EXTRA_COMMUNITY_ID, 0)) : null;
    }

    @Override
    protected int getFragmentContainerId(int paramInt) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View paramView) {
        // Only the back button is handled.
        switch (paramView.getId()) {
            case R.id.title_bar_left_btn:
                this.finish();
                break;
        }
    }

    /**
     * Stores the post id under the key that getFragmentArguments reads.
     */
    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, CommunityDetailActivity.class);
        intent.putExtra(EXTRA_COMMUNITY_ID, id);
        return intent;
    }
}
