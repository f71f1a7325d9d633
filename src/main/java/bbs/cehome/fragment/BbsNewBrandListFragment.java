/*
 * Shows a fixed list of class-type entries handed in through fragment arguments, with pulling
 * disabled. buildBundle stores the list under the "ForumList" key and onCreateView reads it back
 * from getArguments(), so the fragment must be created with arguments built that way. Tapping an
 * entry that has a non-empty id opens BbsClubByBrandListActivity with that id and the whole list.
 */
package bbs.cehome.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import bbs.cehome.R;
import bbs.cehome.activity.BbsClubByBrandListActivity;
import bbs.cehome.adapter.BbsNewBrandListAdapter;
import bbs.fenrivo.entity.BbsClassTypeEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * brand list fragment
 */
public class BbsNewBrandListFragment extends Fragment {

    private FenrivoRecycleView recycleView;
    private SpringView springView;
    private  ArrayList<BbsClassTypeEntity> mList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_recycleview_no_scrollbar, null);
        recycleView = (FenrivoRecycleView) view.findViewById(R.id.recycle_view);
        springView = (SpringView) view.findViewById(R.id.spring_view);
        // getArguments() must not be null here; the list read back is the one given to
        // buildBundle.
        mList =  getArguments().getParcelableArrayList("ForumList");
        initView();
        return view;
    }

    private void initView(){
        springView.setType(SpringView.Type.FOLLOW);
        springView.setGive(SpringView.Give.TOP);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows come only from the arguments, so pulling is turned off and no refresh listener is
        // set.
        springView.setEnable(false);
        BbsNewBrandListAdapter brandListAdapter = new BbsNewBrandListAdapter(getActivity(), mList);
        recycleView.setAdapter(brandListAdapter);
        brandListAdapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<BbsClassTypeEntity>() {
            @Override
            public void onItemClick(View anchor, int position, BbsClassTypeEntity back) {
                // Entries that are null or have a null or empty id are ignored on tap.
                if(back!=null&&!TextUtils.isEmpty(back.getId())) {
                    startActivity(BbsClubByBrandListActivity.buildIntent(getActivity(), back.getId(), mList));
                }
            }
        });
    }
    /**
     * Pairs with onCreateView, which reads the list back under the same key.
     */
    public static Bundle buildBundle(ArrayList<BbsClassTypeEntity> list) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("ForumList",list);
        return args;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page start and end events are paired between onResume and onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
