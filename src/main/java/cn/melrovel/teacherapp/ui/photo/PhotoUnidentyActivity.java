/*
 * Shows a paged list of photos the server reports as unknown, and lets the user enter an edit mode
 * to select photos and then either delete them or send their IDs to RelevanceSecondActivity. Each
 * response overwrites mCurrentIndex, mTotal and mTimeStamp, and load-more reads them to request
 * the next page. mPhotoList keeps every entry loaded so far, and getSelectPidList reads its
 * selection flags when a delete or a binding starts. EventBus is registered in initView and
 * unregistered in onDestroy. Events tagged 115 reload the list, and events tagged 121 and 100 keep
 * the select-all bar in step with the entries. If a reload comes back empty, a sticky CountEvent
 * with tag 112 is posted and the screen closes.
 */
package cn.melrovel.teacherapp.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.PhotoDetailIUnKnowntemAdapter;
import cn.melrovel.teacherapp.databinding.PhotoActivityUnidentifyBinding;
import cn.melrovel.teacherapp.event.model.BooleanEvent;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.model.UnknownAlbumBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.common.module.widget.DefaultDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoUnidentyActivity extends BaseActivity<PhotoActivityUnidentifyBinding> {

    /**
     * Used both as the requested page size and in the load-more bound, so changing it changes both
     * the request and when paging stops.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Keep this value equal to the literal 0 that showDialog compares against, because the
     * dialog's submit branch tests the number directly.
     */
    private static final int TYPE_DELETE = 0;
    /**
     * Matches the literal 1 in showDialog. That branch does nothing, so a tip dialog's confirm
     * button only dismisses the dialog.
     */
    private static final int TYPE_TIP = 1;
    /**
     * True while edit mode is on. Only setEdit flips it.
     */
    private boolean mIsCanDelete = false;
    private PhotoDetailIUnKnowntemAdapter mPhotoRecycleNewDetailListAdapter;
    /**
     * Mirrors the select-all label and icon. addSelectAll, setEdit and the tag 121 and 100 events
     * change it, and each new page is pushed to the adapter in this state.
     */
    private boolean mIsSelectAll = false;
    /**
     * The page index from the last response. Load-more asks for this value plus one.
     */
    private int mCurrentIndex = 1;
    /**
     * Starts at 1 and is not reassigned in this class, so every reload (initData, tag 115, after a
     * delete) requests the first page.
     */
    private int mRefreshIndex = 1;
    /**
     * Gathers entries from every loaded page. A non-load-more response replaces it with a new
     * list.
     */
    private List<UnknownAlbumBean.ListEntity> mPhotoList = new ArrayList<>();
    /**
     * The server timestamp from the last response, sent back on load-more. Reloads send an empty
     * string instead.
     */
    private String mTimeStamp = "";
    /**
     * The server's total count. It feeds the title and the load-more bound.
     */
    private int mTotal;

    /**
     * Starts the screen with no extras. All data comes from the request in initData.
     */
    public static void startActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, PhotoUnidentyActivity.class));
    }

    @Override
    protected int setContentView() {
        return R.layout.photo_activity_unidentify;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        // Registered here so the @Subscribe methods receive events. onDestroy unregisters it.
        EventBusUtil.register(this);

        //标题
        mVB.titleBar.tvRight.setText(getString(R.string.photo_main_edit));
        mVB.titleBar.tvRight.setTextColor(getResources().getColor(R.color.red_FB9C84));
        mVB.titleBar.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        //刷新
        mVB.smartRefresh.setEnableRefresh(false);
        mVB.smartRefresh.setEnableLoadMore(true);
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mVB.recyclerDetail.setLayoutManager(linearLayoutManager);
        mPhotoRecycleNewDetailListAdapter = new PhotoDetailIUnKnowntemAdapter(this);
        mVB.recyclerDetail.setAdapter(mPhotoRecycleNewDetailListAdapter);
        // The first load requests page 1 with an empty timestamp. Because isLoadmore is false, the
        // list is replaced rather than appended.
        getUnIdentfidPhotos(false,mRefreshIndex,PAGE_SIZE,"");
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.relative_delete:
                // Passes an empty title. The tip text is only shown if nothing is selected.
                setPhotoDelete("", getString(R.string.photo_confirm_delete));
                break;
            case R.id.relative_relanvace:
                reletiveStudent();
                break;
            case R.id.relative_select:
                addSelectAll();
                break;
            case R.id.tv_right:
                setEdit();
                break;
        }
    }

    /**
     * Collects the selected picture IDs. With at least one ID it opens the binding screen;
     * otherwise it shows a tip dialog.
     */
    private void reletiveStudent() {
        ArrayList<Integer> selectPicList = getSelectPidList();
        if (selectPicList.size() > 0) {
            RelevanceSecondActivity.startActivity(PhotoUnidentyActivity.this,selectPicList);
        } else {
            showDialog("", getString(R.string.photo_relevnce_your_picture), TYPE_TIP);
        }
    }

    @Override
    protected void setListener() {
        //刷新加载更多
        mVB.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with mTotal 45 and mCurrentIndex 1, 20 <= 45, so page 2 is requested.
                // At page 3, 60 > 45, so paging stops. With mTotal 40 at page 2, 40 <= 40 still
                // requests page 3. An empty load-more page appends nothing and does not close the
                // screen.
                if (mCurrentIndex * PAGE_SIZE <= mTotal) {
                    //更多数据
                    getUnIdentfidPhotos(true,mCurrentIndex + 1,PAGE_SIZE,mTimeStamp);
                    // Closes the loading indicator as soon as the request is queued, before its
                    // response arrives.
                    mVB.smartRefresh.finishLoadMore();
                } else {
                    //没有更多数据
                    mVB.smartRefresh.finishLoadMore();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(CountEvent countEvent) {
        // Tag 115 replaces the whole list from the first page.
        if (countEvent.tag == 115) {
            getUnIdentfidPhotos(false,mRefreshIndex,PAGE_SIZE,"");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessage(BooleanEvent booleanEvent) {
        // Both BooleanEvent subscribers receive every BooleanEvent, and the tag decides which one
        // acts. Tag 121 sets the bar directly from isTrue.
        if (booleanEvent.tag == 121) {
            if (booleanEvent.isTrue) {
                mIsSelectAll = true;
                mVB.tvSelectAll.setText(getString(R.string.photo_select_cancel));
                mVB.ivSelectAll.setBackground(getResources().getDrawable(R.drawable.ic_select));
            } else {
                mIsSelectAll = false;
                mVB.tvSelectAll.setText(getString(R.string.photo_select_all));
                mVB.ivSelectAll.setBackground(getResources().getDrawable(R.drawable.photo_recycle_item_check));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isSelectAll(BooleanEvent selectAllEvent) {
        // On true, tag 100 switches to the cancel label only when every entry in mPhotoList is
        // selected. For example, with 3 entries and 2 selected, the label stays. An empty list
        // counts as all selected. On false, the label is always reset.
        if (selectAllEvent.tag == 100) {
            if (selectAllEvent.isTrue) {
                boolean isSelectAll = true;
                for (int i = 0; i < mPhotoList.size(); i++) {
                    if (!mPhotoList.get(i).isSelected()) {
                        isSelectAll = false;
                    }
                }
                if (isSelectAll) {
                    mIsSelectAll = true;
                    mVB.tvSelectAll.setText(getString(R.string.photo_select_cancel));
                    mVB.ivSelectAll.setBackground(getResources().getDrawable(R.drawable.ic_select));
                }
            } else {
                mIsSelectAll = false;
                mVB.tvSelectAll.setText(getString(R.string.photo_select_all));
                mVB.ivSelectAll.setBackground(getResources().getDrawable(R.drawable.photo_recycle_item_check));
            }
        }
    }

    /**
     * 获取未识别图片
     */
    public void getUnIdentfidPhotos(final boolean isLoadmore,int refresh,int pageSize, String timeStamp) {
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("pageSize",pageSize);
        paramMap.put("pageIndex",refresh);
        paramMap.put("timeStamp",timeStamp);
        addSubscription(Api.Builder.getPhotoToolService().getUnknownPicList(paramMap),
                new ApiCallback<BaseModel<UnknownAlbumBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<UnknownAlbumBean> model) {
                // When the result is null, no state or view is touched.
                final UnknownAlbumBean photoAlbumBean = model.getResult();
                if (photoAlbumBean != null) {
                    // These are stored before the list is handled, so the next load-more check
                    // uses the page and total from this response.
                    mTimeStamp = photoAlbumBean.getTimeStamp();
                    mCurrentIndex = photoAlbumBean.getPageIndex();
                    mTotal = photoAlbumBean.getTotal();
                    mVB.titleBar.tvTitle.setText(String.format(getResources().getString(R.string.photo_unidenty_count),mTotal));
                    // A reload replaces the list; a load-more appends the new page to it.
                    List<UnknownAlbumBean.ListEntity> pageList = photoAlbumBean.getList();
                    if (!isLoadmore) {
                        mPhotoList = new ArrayList<>();
                    }
                    mPhotoList.addAll(pageList);
                    // Only the new page is handed to the adapter, along with the isLoadmore flag.
                    // The current select-all state is then reapplied so the new items follow it.
                    if (pageList.size() > 0) {
                        mPhotoRecycleNewDetailListAdapter.refreshData(isLoadmore,pageList);
                        if (!mIsSelectAll) {
                            mPhotoRecycleNewDetailListAdapter.setSelectAllStatus(false);
                        } else {
                            mPhotoRecycleNewDetailListAdapter.setSelectAllStatus(true);
                        }
                    } else if (pageList.size() == 0 && !isLoadmore) {
                        //刷新首页上的状态
                        EventBusUtil.postSticky(new CountEvent(112, 0));
                        PhotoUnidentyActivity.this.finish();
                    }
                }
            }
        });
    }

    /**
     * Toggles edit mode. Entering it shows the bottom bar and always starts with select-all off.
     * Leaving it hides the bar but does not change mIsSelectAll.
     */
    private void setEdit() {
        if (mIsCanDelete) {
            mIsCanDelete = false;
            mVB.titleBar.tvRight.setText(getResources().getString(R.string.photo_main_edit));
            mVB.relativeAll.setVisibility(View.GONE);
            mPhotoRecycleNewDetailListAdapter.setPicDeleteStatus(false);
        } else {
            mIsCanDelete = true;
            mVB.titleBar.tvRight.setText(getResources().getString(R.string.photo_cancel));
            mVB.relativeAll.setVisibility(View.VISIBLE);
            mPhotoRecycleNewDetailListAdapter.setPicDeleteStatus(true);
            mIsSelectAll = false;
            mPhotoRecycleNewDetailListAdapter.setSelectAllStatus(false);
            mVB.tvSelectAll.setText(getString(R.string.photo_select_all));
            mVB.ivSelectAll.setBackground(getResources().getDrawable(R.drawable.photo_recycle_item_check));
        }
    }

    /**
     * Flips select-all and pushes the new state to the adapter, label and icon together so they
     * stay consistent.
     */
    private void addSelectAll() {
        if (mIsSelectAll) {
            mIsSelectAll = false;
            mPhotoRecycleNewDetailListAdapter.setSelectAllStatus(false);
            mVB.tvSelectAll.setText(getString(R.string.photo_select_all));
            mVB.ivSelectAll.setBackground(getResources().getDrawable(R.drawable.photo_recycle_item_check));
        } else {
            mIsSelectAll = true;
            mPhotoRecycleNewDetailListAdapter.setSelectAllStatus(true);
            mVB.tvSelectAll.setText(getString(R.string.photo_select_cancel));
            mVB.ivSelectAll.setBackground(getResources().getDrawable(R.drawable.ic_select));
        }
    }

    /**
     * 删除图片方法
     */
    private void setPhotoDelete(String url, String content) {
        // Selection is checked before any dialog, so the confirm dialog appears only when there is
        // something to delete.
        List<Integer> pids = getSelectPidList();
        if (pids != null && pids.size() > 0) {
            showDialog(url, content, TYPE_DELETE);
        } else {
            showDialog(url, getString(R.string.photo_delete_your_picture), TYPE_TIP);
        }
    }

    /**
     * Serves both the delete confirmation and the tip. On submit, the selection is read again, so
     * it reflects the state when the user confirms.
     */
    private void showDialog(String url, String content, final int type) {
        final DefaultDialog dialog = new DefaultDialog(mContext);
        dialog.setTitle(url);
        dialog.setContent(content);
        dialog.showCancelButton(true);
        dialog.setOnClickListener(new DefaultDialog.OnDialogClickListener() {
            @Override
            public void onSubmitClick(int id) {
                List<Integer> pids = getSelectPidList();
                if (type == 0) {
                    // Builds a JSON array of objects with one key each. For example, IDs 5 and 9
                    // become [{"picId":5},{"picId":9}]. The array is sent as a string under
                    // picList.
                    JSONArray picDelList = new JSONArray();
                    for (int i = 0; i < pids.size(); i++) {
                        JSONObject jObj = new JSONObject();
                        try {
                            jObj.put("picId", pids.get(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        picDelList.put(jObj);
                    }
                    String picIds = picDelList.toString();
                    Map<String,Object> paramMap = new HashMap<>();
                    paramMap.put("picList",picIds);
                    addSubscription(Api.Builder.getPhotoToolService().deletePicList(paramMap),new ApiCallback<BaseModel<Object>>(PhotoUnidentyActivity.this,false) {
                        @Override
                        public void onSuccess(BaseModel<Object> model) {
                            // On returncode 0, a sticky CountEvent with tag 112 is posted and page
                            // 1 is reloaded. If nothing is left, that reload closes the screen.
                            if(model.getReturncode() == 0){
                                ToastUtil.showToast(getResources().getString(R.string.photo_delete_picture_success));
                                EventBusUtil.postSticky(new CountEvent(112, 0));
                                getUnIdentfidPhotos(false,mRefreshIndex,PAGE_SIZE,"");
                            }
                        }
                    });
                } else if (type == 1) {

                }
                // The dialog closes for both types right after submit, without waiting for the
                // delete response.
                dialog.dismiss();
            }

            @Override
            public void onCancelClick(int id) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 获取选中图片的参数
     */
    public ArrayList<Integer> getSelectPidList() {
        ArrayList<Integer> pids = new ArrayList<>();
        for (int i = 0; i < mPhotoList.size(); i++) {
            if (mPhotoList.get(i).isSelected()) {
                int pid = mPhotoList.get(i).getPicId();
                if (!pids.contains(pid)) {
                    pids.add(pid);
                }
            }
        }
        return pids;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
