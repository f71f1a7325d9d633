/*
 * Hosts the post editor as a two-page, non-swipeable pager: page 0 is the short-post (moment)
 * fragment and page 1 the long-post fragment, switched through a radio group. Intent extras decide
 * the opening page and whether a fragment is built from a draft, an existing post to edit, or a
 * topic. With no such extras, the type last chosen in shared preferences is used. The publish
 * button, cancel button, back press and activity results are all routed to the fragment on the
 * current page, found by index and cast, so the list must stay moment-first. Two bus
 * subscriptions, for draft-save status and for closing the page, are released in onDestroy.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsHomeBbsFragmentGroupAdapter;
import bbs.cehome.fragment.BbsPublishV2Fragment;
import bbs.cehome.fragment.ThreadPostMoment;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.viewpager.NoScrollViewPager;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.utils.BbsSharedPrefUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 发布页
 */
public class ThreadPostActivity extends AppCompatActivity {

    /**
     * Set from intent extras; an empty or null editId means a new post rather than an edit, which
     * changes how onCancel closes the page.
     */
    private String editId = "";
    private boolean isMoment = true;
    private String draftId = "";
    private String topicId = "";
    private String topicTitle = "";

    private NoScrollViewPager vpPost;
    private RadioGroup rgType;
    private BbsHomeBbsFragmentGroupAdapter adapter;
    private TextView tvPublish;
    private TextView tvCancel;
    private TextView tvDraftSaveStatus;

    /**
     * Used both as the intent extra key and as the shared-preference key that remembers the last
     * chosen post type.
     */
    public static final String INTENT_IS_MOMENT = "isMoment";

    private Subscription mDraftSaveSubscription;
    private Subscription mPageCloseSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_thread_post);

        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.tvPublish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is always the ThreadPostMoment and index 1 the BbsPublishV2Fragment,
                // because of the order fragmentList is filled below.
                if (vpPost.getCurrentItem() == 0) {
                    ((ThreadPostMoment) adapter.getFragmentList().get(0)).publish();
                } else {
                    ((BbsPublishV2Fragment) adapter.getFragmentList().get(1)).submitTopic();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        rgType = (RadioGroup) findViewById(R.id.rgType);
        vpPost = (NoScrollViewPager) findViewById(R.id.vpPost);

        if (getIntent() != null) {
            Intent intent = getIntent();
            editId = intent.getStringExtra("EditTid");
            draftId = intent.getStringExtra("draftid");
            isMoment = intent.getBooleanExtra(INTENT_IS_MOMENT, true);
            topicId = intent.getStringExtra("topicid");
            topicTitle = intent.getStringExtra("topictitle");
        }

        List<Fragment> fragmentList = new ArrayList<>();
        // Both pages always exist. Each receives a flag that is true only for the page shown
        // first: fragment1 gets isMoment, fragment2 gets !isMoment.
        Fragment fragment1 = ThreadPostMoment.newInstance(isMoment);
        Fragment fragment2 = BbsPublishV2Fragment.newInstance(!isMoment);

        // Priority is draft, then edit, then topic, then the default. Only the fragment of the
        // active type is replaced. For example, draftId "d1" with isMoment false puts the draft on
        // page 1 and leaves page 0 as a plain new instance.
        if (!TextUtils.isEmpty(draftId)) {
            if (isMoment) {
                fragment1 = ThreadPostMoment.newDraftInstance(draftId, isMoment);
            } else {
                fragment2 = BbsPublishV2Fragment.newDraftInstance(draftId, !isMoment);
            }
        } else if (!TextUtils.isEmpty(editId)) {
            if (isMoment) {
                fragment1 = ThreadPostMoment.newEditInstance(editId, isMoment);
            } else {
                fragment2 = BbsPublishV2Fragment.newEditInstance(editId, !isMoment);
            }
        } else if (!TextUtils.isEmpty(topicId)) {
            // Always replaces page 1; buildTopicIntent sets isMoment to false, so this page is the
            // one shown.
            fragment2 = BbsPublishV2Fragment.newTopicInstance(topicId, topicTitle);
        } else {
            //使用上次选择的发布类型
            isMoment = BbsSharedPrefUtil.Companion.getInst().getBoolean(ThreadPostActivity.INTENT_IS_MOMENT, true);
            // Both fragments are rebuilt because the stored preference may have changed isMoment
            // after the first two instances were made.
            fragment1 = ThreadPostMoment.newInstance(isMoment);
            fragment2 = BbsPublishV2Fragment.newInstance(!isMoment);
        }
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        // The titles follow the fragmentList order: moment first, long post second.
        adapter = new BbsHomeBbsFragmentGroupAdapter(getSupportFragmentManager(), fragmentList, new String[]{"动态", "长帖"});
        vpPost.setAdapter(adapter);
        // The pager and radio button are set before the change listener is attached further down.
        // The initial check therefore neither writes the preference nor reports a tracking event.
        vpPost.setCurrentItem(isMoment ? 0 : 1);
        rgType.check(isMoment ? R.id.rbMoment : R.id.rbStory);

        tvDraftSaveStatus = (TextView)findViewById(R.id.tvDraftSaveStatus);
        // Integer codes from the bus: 0 saving, 1 saved, 2 failed (red text), 3 hides the label
        // and resets it to grey so the next state starts from the default colour. Any other value
        // is ignored.
        mDraftSaveSubscription = FenrivoBus.getDefault().register("is_publish", Integer.class)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer isPublish) {
                        if (isPublish == 0) { //草稿保存中…
                            tvDraftSaveStatus.setVisibility(View.VISIBLE);
                            tvDraftSaveStatus.setTextColor(ContextCompat.getColor(ThreadPostActivity.this, R.color.c_999999));
                            tvDraftSaveStatus.setText("草稿保存中…");
                        } else if (isPublish == 1) { //草稿已保存
                            tvDraftSaveStatus.setVisibility(View.VISIBLE);
                            tvDraftSaveStatus.setTextColor(ContextCompat.getColor(ThreadPostActivity.this, R.color.c_999999));
                            tvDraftSaveStatus.setText("草稿已保存");
                        } else if (isPublish == 2) { //草稿自动保存失败
                            tvDraftSaveStatus.setVisibility(View.VISIBLE);
                            tvDraftSaveStatus.setTextColor(ContextCompat.getColor(ThreadPostActivity.this, R.color.c_red));
                            tvDraftSaveStatus.setText("草稿自动保存失败");
                        } else if (isPublish == 3) { //隐藏保存状态
                            tvDraftSaveStatus.setVisibility(View.GONE);
                            tvDraftSaveStatus.setTextColor(ContextCompat.getColor(ThreadPostActivity.this, R.color.c_999999));
                        }
                    }
                });

        mPageCloseSubscription = FenrivoBus.getDefault().register("finish", String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String doFinish) {
                        // Skips the finish call if the page is already finishing or destroyed.
                        if (ThreadPostActivity.this.isFinishing() || ThreadPostActivity.this.isDestroyed())
                            return;
                        finish();
                    }
                });

        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Tapping the type that is already shown only records the click. A real switch
                // saves the choice first, so the next plain open starts on that type.
                if (checkedId == R.id.rbMoment) {//动态
                    if (vpPost.getCurrentItem() == 0) {
                        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                        return;
                    }
                    BbsSharedPrefUtil.Companion.getInst().putBoolean(ThreadPostActivity.INTENT_IS_MOMENT, true);
                    vpPost.setCurrentItem(0);
                } else {//长帖
                    if (vpPost.getCurrentItem() == 1) {
                        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                        return;
                    }
                    BbsSharedPrefUtil.Companion.getInst().putBoolean(ThreadPostActivity.INTENT_IS_MOMENT, false);
                    vpPost.setCurrentItem(1);
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
    }

    /**
     * Carries no extras, so onCreate falls back to the remembered post type.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, ThreadPostActivity.class);
    }

    //编辑帖子
    public static Intent buildEditIntent(Context context, String editTid,boolean isMoment) {
        Intent intent = new Intent(context, ThreadPostActivity.class);
        intent.putExtra("EditTid", editTid);
        intent.putExtra(INTENT_IS_MOMENT, isMoment);
        return intent;
    }

    //发帖-草稿箱
    public static Intent buildDraftIntent(Context context, String draftId, boolean isMoment) {
        Intent intent = new Intent(context, ThreadPostActivity.class);
        intent.putExtra("draftid", draftId);
        intent.putExtra(INTENT_IS_MOMENT, isMoment);
        return intent;
    }

    //直接发长帖-带话题跳转
    public static Intent buildTopicIntent(Context context, String topicId, String topicTitle) {
        Intent intent = new Intent(context, ThreadPostActivity.class);
        intent.putExtra("topicid", topicId);
        intent.putExtra("topictitle", topicTitle);
        // Forces the long-post page, the only page that receives the topic.
        intent.putExtra(INTENT_IS_MOMENT, false);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Back press takes the same route as the cancel button and does not call super, so the
        // page only closes through onCancel.
        onCancel();
    }

    private void onCancel() {
        // For a new post, the current page's finishDraftBoxTip handles closing. When editing, the
        // page finishes at once. Both branches send the same cancel event.
        if (StringUtil.isNull(editId)) {
            SensorsEvent.forumClick(this, new ForumClickEventEntity().setPageName("发帖").setButtonName("取消"));
            if (vpPost.getCurrentItem() == 0) {
                ((ThreadPostMoment) adapter.getFragmentList().get(0)).finishDraftBoxTip();
            } else {
                ((BbsPublishV2Fragment) adapter.getFragmentList().get(1)).finishDraftBoxTip();
            }
        } else {
            SensorsEvent.forumClick(this, new ForumClickEventEntity().setPageName("发帖").setButtonName("取消"));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the fragment on the visible page, so a result that belongs to the
        // hidden page is not delivered to it.
        adapter.getItem(vpPost.getCurrentItem())
                .onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases both subscriptions so their callbacks stop touching this activity's views.
        FenrivoBus.getDefault().unregister(mDraftSaveSubscription, mPageCloseSubscription);
    }
}
