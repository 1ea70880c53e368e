/*
 * Wraps a single path string so it can be written to an Android Parcel and rebuilt from one
 * through CREATOR.
 */
package cn.melrovel.teacherapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PathBean implements Parcelable {
    public String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<PathBean> CREATOR = new Creator<PathBean>() {
        @Override
        public PathBean createFromParcel(Parcel in) {
            // Rebuilds the object with the no-argument constructor and setPath, reading back the
            // one string that writeToParcel wrote.
            PathBean pathBean = new PathBean();
            pathBean.setPath(in.readString());
            return pathBean;
        }

        @Override
        public PathBean[] newArray(int size) {
            return new PathBean[size];
        }
    };
}
