/*
 * Shows one NewSystemMsgFrament for a message type passed in the intent. That single value sets
 * the screen title and is also passed to the fragment as its argument. The type is read in
 * onCreate into msgType before initViews, and createIntent is the factory that supplies it. The
 * value "system" gives the system-message title, and any other value gives the admin title.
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
import com.fenrivo.quavelia.fragment.NewSystemMsgFrament;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 *  系统通知 或者  消息
 */
public class NewSystemMsgActivity extends FragmentGroupActivity implements View.OnClickListener
{
    private static final int DEFAULT_PAGE_INDEX = 0;

    private Button backButton ;
    private TextView titleView;

    public static final String EXTRA_MSG_TYPE = "KEY_MSG_TYPE";

    private String msgType;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        // This must be set before initViews uses it; createIntent supplies it under
        // EXTRA_MSG_TYPE.
        msgType = getIntent().getStringExtra(EXTRA_MSG_TYPE);
        PushAgent.getInstance(this).onAppStart();
        initViews();
	}

    private void initViews(){
        backButton =(Button)findViewById(R.id.title_bar_left_btn);
        backButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        backButton.setOnClickListener(this);

        titleView  =(TextView)findViewById(R.id.title_bar_title);
        // The comparison is exact and case-sensitive, so only "system" chooses the system-message
        // title.
        if (msgType.equals("system")) {
            titleView.setText(getString(R.string.system_message));
        }else {
            titleView.setText(getString(R.string.fenrivo_admin));
        }
    }

    @Override
    protected void showDefaultFragment() {
        showFragment(DEFAULT_PAGE_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int pageIndex) {
        return NewSystemMsgFrament.class;
    }

    @Override
    protected Bundle getFragmentArguments(int pageIndex) {
        Bundle bundle = null;
        // The same message type that chose the title is handed to the fragment, so the title and
        // the content follow one value.
        bundle = NewSystemMsgFrament.createArguments(msgType);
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
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * msgType should be non-null, because initViews calls equals on it.
     */
    public static Intent createIntent(Context context,String msgType)
    {
        Intent intent = new Intent(context, NewSystemMsgActivity.class);
        intent.putExtra(EXTRA_MSG_TYPE, msgType);
        return intent;
    }
}
