/*
 * Serializable bean describing one lesson entity: its id, cover, title, type, nickname, media and
 * question counts, modification time and summary. It also implements both search result
 * interfaces, so one object supplies the data for a search result item and its type. Most
 * accessors read or write a field directly; getLessonType fills in an empty string for a missing
 * value, and getItemType returns a constant.
 */
package cn.melrovel.teacherapp.module.teach.model;

import android.text.TextUtils;

import cn.melrovel.teacherapp.model.ISearchResultItem;
import cn.melrovel.teacherapp.model.ISearchResultType;

import java.io.Serializable;

public class TeachSubjectDetailBean implements Serializable,
        ISearchResultType, ISearchResultItem {
    // 实体id
    private String sourceId;
    // 封面
    private String coverUrl;
    // 实体标题
    private String title;
    // 类型
    private String lessonType;
    /**
     * Starts as an empty string instead of null, though setNickName can still store null.
     */
    private String nickName = "";
    // 媒体文件数量
    private int fileCount;
    // 测试数量
    private int questionCount;
    // 修改时间
    private String lessonModifyTime;

    private String summary;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLessonType() {
        // TextUtils.isEmpty is true for null and for "", so a missing type reads back as "". The
        // field itself is overwritten too, so later reads and serialization also see "".
        if (TextUtils.isEmpty(lessonType))
            lessonType = "";
        return lessonType;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public String getLessonModifyTime() {
        return lessonModifyTime;
    }

    public void setLessonModifyTime(String lessonModifyTime) {
        this.lessonModifyTime = lessonModifyTime;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public int getItemType() {
        // Returns 1 for every instance, whatever lessonType or any other field holds.
        return 1;
    }
}
