/*
 * Hosts the registration screen, which may be tied to a QQ open id carried in the launch intent.
 * createIntent is the plain route and passes a null id, while createIntentWithQqOpenId supplies
 * one. Either way, getFragmentArguments forwards the id to RegisterFragment.createArguments. The
 * title bar has a back button that finishes the activity, and analytics sessions follow onResume
 * and onPause.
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
import com.fenrivo.quavelia.fragment.RegisterFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class RegisterActivity extends FragmentGroupActivity implements View.OnClickListener {
    /**
     * showDefaultFragment and getFragmentClass both rely on this value; other positions map to a
     * null class.
     */
    public static final int REGISTER_FRAGMENT_INDEX=1;
    private Button leftButton;
    private TextView titleView;
    public static final String QQ_OPEN_ID_KEY="QqOpenId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        initTitleBar();
        PushAgent.getInstance(this).onAppStart();
    }

    public void initTitleBar(){
        leftButton=(Button)findViewById(R.id.title_bar_left_btn);
        leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        leftButton.setOnClickListener(this);
        titleView=(TextView)findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.register));

    }
    @Override
    protected void showDefaultFragment() {
        switchFragment(REGISTER_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int position) {
        Class<? extends Fragment>fragmentCls=null;
        switch (position){
            case REGISTER_FRAGMENT_INDEX:
                fragmentCls=RegisterFragment.class;
            break;
        }
        return fragmentCls;
    }

    @Override
    protected Bundle getFragmentArguments(int position) {
        // For a plain registration the extra holds null, so getStringExtra returns null and the
        // fragment gets no open id.
        return RegisterFragment.createArguments(getIntent().getStringExtra(QQ_OPEN_ID_KEY));
    }

    public static Intent createIntent(Context context){
        // Delegating with null means both entry points write the same extra key.
        return createIntentWithQqOpenId(context,null);
    }
    public static Intent createIntentWithQqOpenId(Context context,String openId){
        Intent intent=new Intent(context,RegisterActivity.class);
        intent.putExtra(QQ_OPEN_ID_KEY,openId);
        return intent;
    }
    @Override
    protected int getFragmentContainerId(int position) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_bar_left_btn:
                // The back button finishes at once, without going through onBackPressed.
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
}
