/*
 * Shows the account details of either a "unioner" or a dealer, taken from fragment arguments that
 * buildBundle creates. onCreateView inflates the layout, binds every view, reads the role string
 * and the serializable entity from the arguments, then calls initView to fill one of two panel
 * sets. The three bank text views are filled by both roles, each from its own group of entity
 * getters. onResume and onPause report page start and end to the Umeng analytics agent.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivo.zalnevo.league.entity.LeagueOrDealerAccountInfoEntity;
import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

public class LeagueAccountInfoFragment extends Fragment {

    /**
     * Entity read from the "AccountInfo" argument. When it is null, initView fills nothing and
     * every view keeps its layout defaults.
     */
    LeagueOrDealerAccountInfoEntity mEntity;

    LinearLayout mLlContract_info;

    LinearLayout mLlDealerAccountInfo;

    LinearLayout mLlUnionerAccountInfo;

    TextView mTvUnionerName;

    TextView mTvUnionerPhone;

    TextView mTvUnionerIDCard;

    TextView mTvUnionerIndustryBackground;

    TextView mTvUnionerUsualAddress;

    TextView mTvDealerName;

    TextView mTvDealerPhone;

    TextView mTvDealerShortHand;

    TextView mTvDealerAddress;

    TextView mTvDealerCompanyName;

    TextView mTvDealerCompanyTel;

    TextView mTvDealerContactWX;

    TextView mTvBankAccountName;

    TextView mTvBankBranch;

    TextView mTvBankCardNo;

    TextView mTvDealerSignData;

    TextView mTvDealerContractDeadline;

    TextView mTvDealerProbationDeadline;

    /**
     * Role string from the "Unioner" argument. Only the exact value "unioner" selects the unioner
     * panels; any other string selects the dealer panels.
     */
    private String roleType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.league_fragment_dealers, null);
        mLlContract_info = (LinearLayout) view.findViewById(R.id.ll_contract_info);
        mLlDealerAccountInfo = (LinearLayout) view.findViewById(R.id.ll_dealer_accountInfo);
        mLlUnionerAccountInfo = (LinearLayout) view.findViewById(R.id.ll_unioner_accountInfo);
        mTvUnionerName = (TextView) view.findViewById(R.id.tv_unioner_name_display);
        mTvUnionerPhone = (TextView) view.findViewById(R.id.tv_unioner_phone_display);
        mTvUnionerIDCard = (TextView) view.findViewById(R.id.tv_unioner_Id_card_display);
        mTvUnionerIndustryBackground = (TextView) view.findViewById(R.id.tv_unioner_industry_background_display);
        mTvUnionerUsualAddress = (TextView) view.findViewById(R.id.tv_unioner_usual_address_display);
        mTvDealerName = (TextView) view.findViewById(R.id.tv_dealers_name_display);
        mTvDealerPhone = (TextView) view.findViewById(R.id.tv_dealers_phone_display);
        mTvDealerShortHand = (TextView) view.findViewById(R.id.tv_dealers_shorthand_display);
        mTvDealerAddress = (TextView) view.findViewById(R.id.tv_dealers_address_display);
        mTvDealerCompanyName = (TextView) view.findViewById(R.id.tv_dealers_company_name_display);
        mTvDealerCompanyTel = (TextView) view.findViewById(R.id.tv_dealers_company_tel_display);
        mTvDealerContactWX = (TextView) view.findViewById(R.id.tv_dealers_contact_WX_display);
        mTvBankAccountName = (TextView) view.findViewById(R.id.tv_dealers_account_name_display);
        mTvBankBranch = (TextView) view.findViewById(R.id.tv_dealers_bank_branch_display);
        mTvBankCardNo = (TextView) view.findViewById(R.id.tv_dealers_Car_No_display);
        mTvDealerSignData = (TextView) view.findViewById(R.id.tv_dealers_sign_data_display);
        mTvDealerContractDeadline = (TextView) view.findViewById(R.id.tv_dealers_contract_deadline_display);
        mTvDealerProbationDeadline = (TextView) view.findViewById(R.id.tv_dealers_probation_deadline_display);
        // The argument keys here must match those written by buildBundle. Both values are read
        // after all views are bound, because initView writes into those views right away.
        roleType = getArguments().getString("Unioner");
        mEntity = (LeagueOrDealerAccountInfoEntity) getArguments().getSerializable("AccountInfo");
        initView();

        return view;
    }

    private void initView() {
        if (mEntity == null) {
            return;
        }
        // Unioner branch: the contract and dealer panels are hidden and only the unioner panel is
        // shown. Phone numbers go through StringUtil.phoneNumberHide before display, in both
        // branches.
        if (roleType.equals("unioner")) {
            mLlContract_info.setVisibility(View.GONE);
            mLlDealerAccountInfo.setVisibility(View.GONE);
            mLlUnionerAccountInfo.setVisibility(View.VISIBLE);
            mTvUnionerName.setText(mEntity.getUnionerName());
            mTvUnionerPhone.setText(StringUtil.phoneNumberHide(mEntity.getTelphone()));
            mTvUnionerIDCard.setText(mEntity.getIdCardAccount());
            mTvUnionerIndustryBackground.setText(mEntity.getIdentityStr());
            // Region names are joined with single spaces. For example, province "A", city "B" and
            // country "C" display as "A B C".
            String address = mEntity.getProvinceName() + " " + mEntity.getCityName() + " " + mEntity.getCountryName();
            mTvUnionerUsualAddress.setText(address);
            // These three bank views are filled in both branches. Here they take the unioner bank
            // getters; the dealer branch uses the dealer-prefixed ones.
            mTvBankAccountName.setText(mEntity.getBankHolder());
            mTvBankBranch.setText(mEntity.getBankBranchName());
            mTvBankCardNo.setText(mEntity.getBankAccount());
        } else {
            // Dealer branch: the contract and dealer panels are shown and the unioner panel is
            // hidden.
            mLlContract_info.setVisibility(View.VISIBLE);
            mLlDealerAccountInfo.setVisibility(View.VISIBLE);
            mLlUnionerAccountInfo.setVisibility(View.GONE);

            mTvBankAccountName.setText(mEntity.getDealerBankHolder());
            mTvBankBranch.setText(mEntity.getDealerBankBranchName());
            mTvBankCardNo.setText(mEntity.getDealerBankAccount());

            mTvDealerName.setText(mEntity.getDealerLeaderName());
            mTvDealerPhone.setText(StringUtil.phoneNumberHide(mEntity.getDealerLeaderPhone()));
            mTvDealerShortHand.setText(mEntity.getDealerShortName());
            mTvDealerAddress.setText(mEntity.getDealerAddress());
            mTvDealerCompanyName.setText(mEntity.getDealerCompanyName());
            mTvDealerCompanyTel.setText(mEntity.getDealerCompanyPhone());
            mTvDealerContactWX.setText(mEntity.getDealerWeiXin());
            // The contract dates arrive as ready-made strings from the entity, so no date
            // formatting happens in this fragment.
            mTvDealerSignData.setText(mEntity.getDealerContractSignTimeStr());
            mTvDealerContractDeadline.setText(mEntity.getDealerContractDeadlineStr());
            mTvDealerProbationDeadline.setText(mEntity.getDealerTrialEndDateStr());
        }

    }

    /**
     * Builds the arguments that onCreateView expects. Pass "unioner" to get the unioner layout;
     * any other value shows the dealer layout.
     */
    public static Bundle buildBundle(String unionerOrDealer, LeagueOrDealerAccountInfoEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("Unioner", unionerOrDealer);
        bundle.putSerializable("AccountInfo", entity);
        return bundle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is keyed by the simple class name and is paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
