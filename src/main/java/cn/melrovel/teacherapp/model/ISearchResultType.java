package cn.melrovel.teacherapp.model;

/**
 * Implicitly static final codes: 1 for TEACH, 2 for QA.
 */
public interface ISearchResultType {
    int SEARCH_RESULT_TYPE_TEACH = 1;
    int SEARCH_RESULT_TYPE_QA = 2;
}
