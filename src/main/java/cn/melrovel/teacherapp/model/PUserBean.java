/*
 * Holds one user's profile and session fields as a plain mutable bean, with one setter and one
 * getter for every field and no other logic. Most values, including the isReceive flags, sex,
 * status and birthday, are typed as String; only deviceType and userId are int. Any parsing of
 * these strings into booleans, dates or numbers must happen in callers, because the class converts
 * and validates nothing.
 */
package cn.melrovel.teacherapp.model;

public class PUserBean {

    private String birthday;
    /**
     * deviceType is an int code with no values defined here; it reads 0 until set.
     */
    private int deviceType;
    /**
     * The four isReceive fields are Strings, not booleans, so a check must compare text. Each one
     * is null if never set.
     */
    private String isReceivePrivateMsg;
    private String isReceiveCampusMsg;
    private String nickName;
    private String sex;
    private String mobile;
    private String description;
    /**
     * logintoken, pushToken and rongYunToken are stored exactly as passed in and returned
     * unchanged by their getters.
     */
    private String logintoken;
    private String pushToken;
    /**
     * userId is an int while parentId is a String, so comparing the two ids needs an explicit
     * conversion.
     */
    private int userId;
    private String parentId;
    /**
     * relation is a free String; this class lists no allowed values for it.
     */
    private String relation;
    private String realName;
    private String parentName;
    private String password;
    /**
     * loginTime, createTime and birthday are plain Strings. Their format is set by whatever fills
     * this bean, not here.
     */
    private String loginTime;
    private String createTime;
    private String studentName;
    private String rongYunToken;
    private String headPortrait;
    private String isReceiveBabyMsg;
    private String isReceiveSystemMsg;
    /**
     * status is a String here, unlike the int status in EvaluationScoreBean.StuListEntity.
     */
    private String status;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setIsReceivePrivateMsg(String isReceivePrivateMsg) {
        this.isReceivePrivateMsg = isReceivePrivateMsg;
    }

    public void setIsReceiveCampusMsg(String isReceiveCampusMsg) {
        this.isReceiveCampusMsg = isReceiveCampusMsg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLogintoken(String logintoken) {
        this.logintoken = logintoken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setRongYunToken(String rongYunToken) {
        this.rongYunToken = rongYunToken;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIsReceiveBabyMsg(String isReceiveBabyMsg) {
        this.isReceiveBabyMsg = isReceiveBabyMsg;
    }

    public void setIsReceiveSystemMsg(String isReceiveSystemMsg) {
        this.isReceiveSystemMsg = isReceiveSystemMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getIsReceivePrivateMsg() {
        return isReceivePrivateMsg;
    }

    public String getIsReceiveCampusMsg() {
        return isReceiveCampusMsg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDescription() {
        return description;
    }

    public String getLogintoken() {
        return logintoken;
    }

    public String getPushToken() {
        return pushToken;
    }

    public int getUserId() {
        return userId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRelation() {
        return relation;
    }

    public String getRealName() {
        return realName;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPassword() {
        return password;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getRongYunToken() {
        return rongYunToken;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getIsReceiveBabyMsg() {
        return isReceiveBabyMsg;
    }

    public String getIsReceiveSystemMsg() {
        return isReceiveSystemMsg;
    }

    public String getStatus() {
        return status;
    }
}
