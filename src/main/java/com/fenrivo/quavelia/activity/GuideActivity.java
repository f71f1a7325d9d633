/*
 * Shows a first-run guide of three full-width pictures in a ViewPager with a circle page
 * indicator. The skip text opens HomeActivity and finishes this screen, and once the last page has
 * been selected, a tap on its picture does the same. Page callbacks reach this activity through
 * the indicator, which is bound to the pager. Umeng page timing follows onResume and onPause, and
 * intents delivered to an existing instance go to Sensors push tracking.
 */
package com.fenrivo.quavelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import fenrivo.sdk.uiview.viewpageindicator.CirclePageIndicator;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.GuideViewPagerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {


    /**
     * Array order sets page order; the last entry marks the page that leads to HomeActivity.
     */
    private static final int[] GUIDE_PICS = new int[] {
        R.mipmap.guide_one,
        R.mipmap.guide_two,
        R.mipmap.guide_three
    };

    private List<View> mViewList;
    private ViewPager mViewPager;
    /**
     * After initViews, holds the ImageView built for the last picture, which onPageSelected uses.
     */
    private ImageView iv;
    private ImageView mStartImageView;
    private GuideViewPagerAdapter mGuideViewPagerAdapter;
    private TextView mIbSkip;
    private boolean misScrolled = false;
    private CirclePageIndicator mGuideIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_guide);

        // The views are looked up by id, so initViews must follow setContentView.
        initViews();
    }

    private void initViews() {
        mViewList = new ArrayList<>();
        LinearLayout.LayoutParams mParams;
        mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each picture gets its own ImageView; CENTER_CROP fills the page and trims the
        // overflowing edges.
        for(int i = 0; i < GUIDE_PICS.length; i++) {
            iv = new ImageView(this);
            iv.setLayoutParams(mParams);

            iv.setAdjustViewBounds(true); // 设置边界对齐
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP); // 设置图片样式

            iv.setImageResource(GUIDE_PICS[i]);
            mViewList.add(iv);
        }

        mViewPager = (ViewPager)findViewById(R.id.guide_viewpager);
        mGuideIndicator = (CirclePageIndicator)findViewById(R.id.guide_indicator);
        mGuideIndicator.setSnap(false); // 设置选择器按下效果
        mGuideViewPagerAdapter = new GuideViewPagerAdapter(mViewList);

        mViewPager.setAdapter(mGuideViewPagerAdapter);
        // This activity gets page callbacks through the indicator once setViewPager ties it to the
        // pager.
        mGuideIndicator.setOnPageChangeListener(this);
        mGuideIndicator.setViewPager(mViewPager);

        mIbSkip = (TextView)findViewById(R.id.tv_guide_skip);
        mIbSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HomeActivity is started before this screen finishes, then the click is reported
                // to Sensors auto tracking.
                startActivity(HomeActivity.buildIntent(GuideActivity.this));
                GuideActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Scales the picture to screen width, keeping its aspect ratio, then on pre-draw trims equal
     * strips from top and bottom to fit the view's measured height and sets the result as the
     * background. Example: a 720x1280 picture on a 1080-wide screen scales to 1080x1920
     * (1280*1080/720); a view 1800 high gives an offset of 60, so rows 60 to 1859 are kept.
     */
    private void scaleImage(final Activity activity,
                            final View view,
                            int resourceId, int position)
    {
        final Point point = new Point();
        activity.getWindow().getWindowManager().getDefaultDisplay().getSize(point);
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resourceId);

        if (bitmap == null) {
            return;
        }
        float f = 1.0F;
        int i = Math.round(bitmap.getHeight() * point.x * f / bitmap.getWidth());
        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, point.x, i, false);

        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                // Once a crop has recycled the scaled bitmap, later pre-draw passes return here
                // and change nothing.
                if (scaledBitmap.isRecycled()) {
                    return true;
                }

                int measuredHeight = view.getMeasuredHeight();
                int i1 = (scaledBitmap.getHeight() - measuredHeight) / 2;
                // When the view is as tall as or taller than the scaled picture, the offset clamps
                // to 0 and the whole bitmap is kept.
                if (i1 <= 0) {
                    i1 = 0;
                }

                int y = scaledBitmap.getHeight() - i1 * 2 + i1;
                if (y > scaledBitmap.getHeight()){
                    return true;
                }
                Bitmap localBitmap = Bitmap.createBitmap(scaledBitmap, 0, i1 < 0 ? 0:i1, scaledBitmap.getWidth(),
                    scaledBitmap.getHeight() - i1 * 2);
                // createBitmap can return the source itself when the region covers all of it, so
                // the scaled bitmap is recycled only when a distinct copy came back.
                if (!localBitmap.equals(scaledBitmap)) {
                    scaledBitmap.recycle();
                    System.gc();
                }

                view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), localBitmap));
                return true;
            }
        });//getViewTreeObserver()

        // Only the last page's view gets the tap that opens HomeActivity.
        if (position == (GUIDE_PICS.length - 1)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(HomeActivity.buildIntent(GuideActivity.this));
                    GuideActivity.this.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * On the last page the start image appears with the show animation; on any other page it hides
     * with the hide animation. The indicator is set GONE in both branches.
     */
    private void setStartVisible(int position){
        if (position == (GUIDE_PICS.length -1)){
            Animation startVisibleAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.show);
            mStartImageView.setAnimation(startVisibleAnimation);
            mStartImageView.setVisibility(View.VISIBLE);
            if (mGuideIndicator != null) {
                mGuideIndicator.setVisibility(View.GONE);
            }
        }else {
            Animation startVisibleAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.hide);
            mStartImageView.setAnimation(startVisibleAnimation);
            mStartImageView.setVisibility(View.GONE);
            if (mGuideIndicator != null) {
                mGuideIndicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A new listener is set each time the last page is selected; iv is that page's ImageView,
        // and the earlier pages' ImageViews get no click listener here.
        if (position == (GUIDE_PICS.length -1)){
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(HomeActivity.buildIntent(GuideActivity.this));
                    GuideActivity.this.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // misScrolled is false only while dragging.
        switch(state) {
            case ViewPager.SCROLL_STATE_SETTLING:
                misScrolled = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                misScrolled = false;
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                misScrolled = true;
                break;
        }
    }

    /**
     * Builds an explicit intent that opens this screen from any context.
     */
    public static Intent buildIntent(Context context) {
      return new Intent(context, GuideActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so Umeng can time each visit to this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes an intent delivered to an already running instance to Sensors, so a push-opened
        // launch is recorded.
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
}
