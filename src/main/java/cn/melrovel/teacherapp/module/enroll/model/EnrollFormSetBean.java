/*
 * Holds the settings of the enrollment form screen as one String per form field: birthday, parent
 * name, relation, address and class name.
 */
package cn.melrovel.teacherapp.module.enroll.model;

/**
 * 报名表设置界面的数据实体
 */

public class EnrollFormSetBean {

    /**
     * REQUIRED and NOT_REQUIRED are the string flags "1" and "0". The class never checks that its
     * fields hold either one, so any string, or null, is accepted.
     */
    public static final String REQUIRED = "1";
    public static final String NOT_REQUIRED = "0";

    /**
     * The fields are public as well as wrapped by getters and setters, so code can write them
     * directly without going through the setters.
     */
    public String studentBirthday; // 学生生日
    public String patriarchName; // 家长姓名
    public String relation; // 与宝宝关系
    public String contactAddress; // 家庭地址
    public String communityName; // 班级名称


    public String getStudentBirthday() {
        return studentBirthday;
    }

    public void setStudentBirthday(String studentBirthday) {
        this.studentBirthday = studentBirthday;
    }

    public String getPatriarchName() {
        return patriarchName;
    }

    public void setPatriarchName(String patriarchName) {
        this.patriarchName = patriarchName;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }


}
