/*
 * Wraps one String so it can be passed through an Android Parcel. The write side and the read side
 * each handle exactly one string, so adding a field means changing writeToParcel and
 * createFromParcel together, in the same order.
 */
package cn.melrovel.teacherapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonStringBean implements Parcelable{

    public String common;

    public CommonStringBean() {
        super();
    }

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString then returns null, so an unset value survives
        // the round trip.
        dest.writeString(common);
    }

    public static final Creator<CommonStringBean> CREATOR = new Creator<CommonStringBean>() {
        @Override
        public CommonStringBean createFromParcel(Parcel source) {
            CommonStringBean bean=new CommonStringBean();
            String common=source.readString();
            bean.setCommon(common);
            return bean;
        }

        @Override
        public CommonStringBean[] newArray(int size) {
            return new CommonStringBean[size];
        }
    };
}
