/*
 * Holds a record-list result: a list of record items and a total. Every field has a getter only,
 * so values are set only by whatever writes the private fields directly. total is stored
 * separately and is not computed from the list.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getScoreList (score/getScoreList).
 */
public class FilterRecordListBean implements Serializable {
    private List<ItemRecordBean> stuList;
    /**
     * Kept as received. It may differ from stuList's size, for example when the list holds only
     * part of the records.
     */
    private int total;

    public List<ItemRecordBean> getStuList() {
        return stuList;
    }

    public int getTotal() {
        return total;
    }

    public static class ItemRecordBean implements Serializable {
        private String classId;
        private String className;
        /**
         * A date string kept unparsed. The record row bean uses the field name createTime for the
         * same kind of value.
         */
        private String createTimeYMD;
        private int dicDomainId;
        private String dicDomainName;
        private String record;
        private int status;
        /**
         * stuId and classId are strings here, while stuNormId and dicDomainId are ints.
         */
        private String stuId;
        private String stuName;
        private int stuNormId;
        private String userId;
        private String username;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getCreateTimeYMD() {
            return createTimeYMD;
        }

        public int getDicDomainId() {
            return dicDomainId;
        }

        public String getDicDomainName() {
            return dicDomainName;
        }

        public String getRecord() {
            return record;
        }

        public int getStatus() {
            return status;
        }

        public String getStuId() {
            return stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public int getStuNormId() {
            return stuNormId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }
    }
}
