/*
 * Shows a teacher a month of per-student attendance summaries, filtered by month and class. The
 * views are set up first, then the current month is loaded. The month picker, the class dialog and
 * pull-to-refresh each change selectedMonth and/or selectedClassNo and then call requestData,
 * which posts both values with the campus and teacher ids and passes the result to setData. The
 * class list is fetched lazily on the first tap of the class filter and kept for later dialogs.
 * Tapping a student row opens that student's history for the selected month, looked up in stuList
 * by position.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageAtteActivityHistorySummaryByClassBinding;
import cn.melrovel.teacherapp.databinding.StuManageAtteItemStuAttendanceSummaryPerMonthBinding;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteClassNameBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteHistorySummaryByClassListBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteMyClassListBean;
import cn.melrovel.teacherapp.module.stumanage.atte.view.adapter.StuManageAtteClassNameInDialogAdapter;
import cn.melrovel.teacherapp.module.stumanage.atte.view.adapter.StuManageAtteHistorySummaryByClassAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.pickerview.builder.TimePickerBuilder;
import cn.melrovel.teacherapp.pickerview.listener.CustomListener;
import cn.melrovel.teacherapp.pickerview.listener.OnTimeSelectListener;
import cn.melrovel.teacherapp.pickerview.view.TimePickerView;
import cn.melrovel.teacherapp.utils.HintUtil;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.OnItemClickListener;
import com.common.module.recyclerview.OnRecyclerItemClickListener;
import com.common.module.recyclerview.XRecyclerView;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.CheckFastClickUtil;
import com.common.module.utils.TimeUtils;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StuManageAtteHistorySummaryByClassActivity extends BaseActivity<StuManageAtteActivityHistorySummaryByClassBinding> {

    /**
     * Built in initView; setListener attaches a click listener to it, so it must exist before
     * listeners are set.
     */
    private StuManageAtteHistorySummaryByClassAdapter adapter;
    /**
     * Set true only when a class fetch returns a non-null list and cleared by a fetch error; the
     * class-filter click combines it with a non-empty list to choose between showing the dialog
     * and fetching.
     */
    private boolean getMyClassesSucc;
    /**
     * After a successful fetch, index 0 holds the prepended "all" entry, so dialog positions index
     * this list directly.
     */
    private List<StuManageAtteClassNameBean> classNameBeanList;
    /**
     * Sent unchanged as classNo; the empty string is what both the "all" entry and pull-to-refresh
     * use.
     */
    private String selectedClassNo = "";
    private TimePickerView pvCustomTime;
    /**
     * Month string in yyyy-MM form, sent as the date parameter and passed on to the per-student
     * screen.
     */
    private String selectedMonth;
    /**
     * Written only by the picker's onTimeSelect callback, then read when the finish button is
     * pressed.
     */
    private Date time;//选择时间
    /**
     * Rows from the latest response; the item click reads the student number and name from it by
     * adapter position.
     */
    List<StuManageAtteHistorySummaryByClassListBean.ItemAtteSummayBean> stuList;

    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, StuManageAtteHistorySummaryByClassActivity.class));
    }


    @Override
    protected int setContentView() {
        return R.layout.stu_manage_atte_activity_history_summary_by_class;
    }

    @Override
    protected void initView() {
        mVB.title.tvTitle.setText(getString(R.string.atte_stu_history));
        mVB.swipeRefreshLayout.measure(0, 0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(manager);
        adapter = new StuManageAtteHistorySummaryByClassAdapter(this);

        mVB.recyclerView.setAdapter(adapter);

        mVB.recyclerView.addItemDecoration(new SpacesItemDecoration());

        initTimer();
    }


    /**
     * Adds a 10dp gap above the first row only, leaving the other rows unchanged.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // A view with no adapter position gives -1 here, so it never receives the extra top
            // space.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.top = SizeUtils.dp2px(10);
            }
        }
    }


    @Override
    protected void initData() {
        mVB.setActivity(this);
        // The screen opens on the current month and loads it straight away.
        selectedMonth = TimeUtils.getStrTimeByDate(new Date(), "yyyy-MM");
        mVB.tvTime.setText(selectedMonth);
        requestData();
    }

    @Override
    protected void setListener() {

        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Pull-to-refresh clears both filters: it goes back to the current month, drops the class
        // filter, restores the class label prompt and then reloads.
        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                selectedMonth = TimeUtils.getStrTimeByDate(new Date(), "yyyy-MM");
                selectedClassNo = "";
                mVB.tvTime.setText(selectedMonth);
                mVB.tvClassName.setText(getString(R.string.atte_class_list));
                requestData();
            }
        });

        mVB.flTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps so the picker is not opened twice.
                if (CheckFastClickUtil.isFastDoubleClick()) return;
                pvCustomTime.show();
            }
        });


        mVB.flClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckFastClickUtil.isFastDoubleClick()) return;
                // With a cached, non-empty class list the dialog opens at once; otherwise the list
                // is fetched, and a successful fetch opens the dialog itself.
                if (getMyClassesSucc && classNameBeanList != null && classNameBeanList.size() > 0) {
                    showClassListDialog();
                } else {
                    requestMyClasses();
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<StuManageAtteItemStuAttendanceSummaryPerMonthBinding>() {
            @Override
            public void onClick(StuManageAtteItemStuAttendanceSummaryPerMonthBinding binding, int position) {
                if (CheckFastClickUtil.isFastDoubleClick()) return;
                // The selected month goes with the student, so the detail screen shows the same
                // month as this list.
                StuManageAtteHistoryPerStuActivity.start(StuManageAtteHistorySummaryByClassActivity.this, selectedMonth,
                        stuList.get(position).getStuNo(),
                        stuList.get(position).getStuName());


            }
        });

        // There is no paging: load-more ends straight away.
        mVB.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                //暂时没有加载更多
                mVB.recyclerView.loadMoreEnd();
            }
        });
    }

    /**
     * Sets the picker to today and limits it to a range ending now; in Calendar, month 0 is
     * January.
     */
    private void initTimer() {Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2004, 0, 1);
        Calendar endDate = Calendar.getInstance();
        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                time = date;
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // time is assigned only in the onTimeSelect callback, so
                                // returnData is called before time is read to hand over the
                                // wheel's current value; then the label and selectedMonth take the
                                // new month and the list is reloaded.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                                mVB.tvTime.setText(TimeUtils.getStrTimeByDate(time,"yyyy-MM"));
                                selectedMonth = TimeUtils.getStrTimeByDate(time,"yyyy-MM");
                                requestData();
                            }
                        });
                        TextView ivCancel = v.findViewById(R.id.tv_cancel);
                        ivCancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker and leaves the month and the list as
                                // they were.
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(Color.GRAY)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .build();
    }

    /**
     * Opens the class list as a bottom sheet whose height is capped at 460dp: if the screen is
     * shorter than that it wraps its content (-2), otherwise it is fixed at 460dp; its width
     * always matches the parent (-1). For example, a 400dp screen gets a wrapping dialog and an
     * 800dp screen gets a 460dp one.
     */
    private void showClassListDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.CustomDialog)
                .setView(R.layout.stu_manage_atte_dialog_my_class_list_layout).show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);

        WindowManager manager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        if (outMetrics.heightPixels < SizeUtils.dp2px(460))
            window.setLayout(-1, -2);
        else
            window.setLayout(-1, SizeUtils.dp2px(460));

        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each dialog gets a fresh adapter filled from classNameBeanList, so a tapped position
        // maps onto that list.
        StuManageAtteClassNameInDialogAdapter adapter = new StuManageAtteClassNameInDialogAdapter();
        recyclerView.setAdapter(adapter);

        adapter.addModels(classNameBeanList);

        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, int itemViewType) {
                // Position 0 is the "all" entry, whose empty classNo removes the class filter in
                // the next request.
                mVB.tvClassName.setText(classNameBeanList.get(position).getClassName());
                selectedClassNo = classNameBeanList.get(position).getClassNo();
                requestData();
                dialog.dismiss();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position, int itemViewType) {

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
     * Loads the summary for the current month and class filter. On success the result goes to
     * setData; on error a hint view with a retry is shown along with a toast; on completion the
     * refresh and load-more indicators are stopped.
     */
    public void requestData() {

        Map<String, String> map = new HashMap<>();
        map.put("date", selectedMonth);
        map.put("classNo", selectedClassNo);
        map.put("tbCampusId", UserUtil.getTbCampusId(this));
        map.put("tbTeacherId", UserUtil.getTbTeacherId(this));
        addSubscription(Api.Builder.getTeachService().getAtteSummayPerMonthByClass(map),
                new ApiCallback<BaseModel<StuManageAtteHistorySummaryByClassListBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<StuManageAtteHistorySummaryByClassListBean> model) {
                        StuManageAtteHistorySummaryByClassListBean bean = model.getResult();
                        setData(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The hint view's retry callback calls requestData again with the same
                        // filters.
                        showHintView(-1);
                        ToastUtil.showToast(getString(R.string.get_data_error));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
                    }
                });
    }

    /**
     * Fetches the teacher's classes for today's date, not selectedMonth. On success it puts an
     * "all" entry at the front and opens the dialog; a null result opens nothing.
     */
    public void requestMyClasses() {

        Map<String, String> map = new HashMap<>();
        map.put("date", TimeUtils.getStrTimeByDate(new Date(), "yyyy-MM-dd"));
        map.put("tbCampusId", UserUtil.getTbCampusId(this));
        map.put("tbTeacherId", UserUtil.getTbTeacherId(this));
        addSubscription(Api.Builder.getTeachService().getMyClassList(map),
                new ApiCallback<BaseModel<StuManageAtteMyClassListBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<StuManageAtteMyClassListBean> model) {
                        StuManageAtteMyClassListBean bean = model.getResult();
                        // A missing result or list leaves classNameBeanList null, so the early
                        // return below skips the dialog.
                        classNameBeanList = bean != null ? bean.getDatas() : null;
                        if (bean != null && classNameBeanList != null) {
                            getMyClassesSucc = true;
                        }
                        if (classNameBeanList == null) {
                            return;
                        }
                        StuManageAtteClassNameBean classNameBean = new StuManageAtteClassNameBean();
                        classNameBean.setClassName(getString(R.string.atte_all));
                        classNameBean.setClassNo("");
                        // The "all" entry is inserted into the returned list itself, ahead of the
                        // real classes.
                        classNameBeanList.add(0, classNameBean);
                        showClassListDialog();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Clearing the flag makes the next tap on the class filter fetch again
                        // instead of using the cache.
                        getMyClassesSucc = false;
                        ToastUtil.showToast(getString(R.string.get_data_error));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // A class fetch also stops the swipe-refresh and load-more indicators, as
                        // requestData does.
                        ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
                    }
                });
    }

    /**
     * Stores the rows and shows them. A null or empty list shows the hint view and returns before
     * the adapter refresh, so only a non-empty list replaces the rows.
     */
    public void setData(StuManageAtteHistorySummaryByClassListBean bean) {
        stuList = bean.getDatas();
        if (stuList == null || stuList.size() == 0) {
            showHintView(-1);
            return;
        }
        adapter.refresh(stuList);
        // Jumps back to the top so a new month or class is read from its first row.
        mVB.recyclerView.scrollToPosition(0);
    }

    @Override
    public void click(View v) {

    }


    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before the base class tears down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Shows or reuses the shared hint view over the list; every call here passes -1, and the
     * hint's callback reloads the data.
     */
    public void showHintView(int type) {
        mHintView = HintUtil.getInstance().getHintViewSwl(type, mHintView, "", getWindow(), mVB.recyclerView, new HintUtil.Callback() {
            @Override
            public void onCallback() {
                requestData();
            }
        });
    }
}
