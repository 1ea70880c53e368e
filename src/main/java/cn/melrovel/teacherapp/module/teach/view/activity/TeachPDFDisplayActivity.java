/*
 * Shows one PDF, given as a path or URL in the "path" extra, with a button that opens the question
 * screen for the given sourceId. initData stores the path through setFilePath and calls
 * getFilePathAndShowFile. That method treats any path containing "http" as remote: it asks for
 * storage write permission, downloads into the cache file FileUtil maps the URL to, and only then
 * renders. Local paths are rendered straight away. The field file is the single handoff into
 * displayFromFile, so it must be set before that call on either route.
 */
package cn.melrovel.teacherapp.module.teach.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.TeachActivityPdfDisplayBinding;
import cn.melrovel.teacherapp.network.LoadFileModel;
import cn.melrovel.teacherapp.utils.FileUtil;

import com.common.module.base.BaseActivity;
import com.common.module.utils.LoadDialog;
import com.common.module.utils.ToastUtil;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.jaeger.library.StatusBarUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeachPDFDisplayActivity extends BaseActivity<TeachActivityPdfDisplayBinding> implements OnLoadCompleteListener, OnPageErrorListener {

    private String fileUrl;
    private String sourceId;
    /**
     * Set only through setFilePath, from initData.
     */
    private String filePath;
    /**
     * The file that displayFromFile renders, set either from the local path or from the finished
     * download.
     */
    private File file;

    @Override
    protected int setContentView() {
        return R.layout.teach_activity_pdf_display;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.red_FB9C84), 0);
        mVB.setActivity(this);

        Intent intent = getIntent();
        // Both extras are read with getSerializableExtra because start stores them with
        // putSerializable.
        fileUrl = (String) intent.getSerializableExtra("path");
        sourceId = (String) intent.getSerializableExtra("sourceId");
        if (!TextUtils.isEmpty(fileUrl)) {
            setFilePath(fileUrl);
        }

        getFilePathAndShowFile();
    }

    @Override
    protected void setListener() {

        mVB.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        mVB.ivAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TeachPublishQuestionActivity.start(TeachPDFDisplayActivity.this, sourceId);
            }
        });
    }

    @Override
    public void click(View view) {

    }

    private void getFilePathAndShowFile() {
        String path = getFilePath();
        // Any path containing "http", an https URL included, is downloaded; everything else is
        // opened as a local file path.
        boolean isNet = path.contains("http");
        if (isNet) {
            //网络文件
            downloadRequestPermissions(path);
        } else {
            //本地文件--直接显示
            file = new File(getFilePath());
            displayFromFile();
        }
    }

    /**
     * Runs only after the permission is granted; it shows the loading dialog, and each outcome
     * below dismisses it.
     */
    private void downLoadFromNet(String url) {
        File file = FileUtil.getCacheFile(url);
        // An existing empty cache file (getCacheFile creates one) is deleted before downloading.
        if (file.exists() && file.length() <= 0) {
            file.delete();
        }
        LoadDialog.show(this);

        LoadFileModel.loadPdfFile(url, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Both streams start as null so the finally block closes only the ones actually
                // opened.
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    in = response.body().byteStream();
                    // Copies the body in 2048-byte chunks until read returns -1 at the end of the
                    // stream.
                    byte[] b = new byte[2048];
                    int len;

                    // The same cache file mapped from the URL above; it is created here if the
                    // earlier delete removed it or it never existed.
                    File file = FileUtil.getCacheFile(url);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    out = new FileOutputStream(file);

                    while ((len = in.read(b)) != -1) {
                        out.write(b, 0, len);
                    }
                    out.flush();
                    LoadDialog.dismiss(mContext);
                    // The local variable shadows the field, so the field is assigned explicitly
                    // before displayFromFile reads it.
                    TeachPDFDisplayActivity.this.file = file;
                    displayFromFile();

                } catch (Exception e) {
                    // Any failure while reading or writing, a missing body included, dismisses the
                    // dialog, shows a download error and closes the screen.
                    e.printStackTrace();
                    LoadDialog.dismiss(mContext);
                    ToastUtil.showToast(getResources().getString(R.string.teach_download_error));
                    finish();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                ToastUtil.showToast(getResources().getString(R.string.teach_download_failed));

                // On a network failure the cache file is deleted, so no empty file is left under
                // that URL.
                File file = FileUtil.getCacheFile(url);
                if (file.exists()) {
                    file.delete();
                }
                LoadDialog.dismiss(mContext);
                finish();
            }
        });
    }

    private void displayFromFile() {
        // Renders from the first page with annotations and 10 dp between pages, with this activity
        // as both load and page-error listener; both callbacks do nothing.
        mVB.pdfView.fromFile(file)
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .spacing(10) // in dp
                .onPageError(this)
                .load();
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    /**
     * requestEach emits one Permission for the single permission requested. If it is granted the
     * download starts. If it is denied, with or without the rationale flag, the same toast shows
     * and the dialog is dismissed, leaving the screen open with no document.
     */
    private void downloadRequestPermissions(final String filePath) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            downLoadFromNet(filePath);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限
                            ToastUtil.showToast(getResources().getString(R.string.teach_not_allow_this_permission));
                            LoadDialog.dismiss(mContext);

                        } else {
                            ToastUtil.showToast(getResources().getString(R.string.teach_not_allow_this_permission));
                            LoadDialog.dismiss(mContext);

                        }
                    }
                });
    }

    /**
     * 设置需要预览文件的路径
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 获取PDF即将显示的路径
     */
    private String getFilePath() {
        return filePath;
    }

    /**
     * Stores both values as Serializable extras under "path" and "sourceId", the keys initData
     * reads.
     */
    public static void start(Context context, String fileUrl, String sourceId) {

        Intent intent = new Intent(context, TeachPDFDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("path", fileUrl);
        bundle.putSerializable("sourceId", sourceId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
