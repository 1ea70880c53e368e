/*
 * Contract for group-buy search. The presenter takes a page index and keyword, and the View shows
 * the results as an AssembleListBean, the same type the group-buy list uses.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.AssembleListBean;

public interface AssembleSearchSet {
    interface View extends BaseView {
        void showSearchedPageListData(AssembleListBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getSearchListData(Context context, int pageIndex, String keyword);
    }

}
