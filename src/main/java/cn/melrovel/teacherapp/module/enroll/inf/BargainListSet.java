/*
 * Contract for the bargain list. It takes the same filter arguments as the group-buy list and
 * returns a BargainListBean.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.BargainListBean;

public interface BargainListSet {
    interface View extends BaseView {
        /**
         * The method name is spelled exactly as shown, so implementations must match it.
         */
        void shouBargainListData(BargainListBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getBargainListData(Context context, int pageIndex, String title, int order, int type, String area);
    }
}
