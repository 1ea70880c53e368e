/*
 * Lets a teacher write or edit a student's observation record: a text plus up to three pictures
 * held in three slots. With a non-zero stuNormId it loads the saved record, shows its picture URLs
 * and downloads each one into the cache so the slot holds a local path; otherwise it starts with
 * an empty first slot. Picking fills a slot's picturePath field, and the delete handlers shift
 * later pictures down so the filled slots stay together from slot 1. Saving uploads the local
 * pictures to OSS one at a time, fetching credentials before each, then posts the text and the
 * collected keys. The button's tag decides whether the screen then closes or opens
 * ObservFirstActivity.
 */
package cn.melrovel.teacherapp.ui.evaluation;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityObservRecordBinding;
import cn.melrovel.teacherapp.manager.LocalFileManager;
import cn.melrovel.teacherapp.model.EvaluationDetailBean;
import cn.melrovel.teacherapp.model.EvaluationPictureBean;
import cn.melrovel.teacherapp.model.OssInfoBean;
import cn.melrovel.teacherapp.model.StudentRecordBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.network.LoadFileModel;
import cn.melrovel.teacherapp.utils.AliYunUploadUtil;
import cn.melrovel.teacherapp.utils.OssUtil;
import cn.melrovel.teacherapp.utils.ThreadUtil;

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
 * Screen state lives in the picturePath fields, isCanPicSave and the save-chain fields (tag,
 * picLocalList, picOssList, textOss, count), which the click handlers, network callbacks and
 * upload listener all share.
 */
public class EditEvaluationSecondActivity extends BaseActivity<ActivityObservRecordBinding>{
    /**
     * Request codes passed to the image picker; onActivityResult uses them to decide which of the
     * three slots receives the chosen picture.
     */
    private static final int REQUEST_ALBUM_OK_1 = 201;
    private static final int REQUEST_ALBUM_OK_2 = 202;
    private static final int REQUEST_ALBUM_OK_3 = 203;

    //照片本地地址
    private String  picturePath3 = "",picturePath2= "",picturePath1= "";
    /**
     * Set once slot 1 holds a picture, whether picked or loaded from the server, and cleared when
     * the last picture is deleted. It keeps the save button enabled while the text is empty and
     * lets tv_save proceed with no text.
     */
    private boolean isCanPicSave = false;

    //权限
    private String[] permissons;

    //学生名字
    private String stuName;
    //学生id
    private int stuIdAll;
    //规范打分ID
    private int stuNormId = 0;
    //交互的tag，1普通观察记录保存，2下一步
    private int tag = 0;

    //保存的各种数据
    private List<String> picLocalList,picOssList;
    /**
     * Text captured at the moment save is clicked; the upload listener passes it to httpSave after
     * the last picture, so later edits during the upload are not sent.
     */
    private String textOss;
    //个数
    private int count;

    //保存时的进度框
    private ProgressDialog progressDialog;

    /**
     * Layout bound to mVB by BaseActivity.
     */
    @Override
    protected int setContentView() {
        return R.layout.activity_observ_record;
    }

    /**
     * Reads the student and the optional record id and description from the launching intent's
     * extras, and shows them before any network call.
     */
    @Override
    protected void initView() {
        mVB.setActivity(this);
        /**
         * 获取传递过来的学生信息
         */
        Bundle extras = getIntent().getExtras();
        stuName = extras.getString("name");
        stuIdAll = extras.getInt("stuId");
        stuNormId = extras.getInt("stuNormId");
        // A stuNormId of -1 is treated like 0, so both mean there is no saved record: initData
        // skips the detail request and httpSave sends 0.
        if (stuNormId == -1){
            stuNormId = 0;
        }
        String content = extras.getString("description");
        if ((stuName != null) && !stuName.equals("")){
            mVB.tvName.setText("（观察对象：" + stuName + "）");
        }
        // A prefilled description turns the save button blue but leaves isCanPicSave false, so
        // clearing that text later greys the button again unless a picture exists.
        if ((content != null) && !content.equals("")){
            mVB.etContent.setText(content);
            mVB.tvSave.setTextColor(Color.parseColor("#ffffff"));
            mVB.tvSave.setBackground(getResources().getDrawable(R.drawable.bg_evaluation_save_blue));
        }

    }

    /**
     * Runs after initView, so stuNormId is already normalised when it picks between loading the
     * saved record and showing an empty first slot.
     */
    @Override
    protected void initData() {
        permissons = new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (stuNormId != 0){
            httpStuInfo();
        }else{
            mVB.text1.setVisibility(View.VISIBLE);
            GlideApp.with(this)
                    .load(getResources().getDrawable(R.drawable.ic_evaluation_add_picture))
                    .into(mVB.iamge1);
        }
    }

    /**
     * 获取学生评测规范打分的详情
     */
    private void httpStuInfo() {
        Map<String,Object> map = new HashMap<>();
        map.put("stuNormId",stuNormId);
        // Fetches the record details; the layout is only updated when returncode is 0, and any
        // other code leaves the screen unchanged.
        addSubscription(Api.Builder.getToolService().getStuScoreInfo(map), new ApiCallback<BaseModel<EvaluationDetailBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<EvaluationDetailBean> model) {
                if (model.getReturncode() == 0){
                    EvaluationDetailBean result = model.getResult();
                    List<EvaluationDetailBean.PicListEntity> picList = result.getPicList();
                    // An empty list shows the add-picture slot, a list of one to three pictures
                    // fills that many slots and exposes the next one as the add target, and a null
                    // list changes nothing.
                    if ((picList != null) && (picList.size() == 0)){
                        mVB.text1.setVisibility(View.VISIBLE);
                        GlideApp.with(EditEvaluationSecondActivity.this)
                                .load(getResources().getDrawable(R.drawable.ic_evaluation_add_picture))
                                .into(mVB.iamge1);
                    }else if ((picList != null) && (picList.size() > 0)){
                        // Loaded pictures count as content, so the button turns blue and
                        // isCanPicSave is set even if the text is empty.
                        mVB.tvSave.setTextColor(getResources().getColor(R.color.white));
                        mVB.tvSave.setBackground(getResources().getDrawable(R.drawable.bg_evaluation_save_blue));
                        isCanPicSave = true;
                        if (picList.size() == 1){
                            mVB.ivDelete1.setVisibility(View.VISIBLE);
                            mVB.relative1.setVisibility(View.VISIBLE);
                            mVB.relative2.setVisibility(View.VISIBLE);
                            mVB.text1.setVisibility(View.INVISIBLE);
                            mVB.text2.setVisibility(View.VISIBLE);
                            GlideApp.with(EditEvaluationSecondActivity.this)
                                    .load(picList.get(0).getUrl())
                                    .into(mVB.iamge1);
                            GlideApp.with(EditEvaluationSecondActivity.this)
                                    .load(getResources().getDrawable(R.drawable.ic_evaluation_add_picture))
                                    .into(mVB.iamge2);
                        }else if (picList.size() == 2){
                            mVB.ivDelete1.setVisibility(View.VISIBLE);
                            mVB.ivDelete2.setVisibility(View.VISIBLE);
                            mVB.relative1.setVisibility(View.VISIBLE);
                            mVB.relative2.setVisibility(View.VISIBLE);
                            mVB.relative3.setVisibility(View.VISIBLE);
                            mVB.text1.setVisibility(View.INVISIBLE);
                            mVB.text2.setVisibility(View.INVISIBLE);
                            mVB.text3.setVisibility(View.VISIBLE);
                            GlideApp.with(EditEvaluationSecondActivity.this)
                                    .load(picList.get(0).getUrl())
                                    .into(mVB.iamge1);
                            GlideApp.with(EditEvaluationSecondActivity.this)
                                    .load(picList.get(1).getUrl())
                                    .into(mVB.iamge2);
                            GlideApp.with(EditEvaluationSecondActivity.this)
                                    .load(getResources().getDrawable(R.drawable.ic_evaluation_add_picture))
                                    .into(mVB.iamge3);
                        }else if (picList.size() == 3){
                            mVB.ivDelete1.setVisibility(View.VISIBLE);
                            mVB.ivDelete2.setVisibility(View.VISIBLE);
                            mVB.ivDelete3.setVisibility(View.VISIBLE);
                            mVB.relative1.setVisibility(View.VISIBLE);
                            mVB.relative2.setVisibility(View.VISIBLE);
                            mVB.relative3.setVisibility(View.VISIBLE);
                            mVB.text1.setVisibility(View.INVISIBLE);
                            mVB.text2.setVisibility(View.INVISIBLE);
                            mVB.text3.setVisibility(View.INVISIBLE);
                            GlideApp.with(EditEvaluationSecondActivity.this)
                                    .load(picList.get(0).getUrl())
                                    .into(mVB.iamge1);
                            GlideApp.with(EditEvaluationSecondActivity.this)
                                    .load(picList.get(1).getUrl())
                                    .into(mVB.iamge2);
                            GlideApp.with(EditEvaluationSecondActivity.this)
                                    .load(picList.get(2).getUrl())
                                    .into(mVB.iamge3);
                        }
                        // The cache folder is created before any download starts, because each
                        // callback writes straight into it.
                        File file = new File(LocalFileManager.getCachePath() + "/kidspic/");
                        if (!file.exists()){
                            file.mkdirs();
                        }
                        // The slots show the remote URLs right away, but the picturePath fields
                        // are filled only as each download finishes. Until then a save treats that
                        // slot as empty.
                        for (int i = 0 ; i < picList.size() ; i++) {
                            // Copied into a final local so the callback keeps the index of its own
                            // request rather than the loop variable.
                            final int j = i;
                            // The download uses the URL as rewritten by OssUtil.formateImgUrl,
                            // while the slots above load the raw URL.
                            String url = OssUtil.formateImgUrl(picList.get(i).getUrl());
                            LoadFileModel.loadPdfFile(url, new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call,Response<ResponseBody> response) {
                                    InputStream is = null;
                                    byte[] buf = new byte[2048];
                                    int len = 0;
                                    FileOutputStream fos =null;
                                    try {
                                        is = response.body().byteStream();
                                        // The file name follows the index: j = 0 gives kids_01.jpg
                                        // and j = 2 gives kids_03.jpg, the same names assigned to
                                        // picturePath1 and picturePath3 below.
                                        File picFile = new File(LocalFileManager.getCachePath() + "/kidspic/" + "kids_0"+(j+1)+".jpg");
                                        if (!picFile.exists()){
                                            picFile.createNewFile();
                                        }
                                        fos = new FileOutputStream(picFile);
                                        // Copies the body in 2048-byte chunks until read returns
                                        // -1 at the end of the stream.
                                        while ((len = is.read(buf)) != -1) {
                                            fos.write(buf, 0, len);
                                        }
                                        fos.flush();
                                        // The path is stored only after the file has been fully
                                        // written and flushed, so a slot never points at a partly
                                        // written file.
                                        if (j == 0){
                                            picturePath1 = LocalFileManager.getCachePath() + "/kidspic/" + "kids_01.jpg";
                                        }
                                        if (j == 1){
                                            picturePath2 = LocalFileManager.getCachePath() + "/kidspic/" + "kids_02.jpg";
                                        }
                                        if (j == 2){
                                            picturePath3 = LocalFileManager.getCachePath() + "/kidspic/" + "kids_03.jpg";
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.showToast(getResources().getString(R.string.evaluation_file_load_fail));
                                        // A failure while writing a downloaded picture closes the
                                        // screen, as a failed request in onFailure does.
                                        finish();
                                    } finally {
                                        // Both streams are closed whether the copy succeeded or
                                        // not, and errors on close are swallowed so one close
                                        // cannot skip the other.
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
                                public void onFailure(Call<ResponseBody> call,Throwable t) {
                                    Log.e("11111111111111111","message="+t.getMessage());
                                    ToastUtil.showToast(getResources().getString(R.string.teach_download_failed));
                                    // Any failed picture download closes the whole screen, so the
                                    // user cannot edit a record whose pictures are only partly
                                    // cached.
                                    finish();
                                }
                            });

                        }
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {
        // Keeps the save button's style in step with the text: any text makes it blue; empty text
        // makes it grey only when no picture is present.
        mVB.etContent.addTextChangedListener(new TextWatcher() {
            // Context.getDrawable(int) needs API 21, hence the annotation.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void afterTextChanged(Editable editable) {
                String textContent = editable.toString();
                if (textContent.length() > 0){
                    mVB.tvSave.setTextColor(Color.parseColor("#ffffff"));
                    mVB.tvSave.setBackground(getDrawable(R.drawable.bg_evaluation_save_blue));
                } else if (textContent.length() < 1){
                    if (!isCanPicSave){
                        mVB.tvSave.setTextColor(Color.parseColor("#FFC8C8C8"));
                        mVB.tvSave.setBackground(getDrawable(R.drawable.bg_evaluation_save_defalut));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
    }


    /**
     * Activity.requestPermissions needs API 23, hence the annotation on the click dispatcher.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.relative_1:
                // Only slot 1 checks the camera and storage permissions. Without them it requests
                // all three with code 100, and onRequestPermissionsResult reopens the picker for
                // slot 1 once they are granted.
                boolean granted1 = checkPermissionAllGranted(permissons, this);
                if (granted1) {
                    showLocalPhoto(REQUEST_ALBUM_OK_1);
                } else {
                    requestPermissions(permissons, 100);
                }
                break;
            case R.id.relative_2:
                // Slots 2 and 3 open the picker without a permission check.
                showLocalPhoto(REQUEST_ALBUM_OK_2);
                break;
            case R.id.relative_3:
                showLocalPhoto(REQUEST_ALBUM_OK_3);
                break;
            case R.id.tv_save:
                tag = 1;
                // Each save starts a fresh chain: new lists and count back to 0, so keys from an
                // earlier failed attempt are not reused.
                picLocalList = new ArrayList<>();
                picOssList = new ArrayList<>();
                count = 0;
                textOss = mVB.etContent.getText().toString();
                // Plain save needs either text or a picture flag; tv_evaluation below has no such
                // gate and saves even when both are empty.
                if ((textOss.length() > 0)||(isCanPicSave)){
                    // Empty slots hold "", so the length test above 5 leaves them out. For
                    // example, with paths "/a/p1.jpg", "", "" only the first is queued.
                    if (picturePath1.length() > 5){
                        picLocalList.add(picturePath1);
                    }
                    if (picturePath2.length() > 5){
                        picLocalList.add(picturePath2);
                    }
                    if (picturePath3.length() > 5){
                        picLocalList.add(picturePath3);
                    }
                    // With pictures, the upload chain starts at index 0 and ends in httpSave.
                    // Without pictures but with text, the text is saved directly with an empty
                    // picture list.
                    if (picLocalList.size() > 0){
                        setProgressDialog();
                        httpUpload(picLocalList.get(0));
                    }else if ((picLocalList.size() < 1) && (textOss.length() > 0)){
                        setProgressDialog();
                        httpSave(textOss);
                    }
                }
                break;
            case R.id.tv_evaluation:
                // Tag 2 makes a successful save open the next screen instead of closing this one.
                tag = 2;
                picLocalList = new ArrayList<>();
                picOssList = new ArrayList<>();
                count = 0;
                textOss = mVB.etContent.getText().toString();

                if (picturePath1.length() > 5){
                    picLocalList.add(picturePath1);
                }
                if (picturePath2.length() > 5){
                    picLocalList.add(picturePath2);
                }
                if (picturePath3.length() > 5){
                    picLocalList.add(picturePath3);
                }
                if (picLocalList.size() > 0){
                    setProgressDialog();
                    httpUpload(picLocalList.get(0));
                }else if (picLocalList.size() < 1){
                    setProgressDialog();
                    httpSave(textOss);
                }
                break;
            // Deleting slot 1 either empties it, when it was the only picture, or shifts the later
            // pictures down one slot. Each branch leaves the fields so the following conditions
            // are false, so exactly one branch runs.
            case R.id.iv_delete_1:
                // Only picture left: the screen returns to one empty add slot, and with empty text
                // the save button goes back to grey.
                if (picturePath2.equals("")){
                    GlideApp.with(this)
                            .load(getDrawable(R.drawable.ic_evaluation_add_picture))
                            .into(mVB.iamge1);
                    mVB.relative2.setVisibility(View.INVISIBLE);
                    mVB.text1.setVisibility(View.VISIBLE);
                    mVB.ivDelete1.setVisibility(View.INVISIBLE);
                    this.picturePath1 = "";
                    if (mVB.etContent.getText().toString().length() < 1){
                        mVB.tvSave.setTextColor(Color.parseColor("#FFC8C8C8"));
                        mVB.tvSave.setBackground(getDrawable(R.drawable.bg_evaluation_save_defalut));
                    }
                    this.isCanPicSave = false;
                }
                // Two pictures: slot 2's picture moves into slot 1, slot 2 becomes the add target
                // and slot 3 is hidden.
                if ((!picturePath2.equals("")) && (picturePath3.equals(""))){
                    GlideApp.with(this)
                            .load(picturePath2)
                            .into(mVB.iamge1);
                    GlideApp.with(this)
                            .load(getDrawable(R.drawable.ic_evaluation_add_picture))
                            .into(mVB.iamge2);
                    mVB.text2.setVisibility(View.VISIBLE);
                    mVB.ivDelete2.setVisibility(View.INVISIBLE);
                    mVB.relative3.setVisibility(View.INVISIBLE);
                    this.picturePath1 = this.picturePath2;
                    this.picturePath2 = "";
                }
                // Three pictures, paths A, B, C: afterwards picturePath1 = B, picturePath2 = C,
                // picturePath3 = "", and slot 3 becomes the add target.
                if ((!picturePath2.equals("")) && (!picturePath3.equals(""))){
                    GlideApp.with(this)
                            .load(picturePath3)
                            .into(mVB.iamge2);
                    GlideApp.with(this)
                            .load(picturePath2)
                            .into(mVB.iamge1);
                    GlideApp.with(this)
                            .load(getDrawable(R.drawable.ic_evaluation_add_picture))
                            .into(mVB.iamge3);
                    mVB.text3.setVisibility(View.VISIBLE);
                    mVB.ivDelete3.setVisibility(View.INVISIBLE);
                    this.picturePath1 = this.picturePath2;
                    this.picturePath2 = this.picturePath3;
                    this.picturePath3 = "";
                }
                break;
            case R.id.iv_delete_2:
                // When slot 3 is empty, slot 2 is cleared and slot 3 hidden. When slot 3 is
                // filled, its picture moves into slot 2 and slot 3 becomes the add target.
                if ((!picturePath2.equals("")) && (picturePath3.equals(""))){
                    GlideApp.with(this)
                            .load(getDrawable(R.drawable.ic_evaluation_add_picture))
                            .into(mVB.iamge2);
                    mVB.text2.setVisibility(View.VISIBLE);
                    mVB.ivDelete2.setVisibility(View.INVISIBLE);
                    mVB.relative3.setVisibility(View.INVISIBLE);
                    this.picturePath2 = "";
                }
                if ((!picturePath2.equals("")) && (!picturePath3.equals(""))){
                    GlideApp.with(this)
                            .load(picturePath3)
                            .into(mVB.iamge2);
                    GlideApp.with(this)
                            .load(getDrawable(R.drawable.ic_evaluation_add_picture))
                            .into(mVB.iamge3);
                    mVB.text3.setVisibility(View.VISIBLE);
                    mVB.ivDelete3.setVisibility(View.INVISIBLE);
                    this.picturePath2 = this.picturePath3;
                    this.picturePath3 = "";
                }
                break;
            case R.id.iv_delete_3:
                // Slot 3 is cleared only while slot 2 is also filled; it stays visible as the next
                // add target.
                if ((!picturePath2.equals("")) && (!picturePath3.equals(""))){
                    GlideApp.with(this)
                            .load(getDrawable(R.drawable.ic_evaluation_add_picture))
                            .into(mVB.iamge3);
                    mVB.text3.setVisibility(View.VISIBLE);
                    mVB.ivDelete3.setVisibility(View.INVISIBLE);
                    this.picturePath3 = "";
                }
                break;
            default:
                break;
        }
    }

    /**
     * 给出加载进度条
     */
    private void setProgressDialog(){
        // Shows the blocking dialog for the whole save chain. The last setCancelable(false)
        // overrides the earlier true, so only the network and upload callbacks dismiss it.
        progressDialog = ProgressDialog.show(EditEvaluationSecondActivity.this, "提示", "观察记录正在保存，请稍后");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }


    /**
     * 请求保存观察记录
     */
    private void httpSave(final String textOss) {

        List<EvaluationPictureBean> pictureBeanList = new ArrayList<>();

        // Turns the collected OSS keys into a JSON array of objects. Keys "k1" and "k2" become
        // [{"url":"k1"},{"url":"k2"}], and an empty list becomes [].
        JSONArray array = new JSONArray();
        if (picOssList.size() > 0){
            for (int i = 0 ; i < picOssList.size() ; i++){
                JSONObject objItem = new JSONObject();
                try {
                    objItem.put("url",picOssList.get(i));
                    array.put(objItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The same keys are also wrapped as EvaluationPictureBean objects, which are
                // handed to the next screen only when tag is 2.
                EvaluationPictureBean bean = new EvaluationPictureBean();
                bean.setPicUrl(picOssList.get(i));
                pictureBeanList.add(bean);
            }
        }

        final String strJsonArray = array.toString();
        Map<String,Object> map = new HashMap<>();
        map.put("record",textOss);
        map.put("stuId",stuIdAll);
        map.put("stuNormId",stuNormId);
        // The picture list is sent as a JSON string inside the form map, not as a nested
        // structure.
        map.put("picList",strJsonArray);

        addSubscription(Api.Builder.getToolService().saveStuRecord(map), new ApiCallback<BaseModel<StudentRecordBean>>(mContext,false) {
            @Override
            public void onSuccess(BaseModel<StudentRecordBean> model) {
                // A non-zero returncode does nothing here, so the dialog stays on screen.
                if (model.getReturncode() == 0){
                    if (tag == 1){
                        ToastUtil.showToast("评测记录保存成功");
                        progressDialog.dismiss();
                        progressDialog.setCancelable(true);
                        finish();
                    }else if (tag == 2){
                        progressDialog.dismiss();
                        progressDialog.setCancelable(true);
                        StudentRecordBean result = model.getResult();
                        // The id returned by the server is passed on instead of the field, so the
                        // next screen refers to the record just saved, even when this one started
                        // with stuNormId 0.
                        int stuNormId = result.getStuNormId();
                        Intent intent = new Intent(EditEvaluationSecondActivity.this,ObservFirstActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("name",stuName);
                        bundle.putInt("stuId",stuIdAll);
                        bundle.putString("record",textOss);
                        bundle.putInt("stuNormId",stuNormId);
                        bundle.putString("picList",strJsonArray);
                        bundle.putParcelableArrayList("pictureBeanList", (ArrayList<? extends Parcelable>) pictureBeanList);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(int code) {
                // On a request error the dialog is closed and the screen stays open with its data,
                // so the user can save again.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 获取Oss凭证并上传图片
     */
    private void httpUpload(final String picLocalPath) {
        // Runs once per picture, so credentials are fetched again before every upload. Without a
        // token the chain stops at once, the dialog is closed and nothing is saved.
        String token = UserUtil.getToken(this);
        if (!token.equals("")){
            Map<String,String> map = new HashMap<>();
            map.put("token",token);
            addSubscription(Api.Builder.getPhotoToolService().getOssKey(map), new ApiCallback<BaseModel<OssInfoBean>>(mContext,false) {
                @Override
                public void onSuccess(BaseModel<OssInfoBean> model) {
                    // The credentials from this response are given to the upload helper, and the
                    // listener is attached before asyncUpload starts so the result reaches the
                    // chain.
                    OssInfoBean result = model.getResult();
                    OssInfoBean.CredentialsBean credentials = result.getCredentials();
                    String accessKeyId = credentials.getAccessKeyId();
                    String accessKeySecret = credentials.getAccessKeySecret();
                    String securityToken = credentials.getSecurityToken();
                    String randomGUID = RandomUtil.getRandomGUID();
                    AliYunUploadUtil mUploadUtil = AliYunUploadUtil.getInstance(EditEvaluationSecondActivity.this, accessKeyId, accessKeySecret, securityToken);
                    mUploadUtil.setOnAliYunUploadListener(aliYunUploadListener);
                    mUploadUtil.asyncUpload(randomGUID,picLocalPath);
                }

                @Override
                public void onError(int code) {
                    progressDialog.dismiss();
                }
            });
        }else{
            progressDialog.dismiss();
            ToastUtil.showToastLong(getResources().getString(R.string.logintoken_null));
        }
    }

    /**
     * 阿里云的OSS上传监听
     */
    AliYunUploadUtil.OnAliYunUploadListener aliYunUploadListener = new AliYunUploadUtil.OnAliYunUploadListener() {
        // Drives the sequential upload: each success stores the returned key and starts the next
        // picture, and the last one triggers httpSave. With two pictures, upload 0 gives count 1,
        // which is at most 1, so upload 1 starts; then count 2 exceeds 1 and the record is saved.
        @Override
        public void onSuccess(String objectKey) {
            picOssList.add(objectKey);
            count ++;
            if (count <= picLocalList.size() - 1){
                httpUpload(picLocalList.get(count));
            }else if (count > picLocalList.size() - 1){
                if (textOss == null){
                    textOss = "";
                }
                httpSave(textOss);
            }
        }
        @Override
        public void onFailure() {
            progressDialog.dismiss();
        }

        @Override
        public void onProgress() {

        }
    };

    /**
     * Opens the system gallery for images. The given request code comes back in onActivityResult
     * and selects the slot to fill.
     */
    public void showLocalPhoto(int Type) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent,Type);
    }

    /**
     * Context.getDrawable(int) needs API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        getContentResolver();
        // A cancelled pick returns no data intent, which leaves every slot as it was.
        if (data == null){
            return;
        }
        Uri originalUri = data.getData();
        switch (requestCode){
            case REQUEST_ALBUM_OK_1:
                // Glide's memory cache is cleared here, and its disk cache on a worker thread,
                // because Glide does not allow clearDiskCache on the main thread.
                GlideApp.get(this).clearMemory();
                ThreadUtil.runOnSubMoreThread(new Runnable() {
                    @Override
                    public void run() {
                        GlideApp.get(EditEvaluationSecondActivity.this).clearDiskCache();
                    }
                });
                if(data!=null){
                    Cursor cursor = null;
                    try{
                        // Resolves the picked content URI to a file path through the DATA column.
                        // If the query or the column lookup throws, the exception is caught and
                        // picturePath1 keeps its old value.
                        String[] proj={MediaStore.Images.Media.DATA};
                        cursor = mContext.getContentResolver().query(originalUri, proj, null, null, null);
                        cursor.moveToFirst();
                        this.picturePath1 = cursor.getString(cursor.getColumnIndex(proj[0]));
                        GlideApp.with(this)
                                .load(picturePath1)
                                .placeholder(R.drawable.ic_evaluation_bg)
                                .into(mVB.iamge1);
                        // Filling slot 1 reveals slot 2 as the next add target and enables saving
                        // through isCanPicSave.
                        mVB.text1.setVisibility(View.INVISIBLE);
                        mVB.text2.setVisibility(View.VISIBLE);
                        mVB.text3.setVisibility(View.INVISIBLE);
                        mVB.ivDelete1.setVisibility(View.VISIBLE);
                        mVB.relative2.setVisibility(View.VISIBLE);
                        cursor.close();
                        mVB.tvSave.setTextColor(Color.parseColor("#ffffff"));
                        mVB.tvSave.setBackground(getDrawable(R.drawable.bg_evaluation_save_blue));
                        isCanPicSave = true;
                    }catch(Exception e){
                        e.printStackTrace();
                        if (cursor != null) cursor.close();
                    }
                }
                break;
            case REQUEST_ALBUM_OK_2:
                GlideApp.get(this).clearMemory();
                ThreadUtil.runOnSubMoreThread(new Runnable() {
                    @Override
                    public void run() {
                        GlideApp.get(EditEvaluationSecondActivity.this).clearDiskCache();
                    }
                });
                if(data!=null){
                    Cursor cursor = null;
                    try{
                        String[] proj={MediaStore.Images.Media.DATA};
                        cursor = mContext.getContentResolver().query(originalUri, proj, null, null, null);
                        cursor.moveToFirst();
                        // Filling slot 2 reveals slot 3. isCanPicSave is left as is, since slot 2
                        // is only shown once slot 1 already has a picture.
                        this.picturePath2 = cursor.getString(cursor.getColumnIndex(proj[0]));
                        GlideApp.with(this)
                                .load(picturePath2)
                                .placeholder(R.drawable.ic_evaluation_bg)
                                .into(mVB.iamge2);
                        mVB.ivDelete2.setVisibility(View.VISIBLE);

                        mVB.text1.setVisibility(View.INVISIBLE);
                        mVB.text2.setVisibility(View.INVISIBLE);
                        mVB.text3.setVisibility(View.VISIBLE);
                        mVB.relative3.setVisibility(View.VISIBLE);
                        cursor.close();
                    }catch(Exception e){
                        e.printStackTrace();
                        if (cursor != null) cursor.close();
                    }
                }
                break;
            case REQUEST_ALBUM_OK_3:
                GlideApp.get(this).clearMemory();
                ThreadUtil.runOnSubMoreThread(new Runnable() {
                    @Override
                    public void run() {
                        GlideApp.get(EditEvaluationSecondActivity.this).clearDiskCache();
                    }
                });
                if(data!=null){
                    Cursor cursor = null;
                    try{
                        String[] proj={MediaStore.Images.Media.DATA};
                        cursor = mContext.getContentResolver().query(originalUri, proj, null, null, null);
                        cursor.moveToFirst();
                        // Filling slot 3 hides every add hint, because no slot is left to add to.
                        this.picturePath3 = cursor.getString(cursor.getColumnIndex(proj[0]));
                        GlideApp.with(this)
                                .load(picturePath3)
                                .placeholder(R.drawable.ic_evaluation_bg)
                                .into(mVB.iamge3);
                        mVB.ivDelete3.setVisibility(View.VISIBLE);
                        mVB.text1.setVisibility(View.INVISIBLE);
                        mVB.text2.setVisibility(View.INVISIBLE);
                        mVB.text3.setVisibility(View.INVISIBLE);
                        cursor.close();
                    }catch(Exception e){
                        e.printStackTrace();
                        if (cursor != null) cursor.close();
                    }
                }
                break;
        }
    }

    /**
     * Handles the answer to the code-100 request sent from slot 1's click.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which is what a cancelled request gives, counts as not granted.
        boolean isAllGranted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }
        // When all are granted the picker for slot 1 opens at once, so the user does not have to
        // tap again.
        if (requestCode == 100 && isAllGranted) {
            showLocalPhoto(REQUEST_ALBUM_OK_1);
        } else if (requestCode == 100) {
            // shouldShowRequestPermissionRationale returns false for a denial marked not to ask
            // again, so the toast pointing to system settings appears only then, once at most.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    ToastUtil.showToast("相册权限或者读取文件权限已禁止，您可以去手机设置中开启该权限");
                    break;
                }
            }
        }
    }

    /**
     * 检查是否拥有指定的所有权限
     */
    public boolean checkPermissionAllGranted(String[] permissions ,Context context) {
        // Stops at the first permission not held, and returns true for an empty array.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }
}
