/*
 * Contract for loading one group-buy detail. The presenter fetches it by id and type and hands the
 * resulting bean to showAssembleDetailData.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.AssembleDetailBean;

public interface AssembleDetailSet {
    interface View extends BaseView {
        void showAssembleDetailData(AssembleDetailBean data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The id and type are plain ints, passed through on each call.
         */
        void getAssembleDetailData(Context context, int id, int type);
    }
}
