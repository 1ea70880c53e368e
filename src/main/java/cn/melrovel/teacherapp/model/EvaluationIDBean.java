/*
 * Carries only one int id, stuNormId, which is 0 until set.
 */
package cn.melrovel.teacherapp.model;

public class EvaluationIDBean {

    private int stuNormId;

    public void setStuNormId(int stuNormId) {
        this.stuNormId = stuNormId;
    }

    public int getStuNormId() {
        return stuNormId;
    }
}
