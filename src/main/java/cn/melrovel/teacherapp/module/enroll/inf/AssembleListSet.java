/*
 * Contract for the group-buy list. Each request carries its own page, title filter, sort order,
 * type and area, and the result comes back as an AssembleListBean.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.AssembleListBean;

public interface AssembleListSet {
    interface View extends BaseView {

        void showAssembleListData(AssembleListBean data);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The title and area are Strings; the page, order and type are ints.
         */
        void getAssembleListData(Context context, int pageIndex, String title, int order, int type, String area);
    }

}
