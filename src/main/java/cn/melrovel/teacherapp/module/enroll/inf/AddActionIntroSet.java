/*
 * Contract for uploading several local pictures: the presenter takes a list of paths, and the View
 * gets a list back through uploadPicsFinish.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;

import java.util.ArrayList;

public interface AddActionIntroSet{

    interface View extends BaseView {

        void uploadPicsFinish(ArrayList<String> path);


    }

    interface Presenter extends BasePresenter<View> {


        /**
         * 上传多张图片
         */
        void prepareUploadPics(ArrayList<String> pathsCopy);

    }

}
