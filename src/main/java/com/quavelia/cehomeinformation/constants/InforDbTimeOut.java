/*
 * Cache lifetimes in milliseconds for the article and video lists, each five minutes.
 */
package com.quavelia.cehomeinformation.constants;

public class InforDbTimeOut {
    public static final long INFO_ARICTLE_LIST_TIMEOUT = 5 * 60 * 1000;
    public static final long INFO_VIDEO_LIST_TIMEOUT = 5 * 60 * 1000;
}
