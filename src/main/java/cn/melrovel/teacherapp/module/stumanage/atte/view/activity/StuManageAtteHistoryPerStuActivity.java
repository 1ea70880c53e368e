/*
 * Shows one student's attendance for a month on a calendar and the details of the selected day.
 * start passes a student number, a hyphen-separated month string and a name. initData reads them,
 * calls requestData and scrolls the calendar to that month. setData takes the server response: it
 * keeps a per-day list, parses the enrolment (intime) and leaving (outtime) dates, and places
 * leave marks on the calendar. onCalendarSelect reacts to each selected date, blanking months
 * outside that range or in the future and requesting again when the month changes. setAtteInfo
 * fills the detail panel for one day. selectedMonth is shared state: it is both the request
 * parameter and the month that later selections are compared against.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageAtteActivityHistoryPerStuLayoutBinding;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteHistoryPerStuBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteItemAtteRecordBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the calendar's select listener in initView, so every date change from a tap,
 * a prev/next arrow or a scroll call arrives in onCalendarSelect.
 */
public class StuManageAtteHistoryPerStuActivity extends BaseActivity<StuManageAtteActivityHistoryPerStuLayoutBinding> implements CalendarView.OnCalendarSelectListener{

    private static final String BUNDLE_KEY_STU_NO = "stuNo";
    private static final String BUNDLE_KEY_MONTH = "month";
    private static final String BUNDLE_KEY_STU_NAME = "stuName";

    CalendarLayout mCalendarLayout;
    CalendarView mCalendarView;

    private String stuNo;

    /**
     * Split on "-" with the year at index 0 and the month at index 1. onCalendarSelect rewrites it
     * with the month padded to two digits, so month 3 becomes "03" while month 11 stays "11".
     */
    private String selectedMonth;//选择的月份

    private String stuName;

    /**
     * Taken from whatever the calendar has selected when initView runs; it is never updated
     * afterwards.
     */
    private Calendar today;//当天

    private Calendar selectedCalendar;//当前选择的日期

    /**
     * Holds one entry per day of the loaded month, where index i is day i + 1. It stays null until
     * a response with non-empty data arrives.
     */
    List<StuManageAtteHistoryPerStuBean.ItemHistoryAtteBean> list;//考勤信息

    /**
     * The year, month and day fields below stay 0 until a hyphenated value is parsed. A year of 0
     * turns off the enrolment and leaving range checks, because those checks require the year to
     * be greater than 0.
     */
    private String intime;//入园时间
    private int intimeYear;
    private int intimeMonth;
    private int intimeDay;
    private String outtime;//离园时间
    private int outtimeYear;
    private int outtimeMonth;
    private int outtimeDay;
    /**
     * Set true by the first response that carries day data and never reset, so the range checks
     * keep using the last parsed intime and outtime.
     */
    private boolean requestSuccess;


    /**
     * Any keys the caller leaves null come back as null in initData. A null month skips the scroll
     * and is sent as is by requestData.
     */
    public static void start(@NonNull Context context, String curFirstDayInMonth,
                             String stuNo, String stuName) {
        Intent intent = new Intent(context, StuManageAtteHistoryPerStuActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_STU_NO, stuNo);
        bundle.putString(BUNDLE_KEY_MONTH, curFirstDayInMonth);
        bundle.putString(BUNDLE_KEY_STU_NAME, stuName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.stu_manage_atte_activity_history_per_stu_layout;
    }

    @Override
    protected void initView() {
        mCalendarView = mVB.calendarView;
        mCalendarLayout = mVB.calendarLayout;
        mCalendarView.setOnCalendarSelectListener(this);
        mVB.tvSelectedDate.setText(getString(R.string.atte_year_month_format,
                mCalendarView.getCurYear(), mCalendarView.getCurMonth()));
        // today and selectedCalendar start from the same selection, so selectedIsToday stays true
        // until another date is selected.
        today = mCalendarView.getSelectedCalendar();//今天
        selectedCalendar = mCalendarView.getSelectedCalendar();//当前选择的日期
    }


    //设置目前按钮的显示隐藏
    public void setGotoTodayVisible() {
        // Hides the go-to-today button while the selection equals today and shows it otherwise.
        if (selectedIsToday()) {//隐藏回到目前按钮
            mVB.tvGotoToday.setVisibility(View.GONE);
        } else {//显示回到目前按钮
            mVB.tvGotoToday.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            stuNo = bundle.getString(BUNDLE_KEY_STU_NO);
            selectedMonth = bundle.getString(BUNDLE_KEY_MONTH);//出勤月份
            stuName = bundle.getString(BUNDLE_KEY_STU_NAME);
        }
        mVB.tvTitle.setText(stuName);
        // The request is asynchronous, so the scroll below runs before any data arrives. setData
        // later scrolls again to the same month.
        requestData();
        if (!TextUtils.isEmpty(selectedMonth) && selectedMonth.contains("-")) {
            String[] month_date = selectedMonth.trim().split("-");
            int monthNew = Integer.parseInt(month_date[1]);
            int yearNew = Integer.parseInt(month_date[0]);
            // When the target month is the current one, scrollToCurrent selects today's date
            // rather than day 1.
            if (mCalendarView.getCurYear() == yearNew && mCalendarView.getCurMonth() == monthNew) {//当前月份
                mCalendarView.scrollToCurrent();
            } else {
                mCalendarView.scrollToCalendar(Integer.parseInt(month_date[0]), Integer.parseInt(month_date[1]), 1);
            }

            mVB.tvSelectedDate.setText(getString(R.string.atte_year_month_format,
                    Integer.parseInt(month_date[0]), Integer.parseInt(month_date[1])));
        }
    }

    @Override
    public void click(View v) {

    }

    @Override
    protected void setListener() {
        mVB.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mVB.ivPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToPre();
            }
        });

        mVB.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToNext();
            }
        });

        mVB.tvGotoToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击回到目前的按钮
                mCalendarView.scrollToCurrent();
                // Resets the header to the current year and month, because the listener may not
                // run if today is already selected.
                mVB.tvSelectedDate.setText(getString(R.string.atte_year_month_format,
                        mCalendarView.getCurYear(), mCalendarView.getCurMonth()));
            }
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }


    /**
     * Compares exact millisecond values of the two calendar objects; it is false when either one
     * is null.
     */
    public boolean selectedIsToday() {//选择的是否是今天
        boolean isToday = false;
        if (selectedCalendar != null && today != null) {
            isToday = selectedCalendar.getTimeInMillis() == today.getTimeInMillis();//当前选择日期与今天相同
        }
        return isToday;
    }


    //请求出勤记录
    public void requestData() {
        // selectedMonth is sent unchanged as "date", so the server receives the same hyphenated
        // month string.
        Map<String, String> map = new HashMap<>();
        map.put("date", selectedMonth);
        map.put("stuNo", stuNo);
        map.put("tbCampusId", UserUtil.getTbCampusId(this));
        addSubscription(Api.Builder.getTeachService().getStuHistoryAttePerMonth(map),
                new ApiCallback<BaseModel<StuManageAtteHistoryPerStuBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<StuManageAtteHistoryPerStuBean> data) {
                StuManageAtteHistoryPerStuBean bean = data.getResult();
                // A response without a result leaves the counts, the marks and the list as they
                // were.
                if (bean == null) return;
                setData(bean);
            }

            @Override
            public void onError(Throwable e) {
                // Clears the counts line so figures from the previous month are not shown for a
                // month that failed to load.
                ToastUtil.showToast(getString(R.string.get_data_error));
                mVB.tvAtteCount.setText("");
            }
        });
    }

    private void setData(StuManageAtteHistoryPerStuBean bean) {
        mVB.tvAtteCount.setText(getString(R.string.atte_count_format, bean.getComeDay(), bean.getAttendDay(),
                bean.getOtherDay()));
        // The counts are shown even for an empty month, but the early return keeps the previous
        // list, the intime and outtime values and requestSuccess unchanged.
        if (bean.getDatas() == null || bean.getDatas().size() == 0) return;

        if (list == null) {
            list = new ArrayList<>();
        }

        requestSuccess = true;
        intime = bean.getIntime();
        outtime = bean.getOuttime();
        // Expects at least three hyphenated parts: year, month and day.
        if (!TextUtils.isEmpty(intime) && intime.contains("-")) {
            String[] intimeArr = intime.trim().split("-");
            intimeYear = Integer.parseInt(intimeArr[0]);
            intimeMonth = Integer.parseInt(intimeArr[1]);
            intimeDay = Integer.parseInt(intimeArr[2]);
        }
        if (!TextUtils.isEmpty(outtime) && outtime.contains("-")) {
            String[] outtimeArr = outtime.trim().split("-");
            outtimeYear = Integer.parseInt(outtimeArr[0]);
            outtimeMonth = Integer.parseInt(outtimeArr[1]);
            outtimeDay = Integer.parseInt(outtimeArr[2]);
        }
        // Replaces the previous month's days rather than appending to them.
        list.clear();
        list.addAll(bean.getDatas());


        // Defaults to today's year and month, which are overridden when selectedMonth holds a
        // hyphen.
        int dateYear = mCalendarView.getCurYear();
        int dateMonth = mCalendarView.getCurMonth();
        int dateDay = mCalendarView.getCurDay();
        if (!TextUtils.isEmpty(selectedMonth) && selectedMonth.contains("-")) {
            String[] date = selectedMonth.trim().split("-");
            dateYear = Integer.parseInt(date[0]);
            dateMonth = Integer.parseInt(date[1]);
            if (mCalendarView.getCurYear() == dateYear && mCalendarView.getCurMonth() == dateMonth) {//当前月份
                mCalendarView.scrollToCurrent();
            } else {
                mCalendarView.scrollToCalendar(Integer.parseInt(date[0]), Integer.parseInt(date[1]), 1);
            }
            mVB.tvSelectedDate.setText(getString(R.string.atte_year_month_format, dateYear, dateMonth));
        }

        //判断所选月份是否早于入园月，或晚于离园月
        if (requestSuccess && intime != null && intimeYear > 0 &&
                (intimeYear > dateYear || (intimeYear == dateYear && intimeMonth > dateMonth))) {
            //早于入园时间，不做标记
        } else if (requestSuccess && outtime != null && outtimeYear > 0 &&
                (outtimeYear < dateYear ||
                        (outtimeYear == dateYear && outtimeMonth < dateMonth))) {
            // This branch covers a shown month after the leaving month: the counts are cleared and
            // no marks are placed. The branch above, for a month before the enrolment month,
            // deliberately does nothing.
            mVB.tvAtteCount.setText("");
        } else {
            // Keys are the Calendar's string form, and the map replaces all existing marks when
            // passed to setSchemeDate.
            Map<String, Calendar> map = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                // Day numbers come from the list position, so i = 0 is day 1. A list shorter than
                // the month simply leaves the later days unmarked.
                int day = i + 1;
                // Skips days before the enrolment day in the enrolment month and days after the
                // leaving day in the leaving month. For example, with an enrolment day of 15 in
                // the shown month, days 1 to 14 get no mark.
                if (!((intimeYear == dateYear && intimeMonth == dateMonth && day < intimeDay) ||
                        (outtimeYear == dateYear && outtimeMonth == dateMonth && day > outtimeDay))) {
                    StuManageAtteHistoryPerStuBean.ItemHistoryAtteBean itemBean = list.get(i);
                    // In the current month, future days of type 1 with leavetype 0 or 1 are
                    // skipped. Future days with leavetype above 1 still get a mark.
                    if (!(mCalendarView.getCurYear() == dateYear
                            && mCalendarView.getCurMonth() == dateMonth
                            && day > mCalendarView.getCurDay()
                            && itemBean.gethType() == 1 && itemBean.getLeavetype() <= 1)) {
                        // Only days with hType 1 and a non-negative leavetype are marked, each
                        // coloured through getPointColor.
                        if (itemBean.gethType() == 1 && itemBean.getLeavetype() >= 0) {
                            map.put(getSchemeCalendar(dateYear, dateMonth, day, getPointColor(itemBean.getLeavetype()), "假").toString(),
                                    getSchemeCalendar(dateYear, dateMonth, day, getPointColor(itemBean.getLeavetype()), "假"));
                        }
                    }
                }
            }
            mCalendarView.setSchemeDate(map);

            // Refreshes the detail panel for whatever day the calendar currently has selected.
            setAtteInfo(mCalendarView.getSelectedCalendar().getDay());
        }
    }

    /**
     * Leavetype 0 and 1 map to green, 2 to red, 3 to blue and 4 to yellow. Any other value falls
     * back to black.
     */
    private int getPointColor(int leavetype) {
        if (leavetype == 1 || leavetype == 0) {//正常出勤
            return getResources().getColor(R.color.green_3AD089);
        } else if (leavetype == 3) {
            return getResources().getColor(R.color.blue_6CA0FF);
        } else if (leavetype == 2) {
            return getResources().getColor(R.color.red_FF8989);
        } else if (leavetype == 4) {
            return getResources().getColor(R.color.yellow_F8A84E);
        }
        return getResources().getColor(R.color.black);
    }

    /**
     * 获取日历“假”标记
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        // Adds an empty Scheme entry on top of the colour and the text.
        calendar.addScheme(new Calendar.Scheme());//会显示在Scheme下面
        return calendar;
    }

    //选择日期回调
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Stored before setGotoTodayVisible so that the visibility check compares against the new
        // date.
        selectedCalendar = calendar;
        setGotoTodayVisible();
        mVB.tvSelectedDate.setText(getString(R.string.atte_year_month_format,
                calendar.getYear(), calendar.getMonth()));

        // Handles a month before the enrolment month: it shows the no-data view, clears the counts
        // and marks, and records the month, but sends no request.
        if (requestSuccess && intime != null && intimeYear > 0 &&
                (intimeYear > calendar.getYear() ||
                        (intimeYear == calendar.getYear() &&
                                intimeMonth > calendar.getMonth()))) {
            mVB.tvNoAtteInfo.setVisibility(View.VISIBLE);
            mVB.flAtteInfo.setVisibility(View.GONE);
            mVB.tvAtteCount.setText("");
            // Pads single-digit months so the string matches the format that getSelectedYearInt
            // and getSelectedMonthInt parse.
            if (calendar.getMonth() < 10) {
                selectedMonth = calendar.getYear() + "-" + "0" + calendar.getMonth();
            } else {
                selectedMonth = calendar.getYear() + "-" + calendar.getMonth();
            }
            mCalendarView.setSchemeDate(null);
        } else if (requestSuccess && outtime != null && outtimeYear > 0 &&
                (outtimeYear < calendar.getYear() ||
                        (outtimeYear == calendar.getYear() &&
                                outtimeMonth < calendar.getMonth()))) {
            // Handles a month after the leaving month in the same way as the enrolment case above.
            mVB.tvNoAtteInfo.setVisibility(View.VISIBLE);
            mVB.flAtteInfo.setVisibility(View.GONE);
            mVB.tvAtteCount.setText("");
            if (calendar.getMonth() < 10) {
                selectedMonth = calendar.getYear() + "-" + "0" + calendar.getMonth();
            } else {
                selectedMonth = calendar.getYear() + "-" + calendar.getMonth();
            }
            mCalendarView.setSchemeDate(null);
        } else if (!(mCalendarView.getCurYear() < calendar.getYear() ||
                (mCalendarView.getCurYear() == calendar.getYear() &&
                        mCalendarView.getCurMonth() < calendar.getMonth()))) {
            // Handles a month that is not later than the current month. The detail is first filled
            // from the list already loaded. Only when the selected month differs from
            // selectedMonth is that field updated and a new request sent, whose setData fills the
            // detail again.
            setAtteInfo(calendar.getDay());
            if (!(calendar.getYear() == getSelectedYearInt() && calendar.getMonth() == getSelectedMonthInt())) {
                mVB.tvAtteCount.setText("");
                if (calendar.getMonth() < 10) {
                    selectedMonth = calendar.getYear() + "-" + "0" + calendar.getMonth();
                } else {
                    selectedMonth = calendar.getYear() + "-" + calendar.getMonth();
                }
                requestData();
            }
        } else {//不显示
            // Handles a month later than the current one: no request, the no-data view, and no
            // marks.
            mVB.tvNoAtteInfo.setVisibility(View.VISIBLE);
            mVB.flAtteInfo.setVisibility(View.GONE);
            mVB.tvAtteCount.setText("");
            if (calendar.getMonth() < 10) {
                selectedMonth = calendar.getYear() + "-" + "0" + calendar.getMonth();
            } else {
                selectedMonth = calendar.getYear() + "-" + calendar.getMonth();
            }
            mCalendarView.setSchemeDate(null);
        }
    }

    /**
     * The checks run in a fixed order: a future day in the current month, a day before enrolment,
     * a day after leaving, a day beyond the list. Any one of them shows the no-data view and
     * returns before the list is read.
     */
    private void setAtteInfo(int selectedDay) {
        if (list == null || list.size() == 0) return;
        if (mCalendarView.getCurYear() == mCalendarView.getSelectedCalendar().getYear() &&
                mCalendarView.getCurMonth() == mCalendarView.getSelectedCalendar().getMonth()) {
            // The comparison uses the calendar's selected day rather than the selectedDay
            // argument; both are the same whenever setData or onCalendarSelect calls this method.
            if (mCalendarView.getSelectedCalendar().getDay() > mCalendarView.getCurDay()) {//选择日期大于今天的日期，显示无出勤数据
                mVB.tvNoAtteInfo.setVisibility(View.VISIBLE);
                mVB.flAtteInfo.setVisibility(View.GONE);
                return;
            }
        }
        if (intimeYear == mCalendarView.getSelectedCalendar().getYear() &&
                intimeMonth == mCalendarView.getSelectedCalendar().getMonth()) {
            if (selectedDay < intimeDay) {//选择日期小于入园日期，显示无出勤数据
                mVB.tvNoAtteInfo.setVisibility(View.VISIBLE);
                mVB.flAtteInfo.setVisibility(View.GONE);
                return;
            }
        }
        if (outtimeYear == mCalendarView.getSelectedCalendar().getYear() &&
                outtimeMonth == mCalendarView.getSelectedCalendar().getMonth()) {
            if (selectedDay > outtimeDay) {
                mVB.tvNoAtteInfo.setVisibility(View.VISIBLE);
                mVB.flAtteInfo.setVisibility(View.GONE);
                return;
            }
        }
        // Guards the list.get below, because days past the list length have no entry.
        if (selectedDay > list.size()) {//显示无出勤数据
            mVB.tvNoAtteInfo.setVisibility(View.VISIBLE);
            mVB.flAtteInfo.setVisibility(View.GONE);
            return;
        }
        // The day number maps to the list index, so day 1 reads index 0.
        StuManageAtteHistoryPerStuBean.ItemHistoryAtteBean bean = list.get(selectedDay - 1);//选择日期的考勤信息

        // The condition reduces to hType 1 with a leavetype of 0 or more. Every other entry shows
        // the no-data view.
        if (bean.gethType() == 1 && !(bean.gethType() == 1 && bean.getLeavetype() < 0)) {
            mVB.tvNoAtteInfo.setVisibility(View.GONE);
            mVB.flAtteInfo.setVisibility(View.VISIBLE);
            if (bean.getLeavetype() == 1 || bean.getLeavetype() == 0) {//正常出勤
                mVB.tvLeaveDate.setVisibility(View.GONE);
                mVB.tvNoonType.setVisibility(View.GONE);
                mVB.tvAtteNormal.setVisibility(View.VISIBLE);
                mVB.tvLeaveType.setText(getString(R.string.atte));
            } else {
                mVB.tvLeaveDate.setVisibility(View.VISIBLE);
                mVB.tvNoonType.setVisibility(View.VISIBLE);
                mVB.tvAtteNormal.setVisibility(View.GONE);
                mVB.tvLeaveType.setText(StuManageAtteItemAtteRecordBean.getLeaveTypeStr(bean.getLeavetype()));
                mVB.tvLeaveDate.setText(bean.getCreateTime());
                mVB.tvNoonType.setText(StuManageAtteItemAtteRecordBean.getNoonStr(bean.getNoonType()));
            }
            setColor(bean);

            // The applicant line is shown only for leave types above 1 with a positive askptype.
            // Otherwise it is emptied and hidden, so no name from an earlier day remains.
            if (bean.getAskptype() > 0 && bean.getLeavetype() > 1) {
                mVB.tvName.setVisibility(View.VISIBLE);
                mVB.tvName.setText(StuManageAtteItemAtteRecordBean.getApplicant("", bean.getAskptype()));
            } else {
                mVB.tvName.setText("");
                mVB.tvName.setVisibility(View.GONE);
            }
        } else {
            mVB.tvNoAtteInfo.setVisibility(View.VISIBLE);
            mVB.flAtteInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Leavetypes outside 0 to 4 leave the previous colours on both the line and the text.
     */
    private void setColor(StuManageAtteHistoryPerStuBean.ItemHistoryAtteBean bean) {
        if (bean.getLeavetype() == 3) {
            mVB.viewLineWithColor.setBackgroundColor(mContext.getResources().getColor(R.color.blue_6CA0FF));
            mVB.tvLeaveType.setTextColor(mContext.getResources().getColor(R.color.blue_6CA0FF));
        } else if (bean.getLeavetype() == 2) {
            mVB.tvLeaveType.setTextColor(mContext.getResources().getColor(R.color.red_FF8989));
            mVB.viewLineWithColor.setBackgroundColor(mContext.getResources().getColor(R.color.red_FF8989));
        } else if (bean.getLeavetype() == 4) {
            mVB.tvLeaveType.setTextColor(mContext.getResources().getColor(R.color.yellow_F8A84E));
            mVB.viewLineWithColor.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_F8A84E));
        } else if (bean.getLeavetype() == 1 || bean.getLeavetype() == 0) {//正常出勤
            mVB.tvLeaveType.setTextColor(mContext.getResources().getColor(R.color.green_3AD089));
            mVB.viewLineWithColor.setBackgroundColor(mContext.getResources().getColor(R.color.green_3AD089));
        }
    }

    /**
     * Returns 0 when selectedMonth has no hyphen. In onCalendarSelect this makes any selected
     * month differ from it, so a request is sent.
     */
    private int getSelectedYearInt() {
        if (!TextUtils.isEmpty(selectedMonth) && selectedMonth.contains("-")) {
            return Integer.parseInt(selectedMonth.trim().split("-")[0]);
        }
        return 0;
    }

    /**
     * Reads the second hyphenated part, so a padded "03" parses to 3 and matches
     * Calendar.getMonth().
     */
    private int getSelectedMonthInt() {
        if (!TextUtils.isEmpty(selectedMonth) && selectedMonth.contains("-")) {
            return Integer.parseInt(selectedMonth.trim().split("-")[1]);
        }
        return 0;
    }
}
