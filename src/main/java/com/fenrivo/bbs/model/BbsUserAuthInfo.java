package com.fenrivo.bbs.model;

import java.io.Serializable;

/**
 * 用户认证信息 (personal or company, legalizeType), with its review status and reason; read by Gson.
 */
public class BbsUserAuthInfo implements Serializable {
    private String legalizeType;
    private String reviewStatus;
    private String reviewReason;
    private String personalName;
    private String personalIdentityNumber;
    private String personalPhoto;
    private String personalSex;
    private String companyBusinessLicenseName;
    private String companyBusinessLicensePhoto;
    private String companySocialCreditCode;
    private String companyLegalPersonName;
    private String companyLegalPersonIdphotoPositive;
    private String companyLegalPersonIdphotoNegative;

    public String getLegalizeType() {
        return legalizeType;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public String getReviewReason() {
        return reviewReason;
    }

    public String getPersonalName() {
        return personalName;
    }

    public String getPersonalIdentityNumber() {
        return personalIdentityNumber;
    }

    public String getPersonalPhoto() {
        return personalPhoto;
    }

    public String getPersonalSex() {
        return personalSex;
    }

    public String getCompanyBusinessLicenseName() {
        return companyBusinessLicenseName;
    }

    public String getCompanyBusinessLicensePhoto() {
        return companyBusinessLicensePhoto;
    }

    public String getCompanySocialCreditCode() {
        return companySocialCreditCode;
    }

    public String getCompanyLegalPersonName() {
        return companyLegalPersonName;
    }

    public String getCompanyLegalPersonIdphotoPositive() {
        return companyLegalPersonIdphotoPositive;
    }

    public String getCompanyLegalPersonIdphotoNegative() {
        return companyLegalPersonIdphotoNegative;
    }
}
