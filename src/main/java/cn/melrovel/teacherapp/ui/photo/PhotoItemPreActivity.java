/*
 * Shows a swipeable preview of an album's photos, opened at one picture, with a title that gives
 * that photo's date. The intent extras carry the starting picId, URL, date text and the album
 * list; initView reads them, sets the title and calls getStuData, which asks the server for the
 * current picture's details. The first good response builds the ViewPager. After that, each page
 * change moves mPicId and mPicUrl to the new photo and fetches again, and later responses only
 * refresh the adapter's message. Delete, relevance and share all act on the current mPicId or
 * mPicUrl; share downloads the image on a worker thread, copies it to a cache file and opens
 * PhotoShareActivity.
 */
package cn.melrovel.teacherapp.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.ItemPrePagerAdapter;
import cn.melrovel.teacherapp.databinding.PhotoActivityItemPreBinding;
import cn.melrovel.teacherapp.db.DataBaseManager;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.manager.LocalFileManager;
import cn.melrovel.teacherapp.model.PathBean;
import cn.melrovel.teacherapp.model.PhotoSingleDetailBean;
import cn.melrovel.teacherapp.model.PictureBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.LazyViewPager;
import cn.melrovel.teacherapp.utils.EventBusUtil;
import cn.melrovel.teacherapp.utils.ThreadUtil;

import com.blankj.utilcode.util.FileIOUtils;
import com.bumptech.glide.Glide;
import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.LoadDialog;
import com.common.module.utils.SharedPrefUtil;
import com.common.module.utils.ToastUtil;
import com.common.module.widget.DefaultDialog;
import com.jaeger.library.StatusBarUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Package cn.melrovel.teacherapp.ui.photo
 * @ClassName: PhotoItemPreActivity
 * @Description: 图片类模块 老师端----相册预览界面
 */
public class PhotoItemPreActivity extends BaseActivity<PhotoActivityItemPreBinding> {
    /**
     * Dialog modes for showDialog: with TYPE_DELETE, confirming sends the delete request; with
     * TYPE_TIP, confirming only closes the dialog.
     */
    private static final int TYPE_DELETE = 0;
    private static final int TYPE_TIP = 1;

    /**
     * mPicId and mPicUrl track the page in view: they start from the extras and are replaced in
     * onPageSelected.
     */
    private int mPicId;// 传给数据接口使用的id
    private String mPicUrl;

    private ItemPrePagerAdapter mPagerAdapter;
    private DataBaseManager mDataBaseManager;
    private List<PictureBean> mAlbumList;

    /**
     * Message text from the latest getPicInfo response, passed to PhotoShareActivity when sharing;
     * it stays empty until a response arrives.
     */
    private String mOldMessage = "";
    /**
     * True until the first good getPicInfo response builds the pager; later responses only refresh
     * the adapter.
     */
    private boolean mIsFirstGetStudata = true;
    private int mCurrentPosition;

    /**
     * The extra keys must match those read in initView; the album travels as a Parcelable list, so
     * PictureBean has to be Parcelable.
     */
    public static void startActivity(@NonNull Context context, boolean isShowShareButton, String picUrl, String time, int picId, ArrayList<PictureBean> mAlbumList) {
        Intent intent = new Intent(context, PhotoItemPreActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowShareButton", isShowShareButton);
        bundle.putString("picUrl", picUrl);
        bundle.putString("time", time);
        bundle.putInt("picId", picId);
        bundle.putParcelableArrayList("mAlbumList", mAlbumList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.photo_activity_item_pre;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        StatusBarUtil.setTransparent(this);// 沉浸式状态栏
        mDataBaseManager = new DataBaseManager(this);
        // Clears teacher_photo_send_table in the local database each time the preview opens.
        mDataBaseManager.deleteForm("teacher_photo_send_table");

        LoadDialog.show(this);
        //1、标题
        Bundle bundle = getIntent().getExtras();
        mPicUrl = bundle.getString("picUrl");
        String time = bundle.getString("time");
        mPicId = bundle.getInt("picId");
        //2、数据源
        mAlbumList = bundle.getParcelableArrayList("mAlbumList");
        boolean isShowShareButton = bundle.getBoolean("isShowShareButton");//是否显示分享按钮

        // The date text must not be null here, since setText calls equals and contains on it.
        setText(time);
        //3、是否显示分享按钮
        if (!isShowShareButton) {//不显示分享按钮时，隐藏分享按钮并显示 relativeSeat
            // Hidden with GONE, so the share button takes no space; relativeSeat is shown in its
            // place.
            mVB.relativeShare.setVisibility(View.GONE);
            mVB.relativeSeat.setVisibility(View.VISIBLE);
        }
        //4、设置预览图
        getStuData();
    }

    /**
     * Sets the title to the today string when the text equals the current date in the time_format
     * pattern; if not, and the text contains the first five characters of the current date, those
     * characters are removed as the current-year part; any other text is shown as given.
     */
    private void setText(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(R.string.time_format));
        String format = sdf.format(new Date(System.currentTimeMillis()));
        if (time.equals(format)) {
            mVB.titleBar.tvTitle.setText(getResources().getString(R.string.today));
        } else {
            String substring = format.substring(0, 5);
            if (time.contains(substring)) { //如果含有今年标识，就把今年去掉
                String replace = time.replaceAll(substring, "");
                mVB.titleBar.tvTitle.setText(replace);
            } else {
                mVB.titleBar.tvTitle.setText(time);
            }
        }
    }

    /**
     * 获取单张照片对应学生信息
     */
    private void getStuData() {
        Map<String, Object> params = new HashMap<>();
        params.put("picId", mPicId);
        addSubscription(Api.Builder.getPhotoToolService().getPicInfo(params), new ApiCallback<BaseModel<PhotoSingleDetailBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<PhotoSingleDetailBean> model) {
                // Only returncode 0 with a non-null result is handled; any other response leaves
                // the pager, the title and mOldMessage unchanged.
                if (model.getReturncode() == 0) {
                    PhotoSingleDetailBean result = model.getResult();
                    if (result != null) {
                        mOldMessage = result.getMsg();

                        SharedPrefUtil sharedPrefUtil = new SharedPrefUtil(PhotoItemPreActivity.this, "KA_teacher_storage");
                        // Stores this picture's domain under photo_leave_domain in the
                        // KA_teacher_storage preferences, replacing the value from the previous
                        // photo.
                        sharedPrefUtil.putInt("photo_leave_domain", result.getDomain());
                        sharedPrefUtil.commit();

                        if (mIsFirstGetStudata) {//如果是第一次获取数据，就重新设置ViewPager
                            mIsFirstGetStudata = false;
                            setViewPager(result);
                        } else {//否则更新消息
                            mPagerAdapter.refreshMsg(result);
                        }
                    }
                }
            }
        });
    }

    private void setViewPager(PhotoSingleDetailBean result) {
        //设置当前滑到第几张照片了
        mCurrentPosition = -1;
        for (int i = 0; i < mAlbumList.size(); i++) {
            if (mPicId == mAlbumList.get(i).getPicId()) {
                mCurrentPosition = i;
                break;
            }
        }
        mPagerAdapter = new ItemPrePagerAdapter(this, mAlbumList, mCurrentPosition, result);
        mVB.viewPager.setAdapter(mPagerAdapter);
        if (mCurrentPosition != -1) {
            mVB.viewPager.setCurrentItem(mCurrentPosition);
        }
        mVB.viewPager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same title rule as setText, but with the selected photo's own timestamp
                // formatted with time_format, not the date text from the extras.
                SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(R.string.time_format));
                long time = mAlbumList.get(position).getTime();
                String photoTime = sdf.format(new Date(time));
                String format = sdf.format(new Date(System.currentTimeMillis()));
                //如果是今天的，就设置今天
                if (photoTime.equals(format)) {
                    mVB.titleBar.tvTitle.setText(getResources().getString(R.string.today));
                } else {
                    String substring = format.substring(0, 5);
                    if (photoTime.contains(substring)) { //如果含有今年标识，就把今年去掉
                        String replace = photoTime.replaceAll(substring, "");
                        mVB.titleBar.tvTitle.setText(replace);
                    } else {
                        mVB.titleBar.tvTitle.setText(photoTime);
                    }
                }

                // The tracked picture changes before the fetch, so that getStuData, delete,
                // relevance and share all act on the photo now shown.
                mPicUrl = mAlbumList.get(position).getPicUrl();
                mPicId = mAlbumList.get(position).getPicId();

                getStuData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.relative_back://返回
                finish();
                break;
            case R.id.relative_delete://删除
                setPhotoDelete("", getString(R.string.photo_confirm_delete));
                break;
            case R.id.relative_relanvace://关联宝宝
                // Relevance takes a list of ids; from the preview it is always the one picture in
                // view.
                ArrayList<Integer> ids = new ArrayList<>();
                ids.add(mPicId);
                RelevanceSecondActivity.startActivity(this, ids);
                break;
            case R.id.relative_share:
                download();
                break;
        }
    }

    /**
     * 删除
     */
    private void setPhotoDelete(String title, String content) {
        List<Integer> ids = new ArrayList<>();
        ids.add(mPicId);

        if (ids != null && ids.size() > 0) {
            showDialog(title, content, TYPE_DELETE);
        } else {
            showDialog(title, getString(R.string.photo_delete_your_picture), TYPE_TIP);
        }
    }

    private void download() {
        // Glide's get() blocks until the download ends, so the work runs on a worker thread, and
        // the share page is opened back on the UI thread.
        ThreadUtil.runOnSubMoreThread(new Runnable() {
            File file = null;

            @Override
            public void run() {
                try {
                    // Integer.MIN_VALUE for both sizes is Glide's original-size value, so the
                    // image is fetched at full size into Glide's cache.
                    file = Glide.with(PhotoItemPreActivity.this).load(mPicUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block does nothing when the download failed. Otherwise it copies
                    // the downloaded file to a new cache path and then opens the share page.
                    if (file == null) {
                        return;
                    }
                    final String fileName = LocalFileManager.createImgCachePath();
                    // The parent folders are created so that saveFile can open a stream on the new
                    // cache path.
                    new File(fileName).getParentFile().mkdirs();
                    byte[] file2Bytes = FileIOUtils.readFile2BytesByStream(file);
                    saveFile(file2Bytes, fileName);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<String> images = new ArrayList<>();
                            // The share page gets both the remote URL and the path of the local
                            // copy, with mOldMessage as its message text.
                            images.add(mPicUrl);
                            ArrayList<PathBean> sourcePhotos = new ArrayList<>();
                            PathBean photo = new PathBean();
                            photo.setPath(fileName);
                            sourcePhotos.add(photo);
                            PhotoShareActivity.startActivity(PhotoItemPreActivity.this, false, mOldMessage, false, 0, "", sourcePhotos, images);
                        }
                    });
                }
            }
        });
    }

    /**
     * Writes the whole buffer to filePath and replaces any file already there; errors are only
     * printed, so a caller cannot tell whether the file was written.
     */
    public static void saveFile(byte[] buffer, String filePath) {
        FileOutputStream out = null;
        BufferedOutputStream bos = null;
        try {
            File file = new File(filePath);
            out = new FileOutputStream(file);
            bos = new BufferedOutputStream(out);
            bos.write(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The buffered stream is closed first so that its buffer is flushed to the file stream
            // under it.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 删除图片的提示
     */
    private void showDialog(String title, String conten, final int type) {
        final DefaultDialog dialog = new DefaultDialog(mContext);
        dialog.setTitle(title);
        dialog.setContent(conten);
        dialog.showCancelButton(true);
        dialog.setOnClickListener(new DefaultDialog.OnDialogClickListener() {
            @Override
            public void onSubmitClick(int selectedPosition) {
                // The id is read when confirm is pressed, not when the dialog opens, so it is
                // whichever picture mPicId holds at that moment.
                List<Integer> ids = new ArrayList<>();
                ids.add(mPicId);

                if (type == TYPE_DELETE) {
                    // Builds a JSON array of objects with one picId key each, sent as a string in
                    // the picList parameter.
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < ids.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("picId", ids.get(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(jsonObject);
                    }
                    String jsonArrayId = jsonArray.toString();//删除操作

                    Map<String, Object> params = new HashMap<>();
                    params.put("picList", jsonArrayId);

                    addSubscription(Api.Builder.getPhotoToolService().deletePicList(params), new ApiCallback<BaseModel<Object>>(PhotoItemPreActivity.this, false) {
                        @Override
                        public void onSuccess(BaseModel<Object> model) {
                            // On returncode 0, it shows a toast, posts two sticky CountEvent
                            // values and closes the preview; any other return code leaves the
                            // screen open with no message.
                            if (model.getReturncode() == 0) {
                                ToastUtil.showToast(getResources().getString(R.string.photo_delete_picture_success));
                                EventBusUtil.postSticky(new CountEvent(115, 0));
                                EventBusUtil.postSticky(new CountEvent(112, 0));
                                finish();
                            }
                        }
                    });
                } else if (type == TYPE_TIP) {//提示
                }
                // The dialog closes as soon as the request is queued; it does not wait for the
                // response.
                dialog.dismiss();
            }

            @Override
            public void onCancelClick(int selectedPosition) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
