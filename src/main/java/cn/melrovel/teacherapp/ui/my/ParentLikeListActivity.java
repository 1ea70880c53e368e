/*
 * Shows a paged list of parents' likes for the current teacher, requesting 20 entries per page.
 * Each returned page is flattened into a mixed row list: a year header, a time header and then
 * content rows, with new headers inserted wherever the year or the month-day/hour-minute changes
 * between neighbouring entries. pageIndex, totalPage, yearList and timeList persist across pages,
 * so a header already emitted on an earlier page is not repeated when the next page continues the
 * same year or time. Pull-to-refresh resets this state and reloads page 1, while an empty or
 * failed first page swaps the list for the empty view.
 */
package cn.melrovel.teacherapp.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.ParentLikeListAdapter;
import cn.melrovel.teacherapp.databinding.ActivityParentLikeListBinding;
import cn.melrovel.teacherapp.model.IFilterRecordItem;
import cn.melrovel.teacherapp.model.ParentLikeItemContentBean;
import cn.melrovel.teacherapp.model.ParentLikeItemTimeBean;
import cn.melrovel.teacherapp.model.ParentLikeItemYearBean;
import cn.melrovel.teacherapp.model.ParentLikeListBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.photo.PhotoMainActivity;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.XRecyclerView;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParentLikeListActivity extends BaseActivity<ActivityParentLikeListBinding> {
    /**
     * Holds only the most recently received page; setData replaces it on each response.
     */
    List<ParentLikeListBean.ItemParentLikeBean> datas = new ArrayList<>();
    /**
     * Rows built from the current page only; cleared before each build, then appended to the
     * adapter.
     */
    List<IFilterRecordItem> adaterDatas = new ArrayList<>();
    private ParentLikeListAdapter adapter;
    /**
     * Next page to request, starting at 1; advanced only after a page that contains data.
     */
    private int pageIndex = 1;
    int totalPage;
    /**
     * Time headers already emitted, kept across pages so the first entry of a new page can skip a
     * duplicate header.
     */
    List<ParentLikeItemTimeBean> timeList = new ArrayList<>();
    List<String> yearList = new ArrayList<>();

    public static void mStartActivity(@NonNull Context context) {
        Intent intent = new Intent(context, ParentLikeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mVB.title.tvTitle.setText(getString(R.string.my_parent_like));
        mVB.swipeRefreshLayout.measure(0, 0);
        // Shows the refresh spinner while the first request started in initData is running.
        mVB.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(layoutManager);
        mVB.recyclerView.addItemDecoration(new SpacesItemDecoration());
        adapter = new ParentLikeListAdapter();
        adapter.setOnItemImageClickListener(onItemImageClickListener);
        mVB.recyclerView.setAdapter(adapter);
        requestParentLikeList();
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
                // Resets paging and the header memory so page 1 rebuilds its headers from scratch.
                pageIndex = 1;
                timeList.clear();
                yearList.clear();
                requestParentLikeList();
            }
        });


        mVB.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // pageIndex has already been advanced past the last loaded page. For example,
                // after three successful pages it is 4, so with a totalPage of 3 the list reports
                // that nothing more can load.
                if (pageIndex > totalPage) {
                    mVB.recyclerView.loadMoreEnd();
                } else {
                    requestParentLikeList();
                }
            }
        });


        mVB.tvGoPhotoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoMainActivity.startActivity(ParentLikeListActivity.this);
            }
        });
    }

    public void requestParentLikeList() {
        Map<String, String> map = new HashMap<>();
        map.put("teacherId", UserUtil.getUserId(this) + "");
        map.put("pageIndex", pageIndex + "");
        // The page size must match the 20 that setData passes to getTotalPage.
        map.put("pageSize", "20");
        addSubscription(Api.Builder.getStudentListService().getParentLikeList(map), new ApiCallback<BaseModel<ParentLikeListBean>>(mContext) {

            @Override
            public void onSuccess(BaseModel<ParentLikeListBean> model) {
                ParentLikeListBean parentLikeListBean = model.getResult();
                setData(parentLikeListBean);
            }

            @Override
            public void onError(int code) {
                //第一页请求失败时显示空布局
                if (pageIndex == 1) {
                    // Only a first-page failure replaces the list with the empty view; a failure
                    // on a later page keeps the rows already shown and only shows a toast.
                    mVB.rlEmptyView.setVisibility(View.VISIBLE);
                    mVB.swipeRefreshLayout.setVisibility(View.GONE);
                }
                ToastUtil.showToast(getString(R.string.get_data_error));
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Stops whichever indicator is running, the refresh or the load-more.
                ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
            }
        });
    }

    public void setData(ParentLikeListBean parentLikeListBean) {
        // A null or empty page changes no paging state; on page 1 it shows the empty view, and on
        // later pages it returns without advancing.
        if (ObjectUtils.isEmpty(parentLikeListBean) || parentLikeListBean.getDatas() == null ||
                parentLikeListBean.getDatas().size() == 0) {
            if (pageIndex == 1) {
                mVB.rlEmptyView.setVisibility(View.VISIBLE);
                mVB.swipeRefreshLayout.setVisibility(View.GONE);
            }
            return;
        }
        datas = parentLikeListBean.getDatas();
        int total = parentLikeListBean.getTotal();
        //总页码
        totalPage = getTotalPage(total, 20);
        //设置显示布局
        mVB.rlEmptyView.setVisibility(View.GONE);
        mVB.swipeRefreshLayout.setVisibility(View.VISIBLE);
        // Page 1 clears the adapter and the header memory before building rows; later pages only
        // append.
        if (pageIndex == 1) {
            adaterDatas.clear();
            adapter.clearData();
            timeList.clear();
            yearList.clear();
            splitAndFullRecordDatas();
            adapter.addModels(adaterDatas);
            // A total of 0 shows the empty view even if rows were built, and pageIndex is then not
            // advanced.
            if (total == 0) {
                mVB.rlEmptyView.setVisibility(View.VISIBLE);
                mVB.swipeRefreshLayout.setVisibility(View.GONE);
            } else {
                pageIndex++;
            }
        } else {
            adaterDatas.clear();
            splitAndFullRecordDatas();
            adapter.addModels(adaterDatas);
            pageIndex++;
        }
    }

    /**
     * Turns datas into rows. The first entry gets a year and a time header unless an earlier page
     * already emitted them. Each later entry gets headers only when its year, or its
     * month-day/hour-minute, differs from the entry before it. Example: entries A(y1,t1),
     * B(y1,t1), C(y2,t2) produce the rows year y1, time t1, A, B, year y2, time t2, C.
     */
    private void splitAndFullRecordDatas() {
        if (datas == null || datas.size() == 0) {
            return;
        }
        ParentLikeItemYearBean yearBean = new ParentLikeItemYearBean();
        yearBean.setYear(datas.get(0).getYear());
        if (!yearList.contains(datas.get(0).getYear())) {
            yearList.add(datas.get(0).getYear());
            adaterDatas.add(yearBean);
        }

        ParentLikeItemTimeBean timeBean = new ParentLikeItemTimeBean();
        timeBean.setMonthDay(datas.get(0).getMD());
        timeBean.setHourMinute(datas.get(0).getHM());
        // Whether this finds an earlier header depends on how ParentLikeItemTimeBean defines
        // equals.
        if (!timeList.contains(timeBean)) {
            timeList.add(timeBean);
            adaterDatas.add(timeBean);
        }
        for (int i = 0; i < datas.size(); i++) {
            //添加内容数据
            ParentLikeItemContentBean photoGravideItemBean = new ParentLikeItemContentBean();
            photoGravideItemBean.setParentName(datas.get(i).getStrName());
            photoGravideItemBean.setPicUrls(datas.get(i).getPhoto());
            adaterDatas.add(photoGravideItemBean);
            // The last entry has no successor to compare with, so the comparisons below, which
            // read i + 1, are skipped for it.
            if (i == datas.size() - 1) {
                continue;
            }
            if (i == datas.size() - 1) {
                continue;
            }
            // A year change inserts the year header before the time check, so a year row always
            // precedes its time row.
            if (!datas.get(i).getYear().equals(datas.get(i + 1).getYear
                    ())) {
                //添加年份
                ParentLikeItemYearBean yearBean1 = new ParentLikeItemYearBean();
                yearBean1.setYear(datas.get(i + 1).getYear());
                yearList.add(datas.get(i + 1).getYear());
                adaterDatas.add(yearBean1);
            }
            if (i == datas.size() - 1) {
                continue;
            }
            // A new time header is added when either the month-day or the hour-minute differs from
            // the previous entry.
            if (!datas.get(i).getMD().equals(datas.get(i + 1).getMD()) ||
                    !datas.get(i).getHM().equals(datas.get(i + 1).getHM())) {
                ParentLikeItemTimeBean timeBean1 = new ParentLikeItemTimeBean();
                timeBean1.setMonthDay(datas.get(i + 1).getMD());
                timeBean1.setHourMinute(datas.get(i + 1).getHM());
                timeList.add(timeBean1);
                adaterDatas.add(timeBean1);
            }

        }
    }

    @Override
    public void click(View view) {

    }

    ParentLikeListAdapter.OnItemImageClickListener onItemImageClickListener = new
            ParentLikeListAdapter.OnItemImageClickListener() {

                @Override
                public void itemImageClick(List<String> imgList, int position) {
                    // Opens the image preview on the clicked picture's position within that row's
                    // image list.
                    PreviewMultiImageActivity.start(ParentLikeListActivity.this, imgList, position,
                            false, false, false);
                }
            };

    @Override
    protected int setContentView() {
        return R.layout.activity_parent_like_list;
    }

    /**
     * Adds a 20 dp top gap above the item at adapter position 0 only; all other items get no extra
     * offset.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull
                RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = SizeUtils.dp2px(20);
            }
        }

    }
}
