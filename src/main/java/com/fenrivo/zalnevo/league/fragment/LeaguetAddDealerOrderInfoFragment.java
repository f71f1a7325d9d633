/*
 * Collects a brand choice and a tonnage choice for a request and submits them. Taps on the brand
 * or tonnage rows are handed to the host activity through switchBrand or switchTonnage. The chosen
 * values come back as bus events, which update the fields and labels and then close the drawers.
 * submit validates those fields and calls requestApi, which sends LeagueInfoApiAddFindBuyer; a
 * status of 0 sets RESULT_OK and finishes the activity. The isChange flag, set by the bus
 * handlers, decides whether leaving through confirmBackDailog needs a confirmation.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import fenrivo.sdk.rxbus.FenrivoBus;
import com.fenrivo.cehomesdk.uicomp.dialog.FenrivoProgressiveDialog;
import fenrivo.sdk.uiview.springview.container.AliHeader;
import fenrivo.sdk.uiview.springview.widget.SpringView;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import com.fenrivo.ownerservice.utils.KeyValue;
import com.fenrivo.zalnevo.league.activity.LeaguetAddDealerOrderInfoActivity;
import com.fenrivo.zalnevo.league.api.LeagueInfoApiAddFindBuyer;
import com.fenrivo.zalnevo.league.entity.LeagueHelpFindBuyerBrandEntity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;
import fenrivo.sdk.utils.NoDoubleClickListener;
import com.fenrivo.zalnevo.searchlist.utils.ZalneVoHttpClient;
import com.fenrivo.zalnevo.widget.MyTipDialog;
import com.zalnevo.db.entity.Brand;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LeaguetAddDealerOrderInfoFragment extends Fragment {

    public static final int REQUEST_REFRESH_DEALER_OREDER_LIST = 1032;

    protected boolean mProIsUpdate;

    private FenrivoProgressiveDialog mFenrivoProgressiveDialog;
    SpringView mSpringView;
    Button mBtnSub;
    TextView mTvEquipmentCagegory;
    TextView mTvEquipmentBrand;
    TextView mTvEqTonnage;

    /**
     * Set to true by every brand or tonnage event, even an empty brand selection, and never set
     * back to false here; confirmBackDailog reads it to decide whether to ask before finishing.
     */
    private boolean isChange;
    ArrayList<LeagueHelpFindBuyerBrandEntity> mBrandList;
    /**
     * Comma-joined ids of every selected brand, for example "3,9"; this value, not mBrandId, is
     * sent to the API.
     */
    protected String mGroupBrand;
    /**
     * Only passed back to switchTonnage; submit checks and sends mTonnageName instead.
     */
    protected String mTonnageId;//吨位Id
    protected String mTonnageName;
    /**
     * Id of the first selected brand, or "0" after an empty selection; submit treats both empty
     * and "0" as no brand chosen.
     */
    protected String mBrandId;

    /**
     * The three subscriptions are kept so that onDestroyView can unregister them together.
     */
    private Subscription mBusSelectedBrand;
    private Subscription mBusSelectedTonnage;
    private Subscription mBusBack;


    /**
     * Returns an empty Bundle; this fragment reads no arguments.
     */
    public static Bundle buildBundle() {
        return new Bundle();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.league_fragment_help_find_buyer, null);

        mTvEquipmentCagegory = (TextView) v.findViewById(R.id.tv_buyer_category);
        mTvEquipmentBrand = (TextView) v.findViewById(R.id.tv_buyer_car_brand);
        mTvEqTonnage = (TextView) v.findViewById(R.id.tv_buyer_tonnage);
        mBtnSub = (Button) v.findViewById(R.id.btn_submit_find_buyer);

        mSpringView = (SpringView) v.findViewById(R.id.springview_find_buyer);

        // Has an effect only when the host is LeaguetAddDealerOrderInfoActivity, and it passes the
        // current brand id and brand list along; under any other host the tap does nothing.
        v.findViewById(R.id.rl_buyer_brand_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof LeaguetAddDealerOrderInfoActivity) {
                    ((LeaguetAddDealerOrderInfoActivity) getActivity()).switchBrand(mBrandId,true,mBrandList);
                }
            }
        });

        // Same host check as the brand row; the current tonnage id is handed to switchTonnage.
        v.findViewById(R.id.rl_buyer_tonnage_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof LeaguetAddDealerOrderInfoActivity) {
                    ((LeaguetAddDealerOrderInfoActivity) getActivity()).switchTonnage(mTonnageId);

                }
            }
        });


        // Created before initView and initBus; the show and hide helpers still check it for null.
        mFenrivoProgressiveDialog = new FenrivoProgressiveDialog(getActivity());

        // Both calls use the views found above, so those lookups must run first.
        initView();
        initBus();


        return v;
    }

    /**
     * Sets up pull-to-refresh with the FOLLOW type and an AliHeader; a refresh goes to
     * springRefresh and load-more is ignored. The submit button goes through
     * NoDoubleClickListener's onNoDoubleClick.
     */
    protected void initView() {
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setHeader(new AliHeader(getActivity(), R.mipmap.icon_spring_ali, true));
        mSpringView.setIntercept(true);
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                springRefresh();
            }

            @Override
            public void onLoadmore() {
            }
        });

        mBtnSub.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                super.onNoDoubleClick(v);
                submit();
            }
        });


    }


    /**
     * Ends the refresh animation right away only when the SpringView is disabled; when it is
     * enabled this method does nothing.
     */
    protected void springRefresh() {

        if (!mSpringView.isEnable()) {
            mSpringView.onFinishFreshAndLoad();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. OK waits 500 ms on the main thread
     * and then starts a fresh refresh; Cancel finishes the activity.
     */
    protected void retryDialog(String msg) {
        final MyTipDialog dialog = new MyTipDialog(getActivity(), R.layout.dialog_choose);
        dialog.setText(msg, getString(R.string.ok), getString(R.string.cancel));
        dialog.setOnclickListener(new MyTipDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // The timer may fire after the activity has closed, so the refresh is
                        // skipped in that case.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        mSpringView.callFresh();
                    }
                });

            }

            @Override
            public void onNegativeClick() {
                getActivity().finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Turns off pull-to-refresh and ends any refresh or load animation that is still running.
     */
    protected void preNotUpdate() {
        mSpringView.setEnable(false);
        mSpringView.onFinishFreshAndLoad();
    }


    private void initBus() {
        // The payload is an ArrayList whose items are cast to Brand; an empty list means nothing
        // is selected.
        mBusSelectedBrand = FenrivoBus.getDefault().register("BusTagDrawerBrand", ArrayList.class).subscribe(new Action1<ArrayList>() {
            @Override
            public void call(ArrayList id) {
                isChange = true;
                // An empty selection sets mBrandId to "0", so submit rejects it, and puts the hint
                // back in the brand label.
                if (id.size() == 0) {
                    //没有选中
                    closeDrawer();
                    mBrandId = "0";
                    resetInputText(mTvEquipmentBrand);
                } else {
                    if (mBrandList == null) {
                        mBrandList = new ArrayList<LeagueHelpFindBuyerBrandEntity>();
                    }
                    // Cleared so that the list holds only the latest selection, not the selections
                    // before it.
                    mBrandList.clear();
                    StringBuffer stringBuffer = new StringBuffer();
                    StringBuffer bid = new StringBuffer();
                    for (int i = 0; i < id.size(); i++) {
                        LeagueHelpFindBuyerBrandEntity brandEntity = new LeagueHelpFindBuyerBrandEntity();
                        brandEntity.setBrandName(((Brand) id.get(i)).getName());
                        brandEntity.setBrandId(((Brand) id.get(i)).getId());
                        brandEntity.setLetter(((Brand) id.get(i)).getEnFirstChar());
                        mBrandList.add(brandEntity);

                        // A comma is added only when the buffer already has text, so no comma
                        // comes first. Example: brand A with id 3 and brand B with id 9 give the
                        // label "A,B", mGroupBrand "3,9" and mBrandId "3".
                        if (!TextUtils.isEmpty(stringBuffer.toString())) {
                            stringBuffer.append(",");
                        }
                        if (!TextUtils.isEmpty(bid.toString())) {

                            bid.append(",");

                        }
                        bid.append(((Brand) id.get(i)).getId());

                        stringBuffer.append(((Brand) id.get(i)).getName());


                    }

                    isChange = true;
                    mGroupBrand = bid.toString();
                    mBrandId = ((Brand) id.get(0)).getId();
                    // setInputText ignores empty text, so if the joined names are empty the label
                    // keeps its previous text.
                    setInputText(mTvEquipmentBrand, stringBuffer.toString());

                    closeDrawer();
                }

            }
        });


        // The key is cast to the tonnage id and the value to the tonnage name, both as String.
        mBusSelectedTonnage = FenrivoBus.getDefault().register("BusTagDrawerTonnage", KeyValue.class).subscribe(new Action1<KeyValue>() {
            @Override
            public void call(KeyValue keyValue) {
                isChange = true;
                mTonnageId = (String) keyValue.getKey();

                mTonnageName = (String) keyValue.getValue();

                // An empty name restores the hint, and submit will then reject the form because
                // mTonnageName is empty.
                if (!TextUtils.isEmpty(mTonnageName))
                    setInputText(mTvEqTonnage, mTonnageName);
                else
                    resetInputText(mTvEqTonnage);
                closeDrawer();

            }
        });

        // The payload string is ignored; the event only closes the drawers.
        mBusBack = FenrivoBus.getDefault().register("busBack", String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                closeDrawer();
            }
        });
    }

    /**
     * Puts back the placeholder hint in color c33 to show that nothing is chosen.
     */
    private void resetInputText(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.c33));
        textView.setText(R.string.league_sel_hint);
    }

    /**
     * Empty text returns early, leaving both the color and the text as they were.
     */
    protected void setInputText(TextView textView, String txt) {
        if (TextUtils.isEmpty(txt)) {
            return;
        }
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setText(txt);
    }

    /**
     * Does nothing when the host is some other activity.
     */
    private void closeDrawer() {
        if (getActivity() instanceof LeaguetAddDealerOrderInfoActivity) {
            ((LeaguetAddDealerOrderInfoActivity) getActivity()).closeDrawers();
        }
    }

    /**
     * Checks the brand first, then the tonnage, and shows a toast for the first one missing. When
     * the user is not logged in, nothing is sent and no message is shown. The request uses the
     * fixed catId 4.
     */
    protected void submit() {
        if (TextUtils.isEmpty(mBrandId) || "0".equals(mBrandId)) {

            MyToast.makeText(getActivity(), getString(R.string.not_input_brand), Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(mTonnageName)) {
            MyToast.makeText(getActivity(), getString(R.string.not_input_tonnage), Toast.LENGTH_SHORT).show();
            return;
        }

        if (ZalneVoGlobal.getInst().isLogin()) {
            requestApi(4, mGroupBrand, mTonnageName, ZalneVoGlobal.getInst().getUser().getSign());

        }


    }

    /**
     * The progress dialog is shown before the call and hidden only in the callback.
     */
    protected void requestApi(int catId, String brandGroup, String tonnage, String sign) {

        showProgressDialog();

        ZalneVoHttpClient.execute(new LeagueInfoApiAddFindBuyer(catId, brandGroup, tonnage, sign)
                , new APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                        // Returns before hideProgressDialog, so the dialog is not dismissed once
                        // the activity is gone.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        hideProgressDialog();
                        // On success, DealerOrderListFragment.ISREFRESHDATA is set to true and the
                        // activity finishes with RESULT_OK; on any other status the flag is set to
                        // false and the server's mMsg is shown.
                        if (response.mStatus == 0) {
                            MyToast.makeText(getActivity(), getString(R.string.apply_fault_code_success), Toast.LENGTH_SHORT).show();
                            getActivity().setResult(Activity.RESULT_OK);
                            DealerOrderListFragment.ISREFRESHDATA = true;
                            getActivity().finish();

                        } else {
                            DealerOrderListFragment.ISREFRESHDATA = false;
                            MyToast.makeText(getActivity(), response.mMsg, Toast.LENGTH_SHORT).show();
                        }


                    }
                }

        );

    }

    /**
     * Left empty without calling super, so results delivered to this fragment are dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    /**
     * With no changes the activity finishes at once. Otherwise OK finishes it, and Cancel just
     * closes the dialog and stays on the page.
     */
    public void confirmBackDailog() {
        if (!isChange) {
            getActivity().finish();
            return;
        }
        final MyTipDialog dialog = new MyTipDialog(getActivity(), R.layout.dialog_choose);
        dialog.setText(getString(R.string.not_save_text), getString(R.string.ok), getString(R.string.cancel));
        dialog.setOnclickListener(new MyTipDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                getActivity().finish();
            }

            @Override
            public void onNegativeClick() {
            }
        });
        dialog.show();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The subscriptions are made in onCreateView, so they are released here to keep bus events
        // from reaching views that are already destroyed.
        FenrivoBus.getDefault().unregister(mBusSelectedBrand, mBusSelectedTonnage, mBusBack);

    }

    protected void hideProgressDialog() {
        if (mFenrivoProgressiveDialog != null) {
            mFenrivoProgressiveDialog.dismiss();
        }
    }

    protected void showProgressDialog() {
        if (mFenrivoProgressiveDialog != null) {
            mFenrivoProgressiveDialog.show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, using the same simple class name as the page key.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
