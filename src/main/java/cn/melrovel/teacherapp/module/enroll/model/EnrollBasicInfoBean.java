/*
 * Holds basic place and contact data: address, area, campus name, contact phone, distance scope,
 * latitude and longitude, all set by callers. Its fields match the same-named ones in the two
 * activity detail beans, so a caller can copy them across one by one. The coordinates default to
 * 0.0 until set. distanceScope is a string and is not checked as a number.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;

public class EnrollBasicInfoBean implements Serializable {
    private String address;
    private String area;
    private String campusName;
    private String contactPhone;
    private String distanceScope;
    /**
     * A 0.0 left from the default looks like a real coordinate, so set both values together.
     */
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public String getDistanceScope() {
        return distanceScope;
    }

    public void setDistanceScope(String distanceScope) {
        this.distanceScope = distanceScope;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
