/*
 * Wraps one picture URL so it can be passed through an Android Parcel. writeToParcel writes the
 * single string, and CREATOR reads it back in the same order into a new instance.
 */
package cn.melrovel.teacherapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluationPictureBean implements Parcelable{

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }


    /**
     * Sets the URL directly; this is the same as calling the no-arg constructor and then
     * setPicUrl.
     */
    public EvaluationPictureBean(String picUrl) {
        this.picUrl = picUrl;
    }

    public EvaluationPictureBean() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picUrl);
    }

    public static final Creator<EvaluationPictureBean> CREATOR = new Creator<EvaluationPictureBean>() {
        @Override
        public EvaluationPictureBean createFromParcel(Parcel source) {
            // Reconstruction uses the no-arg constructor and the setter, so both must stay
            // available while CREATOR uses them.
            EvaluationPictureBean bean=new EvaluationPictureBean();
            String picUrl=source.readString();
            bean.setPicUrl(picUrl);
            return bean;
        }

        @Override
        public EvaluationPictureBean[] newArray(int size) {
            return new EvaluationPictureBean[size];
        }
    };
}
