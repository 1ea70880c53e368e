/*
 * A row holding a month-day string and an hour-minute string, typed for both IParentLikeType and
 * IFilterRecordItem lists, so one object can sit in either. Both strings are stored as given and
 * are never parsed or checked here.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;

public class ParentLikeItemTimeBean implements Serializable, IParentLikeType, IFilterRecordItem {
    private String hourMinute;
    private String monthDay;

    public String getHourMinute() {
        return hourMinute;
    }

    public void setHourMinute(String hourMinute) {
        this.hourMinute = hourMinute;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    @Override
    public int getItemType() {
        // IParentLikeType.ITEM_TYPE_TIME (2), not IFilterRecordType's time value (1): the month-day
        // and hour-minute row in ParentLikeListAdapter.
        return ITEM_TYPE_TIME;
    }
}
