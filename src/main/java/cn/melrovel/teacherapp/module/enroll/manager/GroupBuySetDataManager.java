/*
 * Holds, as one process-wide instance, the settings of a group-buy enrollment activity while they
 * are edited: id, title, cover, group-buy rule, whether member groups are shown, basic info,
 * introduction, form settings and template. setActionDetailBean splits a loaded detail bean into
 * these parts, and it turns up to two other open groups into template demo data. Each part can
 * then be read or replaced on its own. getInstance creates the instance lazily, and clear drops it
 * so that the next getInstance starts fresh.
 */
package cn.melrovel.teacherapp.module.enroll.manager;

import cn.melrovel.teacherapp.module.enroll.constant.ShowType;
import cn.melrovel.teacherapp.module.enroll.model.EnrollActionIntroBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollBasicInfoBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollFormSetBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollGroupBuyActionDetailBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollTemplateDetailBean;
import cn.melrovel.teacherapp.module.enroll.model.GroupBuyRuleBean;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupBuySetDataManager {
    /**
     * Single shared instance; null before the first getInstance and after clear.
     */
    private static GroupBuySetDataManager manager;
    /**
     * 详情
     */
    EnrollGroupBuyActionDetailBean actionDetailBean;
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
     * 拼团规则
     */
    GroupBuyRuleBean mGroupBuyRuleBean;
    /**
     * 是否展示拼团成员
     */
    ShowType showGroups = ShowType.NOT_SET;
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

    private GroupBuySetDataManager() {
    }

    /**
     * The unsynchronized test skips the lock once the instance exists, and the second test under
     * the lock stops two threads that both saw null from creating two instances.
     */
    public static GroupBuySetDataManager getInstance() {
        if (manager == null){
            synchronized (GroupBuySetDataManager.class){
                if (manager  == null){
                    manager = new GroupBuySetDataManager();
                }
            }
        }
        return manager;
    }


    /**
     * Only the static reference is dropped, so callers still holding the old instance keep its
     * data, while the next getInstance returns one whose fields are null and whose showGroups is
     * NOT_SET.
     */
    public void clear() {
        manager = null;
    }

    /**
     * There is no setter for id; it only changes through setActionDetailBean, which reads it from
     * getId rather than from an activity id.
     */
    public  String getId() {
        return id;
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

    public GroupBuyRuleBean getGroupBuyRule() {
        return mGroupBuyRuleBean;
    }

    public void setGroupBuyRule(GroupBuyRuleBean rule) {
        this.mGroupBuyRuleBean = rule;
    }

    public ShowType getShowGroups() {
        return showGroups;
    }

    public void setShowGroups(ShowType showGroups) {
        this.showGroups = showGroups;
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
     * With a non-null bean, the rule, basic info, introduction, show flag and template are
     * rebuilt, replacing values stored earlier through the setters. With a null bean only
     * actionDetailBean is overwritten, and every derived field keeps its earlier value.
     */
    public void setActionDetailBean(EnrollGroupBuyActionDetailBean detailBean) {
        this.actionDetailBean = detailBean;

        if (!ObjectUtils.isEmpty(detailBean)) {
            // 设置报名活动基本信息
            id = detailBean.getId();
            title = detailBean.getActivityTitle();
            coverUrl = detailBean.getCoverUrl();

            mGroupBuyRuleBean = new GroupBuyRuleBean();
            mGroupBuyRuleBean.setName(detailBean.getProductName());
            mGroupBuyRuleBean.setPrice(detailBean.getProductOriginalPrice());
            mGroupBuyRuleBean.setHeadPrice(detailBean.getGroupHeadPrice());
            // The bean's sale price becomes the members price, and its group head price becomes
            // the head price.
            mGroupBuyRuleBean.setMembersPrice(detailBean.getSalePrice());
            mGroupBuyRuleBean.setPersonNum(detailBean.getGroupsPersonNum());
            mGroupBuyRuleBean.setStartTime(detailBean.getStartTime());
            mGroupBuyRuleBean.setEndTime(detailBean.getEndTime());

            basicInfoBean = new EnrollBasicInfoBean();
            basicInfoBean.setAddress(detailBean.getAddress());
            basicInfoBean.setArea(detailBean.getArea());
            basicInfoBean.setCampusName(detailBean.getCampusName());
            basicInfoBean.setContactPhone(detailBean.getContactPhone());
            basicInfoBean.setDistanceScope(detailBean.getDistanceScope());
            basicInfoBean.setLatitude(detailBean.getLatitude());
            basicInfoBean.setLongitude(detailBean.getLongitude());

            actionIntroBean = new EnrollActionIntroBean();
            // With a null or empty list, no image list is set on the new intro bean. Otherwise
            // each element is cast to IntroImageItemBean and only its URL is kept, in the same
            // order.
            List imgs = detailBean.getImages();
            if (!ObjectUtils.isEmpty(imgs)) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < imgs.size(); i++) {
                    list.add(((EnrollGroupBuyActionDetailBean.IntroImageItemBean) imgs.get(i)).getImgUrl());
                }
                actionIntroBean.setImgList(list);
            }
            actionIntroBean.setDescription(detailBean.getDescription());

            EnrollGroupBuyActionDetailBean.StudentPropertiesBean properties = detailBean.getStudentProperties();
            // Unlike the other parts, the form bean is replaced only when student properties are
            // present. Otherwise the form bean from an earlier call or from setFormSetBean stays
            // in place.
            if (!ObjectUtils.isEmpty(properties)) {
                formSetBean = new EnrollFormSetBean();
                formSetBean.setCommunityName(String.valueOf(properties.getCommunityName()));
                formSetBean.setContactAddress(String.valueOf(properties.getContactAddress()));
                formSetBean.setPatriarchName(String.valueOf(properties.getPatriarchName()));
                formSetBean.setRelation(String.valueOf(properties.getRelation()));
                formSetBean.setStudentBirthday(String.valueOf(properties.getStudentBirthday()));
            }

            // Only a value of 1 gives SHOW, and any other value, such as 0 or 2, gives HIDE. After
            // a non-null bean is applied, the setting is therefore never NOT_SET.
            showGroups = detailBean.getShowOtherGroup() == 1 ? ShowType.SHOW : ShowType.HIDE;

            // 设置模版信息
            templateDetailBean = new EnrollTemplateDetailBean();

            List<EnrollGroupBuyActionDetailBean.OtherGroupItemBean> otherOpeningGroups = detailBean.getOtherOpeningGroups();
            // With no other open groups, no demo data is set on the template.
            if (!ObjectUtils.isEmpty(otherOpeningGroups)) {
                List<EnrollTemplateDetailBean.OtherGroupItemBean> list = new ArrayList<>();
                // Caps the copy at the first two groups: five groups give two items, and one group
                // gives one.
                int size = otherOpeningGroups.size() <= 2 ? otherOpeningGroups.size() : 2;
                for (int i = 0; i < size; i++) {
                    EnrollTemplateDetailBean.OtherGroupItemBean groupItemBean = new EnrollTemplateDetailBean.OtherGroupItemBean();
                    // Each copied item keeps the nickname, avatar URL and remaining count of its
                    // source group.
                    groupItemBean.setNickName(otherOpeningGroups.get(i).getNickName());
                    groupItemBean.setHeadUrl(otherOpeningGroups.get(i).getHeadUrl());
                    groupItemBean.setRemainNum(otherOpeningGroups.get(i).getRemainNum());
                    list.add(groupItemBean);
                }

                EnrollTemplateDetailBean.DemoDataBean demoDataBean = new EnrollTemplateDetailBean.DemoDataBean();
                demoDataBean.setOtherOpeningGroups(list);

                templateDetailBean.setDemoDatas(demoDataBean);
            }
            // The demo id is copied whether or not any open groups were present.
            templateDetailBean.setDemoId(detailBean.getDemoId());
        }
    }
}
