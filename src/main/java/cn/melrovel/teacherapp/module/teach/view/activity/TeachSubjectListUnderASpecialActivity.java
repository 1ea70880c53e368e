/*
 * Lists the subjects under one album page by page, 20 at a time, with pull-to-refresh and
 * load-more. start passes the album id and title. initData shows the title, then either closes the
 * screen with a toast when the id is empty or requests the first page. pageIndex is the next page
 * to fetch: setData advances it after each successful response, while refresh and the empty-list
 * retry reset it to 1. The total in the response sets totalPage, which decides when load-more
 * stops. onCompleted stops whichever loading indicator is running.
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
import cn.melrovel.teacherapp.databinding.TeachActivitySubjectListUnderASpecialBinding;
import cn.melrovel.teacherapp.module.teach.model.TeachSubjectDetailBean;
import cn.melrovel.teacherapp.module.teach.model.TeachSubjectListUnderASpecialBean;
import cn.melrovel.teacherapp.module.teach.view.adapter.TeachSubjectListUnderASpecialAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.HintUtil;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.XRecyclerView;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description:一个专辑下的主题列表
 */
public class TeachSubjectListUnderASpecialActivity extends BaseActivity<TeachActivitySubjectListUnderASpecialBinding> {
    private static final String BUNDLE_KEY_SPECIAL_ID = "special_id";
    private static final String BUNDLE_KEY_SPECIAL_TITLE = "special_title";
    private String specialId;
    private String specialTitle;
    /**
     * 1-based number of the next page to request; on page 1 setData replaces the adapter's list,
     * and on any later page it appends.
     */
    private int pageIndex = 1;
    /**
     * Recomputed from each response's total; the load-more listener compares pageIndex against it.
     */
    private int totalPage = 1;
    private TeachSubjectListUnderASpecialAdapter adapter;
    private TeachSubjectListUnderASpecialBean subjectListBean = new TeachSubjectListUnderASpecialBean();

    public static void start(@NonNull Context context, String id, String title) {
        Intent intent = new Intent(context, TeachSubjectListUnderASpecialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_SPECIAL_ID, id);
        bundle.putString(BUNDLE_KEY_SPECIAL_TITLE, title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void click(View v) {
    }


    @Override
    protected void initView() {
        // The layout is measured, and then the refresh indicator is set to show, while the first
        // page loads from initData.
        mVB.swipeRefreshLayout.measure(0, 0);
        mVB.swipeRefreshLayout.setRefreshing(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(layoutManager);
        adapter = new TeachSubjectListUnderASpecialAdapter(mContext);
        mVB.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            specialId = bundle.getString(BUNDLE_KEY_SPECIAL_ID);
            specialTitle = bundle.getString(BUNDLE_KEY_SPECIAL_TITLE);
        }
        mVB.title.tvTitle.setText(specialTitle);
        // A missing or empty album id shows an error toast and closes the screen without sending
        // any request.
        if(TextUtils.isEmpty(specialId)){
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

        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                // A refresh starts again at page 1, so setData replaces the list instead of
                // appending to it.
                pageIndex = 1;
                requestData();
            }
        });

        mVB.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // For example, a total of 45 gives 3 pages; once pages 1 to 3 have loaded,
                // pageIndex is 4, which is greater than 3, so no further request is sent and
                // load-more is marked as ended.
                if (pageIndex > totalPage) {
                    mVB.recyclerView.loadMoreEnd();
                } else {
                    requestData();
                }
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.teach_activity_subject_list_under_a_special;
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", specialId);
        map.put("pageIndex", "" + pageIndex);
        // Page size 20 must stay equal to the 20 passed to getTotalPage in setData, or the
        // last-page check drifts.
        map.put("pageSize", "20");
        // sourceType is sent as the fixed value "1" on every page request.
        map.put("sourceType", "1");
        addSubscription(Api.Builder.getTeachService().getSubjectListUnderASpecial(map), new ApiCallback<BaseModel<TeachSubjectListUnderASpecialBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<TeachSubjectListUnderASpecialBean> model) {
                subjectListBean = model.getResult();
                setData(subjectListBean);
            }

            @Override
            public void onError(int error) {
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Stops the swipe-refresh or load-more indicator once the request finishes.
                ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
            }
        });
    }

    public void setData(TeachSubjectListUnderASpecialBean data) {
        int total = data.getTotal();
        // The page count is computed by getTotalPage from the response's total at 20 items per
        // page.
        totalPage = getTotalPage(total, 20);
        List<TeachSubjectDetailBean> datas = data.getDatas();
        // On the first page the adapter content is replaced; a total of 0 also shows the hint view
        // with code -1, whose retry reloads from page 1.
        if (pageIndex == 1) {
            adapter.refresh(datas);
            if (total == 0) {
                showHintView(-1);
            }
        } else {
            adapter.addData(datas);
        }
        // pageIndex advances only here, after a successful response, so a request that fails
        // leaves the same page to be fetched again.
        pageIndex++;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showHintView(int code) {
        mHintView = HintUtil.getInstance().getHintViewSwl(code, mHintView, "", getWindow(), mVB.recyclerView, new HintUtil.Callback() {
            @Override
            public void onCallback() {
                // The hint view's retry works like pull-to-refresh: it starts over at page 1.
                pageIndex = 1;
                requestData();
            }
        });
    }
}
