package cn.melrovel.teacherapp.model;

/**
 * Static final int codes: 1 for YEAR, 2 for TIME, 3 for CONTENT.
 */
public interface IParentLikeType {
    int ITEM_TYPE_YEAR = 1;
    int ITEM_TYPE_TIME = 2;
    int ITEM_TYPE_CONTENT = 3;
}
