/*
 * Composes a notice, lets the teacher choose its parent recipients, and sends it. On setup it
 * clears the local selection tables, fetches the teacher's classes, students and parents, and
 * seeds every level as unselected. NoticeParentRangeActivity edits those rows; each onResume reads
 * the student rows back into receiverBean and shows the selected count. sendNotice turns
 * receiverBean into the noticereceiver JSON, checks the title and content, and posts the request.
 * A template picked on another screen arrives as a TemplateEvent with tag 2 and fills both fields.
 */
package cn.melrovel.teacherapp.ui.notice;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityNoticeSendBinding;
import cn.melrovel.teacherapp.db.DataBaseManager;
import cn.melrovel.teacherapp.event.model.NoticeStuEvent;
import cn.melrovel.teacherapp.event.model.TagBeanEvent;
import cn.melrovel.teacherapp.event.model.TemplateEvent;
import cn.melrovel.teacherapp.model.NoticeReceiverBean;
import cn.melrovel.teacherapp.model.SelectParentBean;
import cn.melrovel.teacherapp.model.SendNoticeBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.utils.EventBusUtil;
import cn.melrovel.teacherapp.utils.RegularUtil;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.SharedPrefUtil;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建通知
 */
public class NoticeSendActivity extends BaseActivity<ActivityNoticeSendBinding> {

    /**
     * 选中状态
     **/
    private static final int IS_SELECT = 1;
    /**
     * 未选中状态
     **/
    private static final int IS_NO_SELECT = 0;
    /**
     * Number of selected students, not parents, recomputed in onResume for the count label.
     */
    private int selectCount;
    /**
     * Filled by the selectParents response; it stays empty until the response arrives, which may
     * be after the first onResume.
     */
    private List<SelectParentBean.DatasBean> classList = new ArrayList<>();
    private String allSelect = "yes", partSelect = "parti", noSelect = "no";
    private List<NoticeReceiverBean> receiverBeanList = new ArrayList<>();
    /**
     * Recipient tree rebuilt by onResume and read by sendNotice; its class list stays null until
     * onResume has looped over at least one class.
     */
    private NoticeReceiverBean receiverBean = new NoticeReceiverBean();
    private DataBaseManager dataBaseManager;
    private int teacherId;

    @Override
    protected void initView() {
        mVB.setActivity(this);
        // Registered here and not unregistered until onDestroy, so a TemplateEvent posted while
        // the template screen is in front still reaches this activity.
        EventBusUtil.register(this);
    }

    @Override
    protected void initData() {
        teacherId = UserUtil.getTeacherId(this);
        dataBaseManager = new DataBaseManager(this);
        // Clears these three tables so the inserts in http start from an empty set.
        dataBaseManager.deleteForm("teacher_notice_all_table");
        dataBaseManager.deleteForm("teacher_notice_class_layer_table");
        dataBaseManager.deleteForm("teacher_photo_send_table");

        // The request runs asynchronously, so the flag reset below happens before the response
        // arrives.
        http();

        SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(this, "KA_teacher_storage");
        // Resets the range screen's select-all flag so a new notice starts with nothing selected.
        sharedPrefUtil.putBoolean("notice_send_all_is_select", false);
        sharedPrefUtil.commit();
    }

    private void http() {
        Map<String, Object> map = new HashMap<>();
        map.put("teacherId", teacherId);
        addSubscription(Api.Builder.getTeachService().selectParents(map), new ApiCallback<BaseModel<SelectParentBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<SelectParentBean> model) {
                // On return code 0, inserts the all-members row, one row per class and one per
                // student, all at status 0; the range screen later updates them.
                if (model.getReturncode() == 0) {
                    classList = model.getResult().getDatas();
                    dataBaseManager.insertAllMembersStatus(IS_NO_SELECT);
                    //家长list
                    if (classList.size() > 0) {
                        dataBaseManager.insertClassLayerData(classList, IS_NO_SELECT);
                        for (int i = 0; i < classList.size(); i++) {
                            int classId = classList.get(i).getClassId();
                            List<SelectParentBean.DatasBean.StusBean> stuList = classList.get(i).getStus();
                            dataBaseManager.insertStudentLayerData(classId, stuList, IS_NO_SELECT);
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void setListener() {
        mVB.etTitle.addTextChangedListener(new TextWatcher() {
            private int selectionStart, selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = mVB.etTitle.getSelectionStart();
                selectionEnd = mVB.etTitle.getSelectionEnd();
                try {
                    int length = mVB.etTitle.getText().toString().getBytes("GBK").length;
                    if (length > 80) {
                        // Removes the character just typed, or the selected range. For example, 40
                        // Chinese characters plus a 41st make 82 bytes, and the 41st is cut.
                        // setText then runs this watcher again with the shortened text.
                        s.delete(selectionStart - 1, selectionEnd);
                        int tempSelection = selectionStart - 1;
                        mVB.etTitle.setText(s);
                        mVB.etTitle.setSelection(tempSelection);
                        ToastUtil.showToast("通知标题不能多于40个字");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.relative_back:
                finish();
                break;
                case R.id.iv_next:
                // Logs an analytics event, then opens the template screen, whose choice comes back
                // through OnMessageEvent.
                MobclickAgent.onEvent(this,"TTZ-0-01");
                NoticeTemplateActivity.mStartActivity(this);
                break;
            case R.id.btn_send:
                sendNotice();
                break;
            case R.id.relative_notice:
                // Posted sticky before the range screen starts, so the class list is delivered
                // when that screen registers later; 88 is the tag its handler checks.
                EventBusUtil.postSticky(new NoticeStuEvent(88, classList));
                NoticeParentRangeActivity.mStartActivity(this);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(TemplateEvent messageEvent) {
        // Only tag 2 is handled, and the template replaces whatever was typed; setting the title
        // also passes it through the 80-byte watcher.
        if (messageEvent.tag == 2) {
            mVB.etTitle.setText(messageEvent.name);
            mVB.etContent.setText(messageEvent.content);
        }
    }

    /**
     * 标题校验，包括判断标题是否为空，是否超过字数，匹配是空格还是回车
     **/
    private boolean validateTitle() {
        String title = mVB.etTitle.getText().toString();
        if (RegularUtil.isWhiteSpace(title)) {
            CommonDialogSpecialIntance.createDialog(this, getString(R.string.dialog_title), "标题不能为空格或换行");
            return false;
        }
        try {
            // A GBK length under 8 bytes fails: 3 Chinese characters are 6 bytes and fail, while 8
            // ASCII letters pass. An empty title, at 0 bytes, fails here too.
            int length = title.getBytes("GBK").length;
            if (length < 8) {
                CommonDialogSpecialIntance.createDialog(this, getString(R.string.dialog_title), "通知标题不能少于4个字");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            int length = title.getBytes("GBK").length;
            if (length > 80) {
                CommonDialogSpecialIntance.createDialog(this, getString(R.string.dialog_title), "通知标题不能多于40个字");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    private void sendNotice() {
        // Counts selected students across all classes; the request is sent only when the count is
        // above zero.
        int allPeoNum = 0;
        JSONObject receiver = new JSONObject();
        try {
            receiver.put("isAllHome", receiverBean.getIsAllHome());

            JSONArray jsonArray = new JSONArray();
            List<NoticeReceiverBean.ArrClassBean> arrClass = receiverBean.getArrClass();
            // Null when onResume has never looped over a class, for example when the parent list
            // had not loaded yet or was empty.
            if (arrClass == null) {
                CommonDialogSpecialIntance.createDialog(this, getString(R.string.dialog_title), getString(R.string.notice_parent_tip));
                return;
            }
            for (int i = 0; i < arrClass.size(); i++) {
                List<NoticeReceiverBean.ArrClassBean.ArrStuBean> stuBeanList = arrClass.get(i).getArrStu();
                // Classes with no selected students are left out of the JSON.
                if (stuBeanList != null && stuBeanList.size() != 0) {
                    JSONObject classObject = new JSONObject();
                    classObject.put("allClass", arrClass.get(i).getAllClass());
                    classObject.put("classname", arrClass.get(i).getClassname());
                    classObject.put("classno", arrClass.get(i).getClassno());

                    JSONArray stuJsonArray = new JSONArray();
                    for (int j = 0; j < stuBeanList.size(); j++) {
                        ++allPeoNum;
                        JSONObject stuObject = new JSONObject();
                        stuObject.put("stuname", stuBeanList.get(j).getStuname());
                        stuObject.put("stuno", stuBeanList.get(j).getStuno());

                        List<NoticeReceiverBean.ArrClassBean.ArrStuBean.ArrParentBean> arrParentBeans = stuBeanList.get(j).getArrParent();
                        JSONArray parentJsonArray = new JSONArray();
                        // Each student list built in onResume sets a non-null parent list, even
                        // for a student with no parents.
                        for (int k = 0; k < arrParentBeans.size(); k++) {
                            JSONObject parentObject = new JSONObject();
                            parentObject.put("mobile", arrParentBeans.get(k).getMobile());
                            parentObject.put("ptype", arrParentBeans.get(k).getPtype());
                            parentJsonArray.put(parentObject);
                        }
                        stuObject.put("arrParent", parentJsonArray);
                        stuJsonArray.put(stuObject);
                    }
                    classObject.put("arrStu", stuJsonArray);

                    jsonArray.put(classObject);
                }
            }

            receiver.put("arrClass", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String noticeReceiver = receiver.toString();
        String tbCampusId = UserUtil.getTbCampusId(this);
        String tbTeacherId = UserUtil.getTbTeacherId(this);
        String title = mVB.etTitle.getText().toString();
        String content = mVB.etContent.getText().toString();
        // Title checks come first; an empty title already fails the 8-byte minimum, so the check
        // below mostly catches empty content.
        if (!validateTitle()) {
            return;
        }
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            //表示在标题和内容为空的情况下不会点击发送
            CommonDialogSpecialIntance.createDialog(this, getString(R.string.dialog_title), getString(R.string.notice_tip));
            return;
        }

        if (allPeoNum > 0) {
            // This toast appears before the server answers; success is reported separately in
            // onSuccess.
            ToastUtil.showToast("已发送");
            Map<String, Object> map = new HashMap<>();
            map.put("allPeoNum", allPeoNum);
            map.put("noticetitle", title);
            map.put("content", content);
            map.put("noticereceiver", noticeReceiver);
            map.put("tbCampusId", tbCampusId);
            map.put("tbTeacherId", tbTeacherId);
            addSubscription(Api.Builder.getTeachService().sendNotice(map), new ApiCallback<BaseModel<SendNoticeBean>>(mContext) {
                @Override
                public void onSuccess(BaseModel<SendNoticeBean> model) {
                    if (model.getReturncode() == 0) {
                        ToastUtil.showToast("通知发送成功");
                        // Posted sticky, so a subscriber that registers after this screen closes
                        // still receives it.
                        EventBusUtil.postSticky(new TagBeanEvent(1));
                        NoticeSendActivity.this.finish();
                    }
                }
            });
        } else {
            CommonDialogSpecialIntance.createDialog(this, getString(R.string.dialog_title), getString(R.string.notice_parent_tip));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on return from the range screen, rebuilding receiverBean
        // from the stored student rows so that the edits made there take effect.
        selectCount = 0;
        List<NoticeReceiverBean.ArrClassBean> arrClassList = new ArrayList<>();

        for (int i = 0; i < classList.size(); i++) {
            int classId = classList.get(i).getClassId();
            List<SelectParentBean.DatasBean.StusBean> stuList = classList.get(i).getStus();

            NoticeReceiverBean.ArrClassBean arrClassBean = new NoticeReceiverBean.ArrClassBean();
            String className = classList.get(i).getClassName();
            arrClassBean.setClassno(classId);
            arrClassBean.setClassname(className);

            List<NoticeReceiverBean.ArrClassBean.ArrStuBean> arrStuList = new ArrayList<>();
            for (int k = 0; k < stuList.size(); k++) {
                int studentId = stuList.get(k).getStudentId();
                //0表示不选中，1表示选中
                int studentLayers = dataBaseManager.queryStudentMembers(classId, studentId);
                String studentName = stuList.get(k).getStudentName();
                String stuNo = stuList.get(k).getStuNo();
                List<SelectParentBean.DatasBean.StusBean.ParentsBean> parents = stuList.get(k).getParents();
                if (studentLayers == IS_SELECT) {
                    ++selectCount;

                    NoticeReceiverBean.ArrClassBean.ArrStuBean arrStuBean = new NoticeReceiverBean.ArrClassBean.ArrStuBean();
                    arrStuBean.setStuname(studentName);
                    arrStuBean.setStuno(stuNo);

                    // 每个学生单独的家长列表
                    List<NoticeReceiverBean.ArrClassBean.ArrStuBean.ArrParentBean> arrParentList = new ArrayList<>();
                    NoticeReceiverBean.ArrClassBean.ArrStuBean.ArrParentBean arrParentBean;

                    // A student with no parents is still counted and sent with an empty parent
                    // array.
                    if (parents != null && parents.size() > 0) {
                        for (int j = 0; j < parents.size(); j++) {
                            arrParentBean = new NoticeReceiverBean.ArrClassBean.ArrStuBean.ArrParentBean();
                            String mobile = parents.get(j).getMobile();
                            int relation = parents.get(j).getRelation();
                            arrParentBean.setMobile(mobile);
                            arrParentBean.setPtype(relation);
                            arrParentList.add(arrParentBean);
                        }
                    }

                    arrStuBean.setArrParent(arrParentList);
                    arrStuList.add(arrStuBean);

                }
            }

            arrClassBean.setArrStu(arrStuList);
            arrClassList.add(arrClassBean);

            // isAllHome is set to "parti" in every case. These calls sit inside the class loop, so
            // with no classes receiverBean keeps whatever it held before.
            receiverBean.setIsAllHome(partSelect);
            receiverBean.setArrClass(arrClassList);
        }
        // For example, two selected students in one class and one in another give a count of 3 in
        // the notice_count text.
        String countString = String.format(getResources().getString(R.string.notice_count), selectCount);
        mVB.tvCount.setText(countString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_notice_send;
    }
}
