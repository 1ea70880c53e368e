/*
 * Holds one answer as a plain serializable bean: the answer's text and time, the question's title
 * and time, the answerer's avatar and pen name, and like data. Every value is private and is read
 * or written only through its getter and setter, with no checks or conversions.
 */
package cn.melrovel.teacherapp.module.qa.model;

import java.io.Serializable;

public class QAAnswerDetailBean implements Serializable {
    private String aTime; //回答的时间
    private String content; //回答内容
    private String qTime; //问题的时间
    private String headPortrait; //头像
    private String nickName; //笔名
    private int likeCount; //赞

    /**
     * The lowercase a after get matches the field name, so bean tools that derive property names
     * from accessors see aTime, not ATime; getqTime works the same way.
     */
    public String getaTime() {
        return aTime;
    }

    public void setaTime(String aTime) {
        this.aTime = aTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getqTime() {
        return qTime;
    }

    public void setqTime(String qTime) {
        this.qTime = qTime;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getSelfLike() {
        return selfLike;
    }

    public void setSelfLike(int selfLike) {
        this.selfLike = selfLike;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * These are declared after their accessors, which Java allows; they are ordinary instance
     * fields like the rest.
     */
    private int selfLike;   //是否已赞
    private String title;   //问题标题

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
