/*
 * Shows the training home page, a course list under a header with a banner and a row of course
 * types. Loading starts when the fragment is first visible and again on each pull-to-refresh. The
 * plan list is fetched first, and only when it has a plan do the course-type and course-list
 * requests run, both keyed by the first plan's id. The three lists are kept in fields that the
 * response callbacks write and the click handlers read, so every handler checks them before use.
 * setListener uses the adapter and header binding, so initView must have run first.
 */
package cn.melrovel.teacherapp.module.train.view.fragment;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TrainFragmentHomeBinding;
import cn.melrovel.teacherapp.databinding.TrainHomeHeadLayoutBinding;
import cn.melrovel.teacherapp.databinding.TrainRecycleItemHomeCourseInfoBinding;
import cn.melrovel.teacherapp.module.train.model.TrainCourseInfoBean;
import cn.melrovel.teacherapp.module.train.model.TrainCourseTypeBean;
import cn.melrovel.teacherapp.module.train.model.TrainPlanInfoBean;
import cn.melrovel.teacherapp.module.train.view.activity.TrainCourseDetailActivity;
import cn.melrovel.teacherapp.module.train.view.activity.TrainCourseListUnderOneTypeActivity;
import cn.melrovel.teacherapp.module.train.view.adapter.TrainHomeAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.RegularUtil;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.common.module.base.BaseFragment;
import com.common.module.recyclerview.OnItemClickListener;
import com.common.module.retrofit.TrainBaseModel;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @function: 培训中心 课程首页
 */

public class TrainHomeFragment extends BaseFragment<TrainFragmentHomeBinding> {

    /**
     * Inflated in initView and shown as the recycler view's header. It holds the banner and the
     * course-type row.
     */
    private TrainHomeHeadLayoutBinding headLayoutBinding;
    /**
     * Null until the first plan response. Only element 0 is ever used, for follow-up requests and
     * for every page opened from here.
     */
    private List<TrainPlanInfoBean> planList;
    private List<TrainCourseTypeBean> courseTypeList;
    /**
     * Icons for the course-type entries, matched by index. Its four icons limit how many types
     * setCourseTypes shows.
     */
    private int[] drawables = {R.drawable.train_icon_course_type_one,R.drawable.train_icon_course_type_two
    ,R.drawable.train_icon_course_type_three,R.drawable.train_icon_course_type_four};

    /**
     * Replaced by each course-list response. A tapped row's position indexes into it.
     */
    private List<TrainCourseInfoBean> courseList;

    public static TrainHomeFragment newInstance(){
        return new TrainHomeFragment();
    }
    private TrainHomeAdapter adapter;
    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mVB.swipeRefreshLayout.measure(0,0);
        // Turns on the refresh indicator for the first load. The plan request's onCompleted turns
        // it off.
        mVB.swipeRefreshLayout.setRefreshing(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mVB.recyclerView.setLayoutManager(manager);
        adapter = new TrainHomeAdapter();
        // Inflated with no parent because the recycler view adds it as a header, not as a child of
        // a layout.
        headLayoutBinding =  DataBindingUtil.inflate(getLayoutInflater(),R.layout.train_home_head_layout,null,false);
        mVB.recyclerView.addHeaderView(headLayoutBinding.getRoot());
        mVB.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The request chain starts here, so nothing loads until the fragment is first shown.
        requestPlanList();
    }

    @Override
    protected void setListener() {
        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                // A pull reruns the whole chain from the plan list, so new types and courses
                // follow a changed first plan.
                requestPlanList();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<TrainRecycleItemHomeCourseInfoBinding>() {
            @Override
            public void onClick(TrainRecycleItemHomeCourseInfoBinding binding, int position) {
                // The detail always uses the first plan. Rows can remain after a refresh returns
                // no plan, so the plan list is checked before it is read.
                if (planList == null || planList.size() == 0){
                    ToastUtil.showToast(getResources().getString(R.string.train_no_plan));
                    return;
                }
                // Opens the detail page for the tapped row's course within the first plan.
                TrainCourseDetailActivity.mStartActivity(mContext,
                        RegularUtil.createCourseDetailUrl(planList.get(0).getId(),courseList.get(position).getCourseId()
                        ,1),"课程详情");
            }
        });


        headLayoutBinding.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner opens the first course type of the first plan. Both lists must be
                // non-empty; otherwise a toast reports that courses could not be loaded.
                if (planList != null && planList.size() != 0 && courseTypeList != null && courseTypeList.size() != 0){
                    TrainCourseListUnderOneTypeActivity.mStartActivity(getContext(),
                            planList.get(0).getId(),
                            courseTypeList.get(0).getId(),
                            courseTypeList.get(0).getName());
                }else {
                    ToastUtil.showToast(getString(R.string.train_get_course_failed));
                }
            }
        });

    }

    @Override
    public int setContentView() {
        return R.layout.train_fragment_home;
    }

    @Override
    public void click(View view) {

    }

//------------------------网络---------------------------
    private void requestPlanList(){
        Map<String,String> map = new HashMap<>();

        map.put("key", UserUtil.getEtonKey(getContext()));
        map.put("userName",UserUtil.getUserPhone(getContext()));
        map.put("password",UserUtil.getEtonPassword(getContext()));
        addSubscription(Api.Builder.getTrainService().getPlanList(map),
                new ApiCallback<TrainBaseModel<List<TrainPlanInfoBean>>>(mContext) {
                    @Override
                    public void onSuccess(TrainBaseModel<List<TrainPlanInfoBean>> model) {
                        // The field is overwritten even with an empty or null result. The handlers
                        // then show the no-plan toast, while the old course types and rows stay on
                        // screen.
                        planList = model.getData();
                        if (planList == null || planList.size() <= 0){
                            ToastUtil.showToast(getResources().getString(R.string.train_no_plan));
                            return;
                        }
                        // The two requests are sent back to back, and each reads planList.get(0).
                        // That relies on the non-empty check just above.
                        requestCourseTypeList();
                        requestCourseList();
                    }

                    @Override
                    public void onError(int code) {
                        ToastUtil.showToast(getResources().getString(R.string.train_get_plan_list_failed));
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Ends the refresh or load-more state once the plan request completes.
                        ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView,mVB.swipeRefreshLayout);
                    }
                });
    }

    private void requestCourseTypeList(){
        Map<String,String> map = new HashMap<>();
        map.put("key", UserUtil.getEtonKey(getContext()));
        // Called only after onSuccess found a plan, so element 0 exists.
        map.put("trainplanId",planList.get(0).getId());

        addSubscription(Api.Builder.getTrainService().getCourseTypeList(map),
                new ApiCallback<TrainBaseModel<List<TrainCourseTypeBean>>>(mContext) {
            @Override
            public void onSuccess(TrainBaseModel<List<TrainCourseTypeBean>> model) {
                courseTypeList = model.getData();
                // A null result leaves the current header as it is. An empty list goes on to
                // setCourseTypes, which hides the row.
                if (courseTypeList == null){
                    return;
                }
                setCourseTypes();
            }

            @Override
            public void onError(int code) {

            }
        });
    }

    private void requestCourseList(){
        Map<String,String> map = new HashMap<>();

        map.put("key", UserUtil.getEtonKey(getContext()));
        map.put("userName",UserUtil.getUserPhone(getContext()));
        map.put("planId",planList.get(0).getId());
        map.put("courseClassId","");
        addSubscription(Api.Builder.getTrainService().getCourseListByType(map),
                new ApiCallback<TrainBaseModel<List<TrainCourseInfoBean>>>(mContext) {
            @Override
            public void onSuccess(TrainBaseModel<List<TrainCourseInfoBean>> model) {
                courseList = model.getData();
                // The adapter gets the whole list. The item click handler reads courseList by the
                // same position.
                adapter.refresh(courseList);
            }
        });
    }

    private void setCourseTypes(){
        // With no types the row is hidden, so the header shows no empty space.
        if (courseTypeList == null || courseTypeList.size() == 0){
            headLayoutBinding.llCourseTypes.setVisibility(View.GONE);
            return;
        }
        headLayoutBinding.llCourseTypes.setVisibility(View.VISIBLE);
        // Old entries are cleared first, so a refresh rebuilds the row instead of adding to it.
        if (headLayoutBinding.llCourseTypes.getChildCount() > 0){
            headLayoutBinding.llCourseTypes.removeAllViews();
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // at most four type entries, one per icon in drawables
        for (int i = 0 ; i < courseTypeList.size() ; i ++){
            // With six types, entries 0 to 3 are built and the method returns at i = 4, so
            // drawables[i] stays in range.
            if (i >= 4){
                return;
            }
            // Final so that each entry's click listener captures its own type.
            final TrainCourseTypeBean bean = courseTypeList.get(i);
            View view = inflater.inflate(R.layout.train_recycle_item_course_type,headLayoutBinding.llCourseTypes,false);
            ((ImageView)view.findViewById(R.id.iv_course_type_icon)).setImageResource(drawables[i]);
            ((TextView) view.findViewById(R.id.tv_course_type_name)).setText(bean.getName());
            // Zero width with weight 1 shares the row evenly; with three types, each entry gets a
            // third.
            view.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1));
            headLayoutBinding.llCourseTypes.addView(view);

            // The click target is the inner ll_types view of the entry, not the entry's root.
            view.findViewById(R.id.ll_types).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entries stay after a refresh that returns no plan, because setCourseTypes is
                    // then not called again, so the plan list is checked at tap time.
                    if (planList == null || planList.size() == 0){
                        ToastUtil.showToast(getResources().getString(R.string.train_no_plan));
                        return;
                    }
                    // Opens the course list for this entry's type within the first plan.
                    TrainCourseListUnderOneTypeActivity.mStartActivity(getContext(),planList.get(0).getId(),bean.getId(),bean.getName());
                }
            });
        }
    }
}
