/*
 * Builds one tab per brand from the parcelable list passed in the intent. It then opens the pager
 * on the tab whose id equals the given brand id. Null entries are skipped. If no usable brand is
 * left, a single page is made for the given id. The list and the starting index are fixed in
 * onCreate and passed straight to the pager adapter.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsClubByBrandListVPAdapter;
import bbs.fenrivo.entity.BbsClassTypeEntity;

import com.fenrivo.cehomemodel.entity.greendao.BbsClubIndexEntity;
import com.fenrivo.widget.tablayout.BbsTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌馆：one tab per brand of the list given, opened on the brand whose id is given.
 */
public class BbsClubByBrandListActivity extends AppCompatActivity {
    /**
     * Keys for the extras that buildIntent writes and onCreate reads back.
     */
    public static final String INTENT_EXTRA_BRAND_ID = "BrandId";
    public static final String INTENT_EXTRA_BRAND_LIST = "BrandList";

    public static Intent buildIntent(Context context, String brandId, ArrayList<BbsClassTypeEntity> brandList) {
        Intent intent = new Intent(context, BbsClubByBrandListActivity.class);
        intent.putExtra(INTENT_EXTRA_BRAND_ID, brandId);
        intent.putParcelableArrayListExtra(INTENT_EXTRA_BRAND_LIST, brandList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_club_by_brand_list);
        String brandId = getIntent().getStringExtra(INTENT_EXTRA_BRAND_ID);
        ArrayList<BbsClassTypeEntity> brands = getIntent().getParcelableArrayListExtra(INTENT_EXTRA_BRAND_LIST);

        List<BbsClubIndexEntity> list = new ArrayList<>();
        // Stays 0 when no brand's id matches, so the first tab opens.
        int current = 0;
        if (brands != null) {
            for (BbsClassTypeEntity brand : brands) {
                // Null entries add no tab and do not shift the index of later brands.
                if (brand == null) {
                    continue;
                }
                if (TextUtils.equals(brand.getId(), brandId)) {
                    // list.size() taken before the add is the index this brand will get. For
                    // example, with [A, null, B] and brandId B: A lands at 0, null is skipped, and
                    // B gets current = 1. If ids repeat, the last match wins.
                    current = list.size();
                }
                list.add(new BbsClubIndexEntity(brand.getId(), brand.getName()));
            }
        }
        // Without a list the given brand gets a page of its own.
        if (list.isEmpty()) {
            // The fallback page has an empty name, so its tab title may be blank; current is still
            // 0 and points to it.
            list.add(new BbsClubIndexEntity(brandId, ""));
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_brand_list);
        BbsTabLayout tabLayout = (BbsTabLayout) findViewById(R.id.tablayout);
        // The adapter gets both the chosen brand id and the full list.
        viewPager.setAdapter(new BbsClubByBrandListVPAdapter(brandId, list, getSupportFragmentManager()));
        // Passing false jumps straight to the chosen page with no scroll animation.
        viewPager.setCurrentItem(current, false);
        tabLayout.setTabMode(0);
        // Called after the adapter is set and the page is chosen.
        tabLayout.setupWithViewPager(viewPager);
    }
}
