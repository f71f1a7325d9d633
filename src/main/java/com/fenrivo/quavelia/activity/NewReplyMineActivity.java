/*
 * Shows a single NewReplyMineFrament in the fragment_stub container, under a title bar whose left
 * button closes the screen. Every page index maps to that fragment class and to arguments from
 * NewReplyMineFrament.createArguments, and showDefaultFragment asks for index 0. The push agent is
 * notified of the app start in onCreate, and analytics resume and pause calls mark the start and
 * end of each visit.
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
import com.fenrivo.quavelia.fragment.NewReplyMineFrament;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 回复我的
 */
public class NewReplyMineActivity extends FragmentGroupActivity implements View.OnClickListener
{
    private static final int DEFAULT_PAGE_INDEX = 0;

    private Button backButton;
    private TextView titleView;


    public static final String EXTRA_MSG_TYPE = "KEY_MSG_TYPE";

    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        // The layout is set before initViews, which needs the title bar views inside it.
        setContentView(R.layout.fragment_stub);
        PushAgent.getInstance(this).onAppStart();
        initViews();
	}

    private void initViews(){
        backButton =(Button)findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        backButton.setOnClickListener(this);

        titleView  =(TextView)findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.reply_mine));

    }

    @Override
    protected void showDefaultFragment() {
        showFragment(DEFAULT_PAGE_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int pageIndex) {
        return NewReplyMineFrament.class;
    }

    @Override
    protected Bundle getFragmentArguments(int pageIndex) {
        Bundle bundle = null;
        // The page index is ignored, so the same argument bundle is produced for any index.
        bundle = NewReplyMineFrament.createArguments();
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

    @Override
    public void onResume() {
        super.onResume();
        // This call is paired with MobclickAgent.onPause so that each visit to this screen is
        // measured from resume to pause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public static Intent createIntent(Context context)
    {
        // No extras are put on the intent, because nothing in this activity reads intent data.
        return new Intent(context, NewReplyMineActivity.class);
    }
}
