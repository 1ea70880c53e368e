/*
 * Finds every JPEG, PNG and WebP image in the device's media store, groups the images by a
 * formatted modification-time label, and sends the user's selection on to a preview screen.
 * initData starts a scan inside a Runnable that fills mImageList and then posts THAN_OK to
 * NoLeakHandler, which builds the time groups and installs a PhotoAllAdapter. The selection itself
 * is not built here: it arrives in EventBus events with tag 100 and replaces mPathList. For that
 * reason the registration in initView and the unregistration in onDestroy bracket the screen's
 * life.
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
import cn.melrovel.teacherapp.databinding.PhotoActivityAllBinding;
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

public class AllPhotosActivity extends BaseActivity<PhotoActivityAllBinding> {

    /**
     * Images keyed by the bare name of their parent directory, so two folders with the same name
     * in different places share one list; filled by the scan.
     */
    private HashMap<String, List<String>> mGroupMap = new HashMap<>();
    /**
     * 所有的图片
     */
    private List<String> mImageList = new ArrayList<>();

    /**
     * Maps each time label to the paths whose file modification time formats to that label;
     * NoLeakHandler fills it and hands the same map to every PhotoImageBean2.
     */
    private HashMap<String, List<String>> mFileMap = new HashMap<>();

    /**
     * Currently selected paths, replaced as a whole by each tag-100 event rather than merged;
     * setNext removes repeats before using them.
     */
    private List<String> mPathList = new ArrayList<>();

    /**
     * Created in initView, so the scan's completion message is handled on the activity's thread
     * and may touch views; it holds the activity only weakly.
     */
    private NoLeakHandler mNoLeakHandler;
    /**
     * Message code the scan sends once mImageList is complete.
     */
    private final static int THAN_OK = 2;


    public static void startActivity(@NonNull Context context) {
        Intent intent = new Intent(context, AllPhotosActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Must be registered before selection events can reach this screen; onDestroy undoes it.
        EventBusUtil.register(this);
        mVB.setActivity(this);
        mNoLeakHandler = new NoLeakHandler(this);
        StatusBarUtil.setTransparent(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mVB.xrecyclerViewPhoto.setLayoutManager(manager);

        // The counter reads zero selected until the first tag-100 event arrives.
        String format = String.format(getString(R.string.photo_share_count), 0);
        mVB.tvCount.setText(format);
    }

    @Override
    protected int setContentView() {
        return R.layout.photo_activity_all;
    }

    @Override
    protected void initData() {
        getLocalImages();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(SharePhotosEvevt event) {
        // Only tag 100 carries a selection; other tags are ignored. With more than 10 paths the
        // count is still shown, but the limit dialog also opens, which matches the 10-item cap in
        // setNext.
        if (event.tag == 100) {
            mPathList = event.pathList;
            String format = String.format(getString(R.string.photo_share_count), mPathList.size());
            mVB.tvCount.setText(format);
            if (mPathList.size() > 10) {
                CommonDialogSpecialIntance.createDialog(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.photo__most));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(BooleanEvent event) {
        // Tag 101 opens the same limit dialog as an over-10 selection but leaves the count
        // unchanged.
        if (event.tag == 101) {
            CommonDialogSpecialIntance.createDialog(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.photo__most));
        }
    }


    /**
     * 获取设备的图片
     */
    private void getLocalImages() {

        // The query and loop run in the Runnable given to ThreadUtil. Results cross back only
        // through THAN_OK, which is sent after the cursor is fully read, so the handler never sees
        // a half-filled mImageList.
        ThreadUtil.runOnSubMoreThread(new Runnable() {
            @Override
            public void run() {
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = AllPhotosActivity.this.getContentResolver();
                // A null projection returns all columns. The selection ORs the three MIME types.
                // Sorting by DATE_MODIFIED with no direction gives ascending order (oldest first),
                // which the handler later reverses.
                Cursor mCursor = mContentResolver.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + " = ? or "
                                + MediaStore.Images.Media.MIME_TYPE + " = ? or "
                                + MediaStore.Images.Media.MIME_TYPE + " = ?",
                        new String[]{"image/jpeg", "image/png", "image/webp"}, MediaStore.Images.Media.DATE_MODIFIED);
                // A null cursor ends the scan without sending THAN_OK, so no adapter is installed.
                if (mCursor == null) {
                    return;
                }
                while (mCursor.moveToNext()) {
                    String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    mImageList.add(path);
                    // 获取该图片的父路径名
                    File parentFile = new File(path).getParentFile();
                    // For example, /sdcard/DCIM/Camera/a.jpg gives the key Camera.
                    String dirpath = parentFile.getName();
                    // 根据父路径名将图片放入到mGroupMap中
                    if (!mGroupMap.containsKey(dirpath)) {
                        List<String> chileList = new ArrayList<>();
                        chileList.add(path);
                        mGroupMap.put(dirpath, chileList);
                    } else {
                        mGroupMap.get(dirpath).add(path);
                    }
                }
                mCursor.close();
                // 通知Handler扫描图片完成
                mNoLeakHandler.sendEmptyMessage(THAN_OK);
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
                Intent intent = new Intent(this, PhotoDirActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                break;

            case R.id.tv_next:
                setNext();
                break;

            default:
                break;
        }
    }

    /**
     * Wraps each selected path in a PathBean and skips any bean that List.contains, through
     * PathBean.equals, reports as already added.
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
        // Accepts 1 to 10 beans. Eleven distinct paths reach the else branch and show the limit
        // dialog, and an empty selection asks for at least one.
        if (pathList.size() > 0 && pathList.size() < 11) {
            Intent intent = new Intent(this, PhotoPreViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("pathList", pathList);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            if (pathList.size() == 0) {
                CommonDialogSpecialIntance.createDialog(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.photo__least_one));
            } else if (pathList.size() > 10) {
                CommonDialogSpecialIntance.createDialog(this, getResources().getString(R.string.dialog_title), getResources().getString(R.string.photo__most));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops event delivery before the activity is torn down.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }


    @Override
    public void finish() {
        // Setting the transition after super.finish() replaces the default exit animation with
        // bottom_out.
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }


    /**
     * Static, so a pending message does not keep the activity alive. If the activity has been
     * collected, the WeakReference returns null and the message is dropped.
     */
    private static class NoLeakHandler extends Handler {

        private WeakReference<AllPhotosActivity> weakReference;

        public NoLeakHandler(AllPhotosActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AllPhotosActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            if (msg.what == THAN_OK) {

                List<PhotoImageBean2> imageList = new ArrayList<>();
                List<String> timeList = new ArrayList<>();
                // The grouping depends entirely on the pattern in R.string.time_format; two images
                // share a group exactly when their times format to the same string.
                SimpleDateFormat sdf = new SimpleDateFormat(activity.getResources().getString(R.string.time_format));

                //获取时间列表
                for (int i = 0; i < activity.mImageList.size(); i++) {

                    File file = new File(activity.mImageList.get(i));
                    long modifiedMillis = file.lastModified();
                    String time = sdf.format(new Date(modifiedMillis));
                    // Keeps the labels unique, in order of first appearance. Any image whose label
                    // equals R.string.time_first_year is left out here and therefore lands in no
                    // group.
                    if (!timeList.contains(time) && !time.equals(activity.getResources().getString(R.string.time_first_year))) {
                        //添加时间
                        timeList.add(time);
                    }
                }

                // The cursor order was oldest first, so reversing puts later labels first. For
                // example, images A(X), B(Y), C(X) give [X, Y], which becomes [Y, X].
                Collections.reverse(timeList);

                // For each label it rescans every image and reformats its time, costing labels ×
                // images lastModified calls. With the example above, mFileMap becomes {Y: [B], X:
                // [A, C]}.
                for (int i = 0; i < timeList.size(); i++) {

                    List<String> fileList = new ArrayList<>();
                    for (int j = 0; j < activity.mImageList.size(); j++) {
                        File file = new File(activity.mImageList.get(j));
                        long modifiedMillis = file.lastModified();
                        String time1 = sdf.format(new Date(modifiedMillis));
                        if (timeList.get(i).equals(time1)) {
                            fileList.add(activity.mImageList.get(j));
                        }
                    }
                    activity.mFileMap.put(timeList.get(i), fileList);
                    //用PhotoImageBean2装 HashMap<String, List<String>>这个键值对
                    PhotoImageBean2 photoImageBean = new PhotoImageBean2();
                    // Every bean receives the same timeList and the same mFileMap, so the beans
                    // differ only by their position in imageList, one per label.
                    photoImageBean.setTimeList(timeList);
                    photoImageBean.setPathMap(activity.mFileMap);
                    imageList.add(photoImageBean);
                }

                PhotoAllAdapter adapter = new PhotoAllAdapter(activity);
                adapter.addAll(imageList);
                // Keeps up to 30 off-screen item views so scrolling back does not rebind them.
                activity.mVB.xrecyclerViewPhoto.setItemViewCacheSize(30);
                activity.mVB.xrecyclerViewPhoto.setAdapter(adapter);

            }

        }
    }


}
