/*
 * Lists students grouped by class: each class has an int id, a name and its own list of students,
 * and each student has an int id and a name. Every list may be null when nothing has filled it.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getStudentList (campusStudent/getStuListByTeacherId).
 */
public class StudentListBean implements Serializable {
    private List<ClassListBean> classList;

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public static class ClassListBean implements Serializable {
        private int classId;
        private String className;
        private List<StuListBean> stuList;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public List<StuListBean> getStuList() {
            return stuList;
        }

        /**
         * Shares its simple name with StudentBean.StuListBean but is a different type with fewer
         * fields; qualify it by its outer class when both are in scope.
         */
        public static class StuListBean implements Serializable {
            private int stuId;
            private String stuName;

            public int getStuId() {
                return stuId;
            }

            public String getStuName() {
                return stuName;
            }
        }
    }
}
