/*
 * Lists the device's image folders. initData starts getDirImages on a worker thread, which queries
 * MediaStore for jpeg, png and webp rows ordered by DATE_MODIFIED (ascending by default). It
 * groups each file path under its parent folder name in mGroupMap and keeps the names in
 * first-seen order in mListParent. When the cursor is exhausted, it sends SCAN_OK to
 * NoLeakHandler. The handler turns each folder into a PhotoDirBean and installs a PhotoDirAdapter.
 * Opening and closing use bottom-slide animations.
 */
package cn.melrovel.teacherapp.ui.photo;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.PhotoDirAdapter;
import cn.melrovel.teacherapp.databinding.PhotoActivityDirBinding;
import cn.melrovel.teacherapp.model.PhotoDirBean;
import cn.melrovel.teacherapp.utils.ThreadUtil;

import com.common.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 图片目录
 */
public class PhotoDirActivity extends BaseActivity<PhotoActivityDirBinding> {

    /**
     * The only message id NoLeakHandler acts on.
     */
    private static final int SCAN_OK = 1;

    /**
     * 按父目录名分组的图片路径
     */
    private HashMap<String, List<String>> mGroupMap = new HashMap<>();
    /**
     * Folder names in the order their first image appears in the cursor. It is also the key list
     * the handler walks.
     */
    private List<String> mListParent = new ArrayList<>();
    /**
     * Filled by the handler, one bean per folder.
     */
    private List<PhotoDirBean> mListBean = new ArrayList<>();
    /**
     * Created in initView, on the thread running it. The scan posts its result here.
     */
    private NoLeakHandler mNoLeakHandler;

    /**
     * The cast requires an Activity context. Any other context starts the screen and then throws
     * ClassCastException.
     */
    public static void startActivity(@NonNull Context context) {
        Intent intent = new Intent(context, PhotoDirActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    @Override
    protected int setContentView() {
        return R.layout.photo_activity_dir;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        StatusBarUtil.setTransparent(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mVB.xrecyclerPhotoDir.setLayoutManager(linearLayoutManager);
        mNoLeakHandler = new NoLeakHandler(PhotoDirActivity.this);
    }


    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        getDirImages();

    }

    /**
     * Holds the activity only weakly, so a pending SCAN_OK does not keep a closed screen alive. If
     * the activity is gone, the message is ignored.
     */
    private static class NoLeakHandler extends Handler {
        private final WeakReference<PhotoDirActivity> weakReference;

        public NoLeakHandler(PhotoDirActivity photoDirActivity) {
            weakReference = new WeakReference<>(photoDirActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            PhotoDirActivity dirActivity = weakReference.get();
            super.handleMessage(msg);
            if (null != dirActivity) {
                if (msg.what == SCAN_OK) {
                    if (dirActivity.mListParent != null) {
                        for (String key : dirActivity.mListParent) {
                            List<String> value = dirActivity.mGroupMap.get(key);
                            // Never empty, because each key in mListParent got at least one path
                            // in the same scan step. For example, a folder "Camera" with 3 rows
                            // gives a bean with the first row's path, count 3 and name "Camera".
                            String path = value.get(0);
                            PhotoDirBean bean = new PhotoDirBean();
                            bean.setImagePath(path);
                            bean.setImageCount(value.size());
                            bean.setParentName(key);
                            dirActivity.mListBean.add(bean);
                        }
                        PhotoDirAdapter adapter = new PhotoDirAdapter(dirActivity);
                        adapter.addAll(dirActivity.mListBean);
                        // Keeps up to 30 off-screen rows built, so scrolling back does not rebind
                        // them.
                        dirActivity.mVB.xrecyclerPhotoDir.setItemViewCacheSize(30);
                        dirActivity.mVB.xrecyclerPhotoDir.setAdapter(adapter);
                    }
                }
            }
        }
    }


    /**
     * 利用ContentProvider扫描手机中的图片，此方法运行在子线程中，按父目录对图片分组
     */
    private void getDirImages() {
        // The scan fills mListParent and mGroupMap on a worker thread. The handler reads them only
        // after SCAN_OK.
        ThreadUtil.runOnSubMoreThread(new Runnable() {

            @Override
            public void run() {
                Uri mImgUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = getContentResolver();
                // 只查询jpeg、png和webp的图片
                Cursor mCursor = mContentResolver.query(mImgUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png", "image/webp"}, MediaStore.Images.Media.DATE_MODIFIED);
                // With a null cursor, no SCAN_OK is sent and the list stays empty.
                if (mCursor == null) {
                    return;
                }
                while (mCursor.moveToNext()) {
                    // 获取图片的路径
                    String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));

                    // 获取该图片的父路径名
                    String parentName = new File(path).getParentFile().getName();

                    // Records each folder name once, at its first image.
                    if (!mListParent.contains(parentName)) {
                        mListParent.add(parentName);
                    }

                    // 利用一个HashMap来保存图片的路径
                    if (!mGroupMap.containsKey(parentName)) {
                        List<String> childList = new ArrayList<>();
                        childList.add(path);
                        mGroupMap.put(parentName, childList);
                    } else {
                        mGroupMap.get(parentName).add(path);
                    }

                }
                // 告知Handler扫描图片完成
                mNoLeakHandler.sendEmptyMessage(SCAN_OK);
                // The handler reads only the maps, so closing the cursor after sending the message
                // is harmless.
                mCursor.close();
            }
        });
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public void click(View view) {
        // Only button_swith_dir is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.button_swith_dir:
                finish();
                break;
        }

    }
}
