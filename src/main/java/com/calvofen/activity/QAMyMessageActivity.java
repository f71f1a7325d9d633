/*
 * Hosts QAMyMessageFragment in R.id.fl_stub through the primary-fragment hooks of
 * BaseToolbarActivity and controls swipe-back from the launching URI. The is_swipe query parameter
 * is read in onCreate and turns swipe-back on when it is present and not "false". The same test
 * picks between the base back handling and ActivityBackUtil.back. The toolbar's home button goes
 * through onBackPressed, so both ways out behave alike.
 */
package com.calvofen.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.MenuItem;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.cehomemodel.utils.ActivityBackUtil;
import com.calvofen.R;
import com.calvofen.fragment.QAMyMessageFragment;
import com.umeng.analytics.MobclickAgent;

public class QAMyMessageActivity extends BaseToolbarActivity {
    private static final String INTENT_EXTER_SWIPEBACKENABLE = "is_swipe";
    private String isSwipeBackEnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar,R.id.toolbar_title);  //设置ToolBar

        // Must run before setSwipeBackEnable reads the flag; an intent without data leaves it
        // null, so swipe-back stays off.
        getUriData();

        //设置是否滑动退出
        setSwipeBackEnable(!TextUtils.isEmpty(isSwipeBackEnable) && !"false".equals(isSwipeBackEnable));

        findViewById(R.id.fl_stub).setBackground(ContextCompat.getDrawable(this,R.color.white));

    }

    private void getUriData() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            isSwipeBackEnable = uri.getQueryParameter(INTENT_EXTER_SWIPEBACKENABLE);
        }
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(1);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentType) {
        return QAMyMessageFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int fragmentType) {
        return new Bundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int fragmentType) {
        return R.id.fl_stub;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Toolbar回退按钮监听，若想重写回退事件请覆盖 onBackPressed()
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        //已适配滑动返回与返回按钮
        if(!TextUtils.isEmpty(isSwipeBackEnable) && !"false".equals(isSwipeBackEnable)){
            super.onBackPressed();
        }else {
            ActivityBackUtil.back(this);
        }
    }
    /**
     * Passes "false", so this intent leaves swipe-back off.
     */
    public static Intent buildIntent(){
        return buildIntent(false + "");
    }

    /**
     * The value goes into the URI unchanged, so any text other than "false" or empty, such as
     * "true", turns swipe-back on.
     */
    public static Intent buildIntent(String isOpenSwipeBack){
        return new Intent(Intent.ACTION_VIEW,Uri.parse("cehomeapps://qa/my_msg?is_swipe=" + isOpenSwipeBack));

    }
    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }
}
