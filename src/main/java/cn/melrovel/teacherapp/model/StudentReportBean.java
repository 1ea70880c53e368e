/*
 * Mutable holder for one student's growth report, organised as a three-level tree. The top level
 * carries student and class details plus a list of domain entries. Each StuDomainListEntity has
 * its own score, one RecommendEntity and a list of StuNormListEntity items. Every level is a
 * non-static inner class, so an instance can only be created through an instance of the class that
 * encloses it. No score is computed or checked anywhere here: every number is stored and returned
 * exactly as set.
 */
package cn.melrovel.teacherapp.model;

import java.util.List;

/**
 * 根据班级查询成长档案返回的实体类
 */
public class StudentReportBean {


    /**
     * classId : 13
     * stuId : 1
     * sex : 0
     * className : 粉红甜心班
     * stuName : 王小二
     * headPortrait : http://xxx.png
     * stuDomainList : [{"dicDomainId":1,"stuNormList":[{"dicLevelId":3,"stuNormId":1,"stuNormscore":70,"description":"语言发展井排行赛","dicNormName":"语言能力","dicNormId":2},{"dicLevelId":3,"stuNormId":2,"stuNormscore":70,"description":"语言发展井排行赛","dicNormName":"语言能力","dicNormId":2},{"dicLevelId":3,"stuNormId":3,"stuNormscore":50,"description":"语言发展井排行赛","dicNormName":"语言能力","dicNormId":2},{"dicLevelId":1,"stuNormId":4,"stuNormscore":90,"description":"语言发展井排行赛","dicNormName":"语言能力","dicNormId":2}],"dicDomainName":"能力发展","recommend":{"picUrl":"http://xxxxxx.jpg","type":1,"typeUrl":"http://xxxxxx.jpg","linkUrl":"http://xxxxxx.jpg","description":"http://xxxxxx.jpg","id":2,"title":"主题"},"stuDomainScore":60},{"dicDomainId":1,"stuNormList":[{"dicLevelId":3,"stuNormId":1,"stuNormscore":70,"description":"语言发展井排行赛","dicNormName":"语言能力","dicNormId":2},{"dicLevelId":3,"stuNormId":2,"stuNormscore":70,"description":"语言发展井排行赛","dicNormName":"语言能力","dicNormId":2},{"dicLevelId":3,"stuNormId":3,"stuNormscore":50,"description":"语言发展井排行赛","dicNormName":"语言能力","dicNormId":2},{"dicLevelId":1,"stuNormId":4,"stuNormscore":90,"description":"语言发展井排行赛","dicNormName":"语言能力","dicNormId":2}],"dicDomainName":"能力发展","recommend":{"picUrl":"http://xxxxxx.jpg","type":1,"typeUrl":"http://xxxxxx.jpg","linkUrl":"http://xxxxxx.jpg","description":"http://xxxxxx.jpg","id":2,"title":"主题"},"stuDomainScore":60}]
     */
    private int classId;
    /**
     * Unlike SelectParentBean, the sample keys in the comment above already match these camelCase
     * field names.
     */
    private int stuId;
    /**
     * Absent from the sample above, so it stays null whenever the data has no matching value.
     */
    private String campusName;
    private int sex;
    private String className;
    private String stuName;
    private String headPortrait;
    /**
     * Null until set; getStuDomainList returns the stored list itself, not a copy.
     */
    private List<StuDomainListEntity> stuDomainList;

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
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

    public void setStuDomainList(List<StuDomainListEntity> stuDomainList) {
        this.stuDomainList = stuDomainList;
    }

    public int getClassId() {
        return classId;
    }

    public int getStuId() {
        return stuId;
    }

    public String getCampusName() {
        return campusName;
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

    public List<StuDomainListEntity> getStuDomainList() {
        return stuDomainList;
    }

    /**
     * One domain of the report; it needs an enclosing StudentReportBean instance to exist.
     */
    public class StuDomainListEntity {
        private int dicDomainId;
        private String dicDomainName;
        /**
         * A single object per domain rather than a list, matching the sample where each domain has
         * exactly one recommend value.
         */
        private RecommendEntity recommend;
        /**
         * Not derived from stuNormList. In the first sample domain the norm scores 70, 70, 50 and
         * 90 average 70, yet stuDomainScore is 60, so treat this value as given rather than as an
         * average to recompute.
         */
        private int stuDomainScore;
        /**
         * In the sample, both domain entries share dicDomainId 1 and hold norm lists with the same
         * values, so neither the ids nor the items are unique across domains.
         */
        private List<StuNormListEntity> stuNormList;

        public void setDicDomainId(int dicDomainId) {
            this.dicDomainId = dicDomainId;
        }

        public void setStuNormList(List<StuNormListEntity> stuNormList) {
            this.stuNormList = stuNormList;
        }

        public void setDicDomainName(String dicDomainName) {
            this.dicDomainName = dicDomainName;
        }

        public void setRecommend(RecommendEntity recommend) {
            this.recommend = recommend;
        }

        public void setStuDomainScore(int stuDomainScore) {
            this.stuDomainScore = stuDomainScore;
        }

        public int getDicDomainId() {
            return dicDomainId;
        }

        public List<StuNormListEntity> getStuNormList() {
            return stuNormList;
        }

        public String getDicDomainName() {
            return dicDomainName;
        }

        public RecommendEntity getRecommend() {
            return recommend;
        }

        public int getStuDomainScore() {
            return stuDomainScore;
        }

        /**
         * Holds the recommend object; it needs an enclosing StuDomainListEntity instance to exist.
         */
        public class RecommendEntity {
            /**
             * picUrl : http://xxxxxx.jpg
             * type : 1
             * typeUrl : http://xxxxxx.jpg
             * linkUrl : http://xxxxxx.jpg
             * description : http://xxxxxx.jpg
             * id : 2
             * title : 主题
             */
            private String picUrl;
            /**
             * Plain int stored as given; the sample value is 1, and no code here branches on it.
             */
            private int type;
            private String typeUrl;
            private String linkUrl;
            private String description;
            private int id;
            private String title;

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeUrl(String typeUrl) {
                this.typeUrl = typeUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getType() {
                return type;
            }

            public String getTypeUrl() {
                return typeUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * One norm result within a domain; it needs an enclosing StuDomainListEntity instance to
         * exist.
         */
        public class StuNormListEntity {
            /**
             * dicLevelId : 3
             * stuNormId : 1
             * stuNormscore : 70
             * description : 语言发展井排行赛
             * dicNormName : 语言能力
             * dicNormId : 2
             * summary : 给学生成长档案一句话的总结
             */
            private String summary;
            /**
             * Stored as an int id; in the sample the values 3 and 1 appear side by side in one
             * list, and nothing here relates them to stuNormscore.
             */
            private int dicLevelId;
            private int stuNormId;
            /**
             * The lowercase s follows the sample key stuNormscore, so renaming the field would
             * stop literal name matching against that key.
             */
            private int stuNormscore;
            private String description;
            private String dicNormName;
            /**
             * In the sample every item has dicNormId 2 while stuNormId runs 1 to 4, so stuNormId
             * tells items apart and dicNormId repeats.
             */
            private int dicNormId;

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setStuNormId(int stuNormId) {
                this.stuNormId = stuNormId;
            }

            public void setDicLevelId(int dicLevelId) {
                this.dicLevelId = dicLevelId;
            }

            public void setStuNormscore(int stuNormscore) {
                this.stuNormscore = stuNormscore;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDicNormName(String dicNormName) {
                this.dicNormName = dicNormName;
            }

            public void setDicNormId(int dicNormId) {
                this.dicNormId = dicNormId;
            }

            /**
             * summary appears only in this class's own sample, not in the outer sample, so it may
             * be null when the data omits it.
             */
            public String getSummary() {
                return summary;
            }

            public int getStuNormId() {
                return stuNormId;
            }

            public int getDicLevelId() {
                return dicLevelId;
            }

            public int getStuNormscore() {
                return stuNormscore;
            }

            public String getDescription() {
                return description;
            }

            public String getDicNormName() {
                return dicNormName;
            }

            public int getDicNormId() {
                return dicNormId;
            }
        }
    }
}
