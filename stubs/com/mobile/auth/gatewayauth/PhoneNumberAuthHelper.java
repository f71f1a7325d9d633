// Stand-in for the one-click sign-in SDK (com.mobile.auth.gatewayauth, not served): plain stand-in; no operator
// is asked for a number and the sign-in page is never offered (as on a device without a usable SIM/mobile
// network), so its settings and added views are not used.
package com.mobile.auth.gatewayauth;

public class PhoneNumberAuthHelper {

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }
}
