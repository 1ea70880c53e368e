/*
 * Holds two class-wide attendance counts and a list of icon entries, each icon being a static
 * nested IconsBean of display and jump data. The accessors only store and return values; nothing
 * here computes or validates them.
 */
package cn.melrovel.teacherapp.model;

import java.util.List;

public class AssistantBean {

    /**
     * The expected and actual attendance totals are set separately, and nothing here keeps the
     * actual count at or below the expected one.
     */
    private int classTotalShouldArrivePeo;
    private int classTotalRealArrivePeo;
    /**
     * The list is held by the reference passed to setIcons and stays null until it is set, so
     * callers that iterate it need their own null check.
     */
    private List<IconsBean> icons;

    public int getClassTotalShouldArrivePeo() {
        return classTotalShouldArrivePeo;
    }

    public void setClassTotalShouldArrivePeo(int classTotalShouldArrivePeo) {
        this.classTotalShouldArrivePeo = classTotalShouldArrivePeo;
    }

    public int getClassTotalRealArrivePeo() {
        return classTotalRealArrivePeo;
    }

    public void setClassTotalRealArrivePeo(int classTotalRealArrivePeo) {
        this.classTotalRealArrivePeo = classTotalRealArrivePeo;
    }

    public List<IconsBean> getIcons() {
        return icons;
    }

    public void setIcons(List<IconsBean> icons) {
        this.icons = icons;
    }

    /**
     * Declared static, so an IconsBean can be built on its own without an enclosing AssistantBean
     * instance.
     */
    public static class IconsBean {

        private String createTime;
        private String h5Url;
        private int id;
        private String imageUrl;
        /**
         * isPunctuation is an int rather than a boolean, so any int can be stored; punctuationNum
         * is a separate count beside it and is not derived from it.
         */
        private int isPunctuation;
        private int jumpType;
        private int moduleContentType;
        private String name;
        private int punctuationNum;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getIsPunctuation() {
            return isPunctuation;
        }

        public void setIsPunctuation(int isPunctuation) {
            this.isPunctuation = isPunctuation;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public int getModuleContentType() {
            return moduleContentType;
        }

        public void setModuleContentType(int moduleContentType) {
            this.moduleContentType = moduleContentType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPunctuationNum() {
            return punctuationNum;
        }

        public void setPunctuationNum(int punctuationNum) {
            this.punctuationNum = punctuationNum;
        }
    }
}
