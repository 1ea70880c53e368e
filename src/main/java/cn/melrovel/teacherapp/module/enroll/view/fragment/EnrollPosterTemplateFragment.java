/*
 * Shows poster templates in a three-column grid, loaded page by page, and opens the poster setup
 * screen for the template tapped. Pull-to-refresh is turned off, so data comes only from the
 * first-page request in onFirstVisible and from load-more. The presenter answers through
 * setPageIndex, setData, noMoreData and finishLoadData. Rows keep building up in the adapter,
 * since nothing in this fragment clears them.
 */
package cn.melrovel.teacherapp.module.enroll.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.view.BaseMVPFragment;
import cn.melrovel.teacherapp.databinding.EnrollFragmentPosterTemplateBinding;
import cn.melrovel.teacherapp.module.enroll.inf.PosterTemplate;
import cn.melrovel.teacherapp.module.enroll.model.PosterTemplateBean;
import cn.melrovel.teacherapp.module.enroll.presenter.PosterTemplatePresenter;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollPosterSetActivity;
import cn.melrovel.teacherapp.module.enroll.view.adapter.EnrollPosterTemplateAdapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class EnrollPosterTemplateFragment extends BaseMVPFragment<PosterTemplatePresenter, EnrollFragmentPosterTemplateBinding> implements PosterTemplate.View, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    private static final int PAGE_NO = 1;
    EnrollPosterTemplateAdapter mAdapter;
    /**
     * The last page the presenter reported; load-more requests mPageNo + 1.
     */
    private int mPageNo = PAGE_NO;

    @Override
    protected PosterTemplatePresenter getPresenter() {
        return new PosterTemplatePresenter(mContext);
    }

    @Override
    protected void initView() {
        mAdapter = new EnrollPosterTemplateAdapter();
        mVB.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mVB.recyclerView.setAdapter(mAdapter);
        mVB.refresh.setOnLoadMoreListener(this);
        // With refresh off, loaded rows are never cleared, and the no-more state stays once it is
        // set.
        mVB.refresh.setEnableRefresh(false);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The first page is requested directly rather than through autoRefresh, since refresh is
        // disabled.
        mPresenter.getTemplate(PAGE_NO);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PosterTemplateBean bean = (PosterTemplateBean) adapter.getData().get(position);
        // Passes the tapped template's demo id to the setup screen.
        EnrollPosterSetActivity.start(getContext(), bean.getDemoId());
    }

    @Override
    public void setPageIndex(int pageIndex) {
        mPageNo = pageIndex;
    }

    @Override
    public void noMoreData() {
        // Only the load-more indicator needs finishing, because no refresh can be in progress.
        mVB.refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void setData(List<PosterTemplateBean> data) {
        // Rows are appended and the placeholder depends on the total row count, so an empty later
        // page does not show it.
        mAdapter.addData(data);
        if (ObjectUtils.isEmpty(mAdapter.getData())) {
            mVB.rlNoData.rlNoData.setVisibility(View.VISIBLE);
        } else {
            mVB.rlNoData.rlNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishLoadData() {
        mVB.refresh.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getTemplate(mPageNo + 1);
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_fragment_poster_template;
    }
}
