/*
 * Describes one poster template with getters only: the int demoId, a title, a picture URL and
 * createNum, a count held as a string that must be parsed before numeric use.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;

/**
 * Result of getPosterDemoList (enrol/poster/getDemoList).
 */
public class PosterTemplateBean implements Serializable {
    private String createNum;
    private int demoId;
    private String picUrl;
    private String title;

    public String getCreateNum() {
        return createNum;
    }

    public int getDemoId() {
        return demoId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }
}
