/*
 * Holds a poster's detail in read-only fields: campusName, code2DUrl, description, title, picUrl
 * and the int demoId. There are no setters, and demoId reads 0 when never assigned.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;

/**
 * Result of getPosterDetail (enrol/poster/getPosterInfo), getPosterTemplateDetail (enrol/poster/getDemoInfo).
 */
public class PosterDetailBean implements Serializable {
    private String campusName;
    private String code2DUrl;
    private String description;
    private int demoId;
    private String picUrl;
    private String title;

    public String getCampusName() {
        return campusName;
    }

    public String getCode2DUrl() {
        return code2DUrl;
    }

    public int getDemoId() {
        return demoId;
    }

    public String getDescription() {
        return description;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }
}
