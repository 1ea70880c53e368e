/*
 * String key names for an app code and an app version.
 */
package cn.melrovel.teacherapp.module.main.constant;

public interface Param {
    String APP_CODE = "appCode";
    String APP_VERSION = "appVersion";
}
