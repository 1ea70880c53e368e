/*
 * Describes one picture folder: its name, one image path and an image count, all set by callers.
 * Nothing here checks that the count matches the folder or that the path lies inside it.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;

public class PhotoDirBean implements Serializable {
    private int imageCount;
    private String imagePath;
    private String parentName;

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
