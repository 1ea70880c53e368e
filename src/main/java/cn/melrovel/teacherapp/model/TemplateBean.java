package cn.melrovel.teacherapp.model;

import java.io.Serializable;

/**
 * Result of getTemplate (noticetemplate/list).
 */
public class TemplateBean implements Serializable {
    private String noticeCategoryName;

    public String getNoticeCategoryName() {
        return noticeCategoryName;
    }

    public static class DatasBean implements Serializable {
        private String content;
        private String name;

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }
    }
}
