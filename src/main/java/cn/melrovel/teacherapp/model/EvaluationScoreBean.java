/*
 * Holds one page of student records: the page position and size, a total count, a time stamp
 * string and the list of StuListEntity rows. It has no logic. Each getter returns what its setter
 * last stored, so String and List fields read null and int fields read 0 until set. The class does
 * not relate the size of stuList to pageSize or total, so callers must not assume they agree.
 */
package cn.melrovel.teacherapp.model;

import java.util.List;

public class EvaluationScoreBean {

    private String timeStamp;
    private int total;
    private int pageIndex;
    private int pageSize;
    /**
     * getStuList hands back this same list object, not a copy, so edits made through it change the
     * contents of this bean.
     */
    private List<StuListEntity> stuList;

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setStuList(List<StuListEntity> stuList) {
        this.stuList = stuList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public List<StuListEntity> getStuList() {
        return stuList;
    }

    public int getTotal() {
        return total;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to an EvaluationScoreBean, so
     * it must be created through an outer instance, as in outer.new StuListEntity().
     */
    public class StuListEntity {

        /**
         * stuNormId, stuId, classId, userId and dicDomainId are plain ints that default to 0, so
         * an unset id cannot be told apart from an id of 0.
         */
        private int stuNormId;
        private int classId;
        private int stuId;
        /**
         * Times are kept as plain strings; this class neither parses them nor checks their format.
         */
        private String createTime;
        private int dicDomainId;
        private String record;
        private String className;
        private String dicDomainName;
        private String stuName;
        private int userId;
        private int status;
        private String username;

        public void setStuNormId(int stuNormId) {
            this.stuNormId = stuNormId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDicDomainId(int dicDomainId) {
            this.dicDomainId = dicDomainId;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setDicDomainName(String dicDomainName) {
            this.dicDomainName = dicDomainName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getStuNormId() {
            return stuNormId;
        }

        public int getClassId() {
            return classId;
        }

        public int getStuId() {
            return stuId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDicDomainId() {
            return dicDomainId;
        }

        public String getRecord() {
            return record;
        }

        public String getClassName() {
            return className;
        }

        public String getDicDomainName() {
            return dicDomainName;
        }

        public String getStuName() {
            return stuName;
        }

        public int getUserId() {
            return userId;
        }

        public int getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }
    }
}
