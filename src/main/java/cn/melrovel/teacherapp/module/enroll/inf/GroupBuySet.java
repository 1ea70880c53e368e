/*
 * Contract for the group-buy editing screen. The presenter holds the description, rule, cover,
 * title and other-group list, and returns them synchronously. It also uploads a local cover, which
 * the View shows by URL, and prepares sharing data.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.EnrollActionIntroBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollTemplateDetailBean;
import cn.melrovel.teacherapp.module.enroll.model.GroupBuyRuleBean;

import java.util.List;

public interface GroupBuySet {
    interface View extends BaseView {

        void showCover(String url);

        /**
         * The group size arrives here as a String, not an int.
         */
        void showShareView(String title, String description,
                           String imageArray, String groupsPersonNum, String mId);

    }

    interface Presenter extends BasePresenter<View> {
        EnrollActionIntroBean getDesc();

        GroupBuyRuleBean getGroupBuyRule();

        /**
         * Pairs with getGroupData, which supplies the entries of type OtherGroupItemBean.
         */
        boolean isShowGroups();

        List<EnrollTemplateDetailBean.OtherGroupItemBean> getGroupData();

        String getCover();

        void uploadCover(String localPath);

        void release();

        void shareStatistics();

        String getTitle();
    }
}
