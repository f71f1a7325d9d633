/*
 * Shows a courier log in one fragment. Three string extras (name, short name and id) are set by
 * createIntent and passed to the log fragment through getFragmentArguments. The title bar has a
 * back button, and its right button is hidden. The only fragment index used is 1, and the index
 * given to switchFragment must match the one checked in getFragmentClass and getFragmentArguments.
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
import com.fenrivo.quavelia.fragment.CourierLogFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;

public class CourierLogActivity extends SwipeBackActivity implements View.OnClickListener {
    /**
     * The three extra keys must match between createIntent and getFragmentArguments.
     */
    public final static String EXTRA_COURIER_NAME = "CourierName";
    public final static String EXTRA_COURIER_ID = "CourierId";
    /**
     * Set to 1, not 0. showDefaultFragment, getFragmentClass and getFragmentArguments all compare
     * against this constant, so they stay consistent.
     */
    private final static int COURIER_LOG_FRAGMENT_INDEX =  1;
    public final static String EXTRA_COURIER_SIMPLE_NAME = "CourierSimpleName";

    private Button rightButton;
    private Button backButton;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        initViews();
    }

    private void initViews()
    {
        backButton = (Button) findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        titleView.setText(R.string.courier_log);

        backButton.setOnClickListener(this);
        rightButton = (Button)findViewById(R.id.title_bar_right_btn);
        // The right button is not used on this screen, so it is removed from the layout.
        rightButton.setVisibility(View.GONE);
    }
    @Override
    protected void showDefaultFragment()
    {
        switchFragment(COURIER_LOG_FRAGMENT_INDEX);
    }
    @Override
    protected Class<? extends Fragment> getFragmentClass(int paramInt) {
        // Stays null for any index other than COURIER_LOG_FRAGMENT_INDEX.
        Class localClass = null;

        switch (paramInt)
        {
            case COURIER_LOG_FRAGMENT_INDEX:
                localClass = CourierLogFragment.class;
                break;
        }

        return localClass;
    }

    @Override
    protected Bundle getFragmentArguments(int paramInt)
    {
        // Passes the extras in the order name, short name, id. Missing string extras arrive as
        // null, and any other index gives null arguments.
        return paramInt == COURIER_LOG_FRAGMENT_INDEX ?
                CourierLogFragment.newArguments(getIntent().getStringExtra(EXTRA_COURIER_NAME),getIntent().getStringExtra(EXTRA_COURIER_SIMPLE_NAME),getIntent().getStringExtra(EXTRA_COURIER_ID)) : null;
    }

    @Override
    protected int getFragmentContainerId(int paramInt)
    {
        return R.id.fragment_stub;
    }

    public void onClick(View paramView)
    {
        // Only the back button's id leads to finish; the default case does nothing.
        switch (paramView.getId())
        {
            default:
                break;
            case R.id.title_bar_left_btn:
                this.finish();
                break;

        }
    }
    /**
     * The extras are stored by key, so the order of the putExtra calls does not matter. What
     * matters is the order of the parameters, and callers must pass the short name before the id.
     */
    public static Intent createIntent(Context context, String courier_name,String courier_simple_name,String courier_id)
    {
        Intent intent = new Intent(context, CourierLogActivity.class);
        intent.putExtra(EXTRA_COURIER_NAME, courier_name);
        intent.putExtra(EXTRA_COURIER_ID, courier_id);
        intent.putExtra(EXTRA_COURIER_SIMPLE_NAME,courier_simple_name);
        return intent;
    }

}
