/*
 * Carries one page of group-buy registrations. The paging fields total, pageIndex and pageSize sit
 * alongside a list of DatasEntity rows. Each row holds a student, a parent phone, a creation time
 * and an order status. The outer object and its rows only hold values through paired setters and
 * getters, so any paging arithmetic or empty-list handling belongs to the callers.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.util.List;

/**拼团列表数据实体
 */

public class AssembleListBean {

    /**
     * timeStamp : 2017-08-15 17:50:26
     * total : 1
     * pageIndex : 1
     * datas : []
     * pageSize : 10
     * id : 206
     */

    private String timeStamp;
    private int total;
    private int pageIndex;
    /**
     * datas stays null until setDatas is called, so callers should treat null and an empty list
     * alike. The getter returns the stored list itself, so changes made to the returned list show
     * up in this object.
     */
    private List<DatasEntity> datas;
    private int pageSize;
    private int id;

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setDatas(List<DatasEntity> datas) {
        this.datas = datas;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public int getTotal() {
        return total;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<DatasEntity> getDatas() {
        return datas;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getId() {
        return id;
    }

    /**
     * DatasEntity is a non-static inner class, so Java code that creates one needs an enclosing
     * AssembleListBean instance.
     */
    public class DatasEntity {
        /**
         * studentId : 72571
         * createTime : 2017-08-16 15:41:26
         * orderStatus : 创建订单
         */

        private int studentId;
        private String createTime;
        private String studentName;
        /**
         * orderStatus is a free string; no set of allowed values is defined or checked here.
         */
        private String orderStatus;
        private String patriarchPhone;

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setPatriarchPhone(String patriarchPhone) {
            this.patriarchPhone = patriarchPhone;
        }

        public int getStudentId() {
            return studentId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPatriarchPhone() {
            return patriarchPhone;
        }
    }
}
