/*
 * Contract for previewing a template. The presenter loads it by demoId and the View receives an
 * EnrollTemplateDetailBean.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.EnrollTemplateDetailBean;

public interface GroupBuyPreviewSet {
    interface View extends BaseView {
        void setData(EnrollTemplateDetailBean data);
    }

    interface Presenter extends BasePresenter<View> {
        void getTemplateDetail(Context context, String demoId);
    }
}
