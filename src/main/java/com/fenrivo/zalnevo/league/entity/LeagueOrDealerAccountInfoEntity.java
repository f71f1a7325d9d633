/*
 * Serializable, mutable summary of one account that holds franchisee fields and dealer fields side
 * by side in a single class. Equipment counts and the profit total are Strings, not numbers, and
 * contract and trial dates arrive as preformatted text. customerId, dealerCustomerId and dealerQQ
 * have setters but no getters, so their values can be stored here but not read back through this
 * class. Nothing is validated, and every field stays null, or 0 for the ints, until set.
 */
package com.fenrivo.zalnevo.league.entity;

import java.io.Serializable;

/**
 * 加盟商或车商的账户信息：在售/已售/下架设备数和累计收益，车商的公司、负责人、银行和合同信息，
 * 加盟商的姓名、证件、地区、银行信息和签约状态。
 */
public class LeagueOrDealerAccountInfoEntity implements Serializable {

    /**
     * The unprefixed bank fields and the dealerBank fields below are two separate sets; this class
     * never copies a value from one to the other, so set whichever the caller reads.
     */
    private String bankAccount;
    private String bankBranchName;
    private String bankHolder;
    /**
     * cityName, countryName and provinceName are independent Strings; the class does nothing to
     * keep the three consistent.
     */
    private String cityName;
    /**
     * Contact name and phone are separate from the dealer leader fields and from telphone; each is
     * stored and returned on its own.
     */
    private String contacterName;
    private String contacterPhone;
    private String countryName;
    /**
     * Write-only: setCustomerId exists but no getter does, so outside code cannot read this value
     * back; it stays 0 until set.
     */
    private int customerId;
    private String dealerAddress;
    private String dealerBankAccount;
    private String dealerBankBranchName;
    private String dealerBankHolder;
    private String dealerCompanyName;
    private String dealerCompanyPhone;
    /**
     * Contract deadline, sign time and trial end date are preformatted text, so compare or sort
     * them only after parsing.
     */
    private String dealerContractDeadlineStr;
    private String dealerContractSignTimeStr;
    /**
     * Write-only like customerId, and 0 until set.
     */
    private int dealerCustomerId;
    private String dealerLeaderName;
    private String dealerLeaderPhone;
    /**
     * Has only a setter, so its value cannot be read back through this class.
     */
    private String dealerQQ;
    private String dealerShortName;
    /**
     * dealerStatusStr and statusStr are separate fields; setting one leaves the other unchanged.
     */
    private String dealerStatusStr;
    private String dealerTrialEndDateStr;
    private String dealerWeiXin;
    private String idCardAccount;
    private String identityStr;
    /**
     * The three equipment counts are Strings, so an empty or non-numeric value is stored as it
     * came; parse before adding or comparing them.
     */
    private String offShelfNum;
    private String onSaleEqNum;
    /**
     * Kept as text, so it keeps whatever formatting it arrived with; no rounding or currency
     * handling happens here.
     */
    private String profitTotal;
    private String provinceName;
    /**
     * The sold-count field is spelled saldEqNum and its accessors use that same spelling.
     */
    private String saldEqNum;
    private String statusStr;
    private String telphone;
    /**
     * An int that reads 0 when unset, unlike the String counts above.
     */
    private int unionerId;
    private String unionerName;

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public String getBankHolder() {
        return bankHolder;
    }

    public void setBankHolder(String bankHolder) {
        this.bankHolder = bankHolder;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getContacterName() {
        return contacterName;
    }

    public void setContacterName(String contacterName) {
        this.contacterName = contacterName;
    }

    public String getContacterPhone() {
        return contacterPhone;
    }

    public void setContacterPhone(String contacterPhone) {
        this.contacterPhone = contacterPhone;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Setter with no matching getter; see the customerId field.
     */
    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getDealerAddress() {
        return dealerAddress;
    }

    public void setDealerAddress(String dealerAddress) {
        this.dealerAddress = dealerAddress;
    }

    public String getDealerBankAccount() {
        return dealerBankAccount;
    }

    public void setDealerBankAccount(String dealerBankAccount) {
        this.dealerBankAccount = dealerBankAccount;
    }

    public String getDealerBankBranchName() {
        return dealerBankBranchName;
    }

    public void setDealerBankBranchName(String dealerBankBranchName) {
        this.dealerBankBranchName = dealerBankBranchName;
    }

    public String getDealerBankHolder() {
        return dealerBankHolder;
    }

    public void setDealerBankHolder(String dealerBankHolder) {
        this.dealerBankHolder = dealerBankHolder;
    }

    public String getDealerCompanyName() {
        return dealerCompanyName;
    }

    public void setDealerCompanyName(String dealerCompanyName) {
        this.dealerCompanyName = dealerCompanyName;
    }

    public String getDealerCompanyPhone() {
        return dealerCompanyPhone;
    }

    public void setDealerCompanyPhone(String dealerCompanyPhone) {
        this.dealerCompanyPhone = dealerCompanyPhone;
    }

    public String getDealerContractDeadlineStr() {
        return dealerContractDeadlineStr;
    }

    public void setDealerContractDeadlineStr(String dealerContractDeadlineStr) {
        this.dealerContractDeadlineStr = dealerContractDeadlineStr;
    }

    public String getDealerContractSignTimeStr() {
        return dealerContractSignTimeStr;
    }

    public void setDealerContractSignTimeStr(String dealerContractSignTimeStr) {
        this.dealerContractSignTimeStr = dealerContractSignTimeStr;
    }

    /**
     * Setter with no matching getter, like setCustomerId.
     */
    public void setDealerCustomerId(int dealerCustomerId) {
        this.dealerCustomerId = dealerCustomerId;
    }

    public String getDealerLeaderName() {
        return dealerLeaderName;
    }

    public void setDealerLeaderName(String dealerLeaderName) {
        this.dealerLeaderName = dealerLeaderName;
    }

    public String getDealerLeaderPhone() {
        return dealerLeaderPhone;
    }

    public void setDealerLeaderPhone(String dealerLeaderPhone) {
        this.dealerLeaderPhone = dealerLeaderPhone;
    }

    public void setDealerQQ(String dealerQQ) {
        this.dealerQQ = dealerQQ;
    }

    public String getDealerShortName() {
        return dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public String getDealerStatusStr() {
        return dealerStatusStr;
    }

    public void setDealerStatusStr(String dealerStatusStr) {
        this.dealerStatusStr = dealerStatusStr;
    }

    public String getDealerTrialEndDateStr() {
        return dealerTrialEndDateStr;
    }

    public void setDealerTrialEndDateStr(String dealerTrialEndDateStr) {
        this.dealerTrialEndDateStr = dealerTrialEndDateStr;
    }

    public String getDealerWeiXin() {
        return dealerWeiXin;
    }

    public void setDealerWeiXin(String dealerWeiXin) {
        this.dealerWeiXin = dealerWeiXin;
    }

    public String getIdCardAccount() {
        return idCardAccount;
    }

    public void setIdCardAccount(String idCardAccount) {
        this.idCardAccount = idCardAccount;
    }

    public String getIdentityStr() {
        return identityStr;
    }

    public void setIdentityStr(String identityStr) {
        this.identityStr = identityStr;
    }

    public String getOffShelfNum() {
        return offShelfNum;
    }

    public void setOffShelfNum(String offShelfNum) {
        this.offShelfNum = offShelfNum;
    }

    public String getOnSaleEqNum() {
        return onSaleEqNum;
    }

    public void setOnSaleEqNum(String onSaleEqNum) {
        this.onSaleEqNum = onSaleEqNum;
    }

    public String getProfitTotal() {
        return profitTotal;
    }

    public void setProfitTotal(String profitTotal) {
        this.profitTotal = profitTotal;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getSaldEqNum() {
        return saldEqNum;
    }

    public void setSaldEqNum(String saldEqNum) {
        this.saldEqNum = saldEqNum;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public int getUnionerId() {
        return unionerId;
    }

    public void setUnionerId(int unionerId) {
        this.unionerId = unionerId;
    }

    public String getUnionerName() {
        return unionerName;
    }

    public void setUnionerName(String unionerName) {
        this.unionerName = unionerName;
    }
}
