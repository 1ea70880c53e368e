/*
 * Fetches one poster's detail from the teach service by its id and hands it to the view. The
 * request is registered through addSubscription, so its lifetime follows the presenter's
 * subscriptions. The view only receives data when the server answers with return code 0.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.module.enroll.inf.PosterDetailSet;
import cn.melrovel.teacherapp.module.enroll.model.PosterDetailBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class PosterDetailPresenter extends RxPresenter<PosterDetailSet.View> implements PosterDetailSet.Presenter {

    private Context mContext;

    public PosterDetailPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getPosterDetail(final String posterId) {
        Map<String, Object> map = new HashMap<>();
        map.put("posterId", posterId);
        addSubscription(Api.Builder.getTeachService().getPosterDetail(map), new ApiCallback<BaseModel<PosterDetailBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<PosterDetailBean> model) {
                // A nonzero return code is dropped silently: the view gets nothing and no toast
                // shows, because only onError shows the failure toast.
                if (model.getReturncode() == 0) {
                    PosterDetailBean data = model.getResult();
                    mView.setData(data);
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                ToastUtil.showToast(mContext.getString(R.string.enroll_poster_get_detail_fail));
            }
        });
    }

}
