// Stand-in for Tencent XG push (com.tencent.android.tpush, not served): the answer to a push call.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
