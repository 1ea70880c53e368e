/*
 * Carries one answer between Android components as a Parcelable. writeToParcel writes six strings
 * and likeCount, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order. All fields have getters only, so an instance built with the no-argument constructor keeps
 * null strings and a likeCount of 0.
 */
package cn.melrovel.teacherapp.module.teach.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TeachAnswerInfoBean implements Parcelable {
    private String answerId;
    private String content;
    private String createTime;
    private String headPortrait;
    private int likeCount;
    private String nickName;
    private String questionId;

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

    public String getQuestionId() {
        return questionId;
    }

    public TeachAnswerInfoBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected TeachAnswerInfoBean(Parcel in) {
        answerId = in.readString();
        content = in.readString();
        createTime = in.readString();
        headPortrait = in.readString();
        likeCount = in.readInt();
        nickName = in.readString();
        questionId = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and one int, with no file descriptors
        // to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly; a new field has to go at the same
        // position in both, or every later value is read into the wrong field.
        dest.writeString(answerId);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(headPortrait);
        dest.writeInt(likeCount);
        dest.writeString(nickName);
        dest.writeString(questionId);
    }

    /**
     * Android finds this field by its name CREATOR when it rebuilds the object, so it must stay
     * public, static and named as is.
     */
    public static final Creator<TeachAnswerInfoBean> CREATOR = new Creator<TeachAnswerInfoBean>() {
        @Override
        public TeachAnswerInfoBean createFromParcel(Parcel in) {
            return new TeachAnswerInfoBean(in);
        }

        @Override
        public TeachAnswerInfoBean[] newArray(int size) {
            // Used when an array of this type is unparcelled; its elements start as null.
            return new TeachAnswerInfoBean[size];
        }
    };
}
