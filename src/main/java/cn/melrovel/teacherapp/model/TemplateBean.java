/*
 * Holds one category of notice templates: the category name and its templates, each a name and a
 * content string. The class only reads these values and never checks that a category has any
 * templates.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getTemplate (noticetemplate/list).
 */
public class TemplateBean implements Serializable {
    private String noticeCategoryName;
    /** The templates of this category, shown by TemplateFragment. */
    private List<DatasBean> datas;

    public String getNoticeCategoryName() {
        return noticeCategoryName;
    }

    public List<DatasBean> getDatas() {
        return datas;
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
