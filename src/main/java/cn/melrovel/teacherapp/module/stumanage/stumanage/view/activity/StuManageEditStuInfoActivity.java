/*
 * Lets the user edit one value (a student name, a parent's mobile number or a parent's relation)
 * and hand it back to the caller. mStartActivity packs title, current content, edit type and
 * parent position into the intent, initData unpacks them into fields and fills the editor, and the
 * finish button validates the typed text by edit type. When validation passes, the text is
 * returned through setResult and the screen closes. The result code and extras depend on the edit
 * type, so the caller has to read them the same way.
 */
package cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageActivityEditStuInfoBinding;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageStudentInfoBean;
import cn.melrovel.teacherapp.utils.RegularUtil;

import com.common.module.base.BaseActivity;
import com.common.module.utils.ToastUtil;

import java.io.UnsupportedEncodingException;

/**
 * 编辑 学生信息
 */

public class StuManageEditStuInfoActivity extends BaseActivity<StuManageActivityEditStuInfoBinding> {


    /**
     * These keys are used both in the launching intent and in the result intent;
     * INTENT_KEY_CONTENT carries the original text in and the edited text back out.
     */
    public static final String INTENT_KEY_TITLE = "title";
    public static final String INTENT_KEY_CONTENT = "content";
    public static final String INTENT_KEY_EDIT_TYPE = "edit_type";
    public static final String INTENT_KEY_PARENT_BEAN = "parent_bean";
    public static final String INTENT_KEY_PARENT_POSITION = "parent_position";

    /**
     * The edit type picks both the validation and the result shape in the finish handler. With any
     * other value, such as the default 0, a non-blank input passes the checks but sets no result
     * and does not close the screen.
     */
    public static final int EDIT_TYPE_STU_NAME = 1;
    public static final int EDIT_TYPE_PARENT_MOBILE = 2;
    public static final int EDIT_TYPE_RELATION = 3;

    private int editType;//编辑的类型
    private String title;
    private String editContent;
    private StuManageStudentInfoBean.ParentListBean parentBean;//家长类
    private int parentPosition;//我这儿是为了改家长的时候，设置成功编辑后要返回此position


    /**
     * @param context
     * @param title         标题
     * @param content       内容
     * @param editType      编辑类型
     * @param parentPosition 家长的序列
     */
    public static void mStartActivity(@NonNull Context context,
                                      String title,
                                      String content,
                                      int editType,
                                      int parentPosition) {
        // INTENT_KEY_PARENT_BEAN is not put here, so parentBean read in initData is null when the
        // screen is opened through this method.
        Intent intent = new Intent(context, StuManageEditStuInfoActivity.class);
        intent.putExtra(INTENT_KEY_TITLE, title);
        intent.putExtra(INTENT_KEY_CONTENT, content);
        intent.putExtra(INTENT_KEY_EDIT_TYPE, editType);
        intent.putExtra(INTENT_KEY_PARENT_POSITION, parentPosition);
        // Only an Activity context can receive a result, so it starts for result with the detail
        // screen's request code; any other context starts it plainly, and the edited value is
        // never delivered back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, StuManageStuDetailActivity.REQUEST_CODE_STU_DETAIL);
        } else {
            context.startActivity(intent);
        }
    }


    @Override
    protected void initView() {
        mVB.setActivity(this);
    }


    @Override
    protected void initData() {
        title = getIntent().getStringExtra(INTENT_KEY_TITLE);
        editContent = getIntent().getStringExtra(INTENT_KEY_CONTENT);
        parentBean = (StuManageStudentInfoBean.ParentListBean) getIntent().getSerializableExtra(INTENT_KEY_PARENT_BEAN);
        // A missing edit type falls back to 0, which matches none of the EDIT_TYPE constants.
        editType = getIntent().getIntExtra(INTENT_KEY_EDIT_TYPE, 0);
        parentPosition = getIntent().getIntExtra(INTENT_KEY_PARENT_POSITION, 0);
        mVB.tvTitle.setText(title);//标题
        // For a relation, the old value is shown only as a hint, so the field starts empty and the
        // user types the whole new value.
        if (editType == EDIT_TYPE_RELATION) {//编辑关系时，原内容作为提示显示
            mVB.etEditor.setHint(editContent);
        } else {//编辑内容是 学生信息、手机号
            mVB.etEditor.setText(editContent);
            //光标，默认放在文本的最后。
            if (!TextUtils.isEmpty(editContent)) {
                // Only non-empty content is selected, because editContent may be null when the
                // extra is missing.
                mVB.etEditor.setSelection(editContent.length());
            }
        }
    }


    @Override
    protected void setListener() {
        //返回按钮
        mVB.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //完成
        mVB.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw text, including any leading or trailing spaces, is what gets validated
                // by type and returned.
                String content = mVB.etEditor.getText().toString();//输入内容
                // Blank input (empty, or only whitespace after trim) is rejected before any
                // type-specific check runs.
                if (TextUtils.isEmpty(content.trim())) {//判空
                    ToastUtil.showToast(getString(R.string.stu_manage_input_null_tips));
                    return;
                }
                if (RegularUtil.isWhiteSpace(content)) {//不能全是空格
                    ToastUtil.showToast(getString(R.string.stu_manage_input_nullstring_tips));
                    return;
                }
                //修改学生姓名时限制姓名长度
                if (editType == EDIT_TYPE_STU_NAME) {
                    try {
                        // The limit counts GBK bytes, not characters: a Chinese character takes 2
                        // bytes and an ASCII letter 1. So 10 Chinese characters (20 bytes) pass,
                        // while 11 (22 bytes) are rejected.
                        if (content.getBytes("GBK").length > 20) {
                            ToastUtil.showToast(getString(R.string.stu_manage_name_max_length_warn));
                            return;
                        }
                    } catch (UnsupportedEncodingException e) {
                        // If GBK is unavailable, the length check is skipped and the name is
                        // returned unchecked.
                        e.printStackTrace();
                    }
                }

                if (editType == EDIT_TYPE_PARENT_MOBILE) {//验证手机号合法性：中国区
                    if (!RegularUtil.isChinaPhoneLegal(content)) {
                        ToastUtil.showToast(getString(R.string.stu_manage_please_input_correct_phone));
                        return;
                    }
                }
                if (editType == EDIT_TYPE_RELATION) {
                    //关系不超过 5个字
                    if (content.length() > 5) {
                        ToastUtil.showToast(getString(R.string.stu_manage_relation_max_length_warn));//关系最大输入5个
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_KEY_CONTENT, content);
                    // A relation returns result code 2 (EDIT_TYPE_PARENT_MOBILE) with only the new
                    // content.
                    setResult(EDIT_TYPE_PARENT_MOBILE, intent);
                    finish();
                    return;
                }
                if (editType == EDIT_TYPE_STU_NAME) {
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_KEY_CONTENT, content);
                    // A student name also returns result code 2 with only the content, the same
                    // shape as a relation.
                    setResult(EDIT_TYPE_PARENT_MOBILE, intent);
                    finish();
                } else if (editType == EDIT_TYPE_PARENT_MOBILE) {
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_KEY_CONTENT, content);
                    intent.putExtra(INTENT_KEY_PARENT_POSITION, parentPosition);
                    intent.putExtra(INTENT_KEY_PARENT_BEAN, parentBean);
                    // A mobile number returns result code 3 (EDIT_TYPE_RELATION) and also echoes
                    // the parent position and bean, so the caller can tell which parent changed.
                    setResult(EDIT_TYPE_RELATION, intent);
                    finish();
                }


            }
        });
    }

    @Override
    public void click(View view) {
        // No view ids are handled here; every click this screen uses is wired in setListener.
        switch (view.getId()) {

        }
    }


    @Override
    protected int setContentView() {
        return R.layout.stu_manage_activity_edit_stu_info;
    }
}
