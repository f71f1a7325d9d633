/*
 * Holds the auth-info result as string fields with getters only, so values are filled by
 * reflection on field names. Personal and company fields exist side by side on every instance, and
 * nothing here checks which group is filled.
 */
package com.fenrivo.bbs.model;

import java.io.Serializable;

/**
 * 论坛用户认证信息 (data of the auth-info API): personal or company, and the review result
 * (reviewStatus "0", "1", "2"; reviewReason when refused).
 */
public class BbsUserAuthInfo implements Serializable {

    /**
     * Field names are the keys matched on read, so renaming one leaves that value null.
     */
    private String legalizeType;
    /**
     * Kept as a string, so callers compare it with "0", "1" or "2" as text, not as numbers.
     */
    private String reviewStatus;
    private String reviewReason;
    private String personalName;
    private String personalSex;
    private String personalIdentityNumber;
    private String personalPhoto;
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
