/*
 * Nests students under classes. The outer bean holds a list of ClassListEntity, each with a class
 * id, a name and its own list of StuListEntity giving a student's id, sex code, name and head
 * portrait string. Every level is Serializable and has only getters and setters.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

public class EvaluationStuListBean implements Serializable {

    private List<ClassListEntity> classList;

    public void setClassList(List<ClassListEntity> classList) {
        this.classList = classList;
    }

    public List<ClassListEntity> getClassList() {
        return classList;
    }

    /**
     * This is an inner class, not a static one, so writing an instance also writes the enclosing
     * EvaluationStuListBean, and that bean must stay Serializable for the write to succeed.
     */
    public class ClassListEntity implements Serializable{

        private int classId;
        private String className;
        private List<StuListEntity> stuList;

        public void setStuList(List<StuListEntity> stuList) {
            this.stuList = stuList;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public List<StuListEntity> getStuList() {
            return stuList;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        /**
         * Doubly inner: serializing a student row also writes its ClassListEntity and the outer
         * bean, so all three levels must stay Serializable or the write throws
         * NotSerializableException.
         */
        public class StuListEntity implements Serializable{

            private int stuId;
            /**
             * sex is an int code; this class defines no values for it.
             */
            private int sex;
            private String stuName;
            private String headPortrait;

            public void setStuId(int stuId) {
                this.stuId = stuId;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setStuName(String stuName) {
                this.stuName = stuName;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public int getStuId() {
                return stuId;
            }

            public int getSex() {
                return sex;
            }

            public String getStuName() {
                return stuName;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }
        }
    }
}
