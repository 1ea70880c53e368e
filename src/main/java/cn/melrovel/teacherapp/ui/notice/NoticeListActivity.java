/*
 * Shows a paged list of notices for the teacher and campus ids read from UserUtil, with
 * pull-to-refresh and load-more driven by the refresh layout's header and footer callbacks.
 * Requests are not sent from onRefresh or onLoadMore. Instead the header or footer animation is
 * closed after 2000 ms, and its finish callback sets the page fields and calls http(). Each
 * successful response stores the server's page index and total, replaces or appends to allDatas,
 * and rebinds the list or swaps to the empty view. An incoming TagBeanEvent with tag 1 triggers
 * the same refresh path.
 */
package cn.melrovel.teacherapp.ui.notice;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.NoticelistAdapter;
import cn.melrovel.teacherapp.databinding.ActivityNoticeListBinding;
import cn.melrovel.teacherapp.event.model.TagBeanEvent;
import cn.melrovel.teacherapp.model.NoticeParentBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.UserUtil;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeListActivity extends BaseActivity<ActivityNoticeListBinding> {

    /**
     * Page numbers start at 1; these two are the values sent with the next request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Both are taken from the last successful response. currentIndex decides whether the response
     * replaces or appends, and together with totalSize decides whether load-more fetches again.
     */
    private int currentIndex = 0;
    private int totalSize = 0;

    /**
     * Page and size used for every refresh. PAGESIZE is also the divisor for the page count, and
     * since refresh copies it into pageSize, later load-more requests ask for 100 items too.
     */
    private int PAGEINDEX = 1;
    private int PAGESIZE = 100;

    /**
     * Notices accumulated across pages; this same list is handed to each new adapter.
     */
    private List<NoticeParentBean.DatasBean> allDatas = new ArrayList<>();

    public static void mStartActivity(@NonNull Context mContext) {
        mContext.startActivity(new Intent(mContext, NoticeListActivity.class));
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        // Paired with the unregister in onDestroy so events stop reaching this activity once it is
        // destroyed.
        EventBusUtil.register(this);

        // Start with the list visible and the empty view hidden until a response says otherwise.
        mVB.relative.setVisibility(View.INVISIBLE);
        mVB.refreshLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        // Starts the header cycle, which ends in onHeaderFinish and the first request.
        mVB.refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void OnMessageEvent(TagBeanEvent tagBeanEvent) {
        // Only tag 1 is handled; other tags are ignored.
        switch (tagBeanEvent.tag) {
            case 1:
                mVB.refreshLayout.autoRefresh();
                break;

        }
    }

    private void http() {
        String tbTeacherId = UserUtil.getTbTeacherId(this);
        String tbCampusId = UserUtil.getTbCampusId(this);
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("tbCampusId", tbCampusId);
        params.put("tbTeacherId", tbTeacherId);
        // Only onSuccess is handled here; a nonzero return code leaves the list and page fields
        // untouched.
        addSubscription(Api.Builder.getTeachService().getNoticeList(params), new ApiCallback<BaseModel<NoticeParentBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<NoticeParentBean> model) {
                if (model.getReturncode() == 0) {
                    currentIndex = model.getResult().getPageIndex();
                    totalSize = model.getResult().getTotal();

                    List<NoticeParentBean.DatasBean> datas = model.getResult().getDatas();
                    // A page at or below the first one means a fresh load, so earlier items are
                    // dropped before adding; later pages append.
                    if (currentIndex <= PAGEINDEX) {
                        allDatas.clear();
                    }
                    allDatas.addAll(datas);

                    if (allDatas.size() > 0) {
                        mVB.relative.setVisibility(View.INVISIBLE);
                        mVB.refreshLayout.setVisibility(View.VISIBLE);

                        // A new adapter and layout manager are set on every successful response,
                        // whether it replaced or appended data.
                        NoticelistAdapter noticelistAdapter = new NoticelistAdapter(NoticeListActivity.this, allDatas);
                        LinearLayoutManager manager = new LinearLayoutManager(NoticeListActivity.this);
                        mVB.recyclerNoticeList.setLayoutManager(manager);
                        mVB.recyclerNoticeList.setAdapter(noticelistAdapter);
                    } else {
                        // No notices at all, so hide the list and show the empty view.
                        mVB.refreshLayout.setVisibility(View.INVISIBLE);
                        mVB.relative.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    @Override
    protected void setListener() {
        mVB.refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
                // Closes the header 2000 ms later; the request itself is sent from onHeaderFinish.
                mVB.refreshLayout.finishRefresh(2000);
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                // Reset to the first page with the large page size so the whole list is reloaded.
                pageIndex = PAGEINDEX;
                pageSize = PAGESIZE;
                http();
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {
                mVB.refreshLayout.finishLoadMore(2000);
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
                // Rounds the page count up, e.g. totalSize 250 with PAGESIZE 100 gives (250 + 99)
                // / 100 = 3 pages.
                int total = (totalSize + PAGESIZE - 1) / PAGESIZE;
                // With currentIndex 2 of 3 this requests page 3; on the last page no request is
                // sent, and pageSize keeps the value the last refresh set.
                if (currentIndex < total) {
                    pageIndex = currentIndex + 1;

                    http();
                }
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_notice_list;
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            // The add button opens the send screen; the back area closes this list.
            case R.id.iv_next:
                startActivity(new Intent(NoticeListActivity.this, NoticeSendActivity.class));
                break;
            case R.id.relative_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override

    protected void onDestroy() {//销毁相关
        super.onDestroy();
        EventBusUtil.unregister(this);

    }
}
