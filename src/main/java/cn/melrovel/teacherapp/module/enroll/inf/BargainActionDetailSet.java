/*
 * Contract for a bargain activity's detail. It is looked up by an activityId passed as a String,
 * and the result reaches the View through setData.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.EnrollBargainActionDetailBean;

public interface BargainActionDetailSet {
    interface View extends BaseView {
        void setData(EnrollBargainActionDetailBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getBargainActionDetail(Context context, String activityId);
    }
}
