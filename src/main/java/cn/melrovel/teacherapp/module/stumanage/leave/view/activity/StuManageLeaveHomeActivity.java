/*
 * Shows a teacher's classes and the leave records of one selected class for one chosen day.
 * initData sets selectedDate to today and calls requestMyClassList. On success, setClassNameData
 * stores the class list, picks the selected class, sets classNo and calls requestLeaveList, which
 * fills the header counts and the leave list. Class taps, calendar picks in a popup,
 * pull-to-refresh and the hint view's retry tap all re-enter this chain. It shares classNo,
 * selectedDate, selectedPosition, lastMonth and leaveList. requestLeaveList sends whatever classNo
 * currently holds, as set by the class list response or a class tap.
 */
package cn.melrovel.teacherapp.module.stumanage.leave.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageLeaveActivityHomeBinding;
import cn.melrovel.teacherapp.databinding.StuManageLeaveHomeHeadLayoutBinding;
import cn.melrovel.teacherapp.databinding.StuManageLeaveRecycleItemClassNameInfoBinding;
import cn.melrovel.teacherapp.databinding.StuManageLeaveRecycleItemLeaveInfoBinding;
import cn.melrovel.teacherapp.module.stumanage.leave.model.StuManageLeaveClassNameBean;
import cn.melrovel.teacherapp.module.stumanage.leave.model.StuManageLeaveDetailBean;
import cn.melrovel.teacherapp.module.stumanage.leave.model.StuManageLeaveListBean;
import cn.melrovel.teacherapp.module.stumanage.leave.model.StuManageLeaveMyClassListBean;
import cn.melrovel.teacherapp.module.stumanage.leave.view.adapter.StuManageLeaveClassNameAdapter;
import cn.melrovel.teacherapp.module.stumanage.leave.view.adapter.StuManageLeaveListAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.PopupwindowHelper;
import cn.melrovel.teacherapp.utils.HintUtil;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.OnItemClickListener;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.TimeUtils;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StuManageLeaveHomeActivity extends BaseActivity<StuManageLeaveActivityHomeBinding> {
    /**
     * Class chips in the header grid, replaced by each class-list response; their isSelected flags
     * decide which chip is highlighted and make a tap on the current class a no-op.
     */
    List<StuManageLeaveClassNameBean> classNameBeanList=new ArrayList<>();
    private StuManageLeaveHomeHeadLayoutBinding headLayoutBinding;
    private StuManageLeaveListAdapter adapter;
    private StuManageLeaveClassNameAdapter classNameAdapter;
    /**
     * Index of the highlighted class, starting at 0 and kept across refreshes so setClassNameData
     * can reselect the same slot.
     */
    private int selectedPosition;
    /**
     * classNo is the class whose leave is queried; selectedDate is the string sent as the "date"
     * parameter of the leave query, today at start and replaced by each calendar pick.
     */
    private String classNo,selectedDate;
    /**
     * Month last selected, counted from 1; the calendar listener compares it with the picked month
     * to decide whether to close the popup.
     */
    private int lastMonth;
    /**
     * Copy of the rows last loaded into the list adapter, read by the row click to open the detail
     * screen; null until the first response that has rows.
     */
    List<StuManageLeaveDetailBean>leaveList;

    public static void start(@NonNull Context context) {
        Intent to = new Intent(context, StuManageLeaveHomeActivity.class);
        context.startActivity(to);
    }

    @Override
    public int setContentView() {
        return R.layout.stu_manage_leave_activity_home;
    }

    @Override
    protected void initView() {
        // The layout is measured before setRefreshing(true) so the indicator can appear during the
        // first load, which initData starts before any layout pass.
        mVB.swipeRefreshLayout.measure(0, 0);
        mVB.swipeRefreshLayout.setRefreshing(true);

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(layoutManager);

        this.adapter=new StuManageLeaveListAdapter(mContext);
        this.classNameAdapter=new StuManageLeaveClassNameAdapter(mContext);

        // Inflated with no parent because it is attached to the list below as a header view,
        // scrolling together with the leave rows.
        this.headLayoutBinding= DataBindingUtil.inflate(getLayoutInflater(), R.layout.stu_manage_leave_home_head_layout,null,false);
        // Four columns; ClassNameSpacesItemDecoration also works on the adapter position modulo 4.
        headLayoutBinding.rvClassName.setLayoutManager(new GridLayoutManager(this,4,LinearLayoutManager.VERTICAL,false));
        headLayoutBinding.rvClassName.addItemDecoration(new ClassNameSpacesItemDecoration());

        mVB.recyclerView.addHeaderView(headLayoutBinding.getRoot());
        mVB.recyclerView.setAdapter(adapter);

        headLayoutBinding.rvClassName.setAdapter(classNameAdapter);
    }

    @Override
    protected void initData() {
        //默认获取今天的时间
        this.selectedDate= TimeUtils.getStrTimeByDate(new Date(), "yyyy-MM-dd");
        // Date.getMonth() is zero-based, so 1 is added to match the calendar's months, which this
        // class compares against.
        this.lastMonth=new Date().getMonth()+1;
        mVB.tvDay.setText(String.valueOf(new Date().getDate()));
        requestMyClassList();
    }

    @Override
    protected void setListener() {
        mVB.ivBack.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                requestMyClassList();
            }
        });
        // position indexes leaveList, which mirrors the rows most recently handed to the adapter
        // with data.
        adapter.setOnItemClickListener(new OnItemClickListener<StuManageLeaveRecycleItemLeaveInfoBinding>() {
            @Override
            public void onClick(StuManageLeaveRecycleItemLeaveInfoBinding binding, int position) {
                StuManageLeaveDetailActivity.start(StuManageLeaveHomeActivity.this.mContext,leaveList.get(position));
            }
        });
        classNameAdapter.setOnItemClickListener(new OnItemClickListener<StuManageLeaveRecycleItemClassNameInfoBinding>() {
            @Override
            public void onClick(StuManageLeaveRecycleItemClassNameInfoBinding binding, int position) {
                // Ignores taps when there are no classes or the tapped class is already selected,
                // so the same class is not requested twice.
                if (classNameBeanList==null || classNameBeanList.size()==0 || classNameBeanList.get(position).isSelected()){
                   return;
                }
                classNo=classNameBeanList.get(position).getClassNo();
                selectedPosition=position;
                //切换到另一个班级，需要请求该班级指定日期的请假详情
                requestLeaveList();

                // Restyles the attached chip views in place instead of refreshing the adapter. The
                // tapped index gets the selected background and white text and its bean is flagged
                // selected. Every other attached index is unflagged and reset to the white
                // background and black text.
                RecyclerView.LayoutManager manager=headLayoutBinding.rvClassName.getLayoutManager();
                for (int i = 0; i < manager.getChildCount(); i++) {
                    View tempView =  manager.getChildAt(i);
                    if(tempView != null){
                        if (i != position) {
                            classNameBeanList.get(i).setSelected(false);
                            tempView.findViewById(R.id.tv_class_name).setBackground(getResources().getDrawable(R.drawable.bg_ffffff_corner5));
                            ((TextView)tempView.findViewById(R.id.tv_class_name)).setTextColor(getResources().getColor(R.color.black));
                        } else {
                            classNameBeanList.get(i).setSelected(true);;
                            tempView.findViewById(R.id.tv_class_name).setBackground(getResources().getDrawable(R.drawable.bg_fb9c84_corner5));
                            ((TextView)tempView.findViewById(R.id.tv_class_name)).setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                }
            }
        });

        // Only hides the counts block; the next successful leave request makes it visible again.
        headLayoutBinding.ivDel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏请假信息布局
                headLayoutBinding.llLeaveInfo.setVisibility(View.GONE);
            }
        });

        // Tapping the day number opens the calendar popup built in showMore.
        mVB.tvDay.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMore(view);
            }
        });

    }
    /**
     * 查询我的班级
     */
    public void requestMyClassList(){
        // The class list is always asked for today's date, independent of the day picked in the
        // calendar.
        Map<String,String>params=new HashMap<>();
        params.put("date",TimeUtils.getStrTimeByDate(new Date(),"yyyy-MM-dd"));//获取当前日期的字符串
        params.put("tbCampusId", UserUtil.getTbCampusId(this));
        params.put("tbTeacherId",UserUtil.getTbTeacherId(this));
        addSubscription(Api.Builder.getTeachService().getMyClassListInLeave(params), new ApiCallback<BaseModel<StuManageLeaveMyClassListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<StuManageLeaveMyClassListBean> model) {
                StuManageLeaveMyClassListBean classListBean=model.getResult();
                hideHint();
                // A null or empty class list shows the hint view and leaves the previous chips and
                // leave list untouched.
                if (classListBean==null || classListBean.getDatas()==null || classListBean.getDatas().size()==0){
                    showHintView(-7);
                }else {
                    hideHint();
                    mVB.tvDay.setVisibility(View.VISIBLE);
                    setClassNameData(classListBean);
                }
            }
            @Override
            public void onError(int statusCode) {
                ToastUtil.showToast(getString(R.string.get_data_error));
                showHintView(-7);
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Stops the refresh or load-more indicators started in initView or by a pull.
                ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView,mVB.swipeRefreshLayout);
            }
        });
    }

    /**
     * 设置班级名称数据
     * @param classListBean 我的班级列表
     */
    public void setClassNameData(StuManageLeaveMyClassListBean classListBean){
         // Keeps the response's list as the backing list for the chip adapter and the tap handler,
         // so selection flags set here are the ones the adapter shows.
         classNameBeanList=classListBean.getDatas();
         if (classNameBeanList==null || classNameBeanList.size()==0)return;
         // Clamps a stale index after a refresh; for example, if index 5 was selected and the new
         // list has 3 classes, the index becomes 0.
         if (selectedPosition>=classNameBeanList.size())selectedPosition=0;
         // selectedPosition starts at 0, so the first class is selected on first load; after a
         // refresh the same index is selected again if it is still in the list, else the first.
         classNameBeanList.get(selectedPosition).setSelected(true);
         classNo=classNameBeanList.get(selectedPosition).getClassNo();
         classNameAdapter.refresh(classNameBeanList);

         //根据班级去请求该班级指定日期的请假详情
        requestLeaveList();
    }

    /**
     * Posts selectedDate, classNo and the user's campus and teacher ids, then fills the header
     * counts and the list for that class and day.
     */
    public void requestLeaveList(){
        Map<String,String>params=new HashMap<>();
        params.put("date",selectedDate);
        params.put("classNo",classNo);
        params.put("tbCampusId",UserUtil.getTbCampusId(this));
        params.put("tbTeacherId",UserUtil.getTbTeacherId(this));
        addSubscription(Api.Builder.getTeachService().getLeaveList(params), new ApiCallback<BaseModel<StuManageLeaveListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<StuManageLeaveListBean> model) {
                StuManageLeaveListBean leaveListBean=model.getResult();
                if (leaveListBean==null){
                    showHintView(-7);
                    return;
                }
                // The counts block is shown for any non-null result, even when the class has no
                // leave rows that day.
                headLayoutBinding.llLeaveInfo.setVisibility(View.VISIBLE);
                // Fills the format string with four counts in order: all, sick, com and other
                // leave.
                headLayoutBinding.tvLeaveNumInfo.setText(getString(R.string.leave_num_info_format,leaveListBean.getAllLeaveNum(),leaveListBean.getSickLeaveNum(),leaveListBean.getComLeaveNum(),leaveListBean.getOtherLeaveNum()));
                hideHint();
                // The adapter is refreshed before the empty check, so an empty response clears the
                // rows previously shown.
                adapter.refresh(leaveListBean.getDatas());
                if (leaveListBean==null || leaveListBean.getDatas()==null || leaveListBean.getDatas().size()==0){
                    showHintView(-7);
                }else {
                    hideHint();
                    if(leaveList==null){
                        leaveList=new ArrayList<>();
                    }
                    // Cleared and refilled rather than replaced, so the click listener always
                    // reads the same list instance.
                    leaveList.clear();
                    leaveList.addAll(leaveListBean.getDatas());
                }
            }
            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(getString(R.string.leave_get_list_fail));
                e.printStackTrace();
                showHintView(-7);
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
                ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView,mVB.swipeRefreshLayout);
            }
        });
    }

    private void hideHint(){
        // Either view may be absent from the window, so each is null-checked before being hidden.
        ViewStub loadingMask = (ViewStub) getWindow().findViewById(R.id.vs_loading_hint);
        ImageView imgView = (ImageView)getWindow().findViewById(R.id.iv_hint_icon);
        if (loadingMask != null){
            loadingMask.setVisibility(View.GONE);
        }
        if (imgView != null){
            imgView.setVisibility(View.GONE);
        }
    }

    CalendarView mCalendarView;
    CalendarLayout mCalendarLayout;
    private PopupwindowHelper morePopupwindow;
    /**
     * Builds the calendar popup on first use and reuses it afterwards. The calendar views and
     * their listeners are wired once, inside the inflate callback.
     */
    public void showMore(View v) {
        if (morePopupwindow == null) {
            morePopupwindow = new PopupwindowHelper.Builder(v.getContext())
                    .setLayoutId(R.layout.stu_manage_leave_popupwindow_calendar)
                    .setOnInflate(new PopupwindowHelper.OnInflate() {
                        @Override
                        public void onInflate(View inflate, PopupWindow popupWindow) {
                            mCalendarView = (CalendarView) inflate.findViewById(R.id.calendarView);
                            mCalendarLayout = (CalendarLayout) inflate.findViewById(R.id.calendarLayout);
                            TextView txtDate = (TextView) inflate.findViewById(R.id.txtDate);
                            // The title starts at the calendar's current year and month and
                            // follows each selection.
                            txtDate.setText(getString(R.string.atte_year_month_format,mCalendarView.getCurYear(),mCalendarView.getCurMonth()));
                            mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                                @Override
                                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                                    // Closes the popup only when the picked day is in the same
                                    // month as the previous pick. For example, with lastMonth 3,
                                    // picking 14 March closes it, while a selection in April keeps
                                    // it open and sets lastMonth to 4.
                                    if (popupWindow !=null && popupWindow.isShowing()){
                                        if (lastMonth == calendar.getMonth()) {
                                            popupWindow.dismiss();
                                        }
                                    }
                                    lastMonth = calendar.getMonth();

                                    // Every selection, whether or not it closes the popup, updates
                                    // the day label and selectedDate and reloads the leave list
                                    // for the current classNo.
                                    mVB.tvDay.setText(String.valueOf(calendar.getDay()));
                                    selectedDate=getString(R.string.leave_year_month_day_format,calendar.getYear(),calendar.getMonth(),calendar.getDay());
                                    txtDate.setText(getString(R.string.atte_year_month_format,calendar.getYear(),calendar.getMonth()));
                                    //切换导日期后重新获取该班级当日的请假情况
                                    requestLeaveList();
                                }

                                @Override
                                public void onCalendarOutOfRange(Calendar calendar) {

                                }
                            });

                            // The arrows only page the calendar a month back or forward; any
                            // reload comes from the select listener.
                            inflate.findViewById(R.id.btnPrev).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mCalendarView.scrollToPre();
                                }
                            });

                            inflate.findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mCalendarView.scrollToNext();
                                }
                            });
                        }
                    })
                    .setShowAsDropDown(mVB.rlHead, -SizeUtils.dp2px(0), -SizeUtils.dp2px(8))
                    .build();

        }

        morePopupwindow.show();

    }

    /**
     * 班级item间距
     */
    private class ClassNameSpacesItemDecoration extends RecyclerView.ItemDecoration{
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // All three branches set 4dp on both sides, so each chip has 4dp of margin per side
            // and neighbouring chips sit 8dp apart.
            if (parent.getChildAdapterPosition(view)%4==0 ){
                outRect.left= SizeUtils.dp2px(4);
                outRect.right=SizeUtils.dp2px(4);
            }else if (parent.getChildAdapterPosition(view)%2==1 || parent.getChildAdapterPosition(view)%2==2){
                outRect.left= SizeUtils.dp2px(4);
                outRect.right=SizeUtils.dp2px(4);
            }else {
                outRect.left= SizeUtils.dp2px(4);
                outRect.right=SizeUtils.dp2px(4);
            }
        }
    }
    @Override
    public void click(View view) {

    }
    /**
     * HintUtil creates or reuses mHintView over the list for the given status; its retry callback
     * restarts the whole chain from the class list rather than only the leave list.
     */
    public void showHintView(int status){
        mHintView = HintUtil.getInstance().getHintViewSwl(status, mHintView, "",getWindow(),mVB.recyclerView,new HintUtil.Callback(){
            @Override
            public void onCallback() {//点击刷新重新加载数据
                requestMyClassList();
            }
        });
    }
}
