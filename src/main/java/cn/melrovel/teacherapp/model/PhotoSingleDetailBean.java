/*
 * Holds an int domain and a message string, with a nested StuListBean that pairs a long class id
 * with a long student id. The fields are only read, and nothing in the class writes them.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;

/**
 * Result of getPicInfo (tool/getPicInfo).
 */
public class PhotoSingleDetailBean implements Serializable {
    private int domain;
    private String msg;

    public int getDomain() {
        return domain;
    }

    public String getMsg() {
        return msg;
    }

    public static class StuListBean implements Serializable {
        private long classId;
        private long stuId;

        public long getClassId() {
            return classId;
        }

        public long getStuId() {
            return stuId;
        }
    }
}
