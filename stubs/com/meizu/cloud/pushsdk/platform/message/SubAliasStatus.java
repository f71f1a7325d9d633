// Stand-in for Meizu push (com.meizu.cloud.pushsdk, not served): the subscribed alias.
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus {
    private String alias;

    public String getAlias() {
        return alias;
    }
}
