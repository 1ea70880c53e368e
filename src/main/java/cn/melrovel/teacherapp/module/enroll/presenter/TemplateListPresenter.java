/*
 * Fetches the template list without paging and shows it. It closes its page when a
 * CREATE_ACTIVE_SUCCESS event arrives on the RxBus after viewCreated has subscribed. Unlike the
 * other presenters it keeps no Context field; the caller passes one with each request.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.event.EventCode;
import cn.melrovel.teacherapp.event.RxEvent;
import cn.melrovel.teacherapp.module.enroll.inf.TemplateListSet;
import cn.melrovel.teacherapp.module.enroll.model.TemplateListBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.retrofit.BaseModel;

import io.reactivex.functions.Consumer;

import java.util.List;

public class TemplateListPresenter extends RxPresenter<TemplateListSet.View> implements TemplateListSet.Presenter {
    @Override
    public void getTemplateListData(Context context) {

        // ApiCallback gets the context given to this call. There is no onError override, so
        // failure handling is whatever ApiCallback does itself.
        addSubscription(Api.Builder.getTeachService().getTemplateListData(), new ApiCallback<BaseModel<List<TemplateListBean>>>(context) {
            @Override
            public void onSuccess(BaseModel<List<TemplateListBean>> listBaseModel) {
                // Only return code 0 reaches the view; any other code leaves the view unchanged.
                if (listBaseModel.getReturncode() == 0) {
                    List<TemplateListBean> data = listBaseModel.getResult();
                    //获取到模板列表data
                    mView.showTemplateListData(data);
                }
            }
        });

    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent event) throws Exception {
                // The page closes on CREATE_ACTIVE_SUCCESS, not CREATE_POSTER_SUCCESS, so poster
                // creation does not close it.
                if (event.getCode() == EventCode.CREATE_ACTIVE_SUCCESS) {
                    mView.closePage();
                }
            }
        });
    }
}
