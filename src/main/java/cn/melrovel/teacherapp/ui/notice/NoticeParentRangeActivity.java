/*
 * Lets the teacher choose which parents receive a notice, and keeps a "select all" toggle in step
 * with the per-class choices. The class list does not come in the intent: it arrives as a sticky
 * NoticeStuEvent with tag 88, which fills the expandable list. Selection state is kept at three
 * levels in DataBaseManager rows (all members, each class, each student), plus the
 * shared-preference flag notice_send_all_is_select, and ivEmpty shows the combined state. A
 * TagBeanEvent with tag 900 makes the screen recompute the all-members row from the class rows.
 */
package cn.melrovel.teacherapp.ui.notice;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.NoticeParentExpandableAdapter;
import cn.melrovel.teacherapp.databinding.ActivityNoticeParentRangeBinding;
import cn.melrovel.teacherapp.db.DataBaseManager;
import cn.melrovel.teacherapp.event.model.NoticeStuEvent;
import cn.melrovel.teacherapp.event.model.TagBeanEvent;
import cn.melrovel.teacherapp.model.NoticeReceiverBean;
import cn.melrovel.teacherapp.model.SelectParentBean;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.common.module.base.BaseActivity;
import com.common.module.utils.SharedPrefUtil;
import com.common.module.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述    通知家长的范围
 */
public class NoticeParentRangeActivity extends BaseActivity<ActivityNoticeParentRangeBinding> {

    /**
     * Classes with their students, replaced by each tag-88 event; it stays empty until that event
     * arrives, so the loops below do nothing before then.
     */
    private List<SelectParentBean.DatasBean> classList = new ArrayList<>();
    /**
     * This list and mapGroupList are handed to the adapter empty; nothing in this class adds to
     * them.
     */
    private List<List<Map<Integer, Boolean>>> mapList = new ArrayList<>();
    /**
     * Starts true and is only ANDed with class statuses in messageEvent, never reset there, so
     * once one class is found unselected it stays false for this instance.
     */
    private boolean isSelectAll = true;
    /**
     * 选中状态
     **/
    private static final int IS_SELECT = 1;
    /**
     * 未选中状态
     **/
    private static final int IS_NO_SELECT = 0;
    private DataBaseManager dataBaseManager;
    private List<Map<Integer, Boolean>> mapGroupList = new ArrayList<>();
    private List<NoticeReceiverBean> receiverBeans = new ArrayList<>();
    private NoticeParentExpandableAdapter expandableAdapter;
    private int teacherId;

    /**
     * Starts the screen with no extras; the caller must post the sticky NoticeStuEvent first,
     * because the class list comes only from that event.
     */
    public static void mStartActivity(@NonNull Context mContext) {
        Intent intent = new Intent(mContext, NoticeParentRangeActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        dataBaseManager = new DataBaseManager(this);
        // Registering delivers a pending sticky NoticeStuEvent, and on the main thread it is
        // handled at once, so messageEvent may run before initData.
        EventBusUtil.register(this);
        teacherId = UserUtil.getTeacherId(this);
    }

    @Override
    protected void initData() {
       // Status 1 shows the selected icon and 0 the unselected one; any other value leaves the
       // background as it was.
       int isAllSelect = dataBaseManager.queryAllMembers();
       if (isAllSelect==IS_SELECT) {
           mVB.ivEmpty.setBackground(getResources().getDrawable(R.drawable.ic_empty_no));
       } else if (isAllSelect==IS_NO_SELECT) {
           mVB.ivEmpty.setBackground(getResources().getDrawable(R.drawable.ic_empty));
       }
    }

    @Override
    protected void setListener() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageAllEvent(TagBeanEvent event) {
        // Tag 900 sets the all-members row to selected only when every class row has status 1;
        // with an empty class list the loop never runs, and the row is set to selected.
        if (event.tag == 900) {
            boolean isSelectAll = true;
            for (int i = 0; i < classList.size(); i++) {
                int classId = classList.get(i).getClassId();
                int layersStatus = dataBaseManager.queryClassLayers(classId);
                isSelectAll = isSelectAll && layersStatus == IS_SELECT;
            }

            if (isSelectAll) {
                dataBaseManager.updateAllMembers(IS_SELECT);
                mVB.ivEmpty.setBackground(getResources().getDrawable(R.drawable.ic_empty_no));
            } else {
                dataBaseManager.updateAllMembers(IS_NO_SELECT);
                mVB.ivEmpty.setBackground(getResources().getDrawable(R.drawable.ic_empty));
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void messageEvent(NoticeStuEvent event) {
        if (event.tag == 88) {
            this.classList = event.classList;
            // The stored flag defaults to false when absent, and NoticeSendActivity writes false
            // when it sets up, so a new notice starts with it unselected.
            SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(this,"KA_teacher_storage");
            boolean mIsSelectAll = sharedPrefUtil.getBoolean("notice_send_all_is_select",false);
            for (int i = 0; i < classList.size(); i++) {
                int classId = classList.get(i).getClassId();
                // Later handlers use this field. It is also created in initView, so it is set
                // even when this event is missing or carries no classes.
                dataBaseManager = new DataBaseManager(this);
                int  classLayersStatus = dataBaseManager.queryClassLayers(classId);

                isSelectAll = isSelectAll && classLayersStatus == IS_SELECT;
            }

            // The selected icon needs both the stored flag and every class selected. For example,
            // if the flag is true but one of two classes is at 0, ic_empty is shown and the flag
            // is rewritten to false, so this handler can clear the flag but never raise it.
            if (mIsSelectAll && isSelectAll) {
                mVB.ivEmpty.setBackground(getResources().getDrawable(R.drawable.ic_empty_no));
                SharedPrefUtil sharedPrefUtil1 = new SharedPrefUtil(this,"KA_teacher_storage");
                sharedPrefUtil1.putBoolean("notice_send_all_is_select",true);
                sharedPrefUtil1.commit();
            } else {
                mVB.ivEmpty.setBackground(getResources().getDrawable(R.drawable.ic_empty));
                SharedPrefUtil sharedPrefUtil1 = new SharedPrefUtil(this,"KA_teacher_storage");
                sharedPrefUtil1.putBoolean("notice_send_all_is_select",false);
                sharedPrefUtil1.commit();
            }
            // The list area stays hidden until class data has arrived.
            mVB.relativeParent.setVisibility(View.VISIBLE);
            mVB.view.setVisibility(View.VISIBLE);
            // A new adapter is built on each event, so it holds the current classList.
            expandableAdapter = new NoticeParentExpandableAdapter(this, classList,  mapGroupList, mapList);
            mVB.expandableParent.setAdapter(expandableAdapter);
            // A lone class is expanded so its students show without a tap.
            if (classList.size() == 1) {
                mVB.expandableParent.expandGroup(0);
            }

        }
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.relative_back:
                finish();
                break;
            // Flips the stored flag and writes the new value to the flag, the all-members row,
            // each class row and each student row alike.
            case R.id.relative_all:
                SharedPrefUtil  sharedPrefUtil = new SharedPrefUtil(this,"KA_teacher_storage");
                boolean mIsSelectAll = sharedPrefUtil.getBoolean("notice_send_all_is_select",false);
                if (!mIsSelectAll) {
                    SharedPrefUtil  sharedPrefUtil1 = new SharedPrefUtil(this,"KA_teacher_storage");
                    sharedPrefUtil1.putBoolean("notice_send_all_is_select",true);
                    sharedPrefUtil1.commit();
                    mVB.ivEmpty.setBackground(getResources().getDrawable(R.drawable.ic_empty_no));
                    dataBaseManager.updateAllMembers(IS_SELECT);
                    if (classList.size() > 0) {
                        for (int i = 0; i < classList.size(); i++) {
                            int classId = classList.get(i).getClassId();
                            dataBaseManager.updateClassLayers(classId, IS_SELECT);
                            List<SelectParentBean.DatasBean.StusBean> stuList = classList.get(i).getStus();
                            for (int k = 0; k < stuList.size(); k++) {
                                int studentId = stuList.get(k).getStudentId();
                                dataBaseManager.updateStudentLayers(classId, studentId,IS_SELECT);
                            }
                        }
                    }

                } else {
                    SharedPrefUtil  sharedPrefUtil2 = new SharedPrefUtil(this,"KA_teacher_storage");
                    sharedPrefUtil2.putBoolean("notice_send_all_is_select",false);
                    sharedPrefUtil2.commit();
                    mVB.ivEmpty.setBackground(getResources().getDrawable(R.drawable.ic_empty));
                    dataBaseManager.updateAllMembers(IS_NO_SELECT);
                    if (classList.size() > 0) {
                        for (int i = 0; i < classList.size(); i++) {
                            int classId = classList.get(i).getClassId();
                            dataBaseManager.updateClassLayers(classId, IS_NO_SELECT);
                            List<SelectParentBean.DatasBean.StusBean> stuList = classList.get(i).getStus();
                            for (int k = 0; k < stuList.size(); k++) {
                                int studentId = stuList.get(k).getStudentId();
                                dataBaseManager.updateStudentLayers(classId, studentId, IS_NO_SELECT);
                            }
                        }
                    }
                }
                // The adapter is created in messageEvent, so this relies on that event having
                // arrived; it redraws the rows after the writes above.
                expandableAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_confirm:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this destroyed screen.
        EventBusUtil.unregister(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_notice_parent_range;
    }
}
