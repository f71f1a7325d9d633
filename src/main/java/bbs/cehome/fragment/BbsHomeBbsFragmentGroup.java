/*
 * Hosts the forum home pager of six child list fragments and owns the floating publish button.
 * onCreateView inflates the layout, connects the pager to its adapter and subscribes to a Boolean
 * bus topic that child lists post while scrolling; the button is shown or hidden with an
 * animation. A parent tab bar is attached later through setUpWithViewPager, which needs
 * onCreateView to have run first. Tapping the button posts a publish event on the bus and records
 * a tracking event, and the subscription is released in onDestroyView.
 */
package bbs.cehome.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsHomeBbsFragmentGroupAdapter;
import bbs.fenrivo.fragment.BbsHomeNewestThreadFragment;
import bbs.fenrivo.fragment.BbsHomeRecommendFragment;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.androidkun.xtablayout.XTabLayout;
import com.fenrivo.cehomemodel.utils.AnimaitonByPublishUitls;
import com.fenrivo.cehomemodel.utils.SensorsEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * -------------------------------------------------
 * bbs帖子列表父Fragment
 * -------------------------------------------------
 */
public class BbsHomeBbsFragmentGroup extends Fragment implements View.OnClickListener {

    /**
     * Bus topic carrying a Boolean: true animates the publish button in, and false animates it
     * out.
     */
    public static final String PUBLISH_BTN_ANIMAITON_CONTROLLER = "AnimationController";

    /**
     * Bus topic that a child list listens on to scroll back to the top and refresh.
     */
    public static final String BUS_TAG_REFREHS_LIST = "RefreshList";

    private View view;
    private ViewPager viewPager;
    private ImageView ivPublish;
    private Subscription mSubscription;

    public static BbsHomeBbsFragmentGroup newInstants(){
        return new BbsHomeBbsFragmentGroup();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        view = inflater.inflate(R.layout.bbs_fragment_bbs_group_layout,null);
        initView();
        initViewPager();
        initBus();


        return view;
    }

    private void initView() {

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        ivPublish = (ImageView) view.findViewById(R.id.iv_publish);
        ivPublish.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {

        // The list order fixes the page indexes, and setUpWithViewPager labels tab i with entry i
        // of home_bbs_title, so the array must follow this order.
        List<Fragment> fragmentList=new ArrayList<Fragment>();

        fragmentList.add(BbsHomeFocusThreadFragment.newInstance());
        fragmentList.add(BbsHomeNewestThreadFragment.newInstance());
        fragmentList.add(BbsHomeNewTopTenThreadFragment.newInstance());
        fragmentList.add(BbsHomeRecommendFragment.newInstance());
        fragmentList.add(BbsHomeQaListFragment.newInstance());
        fragmentList.add(BbsHomeClassifiedFragment.newInstance());

        BbsHomeBbsFragmentGroupAdapter pagerAdapter=new BbsHomeBbsFragmentGroupAdapter(getChildFragmentManager(), fragmentList, getResources().getStringArray(R.array.home_bbs_title));
        //为ViewPager缓存加载下所有子页面
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(pagerAdapter);
        // Index 1 is the newest-thread page in the list above, so the pager opens there rather
        // than on the first page.
        viewPager.setCurrentItem(1,true);
    }

    /** 父页面TabLayout与ViewPager关联*/
    public void setUpWithViewPager(XTabLayout tabLayout) {
        // Returns when called before onCreateView has built the pager.
        if (viewPager == null) {
            return;
        }

        if (tabLayout != null && viewPager != null) {
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                if (tabLayout.getTabAt(i) != null) {
                    XTabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    if (tabAt != null) {
                        // Tab texts are replaced by array entries by index, so the array needs at
                        // least as many entries as there are tabs, or this throws
                        // ArrayIndexOutOfBoundsException.
                        tabAt.setText(getResources().getStringArray(R.array.home_bbs_title)[i]);
                    }
                }
            }
        }
    }


    /**
     * 监听滑动状态
     */
    private void initBus(){

        mSubscription = FenrivoBus.getDefault()
                .register(PUBLISH_BTN_ANIMAITON_CONTROLLER, Boolean.class)
                .subscribe(new Action1<Boolean>() {
                               @Override
                               public void call(Boolean visiable) {
                                   // A null payload is ignored and leaves the button as it is.
                                   if (visiable == null)
                                       return;
                                   if (visiable) {
                                       AnimaitonByPublishUitls.onShow(ivPublish);
                                   } else {
                                       AnimaitonByPublishUitls.onHide(getActivity(), ivPublish);
                                   }
                               }
                           }

                );
    }


    @Override
    public void onDestroyView() {
        FenrivoBus.getDefault().unregister(mSubscription);
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_publish) {
            //发帖
            FenrivoBus.getDefault().post("PublishPage",true);
            SensorsEvent.firstPostClickEvent(getActivity());
        }
    }
}
