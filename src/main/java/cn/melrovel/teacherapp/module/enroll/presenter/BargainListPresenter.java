/*
 * Loads one page of bargain entries for an activity, filtered by name or phone, and shows it
 * through shouBargainListData when the return code is 0. The caller supplies page index, size and
 * time stamp, which are sent unchanged.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.module.enroll.inf.BargainListSet;
import cn.melrovel.teacherapp.module.enroll.model.BargainListBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.retrofit.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class BargainListPresenter extends RxPresenter<BargainListSet.View> implements BargainListSet.Presenter {

    @Override
    public void getBargainListData(Context context, int id, String keyword, int pageIndex, int pageSize, String timeStamp) {
        Map<String, Object> params = new HashMap<>();
        // The activity number goes out as "activityId", whereas the assemble presenters send
        // theirs as "id".
        params.put("activityId", id);
        // The keyword is not checked here, so an empty string is sent as is, unlike in
        // BargainSearchPresenter.
        params.put("nameOrPhone", keyword);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("timeStamp", timeStamp);
        addSubscription(Api.Builder.getTeachService().getBargainListData(params), new ApiCallback<BaseModel<BargainListBean>>(context) {
            @Override
            public void onSuccess(BaseModel<BargainListBean> model) {
                if(model.getReturncode()==0){
                    BargainListBean bean = model.getResult();
                    mView.shouBargainListData(bean);
                }
            }
        });
    }
}
