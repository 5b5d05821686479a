/*
 * Static helpers that keep the logged-in user in CacheDoubleUtils under the key "USER". Login
 * state and uid are both derived by reading that entry back.
 */
package app.user;

import com.js.uangcash.entity.UserData;

import app.core.ApiClient;
import com.blankj.utilcode.util.CacheDoubleUtils;

/**
 * 用户登录会话：读写缓存中的当前登录用户。
 */
public final class UserSession {

    /** 是否已登录（UserData 不为空） */
    public static boolean isLoggedIn() {
        return getUser() != null;
    }

    /** 获取当前登录用户（可能为 null） */
    public static UserData getUser() {
        // Whatever is stored under "USER" is cast to UserData; null means no user is stored.
        Object cache =  CacheDoubleUtils.getInstance().getSerializable("USER");
        if (cache != null) {
            return (UserData) cache;
        }
        return null;
    }

    public static void saveUser(UserData data) {
        // A null argument leaves any earlier cached user in place, but the API service is
        // re-initialized in both cases.
        if (data != null) {
             CacheDoubleUtils.getInstance().put("USER", data);
        }
        ApiClient.getInstance().initService();
    }

    public static int getUid() {
        UserData user = getUser();
        // 0 stands for no logged-in user.
        return user != null ? user.getUid() : 0;
    }

}
