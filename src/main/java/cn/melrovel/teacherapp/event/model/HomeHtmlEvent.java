/*
 * Pairs a tag and a model id with one carousel data entry from HomePageBean, holding that entry by
 * reference rather than as a copy.
 */
package cn.melrovel.teacherapp.event.model;

import cn.melrovel.teacherapp.model.HomePageBean;

public class HomeHtmlEvent {

    public int tag;

    public HomePageBean.CarouselsBean.DatasBean datasBean;

    public int modelId;

    public HomeHtmlEvent(int tag,HomePageBean.CarouselsBean.DatasBean datasBean,int modelId){
        this.tag = tag;
        this.datasBean = datasBean;
        this.modelId = modelId;
    }
}
