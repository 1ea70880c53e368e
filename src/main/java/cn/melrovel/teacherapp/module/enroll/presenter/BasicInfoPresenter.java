/*
 * Drives the basic-information step of creating a group-buy or bargain activity. It validates the
 * form fields bound to the screen, copies them into an EnrollBasicInfoBean and stores that bean in
 * the matching singleton data manager. When an existing activity is edited, it can also prefill
 * the form from the server. The type argument selects the flow throughout: 1 for group buy and 2
 * for bargain. Loaded activity details are cached in the same managers that saveInfo writes to,
 * and the view is closed when an activity-created event arrives on the RxBus.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.databinding.EnrollActivityBasicInfoSetBinding;
import cn.melrovel.teacherapp.event.EventCode;
import cn.melrovel.teacherapp.event.RxEvent;
import cn.melrovel.teacherapp.module.enroll.inf.BasicInfoSet;
import cn.melrovel.teacherapp.module.enroll.manager.BargainSetDataManager;
import cn.melrovel.teacherapp.module.enroll.manager.GroupBuySetDataManager;
import cn.melrovel.teacherapp.module.enroll.model.EnrollBargainActionDetailBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollBasicInfoBean;
import cn.melrovel.teacherapp.module.enroll.model.EnrollGroupBuyActionDetailBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class BasicInfoPresenter extends RxPresenter<BasicInfoSet.View> implements BasicInfoSet.Presenter {

    /**
     * Used only to resolve the string resources shown in the validation toasts.
     */
    private Context context;

    public BasicInfoPresenter(Context context) {
        this.context = context;
    }

    /**
     * Checks the required fields in a fixed order and stops at the first gap, showing one toast
     * for it. For example, with both garden name and area empty, only the garden-name prompt
     * appears. The area comes from the argument rather than the binding, so the caller must pass
     * the value it picked. Whitespace-only text counts as filled, because TextUtils.isEmpty tests
     * only for null or zero length.
     */
    @Override
    public boolean valideCanSave(EnrollActivityBasicInfoSetBinding binding,String area) {
        /*校验保存时的 必填信息是否填写完整*/
        if (TextUtils.isEmpty(binding.etGardenName.getText().toString())){
            ToastUtil.showToast(context.getString(R.string.enroll_please_input_garden_name));
            return false;
        }
        if (TextUtils.isEmpty(area)){
            ToastUtil.showToast(context.getString(R.string.enroll_please_input_area));
            return false;
        }
        if (TextUtils.isEmpty(binding.etDetailAddress.getText().toString())){
            ToastUtil.showToast(context.getString(R.string.enroll_please_input_detail_address));
            return false;
        }
        if (TextUtils.isEmpty(binding.etContactPhone.getText().toString())){
            ToastUtil.showToast(context.getString(R.string.enroll_please_input_contact_phone));
            return false;
        }
        if (TextUtils.isEmpty(binding.etDistanceScope.getText().toString())){
            ToastUtil.showToast(context.getString(R.string.enroll_please_input_distance_scope));
            return false;
        }
        return true;
    }

    /**
     * Unlike valideCanSave, this reads the area from the tvArea view. It returns true only when
     * all five fields are empty, so a single filled field makes it false.
     */
    @Override
    public boolean allParamsIsEmpty(EnrollActivityBasicInfoSetBinding binding) {
        /*是否所有参数都是空*/
        return TextUtils.isEmpty(binding.etGardenName.getText().toString())&&
                TextUtils.isEmpty(binding.tvArea.getText().toString())&&
                TextUtils.isEmpty(binding.etDistanceScope.getText().toString())&&
                TextUtils.isEmpty(binding.etDetailAddress.getText().toString())&&
                TextUtils.isEmpty(binding.etContactPhone.getText().toString());
    }

    /**
     * Builds a fresh bean from the current form text plus the given coordinates and area on every
     * call, replacing whatever the manager held. A type other than 1 or 2 stores nothing, but the
     * view is still sent on when isGoto is true.
     */
    @Override
    public void saveInfo(EnrollActivityBasicInfoSetBinding binding,double longitude,double latitude,String area,boolean isGoto,int type) {
        EnrollBasicInfoBean bean = new EnrollBasicInfoBean();
        bean.setCampusName(binding.etGardenName.getText().toString());
        bean.setArea(area);
        bean.setAddress(binding.etDetailAddress.getText().toString());
        bean.setContactPhone(binding.etContactPhone.getText().toString());
        bean.setDistanceScope(binding.etDistanceScope.getText().toString());
        bean.setLatitude(latitude);
        bean.setLongitude(longitude);

        if (type== 2){//砍价
            BargainSetDataManager.getInstance().setBasicInfoBean(bean);
        }else if (type==1){//拼团
            GroupBuySetDataManager.getInstance().setBasicInfoBean(bean);
        }

        // With isGoto false the bean is only stored and the page stays where it is.
        if (isGoto){
            mView.gotoCreateActivity(bean);
        }
    }

    /**
     * Dispatches on the same type codes as saveInfo; any other value sends no request.
     */
    @Override
    public void getDataFromServer(Context context,int type,String id) {
        /*获取活动信息*/
        if (type==1){
            getGroupBuyActionDetail(context,id);
        }else if (type==2){
            getBargainActionDetail(context,id);
        }
    }


    /**
     * Posts the activity id under the key "id". Only when the return code is 0 does it cache the
     * full detail in GroupBuySetDataManager and hand the view a basic-info bean copied field by
     * field from it. Other return codes leave both the form and the manager unchanged.
     */
    @Override
    public void getGroupBuyActionDetail(Context context, String id) {
        /*获取 拼团活动信息*/
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        addSubscription(Api.Builder.getTeachService().getGroupBuyActionDetail(map), new ApiCallback<BaseModel<EnrollGroupBuyActionDetailBean>>(context) {
            @Override
            public void onSuccess(BaseModel<EnrollGroupBuyActionDetailBean> model) {
                if (model.getReturncode() == 0) {
                    EnrollGroupBuyActionDetailBean enrollGroupBuyActionDetailBean = model.getResult();
                    EnrollBasicInfoBean bean = new EnrollBasicInfoBean();

                    bean.setCampusName(enrollGroupBuyActionDetailBean.getCampusName());
                    bean.setArea(enrollGroupBuyActionDetailBean.getArea());
                    bean.setAddress(enrollGroupBuyActionDetailBean.getAddress());
                    bean.setContactPhone(enrollGroupBuyActionDetailBean.getContactPhone());
                    bean.setDistanceScope(enrollGroupBuyActionDetailBean.getDistanceScope());
                    bean.setLatitude(enrollGroupBuyActionDetailBean.getLatitude());
                    bean.setLongitude(enrollGroupBuyActionDetailBean.getLongitude());

                    // Keeps the whole loaded detail in the manager, not just the basic-info subset
                    // passed to the view.
                    GroupBuySetDataManager.getInstance().setActionDetailBean(enrollGroupBuyActionDetailBean);

                    mView.refreshUI(bean);
                }
            }
        });

    }

    /**
     * Same flow as the group-buy variant, except that the bargain endpoint takes the id under
     * "activityId" and the detail goes into BargainSetDataManager.
     */
    @Override
    public void getBargainActionDetail(Context context, String id) {
        /*获取 砍价信息*/
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", id);
        addSubscription(Api.Builder.getTeachService().getBargainActionDetail(map), new ApiCallback<BaseModel<EnrollBargainActionDetailBean>>(context) {
            @Override
            public void onSuccess(BaseModel<EnrollBargainActionDetailBean> model) {
                if (model.getReturncode() == 0) {
                    EnrollBargainActionDetailBean actionDetailBean = model.getResult();

                    EnrollBasicInfoBean basicInfoBean = new EnrollBasicInfoBean();
                    basicInfoBean.setCampusName(actionDetailBean.getCampusName());
                    basicInfoBean.setArea(actionDetailBean.getArea());
                    basicInfoBean.setAddress(actionDetailBean.getAddress());
                    basicInfoBean.setContactPhone(actionDetailBean.getContactPhone());
                    basicInfoBean.setDistanceScope(actionDetailBean.getDistanceScope());
                    basicInfoBean.setLatitude(actionDetailBean.getLatitude());
                    basicInfoBean.setLongitude(actionDetailBean.getLongitude());

                    BargainSetDataManager.getInstance().setActionDetailBean(actionDetailBean);

                    mView.refreshUI(basicInfoBean);
                }
            }
        });
    }


    /**
     * The subscription closes this page once GroupBuySetPresenter.release posts
     * CREATE_ACTIVE_SUCCESS after a successful publish; events with any other code are ignored.
     */
    @Override
    public void viewCreated() {
        super.viewCreated();
        /*收到事件码2时 关闭页面*/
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
