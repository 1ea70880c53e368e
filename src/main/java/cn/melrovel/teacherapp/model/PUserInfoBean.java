/*
 * Holds a user profile with teacher and campus ids plus its attached classes, as a mutable bean
 * with paired setters and getters and no logic. Ids such as userId, teacherId, campusId,
 * tbCampusId and tbTeacherId are ints that default to 0. sex, status, teacherType and the dates
 * are Strings. classInfos links the profile to ClassInfosEntity rows, each holding only a class id
 * and a name.
 */
package cn.melrovel.teacherapp.model;

import java.util.List;

public class PUserInfoBean {

    private String birthday;
    /**
     * The spelling etonPassowrd carries into setEtonPassowrd and getEtonPassowrd, so a rename must
     * change all three names and every caller.
     */
    private String etonKey;
    private String sex;
    /**
     * campusId and tbCampusId are two separate ints, and nothing here keeps them in step.
     */
    private int campusId;
    private String mobile;
    private String description;
    private int userId;
    private String etonPassowrd;
    private int tbCampusId;
    private String realName;
    /**
     * tbTeacherId and teacherId are likewise independent ints.
     */
    private int tbTeacherId;
    /**
     * teacherType is a String, not an enum, so any value is accepted.
     */
    private String teacherType;
    private int teacherId;
    private String createTime;
    private String headPortrait;
    private String status;
    /**
     * Null until setClassInfos runs. getClassInfos returns this same list, so edits made through
     * it change this bean.
     */
    private List<ClassInfosEntity> classInfos;
    /**
     * Stored apart from campusId; this class does not look the name up from the id.
     */
    private String campusName;
    private String nickName;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setEtonKey(String etonKey) {
        this.etonKey = etonKey;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCampusId(int campusId) {
        this.campusId = campusId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setEtonPassowrd(String etonPassowrd) {
        this.etonPassowrd = etonPassowrd;
    }

    public void setTbCampusId(int tbCampusId) {
        this.tbCampusId = tbCampusId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTbTeacherId(int tbTeacherId) {
        this.tbTeacherId = tbTeacherId;
    }

    public void setTeacherType(String teacherType) {
        this.teacherType = teacherType;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setClassInfos(List<ClassInfosEntity> classInfos) {
        this.classInfos = classInfos;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getEtonKey() {
        return etonKey;
    }

    public String getSex() {
        return sex;
    }

    public int getCampusId() {
        return campusId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDescription() {
        return description;
    }

    public int getUserId() {
        return userId;
    }

    public String getEtonPassowrd() {
        return etonPassowrd;
    }

    public int getTbCampusId() {
        return tbCampusId;
    }

    public String getRealName() {
        return realName;
    }

    public int getTbTeacherId() {
        return tbTeacherId;
    }

    public String getTeacherType() {
        return teacherType;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public List<ClassInfosEntity> getClassInfos() {
        return classInfos;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Non-static inner class, so each ClassInfosEntity keeps a reference to its PUserInfoBean and
     * must be created as profile.new ClassInfosEntity().
     */
    public class ClassInfosEntity {

        private String className;
        private int classId;

        public void setClassName(String className) {
            this.className = className;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public int getClassId() {
            return classId;
        }
    }
}
