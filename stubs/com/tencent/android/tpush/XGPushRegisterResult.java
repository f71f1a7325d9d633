// Stand-in for Tencent XG push (com.tencent.android.tpush, not served): a push event.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
