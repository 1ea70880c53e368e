/*
 * Lets a teacher review and edit one student's leave record for a given day, then submit it. start
 * packs the record bean, date, class and list position into the intent; initData reads them, loads
 * the reason name and id arrays, builds the sick-reason tag list and calls setData to fill the
 * form. The type and noon dialogs, the personal-reason tabs and the sick-reason tags update the
 * shared fields leaveType, leaveNoonType, intReason and checkLeaveResonBeanList.
 * teacherDealAttendance posts those fields; on success it writes them back into the bean, returns
 * it with the position as the activity result, posts an event and finishes.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageAtteActivityTeacherHandleAtteBinding;
import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteItemAtteRecordBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteLeaveReasonBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.event.StuManageAtteTeacherHandleAtteSuccEvent;
import cn.melrovel.teacherapp.module.stumanage.atte.view.adapter.StuManageAtteLeaveReasonAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.FlowLayout;
import cn.melrovel.teacherapp.ui.view.TagFlowLayout;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;
import com.common.module.widget.DefaultDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * @DESC: 学生考勤-请假记录-教师处理考勤
 */
public class StuManageAtteTeacherHandleAtteActivity extends BaseActivity<StuManageAtteActivityTeacherHandleAtteBinding> {

    /**
     * Keys written by start and read back in initData; the bean and position keys are also reused
     * for the result intent in onSuccess.
     */
    private static final String BUNDLE_KEY_POSITION = "position";
    private static final String BUNDLE_KEY_DATE = "date";
    private static final String BUNDLE_KEY_CLASS_NAME = "class_name";
    private static final String BUNDLE_KEY_CLASS_NO = "class_no";
    /**
     * Character limit for the description field, used both for the counter text and for trimming
     * in the text watcher.
     */
    private final int MAX_NUM = 50;
    /**
     * Public, so the receiving list screen can read the edited bean from the result intent under
     * the same key.
     */
    public static final String BUNDLE_KEY_BEAN = "bean";
    private String date;
    private StuManageAtteItemAtteRecordBean bean;
    private int position;
    /**
     * Leave type currently chosen in the form: 3 personal, 2 sick, 4 other, as set by the type
     * dialog; setData always overwrites this initial 3, turning a record type of 1 into 3.
     */
    private int leaveType = 3;
    /**
     * Half-day choice from the noon dialog: 0 all day, 1 morning, 2 afternoon.
     */
    private int leaveNoonType;
    /**
     * Type and noon values the record had on opening; the dialogs compare against them to recolour
     * a label the teacher has changed on a record whose askId is not -1.
     */
    private int oriLeaveType;
    private int oriNoonType;
    /**
     * Reason id sent to the server for personal and other leave: one entry of
     * personalLeaveReasonIdList for personal, the string "1" for other, and null right after
     * switching to sick.
     */
    private String intReason;
    private String classNo;
    private String className;
    /**
     * Names that setTabs turns into tabs, so it must be assigned before each setTabs call.
     */
    private String[] tabTitles;
    /**
     * Hint dialog shown by teacherDealAttendance when no reason is available; it has only a
     * confirm button.
     */
    private DefaultDialog mDialog;
    /**
     * Name arrays and id arrays are read as parallel pairs: index i of a name list belongs to
     * index i of the matching id list, so each pair must keep equal lengths and order.
     */
    private String[] sickLeaveReasonList;
    private String[] personalLeaveReasonList;
    private String[] sickLeaveReasonIdList;
    private String[] personalLeaveReasonIdList;

    /**
     * The position is not used here except to be echoed back in the result, so the caller can
     * update the matching row.
     */
    public static void start(@NonNull Context context, StuManageAtteItemAtteRecordBean bean, String date, String classNo, String className, int position) {
        Intent starter = new Intent(context, StuManageAtteTeacherHandleAtteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_DATE, date);
        bundle.putString(BUNDLE_KEY_CLASS_NO, classNo);
        bundle.putString(BUNDLE_KEY_CLASS_NAME, className);
        bundle.putParcelable(BUNDLE_KEY_BEAN, bean);
        bundle.putInt(BUNDLE_KEY_POSITION, position);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected int setContentView() {
        return R.layout.stu_manage_atte_activity_teacher_handle_atte;
    }

    /**
     * Order matters here: the arrays must load before getLeaveResonBeanList, and tagAdapter must
     * exist before setData, because dealSickLeaveReason calls setSelectedList on it. The tab
     * listener is attached only after setData, so the tab selections made while filling the form
     * never reach it; setData sets intReason itself for those.
     */
    @Override
    protected void initData() {
        mVB.setActivity(this);
        mVB.title.tvTitle.setText(getString(R.string.leave_form_detail));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            date = bundle.getString(BUNDLE_KEY_DATE);
            classNo = bundle.getString(BUNDLE_KEY_CLASS_NO);
            className = bundle.getString(BUNDLE_KEY_CLASS_NAME);
            position = bundle.getInt(BUNDLE_KEY_POSITION);
            bean = bundle.getParcelable(BUNDLE_KEY_BEAN);
        }
        sickLeaveReasonList = getResources().getStringArray(R.array.sick_leave_reason_list);
        personalLeaveReasonList = getResources().getStringArray(R.array.personal_leave_reason_list);
        sickLeaveReasonIdList = getResources().getStringArray(R.array.sick_leave_reason_id_list);
        personalLeaveReasonIdList = getResources().getStringArray(R.array.personal_leave_reason_id_list);

        mDialog = new DefaultDialog(mContext);
        mDialog.setTitle(R.string.hint);
        mDialog.setContent(R.string.leave_reason_hint);
        mDialog.setSubmitText(R.string.confirm);
        mDialog.showCancelButton(false);
        getLeaveResonBeanList();
        tagAdapter = new StuManageAtteLeaveReasonAdapter(leaveReasonBeans, mContext);
        mVB.tflLayout.setAdapter(tagAdapter);
        setData();
        mVB.tlTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the selected tab's position straight to an id by index. Tabs are only ever
                // built from the personal names, and the type dialog sets leaveType to 3 before
                // rebuilding them.
                if (leaveType == 2) {
                    intReason = sickLeaveReasonIdList[tab.getPosition()];
                } else if (leaveType == 3) {
                    intReason = personalLeaveReasonIdList[tab.getPosition()];

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Backing list of the tag adapter; the positions reported by the tag layout index into this
     * list.
     */
    List<StuManageAtteLeaveReasonBean> leaveReasonBeans = new ArrayList<>();

    /**
     * Pairs each sick reason name with the id at the same index; clearing first keeps a repeated
     * call from duplicating tags.
     */
    private void getLeaveResonBeanList() {
        leaveReasonBeans.clear();
        for (int i = 0; i < sickLeaveReasonList.length; i++) {
            StuManageAtteLeaveReasonBean bean = new StuManageAtteLeaveReasonBean();
            bean.setId(sickLeaveReasonIdList[i]);
            bean.setName(sickLeaveReasonList[i]);
            leaveReasonBeans.add(bean);
        }
    }

    StuManageAtteLeaveReasonAdapter tagAdapter;
    /**
     * Sick reasons currently chosen; either rebuilt by onSelected from the tag layout or seeded by
     * dealSickLeaveReason from the stored ids, and read by getIntReason and getSplitIntReason.
     */
    private List<StuManageAtteLeaveReasonBean> checkLeaveResonBeanList = new ArrayList<>();

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mVB.tvLeaveType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the bottom dialog opens, so it cannot cover the
                // options.
                hideInputMethod();
                showLeaveTypeDialog();
            }
        });

        mVB.tvLeaveNoonType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputMethod();
                showLeaveNoonTypeDialog();
            }
        });

        mVB.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teacherDealAttendance();
            }
        });
        mVB.tflLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Rebuilt from the full set of selected positions on every change, so the list
                // mirrors the current selection instead of accumulating; its order follows the
                // set's iteration order.
                checkLeaveResonBeanList.clear();
                for (Integer integer : selectPosSet) {
                    checkLeaveResonBeanList.add(leaveReasonBeans.get(integer));
                }
            }
        });
        //点击监听
        mVB.tflLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });


        // Enforces MAX_NUM: beforeTextChanged records the cursor position and old length, and
        // afterTextChanged cuts off whatever part of the new input goes past the limit.
        mVB.etLeaveDesc.addTextChangedListener(new TextWatcher() {
            private int beforeTextLength = 0;
            private int afterTextLength = 0;
            private int selectionEnd;
            private int selectionStart;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                selectionStart = mVB.etLeaveDesc.getSelectionStart();
                if (!TextUtils.isEmpty(s)) {
                    beforeTextLength = s.length();
                } else {
                    beforeTextLength = 0;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //监听何时输入了50字,超过导致限制输入
                int length = mVB.etLeaveDesc.getText().toString().length();
                // The counter may briefly show a count above the limit; setText below fires this
                // watcher again, which then shows the trimmed length.
                mVB.tvWriteNum.setText(length + "/" + MAX_NUM);
                afterTextLength = mVB.etLeaveDesc.getText().toString().length();
                selectionEnd = mVB.etLeaveDesc.getSelectionEnd();
                // Example: 49 chars with the cursor at 10, paste 3, giving 52 with selectionEnd
                // 13; delete from 10 + (50 - 49) = 11 to 13, keeping one pasted char and exactly
                // 50. After trimming, the re-fired watcher sees 50, which is not above the limit,
                // so it does not trim again.
                if (afterTextLength > MAX_NUM && selectionEnd > 0) {
                    if (selectionStart > MAX_NUM) {
                        s.delete(MAX_NUM, selectionEnd);
                    } else {
                        s.delete(selectionStart + (MAX_NUM - beforeTextLength), selectionEnd);
                    }
                    mVB.etLeaveDesc.setText(s);
                    // Puts the cursor back where the input began, because setText would otherwise
                    // move it.
                    mVB.etLeaveDesc.setSelection(selectionStart);
                    ToastUtil.showToast(getString(R.string.leave_max_input_warn));
                }
            }
        });

    }

    /**
     * Captures the original type and noon values first, then fills the form. A record of type 1 is
     * shown as personal leave in the morning, with intReason defaulting to the id of the tab
     * TabLayout selects when the first tab is added; every other type keeps its own type and noon
     * values.
     */
    private void setData() {
        oriLeaveType = bean.getLeaveType();
        oriNoonType = bean.getNoonType();
        ImageLoadUtil.loadCircleImage(mVB.ivHeader, bean.getStuPic());
        if (bean.getLeaveType() == 1) {
            mVB.tvLeaveType.setText(getString(R.string.atte_leave_type_personal));
            mVB.tvLeaveNoonType.setText(getString(R.string.leave_noon_type_morning));
            leaveType = 3;
            leaveNoonType = 1;

            mVB.tlTabLayout.setVisibility(View.VISIBLE);
            mVB.tvLeaveReason.setText(getString(R.string.atte_leave_reason_personal));
            mVB.tflLayout.setVisibility(View.GONE);
            mVB.tvLeaveReason.setVisibility(View.VISIBLE);
            mVB.viewLineLeaveReason.setVisibility(View.VISIBLE);
            tabTitles = personalLeaveReasonList;
            setTabs(mVB.tlTabLayout);
            if (StringUtils.isEmpty(intReason)) {
                intReason = personalLeaveReasonIdList[mVB.tlTabLayout.getSelectedTabPosition()];
            }
        } else {
            mVB.tvLeaveType.setText(StuManageAtteItemAtteRecordBean.getLeaveTypeStr(bean.getLeaveType()));
            mVB.tvLeaveNoonType.setText(StuManageAtteItemAtteRecordBean.getNoonStr(bean.getNoonType()));
            leaveType = bean.getLeaveType();
            leaveNoonType = bean.getNoonType();
        }
        mVB.tvLeaveDate.setText(date);
        mVB.tvNickname.setText(bean.getStuName());
        // Restores the stored description with the cursor at its end.
        if (!TextUtils.isEmpty(bean.getLeaveReason())) {
            mVB.etLeaveDesc.setText(bean.getLeaveReason());
            mVB.etLeaveDesc.setSelection(bean.getLeaveReason().length());
        }
        // Moves the selection to the end again, which also covers the case where no stored
        // description was set.
        Editable text = mVB.etLeaveDesc.getText();
        Spannable spanText = text;
        Selection.setSelection(spanText, text.length());
        int length = mVB.etLeaveDesc.getText().toString().length();
        mVB.tvWriteNum.setText(length + "/" + MAX_NUM);


        // Tests the record's original type, so a type 1 record, already handled above, matches
        // none of these branches.
        if (bean.getLeaveType() == 3) {
            mVB.tlTabLayout.setVisibility(View.VISIBLE);
            mVB.tflLayout.setVisibility(View.GONE);
            mVB.tvLeaveReason.setVisibility(View.VISIBLE);
            mVB.tvLeaveReason.setText(getString(R.string.atte_leave_reason_personal));
            mVB.viewLineLeaveReason.setVisibility(View.VISIBLE);
            tabTitles = personalLeaveReasonList;
            setTabs(mVB.tlTabLayout);
            // Restores the stored personal reason and selects its tab; if no id matches, intReason
            // still holds the stored value while the first tab stays selected.
            if (!TextUtils.isEmpty(bean.getIntReason())) {
                intReason = bean.getIntReason();
                for (int i = 0; i < personalLeaveReasonIdList.length; i++) {
                    if (personalLeaveReasonIdList[i].equals(bean.getIntReason())) {
                        if (mVB.tlTabLayout.getTabCount() >= i) {
                            mVB.tlTabLayout.getTabAt(i).select();
                        }
                    }
                }
            }
        } else if (bean.getLeaveType() == 2) {
            // Sick leave shows the multi-select tags instead of tabs; the stored comma-joined ids
            // are turned into a tag selection.
            mVB.tlTabLayout.setVisibility(View.GONE);
            mVB.tflLayout.setVisibility(View.VISIBLE);
            mVB.tvLeaveReason.setVisibility(View.VISIBLE);
            mVB.tvLeaveReason.setText(getString(R.string.atte_leave_reason_sick));
            mVB.viewLineLeaveReason.setVisibility(View.VISIBLE);
            tabTitles = sickLeaveReasonList;
            dealSickLeaveReason(bean.getIntReason());
        } else if (bean.getLeaveType() == 4) {
            // Other leave hides every reason widget and uses the fixed reason "1".
            mVB.tlTabLayout.setVisibility(View.GONE);
            mVB.tflLayout.setVisibility(View.GONE);
            mVB.tvLeaveReason.setVisibility(View.GONE);
            mVB.viewLineLeaveReason.setVisibility(View.GONE);
            intReason = String.valueOf(1);
        }
        // The button label depends on askId: -1 gets the plain submit text, and any other value
        // gets the save-and-submit text and also turns on change colouring in the dialogs.
        if (bean.getAskId() == -1) {
            mVB.tvSubmit.setText(getString(R.string.leave_submit));
        } else {
            mVB.tvSubmit.setText(getString(R.string.leave_save_and_submit));
        }
    }


    /**
     * 解析逗号拼接的intReason，并选中对应位置
     */
    private Set<Integer> num_set = new HashSet<>();
    String[] strs;

    /**
     * Example: stored "2,8", with "2" at index 1 and "8" at index 3 of the id list, gives id-only
     * beans "2" and "8" in the checked list and selected positions {1, 3}. Ids that match nothing
     * are still kept in the checked list. An empty input leaves both the list and the tags
     * untouched.
     */
    private void dealSickLeaveReason(String intReason) {
        if (StringUtils.isEmpty(intReason)) {
            return;
        }
        strs = intReason.trim().split(",");
        checkLeaveResonBeanList.clear();
        for (int i = 0; i < strs.length; i++) {
            StuManageAtteLeaveReasonBean bean = new StuManageAtteLeaveReasonBean();
            bean.setId(strs[i]);
            checkLeaveResonBeanList.add(bean);
            for (int j = 0; j < sickLeaveReasonIdList.length; j++) {
                if (strs[i].equals(sickLeaveReasonIdList[j])) {
                    num_set.add(j);
                }
            }
        }
        if (!num_set.isEmpty()) {
            tagAdapter.setSelectedList(num_set);//设置选中项
        }
        // Emptied after each call, so the next call starts from no positions.
        num_set.clear();
    }

    /**
     * 按请假类别设置文字颜色
     */
    private void setColor(TextView tv) {
        // Uses the leave type chosen at that moment, so the noon label takes the colour of the
        // current type rather than a colour of its own.
        if (leaveType == 3) {//事假
            tv.setTextColor(mContext.getResources().getColor(R.color.blue_6CA0FF));
        } else if (leaveType == 2) {//病假
            tv.setTextColor(mContext.getResources().getColor(R.color.red_FF8989));
        } else if (leaveType == 4) {
            tv.setTextColor(mContext.getResources().getColor(R.color.yellow_F8A84E));
        } else if (leaveType == 1) {
            tv.setTextColor(mContext.getResources().getColor(R.color.green_3AD089));
        }
    }

    @Override
    public void click(View v) {
    }


    /**
     * Width is the screen width minus the dp margin on each side; for example, a 1080 px screen
     * with 8 dp at 3x density gives 1080 - 2 × 24 = 1032 px.
     */
    private void setDialogWidth(Dialog dialog, int dp) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributeparams = window.getAttributes();
            attributeparams.width = getWindowManager().getDefaultDisplay().getWidth() - SizeUtils.dp2px(dp) * 2;
            dialog.onWindowAttributesChanged(attributeparams);
            window.setAttributes(attributeparams);
        }
    }


    /**
     * Bottom-anchored sheet: each option sets leaveNoonType and its label, and recolours the label
     * only on a record whose askId is not -1 and only when the choice differs from the original.
     */
    private void showLeaveNoonTypeDialog() {
        final Dialog dialog = new AlertDialog.Builder(mContext, R.style.CustomDialog)
                .setView(R.layout.stu_manage_atte_dialog_leave_noon_type_layout)
                .show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        setDialogWidth(dialog, 8);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_all_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveNoonType = 0;
                mVB.tvLeaveNoonType.setText(getString(R.string.leave_noon_type_all_day));
                if (bean.getAskId() != -1) {
                    if (oriNoonType != leaveNoonType) {
                        setColor(mVB.tvLeaveNoonType);
                    }
                }
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_morning).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveNoonType = 1;
                mVB.tvLeaveNoonType.setText(getString(R.string.leave_noon_type_morning));
                if (bean.getAskId() != -1) {
                    if (oriNoonType != leaveNoonType) {
                        setColor(mVB.tvLeaveNoonType);
                    }
                }
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_afternoon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveNoonType = 2;
                mVB.tvLeaveNoonType.setText(getString(R.string.leave_noon_type_after));
                if (bean.getAskId() != -1) {
                    if (oriNoonType != leaveNoonType) {
                        setColor(mVB.tvLeaveNoonType);
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Each option sets leaveType, swaps which reason widget is visible and updates the label; on a
     * record whose askId is not -1, both labels are recoloured when the type differs from the
     * original.
     */
    private void showLeaveTypeDialog() {

        final Dialog dialog = new AlertDialog.Builder(mContext, R.style.CustomDialog)
                .setView(R.layout.stu_manage_atte_dialog_leave_type_no_normal_layout)
                .show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        setDialogWidth(dialog, 8);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_leave_type_personal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveType = 3;
                mVB.tlTabLayout.setVisibility(View.VISIBLE);
                mVB.tflLayout.setVisibility(View.GONE);
                mVB.tvLeaveReason.setVisibility(View.VISIBLE);
                mVB.tvLeaveReason.setText(getString(R.string.atte_leave_reason_personal));
                mVB.viewLineLeaveReason.setVisibility(View.VISIBLE);
                mVB.tvLeaveType.setText(getString(R.string.atte_leave_type_personal));
                tabTitles = personalLeaveReasonList;
                setTabs(mVB.tlTabLayout);
                if (bean.getAskId() != -1) {
                    if (oriLeaveType != leaveType) {
                        setColor(mVB.tvLeaveType);
                        setColor(mVB.tvLeaveNoonType);
                    }
                }
                // The rebuilt tabs have their first tab selected, so switching to personal always
                // resets the reason to the first personal id, whatever was chosen earlier.
                intReason = personalLeaveReasonIdList[mVB.tlTabLayout.getSelectedTabPosition()];
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_leave_type_sick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveType = 2;
                mVB.tlTabLayout.setVisibility(View.GONE);
                mVB.tflLayout.setVisibility(View.VISIBLE);
                mVB.tvLeaveReason.setVisibility(View.VISIBLE);
                mVB.tvLeaveReason.setText(getString(R.string.atte_leave_reason_sick));
                mVB.viewLineLeaveReason.setVisibility(View.VISIBLE);
                tabTitles = sickLeaveReasonList;
                mVB.tvLeaveType.setText(getString(R.string.atte_leave_type_sick));
                if (bean.getAskId() != -1) {
                    if (oriLeaveType != leaveType) {
                        setColor(mVB.tvLeaveType);
                        setColor(mVB.tvLeaveNoonType);

                    }
                }
                // Cleared so that, until tags are picked, getIntReason has no fallback reason and
                // submission shows the hint dialog.
                intReason = null;
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_leave_type_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveType = 4;
                mVB.tvLeaveType.setText(getString(R.string.atte_leave_type_other));
                mVB.tlTabLayout.setVisibility(View.GONE);
                mVB.tflLayout.setVisibility(View.GONE);
                mVB.tvLeaveReason.setVisibility(View.GONE);
                mVB.viewLineLeaveReason.setVisibility(View.GONE);
                if (bean.getAskId() != -1) {
                    if (oriLeaveType != leaveType) {
                        setColor(mVB.tvLeaveType);
                        setColor(mVB.tvLeaveNoonType);

                    }
                }
                // Other leave always sends the fixed reason "1", which also satisfies the check in
                // teacherDealAttendance.
                intReason = String.valueOf(1);
                dialog.dismiss();
            }
        });
    }


    /**
     * Removes old tabs, then treats the layout's first child as the LinearLayout holding the tabs
     * to add middle dividers with 13 dp padding, and finally adds one tab per tabTitles entry in
     * order.
     */
    private void setTabs(TabLayout tlTabLayout) {
        if (tlTabLayout != null && tlTabLayout.getChildCount() > 0) {
            tlTabLayout.removeAllTabs();
        }

        LinearLayout linearLayout = (LinearLayout) tlTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.stu_manage_atte_tablayout_center_line));
        linearLayout.setDividerPadding(SizeUtils.dp2px(13));
        for (int i = 0; i < tabTitles.length; i++) {
            tlTabLayout.addTab(tlTabLayout.newTab().setText(tabTitles[i]));
        }
    }


    /**
     * For sick leave, parses each selected id as an integer and returns their sum as a string; for
     * example, selected ids "2" and "8" give "10". A non-numeric id makes Integer.valueOf throw
     * NumberFormatException. With no tags selected, and for every other type, it returns
     * intReason.
     */
    private String getIntReason() {
        if (leaveType == 2) {//病假：所选原因id相加
            if (checkLeaveResonBeanList != null && checkLeaveResonBeanList.size() > 0) {
                int sum = 0;
                for (int i = 0; i < checkLeaveResonBeanList.size(); i++) {
                    sum += Integer.valueOf(checkLeaveResonBeanList.get(i).getId());
                }
                return String.valueOf(sum);
            } else {
                return intReason;
            }
        } else {
            return intReason;
        }
    }


    /**
     * Joins the same selected ids with commas in list order, for example "2,8", which is the form
     * dealSickLeaveReason parses when the record is opened again. Other types fall back to
     * intReason, just as getIntReason does.
     */
    private String getSplitIntReason() {
        StringBuilder sb = new StringBuilder();
        if (leaveType == 2) {//病假
            if (checkLeaveResonBeanList != null && checkLeaveResonBeanList.size() > 0) {
                for (int i = 0; i < checkLeaveResonBeanList.size(); i++) {
                    sb.append(checkLeaveResonBeanList.get(i).getId());
                    if (i != checkLeaveResonBeanList.size() - 1) {
                        sb.append(",");
                    }
                }
                return sb.toString();
            } else {
                return intReason;
            }
        } else {
            return intReason;
        }

    }

    /**
     * Sends the summed reason from getIntReason, not the comma-joined one. A local variable
     * shadows the field. Submission goes ahead when the reason is non-empty or the type is other;
     * otherwise only the hint dialog appears.
     */
    private void teacherDealAttendance() {
        String intReason = getIntReason();
        if (!StringUtils.isEmpty(intReason) || leaveType == 4) {
            Map<String, String> mNameValuePairs = new HashMap<>();
            mNameValuePairs.put("className", className);
            mNameValuePairs.put("classNo", classNo);
            mNameValuePairs.put("date", date);
            mNameValuePairs.put("intReason", intReason);
            mNameValuePairs.put("leaveReason", mVB.etLeaveDesc.getText().toString());
            mNameValuePairs.put("leaveType", leaveType + "");
            mNameValuePairs.put("noonType", leaveNoonType + "");
            mNameValuePairs.put("stuName", bean.getStuName());
            mNameValuePairs.put("stuNo", bean.getStuNo());
            mNameValuePairs.put("tbCampusId", UserUtil.getTbCampusId(this));
            mNameValuePairs.put("tbTeacherId", UserUtil.getTbTeacherId(this));

            // On success the edited values are copied into the bean and returned with the original
            // position under the same keys start used, and the activity then finishes. The event
            // is posted for any other listeners.
            addSubscription(Api.Builder.getTeachService().teacherDealAttendance(mNameValuePairs), new ApiCallback<BaseModel<Empty>>(mContext) {
                @Override
                public void onSuccess(BaseModel<Empty> result) {
                    ToastUtil.showToast(getString(R.string.atte_modify_success));
                    bean.setLeaveType(leaveType);
                    // Stored comma-joined so that reopening this record can restore the individual
                    // tags.
                    bean.setIntReason(getSplitIntReason());
                    bean.setLeaveReason(mVB.etLeaveDesc.getText().toString());
                    bean.setNoonType(leaveNoonType);
                    Intent intent = new Intent();
                    intent.putExtra(BUNDLE_KEY_BEAN, bean);
                    intent.putExtra(BUNDLE_KEY_POSITION, position);
                    setResult(StuManageAtteRecordListPerDayByClassActivity.RESULT_CODE, intent);
                    EventBus.getDefault().post(new StuManageAtteTeacherHandleAtteSuccEvent());
                    hideInputMethod();
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    // Error handling is left to the base callback, and the form stays open so the
                    // teacher can retry.
                    super.onError(e);
                }
            });
        } else {
            mDialog.show();
        }
    }


    /**
     * Hides the keyboard only while an input method is active and some view in the window has
     * focus.
     */
    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (imm.isActive() && getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(mVB.etLeaveDesc.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
