/*
 * Holds the test and release base addresses, of which only the release one is returned by
 * ProductsServiceApi. It also holds the call channel value, region level names and
 * single-character labels.
 */
package com.fenrivo.products.constants;

public class ProductsContants {
    //测试服务器地址
    public static final String SERVICE_URL_TEST = "http://product.mobile.test.vendor.example/zhengji/api";
    //线上地址
    public static final String SERVICE_URL_RELEASE = "https://m.vendor.example/zhengji/api";


    public static final String CALL_PHONE_CHANNEL = "72";

    public static final String SHOW_LEVEL = "province";
    public static final String SHOW_LEVEL_CITY = "city";
    public static final String SHOW_LEVEL_COUNTY = "county";

    public static final String LETTER_QUAN = "全";
    public static final String LETTER_DING = "定";
    public static final String LETTER_XUAN = "选";

}
