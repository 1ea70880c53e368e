/*
 * Holds a list of class entries together with whole-class attendance totals.
 */
package cn.melrovel.teacherapp.module.stumanage.leave.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StuManageLeaveMyClassListBean implements Serializable {
    /**
     * Starts empty, so callers can iterate it without a null check unless setDatas(null) is
     * called.
     */
    private List<StuManageLeaveClassNameBean> datas =new ArrayList<>();

    public List<StuManageLeaveClassNameBean> getDatas() {
        return datas;
    }

    public void setDatas(List<StuManageLeaveClassNameBean> datas) {
        this.datas = datas;
    }

    /**
     * The attendance rate and head counts are kept as text as received; no code here computes the
     * rate from the two counts.
     */
    private String classTotalAttaRate;//出勤率
    private String classTotalRealArrivePeo;//实到人数
    private String classTotalShouldArrivePeo;//应到人数

    public String getClassTotalAttaRate() {
        return classTotalAttaRate;
    }

    public void setClassTotalAttaRate(String classTotalAttaRate) {
        this.classTotalAttaRate = classTotalAttaRate;
    }

    public String getClassTotalRealArrivePeo() {
        return classTotalRealArrivePeo;
    }

    public void setClassTotalRealArrivePeo(String classTotalRealArrivePeo) {
        this.classTotalRealArrivePeo = classTotalRealArrivePeo;
    }

    public String getClassTotalShouldArrivePeo() {
        return classTotalShouldArrivePeo;
    }

    public void setClassTotalShouldArrivePeo(String classTotalShouldArrivePeo) {
        this.classTotalShouldArrivePeo = classTotalShouldArrivePeo;
    }
}
