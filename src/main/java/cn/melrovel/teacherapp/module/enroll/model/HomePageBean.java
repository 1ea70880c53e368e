/*
 * Carries one batch of activity rows: a list of ListEntity items plus total, an int stored apart
 * from the list. Each ListEntity holds an activity's int id, type and status, three int counters
 * (clickNum, forwardNum, userNum), and its title, cover URL, order number and start and end times
 * as strings. None of the fields has a setter.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getPageModel (kapagemodule/v1.0/list), getHomePageListData (enrol/getActivityList).
 */
public class HomePageBean implements Serializable {
    private List<ListEntity> list;
    /**
     * Stored separately from the list, so it need not equal list.size().
     */
    private int total;

    public List<ListEntity> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One activity row; its int fields read 0 and its strings null when never assigned.
     */
    public static class ListEntity implements Serializable {
        private int activityStatus;
        private String activityTitle;
        private int clickNum;
        private String coverUrl;
        private String endTime;
        private int forwardNum;
        private int id;
        private String orderNumber;
        private String startTime;
        private int type;
        private int userNum;

        public int getActivityStatus() {
            return activityStatus;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public int getClickNum() {
            return clickNum;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getForwardNum() {
            return forwardNum;
        }

        public int getId() {
            return id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getType() {
            return type;
        }

        public int getUserNum() {
            return userNum;
        }
    }
}
