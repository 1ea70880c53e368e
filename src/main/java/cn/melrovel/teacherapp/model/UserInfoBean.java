/*
 * Holds a user's profile (birthday, campus name, head portrait, nickname and real name), all as
 * strings. The birthday is kept as text and is never parsed here.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;

/**
 * Result of getUserInfo (tuser/getRelationInfo).
 */
public class UserInfoBean implements Serializable {
    private String birthday;
    private String campusName;
    private String headPortrait;
    private String nickName;
    private String realName;

    public String getBirthday() {
        return birthday;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }
}
