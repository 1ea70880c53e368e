/*
 * A time header row holding only a time string. getItemType gives the header constant so that it
 * lays out differently from record rows.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;

public class FilterRecordItemTimeBean implements Serializable, IFilterRecordType, IFilterRecordItem {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int getItemType() {
        // A time header row: view type 1 in FilterRecordListAdapter.
        return ITEM_TYPE_TIME;
    }
}
