/*
 * A question summary that can cross component boundaries through a Parcel. writeToParcel writes
 * the eight fields in one fixed order, and the Parcel constructor reads them back in that same
 * order. CREATOR is how the platform rebuilds instances from a Parcel. Only answerCount has a
 * setter, so a count can be changed locally; the other fields are read-only once set.
 */
package cn.melrovel.teacherapp.module.teach.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of questionAutoSearch (kaquestion/search).
 */
public class TeachQuestionInfoBean implements Parcelable {
    private int answerCount;
    private String createTime;
    private String description;
    private String headPortrait;
    private String nickName;
    private String questionId;
    private String sourceId;
    private String title;

    public int getAnswerCount() {
        return answerCount;
    }

    /**
     * Lets callers adjust the count locally without rebuilding the bean; the new value is what
     * writeToParcel later writes.
     */
    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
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

    public String getQuestionId() {
        return questionId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Leaves every field at its default: 0 for the count and null for the strings.
     */
    public TeachQuestionInfoBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected TeachQuestionInfoBean(Parcel in) {
        // Parcel reads are positional, so the int must come first and the strings must follow in
        // writeToParcel's order. Adding a field means adding it at the same spot in both methods,
        // or every later value shifts into the wrong field.
        answerCount = in.readInt();
        createTime = in.readString();
        description = in.readString();
        headPortrait = in.readString();
        nickName = in.readString();
        questionId = in.readString();
        sourceId = in.readString();
        title = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because the bean carries no file descriptors, only an int and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(answerCount);
        dest.writeString(createTime);
        dest.writeString(description);
        dest.writeString(headPortrait);
        dest.writeString(nickName);
        dest.writeString(questionId);
        dest.writeString(sourceId);
        dest.writeString(title);
    }

    /**
     * Parcelable requires a public static field with exactly this name; the platform uses it to
     * unparcel the bean.
     */
    public static final Creator<TeachQuestionInfoBean> CREATOR = new Creator<TeachQuestionInfoBean>() {
        @Override
        public TeachQuestionInfoBean createFromParcel(Parcel in) {
            return new TeachQuestionInfoBean(in);
        }

        @Override
        public TeachQuestionInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform fills element by
            // element.
            return new TeachQuestionInfoBean[size];
        }
    };
}
