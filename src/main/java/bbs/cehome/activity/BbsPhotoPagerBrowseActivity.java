/*
 * Shows a photo browser whose fragment is declared in the layout, feeding it a start position and
 * a photo list from the intent. onCreate finds the fragment after setContentView, then initDatas
 * loads it. Permission results are forwarded to that fragment, and toolbar home closes the
 * activity.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import bbs.cehome.R;
import bbs.cehome.fragment.BbsPhotoPagerBrowseFragment;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

/**
 * 浏览大图的Activity
 */
public class BbsPhotoPagerBrowseActivity extends AppCompatActivity {
    /**
     * Keys are private, so intents for this screen must come from buildIntent.
     */
    private static final String PHOTO_JSON = "PhotoJson";
    private static final String PHOTO_POSITION = "PhotoPosition";
    private BbsPhotoPagerBrowseFragment mBbsPhotoPagerBrowseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_activity_photo_page_browse);
        // Only resolvable after setContentView inflates the layout that declares this fragment.
        mBbsPhotoPagerBrowseFragment = (BbsPhotoPagerBrowseFragment) getSupportFragmentManager().findFragmentById(R.id.bbs_photo_pager_fragment);

        initDatas();
    }


    private void initDatas() {
        // Position defaults to 0 and the list is read back as strings, so photos given to
        // buildIntent should hold strings.
        mBbsPhotoPagerBrowseFragment.load(getIntent().getIntExtra(PHOTO_POSITION, 0), getIntent().getStringArrayListExtra(PHOTO_JSON));
    }


    /**
     * 创建跳转的Intent
     *
     * @param context       上下文对象
     * @param photos        照片列表
     * @param photoPisition 显示的位置
     * @return 跳转到浏览大图页面的Intent
     */
    public static Intent buildIntent(Context context, ArrayList photos, int photoPisition) {
        Intent intent = new Intent(context, BbsPhotoPagerBrowseActivity.class);
        intent.putExtra(PHOTO_JSON, photos);
        intent.putExtra(PHOTO_POSITION, photoPisition);
        return intent;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the fragment receives the grant results too; skipped if the layout yields
        // no fragment.
        if (mBbsPhotoPagerBrowseFragment != null) {
            mBbsPhotoPagerBrowseFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, then the tap is tracked and consumed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }
}
