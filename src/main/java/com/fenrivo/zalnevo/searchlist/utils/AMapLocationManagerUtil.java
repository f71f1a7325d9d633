package com.fenrivo.zalnevo.searchlist.utils;

/**
 * 高德定位管理 (held by ZalneVoGlobal; location itself runs through LocationUtil).
 */
public class AMapLocationManagerUtil {
}
