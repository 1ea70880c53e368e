/*
 * Carries a tag and a list of parent-selection entries; the list is stored by reference, so later
 * edits to it show through.
 */
package cn.melrovel.teacherapp.event.model;

import cn.melrovel.teacherapp.model.SelectParentBean;

import java.util.List;

public class NoticeStuEvent {

    public int tag;

    public List<SelectParentBean.DatasBean> classList;

    public NoticeStuEvent(int tag, List<SelectParentBean.DatasBean> classList) {
        this.tag = tag;
        this.classList = classList;
    }
}
