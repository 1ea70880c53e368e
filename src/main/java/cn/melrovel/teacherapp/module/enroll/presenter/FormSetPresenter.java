/*
 * Presenter for the form-settings screen; it adds nothing beyond what RxPresenter provides.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.module.enroll.inf.FormSet;

public class FormSetPresenter extends RxPresenter<FormSet.View> implements FormSet.Presenter {
}
