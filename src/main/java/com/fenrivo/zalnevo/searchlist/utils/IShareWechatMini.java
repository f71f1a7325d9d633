/*
 * One setter through which an implementer receives the mini-program share payload as JSON.
 */
package com.fenrivo.zalnevo.searchlist.utils;

import org.json.JSONObject;

/**
 * 分享到微信小程序: H5 传入小程序的分享数据
 */
public interface IShareWechatMini {

    void setShareToWxMiniProgData(JSONObject jsonObject);
}
