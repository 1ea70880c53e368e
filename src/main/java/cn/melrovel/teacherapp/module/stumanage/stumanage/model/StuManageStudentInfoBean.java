/*
 * Carries one student of a class and that student's parents as serializable data, with plain
 * getters and setters over each field. The only logic is in the parent entry's relation name,
 * which substitutes a default label when none is stored.
 */
package cn.melrovel.teacherapp.module.stumanage.stumanage.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 班级中学生列表
 */
public class StuManageStudentInfoBean implements Serializable {

    /**
     * Birthday and age are both kept as strings exactly as set; nothing here derives the age from
     * the birthday.
     */
    private String birthday;
    /**
     * classId, stuId, sex and status are raw ints with no mapping here, and each reads 0 until it
     * is set.
     */
    private int classId;
    private int stuId;
    private int sex;
    private String className;
    private String stuName;
    private String headPortrait;
    private String age;
    /**
     * Returned as the stored reference, so it is null until set and callers share the same list
     * object.
     */
    private List<ParentListBean> parentList;
    private int status;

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
     * As a non-static inner class, each parent entry holds a reference to its enclosing
     * StuManageStudentInfoBean. It can only be created through such an instance, and Java
     * serialization writes that instance out along with it.
     */
    public class ParentListBean implements Serializable {
        private String parentName;
        private String relationName;
        private String mobile;
        /**
         * isApp and isMobile are int flags that are stored and returned with no interpretation
         * here.
         */
        private int isApp;
        private int isMobile;
        private String headPortrait;
        /**
         * userId and parentId are separate ints, each set and read on its own, with nothing here
         * linking one to the other.
         */
        private int userId;
        private int parentId;
        /**
         * The numeric relation is independent of relationName; neither one is computed from the
         * other.
         */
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

        public String getRelationName() {

            // TextUtils.isEmpty covers both null and "", so a parent with relationName null or ""
            // reads as "其他", while any non-empty value, even a blank " ", is returned unchanged.
            if (TextUtils.isEmpty(relationName))
                return "其他";
            return relationName;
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
