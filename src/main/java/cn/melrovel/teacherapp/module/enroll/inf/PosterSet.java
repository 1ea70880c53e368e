/*
 * Contract for building a poster. The presenter loads a template by id, uploads the QR code
 * picture and the poster snapshot, and creates the poster. The View then receives the template
 * data and, on success, a resource path and an image URL.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import android.widget.LinearLayout;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.PosterDetailBean;

public interface PosterSet {
    interface View extends BaseView {
        void setTemplateData(PosterDetailBean data);

        void createPosterSuccess(String resPath, String imageUrl);
    }

    interface Presenter extends BasePresenter<View> {


        void getTemplateDetail(int templateId);

        /**
         * Takes the layout along with the picture path.
         */
        void uploadQrcodePic(String svgPicPath, LinearLayout layout);

        void uploadPosterPic(String snapshotFile);

        void createPoster();
    }
}
