/*
 * Holds a single read-only title string for one auto-search entry.
 */
package cn.melrovel.teacherapp.module.qa.model;

import java.io.Serializable;

public class QAGlobalAutoSearchInfoBean implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
