/*
 * Shows a paged, sortable list of teaching files and folders for one resource id passed in the
 * launching Intent. initData reads the id and loads the first page. Pull-to-refresh, a sort change
 * and the empty-view retry all reset pageIndex to 1 before requesting, while load-more requests
 * the current pageIndex. Each successful response goes through setData, which replaces or appends
 * to both fileList and the adapter and then advances pageIndex to the next page to fetch. Tapping
 * an item records its file id in shared preferences, then opens either the second-level folder
 * screen or a viewer chosen by file format.
 */
package cn.melrovel.teacherapp.module.teach.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TeachActivityFileListBinding;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemFileInfoBinding;
import cn.melrovel.teacherapp.module.teach.model.TeachFileInfoBean;
import cn.melrovel.teacherapp.module.teach.model.TeachFileListBean;
import cn.melrovel.teacherapp.module.teach.view.adapter.TeachFileListAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.PopupwindowHelper;
import cn.melrovel.teacherapp.utils.FileUtil;
import cn.melrovel.teacherapp.utils.HintUtil;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.OnItemClickListener;
import com.common.module.recyclerview.XRecyclerView;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.CheckFastClickUtil;
import com.common.module.utils.SharedPrefUtil;
import com.common.module.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 概要 : 直接返回二级文件目录，即文件夹，以及直接在根目录下上传的一级文件
 */

@SuppressWarnings("ALL")
public class TeachFileListOneLevelActivity extends BaseActivity<TeachActivityFileListBinding> {

    /**
     * Key under which start stores the resource id and initData reads it back.
     */
    private static final String BUNDLE_KEY_ID = "id";
    /**
     * Codes sent as the "sort" request parameter: 1 composite, 2 time descending, 3 time
     * ascending.
     */
    private static final String SORT_TYPE_COMPOSIZE = "1";
    private static final String SORT_TYPE_TIME_DESC = "2";
    private static final String SORT_TYPE_TIME_ASC = "3";

    private TeachFileListAdapter adapter;

    private String sourceId;
    /**
     * Kept in step with the adapter by setData, because the click handler indexes this list with
     * the adapter position.
     */
    private List<TeachFileInfoBean> fileList;
    /**
     * Holds the most recent response body assigned in requestData's success callback.
     */
    private TeachFileListBean fileListBean = new TeachFileListBean();

    private PopupwindowHelper morePopupwindow;

    /**
     * Page number of the next request; setData increments it after each successful page.
     */
    private int pageIndex = 1;
    /**
     * Recomputed by setData from each response's total with a page size of 20; starting at 1 lets
     * the first load-more check pass before any data arrives.
     */
    private int totalPage = 1;

    /**
     * Current sort code; checkIfNeedRefresh compares against it so choosing the same sort sends no
     * request.
     */
    private String sortType = SORT_TYPE_COMPOSIZE;

    /**
     * The id becomes sourceId; a missing or empty id makes initData show an error toast and
     * finish.
     */
    public static void start(@NonNull Context context, String id) {
        Intent intent = new Intent(context, TeachFileListOneLevelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_ID, id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mVB.title.tvTitle.setText(getResources().getString(R.string.teach_resource_file));
        // Measuring first sets the layout's size so the refresh indicator can be shown during the
        // initial load.
        mVB.swipeRefreshLayout.measure(0, 0);
        mVB.swipeRefreshLayout.setRefreshing(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(layoutManager);
        adapter = new TeachFileListAdapter(mContext);
        mVB.recyclerView.setAdapter(adapter);

        mVB.ivArrow.setImageResource(R.drawable.ic_sort_expand);
    }

    @Override
    protected void initData() {
        // Passes this activity into the data-binding layout variable.
        mVB.setActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sourceId = bundle.getString(BUNDLE_KEY_ID);
        }

        // Without a resource id there is nothing to list, so the screen reports an error and
        // finishes.
        if (TextUtils.isEmpty(sourceId)) {
            ToastUtil.showToast(getResources().getString(R.string.get_data_error));
            finish();
        }
        requestData(sortType);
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
                // Starting again from page 1 makes setData replace the list rather than append to
                // it.
                pageIndex = 1;
                requestData(sortType);
            }
        });

        mVB.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // pageIndex already points past the last loaded page; with totalPage 3, after page
                // 3 succeeds pageIndex is 4, so load-more ends instead of requesting.
                if (pageIndex > totalPage) {
                    mVB.recyclerView.loadMoreEnd();
                } else {
                    requestData(sortType);
                }
            }
        });

        mVB.llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMore(v);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<TeachRecycleItemFileInfoBinding>() {
            @Override
            public void onClick(TeachRecycleItemFileInfoBinding viewBinding, int position) {

                // Ignores repeated taps that arrive too quickly, so a viewer is not opened twice.
                if (CheckFastClickUtil.isFastDoubleClick()) return;

                SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(mContext, "KA_teacher");
                // read_ids is a comma-terminated list such as "12,3,". Prefixing a comma lets the
                // search for ",id," match whole ids only. For stored "12,3,", fileId "2" searches
                // ",12,3," for ",2," and finds nothing, so the value becomes "12,3,2,". fileId "3"
                // finds ",3," and nothing is written.
                String id = sharedPrefUtil.getString("read_ids", "");

                String fileId = fileList.get(position).getFileId();
                if (!TextUtils.isEmpty(fileId) && !("," + id).contains("," + fileId + ",")) {
                    String content = id + fileId + ",";
                    sharedPrefUtil.putString("read_ids", content);
                    sharedPrefUtil.commit();
                }
                // Rebinds the tapped row after the read list may have changed.
                adapter.notifyItemChanged(position);
                TeachFileInfoBean bean = fileList.get(position);
                // A containChild value of 0 marks a folder. Its parentId is passed on as the
                // parent for the second-level list, and an empty parentId is treated as an empty
                // folder.
                if (bean.getContainChild() == 0) {  //文件夹
                    //判断文件夹是否存在二级目录
                    if (TextUtils.isEmpty(bean.getParentId())) {
                        ToastUtil.showToast(getString(R.string.teach_empty_folder));
                    } else {
                        TeachFileListTwoLevelActivity.start(mContext, sourceId, bean.getParentId(), bean.getFolderName());
                    }
                } else {    //文件
                    //判断文件所属的附件类型，并打开详情
                    if (fileList.get(position).getFileFormat() == 0) {
                        ToastUtil.showToast(getString(R.string.teach_file_type_is_empty));
                        return;
                    }
                    if (FileUtil.isPicFile(fileList.get(position).getFileFormat())) {    //图片
                        TeachPreviewImageActivity.start(mContext,
                                fileList.get(position).getFileUrl(), sourceId);
                    } else if (FileUtil.isOfficeFile(fileList.get(position).getFileFormat())) {  //office文件
                        TeachOfficeFileDisplayActivity.start(mContext, fileList.get(position).getFileUrl(),
                                sourceId, fileList.get(position).getFileFormat(), false);
                    } else if (FileUtil.isPDFFile(fileList.get(position).getFileFormat())) { //PDF
                        TeachPDFDisplayActivity.start(mContext, fileList.get(position).getFileUrl(), sourceId);
                    } else if (FileUtil.isAudioVideoFile(fileList.get(position).getFileFormat())) {  //音视频
                        TeachPlayerActivity.start(mContext, fileList.get(position).getFileUrl(),
                                fileList.get(position).getFileName(), sourceId,
                                fileList.get(position).getFileFormat());
                    } else {
                        ToastUtil.showToast(getString(R.string.teach_can_not_open_this_file));
                    }
                }
            }
        });
    }

    /**
     * 请求文件数据
     *
     * @param sort <p>1：综合排序；2：时间降序；3：时间升序</p>
     */
    private void requestData(String sort) {
        // Asks for page pageIndex of 20 items for this resource. The empty parentId requests the
        // top level, which holds folders and files uploaded at the root.
        Map<String, String> map = new HashMap<>();
        map.put("sourceId", sourceId);
        map.put("parentId", "");
        map.put("sort", sort);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "20");
        // A success hands the result to setData. onCompleted stops whichever refresh or load-more
        // indicator is running.
        addSubscription(Api.Builder.getTeachService().getFileList(map), new ApiCallback<BaseModel<TeachFileListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<TeachFileListBean> teachFileListBeanBaseModel) {
                fileListBean = teachFileListBeanBaseModel.getResult();
                setData(fileListBean);
            }

            @Override
            public void onError(int code) {

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
            }
        });
    }

    /**
     * 设置数据
     *
     * @param fileListBean 文件列表数据
     */
    public void setData(TeachFileListBean fileListBean) {
        int total = fileListBean.getTotal();
        // The page size 20 must match pageSize in requestData, or the load-more end check in
        // setListener would stop too early or too late.
        totalPage = this.getTotalPage(total, 20);
        List<TeachFileInfoBean> datas = fileListBean.getDatas();

        if (fileList == null) {
            fileList = new ArrayList<>();
        }
        // Page 1 replaces both the backing list and the adapter data, and a total of 0 shows the
        // empty hint. Later pages append to both.
        if (pageIndex == 1) {
            fileList.clear();
            fileList.addAll(datas);
            adapter.refresh(datas);

            if (total == 0) {
                this.showHintView(-1);
            }
        } else {
            fileList.addAll(datas);
            adapter.addData(datas);
        }
        // Advanced only after a successful page, so pageIndex names the next page to request.
        pageIndex++;
    }

    /**
     * The popup is built once on first use and reused afterwards. Each option sets the sort label,
     * reloads only if the sort changed, and dismisses the popup. The arrow shows the collapse icon
     * while the popup is open and returns to the expand icon on dismiss.
     */
    public void showMore(View view) {
        if (morePopupwindow == null)
            morePopupwindow = new PopupwindowHelper.Builder(view.getContext())
                    .setLayoutId(R.layout.teach_popupwindow_morebutton)
                    .setOnInflate(new PopupwindowHelper.OnInflate() {
                        @Override
                        public void onInflate(View view, PopupWindow popupWindow) {
                            view.findViewById(R.id.tv_composize).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mVB.tvSortType.setText(getResources().getString(R.string.teach_sort_type_composize));
                                    checkIfNeedRefresh(SORT_TYPE_COMPOSIZE);
                                    popupWindow.dismiss();
                                }
                            });
                            view.findViewById(R.id.tv_time_desc).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mVB.tvSortType.setText(getResources().getString(R.string.teach_sort_type_time_desc));
                                    checkIfNeedRefresh(SORT_TYPE_TIME_DESC);
                                    popupWindow.dismiss();
                                }
                            });
                            view.findViewById(R.id.tv_time_asc).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mVB.tvSortType.setText(getResources().getString(R.string.teach_sort_type_time_asc));
                                    checkIfNeedRefresh(SORT_TYPE_TIME_ASC);
                                    popupWindow.dismiss();
                                }
                            });
                        }
                    })
                    .setShowAsDropDown(view, -SizeUtils.dp2px(94), -SizeUtils.dp2px(8))
                    .build();
        // The dismiss listener is attached on every show, and it restores the expand arrow however
        // the popup closes.
        morePopupwindow.show().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mVB.ivArrow.setImageResource(R.drawable.ic_sort_expand);
            }
        });
        mVB.ivArrow.setImageResource(R.drawable.ic_sort_collapse);
    }

    /**
     * 判断排序方式是否又改变，如果改变则重新加载列表
     */
    private void checkIfNeedRefresh(String sortType) {
        // When the sort changes, the sort is stored and the request restarts at page 1, so setData
        // replaces the list in the new order.
        if (!this.sortType.equals(sortType)) {
            pageIndex = 1;
            this.sortType = sortType;
            requestData(sortType);
        }
    }

    @Override
    protected void onDestroy() {
        // Does nothing beyond the base class teardown.
        super.onDestroy();
    }

    @Override
    protected int setContentView() {
        // Layout resource that the base class inflates into the mVB binding.
        return R.layout.teach_activity_file_list;
    }

    @Override
    public void click(View v) {

    }

    /**
     * 显示异常页面
     */
    public void showHintView(int type) {
        // Shows the hint view of the given type over the list. Type -1 is used by setData when the
        // total is 0. Its retry callback reloads page 1 with the current sort.
        mHintView = HintUtil.getInstance().getHintViewSwl(type, mHintView, "",
                this.getWindow(), mVB.recyclerView, new HintUtil.Callback() {
                    @Override
                    public void onCallback() {
                        pageIndex = 1;
                        requestData(sortType);
                    }
                });

    }
}
