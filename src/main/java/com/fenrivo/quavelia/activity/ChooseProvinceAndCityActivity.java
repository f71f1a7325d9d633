/*
 * Shows a province-and-city chooser in a single fragment container. It sets a fixed title-bar text
 * and a back button that closes the screen. The fragment class and arguments do not depend on the
 * index, so only one fragment is ever described, and no extras are read from the intent.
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
import com.fenrivo.quavelia.fragment.ChooseProvinceAndCityFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;

/**
 * Extends the swipe-back base and is its own click listener for the title bar.
 */
public class ChooseProvinceAndCityActivity extends SwipeBackActivity implements View.OnClickListener {
    private static final int PROVINCE_FRAGMENT_INDEX = 0;
    private Button backButton;
    private TextView titleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated first so that initTitleBar can find the title-bar views.
        setContentView(R.layout.fragment_stub);
        this.initTitleBar();
    }

    private void initTitleBar() {
        backButton = (Button) findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        // The title comes from a string resource rather than from any intent data.
        titleView.setText(this.getResources().getString(R.string.choose_province_and_city));
    }

    @Override
    protected void showDefaultFragment()  {
        switchFragment(PROVINCE_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int paramInt) {
        // Every index maps to the same chooser fragment.
        return ChooseProvinceAndCityFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int paramInt) {
        // Its arguments take no input from this activity.
        return ChooseProvinceAndCityFragment.newArguments();
    }

    @Override
    protected int getFragmentContainerId(int paramInt)   {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            // Listing the default case first does not change the outcome; only the back button's
            // id leads to finish.
            default:
                break;
            case R.id.title_bar_left_btn:
                this.finish();
                break;

        }
    }

    /**
     * Carries no extras, matching the argument-free fragment set-up.
     */
    public static Intent createIntent(Context paramContext)
    {
        return new Intent(paramContext, ChooseProvinceAndCityActivity.class);
    }
}
