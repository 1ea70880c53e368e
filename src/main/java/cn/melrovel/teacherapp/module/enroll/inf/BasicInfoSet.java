/*
 * Contract for the basic info form of a group-buy or bargain activity. The presenter reads input
 * straight from the screen's data binding, checks and saves it, and loads existing details from
 * the server. The View then refreshes or moves on to creating the activity.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.databinding.EnrollActivityBasicInfoSetBinding;
import cn.melrovel.teacherapp.module.enroll.model.EnrollBasicInfoBean;

public interface BasicInfoSet {

    interface View extends BaseView {

        void refreshUI(EnrollBasicInfoBean data);

        /**
         * Receives the collected info bean to carry into the creation step.
         */
        void gotoCreateActivity(EnrollBasicInfoBean info);
    }

    /**
     * The getters return values synchronously, so the presenter holds this state between calls.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 获取拼团或者砍价表单详情
         */
        void getDataFromServer(Context context, int type, String activityId);

        /**
         * 获取拼团详情
         */
        void getGroupBuyActionDetail(Context context, final String activityId);

        /**
         * 获取砍价详情
         */
        void getBargainActionDetail(Context context, final String activityId);

        /**
         * Takes the binding itself, so the presenter reads field values directly instead of
         * receiving them as arguments.
         */
        boolean allParamsIsEmpty(EnrollActivityBasicInfoSetBinding binding);

        /**
         * 是否可保存基础信息
         */
        boolean valideCanSave(EnrollActivityBasicInfoSetBinding binding, String coverUrl);

        /**
         * 保存基础信息
         */
        void saveInfo(EnrollActivityBasicInfoSetBinding binding, double salePrice, double groupHeadPrice, String coverUrl, boolean showOtherGroup, int groupsPersonNum);
    }
}
