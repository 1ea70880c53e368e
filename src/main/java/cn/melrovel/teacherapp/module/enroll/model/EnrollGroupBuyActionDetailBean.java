/*
 * Holds the full detail of one group-buy activity: title, status, times, campus contact and place,
 * a product with original, sale and group-head prices, group size, intro images, other open
 * groups, and student and parent properties. Fields are only read here and are filled from outside
 * the class. Unlike the bargain detail, it carries id instead of activityId, plus
 * otherOpeningGroups and an int showOtherGroup; nothing here ties that int to whether the list is
 * empty. Prices and groupsPersonNum are strings, so callers must parse them.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getGroupBuyActionDetail (enrolgroupactivity/detailByOri).
 */
public class EnrollGroupBuyActionDetailBean implements Serializable {
    private int activityStatus;
    private String activityTitle;
    private String address;
    private String area;
    private String campusName;
    private String contactPhone;
    private String coverUrl;
    private int demoId;
    private String description;
    private String distanceScope;
    private String endTime;
    private String groupHeadPrice;
    /**
     * A string count; nothing here parses it or checks it against the remainNum of the other
     * groups.
     */
    private String groupsPersonNum;
    private String id;
    /**
     * Each item wraps one image URL; the list may be null or empty when no images are given.
     */
    private List<IntroImageItemBean> images;
    /**
     * These are doubles that default to 0.0, so an unfilled location looks like a real point at
     * 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * May be null or empty; showOtherGroup is kept separately and is not derived from this list.
     */
    private List<OtherGroupItemBean> otherOpeningGroups;
    private String productName;
    private String productOriginalPrice;
    private String salePrice;
    /**
     * A long timestamp kept beside the string start and end times; the class does no conversion
     * between them.
     */
    private long serverCurrentTime;
    private int showOtherGroup;
    private String startTime;
    private StudentPropertiesBean studentProperties;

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

    public String getGroupHeadPrice() {
        return groupHeadPrice;
    }

    public String getGroupsPersonNum() {
        return groupsPersonNum;
    }

    public String getId() {
        return id;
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

    public List<OtherGroupItemBean> getOtherOpeningGroups() {
        return otherOpeningGroups;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductOriginalPrice() {
        return productOriginalPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public long getServerCurrentTime() {
        return serverCurrentTime;
    }

    public int getShowOtherGroup() {
        return showOtherGroup;
    }

    public String getStartTime() {
        return startTime;
    }

    public StudentPropertiesBean getStudentProperties() {
        return studentProperties;
    }

    /**
     * Has the same shape as EnrollBargainActionDetailBean.IntroImageItemBean but is a distinct
     * type, so lists of the two cannot be mixed.
     */
    public static class IntroImageItemBean implements Serializable {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * One other open group: a head picture string, a nickname and an int remainNum, which is not
     * checked for range here.
     */
    public static class OtherGroupItemBean implements Serializable {
        private String headUrl;
        private String nickName;
        private int remainNum;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public int getRemainNum() {
            return remainNum;
        }
    }

    /**
     * Mirrors EnrollBargainActionDetailBean.StudentPropertiesBean field for field as a separate
     * type; a change to one does not reach the other.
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
