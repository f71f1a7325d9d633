/*
 * Static page under a toolbar: onCreate sets the layout, which carries the notice text, and sets
 * the title from a string resource. Nothing else is loaded.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 发帖须知：发帖页里点"发帖须知"打开，只显示须知的文字。
 */
public class BbsBeforeThePublishActivity extends BaseToolbarActivity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, BbsBeforeThePublishActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_before_the_publish);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        // The title comes from a resource, unlike the sibling screens that pass literal text.
        setTitleTxt(R.string.bbs_before_the_publish_title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home arrow acts as Back and is tracked; any other item goes to the base class and is
        // tracked after the base class has answered.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }
}
