/*
 * Shows a paged, sortable list of questions for one source id passed in the launching intent,
 * loading 20 items per request from the teach service. requestData sends the source id, sort key
 * and page number. Its callback drops any response whose page or sort no longer matches the
 * activity state; otherwise setData applies it. setData replaces the rows on page 1, appends them
 * otherwise, recomputes totalPage and advances pageIndex. For that reason pull-to-refresh, a sort
 * change, a publish event and the empty-view retry all reset pageIndex to 1 before requesting.
 * questionList mirrors the adapter rows so that a tapped position opens the detail screen with the
 * matching entry.
 */
package cn.melrovel.teacherapp.module.teach.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TeachActivityQuestionListBinding;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemQuestionInfoBinding;
import cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean;
import cn.melrovel.teacherapp.module.teach.model.TeachQuestionListBean;
import cn.melrovel.teacherapp.module.teach.model.event.TeachPublishQuestionEvent;
import cn.melrovel.teacherapp.module.teach.view.adapter.TeachQuestionListAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.PopupwindowHelper;
import cn.melrovel.teacherapp.utils.HintUtil;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.OnItemClickListener;
import com.common.module.recyclerview.XRecyclerView;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.CheckFastClickUtil;
import com.common.module.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeachQuestionListActivity extends BaseActivity<TeachActivityQuestionListBinding> {

    /**
     * Extra key under which start stores the source id and initData reads it back.
     */
    private static final String BUNDLE_KEY_SOURCE_ID = "source_id";
    /**
     * Values sent as the "sort" request parameter; sortType holds the one in use and
     * checkIfNeedRefresh compares against it.
     */
    private static final String SORT_TYPE_COMPOSIZE = "";
    private static final String SORT_TYPE_TIME_DESC = "1";
    private static final String SORT_TYPE_TIME_ASC = "2";

    private String sourceId;
    private TeachQuestionListBean questionListBean = new TeachQuestionListBean();
    private String sortType = SORT_TYPE_COMPOSIZE;
    /**
     * Number of the next page to request; it starts at 1, setData advances it after each applied
     * response, and it is reset to 1 whenever the list must reload from the top.
     */
    private int pageIndex = 1;
    /**
     * Page count from the last applied response, compared with pageIndex to decide whether
     * load-more still has anything to fetch.
     */
    private int totalPage = 1;
    /**
     * Kept in the same order as the adapter rows so a click position indexes the matching bean;
     * created on the first setData call.
     */
    private List<TeachQuestionInfoBean> questionList;

    private TeachQuestionListAdapter adapter;

    private PopupwindowHelper morePopupwindow;
    MenuItem item;
    View actionView;

    /**
     * Launches this screen with the given source id; initData closes it again when the id is
     * empty.
     */
    public static void start(@NonNull Context context, String sourceId) {
        Intent intent = new Intent(context, TeachQuestionListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_SOURCE_ID, sourceId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.teach_activity_question_list;
    }

    @Override
    protected void initView() {
        setBackToolbar(mVB.title.toolbar);
        mVB.title.tvTitle.setText(getResources().getString(R.string.teach_question));
        mVB.swipeRefreshLayout.measure(0, 0);
        mVB.swipeRefreshLayout.setRefreshing(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(manager);
        adapter = new TeachQuestionListAdapter(mContext);
        mVB.recyclerView.setAdapter(adapter);

        mVB.ivArrow.setImageResource(R.drawable.ic_sort_expand);
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            sourceId = bundle.getString(BUNDLE_KEY_SOURCE_ID);
        }
        // Without a source id there is nothing to query, so the screen shows an error toast and
        // closes before any request is made.
        if (TextUtils.isEmpty(sourceId)) {
            ToastUtil.showToast(getResources().getString(R.string.get_data_error));
            finish();
            return;
        }
        requestData(sortType);
    }

    /**
     * setListener registers this activity with the event bus so publish events reach
     * onEventMainThread; onDestroy unregisters it.
     */
    @Override
    protected void setListener() {
        //注册订阅者
        EventBus.getDefault().register(TeachQuestionListActivity.this);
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
                requestData(sortType);
            }
        });
        mVB.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Example: once three pages are applied pageIndex is 4, so with totalPage 3 no
                // request is sent and the footer is marked as ended.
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
        adapter.setOnItemClickListener(new OnItemClickListener<TeachRecycleItemQuestionInfoBinding>() {
            @Override
            public void onClick(TeachRecycleItemQuestionInfoBinding binding, int position) {
                if (CheckFastClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Item data is read from questionList rather than the adapter, which relies on
                // both holding the same rows at the same positions.
                TeachQuestionDetailActivity.start(mContext, questionList.get(position).getSourceId(), questionList.get(position).getQuestionId(), questionList.get(position));
            }
        });
    }

    @Override
    public void click(View v) {

    }

    /**
     * The sort argument is captured by the callback so a response for an older sort order can be
     * recognised and discarded.
     */
    private void requestData(String sort) {
        Map<String, String> params = new HashMap<>();
        params.put("sourceId", sourceId);
        params.put("sort", sort);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "20");
        // Snapshot of the page this request asks for, compared with pageIndex when the response
        // arrives.
        final int requestPage = pageIndex;
        addSubscription(Api.Builder.getTeachService().getQuestionList(params),
                new ApiCallback<BaseModel<TeachQuestionListBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<TeachQuestionListBean> model) {
                        // Drops a late response if a refresh or sort change has moved pageIndex or
                        // sortType since the request. For example, a page 3 response that arrives
                        // after a sort change reset pageIndex to 1 is ignored instead of being
                        // appended to the new list.
                        if (requestPage != pageIndex || !sort.equals(sortType)) {
                            return;
                        }
                        questionListBean = model.getResult();
                        setData(questionListBean);
                    }

                    @Override
                    public void onCompleted() {
                        // Stops the refresh spinner and load-more footer when the request
                        // completes, whether or not onSuccess applied the response.
                        super.onCompleted();
                        ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
    }

    /**
     * 设置 问题列表 数据
     *
     * @param bean
     */
    public void setData(TeachQuestionListBean bean) {
        int total = bean.getTotal();
        // The page size 20 matches the pageSize parameter sent by requestData, so the page count
        // lines up with what the server returns.
        totalPage = getTotalPage(total, 20);
        List<TeachQuestionInfoBean> list = bean.getDatas();
        if (questionList == null) {
            questionList = new ArrayList<>();
        }
        // Page 1 means a reload, so both questionList and the adapter are replaced; a total of 0
        // also brings up the empty hint view.
        if (pageIndex == 1) {//刷新
            questionList.clear();
            questionList.addAll(list);
            adapter.refresh(list);
            if (total == 0) {
                showHintView(-1);
            }
        } else {//加载更多
            questionList.addAll(list);
            adapter.addData(list);
        }
        // Advanced only after a page is applied, so a dropped response leaves the same page number
        // for the next request.
        pageIndex++;
    }

    /**
     * 检查是否需要更新数据
     *
     * @param sort
     */
    private void checkIfNeedRefresh(String sort) {
        // Reloads only when the chosen sort differs from the current one, so picking the active
        // sort again costs no request; otherwise the list restarts from page 1 with the new key.
        if (!this.sortType.equals(sort)) {
            pageIndex = 1;
            this.sortType = sort;
            requestData(sortType);
        }
    }

    public void showMore(View view) {
        // The popup is built once on first use and reused afterwards; its three sort entries get
        // their click handlers when its layout is inflated.
        if (morePopupwindow == null) {
            morePopupwindow = new PopupwindowHelper.Builder(view.getContext())
                    .setLayoutId(R.layout.teach_popupwindow_morebutton)
                    .setOnInflate((contentView, window) -> {
                        contentView.findViewById(R.id.tv_composize).setOnClickListener(new View.OnClickListener() {//综合排序
                            @Override
                            public void onClick(View v) {
                                mVB.tvSortType.setText(getResources().getString(R.string.teach_sort_type_composize));

                                // Each entry updates the label, reloads only if the sort actually
                                // changed, then closes the popup.
                                checkIfNeedRefresh(SORT_TYPE_COMPOSIZE);
                                window.dismiss();
                            }
                        });
                        contentView.findViewById(R.id.tv_time_desc).setOnClickListener(new View.OnClickListener() {//时间(近->远)
                            @Override
                            public void onClick(View v) {
                                mVB.tvSortType.setText(getResources().getString(R.string.teach_sort_type_time_desc));
                                checkIfNeedRefresh(SORT_TYPE_TIME_DESC);
                                window.dismiss();
                            }
                        });
                        contentView.findViewById(R.id.tv_time_asc).setOnClickListener(new View.OnClickListener() {//时间(远->近)
                            @Override
                            public void onClick(View v) {
                                mVB.tvSortType.setText(getResources().getString(R.string.teach_sort_type_time_asc));
                                checkIfNeedRefresh(SORT_TYPE_TIME_ASC);
                                window.dismiss();
                            }
                        });
                    })
                    //popupwindow 偏移设置
                    .setShowAsDropDown(view, -SizeUtils.dp2px(94), -SizeUtils.dp2px(8))
                    .build();
        }
        // The collapse arrow is shown while the popup is open, and this dismiss listener, set
        // again on every show, restores the expand arrow.
        morePopupwindow.show().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mVB.ivArrow.setImageResource(R.drawable.ic_sort_expand);
            }
        });
        mVB.ivArrow.setImageResource(R.drawable.ic_sort_collapse);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ask, menu);
        // The item and its action view are kept so onWindowFocusChanged can attach a click handler
        // to the action view.
        item = menu.findItem(R.id.ask);
        actionView = item.getActionView();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu selection opens the question publish screen for this source, whichever item
        // was picked.
        TeachPublishQuestionActivity.start(mContext, sourceId);

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // A menu item with a custom action view does not pass its clicks to onOptionsItemSelected,
        // so the click is forwarded by hand; the handler is reattached on every focus change.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionsItemSelected(item);
            }
        });
        super.onWindowFocusChanged(hasFocus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TeachPublishQuestionEvent event) {
        // After a question is published the list restarts from page 1 in the current sort order so
        // the new entry can appear.
        pageIndex = 1;
        requestData(sortType);
    }

    @Override
    protected void onDestroy() {
        //取消订阅者
        EventBus.getDefault().unregister(TeachQuestionListActivity.this);
        super.onDestroy();
    }

    public void showHintView(int stateType) {
        // The retry action in the hint view reloads from page 1 with the current sort.
        mHintView = HintUtil.getInstance().getHintViewSwl(stateType, mHintView, "", getWindow(),
                mVB.recyclerView, new HintUtil.Callback() {
                    @Override
                    public void onCallback() {
                        pageIndex = 1;
                        requestData(sortType);
                    }
                });
    }

}
