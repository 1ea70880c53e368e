/*
 * Models a class evaluation report on three levels: the report with class-wide counts and ranking,
 * a list of domain entries, and a list of norm entries inside each domain. Both entry types are
 * non-static inner classes, so each instance is tied to an enclosing outer instance. No method
 * computes anything; every value is set from outside and read back unchanged.
 */
package cn.melrovel.teacherapp.model;

import java.util.List;

public class ClassReportBean {
    /**
     * Non-static inner class, so creating one with new needs an existing ClassReportBean, written
     * outer.new ClassDomainListEntity(); each entry holds a domain's ids, name, score and its norm
     * list.
     */
    public class ClassDomainListEntity {
        /**
         * Nested one level deeper, so constructing it needs a ClassDomainListEntity, which in turn
         * needs a ClassReportBean.
         */
        public class ClassNormListEntity {
            private String summary;
            /**
             * score is an int while classNormScore is a double; they are separate fields and
             * neither is derived from the other here.
             */
            private int score;
            private int classNormId;
            private double classNormScore;
            private String dicNormName;
            private int dicNormId;

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setClassNormId(int classNormId) {
                this.classNormId = classNormId;
            }

            public void setClassNormScore(double classNormScore) {
                this.classNormScore = classNormScore;
            }

            public void setDicNormName(String dicNormName) {
                this.dicNormName = dicNormName;
            }

            public void setDicNormId(int dicNormId) {
                this.dicNormId = dicNormId;
            }

            public String getSummary() {
                return summary;
            }

            public int getScore() {
                return score;
            }

            public int getClassNormId() {
                return classNormId;
            }

            public double getClassNormScore() {
                return classNormScore;
            }

            public String getDicNormName() {
                return dicNormName;
            }

            public int getDicNormId() {
                return dicNormId;
            }
        }

        /**
         * dicDomainId and classDomainId are two distinct ids kept side by side; nothing here
         * checks that they refer to matching records.
         */
        private int dicDomainId;
        private double classDomainScore;
        private String dicDomainName;
        private int classDomainId;
        /**
         * Stored by the reference passed to setClassNormList and null until set, so callers see an
         * unset list differently from an empty one.
         */
        private List<ClassNormListEntity> classNormList;

        public void setDicDomainId(int dicDomainId) {
            this.dicDomainId = dicDomainId;
        }

        public void setClassDomainScore(double classDomainScore) {
            this.classDomainScore = classDomainScore;
        }

        public void setDicDomainName(String dicDomainName) {
            this.dicDomainName = dicDomainName;
        }

        public void setClassDomainId(int classDomainId) {
            this.classDomainId = classDomainId;
        }

        public void setClassNormList(List<ClassNormListEntity> classNormList) {
            this.classNormList = classNormList;
        }

        public int getDicDomainId() {
            return dicDomainId;
        }

        public double getClassDomainScore() {
            return classDomainScore;
        }

        public String getDicDomainName() {
            return dicDomainName;
        }

        public int getClassDomainId() {
            return classDomainId;
        }

        public List<ClassNormListEntity> getClassNormList() {
            return classNormList;
        }
    }

    /**
     * classRanking is stored as given; nothing here keeps it within the range set by classCount.
     */
    private int classCount;
    private int classId;
    private int classRanking;
    /**
     * The max and min domain ids and names are four separate fields set independently, so an id
     * and its name only match if the caller sets both.
     */
    private int maxDicDomainId;
    private String maxDicDomainName;
    private String createTime;
    private String minDicDomainName;
    private int minDicDomainId;
    private String className;
    /**
     * stuScoreCount and stuCount are separate totals; neither is computed from the other or from
     * the domain list.
     */
    private int stuScoreCount;
    /**
     * classDomainList is held by reference and is null until setClassDomainList is called.
     */
    private List<ClassDomainListEntity> classDomainList;
    private int stuCount;

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassRanking(int classRanking) {
        this.classRanking = classRanking;
    }

    public void setMaxDicDomainId(int maxDicDomainId) {
        this.maxDicDomainId = maxDicDomainId;
    }

    public void setMaxDicDomainName(String maxDicDomainName) {
        this.maxDicDomainName = maxDicDomainName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMinDicDomainName(String minDicDomainName) {
        this.minDicDomainName = minDicDomainName;
    }

    public void setMinDicDomainId(int minDicDomainId) {
        this.minDicDomainId = minDicDomainId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setStuScoreCount(int stuScoreCount) {
        this.stuScoreCount = stuScoreCount;
    }

    public void setClassDomainList(List<ClassDomainListEntity> classDomainList) {
        this.classDomainList = classDomainList;
    }

    public void setStuCount(int stuCount) {
        this.stuCount = stuCount;
    }

    public int getClassCount() {
        return classCount;
    }

    public int getClassId() {
        return classId;
    }

    public int getClassRanking() {
        return classRanking;
    }

    public int getMaxDicDomainId() {
        return maxDicDomainId;
    }

    public String getMaxDicDomainName() {
        return maxDicDomainName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMinDicDomainName() {
        return minDicDomainName;
    }

    public int getMinDicDomainId() {
        return minDicDomainId;
    }

    public String getClassName() {
        return className;
    }

    public int getStuScoreCount() {
        return stuScoreCount;
    }

    public List<ClassDomainListEntity> getClassDomainList() {
        return classDomainList;
    }

    public int getStuCount() {
        return stuCount;
    }
}
