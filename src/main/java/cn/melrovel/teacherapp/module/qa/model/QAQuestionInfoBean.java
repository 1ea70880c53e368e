/*
 * Holds one question and also serves as a search-result row: besides Serializable it implements
 * ISearchResultType and ISearchResultItem, and getItemType reports SEARCH_RESULT_TYPE_QA.
 * answerCount, collectCount and selfCollect are ints, and the rest are strings. Only nickName and
 * selfCollect can change after creation, each through its setter.
 */
package cn.melrovel.teacherapp.module.qa.model;

import cn.melrovel.teacherapp.model.ISearchResultItem;
import cn.melrovel.teacherapp.model.ISearchResultType;
import java.io.Serializable;

/**
 * Result of getQuestionInfo (qa/getQuestionInfo).
 */
public class QAQuestionInfoBean implements Serializable, ISearchResultType, ISearchResultItem {
    private int answerCount;
    private int collectCount;
    private String createTime;
    private String description;
    private String headPortrait;
    private String nickName;
    private String questionId;
    /**
     * Changing this through setSelfCollect leaves collectCount untouched, because collectCount has
     * no setter and keeps the value it was given.
     */
    private int selfCollect;
    private String title;

    public int getAnswerCount() {
        return answerCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getSelfCollect() {
        return selfCollect;
    }

    public void setSelfCollect(int selfCollect) {
        this.selfCollect = selfCollect;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        // A question row in SearchResultAdapter (type 2); subjects report type 1.
        return SEARCH_RESULT_TYPE_QA;
    }
}
