/*
 * Carries one int, stuReportId, which stays 0 until its setter is called.
 */
package cn.melrovel.teacherapp.model;

public class EvaluationReportBean {

    private int stuReportId;

    public void setStuReportId(int stuReportId) {
        this.stuReportId = stuReportId;
    }

    public int getStuReportId() {
        return stuReportId;
    }
}
