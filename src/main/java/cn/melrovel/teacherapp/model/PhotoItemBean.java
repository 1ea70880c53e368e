package cn.melrovel.teacherapp.model;

/**
 * Holds an image path and count in public fields, reachable directly or through the getters and
 * setters.
 */
public class PhotoItemBean {
    public String iamgePath;
    public int iamgeCount;

    public int getIamgeCount() {
        return iamgeCount;
    }

    public void setIamgeCount(int iamgeCount) {
        this.iamgeCount = iamgeCount;
    }

    public String getIamgePath() {
        return iamgePath;
    }

    public void setIamgePath(String iamgePath) {

        this.iamgePath = iamgePath;
    }
}
