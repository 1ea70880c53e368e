/*
 * Lists the training courses of one plan and course class, and opens a course's detail page on
 * tap. The start method passes planId, courseClassId and className as extras; initData reads them,
 * titles the header and, unless planId is empty, calls requestData. requestData sends the user
 * key, phone, planId and courseClassId to the course-list service and hands the returned list to
 * the adapter. Pull-to-refresh and the retry hint view both run requestData again. adapter is
 * created in initView and used in setListener, so initView has to run first.
 */
package cn.melrovel.teacherapp.module.train.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TrainActivityCourseListUnderOneTypeBinding;
import cn.melrovel.teacherapp.databinding.TrainRecycleItemCourseInfoHorizontalBinding;
import cn.melrovel.teacherapp.module.train.model.TrainCourseInfoBean;
import cn.melrovel.teacherapp.module.train.view.adapter.TrainCourseListHorizontalAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.HintUtil;
import cn.melrovel.teacherapp.utils.RegularUtil;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.OnItemClickListener;
import com.common.module.retrofit.TrainBaseModel;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainCourseListUnderOneTypeActivity extends BaseActivity<TrainActivityCourseListUnderOneTypeBinding> {
    private TrainCourseListHorizontalAdapter adapter;
    /**
     * Holds the list last returned by the server; item clicks index into it, so it must be the
     * same list that was handed to adapter.refresh.
     */
    private List<TrainCourseInfoBean> courseList;
    private String planId ;
    private String courseClassId;
    private String  className;

    public static void mStartActivity(@NonNull Context context,String planId,String courseClassId,String className){
        Intent intent =new Intent(context,TrainCourseListUnderOneTypeActivity.class);
        intent.putExtra("planId",planId);
        intent.putExtra("courseClassId",courseClassId);
        intent.putExtra("className",className);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.train_activity_course_list_under_one_type;
    }

    @Override
    protected void initView() {
        mVB.swipeRefreshLayout.measure(0, 0);
        // Refreshing is switched on here so the spinner shows during the first load; onCompleted
        // turns it off through ViewUtil.completeRefreshOrLoadMore.
        mVB.swipeRefreshLayout.setRefreshing(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        mVB.recyclerView.setLayoutManager(layoutManager);
        adapter = new TrainCourseListHorizontalAdapter(mContext);
        //设置Adapter
        mVB.recyclerView.setAdapter(adapter);
        // Default header text; initData replaces it with the className extra and falls back to
        // this same string when the extra is null or empty.
        className = getString(R.string.train_course_list);
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
        planId = getIntent().getStringExtra("planId");
        courseClassId = getIntent().getStringExtra("courseClassId");
        className = getIntent().getStringExtra("className");
        if (TextUtils.isEmpty(className)){
            className = getString(R.string.train_course_list);
        }
        mVB.title.tvTitle.setText(className);
        // Without a planId no request is made: the screen shows an error toast and closes.
        if (TextUtils.isEmpty(planId)) {
            ToastUtil.showToast(getResources().getString(R.string.get_data_error));
            finish();
            return;
        }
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
//        下拉刷新监听
        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                requestData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<TrainRecycleItemCourseInfoHorizontalBinding>() {
            @Override
            public void onClick(TrainRecycleItemCourseInfoHorizontalBinding v, int position) {
            // The detail URL is built from planId, the tapped course's id and 1 as the third
            // argument; the detail screen gets a fixed title, so it does not take the page's own
            // title.
            String url = RegularUtil.createCourseDetailUrl(planId,courseList.get(position).getCourseId(),1);
            TrainCourseDetailActivity.mStartActivity(mContext,url,"课程详情");
            }


        });
    }

    /**
     * 获取课程列表
     */
    private void requestData() {
        // courseClassId may be null if the extra was absent; it goes into the map unchecked.
        Map<String, String> map = new HashMap<>();
        map.put("key", UserUtil.getEtonKey(this));
        map.put("userName", UserUtil.getUserPhone(this));
        map.put("planId", planId);
        map.put("courseClassId", courseClassId);
        addSubscription(
                Api.Builder.getTrainService().getCourseListByType(map),
                new ApiCallback<TrainBaseModel<List<TrainCourseInfoBean>>>(mContext) {
                    @Override
                    public void onSuccess(TrainBaseModel<List<TrainCourseInfoBean>> model) {
                        // Replacing courseList and refreshing the adapter in the same step keeps
                        // item positions in line with the list read on click.
                        courseList = model.getData();
                        adapter.refresh(courseList);
                        // A hint view left from an earlier failure is hidden once data arrives.
                        if (mHintView != null) {
                            mHintView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Ends the refresh spinner, whether it was started in initView or by a
                        // pull.
                        ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
                    }

                    @Override
                    public void onError(int fail) {
                        // Every failure, whatever its fail code, shows the no-network hint.
                        showHintView(HintUtil.NO_NETWORK);
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    public void showHintView(int code) {
        // The current mHintView is passed in and the returned view is stored, so the hint view is
        // reused across calls; its callback retries requestData.
        mHintView = HintUtil.getInstance().getHintViewSwl(code, mHintView, "", getWindow(), mVB.recyclerView, new HintUtil.Callback() {
            @Override
            public void onCallback() {
                requestData();
            }
        });
    }

    @Override
    public void click(View v) {

    }

}
