// Stand-in for Meizu push (com.meizu.cloud.pushsdk, not served): a registration answer.
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    public String message;
}
