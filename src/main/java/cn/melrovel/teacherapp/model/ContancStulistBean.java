/*
 * Holds a three-level contacts result: classes, then their students, then each student's parents.
 * Every level has getters only, so values come from whatever fills the private fields directly. A
 * list missing from the data comes back from its getter as null.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getContanctsStulist (contacts/getStuList).
 */
public class ContancStulistBean implements Serializable {
    private List<ClassListBean> classList;

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public static class ClassListBean implements Serializable {
        private String classId;
        private String className;
        /**
         * A count stored as received. It is separate from stuList and not derived from its size,
         * so the two can differ.
         */
        private int count;
        private List<StuListBean> stuList;

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getCount() {
            return count;
        }

        public List<StuListBean> getStuList() {
            return stuList;
        }

        public static class StuListBean implements Serializable {
            private String headPortrait;
            /**
             * isApp and isMobile are int values kept exactly as received. This class neither
             * checks nor converts them.
             */
            private int isApp;
            private int isMobile;
            private List<ParentListBean> parentList;
            private int stuId;
            private String stuName;

            public String getHeadPortrait() {
                return headPortrait;
            }

            public int getIsApp() {
                return isApp;
            }

            public int getIsMobile() {
                return isMobile;
            }

            public List<ParentListBean> getParentList() {
                return parentList;
            }

            public int getStuId() {
                return stuId;
            }

            public String getStuName() {
                return stuName;
            }

            public static class ParentListBean implements Serializable {
                /**
                 * The numeric relation code and its display name are stored side by side. Nothing
                 * here keeps them consistent.
                 */
                private int relation;
                private String relationName;

                public int getRelation() {
                    return relation;
                }

                public String getRelationName() {
                    return relationName;
                }
            }
        }
    }
}
