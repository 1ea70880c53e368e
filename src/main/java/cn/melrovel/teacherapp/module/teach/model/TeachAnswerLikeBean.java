/*
 * Serializable bean holding one like total, stored as a string, with a plain getter and setter.
 */
package cn.melrovel.teacherapp.module.teach.model;

import java.io.Serializable;

public class TeachAnswerLikeBean implements Serializable {
    private String totalLike;

    public String getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(String totalLike) {
        this.totalLike = totalLike;
    }
}
