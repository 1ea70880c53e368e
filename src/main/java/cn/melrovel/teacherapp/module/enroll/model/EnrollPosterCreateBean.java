/*
 * Holds one poster id string that can only be read, since the class has no setter.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;

/**
 * Result of createPoster (enrol/poster/add).
 */
public class EnrollPosterCreateBean implements Serializable {
    private String posterId;

    public String getPosterId() {
        return posterId;
    }
}
