/*
 * Assembles and publishes a group-buy activity from the values the earlier steps left in the
 * GroupBuySetDataManager singleton. Each getter returns what the user set and falls back to the
 * chosen template's demo data when that is missing, so a screen can show defaults before anything
 * is edited. uploadCover stores the uploaded image URL in the manager. release reads everything
 * back, sends one create-or-edit request and, on success, opens the share view, clears the
 * manager, posts CREATE_ACTIVE_SUCCESS and records a flag in shared preferences. shareStatistics
 * reuses the id that release saved.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.event.EventCode;
import cn.melrovel.teacherapp.event.RxBus;
import cn.melrovel.teacherapp.event.RxEvent;
import cn.melrovel.teacherapp.manager.OssManager;
import cn.melrovel.teacherapp.module.enroll.constant.ShowType;
import cn.melrovel.teacherapp.module.enroll.inf.GroupBuySet;
import cn.melrovel.teacherapp.module.enroll.manager.GroupBuySetDataManager;
import cn.melrovel.teacherapp.module.enroll.model.ActiveResultBean;
import cn.melrovel.teacherapp.module.enroll.model.AssembleShelfBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollActionIntroBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollBasicInfoBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollFormSetBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollTemplateDetailBean;
import cn.melrovel.teacherapp.module.enroll.model.GroupBuyRuleBean;
import cn.melrovel.teacherapp.module.enroll.model.ImgUrlBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.JsonUtils;
import com.common.module.utils.LoadDialog;
import com.common.module.utils.SharedPrefUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupBuySetPresenter extends RxPresenter<GroupBuySet.View> implements GroupBuySet.Presenter {

    /**
     * Used for string resources, the loading dialog, the API callbacks and shared preferences.
     */
    private Context mContext;

    /**
     * Set only in release's success callback, so it stays null until a publish succeeds;
     * shareStatistics reads it.
     */
    private String activeId;//活动ID

    public GroupBuySetPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Resolves in this order: the title the user set, then the template's demo title, then a fixed
     * string resource, so the result is never empty. For example, with no user title and no
     * template it returns the enroll_active_title text.
     */
    @Override
    public String getTitle() {
        /*活动标题*/

        /*获取设置的标题*/
        String title = GroupBuySetDataManager.getInstance().getTitle();

        if (StringUtils.isEmpty(title)){
            /*获取模板默认标题*/
            EnrollTemplateDetailBean groupTempDetailBean = GroupBuySetDataManager.getInstance().getTemplateDetailBean();
            if (!ObjectUtils.isEmpty(groupTempDetailBean)){
                EnrollTemplateDetailBean.DemoDataBean demoDatasBean = groupTempDetailBean.getDemoDatas();
                if (!ObjectUtils.isEmpty(demoDatasBean)){
                    title=demoDatasBean.getActivityTitle();
                }
            }
        }

        title= StringUtils.isEmpty(title)?mContext.getString(R.string.enroll_active_title):title;

        return title;
    }

    /**
     * Uses the same fallback as getTitle but has no final default, so it can return null or an
     * empty string when neither a user cover nor a template cover exists.
     */
    @Override
    public String getCover() {
        /*活动的封面*/
        /*获取设置的封面*/
        String cover = GroupBuySetDataManager.getInstance().getCoverUrl();

        if (StringUtils.isEmpty(cover)){
            /*获取模板默认的封面*/
            EnrollTemplateDetailBean groupTempDetailBean = GroupBuySetDataManager.getInstance().getTemplateDetailBean();
            if (!ObjectUtils.isEmpty(groupTempDetailBean)){
                EnrollTemplateDetailBean.DemoDataBean demoDatasBean = groupTempDetailBean.getDemoDatas();
                if (!ObjectUtils.isEmpty(demoDatasBean)){
                    cover=demoDatasBean.getCoverUrl();
                }
            }
        }
        return cover;
    }

    /**
     * When no rule is stored, builds a new bean from the template demo data on each call without
     * saving it to the manager; with no template either, it returns an empty bean rather than
     * null. The demo sale price maps to membersPrice and the demo group-head price to headPrice.
     */
    @Override
    public GroupBuyRuleBean getGroupBuyRule() {
        /*拼团规则*/

        /*获取设置的拼团规则*/
        GroupBuyRuleBean groupBuyRuleBean = GroupBuySetDataManager.getInstance().getGroupBuyRule();
        if (groupBuyRuleBean == null) {
            /*读取默认数据*/
            groupBuyRuleBean = new GroupBuyRuleBean();
            //默认数据
            EnrollTemplateDetailBean enrollTemplateDetailBean = GroupBuySetDataManager.getInstance().getTemplateDetailBean();
            if (!ObjectUtils.isEmpty(enrollTemplateDetailBean)){
                EnrollTemplateDetailBean.DemoDataBean demoDataBean = enrollTemplateDetailBean.getDemoDatas();
                if (!ObjectUtils.isEmpty(demoDataBean)){
                    groupBuyRuleBean.setName(demoDataBean.getProductName());
                    groupBuyRuleBean.setPrice(demoDataBean.getProductOriginalPrice());
                    groupBuyRuleBean.setHeadPrice(demoDataBean.getGroupHeadPrice());
                    groupBuyRuleBean.setMembersPrice(demoDataBean.getSalePrice());
                    groupBuyRuleBean.setPersonNum(demoDataBean.getGroupsPersonNum());
                    groupBuyRuleBean.setStartTime(demoDataBean.getStartTime());
                    groupBuyRuleBean.setEndTime(demoDataBean.getEndTime());
                }
            }
        }
        return groupBuyRuleBean;
    }

    /**
     * Any stored value other than ShowType.HIDE counts as shown; release encodes the same test as
     * "2" for hidden and "1" otherwise.
     */
    @Override
    public boolean isShowGroups() {
        /*是否显示其他开团*/
        return GroupBuySetDataManager.getInstance().getShowGroups() != ShowType.HIDE ;
    }

    /**
     * When none is stored, returns a fresh bean holding the template description and image URLs,
     * without writing it back to the manager. Null entries in the template image list are skipped,
     * so three items with one null give a two-URL list. Without a template, the fallback bean
     * comes back with nothing set.
     */
    @Override
    public EnrollActionIntroBean getDesc() {
        /*活动介绍*/

        EnrollActionIntroBean actionIntroBean = GroupBuySetDataManager.getInstance().getActionIntroBean();
        if (ObjectUtils.isEmpty(actionIntroBean)){
            actionIntroBean = new EnrollActionIntroBean();
            EnrollTemplateDetailBean groupTempDetailBean = GroupBuySetDataManager.getInstance().getTemplateDetailBean();
            if (!ObjectUtils.isEmpty(groupTempDetailBean)){
                actionIntroBean.setDescription(groupTempDetailBean.getDescription());
                ArrayList<String> imgList = new ArrayList<>();
                List<EnrollTemplateDetailBean.IntroImageItemBean> templateImageBeans = groupTempDetailBean.getImages();
                if (!ObjectUtils.isEmpty(templateImageBeans)){
                    for (int i=0;i<templateImageBeans.size();i++){
                        if (!ObjectUtils.isEmpty(templateImageBeans.get(i))){
                            imgList.add(templateImageBeans.get(i).getImgUrl());
                        }
                    }
                }
                actionIntroBean.setImgList(imgList);
            }
        }
        return actionIntroBean;
    }

    /**
     * Always reads the template, with no user-set override. It returns null when the template or
     * its demo data is missing, so callers must check before iterating.
     */
    @Override
    public List<EnrollTemplateDetailBean.OtherGroupItemBean> getGroupData() {
        /*其他开团*/

        //模板中的其他开团信息
        EnrollTemplateDetailBean enrollTemplateDetailBean = GroupBuySetDataManager.getInstance().getTemplateDetailBean();
        if (!ObjectUtils.isEmpty(enrollTemplateDetailBean)){
            EnrollTemplateDetailBean.DemoDataBean demoDataBean = enrollTemplateDetailBean.getDemoDatas();
            if (!ObjectUtils.isEmpty(demoDataBean)){
                return demoDataBean.getOtherOpeningGroups();
            }
        }
        return null;
    }

    /**
     * The loading dialog is shown before the upload starts and dismissed in onCompleted. The URL
     * is saved to the manager even when the view has gone, so release can still use the cover.
     */
    @Override
    public void uploadCover(String path) {
        /*封面上传*/
        LoadDialog.show(mContext);
        addSubscription(OssManager.getInstance().uploadImages(path), new ApiCallback<String>(mContext) {
            @Override
            public void onSuccess(String url) {
                Logger.e(url);
                GroupBuySetDataManager.getInstance().setCoverUrl(url);
                // mView can be null if the view detaches while the upload is still running.
                if (mView != null) {
                    mView.showCover(url);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LoadDialog.dismiss(mContext);
            }
        });
    }

    @Override
    public void release() {
        /*发布活动*/

        Map<String,Object> map =new HashMap<>();

        String actionId = GroupBuySetDataManager.getInstance().getId();
        // The id key is added only when the manager holds a non-empty id, as it does for an
        // activity loaded for editing; otherwise the request carries no id. The title that follows
        // is sent exactly as stored, without getTitle's fallbacks.
        if (!StringUtils.isEmpty(actionId)){
            map.put("id",actionId);
        }
        //活动标题
        map.put("activityTitle",GroupBuySetDataManager.getInstance().getTitle());

        //活动封面
        String coverUrl = GroupBuySetDataManager.getInstance().getCoverUrl();
        // The cover falls back to the template demo cover in the same way as getCover. demoId is
        // put here too, but the put below writes it again whenever a template exists.
        if (StringUtils.isEmpty(coverUrl)){
            //取模板默认的
            EnrollTemplateDetailBean templateDetailBean = GroupBuySetDataManager.getInstance().getTemplateDetailBean();
            if (!ObjectUtils.isEmpty(templateDetailBean)){
                EnrollTemplateDetailBean.DemoDataBean demoDatasBean = templateDetailBean.getDemoDatas();
                if (!ObjectUtils.isEmpty(demoDatasBean)){
                    coverUrl =demoDatasBean.getCoverUrl();
                }
                map.put("demoId",templateDetailBean.getDemoId());
            }
        }
        // Sends demoId whenever a template is selected, whether or not a custom cover was
        // uploaded.
        EnrollTemplateDetailBean enrollTemplateDetailBean = GroupBuySetDataManager.getInstance().getTemplateDetailBean();
        if (!ObjectUtils.isEmpty(enrollTemplateDetailBean)) {
         map.put("demoId",enrollTemplateDetailBean.getDemoId());
        }
        map.put("coverUrl",coverUrl);
        //活动基本信息
        EnrollBasicInfoBean basicInfoBean = GroupBuySetDataManager.getInstance().getBasicInfoBean();
        // The basic-info bean saved by BasicInfoPresenter.saveInfo is read without a null check,
        // so saveInfo with type 1 must have run before release.
        map.put("address",basicInfoBean.getAddress());
        map.put("area",basicInfoBean.getArea());
        map.put("campusName",basicInfoBean.getCampusName());
        map.put("contactPhone",basicInfoBean.getContactPhone());
        map.put("distanceScope",basicInfoBean.getDistanceScope());
        map.put("longitude",basicInfoBean.getLongitude());
        map.put("latitude",basicInfoBean.getLatitude());
        //活动介绍
        EnrollActionIntroBean actionIntroBean = GroupBuySetDataManager.getInstance().getActionIntroBean();
        // Description and images are sent only when an intro bean was stored; getDesc's template
        // fallback is not applied here. Images are sent as a JSON string of ImgUrlBean objects,
        // one per URL, in list order.
        if (!ObjectUtils.isEmpty(actionIntroBean)){
            map.put("description",actionIntroBean.getDescription());
            List<String> imgList =actionIntroBean.getImgList();
            if (!ObjectUtils.isEmpty(imgList)){
                List<ImgUrlBean> imgUrlBeans = new ArrayList<>();
                for (int i=0;i<imgList.size();i++){
                    ImgUrlBean imgUrlBean = new ImgUrlBean();
                    imgUrlBean.setImgUrl(imgList.get(i));
                    imgUrlBeans.add(imgUrlBean);
                }
                map.put("images", JsonUtils.toJson(imgUrlBeans));
            }
        }
        //拼团规则
        GroupBuyRuleBean groupBuyRuleBean = GroupBuySetDataManager.getInstance().getGroupBuyRule();
        // The rule is read from the manager directly rather than through getGroupBuyRule, so a
        // rule must have been stored; the template defaults are not used here.
        map.put("startTime",groupBuyRuleBean.getStartTime());
        map.put("endTime",groupBuyRuleBean.getEndTime());
        map.put("groupHeadPrice",groupBuyRuleBean.getHeadPrice());
        map.put("groupsPersonNum",groupBuyRuleBean.getPersonNum());
        map.put("productName",groupBuyRuleBean.getName());
        map.put("productOriginalPrice",groupBuyRuleBean.getPrice());
        map.put("salePrice",groupBuyRuleBean.getMembersPrice());

        //是否显示其他开团
        map.put("showOtherGroup",String.valueOf(GroupBuySetDataManager.getInstance().getShowGroups() == ShowType.HIDE?2:1));

        //表单设置
        EnrollFormSetBean enrollFormSetBean = GroupBuySetDataManager.getInstance().getFormSetBean();
        // When no form settings were stored, the five form fields are left out of the request
        // entirely.
        if (!ObjectUtils.isEmpty(enrollFormSetBean)){
            map.put("studentBirthday",enrollFormSetBean.getStudentBirthday());
            map.put("relation",enrollFormSetBean.getRelation());
            map.put("patriarchName",enrollFormSetBean.getPatriarchName());
            map.put("communityName",enrollFormSetBean.getCommunityName());
            map.put("contactAddress",enrollFormSetBean.getContactAddress());
        }

        addSubscription(Api.Builder.getTeachService().createOrEditGroupBuyActive(map), new ApiCallback<BaseModel<ActiveResultBean>>(mContext,true) {
            @Override
            public void onSuccess(BaseModel<ActiveResultBean> activeResultBean) {
                // An empty response or an empty result ends the callback before the manager is
                // cleared or the event is posted, so the stored data remain.
                if (ObjectUtils.isEmpty(activeResultBean)){
                    return;
                }
                ActiveResultBean activeResultBean1 = activeResultBean.getResult();
                if (ObjectUtils.isEmpty(activeResultBean1)){
                    return;
                }

                // The rule, title and cover are all read here, before clear() empties the manager.
                // The day count is the whole-day span from start to end plus one, so a start on
                // the 1st and an end on the 3rd at the same time of day gives 2 + 1 = 3 days for
                // the share text.
                GroupBuyRuleBean groupBuyRuleBean = GroupBuySetDataManager.getInstance().getGroupBuyRule();
                // 86400000 毫秒 = 1 天
                long day = TimeUtils.getTimeSpan(groupBuyRuleBean.getEndTime(),groupBuyRuleBean.getStartTime(),86400000)+1;
                // Kept so that shareStatistics can report on this activity.
                activeId = activeResultBean1.getId();
                mView.showShareView(
                        activeResultBean1.getId(),
                        activeResultBean1.getOrderNumber(),
                        GroupBuySetDataManager.getInstance().getTitle()+mContext.getString(R.string.enroll_grouping),
                        mContext.getString(R.string.enroll_share_desc,day+mContext.getString(R.string.day),GroupBuySetDataManager.getInstance().getTitle()),
                        GroupBuySetDataManager.getInstance().getCoverUrl()
                );

                //清除保存的数据
                GroupBuySetDataManager.getInstance().clear();

                /*发布成功 发送事件码2*/
                RxBus.getDefault().post(new RxEvent(EventCode.CREATE_ACTIVE_SUCCESS));

                // Runs after the CREATE_ACTIVE_SUCCESS post, which closes the basic-info and
                // preview pages through their RxBus subscriptions. It then sets the
                // "has_create_group_buy" flag in the "KA_teacher" preferences and commits it.
                SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(mContext,"KA_teacher");
                sharedPrefUtil.putBoolean("has_create_group_buy",true);
                sharedPrefUtil.commit();
            }
        });

    }

    /**
     * Sends the id saved by the last successful release, with source 1; if no release has
     * succeeded on this presenter, the id is null. The response is ignored.
     */
    @Override
    public void shareStatistics() {
        Map<String,Object> map = new HashMap<>();
        map.put("id",activeId);
        map.put("source",1);

        addSubscription(Api.Builder.getTeachService().assembleStatistics(map), new ApiCallback<BaseModel<AssembleShelfBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<AssembleShelfBean> model) {
            }
        });
    }
}
