/*
 * Describes a picture by URL, a long time value, an id and an int domain, and flattens these into
 * an Android Parcel. The four-argument constructor fills all fields at once. CREATOR instead uses
 * the no-argument one and fills the fields through setters, in the same order that writeToParcel
 * wrote them.
 */
package cn.melrovel.teacherapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PictureBean implements Parcelable {
    private String picUrl;
    private long time;
    private int picId;
    private int domain;

    public PictureBean(String picUrl, long time, int picId, int domain) {
        this.picUrl = picUrl;
        this.time = time;
        this.picId = picId;
        this.domain = domain;
    }

    public PictureBean() {
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getPicId() {
        return picId;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public int getDomain() {
        return domain;
    }

    public void setDomain(int domain) {
        this.domain = domain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is String, long, int, int. createFromParcel must read the same types in the
        // same order, since a Parcel carries no field names; for example, reading an int where the
        // long was written would shift every later value.
        dest.writeString(picUrl);
        dest.writeLong(time);
        dest.writeInt(picId);
        dest.writeInt(domain);
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            PictureBean pictureBean = new PictureBean();
            pictureBean.setPicUrl(in.readString());
            pictureBean.setTime(in.readLong());
            pictureBean.setPicId(in.readInt());
            pictureBean.setDomain(in.readInt());
            return pictureBean;
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
