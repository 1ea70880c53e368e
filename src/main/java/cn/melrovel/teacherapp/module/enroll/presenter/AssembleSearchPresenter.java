/*
 * Searches the assemble list by keyword through the same endpoint and keys as
 * AssembleListPresenter, but always asks for the first page of up to 500 rows with an empty time
 * stamp. An empty keyword sends no request and opens a dialog prompting for a name or phone.
 * Results reach the view through showSearchedPageListData only on return code 0.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.module.enroll.inf.AssembleSearchSet;
import cn.melrovel.teacherapp.module.enroll.model.AssembleListBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;

import com.common.module.retrofit.BaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索Presenter
 */

public class AssembleSearchPresenter extends RxPresenter<AssembleSearchSet.View> implements AssembleSearchSet.Presenter {
    /**
     * Nothing in this class changes these paging values, so each search repeats page 1 of at most
     * 500 rows.
     */
    private int pageIndex=1;
    private int pageSize=500;
    private String timeStamp="";
    @Override
    public void getSearchListData(Context context, int activeId, String keyword) {
        // keyword must not be null, since equals is called on it; only the exact empty string is
        // rejected, so whitespace-only text is sent.
        if(!keyword.equals("")){
        Map<String, Object> params = new HashMap<>();
        params.put("id", activeId);
        params.put("keyword", keyword);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("timeStamp", timeStamp);
        addSubscription(Api.Builder.getTeachService().getAssembleListData(params), new ApiCallback<BaseModel<AssembleListBean>>(context) {
            @Override
            public void onSuccess(BaseModel<AssembleListBean> model) {
                if (model.getReturncode() == 0) {
                    AssembleListBean bean = model.getResult();
                    mView.showSearchedPageListData(bean);
                }
            }
        });
        }else {
            CommonDialogSpecialIntance.createDialog(context,context.getResources().getString(R.string.dialog_title),context.getResources().getString(R.string.enroll_input_name_or_phone));
        }
    }
}
