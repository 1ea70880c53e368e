/*
 * Drives the activity list screen. It loads pages of home-page activities and runs shelf, delete
 * and statistics requests for group-buy and bargain activities against the service from
 * Api.Builder.getTeachService. Each request builds a parameter map and registers the call through
 * addSubscription. For the page load and the management actions, a return code of 0 updates the
 * view, and each management action reports which one succeeded as an int from 0 to 5. An RxBus
 * subscription started in viewCreated also refreshes the list when an activity is created or a
 * back event arrives, and every one of these callbacks calls mView.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.event.EventCode;
import cn.melrovel.teacherapp.event.RxEvent;
import cn.melrovel.teacherapp.module.enroll.inf.ActiveList;
import cn.melrovel.teacherapp.module.enroll.model.AssembleShelfBean;
import cn.melrovel.teacherapp.module.enroll.model.HomePageBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.retrofit.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class ActiveListPresenter extends RxPresenter<ActiveList.View> implements ActiveList.Presenter {

    @Override
    public void viewCreated() {
        super.viewCreated();
        //订阅rxBus,收到对应事件后通知界面刷新
        addRxBusSubscribe(RxEvent.class, rxEvent -> {
            // Only the two listed event codes trigger a refresh; every other code on the bus falls
            // through the switch and is ignored.
            switch (rxEvent.getCode()) {
                case EventCode.CREATE_ACTIVE_SUCCESS:
                    mView.refreshHomePage();
                    break;
                case EventCode.BACK_SUCCESS:
                    mView.refreshHomePage();
                    break;
            }
        });
    }

    /**
     * Requests one page of home-page activities, sending currentPage and pageSize unchanged as
     * pageIndex and pageSize, so paging starts at whatever index the caller uses. Only a return
     * code of 0 reaches showHomePageListData; any other code leaves the view untouched in this
     * callback.
     */
    @Override
    public void getHomePageListData(Context context, int currentPage, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", currentPage);
        map.put("pageSize", pageSize);
        addSubscription(Api.Builder.getTeachService().getHomePageListData(map),
                new ApiCallback<BaseModel<HomePageBean>>(context) {
                    @Override
                    public void onSuccess(BaseModel<HomePageBean> model) {
                        if (0 == model.getReturncode()) {
                            HomePageBean result = model.getResult();
                            mView.showHomePageListData(result);
                        }
                    }
                });
    }

    /**
     * Sends tag as activityStatus to the assembleUpperShelf endpoint for both shelving and
     * unshelving, so the tag alone picks the direction. On success the list refreshes, then tag 1
     * reports action 0 and tag 2 reports action 1. For example, tag 2 with id 7 sends
     * activityStatus 2 and id 7, then calls refreshHomePage and onMoreSuccess(1). Any other tag
     * only refreshes.
     */
    @Override
    public void assembleUpperAndLowerShelf(Context context, int tag, int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityStatus", tag);
        map.put("id", id);
        addSubscription(Api.Builder.getTeachService().assembleUpperShelf(map),
                new ApiCallback<BaseModel<AssembleShelfBean>>(context) {
                    @Override
                    public void onSuccess(BaseModel<AssembleShelfBean> assembleShelfBeanBaseModel) {
                        if (0 == assembleShelfBeanBaseModel.getReturncode()) {
                            mView.refreshHomePage();
                            if (1 == tag) {
                                mView.onMoreSuccess(0);
                            }
                            if (2 == tag) {
                                mView.onMoreSuccess(1);
                            }
                        }
                    }
                });
    }

    /**
     * Bargain actions key the activity as activityId, where group-buy actions use id. A successful
     * bargain shelving reports action 2 after the refresh.
     */
    @Override
    public void bargainUpperShelf(Context context, int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", id);
        addSubscription(Api.Builder.getTeachService().bargainUpperShelf(map),
                new ApiCallback<BaseModel<Integer>>(context) {
                    @Override
                    public void onSuccess(BaseModel<Integer> bargainShelfBeanBaseModel) {
                        if (0 == bargainShelfBeanBaseModel.getReturncode()) {
                            mView.refreshHomePage();
                            mView.onMoreSuccess(2);
                        }
                    }
                });
    }

    /**
     * A successful bargain unshelving reports action 3 after the refresh.
     */
    @Override
    public void bargainLowerShelf(Context context, int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", id);
        addSubscription(Api.Builder.getTeachService().bargainLowerShelf(map),
                new ApiCallback<BaseModel<Integer>>(context) {
                    @Override
                    public void onSuccess(BaseModel<Integer> bargainShelfBeanBaseModel) {
                        if (0 == bargainShelfBeanBaseModel.getReturncode()) {
                            mView.refreshHomePage();
                            mView.onMoreSuccess(3);
                        }
                    }
                });
    }

    /**
     * Deleting a group-buy activity sends only id and reports action 4 on success.
     */
    @Override
    public void assembleDelete(Context context, int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        addSubscription(Api.Builder.getTeachService().assembleDelete(map),
                new ApiCallback<BaseModel<AssembleShelfBean>>(context) {
                    @Override
                    public void onSuccess(BaseModel<AssembleShelfBean> assembleShelfBeanBaseModel) {
                        if (0 == assembleShelfBeanBaseModel.getReturncode()) {
                            mView.refreshHomePage();
                            mView.onMoreSuccess(4);
                        }
                    }
                });
    }

    /**
     * Deleting a bargain activity reports action 5 on success.
     */
    @Override
    public void bargainDelete(Context context, int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", id);
        addSubscription(Api.Builder.getTeachService().bargainDelete(map),
                new ApiCallback<BaseModel<Integer>>(context) {
                    @Override
                    public void onSuccess(BaseModel<Integer> bargainShelfBeanBaseModel) {
                        if (0 == bargainShelfBeanBaseModel.getReturncode()) {
                            mView.refreshHomePage();
                            mView.onMoreSuccess(5);
                        }
                    }
                });
    }

    /**
     * Posts a statistics call for a group-buy activity with source fixed at 1. The callback reads
     * the return code but passes nothing to the view, whatever the outcome.
     */
    @Override
    public void assembleStatistics(Context context, int activityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", activityId);
        map.put("source", 1);
        addSubscription(Api.Builder.getTeachService().assembleStatistics(map),
                new ApiCallback<BaseModel<AssembleShelfBean>>(context) {
                    @Override
                    public void onSuccess(BaseModel<AssembleShelfBean> assembleShelfBeanBaseModel) {
                        assembleShelfBeanBaseModel.getReturncode();
                    }
                });
    }

    /**
     * Works like assembleStatistics but for a bargain activity, keyed by activityId with source 1;
     * again, nothing reaches the view.
     */
    @Override
    public void bargainStatistics(Context context, int activityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("source", 1);
        addSubscription(Api.Builder.getTeachService().bagainStatistics(map),
                new ApiCallback<BaseModel<Integer>>(context) {
                    @Override
                    public void onSuccess(BaseModel<Integer> assembleShelfBeanBaseModel) {
                        assembleShelfBeanBaseModel.getReturncode();
                    }
                });
    }
}
