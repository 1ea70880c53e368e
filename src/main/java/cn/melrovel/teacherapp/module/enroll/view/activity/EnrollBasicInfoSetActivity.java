/*
 * Collects the basic details for a group-buy or bargain enrollment: garden name, area, detail
 * address, contact phone, distance scope and map coordinates. It hands them to BasicInfoPresenter
 * to be checked and saved. The from type given to start picks the theme colours and the singleton
 * data manager whose cached bean is read and cleared: GroupBuySetDataManager for 1,
 * BargainSetDataManager for 2. At startup initData fills the form from that cache, or asks the
 * presenter to query the server when an action id is set and the cache is empty. Coordinates and
 * area come back from GardenLocationActivity once coarse location permission is granted.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.view.BaseMVPActivity;
import cn.melrovel.teacherapp.databinding.EnrollActivityBasicInfoSetBinding;
import cn.melrovel.teacherapp.module.enroll.inf.BasicInfoSet;
import cn.melrovel.teacherapp.module.enroll.manager.BargainSetDataManager;
import cn.melrovel.teacherapp.module.enroll.manager.GroupBuySetDataManager;
import cn.melrovel.teacherapp.module.enroll.model.EnrollBasicInfoBean;
import cn.melrovel.teacherapp.module.enroll.presenter.BasicInfoPresenter;

import com.blankj.utilcode.util.ObjectUtils;
import com.common.module.utils.ToastUtil;
import com.common.module.widget.DefaultDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;

/**
 * Implements BasicInfoSet.View so the presenter, built with this activity in getPresenter, can
 * push a loaded bean into refreshUI and trigger navigation through gotoCreateActivity.
 */
public class EnrollBasicInfoSetActivity extends BaseMVPActivity<BasicInfoPresenter, EnrollActivityBasicInfoSetBinding> implements BasicInfoSet.View {
    /**
     * Extras keys written by start and read back in getBundleExtras.
     */
    public static final String BUNDLE_KEY_FROM_TYPE = "from_type";
    public static final String BUNDLE_KEY_ACTION_ID = "action_id";
    private String actionId;
    /**
     * 来源类型：1 拼团，2 砍价
     */
    private int fromType = 1;
    /**
     * Exit confirmation dialog, built in initView and given its click listener in setListener.
     */
    private DefaultDialog saveDialog;
    /**
     * 纬度，经度，区域
     */
    private double latitude, longitude;
    /**
     * Formatted province, city and district text passed to valideCanSave and saveInfo; it stays
     * null until a map result or a cached bean sets it.
     */
    private String area;
    private EnrollBasicInfoBean infoBean;
    /**
     * Request code checked in onActivityResult to recognise the map picker's reply.
     */
    private static final int REQUEST_CODE_MAP = 0x01;
    /**
     * Trimmed text of the distance field, refreshed by its focus listener and text watcher.
     */
    private String tempDistance = "";//记录当前输入框里的内容

    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_basic_info_set;
    }

    /**
     * Entry point that packs the from type (1 group buy, 2 bargain) and the optional action id
     * into the intent extras.
     */
    public static void start(@NonNull Context context, int from_type, String actionId) {
        Intent intent = new Intent(context, EnrollBasicInfoSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_FROM_TYPE, from_type);
        bundle.putString(BUNDLE_KEY_ACTION_ID, actionId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BasicInfoPresenter getPresenter() {
        return new BasicInfoPresenter(this);
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        // Only the dialog's content text is set here; its buttons are handled by the listener
        // attached in setListener.
        saveDialog = new DefaultDialog(mContext);
        saveDialog.showTitle(false);
        saveDialog.setContent(R.string.exit_edit);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            // Overwrites the default of 1 only when extras exist.
            fromType = extras.getInt(BUNDLE_KEY_FROM_TYPE);
            actionId = extras.getString(BUNDLE_KEY_ACTION_ID);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Group buy keeps the default cursor and uses green accents; bargain uses orange accents
        // and also recolours the cursor of all four input fields.
        if (fromType == 1) {
            mVB.ivGotoMap.setImageResource(R.drawable.enroll_icon_map_green);
            mVB.tvNextStep.setTextColor(getResources().getColor(R.color.green_3FCC79));
        } else if (fromType == 2) {
            mVB.ivGotoMap.setImageResource(R.drawable.enroll_icon_map_orange);
            mVB.tvNextStep.setTextColor(getResources().getColor(R.color.orange_FE7B3E));
            changeCursorColor(mVB.etGardenName);
            changeCursorColor(mVB.etDetailAddress);
            changeCursorColor(mVB.etContactPhone);
            changeCursorColor(mVB.etDistanceScope);
        }
        //如果活动id非空，先取缓存的基本信息，缓存没有则从服务器查询
        if (!TextUtils.isEmpty(actionId)) {
            // The same manager is read again in getSavedData, so an action id with a cached bean
            // ends up calling refreshUI with that bean.
            if (fromType == 1) {
                infoBean = GroupBuySetDataManager.getInstance().getBasicInfoBean();
            } else if (fromType == 2) {
                infoBean = BargainSetDataManager.getInstance().getBasicInfoBean();
            }
            // A null or empty bean sends the load to the presenter, which can fill the form later
            // through refreshUI.
            if (ObjectUtils.isEmpty(infoBean)) {
                mPresenter.getDataFromServer(this, fromType, actionId);
            } else {
                getSavedData();
            }
        } else {
            // Without an action id there is nothing to fetch remotely; the form shows whatever
            // this session has already cached, if anything.
            getSavedData();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        saveDialog.setOnClickListener(new DefaultDialog.OnDialogClickListener() {
            @Override
            public void onSubmitClick(int which) {
                //确定退出，就清空一下数据缓存，然后finish掉此页面
                if (fromType == 1) {
                    // Clearing the cache means the next launch of this page starts with an empty
                    // form.
                    GroupBuySetDataManager.getInstance().clear();
                } else if (fromType == 2) {
                    BargainSetDataManager.getInstance().clear();
                }
                finish();
            }

            // Cancel leaves the page open and keeps the typed input.
            @Override
            public void onCancelClick(int which) {

            }
        });
        //距离范围获取焦点且为空时，只显示单位并清空提示
        mVB.etDistanceScope.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only an empty field on gaining focus changes the unit label to a bare km and
                // drops the hint; a field that already holds text keeps its label.
                if (hasFocus) {
                    tempDistance = mVB.etDistanceScope.getText().toString().trim();
                    if (tempDistance.length() == 0) {
                        mVB.tvDistance.setText("km");
                        mVB.etDistanceScope.setHint("");
                    }
                }
            }
        });
        //输入距离范围时同步显示带单位的距离
        mVB.etDistanceScope.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tempDistance = mVB.etDistanceScope.getText().toString().trim();
                // For input "5" the label shows "5" formatted with the km string; deleting
                // everything falls through to the bare "km" below.
                mVB.tvDistance.setText(getString(R.string.enroll_km_format, tempDistance));
                if (tempDistance.length() == 0) {
                    mVB.tvDistance.setText("km");
                    mVB.etDistanceScope.setHint("");
                }
            }
        });
        //限制园所名称不能超过20个字符
        mVB.etGardenName.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no selection, start and end are equal, so the delete only removes the
                // overflow before the cursor.
                selectionStart = mVB.etGardenName.getSelectionStart();
                selectionEnd = mVB.etGardenName.getSelectionEnd();
                try {
                    if (mVB.etGardenName.getText().toString().length() > 20) {
                        // Removes the excess just before the cursor, plus any selection, so the
                        // text falls back to the limit in one pass. With 21 characters and the
                        // cursor at 21, delete(20, 21) leaves 20. Out-of-range indexes throw and
                        // are absorbed by the catch below.
                        int deleteStart = Math.max(0, selectionStart - (s.length() - 20));
                        s.delete(deleteStart, selectionEnd);
                        int tempSelection = deleteStart;
                        // Setting the text again fires this watcher a second time, but the text is
                        // now at 20 characters, so the length check stops a second trim.
                        mVB.etGardenName.setText(s);
                        mVB.etGardenName.setSelection(tempSelection);
                        ToastUtil.showToast(getString(R.string.enroll_garden_name_max_length_warn));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //限制详细地址最多可输入50个字符
        mVB.etDetailAddress.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = mVB.etDetailAddress.getSelectionStart();
                selectionEnd = mVB.etDetailAddress.getSelectionEnd();
                try {
                    if (mVB.etDetailAddress.getText().toString().length() > 50) {
                        // Same trimming as the garden name, with a 50-character limit. With 53
                        // characters and the cursor at 53, deleteStart is 53 − 3 = 50 and
                        // delete(50, 53) leaves 50.
                        int deleteStart = Math.max(0, selectionStart - (s.length() - 50));
                        s.delete(deleteStart, selectionEnd);
                        int tempSelection = deleteStart;
                        mVB.etDetailAddress.setText(s);
                        mVB.etDetailAddress.setSelection(tempSelection);
                        ToastUtil.showToast(getString(R.string.enroll_detail_address_max_length_warn));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void click(View v) {
        super.click(v);
        switch (v.getId()) {
            case R.id.iv_back:
                // The toolbar back arrow skips the dialog when every field is empty. The hardware
                // back key in onKeyDown always shows it.
                if (mPresenter.allParamsIsEmpty(mVB)) {//都是空的，直接退出这个Activity
                    finish();
                } else {//只要输入框里面的内容不为空就提示是否退出
                    saveDialog.show();
                }
                break;
            case R.id.iv_goto_map://带我去地图选点
                requestPermission();
                break;
            case R.id.tv_area://地理位置选择
                requestPermission();
                break;
            case R.id.tv_next_step://下一步
                //保存点击下一步
                if (!mPresenter.valideCanSave(mVB, area)) {
                    return;
                }
                // Runs only after valideCanSave accepts the fields and the area. The stored
                // longitude and latitude come from the last map pick or from the cached bean.
                mPresenter.saveInfo(mVB, longitude, latitude, area, true, fromType);
                break;
        }
    }

    /**
     * 权限申请
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission result for each requested permission; here there is
        // only coarse location.
        rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                //获取定位权限
                if (permission.granted) {
                    // The map picker's reply comes back in onActivityResult under
                    // REQUEST_CODE_MAP.
                    GardenLocationActivity.startDefineActivityForResult(EnrollBasicInfoSetActivity.this, REQUEST_CODE_MAP);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    //用户拒绝过一次
                    ToastUtil.showToast(getResources().getString(R.string.location_permission_denied));

                } else {
                    //用户拒绝了而且不再提醒
                    ToastUtil.showToast(getResources().getString(R.string.location_permission_denied));
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the map picker's result code and this activity's request code must match; any other
        // result leaves the form unchanged.
        if (resultCode == GardenLocationActivity.RESULT_CODE_LOCATION && data != null) {
            if (requestCode == REQUEST_CODE_MAP) {
                Bundle extras = data.getExtras();
                longitude = extras.getDouble("longitude");
                latitude = extras.getDouble("latitude");
                // area changes only when at least one of province, city or district is present, so
                // a reply without them keeps the earlier value for validation.
                if (!TextUtils.isEmpty(extras.getString("province")) ||
                        !TextUtils.isEmpty(extras.getString("city")) ||
                        !TextUtils.isEmpty(extras.getString("district"))) {
                    area = getString(R.string.enroll_area_format, extras.getString("province"),
                            extras.getString("city"),
                            extras.getString("district"));
                }
                // The label is rewritten and turned black on every accepted reply, even when area
                // was left unchanged above.
                mVB.tvArea.setText(getString(R.string.enroll_area_format, extras.getString("province"),
                        extras.getString("city"),
                        extras.getString("district")));
                mVB.tvArea.setTextColor(getResources().getColor(R.color.black_1D1F22));
                String street = extras.getString("address");
                if (!TextUtils.isEmpty(street)) {
                    // The returned street fills the detail address, which runs the 50-character
                    // watcher. The cursor then moves to the end of the street text.
                    mVB.etDetailAddress.setText(street);
                    mVB.etDetailAddress.setSelection(street.length());
                }
            }
        }
    }

    /**
     * 保存完之后,基本信息数据在内存中
     */
    private void getSavedData() {
        // Picks the same manager as initData for the current from type; any other type leaves
        // infoBean as it was.
        if (fromType == 1) {
            infoBean = GroupBuySetDataManager.getInstance().getBasicInfoBean();
        } else if (fromType == 2) {
            infoBean = BargainSetDataManager.getInstance().getBasicInfoBean();
        }
        refreshUI(infoBean);
    }

    /**
     * 用基本信息数据刷新界面
     */
    @Override
    public void refreshUI(EnrollBasicInfoBean infoBean) {
        this.infoBean = infoBean;
        // The field is updated before this check, so an empty bean still replaces the stored one,
        // but the form stays as it is.
        if (ObjectUtils.isEmpty(infoBean)) {
            return;
        }
        //园所名称，可改
        mVB.etGardenName.setText(infoBean.getCampusName());
        //光标置后
        mVB.etGardenName.setSelection(infoBean.getCampusName().length());
        // The cached area is restored alongside the label so valideCanSave sees it without a new
        // map pick.
        area = infoBean.getArea();
        mVB.tvArea.setText(infoBean.getArea());
        mVB.tvArea.setTextColor(getResources().getColor(R.color.black_1D1F22));
        //设置详细地址
        mVB.etDetailAddress.setText(infoBean.getAddress());
        //联系方式
        mVB.etContactPhone.setText(infoBean.getContactPhone());
        //设置距离范围，可改
        if (!TextUtils.isEmpty(infoBean.getDistanceScope())) {
            // Setting the field text also runs the distance watcher, which rewrites this label
            // from the format string.
            mVB.tvDistance.setText(infoBean.getDistanceScope() + "km");
            mVB.etDistanceScope.setText(infoBean.getDistanceScope());
        }
        // The cached coordinates are restored so that saving without a new map pick keeps the
        // stored point.
        latitude = infoBean.getLatitude();
        longitude = infoBean.getLongitude();
    }

    /**
     * 点击下一步之后，保存完成信息之后，去到创建拼团或砍价
     */
    @Override
    public void gotoCreateActivity(EnrollBasicInfoBean infoBean) {
        // Opens the next setup screen matching the from type; the bean argument is not used.
        if (fromType == 2) {
            EnrollBargainSetActivity.start(this);
        } else if (fromType == 1) {
            EnrollGroupBuySetActivity.start(this);
        }
    }

    /**
     * 按下手机上的返回键时弹出是否退出的确认框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the activity does not close unless the dialog's confirm button
        // is pressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void changeCursorColor(EditText editText) {
        try {
            // Writes TextView's private mCursorDrawableRes field by reflection to switch the
            // cursor drawable. If the field is absent or inaccessible, the exception is swallowed
            // and the default cursor remains.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(editText, R.drawable.cursor_orange);
        } catch (Exception ignored) {
        }
    }

}
