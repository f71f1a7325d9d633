/*
 * Shows the forum list under a title bar, loading it on a background thread when the view is
 * created and again on pull-down refresh. The sendPost flag from the arguments is passed to every
 * ForumAdapter this fragment builds. ForumLoadTask, ForumRefreshListener and
 * ForumsResponseCallback are each given this fragment; requestForums builds the request with the
 * current user's id and showForums installs a new adapter for each result. Page start and end are
 * reported to Umeng in onResume and onPause.
 */
package com.fenrivo.quavelia.fragment;

import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.adapter.ForumAdapter;
import com.fenrivo.quavelia.api.ForumListRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.cehomesdk.net.RequestExecutor;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.JazzyListView;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshJazzyListView;
import com.fenrivo.teibaobeibbs.dao.ForumEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ForumListFragment extends Fragment {
    /**
     * Argument key written by createArguments and read in onCreateView.
     */
    public static final String SEND_POST_KEY = "isSendPost";
    private TextView titleView;
    private Button leftButton;
    private Button rightButton;
    private boolean sendPost;
    private ListView listView;

    public static Bundle createArguments(boolean isSendPost) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(SEND_POST_KEY, isSendPost);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_jazzy_listview_has_title, null);
        // A Bundle without this key reads as false.
        sendPost = getArguments().getBoolean(SEND_POST_KEY);
        bindViews(contentView);

        startLoading();
        return contentView;
    }

    PullToRefreshJazzyListView refreshView;
    private void bindViews(View content) {
        titleView = (TextView) content.findViewById(R.id.title_bar_title);

        leftButton = (Button) content.findViewById(R.id.title_bar_left_btn);
        leftButton.setBackgroundResource(R.drawable.title_bar_back_btn_selector);
        // INVISIBLE rather than GONE, so both hidden buttons still take up their space in the
        // title bar.
        leftButton.setVisibility(View.INVISIBLE);

        rightButton = (Button) content.findViewById(R.id.title_bar_right_btn);
        rightButton.setVisibility(View.INVISIBLE);

        titleView.setText(R.string.forum_list_page_title);

        refreshView= (PullToRefreshJazzyListView) content.findViewById(R.id.pull_refresh_list);
        listView = refreshView.getRefreshableView();

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
            ((JazzyListView) listView).setTransitionEffect(10);
        }

        // Only a pull from the top refreshes; there is no pull from the bottom on this list.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Clears any refresh state left on the view before the listener is attached.
        if(refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }

        setupRefresh();
    }

    private void setupRefresh() {
        refreshView.setOnRefreshListener(new ForumRefreshListener(this));
    }

    private void startLoading() {
        // Each call starts a new thread that runs ForumLoadTask with this fragment.
        new Thread(new ForumLoadTask(this)).start();
    }

    final void requestForums() {
        // 0 is sent as the user id when no one is signed in.
        int userId = 0;
        if(BbsGlobal.getInstance().getCurrentUser() != null) {
            userId = BbsGlobal.getInstance().getCurrentUser().getUserId();
        }
        ForumListRequest request = new ForumListRequest(userId);
        ApiTask task = new ApiTask(request, new ForumsResponseCallback(this));

        RequestExecutor.execute(request);
    }

    /**
     * A new adapter is built for each result instead of updating the old one, so each call
     * replaces the whole list; it uses listView, so it needs bindViews to have run.
     */
    void showForums(List<ForumEntity> forums) {
        ForumAdapter adapter = new ForumAdapter(getActivity(), forums, sendPost);
        listView.setAdapter(adapter);
    }

    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
