/*
 * Wraps auto-search entries, each carrying only a title, in a read-only datas list that stays null
 * if never assigned.
 */
package cn.melrovel.teacherapp.module.qa.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of globalAutoSearch (search/getOptionList).
 */
public class QAGlobalAutoSearchListBean implements Serializable {
    private List<QAGlobalAutoSearchInfoBean> datas;

    public List<QAGlobalAutoSearchInfoBean> getDatas() {
        return datas;
    }
}
