/*
 * Serializable record for a single student, with the student's own values and a list of
 * ParentListBean entries, each exposed through plain getters and setters. The only logic is
 * getRelationName, which replaces a null or empty relation name with the fixed label 其他.
 * ParentListBean is a non-static inner class, so serializing one entry also serializes the
 * StudentInfoBean that encloses it.
 */
package cn.melrovel.teacherapp.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 学生信息实体类
 */

public class StudentInfoBean implements Serializable {


    /**
     * birthday : 2016-09-20
     * class_id : 2222
     * stu_id : #
     * sex : #
     * class_name : #
     * parent_list : [{"parent_id":"","parent_name":"","relation":"","user_id":""}]
     */
    private int status;
    /**
     * Not among the sample keys; as an int it reads 0 until setStatus is called.
     */
    private String birthday;
    private int classId;
    private int stuId;
    private int sex;
    private String className;
    private String stuName;
    private String headPortrait;
    /**
     * Kept as a String next to the birthday string; nothing here derives one value from the other.
     */
    private String age;
    /**
     * parent_id :
     * parent_name :
     * relation :
     * user_id :
     */

    private List<ParentListBean> parentList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setParentList(List<ParentListBean> parentList) {
        this.parentList = parentList;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getClassId() {
        return classId;
    }

    public int getStuId() {
        return stuId;
    }

    public int getSex() {
        return sex;
    }

    public String getClassName() {
        return className;
    }

    public String getStuName() {
        return stuName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getAge() {
        return age;
    }

    public List<ParentListBean> getParentList() {
        return parentList;
    }

    /**
     * Being an inner class, it holds a hidden reference to its StudentInfoBean, which Java
     * serialization writes out along with the entry.
     */
    public class ParentListBean implements Serializable {
        private String parentName;
        private String relationName;
        private String mobile;
        /**
         * Both values are plain ints stored as given; no code here limits them to particular
         * values.
         */
        private int isApp;
        private int isMobile;
        private String headPortrait;
        private int userId;
        private int parentId;
        private int relation;

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public void setRelationName(String relationName) {
            this.relationName = relationName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setIsApp(int isApp) {
            this.isApp = isApp;
        }

        public void setIsMobile(int isMobile) {
            this.isMobile = isMobile;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setRelation(int relation) {
            this.relation = relation;
        }

        public String getParentName() {
            return parentName;
        }

        /**
         * TextUtils.isEmpty is true for null and for "", so both give 其他. A string of spaces such
         * as " " is not empty and is returned unchanged.
         */
        public String getRelationName() {
            if (TextUtils.isEmpty(relationName)) {
                return "其他";
            } else {
                return relationName;
            }
        }

        public String getMobile() {
            return mobile;
        }

        public int getIsApp() {
            return isApp;
        }

        public int getIsMobile() {
            return isMobile;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public int getUserId() {
            return userId;
        }

        public int getParentId() {
            return parentId;
        }

        public int getRelation() {
            return relation;
        }
    }
}
