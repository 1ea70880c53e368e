/*
 * Contract for fetching the full list of templates in one call, with no paging. The View receives
 * them as a List.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.TemplateListBean;

import java.util.List;

public interface TemplateListSet {
    interface View extends BaseView {
        void showTemplateListData(List<TemplateListBean> templates);
    }

    interface Presenter extends BasePresenter<View> {
        void getTemplateListData(Context context);
    }
}
