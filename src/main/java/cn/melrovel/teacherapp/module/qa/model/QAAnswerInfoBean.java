/*
 * Holds one answer in read-only fields: answerId, content, createTime, nickName, headPortrait and
 * likeCount, the only int. With no setters, unset strings stay null and likeCount reads 0.
 */
package cn.melrovel.teacherapp.module.qa.model;

import java.io.Serializable;

public class QAAnswerInfoBean implements Serializable {
    private String answerId;
    private String content;
    private String createTime;
    private String headPortrait;
    private int likeCount;
    private String nickName;

    public String getAnswerId() {
        return answerId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getNickName() {
        return nickName;
    }
}
