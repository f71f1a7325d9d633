/*
 * Hosts the reply editor: the base toolbar activity places BbsSendPostFragment into R.id.fl_stub,
 * with arguments built from the thread id and user id extras. The cancel button goes back, and the
 * publish button asks the fragment to submit. Activity results are passed on to the fragment.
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
import bbs.fenrivo.fragment.BbsSendPostFragment;

import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 编辑回复
 */
public class BbsSendPostActivity extends BaseToolbarActivity implements View.OnClickListener {
    /**
     * Extra keys for the thread id and the user id being replied to; buildIntent fills both,
     * possibly with null.
     */
    public static final String INTENT_EXTER_TIDS = "Tid";
    public static final String INTENT_EXTER_TUID = "Tuid";
    /**
     * Passed to switchPrimaryFragment. getPrimaryFragmentClass returns the same class for any
     * position, so the value only selects the slot.
     */
    private static final int SEND_POST_FRAGMENT_INDEX = 1;
    TextView bPublish;
    ImageView bCannel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_send_reply);
        initView();
    }

    private void initView() {
        bCannel = (ImageView) findViewById(R.id.b_cannel);
        bPublish = (TextView) findViewById(R.id.b_publish);
        bCannel.setOnClickListener(this);
        bPublish.setOnClickListener(this);
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(SEND_POST_FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int position) {
        return BbsSendPostFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int position) {
        // Read from the intent on each call; both values are null when the single-argument
        // buildIntent was used.
        return BbsSendPostFragment.buildBundle(getIntent().getStringExtra(INTENT_EXTER_TIDS),getIntent().getStringExtra(INTENT_EXTER_TUID));
    }

    @Override
    protected int getPrimaryFragmentStubId(int position) {
        return R.id.fl_stub;
    }

    public static Intent buildIntent(Context context) {
        // Opens the editor with both extras null.
        return buildIntent(context, null, null);
    }

    public static Intent buildIntent(Context context, String Tid, String Tuid) {
        Intent intent = new Intent(context, BbsSendPostActivity.class);
        intent.putExtra(INTENT_EXTER_TIDS, Tid);
        intent.putExtra(INTENT_EXTER_TUID,Tuid);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only when the current primary fragment is the reply fragment;
        // otherwise only the base class handles them.
        if(mCurrentPrimaryFragment instanceof BbsSendPostFragment){
            ((BbsSendPostFragment) mCurrentPrimaryFragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    public Fragment getCurrentFragment(){
        return mCurrentPrimaryFragment;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.b_cannel == id) {
            // Cancel behaves like the system back key.
            onBackPressed();
        } else if (R.id.b_publish == id) {
            // Publish has no effect unless the reply fragment is the current primary fragment; the
            // fragment does the submitting.
            if (mCurrentPrimaryFragment instanceof BbsSendPostFragment) {
                ((BbsSendPostFragment) mCurrentPrimaryFragment).submitNetwork();

            }
        }
        // Every click on either button is reported to analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
