package com.fenrivo.bbs.model;

import java.io.Serializable;

/**
 * 用户认证信息（个人或企业，由 Gson 按字段名解析，随 Intent 传递）。
 * reviewStatus：0 审核中，1 通过，2 未通过（原因在 reviewReason）。
 */
public class BbsUserAuthInfo implements Serializable {
    private String legalizeType;
    private String personalName;
    private String personalSex;
    private String personalIdentityNumber;
    private String personalPhoto;
    private String companyBusinessLicenseName;
    private String companySocialCreditCode;
    private String companyBusinessLicensePhoto;
    private String companyLegalPersonName;
    private String companyLegalPersonIdphotoPositive;
    private String companyLegalPersonIdphotoNegative;
    private String reviewStatus;
    private String reviewReason;

    public String getLegalizeType() {
        return legalizeType;
    }

    public String getPersonalName() {
        return personalName;
    }

    public String getPersonalSex() {
        return personalSex;
    }

    public String getPersonalIdentityNumber() {
        return personalIdentityNumber;
    }

    public String getPersonalPhoto() {
        return personalPhoto;
    }

    public String getCompanyBusinessLicenseName() {
        return companyBusinessLicenseName;
    }

    public String getCompanySocialCreditCode() {
        return companySocialCreditCode;
    }

    public String getCompanyBusinessLicensePhoto() {
        return companyBusinessLicensePhoto;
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

    public String getReviewStatus() {
        return reviewStatus;
    }

    public String getReviewReason() {
        return reviewReason;
    }
}
