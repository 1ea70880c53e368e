/*
 * Carries a name and stuId pair that can be flattened into an Android Parcel and rebuilt by
 * CREATOR. Both fields are also public.
 */
package cn.melrovel.teacherapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NameBean implements Parcelable {
    public String name;
    public int stuId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, name then stuId, must match the reads in createFromParcel. Swapping
        // either side would misread the parcel, because it holds no field names.
        dest.writeString(name);
        dest.writeInt(stuId);
    }

    public static final Creator<NameBean> CREATOR = new Creator<NameBean>() {
        @Override
        public NameBean createFromParcel(Parcel in) {
            // The instance is built with the no-argument constructor and filled through its
            // setters. A null name written by writeString comes back as null.
            NameBean nameBean = new NameBean();
            nameBean.setName(in.readString());
            nameBean.setStuId(in.readInt());
            return nameBean;
        }

        @Override
        public NameBean[] newArray(int size) {
            return new NameBean[size];
        }
    };
}
