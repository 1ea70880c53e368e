/*
 * Wraps one Integer so it can be passed through an Android Parcel. writeToParcel and CREATOR must
 * stay in step, with one int written and one int read back.
 */
package cn.melrovel.teacherapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonIntegerBean implements Parcelable{

    public Integer common;

    public CommonIntegerBean() {
        super();
    }

    public Integer getCommon() {
        return common;
    }

    public void setCommon(Integer common) {
        this.common = common;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Integer is unboxed to a primitive int here because Parcel.writeInt takes an int.
        dest.writeInt(common);
    }

    public static final Creator<CommonIntegerBean> CREATOR = new Creator<CommonIntegerBean>() {
        @Override
        public CommonIntegerBean createFromParcel(Parcel source) {
            CommonIntegerBean bean=new CommonIntegerBean();
            int common=source.readInt();
            bean.setCommon(common);
            return bean;
        }

        @Override
        public CommonIntegerBean[] newArray(int size) {
            return new CommonIntegerBean[size];
        }
    };
}
