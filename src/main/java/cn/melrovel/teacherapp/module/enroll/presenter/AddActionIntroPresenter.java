/*
 * Uploads the pictures for a new activity's required content and returns their remote addresses to
 * the view. prepareUploadPics checks connectivity and clears the shared fileUrlList.
 * getNeedUploadPics then copies entries that already start with "http" into that list and collects
 * the local paths. The local paths go through OssManager, and when the upload completes their
 * addresses are appended to fileUrlList, which is handed to uploadPicsFinish. A progress dialog
 * covers the upload, and dismissing it closes the page.
 */
package cn.melrovel.teacherapp.module.enroll.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.presenter.RxPresenter;
import cn.melrovel.teacherapp.manager.OssManager;
import cn.melrovel.teacherapp.module.enroll.inf.AddActionIntroSet;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.blankj.utilcode.util.NetworkUtils;
import com.common.module.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增活动界面（拼团和砍价的活动必填内容）presenter
 */

public class AddActionIntroPresenter extends RxPresenter<AddActionIntroSet.View> implements AddActionIntroSet.Presenter {

    /**
     * This list is shared across one upload round. It must be cleared before filtering so that
     * remote entries from an earlier round are not repeated.
     */
    private ArrayList<String> fileUrlList = new ArrayList<>();
    private ProgressDialog progressDialog;
    private Context context;

    public AddActionIntroPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void prepareUploadPics(ArrayList<String> picPaths) {
        // Without a connection the method shows a toast and returns, so uploadPicsFinish is never
        // called for this attempt.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast(context.getString(R.string.no_network_check_label));
            return;
        }
        fileUrlList.clear();
        List<String> needUploadPics = getNeedUploadPics(picPaths);
        // When there is nothing local to upload, the original picPaths go back exactly as given,
        // empty entries included, rather than the filtered fileUrlList.
        if (needUploadPics == null || needUploadPics.size() <= 0) {
            //没有需要上传的图片数据
            mView.uploadPicsFinish(picPaths);
        } else {
            //显示进度对话框
            showProgressDialog();
            upload(needUploadPics);
        }
    }

    public void upload(List<String> files) {
        Map<String, String> map = new HashMap<>();
        addSubscription(OssManager.getInstance().uploadImages(files, map),
                new ApiCallback<String>(context, false) {
                    @Override
                    public void onSuccess(String result) {

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        List<String> urlList = new ArrayList<String>();
                        // Addresses are looked up for each local path in upload order, and a path
                        // with no entry in map adds null. Remote entries were added first, so for
                        // [local A, remote R, local B] the result is [R, address of A, address of
                        // B].
                        for (String file : files) {
                            String url = map.get(file);
                            urlList.add(url);
                        }
                        //上传结束后关闭进度框并回调图片地址
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        fileUrlList.addAll(urlList);
                        mView.uploadPicsFinish(fileUrlList);
                    }
                });
    }

    /**
     * 过滤出需要进行上传的图片
     *
     * @param picPaths 未过滤的图片路径集合
     * @return 需要上传的本地图片路径
     */
    private ArrayList<String> getNeedUploadPics(ArrayList<String> picPaths) {
        ArrayList<String> newPaths = new ArrayList<>();
        if (picPaths == null || picPaths.size() == 0) {
            return newPaths;
        }
        for (String path : picPaths) {
            if (TextUtils.isEmpty(path)) {
                //路径为空则跳过
                continue;
            }
            if (path.startsWith("http")) {
                //不需要上传oss，但需要增加到返回的图片路径中
                fileUrlList.add(path);
            } else {
                newPaths.add(path);
            }
        }
        return newPaths;
    }

    //显示进度框
    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(context, context.getString(R.string.hint), context.getString(R.string.enroll_pic_uploading));
        //设置进度条是否明确
        progressDialog.setIndeterminate(false);
        //可通过返回键取消
        progressDialog.setCancelable(true);
        //外部点击不消失
        progressDialog.setCanceledOnTouchOutside(false);
        //进度框消失后关闭界面
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // Runs on any dismissal, whether from onCompleted or from the back key, since the
            // dialog is cancelable. After a back-key cancel the upload keeps running and still
            // calls uploadPicsFinish when it completes.
            @Override
            public void onDismiss(DialogInterface dialog) {
                mView.closePage();
            }
        });
    }
}
