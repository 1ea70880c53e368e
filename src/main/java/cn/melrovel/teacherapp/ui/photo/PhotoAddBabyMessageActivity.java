/*
 * Lets the user write a message for a set of picked photos, uploads the photos, registers them
 * with the server, and then opens PhotoShareActivity. The photos arrive as PathBean extras under
 * "pathList", and the typed text is copied into mMessage on every change. Saving runs a chain of
 * requests. OssManager uploads every path into a shared map, onCompleted turns that map into an
 * ordered URL list and posts it with the message, and on a zero return code a single photo
 * triggers a student lookup before the share screen opens, while several photos skip the lookup.
 * The progress dialog opened at the start is dismissed on each of the three error callbacks and
 * before the share screen starts.
 */
package cn.melrovel.teacherapp.ui.photo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.PhotoActivityAddBabyMessageBinding;
import cn.melrovel.teacherapp.manager.OssManager;
import cn.melrovel.teacherapp.model.AlbumlnPreTipBean;
import cn.melrovel.teacherapp.model.PathBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoAddBabyMessageActivity extends BaseActivity<PhotoActivityAddBabyMessageBinding> {

    /**
     * Kept in step by afterTextChanged; it is sent as "msg" and passed on to PhotoShareActivity.
     */
    private String mMessage = "";
    /**
     * Read from the extras in initView. Its order sets the order of uploadPaths and therefore of
     * the URLs.
     */
    private ArrayList<PathBean> mPathList;
    /**
     * Replaced by each setProgressDialog call; the callbacks dismiss whichever dialog this field
     * holds at that moment.
     */
    private ProgressDialog mProgressDialog;

    /**
     * The "pathList" key must match the one initView reads; without that extra,
     * getParcelableArrayList returns no list for mPathList.
     */
    public static void startActivity(@NonNull Context context, ArrayList<PathBean> pathList) {
        Intent intent = new Intent(context, PhotoAddBabyMessageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("pathList", pathList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        // The title bar is set up in code; its right-hand text acts as the save button through
        // click.
        mVB.titleBar.tvTitle.setText(getResources().getString(R.string.photo_pre_view_baby));
        mVB.titleBar.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mVB.titleBar.tvRight.setText(getResources().getString(R.string.evaluation_save_2));
        mVB.titleBar.tvRight.setTextColor(getResources().getColor(R.color.red_FB9C84));

        //获得Bundle
        mPathList = getIntent().getExtras().getParcelableArrayList("pathList");
    }

    @Override
    protected int setContentView() {
        return R.layout.photo_activity_add_baby_message;
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;

            case R.id.tv_right:
                setNext();
                break;

            default:
                break;
        }
    }

    private void setProgressDialog() {
        // The back key can cancel the dialog but touches outside it cannot. Cancelling only closes
        // the dialog; nothing in this class stops the requests already under way.
        mProgressDialog = ProgressDialog.show(this, getResources().getString(R.string.hint), getResources().getString(R.string.dialog_waiting));
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    private void setNext() {

        setProgressDialog();

        // An empty list skips the whole upload chain.
        if (mPathList.size() > 0) {
            List<String> uploadPaths = new ArrayList<>();
            for (int i = 0; i < mPathList.size(); i++) {
                uploadPaths.add(mPathList.get(i).getPath());
            }
            //准备 Map 作为服务器返回值容器，
            Map<String, String> result = new ConcurrentHashMap<>();
            // uploadImages fills result keyed by local path, from the uploads' callback threads.
            // Result is only read in onCompleted, after every upload has finished.
            addSubscription(OssManager.getInstance().uploadImages("ka-student-pic", uploadPaths, result), new ApiCallback<String>(this, false) {
                @Override
                public void onError(int returnCode) {
                    // An upload failure ends the chain here, so the server post and the share
                    // screen never happen.
                    super.onError(returnCode);
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // Rebuilds the URLs in the order of uploadPaths, not in completion order, so
                    // urls.get(i) belongs to mPathList.get(i). For example, paths [p1, p2] that
                    // finish as p2 then p1 still give [url(p1), url(p2)].
                    ArrayList<String> urls = new ArrayList<>();
                    for (String path : uploadPaths) {
                        urls.add(result.get(path));
                    }

                    // Each URL becomes {"url": ...}. The array is sent as one JSON string, for
                    // example [{"url":"u1"},{"url":"u2"}], rather than as a nested structure.
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < urls.size(); i++) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("url", urls.get(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        array.put(object);
                    }
                    final String list = array.toString();

                    // Request body for the server: the serialized URL array plus the typed
                    // message.
                    Map<String, Object> map = new HashMap<>();
                    map.put("list", list);
                    map.put("msg", mMessage);

                    addSubscription(Api.Builder.getPhotoToolService().uploadVTwoPicList(map), new ApiCallback<BaseModel<Object>>(mContext, false) {
                        @Override
                        public void onError(int returnCode) {
                            super.onError(returnCode);
                            if (mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onSuccess(BaseModel<Object> baseModel) {
                            // Only a zero return code goes further; the next step depends on how
                            // many URLs were sent.
                            if (baseModel.getReturncode() == 0) {
                                //只有一张图片时查询对应的孩子
                                if (urls.size() == 1) {

                                    Map<String, Object> map1 = new HashMap<>();
                                    map1.put("picUrl", urls.get(0));
                                    // Asks the server which student the single picture URL is tied
                                    // to.
                                    addSubscription(Api.Builder.getPhotoToolService().getAlbumTip(map1), new ApiCallback<BaseModel<AlbumlnPreTipBean>>(mContext, false) {
                                        @Override
                                        public void onSuccess(BaseModel<AlbumlnPreTipBean> baseModel1) {
                                            if (baseModel1.getReturncode() == 0) {
                                                if (mProgressDialog.isShowing()) {
                                                    mProgressDialog.dismiss();
                                                }
                                                // These defaults stay in place when the result is
                                                // null: student id 0 and an empty name.
                                                int stuId = 0;
                                                String stuName = "";
                                                AlbumlnPreTipBean aLbumTipData = baseModel1.getResult();
                                                if (aLbumTipData != null) {
                                                    stuId = aLbumTipData.getStuId();
                                                    stuName = aLbumTipData.getStuName();
                                                }
                                                // The fourth argument, true, marks the single-photo
                                                // case and comes with the looked-up student and both
                                                // path and URL lists.
                                                PhotoShareActivity.startActivity(PhotoAddBabyMessageActivity.this, true, mMessage, true, stuId, stuName, mPathList, urls);
                                            }
                                        }

                                        @Override
                                        public void onError(int returnCode) {
                                            super.onError(returnCode);
                                            if (mProgressDialog.isShowing()) {
                                                mProgressDialog.dismiss();
                                            }
                                            // An expired login has already closed this screen.
                                            if (isFinishing()) return;
                                            // A failed lookup still opens the share screen, with
                                            // the same defaults as a null result.
                                            PhotoShareActivity.startActivity(PhotoAddBabyMessageActivity.this, true, mMessage, true, 0, "", mPathList, urls);
                                        }

                                    });

                                } else if (urls.size() > 1) {
                                    // Several photos skip the lookup and open the share screen at
                                    // once, with false, id 0 and an empty name.
                                    mProgressDialog.dismiss();
                                    PhotoShareActivity.startActivity(PhotoAddBabyMessageActivity.this, true, mMessage, false, 0, "", mPathList, urls);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onSuccess(String o) {

                }
            });
        }
    }

    @Override
    protected void setListener() {

        // Only afterTextChanged does any work; the other two callbacks are required by TextWatcher
        // and left empty.
        mVB.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole text on every change and shows its length out of 200. For
                // example, 200 characters show "200/200" and the toast, and each further change at
                // or above 200 shows the toast again. This watcher does not trim the text itself.
                mMessage = s.toString();
                mVB.tvCount.setText(String.valueOf(s.length()) + "/200");
                if (s.length() >= 200) {
                    ToastUtil.showToast(getResources().getString(R.string.photo_edit_input_max));
                }
            }
        });
    }
}
