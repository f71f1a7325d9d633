/*
 * Shows a paged, pull-to-refresh list of replies loaded from InfoApiGetPeopleRelied. onCreateView
 * binds the views, builds the adapter over mList, sets the spring-view listener, and then
 * schedules an automatic refresh. Refresh asks for page 1 and load-more asks for mPage + 1. Each
 * success records the page, clears mList when that page is 1, and appends the rows. Every
 * response, success or failure, ends the spring view's refresh and load animations.
 */
package bbs.cehome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import bbs.cehome.R;
import bbs.cehome.adapter.PeopleReliedAdapter;
import bbs.fenrivo.api.InfoApiGetPeopleRelied;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliFooter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.container.NoDateFooter;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.cehomemodel.entity.greendao.PeopleRelideEntity;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BbsIRepliedFragment extends Fragment {
    /**
     * The last page that loaded successfully. onDataRead reads it to decide whether to clear the
     * list, so it must be set before that call.
     */
    private int mPage = 1;
    private FenrivoRecycleView bbsRecycleView;
    private SpringView bbsSpringView;
    private LinearLayout bbsEmptyLayout;

    private List<PeopleRelideEntity> mList;
    private PeopleReliedAdapter mAdapter;

    public BbsIRepliedFragment() {
    }

    public static BbsIRepliedFragment newInstance() {
        Bundle args = new Bundle();
        BbsIRepliedFragment fragment = new BbsIRepliedFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_recycleview_normal, null);
        bbsRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        bbsSpringView = (SpringView) view.findViewById(R.id.bbs_spring_view);
        bbsEmptyLayout = (LinearLayout) view.findViewById(R.id.bbs_empty_layout);
        // initView has to run before refreshList, because the delayed callFresh reaches the
        // listener that initView installs.
        initView();
        refreshList();
        return view;
    }


    private void initView() {
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));
        bbsSpringView.setFooter(new AliFooter(getActivity(), true));
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
    }


    /**
     *初始化数据
     */
    private void initData() {
        mList = new ArrayList<>();
        // The adapter shares this mList instance; onDataRead changes it in place and then notifies
        // the adapter.
        mAdapter = new PeopleReliedAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {
                // The next page is requested; on success mPage is overwritten with the
                // requested page.
                requestNetwork(mPage + 1);
            }
        });
    }

    private void refreshList() {
        // After 500 ms on the main thread, callFresh fires only if the activity is still live; it
        // triggers onRefresh, so the first load is page 1.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if(null!=getActivity()&&!getActivity().isFinishing())
                            bbsSpringView.callFresh();
                    }
                });
    }

    private void onDataRead(List<PeopleRelideEntity> sList){
        if(mPage==1){
            mList.clear();
        }
        mList.addAll(sList);
        // An empty page installs the empty view only when none is set yet, so an earlier empty
        // view is left in place.
        if(sList.isEmpty()) {
            if (bbsRecycleView.getEmptyView() == null)
                bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout,"这里还什么都没有"));
        }
        mAdapter.notifyDataSetChanged();
    }
    private void requestNetwork(final int page) {
        FenrivoRequestClient.execute(new InfoApiGetPeopleRelied(page,""),new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if(getActivity()==null||getActivity().isFinishing())return;
                if(response.mStatus== 0){
                    InfoApiGetPeopleRelied.InfoApiGetPeopleReliedResponse result= (InfoApiGetPeopleRelied.InfoApiGetPeopleReliedResponse)response;
                    mPage = page;
                    onDataRead(result.sList);
                    // After an empty page, the footer becomes a NoDateFooter, and nothing in this
                    // class puts the AliFooter back.
                    if(result.sList.isEmpty()){
                        bbsSpringView.setFooter(new NoDateFooter(getActivity()));
                    }
                }else {
                    // On failure, the server message is used both as the empty-view text and as a
                    // toast, however many rows are already shown.
                    bbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(getActivity(), bbsEmptyLayout,response.mMsg));
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Called after success and failure alike, so the header or footer animation always
                // stops.
                bbsSpringView.onFinishFreshAndLoad();
            }
        });
    }

}
