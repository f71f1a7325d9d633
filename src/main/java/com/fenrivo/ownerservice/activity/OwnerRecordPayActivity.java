/*
 * Hosts one expense-recording fragment inside the shared toolbar activity. After
 * initPrimaryFragment asks for it, the base class builds the fragment through the getPrimary*
 * hooks. An optional account entry goes from buildIntent through an intent extra into the
 * fragment's arguments. Both the up arrow and back hand control to the fragment's back().
 */
package com.fenrivo.ownerservice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.ownerservice.R;
import com.fenrivo.ownerservice.fragment.OwnerRecordPayFragment;
import com.fenrivo.ownerservice.model.OwnerAccountListDataBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 类描述：记支出
 */
public class OwnerRecordPayActivity extends BaseToolbarActivity{

    /**
     * Passed only to switchPrimaryFragment. getPrimaryFragmentClass ignores type, so any value
     * here yields the same fragment.
     */
    private static final int DEFAULT_FRAGMENT_INDEX = 1;

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(DEFAULT_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int type) {
        return OwnerRecordPayFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int type) {
        Intent intent = getIntent();
        // The key must match the one written in buildIntent. A launch through buildIntent(context)
        // stores null, so the fragment gets a bundle built from null.
        OwnerAccountListDataBean bean = (OwnerAccountListDataBean) intent.getSerializableExtra("ownerrecordpayentity");
        return OwnerRecordPayFragment.buildBundle(bean);
    }

    @Override
    protected int getPrimaryFragmentStubId(int type) {
        return R.id.fl_stub;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is routed to the fragment's back() and consumed by returning true,
        // so the superclass never handles it.
        if(item.getItemId() == android.R.id.home){
            if(mCurrentPrimaryFragment instanceof OwnerRecordPayFragment){
                ((OwnerRecordPayFragment)mCurrentPrimaryFragment).back();
            }
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }

        // Other items go to the superclass first, and the tracking call is made either way.
        boolean result=  super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the default finish does not run here and back
        // handling is left entirely to the fragment.
        if(mCurrentPrimaryFragment instanceof  OwnerRecordPayFragment){
            ((OwnerRecordPayFragment)mCurrentPrimaryFragment).back();
        }
    }

    /**
     * 描述：获取不带实体的intent
     * @param context
     * @return
     */
    public static Intent buildIntent(Context context){
        return  buildIntent(context,null);
    }

    /**
     * 描述：获取传入实体的intent
     * @param context
     * @param entity 传入的实体
     * @return
     */
    public static Intent buildIntent(Context context, OwnerAccountListDataBean entity){
        // Passing a null entity still writes the key, and the receiving side then reads null.
        Intent intent = new Intent(context, OwnerRecordPayActivity.class);
        intent.putExtra("ownerrecordpayentity",entity);
        return intent;
    }
}
