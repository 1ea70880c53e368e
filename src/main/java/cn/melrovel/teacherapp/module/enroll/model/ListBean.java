package cn.melrovel.teacherapp.module.enroll.model;

import java.io.Serializable;

/**
 * One page of a paged list: the rows in list (T is the list type, such as List&lt;PosterBean&gt;),
 * with the page index, the page size and the total row count. Result of getPosterList
 * (enrol/poster/getPosterList) and getPosterDemoList (enrol/poster/getDemoList).
 */
public class ListBean<T> implements Serializable {
    private int pageIndex;
    private int pageSize;
    private int total;
    private T list;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public T getList() {
        return list;
    }
}
