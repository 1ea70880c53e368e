/*
 * Holds the full detail of one activity: title, status, times, campus contact and place, a product
 * with original and retain prices, intro images, and nested student and parent properties. All
 * fields are read-only here and are filled from outside the class. Prices and bargainingTimes are
 * strings, while activityStatus and demoId are ints, so callers must parse the string values
 * themselves. serverCurrentTime is kept as a long beside string start and end times, and nothing
 * here converts between the two forms.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getBargainActionDetail (enrol/bargain/getActivityInfo).
 */
public class EnrollBargainActionDetailBean implements Serializable {
    private String activityId;
    private int activityStatus;
    private String activityTitle;
    private String address;
    private String area;
    private String bargainingTimes;
    private String campusName;
    private String contactPhone;
    private String coverUrl;
    private int demoId;
    private String description;
    private String distanceScope;
    private String endTime;
    /**
     * Each item wraps one image URL; the list may be null or empty when no images are given.
     */
    private List<IntroImageItemBean> images;
    /**
     * These are doubles that default to 0.0, so an unfilled location cannot be told apart from a
     * real point at 0,0.
     */
    private double latitude;
    private double longitude;
    private String productImgUrl;
    private String productName;
    private String productOriginalPrice;
    private String productRetainPrice;
    /**
     * A long timestamp kept beside the string start and end times; the class does no conversion
     * between the two forms.
     */
    private long serverCurrentTime;
    private String startTime;
    private StudentPropertiesBean studentProperties;

    public String getActivityId() {
        return activityId;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getBargainingTimes() {
        return bargainingTimes;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getDemoId() {
        return demoId;
    }

    public String getDescription() {
        return description;
    }

    public String getDistanceScope() {
        return distanceScope;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<IntroImageItemBean> getImages() {
        return images;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductOriginalPrice() {
        return productOriginalPrice;
    }

    public String getProductRetainPrice() {
        return productRetainPrice;
    }

    public long getServerCurrentTime() {
        return serverCurrentTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public StudentPropertiesBean getStudentProperties() {
        return studentProperties;
    }

    /**
     * Has the same shape as EnrollGroupBuyActionDetailBean.IntroImageItemBean but is a distinct
     * type, so the two cannot be mixed in one list.
     */
    public static class IntroImageItemBean implements Serializable {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * Mirrors EnrollGroupBuyActionDetailBean.StudentPropertiesBean field for field, yet it is a
     * separate type, so a change to one does not reach the other.
     */
    public static class StudentPropertiesBean implements Serializable {
        private String communityName;
        private String contactAddress;
        private String patriarchName;
        private String relation;
        private String studentBirthday;

        public String getCommunityName() {
            return communityName;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public String getPatriarchName() {
            return patriarchName;
        }

        public String getRelation() {
            return relation;
        }

        public String getStudentBirthday() {
            return studentBirthday;
        }
    }
}
