/*
 * Shows a startup ad with a round countdown bar and then opens the home screen. onCreateView looks
 * up ads for the "startup" place in the local database. If there are none it goes home at once;
 * otherwise it shows the first one and starts a background countdown. The countdown thread, the
 * skip button and an ad click all share the progress and jumped fields. The synchronized goHome
 * uses jumped so that only the first caller starts HomeActivity and finishes the host activity.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.BrowserActivity;
import com.fenrivo.quavelia.activity.HomeActivity;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.cehomemodel.widget.MyRoundProgressBar;
import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.teibaobeibbs.dao.AppAdEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class StartPageAdFragment extends Fragment implements View.OnClickListener {
    private ImageView adImage;
    private Button skipButton;
    MyRoundProgressBar progressBar;
    /**
     * Countdown position from 0 to 100, written by the countdown thread and by an ad click.
     */
    int progress = 0;
    /**
     * With the default step of 2, the 100 ms ticks reach 100 after 50 ticks, about 5 seconds.
     */
    int progressStep = 2;//单位为百分比
    /**
     * Set once navigation has started, so later goHome calls do nothing.
     */
    private boolean jumped = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_ad, null);
        bindViews(view);
        loadAd();
        return view;
    }

    private void bindViews(View view) {
        adImage = (ImageView) view.findViewById(R.id.iv_ad_pic);
        adImage.setOnClickListener(this);
        progressBar = (MyRoundProgressBar) view.findViewById(R.id.round_pb);
        skipButton = (Button) view.findViewById(R.id.btn_step_over);
        skipButton.setOnClickListener(this);
    }

    /**
     * Static field holding the ad chosen by loadAd; onClick reads its link.
     */
    private static AppAdEntity adEntity;

    private void loadAd() {
        List<AppAdEntity> adList;

        StringBuffer sb = new StringBuffer();
        // Builds the clause " where Place = ?" for queryRaw, bound to the value "startup".
        sb.append(" where ").append("Place").append(" = ?");
        adList = MainApp.getDaoSession().getAppAdEntityDao().queryRaw(sb.toString(), "startup");

        if (adList != null && !adList.isEmpty()) {
            adEntity = adList.get(0);

            ImageLoader.getInstance().displayImage(adEntity.getPic(),adImage, ImageOptions.getStartPageOptions());
            if(adEntity.getShowTime()>0){
                // The countdown takes showTime × 10 ticks of 100 ms. Example: showTime 5 gives
                // 100/50 = 2 per tick. showTime 3 gives 100/30 = 3, so 34 ticks, about 3.4 s. A
                // showTime above 10 makes the division 0, and the floor of 1 yields 100 ticks. A
                // showTime of 0 or less keeps the default step.
                progressStep = Math.max(1, 100/(adEntity.getShowTime()*10));
            }
            startCountdown();
        } else {
            // With no stored ad, the app goes straight to home and no countdown starts.
            goHome();
        }

    }

    /**
     * Can be called from the countdown thread and from the skip click. The lock plus the jumped
     * flag let only the first call navigate, and only while the activity is alive.
     */
    final synchronized void goHome() {
        if (getActivity() != null && !getActivity().isFinishing() && !jumped) {
            jumped = true;
            startActivity(HomeActivity.buildIntent(getActivity()));
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ad_pic:
                // An ad without a link ignores clicks and the countdown continues.
                if (!TextUtils.isEmpty(adEntity.getLink())) {
                    // Setting jumped and progress to 100 ends the countdown loop, and the goHome
                    // call that follows it does nothing while jumped is true.
                    jumped = true;
                    startActivity(BrowserActivity.createIntent(getActivity(), adEntity.getLink()));
                    progress = 100;
                    progressBar.setProgress(progress);
                    MobclickAgent.onEvent(getActivity(),"StarPage_AD");
                }
                break;
            case R.id.btn_step_over:
                goHome();
                MobclickAgent.onEvent(getActivity(),"StarPage_SkipAD");
                break;
        }
    }


    public void startCountdown() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sleeps 100 ms per tick before adding progressStep. An exception skips the rest
                // of that tick and the loop goes on.
                while (progress < 100) {
                    try {
                        Thread.sleep(100);
                        progress += progressStep;
                        progressBar.setProgress(progress);
                    } catch (Exception ignored) {
                    }
                }
                if (progress >= 100) {
                    // Reached once progress passes 100; goHome decides whether navigation still
                    // happens.
                    goHome();
                }
            }
        }).start();
    }

    @Override
    public void onResume() {     //友盟统计
        super.onResume();
        // Clears jumped when the screen returns, for example from the ad's browser, so goHome can
        // navigate again.
        jumped = false;
        MobclickAgent.onPageStart(this.getClass().getSimpleName());   //統計單個Fragment頁面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
