/*
 * Describes one notice: its title and content, plus who has and has not read it, split into two
 * lists of per-class groups that each list their students. The counts hasReaderNum and noReaderNum
 * are stored separately, and nothing here computes them from the lists. Both group classes have
 * the same fields, but each declares its own StusBean, so a student row from one list cannot be
 * put into the other. Only the not-read StusBean carries parentMobile.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

public class NoticeDetailBean implements Serializable{

    /**
     * Set independently; getHasReaderNum returns the stored value, not the size of
     * hasReaderListDatas.
     */
    private int hasReaderNum;
    /**
     * Null until setNoReaderListDatas runs, because no initializer creates a list.
     */
    private List<NoReaderListDatasBean> noReaderListDatas;
    private int noReaderNum;
    private String noticeTitle;
    private String content;
    private List<HasReaderListDatasBean> hasReaderListDatas;

    public void setHasReaderNum(int hasReaderNum) {
        this.hasReaderNum = hasReaderNum;
    }

    public void setNoReaderListDatas(List<NoReaderListDatasBean> noReaderListDatas) {
        this.noReaderListDatas = noReaderListDatas;
    }

    public void setNoReaderNum(int noReaderNum) {
        this.noReaderNum = noReaderNum;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHasReaderListDatas(List<HasReaderListDatasBean> hasReaderListDatas) {
        this.hasReaderListDatas = hasReaderListDatas;
    }

    public int getHasReaderNum() {
        return hasReaderNum;
    }

    public List<NoReaderListDatasBean> getNoReaderListDatas() {
        return noReaderListDatas;
    }

    public int getNoReaderNum() {
        return noReaderNum;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getContent() {
        return content;
    }

    public List<HasReaderListDatasBean> getHasReaderListDatas() {
        return hasReaderListDatas;
    }

    /**
     * Inner class: each instance carries a reference to its NoticeDetailBean, and serializing a
     * group writes that notice too. The write succeeds only because the notice is Serializable.
     */
    public class NoReaderListDatasBean implements Serializable{

        /**
         * stuNum and parentNum are stored counts; they are not computed from stus.
         */
        private int stuNum;
        /**
         * classno is a String at group level and again inside each StusBean, and nothing here
         * checks that the two match.
         */
        private String classno;
        private String className;
        private int parentNum;
        private List<StusBean> stus;

        public void setStuNum(int stuNum) {
            this.stuNum = stuNum;
        }

        public void setClassno(String classno) {
            this.classno = classno;
        }

        public void setStus(List<StusBean> stus) {
            this.stus = stus;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setParentNum(int parentNum) {
            this.parentNum = parentNum;
        }

        public int getStuNum() {
            return stuNum;
        }

        public String getClassno() {
            return classno;
        }

        public List<StusBean> getStus() {
            return stus;
        }

        public String getClassName() {
            return className;
        }

        public int getParentNum() {
            return parentNum;
        }

        /**
         * Doubly inner: a StusBean holds its group, which holds the notice, so all three must stay
         * Serializable for a student row to be written.
         */
        public class StusBean implements Serializable{

            private String stupic;
            /**
             * parent is an int with no meaning defined in this class. It is separate from the
             * group's parentNum.
             */
            private int parent;
            private String hasReadTime;
            private String classname;
            private String classno;
            private String stuname;
            private int stuno;
            /**
             * This field exists only in this StusBean, so code that needs parentMobile can get it
             * only from rows in noReaderListDatas.
             */
            private String parentMobile;

            public String getParentMobile() {
                return parentMobile;
            }

            public void setParentMobile(String parentMobile) {
                this.parentMobile = parentMobile;
            }

            public void setStupic(String stupic) {
                this.stupic = stupic;
            }

            public void setParent(int parent) {
                this.parent = parent;
            }

            public void setHasReadTime(String hasReadTime) {
                this.hasReadTime = hasReadTime;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public void setClassno(String classno) {
                this.classno = classno;
            }

            public void setStuname(String stuname) {
                this.stuname = stuname;
            }

            public void setStuno(int stuno) {
                this.stuno = stuno;
            }

            public String getStupic() {
                return stupic;
            }

            public int getParent() {
                return parent;
            }

            public String getHasReadTime() {
                return hasReadTime;
            }

            public String getClassname() {
                return classname;
            }

            public String getClassno() {
                return classno;
            }

            public String getStuname() {
                return stuname;
            }

            public int getStuno() {
                return stuno;
            }
        }
    }

    /**
     * Mirrors NoReaderListDatasBean field for field but is a separate type, so a group can only
     * move between the two lists by copying its values into a new object.
     */
    public class HasReaderListDatasBean implements Serializable{
        private int stuNum;
        private String classno;
        private String className;
        private int parentNum;
        /**
         * Typed to this class's own StusBean, not NoReaderListDatasBean.StusBean. The two are
         * unrelated types despite sharing a simple name.
         */
        private List<StusBean> stus;

        public void setStuNum(int stuNum) {
            this.stuNum = stuNum;
        }

        public void setClassno(String classno) {
            this.classno = classno;
        }

        public void setStus(List<StusBean> stus) {
            this.stus = stus;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setParentNum(int parentNum) {
            this.parentNum = parentNum;
        }

        public int getStuNum() {
            return stuNum;
        }

        public String getClassno() {
            return classno;
        }

        public List<StusBean> getStus() {
            return stus;
        }

        public String getClassName() {
            return className;
        }

        public int getParentNum() {
            return parentNum;
        }

        /**
         * Same fields as the not-read StusBean, minus parentMobile. Creating one needs an
         * enclosing group instance, as in group.new StusBean().
         */
        public class StusBean implements Serializable{

            private String stupic;
            private int parent;
            private String hasReadTime;
            private String classname;
            private String classno;
            private String stuname;
            private int stuno;

            public void setStupic(String stupic) {
                this.stupic = stupic;
            }

            public void setParent(int parent) {
                this.parent = parent;
            }

            public void setHasReadTime(String hasReadTime) {
                this.hasReadTime = hasReadTime;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public void setClassno(String classno) {
                this.classno = classno;
            }

            public void setStuname(String stuname) {
                this.stuname = stuname;
            }

            public void setStuno(int stuno) {
                this.stuno = stuno;
            }

            public String getStupic() {
                return stupic;
            }

            public int getParent() {
                return parent;
            }

            public String getHasReadTime() {
                return hasReadTime;
            }

            public String getClassname() {
                return classname;
            }

            public String getClassno() {
                return classno;
            }

            public String getStuname() {
                return stuname;
            }

            public int getStuno() {
                return stuno;
            }
        }
    }
}
