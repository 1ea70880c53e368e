package cn.melrovel.teacherapp.model;

/**
 * Contract for items that report an int type code through getItemType.
 */
public interface IFilterRecordItem {
    int getItemType();
}
