/*
 * Home index container that hosts one child list fragment and runs two start-up tasks. When the
 * view is created, it shows a permission description dialog on the first launch only. For a
 * logged-in user it also sends a sign-in request, at most once per day per user. A successful
 * sign-in adds the returned amount to the cached user's money, records the day, and briefly
 * animates a card that opens the sign-in screen when tapped.
 */
package bbs.cehome.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import bbs.cehome.R;
import bbs.cehome.presenter.UserPrefController;

import com.fenrivo.cehomesdk.uicomp.fragment.FragmentGroup;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.cehomemodel.activity.SignInActivity;
import com.fenrivo.cehomemodel.api.FenrivoApiSignIn;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.zalnevo.widget.PermDescDialog;
import com.fenrivo.utils.BbsSharedPrefUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BHomeIndexFragment extends FragmentGroup {
    /**
     * Index passed to switchPrimaryFragment; the position overrides below ignore it and always
     * describe the same child.
     */
    private final int BHOME_INDEX_NEW_THREAD_FRAGMENT = 1;
    UserPrefController controller;
    private ImageView mSignSuccessCard;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_newindex_layout, null);
        // Kept as a field so the sign-in callback and the hide timer can reach the card later.
        mSignSuccessCard = v.findViewById(R.id.sign_successed);
        mSignSuccessCard.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BHomeIndexFragment.this.startActivity(SignInActivity.buildIntent(getActivity()));

            }
        });
        // The sign-in check runs only for a logged-in user; isTodayFirstOpen repeats this test
        // because it reads the user entity.
        if (BbsGlobal.getInst().isLogin()) {
            isTodayFirstOpen();
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startFlow();
    }

    /**
     * The BBS_PERMISSION flag is written before the dialog appears, so the dialog shows once even
     * if it is left without a choice; later launches go straight to userPrefFlow.
     */
    public void startFlow() {
        if (!BbsSharedPrefUtil.Companion.getInst().getBoolean("BBS_PERMISSION")) {
            BbsSharedPrefUtil.Companion.getInst().putBoolean("BBS_PERMISSION", true);
            showPermissionDescDialog(getActivity(), false);
        } else {
            userPrefFlow();
        }
    }

    private void userPrefFlow() {
    }

    /**
     * The positive button continues into userPrefFlow, and the negative button does nothing
     * further; startFlow passes false for cancelable.
     */
    public void showPermissionDescDialog(Context context, boolean cancelable) {
        PermDescDialog descDialog = new PermDescDialog(context, R.layout.dialog_privacy);
        descDialog.setOnclickListener(new PermDescDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                userPrefFlow();
            }

            @Override
            public void onNegativeClick() {

            }
        });
        descDialog.setCancelable(cancelable);
        descDialog.show();
    }

    /**
     * Maps true to flag 1 and false to flag 0.
     */
    public void enabledScroll(boolean isOpen) {
        if (isOpen) {
            setScrollFlag(1);
        } else {
            setScrollFlag(0);
        }
    }

    @Override
    protected void initPrimaryFragment() {
        switchPrimaryFragment(BHOME_INDEX_NEW_THREAD_FRAGMENT);
    }

    /**
     * Every position maps to BHomeIndexNewThreadFragment, built with its own arguments and placed
     * in fl_stub.
     */
    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int position) {
        return BHomeIndexNewThreadFragment.class;
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int position) {
        return BHomeIndexNewThreadFragment.buildBundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int position) {
        return R.id.fl_stub;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static BHomeIndexFragment newInstants() {
        return new BHomeIndexFragment();
    }

    public final static String NEW_HOME_TOOL_SERVICE_BUS_TAG = "NewHomeToolServiceBusTag";
    public final static String NEW_HOME_REFRESH_LIST_BUS_TAG = "RefreshListBusTag";
    public final static String NEW_HOME_BANNER_BUS_TAG = "NewHomeBannerBusTag";
    public final static String NEW_HOME_REQUEST_LIST_BUS_TAG ="NewHomeRequestListBusTag" ;


    private void isTodayFirstOpen() {
        if (!BbsGlobal.getInst().isLogin()) {
            return;
        }
        // The stored marker is the formatted day with the user's euid appended. The request is
        // sent again for another account on the same day, or for this account on a new day,
        // because neither matches the marker.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate = new Date();
        String dateNow = sdf.format(nowDate);
        String time = BbsSharedPrefUtil.Companion.getInst().getString("isSignIn");
        if (TextUtils.equals(time, dateNow + BbsGlobal.getInst().getUserEntity().getEuid())) {
            return;
        }
        final UserEntity entity = BbsGlobal.getInst().getUserEntity();
        FenrivoApiSignIn api = new FenrivoApiSignIn();
        FenrivoRequestClient.execute(api, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // The response can arrive after the host is gone, so the callback stops before it
                // touches the user entity or the UI.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (response.mStatus == 0) {
                    // sAffect is the amount added to money, so a stored money of "120" and an
                    // sAffect of "5" give "125". When sAffect is empty, the money is left alone
                    // but the day is still recorded.
                    String sAffect = ((FenrivoApiSignIn.FenrivoApiSignInResponse) response).sAffect;
                    if (!TextUtils.isEmpty(sAffect)) {
                        int money = Integer.parseInt(sAffect);
                        int WealthNumber = Integer.parseInt(entity.getMoney());
                        entity.setMoney((WealthNumber + money) + "");
                        BbsGlobal.getInst().setUserEntity(entity);
                    }
                    // The date is formatted again at response time, so the marker matches the day
                    // the sign-in succeeded.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date nowDate = new Date();
                    String dateNow = sdf.format(nowDate);
                    BbsSharedPrefUtil.Companion.getInst().putString("isSignIn", dateNow + BbsGlobal.getInst().getUserEntity().getEuid());
                    verticalRuns();
                } else if (response.mStatus != 2000003) {
                    Toast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void verticalRuns() {
        if (mSignSuccessCard == null) {
            return;
        }
        // Shows the card with a 200 ms show animation, then hides it after a 5000 ms timer.
        mSignSuccessCard.setVisibility(View.VISIBLE);
        Animation verticalTopAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bbs_floating_action_button_show);
        verticalTopAnimation.setDuration(200);
        mSignSuccessCard.startAnimation(verticalTopAnimation);

        // The timer runs on a new thread, but observeOn moves the hide back to the main thread,
        // where the views may be changed.
        Observable.timer(5000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long integer) {
                        // The fragment may be detached by the time the timer fires, so the hide is
                        // skipped in that case.
                        if (mSignSuccessCard == null || getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        mSignSuccessCard.setVisibility(View.GONE);
                        Animation hide = AnimationUtils.loadAnimation(getActivity(), R.anim.bbs_floating_action_button_hide);
                        mSignSuccessCard.startAnimation(hide);
                    }
                });
    }

    public void setScrollFlag(int flag) {
    }
}
