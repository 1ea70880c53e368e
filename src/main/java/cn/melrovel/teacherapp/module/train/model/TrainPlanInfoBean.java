/*
 * A serializable holder for a plan id, read-only through its getter.
 */
package cn.melrovel.teacherapp.module.train.model;

import java.io.Serializable;

/**
 * Result of getPlanList (trainplan/apply_study).
 */
public class TrainPlanInfoBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
