/*
 * Holds a login result as read-only fields. It covers campus and teacher identifiers, tokens for
 * other services, and profile details such as names, mobile and head portrait. With getters only,
 * values come from whatever fills the private fields directly, and a field missing from the data
 * reads as null or 0.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;

/**
 * Result of loginByPassword (tuser/login/byPassword), loginByCode (tuser/login/byMobile), registerOrLogin (tuser/registerOrlogin), checkSecurityCode (sms/vercode).
 */
public class LoginInfoBean implements Serializable {
    /**
     * campusId and teacherId are ints, while tbCampusId and tbTeacherId are separate string
     * fields. Nothing here keeps them in step.
     */
    private int campusId;
    private String campusName;
    private String etonKey;
    /**
     * The getter follows this field's spelling. If a deserializer matches data keys to field
     * names, renaming the field would leave it unfilled.
     */
    private String etonPassowrd;
    private String headPortrait;
    /**
     * Token fields are plain strings. This bean does no encoding or checking of them.
     */
    private String logintoken;
    private String mobile;
    private String nickName;
    private String realName;
    private String rongYunToken;
    private String tbCampusId;
    private String tbTeacherId;
    private int teacherId;
    private String teacherType;
    private String userId;

    public int getCampusId() {
        return campusId;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getEtonKey() {
        return etonKey;
    }

    public String getEtonPassowrd() {
        return etonPassowrd;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getLogintoken() {
        return logintoken;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getRongYunToken() {
        return rongYunToken;
    }

    public String getTbCampusId() {
        return tbCampusId;
    }

    public String getTbTeacherId() {
        return tbTeacherId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherType() {
        return teacherType;
    }

    public String getUserId() {
        return userId;
    }
}
