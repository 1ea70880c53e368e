/*
 * Holds one group-buy rule in seven mutable string fields: a name, start and end times, personNum
 * and three prices (price, headPrice, membersPrice). Every field has a getter and a setter, and no
 * value is checked. Counts and prices must therefore be parsed from text before any calculation,
 * and a field that is never set stays null.
 */
package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;

public class GroupBuyRuleBean implements Serializable {
    private String endTime;
    private String headPrice;
    private String membersPrice;
    private String name;
    /**
     * A count kept as text, for example "5"; parse it before comparing it with a number.
     */
    private String personNum;
    private String price;
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHeadPrice() {
        return headPrice;
    }

    public void setHeadPrice(String headPrice) {
        this.headPrice = headPrice;
    }

    public String getMembersPrice() {
        return membersPrice;
    }

    public void setMembersPrice(String membersPrice) {
        this.membersPrice = membersPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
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
