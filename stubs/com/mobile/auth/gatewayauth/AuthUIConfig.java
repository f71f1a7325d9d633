// Stand-in for the one-click sign-in SDK (com.mobile.auth.gatewayauth, not served): the look of the
// sign-in page; the settings are only kept by name.
package com.mobile.auth.gatewayauth;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object> settings = new HashMap<>();

    public Object get(String name) {
        return settings.get(name);
    }

    public boolean isPrivacyState() {
        return Boolean.TRUE.equals(settings.get("PrivacyState"));
    }

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setAppPrivacyColor(int a, int b) {
            config.settings.put("AppPrivacyColor", Arrays.asList(a, b));
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.settings.put("AppPrivacyOne", Arrays.asList(name, url));
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.settings.put("AppPrivacyTwo", Arrays.asList(name, url));
            return this;
        }

        public Builder setAppPrivacyThree(String name, String url) {
            config.settings.put("AppPrivacyThree", Arrays.asList(name, url));
            return this;
        }

        public Builder setAuthPageActIn(String in, String out) {
            config.settings.put("AuthPageActIn", Arrays.asList(in, out));
            return this;
        }

        public Builder setAuthPageActOut(String in, String out) {
            config.settings.put("AuthPageActOut", Arrays.asList(in, out));
            return this;
        }

        public Builder setCheckboxHidden(boolean v) {
            config.settings.put("CheckboxHidden", v);
            return this;
        }

        public Builder setCheckedImgPath(String v) {
            config.settings.put("CheckedImgPath", v);
            return this;
        }

        public Builder setDialogBottom(boolean v) {
            config.settings.put("DialogBottom", v);
            return this;
        }

        public Builder setDialogHeight(int v) {
            config.settings.put("DialogHeight", v);
            return this;
        }

        public Builder setLightColor(boolean v) {
            config.settings.put("LightColor", v);
            return this;
        }

        public Builder setLoadingImgPath(String v) {
            config.settings.put("LoadingImgPath", v);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String v) {
            config.settings.put("LogBtnBackgroundPath", v);
            return this;
        }

        public Builder setLogBtnHeight(int v) {
            config.settings.put("LogBtnHeight", v);
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int v) {
            config.settings.put("LogBtnMarginLeftAndRight", v);
            return this;
        }

        public Builder setLogBtnOffsetY(int v) {
            config.settings.put("LogBtnOffsetY", v);
            return this;
        }

        public Builder setLogBtnText(String v) {
            config.settings.put("LogBtnText", v);
            return this;
        }

        public Builder setLogBtnTextSize(int v) {
            config.settings.put("LogBtnTextSize", v);
            return this;
        }

        public Builder setLogoHidden(boolean v) {
            config.settings.put("LogoHidden", v);
            return this;
        }

        public Builder setLogoImgPath(String v) {
            config.settings.put("LogoImgPath", v);
            return this;
        }

        public Builder setNavHidden(boolean v) {
            config.settings.put("NavHidden", v);
            return this;
        }

        public Builder setNumFieldOffsetY(int v) {
            config.settings.put("NumFieldOffsetY", v);
            return this;
        }

        public Builder setNumberColor(int v) {
            config.settings.put("NumberColor", v);
            return this;
        }

        public Builder setNumberSize(int v) {
            config.settings.put("NumberSize", v);
            return this;
        }

        public Builder setPageBackgroundPath(String v) {
            config.settings.put("PageBackgroundPath", v);
            return this;
        }

        public Builder setPrivacyState(boolean v) {
            config.settings.put("PrivacyState", v);
            return this;
        }

        public Builder setScreenOrientation(int v) {
            config.settings.put("ScreenOrientation", v);
            return this;
        }

        public Builder setSloganHidden(boolean v) {
            config.settings.put("SloganHidden", v);
            return this;
        }

        public Builder setStatusBarUIFlag(int v) {
            config.settings.put("StatusBarUIFlag", v);
            return this;
        }

        public Builder setSwitchAccHidden(boolean v) {
            config.settings.put("SwitchAccHidden", v);
            return this;
        }

        public Builder setUncheckedImgPath(String v) {
            config.settings.put("UncheckedImgPath", v);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String v) {
            config.settings.put("VendorPrivacyPrefix", v);
            return this;
        }

        public Builder setVendorPrivacySuffix(String v) {
            config.settings.put("VendorPrivacySuffix", v);
            return this;
        }

        public Builder setWebNavColor(int v) {
            config.settings.put("WebNavColor", v);
            return this;
        }

        public Builder setWebNavReturnImgPath(String v) {
            config.settings.put("WebNavReturnImgPath", v);
            return this;
        }

        public Builder setWebNavTextColor(int v) {
            config.settings.put("WebNavTextColor", v);
            return this;
        }

        public Builder setWebNavTextSize(int v) {
            config.settings.put("WebNavTextSize", v);
            return this;
        }

        public Builder setWebViewStatusBarColor(int v) {
            config.settings.put("WebViewStatusBarColor", v);
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
