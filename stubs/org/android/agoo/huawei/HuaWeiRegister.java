// Stand-in for the Umeng push vendor channel for Huawei (org.android.agoo.huawei, not served): plain stand-in, registers nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
