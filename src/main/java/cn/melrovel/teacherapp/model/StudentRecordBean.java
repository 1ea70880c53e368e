/*
 * Wraps a single int id, which reads 0 until setStuNormId is called.
 */
package cn.melrovel.teacherapp.model;

/**
 * 视频录像的实体类
 */
public class StudentRecordBean {

    private int stuNormId;


    public void setStuNormId(int stuNormId) {
        this.stuNormId = stuNormId;
    }

    public int getStuNormId() {
        return stuNormId;
    }
}
