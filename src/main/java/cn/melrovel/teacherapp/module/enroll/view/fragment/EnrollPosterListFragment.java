/*
 * Shows the user's posters in a paged list with pull-to-refresh and load-more, plus row actions to
 * preview, share, save or delete. Both gestures call the presenter with a page number. The
 * presenter replies through setPageIndex, setData, noMoreData and finishLoadData, and the rows
 * held in the adapter are the list's state. Deleting takes two steps: a tap stores the poster id
 * and shows a confirm dialog, and its submit sends that id to the presenter, which reports back
 * through delResult. The dialogs and share sheet are built once in initView and reused.
 */
package cn.melrovel.teacherapp.module.enroll.view.fragment;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.view.BaseMVPFragment;
import cn.melrovel.teacherapp.databinding.EnrollFragmentPosterListBinding;
import cn.melrovel.teacherapp.module.enroll.inf.PosterList;
import cn.melrovel.teacherapp.module.enroll.model.PosterBean;
import cn.melrovel.teacherapp.module.enroll.presenter.PosterListPresenter;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollTemplateActivity;
import cn.melrovel.teacherapp.module.enroll.view.adapter.EnrollPosterListAdapter;
import cn.melrovel.teacherapp.module.main.view.fragment.ShareFragment;
import cn.melrovel.teacherapp.ui.my.PreviewMultiImageActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.module.utils.ToastUtil;
import com.common.module.widget.DefaultDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EnrollPosterListFragment extends BaseMVPFragment<PosterListPresenter, EnrollFragmentPosterListBinding> implements PosterList.View, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, DefaultDialog.OnDialogClickListener {

    /**
     * The first page number; every refresh requests this page.
     */
    private static final int PAGE_NO = 1;
    EnrollPosterListAdapter mAdapter;
    /**
     * The last page the presenter reported through setPageIndex; load-more asks for the next one.
     * For example, after setPageIndex(3) a load-more requests page 4.
     */
    private int mPageNo = PAGE_NO;
    /**
     * Set when the delete action is tapped and read in onSubmitClick; it carries the id from the
     * tap to the confirmation.
     */
    private String mDelPosterId;

    private DefaultDialog mDelDialog;
    private DefaultDialog mDelResult;

    private ShareFragment mShareFragment;//分享弹窗

    @Override
    protected PosterListPresenter getPresenter() {
        return new PosterListPresenter(mContext);
    }

    @Override
    protected void initView() {
        mVB.setFragment(this);

        mAdapter = new EnrollPosterListAdapter();
        mVB.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mVB.recyclerView.setAdapter(mAdapter);
        // This fragment handles both the refresh and the load-more gestures.
        mVB.refresh.setOnRefreshLoadMoreListener(this);

        mAdapter.setOnItemChildClickListener(this);

        mDelDialog = new DefaultDialog(mContext);
        mDelDialog.setTitle(R.string.hint);
        mDelDialog.setContent(R.string.enroll_del_hint);
        mDelDialog.setSubmitText(R.string.enroll_del_continue);
        // The result dialog gets no listener, so onSubmitClick comes from this confirm dialog.
        mDelDialog.setOnClickListener(this);

        mDelResult = new DefaultDialog(mContext);
        mDelResult.setTitle(R.string.hint);
        mDelResult.setSubmitText(R.string.fine);
        // The result dialog only needs acknowledging, so it has a submit button alone.
        mDelResult.showCancelButton(false);

        mShareFragment = new ShareFragment();

        mVB.rlNoData.tvNoData.setText(R.string.enroll_no_poster);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The first load goes through autoRefresh, so onRefresh clears the state just as it does
        // for a manual pull.
        mVB.refresh.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // mPageNo is not advanced here; only setPageIndex changes it. Two load-mores before a
        // reply therefore ask for the same page.
        mPresenter.getPosterList(mPageNo + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Rows are cleared before the request because setData appends. resetNoMoreData turns
        // load-more back on after an earlier noMoreData.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mVB.refresh.resetNoMoreData();
        mPresenter.getPosterList(PAGE_NO);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data, and the cast assumes every row is a PosterBean.
        PosterBean bean = (PosterBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.rl_item:
                previewPosterPic(bean.getPosterUrl());
                break;
            case R.id.tv_share:
                mShareFragment.setImgParams(bean.getPosterUrl());
                mShareFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_save:
                RxPermissions rxPermissions = new RxPermissions(mContext);
                // Saving needs the storage permission. Once it is granted the presenter saves the
                // poster URL. If it is denied with no rationale to show, a toast points to
                // settings. A plain denial shows nothing.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    mPresenter.saveLocal(bean.getPosterUrl());
                                } else if (!permission.shouldShowRequestPermissionRationale) {
                                    ToastUtil.showToast(getString(R.string.permission_warn_allow_storage_from_setting));
                                }
                            }
                        });
                break;
            case R.id.tv_del:
                // Only the id is stored here; the deletion runs after the user confirms in the
                // dialog.
                mDelPosterId = bean.getPosterId();
                mDelDialog.show();
                break;
        }
    }

    private void previewPosterPic(String url) {
        // A null or empty URL shows a toast instead of a preview. Otherwise a one-item list opens
        // at index 0.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(getString(R.string.enroll_poster_pic_null_tips));
        } else {
            List<String> list = new ArrayList<>();
            list.add(url);
            PreviewMultiImageActivity.start(mContext, list, 0, false, true, true);
        }
    }

    @Override
    public void click(View view) {
        super.click(view);
        switch (view.getId()) {
            case R.id.tv_reload:
                EnrollTemplateActivity.start(mContext, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void refresh() {
        // Lets the presenter reload the list through the same path as a manual pull.
        mVB.refresh.autoRefresh();
    }

    @Override
    public void setPageIndex(int pageIndex) {
        mPageNo = pageIndex;
    }

    @Override
    public void noMoreData() {
        // Both indicators are finished because the reply may end either gesture. The footer then
        // stays in its no-more state until onRefresh resets it.
        mVB.refresh.finishRefresh();
        mVB.refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void setData(List<PosterBean> data) {
        // Rows are appended and the placeholder depends on the total, so an empty later page keeps
        // it hidden while earlier rows remain.
        mAdapter.addData(data);
        if (ObjectUtils.isEmpty(mAdapter.getData())) {
            mVB.rlNoData.rlNoData.setVisibility(View.VISIBLE);
        } else {
            mVB.rlNoData.rlNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishLoadData() {
        mVB.refresh.finishRefresh();
        mVB.refresh.finishLoadMore();
    }

    @Override
    public void delResult(boolean success, String posterId) {
        //del data
        List<PosterBean> data = mAdapter.getData();
        PosterBean posterBean = null;
        // Searches the list for the bean with the reported id and skips empty entries.
        for (PosterBean bean : data) {
            if (!ObjectUtils.isEmpty(bean) && bean.getPosterId().equals(posterId)) {
                posterBean = bean;
                break;
            }
        }
        if (success && !ObjectUtils.isEmpty(posterBean)) {
            mAdapter.remove(data.indexOf(posterBean));
        }
        // Reloads from page 1 when the list ends up empty, e.g. after deleting the only row.
        if (ObjectUtils.isEmpty(data)) {
            mVB.refresh.autoRefresh();
        }

        // The row is removed only when the deletion succeeded and the id matches. success also chooses which message is shown.
        mDelResult.setContent(success ? R.string.enroll_del_poster_success : R.string.enroll_del_poster_fail);
        mDelResult.show();
    }

    @Override
    public void onSubmitClick(int index) {
        // The presenter deletes the stored id and reports the outcome through delResult.
        mPresenter.delPoster(mDelPosterId);
    }

    @Override
    public void onCancelClick(int index) {
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_fragment_poster_list;
    }
}
