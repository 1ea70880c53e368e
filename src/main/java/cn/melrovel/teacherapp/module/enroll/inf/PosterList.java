/*
 * Contract for a paged poster list. The presenter fetches a page and drives the View's data, page
 * index, end-of-data and load-finished callbacks. It can also save a poster to local storage or
 * delete one.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.PosterBean;

import java.util.List;

public interface PosterList {
    interface View extends BaseView {
        void setData(List<PosterBean> posters);

        void setPageIndex(int pageIndex);

        void noMoreData();

        void finishLoadData();

        /**
         * Reports the delete outcome together with the returned retcode String.
         */
        void delResult(boolean success, String retcode);

        void refresh();
    }

    interface Presenter extends BasePresenter<View> {
        void getPosterList(int pageIndex);

        void saveLocal(String posterPath);

        void delPoster(String posterId);
    }
}
