/*
 * Contract between the activity list screen and its presenter. The presenter loads a page of home
 * list data and runs statistics, delete and shelf actions on group-buy or bargain activities, then
 * reports back through the View. Group-buy shelving is one method with a type argument, while
 * bargain shelving has separate methods for each direction.
 */
package cn.melrovel.teacherapp.module.enroll.inf;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.BasePresenter;
import cn.melrovel.teacherapp.base.view.BaseView;
import cn.melrovel.teacherapp.module.enroll.model.HomePageBean;

public interface ActiveList {

    interface View extends BaseView {
        void refreshHomePage();

        /**
         * Receives the whole page result as one bean.
         */
        void showHomePageListData(HomePageBean data);

        void onMoreSuccess(int type);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The caller supplies both the page size and the page number on each call, so the
         * presenter needs no paging state in this contract.
         */
        void getHomePageListData(Context context, int pageSize, int pageIndex);

        /**
         * 团购统计
         */
        void assembleStatistics(Context context, int activityId);

        /**
         * 砍价统计
         */
        void bargainStatistics(Context context, int activityId);

        /**
         * 团购删除
         */
        void assembleDelete(Context context, int activityId);
        /**
         * 砍价删除
         */
        void bargainDelete(Context context, int activityId);

        /**
         * 团购上下架
         */
        void assembleUpperAndLowerShelf(Context context,int activityId,int type);
        /**
         * 砍价上架
         */
        void bargainUpperShelf(Context context,int activityId);
        /**
         * 砍价下架
         */
        void bargainLowerShelf(Context context,int activityId);


    }

}
