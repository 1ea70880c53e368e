/*
 * Mutable holder for a three-level tree of classes, their students and each student's parents,
 * with one private field and a getter and setter per value. The levels are non-static inner
 * classes, so a StusBean can only be created through a DatasBean instance and a ParentsBean
 * through a StusBean instance. Nothing is computed or checked. Fields left unset stay null for
 * strings and lists and 0 for ints.
 */
package cn.melrovel.teacherapp.model;

import java.util.List;

/**
 * 选择家长接收返回数据
 */
public class SelectParentBean {

    /**
     * Top-level list of classes; it stays null until setDatas is called, and getDatas returns the
     * stored list itself rather than a copy.
     */
    private List<DatasBean> datas;

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One class entry; being a non-static inner class, each instance holds a hidden reference to
     * the SelectParentBean that created it.
     */
    public class DatasBean {

        /**
         * class_no : TEST001
         * class_name : 精英1班
         * class_id : 1
         * stu_num : 6
         */

        private String classNo;
        /**
         * The sample keys above are snake_case (class_name) while these fields are camelCase, so a
         * deserializer that matches field names literally would leave these fields unfilled.
         */
        private String className;
        private int classId;
        /**
         * Stored as given: nothing here keeps stuNum equal to the size of stus, and stus may be
         * null while stuNum is nonzero.
         */
        private int stuNum;
        private List<StusBean> stus;

        public void setClassNo(String classNo) {
            this.classNo = classNo;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setStuNum(int stuNum) {
            this.stuNum = stuNum;
        }

        public void setStus(List<StusBean> stus) {
            this.stus = stus;
        }

        public String getClassNo() {
            return classNo;
        }

        public String getClassName() {
            return className;
        }

        public int getClassId() {
            return classId;
        }

        public int getStuNum() {
            return stuNum;
        }

        public List<StusBean> getStus() {
            return stus;
        }

        /**
         * One student within a class entry; it needs an enclosing DatasBean instance to exist.
         */
        public class StusBean {
            /**
             * student_name : 文武学生物
             * student_id : 378
             * is_install_app : 0
             * stu_no : 15430089381B6886
             */

            private String studentName;
            private int studentId;
            /**
             * Plain int as sent; the sample value is 0 and no code here restricts it to 0 or 1.
             */
            private int isInstallApp;
            private String stuNo;
            private List<ParentsBean> parents;

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public void setStudentId(int studentId) {
                this.studentId = studentId;
            }

            public void setIsInstallApp(int isInstallApp) {
                this.isInstallApp = isInstallApp;
            }

            public void setStuNo(String stuNo) {
                this.stuNo = stuNo;
            }

            public void setParents(List<ParentsBean> parents) {
                this.parents = parents;
            }

            public String getStudentName() {
                return studentName;
            }

            public int getStudentId() {
                return studentId;
            }

            public int getIsInstallApp() {
                return isInstallApp;
            }

            public String getStuNo() {
                return stuNo;
            }

            public List<ParentsBean> getParents() {
                return parents;
            }

            /**
             * One parent of a student; it needs an enclosing StusBean instance to exist.
             */
            public class ParentsBean {
                /**
                 * parent_name : 大大2
                 * user_id : 1622
                 * id : 139
                 * relation : 3
                 */

                private String parentName;
                /**
                 * Not listed in the sample keys above, so it stays null whenever the data carries
                 * no matching value.
                 */
                private String mobile;
                private int userId;
                /**
                 * The sample lists this value under the key id, not parent_id, so filling it
                 * depends on a mapping from that key.
                 */
                private int parentId;
                private int relation;

                public void setParentName(String parentName) {
                    this.parentName = parentName;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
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

                public String getMobile() {
                    return mobile;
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
    }
}
