package com.quavelia.cehomeinformation.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import android.util.Base64;

import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.utils.ActivityBackUtil;
import com.quavelia.cehomeinformation.fragment.InformationBrowserFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

public class InformationBrowserActivity extends BrowserActivity {

    /**
     * Passed to switchPrimaryFragment; getPrimaryFragmentClass ignores the index and always
     * returns InformationBrowserFragment.
     */
    private static final int FRAGMENT_INDEX = 1;

    public static final String INFO_TYPE = "newType";
    private String url;
    private String mType;
    public static final String INTENT_EXTER_JUMP_FORM = "jumpForm";
    private String mJumpForm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        // Without a data URI, url, mType and mJumpForm all stay null.
        if(data != null){
            mType = data.getQueryParameter(INFO_TYPE); // 获取跳转的类型
            url = data.getQueryParameter("url");
            mJumpForm = data.getQueryParameter(INTENT_EXTER_JUMP_FORM); //跳转标志
            // An empty url stops here, after type and jumpForm have already been read.
            if(TextUtils.isEmpty(url)){
                return;
            }
            byte[] decode ;
            try {
                // If decoding throws, url keeps the still-encoded text. Both sides use the default
                // charset for the bytes, so an encoded value from buildIntent decodes back to the
                // same string.
                decode = Base64.decode(url.getBytes(), android.util.Base64.DEFAULT);
                url = new String(decode);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return InformationBrowserFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {

        // url here is the decoded value from onCreate, or null if the intent carried no data.
        return InformationBrowserFragment.buildBundle(url,mType);
    }

    public static Intent buildIntent(Context context, String title, String url) {
        return buildIntent(context, title, url,null,null);
    }

    public static Intent buildIntent(Context context, String title, String url, String content, String jump) {
        String s = null;
        try {
            // NO_WRAP keeps the Base64 text on one line, and Uri.encode below escapes its '+', '/'
            // and '=' characters so they survive in the query.
            s = Base64.encodeToString(url.trim().getBytes(), android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            s = Base64.encodeToString(url.getBytes(), android.util.Base64.NO_WRAP);
        }
        // title, url, newType and jumpForm are read back as query parameters, and isswipe is
        // always true.
        Uri uri = Uri.parse("cehomeapps://news/new_detail?title=" + Uri.encode(title) +"&url=" + Uri.encode(s) +"&" + INFO_TYPE + "="+Uri.encode(content) +"&jumpForm="+Uri.encode(jump)+"&isswipe=true");
        // No component is set; the system picks the activity that handles this URI.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        return intent;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes through onBackPressed so it follows the same jumpForm rule as the back
            // key.
            onBackPressed();
            SensorsDataAutoTrackHelper.trackMenuItem(this,item);
            return true;
        }
        boolean optionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this,item);
        return optionsItemSelected;
    }
    @Override
    public void onBackPressed() {
        // With no jumpForm, the exit is left to ActivityBackUtil; with any value, the screen
        // simply finishes.
        if(TextUtils.isEmpty(mJumpForm)){
            ActivityBackUtil.back(this);
        }else{
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause for Umeng page timing.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
