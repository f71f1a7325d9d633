/*
 * Hosts a question-reply fragment inside a toolbar activity and connects the toolbar's cancel and
 * publish buttons to it. It answers the base class's primary-fragment hooks: it switches index 1
 * in on init, maps every index to BbsQuestionReplyFragment, builds the fragment's arguments from
 * the Tid and Tuid extras, and places it in fl_stub. Activity results are passed on to the
 * fragment by hand.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.fenrivo.fragment.BbsQuestionReplyFragment;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

public class BbsQuestionReplyActivity extends BaseToolbarActivity implements View.OnClickListener {

    public static final String INTENT_EXTER_TIDS="Tid";
    public static final String INTENT_EXTER_TUID="Tuid";
    private ImageView bCannel;
    private TextView bPublish;
    private static final int SEND_POST_FRAGMENT_INDEX = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_send_reply);
        initView();
    }

    private void initView() {

        bCannel = (ImageView)findViewById(R.id.b_cannel);
        bPublish = (TextView) findViewById(R.id.b_publish);
        bCannel.setOnClickListener(this);
        bPublish.setOnClickListener(this);
    }
    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(SEND_POST_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        return BbsQuestionReplyFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // The tid and tuid come from the launch intent and are null when the activity was built
        // with the single-argument buildIntent.
        return BbsQuestionReplyFragment.buildBundle(getIntent().getStringExtra(INTENT_EXTER_TIDS),getIntent().getStringExtra(INTENT_EXTER_TUID));
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    /**
     * Starts the screen with no thread or user id; both extras are stored as null.
     */
    public static Intent buildIntent(Context context) {
        return buildIntent(context,null,null);
    }

    public static Intent buildIntent(Context context,String tid,String tuid){
        Intent intent = new Intent(context, BbsQuestionReplyActivity.class);
        intent.putExtra(INTENT_EXTER_TIDS,tid);
        intent.putExtra(INTENT_EXTER_TUID,tuid);
        return intent;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the hosted fragment only when it is a BbsQuestionReplyFragment; other
        // fragments receive nothing from here.
        if (mCurrentPrimaryFragment instanceof BbsQuestionReplyFragment) {
            ((BbsQuestionReplyFragment) mCurrentPrimaryFragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    public Fragment getCurrentFragment() {
        return mCurrentPrimaryFragment;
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.b_cannel) {
            onBackPressed();
        } else if (id == R.id.b_publish) {
            // Publishing is handed to the fragment's submitNetwork; the tap does nothing while no
            // reply fragment is current.
            if(mCurrentPrimaryFragment instanceof BbsQuestionReplyFragment) {
                ((BbsQuestionReplyFragment) mCurrentPrimaryFragment).submitNetwork();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
