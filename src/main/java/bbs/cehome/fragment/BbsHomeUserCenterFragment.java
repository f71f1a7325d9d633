package bbs.cehome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.cehome.activity.BbsAboutActivity;
import bbs.cehome.activity.BbsAuthenticationActivity;
import bbs.cehome.activity.BbsAuthentingActivity;
import bbs.cehome.activity.BbsDraftListActivity;
import bbs.fenrivo.activity.BbsFansActivity;
import bbs.cehome.activity.BbsFocusListActivity;
import bbs.cehome.activity.BbsHistorytListActivity;
import bbs.cehome.activity.BbsMyRecommenderActivity;
import bbs.cehome.activity.BbsNearByActivity;
import bbs.cehome.activity.BbsUserCollectionActivity;
import bbs.cehome.activity.BbsUserInformationActivity;
import bbs.cehome.activity.BbsUserPublishActivity;
import bbs.cehome.activity.MessageActivity;
import bbs.cehome.activity.PermSettingActivity;
import bbs.cehome.activity.QAPeopleActivity;
import bbs.fenrivo.api.BbsApiGetUserAuthInfo;
import bbs.cehome.entity.UnReadItemCntEntity;
import bbs.cehome.utils.BbsUtils;
import bbs.cehome.utils.UnReadItemUtils;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.bbs.model.BbsUserAuthInfo;
import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.HonorUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.utils.T;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.UserInfoChangeDispatcher;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import rx.Subscription;
import rx.functions.Action1;

public class BbsHomeUserCenterFragment extends Fragment implements UserInfoChangeDispatcher.UserInfoSubscriber, UnReadItemUtils.UnreadItemListener {
    private LinearLayout mNotLoginLayout;
    private TextView tv_que_num;
    private TextView mFenrivoCoinsView,mTvPersonLable;
    private ImageView mUserHeadView;
    private TextView mUserNickNameView;
    private TextView mUserlocation;
    private TextView tv_unread_message_cnt;
    private TextView mTvLevel;
    private View include_person;
    private LinearLayout mBbsLLUserMyRecommender;
    private Subscription mLogoutSubscriber;
    private Subscription mLoginSubscription;
    private LinearLayout mBbsUserHonor;
    private LinearLayout mBbsUserLv;
    private ImageView mIVI;
    private BbsUserAuthInfo mBbsUserAuthInfo;    //用户认证信息，如果已经认证显示认证认证信息界面，如果未认证，显示认证界面
    private TextView mTvMyPublishCount;    //我的帖子

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bbs_fragment_user_center, null);
        initView(view);
        bInited = true;
        UnReadItemUtils.getInst().subscribe(this);
        loadData();
        UserInfoChangeDispatcher.getInst().subscribe(new UserInfoChangeDispatcher.UserInfoSubscribeEntity(getActivity(), this));
        return view;
    }

    private void initView(View view) {
        mUserHeadView = (ImageView) view.findViewById(R.id.iv_person);
        mUserNickNameView = (TextView) view.findViewById(R.id.tv_personname);
        mBbsUserHonor = (LinearLayout) view.findViewById(R.id.user_ll_honor);
        mBbsUserLv = (LinearLayout) view.findViewById(R.id.ll_lv);
        mFenrivoCoinsView = (TextView) view.findViewById(R.id.tv_tjb_num);
        include_person = view.findViewById(R.id.include_person);
        mTvMyPublishCount = (TextView) view.findViewById(R.id.tv_thread_num);
        mTvLevel = (TextView) view.findViewById(R.id.user_tv_lv);
        tv_que_num = (TextView) view.findViewById(R.id.tv_que_num);
        mUserlocation = (TextView) view.findViewById(R.id.user_location);
        mNotLoginLayout = (LinearLayout) view.findViewById(R.id.ll_notlogin);
        tv_unread_message_cnt = (TextView) view.findViewById(R.id.tv_unread_message_cnt);
        mBbsLLUserMyRecommender = (LinearLayout) view.findViewById(R.id.bbs_recommender_ll);
        view.findViewById(R.id.ll_person_info).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.iv_person).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.tvUserHome).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.user_nearby_jiayou).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.user_message).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.user_contact_us_layout).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.user_feed_back).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.user_about_fenrivo).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.user_invitation).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.user_publish).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.user_collection).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.user_authentication).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.user_tiejia_shop).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.user_privacy).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.ll_user_money).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.ll_ask).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.thread_num).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.user_fans).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.user_focus_list).setOnClickListener(mOnClickListener);
        mIVI = view.findViewById(R.id.iv_v);
        mTvPersonLable= (TextView) view.findViewById(R.id.tv_personlable);

        //去掉地点的显示
        mUserlocation.setVisibility(View.GONE);

        view.findViewById(R.id.user_draft).setOnClickListener(mOnClickListener);
        view.findViewById(R.id.user_history).setOnClickListener(mOnClickListener);
        include_person.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        mLoginSubscription = FenrivoBus.getDefault().register("IS_LOGIN", Boolean.class).subscribe(isLogin -> {
            if (isLogin){
                loadData();
            }
        });
        mLogoutSubscriber = FenrivoBus.getDefault().register("LOGOUTINFO", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                loadData();
            }
        });
    }

    private void loadData() {
        if (bInited && getActivity() != null && !getActivity().isFinishing()) {
            if (BbsGlobal.getInst().isLogin()) {
                mNotLoginLayout.setVisibility(View.GONE);
                include_person.setVisibility(View.VISIBLE);
                UserEntity userEntity = BbsGlobal.getInst().getUserEntity();
                Glide.with(getActivity()).load(userEntity.getAvatar())
                        .apply(RequestOptions.placeholderOf(ContextCompat.getDrawable(getContext(), R.mipmap.icon_avatar_default))
                                .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_avatar_default))
                                .centerCrop().transform(new GlideCircleRingTransform(1f,ContextCompat.getColor(getContext(),R.color.c_14000000)))
                                .placeholder(R.mipmap.icon_default)
                                .error(R.mipmap.icon_default))
                        .into(mUserHeadView);
                mUserNickNameView.setText(userEntity.getUserName());
                mUserNickNameView.setTextColor(!StringUtil.isNull(userEntity.getDavColor())?Color.parseColor(userEntity.getDavColor()):getResources().getColor(R.color.c_2D2D33));
                mIVI.setVisibility(!StringUtil.isNull(userEntity.getDavColor())?View.VISIBLE:View.GONE);
                mTvPersonLable.setVisibility(!StringUtil.isNull(userEntity.getDavName())?View.VISIBLE:View.GONE);
                mTvPersonLable.setText(userEntity.getDavName());
                mFenrivoCoinsView.setText(TextUtils.isEmpty(userEntity.getMoney()) ? "0" : userEntity.getMoney());
                mTvMyPublishCount.setText(TextUtils.isEmpty(userEntity.getThread()) ? "0" : userEntity.getThread());
                tv_que_num.setText(!TextUtils.isEmpty(userEntity.getQues())?userEntity.getQues():"0");
                if (TextUtils.isEmpty(userEntity.getLv())) {
                    mTvLevel.setVisibility(View.GONE);
                } else {
                    mTvLevel.setVisibility(View.VISIBLE);
                    mTvLevel.setText(userEntity.getLv());
                }
                if (!TextUtils.isEmpty(userEntity.getHonor())) {
                    mBbsUserHonor.setVisibility(View.VISIBLE);
                    HonorUtils.addUserHonor(getActivity(), mBbsUserHonor, userEntity.getHonor());
                } else {
                    mBbsUserHonor.setVisibility(View.GONE);
                }
                mBbsUserLv.setVisibility(StringUtil.isNull(userEntity.getDavName())?View.VISIBLE:View.GONE);
                long countDownTime = BbsGlobal.getInst().getKeyValue(BbsUtils.getCountDownTimeKey(), 0l);
                if (countDownTime == 0 && "Y".equals(userEntity.getIsRecommend())) {
                    //用户从来没点过，然后有资格
                    mBbsLLUserMyRecommender.setVisibility(View.VISIBLE);
                } else if ("Y".equals(userEntity.getIsRecommend())) {
                    //有资格
                    long currentTime = System.currentTimeMillis() - countDownTime;
                    //如果大于十分钟
                    if (currentTime >= 10 * 60 * 1000) {
                        mBbsLLUserMyRecommender.setVisibility(View.GONE);
                    } else {
                        mBbsLLUserMyRecommender.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBbsLLUserMyRecommender.setVisibility(View.GONE);
                }
            } else {
                mNotLoginLayout.setVisibility(View.VISIBLE);
                include_person.setVisibility(View.GONE);

            }
            initListener();
        }
    }

    View.OnClickListener mOnClickListener=new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            if (getActivity()!=null && !getActivity().isFinishing()) {
                int id = v.getId();
                if (id == R.id.ll_person_info || id == R.id.iv_person) {
                    startActivity(BbsUserInformationActivity.buildIntent(getActivity()));
                } else if (id == R.id.ll_notlogin) {
                    //点击即登陆
                    LoginActivity.startActivity(getContext(), INTENT_LOGIN);
                } else if (id == R.id.user_message) {
                    if (!BbsGlobal.getInst().isLogin()) {
                        LoginActivity.startActivity(getContext(), INTENT_MY_MESSAGE);
                    } else {
                        startActivity(MessageActivity.buildIntent(getActivity()));
                    }
                } else if (id == R.id.user_contact_us_layout) {//客服的电话
                    BbsPermissionUtil.phoneCall(getActivity(),getString(R.string.bbs_fenrivo_service_hot));
                } else if (id == R.id.user_feed_back) {
                    SensorsEvent.feedBackScreenEvent(getActivity());
                    startActivity(ActivityRouteUtils.buildFeedbackIntent(getActivity()));
                } else if (id == R.id.user_about_fenrivo) {
                    startActivity(BbsAboutActivity.buildIntent(getActivity()));
                    SensorsEvent.aboutScreenEvent(getActivity());
                } else if (id == R.id.user_invitation) {
                    if (!BbsGlobal.getInst().isLogin()) {
                        LoginActivity.startActivity(getActivity());
                    } else {
                        startActivity(BrowserActivity.buildIntent(getActivity(), "", BbsConstants.FENRIVO_INVITATION + BbsGlobal.getInst().getUserEntity().getEuid()));
                    }
                } else if (id == R.id.bbs_recommender_ll) {
                    if (!BbsGlobal.getInst().isLogin()) {
                        LoginActivity.startActivity(getActivity());
                    } else {
                        startActivity(BbsMyRecommenderActivity.buildIntent(getActivity()));
                    }
                } else if (id == R.id.user_publish) {
                    if (!BbsGlobal.getInst().isLogin()) {
                        LoginActivity.startActivity(getContext(), INTENT_MY_PUBLISH);
                    } else {
                        startActivity(BbsUserPublishActivity.buildIntent(getActivity()));
                    }
                } else if (id == R.id.user_collection) {
                    if (!BbsGlobal.getInst().isLogin()) {
                        LoginActivity.startActivity(getContext(), INTENT_MY_COLLECTION);
                    } else {
                        SensorsEvent.fenrivoCollection(getActivity());
                        startActivity(BbsUserCollectionActivity.buildIntent(getActivity(), 0));
                    }
                } else if (id == R.id.user_authentication) {
                    if (!BbsGlobal.getInst().isLogin()) {
                        LoginActivity.startActivity(getContext(), INTENT_MY_AUTHENTICATION);
                    } else {
                        getAuthInfo();
                    }
                } else if (id == R.id.user_nearby_jiayou) {
                    startActivity(BbsNearByActivity.Companion.buildIntent(getActivity()));
                } else if (id == R.id.user_tiejia_shop) {
                    if (BbsGlobal.getInst().isLogin()) {
                        SensorsEvent.fenrivoMallEntry(getActivity());
                        startActivity(BrowserActivity.buildIntent(getActivity(), "", BbsConstants.FENRIVO_MALL_URL));
                    } else {
                        LoginActivity.startActivity(getContext(), INTENT_MAIL);
                    }
                } else if (id == R.id.user_fans) {
                    if(BbsGlobal.getInst().isLogin()){
                        startActivity(BbsFansActivity.Companion.buildIntent(getActivity(),BbsGlobal.getInst().getUserEntity().getUid()));
                    }else{
                        LoginActivity.startActivity(getContext(), INTENT_FANS);
                    }
                } else if (id == R.id.user_focus_list) {
                    if(BbsGlobal.getInst().isLogin()){
                        startActivity(BbsFocusListActivity.Companion.buildIntent(getActivity(),BbsGlobal.getInst().getUserEntity().getUid()));
                    }else{
                        LoginActivity.startActivity(getContext(), INTENT_FOCUS);
                    }
                } else if (id == R.id.tvUserHome) {
                    SensorsEvent.namecardEvent(getActivity(),"\u4e2a\u4eba\u4e3b\u9875");
                    if(BbsGlobal.getInst().isLogin()){
                        startActivity(QAPeopleActivity.buildIntent(getActivity(),BbsGlobal.getInst().getUserEntity().getUid()));
                    }else{
                        LoginActivity.startActivity(getContext(), INTENT_PEOPLE);
                    }
                } else if (id == R.id.user_draft) {
                    SensorsEvent.namecardEvent(getActivity(),"\u6211\u7684\u8349\u7a3f");
                    if(BbsGlobal.getInst().isLogin()){
                        FenrivoBus.getDefault().post("finish_draftlist","true");
                        startActivity(BbsDraftListActivity.Companion.buildIntent(getActivity()));
                    }else{
                        LoginActivity.startActivity(getContext(), INTENT_DRAFT);
                    }
                } else if (id == R.id.user_history) {
                    if(BbsGlobal.getInst().isLogin()){
                        SensorsEvent.fenrivoHistory(getActivity());
                        startActivity(BbsHistorytListActivity.Companion.buildIntent(getActivity()));
                    }else{
                        LoginActivity.startActivity(getContext(), INTENT_HISTORY);
                    }
                } else if (id == R.id.user_privacy) {
                    startActivity(PermSettingActivity.Companion.buildIntent(getActivity()));
                } else if (id == R.id.thread_num) {
                    startActivity(BbsUserPublishActivity.buildIntent(getActivity(),0));
                } else if (id == R.id.ll_ask) {
                    startActivity(BbsUserPublishActivity.buildIntent(getActivity(),5));
                } else if (id == R.id.ll_user_money) {
                    startActivity(BrowserActivity.buildIntent(getActivity(),"",BbsConstants.FENRIVO_USER_BILL_URL + BbsGlobal.getInst().getUserEntity().getUid()));
                }
            }

        }
    };


    private void initListener() {
        include_person.setOnClickListener(mOnClickListener);
        mNotLoginLayout.setOnClickListener(mOnClickListener);
        mBbsLLUserMyRecommender.setOnClickListener(mOnClickListener);
    }

    private static final int INTENT_LOGIN = 9;
    private static final int INTENT_MY_MESSAGE = 2;
    private static final int INTENT_MY_PUBLISH = 3;
    private static final int INTENT_MY_COLLECTION = 4;
    private static final int INTENT_MY_AUTHENTICATION = 5;
    private static final int INTENT_MAIL = 6;
    private static final int INTENT_FANS = 7;
    private static final int INTENT_FOCUS = 8;
    private static final int INTENT_DRAFT = 17;
    private static final int INTENT_HISTORY = 18;
    private static final int INTENT_PEOPLE = 16;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && BbsGlobal.getInst().isLogin() && getActivity() != null && !getActivity().isFinishing()) {
            if (requestCode == INTENT_MY_MESSAGE) {
                startActivity(MessageActivity.buildIntent(getActivity()));
            } else if (requestCode == INTENT_MY_PUBLISH) {
                startActivity(BbsUserPublishActivity.buildIntent(getActivity()));
            } else if (requestCode == INTENT_MY_COLLECTION) {
                SensorsEvent.fenrivoCollection(getActivity());
                startActivity(BbsUserCollectionActivity.buildIntent(getActivity(), 0));
            } else if (requestCode == INTENT_MY_AUTHENTICATION) {
                getAuthInfo();
            } else if (requestCode == INTENT_MAIL) {
                SensorsEvent.fenrivoMallEntry(getActivity());
                startActivity(BrowserActivity.buildIntent(getActivity(), "", BbsConstants.FENRIVO_MALL_URL));
            } else if (requestCode == INTENT_FANS) {
                startActivity(BbsFansActivity.Companion.buildIntent(getActivity(),BbsGlobal.getInst().getUserEntity().getUid()));
            } else if (requestCode == INTENT_FOCUS) {
                startActivity(BbsFocusListActivity.Companion.buildIntent(getActivity(),BbsGlobal.getInst().getUserEntity().getUid()));
            } else if (requestCode == INTENT_PEOPLE) {
                startActivity(QAPeopleActivity.buildIntent(getActivity(),BbsGlobal.getInst().getUserEntity().getUid()));
            } else if (requestCode == INTENT_DRAFT) {
                startActivity(BbsDraftListActivity.Companion.buildIntent(getActivity()));
            } else if (requestCode == INTENT_HISTORY) {
                startActivity(BbsHistorytListActivity.Companion.buildIntent(getActivity()));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UnReadItemUtils.getInst().loadUnReadMsgCnt();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    private boolean bInited = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FenrivoBus.getDefault().unregister(mLoginSubscription,mLogoutSubscriber);
        UnReadItemUtils.getInst().unSubscribe(this);
    }

    public static BbsHomeUserCenterFragment newInstants() {
        return new BbsHomeUserCenterFragment();
    }

    private Boolean reviewStatus = false;   //审核状态

    /**
     *获取用户认证信息
     */
    private void getAuthInfo() {
        BbsApiGetUserAuthInfo apiGetUserAuthInfo = new BbsApiGetUserAuthInfo();
        FenrivoRequestClient.execute(apiGetUserAuthInfo, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse _param) {
                // The answer can come after the user has left the screen, when getActivity() is null.
                if (getActivity() == null) {
                    return;
                }
                if (_param.mStatus == 0) {
                    reviewStatus = true;
                    mBbsUserAuthInfo = ((BbsApiGetUserAuthInfo.BbsApiGetUserAuthInfoReponse) _param).mUserAuthInfo;
                    if (!reviewStatus) {
                        startActivity(BbsAuthenticationActivity.Companion.buildIntent(getActivity()));
                    } else {
                        startActivity(BbsAuthentingActivity.Companion.buildIntent(getActivity(), mBbsUserAuthInfo));
                    }
                } else if (_param.mStatus == 201003) {
                    startActivity(BbsAuthenticationActivity.Companion.buildIntent(getActivity()));
                } else {
                    T.show(_param.mMsg, getActivity());
                }
            }
        });
    }

    @Override
    public void onUserInfoChanged(int action,String key, Object value) {
        if (action==1){
            Glide.with(getActivity()).load((String) value)
                    .apply(RequestOptions.placeholderOf(ContextCompat.getDrawable(getContext(), R.mipmap.icon_avatar_default))
                            .error(ContextCompat.getDrawable(getContext(), R.mipmap.icon_avatar_default))
                            .centerCrop().transform(new GlideCircleRingTransform(1f,ContextCompat.getColor(getContext(),R.color.c_14000000)))
                            .placeholder(R.mipmap.icon_default)
                            .error(R.mipmap.icon_default))
                    .into(mUserHeadView);
        }else if (action==0){
            String nickname=(String) value;
            mUserNickNameView.setText(nickname);
        }
    }


    @Override
    public void onUnreadItemReady(int type, final UnReadItemCntEntity entity) {
        if (type == 0 && entity != null){

            if(getActivity()!=null && !getActivity().isFinishing()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_unread_message_cnt.setVisibility(entity.getCount() > 0 ? View.VISIBLE : View.GONE);
                        tv_unread_message_cnt.setText(entity.getCount() + "");
                    }
                });
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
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
