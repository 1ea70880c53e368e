/*
 * Fetches one bargain record by order number and shows it through showBargainDetailData when the
 * return code is 0; other codes leave the view unchanged.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;

import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.module.enroll.inf.BargainDetailSet;
import cn.melrovel.teacherapp.module.enroll.model.BargainDetailBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.retrofit.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class BargainDetailPresenter extends RxPresenter<BargainDetailSet.View> implements BargainDetailSet.Presenter{
   @Override
   public void  getBargainDetailData(Context context, String orderNumber) {
       Map<String, Object> params = new HashMap<>();
       // The order number is the only parameter, with no paging or time stamp, unlike the list
       // presenters in this package.
       params.put("orderNumber", orderNumber);
       addSubscription(Api.Builder.getTeachService().getBargainDetailData(params), new ApiCallback<BaseModel<BargainDetailBean>>(context) {
           @Override
           public void onSuccess(BaseModel<BargainDetailBean> model) {
               if(model.getReturncode() == 0){
                   BargainDetailBean bean = model.getResult();
                   mView.showBargainDetailData(bean);
               }
           }
       });
   }
}
