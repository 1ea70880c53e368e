/*
 * Holds nested ListBean entries, each a face picture string and an int count; the outer class
 * itself has no fields.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;

/**
 * Result of getUnrecognizedAlbum (tool/getUnknownFaceList).
 */
public class UnrecognizedAlbumBean implements Serializable {

    public static class ListBean implements Serializable {
        private int count;
        private String faceUrl;

        public int getCount() {
            return count;
        }

        public String getFaceUrl() {
            return faceUrl;
        }
    }
}
