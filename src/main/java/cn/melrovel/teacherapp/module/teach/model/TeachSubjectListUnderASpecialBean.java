/*
 * A page of TeachSubjectDetailBean items with a total, shared as the result shape of two different
 * lookups. Neither field has a setter.
 */
package cn.melrovel.teacherapp.module.teach.model;

import java.io.Serializable;
import java.util.List;

/**
 * Result of searchTeach (search/searchTeach), getSubjectListUnderASpecial (kapagemodule/v1.0/listRecommendSubjectByPageModuleId).
 */
public class TeachSubjectListUnderASpecialBean implements Serializable {
    private List<TeachSubjectDetailBean> datas;
    private int total;

    public List<TeachSubjectDetailBean> getDatas() {
        return datas;
    }

    public int getTotal() {
        return total;
    }
}
