/*
 * Contract for bargain detail, keyed by a demoId String. The result is delivered to the View as a
 * BargainDetailBean.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.BargainDetailBean;

public interface BargainDetailSet {
    interface View extends BaseView {
        void showBargainDetailData(BargainDetailBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getBargainDetailData(Context context, String demoId);
    }

}
