package cn.melrovel.teacherapp.model;

/**
 * Contract for search result items that report an int type code.
 */
public interface ISearchResultItem {
    int getItemType();
}
