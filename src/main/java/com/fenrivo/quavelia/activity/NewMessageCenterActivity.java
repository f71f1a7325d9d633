/*
 * Shows a single NewMsgCenterFragment in the fragment_stub container, under a titled bar whose
 * left button closes the screen. Every page index maps to the same fragment class and to arguments
 * from NewMsgCenterFragment.createArguments, and the default page is index 0. Resume and pause are
 * reported to the analytics agent, and the push agent is notified of the app start in onCreate.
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
import com.fenrivo.quavelia.fragment.NewMsgCenterFragment;
import com.fenrivo.cehomesdk.uicomp.slidingfinish.SwipeBackActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class NewMessageCenterActivity extends SwipeBackActivity implements View.OnClickListener
{
    private static final int DEFAULT_PAGE_INDEX = 0;

    private Button backButton ;
    private TextView titleView;

    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks up the title bar views inside it.
        setContentView(R.layout.fragment_stub);
        PushAgent.getInstance(this).onAppStart();
        initViews();


	}

    private void initViews(){
        backButton =(Button)findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        backButton.setOnClickListener(this);

        titleView  =(TextView)findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.message_center));
    }

    @Override
    protected void showDefaultFragment() {
        showFragment(DEFAULT_PAGE_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int pageIndex) {
        return NewMsgCenterFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int pageIndex) {
        Bundle bundle = null;
        // The bundle does not depend on the page index; each call builds the same arguments.
        bundle = NewMsgCenterFragment.createArguments();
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
                finish();
                break;
        }
    }

    /**
     * This call is paired with MobclickAgent.onPause so that the analytics agent sees both the
     * start and the end of each visit.
     */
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
     * The intent carries no extras, because the fragment takes its arguments from createArguments
     * alone.
     */
    public static Intent createIntent(Context context)
    {
        return new Intent(context, NewMessageCenterActivity.class);
    }
}
