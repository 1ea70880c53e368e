/*
 * Shows the teacher's class photo albums in a list and, when the server reports any, a card
 * previewing unidentified faces. initData fires two independent requests, one for albums (pageSize
 * 100) and one for unknown faces (pageSize 20), so their results can arrive in either order. Each
 * callback updates the views and the flags that decide whether the unidentified and upload cards
 * respond to clicks. Event bus messages either unbind a face and reload the albums (tag 110) or
 * reload both lists (tag 112). The upload card opens a bottom sheet that either launches the
 * camera or opens AllPhotosActivity. A successful camera shot hands its path to
 * PhotoAddBabyMessageActivity and closes this screen.
 */
package cn.melrovel.teacherapp.ui.photo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.PhotoNewMainListAdapter;
import cn.melrovel.teacherapp.app.App;
import cn.melrovel.teacherapp.databinding.PhotoActivityMainBinding;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.manager.LocalFileManager;
import cn.melrovel.teacherapp.model.AlbumListBean;
import cn.melrovel.teacherapp.model.PathBean;
import cn.melrovel.teacherapp.model.UnknownAlbumBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.main.MainActivity;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.common.module.base.BaseActivity;
import com.common.module.image.GlideApp;
import com.common.module.image.selector.ImageSelectorHelper;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.SharedPrefUtil;
import com.common.module.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoMainActivity extends BaseActivity<PhotoActivityMainBinding> {

    /**
     * A new dialog is built on every popBottomDialog call, and onActivityResult dismisses it if it
     * is still showing.
     */
    private BottomSheetDialog mBottomSheetDialog;
    private static final int REQUEST_TAKE_PHOTO_CODE = 100;
    private ProgressDialog mProgressDialog;
    /**
     * While true, the unidentified and upload cards ignore clicks; in this class it is only ever
     * assigned false.
     */
    private boolean mIsCanDelete = false;
    /**
     * Set by getUnIdentfidPhotos: false when the server returns no unknown faces, so a hidden or
     * empty card cannot open PhotoUnidentyActivity.
     */
    private boolean mIsUnknownFaceClick = true;
    /**
     * Camera output path; it is kept in the saved instance state so onActivityResult can still
     * find the file if the activity is recreated while the camera is open.
     */
    private String mImagePath;
    //获取认识的人分页参数
    private static final int KNOWN_PAGE_SIZE = 100;
    //非认识的人分页参数
    private static final int UNKNOWN_PAGE_SIZE = 20;
    private PhotoNewMainListAdapter mPhotoNewMainListAdapter;
    private List<AlbumListBean.ListBean> mClassList;
    private List<UnknownAlbumBean.ListEntity> mPicList;


    public static void startActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, PhotoMainActivity.class));
    }

    @Override
    protected int setContentView() {
        return R.layout.photo_activity_main;
    }


    @Override
    protected void initView() {
        mVB.setActivity(this);
        // Must stay paired with the unregister in onDestroy; without it OnMessageEvent never
        // receives the unbind and refresh events.
        EventBusUtil.register(this);
        mVB.titleBar.tvRight.setText(getString(R.string.photo_main_edit));
        mVB.titleBar.tvRight.setTextColor(getResources().getColor(R.color.red_FB9C84));
        mVB.titleBar.tvTitle.setText(getString(R.string.photo_title_main));
        mVB.titleBar.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // The right-hand edit button gets its text and colour but stays hidden.
        mVB.titleBar.tvRight.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mVB.recyclePhotoNewMain.setLayoutManager(linearLayoutManager);
        mPhotoNewMainListAdapter = new PhotoNewMainListAdapter(this);
        mVB.recyclePhotoNewMain.setAdapter(mPhotoNewMainListAdapter);
    }

    @Override
    protected void initData() {
        getClassPhotos();
        getUnIdentfidPhotos();
    }

    @Override
    public void click(View view) {
        final int i = view.getId();
        // All three targets are matched by view id, so any other clicked view does nothing.
        if (i == R.id.relative_back) {
            goToMainActivity();
        } else if (i == R.id.card_view_unidentified) {
            if (mIsUnknownFaceClick) {
                if (!mIsCanDelete) {
                    PhotoUnidentyActivity.startActivity(PhotoMainActivity.this);
                }
            }
        } else if (i == R.id.card_view_upload) {
            if (!mIsCanDelete) {
                popBottomDialog();
            }
        }
    }

    @Override
    public void onBackPressed() {
        goToMainActivity();
    }

    /**
     * Both the system back key and the title-bar back come here, so leaving this screen always
     * starts a new MainActivity with a jumpModel extra and finishes this one, instead of simply
     * popping the back stack.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(PhotoMainActivity.this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jumpModel", App.getInstance().getResources().getString(R.string.title_assitent));
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * 获取班级
     */
    public void getClassPhotos() {
        Map<String, Object> map = new HashMap<>();
        // Only pageSize is sent, with no page number, so this screen requests just the first page
        // of albums.
        map.put("pageSize", KNOWN_PAGE_SIZE);

        addSubscription(Api.Builder.getPhotoToolService().getAlbumList(map), new ApiCallback<BaseModel<AlbumListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<AlbumListBean> model) {
                // A non-zero return code leaves the previous list, flags and adapter untouched.
                if (model.getReturncode() == 0) {
                    mClassList = model.getResult().getList();
                    if (mClassList.size() > 0) {
                        mVB.relativeNull.setVisibility(View.GONE);
                        // One album whose classId is 0 turns delete mode off in the adapter; for
                        // example, a response of [classId 0] hides the empty view, clears both
                        // delete flags and still refreshes the adapter with that single row.
                        if ((mClassList.size() == 1) && (mClassList.get(0).getClassId() == 0)) {
                            mIsCanDelete = false;
                            mPhotoNewMainListAdapter.setPicDeleteStatus(false);
                        }
                    } else if (mClassList.size() == 0) {
                        mIsCanDelete = false;
                        mVB.relativeNull.setVisibility(View.VISIBLE);
                    }
                    //刷新
                    mPhotoNewMainListAdapter.refresh(mClassList);
                }
            }
        });

    }

    /**
     * 获取未知人脸
     */
    public void getUnIdentfidPhotos() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", UNKNOWN_PAGE_SIZE);
        addSubscription(Api.Builder.getPhotoToolService().getUnknownPicList(map), new ApiCallback<BaseModel<UnknownAlbumBean>>(mContext) {

            @Override
            public void onSuccess(BaseModel<UnknownAlbumBean> model) {
                // Unlike the album request, the return code is not checked; a null result is
                // handled as an empty list.
                mPicList = model.getResult() == null ? null : model.getResult().getList();
                if (null != mPicList && mPicList.size() > 0) {
                    mIsUnknownFaceClick = true;
                    mVB.cardViewUnidentified.setVisibility(View.VISIBLE);
                    // The card thumbnail is the picUrl of the first unknown face in the returned
                    // page.
                    String url = model.getResult().getList().get(0).getPicUrl();
                    GlideApp.with(PhotoMainActivity.this)
                            .load(url)
                            .into(mVB.ivIdenty);
                } else if (null == mPicList || mPicList.size() == 0) {
                    mVB.cardViewUnidentified.setVisibility(View.GONE);
                    mIsUnknownFaceClick = false;
                }

            }
        });
    }

    /**
     * 监听事件进行解绑
     *
     * @param event 返回事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(CountEvent event) {
        // For tag 110 the event's count field holds the face id to unbind; after a successful
        // unbind only the album list is reloaded, not the unknown faces.
        if (event.tag == 110) {
            int faceId = event.count;
            Map<String, Integer> map = new HashMap<>();
            map.put("faceId", faceId);
            addSubscription(Api.Builder.getPhotoToolService().unbindingUserAlbum(map), new ApiCallback<BaseModel<AlbumListBean>>(mContext) {
                @Override
                public void onSuccess(BaseModel<AlbumListBean> model) {
                    if (model.getReturncode() == 0) {
                        ToastUtil.showToastLong(getResources().getString(R.string.photo_delete_success));
                        getClassPhotos();
                    }
                }
            });
        }
        //重新请求刷新
        if(event.tag==112){
            getClassPhotos();
            getUnIdentfidPhotos();
        }

    }

    private void popBottomDialog() {
        // The field is replaced on every call, so the listeners below and onActivityResult always
        // act on the most recently shown sheet.
        mBottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.photo_dialog_take_photo, null);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();
        RelativeLayout relativeCancel = view.findViewById(R.id.relative_cancel);
        RelativeLayout relativeSelectPhoto = view.findViewById(R.id.relative_select_photo);
        RelativeLayout relativeTakePhoto = view.findViewById(R.id.relative_take_photo);
        // Taking a photo leaves the sheet open; onActivityResult dismisses it when the camera
        // returns.
        relativeTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
            }
        });
        relativeSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting from the gallery dismisses the sheet first, because this activity
                // stays in the back stack behind AllPhotosActivity.
                if (mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.dismiss();
                }
                AllPhotosActivity.startActivity(PhotoMainActivity.this);
            }
        });
        relativeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
    }

    private void takePhoto() {
        // The path is created before the camera starts and stored in the field, because the camera
        // result carries no path back.
        mImagePath = LocalFileManager.createImgCachePath();
        ImageSelectorHelper.startCamera(this, mImagePath, REQUEST_TAKE_PHOTO_CODE);
    }

    private void setProgressDialog() {
        // The progress dialog can be cancelled with the back key but not by touching outside it.
        mProgressDialog = ProgressDialog.show(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.dialog_waiting));
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result, successful or not and whatever its request code, ends with the bottom
        // sheet dismissed.
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO_CODE:
                if (resultCode == RESULT_OK) {
                    if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                        mBottomSheetDialog.dismiss();
                    }
                    // The dialog is shown just before finish(); onDestroy dismisses it so the
                    // window is not leaked.
                    setProgressDialog();
                    // The single camera shot is wrapped in a one-item list because
                    // PhotoAddBabyMessageActivity takes a list of paths.
                    ArrayList<PathBean> photoPathList = new ArrayList<>();
                    PathBean pathBean = new PathBean();
                    pathBean.setPath(mImagePath);
                    photoPathList.add(pathBean);
                    PhotoAddBabyMessageActivity.startActivity(this, photoPathList);
                    // After a successful camera upload, photo_guide_is_first is written as false
                    // in the KA_teacher_storage preferences.
                    SharedPrefUtil util = new SharedPrefUtil(this, "KA_teacher_storage");
                    util.putBoolean("photo_guide_is_first", false);
                    util.commit();
                    // This screen closes once the next one is started, so back from the next
                    // screen does not return here.
                    finish();
                } else {
                    if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                        mBottomSheetDialog.dismiss();
                    }
                }
                break;
            default:
                if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.dismiss();
                }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("image_path", mImagePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mImagePath = savedInstanceState.getString("image_path");
    }

    @Override
    public void onDestroy() {
        // The progress dialog is dismissed before super.onDestroy so no window is left attached to
        // a destroyed activity.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
