/*
 * Shows the current user's coupons with pull-to-refresh. onCreate sets up the toolbar, spring
 * header, recycler view and an adapter over one shared list, then triggers a refresh after 500 ms.
 * The refresh listener calls loadDataFromServer, which refills that same list and attaches an
 * empty placeholder when nothing comes back. Tapping a coupon opens its http target in the in-app
 * browser, or opens a search listing when the coupon has no target. onResume and onPause report
 * page start and end to analytics.
 */
package com.fenrivo.zalnevo.searchlist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.activity.BrowserActivity;
import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.MyCouponAdapter;
import com.fenrivo.zalnevo.searchlist.api.InfoApiGetCouponList;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.entity.MyCouponDataEntity;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyCouponListActivity extends MyToolBarNomalActivity{

    private SpringView mSpringView;

    private FenrivoRecycleView mRecycleView;

    /**
     * The adapter is built on this list instance. The list is cleared and refilled in place and
     * never reassigned, so notifyDataSetChanged shows the new content.
     */
    private List<MyCouponDataEntity> mDataList;

    private MyCouponAdapter mAdapter;

    /**
     * Container that setEmptyView fills with the inflated placeholder and hands to the recycler
     * view as its empty view.
     */
    private LinearLayout mLlemptyViewGroup;

    public static Intent buildIntent(Context context) {
        return new Intent(context, MyCouponListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_coupon);

        initTitleBar(R.string.t_my_coupon);

        mToolbar.setNavigationIcon(R.mipmap.t_icon_back);
        // The back arrow closes the screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSpringView=(SpringView)findViewById(R.id.fenrivo_springview);
        //set it's type(style)
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(this, com.fenrivo.zalnevo.searchlist.R.mipmap.icon_spring_ali,true));

        //RecycleView Config
        mRecycleView=(FenrivoRecycleView)findViewById(R.id.fenrivo_recycleview);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));

        mDataList = new ArrayList<>();
        mAdapter = new MyCouponAdapter(this, mDataList);
        mRecycleView.setAdapter(mAdapter);

        mLlemptyViewGroup = (LinearLayout) findViewById(R.id.ll_empty_view_group);


        setListener();

        // Posted after setListener has run, so when callFresh fires, the refresh listener exists
        // and starts the first load.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSpringView.callFresh();
            }
        }, 500);
    }

    protected void initTitleBar(int resId) {

        // Assigns the inherited toolbar field and clears its built-in title, so only toolbar_title
        // shows the string given by resId.
        mToolbar = (Toolbar) findViewById(com.fenrivo.zalnevo.searchlist.R.id.toolbar);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        ((TextView)findViewById(R.id.toolbar_title)).setText(resId);
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Every pull-down reloads the whole list in one request.
                loadDataFromServer();
            }

            @Override
            public void onLoadmore() {
            }
        });

        mAdapter.setCallback(new PublishListener.GeneralCallback() {
            @Override
            public void onGeneralCallback(int requestType, int position, Object json) {
                MyCouponDataEntity entity = (MyCouponDataEntity) json;
                // A null entity or an empty target falls back to the search listing.
                if(entity == null || TextUtils.isEmpty(entity.getTarget())){
                    startActivity(NewCarListBySearchActivity.buildIntent(MyCouponListActivity.this, "", "Y", "Search"));
                }else {
                    if (entity.getTarget().toLowerCase().startsWith("http")) {
                        startActivity(BrowserActivity.buildIntent(MyCouponListActivity.this, entity.getTarget()));
                    }
                }
            }
        });
    }

    /**
     * 设置emptyview
     * @param emptyIconRes
     * @param emptyTextRes
     */
    public void setEmptyView(FenrivoRecycleView recycleView, LinearLayout llEmptyViewGroup, int emptyIconRes, int emptyTextRes) {
        // Returns early once an empty view is attached, so the placeholder is inflated only once
        // per recycler view, however many empty results arrive.
        if( recycleView.getEmptyView() != null) {
            return;
        }

        Context mContext = this;
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_public_empty, null);
        ImageView emptyIcon = (ImageView) emptyView.findViewById(R.id.empty_icon);
        TextView emptyContent = (TextView) emptyView.findViewById(R.id.empty_content);
        TextView emptySmallContent = (TextView) emptyView.findViewById(R.id.empty_small_content);

        emptyIcon.setImageResource(emptyIconRes);
        emptyContent.setText(emptyTextRes);
        emptySmallContent.setText("");
        // Clears the group first so it holds only this one placeholder.
        llEmptyViewGroup.removeAllViews();
        llEmptyViewGroup.addView(emptyView);
        recycleView.setEmptyView(llEmptyViewGroup);
    }

    public void loadDataFromServer(){

        // Depends on a logged-in user, because the result of getUser() is dereferenced directly.
        // The numeric id is turned into a string.
        InfoApiGetCouponList api = new InfoApiGetCouponList(""+ZalneVoGlobal.getInst().getUser().getuId());

        ZalneVoHttpClient.execute(api,new APIFinishCallback(){
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse rsp) {
                // The refresh indicator is stopped first, whatever the response status.
                mSpringView.onFinishFreshAndLoad();

                // The list is cleared before the status check, so a failed request (status not 0)
                // leaves an empty list and shows the placeholder instead of the old coupons.
                mDataList.clear();
                if (rsp.mStatus == 0) {
                    InfoApiGetCouponList.InfoApiGetCouponListResponse response = (InfoApiGetCouponList.InfoApiGetCouponListResponse) rsp;

                    mDataList.addAll(response.entityList);
                }

                // Reached after a failure as well as after an empty but successful reply.
                if(mDataList.size() == 0){
                    setEmptyView(mRecycleView, mLlemptyViewGroup, R.mipmap.t_coupon_empty, R.string.t_coupon_empty);
                }

                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is named by the activity's simple class name, matching the end call in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
