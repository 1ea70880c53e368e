/*
 * Shows and edits the signed-in user's profile: avatar, nickname and birthday. initData loads the
 * user info, and setData binds it into the views and presets the date picker. Every edit ends in
 * requestUpdateUserInfo with a type code and a content string. The avatar takes the longest path:
 * the dialog calls setPhoto, the Boxing crop result arrives in onActivityResult and is kept in
 * tempUrl, then requestAliYunOssInfo fetches upload credentials, and the upload listener finally
 * sends the remote URL. Successful updates are cached through UserUtil and reported to the caller
 * with setResult.
 */
package cn.melrovel.teacherapp.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityPersonalInfoBinding;
import cn.melrovel.teacherapp.event.model.PersionModifyPicEvent;
import cn.melrovel.teacherapp.manager.UserManager;
import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.model.OssInfoBean;
import cn.melrovel.teacherapp.model.UserInfoBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.pickerview.builder.TimePickerBuilder;
import cn.melrovel.teacherapp.pickerview.listener.CustomListener;
import cn.melrovel.teacherapp.pickerview.listener.OnTimeSelectListener;
import cn.melrovel.teacherapp.pickerview.view.TimePickerView;
import cn.melrovel.teacherapp.utils.AliYunUploadUtil;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;
import cn.melrovel.teacherapp.utils.RegularUtil;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.blankj.utilcode.util.ObjectUtils;
import com.common.module.base.BaseActivity;
import com.common.module.crop.MyCropOption;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.RandomUtil;
import com.common.module.utils.TimeUtils;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Taps are routed to click(View) through the binding, which receives this activity in initView;
 * click only handles the ids listed in its switch.
 */
public class PersonalInfoActivity extends BaseActivity<ActivityPersonalInfoBinding> {

    /**
     * Type codes sent as the "type" parameter. The success callback compares them with ==, so
     * callers must pass these constants themselves, not equal strings built elsewhere.
     */
    private static final String UPDATE_TYPE_PHOTO = "1";
    private static final String UPDATE_TYPE_NICKNAME = "2";
    private static final String UPDATE_TYPE_BIRTHDAY = "3";
    /**
     * Tags the Boxing picker launch so that onActivityResult can tell its result apart from
     * others.
     */
    private static final int REQUEST_CODE = 0x400;
    private TimePickerView pvCustomTime;
    /**
     * Epoch milliseconds of the last date picked. onTimeSelect writes it and the picker's finish
     * button reads it.
     */
    private long time;
    /**
     * Replaced on every credential fetch, because each upload first requests fresh OSS
     * credentials.
     */
    private AliYunUploadUtil aliYunUploadUtil;
    @Override
    protected int setContentView() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mVB.title.tvTitle.setText(getString(R.string.my_information));
        // setData only presets the picker when pvCustomTime is non-null, so the picker is built
        // here so that a loaded birthday can set its date.
        initTimer();

    }



    @Override
    protected void initData() {
        requestUserInfo();
    }

    @Override
    protected void setListener() {

        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //软键盘处理
        mVB.etNickname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled and consumed; every other action returns false
                // so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String nickName = v.getText().toString();
                    if (TextUtils.isEmpty(nickName)) {
                        ToastUtil.showToast(getString(R.string.my_nickname_null_tip));
                        return true;
                    }
                    // getBytes can throw UnsupportedEncodingException; the catch only logs it, and
                    // the action is still consumed.
                    try {
                        // Length is measured in GBK bytes: an ASCII character takes 1 byte and a
                        // common Chinese character takes 2. A limit of 30 therefore allows 30
                        // Latin letters or 15 Chinese characters, and the minimum of 4 accepts two
                        // Chinese characters or four letters.
                        if (nickName.getBytes("GBK").length > 30) {
                            ToastUtil.showToast(getString(R.string.my_nickname_max_length_tip));
                            return true;
                        }

                        if (nickName.getBytes("GBK").length < 4) {
                            ToastUtil.showToast(getString(R.string.my_nickname_least_length_tip));
                            return true;
                        }

                        if (RegularUtil.isWhiteSpace(nickName)) {
                            ToastUtil.showToast(getString(R.string.my_nickname_nullstring_tip));
                            return true;
                        }

                        if (!RegularUtil.validateUserName(mVB.etNickname.getText().toString())) {
                            ToastUtil.showToast(getString(R.string.my_nickname_error_tip));
                            return true;
                        }



                        // The checks above ran on the untrimmed text, but the trimmed text is what
                        // gets sent. Whitespace-only input is already rejected by the isWhiteSpace
                        // check.
                        requestUpdateUserInfo(UPDATE_TYPE_NICKNAME, mVB.etNickname.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });

        //edittext字数限制
        mVB.etNickname.addTextChangedListener(new TextWatcher() {
            // Cursor positions captured at the start of afterTextChanged and used to remove the
            // character just typed.
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = mVB.etNickname.getSelectionStart();
                selectionEnd = mVB.etNickname.getSelectionEnd();
                try {
                    // When the limit is exceeded, the single character before the cursor is
                    // deleted. Example: the field holds 30 bytes and a Chinese character is typed
                    // at the end, making 32; that character is removed, and the re-entered watcher
                    // then sees 30 bytes and takes the else branch.
                    if (mVB.etNickname.getText().toString().getBytes("GBK").length > 30) {
                        editable.delete(selectionStart - 1, selectionEnd);
                        // setText re-enters this watcher and overwrites the field, so keep the cursor in a local
                        int selection = selectionStart - 1;
                        mVB.etNickname.setText(editable);
                        mVB.etNickname.setSelection(selection);
                        ToastUtil.showToast(getString(R.string.my_nickname_max_length_tip));
                    } else {
                        // Invalid non-empty text only triggers a warning here and is still allowed
                        // in the field; the Done handler is what blocks the submission.
                        if (!TextUtils.isEmpty(mVB.etNickname.getText().toString()) && !RegularUtil.validateUserName(mVB.etNickname.getText().toString())) {
                            ToastUtil.showToast(getString(R.string.my_nickname_error_tip));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_changephoto:
                showChangePhotoDialog();
                break;
            case R.id.iv_change_nickname:
                // Re-enables the nickname field and moves the cursor to its end before showing the
                // keyboard. A successful nickname update disables the field again.
                mVB.etNickname.requestFocus();
                mVB.etNickname.setFocusable(true);
                mVB.etNickname.setFocusableInTouchMode(true);
                mVB.etNickname.setEnabled(true);
                mVB.etNickname.setSelection(mVB.etNickname.getText().length());
                InputMethodManager manager = (InputMethodManager) mVB.etNickname.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(mVB.etNickname, 0);
                break;
            case R.id.rl_change_age:
                // Only shows the picker; the request is sent by its finish button, not here.
                pvCustomTime.show();
                break;
        }
    }

    /**
     * Starts the screen with a plain startActivity. The setResult calls below only reach a caller
     * that started it for a result.
     */
    public static void mStartActivity(@NonNull Context compatActivity) {
        Intent intent = new Intent(compatActivity, PersonalInfoActivity.class);
        compatActivity.startActivity(intent);
    }

    private void requestUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        // Sends no parameters; the service identifies the user by other means.
        addSubscription(Api.Builder.getLoginService().getUserInfo(map), new ApiCallback<BaseModel<UserInfoBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<UserInfoBean> model) {
                UserInfoBean userInfoBean = model.getResult();
                // Only a non-empty result is cached in UserManager and shown.
                if (!ObjectUtils.isEmpty(userInfoBean)) {
                    UserManager.getInstance().setUserInfo(userInfoBean);
                    setData(userInfoBean);
                }
            }
        });
    }

    private void setData(UserInfoBean userInfoBean) {
        mVB.setBean(userInfoBean);
        // Real name and campus are inserted into format strings; the nickname goes into the
        // editable field.
        mVB.tvRealname.setText(getResources().getString(R.string.my_realname_format, userInfoBean.getRealName()));
        mVB.tvCampusName.setText(getResources().getString(R.string.my_campus_name_format, userInfoBean.getCampusName()));
        mVB.etNickname.setText(userInfoBean.getNickName());
        if (!TextUtils.isEmpty(userInfoBean.getBirthday())) {
            try {
                // The birthday is expected as year-month-day joined by dashes. For example,
                // "1988-07-15" becomes calendar.set(1988, 6, 15), since Calendar months count from
                // 0. A malformed value throws, is caught and logged, and leaves the age text
                // unchanged.
                String[] timeTmp = userInfoBean.getBirthday().trim().split("-");
                Calendar calendar = Calendar.getInstance();
                calendar.set(Integer.parseInt(timeTmp[0]), Integer.parseInt(timeTmp[1]) - 1, Integer.parseInt(timeTmp[2]));
                if (pvCustomTime != null) {
                    pvCustomTime.setDate(calendar);
                }
                mVB.tvAge.setText(getResources().getString(R.string.my_age_format, TimeUtils.getAgeFromBirthTime(userInfoBean.getBirthday())));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            mVB.tvAge.setText(getString(R.string.my_please_input_age));
            // Without a birthday, the picker opens on 1 January 1990 (month 0 is January).
            Calendar calendar = Calendar.getInstance();
            calendar.set(1990, 0, 1);
            if (pvCustomTime != null) {
                pvCustomTime.setDate(calendar);
            }
        }

    }

    public void setPhoto() {

        // Without a cache directory there is nowhere to write the cropped image, so the pick is
        // abandoned with a toast.
        final String avatarCacheDirPath = BoxingFileHelper.getCacheDir(this);
        if (TextUtils.isEmpty(avatarCacheDirPath)) {
            Toast.makeText(PersonalInfoActivity.this, getString(R.string.my_device_storage_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // The crop target is a file URI named after the current time in milliseconds, so each crop
        // writes a new PNG instead of overwriting an earlier one.
        final Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(avatarCacheDirPath)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();
        // Single-image mode with a camera entry, cropped to a 1:1 circle-dimmed area of at most
        // 300 by 300 pixels.
        BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .needCamera(R.drawable.ic_boxing_camera_white)
                .withCropOption(
                        new MyCropOption(destUri)
                                .setCircleDimmedLayer(true)
                                .aspectRatio(1f, 1f).withMaxResultSize(300, 300))
                .withMediaPlaceHolderRes(R.drawable.img_photo);
        Boxing.of(singleCropImgConfig).withIntent(PersonalInfoActivity.this, BoxingActivity.class).start(PersonalInfoActivity.this, REQUEST_CODE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data covers a cancelled pick. Results from any other request code are ignored.
        if (data == null || REQUEST_CODE != requestCode) {
            return;
        }
        final List<BaseMedia> medias = Boxing.getResult(data);
        // Only the first media item is used. Its local path is kept in tempUrl, which is both
        // uploaded and later shown in the avatar view.
        if (medias != null && medias.size() > 0) {
            tempUrl = medias.get(0).getPath();
            if (tempUrl != null) {
                requestAliYunOssInfo();
            }

        }
    }

    private String tempUrl;
    /**
     * Connects the upload result to the profile update: a successful upload's URL becomes a photo
     * update, a failure shows a toast, and progress is ignored.
     */
    AliYunUploadUtil.OnAliYunUploadListener aliYunUploadListener = new AliYunUploadUtil.OnAliYunUploadListener() {
        @Override
        public void onSuccess(String headUrl) {
            requestUpdateUserInfo(UPDATE_TYPE_PHOTO, headUrl);
        }

        @Override
        public void onFailure() {
            ToastUtil.showToast(getString(R.string.my_pic_upload_fail));
        }

        @Override
        public void onProgress() {

        }
    };

    /**
     * 修改当前用户信息
     *
     * @param type    1 头像 2 昵称 3 生日
     * @param content type为1是头像地址 type为2是昵称 type为3是生日
     */
    private void requestUpdateUserInfo(final String type, final String content) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("content", content);

        // The success handling depends on type. A birthday update only shows the toast, because
        // the age text was already updated before the request was sent.
        addSubscription(Api.Builder.getLoginService().updateUserInfo(params), new ApiCallback<BaseModel<Empty>>(mContext) {

            @Override
            public void onSuccess(BaseModel<Empty> bean) {
                ToastUtil.showToast(getResources().getString(R.string.my_update_info_success));
                if (type == UPDATE_TYPE_NICKNAME) {
                    // Locks the field again after a saved nickname, undoing what click did for
                    // iv_change_nickname.
                    mVB.etNickname.setEnabled(false);
                    Intent intent = new Intent();
                    intent.putExtra("nickname", content);
                    // Only the last setResult before finish reaches the caller, so if both a
                    // nickname and a photo are changed, only the later one is reported.
                    setResult(MyFragment.RESULT_CODE_MODIFY_NICKNAME, intent);
                    UserUtil.setNickName(PersonalInfoActivity.this, content);

                } else if (type == UPDATE_TYPE_PHOTO) {
                    // Shows the local cropped file instead of the uploaded URL, which avoids
                    // downloading the image again.
                    ImageLoadUtil.loadCircleImage(mVB.ivHead, tempUrl);

                    Intent intent = new Intent();
                    intent.putExtra("header", content);
                    setResult(MyFragment.RESULT_CODE_MODIFY_HEADER, intent);
                    UserUtil.setHeaderUrl(PersonalInfoActivity.this, content);
                    // Posted as sticky, so subscribers that register after this call still receive
                    // the new avatar URL.
                    EventBus.getDefault().postSticky(new PersionModifyPicEvent(content));
                }

            }
        });

    }

    /**
     * Must run after tempUrl is set. It fetches temporary credentials (key id, secret and security
     * token), then uploads the file under a random GUID object name.
     */
    private void requestAliYunOssInfo() {
        HashMap<String, String> map = new HashMap<>();

        addSubscription(Api.Builder.getToolService().getOssKey(map), new ApiCallback<BaseModel<OssInfoBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<OssInfoBean> model) {
                OssInfoBean ossInfoBean = model.getResult();
                // Credentials from the response feed the uploader. The callback dereferences the
                // result without a null check, unlike requestUserInfo.
                aliYunUploadUtil = AliYunUploadUtil.getInstance(PersonalInfoActivity.this,
                        ossInfoBean.getCredentials().getAccessKeyId(),
                        ossInfoBean.getCredentials().getAccessKeySecret(),
                        ossInfoBean.getCredentials().getSecurityToken());

                aliYunUploadUtil.setOnAliYunUploadListener(aliYunUploadListener);
                aliYunUploadUtil.asyncUpload(RandomUtil.getRandomGUID(), tempUrl);
            }
        });
    }

    private void initTimer() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2017, 11, 31);
        //时间选择器
        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only records the choice. The finish button calls returnData before reading time,
                // so this callback runs first.
                time = date.getTime();
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                                // The age label is updated locally before the server confirms, and
                                // the date string from TimeUtils.getStrTime is what gets sent as
                                // the birthday.
                                mVB.tvAge.setText(getResources().getString(R.string.my_age_format, TimeUtils.getAgeFromBirthTime(time)));
                                requestUpdateUserInfo(UPDATE_TYPE_BIRTHDAY, TimeUtils.getStrTime(time));
                            }
                        });
                        TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the picker; time and the age label stay as
                                // they were.
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(Color.GRAY)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .build();
    }


    private void showChangePhotoDialog() {

        // The window is styled after show(): it is pinned to the bottom, given a slide animation
        // and a transparent background so the layout's own shape shows through.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(R.layout.dialog_change_photo_layout).show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btn_select_from_localphoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the picker starts, so it is not left behind the
                // cropping screen.
                dialog.dismiss();
                setPhoto();

            }
        });
    }

}
