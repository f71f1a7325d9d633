/*
 * Shows the daily sign-in screen: a list header with the current user's profile, the sign-in
 * button and the user's own coin rank, above a paged list of coin ranks. onCreateView first checks
 * a date stored in default SharedPreferences to see whether the user already signed in today. It
 * then binds the views, adds the header, attaches the adapter over rankEntities and starts loading
 * page 1. Pulling down reloads page 1 and pulling up loads the next page; both go through
 * loadRankPage, whose success callback passes the list to showRank. A successful sign-in stores
 * today's date under the same preference key that onCreateView checks.
 */
package com.fenrivo.quavelia.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.activity.UserInfoAndThreadActivity;
import com.fenrivo.quavelia.adapter.RankAdapter;
import com.fenrivo.quavelia.api.CoinRankRequest;
import com.fenrivo.quavelia.api.SignInRequest;
import com.fenrivo.quavelia.constants.BbsConstants;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.constants.BbsServerCode;
import com.fenrivo.quavelia.constants.FocusUserHelper;
import com.fenrivo.quavelia.constants.ImageOptions;
import com.fenrivo.cehomesdk.util.DateUtils;
import com.fenrivo.cehomesdk.api.ApiTask;
import com.fenrivo.cehomesdk.api.IApiTaskCallback;
import com.fenrivo.cehomesdk.api.RequestExecutor;
import com.fenrivo.cehomesdk.imageloader.core.ImageLoader;
import com.fenrivo.cehomesdk.imageloader.core.assist.FailReason;
import com.fenrivo.cehomesdk.imageloader.core.listener.ImageLoadingListener;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.JazzyListView;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshBase;
import com.fenrivo.cehomesdk.uicomp.pulltorefresh.PullToRefreshJazzyListView;
import com.fenrivo.teibaobeibbs.dao.CoinRankEntity;
import com.fenrivo.teibaobeibbs.dao.User;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SignInFragment extends Fragment implements View.OnClickListener {
    private static final int SIGN_REQUEST_CODE = 2502;
    PullToRefreshJazzyListView refreshList;
    private ListView listView;

    private View headerView;
    ImageView userPhoto;
    private TextView userNameText;
    private ProgressBar experienceBar;
    private TextView degreeText;
    Button signInButton;
    TextView coinText;

    private TextView signContinuousText;
    private TextView signSumText;

    private long startTime;
    private long endTime;

    private TextView listTitleText;
    private TextView myRankText;
    private TextView myUserNameText;
    private TextView mySignCountText;
    private TextView myCoinText;

    /**
     * Backing list shared with the adapter. It is created in bindViews, so it must exist before
     * the adapter is built in onCreateView.
     */
    List<CoinRankEntity> rankEntities;
    private RankAdapter adapter;

    SharedPreferences preferences;
    private boolean isSigned;

    private int userId;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    private int coinRankIndex;
    /**
     * Current ranking page, starting at 1. It is changed by the refresh listener and read by
     * showRank, which uses this field rather than its argument to decide whether to replace the
     * list or append to it.
     */
    int page = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_jazzy_listview, null);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String signKey = FocusUserHelper.getSignDateKey();
        String signDate = preferences.getString(signKey, null);
        // Signed-in today means the stored date equals today's date string. A missing key (null)
        // counts as not signed in.
        if(signDate!=null&&signDate.equals(DateUtils.getCurrentDate())){
            isSigned = true;
        }else{
            isSigned = false;
        }
        // The order matters. bindViews creates listView and rankEntities, and inflateHeader uses
        // both listView and isSigned. The header is added before setAdapter, which older ListView
        // versions require.
        bindViews(rootView);
        inflateHeader(inflater);
        adapter = new RankAdapter(getActivity(),rankEntities);
        listView.setAdapter(adapter);
        setItemClickListener();
        bindUserInfo();
        // bindUserInfo sets userId before the first rank request reads it.
        startWorker();
        return rootView;
    }

    private void bindViews(View rootView){
        refreshList = (PullToRefreshJazzyListView) rootView.findViewById(R.id.pull_refresh_list);
        listView = refreshList.getRefreshableView();
        // The transition effect is applied only on versions newer than HONEYCOMB_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
            ((JazzyListView)listView).setTransitionEffect(10);
        }
        rankEntities = new ArrayList<>();
        // BOTH enables pull-down to refresh and pull-up to load more.
        refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<JazzyListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<JazzyListView> refreshView) {
                // Example: after page 1, two pull-ups request pages 2 and 3. A pull-down resets
                // page to 1, so showRank clears the list before refilling it.
                if (refreshView.isHeaderShown()) {
                    page = 1;
                } else if(refreshView.isFooterShown()){
                    page++;
                }
                loadRankPage(page);
            }
        });
    }
    private void inflateHeader(LayoutInflater inflater){
        headerView = inflater.inflate(R.layout.fragment_sign_in, null);
        userPhoto = (ImageView)headerView.findViewById(R.id.iv_user_photo);
        userNameText = (TextView)headerView.findViewById(R.id.tv_user_name);
        experienceBar = (ProgressBar)headerView.findViewById(R.id.pb_user_experience);
        degreeText = (TextView)headerView.findViewById(R.id.tv_user_degree);
        signInButton = (Button)headerView.findViewById(R.id.btn_sign_in);
        signContinuousText = (TextView)headerView.findViewById(R.id.tv_sign_con);
        signSumText = (TextView)headerView.findViewById(R.id.tv_sign_sum);
        coinText = (TextView)headerView.findViewById(R.id.tv_coin);
        myRankText = (TextView)headerView.findViewById(R.id.tv_my_rank);
        myUserNameText = (TextView)headerView.findViewById(R.id.tv_my_user_name);
        mySignCountText = (TextView)headerView.findViewById(R.id.tv_my_sign_count);
        myCoinText = (TextView)headerView.findViewById(R.id.tv_my_coin);
        listTitleText = (TextView) headerView.findViewById(R.id.tv_list_title);
        listTitleText.setText(getString(R.string.fenrivo_coin_rank));
        // An already-signed user gets the gray button. The click still reaches onClick, which
        // ignores it while isSigned is true.
        if(isSigned){
            signInButton.setBackgroundResource(R.drawable.btn_sign_in_gray);
         }
        // The fragment itself handles the click through onClick.
        signInButton.setOnClickListener(this);
        listView.addHeaderView(headerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_sign_in:
                // Sends a sign-in request only when the stored date showed no sign-in today.
                if(!isSigned){
                    signIn();
                }
                break;
        }
    }

    private void bindUserInfo(){
        // Reads every profile field from the current user held by BbsGlobal.
        userId = BbsGlobal.getInstance().getCurrentUser().getUserId();
        userNameText.setText(BbsGlobal.getInstance().getCurrentUser().getUserName());
        // The bar maximum comes from getCreditslower and the progress from getCredits, both cast
        // to int.
        experienceBar.setMax( (int) BbsGlobal.getInstance().getCurrentUser().getCreditslower());
        experienceBar.setProgress( (int) BbsGlobal.getInstance().getCurrentUser().getCredits());
        degreeText.setText(BbsGlobal.getInstance().getCurrentUser().getGroupName());
        signContinuousText.setText(getString(R.string.sequence_sign, (BbsGlobal.getInstance().getCurrentUser().getSignCon())));
        signSumText.setText(getString(R.string.count_sign, (BbsGlobal.getInstance().getCurrentUser().getSignSum())));
        coinText.setText(getString(R.string.fenrivo_coins_s, String.valueOf(BbsGlobal.getInstance().getCurrentUser().getCoin())));
        // The avatar is loaded without a target view. On success it is set on userPhoto as a
        // circular drawable; on failure or cancellation the image view is left as it was.
        imageLoader.loadImage(BbsGlobal.getInstance().getCurrentUser().getAvatar(), ImageOptions.getAvatarOptions(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(getResources(), loadedImage);
                roundedDrawable.setCircular(true);
                userPhoto.setImageDrawable(roundedDrawable);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    private void signIn(){
        int userId;
        if(BbsGlobal.getInstance().getCurrentUser()==null){
            // Without a current user the request is sent with user id 0.
            userId = 0;
        }else{
            userId = BbsGlobal.getInstance().getCurrentUser().getUserId();
        }
        SignInRequest signInRequest = new SignInRequest(userId);
        // The callback is built around the request before RequestExecutor.execute runs it.
        new ApiTask<String>(signInRequest, new IApiTaskCallback<ApiTask<String>>() {
            @Override
            public void handleResponse(ApiTask<String> response) {
                // The date is stored before the activity check, so the sign-in is remembered even
                // if the screen is already gone. The next onCreateView then starts with isSigned
                // true and the gray button.
                preferences.edit().putString(FocusUserHelper.getSignDateKey(),DateUtils.getCurrentDate()).apply();
                // The answer can come after the user has left the screen, when getActivity() is null.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The server's response data is passed as the argument of the success message.
                Toast.makeText(getActivity(),getString(R.string.sign_success, response.getResponse().getData()),Toast.LENGTH_SHORT).show();
                signInButton.setBackgroundResource(R.drawable.btn_sign_in_gray);
            }

            @Override
            public void taskError(ApiTask<String> task) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The hint is built from the server's error code and message.
                Toast.makeText(getActivity(),BbsServerCode.getHint(task.getResponse().getErrorCode(),task.getResponse().getMessage()),Toast.LENGTH_SHORT).show();

            }

            @Override
            public void serverError(ApiTask<String> task) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Network failures show the fixed NETWORK_ERROR hint.
                Toast.makeText(getActivity(),BbsServerCode.getHint(BbsServerCode.NETWORK_ERROR,null),Toast.LENGTH_SHORT).show();

            }
        });
        RequestExecutor.execute(signInRequest);
    }

    /**
     * Builds and hands off the first rank request on a separate thread. loadRankPage itself only
     * creates the request and passes it to RequestExecutor.
     */
    private void startWorker(){
        Thread loadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadRankPage(page);
            }
        });
        loadThread.start();
    }

    /**
     * 请求数据
     */
    private void loadRankPage(final int page) {
        // Uses the userId field set in bindUserInfo together with the requested page.
        CoinRankRequest coinRankRequest = new CoinRankRequest(userId,page);

        new ApiTask<List<CoinRankEntity>>(coinRankRequest, new IApiTaskCallback<ApiTask<List<CoinRankEntity>>>() {
            @Override
            public void handleResponse(ApiTask<List<CoinRankEntity>> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                List<CoinRankEntity> rankList = response.getResponse().getData();
                // Every callback calls onRefreshComplete while the screen is open, so the pull
                // indicator stops whether the request succeeds or fails.
                refreshList.onRefreshComplete();
                // The data is passed on as returned; showRank both reads and changes the list.
                showRank(rankList);
            }

            @Override
            public void taskError(ApiTask<List<CoinRankEntity>> task) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                refreshList.onRefreshComplete();
                Toast.makeText(getActivity(),BbsServerCode.getHint(task.getResponse().getErrorCode(),task.getResponse().getMessage()),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void serverError(ApiTask<List<CoinRankEntity>> task) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                refreshList.onRefreshComplete();
                Toast.makeText(getActivity(),BbsServerCode.getHint(BbsServerCode.NETWORK_ERROR,null),Toast.LENGTH_LONG).show();
            }
        });
        RequestExecutor.execute(coinRankRequest);
    }

    /**
     * 展示积分排名，第一页的首条为自己的排名
     */
    private void showRank(List<CoinRankEntity> entityList) {
        // Example: a page-1 response of 21 entries puts the first entry in the header as the
        // user's own rank. The remaining 20 replace the list. On later pages every entry is
        // appended.
        if(page == 1){
            rankEntities.clear();
            CoinRankEntity ownRank = entityList.get(0);
            // The first entry also carries the start and end times of the ranking period.
            startTime = ownRank.getStartTime();
            endTime = ownRank.getEndTime();
            myRankText.setText(Integer.toString(ownRank.getRank()));
            myUserNameText.setText(ownRank.getUserName());
            mySignCountText.setText(Integer.toString(ownRank.getSignCount()));
            myCoinText.setText(Integer.toString(ownRank.getCoin()));
            // The title becomes the rank label followed by the period, formatted as
            // yyyy.MM.dd-yyyy.MM.dd.
            listTitleText.setText(getString(R.string.fenrivo_coin_rank) + "(" + DateUtils.format(startTime, "yyyy.MM.dd") + "-"
                    + DateUtils.format(endTime, "yyyy.MM.dd") + ")");
            // The user's own entry is removed so it does not also appear among the ranked rows.
            entityList.remove(0);
        }

        rankEntities.addAll(entityList);
        // The adapter shares rankEntities, so notifying it is enough to redraw the list.
        adapter.notifyDataSetChanged();
    }

    private void setItemClickListener(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The user name is taken from the clicked row's view, while the id and avatar come
                // from rankEntities.
                TextView userNameText = (TextView) view.findViewById(R.id.tv_user_name);
                // The list's header rows come before the ranks and open no user.
                position -= listView.getHeaderViewsCount();
                // With one header, position 1 becomes 0 and maps to rankEntities.get(0); tapping
                // the header gives -1 and returns here.
                if (position < 0) {
                    return;
                }
                // The intent carries both the uid and a User extra built from the row.
                Intent personCenterIntent = UserInfoAndThreadActivity.createIntent(getActivity(), rankEntities.get(position).getUid());
                User user = new User();
                user.setUserId(rankEntities.get(position).getUid());
                user.setUserName(userNameText.getText().toString());
                user.setAvatar(rankEntities.get(position).getAvatarUrl());
                personCenterIntent.putExtra(BbsConstants.Extras.EXTRA_USER, user);
                startActivity(personCenterIntent);

            }
        });
    }

    @Override
    public void onResume() {     //友盟统计
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());   //統計單個Fragment頁面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    /**
     * Returns an empty argument bundle; the fragment reads no arguments.
     */
    public static Bundle newInstance() {
        return new Bundle();
    }
}
