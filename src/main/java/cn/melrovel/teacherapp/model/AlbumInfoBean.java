/*
 * Holds a list of album pictures as a serializable result. Each entry carries a domain, picture
 * id, URL and time. Its selected flag is the only field with a setter, so a screen can mark
 * entries after they are received. The other fields have getters only and are never assigned in
 * this code.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getAlbumInfo (tool/getAlbumInfo).
 */
public class AlbumInfoBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int domain;
        private int picId;
        private String picUrl;
        /**
         * Defaults to false for each new entry until setSelected changes it.
         */
        private boolean selected;
        private long time;

        public int getDomain() {
            return domain;
        }

        public int getPicId() {
            return picId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public long getTime() {
            return time;
        }
    }
}
