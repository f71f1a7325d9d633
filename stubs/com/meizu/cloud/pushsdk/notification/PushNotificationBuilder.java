// Stand-in for Meizu push (com.meizu.cloud.pushsdk, not served): notification look.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
