/*
 * Carries two int counters, one for unhandled photos and one for today's exception attendances;
 * both default to 0 and are only stored and returned.
 */
package cn.melrovel.teacherapp.model;

public class AssistantExceptionBean {

    private int noDealPhotoNum;
    private int todayExceptionAttendNum;

    public int getNoDealPhotoNum() {
        return noDealPhotoNum;
    }

    public void setNoDealPhotoNum(int noDealPhotoNum) {
        this.noDealPhotoNum = noDealPhotoNum;
    }

    public int getTodayExceptionAttendNum() {
        return todayExceptionAttendNum;
    }

    public void setTodayExceptionAttendNum(int todayExceptionAttendNum) {
        this.todayExceptionAttendNum = todayExceptionAttendNum;
    }
}
