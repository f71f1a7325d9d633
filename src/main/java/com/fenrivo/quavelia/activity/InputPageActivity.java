/*
 * Opens a text input page whose title, initial content and hint come from the launching intent, as
 * built by createIntent. The title bar shows the given title or a default one. The input fragment
 * receives the content and hint as arguments read from the same intent. The title bar back button
 * returns RESULT_CANCELED and closes the screen, which also registers itself with ActivityHelper
 * when created.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.InputPageFragment;
import com.fenrivo.quavelia.utils.ActivityHelper;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;

public class InputPageActivity extends FragmentGroupActivity implements View.OnClickListener {

    /**
     * These extra keys are shared by createIntent, initViews and getFragmentArguments, so all
     * three must use the same ones.
     */
    public static final String EXTRA_CONTENT = "Content";
    public static final String EXTRA_CONTENT_HINT = "ContentHint";

    public static final String EXTRA_TITLE = "Title";

    private Button backButton;
    private Button submitButton;
    private TextView titleView;

    /**
     * Has the value 0, the same as Activity.RESULT_CANCELED, which it hides within this class.
     */
    public static final int RESULT_CANCELED = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        initViews();
        ActivityHelper.addActivity(this);
    }

    public void initViews() {
        backButton = (Button) findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        backButton.setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.title_bar_right_btn);
        submitButton.setText(R.string.submit);

        titleView = (TextView) findViewById(R.id.title_bar_title);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A missing extra reads as null and an empty one as "", and TextUtils.isEmpty treats both
        // as no title, so the default title appears.
        if(TextUtils.isEmpty(title)) {
            titleView.setText(getString(R.string.input_page_default_title));
        } else {
            titleView.setText(title);
        }
    }

    @Override
    protected void showDefaultFragment() {
        showFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int page) {
        return InputPageFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int page) {
        // Both values are read from the intent each time arguments are built, and either may be
        // null if that extra was not set.
        return InputPageFragment.newArguments(getIntent().getStringExtra(EXTRA_CONTENT), getIntent().getStringExtra(EXTRA_CONTENT_HINT));
    }

    @Override
    protected int getFragmentContainerId(int page) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_btn:
                // The caller gets the cancel code with no data when the user backs out.
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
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

    /**
     * Any of the three values may be null; a null or empty title leads to the default title.
     */
    public static Intent createIntent(Context context, String title, String content, String hint) {
        Intent intent = new Intent(context, InputPageActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        intent.putExtra(EXTRA_CONTENT_HINT, hint);
        return intent;
    }

}
