/*
 * Wraps a list of answers in datas with a separate int total; both are read-only, and datas stays
 * null if never assigned.
 */
package cn.melrovel.teacherapp.module.teach.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getAnswerList (kaquestion/detail).
 */
public class TeachAnswerListBean implements Serializable {
    private List<TeachAnswerInfoBean> datas;
    private int total;

    public List<TeachAnswerInfoBean> getDatas() {
        return datas;
    }

    public int getTotal() {
        return total;
    }
}
