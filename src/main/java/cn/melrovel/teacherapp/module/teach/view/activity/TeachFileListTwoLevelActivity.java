/*
 * Shows one page-by-page listing of a folder's files and subfolders, identified by a sourceId and
 * a folderId passed in through start. initData reads the extras and calls requestData, which sends
 * the ids with the current pageIndex and a page size of 20. setData then either replaces the list
 * (page 1) or appends to it, and advances pageIndex. Pull-to-refresh and the hint view's retry
 * reset pageIndex to 1, while load-more keeps requesting until pageIndex passes totalPage. Tapping
 * a row records its file id as read in shared preferences, then opens either another instance of
 * this screen or a viewer chosen by the file's format.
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
import cn.melrovel.teacherapp.databinding.TeachActivityFileListTwoLevelBinding;
import cn.melrovel.teacherapp.databinding.TeachRecycleItemFileInfoBinding;
import cn.melrovel.teacherapp.module.teach.model.TeachFileInfoBean;
import cn.melrovel.teacherapp.module.teach.model.TeachFileListBean;
import cn.melrovel.teacherapp.module.teach.view.adapter.TeachFileListAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.FileUtil;
import cn.melrovel.teacherapp.utils.HintUtil;
import cn.melrovel.teacherapp.utils.ViewUtil;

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
 * 二级文件目录
 */
public class TeachFileListTwoLevelActivity extends BaseActivity<TeachActivityFileListTwoLevelBinding> {

    /**
     * Fed in step with fileList by setData; the click handler reads rows from fileList by
     * position, so both must hold the same items in the same order.
     */
    private TeachFileListAdapter adapter;
    private static final String BUNDLE_KEY_SOURCE_ID = "source_id";
    private static final String BUNDLE_KEY_FOLDER_ID = "folder_id";
    private static final String BUNDLE_KEY_FOLDER_NAME = "folder_name";
    private String sourceId;
    private String folderId;
    private String folderName;

    /**
     * Holds the latest page result; it is replaced on every successful request.
     */
    private TeachFileListBean fileListBean = new TeachFileListBean();
    private List<TeachFileInfoBean> fileList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; setData increments it after each loaded page, so it is
     * 2 once the first page has arrived.
     */
    private int pageIndex = 1;
    /**
     * Page count from the last response, computed by getTotalPage from the total and page size 20;
     * it starts at 1 so load-more can run before any response.
     */
    private int totalPage = 1;

    /**
     * Packs the three values as String extras under the BUNDLE_KEY constants that initData reads
     * back; folderName becomes the title.
     */
    public static void start(@NonNull Context mContext, String sourceId, String folderId, String folderName) {
        Intent intent = new Intent(mContext, TeachFileListTwoLevelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_SOURCE_ID, sourceId);
        bundle.putString(BUNDLE_KEY_FOLDER_ID, folderId);
        bundle.putString(BUNDLE_KEY_FOLDER_NAME, folderName);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.teach_activity_file_list_two_level;
    }
    @Override
    protected void initView() {
        mVB.swipeRefreshLayout.measure(0,0);
        mVB.swipeRefreshLayout.setRefreshing(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(layoutManager);
        adapter = new TeachFileListAdapter(mContext);
        mVB.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mVB.setActivity(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sourceId = bundle.getString(BUNDLE_KEY_SOURCE_ID);
            folderId = bundle.getString(BUNDLE_KEY_FOLDER_ID);
            folderName = bundle.getString(BUNDLE_KEY_FOLDER_NAME);
        }

        // Without both ids there is nothing to query, so the screen shows an error toast and
        // finishes.
        if (TextUtils.isEmpty(sourceId) || TextUtils.isEmpty(folderId)) {
            ToastUtil.showToast(getResources().getString(R.string.get_data_error));
            finish();
        }

        mVB.title.tvTitle.setText(folderName);

        requestData();
    }

    @Override
    protected void setListener() {
        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout,new ViewUtil.RefreshListener(){
            @Override
            public void onRefreshListener() {
                // Refresh restarts from page 1, which makes setData clear and replace the list
                // instead of appending to it.
                pageIndex = 1;
                requestData();
            }
        });

        mVB.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // pageIndex already points one past the last loaded page, so with totalPage 3 it
                // is 4 after pages 1 to 3 arrive, and load-more ends instead of requesting again.
                if (pageIndex > totalPage) {
                    mVB.recyclerView.loadMoreEnd();
                } else {
                    requestData();
                }
            }
        });

        //设置 item 单击事件
        adapter.setOnItemClickListener(new OnItemClickListener<TeachRecycleItemFileInfoBinding>() {
            @Override
            public void onClick(TeachRecycleItemFileInfoBinding itemBinding, int position) {
                // Ignores a tap that follows another too quickly, so one double tap does not open
                // two screens.
                if (CheckFastClickUtil.isFastDoubleClick()) {
                    return;
                }

                /////////////////////////////////////////////////////////////////点击某个item,显示已读
                SharedPrefUtil share = new SharedPrefUtil(mContext, "KA_teacher");
                // read_ids is a single comma-terminated string of file ids, such as "12,34,".
                String readIds = share.getString("read_ids", "");
                String currentFileId = fileList.get(position).getFileId();
                // Prefixing a comma bounds every stored id with commas on both sides: with
                // "12,34," the test string is ",12,34,", which contains ",34," but not ",3,", so
                // an id that is only part of another is not taken as read. An empty id is never
                // stored.
                if (!TextUtils.isEmpty(currentFileId) && !("," + readIds).contains("," + currentFileId + ",")) {
                    //ids拼接,以","逗号隔开
                    String finalIds = readIds + currentFileId + ",";
                    share.putString("read_ids", finalIds);
                    share.commit();
                }
                //刷新适配器
                adapter.notifyItemChanged(position);

                TeachFileInfoBean fileInfoBean = fileList.get(position);
                // A getContainChild of 0 takes the folder route: the row's parentId becomes the
                // folderId of a new instance of this screen, and an empty parentId means there is
                // nothing to open.
                if (fileInfoBean.getContainChild() == 0) {
                    //该目录为空(无文件无目录)
                    if (TextUtils.isEmpty(fileInfoBean.getParentId())) {
                        ToastUtil.showToast(getString(R.string.teach_empty_folder));
                    } else {
                        start(mContext, sourceId, fileInfoBean.getParentId(), fileInfoBean.getFolderName());
                    }
                } else {
                    //该目录不为空，里面有文件
                    if (fileList.get(position).getFileFormat() == 0) {
                        ToastUtil.showToast(getString(R.string.teach_file_type_is_empty));
                        return;
                    }
                    // The FileUtil checks run in order (image, Office, audio/video, PDF), so the
                    // first match picks the viewer; sourceId is passed to each one.
                    if (FileUtil.isPicFile(fileList.get(position).getFileFormat())) {
                        //单独处理图片文件
                        TeachPreviewImageActivity.start(mContext, fileList.get(position).getFileUrl(), sourceId);
                    } else if (FileUtil.isOfficeFile(fileList.get(position).getFileFormat())) {
                        //单独处理OFFICE文件
                        TeachOfficeFileDisplayActivity.start(mContext, fileList.get(position).getFileUrl(), sourceId, fileList.get(position).getFileFormat(), false);
                    } else if (FileUtil.isAudioVideoFile(fileList.get(position).getFileFormat())) {
                        //播放器处理音频/视频文件
                        TeachPlayerActivity.start(mContext, fileList.get(position).getFileUrl(), fileList.get(position).getFileName(), sourceId, fileList.get(position).getFileFormat());
                    } else if (FileUtil.isPDFFile(fileList.get(position).getFileFormat())) {
                        //查看PDF格式文件
                        TeachPDFDisplayActivity.start(mContext, fileList.get(position).getFileUrl(), sourceId);
                    } else {
                        ToastUtil.showToast(getString(R.string.teach_can_not_open_this_file));
                    }
                }
            }
        });
    }
    @Override
    public void click(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the query from sourceId, folderId (sent as parentId), pageIndex and a fixed pageSize
     * of 20, which must match the 20 that setData passes to getTotalPage. Results arrive
     * asynchronously through the subscription registered with addSubscription.
     */
    private void requestData() {

        Map<String, String> params = new HashMap<>();
        params.put("sourceId", sourceId);
        params.put("parentId", folderId);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "20");

        addSubscription(Api.Builder.getTeachService().getFileList(params), new ApiCallback<BaseModel<TeachFileListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<TeachFileListBean> model) {

                fileListBean = model.getResult();
                setData(fileListBean);
            }

            // Errors leave the list and pageIndex unchanged, so a later refresh or load-more asks
            // for the same page again.
            @Override
            public void onError(int code) {

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Stops whichever refresh or load-more indicator is running on the list and the
                // swipe layout once the request completes.
                ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
            }
        });

    }

    /**
     * Uses pageIndex as it was when the request was sent: page 1 clears fileList and replaces the
     * adapter's data, and any later page appends to both. pageIndex moves on by one whichever
     * branch ran.
     */
    public void setData(TeachFileListBean fileListBean) {

        int total = fileListBean.getTotal();
        totalPage = getTotalPage(total, 20);
        List<TeachFileInfoBean> newList = fileListBean.getDatas();
        if (pageIndex == 1) {
            fileList.clear();
            fileList.addAll(newList);
            adapter.refresh(newList);
            // An empty result on page 1 shows the hint view with type -1 in place of the list.
            if (total == 0) {
                showHintView(-1);
            }
        } else {
            fileList.addAll(newList);
            adapter.addData(newList);
        }
        pageIndex++;

    }

    /**
     * Builds or reuses mHintView over the recycler view; its retry callback reloads from page 1,
     * just as pull-to-refresh does.
     */
    public void showHintView(int hintType) {
        mHintView = HintUtil.getInstance().getHintViewSwl(hintType, mHintView, "", getWindow(), mVB.recyclerView, new HintUtil.Callback() {
            @Override
            public void onCallback() {
                pageIndex = 1;
                requestData();
            }
        });
    }


}
