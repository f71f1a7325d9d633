/*
 * Callbacks that the auth page configs call for other-login taps, WeChat-login taps and close
 * taps.
 */
package com.fenrivo.sso.util;

public interface ILoginSwitch {
    void onOtherLogin();
    void onWechatLogin();
    void onQuitLogin();
}
