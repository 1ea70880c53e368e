/*
 * Carries one page of bargain-activity orders together with fields that describe the activity
 * itself: its title, numeric status and start and end times. The paging data (total, pageIndex,
 * pageSize) sits beside the datas list of DatasEntity rows. Each row holds a student, an order
 * number, a parent phone and a creation time. Both classes only hold values through setters and
 * getters, so keeping total consistent with the list size is left to whoever fills them.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.util.List;

/**砍价列表数据实体
 */

public class BargainListBean {

    /**
     * timeStamp : 2017-08-15 17:50:31
     * total : 3
     * pageIndex : 1
     * datas : []
     * activityStatus : 2
     * pageSize : 10
     * startTime : 2017-08-16
     * endTime : 2018-08-16
     */

    private String timeStamp;
    private int total;
    private String activityTitle;
    private int pageIndex;
    /**
     * datas is null until it is set, and the getter hands back the stored list itself rather than
     * a copy.
     */
    private List<DatasEntity> datas;
    /**
     * activityStatus, startTime and endTime sit on the page object rather than on the rows, so
     * they describe the activity as a whole and not any single entry in datas.
     */
    private int activityStatus;
    private int pageSize;
    private String startTime;
    private String endTime;

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setDatas(List<DatasEntity> datas) {
        this.datas = datas;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public int getTotal() {
        return total;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<DatasEntity> getDatas() {
        return datas;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * DatasEntity is a non-static inner class, so Java code that creates one must do it through an
     * enclosing BargainListBean instance.
     */
    public class DatasEntity {
        /**
         * studentId : 72618
         * createTime : 2017-08-16 20:35:48
         */

        private int studentId;
        /**
         * These rows carry an orderNumber, whereas AssembleListBean rows carry an orderStatus
         * instead.
         */
        private String orderNumber;
        private String createTime;
        private String studentName;
        private String patriarchPhone;

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setPatriarchPhone(String patriarchPhone) {
            this.patriarchPhone = patriarchPhone;
        }

        public int getStudentId() {
            return studentId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getPatriarchPhone() {
            return patriarchPhone;
        }
    }
}
