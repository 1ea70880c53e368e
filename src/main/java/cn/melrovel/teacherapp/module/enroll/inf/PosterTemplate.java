/*
 * Contract for a paged list of poster templates. It follows the same callback pattern as the
 * poster list: data, page index, no more data, and load finished.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.PosterTemplateBean;

import java.util.List;

public interface PosterTemplate {

    interface View extends BaseView {
        void setData(List<PosterTemplateBean> templates);

        void setPageIndex(int pageIndex);

        void noMoreData();

        void finishLoadData();
    }

    interface Presenter extends BasePresenter<View> {
        void getTemplate(int pageIndex);
    }
}
