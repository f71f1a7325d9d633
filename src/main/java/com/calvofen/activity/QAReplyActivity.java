/*
 * Hosts QAReplyFragment in the fl_stub container of a plain stub layout, with an empty toolbar
 * title. The buildIntent overloads put ten string extras on the intent.
 * getPrimaryFragmentArguments reads them back under the same keys and hands them to
 * QAReplyFragment.buildBundle. Activity results are forwarded to that fragment while it is the
 * current primary fragment.
 */
package com.calvofen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.MenuItem;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.calvofen.R;
import com.calvofen.fragment.QAReplyFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 问答回复功能设置
 */
public class QAReplyActivity extends BaseToolbarActivity {
    /**
     * Handed to switchPrimaryFragment; the fragment hooks below ignore their index.
     */
    private static final int DEFAULT_FRAGMENT_INDEX = 1;
    /**
     * Extra keys shared by buildIntent and getPrimaryFragmentArguments, so a change to a key
     * affects both sides.
     */
    public static final String INTENT_EXTER_URL = "url";
    public static final String INTENT_EXTER_QID = "Qid";
    public static final String INTENT_EXTER_QAUTHOR = "Authored";
    public static final String INTENT_EXTER_BUS_TAG = "BusTag";
    public static final String INTENT_EXTER_UNIQUE = "Unique";
    public static final String INTENT_EXTER_CATEGORYNAME = "CategoryName";
    public static final String INTENT_EXTER_BRANDNAME = "BrandName";
    public static final String INTENT_EXTER_MODELNAME = "ModelName";
    public static final String INTENT_EXTER_TYPE_LABEL = "TypeLabel";
    public static final String INTENT_EXTER_QA_TITLE = "QTitle";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_stub);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        // Clears the title text, so the toolbar shows no title.
        mTitle.setText("");
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(DEFAULT_FRAGMENT_INDEX);
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return QAReplyFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // getStringExtra returns null for absent extras, so the fragment gets null for any field
        // the chosen buildIntent overload left empty. The argument order must match
        // QAReplyFragment.buildBundle.
        return QAReplyFragment.buildBundle(getIntent().getStringExtra(INTENT_EXTER_URL), getIntent().getStringExtra(INTENT_EXTER_QID), getIntent().getStringExtra(INTENT_EXTER_QAUTHOR),
                getIntent().getStringExtra(INTENT_EXTER_BUS_TAG), getIntent().getStringExtra(INTENT_EXTER_UNIQUE), getIntent().getStringExtra(INTENT_EXTER_CATEGORYNAME), getIntent().getStringExtra(INTENT_EXTER_BRANDNAME),
                getIntent().getStringExtra(INTENT_EXTER_MODELNAME), getIntent().getStringExtra(INTENT_EXTER_TYPE_LABEL),getIntent().getStringExtra(INTENT_EXTER_QA_TITLE));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are passed on only when the current primary fragment is a QAReplyFragment.
        // Otherwise only the superclass call sees them.
        if (mCurrentPrimaryFragment instanceof QAReplyFragment) {
            ((QAReplyFragment) mCurrentPrimaryFragment).onActivityResult(requestCode, resultCode, intent);
        }
    }

    public static Intent buildIntent(Context context, String qid, String author) {
        // Fills only qid and author; url, category, brand, model, type label and title are passed
        // as null.
        return buildIntent(context, null, qid, author, null, null, null, null, null);
    }

    public static Intent buildIntent(Context context, String url, String qid, String author, String category, String brand, String model, String typeLable,String qaTitle) {
        // Bus tag and unique are passed as null.
        return buildIntent(context, url, qid, author, null, null, category, brand, model, typeLable,qaTitle);
    }

    public static Intent buildIntent(Context context, String url, String qid, String author, String busTag, String unique, String category, String brand, String model, String typeLable,String qaTitle) {
        // Null arguments are stored as null extras and read back as null.
        Intent intent = new Intent(context, QAReplyActivity.class);
        intent.putExtra(INTENT_EXTER_QID, qid);
        intent.putExtra(INTENT_EXTER_QAUTHOR, author);
        intent.putExtra(INTENT_EXTER_URL, url);
        intent.putExtra(INTENT_EXTER_BUS_TAG, busTag);
        intent.putExtra(INTENT_EXTER_UNIQUE, unique);
        intent.putExtra(INTENT_EXTER_CATEGORYNAME, category);
        intent.putExtra(INTENT_EXTER_BRANDNAME, brand);
        intent.putExtra(INTENT_EXTER_MODELNAME, model);
        intent.putExtra(INTENT_EXTER_TYPE_LABEL, typeLable);
        intent.putExtra(INTENT_EXTER_QA_TITLE,qaTitle);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sensors page-view event, sent on every resume.
        SensorsEvent.QaReplyPageScreenEvent(this);
        //友盟统计用户
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计用户
        MobclickAgent.onPause(this);
    }
}
