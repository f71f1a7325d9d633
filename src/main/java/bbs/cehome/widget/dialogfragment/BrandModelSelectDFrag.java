/*
 * Runs a two-page picker: a brand list on page 0, then a model list for that brand on page 1. It
 * returns a BrandModelItemEntity through mCallback. The arguments supply secondCategoryId and any
 * earlier choice. When a brand is already set, the dialog opens on the model page unless
 * brand-only mode is on. The pages report picks as comma-separated strings on FenrivoBus under
 * SWITCH_FRAGMENT. Field 0 is one of the two tags below, and the subscriber updates choosenItem
 * and either turns the page or closes with the result.
 */
package bbs.cehome.widget.dialogfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.cehome.adapter.NewBbsDialogFragmentBaseAdapter;
import bbs.fenrivo.entity.BrandModelItemEntity;
import bbs.cehome.fragment.NewBbsSelectBrandFragment;
import bbs.cehome.fragment.NewBbsSelectModelFragment;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class BrandModelSelectDFrag extends NewBbsDialogFragment {

    /**
     * Compared against field 0 of each bus string: the main-page tag finishes with a model, and
     * the model-fragment tag means a brand was picked.
     */
    public static String SWITCH_TO_MAIN_PAGE = "switch_to_main_page";
    public static String SWITCH_TO_MODEL_FRAGMENT = "switch_to_model_fragment";

    /**
     * Holds the selection in progress. It is seeded from the arguments, updated by bus messages,
     * and passed to mCallback on close.
     */
    BrandModelItemEntity choosenItem;
    String secondCategoryId;
    /**
     * Read when the pager is built and on each brand pick, so setBrandOnly must be called before
     * the view is created to affect the first page.
     */
    boolean bBrandOnly = false;   //只选择品牌，不进行下一步的model选择


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        frView.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空第一页的选择信息
                choosenItem = new BrandModelItemEntity();
                BrandModelSelectDFrag.this.dismiss();
                mCallback.onGeneralCallback(0,0, choosenItem);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        initData();
        initViewPager();
        return frView;
    }

    private void initData()
    {
        // getArguments() is not null-checked, so the dialog must be given the bundle from
        // buildBundle before it is shown.
        secondCategoryId = getArguments().getString("secondCategoryId");
        choosenItem = (BrandModelItemEntity)getArguments().getSerializable("choosenItem");
        if (choosenItem == null)
        {
            choosenItem = new BrandModelItemEntity();
        }
    }

    @Override
    public void updateTitle(int position) {

        // Positions other than 0 and 1 leave the header untouched.
        if(position == 0)
        {
            mIvBack.setVisibility(View.INVISIBLE);
            mTvChoosen.setVisibility(View.INVISIBLE);
            mTvTitle.setText("选择设备以查看相关内容");
        }
        else if (position == 1)
        {
            mIvBack.setVisibility(View.VISIBLE);
            // On the model page the header shows the brand already chosen.
            mTvChoosen.setText(choosenItem.mBrandName);
            mTvChoosen.setVisibility(View.VISIBLE);
            mTvTitle.setText("选择型号");
        }
    }

    public void setBrandOnly()
    {
        bBrandOnly = true;
    }

    @Override
    public void initViewPager() {
        List<Fragment> list = new ArrayList<Fragment>();

        // Both pages are built from the incoming selection, so each can open on the current brand
        // or model.
        list.add(NewBbsSelectBrandFragment.newInstance(secondCategoryId, choosenItem.getBrandId()));
        list.add(NewBbsSelectModelFragment.newInstance(choosenItem.getBrandId(), choosenItem.getModelId()));

        adapter = new NewBbsDialogFragmentBaseAdapter(getChildFragmentManager(), list);
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(adapter);
        int fragIndex;
        // Example: brand id "" opens page 0. A set brand with bBrandOnly false opens page 1 on
        // that brand's models. Brand-only mode always opens page 0.
        if (TextUtils.isEmpty(choosenItem.getBrandId())||bBrandOnly) {
            fragIndex = 0;
            viewPager.setCurrentItem(0, true);
        } else {
            fragIndex = 1;
            viewPager.setCurrentItem(1, true);

        }
        updateTitle(fragIndex);
        mBrandCategorySubscriptor = FenrivoBus.getDefault().register(SWITCH_FRAGMENT, String.class).
                subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        // Both tags read fields 1 and 2, so a message needs at least three parts.
                        // For example, "switch_to_model_fragment,A,B" gives vals = [tag, A, B] and
                        // calls setBrand(B, A).
                        String [] vals = result.split(",");
                        if (TextUtils.equals(vals[0], SWITCH_TO_MODEL_FRAGMENT)) {

                            choosenItem.setBrand(vals[2], vals[1]);
                            // In brand-only mode a brand pick finishes the dialog without showing
                            // models.
                            if(bBrandOnly)
                            {
                                BrandModelSelectDFrag.this.dismiss();
                                mCallback.onGeneralCallback(0, 0, choosenItem);
                            }
                            else {
                                viewPager.setCurrentItem(1, true);
                                // Then the model page is told the new brand (field 1) so its list
                                // follows the pick.
                                updateTitle(1);
                                //点击回调品牌后，设定下一个fragment的brand参数
                                ((NewBbsSelectModelFragment) adapter.getItem(1)).updateBrand(vals[1]);
                            }

                        } else if (TextUtils.equals(vals[0], SWITCH_TO_MAIN_PAGE)) {
                            // A model pick completes the selection, and the dialog closes with the
                            // brand and model together.
                            choosenItem.setModel(vals[2], vals[1]);
                            BrandModelSelectDFrag.this.dismiss();
                            mCallback.onGeneralCallback(0, 0, choosenItem);
                        }

                    }
                });

    }

   /**
    * Keys must match those read in initData; item may be null, and then an empty selection is
    * used.
    */
   public static Bundle buildBundle (String secondCategoryId, BrandModelItemEntity item)
    {
        Bundle bundle = new Bundle();
        bundle.putString("secondCategoryId", secondCategoryId);
        bundle.putSerializable("choosenItem", item);
        return bundle;
    }

}
