/*
 * Fetches the detail of one group-buy registration, identified by id and studentId, and shows it
 * on the view.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.module.enroll.inf.AssembleDetailSet;
import cn.melrovel.teacherapp.module.enroll.model.AssembleDetailBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.retrofit.BaseModel;

import java.util.HashMap;
import java.util.Map;

/**  拼团详情 */
public class AssembleDetailPresenter extends RxPresenter<AssembleDetailSet.View> implements AssembleDetailSet.Presenter {

    /**
     * Sends id and studentId as request parameters. A nonzero return code returns early without
     * updating the view. On 0, the result object is passed to showAssembleDetailData as received,
     * with no checks.
     */
    @Override
    public void getAssembleDetailData(Context context, int id, int studentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("studentId", studentId);
        addSubscription(Api.Builder.getTeachService().getAssembleDetailData(map),
                new ApiCallback<BaseModel<AssembleDetailBean>>(context) {
                    @Override
                    public void onSuccess(BaseModel<AssembleDetailBean> assembleDetailBeanBaseModel) {
                        if (0 != assembleDetailBeanBaseModel.getReturncode()) {
                            return;
                        }
                        AssembleDetailBean result = assembleDetailBeanBaseModel.getResult();
                        mView.showAssembleDetailData(result);
                    }
                });
    }
}
