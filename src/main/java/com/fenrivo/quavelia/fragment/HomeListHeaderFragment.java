/*
 * Builds the header above the home list: a rotating banner pager with a page indicator, four
 * shortcut buttons, a row of buttons for recently visited forums, and a two-way list/history tab
 * switch. Banners come first from the database and then from a server request, which rewrites the
 * cached table; each path ends in showBanners on the UI thread. Rotation works through
 * bannerRunnable posted on the pager: showBanners and the indicator's idle state schedule it,
 * while dragging and onDestroy cancel it. The tab radio group drives the parent HomeFragmentGroup
 * and slides a cursor image under the checked tab.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.ActivityPageActivity;
import com.fenrivo.quavelia.activity.NewThreadActivity;
import com.fenrivo.quavelia.activity.ThreadTopListActivity;
import com.fenrivo.quavelia.activity.repair.RepairShopListActivity;
import com.fenrivo.quavelia.adapter.BannerAdapter;
import com.fenrivo.quavelia.api.AppBannerRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.constants.FocusUserHelper;
import com.fenrivo.cehomesdk.api.ApiTask;
import com.fenrivo.cehomesdk.api.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.viewpager.LoopViewPager;
import fenrivo.sdk.uiview.viewpageindicator.CirclePageIndicator;
import com.fenrivo.cehomesdk.util.DensityUtils;
import com.fenrivo.teibaobeibbs.dao.AppBannerEntity;
import com.fenrivo.teibaobeibbs.dao.ThreadHistoryLogEntity;

import java.util.Collections;
import java.util.List;

public class HomeListHeaderFragment extends Fragment implements View.OnClickListener {
    private static final int BANNER_DELAY_MS = 4000; //轮播banner的轮播延时

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, like the other home fragments.
        View view = inflater.inflate(R.layout.fragment_home_list_header, null);
        initViews(view);
        // Called after initViews, because the background work posts to bannerPager and needs it
        // assigned.
        loadBannersAsync();
        return view;
    }

    LoopViewPager bannerPager;
    CirclePageIndicator bannerIndicator;

    private void initViews(View view) {
        bannerPager = (LoopViewPager) view.findViewById(R.id.home_banner);
        bannerIndicator = (CirclePageIndicator) view.findViewById(R.id.home_banner_indicator);

        view.findViewById(R.id.btn_ten_hot_posts).setOnClickListener(this);
        view.findViewById(R.id.btn_new_posts).setOnClickListener(this);
        view.findViewById(R.id.btn_activity).setOnClickListener(this);
        view.findViewById(R.id.btn_action).setOnClickListener(this);
        historyRadioButton = (RadioButton) view.findViewById(R.id.rb_history);
        tabGroup = (RadioGroup) view.findViewById(R.id.rg_thread_tab);
        // For the list tab the cursor moves before the tab switch; for history the tab switch
        // comes first. Either way both steps run.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_list:
                        onCheckedChanged(true);
                        ((HomeFragmentGroup) getParentFragment()).showListTab();
                        break;
                    case R.id.rb_history:
                        ((HomeFragmentGroup) getParentFragment()).showHistoryTab();
                        onCheckedChanged(false);
                        break;
                    default:
                        break;
                }
            }

            private void onCheckedChanged(boolean list) {
                if (list) {
                    // The cursor runs a translate animation from its current x to the target and
                    // then gets the target x set directly. Example: with a history button 180 px
                    // wide, choosing history animates from 0 to 180 and sets x to 180.
                    startCursorAnimation((int) cursorView.getX(), 0);
                    cursorView.setX(0);
                } else {
                    startCursorAnimation((int) cursorView.getX(), historyRadioButton.getWidth());
                    cursorView.setX(historyRadioButton.getWidth());
                }

            }

            private void startCursorAnimation(int x, int newX) {
                Animation translateAnimation = new TranslateAnimation(x, newX, 0, 0);
                // Each animation lasts 200 ms; fillAfter keeps the last frame once it ends.
                translateAnimation.setDuration(200);
                translateAnimation.setFillAfter(true);
                cursorView.startAnimation(translateAnimation);
            }
        });

        cursorView = (ImageView) view.findViewById(R.id.iv_cursor);
        historyLayout = (LinearLayout) view.findViewById(R.id.ll_history_layout);

        // Snap makes the indicator jump between pages rather than tracking the scroll offset.
        bannerIndicator.setSnap(true);
        bannerIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
                // When scrolling settles, the pager is moved without animation to the indicator's
                // page and rotation is scheduled again; when the user starts dragging, the pending
                // advance is cancelled so it does not turn the page mid-drag.
                if (ViewPager.SCROLL_STATE_IDLE == arg0) {
                    bannerPager.setCurrentItem(bannerIndicator.getCurrentPage(), false);
                    bannerPager.postDelayed(bannerRunnable, BANNER_DELAY_MS);
                } else if (ViewPager.SCROLL_STATE_DRAGGING == arg0) {
                    bannerPager.removeCallbacks(bannerRunnable);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
            }
        });

    }

    private RadioGroup tabGroup;
    RadioButton historyRadioButton;
    ImageView cursorView;
    LinearLayout historyLayout;

    private void addHistoryButtons() {
        // The row is rebuilt on every onResume, so old buttons must be removed first or they would
        // repeat.
        historyLayout.removeAllViews();
        List<ThreadHistoryLogEntity> entries = MainApp.getDaoSession().getThreadHistoryLogEntityDao().loadAll();
        // An empty or null history falls back to FocusUserHelper's default logs, so the row is not
        // left empty.
        if (entries == null || entries.isEmpty()) {
            entries = FocusUserHelper.getDefaultHistoryLogs();
        }

        // The list is reversed before buttons are created, so they appear in the opposite order to
        // loadAll.
        Collections.reverse(entries);
        for (final ThreadHistoryLogEntity log : entries) {
            Button button = new Button(getActivity());
            button.setBackgroundResource(R.drawable.home_hstory_btn_selector);
            button.setTextColor(getResources().getColorStateList(R.color.history_btn_text_selector));
            button.setText(log.getTitle());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The horizontal margins are 7 dp turned into pixels; the vertical margins come from a
            // dimension resource.
            layoutParams.setMargins((int) DensityUtils.dpToPx(getActivity(), 7f), getResources().getDimensionPixelSize(R.dimen.home_history_margin), (int) DensityUtils.dpToPx(getActivity(), 7f), getResources().getDimensionPixelSize(R.dimen.home_history_margin));
            button.setPadding((int) DensityUtils.dpToPx(getActivity(), getResources().getDimensionPixelSize(R.dimen.home_history_padding_left_right)), (int) DensityUtils.dpToPx(getActivity(), getResources().getDimensionPixelSize(R.dimen.home_history_padding_top_bottom)), (int) DensityUtils.dpToPx(getActivity(), getResources().getDimensionPixelSize(R.dimen.home_history_padding_left_right)), (int) DensityUtils.dpToPx(getActivity(), getResources().getDimensionPixelSize(R.dimen.home_history_padding_top_bottom)));
            button.setGravity(Gravity.CENTER);
            button.setLayoutParams(layoutParams);
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The log is captured as final, so each button opens the forum id and title of
                    // its own entry.
                    MiscHelper.openThreadList(getActivity(), log.getFid(), log.getTitle());

                }
            });
            historyLayout.addView(button);
        }

    }

    List<AppBannerEntity> banners;

    /**
     * Cached banners are shown first and a server request follows; a request failure leaves the
     * cached set on screen.
     */
    private void loadBannersAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<AppBannerEntity> cached = MainApp.getDaoSession().getAppBannerEntityDao().loadAll();
                bannerPager.post(new Runnable() {
                    @Override
                    public void run() {
                        showBanners(cached);
                    }
                });
                // This call runs on the background thread, right after the cached result is
                // posted.
                requestBannerData();
            }
        }).start();
    }

    /**
     * Advances one page with animation, for example from item 3 to item 4. It does not re-post
     * itself; the next post comes from showBanners or from the indicator's idle branch.
     */
    Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            int next = bannerPager.getCurrentItem() + 1;
            bannerPager.setCurrentItem(next, true);
        }
    };

    /**
     * Called twice on a normal load, once with cached data and once after the request. Removing
     * callbacks before postDelayed keeps only one advance pending at a time.
     */
    private void showBanners(List<AppBannerEntity> banners) {
        this.banners = banners;
        // An empty or null list hides both the pager and the indicator and stops rotation.
        if (banners == null || banners.isEmpty()) {
            bannerPager.removeCallbacks(bannerRunnable);
            bannerPager.setVisibility(View.GONE);
            bannerIndicator.setVisibility(View.GONE);
        } else {
            bannerPager.setVisibility(View.VISIBLE);
            bannerIndicator.setVisibility(View.VISIBLE);
            // A new adapter is set on every call, and the indicator is then bound to the pager
            // again.
            bannerPager.setAdapter(new BannerAdapter(getActivity(), banners));

            bannerIndicator.setViewPager(bannerPager);

            bannerPager.removeCallbacks(bannerRunnable);
            bannerPager.postDelayed(bannerRunnable, BANNER_DELAY_MS);
        }
    }

    final void requestBannerData() {
        AppBannerRequest request = new AppBannerRequest();
        // The parse callback rewrites the banner table; the success callback then reloads that
        // table instead of reading responseData, so the screen shows what was stored.
        new ApiTask(request, new ApiCallback<AppBannerResponseData>() {
            @Override
            public void onSuccess(final AppBannerResponseData responseData) {
                // Posting to bannerPager moves the database read and showBanners onto the UI
                // thread.
                bannerPager.post(new Runnable() {
                    @Override
                    public void run() {
                        showBanners(MainApp.getDaoSession().getAppBannerEntityDao().loadAll());
                    }
                });
            }

            @Override
            public void onException(Exception e) {
            }

            @Override
            public AppBannerResponseData parseReponseData(String apiResponseString) {
                AppBannerResponseData responseData = new AppBannerResponseData(BbsGlobal.getInstance().getBaseUrl(), apiResponseString);
                if (responseData != null) {
                    // The table is cleared before the new rows go in, so banners missing from the
                    // latest response are dropped from the cache.
                    MainApp.getDaoSession().getAppBannerEntityDao().deleteAll();
                    MainApp.getDaoSession().getAppBannerEntityDao().insertOrReplaceInTx(responseData.getObjectList());
                }
                return responseData;
            }

        });
        RequestExecutor.execute(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here picks up forums visited in other screens when the user returns.
        addHistoryButtons();
    }

    @Override
    public void onDestroy() {
        // Cancels a pending advance so no page change is posted after the fragment is destroyed.
        bannerPager.removeCallbacks(bannerRunnable);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each shortcut records its analytics event before starting its activity; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.btn_new_posts:
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "HOME_NEWPOSTS");
                startActivity(NewThreadActivity.createIntent(getActivity()));
                break;
            case R.id.btn_ten_hot_posts:
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "HOME_TOPTEN");
                startActivity(ThreadTopListActivity.createIntent(getActivity()));
                break;
            case R.id.btn_activity:
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "Home_Activity");
                startActivity(ActivityPageActivity.createIntentWithAuction(getActivity(), false));
                break;
            case R.id.btn_action:
                com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "HomeRepairBtn");
                startActivity(RepairShopListActivity.newIntent(getActivity()));
                break;
        }
    }

}
