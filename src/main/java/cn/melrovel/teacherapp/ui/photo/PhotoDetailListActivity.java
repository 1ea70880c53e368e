/*
 * Shows one face's photos from the server and lets the user select some of them to delete, to link
 * through RelevanceSecondActivity, or to share. startActivity puts the name and face id into
 * extras. initView reads them through setDefineTitle, which also builds the adapter, and then
 * loads the list with showStudentPictures. Selection is read from the isSelected flag of each bean
 * in mPhotoList, the list handed to the adapter, so getSelectPidList and getSelectPicUrlList see
 * whatever the adapter has marked. A delete goes through a confirm dialog, a server call, a reload
 * and a CountEvent. A share downloads each selected picture to a cache file and opens
 * PhotoShareActivity once every file is written.
 */
package cn.melrovel.teacherapp.ui.photo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.PhotoDetailItemAdapter;
import cn.melrovel.teacherapp.databinding.PhotoActivityDetailListBinding;
import cn.melrovel.teacherapp.event.model.BooleanEvent;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.manager.LocalFileManager;
import cn.melrovel.teacherapp.model.AlbumInfoBean;
import cn.melrovel.teacherapp.model.PathBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.network.LoadFileModel;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.common.module.widget.DefaultDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * 图片详情
 */
public class PhotoDetailListActivity extends BaseActivity<PhotoActivityDetailListBinding> {

    /**
     * Sent as pageSize in the single getAlbumInfo request. No later page is ever requested, so the
     * screen shows only what that one response returns.
     */
    private static final int PAGE_SIZE = 900;
    /**
     * Type passed to showDialog: only TYPE_DELETE makes the confirm button send a delete request,
     * while TYPE_TIP's confirm just closes the dialog.
     */
    private static final int TYPE_DELETE = 0;
    private static final int TYPE_TIP = 1;

    /**
     * Read from the extras in setDefineTitle, then used for every reload and in the CountEvent
     * posted after a delete.
     */
    private int mFaceId;
    private String mStuName;
    private PhotoDetailItemAdapter mPhotoRecycleNewDetailListAdapter;
    /**
     * Null until the first successful load and replaced on each reload. The two selection helpers
     * return empty lists while it is null.
     */
    private List<AlbumInfoBean.ListBean> mPhotoList;

    /**
     * Edit mode flag, flipped only by setEdit. It decides which branch the next tap on tv_right
     * takes.
     */
    private boolean mIsCanDelete = false;
    /**
     * Mirrors the select-all button. It is changed by addSelectAll, reset by setEdit and synced
     * from a BooleanEvent tagged 122.
     */
    private boolean mIsSelectAll = false;
    /**
     * Created anew by setProgressDialog for each share batch and dismissed from the download
     * callbacks.
     */
    private ProgressDialog mProgressDialog;

    /**
     * The keys written here must match the ones setDefineTitle reads: "stuName" and "faceId".
     */
    public static void startActivity(@NonNull Context context, String stuName, int faceId, int count) {
        Intent intent = new Intent(context, PhotoDetailListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("stuName", stuName);
        bundle.putInt("faceId", faceId);
        bundle.putInt("count", count);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.photo_activity_detail_list;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        EventBusUtil.register(this);
        setDefineTitle();
        showStudentPictures(mFaceId);
    }

    /**
     * Expects the extras bundle put by startActivity. It also attaches a vertical list and a fresh
     * PhotoDetailItemAdapter before any data arrives.
     */
    private void setDefineTitle() {
        Bundle bundle = getIntent().getExtras();
        mFaceId = bundle.getInt("faceId");
        mStuName = bundle.getString("stuName");
        mVB.titleBar.tvRight.setText(getString(R.string.photo_main_edit));
        mVB.titleBar.tvRight.setTextColor(getResources().getColor(R.color.red_FB9C84));
        mVB.titleBar.tvCount.setTextColor(getResources().getColor(R.color.red_FB9C84));
        mVB.titleBar.tvTitle.setText(mStuName);
        mVB.titleBar.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mVB.recyclerDetail.setLayoutManager(layoutManager);
        mPhotoRecycleNewDetailListAdapter = new PhotoDetailItemAdapter(this);
        mVB.recyclerDetail.setAdapter(mPhotoRecycleNewDetailListAdapter);
    }


    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                setEdit();
                break;
            case R.id.relative_select:
                addSelectAll();
                break;
            case R.id.relative_delete:
                setPhotoDelete("", getString(R.string.photo_confirm_delete));
                break;
            case R.id.relative_relanvace:
                reletiveStudent();
                break;
            case R.id.relative_share:
                setShare();
                break;
            case R.id.relative_back:
                finish();
                break;
        }
    }

    /**
     * Opens RelevanceSecondActivity with the selected picture ids, or shows a tip dialog when
     * nothing is selected.
     */
    private void reletiveStudent() {
        ArrayList<Integer> piIdList = getSelectPidList();
        if (piIdList.size() > 0) {
            RelevanceSecondActivity.startActivity(this, piIdList);
        } else {
            showDialog("", getString(R.string.photo_relevnce_your_picture), TYPE_TIP);
        }
    }

    /**
     * Flips the flag, pushes the new state to the adapter, and swaps the label and icon. The same
     * two label/icon pairs appear in setEdit and OnMessage, so all three must stay in step.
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
     * Leaving edit mode hides the bottom bar and the tvCount text that setShare may have shown.
     * Entering it also turns select-all off, so every edit session starts with the button reading
     * "select all".
     */
    private void setEdit() {
        if (mIsCanDelete) {
            mIsCanDelete = false;
            mVB.titleBar.tvCount.setVisibility(View.GONE);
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
     * Success handling runs only when returncode is 0. Any other code leaves the current list and
     * adapter untouched.
     */
    public void showStudentPictures(int faceId) {
        Map<String, Integer> param = new HashMap<>();
        param.put("faceId", faceId);
        param.put("pageSize", PAGE_SIZE);

        addSubscription(Api.Builder.getPhotoToolService().getAlbumInfo(param), new ApiCallback<BaseModel<AlbumInfoBean>>(mContext) {

            @Override
            public void onSuccess(BaseModel<AlbumInfoBean> model) {
                if (model.getReturncode() == 0) {
                    mPhotoList = model.getResult().getList();
                    if (null != mPhotoList) {
                        // Clears every bean's selection, so after a reload (for example after a
                        // delete) nothing stays checked and the selection helpers start empty.
                        for (int i = 0; i < mPhotoList.size(); i++) {
                            mPhotoList.get(i).setSelected(false);
                        }
                        mPhotoRecycleNewDetailListAdapter.addData(mPhotoList);
                        // When the face has no photos left, it posts a CountEvent(112, 0) and
                        // closes this screen.
                        if (mPhotoList.size() == 0) {
                            EventBusUtil.postSticky(new CountEvent(112, 0));
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * Only tag 115 is handled: it reloads the list for the current mFaceId. Other CountEvent tags
     * are ignored. It is delivered on the main thread so the reload can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(CountEvent countEvent) {
        if (countEvent.tag == 115) {
            showStudentPictures(mFaceId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessage(BooleanEvent booleanEvent) {
        if (booleanEvent.tag == 122) {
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

    /**
     * Chooses the confirm dialog when at least one picture is selected, and a tip dialog
     * otherwise.
     */
    private void setPhotoDelete(String title, String content) {
        List<Integer> piIdList = getSelectPidList();
        if (piIdList != null && piIdList.size() > 0) {
            showDialog(title, content, TYPE_DELETE);
        } else {
            showDialog(title, getString(R.string.photo_delete_your_picture), TYPE_TIP);
        }
    }

    /**
     * Allowed counts are 1 to 10 selected URLs. For example, 3 selected shows the count text,
     * starts three downloads and opens the share screen when the third file is written. 12
     * selected still shows the count text but only opens the "most" dialog, and 0 opens the "least
     * one" dialog.
     */
    private void setShare() {
        ArrayList<String> picList = getSelectPicUrlList();
        List<String> list = new ArrayList<>();
        if (picList.size() > 0) {
            String string = String.format(getString(R.string.photo_share_count), picList.size());
            mVB.titleBar.tvCount.setVisibility(View.VISIBLE);
            mVB.titleBar.tvCount.setText(string);
        }
        if (picList.size() > 0 && picList.size() < 11) {
            setProgressDialog();
            // A one-element array so the anonymous callbacks can increment a shared counter from
            // inside the effectively-final capture.
            final int[] count = {0};
            for (int i = 0; i < picList.size(); i++) {

                // Each selected URL is fetched separately. Each response is written to its own
                // path from LocalFileManager.createImgCachePath.
                LoadFileModel.loadPdfFile(picList.get(i), new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {

                            is = response.body().byteStream();
                            String picCachePath = LocalFileManager.createImgCachePath();
                            File file = new File(picCachePath);
                            // Creates any missing parent folders so FileOutputStream can create
                            // the file.
                            file.getParentFile().mkdirs();
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            fos = new FileOutputStream(file);
                            // Copies the body 2048 bytes at a time until read returns -1.
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                            // The path is recorded and the counter raised only after the whole
                            // body is written. A failed write adds neither.
                            list.add(picCachePath);
                            count[0]++;

                        } catch (Exception e) {
                            e.printStackTrace();
                            finish();
                            ToastUtil.showToast(getResources().getString(R.string.teach_download_error));
                        } finally {
                            // Runs after every response. The share screen opens only when the
                            // number of successful writes equals the number selected, so a single
                            // failed download keeps it from opening.
                            if (count[0] == picList.size()) {
                                mProgressDialog.dismiss();
                                // Wraps each cached path in a PathBean. The original URLs are
                                // passed alongside as picList.
                                ArrayList<PathBean> pathList = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    PathBean pathBean = new PathBean();
                                    pathBean.setPath(list.get(i));
                                    pathList.add(pathBean);
                                }
                                PhotoShareActivity.startActivity(PhotoDetailListActivity.this, false, "", false, 0, "", pathList, picList);
                            }
                            // The streams are closed after the completion check, and close errors
                            // are ignored.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        ToastUtil.showToast(getResources().getString(R.string.teach_download_error));
                    }
                });

            }

        } else if (picList.size() == 0) {
            // No picture selected.
            CommonDialogSpecialIntance.createDialog(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.photo__least_one));
        } else if (picList.size() > 10) {
            CommonDialogSpecialIntance.createDialog(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.photo__most));
        }
    }

    /**
     * The confirm handler re-reads the selection at click time rather than using the list checked
     * when the dialog opened. The dialog is dismissed right after the request is queued, without
     * waiting for its result.
     */
    private void showDialog(String title, String content, int type) {
        final DefaultDialog mDialog = new DefaultDialog(mContext);
        mDialog.setTitle(title);
        mDialog.setContent(content);
        mDialog.showCancelButton(true);
        mDialog.setOnClickListener(new DefaultDialog.OnDialogClickListener() {
            @Override
            public void onSubmitClick(int tag) {
                List<Integer> piIdList = getSelectPidList();
                if (type == TYPE_DELETE) {
                    // Builds the picList string as a JSON array of objects. For example, ids 5 and
                    // 9 give [{"picId":5},{"picId":9}].
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < piIdList.size(); i++) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("picId", piIdList.get(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        array.put(object);
                    }
                    String picList = array.toString();
                    Map<String, Object> param = new HashMap<>();
                    param.put("picList", picList);
                    addSubscription(Api.Builder.getPhotoToolService().deletePicList(param), new ApiCallback<BaseModel<Object>>(PhotoDetailListActivity.this, false) {
                        @Override
                        public void onSuccess(BaseModel<Object> model) {
                            // On returncode 0 it shows a toast, reloads this face's list (which
                            // clears the selections) and posts a CountEvent(112, mFaceId).
                            if (model.getReturncode() == 0) {
                                ToastUtil.showToast(getResources().getString(R.string.photo_delete_picture_success));
                                showStudentPictures(mFaceId);
                                EventBusUtil.postSticky(new CountEvent(112, mFaceId));
                            }
                        }
                    });

                }
                mDialog.dismiss();
            }

            @Override
            public void onCancelClick(int tag) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Walks mPhotoList in order and collects the picId of each selected bean, skipping repeats.
     * For example, selected ids 4, 7, 4 give [4, 7].
     */
    public ArrayList<Integer> getSelectPidList() {
        ArrayList<Integer> list = new ArrayList<>();
        if (mPhotoList == null) {
            return list;
        }
        for (int i = 0; i < mPhotoList.size(); i++) {
            if (mPhotoList.get(i).isSelected()) {
                int picId = mPhotoList.get(i).getPicId();
                if (!list.contains(picId)) {
                    list.add(picId);
                }
            }
        }
        return list;
    }

    /**
     * Same walk as getSelectPidList, but it collects URLs. Because repeats are skipped, two beans
     * with the same URL count once toward setShare's limit of 10.
     */
    public ArrayList<String> getSelectPicUrlList() {
        ArrayList<String> list = new ArrayList<>();
        if (mPhotoList == null) {
            return list;
        }
        for (int i = 0; i < mPhotoList.size(); i++) {
            if (mPhotoList.get(i).isSelected()) {
                String picURL = mPhotoList.get(i).getPicUrl();
                if (!list.contains(picURL)) {
                    list.add(picURL);
                }
            }
        }
        return list;
    }


    /**
     * Back can cancel the dialog, but a touch outside cannot.
     */
    private void setProgressDialog() {
        mProgressDialog = ProgressDialog.show(this, getResources().getString(R.string.hint), getResources().getString(R.string.dialog_waiting));
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber that initView registered, so no events reach a destroyed
        // activity.
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
