/*
 * Keeps the logged-in user's login info, token and profile in memory and mirrors them as JSON
 * strings in SPManager user storage under the keys "token", "login_info" and "user_info". Getters
 * fill an empty in-memory field from storage on first use, and setters write through to storage.
 */
package cn.melrovel.teacherapp.manager;

import cn.melrovel.teacherapp.model.LoginInfoBean;
import cn.melrovel.teacherapp.model.UserInfoBean;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.module.utils.JsonUtils;

/**
 * Description 存储用户信息
 */
public class UserManager {
    private static UserManager mUserManager;

    private LoginInfoBean mLoginInfo;
    private String token;
    private UserInfoBean mUserInfo;

    private UserManager() {
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the first test from each creating one.
     */
    public static UserManager getInstance() {
        if (mUserManager == null) {
            synchronized (UserManager.class) {
                if (mUserManager == null) {
                    mUserManager = new UserManager();
                }
            }
        }
        return mUserManager;
    }

    /**
     * isLogin reads the token field directly, so after a restart this (or setLoginInfo) must run
     * first or isLogin returns false.
     */
    public void init(){
        if (StringUtils.isEmpty(token)) {
            this.token = SPManager.getInstance().getUserString("token");
        }
    }

    public String getToken(){
        return token;
    }

    public LoginInfoBean getLoginInfo() {
        if (ObjectUtils.isEmpty(mLoginInfo)) {
            String string = SPManager.getInstance().getUserString("login_info");
            if (!StringUtils.isEmpty(string)) {
                mLoginInfo = JsonUtils.jsonToEntity(string, LoginInfoBean.class);
            }
        }
        return mLoginInfo;
    }

    /**
     * A null argument clears the cache but leaves the stored JSON, so the next getLoginInfo
     * reloads it. The in-memory token always takes the new value, but storage is updated only when
     * that value is non-empty.
     */
    public void setLoginInfo(LoginInfoBean loginInfo) {
        this.mLoginInfo = loginInfo;
        if (!ObjectUtils.isEmpty(loginInfo)) {
            SPManager.getInstance().putUserString("login_info", JsonUtils.toJson(loginInfo));
            this.token = loginInfo.getLogintoken();
            if (!StringUtils.isEmpty(this.token)) {
                SPManager.getInstance().putUserString("token", this.token);
            }
        }
    }

    public boolean isLogin() {
        LoginInfoBean loginInfo = getLoginInfo();
        // Being logged in needs all three: stored login info, a token, and a non-empty campus
        // name.
        return !ObjectUtils.isEmpty(loginInfo) && !StringUtils.isEmpty(token) && !StringUtils.isEmpty(loginInfo.getCampusName());
    }

    public UserInfoBean getUserInfo() {
        if (ObjectUtils.isEmpty(mUserInfo)) {
            String string = SPManager.getInstance().getUserString("user_info");
            if (!StringUtils.isEmpty(string)) {
                mUserInfo = JsonUtils.jsonToEntity(string, UserInfoBean.class);
            }
        }
        return mUserInfo;
    }

    /**
     * As with setLoginInfo, null empties only the cache, and getUserInfo will read the old stored
     * profile back.
     */
    public void setUserInfo(UserInfoBean userInfo) {
        if (!ObjectUtils.isEmpty(userInfo)) {
            SPManager.getInstance().putUserString("user_info", JsonUtils.toJson(userInfo));
        }
        this.mUserInfo = userInfo;
    }
}
