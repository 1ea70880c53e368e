/*
 * Shows the newest questions as a paged list, fetched 20 at a time from qaGetQuestionList.
 * initView sets up the list and starts the refresh indicator, and initData sends the first
 * request. requestData sends a request and setData applies the result to the adapter. pageIndex is
 * shared by all of them: it names the next page to fetch, pull-to-refresh and the hint retry reset
 * it to 1, and it moves forward only after a page is applied. totalPage, taken from the last
 * response, stops load-more once every page has been fetched.
 */
package cn.melrovel.teacherapp.module.qa.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.QaActivityQuestionListBinding;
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
 * @Description: 问答页面最新提问
 */
public class QAQuestionListActivity extends BaseActivity<QaActivityQuestionListBinding> {

    private QAQuestionListAdapter adapter;
    /**
     * Replaced by each accepted response, never merged, so it holds only the last page's result
     * and not the whole list.
     */
    private QAQuestionListBean questionListBean = new QAQuestionListBean();
    /**
     * Next page to request, counted from 1; setData raises it after applying a page, so once page
     * 1 is shown it is 2.
     */
    private int pageIndex=1;
    /**
     * Starts at 1, so a load-more before any response has arrived still sends a request.
     */
    private int totalPage=1;


    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, QAQuestionListActivity.class));
    }

    @Override
    protected void initView() {
        mVB.title.tvTitle.setText(getString(R.string.qa_question_list));

        // Measures the layout before setRefreshing(true) so the spinner can show before the first
        // layout pass.
        mVB.swipeRefreshLayout.measure(0, 0);
        mVB.swipeRefreshLayout.setRefreshing(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(layoutManager);
        adapter = new QAQuestionListAdapter(mContext,1);
        mVB.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
        requestData();
    }

    @Override
    protected int setContentView() {
        return R.layout.qa_activity_question_list;
    }

    @Override
    protected void setListener() {
        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //下拉刷新
        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                // Going back to page 1 makes setData replace the adapter's rows instead of
                // appending to them.
                pageIndex=1;
                requestData();
            }
        });
        //加载更多
        mVB.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // pageIndex is already past the last page. For example, with totalPage 3,
                // pageIndex is 4 after pages 1 to 3 have loaded, so the list is told there is
                // nothing more to load.
                if(pageIndex>totalPage){
                    mVB.recyclerView.loadMoreEnd();
                }else {
                    requestData();
                }
            }
        });
    }

    @Override
    public void click(View view) {

    }

    private void requestData(){
        Map<String, String> params = new HashMap<>();
        // Example: a page 3 request is in flight when the user pulls to refresh. pageIndex becomes
        // 1, so that page 3 response no longer matches and its rows are never appended to the new
        // list.
        final int requestedPage = pageIndex;
        params.put("pageIndex", ""+pageIndex);
        // Must match the 20 passed to getTotalPage in setData, or totalPage will not agree with
        // the server's pages.
        params.put("pageSize", "20");
        addSubscription(Api.Builder.getTeachService().qaGetQuestionList(params), new ApiCallback<BaseModel<QAQuestionListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<QAQuestionListBean> model) {
                // A response for a page other than the one now expected is stale and is dropped.
                if (requestedPage != pageIndex) {
                    return;
                }
                questionListBean = model.getResult();
                setData(questionListBean);
            }

            @Override
            public void onError(int errorCode) {
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Also runs after onSuccess has dropped a stale response, so the spinner and the
                // load-more footer still stop.
                ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView,mVB.swipeRefreshLayout);
            }
        });
    }

    public void setData(QAQuestionListBean bean){
        int total = bean.getTotal();
        totalPage=getTotalPage(total,20);
        List<QAQuestionInfoBean> list = bean.getDatas();
        // Page 1 replaces the list and any later page appends to it. An empty result still
        // refreshes the adapter with the returned list before the hint view is shown.
        if (pageIndex==1){
            adapter.refresh(list);
            if (total==0){
                showHintView(-1);
            }
        } else {
            adapter.addData(list);
        }
        // Raised only here. A request that never reaches setData leaves pageIndex unchanged, so
        // the next load-more asks for the same page again.
        pageIndex++;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showHintView(int headVisibilityFlag) {
        mHintView = HintUtil.getInstance().getHintViewSwl(headVisibilityFlag, mHintView, "", getWindow(), mVB.recyclerView, new HintUtil.Callback() {
            @Override
            public void onCallback() {
                // Retrying from the hint view starts again from page 1.
                pageIndex=1;
                requestData();
            }
        });
    }

}
