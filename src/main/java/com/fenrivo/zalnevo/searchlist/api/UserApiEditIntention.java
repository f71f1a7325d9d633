/*
 * Updates a saved intention record identified by intendId. The id goes into the URL path.
 * Category, brand, model, price, tonnage, years, hours, province, city, name, mobile, remark and
 * gender go into the request body, which is sent as type 2 with the stored session.
 */
package com.fenrivo.zalnevo.searchlist.api;

import com.kymjs.rxvolley.client.HttpParams;

/**
 * 修改意向Api
 */
public class UserApiEditIntention extends ZalneVoServerByVoApi {

    private static final String RELATIVE_URL = "/intention/edit/@intendid";

    private static final String REQUEST_PARAM_INTENDID = "@intendid";

    private final int mIntendId;
    private final int mCategoryId;
    private final int mBrandId;
    private final int mModelId;
    private final int mPriceId;
    private final int mTonnageId;
    private final int mYearsId;
    private final int mHoursId;
    private final int mProvinceId;
    private final int mCityId;
    private final String mName;
    private final String mMobile;
    private final String mRemark;
    private final int mGender;
    private String mSessionId;

    /**
     * Fourteen positional arguments come before the session id, and most of them are int. Swapping
     * two ids of the same type still compiles, so callers must follow this exact order.
     */
    public UserApiEditIntention(int intendId, int categoryId, int branId, int modelId, int pricadId, int tonnageId, int yearsId, int hoursId, int provinceId, int cityId, String name, String mobile, String remark, int gender,String sessionid) {
        super(RELATIVE_URL);
        mIntendId = intendId;
        mCategoryId = categoryId;
        mBrandId=branId;
        mModelId= modelId;
        mPriceId =pricadId;
        mTonnageId= tonnageId;
        mYearsId=yearsId;
        mHoursId = hoursId;
        mProvinceId = provinceId;
        mCityId = cityId;
        mName = name;
        mMobile= mobile;
        mRemark =remark;
        mGender = gender;
        this.mSessionId=sessionid;
    }
    
    @Override
    public String getUrl()
    {
        // Example: intendId 15 turns /intention/edit/@intendid into /intention/edit/15. The id is
        // not also sent in the body.
        return super.getUrl().replace(REQUEST_PARAM_INTENDID,Integer.toString(mIntendId));
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams httpParams=super.getRequestParams();

        // The numeric selections are sent as int values, unchanged, so 0 is passed on as it is.
        httpParams.put("category",mCategoryId);
        httpParams.put("brand",mBrandId);
        httpParams.put("model",mModelId);
        httpParams.put("price",mPriceId);
        httpParams.put("tonnage",mTonnageId);
        httpParams.put("years",mYearsId);
        httpParams.put("hours",mHoursId);

        httpParams.put("province",mProvinceId);
        httpParams.put("city",mCityId);
        httpParams.put("name",mName);
        httpParams.put("mobile",mMobile);
        httpParams.put("remark",mRemark);

        // Gender alone is converted to a string before sending; the other ints go in as numbers.
        httpParams.put("gender",Integer.toString(mGender));

        return httpParams;
    }

    @Override
    public String getSessionId() {
        return mSessionId;
    }

    @Override
    public void setSessionId(String session) {
        // Replaces the session stored by the constructor for any later request built from this
        // object.
        this.mSessionId=session;
    }

    @Override
    protected int getHttpRequestType() {
        return 2;
    }


}
