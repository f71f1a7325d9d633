// Stand-in for Getui push (com.igexin, not served): a push event.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
