package cn.melrovel.teacherapp.module.qa.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of searchQA (search/searchQuestion), qaGetQuestionList (qa/getQuestionList), qaGetQuestionListByCategory (qa/getSpecialList), getMyAskList (qa/getSelfQuestionList), getMyCollectQAList (qa/getSelfCollectionList).
 */
public class QAQuestionListBean implements Serializable {
    private List<QAQuestionInfoBean> datas;
    private int total;

    public List<QAQuestionInfoBean> getDatas() {
        return datas;
    }

    public int getTotal() {
        return total;
    }
}
