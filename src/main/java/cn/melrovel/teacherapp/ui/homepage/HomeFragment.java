/*
 * Builds the home screen: one vertical list of recommended subjects, whose header view holds a
 * banner carousel, a horizontal row of featured modules, a two-column course grid and a short list
 * of followed questions. initData starts three independent requests. The page-model reply then
 * starts the recommended-subject request, and the plan-list reply starts the course request, so up
 * to five callbacks fill the header in no fixed order. Each callback's onCompleted calls
 * finishRefresh, so the refresh indicator is told to stop as each request ends rather than once
 * all have ended. All four adapters share this fragment as their item-click listener, and
 * onItemClick tells them apart by adapter type.
 */
package cn.melrovel.teacherapp.ui.homepage;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.BannerPageAdapter;
import cn.melrovel.teacherapp.adapter.HomeClassAdapter;
import cn.melrovel.teacherapp.adapter.HomeFocusAdapter;
import cn.melrovel.teacherapp.adapter.HomeRecommendAdapter;
import cn.melrovel.teacherapp.adapter.HomeRecommendQuestionAdapter;
import cn.melrovel.teacherapp.databinding.FragmentHomeBinding;
import cn.melrovel.teacherapp.databinding.LayoutHomeHeaderBinding;
import cn.melrovel.teacherapp.model.HomePageBean;
import cn.melrovel.teacherapp.model.SubBean;
import cn.melrovel.teacherapp.module.main.view.activity.BaseWebActivity;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionInfoBean;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionListBean;
import cn.melrovel.teacherapp.module.qa.view.activity.QAHomeActivity;
import cn.melrovel.teacherapp.module.qa.view.activity.QAMyCollectListActivity;
import cn.melrovel.teacherapp.module.qa.view.activity.QAQuestionDetailActivity;
import cn.melrovel.teacherapp.module.qa.view.activity.QASpecialQuestionListActivity;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachFileListOneLevelActivity;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachQuestionListActivity;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachRecommendSubjectListActivity;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachSubjectDetailActivity;
import cn.melrovel.teacherapp.module.teach.view.activity.TeachSubjectListUnderASpecialActivity;
import cn.melrovel.teacherapp.module.train.model.TrainCourseInfoBean;
import cn.melrovel.teacherapp.module.train.model.TrainPlanInfoBean;
import cn.melrovel.teacherapp.module.train.view.activity.TrainCourseDetailActivity;
import cn.melrovel.teacherapp.module.train.view.activity.TrainCourseListUnderOneTypeActivity;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.evaluation.EditEvaluationFirstActivity;
import cn.melrovel.teacherapp.ui.evaluation.EvaluationHomeActivity;
import cn.melrovel.teacherapp.ui.main.SearchActivity;
import cn.melrovel.teacherapp.ui.main.WebViewActivity;
import cn.melrovel.teacherapp.ui.view.bgabanner.BGABanner;
import cn.melrovel.teacherapp.utils.RegularUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.module.base.BaseFragment;
import com.common.module.retrofit.BaseModel;
import com.common.module.retrofit.TrainBaseModel;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    /**
     * Drives rvRecommend; the header view added to it makes the whole header scroll together with
     * the recommended subjects.
     */
    HomeRecommendAdapter mRecommendAdapter;
    /**
     * Inflated once in initView and attached as the recommend adapter's header, so it sits at
     * position 0 of rvRecommend.
     */
    LayoutHomeHeaderBinding mHeaderBinding;
    HomeRecommendQuestionAdapter mQuestionAdapter;
    BannerPageAdapter mBannerPageAdapter;
    HomeClassAdapter mClassAdapter;
    /**
     * Id of the first plan returned by getPlanList. It is reused by onItemClick to build course
     * detail URLs, and it stays null until that request succeeds with a non-empty list.
     */
    String mPlanId;
    HomeFocusAdapter mFocusAdapter;
    HomePageBean.CarouselsBean mCarouselsBean;

    @Override
    public int setContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        mVB.setFragment(this);
        mVB.rvRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated with no parent, because the adapter, not a layout, becomes its container once
        // it is added as a header.
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.layout_home_header, null, false);
        mHeaderBinding.setFragment(this);
        mRecommendAdapter = new HomeRecommendAdapter();
        mRecommendAdapter.addHeaderView(mHeaderBinding.getRoot());
        mVB.rvRecommend.setAdapter(mRecommendAdapter);

        mQuestionAdapter = new HomeRecommendQuestionAdapter();
        mHeaderBinding.rvRecommendQuestion.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mHeaderBinding.rvRecommendQuestion.setAdapter(mQuestionAdapter);

        mBannerPageAdapter = new BannerPageAdapter(getActivity());
        mHeaderBinding.banner.setAdapter(mBannerPageAdapter);
        // Banner taps are forwarded to clickBanner with the tapped item's model, which picks the
        // target screen.
        mHeaderBinding.banner.setDelegate(new BGABanner.Delegate<View, HomePageBean.CarouselsBean.DatasBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable HomePageBean.CarouselsBean.DatasBean model, int position) {
                clickBanner(model);
            }
        });
//       包括左右边距和间隙
        int screenWidth = ScreenUtils.getScreenWidth() * 336 / 360;
        // The banner takes 336/360 of the screen width, and the margins below take 12/360 on each
        // side, so the three add up to the full width; the height keeps a 2.12:1 ratio. For a 1080
        // px screen: width 1008, height (int)(1008/2.12) = 475, margins 36 each.
        int height = (int) (screenWidth/2.12);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, height);
        params.leftMargin  = ScreenUtils.getScreenWidth() * 12 / 360;
        params.rightMargin = ScreenUtils.getScreenWidth() * 12 / 360;
        mHeaderBinding.banner.setLayoutParams(params);


        mClassAdapter = new HomeClassAdapter();
        // Two columns; getTeacherClassData caps the list at four courses, so the grid shows at
        // most two rows.
        mHeaderBinding.rvClass.setLayoutManager(new GridLayoutManager(getContext(),2));
        mHeaderBinding.rvClass.setAdapter(mClassAdapter);

        mFocusAdapter = new HomeFocusAdapter();
        mHeaderBinding.rvFocusList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHeaderBinding.rvFocusList.setAdapter(mFocusAdapter);

        // One listener serves all four adapters; onItemClick dispatches on the adapter's type, so
        // any new adapter registered here needs its own branch there.
        mFocusAdapter.setOnItemClickListener(this);
        mClassAdapter.setOnItemClickListener(this);
        mQuestionAdapter.setOnItemClickListener(this);
        mRecommendAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void initData() {
        // Also called by onRefresh, so every pull-to-refresh reruns all three top-level requests
        // and their chained follow-ups.
        getBannerData();
        getFocusList();
        getPlanList();
    }

    /**
     * Position 0 holds the header, so this shows the top of the header.
     */
    public void scrollToTop(){
        mVB.rvRecommend.scrollToPosition(0);
    }

    private void getBannerData() {
        addSubscription(Api.Builder.getTeachService().getPageModel(), new ApiCallback<BaseModel<HomePageBean>>(mContext) {

            @Override
            public void onSuccess(BaseModel<HomePageBean> model) {
                // Only return code 0 is handled. Any other code leaves the banner, the modules row
                // and the recommended list as they were, and no recommended-subject request is
                // made.
                if (model.getReturncode() == 0) {
                    HomePageBean result = model.getResult();
                    if (result != null) {

                        HomePageBean.CarouselsBean carousels = result.getCarousels();
                        if (carousels != null){
                            mCarouselsBean = carousels;

                            List<HomePageBean.CarouselsBean.DatasBean> datas = carousels.getDatas();
                            if(datas != null && datas.size() > 0){
                                List<HomePageBean.CarouselsBean.DatasBean> models = new ArrayList<>();
                                models.addAll(datas);
                                // With two or three items the list is doubled, so 2 becomes 4 and
                                // 3 becomes 6, which gives a multi-item carousel at least four
                                // pages. A single item, or four or more, is passed through
                                // unchanged.
                                if(models != null && models.size() > 1 && models.size() < 4){
                                    models.addAll(datas);
                                }
                                // One freshly inflated item_banner view per model entry, so views
                                // and models line up by index in setData.
                                List<View> views = new ArrayList<>();
                                for (int i = 0; i < models.size(); i++) {
                                    views.add(View.inflate(getActivity(), R.layout.item_banner, null));
                                }
                                mHeaderBinding.banner.setData(views,models,null);
                            }
                        }


                        HomePageBean.RecommendSubjectsBean recommendSubjects = result.getRecommendSubjects();
                        if(recommendSubjects != null){
                            // The recommended list depends on this response: its request needs the
                            // recommend-subjects id, so it runs only after a successful page-model
                            // call.
                            getRecommendData(recommendSubjects.getId());
                        }

                        List<HomePageBean.FourModulesBean> fourModules = result.getFourModules();
                        // The featured-modules row is shown only when modules came back; an empty
                        // or missing list hides it.
                        if(fourModules != null && fourModules.size() > 0){
                            mHeaderBinding.llGrapefruit.setVisibility(View.VISIBLE);
                            mQuestionAdapter.setNewData(fourModules);
                        }else {
                            mHeaderBinding.llGrapefruit.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page-model request hides the modules row but leaves any banner already
                // shown in place.
                mHeaderBinding.llGrapefruit.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mVB.refresh.finishRefresh();
            }
        });
    }

    private void getRecommendData(int id) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id+"");
        // A single page of up to 50 subjects is fetched and nothing pages further, which matches
        // onLoadMore reporting no more data at once.
        map.put("pageSize", String.valueOf(50));
        map.put("sourceType", String.valueOf(3));
        addSubscription(Api.Builder.getTeachService().getSubjectList(map), new ApiCallback<BaseModel<SubBean>>(mContext) {

            @Override
            public void onSuccess(BaseModel<SubBean> model) {

                SubBean result = model.getResult();
                if(result != null){
                    List<SubBean.DatasBean> datas = result.getDatas();
                    // An empty or missing result keeps the previously shown list instead of
                    // clearing it.
                    if(datas != null && datas.size() > 0){
                        mRecommendAdapter.setNewData(datas);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mVB.refresh.finishRefresh();
            }
        });


    }

    private void getFocusList() {
        Map<String, String> map = new HashMap<>();
        // Twenty followed questions are requested, but only the first three are shown; the rest
        // only decide whether the "more" link appears.
        map.put("pageIndex", String.valueOf(0));
        map.put("pageSize", String.valueOf(20));

        addSubscription(Api.Builder.getTeachService().getMyCollectQAList(map), new ApiCallback<BaseModel<QAQuestionListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<QAQuestionListBean> model) {

                QAQuestionListBean result = model.getResult();
                if(result != null){
                    List<QAQuestionInfoBean> datas = result.getDatas();
                    if(datas != null && datas.size() > 0){

                        // The list is capped at three, and the "more" link is shown only when the
                        // list was cut. Example: 5 results give size 3 with tvFocusMore visible; 2
                        // results give size 2 with it hidden.
                        int size = 0;
                        if(datas.size() > 3) {
                            size = 3;
                        }else {
                            size = datas.size();
                        }
                        if(datas.size() > 3){
                            mHeaderBinding.tvFocusMore.setVisibility(View.VISIBLE);
                        }else {
                            mHeaderBinding.tvFocusMore.setVisibility(View.GONE);
                        }
                        // subList returns a view backed by datas, not a copy, and it is what the
                        // adapter receives.
                        List<QAQuestionInfoBean> list = datas.subList(0, size);
                        mFocusAdapter.setNewData(list);
                        mHeaderBinding.llFocus.setVisibility(View.VISIBLE);
                    }else {
                        mHeaderBinding.llFocus.setVisibility(View.GONE);
                    }
                }
                // Returns rvRecommend to the header after the focus section may have changed its
                // height.
                mVB.rvRecommend.scrollToPosition(0);
            }

            @Override
            public void onError(int errorcode) {
                // This overload receives only an error code; the section is hidden so no stale or
                // empty block remains.
                mHeaderBinding.llFocus.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mVB.refresh.finishRefresh();
            }
        });
    }

    private void getPlanList() {

        Map<String, String> map = new HashMap<>();
        // The plan list is requested with the stored key, phone number and password of the current
        // user.
        map.put("key", UserUtil.getEtonKey(getContext()));
        map.put("userName", UserUtil.getUserPhone(getContext()));
        map.put("password", UserUtil.getEtonPassword(getContext()));
        addSubscription(Api.Builder.getTrainService().getPlanList(map), new ApiCallback<TrainBaseModel<List<TrainPlanInfoBean>>>(mContext) {
            @Override
            public void onSuccess(TrainBaseModel<List<TrainPlanInfoBean>> model) {
                List<TrainPlanInfoBean> result = model.getData();
                if (result != null && result.size() > 0) {
                    // Only the first plan is used. Its id is kept in mPlanId for later course
                    // clicks and starts the course request.
                    TrainPlanInfoBean planInfoBean = result.get(0);
                    mPlanId = planInfoBean.getId();
                    getTeacherClassData(mPlanId);
                }
            }

            @Override
            public void onNext(TrainBaseModel<List<TrainPlanInfoBean>> listTrainBaseModel) {
                super.onNext(listTrainBaseModel);
            }

            @Override
            public void onError(int errorcode) {
                // A failure shows a toast and hides the course section, and no course request is
                // made.
                ToastUtil.showToast(getResources().getString(R.string.train_get_plan_list_failed));
                mHeaderBinding.llClass.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mVB.refresh.finishRefresh();
            }
        });
    }

    private void getTeacherClassData(String planId) {
        Map<String, String> map = new HashMap<>();
        map.put("key", UserUtil.getEtonKey(getActivity()));
        map.put("userName", UserUtil.getUserPhone(getActivity()));
        map.put("planId", planId);
        map.put("courseClassId", "");

        addSubscription(Api.Builder.getTrainService().getCourseListByType(map), new ApiCallback<TrainBaseModel<List<TrainCourseInfoBean>>>(mContext) {
            @Override
            public void onSuccess(TrainBaseModel<List<TrainCourseInfoBean>> model) {
                List<TrainCourseInfoBean> result = model.getData();
                if (result != null && result.size() > 0) {
                    int size = 0;
                    // At most four courses are shown. Example: 7 results give the first 4; 3
                    // results give all 3.
                    if (result.size() <= 4) {
                        size = result.size();
                    } else {
                        size = 4;
                    }
                    List<TrainCourseInfoBean> list = result.subList(0, size);
                    mClassAdapter.setNewData(list);
                    mHeaderBinding.llClass.setVisibility(View.VISIBLE);
                } else {
                    mHeaderBinding.llClass.setVisibility(View.GONE);
                }
                // Scrolls back to the header after the course grid has been filled or hidden.
                mVB.rvRecommend.scrollToPosition(0);
            }

            @Override
            public void onError(int errorcode) {
                mHeaderBinding.llClass.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mVB.refresh.finishRefresh();
            }
        });
    }

    @Override
    protected void setListener() {
        // Load-more is enabled, but onLoadMore ends it at once as having no more data, so the
        // footer never loads anything.
        mVB.refresh.setEnableLoadMore(true);
        mVB.refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void click(View v) {
        // Dispatches on the clicked view's id; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.ll_question:      //  教学-问答
                QAHomeActivity.start(getActivity(),"问答");
                break;
            case R.id.ll_teaching:      //  教学-课题
                TeachRecommendSubjectListActivity.start(getActivity(), "教学");
                break;
            case R.id.ll_search:        //  全局-搜索
                SearchActivity.mStartActivity(getActivity());
                break;
            case R.id.iv_project:       //  集团项目
                String baseUrl = "https://techapi.example/";
                // Joins the base address and the page path with exactly one slash, whether or not
                // the base ends in "/".
                if (baseUrl.endsWith("/")) {
                    baseUrl = baseUrl + "oss/activity/tconduct/tconduct.html";
                } else {
                    baseUrl = baseUrl + "/oss/activity/tconduct/tconduct.html";
                }
                BaseWebActivity.start(getActivity(), baseUrl);
                break;
            case R.id.ll_review:        // 互评 - 听、记
                EvaluationHomeActivity.mStartActivity(getActivity());
                break;
            case R.id.iv_review:        // 互评 - 点评
                EditEvaluationFirstActivity.mStartActivity(getActivity());
                break;
            case R.id.tv_focus_more: // 关注列表 - 更多
                QAMyCollectListActivity.start(getContext());
                break;


        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Each load-more attempt ends immediately as "no more data"; nothing is fetched.
        mVB.refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads everything through initData. Sections whose new response is empty keep or hide
        // their content as the individual callbacks decide.
        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(adapter instanceof HomeFocusAdapter){      //  关注
            HomeFocusAdapter focusAdapter = (HomeFocusAdapter) adapter;
            List<QAQuestionInfoBean> data = focusAdapter.getData();
            // The position indexes straight into the adapter's data list, so it must refer to
            // data, not to header rows.
            QAQuestionInfoBean infoBean = data.get(position);
            QAQuestionDetailActivity.start(mContext, infoBean.getQuestionId());
        }else if(adapter instanceof HomeClassAdapter){ //  课程
            HomeClassAdapter classAdapter = (HomeClassAdapter) adapter;
            List<TrainCourseInfoBean> data = classAdapter.getData();
            TrainCourseInfoBean infoBean = data.get(position);
            // The detail URL combines mPlanId from getPlanList with the tapped course's id, so it
            // depends on the plan request having succeeded.
            TrainCourseDetailActivity.mStartActivity(mContext, RegularUtil.createCourseDetailUrl(mPlanId, infoBean.getCourseId(), 1), "课程详情");

        }else if(adapter instanceof HomeRecommendQuestionAdapter){  //  推荐问答
            HomeRecommendQuestionAdapter questionAdapter = (HomeRecommendQuestionAdapter) adapter;
            List<HomePageBean.FourModulesBean> data = questionAdapter.getData();
            startDefineActivity(data.get(position));
        }else if (adapter instanceof HomeRecommendAdapter){       //  推荐 课题
            HomeRecommendAdapter recommendAdapter = (HomeRecommendAdapter) adapter;
            List<SubBean.DatasBean> data = recommendAdapter.getData();
            SubBean.DatasBean datasBean = data.get(position);

            TeachSubjectDetailActivity.start(getActivity(), String.valueOf(datasBean.getSourceId()));
        }
    }

    //推荐问答
    private void startDefineActivity(HomePageBean.FourModulesBean fourModulesBean){
        //        moduleJumpType: 1=课题详情，2=列表
//        moduleContentType：1 选题列表 2 问题列表
        if (fourModulesBean.getModuleJumpType() == 2){
            // List jumps pass the module's own id and title, so the target list screen can load
            // and label that module's contents. Content types other than 1 and 2 do nothing.
            switch (fourModulesBean.getModuleContentType()){
                case 1:     //  选题列表
                    TeachSubjectListUnderASpecialActivity.start(getActivity(), fourModulesBean.getId() + "", fourModulesBean.getTitle());
                    break;
                case 2:     //  问题列表
                    QASpecialQuestionListActivity.start(getActivity(), fourModulesBean.getId()+"", fourModulesBean.getTitle());
                    break;
                default:
                    break;
            }
        }else if(fourModulesBean.getModuleJumpType() == 1 ){
            TeachSubjectDetailActivity.start(getActivity(), fourModulesBean.getSourceId()+"");
        }

    }

    /**
     * Public because the banner delegate calls it. Jump types without a case here, such as 3 to 5,
     * 10 or anything above 15, fall to default and open nothing.
     */
    public void clickBanner(HomePageBean.CarouselsBean.DatasBean model){

//        contentJumpType: 1=课程列表,2=课程,6=问答模块(跳转到某一具体栏目),7=问题(跳转到指定某个问题),8=名师坊问答列表,9=课题栏目,11=课题详情,12=问题列表,13=文件列表,14=课题列表,15=外链接
        switch (model.getContentJumpType()){
            case 1: //  培训-课程列表
                TrainCourseListUnderOneTypeActivity.mStartActivity(getActivity(), model.getSourcePId(), "", "");
                break;
            case 2: //  课程
                // sourcePId acts as the plan id and sourceId as the course id when building the
                // course detail URL, matching the argument order used in onItemClick.
                WebViewActivity.mStartActivity(getActivity(), RegularUtil.createCourseDetailUrl(model.getSourcePId(), model.getSourceId(), 1), "课程详情", true);
                break;
            case 6: //  问答-问答-问答模块(跳转到某一具体栏目)
                QAHomeActivity.start(getActivity(), model.getSource());
                break;

            case 7: //  问答-问答-问题详情
                QAQuestionDetailActivity.start(getActivity(), model.getSourceId());
                break;

            case 8: //  问答-名师汇-问答列表
                QASpecialQuestionListActivity.start(getActivity(), model.getSourceId(), model.getSource());
                break;

            case 9: // 教学-课题-栏目列表
                TeachRecommendSubjectListActivity.start(getActivity(), model.getSource());
                break;


            case 11:    //  教学-课题-课题详情
                TeachSubjectDetailActivity.start(getActivity(), model.getSourceId());
                break;

            case 12:    //  教学-课题-问题列表
                TeachQuestionListActivity.start(getActivity(), model.getSourceId());
                break;

            case 13:    //  教学-课题-文件
                TeachFileListOneLevelActivity.start(getActivity(), model.getSourceId());
                break;

            case 14:    //  教学-课题-课题列表
                TeachSubjectListUnderASpecialActivity.start(getActivity(), model.getSourceId(), model.getSource());
                break;
            case 15:    //  外链
                // External links open in this package's HtmlActivity, which loads linkUrl in its
                // own WebView.
                HtmlActivity.mStartActivity(getActivity(), model.getLinkUrl());
                break;
            default:
                break;
        }
    }
}
