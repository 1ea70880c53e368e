/*
 * Holds, as one process-wide instance, the settings of a bargain enrollment activity while they
 * are edited: id, title, cover and product images, bargain rule, basic info, introduction, form
 * settings and template. setActionDetailBean splits a loaded detail bean into these parts, and
 * each part can then be read or replaced through its own getter and setter. getInstance creates
 * the instance lazily, and clear drops it so that the next getInstance starts with every field
 * null.
 */
package cn.melrovel.teacherapp.module.enroll.manager;

import cn.melrovel.teacherapp.module.enroll.model.EargainRuleBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollActionIntroBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollBargainActionDetailBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollBasicInfoBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollFormSetBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollTemplateDetailBean;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class BargainSetDataManager {
    /**
     * Single shared instance; null before the first getInstance and after clear.
     */
    private static BargainSetDataManager manager;
    /**
     * 详情
     */
    EnrollBargainActionDetailBean actionDetailBean;
    /**
     * 模版详情
     */
    EnrollTemplateDetailBean templateDetailBean;
    /**
     * 活动id
     */
    String id;
    /**
     * 标题
     */
    String title;
    /**
     * 封面图
     */
    String coverUrl;
    /**
     * 产品图
     */
    String productCoverUrl;
    /**
     * 砍价规则
     */
    EargainRuleBean mEargainRuleBean;
    /**
     * 基本信息
     */
    EnrollBasicInfoBean basicInfoBean;
    /**
     * 活动介绍
     */
    EnrollActionIntroBean actionIntroBean;
    /**
     * 表单设置
     */
    EnrollFormSetBean formSetBean;

    private BargainSetDataManager() {
    }

    /**
     * The unsynchronized test skips the lock once the instance exists, and the second test under
     * the lock stops two threads that both saw null from creating two instances.
     */
    public static BargainSetDataManager getInstance() {
        if (manager == null){
            synchronized (BargainSetDataManager.class){
                if (manager  == null){
                    manager = new BargainSetDataManager();
                }
            }
        }
        return manager;
    }


    /**
     * Only the static reference is dropped, so callers still holding the old instance keep seeing
     * its data, while the next getInstance returns a fresh instance.
     */
    public void clear() {
        manager = null;
    }

    public  String getId() {
        return id;
    }

    public  void setId(String id) {
        this.id = id;
    }

    public  String getTitle() {
        return title;
    }

    public  void setTitle(String title) {
        this.title = title;
    }

    public  String getCoverUrl() {
        return coverUrl;
    }

    public  void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getProductCoverUrl() {
        return productCoverUrl;
    }

    public void setProductCoverUrl(String productCoverUrl) {
        this.productCoverUrl = productCoverUrl;
    }

    public EargainRuleBean getEargainRuleBean() {
        return mEargainRuleBean;
    }

    public void setEargainRuleBean(EargainRuleBean mEargainRuleBean) {
        this.mEargainRuleBean = mEargainRuleBean;
    }

    public  EnrollBasicInfoBean getBasicInfoBean() {
        return basicInfoBean;
    }

    public  void setBasicInfoBean(EnrollBasicInfoBean basicInfoBean) {
        this.basicInfoBean = basicInfoBean;
    }

    public  EnrollActionIntroBean getActionIntroBean() {
        return actionIntroBean;
    }

    public  void setActionIntroBean(EnrollActionIntroBean actionIntroBean) {
        this.actionIntroBean = actionIntroBean;
    }

    public  EnrollFormSetBean getFormSetBean() {
        return formSetBean;
    }

    public  void setFormSetBean(EnrollFormSetBean formSetBean) {
        this.formSetBean = formSetBean;
    }

    public EnrollTemplateDetailBean getTemplateDetailBean() {
        return templateDetailBean;
    }

    public void setTemplateDetailBean(EnrollTemplateDetailBean templateDetailBean) {
        this.templateDetailBean = templateDetailBean;
    }

    /**
     * With a non-null bean, the basic info, bargain rule, introduction, form settings and template
     * are rebuilt as new objects, replacing whatever the setters stored before. With a null bean
     * only actionDetailBean is overwritten, and every derived field keeps its earlier value.
     */
    public void setActionDetailBean(EnrollBargainActionDetailBean detailBean) {
        this.actionDetailBean = detailBean;

        // For a plain bean, ObjectUtils.isEmpty is true only when it is null.
        if (!ObjectUtils.isEmpty(detailBean)) {
            // 设置报名活动基本信息
            id = detailBean.getActivityId();
            title = detailBean.getActivityTitle();
            coverUrl = detailBean.getCoverUrl();
            productCoverUrl = detailBean.getProductImgUrl();

            basicInfoBean = new EnrollBasicInfoBean();
            basicInfoBean.setLongitude(detailBean.getLongitude());
            basicInfoBean.setLatitude(detailBean.getLatitude());
            basicInfoBean.setDistanceScope(detailBean.getDistanceScope());
            basicInfoBean.setCampusName(detailBean.getCampusName());
            basicInfoBean.setContactPhone(detailBean.getContactPhone());
            basicInfoBean.setArea(detailBean.getArea());
            basicInfoBean.setAddress(detailBean.getAddress());

            mEargainRuleBean = new EargainRuleBean();
            // The bean's bargaining times become the rule's bargain count, and its retained price
            // becomes the floor price.
            mEargainRuleBean.setEargainNum(detailBean.getBargainingTimes());
            mEargainRuleBean.setFloorPrice(detailBean.getProductRetainPrice());
            mEargainRuleBean.setStartTime(detailBean.getStartTime());
            mEargainRuleBean.setEndTime(detailBean.getEndTime());
            mEargainRuleBean.setName(detailBean.getProductName());
            mEargainRuleBean.setPrice(detailBean.getProductOriginalPrice());

            actionIntroBean = new EnrollActionIntroBean();
            // With a null or empty list, no image list is set on the new intro bean. Otherwise
            // each element is cast to IntroImageItemBean and only its URL is kept, in the same
            // order, so three items give three URLs.
            List images = detailBean.getImages();
            if (!ObjectUtils.isEmpty(images)) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    list.add(((EnrollBargainActionDetailBean.IntroImageItemBean) images.get(i)).getImgUrl());
                }
                actionIntroBean.setImgList(list);
            }
            actionIntroBean.setDescription(detailBean.getDescription());

            // The form bean is created even when the student properties are missing, and in that
            // case none of the five values is copied into it.
            formSetBean = new EnrollFormSetBean();
            EnrollBargainActionDetailBean.StudentPropertiesBean properties = detailBean.getStudentProperties();

            if (!ObjectUtils.isEmpty(properties)) {
                formSetBean.setStudentBirthday(String.valueOf(properties.getStudentBirthday()));
                formSetBean.setRelation(String.valueOf(properties.getRelation()));
                formSetBean.setPatriarchName(String.valueOf(properties.getPatriarchName()));
                formSetBean.setContactAddress(String.valueOf(properties.getContactAddress()));
                formSetBean.setCommunityName(String.valueOf(properties.getCommunityName()));
            }

            // 设置模版信息
            templateDetailBean = new EnrollTemplateDetailBean();
            templateDetailBean.setDemoId(detailBean.getDemoId());
        }
    }
}
