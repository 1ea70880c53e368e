/*
 * Backs the bargain activity editor, with all draft state kept in the BargainSetDataManager
 * singleton rather than in this presenter. The getters return draft values, and several fall back
 * to the demo data of the selected template. The upload methods send an image through OssManager
 * and write the returned URL back into the draft, and release turns the whole draft into one
 * request for the create or edit endpoint. After a successful release the share view is shown, the
 * draft is cleared, CREATE_ACTIVE_SUCCESS is posted and a preference flag is set; shareStatistics
 * then reports against the activity id that release stored.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.event.EventCode;
import cn.melrovel.teacherapp.event.RxBus;
import cn.melrovel.teacherapp.event.RxEvent;
import cn.melrovel.teacherapp.manager.OssManager;
import cn.melrovel.teacherapp.module.enroll.inf.BargainSet;
import cn.melrovel.teacherapp.module.enroll.manager.BargainSetDataManager;
import cn.melrovel.teacherapp.module.enroll.model.ActiveResultBean;
import cn.melrovel.teacherapp.module.enroll.model.EargainRuleBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollActionIntroBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollBasicInfoBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollFormSetBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollTemplateDetailBean;
import cn.melrovel.teacherapp.module.enroll.model.ImgUrlBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.JsonUtils;
import com.common.module.utils.LoadDialog;
import com.common.module.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BargainSetPresenter extends RxPresenter<BargainSet.View> implements BargainSet.Presenter {
    /**
     * Used for string resources, the loading dialog, API callbacks and preferences.
     */
    private Context mContext;
    /**
     * Tell uploadImgs which draft field and view method receive the uploaded URL.
     */
    private static final int TYPE_ACTIVE_COVER = 0;
    private static final int TYPE_PRODUCT_COVER = 1;

    public BargainSetPresenter(Context context) {
        mContext = context;
    }

    /**
     * Set from the server result of a successful create or edit; null before that, yet read by
     * shareStatistics.
     */
    private String activeId;

    /**
     * Takes the first non-empty value of the draft title, the template demo title and the
     * enroll_active_title resource; for example, an empty draft title with no template gives the
     * resource text.
     */
    @Override
    public String getTitle() {
        String title = BargainSetDataManager.getInstance().getTitle();
        if (StringUtils.isEmpty(title)) {
            EnrollTemplateDetailBean templateDetailBean = BargainSetDataManager.getInstance().getTemplateDetailBean();
            if (!ObjectUtils.isEmpty(templateDetailBean)) {
                EnrollTemplateDetailBean.DemoDataBean demoDataBean = templateDetailBean.getDemoDatas();
                if (!ObjectUtils.isEmpty(demoDataBean)) {
                    title = demoDataBean.getActivityTitle();
                }
            }
        }
        if (StringUtils.isEmpty(title)) {
            title = mContext.getString(R.string.enroll_active_title);
        }
        return title;
    }

    /**
     * Returns the draft cover, or the template demo cover when the draft one is null or empty; the
     * demo cover is returned as is, even if it is empty too.
     */
    @Override
    public String getCover() {
        String coverUrl = BargainSetDataManager.getInstance().getCoverUrl();
        if (StringUtils.isEmpty(coverUrl)) {
            EnrollTemplateDetailBean templateDetailBean = BargainSetDataManager.getInstance().getTemplateDetailBean();
            if (!ObjectUtils.isEmpty(templateDetailBean)) {
                EnrollTemplateDetailBean.DemoDataBean demoDataBean = templateDetailBean.getDemoDatas();
                if (!ObjectUtils.isEmpty(demoDataBean)) {
                    return demoDataBean.getCoverUrl();
                }
            }
        }
        return coverUrl;
    }

    /**
     * Returns the product cover URL held in the draft.
     */
    @Override
    public String getProductCover() {
        String productCoverUrl = BargainSetDataManager.getInstance().getProductCoverUrl();
        if (StringUtils.isEmpty(productCoverUrl)) {
            EnrollTemplateDetailBean templateDetailBean = BargainSetDataManager.getInstance().getTemplateDetailBean();
            if (!ObjectUtils.isEmpty(templateDetailBean)) {
                EnrollTemplateDetailBean.DemoDataBean demoDataBean = templateDetailBean.getDemoDatas();
                if (!ObjectUtils.isEmpty(demoDataBean)) {

                }
            }
        }
        return productCoverUrl;
    }

    /**
     * A missing rule is replaced by a new bean seeded from the template demo's product name,
     * original price, start time and end time. That bean is returned without being stored, so each
     * call builds a fresh copy until the draft gets its own rule.
     */
    @Override
    public EargainRuleBean getEargainRule() {
        EargainRuleBean bean = BargainSetDataManager.getInstance().getEargainRuleBean();
        // Only null counts as missing here, while getDesc uses ObjectUtils.isEmpty.
        if (bean == null) {
            bean = new EargainRuleBean();
            EnrollTemplateDetailBean templateDetailBean = BargainSetDataManager.getInstance().getTemplateDetailBean();
            if (!ObjectUtils.isEmpty(templateDetailBean)) {
                EnrollTemplateDetailBean.DemoDataBean demoDataBean = templateDetailBean.getDemoDatas();
                if (!ObjectUtils.isEmpty(demoDataBean)) {
                    bean.setName(demoDataBean.getProductName());
                    bean.setPrice(demoDataBean.getProductOriginalPrice());
                    bean.setStartTime(demoDataBean.getStartTime());
                    bean.setEndTime(demoDataBean.getEndTime());
                }
            }
        }
        return bean;
    }

    /**
     * Without a draft introduction, builds one from the template's description and image URLs,
     * again without storing it; with no template the new bean stays blank.
     */
    @Override
    public EnrollActionIntroBean getDesc() {
        EnrollActionIntroBean bean = BargainSetDataManager.getInstance().getActionIntroBean();
        if (ObjectUtils.isEmpty(bean)) {
            bean = new EnrollActionIntroBean();
            EnrollTemplateDetailBean templateDetailBean = BargainSetDataManager.getInstance().getTemplateDetailBean();
            if (!ObjectUtils.isEmpty(templateDetailBean)) {
                bean.setDescription(templateDetailBean.getDescription());
                ArrayList<String> strings = new ArrayList<>();
                List<EnrollTemplateDetailBean.IntroImageItemBean> list = templateDetailBean.getImages();
                if (!ObjectUtils.isEmpty(list)) {
                    // Empty items are skipped, so items A, empty, C give a list of two URLs; an
                    // item whose URL is null is still added.
                    for (int i = 0; i < list.size(); i++) {
                        if (!ObjectUtils.isEmpty(list.get(i))) {
                            strings.add(list.get(i).getImgUrl());
                        }
                    }
                }
                bean.setImgList(strings);
            }
        }
        return bean;
    }

    @Override
    public void uploadCover(String path) {
        uploadImgs(path, TYPE_ACTIVE_COVER);
    }

    @Override
    public void uploadProductCover(String path) {
        uploadImgs(path, TYPE_PRODUCT_COVER);
    }

    /**
     * Shows the loading dialog before subscribing. On success the URL is stored in the draft field
     * selected by type, so it is kept even when no view is attached, and onCompleted closes the
     * dialog.
     */
    public void uploadImgs(String path, final int type) {
        LoadDialog.show(mContext);
        addSubscription(OssManager.getInstance().uploadImages(path), new ApiCallback<String>(mContext) {
            @Override
            public void onSuccess(String url) {
                // A type other than the two constants stores nothing.
                switch (type) {
                    case TYPE_ACTIVE_COVER:
                        BargainSetDataManager.getInstance().setCoverUrl(url);
                        // mView may be null when the upload finishes, so it is checked first.
                        if (mView != null) {
                            mView.showCover(url);
                        }
                        break;
                    case TYPE_PRODUCT_COVER:
                        BargainSetDataManager.getInstance().setProductCoverUrl(url);
                        if (mView != null) {
                            mView.showProductCover(url);
                        }
                        break;
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                LoadDialog.dismiss(mContext);
            }
        });
    }


    /**
     * An empty draft id means a new activity and calls createBargainActive; otherwise the id is
     * sent as activityId to editBargainActive. Both paths share the same parameter map and the
     * same success handling.
     */
    @Override
    public void release() {
        String id = BargainSetDataManager.getInstance().getId();
        Map<String, Object> params = new HashMap<>();
        params.put("logintoken","");
        params.put("activityTitle", BargainSetDataManager.getInstance().getTitle());
        String cover = BargainSetDataManager.getInstance().getCoverUrl();
        // Same fallback as getCover, so a draft without its own cover is released with the
        // template demo cover.
        if (StringUtils.isEmpty(cover)) {
            EnrollTemplateDetailBean templateDetailBean = BargainSetDataManager.getInstance().getTemplateDetailBean();
            if (!ObjectUtils.isEmpty(templateDetailBean)) {
                EnrollTemplateDetailBean.DemoDataBean demoDataBean = templateDetailBean.getDemoDatas();
                if (!ObjectUtils.isEmpty(demoDataBean)) {
                    cover=demoDataBean.getCoverUrl();
                }
            }
        }
        params.put("coverUrl", cover);
        params.put("productImgUrl", BargainSetDataManager.getInstance().getProductCoverUrl());

        // The basic info and rule beans are used without null checks, so both must be set in the
        // draft before release runs.
        EnrollBasicInfoBean basicInfoBean = BargainSetDataManager.getInstance().getBasicInfoBean();
        params.put("address", basicInfoBean.getAddress());
        params.put("area", basicInfoBean.getArea());
        params.put("campusName", basicInfoBean.getCampusName());
        params.put("contactPhone", basicInfoBean.getContactPhone());
        params.put("distanceScope", basicInfoBean.getDistanceScope());
        params.put("latitude", basicInfoBean.getLatitude());
        params.put("longitude", basicInfoBean.getLongitude());

        EargainRuleBean eargainRuleBean = BargainSetDataManager.getInstance().getEargainRuleBean();
        // The rule's bargain count is sent as bargainingTimes and its floor price as
        // productRetainPrice.
        params.put("bargainingTimes", eargainRuleBean.getEargainNum());
        params.put("endTime", eargainRuleBean.getEndTime());
        params.put("startTime", eargainRuleBean.getStartTime());
        params.put("productName", eargainRuleBean.getName());
        params.put("productOriginalPrice", eargainRuleBean.getPrice());
        params.put("productRetainPrice",eargainRuleBean.getFloorPrice());


        // Form settings, template and introduction are optional; when one is absent its keys are
        // simply left out of the map.
        EnrollFormSetBean setBean = BargainSetDataManager.getInstance().getFormSetBean();
        if (!ObjectUtils.isEmpty(setBean)) {
            params.put("communityName", setBean.getCommunityName());
            params.put("contactAddress", setBean.getContactAddress());
            params.put("patriarchName", setBean.getPatriarchName());
            params.put("relation", setBean.getRelation());
            params.put("studentBirthday", setBean.getStudentBirthday());
        }

        EnrollTemplateDetailBean templateDetailBean = BargainSetDataManager.getInstance().getTemplateDetailBean();
        if (!ObjectUtils.isEmpty(templateDetailBean)) {
            params.put("demoId", templateDetailBean.getDemoId());
        }

        EnrollActionIntroBean introBean = BargainSetDataManager.getInstance().getActionIntroBean();
        if (!ObjectUtils.isEmpty(introBean)) {
            params.put("description", introBean.getDescription());
            List<String> list = introBean.getImgList();
            if (!ObjectUtils.isEmpty(list)) {
                // The URL strings are wrapped as ImgUrlBean objects and sent as a single JSON
                // string under images.
                List<ImgUrlBean> beans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ImgUrlBean imgUrlBean = new ImgUrlBean();
                    imgUrlBean.setImgUrl(list.get(i));
                    beans.add(imgUrlBean);
                }
                params.put("images", JsonUtils.toJson(beans));
            }
        }
        // StringUtils.isEmpty treats null and the empty string alike as no id.
        if (StringUtils.isEmpty(id)) {
            addSubscription(Api.Builder.getTeachService().createBargainActive(params), new ApiCallback<BaseModel<ActiveResultBean>>(mContext, true) {
                @Override
                public void onSuccess(BaseModel<ActiveResultBean> model) {
                    if (!ObjectUtils.isEmpty(model)) {
                        ActiveResultBean bean = model.getResult();
                        if (!ObjectUtils.isEmpty(bean)) {
                            EargainRuleBean eargainRuleBean = BargainSetDataManager.getInstance().getEargainRuleBean();
                            // Whole days between end and start, plus one, give the length shown in
                            // the share text. For example, 09:00 on one day to 18:00 two days
                            // later is 57 hours, truncated to 2 days and shown as 3.
                            long dis = TimeUtils.getTimeSpan(eargainRuleBean.getEndTime(), eargainRuleBean.getStartTime(), TimeConstants.DAY);
                            // Stored for a later shareStatistics call.
                            activeId = bean.getActivityId();
                            // The span, title and cover are read from the draft before clear()
                            // wipes it on the next line, so these steps must stay in this order.
                            mView.showShareView(activeId, BargainSetDataManager.getInstance().getTitle() + mContext.getString(R.string.enroll_bargaing),mContext.getString(R.string.enroll_share_desc,(dis+1)+mContext.getString(R.string.day),BargainSetDataManager.getInstance().getTitle()),BargainSetDataManager.getInstance().getCoverUrl());
                            BargainSetDataManager.getInstance().clear();
                            // Posted after both create and edit, so subscribers cannot tell the
                            // two apart by this code.
                            RxBus.getDefault().post(new RxEvent<>(EventCode.CREATE_ACTIVE_SUCCESS));
                            // Marks in the KA_teacher preferences that a bargain activity has been
                            // released; commit writes it.
                            SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(mContext, "KA_teacher");
                            sharedPrefUtil.putBoolean("has_create_bargain", true);
                            sharedPrefUtil.commit();
                        }
                    }

                }
            });
        } else {
            // Only this entry and the endpoint separate editing from creation.
            params.put("activityId", id);
            addSubscription(Api.Builder.getTeachService().editBargainActive(params), new ApiCallback<BaseModel<ActiveResultBean>>(mContext, true) {
                @Override
                public void onSuccess(BaseModel<ActiveResultBean> model) {
                    if (!ObjectUtils.isEmpty(model)) {
                        ActiveResultBean bean = model.getResult();
                        if (!ObjectUtils.isEmpty(bean)) {
                            EargainRuleBean eargainRuleBean = BargainSetDataManager.getInstance().getEargainRuleBean();
                            long dis = TimeUtils.getTimeSpan(eargainRuleBean.getEndTime(), eargainRuleBean.getStartTime(), TimeConstants.DAY);
                            activeId = bean.getActivityId();
                            mView.showShareView(activeId, BargainSetDataManager.getInstance().getTitle() + mContext.getString(R.string.enroll_bargaing), mContext.getString(R.string.enroll_share_desc,(dis+1)+mContext.getString(R.string.day),BargainSetDataManager.getInstance().getTitle()),BargainSetDataManager.getInstance().getCoverUrl());
                            BargainSetDataManager.getInstance().clear();
                            RxBus.getDefault().post(new RxEvent<>(EventCode.CREATE_ACTIVE_SUCCESS));
                            SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(mContext, "KA_teacher");
                            sharedPrefUtil.putBoolean("has_create_bargain", true);
                            sharedPrefUtil.commit();
                        }
                    }

                }
            });
        }

    }

    /**
     * Reports a share for the stored activeId with a fixed source value of 1 and ignores the
     * response; before a successful release, activeId is null.
     */
    @Override
    public void shareStatistics() {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activeId);
        params.put("source", 1);
        addSubscription(Api.Builder.getTeachService().bagainStatistics(params), new ApiCallback<BaseModel<Integer>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Integer> model) {

            }
        });
    }
}
