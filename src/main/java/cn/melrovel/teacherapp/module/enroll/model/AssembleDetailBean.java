/*
 * Holds the detail of one group-buy registration: the student, the parent contact, the class name,
 * the address and the record time. AssembleDetailPresenter requests it as its result type and
 * hands it to the view. Every field is private and is reached only through a matching setter and
 * getter. There is no validation or conversion, so int fields stay 0 and String fields stay null
 * until set.
 */
package cn.melrovel.teacherapp.module.enroll.model;

/**拼团详情数据实体
 */

public class AssembleDetailBean {

    /**
     * studentId : 72571
     * createTime : 2017-08-18T03:43:51.000+0000
     * userIdentityName : 爸爸
     * relation : 1
     */

    private int studentId;
    /**
     * Dates and times are kept as the raw strings received. Nothing here parses or checks their
     * format, so callers that compare or display them must parse them first.
     */
    private String studentBirthday;
    private String createTime;
    private String rName;
    private String studentName;
    private String communityName;
    private String contactAddress;
    private String patriarchName;
    private String patriarchPhone;
    private String userIdentityName;
    /**
     * relation is a numeric code, while userIdentityName carries a text label. The two are stored
     * independently, and nothing here keeps them in agreement.
     */
    private int relation;

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setStudentBirthday(String studentBirthday) {
        this.studentBirthday = studentBirthday;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRName(String rName) {
        this.rName = rName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setPatriarchName(String patriarchName) {
        this.patriarchName = patriarchName;
    }

    public void setPatriarchPhone(String patriarchPhone) {
        this.patriarchPhone = patriarchPhone;
    }

    public void setUserIdentityName(String userIdentityName) {
        this.userIdentityName = userIdentityName;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getStudentBirthday() {
        return studentBirthday;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRName() {
        return rName;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getPatriarchName() {
        return patriarchName;
    }

    public String getPatriarchPhone() {
        return patriarchPhone;
    }

    public String getUserIdentityName() {
        return userIdentityName;
    }

    public int getRelation() {
        return relation;
    }
}
