/*
 * Builds a request to the phone-call path of the products service. It carries the caller's number,
 * the contact id, a channel, a forwarding identifier and an analytics distinct id.
 */
package com.fenrivo.products.api;

import com.kymjs.rxvolley.client.HttpParams;

//拨打电话接口
public class ProductsApiCallPhone extends ProductsServiceApi {
    private static final String DEFAULT_URL = "/zalnevo/phone/doCall/";
    /**
     * 拨打电话的用户真实号码 【必传】
     */
    private final String mCustomNumber;
    /**
     * 所要操作的联系人的ID 【必传】
     */
    private final String mEqId;
    /**
     * 来源渠道
     */
    private final String mChannel;
    /**
     * 服务转发相关内容的唯一标识符
     */
    private final String mUniqueSymbol;
    /**
     * 神策数据参数
     */
    private final String mDistinctId;

    public ProductsApiCallPhone(String customerNumber, String eqId, String channel, String uniqueSymbol, String distinctId) {
        super(DEFAULT_URL);
        mCustomNumber = customerNumber;
        mEqId = eqId;
        mChannel = channel;
        mUniqueSymbol = uniqueSymbol;
        mDistinctId = distinctId;
    }

    @Override
    protected HttpParams getRequestParams() {
        // Starts from the base class parameters and adds the five constructor values under fixed
        // keys, so the server gets both the shared fields and the call fields.
        HttpParams mHttpParams = super.getRequestParams();
        mHttpParams.put("customerNumber", mCustomNumber);
        mHttpParams.put("eqId", mEqId);
        mHttpParams.put("channel", mChannel);
        mHttpParams.put("uniqueSymbol", mUniqueSymbol);
        mHttpParams.put("distinctId", mDistinctId);
        return mHttpParams;
    }

    @Override
    protected int getHttpRequestType() {
        // Request type 2, the same value the district request uses.
        return 2;
    }


}
