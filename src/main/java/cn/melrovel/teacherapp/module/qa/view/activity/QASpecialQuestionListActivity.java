/*
 * Shows a paged list of questions for one id that is passed in with the launching intent. start
 * packs the id and a display title into extras, and initData reads them, sets the title, then
 * requests page 1. Each request goes to qaGetQuestionListByCategory with that id, sort "0" and 20
 * rows per page. pageIndex is the next page to fetch: pull-to-refresh and the hint retry reset it
 * to 1, and setData raises it after each applied page. totalPage comes from the last response and
 * tells load-more when to stop.
 */
package cn.melrovel.teacherapp.module.qa.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.QaActivitySpecialQuestionListBinding;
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
 * @Description: 问答相关问题列表
 */
public class QASpecialQuestionListActivity extends BaseActivity<QaActivitySpecialQuestionListBinding> {

    /**
     * start and initData both read these keys, so the extras written by one are the ones read by
     * the other.
     */
    private static final String BUNDLE_KEY_ID = "id";
    private static final String BUNDLE_KEY_TITLE = "title";

    /**
     * Both stay null if the intent carries no extras; id is then put into the request as it is.
     */
    private String id;
    private String title;

    private QAQuestionListAdapter adapter;
    private QAQuestionListBean questionListBean = new QAQuestionListBean();
    private int pageIndex=1;
    private int totalPage=1;


    /**
     * id selects which questions the request returns; title is only shown in the header.
     */
    public static void start(@NonNull Context context, String id, String title) {
        Intent intent = new Intent(context, QASpecialQuestionListActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString(BUNDLE_KEY_ID,id);
        bundle.putString(BUNDLE_KEY_TITLE,title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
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
        // Extras are read before requestData because the request needs id.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null){
            id = bundle.getString(BUNDLE_KEY_ID);
            title = bundle.getString(BUNDLE_KEY_TITLE);
        }
        mVB.title.tvTitle.setText(title);
        requestData();
    }

    @Override
    protected int setContentView() {
        return R.layout.qa_activity_special_question_list;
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
                // Going back to page 1 makes setData replace the rows instead of appending to
                // them.
                pageIndex=1;
                requestData();
            }
        });
        //加载更多
        mVB.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Stops once pageIndex has passed totalPage. For example, with 2 pages, pageIndex
                // is 3 after both have loaded.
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
        params.put("id", id);
        params.put("sort", "0");
        // Captured so the callback can compare the page it asked for with pageIndex when the
        // response arrives. A response for page 2 that arrives after a refresh has reset pageIndex
        // to 1 is dropped.
        final int requestedPage = pageIndex;
        params.put("pageIndex", ""+pageIndex);
        // Must match the 20 used with getTotalPage in setData.
        params.put("pageSize", "20");
        addSubscription(Api.Builder.getTeachService().qaGetQuestionListByCategory(params), new ApiCallback<BaseModel<QAQuestionListBean>>(mContext) {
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
                // Also runs after a stale response has been dropped, so the refresh and load-more
                // indicators still stop.
                ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView,mVB.swipeRefreshLayout);
            }
        });
    }

    public void setData(QAQuestionListBean bean){
        int total = bean.getTotal();
        totalPage=getTotalPage(total,20);
        List<QAQuestionInfoBean> list = bean.getDatas();
        // On page 1 with total 0, only the hint view is shown and the method returns early. The
        // adapter keeps the rows it already had and pageIndex stays 1, so the next refresh or
        // load-more asks for page 1 again.
        if (pageIndex==1){
            if (total==0){
                showHintView(-1);
                return;
            }
            adapter.refresh(list);
        } else {
            // Pages after the first are appended; with 20 per page, page 2 adds rows 21 to 40.
            adapter.addData(list);
        }
        // Reached only after rows were applied, so an empty first page or a failed request does
        // not move past the current page.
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
