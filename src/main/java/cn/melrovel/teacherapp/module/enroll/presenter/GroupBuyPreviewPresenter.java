/*
 * Fetches a template's detail by its demo id for the group-buy preview screen, and closes that
 * screen when an activity is published. Both results reach the view through mView: the template
 * through setData, and the close through closePage, which is triggered by CREATE_ACTIVE_SUCCESS on
 * the RxBus.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.event.EventCode;
import cn.melrovel.teacherapp.event.RxEvent;
import cn.melrovel.teacherapp.module.enroll.inf.GroupBuyPreviewSet;
import cn.melrovel.teacherapp.module.enroll.model.EnrollTemplateDetailBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.retrofit.BaseModel;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class GroupBuyPreviewPresenter extends RxPresenter<GroupBuyPreviewSet.View> implements GroupBuyPreviewSet.Presenter {
    /**
     * The id travels under "demoId"; a non-zero return code leaves the view untouched.
     */
    @Override
    public void getTemplateDetail(Context context, String demoId) {
        Map<String, Object> map = new HashMap<>();
        map.put("demoId",demoId);
        addSubscription(Api.Builder.getTeachService().getTemplateDetail(map), new ApiCallback<BaseModel<EnrollTemplateDetailBean>>(context) {
            @Override
            public void onSuccess(BaseModel<EnrollTemplateDetailBean> model) {
                if (model.getReturncode()==0){
                    EnrollTemplateDetailBean templateDetailBean = model.getResult();
                    mView.setData(templateDetailBean);
                }
            }
        });
    }


    /**
     * Listening for the publish event lets the preview close together with the basic-info page
     * once GroupBuySetPresenter.release succeeds.
     */
    @Override
    public void viewCreated() {
        super.viewCreated();
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                if (rxEvent.getCode()== EventCode.CREATE_ACTIVE_SUCCESS){
                    mView.closePage();
                }
            }
        });
    }
}
