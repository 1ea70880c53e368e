/*
 * Interface fields are implicitly static final: 1 marks TIME, 2 marks CONTENT.
 */
package cn.melrovel.teacherapp.model;

public interface IFilterRecordType {
    int ITEM_TYPE_TIME = 1;
    int ITEM_TYPE_CONTENT = 2;
}
