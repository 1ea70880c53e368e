/*
 * Holds a list of recommended items, each with a cover URL, title, summary, source id and lesson
 * type. fileCount and questionCount are strings, not ints, so callers must parse them and handle
 * null or non-numeric text themselves.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getSubjectList (kapagemodule/v1.0/listRecommendSubjectByPageModuleId).
 */
public class SubBean implements Serializable {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * One item; every field is a string, and nothing here checks its format.
     */
    public static class DatasBean implements Serializable {
        private String coverUrl;
        private String fileCount;
        private String lessonType;
        private String questionCount;
        private String sourceId;
        private String summary;
        private String title;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getFileCount() {
            return fileCount;
        }

        public String getLessonType() {
            return lessonType;
        }

        public String getQuestionCount() {
            return questionCount;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }
    }
}
