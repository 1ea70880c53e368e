/*
 * Holds a two-level serializable result: a list of classes, each with its students. Each student
 * carries a count, a face id, a picture URL and a name. There are no setters or constructors, so
 * the fields are filled only by whatever writes them directly. A missing list comes back from its
 * getter as null.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getAlbumList (tool/getAlbumList).
 */
public class AlbumListBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int classId;
        private String className;
        private List<StuListBean> stuList;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public List<StuListBean> getStuList() {
            return stuList;
        }

        public static class StuListBean implements Serializable {
            /**
             * Stored as received. It is not computed from any list in this class.
             */
            private int count;
            private int faceId;
            private String picUrl;
            private String stuName;

            public int getCount() {
                return count;
            }

            public int getFaceId() {
                return faceId;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getStuName() {
                return stuName;
            }
        }
    }
}
