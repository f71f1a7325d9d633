/*
 * Shows the user's sign-in page: coin balance, sign-in counts, streak, lottery button, a scrolling
 * list of hot links and a row of star-user cards. onCreateView binds the views, then loadCache
 * reads the stored FenrivoSignInfoEntity rows on a new thread and renders the first one through
 * onDataRead on the main thread. A network request follows, either directly or through the
 * SpringView refresh header. On success it renders again through onDataRead and replaces the
 * stored rows with replaceDb. The fields isHasData, isRefresh and money carry state between these
 * passes, and a bus event tagged "choujiang" starts another network load.
 */
package com.fenrivo.cehomemodel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import fenrivo.sdk.loghandler.Log;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.api.FenrivoApiSignInfo;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.KeyValueEntity;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.entity.greendao.FenrivoSignInfoEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.HonorUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.TextColorUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.cehomemodel.widget.VerticalTextview;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SignInFragment extends Fragment {

    /**
     * Bus tag registered in initBus; each String posted under it makes the fragment request
     * sign-in info again.
     */
    public static final String CHOUJIAN_BUS_TAG = "choujiang";
    public static final String SP_IS_SIGN_IN = "isSignIn";

    private TextView infoMoney;
    private TextView infoSigninCount;
    private TextView infoLottery;
    private TextView infoKeepSignNum;
    private ImageView infoSerialNum;
    private Button infoLotteryBtn;
    private VerticalTextview infoSignHot;
    private LinearLayout infoSignStarRootview;
    private LinearLayout inforSignHotRootView;
    private ImageView infoIvMall;
    private TextView infoGoMall;
    private TextView infoMyBill;
    private SpringView springView;

    /**
     * Set in loadCache: true when the local table returned at least one row. It decides whether to
     * call the API directly or go through the refresh header.
     */
    private boolean isHasData;
    /**
     * Still false during the first onDataRead call from the cache, because loadCache sets it to
     * true only after that call returns. While false, onDataRead shows the balance held in
     * BbsGlobal's user entity instead of the parsed money value.
     */
    private boolean isRefresh;
    private LinearLayout starLayout;

    /**
     * 第一次签到的字段
     */
    private static final String SP_SIGN_KEY = "FirstSign";

    //首次安装签到引导
    private final String SP_FIRST_INSTALL_ENTRY = "installEntryss";
    private LinearLayout mLotteryLayout;
    /**
     * Reassigned for every star card built in onDataRead, so after the loop these fields point at
     * the views of the last card added.
     */
    ImageView userHeadView;
    TextView userNickNameView;
    TextView userLevel;
    LinearLayout userHonor;
    TextView fenrivoCoinsView;
    TextView fenrivoPublishNum;
    /**
     * Last "money" string parsed from the info JSON. It is shown directly once isRefresh is true.
     */
    private String money;

    /**
     * Default SharedPreferences, assigned in onCreateView. It holds the first-install popup flag
     * read in requestSignInfoByNetwork.
     */
    private SharedPreferences mSp = null;
    /**
     * Bus subscription created in initBus and released in onDestroyView, so a posted event cannot
     * reach a fragment whose view is gone.
     */
    private Subscription mSubscription;

    /**
     * Returns an empty Bundle; the fragment reads no arguments.
     */
    public static Bundle buildBundle() {
        Bundle bundle = new Bundle();

        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be assigned before any network callback runs, because requestSignInfoByNetwork
        // reads mSp without a null check.
        mSp = PreferenceManager.getDefaultSharedPreferences(getActivity());

        View view = inflater.inflate(R.layout.info_fragment_sign_in, null);
        springView = view.findViewById(R.id.spring_view);
        infoMoney = view.findViewById(R.id.info_money);
        infoSigninCount = view.findViewById(R.id.info_signin_count);
        infoLottery = view.findViewById(R.id.info_lottery);
        infoKeepSignNum = view.findViewById(R.id.info_keep_sign_num);
        infoSerialNum = view.findViewById(R.id.info_serial_num);
        infoLotteryBtn = view.findViewById(R.id.info_lottery_btn);
        infoSignHot = view.findViewById(R.id.info_sign_hot);
        infoSignStarRootview = view.findViewById(R.id.info_sign_star_rootview);
        inforSignHotRootView = view.findViewById(R.id.hot_root_view);
        infoIvMall = view.findViewById(R.id.info_iv_mall);
        infoGoMall = view.findViewById(R.id.info_go_mall);
        infoMyBill = view.findViewById(R.id.info_my_bill);
        mLotteryLayout = view.findViewById(R.id.lottery_layout);

        // The order matters: initView installs the refresh listener and header that loadCache may
        // trigger through refreshList, and loadCache starts the first render.
        initView(view);
        loadCache();     //加载缓存数据
        initBus();

        return view;

    }

    private void loadCache() {

        // Loads every cached row with the DAO on a new thread, then switches to the main thread
        // for all rendering and for the decision about whether to hit the network.
        Observable.create(new Observable.OnSubscribe<List<FenrivoSignInfoEntity>>() {

            @Override
            public void call(Subscriber<? super List<FenrivoSignInfoEntity>> subscriber) {
                List<FenrivoSignInfoEntity> sList = BbsGlobal.getInst().getBbsConfig().getDaoSessoin()
                        .getFenrivoSignInfoEntityDao().loadAll();
                subscriber.onNext(sList);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<FenrivoSignInfoEntity>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<FenrivoSignInfoEntity> signInfoEntities) {
                        // A null or empty list counts as no cache; nothing is rendered then, and
                        // the page waits for the network.
                        boolean isNoData = signInfoEntities == null || signInfoEntities.isEmpty();
                        isHasData = !isNoData;

                        if (!isNoData) {
                            // Renders cached data immediately so the page is filled before the
                            // request returns.
                            onDataRead(signInfoEntities);
                        }
                        boolean needNet = isNoData || System.currentTimeMillis() - signInfoEntities.get(0).getMDbCreateTime() >= 0;
                        isRefresh = true;
                        return Observable.just(needNet);

                    }
                }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isNeedNet) {
                // With cached data the API is called directly. Without it, refreshList shows the
                // pull-to-refresh header, and that header's listener sends the request.
                if (isNeedNet) {
                    if (isHasData) {
                        requestSignInfoByNetwork();
                    } else {
                        refreshList();
                    }
                } else {
                    // Branch taken when no network load is wanted: the refresh state is reset and
                    // pull-to-refresh is turned off.
                    isRefresh = false;
                    springView.setEnable(false);
                    springView.onFinishFreshAndLoad();

                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors from the DAO read or the rendering end here and are only logged, so the
                // page stays empty.
                Log.w("QuaveLia", "sign in error " + throwable.getMessage());
            }
        });
    }

    private void initView(View rootView) {
        // Refresh is only possible by pulling down from the top, and the header follows the
        // content.
        springView.setGive(SpringView.Give.TOP);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new AliHeader(getActivity(), true));
        // The hot-link ticker animates each change for 300 ms and holds each line for 3000 ms.
        infoSignHot.setAnimTime(300);
        infoSignHot.setTextStillTime(3 * 1000);

        starLayout = rootView.findViewById(R.id.star_layout);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Every pull-to-refresh, and every callFresh from refreshList, ends up here.
                requestSignInfoByNetwork();
            }

            @Override
            public void onLoadmore() {
            }
        });

    }

    private void refreshList() {
        // Waits 500 ms on the main thread before starting the header refresh, which in turn calls
        // the onRefresh listener set in initView.
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                springView.callFresh();
            }
        });
    }

    /**
     * 有数据的现在和网络的处理
     */
    private void onDataRead(List<FenrivoSignInfoEntity> sList) {
        // Only the first entity is used. Its info, focus and star fields each hold JSON text that
        // is parsed separately below.
        if (sList == null || sList.isEmpty()) {
            return;
        }
        FenrivoSignInfoEntity first = sList.get(0);
        String info = first.getMInfo();
        String focus = first.getMFocus();
        String star = first.getMStar();

        if (!TextUtils.isEmpty(info)) {
            try {
                final JSONObject jsonObject = new JSONObject(info);
                money = jsonObject.getString("money");

                if (!TextUtils.isEmpty(money)) {
                    UserEntity userEntity = BbsGlobal.getInst().getUserEntity();
                    // Raises the global balance but never lowers it. For example, with a stored
                    // balance of "120" and a parsed money of "100", 100 >= 120 is false and 120 is
                    // kept. With a parsed "150", the entity is updated to "150". An empty stored
                    // value counts as 0.
                    int oldMoney = Integer.parseInt(TextUtils.isEmpty(userEntity.getMoney()) ? "0" : userEntity.getMoney());
                    int newMoney = Integer.parseInt(money);
                    if (newMoney >= oldMoney) {
                        userEntity.setMoney(money);
                        BbsGlobal.getInst().setUserEntity(userEntity);
                    }
                }
                // getString throws JSONException when a key is absent. That skips the rest of this
                // block, and the focus and star sections still run.
                final String signCount = jsonObject.getString("signCount");
                String lotteryNum = jsonObject.getString("lotteryNum");
                String serialNum = jsonObject.getString("serialNum");
                final String restNum = jsonObject.getString("restNum");
                final String signMoney = jsonObject.getString("signMoney");
                final String isLottery = jsonObject.getString("isLottery");
                final String lotteryUrl = jsonObject.getString("lotteryUrl");
                final String isSign = jsonObject.getString("isSign");

                if (TextUtils.isEmpty(restNum)) {
                    infoSerialNum.setImageResource(R.mipmap.sign_in_one);
                } else {
                    // Picks the streak image by restNum: 1 maps to sign_in_one, and 7 maps to
                    // sign_in_seven at index 6. Empty or zero falls back to sign_in_one.
                    int[] numImgs = {
                            R.mipmap.sign_in_one, R.mipmap.sign_in_two, R.mipmap.sign_in_three, R.mipmap.sign_in_four,
                            R.mipmap.sign_in_five, R.mipmap.sign_in_six, R.mipmap.sign_in_seven
                    };
                    int num = Integer.parseInt(restNum);
                    if (restNum.equals("0") || num == 0) {
                        infoSerialNum.setImageResource(R.mipmap.sign_in_one);
                    } else {
                        infoSerialNum.setImageResource(numImgs[num - 1]);
                    }
                }

                // During the cache pass isRefresh is still false, so the balance comes from
                // BbsGlobal, possibly just raised above. Later passes show the parsed money value
                // directly.
                if (isRefresh) {
                    infoMoney.setText(getString(R.string.sign_coins_s, money));
                } else {
                    infoMoney.setText(getString(R.string.sign_coins_s, BbsGlobal.getInst().getUserEntity().getMoney()));
                }
                infoSigninCount.setText(getString(R.string.sign_count_num, signCount));
                infoLottery.setText(getString(R.string.sign_lottery_num, lotteryNum));
                // An empty streak is shown as "0" so that the format string and the span search
                // below always have a value.
                if (TextUtils.isEmpty(serialNum)) {
                    serialNum = "0";
                }
                infoKeepSignNum.setText(getString(R.string.sign_serial_num, serialNum));
                String text = infoKeepSignNum.getText().toString();
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                // Finds the first occurrence of the streak digits in the formatted text and
                // enlarges and colours only those characters. For example, if the digits "5" start
                // at index 4, characters 4 to 5 get the spans. A match at index 0 or no match
                // leaves the text plain.
                int serialIndex = text.indexOf(serialNum);
                if (serialIndex > 0) {
                    builder.setSpan(new AbsoluteSizeSpan(230), serialIndex, serialIndex + serialNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.c_FFA43C)), serialIndex, serialIndex + serialNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                infoKeepSignNum.setText(builder);
                // "Y" means a draw is available: the button turns yellow with white text. Any
                // other value gives the inactive icon background.
                if ("Y".equals(isLottery)) {
                    infoLotteryBtn.setBackgroundResource(R.drawable.info_yellow_btn_selector);
                    infoLotteryBtn.setTextColor(getResources().getColor(android.R.color.white));
                } else {

                    infoLotteryBtn.setTextColor(getResources().getColor(R.color.c_FEBF79));
                    infoLotteryBtn.setBackgroundResource(R.mipmap.icon_choujiang);
                }

                // The listener captures this pass's isLottery, lotteryUrl and restNum. Each render
                // replaces it, so a click always uses the latest data.
                infoLotteryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("Y".equals(isLottery)) {
                            SensorsEvent.choujiangEvent(getActivity(), "");
                            // Opens the lottery page in the in-app browser with the current user's
                            // uid appended as a query parameter.
                            startActivity(BrowserActivity.buildIntent(getActivity(), "", lotteryUrl + "?uid=" + BbsGlobal.getInst().getUserEntity().getUid()));
                        } else {
                            if (!TextUtils.isEmpty(restNum)) {
                                // Shows how many sign-ins remain before the draw. With restNum
                                // "3", 7 - 3 = 4 is passed to the message format, both to
                                // analytics and to the toast.
                                SensorsEvent.choujiangEvent(getActivity(), getString(R.string.sign_last_day, (7 - Integer.parseInt(restNum)) + ""));
                                Toast.makeText(getActivity(), getString(R.string.sign_last_day, (7 - Integer.parseInt(restNum)) + ""), Toast.LENGTH_SHORT).show();
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                // 第一次签到弹窗
                if (!TextUtils.isEmpty(isSign)) {
                    if ("Y".equals(isSign)) {
                        //只弹一次
                        if (BbsGlobal.getInst().getKeyValue(SP_SIGN_KEY, true)) {
                            BbsGlobal.getInst().setKeyValue(SP_SIGN_KEY, true);
                            Toast.makeText(getActivity(), getString(R.string.sign_success, signMoney), Toast.LENGTH_SHORT).show();
                        }
                    }
                    BbsGlobal.getInst().setKeyValue(SP_SIGN_KEY, false);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(focus)) {
            try {
                // Each focus entry becomes a key/value pair of title and link. The ticker shows
                // titles and uses links for navigation.
                JSONArray jsonArray = new JSONArray(focus);
                final List<KeyValueEntity> infoList = new ArrayList<KeyValueEntity>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    KeyValueEntity entity = new KeyValueEntity();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String title = jsonObject.getString("title");

                    entity.setKey(title);
                    entity.setValue(jsonObject.getString("link"));
                    infoList.add(entity);
                }
                if (infoList.isEmpty()) {
                    inforSignHotRootView.setVisibility(View.GONE);
                } else {
                    inforSignHotRootView.setVisibility(View.VISIBLE);
                    // Auto-scroll runs only when there are at least two links. A single link is
                    // shown without scrolling.
                    if (infoList.size() >= 2) {
                        infoSignHot.startAutoScroll();
                    } else {
                        infoSignHot.stopAutoScroll();
                    }
                }
                infoSignHot.setTextList(infoList);

                // Links that contain the forum thread-detail path go to the in-app route handler.
                // Any other non-empty link opens in BrowserActivity, and empty links are ignored.
                infoSignHot.setOnItemClickListener(position -> {
                    String url = infoList.get(position).getValue();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    if (url.contains("bbsapph5/detail.html?tid=")) {
                        startActivity(ActivityRouteUtils.buildIntent(getActivity(), "", url));
                    } else {
                        startActivity(BrowserActivity.buildIntent(getActivity(), "", infoList.get(position).getValue()));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            inforSignHotRootView.setVisibility(View.GONE);
        }
        // The star row is hidden when the field is empty or the array has no entries. Old cards
        // are always removed before new ones are built, so repeated renders do not stack
        // duplicates.
        if (TextUtils.isEmpty(star)) {
            infoSignStarRootview.setVisibility(View.GONE);
        } else {
            try {
                JSONArray jsonArray = new JSONArray(star);
                if (jsonArray.length() > 0) {
                    infoSignStarRootview.setVisibility(View.VISIBLE);
                } else {
                    infoSignStarRootview.setVisibility(View.GONE);
                }
                starLayout.removeAllViews();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    final String uid = jsonObject.getString("uid");
                    String name = jsonObject.getString("username");
                    String avatar = jsonObject.getString("avatar");
                    String level = jsonObject.getString("lv");
                    // "honor" must be a JSON array. If it is missing or of another type,
                    // JSONException ends the loop, and only the cards already added stay in
                    // starLayout.
                    String honor = jsonObject.getJSONArray("honor").toString();
                    String gold = jsonObject.getString("money");
                    String theadNum = jsonObject.getString("thread");

                    // Inflated with starLayout as the parent for layout parameters but not
                    // attached. It is added explicitly after its views are filled.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.info_include_user_head, starLayout, false);

                    userHeadView = view.findViewById(R.id.user_head_view);
                    userNickNameView = view.findViewById(R.id.user_nick_name_view);
                    userLevel = view.findViewById(R.id.user_level);
                    userHonor = view.findViewById(R.id.user_honor);
                    fenrivoCoinsView = view.findViewById(R.id.fenrivo_coins_view);
                    fenrivoPublishNum = view.findViewById(R.id.fenrivo_publish_num);

                    // Loads the avatar as a 260x260 circle with a 1-pixel ring in colour
                    // c_14000000.
                    Glide.with(getActivity())
                            .load(avatar)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()).transform(new GlideCircleRingTransform((float) 1, ContextCompat.getColor(getContext(), R.color.c_14000000)))
                                    .override(260, 260)).into(userHeadView);

                    userNickNameView.setText(name);
                    // The level badge is hidden when the level string is empty.
                    if (TextUtils.isEmpty(level)) {
                        userLevel.setVisibility(View.GONE);
                    } else {
                        userLevel.setVisibility(View.VISIBLE);
                        userLevel.setText(level);
                    }
                    if (!TextUtils.isEmpty(honor)) {
                        List<String> honorList = new ArrayList<>();
                        // Copies each honor entry as a String and hands the list to HonorUtils,
                        // which fills this card's honor container.
                        for (int j = 0; j < jsonObject.getJSONArray("honor").length(); j++) {

                            String honorValue = (String) jsonObject.getJSONArray("honor").opt(j);
                            honorList.add(honorValue);
                        }
                        HonorUtils.addUserHonor(getActivity(),userHonor,honorList);
                    }

                    // An empty coin count or post count is shown as "0".
                    fenrivoCoinsView.setText(TextColorUtils.setOrangeColor(getActivity(), getString(R.string.fenrivo_coins), getString(R.string.fenrivo_coins_s, TextUtils.isEmpty(gold) ? "0" : gold)));
                    fenrivoPublishNum.setText(TextColorUtils.setOrangeColor(getActivity(), getString(R.string.my_publish_num), getString(R.string.my_publish_num_s, TextUtils.isEmpty(theadNum) ? "0" : theadNum)));

                    starLayout.addView(view);

                    view.setOnClickListener(v -> {
                        // Opens the user's profile through an implicit intent action with the
                        // card's uid as "people_id". FLAG_ACTIVITY_NEW_TASK is added to the
                        // launch.
                        Intent intent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
                        Bundle bundle = new Bundle();
                        bundle.putString("people_id", uid);
                        intent.putExtras(bundle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // These two listeners do not depend on the parsed data. Setting them again on each render
        // only replaces an equivalent listener.
        infoMyBill.setOnClickListener(v -> {
            // The bill page URL is the constant prefix followed by the current user's uid.
            startActivity(BrowserActivity.buildIntent(getActivity(), "", BbsConstants.FENRIVO_USER_BILL_URL
                    + BbsGlobal.getInst().getUserEntity().getUid()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        infoGoMall.setOnClickListener(v -> {
            SensorsEvent.fenrivoMallEntry(getActivity());
            getActivity().startActivity(BrowserActivity.buildIntent(getActivity(), "", BbsConstants.FENRIVO_MALL_URL));

            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
    }

    private void requestSignInfoByNetwork() {
        FenrivoRequestClient.execute(new FenrivoApiSignInfo(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {

                // The callback may arrive after the fragment's activity is gone or finishing. It
                // returns early then, so no views, toasts or popups are touched.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // Status 0 means success: render the new data first, then replace the cache. Any
                // other status shows the server message and keeps the current content.
                if (response.mStatus == 0) {
                    FenrivoApiSignInfo.FenrivoApiSignInfoResponse data = (FenrivoApiSignInfo.FenrivoApiSignInfoResponse) response;
                    onDataRead(data.sList);
                    replaceDb(data.sList);
                } else {
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();

                }
                // Runs on success and on failure alike. It stops the refresh animation and turns
                // off pull-to-refresh afterwards.
                springView.setEnable(false);
                springView.onFinishFreshAndLoad();

                // The lottery guide popup is shown on the first completed request after install.
                // It appears after a 500 ms delay so the layout has settled, and the flag is
                // written only once the popup has been shown.
                if (!mSp.getBoolean(SP_FIRST_INSTALL_ENTRY, false)) {
                    Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            showPopupwindow();
                            mSp.edit().putBoolean(SP_FIRST_INSTALL_ENTRY, true).apply();

                        }
                    });
                }
            }
        });
    }

    private void replaceDb(final List<FenrivoSignInfoEntity> sList) {

        // A null or empty response leaves the cache alone. Otherwise all rows are deleted and the
        // new list is inserted in one transaction on a plain background thread.
        if (sList != null && !sList.isEmpty()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getFenrivoSignInfoEntityDao().deleteAll();
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getFenrivoSignInfoEntityDao().insertInTx(sList);
                }
            }).start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the hot-link ticker while the fragment is paused.
        if (infoSignHot != null) {
            infoSignHot.stopAutoScroll();
        }

        // Here and in the other lifecycle overrides, the Sensors Data helpers receive each
        // lifecycle change for automatic page tracking.
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onDestroyView() {
        FenrivoBus.getDefault().unregister(mSubscription);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a sign-in page view event each time the fragment resumes.
        SensorsEvent.signInScreenEvent(getActivity());
        FragmentTrackHelper.trackFragmentResume(this);

    }

    /**
     * 抽奖引导弹窗
     */
    private void showPopupwindow() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        View view = View.inflate(getActivity(), R.layout.fenrivo_sign_layer, null);

        // Measures the unattached popup content with unspecified specs so its width and height are
        // known before it is shown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();

        final PopupWindow popupwindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int[] location = new int[2];
        // Reads the lottery area's screen position to anchor the popup above it.
        mLotteryLayout.getLocationOnScreen(location);

        // Dims the host activity to half opacity. The dismiss listener below restores it.
        setBackgroundAlpha(getActivity(), 0.50f);
        // A background drawable is set together with outside touchability so that touches outside
        // the popup can close it.
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        popupwindow.setTouchable(true);
        popupwindow.setOutsideTouchable(true);

        // 设置弹出窗体可点击
        popupwindow.setFocusable(true);
        // Centres the popup horizontally over the lottery area and places its bottom edge at that
        // area's top. For example, with the area at x=100 and width 200 and a popup 120 wide, x =
        // 100 + 100 - 60 = 140, and y is the area's top minus the popup height.
        popupwindow.showAtLocation(mLotteryLayout, Gravity.NO_GRAVITY,
                location[0] + mLotteryLayout.getWidth() / 2 - measuredWidth / 2, location[1] - measuredHeight);

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A tap anywhere on the guide closes it.
                popupwindow.dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
            }
        });

        popupwindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches outside the popup close it and are consumed. All other touches pass
                // through to the popup content.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupwindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity on every dismissal, whether from a tap, an outside touch
                // or the back key.
                setBackgroundAlpha(getActivity(), 1f);

            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {

        // Returns without doing anything for a null or finishing activity, which can happen when
        // the popup is dismissed after the activity is gone.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only an exact value of 1 clears the dim flag. Any other value, including 0.99, keeps the
        // window dimmed.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    private void initBus() {

        // Registers for String events under the "choujiang" tag. Each event, whatever its content,
        // starts a fresh network load.
        mSubscription = FenrivoBus.getDefault().register(CHOUJIAN_BUS_TAG, String.class)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        requestSignInfoByNetwork();
                    }
                });
    }

    /**
     * Passes hide and show changes to analytics so the page is tracked when it is shown or hidden
     * without being recreated.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {

        super.onViewCreated(rootView, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, rootView, savedInstanceState);
    }

    /**
     * Passes visibility hints, such as those from pager adapters, to the analytics tracker.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
