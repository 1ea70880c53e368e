/*
 * Drives a teacher's attendance home screen for one selected date. A calendar picks the date, and
 * two requests fetch the teacher's class list, shown as the adapter header, and the abnormal
 * attendance records for that date, shown as list rows. Tapping a record row opens a bottom dialog
 * whose choice writes a leave type into that record and posts it to the server. The calendar
 * listener, both requests and the click handlers share the fields selectedCalendar, today and
 * selectedDate, and any action on a date after today is blocked by a notice dialog. An EventBus
 * subscription, registered in setListener and released in onDestroy, reloads both lists when a
 * handle-success event arrives.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.app.App;
import cn.melrovel.teacherapp.databinding.StuManageAtteActivityHomeBinding;
import cn.melrovel.teacherapp.model.Empty;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteItemAtteRecordBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteMyClassListBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteTodayAbnormalAtteListBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.event.StuManageAtteTeacherHandleAtteSuccEvent;
import cn.melrovel.teacherapp.module.stumanage.atte.view.adapter.StuManageAtteHomeAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.OnRecyclerItemClickListener;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.SharedPrefUtil;
import com.common.module.utils.TimeUtils;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the calendar's select listener so that every date change from the calendar widget
 * flows through onCalendarSelect.
 */
public class StuManageAtteHomeActivity extends BaseActivity<StuManageAtteActivityHomeBinding> implements CalendarView.OnCalendarSelectListener {

    /**
     * 日历
     */
    CalendarView mCalendarView;
    /**
     * 月视图和周视图的容器
     */
    CalendarLayout mCalendarLayout;

    /**
     * Receives the class list as header info and the abnormal records as models; the row click
     * handler treats group position 0 as the header and ignores it.
     */
    private StuManageAtteHomeAdapter adapter;

    /**
     * Stays false until the first onCalendarSelect call, so that first callback is not reported to
     * analytics and only later selections are.
     */
    private boolean hasSelect;
    /**
     * Starts as the calendar's selection at initView and is replaced on each select callback; it
     * is compared by time in millis against today to block dates after today.
     */
    private Calendar selectedCalendar;
    /**
     * Sent as the "date" parameter of every request; it starts as a zero-padded year-month-day
     * string from the device clock, but onCalendarSelect rebuilds it without padding, so month 3
     * and day 5 come out as 3 and 5, not 03 and 05.
     */
    private String selectedDate;
    /**
     * Captured once in initView from the calendar's initial selection and never updated, so it is
     * the reference point for "future" checks and for the go-to-today button.
     */
    private Calendar today;

    /**
     * Mirrors the last abnormal-record response and is only used to derive the count passed to the
     * adapter.
     */
    private List<StuManageAtteItemAtteRecordBean> leaveList;
    /**
     * Whether the first-visit guide overlay was already dismissed, read from the "atte_guide"
     * preferences file.
     */
    boolean looked;

    /**
     * Both callbacks log an analytics event first, then refuse to navigate when the selected date
     * lies after today and show the notice dialog instead.
     */
    StuManageAtteHomeAdapter.OnClassClickListener listener = new StuManageAtteHomeAdapter.OnClassClickListener() {

        @Override
        public void lookAllClassesClick(Context context, String tbCampusId) {
            MobclickAgent.onEvent(StuManageAtteHomeActivity.this, "TKQ-0-04");
            // Only a strictly later time blocks; today itself and past dates pass through to the
            // class-list screen.
            if (selectedCalendar.getTimeInMillis() > today.getTimeInMillis()) {
                showCannotAtteDialog();
                return;
            }
            StuManageAtteMyClassListActivity.start(context, tbCampusId);
        }

        @Override
        public void itemClassClick(Context context, String tbClassId, String className, String classNo) {
            MobclickAgent.onEvent(StuManageAtteHomeActivity.this, "TKQ-0-03");
            if (selectedCalendar.getTimeInMillis() > today.getTimeInMillis()) {
                showCannotAtteDialog();
                return;
            }
            StuManageAtteRecordListPerDayByClassActivity.start(context, tbClassId, className, classNo);
        }
    };

    public static void start(@NonNull Context context){
        Intent intent = new Intent(context,  StuManageAtteHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int setContentView() {
        return R.layout.stu_manage_atte_activity_home;
    }

    @Override
    protected void initView() {

        // The status bar alpha follows the overlay: 0 when the guide is hidden and 200 while it is
        // visible, so the bar is darkened together with the guide.
        looked = new SharedPrefUtil(mContext, "atte_guide").getBoolean("looked_atte_guide", false);
        if (looked) {
            StatusBarUtil.setTranslucent(this, 0);
            mVB.flGuide.setVisibility(View.GONE);
        } else {
            mVB.flGuide.setVisibility(View.VISIBLE);
            StatusBarUtil.setTranslucent(this, 200);
        }

        mCalendarView = mVB.calendarView;
        mCalendarLayout = mVB.calendarLayout;
        mCalendarView.setOnCalendarSelectListener(this);
        // today and selectedCalendar start from the same selection, so selectedIsToday is true
        // until the user picks another date.
        today = mCalendarView.getSelectedCalendar();
        selectedCalendar = mCalendarView.getSelectedCalendar();
        selectedDate = TimeUtils.getStrTimeByDate(new Date(), "yyyy-MM-dd");
        //input monthstr
        setSelectedDate(getString(R.string.atte_year_month_format, mCalendarView.getCurYear(), mCalendarView.getCurMonth()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(layoutManager);
        adapter = new StuManageAtteHomeAdapter(mContext);
        adapter.setCourseItemClickListener(listener);
        mVB.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        requestMyClassList();
        requestTodayAbnormalAtteList();
    }

    @Override
    protected void setListener() {

        //日历展开且横向滑动时禁用下拉刷新
        this.mCalendarLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (mCalendarLayout.isExpand()) {
                    if (Math.abs(left - oldLeft) > Math.abs(bottom - oldBottom)) {//左右滑动
                        mVB.swipeRefreshLayout.setEnabled(false);
                    } else {
                        mVB.swipeRefreshLayout.setEnabled(true);

                    }
                } else {
                    mVB.swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // Registration happens here and unregistration in onDestroy, so setListener must run once
        // per activity instance or EventBus will reject a second register.
        EventBus.getDefault().register(this);
        // Pull-to-refresh reloads only the class list header; the abnormal record rows are
        // reloaded by date changes and by the success event.
        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                requestMyClassList();
            }
        });

        // An empty click listener makes the guide overlay clickable, so taps on it are consumed
        // instead of reaching the views beneath.
        mVB.flGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Hides the overlay, stores the looked flag and resets the status bar; commit is called
        // after putBoolean so the flag persists for later launches.
        mVB.viewIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVB.flGuide.setVisibility(View.GONE);
                SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(mContext, "atte_guide");
                sharedPrefUtil.putBoolean("looked_atte_guide", true);
                StatusBarUtil.setTranslucent(StuManageAtteHomeActivity.this, 0);
                sharedPrefUtil.commit();
            }
        });

        mVB.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //请假点击
        mVB.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mVB.recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int groupPosition, int childPosition) {

                // Position 0 is the header and opens nothing; record rows on future dates get the
                // notice dialog instead of the leave-type dialog.
                if (groupPosition == 0) return;
                if (selectedCalendar.getTimeInMillis() > today.getTimeInMillis()) {
                    showCannotAtteDialog();
                    return;
                }

                showLeaveTypeDialog(groupPosition);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int groupPosition, int childPosition) {

            }
        });

        mVB.tvGotoToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only moves the calendar back to the current date; any reload follows from the
                // calendar's select callback.
                mCalendarView.scrollToCurrent();
            }
        });

        mVB.ivCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(StuManageAtteHomeActivity.this, "TKQ-0-01");
                StuManageAtteHistorySummaryByClassActivity.start(StuManageAtteHomeActivity.this);
            }
        });
    }

    /**
     * Loads the class list for selectedDate; an empty or missing result returns early and leaves
     * the previous header in place, and onCompleted stops the refresh spinner whether the call
     * succeeded or not.
     */
    public void requestMyClassList() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("date", selectedDate);
        hashMap.put("tbCampusId", UserUtil.getTbCampusId(this));
        hashMap.put("tbTeacherId", UserUtil.getTbTeacherId(this));

        addSubscription(Api.Builder.getTeachService().getMyClassList(hashMap), new ApiCallback<BaseModel<StuManageAtteMyClassListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<StuManageAtteMyClassListBean> model) {

                StuManageAtteMyClassListBean resultBean = model.getResult();
                if (resultBean == null || resultBean.getDatas() == null || resultBean.getDatas().size() == 0) {
                    return;
                }

                // The header also gets a year-month-day string built from selectedCalendar, using
                // the same unpadded format as selectedDate after a calendar selection.
                adapter.setHeaderInfoBean(resultBean, getStrDate());
            }

            @Override
            public void onError(int code) {
                mVB.tvNoData.setVisibility(View.VISIBLE);
                ToastUtil.showToast(getString(R.string.get_data_error));
            }

            @Override
            public void onCompleted() {
                super.onCompleted();

                if (mVB.swipeRefreshLayout.isRefreshing()) {
                    mVB.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Replaces the adapter rows with the records for selectedDate, shows the empty label when none
     * came back, and pushes the record count to the adapter.
     */
    public void requestTodayAbnormalAtteList() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("date", selectedDate);
        hashMap.put("tbCampusId", UserUtil.getTbCampusId(this));
        hashMap.put("tbTeacherId", UserUtil.getTbTeacherId(this));

        addSubscription(Api.Builder.getTeachService().getTodayAbnormalAtteList(hashMap), new ApiCallback<BaseModel<StuManageAtteTodayAbnormalAtteListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<StuManageAtteTodayAbnormalAtteListBean> model) {

                StuManageAtteTodayAbnormalAtteListBean resultBean = model.getResult();
                // Clearing before adding ensures rows from the previously selected date never
                // remain after a successful response.
                adapter.clearData();
                if (resultBean != null && resultBean.getDatas() != null) {
                    adapter.addModels(resultBean.getDatas());
                }

                mVB.tvNoData.setVisibility(View.GONE);
                if (resultBean == null || resultBean.getDatas() == null || resultBean.getDatas().size() == 0) {
                    mVB.tvNoData.setVisibility(View.VISIBLE);
                }

                if (leaveList == null) {
                    leaveList = new ArrayList<>();
                }
                leaveList.clear();
                if (resultBean != null && resultBean.getDatas() != null) {
                    leaveList.addAll(resultBean.getDatas());
                }
                // leaveList is non-null at this point, so the count is simply its size; three
                // returned records give an abnormal count of 3, and a null result gives 0.
                if (leaveList == null || leaveList.size() == 0) {
                    adapter.setAbnormalCount(0);
                } else {
                    adapter.setAbnormalCount(leaveList.size());
                }
            }

            @Override
            public void onError(int code) {
                // Errors show the empty label and a toast but do not clear the adapter.
                mVB.tvNoData.setVisibility(View.VISIBLE);
                ToastUtil.showToast(getString(R.string.get_data_error));
            }
        });
    }

    /**
     * Posts the whole record, with the leave type already changed by the dialog, plus the selected
     * date and the teacher and campus ids; leaveType and noonType are sent as strings through
     * concatenation.
     */
    private void teacherModifyLeaveType(final int groupPosition, StuManageAtteItemAtteRecordBean bean) {
        Map params = new HashMap<>();
        params.put("className", bean.getClassName());
        params.put("classNo", bean.getClassNo());
        params.put("date", selectedDate);
        params.put("intReason", bean.getIntReason());
        params.put("leaveReason", bean.getLeaveReason());
        params.put("leaveType", "" + bean.getLeaveType());
        params.put("noonType", "" + bean.getNoonType());
        params.put("stuName", bean.getStuName());
        params.put("stuNo", bean.getStuNo());
        // Ids are read through the application context rather than the activity.
        params.put("tbCampusId", UserUtil.getTbCampusId(App.getInstance()));
        params.put("tbTeacherId", UserUtil.getTbTeacherId(App.getInstance()));

        addSubscription(Api.Builder.getTeachService().teacherDealAttendance(params), new ApiCallback<BaseModel<Empty>>(mContext) {

            @Override
            public void onSuccess(BaseModel<Empty> baseModel) {
                ToastUtil.showToast(getString(R.string.atte_modify_success));
                // On success only this row is rebound, using the "updateLeaveInfo" payload,
                // instead of reloading the lists, so the adapter can refresh just the leave fields
                // from the already mutated bean.
                adapter.notifyItemChanged(groupPosition, "updateLeaveInfo");
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * 展示请假类型采用dialog
     *
     * @param groupPosition 组件position
     */
    private void showLeaveTypeDialog(final int groupPosition) {

        // The dialog is shown before findViewById because its layout views exist only once show
        // has inflated them; it is anchored to the bottom with a slide animation and a transparent
        // window background.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(R.layout.stu_manage_atte_dialog_leave_type_layout).show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The bean is fetched once and shared by all four option handlers; each writes its type
        // code (3, 1, 2 or 4) into it before the request and then dismisses the dialog.
        StuManageAtteItemAtteRecordBean bean = adapter.getItem(groupPosition);
        dialog.findViewById(R.id.tv_leave_type_personal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setLeaveType(3); // 事假
                teacherModifyLeaveType(groupPosition, bean);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_leave_type_normal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setLeaveType(1); // 普通请假
                teacherModifyLeaveType(groupPosition, bean);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_leave_type_sick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setLeaveType(2); // 病假
                teacherModifyLeaveType(groupPosition, bean);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_leave_type_other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setLeaveType(4); // 其他
                teacherModifyLeaveType(groupPosition, bean);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void click(View v) {
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The analytics event fires for every selection except the first callback, per hasSelect.
        if (hasSelect) {
            MobclickAgent.onEvent(this, "TKQ-0-02");
        }
        hasSelect = true;
        selectedCalendar = calendar;
        setSelectedDate(getString(R.string.atte_year_month_format, calendar.getYear(), calendar.getMonth()));
        setGotoTodayVisible();
        // Rebuilt here in unpadded form, so requests after a calendar selection use a different
        // date format from the initial zero-padded one.
        this.selectedDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        //请求列表数据
        requestMyClassList();
        requestTodayAbnormalAtteList();
    }

    private void showCannotAtteDialog() {
        // A centered notice dialog with a transparent background; tapping its root layout is the
        // way to dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(R.layout.stu_manage_atte_dialog_can_not_atte_layout).show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.findViewById(R.id.fl_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * set go back to today view visibility
     */
    public void setGotoTodayVisible(){
        // The go-to-today button is hidden only when the selection equals today in millis, so it
        // is visible whenever another date is selected.
        if (selectedIsToday()) {
            mVB.tvGotoToday.setVisibility(View.GONE);
        } else {
            mVB.tvGotoToday.setVisibility(View.VISIBLE);
        }
    }

    public void setSelectedDate(String text) {
        mVB.tvMonth.setText(text);
    }

    /**
     * Formats the current selection for the adapter header without zero padding.
     */
    private String getStrDate() {
        return selectedCalendar.getYear() + "-" + selectedCalendar.getMonth() + "-" + selectedCalendar.getDay();
    }

    public boolean selectedIsToday() {
        // When either calendar is missing the result is false, which keeps the go-to-today button
        // visible.
        if (selectedCalendar == null || today == null) {
            return false;
        }

        return selectedCalendar.getTimeInMillis() == today.getTimeInMillis();
    }

    /**
     * Delivered on the main thread, so both reload requests and the adapter updates they cause run
     * on the UI thread; after a handled attendance both the header and the rows are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StuManageAtteTeacherHandleAtteSuccEvent event) {
        requestMyClassList();
        requestTodayAbnormalAtteList();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in setListener so the destroyed activity
        // receives no further events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
