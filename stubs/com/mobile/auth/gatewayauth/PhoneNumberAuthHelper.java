// Stand-in for the one-click sign-in SDK (com.mobile.auth.gatewayauth, not served): plain stand-in; the sign-in page settings are kept, no operator is asked for a number (the
// page is never offered, as on a device without a usable SIM/mobile network).
package com.mobile.auth.gatewayauth;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    private AuthUIConfig uiConfig;
    private final List<AuthRegisterViewConfig> viewConfigs = new ArrayList<>();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
        viewConfigs.add(config);
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }
}
