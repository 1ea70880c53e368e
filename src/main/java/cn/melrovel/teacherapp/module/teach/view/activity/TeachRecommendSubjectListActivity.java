/*
 * Shows a paged list of recommended subjects, 20 per request, under a title taken from the
 * launching intent or a default string. requestData asks the teach service for the page in
 * pageIndex. On success the adapter's rows are replaced for page 1 or extended otherwise,
 * totalPage is recomputed and pageIndex advances. Pull-to-refresh, the empty-view retry and any
 * TeachQuestionInfoBean posted on the event bus reset pageIndex to 1 and reload, while load-more
 * stops once pageIndex passes totalPage.
 */
package cn.melrovel.teacherapp.module.teach.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TeachActivityRecommendSubjectListBinding;
import cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean;
import cn.melrovel.teacherapp.module.teach.model.TeachSubjectListBean;
import cn.melrovel.teacherapp.module.teach.view.adapter.TeachSubjectListAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.HintUtil;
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

public class TeachRecommendSubjectListActivity extends BaseActivity<TeachActivityRecommendSubjectListBinding> {

    /**
     * Extra key under which start stores the title and initData reads it back.
     */
    private static final String BUNDLE_KEY_TITLE = "title";

    private TeachSubjectListAdapter adapter;

    private String title;
    /**
     * Next page to request; it is reset to 1 for reloads and advanced after each successful
     * response.
     */
    private int pageIndex = 1;
    private int totalPage = 1;

    public static void start(@NonNull Context context, String title) {
        Intent intent = new Intent(context, TeachRecommendSubjectListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TITLE, title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.teach_activity_recommend_subject_list;
    }

    @Override
    protected void initView() {
        mVB.swipeRefreshLayout.measure(0, 0);
        mVB.swipeRefreshLayout.setRefreshing(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(manager);
        adapter = new TeachSubjectListAdapter(mContext);
        mVB.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString(BUNDLE_KEY_TITLE);
        }
        // A missing or empty title falls back to a default string rather than closing the screen.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.teach_home_page);
        }
        mVB.title.tvTitle.setText(title);
        requestData();
    }

    /**
     * setListener registers this activity with the event bus so TeachQuestionInfoBean events reach
     * onEventMainThread; onDestroy unregisters it.
     */
    @Override
    protected void setListener() {
        //注册订阅者
        EventBus.getDefault().register(TeachRecommendSubjectListActivity.this);
        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                pageIndex = 1;
                requestData();
            }
        });
        mVB.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Stops load-more once pageIndex has moved past the last page reported by the
                // server, e.g. pageIndex 3 with totalPage 2.
                if (pageIndex > totalPage) {
                    mVB.recyclerView.loadMoreEnd();
                } else {
                    requestData();
                }
            }
        });
    }

    @Override
    public void click(View v) {

    }

    private void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "20");
        addSubscription(Api.Builder.getTeachService().getRecommendSubjectList(params),
                new ApiCallback<BaseModel<TeachSubjectListBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<TeachSubjectListBean> model) {
                        // A null model is ignored, leaving pageIndex and the adapter unchanged.
                        if (model == null) {
                            return;
                        }
                        TeachSubjectListBean listBean = model.getResult();
                        int total = listBean.getTotal();
                        // The page size 20 matches the pageSize parameter sent above, so the page
                        // count lines up with the requests.
                        totalPage = getTotalPage(total, 20);
                        List<TeachSubjectListBean.DatasBean> list = listBean.getDatas();
                        // No check ties a response to the page it was requested for, so pageIndex
                        // at arrival time decides whether rows replace or extend the list.
                        if (pageIndex == 1) {//刷新
                            adapter.refresh(list);
                            if (total == 0) {
                                showHintView(-1);
                            }
                        } else {//加载更多
                            adapter.addData(list);
                        }
                        // Advanced only after rows are applied, so the next load-more asks for the
                        // following page.
                        pageIndex++;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
    }

    /**
     * Any TeachQuestionInfoBean posted to the bus reloads the list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TeachQuestionInfoBean event) {
        pageIndex = 1;
        requestData();
    }


    /**
     * The retry action in the hint view reloads from page 1.
     */
    public void showHintView(int stateType) {
        mHintView = HintUtil.getInstance().getHintViewSwl(stateType, mHintView, "", getWindow(),
                mVB.recyclerView, new HintUtil.Callback() {
                    @Override
                    public void onCallback() {
                        pageIndex = 1;
                        requestData();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The unregister call after super.onDestroy pairs with the registration in setListener.
        super.onDestroy();
        //取消订阅者
        EventBus.getDefault().unregister(TeachRecommendSubjectListActivity.this);
    }

}
