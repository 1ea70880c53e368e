/*
 * Mutable holder for one page of pictures. It stores the counters total, pageIndex and pageSize as
 * given, together with a list of picture entries and a timeStamp string. Each ListEntity also
 * carries an isSelected flag that no sample key supplies and that only setSelected changes.
 */
package cn.melrovel.teacherapp.model;

import java.util.List;

/**
 * 未分配校区
 */
public class UnknownAlbumBean {

    /**
     * total : 3
     * pageIndex : 1
     * pageSize : 20
     */

    private int total;
    private int pageIndex;
    private int pageSize;
    private List<ListEntity> list;
    /**
     * Kept as a String, unlike ListEntity.time, which is a long; nothing here converts between the
     * two.
     */
    private String timeStamp;

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * A non-static inner class, so each entry holds a reference to its UnknownAlbumBean and can
     * only be created through an instance of it.
     */
    public class ListEntity {
        /**
         * createTime : 2017-04-11 13:48
         * time : 1491889704000
         * picId : 745
         */

        private String picUrl;
        private String createTime;
        /**
         * It must be a long: the sample value 1491889704000 is far above the int maximum of
         * 2147483647.
         */
        private long time;
        private int picId;
        /**
         * No sample key supplies this flag, so it starts false and changes only through
         * setSelected.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setPicId(int picId) {
            this.picId = picId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getTime() {
            return time;
        }

        public int getPicId() {
            return picId;
        }
    }
}
