/*
 * Shows one student's record, fetched by the id passed in the intent, and lets a teacher edit the
 * name, sex, class and parents' phone numbers, or approve or refuse the student's enrollment.
 * initData reads the id, disables the editable rows and calls requestStuDetail. Its response goes
 * to setData, which binds the record and seeds the working fields sex, selectedClassId, stuName
 * and selectedClassName. requestEditStuInfo and requestEditParentMobile both send all of these
 * fields again, so each edit changes one field and then resubmits the full set. Name and phone
 * edits happen in StuManageEditStuInfoActivity and come back through onActivityResult. The class
 * picker is built only after the first grade/class fetch succeeds.
 */
package cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageActivityStuDetailBinding;
import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageGradeClassListBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageStudentInfoBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.event.StuManageRefreshHomeEvent;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.pickerview.builder.OptionsPickerBuilder;
import cn.melrovel.teacherapp.pickerview.listener.CustomListener;
import cn.melrovel.teacherapp.pickerview.listener.OnOptionsSelectChangeListener;
import cn.melrovel.teacherapp.pickerview.listener.OnOptionsSelectListener;
import cn.melrovel.teacherapp.pickerview.view.OptionsPickerView;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;
import cn.melrovel.teacherapp.utils.RegularUtil;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.CheckFastClickUtil;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description : 学生详情
 */
public class StuManageStuDetailActivity extends BaseActivity<StuManageActivityStuDetailBinding> {
    /**
     * 权限申请码
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 10000;

    /**
     * Key under which mStartActivity stores the id and initData reads it; initData falls back to
     * -1 when the extra is absent.
     */
    private static final String INTENT_KEY_STU_ID = "stu_id";

    /**
     * Starts this screen for one student; the id becomes the "stuId" parameter of every request
     * made here.
     */
    public static void mStartActivity(@NonNull Context context,int stuId) {
        Intent intent = new Intent(context, StuManageStuDetailActivity.class);
        intent.putExtra(INTENT_KEY_STU_ID, stuId);
        context.startActivity(intent);
    }

    /**
     * Sent as "sex" in every edit request; seeded from the fetched record in setData and
     * overwritten by the sex dialog just before requestEditStuInfo runs. setSexStr shows text only
     * for 0 and 1.
     */
    private int sex;// 性别(0:男, 1:女）
    private int stuId;// 学生id
    /**
     * Null until requestStuDetail succeeds; the name row, the parent rows and onActivityResult
     * dereference it, so they depend on the detail having loaded.
     */
    private StuManageStudentInfoBean studentInfoBean;
    /**
     * Last result of requestGradeClassList; once it holds a non-empty grade list, the class row
     * reuses pvOptions instead of fetching again.
     */
    StuManageGradeClassListBean gradeClassList;
    private OptionsPickerView pvOptions;
    /**
     * Grade names for the first picker column; position i matches gradeList.get(i) because getdata
     * builds both lists from the same loop.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * One list of class names per grade, in the same order as options1Items; a grade without
     * classes gets an empty inner list.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    List<StuManageGradeClassListBean.ItemGradeBean> gradeList;
    /**
     * selectedClassName, selectedClassId and stuName are working copies of the current values;
     * together with sex they are sent as a whole by the edit requests, so an edit to one field
     * reuses the others as last set.
     */
    private String selectedClassName;// 选中班级名称
    private int selectedClassId;// 选中班级id
    private String stuName;// 学生名称
    /**
     * Set only when a runtime permission request is made, and consumed and cleared in
     * onRequestPermissionsResult.
     */
    private String pendingCallMobile;// 等待权限结果的拨号号码
    /**
     * The edit screen is started with this request code; onActivityResult acts only when the
     * result code equals one of the two codes below.
     */
    public static final int REQUEST_CODE_STU_DETAIL = 0x1;
    public static final int RESULT_CODE_EDIT_STU_NAME = 0x2;
    public static final int RESULT_CODE_EDIT_PARENT_MOBILE = 0x3;
    /**
     * Parent bean returned by the phone edit screen; supplies parentId, parentName and relation
     * for requestEditParentMobile and stays set after that request.
     */
    private StuManageStudentInfoBean.ParentListBean modifiedParentBean;// 记录修改的家长信息

    @Override

    protected int setContentView() {
        return R.layout.stu_manage_activity_stu_detail;
    }

    @Override
    protected void initView() {
        // Passes this activity into the layout's data-binding variable.
        mVB.setActivity(this);
    }

    @Override
    protected void initData() {
        // -1 when the screen was opened without the extra.
        stuId = getIntent().getIntExtra(INTENT_KEY_STU_ID, -1);

        // 初始不可编辑，点击编辑按钮才可以编辑
        mVB.flStuName.setEnabled(false);
        mVB.flSex.setEnabled(false);
        mVB.flClassName.setEnabled(false);
        // setEnabled does not reach child views, so each parent row is disabled separately in
        // setParentsInfo as well.
        mVB.llParentsInfo.setEnabled(false);

        // The response feeds setData, which fills the fields that every later edit request sends.
        requestStuDetail();
    }

    @Override
    protected void setListener() {
        // 返回
        mVB.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 编辑
        mVB.tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap in quick succession is ignored so the edit switch runs once.
                if (CheckFastClickUtil.isFastDoubleClick()) {
                    return;
                }

                // Switches to edit mode: hides the edit button, shows the arrows and enables the
                // rows. Nothing in this class turns edit mode off again.
                mVB.tvModify.setVisibility(View.GONE);
                mVB.ivArrowName.setVisibility(View.VISIBLE);
                mVB.ivArrowSex.setVisibility(View.VISIBLE);
                mVB.ivArrowClass.setVisibility(View.VISIBLE);
                mVB.flStuName.setEnabled(true);
                mVB.flSex.setEnabled(true);
                mVB.flClassName.setEnabled(true);
                mVB.llParentsInfo.setEnabled(true);
                // The parent rows are switched only when the detail and its parent list are
                // present; otherwise only the fields above change.
                if (studentInfoBean == null || studentInfoBean.getParentList() == null
                        || studentInfoBean.getParentList().size() == 0) return;
                List<StuManageStudentInfoBean.ParentListBean> parentList = studentInfoBean.getParentList();
                if (parentList == null || parentList.size() == 0) return;
                // Child i is treated as parent i because setParentsInfo adds one row per parent in
                // list order. Each row hides its call icon, shows an edit arrow and becomes
                // enabled, so its click listener now opens the phone edit screen.
                for (int i = 0; i < parentList.size(); i++) {
                    mVB.llParentsInfo.getChildAt(i).findViewById(R.id.iv_call_phone).
                            setVisibility(View.GONE);
                    mVB.llParentsInfo.getChildAt(i).findViewById(R.id.iv_arrow_parent).
                            setVisibility(View.VISIBLE);
                    mVB.llParentsInfo.getChildAt(i).setEnabled(true);
                }
            }
        });

        // 设置性别
        mVB.flSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckFastClickUtil.isFastDoubleClick()) {
                    return;
                }

                // Choosing an option in the dialog sends the edit request immediately.
                showSexDialog();
            }
        });

        // 设置名字
        mVB.flStuName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckFastClickUtil.isFastDoubleClick()) {
                    return;
                }

                // Edit type 1 marks a name edit; the new name comes back through onActivityResult
                // with RESULT_CODE_EDIT_STU_NAME.
                Intent intent = new Intent(StuManageStuDetailActivity.this,
                        StuManageEditStuInfoActivity.class);
                intent.putExtra("title", getString(R.string.stu_manage_edit_stu_name));
                intent.putExtra("content", studentInfoBean.getStuName());
                intent.putExtra("edit_type",1);
                startActivityForResult(intent, REQUEST_CODE_STU_DETAIL);
            }
        });

        // 设置班级
        mVB.flClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap fetches the grades, builds the picker and shows it; later taps
                // reuse the picker. If the fetch found no grades, the cached list stays empty and
                // the next tap fetches again.
                if (gradeClassList != null && gradeClassList.getGradeList() != null &&
                        gradeClassList.getGradeList().size() != 0) {
                    pvOptions.show();
                } else {
                    requestGradeClassList();
                }
            }
        });

        // 不同意入园
        mVB.btnRefuseEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckFastClickUtil.isFastDoubleClick()) {
                    return;
                }

                showRefuseEnterGardenDialog();
            }
        });

        // 同意入园
        mVB.btnAgreeEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckFastClickUtil.isFastDoubleClick()) {
                    return;
                }

                // isAgree 1 approves, and the comment is sent as an empty string.
                requestApprove(1, "");
            }
        });
    }

    /**
     * 展示不同意入园对话框
     */
    private void showRefuseEnterGardenDialog() {
        // show() creates the dialog's content, so the findViewById calls below return the layout's
        // views only because they run after it.
        final AlertDialog dialog = new AlertDialog.
                Builder(mContext).
                setView(R.layout.stu_manage_dialog_refuse_enter_garden_layout).
                show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        // A transparent window background leaves only the custom layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 左按钮
        dialog.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 右按钮
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty, whitespace only, then longer than 50 characters;
                // each failure shows its own toast and keeps the dialog open. For example "   "
                // stops at the second check and 51 characters stop at the third. Only text that
                // passes all three is sent with isAgree 0, after which the dialog closes.
                String suggest = ((EditText) dialog.
                        findViewById(R.id.et_suggest)).getText().toString();

                if (TextUtils.isEmpty(suggest)) {
                    ToastUtil.showToast(getString(R.string.stu_manage_suggest_null_warn));
                    return;
                }

                if (!TextUtils.isEmpty(suggest) && RegularUtil.isWhiteSpace(suggest)) {
                    ToastUtil.showToast(getString(R.string.qa_send_nullstring_tip));
                    return;
                }

                if (suggest.length() > 50) {
                    ToastUtil.showToast(getString(R.string.stu_manage_suggest_max_length_warn));
                    return;
                }

                requestApprove(0, suggest);
                dialog.dismiss();
            }
        });
    }

    /**
     * 初始化班级选择器
     */
    private void initOptionPicker() {
        // Called when tv_finish calls returnData; options1 is the grade index and options2 the
        // class index. The bounds check stops a grade whose inner list is empty from being
        // submitted.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options2 < 0 || options2 >= options2Items.get(options1).size()) {
                    return;
                }
                String s = options2Items.get(options1).get(options2);
                selectedClassName = s;// 选中班级的名称
                // The id is read from gradeList at the same indexes, which works because getdata
                // built options2Items in the order of getClassList. For example, a grade with
                // classes c1 and c2 picked at (0,1) gives name c2 and the second class's id.
                selectedClassId = gradeList.get(options1).getClassList().get(options2).
                        getClassId();// 选中班级的id

                // The new class is sent at once along with the other working fields; true also
                // posts the home refresh event.
                requestEditStuInfo(true);
            }
        }).setSelectOptions(0,0)
                .isRestoreItem(true).isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                }).setLayoutRes(R.layout.stu_manage_dialog_grade_class_picker_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .build();

        // Receives the lists that getdata filled before this method runs.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
    }

    /**
     * Clears both lists before filling them, so a repeated fetch does not duplicate entries. It
     * runs only after requestGradeClassList, which is reached only while no non-empty list is
     * cached. A grade with
     * a null or empty class list still gets an empty entry, which keeps options2Items aligned with
     * options1Items. For example, grades A (classes c1, c2) and B (none) give ["A","B"] and
     * [["c1","c2"],[]].
     */
    private void getdata() {
        options1Items.clear();
        options2Items.clear();
        for (int i = 0; i < gradeList.size(); i++) {
            options1Items.add(gradeList.get(i).getClassGradeName());
            List<StuManageGradeClassListBean.ItemClassBean> classList = gradeList.get(i).getClassList();
            ArrayList<String> classNameList = new ArrayList<>();
            if (classList != null && classList.size() > 0) {
                for (int j = 0; j < classList.size(); j++) {
                    classNameList.add(classList.get(j).getClassName());
                }
            }
            options2Items.add(classNameList);
        }
    }

    @Override
    public void click(View v) {
        // Has no cases, so any view routed here is ignored.
        switch (v.getId()) {
        }
    }

    /**
     * 获取学生详情
     */
    private void requestStuDetail() {
        Map<String, String> params = new HashMap<>();
        // Sent as a string; -1 when the intent carried no id.
        params.put("stuId", String.valueOf(stuId));

        addSubscription(Api.Builder.getStudentListService().getStuDetail(params),
                new ApiCallback<BaseModel<StuManageStudentInfoBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<StuManageStudentInfoBean> model) {
                        // A null result still goes to setData, which binds it and returns early.
                        studentInfoBean = model.getResult();
                        setData();
                    }
                });
    }

    /**
     * 审批入园
     */
    private void requestApprove(final int agreeStatus, String suggest) {
        // Both buttons stay disabled while the request runs so a second decision cannot be sent;
        // onSuccess, onError and onCompleted each enable them again.
        mVB.btnAgreeEnter.setEnabled(false);
        mVB.btnRefuseEnter.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("stuId", String.valueOf(stuId));
        params.put("comment", suggest);
        params.put("isAgree", String.valueOf(agreeStatus));
        // Campus id comes from the stored user data.
        params.put("tbCampusId", UserUtil.getTbCampusId(this));

        addSubscription(Api.Builder.getStudentListService().approveEnterGarden(params),
                new ApiCallback<BaseModel<Empty>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<Empty> model) {
                        ToastUtil.showToast(getString(R.string.stu_manage_operate_success));
                        mVB.btnAgreeEnter.setEnabled(true);
                        mVB.btnRefuseEnter.setEnabled(true);
                        // The home screen refreshes through this event before this screen closes.
                        EventBus.getDefault().post(new StuManageRefreshHomeEvent());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mVB.btnAgreeEnter.setEnabled(true);
                        mVB.btnRefuseEnter.setEnabled(true);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mVB.btnAgreeEnter.setEnabled(true);
                        mVB.btnRefuseEnter.setEnabled(true);
                    }
                });
    }

    /**
     * 编辑家长手机
     */
    private void requestEditParentMobile(final int currentPosition, final String currentMobile,
                                         int parentId) {
        // Sends the whole student record, not just the phone: sex, class, birthday and name come
        // from the working fields and the loaded detail, so setData must have run first.
        Map<String, Object> params = new HashMap<>();
        params.put("sex", sex);// 性别(0:男, 1:女）
        params.put("stuId", stuId);// 学生id
        params.put("classId", selectedClassId);// 班级id
        params.put("birthday", studentInfoBean.getBirthday());// 生日时间戳
        params.put("stuName", stuName);// 学生姓名
        params.put("tbCampusId", UserUtil.getTbCampusId(this));

        // 将家长信息放入数组
        JSONArray parentArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", currentMobile);// 当前手机号
            jsonObject.put("parentId", "" + parentId);// 家长id
            if (modifiedParentBean != null) {
                // 家长姓名:修改后的家长名称
                jsonObject.put("parentName", modifiedParentBean.getParentName());
                // 与学生的关系:修改后的关系id
                jsonObject.put("relation", modifiedParentBean.getRelation());
            }

            parentArray.put(jsonObject);
            params.put("parentList", parentArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        addSubscription(Api.Builder.getStudentListService().editStuInfo(params),
                new ApiCallback<BaseModel<Empty>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<Empty> model) {
                        // On success only the row text at currentPosition changes; the cached
                        // parent list was already updated in onActivityResult before this request.
                        ToastUtil.showToast(getResources().getString(R.string.my_update_info_success));
                        ((TextView) mVB.llParentsInfo.getChildAt(currentPosition).
                                findViewById(R.id.tv_parent_phone)).setText(currentMobile);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getString(R.string.stu_manage_update_info_fail));
                    }
                });
    }

    /**
     * 编辑切换班级或性别
     */
    private void requestEditStuInfo(final boolean isNeedUpdateHome) {
        // Shared by the sex dialog, the class picker and the name result; each sets its own field
        // first, then this sends all of them. For example, choosing girl sends sex 1 with the
        // current stuName and selectedClassId. true also posts the home refresh event.
        Map<String, Object> params = new HashMap<>();
        params.put("classId", selectedClassId);
        params.put("stuId", stuId);
        params.put("birthday", studentInfoBean.getBirthday());
        params.put("sex", sex);
        params.put("stuName", stuName);
        params.put("tbCampusId", UserUtil.getTbCampusId(this));

        addSubscription(Api.Builder.getStudentListService().editStuInfo(params),
                new ApiCallback<BaseModel<Empty>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<Empty> model) {
                        // The labels change only here, on success; on error only a toast appears.
                        ToastUtil.showToast(getResources().getString(R.string.my_update_info_success));
                        mVB.tvStuName.setText(stuName);
                        setSexStr(sex);
                        mVB.tvClassName.setText(selectedClassName);
                        if (isNeedUpdateHome) {
                            EventBus.getDefault().post(new StuManageRefreshHomeEvent());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getString(R.string.stu_manage_update_info_fail));
                    }
                });
    }

    private void setData() {
        // The binding receives the record even when it is null.
        mVB.setBean(studentInfoBean);
        if (studentInfoBean == null) {
            return;
        }

        // 状态为1或2时可编辑；状态为0时显示审核操作
        if (studentInfoBean.getStatus() == 1 || studentInfoBean.getStatus() == 2) {
            mVB.tvModify.setVisibility(View.VISIBLE);
        } else {
            mVB.tvModify.setVisibility(View.GONE);
            if (studentInfoBean.getStatus() == 0) {
                mVB.llCheck.setVisibility(View.VISIBLE);
            }
        }

        // The working fields are seeded here, before any edit can run, so the first edit request
        // sends the stored values.
        sex = studentInfoBean.getSex();
        setSexStr(sex);

        selectedClassId = studentInfoBean.getClassId();
        setParentsInfo(studentInfoBean.getParentList());

        stuName = studentInfoBean.getStuName();
        selectedClassName = studentInfoBean.getClassName();
    }

    /**
     * Values other than 0 and 1 leave the label unchanged.
     */
    private void setSexStr(int sex) {
        if (sex == 0) {
            mVB.tvSex.setText(getString(R.string.sex_boy));
        } else if (sex == 1) {
            mVB.tvSex.setText(getString(R.string.sex_girl));
        }
    }

    /**
     * 设置家长信息
     */
    private void setParentsInfo(List<StuManageStudentInfoBean.ParentListBean> parentList) {
        // With no parents the tip is hidden and the container is left as it was.
        if (parentList == null || parentList.size() == 0) {
            mVB.tvParentsInfoTip.setVisibility(View.GONE);
            return;
        }

        // Clearing first lets this run again without duplicating rows, which keeps child index
        // equal to parent index.
        if (mVB.llParentsInfo.getChildCount() > 0) {
            // 清除已有的家长视图
            mVB.llParentsInfo.removeAllViews();
        }

        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < parentList.size(); i++) {
            final StuManageStudentInfoBean.ParentListBean bean = parentList.get(i);
            // The container supplies layout parameters, but attachToRoot is false, so the row is
            // added explicitly below.
            View view = inflater.inflate(R.layout.stu_manage_item_parent_info, mVB.llParentsInfo, false);
            ImageLoadUtil.loadCircleImage((ImageView) view.findViewById(R.id.iv_parent_header),
                    bean.getHeadPortrait());
            ((TextView) view.findViewById(R.id.tv_parent_phone)).setText(bean.getMobile());
            setRelationName(bean.getRelation(), (TextView) view.
                    findViewById(R.id.tv_parent_name), bean.getRelationName());

            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.
                    MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mVB.llParentsInfo.addView(view);
            // A disabled row does not deliver its click, so the edit listener below stays inactive
            // until edit mode enables the row; the call icon keeps working meanwhile.
            view.setEnabled(false);
            view.findViewById(R.id.iv_call_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestPhonePermissons(bean.getMobile());
                }
            });

            // Captured copy of the loop index, returned by the edit screen as parent_position so
            // onActivityResult knows which row changed.
            final int parentPosition = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CheckFastClickUtil.isFastDoubleClick()) {
                        return;
                    }

                    Intent intent = new Intent(StuManageStuDetailActivity.this,
                            StuManageEditStuInfoActivity.class);
                    intent.putExtra("parent_bean",bean);
                    intent.putExtra("title", getString(R.string.stu_manage_edit_phone));
                    intent.putExtra("content", bean.getMobile());
                    intent.putExtra("edit_type", 2);
                    intent.putExtra("parent_position", parentPosition);// 家长索引
                    startActivityForResult(intent, REQUEST_CODE_STU_DETAIL);
                }
            });
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. With the
     * permission granted, or below API 23 where there are no runtime requests, it opens at once;
     * otherwise the number is kept and the permission requested.
     */
    private void requestPhonePermissons(String mobile) {
        String[] permissions = new String[]{
            android.Manifest.permission.CALL_PHONE};

        if (checkPermissionAllGranted(permissions, StuManageStuDetailActivity.this)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingCallMobile = mobile;
                requestPermissions(permissions, MY_PERMISSION_REQUEST_CODE);
            } else {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
            }
        }
    }

    /**
     * 检查权限是否全部授予
     */
    public boolean checkPermissionAllGranted(String[] permissions, Context context) {
        // Returns false at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 拨号界面无需权限，无论授予与否都打开
        if (requestCode == MY_PERMISSION_REQUEST_CODE && pendingCallMobile != null) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pendingCallMobile)));
            pendingCallMobile = null;
        }
    }

    /**
     * 选择性别弹窗
     */
    private void showSexDialog() {
        // The custom style, bottom gravity and window animation present the choices as a panel at
        // the bottom of the screen.
        final AlertDialog dialog = new AlertDialog.
                Builder(mContext, R.style.CustomDialog).
                setView(R.layout.stu_manage_dialog_sex_layout).
                show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.findViewById(R.id.tv_boy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sex is set before the request, since requestEditStuInfo reads the field.
                sex = 0;
                requestEditStuInfo(true);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_girl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 1;
                requestEditStuInfo(true);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Name result: empty content is ignored; otherwise stuName is replaced and the whole
        // record is sent.
        if (data != null && requestCode == REQUEST_CODE_STU_DETAIL &&
                resultCode == RESULT_CODE_EDIT_STU_NAME) {
            String content = data.getStringExtra("content");
            if (!TextUtils.isEmpty(content)) {
                stuName = content;
                requestEditStuInfo(true);
            }
        }

        if (data != null && requestCode == REQUEST_CODE_STU_DETAIL &&
                resultCode == RESULT_CODE_EDIT_PARENT_MOBILE) {
            final String content = data.getStringExtra("content");
            // Phone result: the index defaults to 0. The cached parent's mobile is overwritten
            // before the emptiness check, so an empty result still changes the cached value
            // without sending anything.
            int parentIndex = data.getIntExtra("parent_position", 0);
            modifiedParentBean = (StuManageStudentInfoBean.ParentListBean) data.
                    getSerializableExtra("parent_bean");
            studentInfoBean.getParentList().
                    get(parentIndex).setMobile(content);
            if (!TextUtils.isEmpty(content)) {
                // Returns without a request when the container is missing or its row count is
                // below the index value.
                if (mVB.llParentsInfo == null ||
                        mVB.llParentsInfo.getChildCount() < parentIndex) {
                    return;
                }

                // The parent id comes from the bean the edit screen sent back, not from the cached
                // list.
                requestEditParentMobile(parentIndex, content, modifiedParentBean.getParentId());
            }
        }
    }

    /**
     * 获取班级列表
     */
    private void requestGradeClassList() {
        // The request carries no parameters.
        HashMap<String, String> params = new HashMap<>();
        addSubscription(Api.Builder.getStudentListService().
                        getGradeClassList(params),
                new ApiCallback<BaseModel<StuManageGradeClassListBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<StuManageGradeClassListBean> model) {
                        gradeClassList = model.getResult();
                        // On an empty or missing list a toast appears and gradeClassList keeps
                        // that value, so the next class tap fetches again.
                        if (gradeClassList == null || gradeClassList.getGradeList() == null ||
                                gradeClassList.getGradeList().size() == 0) {
                            ToastUtil.showToast(getString(R.string.stu_manage_no_class));
                            return;
                        }

                        gradeList = gradeClassList.getGradeList();
                        // Order matters: getdata fills the option lists, initOptionPicker builds
                        // the picker around them, and only then is it shown.
                        getdata();
                        initOptionPicker();
                        pvOptions.show();
                    }
                }
        );
    }

    /**
     * 设置家长关系
     */
    private void setRelationName(int relation, TextView parentRalationName, String parentName) {
        // 0 shows the text passed in, which is the record's relation name; 1 to 8 show fixed
        // string resources; any other value leaves the text as inflated.
        switch (relation) {
            case 0:
                parentRalationName.setText(parentName);
                break;
            case 1:
                parentRalationName.setText(getResources().getString(
                        R.string.adress_book_relation_1));
                break;
            case 2:
                parentRalationName.setText(getResources().getString(
                        R.string.adress_book_relation_2));
                break;
            case 3:
                parentRalationName.setText(getResources().getString(
                        R.string.adress_book_relation_3));
                break;
            case 4:
                parentRalationName.setText(getResources().getString(
                        R.string.adress_book_relation_4));
                break;
            case 5:
                parentRalationName.setText(getResources().getString(
                        R.string.adress_book_relation_5));
                break;
            case 6:
                parentRalationName.setText(getResources().getString(
                        R.string.adress_book_relation_6));
                break;
            case 7:
                parentRalationName.setText(getResources().getString(
                        R.string.adress_book_relation_7));
                break;
            case 8:
                parentRalationName.setText(getResources().getString(
                        R.string.adress_book_relation_8));
                break;
            default:
                break;
        }
    }
}
