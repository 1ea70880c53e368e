/*
 * Requests one page of assemble list data and forwards it to the view. getAssembleListData copies
 * its arguments into a parameter map and passes the teach service's getAssembleListData call to
 * addSubscription. It calls showAssembleListData only when the server reports return code 0.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.module.enroll.inf.AssembleListSet;
import cn.melrovel.teacherapp.module.enroll.model.AssembleListBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.retrofit.BaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼团列表Presenter
 */

public class AssembleListPresenter extends RxPresenter<AssembleListSet.View> implements AssembleListSet.Presenter {

    @Override
    public void  getAssembleListData(Context context, int status, String keyword, int pageIndex, int pageSize, String timeStamp) {
        Map<String, Object> params = new HashMap<>();
        // The status argument goes out under the key "id", the same key AssembleSearchPresenter
        // fills with an activity id.
        params.put("id", status);
        params.put("keyword", keyword);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("timeStamp", timeStamp);
        addSubscription(Api.Builder.getTeachService().getAssembleListData(params), new ApiCallback<BaseModel<AssembleListBean>>(context) {
            @Override
            public void onSuccess(BaseModel<AssembleListBean> model) {
                // Non-zero codes skip the view call, so the view keeps its previous data.
                if (model.getReturncode() == 0) {
                    AssembleListBean bean = model.getResult();
                    mView.showAssembleListData(bean);
                }
            }
        });
    }
}
