/*
 * Holds the detail of one bargain-activity order: the activity's title, status and start and end
 * times, the order number and current price, and the student and parent details. Every field has
 * one setter and one getter with nothing between them, declared in a different order from the
 * fields. Int fields read 0 and Strings read null when a value was never set.
 */
package cn.melrovel.teacherapp.module.enroll.model;

/**砍价详情数据实体
 */

public class BargainDetailBean {

    /**
     * studentId : 72571
     * createTime : 2017-08-18T14:40:38.000+0000
     * currentPrice : 500
     * relation : 1
     * activityStatus : 2
     */

    private int studentId;
    private String patriarchName;
    private String activityTitle;
    private String studentBirthday;
    private String createTime;
    private String studentName;
    private String communityName;
    private String contactAddress;
    private String patriarchPhone;
    /**
     * orderNumber is kept as a String, so leading zeros or non-digit characters survive exactly as
     * received.
     */
    private String orderNumber;
    /**
     * currentPrice is a whole int with no unit or scale recorded in this class, so callers must
     * agree on what one unit means before formatting it. A missing value reads as 0 rather than as
     * absent.
     */
    private int currentPrice;
    private int relation;
    /**
     * activityStatus is a numeric code with no constants or range check in this class, so any int
     * is accepted.
     */
    private int activityStatus;
    /**
     * startTime and endTime are raw strings, and nothing here checks that the start comes before
     * the end.
     */
    private String startTime;
    private String endTime;

    public void setStudentBirthday(String studentBirthday) {
        this.studentBirthday = studentBirthday;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setPatriarchName(String patriarchName) {
        this.patriarchName = patriarchName;
    }

    public void setPatriarchPhone(String patriarchPhone) {
        this.patriarchPhone = patriarchPhone;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStudentBirthday() {
        return studentBirthday;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public String getPatriarchName() {
        return patriarchName;
    }

    public String getPatriarchPhone() {
        return patriarchPhone;
    }

    public int getRelation() {
        return relation;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStudentName() {
        return studentName;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
