/*
 * Describes the receivers of a notice as a tree: classes hold students, and students hold parents,
 * each with a mobile string and an int ptype. Unlike the read-only result beans, most levels have
 * setters, so callers can build or trim the tree before use. isAllHome and allClass are strings,
 * not booleans, and nothing here checks them against the nested lists. Every list starts null
 * until it is set.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

public class NoticeReceiverBean implements Serializable {
    /**
     * The classes chosen as receivers; each class carries its own student list.
     */
    private List<ArrClassBean> arrClass;
    private String isAllHome;

    public List<ArrClassBean> getArrClass() {
        return arrClass;
    }

    public void setArrClass(List<ArrClassBean> arrClass) {
        this.arrClass = arrClass;
    }

    public String getIsAllHome() {
        return isAllHome;
    }

    public void setIsAllHome(String isAllHome) {
        this.isAllHome = isAllHome;
    }

    public static class ArrClassBean implements Serializable {
        /**
         * Has a getter but no setter, so it keeps whatever value it got from outside the class,
         * null by default.
         */
        private String allClass;
        private List<ArrStuBean> arrStu;
        private String classname;
        private int classno;

        public String getAllClass() {
            return allClass;
        }

        public List<ArrStuBean> getArrStu() {
            return arrStu;
        }

        public void setArrStu(List<ArrStuBean> arrStu) {
            this.arrStu = arrStu;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public int getClassno() {
            return classno;
        }

        public void setClassno(int classno) {
            this.classno = classno;
        }

        /**
         * One student of a class, with the parents under it.
         */
        public static class ArrStuBean implements Serializable {
            private List<ArrParentBean> arrParent;
            private String stuname;
            private String stuno;

            public List<ArrParentBean> getArrParent() {
                return arrParent;
            }

            public void setArrParent(List<ArrParentBean> arrParent) {
                this.arrParent = arrParent;
            }

            public String getStuname() {
                return stuname;
            }

            public void setStuname(String stuname) {
                this.stuname = stuname;
            }

            public String getStuno() {
                return stuno;
            }

            public void setStuno(String stuno) {
                this.stuno = stuno;
            }

            /**
             * One parent contact; ptype is an int with no values defined here.
             */
            public static class ArrParentBean implements Serializable {
                private String mobile;
                private int ptype;

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public int getPtype() {
                    return ptype;
                }

                public void setPtype(int ptype) {
                    this.ptype = ptype;
                }
            }
        }
    }
}
