/*
 * Edits one saved student evaluation record, identified by the stuNormId extra. After all three
 * permissions are granted, it clears the local kidspic folder, loads the record, fills the views
 * and downloads each existing picture into that folder, so old and newly picked pictures are both
 * plain local paths in the three slot fields. The user can pick a new level on
 * ModifyLevelActivity, and can pick or delete pictures; slots stay packed from the left, and
 * deleting shifts later pictures down. Saving uploads the filled slots to OSS one at a time, each
 * with fresh credentials, then sends the collected object keys with the text fields and level,
 * posts a sticky CountEvent and closes.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityEvaluationModifyBinding;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.model.DomainBean;
import cn.melrovel.teacherapp.model.EvaluationDetailBean;
import cn.melrovel.teacherapp.model.EvaluationPictureBean;
import cn.melrovel.teacherapp.model.OssInfoBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.network.LoadFileModel;
import cn.melrovel.teacherapp.utils.AliYunUploadUtil;
import cn.melrovel.teacherapp.utils.EventBusUtil;
import cn.melrovel.teacherapp.utils.ThreadUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.module.base.BaseActivity;
import com.common.module.image.GlideApp;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.RandomUtil;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mVB is the generated binding for activity_evaluation_modify; mContext and addSubscription come
 * from BaseActivity.
 */
public class EvaluationModifyActivity extends BaseActivity<ActivityEvaluationModifyBinding> {


    /**
     * Request codes for the gallery picker; onActivityResult uses them to tell which picture slot
     * the chosen image fills.
     */
    private static final int REQUEST_ALBUM_OK_1=201;
    private static final int REQUEST_ALBUM_OK_2=202;
    private static final int REQUEST_ALBUM_OK_3=203;
    /**
     * Hides Activity.RESULT_OK inside this class, so a level chosen on the level screen is applied
     * only when that screen returns result code 88.
     */
    private int RESULT_OK=88;
    /**
     * Read once in initView; it keys the load request, the modify request and the posted
     * CountEvent.
     */
    private int stuNormId;
    /**
     * Domain, norm and level ids as loaded from the server; dicLevelId is sent back unchanged
     * unless a new level was picked.
     */
    private int dicDomainId;
    private int dicNormId;
    private int dicLevelId;
    /**
     * Loaded score, shown in tvLevel and always passed to the level screen, even after a new level
     * was picked.
     */
    private int score;
    /**
     * One local file path per picture slot, where "" means empty. A slot is filled by downloading
     * an old picture or by a gallery pick, and emptied or shifted by the delete buttons.
     */
    private String picturePath1="";
    private String picturePath2="";
    private String picturePath3="";
    /**
     * Filled slots in slot order, rebuilt on every save; the upload listener walks it by index
     * using count.
     */
    private List<String>picLocalList=new ArrayList<>();
    /**
     * Object keys returned by finished uploads, in upload order. It stays null until setModify
     * creates it, so httpModify must only run after setModify.
     */
    private List<String>picOssList;
    /**
     * Pictures already saved on the server; display handles lists of one, two or three entries.
     */
    private List<EvaluationDetailBean.PicListEntity>picOldList;
    /**
     * Created only by a save that has pictures to upload, so a save without pictures reaches
     * httpModify while this is still null.
     */
    private ProgressDialog progressDialog;
    private static final int REQUEST_MODIFY_LEVEL=204;
    /**
     * -1 means no level was picked on the level screen, so the loaded dicLevelId is used.
     */
    private int selectDicLevelId=-1;
    /**
     * These only feed the on-screen level and summary; only selectDicLevelId is sent to the
     * server.
     */
    private int selectScore;
    private String selectSummary;

    //runtime permissions
    private String[] permissons;
    /**
     * Request code for the permission prompt in initData; onRequestPermissionsResult starts
     * loading only for this code, not for the code 100 used by slot 1.
     */
    private static final int REQUEST_FILE_DOWNLOAD=205;

    /**
     * Stays "" until httpDicNormalUrl finds the record's norm, so the guide screen can be opened
     * before the URL is known.
     */
    private String dicNormUrl="";

    @Override
    protected int setContentView() {
        return R.layout.activity_evaluation_modify;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        // getExtras() must return a bundle or this throws; a missing key yields 0.
        stuNormId=getIntent().getExtras().getInt("stuNormId");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {

        // Camera plus both storage permissions; loading, downloading into kidspic and picking from
        // slot 1 all wait until all three are granted.
        permissons=new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // shouldShowRequestPermissionRationale is false both before the first request and after
        // "don't ask again", so this toast fires whenever anything is missing and any one of the
        // three has no rationale.
        boolean allGranted = checkPermissionAllGranted(permissons, this);
        boolean cameraRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
        boolean readStorageRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean writeStorageRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!allGranted&&(!cameraRationale||!readStorageRationale||!writeStorageRationale)){
            ToastUtil.showToast("相册权限或者读取文件权限已禁止，您可以去手机设置中开启该权限");
        }


        // The same two steps run from onRequestPermissionsResult once the prompt is accepted;
        // clearing first means the folder holds only files downloaded for this record.
        if (allGranted){
            setDeletePic();
            http();
        }else {
            requestPermissions(permissons,REQUEST_FILE_DOWNLOAD);
        }
    }

    /**
     * Deletes only the plain files directly inside kidspic; subfolders and the folder itself are
     * kept. listFiles() is checked for null because it returns null when the path is not a
     * readable directory.
     */
    private void setDeletePic() {
        File filePic=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/kidspic/");
        if (filePic.exists()&&filePic.listFiles()!=null&&filePic.listFiles().length>0){
            File[]files=filePic.listFiles();
            for (int i=0;i<files.length;i++){
                if (files[i].isFile()){
                    files[i].delete();
                }
            }
        }
    }

    /**
     * Fetches the whole domain list and scans every norm of every domain for a matching id; if
     * several match, the last one wins. A non-zero return code leaves dicNormUrl as it was.
     */
    private void httpDicNormalUrl(int dicNormId) {

        addSubscription(Api.Builder.getToolService().getDicDomainList(),new ApiCallback<BaseModel<DomainBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<DomainBean> model) {
                if (model.getReturncode()==0){
                    List<DomainBean.DicDomainListEntity> dicDomainList = model.getResult().getDicDomainList();
                    for (int i=0;i<dicDomainList.size();i++){
                        List<DomainBean.DicDomainListEntity.DicNormListEntity> dicNormList = dicDomainList.get(i).getDicNormList();
                        for (int j=0;j<dicNormList.size();j++){
                            int dicNormId1 = dicNormList.get(j).getDicNormId();
                            if (dicNormId==dicNormId1){
                                dicNormUrl=dicNormList.get(j).getDicNormUrl();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the record. On return code 0 it stores the ids and score, fills the text views, shows
     * up to three pictures and starts one download per picture.
     */
    private void http() {
        Map<String,Object>map=new HashMap<>();
        map.put("stuNormId",stuNormId);
        addSubscription(Api.Builder.getToolService().getStuScoreInfo(map),new ApiCallback<BaseModel<EvaluationDetailBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<EvaluationDetailBean> model) {
                if (model.getReturncode()==0){
                    EvaluationDetailBean result = model.getResult();
                    String stuName = result.getStuName();
                    String className = result.getClassName();
                    String dicDomainName = result.getDicDomainName();
                    String createTime = result.getCreateTime();
                    String dicNormName = result.getDicNormName();
                    dicDomainId = result.getDicDomainId();
                    dicNormId = result.getDicNormId();
                    dicLevelId = result.getDicLevelId();
                    String summary = result.getSummary();
                    String record = result.getRecord();
                    String reason = result.getReason();
                    score = result.getScore();
                    picOldList = result.getPicList();

                    // Started here because dicNormId is only known once the record has arrived.
                    httpDicNormalUrl(dicNormId);

                    mVB.tvClass.setText(className);
                    mVB.tvTime.setText(createTime);
                    mVB.tvStuName.setText(stuName);
                    mVB.tvDomain.setText(dicDomainName);
                    mVB.tvNormal2.setText(dicNormName);
                    mVB.tvNormal.setText(dicNormName);
                    mVB.tvSummary.setText(summary);
                    // Appending "" turns the int into text; TextView.setText(int) would treat the
                    // number as a string resource id.
                    mVB.tvLevel.setText(score+"");
                    // Only non-empty values replace what the edit fields hold.
                    if (record!=null&&!record.equals("")){
                        mVB.etContent.setText(record);
                    }
                    if (reason!=null&&!reason.equals("")){
                        mVB.etReason.setText(reason);
                    }

                    if (picOldList!=null&&picOldList.size()>0){
                        //显示图片
                        if (picOldList.size()==1){
                            mVB.ivDelete1.setVisibility(View.VISIBLE);
                            mVB.relative1.setVisibility(View.VISIBLE);
                            mVB.relative2.setVisibility(View.VISIBLE);
                            mVB.text1.setVisibility(View.INVISIBLE);
                            mVB.text2.setVisibility(View.VISIBLE);

                            GlideApp.with(EvaluationModifyActivity.this)
                                    .load(picOldList.get(0).getUrl())
                                    .into(mVB.iamge1);
                        }
                        if (picOldList.size()==2){
                            mVB.ivDelete1.setVisibility(View.VISIBLE);
                            mVB.ivDelete2.setVisibility(View.VISIBLE);
                            mVB.relative1.setVisibility(View.VISIBLE);
                            mVB.relative2.setVisibility(View.VISIBLE);
                            mVB.relative3.setVisibility(View.VISIBLE);
                            mVB.text1.setVisibility(View.INVISIBLE);
                            mVB.text2.setVisibility(View.INVISIBLE);
                            GlideApp.with(EvaluationModifyActivity.this)
                                    .load(picOldList.get(0).getUrl())
                                    .into(mVB.iamge1);
                            GlideApp.with(EvaluationModifyActivity.this)
                                    .load(picOldList.get(1).getUrl())
                                    .into(mVB.iamge2);
                        }
                        if (picOldList.size()==3){
                            mVB.ivDelete1.setVisibility(View.VISIBLE);
                            mVB.ivDelete2.setVisibility(View.VISIBLE);
                            mVB.ivDelete3.setVisibility(View.VISIBLE);
                            mVB.relative1.setVisibility(View.VISIBLE);
                            mVB.relative2.setVisibility(View.VISIBLE);
                            mVB.relative3.setVisibility(View.VISIBLE);
                            mVB.text1.setVisibility(View.INVISIBLE);
                            mVB.text2.setVisibility(View.INVISIBLE);
                            mVB.text3.setVisibility(View.INVISIBLE);
                            GlideApp.with(EvaluationModifyActivity.this)
                                    .load(picOldList.get(0).getUrl())
                                    .into(mVB.iamge1);
                            GlideApp.with(EvaluationModifyActivity.this)
                                    .load(picOldList.get(1).getUrl())
                                    .into(mVB.iamge2);
                            GlideApp.with(EvaluationModifyActivity.this)
                                    .load(picOldList.get(2).getUrl())
                                    .into(mVB.iamge3);
                        }

                        // Downloaded copies go to a fixed folder, so kids_01.jpg to kids_03.jpg
                        // are overwritten on each load.
                        File fileDir=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/kidspic/");

                        // finalI is an effectively final copy of i for the callback. It picks the
                        // file name kids_0(finalI+1).jpg and the slot field, so index 0 goes to
                        // kids_01.jpg and picturePath1. The downloads run side by side and may
                        // finish in any order.
                        for (int i=0;i<picOldList.size();i++){
                            int finalI = i;
                            LoadFileModel.loadPdfFile(picOldList.get(i).getUrl(), new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    InputStream inputStream = null;
                                    FileOutputStream fos = null;
                                    try {
                                        int len = 0;
                                        byte[] buffer = new byte[2048];
                                        // Retrofit gives a null body for a non-2xx response; the
                                        // resulting exception lands in the catch below and closes
                                        // the screen.
                                        inputStream = response.body().byteStream();
                                        if (fileDir.exists()){
                                            // 文件夹已经存在

                                        }else {
                                            fileDir.mkdirs();
                                        }
                                        // createNewFile only runs when the file is absent;
                                        // FileOutputStream truncates an existing file anyway.
                                        File cacheFile = new File( Environment.getExternalStorageDirectory().getAbsolutePath()+"/kidspic/kids_0"+(finalI+1)+".jpg");
                                        if (!cacheFile.exists()) {
                                            cacheFile.createNewFile();
                                        }
                                        fos = new FileOutputStream(cacheFile);
                                        // Copies in 2048-byte chunks until read() returns -1 at
                                        // end of stream.
                                        while ((len = inputStream.read(buffer)) != -1) {
                                            fos.write(buffer, 0, len);
                                        }
                                        fos.flush();
                                        // The slot path is set only after the whole file has been
                                        // written and flushed, so setModify picks up a picture
                                        // only once its download has completed.
                                        if (finalI==0){
                                            picturePath1= Environment.getExternalStorageDirectory().getAbsolutePath()+"/kidspic/kids_01.jpg";
                                        }
                                        if (finalI==1){
                                            picturePath2= Environment.getExternalStorageDirectory().getAbsolutePath()+"/kidspic/kids_02.jpg";
                                        }
                                        if (finalI==2){
                                            picturePath3= Environment.getExternalStorageDirectory().getAbsolutePath()+"/kidspic/kids_03.jpg";
                                        }

                                    } catch (Exception e) {
                                        // Any failure, whether a missing body, a failed mkdirs or
                                        // a write error, closes the screen with a download error
                                        // toast.
                                        e.printStackTrace();
                                        finish();
                                        ToastUtil.showToast(getResources().getString(R.string.teach_download_error));
                                    } finally {
                                        // The two streams are closed in separate try blocks, so a
                                        // failure closing one does not skip the other; close
                                        // errors are ignored.
                                        try {
                                            if (inputStream != null)
                                                inputStream.close();
                                        } catch (IOException e) {
                                        }
                                        try {
                                            if (fos != null)
                                                fos.close();
                                        } catch (IOException e) {
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    // As when writing fails: the slot would stay empty while the
                                    // picture shows, and saving would drop it.
                                    finish();
                                    ToastUtil.showToast(getResources().getString(R.string.teach_download_error));
                                }
                            });
                        }
                    }
                }
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void click(View view) {

        switch (view.getId()){
            case R.id.relative_back:
                finish();
                break;
            case R.id.iv_modify:
                // The level screen gets the level picked earlier if there is one, otherwise the
                // loaded level; onActivityResult reads its answer under REQUEST_MODIFY_LEVEL.
                Intent intent0 = new Intent(this, ModifyLevelActivity.class);
                Bundle bundle0 = new Bundle();
                bundle0.putInt("dicDomainId",dicDomainId);
                bundle0.putInt("dicNormId",dicNormId);
                if (selectDicLevelId==-1){
                    bundle0.putInt("dicLevelId",dicLevelId);
                }else {
                    bundle0.putInt("dicLevelId",selectDicLevelId);
                }
                bundle0.putInt("score",score);
                intent0.putExtras(bundle0);
                startActivityForResult(intent0,REQUEST_MODIFY_LEVEL);
                break;
            case R.id.tv_save:
                // Disabled to block a second save while one is running; the error paths in
                // httpUpload, the upload listener and httpModify turn it back on.
                mVB.tvSave.setClickable(false);
                setModify();
                break;
            case R.id.relative_1:
                // Only slot 1 checks permissions before picking; its prompt uses request code 100,
                // which onRequestPermissionsResult does not act on, so the user taps again after
                // granting.
                boolean allGranted = checkPermissionAllGranted(permissons, this);
                boolean cameraRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                boolean readStorageRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                boolean writeStorageRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!allGranted&&(!cameraRationale||!readStorageRationale||!writeStorageRationale)){
                    ToastUtil.showToast("相册权限或者读取文件权限已禁止，您可以去手机设置中开启该权限");
                }

                if (allGranted){
                    showLocalPhoto(REQUEST_ALBUM_OK_1);
                }else {
                    requestPermissions(permissons,100);
                }
                break;
            case R.id.relative_2:
                // Slots 2 and 3 open the picker directly.
                showLocalPhoto(REQUEST_ALBUM_OK_2);
                break;
            case R.id.relative_3:
                showLocalPhoto(REQUEST_ALBUM_OK_3);
                break;
            case R.id.iv_delete_1:
                //清除缓存图片数据
                GlideApp.get(this).clearMemory ();
                // Glide must clear its disk cache off the main thread, so only the memory cache is
                // cleared here and the disk cache is cleared on a background thread.
                ThreadUtil.runOnSubMoreThread(new Runnable() {
                    @Override
                    public void run() {
                        GlideApp.get(EvaluationModifyActivity.this).clearDiskCache();
                    }
                });
                //如果picturePath1不为空picturePath2picturePath3为空，直接将1删除
                if (!picturePath1.equals("")&&picturePath2.equals("")&&picturePath3.equals("")){
                    // The three checks run in turn, and each branch leaves the slots in a state
                    // the later checks reject, so only one applies per tap. Here only slot 1 was
                    // filled: it goes back to the add icon and slot 2's container is hidden.
                    GlideApp.with(this)
                            .load(getDrawable(R.drawable.ic_evaluation_add_picture))
                            .into(mVB.iamge1);
                    mVB.relative2.setVisibility(View.INVISIBLE);
                    mVB.text1.setVisibility(View.VISIBLE);
                    mVB.ivDelete1.setVisibility(View.INVISIBLE);
                    picturePath1="";
                }
                //picturePath1不为空picturePath2不为空picturePath3为空，picturePath2赋给1，2变为空
                if (!picturePath1.equals("")&&!picturePath2.equals("")&&picturePath3.equals("")){
                    // Slots A and B filled: B's image moves into slot 1 with disk caching off,
                    // slot 2 becomes the add target and slot 3 is hidden. The result is path1=B,
                    // path2="".
                    GlideApp.with(this)
                            .load(picturePath2)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(mVB.iamge1);
                    GlideApp.with(this)
                            .load(getDrawable(R.drawable.ic_evaluation_add_picture))
                            .into(mVB.iamge2);
                    mVB.text2.setVisibility(View.VISIBLE);
                    mVB.ivDelete2.setVisibility(View.INVISIBLE);
                    mVB.relative3.setVisibility(View.INVISIBLE);
                    picturePath1=picturePath2;
                    picturePath2="";
                }
                //三个都不为空，picturePath2赋给1，picturePath3赋给2，3变为空
                if (!picturePath1.equals("")&&!picturePath2.equals("")&&!picturePath3.equals("")){

                    // All three filled with A, B, C: the result is path1=B, path2=C, path3="", and
                    // slot 3 becomes the add target.
                    GlideApp.with(this)
                            .load(picturePath2)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(mVB.iamge1);
                    GlideApp.with(this)
                            .load(picturePath3)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(mVB.iamge2);
                    GlideApp.with(this)
                            .load(getDrawable(R.drawable.ic_evaluation_add_picture))
                            .into(mVB.iamge3);
                    mVB.text3.setVisibility(View.VISIBLE);
                    mVB.ivDelete3.setVisibility(View.INVISIBLE);
                    picturePath1=picturePath2;
                    picturePath2=picturePath3;
                    picturePath3="";
                }
                break;
            case R.id.iv_delete_2:
                //清除缓存图片数据
                GlideApp.get(this).clearMemory ();
                ThreadUtil.runOnSubMoreThread(new Runnable() {
                    @Override
                    public void run() {
                        GlideApp.get(EvaluationModifyActivity.this).clearDiskCache();
                    }
                });
                //picturePath2不为空picturePath3为空，直接将2删除
                if (!picturePath2.equals("")&&picturePath3.equals("")){
                    // Slot 2 was the last filled slot: it becomes the add target and slot 3 is
                    // hidden.
                    GlideApp.with(this)
                            .load(getDrawable(R.drawable.ic_evaluation_add_picture))
                            .into(mVB.iamge2);
                    mVB.text2.setVisibility(View.VISIBLE);
                    mVB.ivDelete2.setVisibility(View.INVISIBLE);
                    mVB.relative3.setVisibility(View.INVISIBLE);
                    picturePath2="";
                }
                //picturePath2不为空picturePath3不为空，picturePath3赋给2，3变为空
                if (!picturePath2.equals("")&&!picturePath3.equals("")){
                    // Slots 2 and 3 filled: C moves into slot 2 and slot 3 becomes the add target.
                    GlideApp.with(this)
                            .load(picturePath3)
                            .into(mVB.iamge2);
                    GlideApp.with(this)
                            .load(getDrawable(R.drawable.ic_evaluation_add_picture))
                            .into(mVB.iamge3);
                    mVB.text3.setVisibility(View.VISIBLE);
                    mVB.ivDelete3.setVisibility(View.INVISIBLE);
                    picturePath2=picturePath3;
                    picturePath3="";
                }
                break;
            case R.id.iv_delete_3:
                GlideApp.get(this).clearMemory ();
                ThreadUtil.runOnSubMoreThread(new Runnable() {
                    @Override
                    public void run() {
                        GlideApp.get(EvaluationModifyActivity.this).clearDiskCache();
                    }
                });
                // Acts only when slots 2 and 3 are both filled; slot 3 is then emptied and shown
                // as the add target.
                if (!picturePath2.equals("")&&!picturePath3.equals("")){
                    GlideApp.with(this)
                            .load(getDrawable(R.drawable.ic_evaluation_add_picture))
                            .into(mVB.iamge3);
                    mVB.text3.setVisibility(View.VISIBLE);
                    mVB.ivDelete3.setVisibility(View.INVISIBLE);
                    picturePath3="";
                }
                break;
            case R.id.relative_case_more:
                // Opens the guide screen; the bundle carries dicNormUrl only once httpDicNormalUrl
                // has found it.
                Intent intent2=new Intent(EvaluationModifyActivity.this,EvaluationGuideSecondActivity.class);
                Bundle bundle2 = new Bundle();
                if (!dicNormUrl.equals("")){
                    bundle2.putString("dicNormUrl",dicNormUrl);
                }

                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * Gathers the filled slots and either starts the upload chain or saves at once.
     */
    private void setModify() {
        // The OSS key list, the local path list and the upload counter are reset on every save so
        // keys and paths from an earlier attempt are not counted.
        picOssList=new ArrayList<>();
        picLocalList=new ArrayList<>();
        count=0;
        // Any path longer than 5 characters counts as filled, so "" is skipped. For example, with
        // slots 1 and 3 filled after a pick, picLocalList is [path1, path3].
        if (picturePath1.length()>5){
            picLocalList.add(picturePath1);
        }
        if (picturePath2.length()>5){
            picLocalList.add(picturePath2);
        }
        if (picturePath3.length()>5){
            picLocalList.add(picturePath3);
        }
        //有图片
        if (picLocalList.size()>0){
            // One dialog covers every upload and the save that follows them.
            setProgressDialog();
            // Only the first upload starts here; aliYunUploadListener starts each later one and
            // finally httpModify.
            httpUpload(picLocalList.get(0));
        }else {
            //无图片
            httpModify();
        }
    }


    /**
     * Uploads one local file. It first requests temporary OSS credentials with the user token,
     * then hands the file to AliYunUploadUtil, whose listener reports the result.
     */
    private void httpUpload(String path) {

        String token = UserUtil.getToken(this);
        // With an empty token nothing is uploaded; the dialog is closed and save is re-enabled.
        // setModify has already created the dialog before any call here.
        if (!token.equals("")) {

            //获取ossid
            Map<String, String> kidMap = new HashMap<>();
            kidMap.put("token", token);
            addSubscription(Api.Builder.getPhotoToolService().getOssKey(kidMap), new ApiCallback<BaseModel<OssInfoBean>>(mContext,false) {
                @Override
                public void onSuccess(BaseModel<OssInfoBean> model) {
                    OssInfoBean result = model.getResult();
                    OssInfoBean.CredentialsBean credentials = result.getCredentials();
                    String accessKeyId = credentials.getAccessKeyId();
                    String accessKeySecret = credentials.getAccessKeySecret();
                    String securityToken = credentials.getSecurityToken();
                    // Credentials are fetched again for every picture, and the listener is set
                    // again on the instance returned for them.
                    AliYunUploadUtil uploadUtil = AliYunUploadUtil.getInstance(EvaluationModifyActivity.this, accessKeyId, accessKeySecret, securityToken);
                    uploadUtil.setOnAliYunUploadListener(aliYunUploadListener);
                    // A new random GUID is passed for each upload; the key stored for the save is
                    // the objectKey the listener receives.
                    uploadUtil.asyncUpload(RandomUtil.getRandomGUID(), path);
                }

                @Override
                public void onError(int code) {
                    // Stops the chain. Keys already uploaded stay in picOssList until the next
                    // save resets it.
                    progressDialog.dismiss();
                    mVB.tvSave.setClickable(true);
                }
            });
        } else {
            progressDialog.dismiss();
            mVB.tvSave.setClickable(true);
            ToastUtil.showToastLong(getResources().getString(R.string.logintoken_null));
        }
    }

    /**
     * show() returns a dialog that is already visible; the last setCancelable(false) wins, so the
     * back key cannot dismiss it during the uploads.
     */
    private void setProgressDialog() {
        progressDialog = ProgressDialog.show(this, "提示", "修改记录正在保存，请稍后");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    /**
     * Number of uploads that have finished, which is also the index of the next path in
     * picLocalList; setModify resets it to 0.
     */
    private int count;
    AliYunUploadUtil.OnAliYunUploadListener aliYunUploadListener=new AliYunUploadUtil.OnAliYunUploadListener() {
        @Override
        public void onSuccess(String objectKey) {
            // Trace with two pictures: the first success makes count 1, and 1 <= 1 uploads index
            // 1. The second success makes count 2, and 2 > 1 calls httpModify.
            picOssList.add(objectKey);
            count++;
            if (count<=picLocalList.size()-1){
                httpUpload(picLocalList.get(count));
            }else if (count>picLocalList.size()-1){
                httpModify();
            }
        }

        @Override
        public void onFailure() {
            // An upload failure ends the chain and lets the user save again.
            progressDialog.dismiss();
            mVB.tvSave.setClickable(true);
        }

        @Override
        public void onProgress() {

        }
    };

    /**
     * Sends the record text, reason, level and the uploaded picture keys as the modify request.
     */
    private void httpModify() {
        List<EvaluationPictureBean>picList=new ArrayList<>();
        JSONArray jsonArray=new JSONArray();
        // picOssList is non-null here because setModify creates it before either path reaches this
        // method.
        if (picOssList.size()>0){
            for (int i=0;i<picOssList.size();i++){
                JSONObject jsonObject=new JSONObject();
                try {
                    // Each key becomes an object {"url": key} in the array.
                    jsonObject.put("url",picOssList.get(i));
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                EvaluationPictureBean evaluationPictureBean=new EvaluationPictureBean();
                evaluationPictureBean.setPicUrl(picOssList.get(i));
                picList.add(evaluationPictureBean);
            }
        }

        // The picture list is sent as a JSON string, for example [{"url":"k1"},{"url":"k2"}], or
        // "[]" when no slot was filled.
        String jsonObject=jsonArray.toString();
        String record = mVB.etContent.getText().toString();
        String reason = mVB.etReason.getText().toString();

        Map<String,Object>map=new HashMap<>();
        map.put("stuNormId",stuNormId);
        // A level picked on the level screen replaces the loaded one.
        if (selectDicLevelId==-1){
            map.put("dicLevelId",dicLevelId);
        }else {
            map.put("dicLevelId",selectDicLevelId);
        }

        map.put("record",record);
        map.put("reason",reason);
        map.put("picList",jsonObject);
        addSubscription(Api.Builder.getToolService().modifyStuScore(map),new ApiCallback<BaseModel<Object>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                if (model.getReturncode()==0){
                    //通知页面刷新评测记录数据
                    EventBusUtil.postSticky(new CountEvent(60,stuNormId));
                    // progressDialog is non-null only once a save with pictures has created it, so
                    // the success toast and dismissal happen only then; the screen closes either
                    // way.
                    if (progressDialog!=null){
                        ToastUtil.showToast("评测修改成功");
                        progressDialog.dismiss();
                        progressDialog.setCancelable(true);
                        mVB.tvSave.setClickable(true);
                    }
                    finish();
                }
            }

            @Override
            public void onError(int code) {
                // The dialog may be null on the path without pictures, hence the check.
                if (progressDialog!=null){
                    progressDialog.dismiss();
                }
                mVB.tvSave.setClickable(true);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Applies a level picked on the level screen. Missing extras read as 0 or null, and only
        // the id is later sent to the server.
        if (requestCode==REQUEST_MODIFY_LEVEL&&resultCode==RESULT_OK){
            selectDicLevelId = data.getIntExtra("dicLevelId", 0);
            selectScore = data.getIntExtra("score", 0);
            selectSummary = data.getStringExtra("summary");

            mVB.tvLevel.setText(selectScore+"");
            mVB.tvSummary.setText(selectSummary);
        }

        // A cancelled pick returns null data. REQUEST_MODIFY_LEVEL has no case below and falls to
        // default.
        if (data==null) {
            return;
        } else {
            Uri uri = data.getData();
            switch (requestCode) {
                case REQUEST_ALBUM_OK_1:
                    if (data != null) {
                        try{
                            // The MediaStore DATA column gives the file path behind the picked
                            // content URI. A null cursor or a missing row throws, is only logged,
                            // and leaves the slot as it was.
                            String[] filePathColumns = {MediaStore.Images.Media.DATA};
                            Cursor c = mContext.getContentResolver().query(uri, filePathColumns, null, null, null);
                            c.moveToFirst();
                            picturePath1 = c.getString(c.getColumnIndex(filePathColumns[0]));
                            GlideApp.with(this)
                                    .load(picturePath1)
                                    .into(mVB.iamge1);
                            mVB.text1.setVisibility(View.INVISIBLE);
                            mVB.ivDelete1.setVisibility(View.VISIBLE);
                            // Filling slot 1 makes slot 2's container visible as the next add
                            // target.
                            mVB.relative2.setVisibility(View.VISIBLE);
                            c.close();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_ALBUM_OK_2:
                    if (data != null) {
                        try{
                            String[] filePathColumns = {MediaStore.Images.Media.DATA};
                            Cursor c = mContext.getContentResolver().query(uri, filePathColumns, null, null, null);
                            c.moveToFirst();
                            picturePath2 = c.getString(c.getColumnIndex(filePathColumns[0]));
                            GlideApp.with(this)
                                    .load(picturePath2)
                                    .into(mVB.iamge2);
                            mVB.ivDelete2.setVisibility(View.VISIBLE);
                            mVB.text2.setVisibility(View.INVISIBLE);
                            // Filling slot 2 makes slot 3 visible; slot 3 has no next slot to
                            // reveal.
                            mVB.relative3.setVisibility(View.VISIBLE);
                            c.close();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_ALBUM_OK_3:
                    if (data != null) {
                        try{
                            String[] filePathColumns = {MediaStore.Images.Media.DATA};
                            Cursor c = mContext.getContentResolver().query(uri, filePathColumns, null, null, null);
                            c.moveToFirst();
                            picturePath3 = c.getString(c.getColumnIndex(filePathColumns[0]));
                            GlideApp.with(this)
                                    .load(picturePath3)
                                    .into(mVB.iamge3);
                            mVB.ivDelete3.setVisibility(View.VISIBLE);
                            mVB.text3.setVisibility(View.INVISIBLE);
                            c.close();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * ACTION_PICK over external images. The request code names the slot that onActivityResult
     * fills.
     */
    public void showLocalPhoto(int resultOk) {
        Intent Photopicker = new Intent(Intent.ACTION_PICK, null);
        Photopicker.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(Photopicker, resultOk);
    }

    /*检测全部权限*/
    public boolean checkPermissionAllGranted(String[]permissions,Context context) {
        // Returns false at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /*权限回调*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // b ends true only when every result is granted; an empty result array, as when the prompt
        // is dismissed, leaves it false. A denial for REQUEST_FILE_DOWNLOAD leaves the screen
        // without data.
        boolean b = false;
        for (int i=0;i<grantResults.length;i++){
            if (grantResults[i]== PackageManager.PERMISSION_GRANTED){
                b=true;
            }else {
                b=false;
                break;
            }
        }
        if (requestCode==REQUEST_FILE_DOWNLOAD&&b){
            setDeletePic();
            http();
        }

    }

    /**
     * No listeners are set here; the binding receives this activity in initView, and taps reach
     * click(View).
     */
    @Override
    protected void setListener() {
    }

}
