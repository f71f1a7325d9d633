/*
 * Has no fields or behaviour; its annotations describe two POST requests to the same
 * app/job/common/authUser path, one for personal identity verification and one for company
 * verification, each with cacheTime 600 and isEmpty set.
 */
package com.fenrivo.bbs.model;

import com.fenrivo.fw.BaseBean;
import com.sellevia.gcg.annotations.java.MethodDesc;
import com.sellevia.gcg.annotations.java.MethodDescArray;

@MethodDescArray({
        // The two entries differ only in methodName and allParam: legalizeType leads both
        // parameter lists, followed by personal fields in one and business-licence and
        // legal-person fields in the other.
        @MethodDesc(
                classNamePrex = "BbsAuthentication",
                hostCate = "SOLAR",
                methodName = "AddPersonalAuth",
                packageName = "com.fenrivo.quavelia",
                requestType = "POST",
                cacheTime = "600",
                url = "app/job/common/authUser",
                allParam = "legalizeType,personalIdentityNumber,personalName,personalPhoto,personalSex",
                isEmpty = true

        ),
        @MethodDesc(
                classNamePrex = "BbsAuthentication",
                hostCate = "SOLAR",
                methodName = "AddCompanyAuth",
                packageName = "com.fenrivo.quavelia",
                requestType = "POST",
                cacheTime = "600",
                url = "app/job/common/authUser",
                allParam = "legalizeType,companyBusinessLicenseName,companyBusinessLicensePhoto,companyLegalPersonIdphotoNegative,companyLegalPersonIdphotoPositive,companyLegalPersonName,companySocialCreditCode",
                isEmpty = true
        )
})
public class BbsUserAuthAdd implements BaseBean {
}
