/*
 * Loads a single group-buy activity by id and passes the server result straight to the view for
 * display.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.module.enroll.inf.GroupBuyActionDetailSet;
import cn.melrovel.teacherapp.module.enroll.model.EnrollGroupBuyActionDetailBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.retrofit.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class GroupBuyActionDetailPresenter extends RxPresenter<GroupBuyActionDetailSet.View> implements GroupBuyActionDetailSet.Presenter {
    /**
     * Sends the id under the key "id", and only a return code of 0 reaches the view. The whole
     * detail bean is then handed over as is, without being copied into a basic-info bean or cached
     * in a manager, unlike the prefill path in BasicInfoPresenter.
     */
    @Override
    public void getGroupBuyActionDetail(Context context, String id) {
        Map<String,Object> map =new HashMap<>();
        map.put("id",id);
        addSubscription(Api.Builder.getTeachService().getGroupBuyActionDetail(map), new ApiCallback<BaseModel<EnrollGroupBuyActionDetailBean>>(context) {
            @Override
            public void onSuccess(BaseModel<EnrollGroupBuyActionDetailBean> model) {
                if (model.getReturncode()==0){
                    EnrollGroupBuyActionDetailBean actionDetailBean = model.getResult();
                    mView.setData(actionDetailBean);
                }
            }
        });
    }
}
