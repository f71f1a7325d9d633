/*
 * Lists users found for a search keyword, page by page, with pull-to-refresh and a load-more
 * footer. The keyword comes from the arguments built by buildBundle. 500 ms after the view is
 * created, a refresh is started, and the SpringView listener turns refresh and load-more into
 * requestNetwork calls for page 1 or mPage + 1. Results flow into onDataRead, which replaces or
 * appends mList. Tapping a user opens a people screen through an implicit intent carrying the user
 * id.
 */
package bbs.cehome.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsMoreUserAdapter;
import bbs.fenrivo.api.InfoApiSearchUser;
import bbs.fenrivo.entity.BbsMoreUserEntity;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.container.AliFooter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.container.NoDateFooter;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.calvofen.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BbsMoreUsersFragment extends Fragment {

    FenrivoRecycleView bbsRecycleView;
    SpringView bbsSpringView;

    private BbsMoreUserAdapter adapter;
    private List<BbsMoreUserEntity> mList;
    private String mKeyword;
    /**
     * Last page returned successfully. Page 1 results replace the list, and later pages append to
     * it.
     */
    private int mPage = 1;

    /**
     * Stores the keyword under the key onCreateView reads. The fragment needs these arguments,
     * since onCreateView calls getString on getArguments() directly.
     */
    public static Bundle buildBundle(String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("Keyword", keyword);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the XML root are not applied.
        View view = inflater.inflate(R.layout.bbs_fragment_more_users, null);
        bbsRecycleView = (FenrivoRecycleView) view.findViewById(R.id.bbs_recycle_view);
        bbsSpringView = (SpringView) view.findViewById(R.id.bbs_spring_view);
        mKeyword = getArguments().getString("Keyword");
        initView();
        callRequestNetwork();
        return view;
    }

    private void initView() {
        bbsRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bbsSpringView.setHeader(new AliHeader(getActivity(), true));
        bbsSpringView.setFooter(new AliFooter(getActivity(), true));
        bbsSpringView.setType(SpringView.Type.FOLLOW);
        mList = new ArrayList<>();
        adapter = new BbsMoreUserAdapter(getActivity(), mList);
        bbsRecycleView.setAdapter(adapter);
        linstener();
    }

    private void linstener() {
        bbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestNetwork(1);
            }

            @Override
            public void onLoadmore() {
                // The next page is requested. On success mPage is set to the page that was
                // returned.
                requestNetwork(mPage + 1);
            }
        });

        adapter.setOnItemClickListener(new FenrivoRecycleViewBaseAdapter.OnItemClickListener<BbsMoreUserEntity>() {
            @Override
            public void onItemClick(View view, int position, BbsMoreUserEntity data) {
                if (data == null) {
                    return;
                }

                // The target screen is chosen by action string rather than by class. The user id
                // travels under Constant.PEOPLE_ID, with FLAG_ACTIVITY_NEW_TASK added.
                Intent intent = new Intent("bbs.cehome.activity.QAPeopleActivity");
                Bundle bundle = new Bundle();
                bundle.putString(Constant.PEOPLE_ID, data.getUid());
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * On failure mPage is kept, so the next load-more asks for the same page again. The SpringView
     * is stopped in both cases while the activity is alive.
     */
    private void requestNetwork(final int pageNo) {
        FenrivoRequestClient.execute(new InfoApiSearchUser(mKeyword, pageNo), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse result) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                if (result.mStatus == 0) {
                    InfoApiSearchUser.InfoApiSearchUserResponse response = (InfoApiSearchUser.InfoApiSearchUserResponse) result;
                    mPage = pageNo;

                    // An empty page swaps the footer for NoDateFooter to mark that no more users
                    // came back.
                    if (response.mList.isEmpty()) {
                        bbsSpringView.setFooter(new NoDateFooter(getActivity(), true));
                    }

                    onDataRead(response.mList);
                } else {
                    Toast.makeText(getActivity(), result.mMsg, Toast.LENGTH_SHORT).show();
                }

                bbsSpringView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * Only non-empty pages change the list: page 1 clears it first, and later pages append. A null
     * or empty page keeps the current rows and skips the adapter notification.
     */
    private void onDataRead(List<BbsMoreUserEntity> list) {
        if (list != null && !list.isEmpty()) {
            if (mPage == 1) {
                mList.clear();
            }

            mList.addAll(list);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Delays the first refresh by 500 ms on the main thread and drops it if the activity has gone.
     */
    private void callRequestNetwork() {
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        bbsSpringView.callFresh();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
