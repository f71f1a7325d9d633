/*
 * Shows a list of forum categories handed in through the fragment arguments and opens a screen for
 * the category the user taps. buildBundle packs the list and a source-page tag under the keys that
 * onCreateView reads back, so the arguments must be set before the view is created. initView binds
 * the list to the adapter and sets up the click routing. The lifecycle overrides pass page start
 * and end, hidden changes and visibility hints to the analytics helpers.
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
import bbs.cehome.activity.BbsClubListActivity;
import bbs.cehome.activity.BbsThreadListActivity;
import bbs.cehome.adapter.BbsNewForumListAdapter;
import bbs.fenrivo.entity.BbsClassTypeEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BbsNewFormListFragment extends Fragment {

    private FenrivoRecycleView recycleView;
    private SpringView springView;
    /**
     * Categories read from the "ForumList" argument and given to the adapter as they are; nothing
     * here pages, refreshes or changes them later.
     */
    private ArrayList<BbsClassTypeEntity> mList;
    /**
     * Source tag from the "FromPage" argument. Only the exact value "ForumList" switches a click
     * to thread-list navigation; null, empty or any other value leads to the club list.
     */
    private String mFromPage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.include_recycleview_no_scrollbar, null);

        // getArguments() must not be null at this point, so the fragment has to be created with a
        // bundle such as the one from buildBundle.
        mFromPage = this.getArguments().getString("FromPage");
        mList = getArguments().getParcelableArrayList("ForumList");

        recycleView = (FenrivoRecycleView) v.findViewById(R.id.recycle_view);
        springView = (SpringView) v.findViewById(R.id.spring_view);

        initView();
		return v;
	}

    private void initView() {

        springView.setType(SpringView.Type.FOLLOW);
        springView.setGive(SpringView.Give.TOP);

        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull gestures are turned off right after the spring setup, so this list is never
        // reloaded from here.
        springView.setEnable(false);

        BbsNewForumListAdapter adapter = new BbsNewForumListAdapter(getActivity(),mList);
        recycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<BbsClassTypeEntity>() {
            @Override
            public void onItemClick(View view, int viewType, BbsClassTypeEntity data) {

                // With FromPage missing or not "ForumList", the tapped category opens the club
                // list by id. With "ForumList" it opens the thread list by name and id, except
                // that a category whose name equals the literal below opens nothing.
                if (TextUtils.isEmpty(mFromPage) || !"ForumList".equals(mFromPage)) {
                    startActivity(BbsClubListActivity.buildIntent(getActivity(),data.getId()));
                }else {
                    if(!"招聘求职".equals(data.getName())) {
                        startActivity(BbsThreadListActivity.buildIntent(data.getName(), data.getId()));
                    }
                }
            }
        });
    }

    /**
     * The keys must match the ones onCreateView reads. For example, buildBundle(list, "ForumList")
     * makes taps open thread lists, while a null fromPage makes them open club lists.
     */
    public static Bundle buildBundle(ArrayList<BbsClassTypeEntity> forumList,String fromPage) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ForumList", forumList);
        bundle.putString("FromPage", fromPage);
        return bundle;
    }

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

    @Override
    public void onResume() {
        super.onResume();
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
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
