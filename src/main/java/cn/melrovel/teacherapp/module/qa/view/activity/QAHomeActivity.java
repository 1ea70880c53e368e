/*
 * Shows the question-and-answer home page: a header with top info and up to two module shortcuts,
 * above a paged list of recommended questions. initData sets the title and then sends two
 * independent requests. requestTopInfo fills the header once, and requestRecommendQue loads the
 * list page by page. Pull-to-refresh, load-more and a QAPublishQuestionEvent from the event bus
 * all go through requestRecommendQue, with pageIndex and totalPage as shared paging state; none of
 * those paths reloads the header. Tapping a module routes by its jump type to a question list or
 * to a question detail screen.
 */
package cn.melrovel.teacherapp.module.qa.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.QaActivityHomeBinding;
import cn.melrovel.teacherapp.databinding.QaHomeHeadLayoutBinding;
import cn.melrovel.teacherapp.module.qa.model.QAHomeTopInfoBean;
import cn.melrovel.teacherapp.module.qa.model.QAModuleInfoBean;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionInfoBean;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionListBean;
import cn.melrovel.teacherapp.module.qa.model.event.QAPublishQuestionEvent;
import cn.melrovel.teacherapp.module.qa.view.adapter.QAQuestionListAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.main.SearchActivity;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.XRecyclerView;
import com.common.module.retrofit.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QAHomeActivity extends BaseActivity<QaActivityHomeBinding> {

    /**
     * Created in initView. setRecommendData replaces its items on page 1 and appends them on later
     * pages.
     */
    private QAQuestionListAdapter adapter;
    private QAQuestionListBean questionList = new QAQuestionListBean();
    /**
     * Next page to request, starting at 1. Only setRecommendData advances it; refresh and a
     * published-question event reset it to 1.
     */
    private int pageIndex = 1;
    private int totalPage = 1;

    /**
     * Binding for the list header, inflated in initView. setListener and setModules both reach
     * into it, so it must be inflated before either runs.
     */
    private QaHomeHeadLayoutBinding headLayoutBinding;
    /**
     * Null until requestTopInfo succeeds with a non-null result.
     */
    private QAHomeTopInfoBean topInfoBean;
    private static final String BUNDLE_KEY_TITLE = "title";
    private String title;

    /**
     * Only the title is passed to the new screen.
     */
    public static void start(@NonNull Context context, String title) {
        Intent intent = new Intent(context, QAHomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TITLE, title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mVB.swipeRefreshLayout.measure(0, 0);
        mVB.swipeRefreshLayout.setRefreshing(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new QAQuestionListAdapter(mContext, 1);
        mVB.recyclerView.setFocusable(false);

        // Inflated without a parent and attached as a header of the recycler view, so it scrolls
        // together with the questions.
        headLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.qa_home_head_layout, null, false);
        headLayoutBinding.setActivity(this);
        mVB.recyclerView.addHeaderView(headLayoutBinding.getRoot());
        mVB.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            title = bundle.getString(BUNDLE_KEY_TITLE);
        }
        // A missing bundle or an empty title both fall back to the home page string resource.
        if(TextUtils.isEmpty(title)){
            title = getString(R.string.qa_home_page);
        }
        mVB.tvTitle.setText(title);

        // Both requests start at once and neither waits for the other, so the header and the list
        // fill in whichever order their responses arrive.
        requestTopInfo();
        requestRecommendQue();
    }

    private void requestTopInfo() {
        // The request is sent with an empty parameter map.
        HashMap<String,String> map = new HashMap<>();
        addSubscription(Api.Builder.getTeachService().getQAHomeTopInfo(map),
            new ApiCallback<BaseModel<QAHomeTopInfoBean>>(mContext) {
                @Override
                public void onSuccess(BaseModel<QAHomeTopInfoBean> model) {
                    topInfoBean = model.getResult();
                    // A success that carries a null result leaves the header untouched.
                    if (topInfoBean != null) {
                        setTopData();
                    }
                }

                @Override
                public void onError(int err) {}

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }
            });
    }

    @Override
    public void click(View view) {

    }

    @Override
    protected int setContentView() {
        return R.layout.qa_activity_home;
    }

    @Override
    protected void setListener() {
        // Registered here and unregistered in onDestroy, so onEventMainThread receives publish
        // events only while this screen exists.
        EventBus.getDefault().register(this);

        // 下拉刷新
        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                // Only the list is refreshed; the header keeps the top info loaded in initData.
                pageIndex = 1;
                requestRecommendQue();
            }
        });

        // 加载更多
        mVB.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // pageIndex points one past the last loaded page. With totalPage 2, the second
                // accepted page leaves pageIndex at 3 and load-more ends.
                if(pageIndex > totalPage){
                    mVB.recyclerView.loadMoreEnd();
                }else{
                    requestRecommendQue();
                }
            }
        });

        mVB.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 提问
        mVB.tvAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QAPublishQuestionActivity.start(QAHomeActivity.this);
            }
        });

        // 搜索
        mVB.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.mStartActivity(QAHomeActivity.this);
            }
        });

        // 推荐问题列表页
        headLayoutBinding.tvLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QAQuestionListActivity.start(QAHomeActivity.this);
            }
        });
    }

    /**
     *  获取推荐问题列表
     */
    private void requestRecommendQue() {
        Map<String, String> map = new HashMap<>();
        // Captured so the callback can detect that pageIndex moved while the request was in
        // flight. For example, a publish event may reset it to 1 during a page-2 load.
        final int requestedPage = pageIndex;
        map.put("pageIndex", pageIndex + "");
        // The page size is fixed at 20, matching the 20 used in setRecommendData.
        map.put("pageSize",  "20");

        addSubscription(Api.Builder.getTeachService().qaGetQuestionList(map),
                new ApiCallback<BaseModel<QAQuestionListBean>>(mContext,false) {

                    @Override
                    public void onSuccess(BaseModel<QAQuestionListBean> model) {
                        // A response for a page other than the one now expected is stale and is dropped.
                        if (requestedPage != pageIndex) {
                            return;
                        }
                        questionList = model.getResult();
                        setRecommendData(questionList);

                    }

                    @Override
                    public void onError(int errorCode) {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Stops whichever refresh or load-more indicator is showing once the
                        // request ends.
                        ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
                    }
                });
    }

    public void setRecommendData(QAQuestionListBean listBean){
        // Recomputed from the server total on each accepted page. Unlike the category list, an
        // empty first page shows no hint view; the list simply becomes empty.
        totalPage = getTotalPage(listBean.getTotal(), 20);
        List<QAQuestionInfoBean> datas = listBean.getDatas();
        if (pageIndex == 1){
            adapter.refresh(datas);
        }else {
            adapter.addData(datas);
        }
        // Advanced after each accepted page, even an empty one.
        pageIndex++;
    }

    private void setTopData(){
        headLayoutBinding.setBean(topInfoBean);
        // setBean runs before the null check, so a null bean is still bound to the header; modules
        // are laid out only for a non-null bean.
        if(topInfoBean == null) return;
        setModules();
    }

    private void setModules() {
        // Module 0 fills the left slot and module 1 the right; any further modules are ignored.
        // These calls only ever make a slot visible and never hide it, so with a single module
        // only the left slot is touched.
        if (topInfoBean.getModules() != null && topInfoBean.getModules().size() >= 1) {
            headLayoutBinding.flRecommendLeft.setVisibility(View.VISIBLE);
            final QAModuleInfoBean moduleInfoBean = topInfoBean.getModules().get(0);

            // The title is set first and then hidden if an image URL is present, so the image
            // takes the place of the text.
            headLayoutBinding.tvRecommendLeft.setText(moduleInfoBean.getTitle());
            if (!TextUtils.isEmpty(moduleInfoBean.getImageUrl())) {
                ImageLoadUtil.showActionImg(headLayoutBinding.ivRecommendLeft, moduleInfoBean.getImageUrl());
                headLayoutBinding.tvRecommendLeft.setVisibility(View.GONE);
            } else {
                headLayoutBinding.tvRecommendLeft.setVisibility(View.VISIBLE);
                headLayoutBinding.tvRecommendLeft.setText(moduleInfoBean.getTitle());
            }

            // The module is held in a final local so the click uses the module bound at this
            // moment.
            headLayoutBinding.flRecommendLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    processModuleClick(moduleInfoBean);
                }
            });
        }
        if (topInfoBean.getModules() != null && topInfoBean.getModules().size() >= 2) {
            headLayoutBinding.flRecommendRight.setVisibility(View.VISIBLE);
            final QAModuleInfoBean moduleInfoBean = topInfoBean.getModules().get(1);

            if (!TextUtils.isEmpty(moduleInfoBean.getImageUrl())) {
                ImageLoadUtil.showActionImg(headLayoutBinding.ivRecommendRight, moduleInfoBean.getImageUrl());
                headLayoutBinding.tvRecommendRight.setVisibility(View.GONE);
            } else {
                headLayoutBinding.tvRecommendRight.setVisibility(View.VISIBLE);
                headLayoutBinding.tvRecommendRight.setText(moduleInfoBean.getTitle());
            }

            headLayoutBinding.flRecommendRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    processModuleClick(moduleInfoBean);
                }
            });
        }
    }

    private void processModuleClick(QAModuleInfoBean bean){
        // Jump type 2 opens a question list, and contentHasSort picks which one: 0 opens the
        // sortable category list, any other value opens the special list. Type 3 opens a single
        // question's detail by id, and any other type does nothing.
        if(bean.getModuleJumpType() == 2){
            if(bean.getContentHasSort() == 0){ // 跳转到智能排序的问题列表页面
                QAClassifyQuestionListActivity.start(this, bean.getId(), bean.getTitle());
            }else{ // 普通的列表页
                QASpecialQuestionListActivity.start(this, bean.getId(), bean.getTitle());
            }
        }else if(bean.getModuleJumpType() == 3){ // 跳转到指定问题详情
            QAQuestionDetailActivity.start(this, bean.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(QAPublishQuestionEvent event){
        pageIndex = 1;
        requestRecommendQue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener.
        EventBus.getDefault().unregister(this);
    }
}
