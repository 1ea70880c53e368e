/*
 * Empty contract: the form screen and its presenter agree on nothing beyond the base types.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;

public interface FormSet {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
