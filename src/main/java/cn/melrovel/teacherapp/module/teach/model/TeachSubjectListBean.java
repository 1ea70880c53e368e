/*
 * A page of recommended subjects plus a total. Each subject is a nested DatasBean with an id,
 * title, cover URL, a file count, a question count and a nickname. Everything is read-only through
 * getters except nickName.
 */
package cn.melrovel.teacherapp.module.teach.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getRecommendSubjectList (katechsubject/list).
 */
public class TeachSubjectListBean implements Serializable {
    private List<DatasBean> datas;
    private int total;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Static nested class, so it can be created and serialized without an outer
     * TeachSubjectListBean instance.
     */
    public static class DatasBean implements Serializable {
        private String sourceId;
        private String title;
        private String coverUrl;
        private int fileCount;
        private String nickName;
        private int questionCount;

        public String getSourceId() {
            return sourceId;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getFileCount() {
            return fileCount;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * The only setter in this bean, so nickName is the one field code can replace after the
         * bean is filled.
         */
        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getQuestionCount() {
            return questionCount;
        }
    }
}
