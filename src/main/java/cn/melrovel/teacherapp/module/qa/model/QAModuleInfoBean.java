/*
 * Describes one module through read-only fields: a string id, a title, an image URL and two ints,
 * contentHasSort and moduleJumpType, which this class does not interpret.
 */
package cn.melrovel.teacherapp.module.qa.model;

import java.io.Serializable;

public class QAModuleInfoBean implements Serializable {
    private int contentHasSort;
    private String id;
    private String imageUrl;
    private int moduleJumpType;
    private String title;

    public int getContentHasSort() {
        return contentHasSort;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getModuleJumpType() {
        return moduleJumpType;
    }

    public String getTitle() {
        return title;
    }
}
