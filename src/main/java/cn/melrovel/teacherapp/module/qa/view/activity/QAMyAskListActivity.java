/*
 * Shows the user's own asked questions as a paged list with pull-to-refresh and load-more.
 * initData sends the first request, and each accepted response goes through setData, which
 * replaces the list on page 1 or appends otherwise, then advances pageIndex. Pull-to-refresh and
 * the empty-hint retry reset pageIndex to 1 before requesting, while load-more asks for the
 * current pageIndex until it passes totalPage. pageIndex is both the next page to fetch and the
 * key used to drop stale responses.
 */
package cn.melrovel.teacherapp.module.qa.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.QaActivityMyAskListBinding;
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
 * @category 我的请教列表
 */
public class QAMyAskListActivity extends BaseActivity<QaActivityMyAskListBinding> {

    private QAQuestionListAdapter adapter;
    /**
     * Next page to request, counting from 1; it only advances after a page is applied, so a failed
     * request leaves it unchanged and the same page is asked for again.
     */
    private int pageIndex = 1;
    /**
     * Starts at 1 so a load-more before any response still sends a request.
     */
    private int totalPage = 1;

    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, QAMyAskListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mVB.title.tvTitle.setText(getString(R.string.my_ask));

        // Measured before setRefreshing(true) so the spinner can show at start-up while the first
        // request from initData is pending.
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
                // Example: with totalPage 3, once pages 1 to 3 have been applied pageIndex is 4,
                // so the footer is ended instead of a request being sent.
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
        // Example: a refresh made while page 3 is loading sets pageIndex to 1, so the late page 3
        // response no longer matches and is dropped.
        final int requestedPage = pageIndex;
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "20");
        addSubscription(Api.Builder.getTeachService().getMyAskList(map), new ApiCallback<BaseModel<QAQuestionListBean>>(mContext) {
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
        // The page size here must stay equal to the pageSize sent in requestData, or the load-more
        // stop would fall on the wrong page.
        totalPage = getTotalPage(total, 20);
        List<QAQuestionInfoBean> datas = bean.getDatas();
        // Page 1 replaces the whole list, discarding pages appended before a refresh.
        if (pageIndex == 1) {
            adapter.refresh(datas);
            if (total == 0) {
                showHintView(-6);
            }
        } else {
            adapter.addData(datas);
        }
        // Advancing after the data is applied makes the next load-more ask for the following page.
        pageIndex++;
    }

    @Override
    protected int setContentView() {
        return R.layout.qa_activity_my_ask_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void click(View v) {

    }

    public void showHintView(int type) {
        // The retry callback reloads from page 1, the same as a pull-to-refresh.
        mHintView = HintUtil.getInstance().getHintViewSwl(type, mHintView, "", getWindow(), mVB.recyclerView, new HintUtil.Callback() {
            @Override
            public void onCallback() {
                pageIndex = 1;
                requestData();
            }
        });
    }
}
