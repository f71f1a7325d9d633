/*
 * Hosts BbsPublishExperienceFragment as the only primary fragment in R.id.fl_stub and wires the
 * toolbar around it: cancel goes through onBackPressed and publish calls the fragment's
 * submitTopic. The launch intent carries an edit id, a draft id, or a serialized forum and
 * category, which getPrimaryFragmentArguments hands to the fragment through buildBundle. While
 * open, the activity listens on the FenrivoBus "is_publish" channel and shows the draft save state
 * in post_draft; that subscription is released in onDestroy. A two-step tip overlay is shown on
 * first launch, tracked in default SharedPreferences.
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
import bbs.fenrivo.entity.CategoryForumItemEntity;
import bbs.fenrivo.entity.CategoryItemEntity;
import bbs.cehome.fragment.BbsPublishExperienceFragment;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.utils.ErrorHandlerConstants;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.cehomemodel.utils.AnimationUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.zalnevo.searchlist.utils.ObjectStringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;

public class BbsPublishExperienceActivity extends BaseToolbarActivity implements View.OnClickListener {

    /**
     * Keys for the forum and category strings written by buildIntent and read back as string
     * extras in getPrimaryFragmentArguments.
     */
    public static final String INTENT_EXTRA_FORUM = "extra_forum";
    public static final String INTENT_EXTER_CATEGORY = "extra_category";
    private SharedPreferences mSp = null;
    /**
     * Once this is true the first tip is no longer shown, until the app data is cleared.
     */
    private static final String SP_FIRST_INSTALL = "FirstInstall";
    private TextView bPublish;
    /**
     * Holds the EditTid extra, which is null when the extra is absent; onBackPressed checks it
     * with StringUtil.isNull to tell a new post from an edit.
     */
    private String editId = "";
    private ImageView tipOne;
    private ImageView tipTwo;
    private TextView post_draft;
    private TextView post_title;
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSp = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(R.layout.activity_bbs_publish);
        editId = getIntent().getStringExtra("EditTid");
        findViewById(R.id.b_cannel).setOnClickListener(this);
        bPublish = (TextView) findViewById(R.id.b_publish);
        tipTwo = (ImageView) findViewById(R.id.tip_two);
        tipOne = (ImageView) findViewById(R.id.tip_one);
        post_draft = (TextView) findViewById(R.id.post_draft);
        post_title = (TextView) findViewById(R.id.post_title);
        post_title.setText("编辑提机用机帖子");
        ErrorHandlerConstants.register(this);
        initView();
    }

    private void initView() {
        // The flag is written right after showing the tip, so only the first launch sees tipOne.
        if (!mSp.getBoolean(SP_FIRST_INSTALL, false)) {
            tipOne.setVisibility(View.VISIBLE);
            mSp.edit().putBoolean(SP_FIRST_INSTALL, true).apply();
        }
        bPublish.setOnClickListener(this);
        // Tapping the first tip hides it over 100 ms and brings in the second over 300 ms; tapping
        // the second only hides it.
        tipOne.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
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
        // Kept in a field so onDestroy can unregister it and the lambda stops touching post_draft
        // after the activity is gone.
        mSubscription = FenrivoBus.getDefault()
                .register("is_publish", Integer.class)
                .subscribe(integer -> {
                    // Codes: 0 saving, 1 saved, 2 save failed in red, 3 hides the label; any other
                    // value leaves the label unchanged.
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

    @Override
    protected void initPrimaryFragment() {
        // Only position 0 is ever used, and every position maps to the same stub and fragment
        // class below.
        switchPrimaryFragment(0);
    }

    @Override
    protected int getPrimaryFragmentStubId(int position) {
        return R.id.fl_stub;
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int position) {
        return BbsPublishExperienceFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int position) {
        // Ids and the forum and category extras reach the fragment when any of them is
        // present. Otherwise it gets the no-argument bundle.
        if (getIntent() != null && (getIntent().hasExtra("draftid") || getIntent().hasExtra("EditTid")
                || getIntent().hasExtra(INTENT_EXTRA_FORUM) || getIntent().hasExtra(INTENT_EXTER_CATEGORY))) {
            // Absent extras come through as null; e.g. buildIntent(context) stores "" for EditTid
            // and draftid, so this branch runs with "", "", null, null.
            return BbsPublishExperienceFragment.buildBundle(getIntent().getStringExtra("EditTid"), getIntent().getStringExtra("draftid"), getIntent().getStringExtra("extra_forum"), getIntent().getStringExtra("extra_category"));
        } else {
            return BbsPublishExperienceFragment.buildBundle();
        }
    }

    @Override
    protected int getSecondaryFragmentStubId(int position) {
        // No secondary fragment: stub id 0, null class and null arguments.
        return 0;
    }

    @Override
    protected Class<? extends Fragment> getSecondaryFragmentClass(int position) {
        return null;
    }

    @Override
    protected Bundle getSecondaryFragmentArguments(int position) {
        return null;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Cancel goes through onBackPressed so it gets the same draft and edit handling as the
        // system back key. Publish casts mCurrentPrimaryFragment directly, which matches because
        // getPrimaryFragmentClass returns BbsPublishExperienceFragment for every position.
        if (R.id.b_cannel == id) {
            onBackPressed();
        } else if (R.id.b_publish == id) {
            ((BbsPublishExperienceFragment) mCurrentPrimaryFragment).submitTopic();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that reach the activity are passed on explicitly so the fragment sees them too.
        if (mCurrentPrimaryFragment instanceof BbsPublishExperienceFragment) {
            ((BbsPublishExperienceFragment) mCurrentPrimaryFragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Both paths log the same cancel event. For a new post the activity does not call finish
        // itself and leaves that step to the fragment's finishDraftBoxTip; an edit closes at once.
        if (StringUtil.isNull(editId)) {
            SensorsEvent.forumClick(this, new ForumClickEventEntity()
                    .setPageName("发帖")
                    .setButtonName("取消"));
            if (mCurrentPrimaryFragment instanceof BbsPublishExperienceFragment) {
                ((BbsPublishExperienceFragment) mCurrentPrimaryFragment).finishDraftBoxTip();
            }
        } else {
            SensorsEvent.forumClick(this, new ForumClickEventEntity()
                    .setPageName("发帖")
                    .setButtonName("取消"));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the "is_publish" subscription taken in initView.
        FenrivoBus.getDefault().unregister(mSubscription);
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

    public static Intent buildIntent(Context context) {
        // Puts empty strings, not nulls, for EditTid and draftid, so the extras exist and the
        // fragment receives the four-argument bundle.
        return buildIntent(context, "", "");
    }

    public static Intent buildIntent(Context context, String EditTid) {
        Intent intent = new Intent(context, BbsPublishExperienceActivity.class);
        intent.putExtra("EditTid", EditTid);
        return intent;
    }

    /**
     * Carries both ids; getPrimaryFragmentArguments forwards them along with null forum and
     * category.
     */
    public static Intent buildIntent(Context context, String EditTid, String draftid) {
        Intent intent = new Intent(context, BbsPublishExperienceActivity.class);
        intent.putExtra("EditTid", EditTid);
        intent.putExtra("draftid", draftid);
        return intent;
    }

    /**
     * Forum and category travel as ObjectStringUtil strings; no EditTid is set, so editId stays
     * null and back goes through the draft tip.
     */
    public static Intent buildIntent(Context context, CategoryItemEntity cToolBean, CategoryForumItemEntity item) {
        Intent intent = new Intent(context, BbsPublishExperienceActivity.class);
        intent.putExtra(INTENT_EXTRA_FORUM, ObjectStringUtil.Object2String(item));
        intent.putExtra(INTENT_EXTER_CATEGORY, ObjectStringUtil.Object2String(cToolBean));
        return intent;
    }
}
