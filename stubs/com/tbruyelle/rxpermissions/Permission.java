// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, not served): the answer for one permission.
package com.tbruyelle.rxpermissions;

public class Permission {
    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}
