/*
 * Hosts a tabbed product detail screen whose pages are fragments, each loaded from a URL passed in
 * through the Intent that buildIntent creates. onCreate reads the extras and tints the status bar
 * on MIUI or Flyme. It then runs initView, initViewPager and initToTabBus in that order, because
 * the bus handler relies on the ViewPager adapter already being set. Four pages always exist, and
 * a fifth is added only when a dealer URL is present. The tab at index 3 gets a custom view whose
 * style and red dot change with its selection. Other code can switch pages by posting a keyword
 * under CHANGE_TAB_BUS_TAG.
 */
package com.fenrivo.products.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.utils.FlymeUtils;
import fenrivo.sdk.utils.MIUIUtils;

import com.fenrivo.products.R;
import com.fenrivo.products.adapter.ProductsDetailAdapter;
import com.fenrivo.products.fragment.ProductsDescribedFragment;
import com.fenrivo.products.fragment.ProductsParameterTableFragment;
import com.fenrivo.products.fragment.ProductsPhotoFragment;
import com.fenrivo.products.fragment.ProductsZalneVoFragment;
import com.fenrivo.widget.tablayout.BbsTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * desc:产品详情,浏览器Activity
 */

public class ProductsDetailBrowserActivity extends AppCompatActivity {

    private BbsTabLayout pTab;
    private ViewPager pDetailViewpager;
    private String mTitle;
    private Toolbar toolbar;
    private TextView toolbarTitle;
    /**
     * Extra keys shared by buildIntent and onCreate. The title uses the literal "title" key in
     * both places.
     */
    private static final String INTENT_REVIEW_URL = "reviewUrl";
    private static final String INTENT_PARAMETER_URL = "parameterUrl";
    private static final String INTENT_PICTURE_URL = "pictureUrl";
    private static final String INTENT_SECONDHAND_URL = "secondHandUrl";
    private static final String INTENT_DEALER_URL = "dealerUrl";

    private String mReviceUrl;
    private String mParameterUrl;
    private String mPictureUrl;
    private String mSecondHandUrl;
    /**
     * Kept so onDestroy can unregister it from FenrivoBus.
     */
    private Subscription mSubscription;
    /**
     * The tab at index 3, kept so the selection listener can recognise it by identity and restyle
     * it.
     */
    private BbsTabLayout.Tab categoryTab;
    private String mDealerUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = getIntent().getStringExtra("title");
        mReviceUrl = getIntent().getStringExtra(INTENT_REVIEW_URL);
        mParameterUrl = getIntent().getStringExtra(INTENT_PARAMETER_URL);
        mPictureUrl = getIntent().getStringExtra(INTENT_PICTURE_URL);
        mSecondHandUrl = getIntent().getStringExtra(INTENT_SECONDHAND_URL);
        mDealerUrl = getIntent().getStringExtra(INTENT_DEALER_URL);
        setContentView(R.layout.p_activity_products_browser);
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true);
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true);
        }
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        pTab = findViewById(R.id.p_tab);
        pDetailViewpager = findViewById(R.id.p_detail_viewpager);
        initView();
        initViewPager();
        initToTabBus();
    }

    /**
     * Public tag under which a String is posted; the handler below maps that String to a page.
     */
    public static String CHANGE_TAB_BUS_TAG = "changerTabBusTag";

    private void initToTabBus() {
        mSubscription =  FenrivoBus.getDefault().register(CHANGE_TAB_BUS_TAG, String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String title) {
                // Null or empty messages are ignored and leave the pager where it is.
                if(TextUtils.isEmpty(title)){
                    return ;
                }
                // Keywords map to indexes: review 0, parameter 1, picture 2, secondhand 3, dealer
                // 4. Any other non-empty string leaves the index at -1.
                int position = -1;
                switch (title) {
                    case "review":
                        position = 0;
                        break;
                    case "parameter":
                        position = 1;
                        break;
                    case "picture":
                        position = 2;
                        break;
                    case "secondhand":
                        position = 3;
                        break;
                    case "dealer":
                        position = 4;
                        break;

                }
                switch (position) {
                    case 0:
                        pDetailViewpager.setCurrentItem(0, true);
                        break;
                    case 1:
                        pDetailViewpager.setCurrentItem(1, true);
                        break;
                    case 2:
                        pDetailViewpager.setCurrentItem(2, true);
                        break;
                    case 3:
                        pDetailViewpager.setCurrentItem(3, true);
                        break;
                    case 4:
                        pDetailViewpager.setCurrentItem(4, true);
                        break;
                    default:
                        // An index of -1 goes to the last page, which is index 3 or 4 depending on
                        // whether the dealer page exists. ViewPager clamps an index past the end
                        // to the last page, so "dealer" on a four-page pager also lands on index
                        // 3.
                        pDetailViewpager.setCurrentItem(pDetailViewpager.getAdapter().getCount() - 1, true);
                        break;
                }
            }
        });
    }

    private void initView() {
        toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        toolbar.setTitle("");
        toolbarTitle.setText(mTitle);
        setSupportActionBar(toolbar);
        // A limit of 4 pages on each side keeps every page, at most five, alive once created, so
        // switching tabs does not recreate fragments.
        pDetailViewpager.setOffscreenPageLimit(4);
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList();
        fragmentList.add(ProductsDescribedFragment.newInstacne(mReviceUrl));
        fragmentList.add(ProductsParameterTableFragment.newInstacne(mParameterUrl));
        fragmentList.add(ProductsPhotoFragment.newInstacne(mPictureUrl));
        fragmentList.add(ProductsZalneVoFragment.newInstacne(mSecondHandUrl));
        // The dealer page is appended last, and only for a non-empty URL. Passing null or an empty
        // string to buildIntent yields four pages.
        if(!TextUtils.isEmpty(mDealerUrl)){
            fragmentList.add(ProductsZalneVoFragment.newInstacne(mDealerUrl));
        }

        // p_detail_title supplies both the adapter's titles and the tab text set below, so it
        // needs at least as many entries as there are pages.
        final String[] strings = getResources().getStringArray(R.array.p_detail_title);


        ProductsDetailAdapter adapter = new ProductsDetailAdapter(getSupportFragmentManager(), fragmentList, strings);
        pDetailViewpager.setAdapter(adapter);
        pTab.setupWithViewPager(pDetailViewpager);

        // Tab count follows the adapter, so this loop runs four or five times. Each tab is tagged
        // with its own index, which the selection listener reads.
        for (int i = 0; i < pTab.getTabCount(); i++) {
            if (pTab.getTabAt(i) != null) {
                final BbsTabLayout.Tab customView = pTab.getTabAt(i);
                if(null != customView) {
                    customView.setTag(i);
                    // Index 3 gets a custom layout. updateCategoryStyle reads R.id.text1 from it
                    // without a null check, so that layout must contain it; the dot view is
                    // optional. The tab starts in the unselected style with the dot shown.
                    if (i == 3){
                        customView.setCustomView(R.layout.p_tab_with_reddot);
                        categoryTab = customView;
                        updateCategoryStyle(false, customView);
                    }
                    customView.setText(strings[i]);
                }
            }
        }
        pTab.setOnTabSelectedListener(new BbsTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(BbsTabLayout.Tab tab) {
                // Selecting index 3 bolds its label and hides the dot; every selection also moves
                // the pager to the tab's tagged index.
                if (tab == categoryTab) {
                    bIsEsj = true;
                    updateCategoryStyle(true, categoryTab);
                } else {
                    bIsEsj = false;
                }
                // Unboxes the tag set in the loop above, so every tab must have been tagged.
                int index = (int) tab.getTag();
                pDetailViewpager.setCurrentItem(index, true);
            }


            @Override
            public void onTabUnselected(BbsTabLayout.Tab tab) {
                // Leaving index 3 restores its unselected style, which shows the dot again.
                if (tab == categoryTab) {
                    updateCategoryStyle(false, categoryTab);
                }
            }


            @Override
            public void onTabReselected(BbsTabLayout.Tab tab) {

            }
        });
        // Starts on the first page once the tabs and listener are in place.
        pDetailViewpager.setCurrentItem(0);
    }

    /**
     * True while the tab at index 3 is selected; written only by the tab listener.
     */
    private boolean bIsEsj;

    /**
     * Selected style is 14 sp, c_4A4A53, bold, dot hidden. Unselected style is 15 sp, c_6a6a77,
     * normal weight, dot visible. The tab must already have a custom view.
     */
    private void updateCategoryStyle(boolean bSelected ,BbsTabLayout.Tab tab ) {
        if (bSelected) {

            View view = tab.getCustomView();
            TextView t = view.findViewById(R.id.text1);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            t.setTextColor(getResources().getColor(R.color.c_4A4A53));
            t.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ImageView potView = view.findViewById(R.id.iv_ershouji_pot) ;
            if(potView != null)
                potView.setVisibility(View.GONE);
        } else {

            View view = tab.getCustomView();
            TextView t = view.findViewById(R.id.text1);

            t.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            t.setTextColor(getResources().getColor(R.color.c_6a6a77));
            t.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ImageView potView = view.findViewById(R.id.iv_ershouji_pot) ;
            if(potView != null)
                potView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any URL may be null. Only dealerUrl changes the page count: an empty value omits the fifth
     * page.
     */
    public static Intent buildIntent(Context mContext, String title, String reviewUrl, String parameterUrl,
                                     String pictureUrl, String secondHandUrl,String dealerUrl) {
        Intent intent = new Intent(mContext, ProductsDetailBrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra(INTENT_REVIEW_URL, reviewUrl);
        intent.putExtra(INTENT_PARAMETER_URL, parameterUrl);
        intent.putExtra(INTENT_PICTURE_URL, pictureUrl);
        intent.putExtra(INTENT_SECONDHAND_URL, secondHandUrl);
        intent.putExtra(INTENT_DEALER_URL, dealerUrl);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar navigation icon arrives as android.R.id.home and closes the screen. Both
        // branches report the item to SensorsDataAutoTrackHelper.
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean b = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return b;
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the page session is opened and closed together.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the subscription taken in initToTabBus before the activity is torn down.
        FenrivoBus.getDefault().unregister(mSubscription);
        super.onDestroy();
    }
}
