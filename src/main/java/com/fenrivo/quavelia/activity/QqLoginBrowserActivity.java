/*
 * Opens a web login page inside QqLoginBrowserFragment, passing it a start URL and a request
 * source taken from the launch intent. buildIntent fixes the URL, so callers only choose the
 * source. Back presses go to the fragment's handleBack instead of the default handling, so whether
 * to leave is up to the fragment.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.fragment.QqLoginBrowserFragment;
import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroupActivity;

public class QqLoginBrowserActivity extends FragmentGroupActivity {
    public static final int LOGIN_FRAGMENT_INDEX=0;
    /**
     * The two constants below are the source values this class defines for this key.
     */
    public static final String REQUEST_SOURCE_KEY ="RequestSource";
    public static final String QQ_LOGIN_SOURCE ="QqLogin";
    public static final String QQ_BIND_SOURCE ="QqBind";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stub);
    }

    @Override
    protected void showDefaultFragment() {
        switchFragment(LOGIN_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getFragmentClass(int position) {
        // The same class is returned for every position.
        return QqLoginBrowserFragment.class;
    }

    @Override
    protected Bundle getFragmentArguments(int position) {
        // The literal "browser_url" key must match the one written in buildIntent.
        return QqLoginBrowserFragment.createArguments(getIntent().getStringExtra("browser_url"), getIntent().getStringExtra(REQUEST_SOURCE_KEY));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes the activity from here; when
        // another fragment is current, the key press does nothing.
        if(currentFragment instanceof  QqLoginBrowserFragment){
            ((QqLoginBrowserFragment)currentFragment).handleBack();
        }
    }

    @Override
    protected int getFragmentContainerId(int position) {
        return R.id.fragment_stub;
    }
    public static Intent buildIntent(Context context,String requestSource){
        Intent intent=new Intent(context, QqLoginBrowserActivity.class);
        intent.putExtra("browser_url","http://bbs.forum.example/connect.php?mod=mlogin&op=init&referer=forum.php&statfrom=login_simple");
        intent.putExtra(REQUEST_SOURCE_KEY,requestSource);
        return  intent;
    }
}
