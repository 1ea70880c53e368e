/*
 * Holds one page of leave records together with summary counts for all leaves and for personal,
 * sick and other leaves.
 */
package cn.melrovel.teacherapp.module.stumanage.leave.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StuManageLeaveListBean implements Serializable {

    /**
     * Starts as an empty list, so getDatas returns a non-null list unless setDatas is given null.
     */
    private List<StuManageLeaveDetailBean> datas = new ArrayList<>();
    /**
     * The four counts are set independently; nothing here checks that the per-kind counts add up
     * to allLeaveNum.
     */
    private int allLeaveNum;//请假总数
    private int comLeaveNum;//事假总数
    private int otherLeaveNum;//其他
    private int sickLeaveNum;//病假

    public List<StuManageLeaveDetailBean> getDatas() {
        return datas;
    }

    public void setDatas(List<StuManageLeaveDetailBean> datas) {
        this.datas = datas;
    }

    public int getAllLeaveNum() {
        return allLeaveNum;
    }

    public void setAllLeaveNum(int allLeaveNum) {
        this.allLeaveNum = allLeaveNum;
    }

    public int getComLeaveNum() {
        return comLeaveNum;
    }

    public void setComLeaveNum(int comLeaveNum) {
        this.comLeaveNum = comLeaveNum;
    }

    public int getSickLeaveNum() {
        return sickLeaveNum;
    }

    public void setSickLeaveNum(int sickLeaveNum) {
        this.sickLeaveNum = sickLeaveNum;
    }

    public int getOtherLeaveNum() {
        return otherLeaveNum;
    }

    public void setOtherLeaveNum(int otherLeaveNum) {
        this.otherLeaveNum = otherLeaveNum;
    }
}
