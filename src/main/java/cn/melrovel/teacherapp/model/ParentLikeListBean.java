/*
 * Holds a total and a list of liked items, each with a year, a month-day, an hour-minute, a name
 * and a list of photo strings. The time parts stay as three separate strings and are never
 * combined or parsed here.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getParentLikeList (parent/getPraise).
 */
public class ParentLikeListBean implements Serializable {
    private List<ItemParentLikeBean> datas;
    private int total;

    public List<ItemParentLikeBean> getDatas() {
        return datas;
    }

    public int getTotal() {
        return total;
    }

    public static class ItemParentLikeBean implements Serializable {
        private String hM;
        private String mD;
        /**
         * Photo entries are plain strings; the list may be null or empty.
         */
        private List<String> photo;
        private String strName;
        private String year;

        /**
         * The getter is named getHM while the field is hM; getMD below maps to mD the same way.
         */
        public String getHM() {
            return hM;
        }

        public String getMD() {
            return mD;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public String getStrName() {
            return strName;
        }

        public String getYear() {
            return year;
        }
    }
}
