/*
 * Contract for a group-buy activity's detail. It is loaded by an activityId String and delivered
 * through setData as an EnrollGroupBuyActionDetailBean.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.EnrollGroupBuyActionDetailBean;

public interface GroupBuyActionDetailSet {
    interface View extends BaseView {
        void setData(EnrollGroupBuyActionDetailBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getGroupBuyActionDetail(Context context, String activityId);
    }
}
