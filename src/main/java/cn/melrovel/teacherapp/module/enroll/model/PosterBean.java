/*
 * Describes one poster through read-only string fields: its id, title, creation time, a picture
 * URL and a separate poster URL. Without setters, any field that is never assigned stays null.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;

/**
 * Result of getPosterList (enrol/poster/getPosterList).
 */
public class PosterBean implements Serializable {
    private String createTime;
    private String picUrl;
    private String posterId;
    private String posterUrl;
    private String title;

    public String getCreateTime() {
        return createTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPosterId() {
        return posterId;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getTitle() {
        return title;
    }
}
