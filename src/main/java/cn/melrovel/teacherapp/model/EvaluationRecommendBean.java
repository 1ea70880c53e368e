/*
 * Combines a student's profile (campus, class, name, portrait and sex) with a list of recommended
 * items. Each item is a non-static inner RecommendListEntity holding a title, a description,
 * links, a picture and a type. The accessors only store and return values.
 */
package cn.melrovel.teacherapp.model;

import java.util.List;

public class EvaluationRecommendBean {

    private String campusName;
    private int classId;
    private int stuId;
    private String className;
    private String stuName;
    private String headPortrait;
    /**
     * sex is an int stored as given; no values for it are defined here.
     */
    private int sex;


    /**
     * The list is null until setRecommendList is called and is kept by the reference passed in, so
     * later changes to that list show here.
     */
    private List<RecommendListEntity> recommendList;

    public void setRecommendList(List<RecommendListEntity> recommendList) {
        this.recommendList = recommendList;
    }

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

    public List<RecommendListEntity> getRecommendList() {
        return recommendList;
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

    /**
     * Being non-static, an item can only be created with an enclosing EvaluationRecommendBean, as
     * in bean.new RecommendListEntity().
     */
    public class RecommendListEntity {
        /**
         * createTime is a long here, while other beans in this package keep createTime as a
         * String, so the values cannot be swapped without conversion.
         */
        private long createTime;
        /**
         * typeUrl, linkUrl and picUrl are three separate URL strings, each null until set; nothing
         * here chooses between them by type.
         */
        private String typeUrl;
        private String linkUrl;
        private String description;
        private int id;
        private String title;
        /**
         * type is a plain int with no values defined or checked here.
         */
        private int type;
        private String picUrl;

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setTypeUrl(String typeUrl) {
            this.typeUrl = typeUrl;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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

        public void setType(int type) {
            this.type = type;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTypeUrl() {
            return typeUrl;
        }

        public long getCreateTime() {
            return createTime;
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

        public int getType() {
            return type;
        }
    }
}
