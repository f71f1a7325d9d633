/*
 * Shows the user's settled and pending income totals and opens a detail screen when either total
 * is tapped. Loading runs through the pull-to-refresh view. A timer calls callFresh, SpringView
 * then calls the onRefresh listener set in initListener, and that runs requestNetWork, whose
 * callback fills both text views. The click handlers read back the text the callback wrote, so a
 * total must be loaded and nonzero before its detail screen opens.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.zalnevo.league.activity.LeaguePendingSettlementActivity;
import com.fenrivo.zalnevo.league.activity.LeagueSettledActivity;
import com.fenrivo.zalnevo.league.api.LeagueInfoApiProfit;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LeagueMyIncomeFragment extends Fragment{


    TextView leagueAlreadySettlementValueTxt;
    TextView leaguePendingSettlementValueTxt;
    LinearLayout leagueAlreadySettlementParent;
    LinearLayout leaguePendingSettlementValueParent;
    SpringView mSpringView;

    /**
     * Returns an empty Bundle; this fragment reads no arguments.
     */
    public static Bundle buildBundle(){
        return new Bundle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.league_fragment_my_income, null);
        leagueAlreadySettlementValueTxt = (TextView) view.findViewById(R.id.league_already_settlement_value_txt);
        leaguePendingSettlementValueTxt = (TextView) view.findViewById(R.id.league_pending_settlement_value_txt);
        leagueAlreadySettlementParent = (LinearLayout) view.findViewById(R.id.league_already_settlement_parent);
        leaguePendingSettlementValueParent = (LinearLayout) view.findViewById(R.id.league_pending_settlement_parent);
        mSpringView = (SpringView) view.findViewById(R.id.fenrivo_springview);
        leagueAlreadySettlementParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is logged on every tap, whether or not the detail screen
                // opens.
                MobclickAgent.onEvent(getActivity(),"WorkbenchMyincomeCLSDBtn");
                // Opens the settled list only when the shown amount is non-empty and parses to a
                // nonzero float. For example "12.5" opens it, while "0.00", or the empty text
                // shown before the first response, shows the no-income toast instead.
                if (leagueAlreadySettlementValueTxt.getText() != null && !TextUtils.isEmpty(leagueAlreadySettlementValueTxt.getText().toString()) && Float.valueOf(leagueAlreadySettlementValueTxt.getText().toString()) != 0.0F) {
                    startActivity(LeagueSettledActivity.buildIntent(getActivity()));
                }else {
                    MyToast.makeText(getActivity(), R.string.no_income_warring_text, Toast.LENGTH_SHORT).show();
                }
            }
        });
        leaguePendingSettlementValueParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(),"WorkbenchMyincomeStaySettlementBtn");
                // Same rule for the pending amount: "0" or empty text gives the toast, and any
                // nonzero number opens the pending list.
                if (leaguePendingSettlementValueTxt.getText() != null && !TextUtils.isEmpty(leaguePendingSettlementValueTxt.getText().toString()) && Float.valueOf(leaguePendingSettlementValueTxt.getText().toString()) != 0.0F) {
                    startActivity(LeaguePendingSettlementActivity.buildIntent(getActivity()));
                }else {
                    MyToast.makeText(getActivity(), R.string.no_income_warring_text, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Must run after mSpringView is assigned, because it installs the refresh listener that
        // the timer below triggers.
        initViews();
        // Start the first refresh shortly after the view is created
        Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                // The timer fires on the main thread half a second later, when the host activity
                // may already be gone.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                mSpringView.callFresh();
            }
        });
        return view;
    }
    public void initViews() {
        // Only a header is attached, so pull-down refresh is the one loading gesture here.
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(), R.mipmap.icon_spring_ali,true));
        initListener();
    }

    public void initListener() {
           // Both the initial timer and a user pull reach requestNetWork through this listener.
           mSpringView.setListener(new SpringView.OnFreshListener() {
               @Override
               public void onRefresh() {
                   requestNetWork();
               }

               @Override
               public void onLoadmore() {

               }
           });
    }

    public void requestNetWork() {
        // The request carries the signed-in user's sign from ZalneVoGlobal, so a user must be set
        // there before a refresh runs.
        ZalneVoHttpClient.execute(new LeagueInfoApiProfit(ZalneVoGlobal.getInst().getUser().getSign()), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // If the activity is gone, the callback returns without touching views and without
                // closing the header.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                } else if (response.mStatus == 0) {
                    LeagueInfoApiProfit.ProfitApiResponse apiResponse = (LeagueInfoApiProfit.ProfitApiResponse) response;
                    leagueAlreadySettlementValueTxt.setText(apiResponse.settlementAmount);
                    leaguePendingSettlementValueTxt.setText(apiResponse.unSettlementAmount);
                } else {
                    // On any other status the server message is toasted, and the previous totals
                    // stay on screen.
                    MyToast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                }
                // Runs for both success and failure, so the refresh header collapses whenever the
                // activity is still alive.
                mSpringView.onFinishFreshAndLoad();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the class's simple name and are paired across
        // onResume and onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

}
