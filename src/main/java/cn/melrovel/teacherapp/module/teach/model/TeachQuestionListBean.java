/*
 * One page of question summaries with a count; total is held apart from datas, so it need not
 * match the list size.
 */
package cn.melrovel.teacherapp.module.teach.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getQuestionList (kaquestion/list).
 */
public class TeachQuestionListBean implements Serializable {
    private List<TeachQuestionInfoBean> datas;
    private int total;

    public List<TeachQuestionInfoBean> getDatas() {
        return datas;
    }

    public int getTotal() {
        return total;
    }
}
