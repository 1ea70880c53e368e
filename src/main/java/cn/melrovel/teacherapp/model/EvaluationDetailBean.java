/*
 * Holds the full detail of one student evaluation in a flat set of fields: student and class,
 * domain, norm and level ids with their names, text fields, a score and a status, and a list of
 * picture entries. Every accessor only stores or returns its field; nothing is derived or checked.
 */
package cn.melrovel.teacherapp.model;

import java.util.List;

public class EvaluationDetailBean {

    private String summary;
    private String reason;
    /**
     * stuNormId is kept apart from stuId and dicNormId, and no code here links the three.
     */
    private int stuNormId;
    private int stuId;
    private int dicDomainId;
    /**
     * sex and status are plain ints stored as given; no values for them are defined or checked
     * here.
     */
    private int sex;
    private String className;
    /**
     * dicDomainName and dicNormName are separate from dicDomainId and dicNormId, so updating an id
     * leaves the matching name unchanged.
     */
    private String dicDomainName;
    private String stuName;
    private String dicNormName;
    private int classId;
    /**
     * createTime is a String stored without parsing, so its format is whatever the caller
     * supplies.
     */
    private String createTime;
    private int dicLevelId;
    /**
     * record, reason and summary are three free-text fields, each null until set.
     */
    private String record;
    private String headPortrait;
    private int dicNormId;
    private int score;
    private int status;
    /**
     * picList is null until setPicList is called and is kept by the reference passed in.
     */
    private List<PicListEntity> picList;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStuNormId(int stuNormId) {
        this.stuNormId = stuNormId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setDicDomainId(int dicDomainId) {
        this.dicDomainId = dicDomainId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDicDomainName(String dicDomainName) {
        this.dicDomainName = dicDomainName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public void setDicNormName(String dicNormName) {
        this.dicNormName = dicNormName;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDicLevelId(int dicLevelId) {
        this.dicLevelId = dicLevelId;
    }

    public void setPicList(List<PicListEntity> picList) {
        this.picList = picList;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setDicNormId(int dicNormId) {
        this.dicNormId = dicNormId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSummary() {
        return summary;
    }

    public String getReason() {
        return reason;
    }

    public int getStuNormId() {
        return stuNormId;
    }

    public int getStuId() {
        return stuId;
    }

    public int getDicDomainId() {
        return dicDomainId;
    }

    public int getSex() {
        return sex;
    }

    public String getClassName() {
        return className;
    }

    public String getDicDomainName() {
        return dicDomainName;
    }

    public String getStuName() {
        return stuName;
    }

    public String getDicNormName() {
        return dicNormName;
    }

    public int getClassId() {
        return classId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDicLevelId() {
        return dicLevelId;
    }

    public List<PicListEntity> getPicList() {
        return picList;
    }

    public String getRecord() {
        return record;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getDicNormId() {
        return dicNormId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A non-static inner class holding one picture URL; constructing it needs an existing
     * EvaluationDetailBean, as in detail.new PicListEntity().
     */
    public class PicListEntity {

        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
