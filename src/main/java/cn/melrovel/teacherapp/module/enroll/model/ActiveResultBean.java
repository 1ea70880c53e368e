/*
 * Holds the ids returned after saving an activity: an activity id, an id and an order number, all
 * strings. The class only reads them, so each getter returns null when its field was not filled.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;

/**
 * Result of createOrEditGroupBuyActive (enrolgroupactivity/saveOrUpdate), createBargainActive (enrol/bargain/addActivity), editBargainActive (enrol/bargain/editActivity).
 */
public class ActiveResultBean implements Serializable {
    private String activityId;
    private String id;
    private String orderNumber;

    public String getActivityId() {
        return activityId;
    }

    public String getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
