package com.fenrivo.utils;

/**
 * 通用回调: status 0 = success; failCode and object carry the failure reason or the result.
 */
public interface BbsGeneralCallback {
    void onGeneralCallback(int status, int failCode, Object object);
}
