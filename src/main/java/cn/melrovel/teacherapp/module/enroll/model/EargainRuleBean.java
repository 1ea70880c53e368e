/*
 * Holds rule fields for an activity being set up: a name, a price, a floor price, an eargainNum
 * count, and start and end times. Every value is a string as typed. Nothing here checks that the
 * floor price is below the price, that the count is a number, or that the start comes before the
 * end.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;

public class EargainRuleBean implements Serializable {
    private String eargainNum;
    private String endTime;
    private String floorPrice;
    private String name;
    private String price;
    private String startTime;

    public String getEargainNum() {
        return eargainNum;
    }

    public void setEargainNum(String eargainNum) {
        this.eargainNum = eargainNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
