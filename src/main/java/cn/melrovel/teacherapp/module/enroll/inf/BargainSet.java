/*
 * Contract for the bargain editing screen. The presenter keeps the activity's description, rule,
 * title and two image URLs, and returns them through plain getters. Local images are uploaded
 * through the presenter, and the View shows the results. The View also receives title,
 * description, cover and id for sharing.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.EargainRuleBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollActionIntroBean;

public interface BargainSet {
    interface View extends BaseView {

        void showCover(String url);

        void showShareView(String mTitle, String mDescription, String mCover,String id);

        void showProductCover(String cover);
    }

    interface Presenter extends BasePresenter<View> {
        EnrollActionIntroBean getDesc();

        /**
         * The activity cover and the product cover are separate slots, each with its own upload,
         * getter and View callback.
         */
        void uploadCover(String localPath);

        String getCover();

        void release();

        EargainRuleBean getEargainRule();

        void shareStatistics();

        String getProductCover();

        String getTitle();

        void uploadProductCover(String localPath);

    }
}
