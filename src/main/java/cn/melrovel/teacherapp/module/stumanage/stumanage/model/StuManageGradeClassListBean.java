/*
 * Holds the grade-to-class tree as serializable data. It is a list of grades, each with a numeric
 * grade id, a display name and a list of classes, and each class carries an id and a name.
 */
package cn.melrovel.teacherapp.module.stumanage.stumanage.model;

import java.io.Serializable;
import java.util.List;

public class StuManageGradeClassListBean implements Serializable {

    //年级和班级关系
    private List<ItemGradeBean> gradeList;

    /**
     * The list is stored and returned as given, so it stays null until set, and callers share the
     * same list object.
     */
    public List<ItemGradeBean> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<ItemGradeBean> gradeList) {
        this.gradeList = gradeList;
    }


    //年级
    public static class ItemGradeBean implements Serializable {

        //年级ID
        private int classGrade;
        //年级名称
        private String classGradeName;
        //班级
        private List<ItemClassBean> classList;

        public int getClassGrade() {
            return classGrade;
        }

        public String getClassGradeName() {
            return classGradeName;
        }

        public void setClassGradeName(String classGradeName) {
            this.classGradeName = classGradeName;
        }

        public void setClassGrade(int classGrade) {
            this.classGrade = classGrade;
        }

        public List<ItemClassBean> getClassList() {
            return classList;
        }

        /**
         * Kept as the same reference, so changes made through the caller's list show up here.
         */
        public void setClassList(List<ItemClassBean> classList) {
            this.classList = classList;
        }

    }

    /**
     * Also static nested and serializable, so a class entry can be created and passed on without a
     * grade or list instance.
     */
    public static class ItemClassBean implements Serializable {
        private int classId;
        private String className;

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }
}
