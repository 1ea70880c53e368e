/*
 * Collects a new student's details and submits them to create the student record. The name field,
 * the sex dialog, the birthday picker, the class picker and the relation dialog each write into
 * activity fields. Grades and classes are fetched on the first class-field tap, while relation
 * options come from string resources. Saving runs checkIfCanSave, then addStuInfo, which sends the
 * fields to the server, posts a home-refresh event and finishes. A custom relation comes back from
 * a child editor through onActivityResult.
 */
package cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageActivityAddStuBinding;
import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageGradeClassListBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageRelationBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.event.StuManageRefreshHomeEvent;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.adapter.StuManageRelationListAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.pickerview.builder.OptionsPickerBuilder;
import cn.melrovel.teacherapp.pickerview.builder.TimePickerBuilder;
import cn.melrovel.teacherapp.pickerview.listener.CustomListener;
import cn.melrovel.teacherapp.pickerview.listener.OnOptionsSelectChangeListener;
import cn.melrovel.teacherapp.pickerview.listener.OnOptionsSelectListener;
import cn.melrovel.teacherapp.pickerview.listener.OnTimeSelectListener;
import cn.melrovel.teacherapp.pickerview.view.OptionsPickerView;
import cn.melrovel.teacherapp.pickerview.view.TimePickerView;
import cn.melrovel.teacherapp.utils.RegularUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.OnRecyclerItemClickListener;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.TimeUtils;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class StuManageAddStuActivity extends BaseActivity<StuManageActivityAddStuBinding> {

    /**
     * Class picker, built only after a successful grade/class fetch; the class-field tap handler
     * shows it only when grade data is present, so it is not shown while unbuilt.
     */
    private OptionsPickerView pvOptions;

    /**
     * Last server response; null or an empty grade list makes the next class-field tap refetch
     * instead of showing the picker.
     */
    StuManageGradeClassListBean gradeClassList;
    /**
     * Grades in the same order as options1Items, so picker indexes map straight back to class ids
     * here.
     */
    List<StuManageGradeClassListBean.ItemGradeBean> gradeList;
    private int selectedClassId;
    private String selectedClassName;
    /**
     * Birthday in epoch milliseconds from Date.getTime; addStuInfo formats it again for the
     * request.
     */
    private long time;
    /**
     * Formatted birthday text; it is set only by the picker's finish button, and checkIfCanSave
     * treats an empty value as no birthday chosen.
     */
    private String birthday;
    private TimePickerView pvCustomTime;
    private String[] stuRelationIdList;
    private String[] stuRelationNameList;
    List<StuManageRelationBean> stuRelationBeanList;
    /**
     * -1 means not chosen yet; the sex dialog stores 0 for boy and 1 for girl, and this value is
     * sent as is.
     */
    private int sex = -1;
    /**
     * Id of the chosen relation; "0" marks a custom relation typed in the child editor, and only
     * then is relationName used.
     */
    private String relationId;
    private String relationName;

    public static void mStartActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, StuManageAddStuActivity.class));
    }

    //一级数据：年级名称
    private ArrayList<String> options1Items = new ArrayList<>();
    //二级的容器，每一个一级里面有一个集合
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.stu_manage_activity_add_stu;
    }

    @Override
    protected void initView() {
        // Hands the activity to the binding so the layout can reach it.
        mVB.setActivity(this);
        mVB.title.tvTitle.setText(getString(R.string.stu_manage_add_stu));
        // The birthday picker is built up front because the birthday tap calls pvCustomTime.show()
        // with no null check.
        initTimer();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mVB.flSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each picker tap hides the keyboard first so it does not cover the bottom dialog.
                hideInputMethod();
                showSexDialog();
            }
        });

        mVB.tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInputMethod();
                pvCustomTime.show();
            }
        });

        mVB.flParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInputMethod();
                showRelationDialog();
            }
        });
        mVB.flClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInputMethod();
                // Refetches while no grades are loaded; the request's success handler builds and
                // shows the picker itself, so one tap is enough.
                if (gradeClassList == null || gradeClassList.getGradeList() == null || gradeClassList.getGradeList().size() == 0) {
                    requestGradeClassList();//如果年级列表返回是空则再次请求
                } else {
                    pvOptions.show();
                }
            }
        });

        mVB.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkIfCanSave shows its own toast for the first missing or bad field, so this
                // just stops.
                if (!checkIfCanSave())
                    return;
                addStuInfo();
            }
        });
        //昵称最长20个GBK字节
        mVB.tvStuName.addTextChangedListener(new TextWatcher() {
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
                /*每输入字符/删除时都会调用该方法*/
                /*记录输入字符访问*/
                selectionStart = mVB.tvStuName.getSelectionStart();
                selectionEnd = mVB.tvStuName.getSelectionEnd();
                try {
                    if (mVB.tvStuName.getText().toString().getBytes("GBK").length > 20) {

                        // Deletes the character just before the cursor (plus any selected span);
                        // e.g. 10 Chinese characters are 20 bytes, and typing an 11th makes 22, so
                        // that 11th is removed.
                        editable.delete(selectionStart - 1, selectionEnd);
                        // The cursor is kept in a local because setText below resets the
                        // selection.
                        int tempSelection = selectionStart;
                        mVB.tvStuName.setText(editable);
                        mVB.tvStuName.setSelection(tempSelection);
                        ToastUtil.showToast(getString(R.string.stu_manage_nickname_max_length_warn));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks fields in a fixed order: name, name length, sex, birthday, class, relation,
     * custom-relation length, phone present, phone format. It stops at the first failure with a
     * matching toast and returns true only when all pass.
     */
    private boolean checkIfCanSave() {
        if (TextUtils.isEmpty(mVB.tvStuName.getText().toString())) {
            ToastUtil.showToast(getString(R.string.stu_manage_please_input_stu_name));
            return false;
        }
        //检查昵称字符长度
        try {
            // The byte limit is checked again here because text can reach the field without going
            // through the watcher trimming.
            if (mVB.tvStuName.getText().toString().getBytes("GBK").length > 20) {

                ToastUtil.showToast(getString(R.string.stu_manage_nickname_max_length_warn));
                return false;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (sex == -1) {
            ToastUtil.showToast(getString(R.string.stu_manage_please_set_sex));
            return false;
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showToast(getString(R.string.stu_manage_please_set_birthday));
            return false;
        }
        if (TextUtils.isEmpty(selectedClassName)) {
            ToastUtil.showToast(getString(R.string.stu_manage_please_select_class));
            return false;
        }
        if (TextUtils.isEmpty(relationId)) {
            ToastUtil.showToast(getString(R.string.stu_manage_please_set_relation));
            return false;
        }
        //检查如果手动设定关系则字数不能超过5个字符
        if (relationId.equals("0") && relationName.length() > 5) {
            ToastUtil.showToast(getString(R.string.stu_manage_relation_max_length_warn));
            return false;
        }

        String phoneCode = mVB.tvParentPhone.getText().toString();
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtil.showToast(getString(R.string.stu_manage_please_input_parent_phone));
            return false;
        }
        // Format is decided by RegularUtil.isChinaPhoneLegal; only one parent phone is collected.
        if (!RegularUtil.isChinaPhoneLegal(phoneCode)) {
            ToastUtil.showToast(getString(R.string.stu_manage_please_input_correct_phone));
            return false;
        }
        return true;
    }

    /**
     * 请求年级班级列表
     */
    private void requestGradeClassList() {
        Map<String, String> params = new HashMap<>();
        // Sends an empty parameter map; on success it stores the result and, if grades exist,
        // fills the picker lists, builds the picker and shows it.
        addSubscription(Api.Builder.getStudentListService().getGradeClassList(params), new ApiCallback<BaseModel<StuManageGradeClassListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<StuManageGradeClassListBean> model) {
                gradeClassList = model.getResult();
                if (gradeClassList == null || gradeClassList.getGradeList() == null || gradeClassList.getGradeList().size() == 0) {
                    ToastUtil.showToast(getString(R.string.stu_manage_no_class));
                    return;
                }
                gradeList = gradeClassList.getGradeList();
                // getdata appends to the option lists; it runs only after a fetch returns grades,
                // and later taps show the existing picker rather than refetch.
                getdata();
                initOptionPicker();
                pvOptions.show();
            }
        });
    }

    /**
     * Builds the request from the validated fields; it assumes checkIfCanSave passed, since
     * relationId is used without a null check. On success it toasts, posts
     * StuManageRefreshHomeEvent so the list screen can reload, hides the keyboard and closes; on
     * error it shows a failure toast.
     */
    private void addStuInfo() {
        Map<String, Object> params = new HashMap<>();
        // Formats the stored millis again rather than reusing the birthday string.
        params.put("birthday", TimeUtils.getStrTime(time));
        params.put("classId", selectedClassId + "");
        // Placeholder so the key exists; if building the JSON throws, this empty string is what is
        // sent.
        params.put("parentList", "");
        params.put("sex", sex);
        // The parent list is a JSON array with a single entry holding mobile, relation id and, for
        // custom relations only, relationName.
        JSONArray parentArray = new JSONArray();
        try {
            JSONObject itemParent = new JSONObject();
            itemParent.put("mobile", mVB.tvParentPhone.getText().toString());
            itemParent.put("relation", relationId);
            if (relationId.equals("0")) {
                itemParent.put("relationName", relationName);
            }
            parentArray.put(itemParent);
            params.put("parentList", parentArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("stuName", mVB.tvStuName.getText().toString());
        // Campus id is read from the user's stored data, not from any field on this screen.
        params.put("tbCampusId", UserUtil.getTbCampusId(this));

        addSubscription(Api.Builder.getStudentListService().addStuInfo(params), new ApiCallback<BaseModel<Empty>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Empty> model) {
                ToastUtil.showToast(getString(R.string.stu_manage_add_success));
                EventBus.getDefault().post(new StuManageRefreshHomeEvent());
                hideInputMethod();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showToast(getString(R.string.stu_manage_add_fail));
            }
        });
    }

    @Override
    public void click(View view) {
        int id = view.getId();
    }

    /**
     * 初始化年级班级选择器
     */
    private void initOptionPicker() {//条件选择器初始化
        // On confirm, maps the two wheel indexes back to a class name and class id; the third
        // index is unused because only two levels are set.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A grade with no classes gets an empty inner list from getdata, so options2 can
                // be out of range; returning here keeps the last valid choice.
                if (options2 < 0 || options2 >= options2Items.get(options1).size()) {
                    return;
                }
                String className = options2Items.get(options1).get(options2);
                selectedClassName = className;
                mVB.tvClassName.setText(className);
                mVB.tvClassName.setTextColor(getResources().getColor(R.color.black_6));
                // Uses the same indexes on gradeList, which is valid because getdata built
                // options2Items in the same grade and class order.
                selectedClassId = gradeList.get(options1).getClassList().get(options2).getClassId();
            }
        })
                .setDividerColor(getResources().getColor(R.color.black_EEEEEE))
                .setSelectOptions(0, 1)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLayoutRes(R.layout.stu_manage_dialog_grade_class_picker_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData is what triggers onOptionsSelect with the current
                                // wheel positions; dismiss alone (the cancel path) keeps the old
                                // choice.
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
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {


                    }
                })
                .build();

        // Grade names form the first wheel and each grade's class names the second.
        pvOptions.setPicker(options1Items, options2Items);//添加数据
    }

    //解析数据
    private void getdata() {
        // Builds both wheel levels in one pass so index i in options1Items and options2Items is
        // always the same grade.
        for (int i = 0; i < gradeList.size(); i++) {//遍历一级的年级
            options1Items.add(gradeList.get(i).getClassGradeName());
            List<StuManageGradeClassListBean.ItemClassBean> classList = gradeList.get(i).getClassList();//获取该年级的班级列表
            ArrayList<String> options2Items_01 = new ArrayList<>();
            // Null or empty class lists still add an empty inner list, keeping the two lists the
            // same length.
            if (classList != null && classList.size() > 0) {//执行循环，遍历（将list集合中的值赋值给二级的容器）
                for (int j = 0; j < classList.size(); j++) {
                    options2Items_01.add(classList.get(j).getClassName());
                }
            }
            options2Items.add(options2Items_01);//在循环内添加一条数据 添加二级列表数据
        }
    }

    /**
     * 设置dialog宽度
     *
     * @param dialog
     * @param margin dp边距
     */
    private void setDialogWidth(Dialog dialog, int margin) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is the screen width minus the margin on each side; e.g. margin 8 on a
            // 1080-pixel screen at density 3 gives 1080 - 24*2 = 1032 pixels.
            params.width = getWindowManager().getDefaultDisplay().getWidth() - SizeUtils.dp2px(margin) * 2;
            dialog.onWindowAttributesChanged(params);
            window.setAttributes(params);
        }
    }

    /**
     * 显示选择性别dialog
     */
    private void showSexDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.CustomDialog)
                .setView(R.layout.stu_manage_dialog_sex_layout)
                .show();
        // Window changes come after show(), because the AlertDialog's window and views are ready
        // only once shown.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Leaves an 8 dp gap on each side of the bottom sheet.
        setDialogWidth(dialog, 8);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tvOne = dialog.findViewById(R.id.tv_boy);
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Boy is stored as 0; the label colour change marks the field as filled.
                sex = 0;
                mVB.tvSex.setText(getString(R.string.sex_boy));
                mVB.tvSex.setTextColor(getResources().getColor(R.color.black_6));
                dialog.dismiss();
            }
        });
        TextView tvTwo = dialog.findViewById(R.id.tv_girl);
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 1;
                mVB.tvSex.setText(getString(R.string.sex_girl));
                mVB.tvSex.setTextColor(getResources().getColor(R.color.black_6));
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

    /**
     * 时间选择器
     */
    private void initTimer() {
        // The default wheel position is a fixed early date, while the selectable range runs from a
        // fixed earliest year up to the current moment.
        final Calendar selectedDate = Calendar.getInstance();
        // Calendar months count from 0, so month 0 here is January.
        selectedDate.set(2016, 0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Only stores the millis; the label and birthday string are updated by the finish
                // button, not here.
                time = date.getTime();

            }
        })
                .setDate(selectedDate) //设置默认的显示时间
                .setRangDate(startDate, endDate)//自定义的开始和结束时间
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect, which sets time before the two
                                // lines below format it for the label and for birthday.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                                mVB.tvBirthday.setText(TimeUtils.getStrTime(time));
                                mVB.tvBirthday.setTextColor(getResources().getColor(R.color.black_6));
                                birthday = TimeUtils.getStrTime(time);
                            }
                        });
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setDividerColor(Color.GRAY)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false}) //分别对应年月日时分秒，只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)  // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();

        if (pvCustomTime != null) {
            // Sets the default date again on the built picker.
            pvCustomTime.setDate(selectedDate);
        }
    }

    /**
     * 配置recyclerView
     *
     * @param rvs
     */
    private void configureRecyclerView(Context context, RecyclerView rvs) {
        // Four columns; the last relation item takes a full row of 4 spans, e.g. with 9 items
        // positions 0 to 7 fill two rows and position 8 fills the third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads stuRelationBeanList, so the list must be loaded before layout;
                // showRelationDialog loads it before calling this.
                if (position == (stuRelationBeanList.size() - 1)) {
                    return 4;
                }
                return 1;
            }
        });
        rvs.setLayoutManager(gridLayoutManager);
    }

    /**
     * Shows relation choices as a bottom sheet with a transparent background. Tapping a normal
     * item sets relationId and the label; tapping the last item opens StuManageEditStuInfoActivity
     * for a custom relation, which returns through onActivityResult. In both cases the dialog is
     * closed.
     */
    private void showRelationDialog() {

        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(R.layout.dialog_add_relation_layout)
                .show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The list is built from resources the first time the dialog opens and reused afterwards.
        if (stuRelationBeanList == null || stuRelationBeanList.size() == 0) {
            getRelationList();
        }

        RecyclerView rvs = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        configureRecyclerView(mContext, rvs);

        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        StuManageRelationListAdapter adapter = new StuManageRelationListAdapter();
        rvs.setAdapter(adapter);
        adapter.addModels(stuRelationBeanList);
        rvs.addOnItemTouchListener(new OnRecyclerItemClickListener(rvs) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position, int viewType) {
                // Marks only the tapped item as selected and clears the flag on every other item.
                stuRelationBeanList.get(position).setSelected(true);
                for (int i = 0; i < stuRelationBeanList.size(); i++) {
                    if (i != position) {
                        stuRelationBeanList.get(i).setSelected(false);
                    }
                }
                // The last entry is reserved for a custom relation; edit_type 3 is the editor's
                // relation mode.
                if (position == (stuRelationBeanList.size() - 1)) {
                    Intent intent = new Intent(StuManageAddStuActivity.this, StuManageEditStuInfoActivity.class);
                    intent.putExtra("title", getString(R.string.stu_manage_define_kinship));
                    intent.putExtra("content", getString(R.string.stu_manage_please_input));
                    intent.putExtra("edit_type", 3);//编辑角色
                    startActivityForResult(intent, REQUEST_CODE_ADD_STU);
                } else {
                    mVB.tvParent.setText(stuRelationBeanList.get(position).getName());
                    mVB.tvParent.setTextColor(getResources().getColor(R.color.black_6));
                    // A relation picked from the list clears nothing else; any earlier
                    // relationName stays but is ignored, since relationId is no longer "0".
                    relationId = stuRelationBeanList.get(position).getId();
                }
                dialog.dismiss();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int position, int viewType) {
            }
        });

    }

    /**
     * 从资源中获取关系列表
     */
    private void getRelationList() {
        // Pairs ids and names by index, so the two resource arrays must be the same length and in
        // the same order.
        stuRelationBeanList = new ArrayList<>();
        stuRelationIdList = getResources().getStringArray(R.array.stu_add_relation_id_list);
        stuRelationNameList = getResources().getStringArray(R.array.stu_add_relation_name_list);
        for (int i = 0; i < stuRelationIdList.length; i++) {
            StuManageRelationBean bean = new StuManageRelationBean();
            bean.id = stuRelationIdList[i];
            bean.name = stuRelationNameList[i];
            stuRelationBeanList.add(bean);
        }
    }

    /**
     * The request code used when opening the custom-relation editor.
     */
    public static final int REQUEST_CODE_ADD_STU = 1;
    /**
     * The result code onActivityResult expects from that editor before it reads the typed
     * relation.
     */
    public static final int RESULT_CODE_ADD_RELATION = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A back press or cancel from the editor returns no data, leaving the previous relation
        // unchanged.
        if (data == null) {
            return;
        }

        if (requestCode == REQUEST_CODE_ADD_STU && resultCode == RESULT_CODE_ADD_RELATION) {
            final String content = data.getStringExtra("content");
            // Empty text is ignored; otherwise relationId "0" and relationName mark a custom
            // relation, later limited to 5 characters on save.
            if (!TextUtils.isEmpty(content)) {
                mVB.tvParent.setText(content);
                mVB.tvParent.setTextColor(getResources().getColor(R.color.black_6));
                relationId = "0";
                relationName = content;
            }
        }
    }

    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides only when a view has focus; the name field's window token is used for the request.
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(mVB.tvStuName.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
