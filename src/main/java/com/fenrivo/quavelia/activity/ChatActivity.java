/*
 * Shows a chat screen for one user inside a single fragment container. createIntent puts the user
 * id and name into the launching intent, and onCreate reads them back. The name becomes the
 * title-bar text, and the id is passed to the chat fragment through getFragmentArguments. The
 * title bar's back button closes the screen, and onResume and onPause report the page lifecycle to
 * MobclickAgent.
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
import com.fenrivo.quavelia.fragment.ChatFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class ChatActivity extends FragmentGroupActivity implements View.OnClickListener{
    /**
     * These extra keys are shared by createIntent and onCreate, so a value written under one must
     * be read under the same constant, or onCreate gets the default instead.
     */
    private static final String CHAT_USER_ID_KEY = "KEY_CHAT_USER_ID";
    private static final String CHAT_USER_NAME_KEY = "KEY_CHAT_USER_NAME";
    public static final int CHAT_FRAGMENT_INDEX = 0;
    private int userId;
    private Button leftButton;
    private TextView titleView;
    private String userName;
    private long chatTimestamp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, the id is 0 and the name is null, so the title is left empty.
        userId = getIntent().getIntExtra(CHAT_USER_ID_KEY,0);
        userName = getIntent().getStringExtra(CHAT_USER_NAME_KEY);
        // The layout must be inflated before initTitleBar runs, because the title-bar views are
        // looked up inside it.
        setContentView(R.layout.fragment_stub);
        initTitleBar();
        //友盟推送SDK
        PushAgent.getInstance(ChatActivity.this).onAppStart();

    }
    public void initTitleBar(){
        leftButton = (Button) findViewById(R.id.title_bar_left_btn);
        leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        leftButton.setOnClickListener(this);
        titleView = (TextView)findViewById(R.id.title_bar_title);
        // Relies on onCreate having already set userName.
        titleView.setText(userName);
    }
    @Override
    protected void showDefaultFragment() {
       switchFragment(CHAT_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int index) {
        // Stays null for any index other than CHAT_FRAGMENT_INDEX.
        Class<? extends Fragment> fargment = null;

        switch(index){
            case CHAT_FRAGMENT_INDEX:
                fargment = ChatFragment.class;
                break;
        }

        return fargment;
    }

    @Override
    protected Bundle getFragmentArguments(int index) {
        // Ignores the index; the single chat fragment always receives the user id read in
        // onCreate.
        return ChatFragment.newArguments(userId);
    }

    @Override
    protected int getFragmentContainerId(int index) {
        return R.id.fragment_stub;
    }
    @Override
    public void onClick(View paramView) {
        // Only the title-bar back button is handled; clicks on other views are ignored.
        switch (paramView.getId())
        {
            case R.id.title_bar_left_btn:
                this.finish();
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
     * Builds the intent whose two extras onCreate expects, so callers should start the screen
     * through this method.
     */
    public static Intent createIntent(Context context,int user_id,String user_name){
        Intent intent = new Intent(context,ChatActivity.class);
        intent.putExtra(CHAT_USER_ID_KEY,user_id);
        intent.putExtra(CHAT_USER_NAME_KEY,user_name);
        return intent;
    }

}
