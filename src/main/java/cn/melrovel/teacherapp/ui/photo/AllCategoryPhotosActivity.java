/*
 * Lists the jpeg, png and webp images in the media store whose parent folder name equals the name
 * given to mStartActivity, grouped by modification date. initData runs the query through
 * ThreadUtil.runOnSubMoreThread. The worker fills mImageList and sends SCAN_OK to NoLeakHandler,
 * which builds the date groups and sets a PhotoAllAdapter on the list. EventBus events carry the
 * current selection into mPathList. The next button turns that selection into PathBeans for
 * PhotoPreViewActivity when it holds one to ten paths.
 */
package cn.melrovel.teacherapp.ui.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.PhotoAllAdapter;
import cn.melrovel.teacherapp.databinding.PhotoActivityCategoryAllBinding;
import cn.melrovel.teacherapp.event.model.BooleanEvent;
import cn.melrovel.teacherapp.event.model.SharePhotosEvevt;
import cn.melrovel.teacherapp.model.PathBean;
import cn.melrovel.teacherapp.model.PhotoImageBean2;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.utils.EventBusUtil;
import cn.melrovel.teacherapp.utils.ThreadUtil;

import com.common.module.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 某一个相册目录下的所有图片（由 PhotoDirActivity 的目录列表进入），按日期分组，可多选后进入预览。
 */
public class AllCategoryPhotosActivity extends BaseActivity<PhotoActivityCategoryAllBinding> {

    /**
     * Sent by the scan worker once mImageList is complete; handleMessage ignores every other code.
     */
    private static final int SCAN_OK = 3;

    /**
     * 目录名（只是目录自己的名字，与 PhotoDirActivity 的分组方式一致）
     */
    private String mParentName;
    /**
     * Holds the paths of all matching images in media-store order. The scan worker writes it, and
     * the handler reads it only after SCAN_OK arrives.
     */
    private List<String> mImageList = new ArrayList<>();
    /**
     * Maps each date string to the paths in that group. The handler fills it, and the same map is
     * given to every PhotoImageBean2.
     */
    private HashMap<String, List<String>> mFileMap = new HashMap<>();
    /**
     * Holds the selection as delivered by the last tag-100 SharePhotosEvevt; setNext reads it.
     */
    private List<String> mPathList = new ArrayList<>();
    /**
     * Created in initView; Handler() binds to the looper of the thread that constructs it, and
     * handleMessage runs there.
     */
    private NoLeakHandler mNoLeakHandler;

    /**
     * parentName must be the folder's own name, not a full path, because the scan compares it with
     * File.getName().
     */
    public static void mStartActivity(@NonNull Context context, String parentName) {
        Intent intent = new Intent(context, AllCategoryPhotosActivity.class);
        intent.putExtra("parentName", parentName);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.photo_activity_category_all;
    }

    @Override
    protected void initView() {
        EventBusUtil.register(this);
        mVB.setActivity(this);
        StatusBarUtil.setTransparent(this);
        mNoLeakHandler = new NoLeakHandler(this);
        mParentName = getIntent().getStringExtra("parentName");
        mVB.tvTitle.setText(mParentName);
        mVB.xrecyclerViewPhoto.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        getCategoryImages();
    }

    /**
     * A tag-100 event replaces the whole selection. With more than ten paths it only shows the
     * limit dialog and still keeps the list, so setNext refuses it later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(SharePhotosEvevt event) {
        if (event.tag == 100) {
            mPathList = event.pathList;
            if (mPathList.size() > 10) {
                CommonDialogSpecialIntance.createDialog(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.photo__most));
            }
        }
    }

    /**
     * Tag 101 shows the same at-most dialog; every other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(BooleanEvent event) {
        if (event.tag == 101) {
            CommonDialogSpecialIntance.createDialog(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.photo__most));
        }
    }

    /**
     * 扫描媒体库中父目录名为 mParentName 的图片（子线程）
     */
    private void getCategoryImages() {
        ThreadUtil.runOnSubMoreThread(new Runnable() {
            @Override
            public void run() {
                Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver resolver = getContentResolver();
                // A null projection returns every column. Rows are limited to the three mime types
                // and ordered by DATE_MODIFIED ascending.
                Cursor cursor = resolver.query(imageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + " = ? or "
                                + MediaStore.Images.Media.MIME_TYPE + " = ? or "
                                + MediaStore.Images.Media.MIME_TYPE + " = ?",
                        new String[]{"image/jpeg", "image/png", "image/webp"}, MediaStore.Images.Media.DATE_MODIFIED);
                // With no cursor, SCAN_OK is never sent and the list stays empty.
                if (cursor == null) {
                    return;
                }
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    File parentFile = new File(path).getParentFile();
                    // Only the immediate folder name is compared. For .../DCIM/Camera/a.jpg that
                    // name is "Camera", so folders with the same name under different parents are
                    // merged.
                    if (parentFile != null && parentFile.getName().equals(mParentName)) {
                        mImageList.add(path);
                    }
                }
                cursor.close();
                // Sent after the loop and close, so the handler sees the complete list.
                mNoLeakHandler.sendEmptyMessage(SCAN_OK);
            }
        });
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.button_back:
                finish();
                break;
            case R.id.button_swith:
                // 切换目录：回到目录列表
                PhotoDirActivity.startActivity(this);
                // finish is overridden, so this path also plays the bottom-out animation.
                finish();
                break;
            case R.id.tv_next:
                setNext();
                break;
            default:
                break;
        }
    }

    /**
     * Wraps each selected path in a PathBean and skips any bean the list already contains by
     * PathBean.equals. One to ten beans open PhotoPreViewActivity with the list under "pathList";
     * zero shows the at-least-one dialog; eleven or more show the at-most dialog.
     */
    private void setNext() {
        ArrayList<PathBean> pathList = new ArrayList<>();
        for (int i = 0; i < mPathList.size(); i++) {
            PathBean pathBean = new PathBean();
            pathBean.setPath(mPathList.get(i));
            if (!pathList.contains(pathBean)) {
                pathList.add(pathBean);
            }
        }
        if (pathList.size() > 0 && pathList.size() < 11) {
            Intent intent = new Intent(this, PhotoPreViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("pathList", pathList);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (pathList.size() == 0) {
            CommonDialogSpecialIntance.createDialog(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.photo__least_one));
        } else {
            CommonDialogSpecialIntance.createDialog(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.photo__most));
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Every finish, whether from back or from switch, exits with the bottom animations.
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    /**
     * Holds the activity weakly, so a SCAN_OK that arrives after the activity is gone finds null
     * and does nothing.
     */
    private static class NoLeakHandler extends Handler {

        private final WeakReference<AllCategoryPhotosActivity> weakReference;

        NoLeakHandler(AllCategoryPhotosActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AllCategoryPhotosActivity activity = weakReference.get();
            if (activity == null || msg.what != SCAN_OK) {
                return;
            }
            // 与 AllPhotosActivity 相同：按日期分组，最新的一组在前
            SimpleDateFormat sdf = new SimpleDateFormat(activity.getResources().getString(R.string.time_format));
            // A formatted date equal to this string gets no group, so its images appear in no
            // list.
            String firstYear = activity.getResources().getString(R.string.time_first_year);
            List<String> timeList = new ArrayList<>();
            for (String path : activity.mImageList) {
                // Grouping uses each file's lastModified, not the media-store column used for
                // sorting; images whose formatted dates are equal share one key.
                String time = sdf.format(new Date(new File(path).lastModified()));
                if (!timeList.contains(time) && !time.equals(firstYear)) {
                    timeList.add(time);
                }
            }
            // Keys were collected in ascending media-store order, so after reversing, the key seen
            // last is shown first.
            Collections.reverse(timeList);

            List<PhotoImageBean2> imageList = new ArrayList<>();
            // Each key rescans and reformats every image, so n keys over m images cost n×m format
            // calls.
            for (String key : timeList) {
                List<String> fileList = new ArrayList<>();
                for (String path : activity.mImageList) {
                    if (key.equals(sdf.format(new Date(new File(path).lastModified())))) {
                        fileList.add(path);
                    }
                }
                activity.mFileMap.put(key, fileList);
                PhotoImageBean2 bean = new PhotoImageBean2();
                // Every bean receives the full key list and the shared map, not just its own
                // group.
                bean.setTimeList(timeList);
                bean.setPathMap(activity.mFileMap);
                imageList.add(bean);
            }

            PhotoAllAdapter adapter = new PhotoAllAdapter(activity);
            adapter.addAll(imageList);
            // Keeps up to 30 off-screen rows in the view cache so scrolling back reuses them
            // without rebinding.
            activity.mVB.xrecyclerViewPhoto.setItemViewCacheSize(30);
            activity.mVB.xrecyclerViewPhoto.setAdapter(adapter);
        }
    }
}
