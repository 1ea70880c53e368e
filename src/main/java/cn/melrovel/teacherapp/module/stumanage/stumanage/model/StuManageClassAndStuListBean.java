/*
 * Models classes and their students on two nested levels. The outer bean lists ItemClassBean
 * entries, each with a class name, an int checkCount and its own list of ItemStuBean students.
 * Each student carries an int stuId, a name, a head portrait URL and an int status. Every field is
 * read-only, and a list that is never assigned stays null, so callers must check before iterating.
 */
package cn.melrovel.teacherapp.module.stumanage.stumanage.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getStuList (stuManage/getStuList).
 */
public class StuManageClassAndStuListBean implements Serializable {
    private List<ItemClassBean> classList;

    public List<ItemClassBean> getClassList() {
        return classList;
    }

    public static class ItemClassBean implements Serializable {
        private int checkCount;
        private String className;
        private List<ItemStuBean> stuList;

        public int getCheckCount() {
            return checkCount;
        }

        public String getClassName() {
            return className;
        }

        public List<ItemStuBean> getStuList() {
            return stuList;
        }

        public static class ItemStuBean implements Serializable {
            private String headPortrait;
            private int status;
            private int stuId;
            private String stuName;

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getStatus() {
                return status;
            }

            public int getStuId() {
                return stuId;
            }

            public String getStuName() {
                return stuName;
            }
        }
    }
}
