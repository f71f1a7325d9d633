/*
 * Shows the logged-in user's share-ranking summary in a header above a ranking fragment, which is
 * opened with the uid taken from the launching intent. The header is filled through callFillData,
 * the CallFillData callback declared by BbsMyShareRankingFragment, using the user's name and
 * avatar from BbsGlobal plus the numbers in the ranking entity. Pulling down on the spring view
 * posts an empty event on FenrivoBus under BUS_TAG for any subscriber. refreshList and finishFresh
 * are public so other code can start or end that refresh. The toolbar's share action opens a share
 * dialog only while a user is logged in.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.cehome.fragment.BbsMyShareRankingFragment;
import bbs.cehome.utils.BbsNewShareDialog;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.activity.BaseToolbarActivity;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsMyShareRankingEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.TextColorUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BbsMyShareRankingActivity extends BaseToolbarActivity implements BbsMyShareRankingFragment.CallFillData {

    /**
     * Tag for the pull-to-refresh event; a receiver must subscribe with this same string, because
     * the posted payload is empty and carries no data.
     */
    public static final String BUS_TAG = "BusTag";

    ImageView     bbsMyRankAvater;

    TextView      bbsMyRankUsername;

    TextView      bbsMyRank;

    ImageView     bbsMyRankTrend;

    TextView      bbsMyRankReadGap;

    TextView      bbsMyRankShareCount;

    TextView bbsMyRankReadCount;

    TextView bbsMyRankBeat;

    TextView toolbarTitle;

    Toolbar mToolbar;

    SpringView bbsSpringView;

    /**
     * Passed to switchPrimaryFragment; every getPrimaryFragment* override below ignores the index,
     * so any value yields the same fragment, arguments and container.
     */
    private static final int FRAGMENT_INDEX = 1;

    /**
     * Extra key written by buildIntent and read back in getPrimaryFragmentArguments.
     */
    public static final String INTENT_UID = "uid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rank_layout);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        bbsMyRankAvater = (ImageView) findViewById(R.id.bbs_my_rank_avater);
        bbsMyRankUsername = (TextView) findViewById(R.id.bbs_my_rank_username);
        bbsMyRank = (TextView) findViewById(R.id.bbs_my_rank);
        bbsMyRankTrend = (ImageView) findViewById(R.id.bbs_my_rank_trend);
        bbsMyRankReadGap = (TextView) findViewById(R.id.bbs_my_rank_read_gap);
        bbsMyRankShareCount = (TextView) findViewById(R.id.bbs_my_rank_share_count);
        bbsMyRankReadCount = (TextView) findViewById(R.id.bbs_my_rank_read_count);
        bbsMyRankBeat = (TextView) findViewById(R.id.bbs_my_rank_beat);
        bbsSpringView = (SpringView) findViewById(R.id.bbs_spring_view);
        // Runs after every findViewById above, because initView dereferences mToolbar,
        // toolbarTitle and bbsSpringView.
        initView();
    }

    private void initView() {
        mToolbar.setNavigationIcon(com.fenrivo.cehomemodel.R.mipmap.icon_back_black);
        // The toolbar's own title is blanked and the activity title is shown in the separate
        // toolbarTitle view instead, so it does not appear twice.
        mToolbar.setTitle("");
        toolbarTitle.setText(getTitle());
        setSupportActionBar(mToolbar);
        // Only the top edge responds to pulling, which is why onLoadmore is left empty.
        bbsSpringView.setGive(SpringView.Give.TOP);
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setHeader(new AliHeader(this, true));
        bbsSpringView.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                // Empty string payload: listeners react to the tag alone.
                FenrivoBus.getDefault().post(BUS_TAG, "");
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    public  void refreshList() {
        // One-shot timer whose emission is delivered on the main thread, so callFresh touches the
        // view on the UI thread; it runs once and is not unsubscribed.
        Observable.timer(500, TimeUnit.MICROSECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                bbsSpringView.callFresh();
            }
        });
    }

    public void finishFresh() {
        // Disables pulling before ending the running refresh animation, so the user cannot pull
        // again; nothing in this class enables it again.
        bbsSpringView.setEnable(false);
        bbsSpringView.onFinishFreshAndLoad();
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(FRAGMENT_INDEX);
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
        // Same fragment class for every index.
        return BbsMyShareRankingFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int index) {
        // getStringExtra yields null when the intent lacks INTENT_UID, and that null is passed on
        // to buildBundle as is.
        return BbsMyShareRankingFragment.buildBundle(getIntent().getStringExtra(INTENT_UID));
    }

    @Override
    protected int getPrimaryFragmentStubId(int index) {
        return R.id.fl_stub;
    }

    /**
     * Pairs with INTENT_UID so callers do not need to know the extra key.
     */
    public static Intent buildIntent(Context context, String uid) {
        Intent intent = new Intent(context, BbsMyShareRankingActivity.class);
        intent.putExtra(INTENT_UID, uid);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            finish();
            return true;

        } else if (item.getItemId() == R.id.action_share) {


            // Logged out: returns false without opening the dialog, and super is not called for
            // this item.
            if (!BbsGlobal.getInst().isLogin()) {
             return false;
            }
            UserEntity userEntity = BbsGlobal.getInst().getUserEntity();
            String uid = userEntity.getEuid();
            String userName = userEntity.getUserName();
            String userAvater = userEntity.getAvatar();
            // Falls back to the logo URL when the avatar is null or empty, so the share dialog
            // always gets an image URL.
            String shareImageUrl = TextUtils.isEmpty(userAvater) ? BbsConstants.FENRIVO_LOGO_URL : userAvater;
            BbsNewShareDialog.init(this)
                             .setTitle(getString(R.string.bbs_my_rank_share_title, userName))
                             .setUid(uid)
                             .setImageUrl(shareImageUrl)
                             .setShareDesc(getString(R.string.bbs_my_rank_share_desc,userName))
                             .share();
        // Consumes the click once the dialog has been started.
        return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        if (menu != null) {
            final MenuItem item = menu.findItem(R.id.action_share);
            // The share item is read through its action view, so clicks land on that view rather
            // than the menu item; the listener forwards them to onOptionsItemSelected, which
            // relies on action_share in menu_share having an action view.
            item.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionsItemSelected(item);
                }
            });
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so the analytics session matches the
        // visible period.
        MobclickAgent.onResume(this);
        SensorsEvent.myUvRankScreenEvent(BbsMyShareRankingActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void callFillData(BbsMyShareRankingEntity bbsMyShareRankingEntity) {

        // Null data or a logged-out user leaves the header untouched, keeping whatever it showed
        // before.
        if (bbsMyShareRankingEntity==null) {
            return;
        }

        if (!BbsGlobal.getInst().isLogin()) {
            return;
        }

        UserEntity userEntity = BbsGlobal.getInst().getUserEntity();

        // Avatar and name come from the global user, not from the ranking entity; the image is
        // requested at 300×300 and drawn through GlideCircleRingTransform with 1.0F and colour
        // c_14000000.
        Glide.with(this)
                .load(userEntity.getAvatar())
                .apply(RequestOptions
                         .overrideOf(300,300)
                         .transform(new GlideCircleRingTransform(1.0F,
                                   ContextCompat.getColor(this,R.color.c_14000000))))
                         .into(bbsMyRankAvater);
        bbsMyRankUsername.setText(userEntity.getUserName());
        // The formatted rank sentence and the bare ranking value are both passed, along with size
        // 90 and colour c_ff4757, so TextColorUtils can style that value inside the sentence.
        bbsMyRank.setText(TextColorUtils.setTextSize(this,90, R.color.c_ff4757, true, getString(R.string.bbs_my_rank, bbsMyShareRankingEntity.getRanking()), bbsMyShareRankingEntity.getRanking()));
        bbsMyRankReadGap.setText(getString(R.string.bbs_read_gap, bbsMyShareRankingEntity.getReadGap()));
        // Counts are formatted once and the same string is used both inside the sentence and as
        // the part to colour, so the coloured text matches exactly what is displayed.
        String shareCount = StringUtil.formatMath(bbsMyShareRankingEntity.getShareCount());
        String readCount = StringUtil.formatMath(bbsMyShareRankingEntity.getReadCount());
        bbsMyRankShareCount.setText(TextColorUtils.setTextColor(this, R.color.c_ff4757,getString(R.string.bbs_share_count,shareCount),shareCount));
        bbsMyRankReadCount.setText(TextColorUtils.setTextColor(this, R.color.c_ff4757,getString(R.string.bbs_reading_count,readCount),readCount));
        // "%" is appended in both places for the same reason: the highlight target must equal the
        // text inserted into bbs_beat.
        bbsMyRankBeat.setText(TextColorUtils.setTextColor(this, R.color.c_ff4757,getString(R.string.bbs_beat, bbsMyShareRankingEntity.getBeat() + "%"), bbsMyShareRankingEntity.getBeat() + "%"));
        changeRankStyle(bbsMyShareRankingEntity.getTrend());

    }

    /**
     * "-1" shows the down arrow and "1" the up arrow; null, empty or any other value, such as "0",
     * hides the trend icon.
     */
    private void changeRankStyle(String trend) {
        if (TextUtils.isEmpty(trend)) {
            bbsMyRankTrend.setVisibility(View.GONE);
            return;
        }
        bbsMyRankTrend.setVisibility(View.VISIBLE);
        if ("-1".equals(trend)) {
            bbsMyRankTrend.setImageResource(R.mipmap.bbs_icon_rank_down);
        } else if ("1".equals(trend)) {
            bbsMyRankTrend.setImageResource(R.mipmap.bbs_icon_rank_up);
        } else {
            bbsMyRankTrend.setVisibility(View.GONE);
        }
    }
}
