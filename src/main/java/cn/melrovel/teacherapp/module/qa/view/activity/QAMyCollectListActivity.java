/*
 * Shows the user's collected questions as a paged list that can be refreshed and extended. The
 * first request is sent from initData; setData applies each accepted response, replacing the list
 * for page 1 and appending for later pages, then moves pageIndex on. Refresh and the empty-hint
 * retry both reset pageIndex to 1 before requesting, and load-more keeps requesting pageIndex
 * until it exceeds totalPage. Responses whose page no longer equals pageIndex are ignored, so
 * pageIndex ties paging and stale-response handling together.
 */
package cn.melrovel.teacherapp.module.qa.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.QaActivityMyCollectListBinding;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionInfoBean;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionListBean;
import cn.melrovel.teacherapp.module.qa.view.adapter.QAQuestionListAdapter;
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

/**
 * @category 我的收藏
 */
public class QAMyCollectListActivity extends BaseActivity<QaActivityMyCollectListBinding> {

    private QAQuestionListAdapter adapter;
    /**
     * The page to fetch next, starting at 1; a failed request does not move it, so the next
     * attempt repeats the same page.
     */
    private int pageIndex = 1;
    /**
     * Kept at 1 until the first response so that an early load-more still requests.
     */
    private int totalPage = 1;

    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, QAMyCollectListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mVB.title.tvTitle.setText(getString(R.string.my_collect));

        // Measuring first lets the spinner turned on next show at start-up while initData's first
        // request runs.
        mVB.swipeRefreshLayout.measure(0, 0);
        mVB.swipeRefreshLayout.setRefreshing(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new QAQuestionListAdapter(this, 2);
        mVB.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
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

        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                pageIndex = 1;
                requestData();
            }
        });

        //加载更多数据
        mVB.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Example: a total of 45 items at 20 per page gives pages 1 to 3; after page 3
                // pageIndex is 4, so load-more just ends the footer.
                if (pageIndex > totalPage) {
                    mVB.recyclerView.loadMoreEnd();
                } else {
                    requestData();
                }
            }
        });
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        // If the user refreshes while page 2 is loading, pageIndex becomes 1 and the page 2
        // response fails this comparison.
        final int requestedPage = pageIndex;
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "20");
        addSubscription(Api.Builder.getTeachService().getMyCollectQAList(map), new ApiCallback<BaseModel<QAQuestionListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<QAQuestionListBean> model) {
                // A response for a page other than the one now expected is stale and is dropped.
                if (requestedPage != pageIndex) {
                    return;
                }
                QAQuestionListBean bean = model.getResult();
                setData(bean);
            }

            @Override
            public void onError(int errorType) {

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
            }
        });
    }

    public void setData(QAQuestionListBean bean) {
        int total = bean.getTotal();
        // Uses the same page size of 20 that requestData sends, so the two must change together.
        totalPage = getTotalPage(total, 20);
        List<QAQuestionInfoBean> datas = bean.getDatas();
        // Page 1 replaces the adapter data, so a refresh drops any pages appended earlier.
        if (pageIndex == 1) {
            adapter.refresh(datas);
            if (total == 0) {
                showHintView(-5);
            }
        } else {
            adapter.addData(datas);
        }
        // Moved on only after the data is shown, so the next load-more requests the page after it.
        pageIndex++;
    }

    @Override
    protected int setContentView() {
        return R.layout.qa_activity_my_collect_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void click(View v) {

    }

    public void showHintView(int type) {
        // Retrying from the hint restarts at page 1, like a pull-to-refresh.
        mHintView = HintUtil.getInstance().getHintViewSwl(type, mHintView, "", getWindow(), mVB.recyclerView, new HintUtil.Callback() {
            @Override
            public void onCallback() {
                pageIndex = 1;
                requestData();
            }
        });
    }
}
