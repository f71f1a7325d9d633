// Stand-in for the one-click sign-in SDK (com.mobile.auth.gatewayauth, not served): a tap on an added view.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
