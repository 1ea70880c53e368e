/*
 * Contract for bargain search by keyword. Results come back as a BargainListBean, the same type
 * the bargain list uses.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.BargainListBean;

public interface BargainSearchSet {
    interface View extends BaseView {
        void showBargainSearchedPageListData(BargainListBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getBargainSearchListData(Context context, int pageSize, String keyword);
    }
}
