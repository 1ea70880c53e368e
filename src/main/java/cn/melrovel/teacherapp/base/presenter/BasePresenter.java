package cn.melrovel.teacherapp.base.presenter;

import cn.melrovel.teacherapp.base.view.BaseView;

/**
 * A presenter bound to one view: attachView when the view is created, viewCreated once its
 * layout is ready, detachView when it is destroyed.
 */
public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void viewCreated();

    void detachView();
}
