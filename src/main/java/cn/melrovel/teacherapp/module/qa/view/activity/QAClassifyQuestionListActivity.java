/*
 * Shows a paged list of questions for one category, picked by the id passed to start, in a sort
 * order the user can change. initData reads the id and title from the intent extras and fetches
 * the first page. Pull-to-refresh, load-more, the sort popup and the empty-state retry all go
 * through requestData, which sends the current pageIndex and sortType. An accepted response goes
 * to setData, which replaces the adapter contents on page 1, appends them otherwise, and then
 * advances pageIndex. pageIndex, totalPage and sortType are the shared state that every request
 * path reads and resets.
 */
package cn.melrovel.teacherapp.module.qa.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.PopupWindow;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.QaActivityClassifyQuestionListBinding;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionInfoBean;
import cn.melrovel.teacherapp.module.qa.model.QAQuestionListBean;
import cn.melrovel.teacherapp.module.qa.view.adapter.QAQuestionListAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.PopupwindowHelper;
import cn.melrovel.teacherapp.utils.HintUtil;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.XRecyclerView;
import com.common.module.retrofit.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：智能排序的问题列表页面
 */
public class QAClassifyQuestionListActivity extends BaseActivity<QaActivityClassifyQuestionListBinding> {

    private QAQuestionListAdapter adapter;
    /**
     * Holds the last accepted page response. It is overwritten on each accepted success, so it
     * reflects only the latest page, not the whole list.
     */
    private QAQuestionListBean questionListBean = new QAQuestionListBean();

    private static final String BUNDLE_KEY_ID = "id";
    private static final String BUNDLE_KEY_TITLE = "title";
    /**
     * These values are sent verbatim as the "sort" request parameter; the labels the popup shows
     * for them come from string resources.
     */
    private static final String SORT_TYPE_COMPOSIZE = "0";
    private static final String SORT_TYPE_TIME_DESC = "1";
    private static final String SORT_TYPE_TIME_ASC = "2";

    private String sortType = SORT_TYPE_COMPOSIZE;

    /**
     * Next page to request, counting from 1. Only setData advances it, after an accepted response;
     * refresh, a sort change and retry reset it to 1. totalPage starts at 1, so the load-more
     * check passes until the first response sets it.
     */
    private int pageIndex = 1;
    private int totalPage = 1;
    /**
     * Built on the first showMore call and reused after that, so its item listeners are attached
     * only once.
     */
    private PopupwindowHelper morePopupwindow;

    private String id;
    private String title;

    /**
     * Launches the screen with the category id and title stored under the same keys that initData
     * reads back.
     */
    public static void start(@NonNull Context context, String id, String title) {
        Intent intent = new Intent(context, QAClassifyQuestionListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_ID, id);
        bundle.putString(BUNDLE_KEY_TITLE, title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Measuring the layout before setRefreshing(true) lets the refresh spinner show before the
        // first layout pass.
        mVB.swipeRefreshLayout.measure(0, 0);
        mVB.swipeRefreshLayout.setRefreshing(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new QAQuestionListAdapter(mContext, 1);
        mVB.recyclerView.setAdapter(adapter);
        mVB.ivArrow.setImageResource(R.drawable.ic_sort_expand);
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);

        // If the extras are missing, id and title stay null; the title view is still set and the
        // request is still sent with a null id.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            id = bundle.getString(BUNDLE_KEY_ID);
            title = bundle.getString(BUNDLE_KEY_TITLE);
        }
        mVB.title.tvTitle.setText(title);

        // The initial load uses the default sort, value "0", and pageIndex 1.
        requestData(sortType);
    }

    @Override
    public void click(View view) {

    }

    @Override
    protected int setContentView() {
        return R.layout.qa_activity_classify_question_list;
    }

    @Override
    protected void setListener() {
        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 下拉刷新
        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                // Restarting at page 1 makes setData replace the list rather than append to it,
                // and makes any response still in flight for a later page be dropped.
                pageIndex = 1;
                requestData(sortType);
            }
        });

        // 加载更多
        mVB.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // pageIndex already points one past the last loaded page, so exceeding totalPage
                // means everything is loaded. With totalPage 3, the third accepted page leaves
                // pageIndex at 4 and load-more ends.
                if (pageIndex > totalPage) {
                    mVB.recyclerView.loadMoreEnd();
                } else {
                    requestData(sortType);
                }
            }
        });

        mVB.llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMore(view);
            }
        });
    }

    private void requestData(String sort) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("sort", sort);
        // Captured before the call so the callback can tell whether pageIndex has moved since. For
        // example, refresh may reset it to 1 while page 3 is still loading; that page-3 response
        // then no longer matches.
        final int requestedPage = pageIndex;
        map.put("pageIndex", pageIndex + "");
        // The page size is fixed at 20 and must match the 20 passed to getTotalPage in setData.
        map.put("pageSize", "20");

        addSubscription(Api.Builder.getTeachService().qaGetQuestionListByCategory(map),
                new ApiCallback<BaseModel<QAQuestionListBean>>(mContext) {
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
                        // Stops whichever refresh or load-more indicator is showing once the
                        // request ends.
                        ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
                    }
                });
    }

    public void setData(QAQuestionListBean listBean) {

        // totalPage is recomputed from the server total on every accepted page, using the same
        // page size of 20 as the request.
        int total = listBean.getTotal();
        totalPage = getTotalPage(total, 20);
        List<QAQuestionInfoBean> datas = listBean.getDatas();
        if (pageIndex == 1) {
            adapter.refresh(datas);
            // The no-data hint is shown only for an empty first page; an empty later page just
            // appends nothing.
            if(total == 0){
                showHintView(-1);
            }
        } else {
            adapter.addData(datas);
        }

        // Advanced after every accepted page, including an empty one, so the next load-more asks
        // for the following page.
        pageIndex++;
    }

    private void checkIfNeedRefresh(String sortType){
        // Choosing the sort already in use does nothing. A new sort restarts from page 1 and
        // fetches with that sort, and the result replaces the list because pageIndex is 1.
        if(!this.sortType.equals(sortType)){
            pageIndex = 1;
            this.sortType = sortType;
            requestData(sortType);
        }
    }

    public void showMore(View view) {

        if (morePopupwindow == null) {
            // The offsets of -94dp horizontally and -8dp vertically place the dropdown relative to
            // the tapped sort control.
            morePopupwindow = new PopupwindowHelper.Builder(view.getContext())
                    .setLayoutId(R.layout.qa_popupwindow_morebutton)
                    .setOnInflate(new PopupwindowHelper.OnInflate() {
                        @Override
                        public void onInflate(View view, final PopupWindow window) {
                            // 综合排序
                            view.findViewById(R.id.tv_composize).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Each item updates the label, fetches only if the sort
                                    // changed, and then dismisses the window, which fires the
                                    // dismiss listener that restores the arrow icon.
                                    mVB.tvSortType.setText(getResources().getString(R.string.teach_sort_type_composize));
                                    checkIfNeedRefresh(SORT_TYPE_COMPOSIZE);
                                    window.dismiss();
                                }
                            });
                            // 时间最新
                            view.findViewById(R.id.tv_time_desc).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mVB.tvSortType.setText(getResources().getString(R.string.teach_sort_type_time_desc));
                                    checkIfNeedRefresh(SORT_TYPE_TIME_DESC);
                                    window.dismiss();
                                }
                            });
                            // 时间最早
                            view.findViewById(R.id.tv_time_asc).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mVB.tvSortType.setText(getResources().getString(R.string.teach_sort_type_time_asc));
                                    checkIfNeedRefresh(SORT_TYPE_TIME_ASC);
                                    window.dismiss();
                                }
                            });
                        }
                    })
                    .setShowAsDropDown(view, -SizeUtils.dp2px(94), -SizeUtils.dp2px(8))
                    .build();
        }
        // The dismiss listener is set on every show and turns the arrow back to the expand icon.
        // It pairs with the collapse icon set just below while the popup is open.
        morePopupwindow.show().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mVB.ivArrow.setImageResource(R.drawable.ic_sort_expand);
            }
        });
        mVB.ivArrow.setImageResource(R.drawable.ic_sort_collapse);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 填充异常布局方法,直接将此方法的type标识换成其它的异常类即可
     *
     * @param type 提示类型 -1 没有数据
     */
    public void showHintView(int type) {

        // The retry callback restarts from page 1 with the current sort, so its result replaces
        // the list.
        mHintView = HintUtil.getInstance().getHintViewSwl(type,
                mHintView,
                "",
                getWindow(),
                mVB.recyclerView,
                new HintUtil.Callback() {
                    @Override
                    public void onCallback() {
                        pageIndex = 1;
                        requestData(sortType);
                    }
                });
    }

}
