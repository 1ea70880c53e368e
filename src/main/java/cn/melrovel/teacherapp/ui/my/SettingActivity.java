/*
 * Settings screen that shows the cache size, keeps a Wi-Fi-only upload switch, and opens
 * clear-cache and logout confirmations plus an about page. The switch state lives under the key
 * "network_wifi_upload" in the "network" preference file: it is read in initData() and written by
 * the switch listener. click() handles the layout's rows, and the row for the switch only toggles
 * the switch. Both dialogs reuse one bottom-sheet layout, and logout clears local user data only
 * after the server call succeeds.
 */
package cn.melrovel.teacherapp.ui.my;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivitySettingBinding;
import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.main.LoginPreActivity;

import com.common.module.base.BaseActivity;
import com.common.module.manager.ActivityManager;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.DataCleanManager;
import com.common.module.utils.SharedPrefUtil;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;

import io.rong.imkit.RongIM;

import java.util.HashMap;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    /**
     * Holds only the value loaded at start-up; later changes go straight to preferences.
     */
    private boolean isCheck;

    public static void mStartActivity(@NonNull Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // Gives the binding a reference to this activity so the layout can call back into it.
        mVB.setActivity(this);
        mVB.title.tvTitle.setText(getString(R.string.my_setting));
    }

    @Override
    protected void initData() {
        setCacheData();
        SharedPrefUtil preferences = new SharedPrefUtil(mContext, "network");
        // Defaults to false when the setting has never been saved.
        isCheck = preferences.getBoolean("network_wifi_upload", false);
        mVB.switchWifiUpload.setChecked(isCheck);
    }

    @Override
    protected void setListener() {
        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //只在wifi下上传的开关状态
        mVB.switchWifiUpload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change is written and committed at once, so the setting survives even if
                // the screen is killed right after.
                SharedPrefUtil preferences = new SharedPrefUtil(mContext, "network");
                preferences.putBoolean("network_wifi_upload", isChecked);
                preferences.commit();
            }
        });
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_wifi_upload_control:
                // Toggling the switch from the row fires the checked-change listener, so the row
                // click is saved through the same path.
                mVB.switchWifiUpload.setChecked(!mVB.switchWifiUpload.isChecked());
                break;
            case R.id.rl_clear:
                showClearDialog();
                break;
            case R.id.tv_check_update:
                // Always shows the "no update" toast; no request is made.
                ToastUtil.showToast(getString(R.string.my_no_update_label));
                break;
            case R.id.tv_about:
                AboutActivity.mStartActivity(this);
                break;
            case R.id.tv_logout:
                showLogout();
                break;
        }
    }

    private void setCacheData() {
        try {
            // Any failure while measuring the cache dir is caught, and the label keeps its
            // previous text.
            String cache = DataCleanManager.getCacheSize(mContext.getCacheDir());
            mVB.tvCacheSize.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showClearDialog() {
        // show() is called before findViewById because the dialog's content view exists only after
        // the dialog is shown.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(R.layout.dialog_clear_cache_layout).show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // In this layout btn_clear_cache only dismisses, acting as the cancel button.
        dialog.findViewById(R.id.btn_clear_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_clear_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Clears the cache, then measures it again so the label reflects the new size.
                DataCleanManager.clearAllCache(mContext);
                setCacheData();
                ToastUtil.showToast(getString(R.string.my_clear_finish));
            }
        });
    }

    private void showLogout() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(R.layout.dialog_clear_cache_layout).show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(getString(R.string.out_login_hint));
        dialog.findViewById(R.id.btn_clear_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_clear_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                requestLogout();
            }
        });
    }

    private void requestLogout() {
        // The logout request is sent with an empty parameter map.
        HashMap<String, String> hashMap = new HashMap<>();
        addSubscription(Api.Builder.getLoginService().logout(hashMap), new ApiCallback<BaseModel<Empty>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Empty> model) {
                // Runs only on a successful response, so if the request fails the user id and
                // token stay in place.
                UserUtil.setUserId(mContext, null);
                UserUtil.setToken(mContext, "");
                UserUtil.setCampusName(mContext, "");
                RongIM.getInstance().disconnect();
                // Clears the managed activity stack, then opens the login entry screen.
                ActivityManager.getInstance().clear();
                LoginPreActivity.mStartActivity(SettingActivity.this, false, "", null);
            }
        });
    }
}
