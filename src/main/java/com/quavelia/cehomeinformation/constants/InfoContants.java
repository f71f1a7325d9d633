/*
 * Shared string codes that other code compares against to tell information item kinds apart and to
 * mark original content.
 */
package com.quavelia.cehomeinformation.constants;

public class InfoContants {
    /**
     * 资讯类型，V视频，N文章，P图片
     */
    public static final String INFORMATION_TYPE_VEDIO = "V";
    public static final String INFORMATION_TYPE_ARITCLE = "N";
    public static final String INFROMATION_PICTURE = "P";
    /**
     * 是否是原创1原创 其它非原创
     */
    public static final String IS_ORIGINAL = "1";
}
