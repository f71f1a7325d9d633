/*
 * Hosts the post-composer fragment and adds a cancel/publish bar, a one-time two-step tip and a
 * draft-save status label around it. Launch intents carry optional extras for editing, drafts or
 * topics. Only EditTid is read here, and it decides how back is handled. Publish and back actions,
 * and activity results, are passed to the current BbsPublishFragment. The draft label listens on
 * the "is_publish" bus channel from initView until onDestroy unregisters it.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.cehome.fragment.BbsPublishFragment;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.cehomemodel.utils.AnimationUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import rx.Subscription;

/**
 * 发帖界面
 */
public class BbsPublishActivity extends BaseToolbarActivity implements View.OnClickListener {
    private TextView bPublish;
    private Subscription mSubscription;
    private TextView post_draft;
    private ImageView tipOne;
    private ImageView tipTwo;
    /**
     * Default shared preferences. The flag stored under SP_FIRST_INSTALL records that the tip has
     * been shown.
     */
    private SharedPreferences mSp = null;
    private static final String SP_FIRST_INSTALL = "FirstInstall";
    /**
     * Thread id when editing an existing post. It becomes null when the intent has no EditTid
     * extra.
     */
    private String editId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSp = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(R.layout.activity_bbs_publish);
        editId = getIntent().getStringExtra("EditTid");
        findViewById(R.id.b_cannel).setOnClickListener(this);
        bPublish = findViewById(R.id.b_publish);
        tipTwo = findViewById(R.id.tip_two);
        tipOne = findViewById(R.id.tip_one);
        post_draft = findViewById(R.id.post_draft);
        initView();
    }

    private void initView() {
        //新手提示
        if (!mSp.getBoolean(SP_FIRST_INSTALL, false)) {
            tipOne.setVisibility(View.VISIBLE);
            //记录已经显示过
            mSp.edit().putBoolean(SP_FIRST_INSTALL, true).apply();
        }
        bPublish.setOnClickListener(this);
        tipOne.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tapping the first tip fades it out over 100 ms and brings in the second tip over
                // 300 ms.
                AnimationUtils.showAndHiddenAnimation(tipOne, AnimationUtils.AnimationState.STATE_HIDDEN, 100);
                AnimationUtils.showAndHiddenAnimation(tipTwo, AnimationUtils.AnimationState.STATE_SHOW, 300);
            }
        });
        tipTwo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AnimationUtils.showAndHiddenAnimation(tipTwo, AnimationUtils.AnimationState.STATE_HIDDEN, 100);
            }
        });
        // Draft-status codes: 0 is saving and 1 is saved, both in blue. 2 is autosave failed, in
        // red. 3 hides the label. Any other value leaves the label unchanged.
        mSubscription = FenrivoBus.getDefault().register("is_publish", Integer.class).subscribe(integer -> {
            if (integer == 0) {
                post_draft.setVisibility(View.VISIBLE);
                post_draft.setTextColor(ContextCompat.getColor(this, R.color.c_3B6AFB));
                post_draft.setText("草稿保存中…");
            } else if (integer == 1) {
                post_draft.setVisibility(View.VISIBLE);
                post_draft.setTextColor(ContextCompat.getColor(this, R.color.c_3B6AFB));
                post_draft.setText("草稿已保存");
            } else if (integer == 2) {
                post_draft.setVisibility(View.VISIBLE);
                post_draft.setTextColor(ContextCompat.getColor(this, R.color.c_red));
                post_draft.setText("草稿自动保存失败");
            } else if (integer == 3) {
                post_draft.setVisibility(View.GONE);
                post_draft.setTextColor(ContextCompat.getColor(this, R.color.c_3B6AFB));
            }
        });
    }

    public static Intent buildIntent(Context context) {
        return new Intent(context, BbsPublishActivity.class);
    }


    /**
     * Opens the composer in edit mode. EditTid carries the thread id read in onCreate.
     */
    public static Intent buildIntent(Context context, String tId) {
        Intent intent = new Intent(context, BbsPublishActivity.class);
        intent.putExtra("EditTid", tId);
        return intent;
    }

    /**
     * Carries a draft id under "draftid" and a topic id and title under "topicid"/"topictitle".
     * This class does not read these extras itself.
     */
    public static Intent buildDraftIntent(Context context, String tId) {
        Intent intent = new Intent(context, BbsPublishActivity.class);
        intent.putExtra("draftid", tId);
        return intent;
    }


    public static Intent buildTopicIntent(Context context, String tId, String title) {
        Intent intent = new Intent(context, BbsPublishActivity.class);
        intent.putExtra("topicid", tId);
        intent.putExtra("topictitle", title);
        return intent;
    }


    @Override
    protected void initPrimaryFragment() {
        // A single primary fragment at position 0. The position arguments in the hooks below are
        // ignored.
        switchPrimaryFragment(0);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int position) {
        return BbsPublishFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int position) {
        return BbsPublishFragment.buildBundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int position) {
        return R.id.fl_stub;
    }

    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(int position) {
        // No secondary fragment: the class is null and the stub id is 0.
        return null;
    }

    @Override
    protected Bundle getSecondaryFragmentArguments(int position) {
        return null;
    }

    @Override
    protected int getSecondaryFragmentStubId(int position) {
        return 0;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel goes through onBackPressed so it gets the same analytics and draft handling as
        // the system back key.
        if (R.id.b_cannel == id) {
            onBackPressed();
        } else if (R.id.b_publish == id) {
            ((BbsPublishFragment) mCurrentPrimaryFragment).submitTopic();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the composer fragment explicitly, and only if it is the current
        // primary fragment.
        if (mCurrentPrimaryFragment instanceof BbsPublishFragment) {
            ((BbsPublishFragment) mCurrentPrimaryFragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // A new post (no editId) lets the fragment handle closing through finishDraftBoxTip. An
        // edit finishes straight away. Both log the same cancel event, and neither calls
        // super.onBackPressed.
        if (StringUtil.isNull(editId)) {
            SensorsEvent.forumClick(this, new ForumClickEventEntity().setPageName("发帖")
                    .setButtonName("取消"));
            if (mCurrentPrimaryFragment instanceof BbsPublishFragment) {
                ((BbsPublishFragment) mCurrentPrimaryFragment).finishDraftBoxTip();
            }
        } else {
            SensorsEvent.forumClick(this, new ForumClickEventEntity().setPageName("发帖")
                    .setButtonName("取消"));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bus subscription registered in initView, so events stop reaching this
        // activity's views.
        FenrivoBus.getDefault().unregister(mSubscription);
    }
}
