/*
 * Binds a LeagueAccountInfoFragment's account page to its fields. The page has three LinearLayout
 * containers and eighteen TextView fields for the unioner's, dealer's, company, bank and contract
 * details. The constructor looks up each id under source and casts it, failing at once if any view
 * is missing or has another type. unbind nulls the same twenty-one fields and may run only once.
 */
package com.fenrivo.zalnevo.league.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrivo.zalnevo.searchlist.R;

public class LeagueAccountInfoFragment_ViewBinding implements Unbinder {
  private LeagueAccountInfoFragment target;

  @UiThread
  public LeagueAccountInfoFragment_ViewBinding(LeagueAccountInfoFragment target, View source) {
    this.target = target;

    // The three containers are bound separately from the text fields inside them.
    target.mLlContract_info = Utils.findRequiredViewAsType(source, R.id.ll_contract_info, "field 'mLlContract_info'", LinearLayout.class);
    target.mLlDealerAccountInfo = Utils.findRequiredViewAsType(source, R.id.ll_dealer_accountInfo, "field 'mLlDealerAccountInfo'", LinearLayout.class);
    target.mLlUnionerAccountInfo = Utils.findRequiredViewAsType(source, R.id.ll_unioner_accountInfo, "field 'mLlUnionerAccountInfo'", LinearLayout.class);
    // The unioner block holds name, phone, ID card, industry background and usual address.
    target.mTvUnionerName = Utils.findRequiredViewAsType(source, R.id.tv_unioner_name_display, "field 'mTvUnionerName'", TextView.class);
    target.mTvUnionerPhone = Utils.findRequiredViewAsType(source, R.id.tv_unioner_phone_display, "field 'mTvUnionerPhone'", TextView.class);
    target.mTvUnionerIDCard = Utils.findRequiredViewAsType(source, R.id.tv_unioner_Id_card_display, "field 'mTvUnionerIDCard'", TextView.class);
    target.mTvUnionerIndustryBackground = Utils.findRequiredViewAsType(source, R.id.tv_unioner_industry_background_display, "field 'mTvUnionerIndustryBackground'", TextView.class);
    target.mTvUnionerUsualAddress = Utils.findRequiredViewAsType(source, R.id.tv_unioner_usual_address_display, "field 'mTvUnionerUsualAddress'", TextView.class);
    // The dealer block holds name, phone, shorthand, address, company name, company phone and a
    // contact field.
    target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealers_name_display, "field 'mTvDealerName'", TextView.class);
    target.mTvDealerPhone = Utils.findRequiredViewAsType(source, R.id.tv_dealers_phone_display, "field 'mTvDealerPhone'", TextView.class);
    target.mTvDealerShortHand = Utils.findRequiredViewAsType(source, R.id.tv_dealers_shorthand_display, "field 'mTvDealerShortHand'", TextView.class);
    target.mTvDealerAddress = Utils.findRequiredViewAsType(source, R.id.tv_dealers_address_display, "field 'mTvDealerAddress'", TextView.class);
    target.mTvDealerCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_dealers_company_name_display, "field 'mTvDealerCompanyName'", TextView.class);
    target.mTvDealerCompanyTel = Utils.findRequiredViewAsType(source, R.id.tv_dealers_company_tel_display, "field 'mTvDealerCompanyTel'", TextView.class);
    target.mTvDealerContactWX = Utils.findRequiredViewAsType(source, R.id.tv_dealers_contact_WX_display, "field 'mTvDealerContactWX'", TextView.class);
    // The bank block holds account name, branch and card number.
    target.mTvBankAccountName = Utils.findRequiredViewAsType(source, R.id.tv_dealers_account_name_display, "field 'mTvBankAccountName'", TextView.class);
    target.mTvBankBranch = Utils.findRequiredViewAsType(source, R.id.tv_dealers_bank_branch_display, "field 'mTvBankBranch'", TextView.class);
    target.mTvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tv_dealers_Car_No_display, "field 'mTvBankCardNo'", TextView.class);
    // The contract block holds the sign date, contract deadline and probation deadline.
    target.mTvDealerSignData = Utils.findRequiredViewAsType(source, R.id.tv_dealers_sign_data_display, "field 'mTvDealerSignData'", TextView.class);
    target.mTvDealerContractDeadline = Utils.findRequiredViewAsType(source, R.id.tv_dealers_contract_deadline_display, "field 'mTvDealerContractDeadline'", TextView.class);
    target.mTvDealerProbationDeadline = Utils.findRequiredViewAsType(source, R.id.tv_dealers_probation_deadline_display, "field 'mTvDealerProbationDeadline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueAccountInfoFragment target = this.target;
    // Clearing target first makes any later unbind call throw, so these fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor, in the same order. A field added there needs a
    // matching line here, or it keeps its view after unbind.
    target.mLlContract_info = null;
    target.mLlDealerAccountInfo = null;
    target.mLlUnionerAccountInfo = null;
    target.mTvUnionerName = null;
    target.mTvUnionerPhone = null;
    target.mTvUnionerIDCard = null;
    target.mTvUnionerIndustryBackground = null;
    target.mTvUnionerUsualAddress = null;
    target.mTvDealerName = null;
    target.mTvDealerPhone = null;
    target.mTvDealerShortHand = null;
    target.mTvDealerAddress = null;
    target.mTvDealerCompanyName = null;
    target.mTvDealerCompanyTel = null;
    target.mTvDealerContactWX = null;
    target.mTvBankAccountName = null;
    target.mTvBankBranch = null;
    target.mTvBankCardNo = null;
    target.mTvDealerSignData = null;
    target.mTvDealerContractDeadline = null;
    target.mTvDealerProbationDeadline = null;
  }
}
