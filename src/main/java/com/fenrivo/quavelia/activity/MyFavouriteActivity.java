/*
 * Shows a single MyFavouriteFragment under a title bar with a back button. It overrides the base
 * class's fragment hooks: showDefaultFragment asks for page 0, and for every index the fragment
 * type is MyFavouriteFragment, its arguments are built from the application context, and its
 * container is R.id.fragment_stub. The back key goes through the fragment so that an open edit
 * mode is closed before the screen is left. Resume and pause are reported to the analytics agent,
 * and the push agent is told that the app started.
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
import com.fenrivo.quavelia.fragment.MyFavouriteFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class MyFavouriteActivity extends SwipeBackActivity implements View.OnClickListener
{
    private static final int DEFAULT_PAGE_INDEX = 0;

    private Button backButton;
    private TextView titleView;

    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        // This layout must hold the title bar ids used in initViews and the fragment_stub
        // container returned by getFragmentContainerId.
        setContentView(R.layout.fragment_stub);
        initViews();
        PushAgent.getInstance(this).onAppStart();
	}

    private void initViews(){
        backButton =(Button)findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        backButton.setOnClickListener(this);

        titleView  =(TextView)findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.my_favourite));

    }

    @Override
    protected void showDefaultFragment() {
        showFragment(DEFAULT_PAGE_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int pageIndex) {
        return MyFavouriteFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int pageIndex) {
        Bundle bundle = null;
        // The arguments are built from the application context rather than from the activity, and
        // they are the same for every page index.
        bundle = MyFavouriteFragment.newArguments(getApplicationContext());
        return bundle;
    }
 
    @Override
    protected int getFragmentContainerId(int pageIndex) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View v){
        switch(v.getId()){
            case R.id.title_bar_left_btn:
                // Only the title bar back button logs this event; the system back key goes through
                // onBackPressed and logs nothing.
                MobclickAgent.onEvent(this, "MyFavorite_Back");
                finish();
                break;
        }
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, MyFavouriteActivity.class);
    }

    @Override
    public void onBackPressed() {
        // While the fragment is in edit mode, the first back press only leaves edit mode, and a
        // later press closes the screen through super.
        if (currentFragment instanceof MyFavouriteFragment) {
            MyFavouriteFragment fragment = (MyFavouriteFragment) currentFragment;
            if (fragment.editMode) {
                fragment.exitEditMode();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This call is paired with MobclickAgent.onPause in onPause so that the analytics agent
        // sees both the start and the end of each visit.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
