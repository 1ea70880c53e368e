/*
 * Holds one record pairing a student with a class and a face ID; the setters and getters only
 * store and return the values, with no checks or conversion.
 */
package cn.melrovel.teacherapp.model;

public class AlbumlnPreTipBean {

    /**
     * Int fields default to 0 and String fields to null until their setter is called.
     */
    private int classId;
    private int stuId;
    private String className;
    private int faceId;
    private String stuName;

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public int getClassId() {
        return classId;
    }

    public int getStuId() {
        return stuId;
    }

    public String getClassName() {
        return className;
    }

    public int getFaceId() {
        return faceId;
    }

    public String getStuName() {
        return stuName;
    }
}
