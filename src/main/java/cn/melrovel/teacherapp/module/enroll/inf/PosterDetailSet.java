/*
 * Contract for loading one poster's detail by id. The result comes back through setData.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.PosterDetailBean;

public interface PosterDetailSet {

    interface View extends BaseView {
        void setData(PosterDetailBean data);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Unlike most presenters here, it takes no Context.
         */
        void getPosterDetail(String posterId);
    }
}
