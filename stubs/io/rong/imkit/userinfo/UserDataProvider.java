// Stand-in for RongCloud IMKit (io.rong.imkit, not served): the app's source of user names and portraits.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
