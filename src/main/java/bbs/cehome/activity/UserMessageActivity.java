/*
 * Lists the user's notification messages in a pull-to-refresh list that can load more. It works in
 * two modes set by the lastId extra. Without it, the latest messages are shown, plus a button that
 * opens another instance in history mode, starting after the last item shown. With it, older
 * messages after that id are fetched. requestNetwork fetches one page into mList, which the
 * adapter shares: page 1 replaces the list and later pages append. The isLoadMore flag keeps the
 * footer pull and the scroll listener from starting overlapping loads. The first load starts by
 * calling callFresh 300 ms after onCreate.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.adapter.BbsUserMessageAdapter;
import bbs.fenrivo.api.BbsApiUserMessage;
import bbs.fenrivo.api.BbsApiUserMoreMessage;
import bbs.fenrivo.entity.UserMessageEntity;
import bbs.cehome.utils.UnReadItemUtils;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.uiview.springview.container.AliFooter;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.EmptyViewUtils;
import com.fenrivo.utils.BbsToast;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人消息通知页
 */
public class UserMessageActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView toolbar_title;
    TextView tvMore;

    FenrivoRecycleView mBbsRecycleView;
    SpringView mBbsSpringView;
    private LinearLayout bbsEmptyLayout;

    /**
     * 列表数据
     */
    List<UserMessageEntity> mList;

    BbsUserMessageAdapter mAdapter;
    /**
     * The last page loaded successfully; load-more always asks for pageIndex + 1.
     */
    int pageIndex = 1;
    /**
     * Set by either load-more trigger and cleared in every network callback, so only one
     * extra-page request runs at a time.
     */
    boolean isLoadMore = false;

    /**
     * Becomes null if the extra is missing; TextUtils.isEmpty treats null and "" alike, as
     * latest-messages mode.
     */
    String lastId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);

        lastId = getIntent().getStringExtra("lastId");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        tvMore = (TextView) findViewById(R.id.tvMore);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.toolbar_black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        toolbar_title.setText(TextUtils.isEmpty(lastId) ? R.string.bbs_latest_message : R.string.bbs_history_message);
        // Hidden by default and shown again only in latest mode, so a history page cannot open
        // further history pages from the toolbar.
        tvMore.setVisibility(View.GONE);
        if (TextUtils.isEmpty(lastId)) {
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsEvent.forumClick(ReflectionUtils.getActivity(), new ForumClickEventEntity().setPageName("消息通知页").setButtonName("更早消息"));
                    // Opens history mode after the id of the last listed message, or after "0"
                    // when the list is empty.
                    startActivity(UserMessageActivity.buildIntent(UserMessageActivity.this, mList.isEmpty() ? "0" : mList.get(mList.size() - 1).getId()));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        mBbsRecycleView = (FenrivoRecycleView) findViewById(R.id.bbs_recycle_view);
        mBbsSpringView = (SpringView) findViewById(R.id.bbs_spring_view);
        bbsEmptyLayout = (LinearLayout) this.findViewById(R.id.bbs_empty_layout);

        mBbsSpringView.setType(SpringView.Type.FOLLOW);
        mBbsSpringView.setGive(SpringView.Give.BOTH);

        mBbsSpringView.setHeader(new AliHeader(ReflectionUtils.getActivity(), true));
        mBbsSpringView.setFooter(new AliFooter(ReflectionUtils.getActivity(), true));

        mBbsRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mBbsRecycleView.setItemAnimator(new DefaultItemAnimator());

        mList = new ArrayList<>();

        mAdapter = new BbsUserMessageAdapter(ReflectionUtils.getActivity(), mList);
        // The adapter also receives lastId, so it knows which mode it renders.
        mAdapter.setLastId(lastId);
        mBbsRecycleView.setAdapter(mAdapter);

        mBbsSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //最新消息列表已有数据时不再重新请求
                if (!mList.isEmpty() && TextUtils.isEmpty(lastId)) {
                    // In latest mode with data already loaded, a pull only closes the spinner.
                    // History mode, or an empty list, reloads page 1.
                    mBbsSpringView.onFinishFreshAndLoad();
                } else {
                    requestNetwork(1);
                }
            }

            @Override
            public void onLoadmore() {
                // Ignores footer pulls while a load-more request is running.
                if (isLoadMore) return;
                isLoadMore = true;
                requestNetwork(pageIndex + 1);
            }
        });

        mBbsRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (UserMessageActivity.this.mBbsRecycleView == null) {
                    return;
                }

                // Auto-loads when scrolling down brings the last visible position within the final
                // three rows. With 20 items the test is position > 16, so positions 17–19 start a
                // load.
                if (mAdapter.getMoreType() == FenrivoRecycleViewBaseAdapter.MORE_TYPE.AUTO_LOAD) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItemPosition > mList.size() - 4) {
                        if (dy > 0) {
                            //向下滚动
                            if (isLoadMore == false) {
                                requestNetwork(pageIndex + 1);
                                isLoadMore = true;
                            }
                        }
                    }
                }
            }
        });


        // The delay lets the views settle before callFresh starts onRefresh; with an empty list,
        // that requests page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mBbsSpringView != null) {
                    mBbsSpringView.callFresh();
                }
            }
        }, 300);
    }

    private void requestNetwork(final int nPage) {
        // Latest mode requests by page only; history mode also sends lastId.
        FenrivoRequestClient.execute(TextUtils.isEmpty(lastId) ? new BbsApiUserMessage(nPage) : new BbsApiUserMoreMessage(lastId, nPage), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(final FenrivoBasicResponse response) {
                // Responses that arrive after the activity has started closing are dropped.
                if (UserMessageActivity.this.isFinishing() || UserMessageActivity.this.isDestroyed())
                    return;
                // Done for every status, so the spinner stops and load-more is allowed again even
                // after an error.
                mBbsSpringView.onFinishFreshAndLoad();
                isLoadMore = false;

                // Status 4004 counts as no data: the empty view is installed and the adapter
                // refreshed, but mList is not cleared. Other non-zero statuses show the server
                // message and keep the list.
                if (response.mStatus == 4004) {
                    mBbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(ReflectionUtils.getActivity(), bbsEmptyLayout, "这里什么都没有"));
                    ReflectionUtils.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } else if (response.mStatus != 0) {
                    BbsToast.showToast(UserMessageActivity.this, response.mMsg);
                } else {
                    isLoadMore = false;
                    // Stores the requested page as current before its items are checked.
                    pageIndex = nPage;
                    if (nPage <= 1) {
                        // Page 1 replaces the list; later pages append to it.
                        mList.clear();
                    }

                    /**
                     * 重新加载未读消息数
                     */
                    UnReadItemUtils.getInst().clearInterval();
                    // The unread counter's timer is cleared and the count reloaded, since opening
                    // the messages can change it.
                    UnReadItemUtils.getInst().loadUnReadMsgCnt();

                    UserMessageActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BbsApiUserMessage.UserMessageResponse myResponse = (BbsApiUserMessage.UserMessageResponse) response;

                            // An empty later page adds nothing and sends no update.
                            if (nPage > 1 && myResponse.mlist.size() == 0)return;

                            mList.addAll(myResponse.mlist);

                            if (nPage <= 1) {
                                // The empty view is set only when the first page brings no items.
                                if (mList.size() == 0) {
                                    mBbsRecycleView.setEmptyView(EmptyViewUtils.addEmptyView(ReflectionUtils.getActivity(), bbsEmptyLayout, "这里什么都没有"));
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Notifies the rows just appended at the end of the list.
                                mAdapter.notifyItemRangeInserted(mList.size() - myResponse.mlist.size(), myResponse.mlist.size());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens latest-messages mode, because no lastId is passed.
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, UserMessageActivity.class);
    }

    /**
     * 更多的历史消息
     */
    public static Intent buildIntent(Context context, String lastId) {
        // Opens history mode; the given id is sent to BbsApiUserMoreMessage on every page request.
        Intent intent = new Intent(context, UserMessageActivity.class);
        intent.putExtra("lastId", lastId);
        return intent;
    }
}
