/*
 * A header row holding a year string, typed for both IParentLikeType and IFilterRecordItem lists;
 * the year is stored as given and never parsed.
 */
package cn.melrovel.teacherapp.model;

import java.io.Serializable;

public class ParentLikeItemYearBean implements Serializable, IParentLikeType, IFilterRecordItem {
    private String year;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int getItemType() {
        // IParentLikeType.ITEM_TYPE_YEAR (1): the year header row in ParentLikeListAdapter.
        return ITEM_TYPE_YEAR;
    }
}
