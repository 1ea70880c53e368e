/*
 * Serializable holder for one training course's details: name, description, profession, teacher,
 * image URLs, an id, a learning figure and a numeric score. It is filled through setters and read
 * back through getters, and only the teacher getter changes what it returns.
 */
package cn.melrovel.teacherapp.module.train.model;

import android.text.TextUtils;

import java.io.Serializable;

public class TrainCourseInfoBean implements Serializable {
    private String courseDesc;
    private String profession;
    private String courseName;

    private String teacher;
    private String smalllogoUrl;
    private String courseId;
    private String learnPer;
    private String logoUrl;
    /**
     * A primitive double, so a course whose score was never set reads as 0.0 rather than null.
     */
    private double score;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeacher() {
        // Null and empty both come back as "", so callers can show the teacher text without a null
        // check; every other String getter returns its field as stored, null included.
        if (TextUtils.isEmpty(teacher)) {
            return "";
        } else {
            return teacher;
        }
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getSmalllogoUrl() {
        return smalllogoUrl;
    }

    public void setSmalllogoUrl(String smalllogoUrl) {
        this.smalllogoUrl = smalllogoUrl;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getLearnPer() {
        return learnPer;
    }

    public void setLearnPer(String learnPer) {
        this.learnPer = learnPer;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }
}
