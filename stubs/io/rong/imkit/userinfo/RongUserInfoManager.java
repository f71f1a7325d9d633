// Stand-in for RongCloud IMKit (io.rong.imkit, not served): user info cache, filled by refreshUserInfoCache
// and by the app's provider.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new ConcurrentHashMap<>();
    private final Set<String> asked = ConcurrentHashMap.newKeySet();
    private UserDataProvider.UserInfoProvider provider;
    private boolean cacheProvided;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
        this.cacheProvided = isCacheUserInfo;
        asked.clear();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        cache.put(userInfo.getUserId(), userInfo);
    }

    /**
     * Cached info, else what the provider answers. A provider that answers null (while it looks the
     * user up, handing the result to refreshUserInfoCache later) is not asked again for that user
     * until a provider is set anew.
     */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo info = cache.get(userId);
        if (info == null && provider != null && !asked.contains(userId)) {
            info = provider.getUserInfo(userId);
            if (info == null) {
                asked.add(userId);
            } else if (cacheProvided) {
                cache.put(userId, info);
            }
        }
        return info;
    }
}
