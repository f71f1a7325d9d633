// Part of the activity-box SDK stand-in (see HzSDK): hears resolved deep links (none is ever resolved).
package com.pelnovik.hezisdk.listener;

import com.pelnovik.hezisdk.bean.HzSDKAppLinksBean;

public interface HzSDKAppLinksListener {
    void getHzSDKAppLinksInfo(HzSDKAppLinksBean linksBean);
}
