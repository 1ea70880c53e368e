/*
 * Holds a flat list of students, each with an int id, a name, a class name and a head portrait
 * string. Unlike StudentListBean, the students are not grouped by class; each row carries its
 * class name instead.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getSearchList (contacts/search).
 */
public class StudentBean implements Serializable {
    private List<StuListBean> stuList;

    public List<StuListBean> getStuList() {
        return stuList;
    }

    public static class StuListBean implements Serializable {
        private String className;
        private String headPortrait;
        private int stuId;
        private String stuName;

        public String getClassName() {
            return className;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public int getStuId() {
            return stuId;
        }

        public String getStuName() {
            return stuName;
        }
    }
}
