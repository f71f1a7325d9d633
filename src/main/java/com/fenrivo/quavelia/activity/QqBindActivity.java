/*
 * Hosts the screen that binds a QQ account and carries the QQ open id from the launch intent into
 * QqBindFragment. The title bar shows the bind title, a back button that finishes the activity,
 * and a hidden right button. Analytics sessions follow onResume and onPause.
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
import com.fenrivo.quavelia.fragment.QqBindFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;
import com.umeng.analytics.MobclickAgent;

public class QqBindActivity extends FragmentGroupActivity implements View.OnClickListener {
    private Button leftButton,rightButton;
    private TextView titleView;
    public static final int BIND_FRAGMENT_INDEX=0;
    /**
     * This extra key is written by createIntent and read back in getFragmentArguments.
     */
    public static final String OPEN_ID_KEY="OpenId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
        initTitleBar();
    }

    public void initTitleBar(){
        leftButton=(Button)findViewById(R.id.title_bar_left_btn);
        leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        titleView=(TextView)findViewById(R.id.title_bar_title);
        titleView.setText(getString(R.string.bind_qq));
        leftButton.setOnClickListener(this);
        rightButton=(Button)findViewById(R.id.title_bar_right_btn);
        // INVISIBLE keeps the button's space in the title bar, unlike GONE.
        rightButton.setVisibility(View.INVISIBLE);
    }
    @Override
    protected void showDefaultFragment() {
        switchFragment(BIND_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int position) {
       // Only BIND_FRAGMENT_INDEX maps to a class; every other position gives null.
       Class<? extends Fragment>fragmentCls=null;
        switch (position){
            case BIND_FRAGMENT_INDEX:
                fragmentCls=QqBindFragment.class;
                break;
        }
        return fragmentCls;

    }

    @Override
    protected Bundle getFragmentArguments(int position) {
        // The same arguments serve every position, and a missing open id is passed on as null.
        return QqBindFragment.createArguments(getIntent().getStringExtra(OPEN_ID_KEY));
    }

    @Override
    protected int getFragmentContainerId(int position) {
        return R.id.fragment_stub;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_bar_left_btn:
                // The title-bar back button closes the activity directly instead of going through
                // onBackPressed.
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
    public static Intent createIntent(Context context,String openId){
        Intent intent=new Intent(context,QqBindActivity.class);
        intent.putExtra(OPEN_ID_KEY,openId);
        return intent;
    }
}
