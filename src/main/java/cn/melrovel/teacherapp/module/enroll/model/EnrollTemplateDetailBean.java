/*
 * Models a template detail as a tree of serializable beans. The outer bean holds a cover URL, a
 * description, demoId, a list of IntroImageItemBean images and a long server time, and it nests
 * one DemoDataBean with a sample activity's fields. That DemoDataBean in turn lists
 * OtherGroupItemBean entries. Only demoDatas and demoId on the outer bean, the group list on
 * DemoDataBean and the fields of OtherGroupItemBean can be changed after creation. Every other
 * field has a getter only.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getTemplateDetail (enrolactivitydemo/detail).
 */
public class EnrollTemplateDetailBean implements Serializable {
    private String coverUrl;
    /**
     * The nested sample activity; it stays null until something assigns it, for example
     * setDemoDatas.
     */
    private DemoDataBean demoDatas;
    private int demoId;
    private String description;
    private List<IntroImageItemBean> images;
    /**
     * Kept as a raw long with no unit or time-zone conversion in this class.
     */
    private long serverCurrentTime;

    public String getCoverUrl() {
        return coverUrl;
    }

    public DemoDataBean getDemoDatas() {
        return demoDatas;
    }

    public void setDemoDatas(DemoDataBean demoDatas) {
        this.demoDatas = demoDatas;
    }

    public int getDemoId() {
        return demoId;
    }

    public void setDemoId(int demoId) {
        this.demoId = demoId;
    }

    public String getDescription() {
        return description;
    }

    public List<IntroImageItemBean> getImages() {
        return images;
    }

    public long getServerCurrentTime() {
        return serverCurrentTime;
    }

    /**
     * Sample activity fields. Times and prices are kept as strings, so any date comparison or
     * price arithmetic needs parsing first. activityStatus is the only numeric field.
     */
    public static class DemoDataBean implements Serializable {
        private int activityStatus;
        private String activityTitle;
        private String address;
        private String campusName;
        private String contactPhone;
        private String coverUrl;
        private String endTime;
        private String groupHeadPrice;
        /**
         * Like the prices, groupsPersonNum is text, so a value such as "3" must be parsed before
         * it is used in a calculation.
         */
        private String groupsPersonNum;
        private List<OtherGroupItemBean> otherOpeningGroups;
        private String productName;
        private String productOriginalPrice;
        private String salePrice;
        private String startTime;

        public int getActivityStatus() {
            return activityStatus;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getAddress() {
            return address;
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

        public String getEndTime() {
            return endTime;
        }

        public String getGroupHeadPrice() {
            return groupHeadPrice;
        }

        public String getGroupsPersonNum() {
            return groupsPersonNum;
        }

        public List<OtherGroupItemBean> getOtherOpeningGroups() {
            return otherOpeningGroups;
        }

        /**
         * Stores the passed list itself rather than a copy, so later changes to that list show
         * through this bean.
         */
        public void setOtherOpeningGroups(List<OtherGroupItemBean> otherOpeningGroups) {
            this.otherOpeningGroups = otherOpeningGroups;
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

        public String getStartTime() {
            return startTime;
        }
    }

    /**
     * One introduction image, carrying only its URL.
     */
    public static class IntroImageItemBean implements Serializable {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * One other open group: an avatar URL, a nickname and remainNum, the only numeric field, each
     * with a getter and a setter.
     */
    public static class OtherGroupItemBean implements Serializable {
        private String headUrl;
        private String nickName;
        private int remainNum;

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getRemainNum() {
            return remainNum;
        }

        public void setRemainNum(int remainNum) {
            this.remainNum = remainNum;
        }
    }
}
