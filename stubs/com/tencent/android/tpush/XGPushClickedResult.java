// Stand-in for Tencent XG push (com.tencent.android.tpush, not served): a shown or clicked push.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private String customContent;
    private long notifactionId;

    public String getCustomContent() {
        return customContent;
    }

    public long getNotifactionId() {
        return notifactionId;
    }
}
