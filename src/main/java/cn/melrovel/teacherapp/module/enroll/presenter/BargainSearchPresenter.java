/*
 * Searches the bargain entries of one activity by name or phone through the same list request as
 * BargainListPresenter, fixed to page 1 of up to 500 rows with an empty time stamp. An empty
 * keyword stops before any request and opens a prompt dialog. Matches are shown through
 * showBargainSearchedPageListData on return code 0.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.module.enroll.inf.BargainSearchSet;
import cn.melrovel.teacherapp.module.enroll.model.BargainListBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;

import com.common.module.retrofit.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class BargainSearchPresenter extends RxPresenter<BargainSearchSet.View> implements BargainSearchSet.Presenter{
    /**
     * Nothing in this class changes these three fields, so a search never returns results past the
     * first 500.
     */
    private int pageIndex=1;
    private int pageSize=500;
    private String timeStamp="";
    @Override
    public void getBargainSearchListData(Context context, int activeId, String keyword) {
        // keyword must be non-null because equals is called on it; only the exact empty string
        // opens the dialog.
        if(!keyword.equals("")){
            Map<String, Object> params = new HashMap<>();
            params.put("activityId", activeId);
            // This hits the same endpoint as BargainListPresenter, and the text is sent as
            // "nameOrPhone".
            params.put("nameOrPhone", keyword);
            params.put("pageIndex", pageIndex);
            params.put("pageSize", pageSize);
            params.put("timeStamp", timeStamp);
            addSubscription(Api.Builder.getTeachService().getBargainListData(params), new ApiCallback<BaseModel<BargainListBean>>(context) {
                @Override
                public void onSuccess(BaseModel<BargainListBean> model) {
                    if (model.getReturncode() == 0) {
                        BargainListBean bean = model.getResult();
                        mView.showBargainSearchedPageListData(bean);
                    }
                }
            });
        }else {
            // Uses the same title and name-or-phone prompt as AssembleSearchPresenter.
            CommonDialogSpecialIntance.createDialog(context,context.getResources().getString(R.string.dialog_title),context.getResources().getString(R.string.enroll_input_name_or_phone));
        }
    }
}
