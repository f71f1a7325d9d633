// Stand-in for Meizu push (com.meizu.cloud.pushsdk, not served): a status answer.
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
    private String message;

    public String getMessage() {
        return message;
    }
}
