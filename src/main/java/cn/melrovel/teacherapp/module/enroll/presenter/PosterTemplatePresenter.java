/*
 * Loads the paged list of poster templates for the template picker and closes the picker once a
 * poster has been created. getTemplate sends only pageIndex, so the page size comes from the
 * server. The view receives the batch and the server's page index, then either noMoreData or
 * finishLoadData. viewCreated subscribes to the RxBus, so the CREATE_POSTER_SUCCESS event posted
 * after poster creation succeeds finishes the hosting EnrollTemplateActivity.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.event.EventCode;
import cn.melrovel.teacherapp.event.RxEvent;
import cn.melrovel.teacherapp.module.enroll.inf.PosterTemplate;
import cn.melrovel.teacherapp.module.enroll.model.ListBean;
import cn.melrovel.teacherapp.module.enroll.model.PosterTemplateBean;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollTemplateActivity;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.blankj.utilcode.util.ObjectUtils;
import com.common.module.retrofit.BaseModel;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class PosterTemplatePresenter extends RxPresenter<PosterTemplate.View> implements PosterTemplate.Presenter {

    private Context mContext;

    public PosterTemplatePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                // Both conditions guard the cast: the event alone is not enough, and the context
                // must actually be EnrollTemplateActivity.
                if (rxEvent.getCode() == EventCode.CREATE_POSTER_SUCCESS && mContext instanceof EnrollTemplateActivity) {
                    ((EnrollTemplateActivity) mContext).finish();
                }
            }
        });
    }

    @Override
    public void getTemplate(int pageIndex) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        addSubscription(Api.Builder.getTeachService().getPosterDemoList(map), new ApiCallback<BaseModel<ListBean<List<PosterTemplateBean>>>>(mContext) {
            @Override
            public void onSuccess(BaseModel<ListBean<List<PosterTemplateBean>>> model) {
                ListBean<List<PosterTemplateBean>> data = model.getResult();
                // With a null or empty result nothing is set and finishLoadData ends the load. The
                // end check uses the returned pageSize: page 3 of size 10 with total 25 gives 30
                // >= 25, so noMoreData is called and the method returns early.
                if (!ObjectUtils.isEmpty(data)) {
                    mView.setData(data.getList());
                    mView.setPageIndex(data.getPageIndex());
                    if ((data.getPageIndex() * data.getPageSize()) >= data.getTotal()) {
                        mView.noMoreData();
                        return;
                    }
                }
                mView.finishLoadData();
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                // A failed load still ends the loading state, so the list does not stay stuck in
                // load mode.
                mView.finishLoadData();
            }
        });
    }

}
