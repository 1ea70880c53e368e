/*
 * Wraps a list of answers in datas with total, an int stored apart from the list; both are
 * read-only, and datas stays null if never assigned.
 */
package cn.melrovel.teacherapp.module.qa.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of getQAAnswerList (qa/getAnswerList).
 */
public class QAAnswerListBean implements Serializable {
    private List<QAAnswerInfoBean> datas;
    private int total;

    public List<QAAnswerInfoBean> getDatas() {
        return datas;
    }

    public int getTotal() {
        return total;
    }
}
