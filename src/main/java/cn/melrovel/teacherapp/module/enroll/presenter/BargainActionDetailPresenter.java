/*
 * Loads the detail of one bargain activity by its id and hands it to the view's setData when the
 * return code is 0; on any other code the view is not called.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.module.enroll.inf.BargainActionDetailSet;
import cn.melrovel.teacherapp.module.enroll.model.EnrollBargainActionDetailBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.retrofit.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class BargainActionDetailPresenter extends RxPresenter<BargainActionDetailSet.View> implements BargainActionDetailSet.Presenter{
    @Override
    public void getBargainActionDetail(Context context, String activityId) {
        Map<String, Object> params = new HashMap<>();
        // The id is sent as a string under "activityId", the key the bargain list and set
        // presenters also use for their activity id.
        params.put("activityId", activityId);
        addSubscription(Api.Builder.getTeachService().getBargainActionDetail(params),new ApiCallback<BaseModel<EnrollBargainActionDetailBean>>(context) {
            @Override
            public void onSuccess(BaseModel<EnrollBargainActionDetailBean> model) {
                if(model.getReturncode()==0){
                    EnrollBargainActionDetailBean bean = model.getResult();
                    mView.setData(bean);
                }
            }
        });
    }
}
