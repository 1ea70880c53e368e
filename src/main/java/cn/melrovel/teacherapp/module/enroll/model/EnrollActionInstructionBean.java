/*
 * Carries an activity's address, campus name, contact phone, product name and time span as a
 * Parcelable, so it can pass through a Parcel. Start and end times have only setters, and
 * getActionTime turns them into a date span. The Parcel constructor and writeToParcel must handle
 * the same seven fields in the same order, or values land in the wrong fields.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EnrollActionInstructionBean implements Parcelable {
    private String actionTime;
    private String address;
    private String campusName;
    private String contactPhone;
    private String endTime;
    private String productName;
    private String startTime;

    /** The activity's dates, "yyyy-MM-dd - yyyy-MM-dd", from the start and end times the screens set. */
    public String getActionTime() {
        // Both ends are needed. With either one missing, the stored actionTime is returned, and
        // only a Parcel read sets it because it has no setter.
        if (startTime == null || endTime == null) {
            return actionTime;
        }
        // Keeps the text before the first space of each time: start "a b" and end "c d" give "a -
        // c". A time with no space is used whole.
        return startTime.split(" ")[0] + " - " + endTime.split(" ")[0];
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public EnrollActionInstructionBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected EnrollActionInstructionBean(Parcel in) {
        actionTime = in.readString();
        address = in.readString();
        campusName = in.readString();
        contactPhone = in.readString();
        endTime = in.readString();
        productName = in.readString();
        startTime = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag is set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keeps the order the Parcel constructor reads; a new field must go at the same spot in
        // both places.
        dest.writeString(actionTime);
        dest.writeString(address);
        dest.writeString(campusName);
        dest.writeString(contactPhone);
        dest.writeString(endTime);
        dest.writeString(productName);
        dest.writeString(startTime);
    }

    /**
     * Lets Android rebuild the bean from a Parcel through the protected constructor.
     */
    public static final Creator<EnrollActionInstructionBean> CREATOR = new Creator<EnrollActionInstructionBean>() {
        @Override
        public EnrollActionInstructionBean createFromParcel(Parcel in) {
            return new EnrollActionInstructionBean(in);
        }

        @Override
        public EnrollActionInstructionBean[] newArray(int size) {
            return new EnrollActionInstructionBean[size];
        }
    };
}
