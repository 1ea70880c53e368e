/*
 * Lets the teacher choose students and sends them a set of already uploaded image URLs with an
 * optional message. initView reads the URLs and message from the intent and clears the local
 * selection table. It then fetches the class and student list, stores every student in that table
 * with status 0, and fills the expandable list. When Send is tapped, sendToParent reads the
 * students with status 1 back from the table and posts them with one entry per picture. Only after
 * that call returns code 0 does it make a second share call, built from the same selection plus
 * class and student names from mClassList.
 */
package cn.melrovel.teacherapp.ui.photo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.ExpandSlidingAdapter;
import cn.melrovel.teacherapp.databinding.PhotoActivitySendBinding;
import cn.melrovel.teacherapp.db.DataBaseManager;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.model.StudentListBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 图片选择并发往家长APP页面
 */

public class PhotoSendActivity extends BaseActivity<PhotoActivitySendBinding> {


    /**
     * Local table that holds each student's selection status; at send time it, not the list view,
     * is the source of recipient IDs.
     */
    private DataBaseManager mDataBaseManager;
    /**
     * Set only by a successful student list response; sendToParent reads it again inside the first
     * callback to look up class and student names.
     */
    private List<StudentListBean.ClassListBean> mClassList;
    /**
     * Comma-joined recipient IDs built in sendToParent.
     */
    private String mStrId;
    /**
     * Ends up true only when the response holds exactly one class, in which case every group is
     * expanded.
     */
    private boolean mIsExpandable = false;
    private ProgressDialog mProgressDialog;
    /**
     * Can become null if the extras carry no message; each picture entry replaces null with an
     * empty string.
     */
    private String mMessage = "";
    private ArrayList<String> mOssUrls;

    /**
     * The keys "ossUrls" and "message" must match the ones initView reads back.
     */
    public static void startActivity(Context context, String message, ArrayList<String> ossList) {
        Intent intent = new Intent(context, PhotoSendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("ossUrls", ossList);
        bundle.putString("message", message);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected int setContentView() {
        return R.layout.photo_activity_send;
    }


    @Override
    protected void initView() {
        mVB.setActivity(this);
        // getExtras returns null when the intent has no extras, so this relies on the page being
        // opened through startActivity above.
        Bundle bundle = getIntent().getExtras();
        mOssUrls = bundle.getStringArrayList("ossUrls");
        mMessage = bundle.getString("message");
        // The table is wiped right after it is opened, so selections from an earlier visit can't
        // be sent again; rows come back with status 0 once the list arrives.
        mDataBaseManager = new DataBaseManager(this);
        //清空所有数据
        mDataBaseManager.deleteForm("teacher_photo_send_table");

        StatusBarUtil.setColor(PhotoSendActivity.this, getResources().getColor(R.color.back_ground_f), 0);

        // Only return code 0 fills the list and the table; any other code leaves the page empty
        // with no message.
        addSubscription(Api.Builder.getStudentListService().getStudentList(), new ApiCallback<BaseModel<StudentListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<StudentListBean> model) {
                if (model.getReturncode() == 0) {
                    mClassList = model.getResult().getClassList();
                    //将数据插入数据库
                    if (mClassList.size() > 0) {
                        for (int i = 0; i < mClassList.size(); i++) {
                            int classid = mClassList.get(i).getClassId();
                            List<StudentListBean.ClassListBean.StuListBean> students = mClassList.get(i).getStuList();
                            // Every student starts at status 0, and sendToParent collects only
                            // status 1 rows, so a student becomes a recipient only after its row
                            // is switched to 1.
                            mDataBaseManager.insertStudentStatus(classid, students, 0);
                            // This is set on every pass but depends only on the list size, so one
                            // class gives true and two or more give false.
                            if (mClassList.size() == 1) {
                                mIsExpandable = true;
                            } else {
                                mIsExpandable = false;
                            }
                        }
                    }
                    // One child list per class, in the same order as mClassList, so that group i
                    // of the adapter lines up with class i.
                    List<List<StudentListBean.ClassListBean.StuListBean>> stuList = new ArrayList<>();
                    for (int i = 0; i < mClassList.size(); i++) {
                        stuList.add(mClassList.get(i).getStuList());
                    }
                    ExpandSlidingAdapter adapter = new ExpandSlidingAdapter(PhotoSendActivity.this, mClassList, stuList);
                    mVB.expandableListView.setAdapter(adapter);
                    if (mIsExpandable) {
                        for (int i = 0; i < adapter.getGroupCount(); i++) {
                            mVB.expandableListView.expandGroup(i);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_back_tip:
                finish();
                break;
            case R.id.tv_send:
                sendToParent();
                break;
        }
    }

    /**
     * Needs initView's list response to have arrived, because the first callback walks mClassList
     * to attach class and student names. The dialog stays open until the share call succeeds or
     * either request reports an error.
     */
    private void sendToParent() {
        setProgressDialog();
        // Returns the IDs whose stored status is 1, that is, the selected students.
        List<Integer> finalStuIdList = mDataBaseManager.queryStudentMembers(1);
        // With no one selected, no request is sent: the dialog is closed and a prompt is shown
        // instead.
        if (finalStuIdList.size() < 1) {
            mProgressDialog.dismiss();
            CommonDialogSpecialIntance.createDialog(PhotoSendActivity.this,
                    getResources().getString(R.string.dialog_title), getResources().getString(R.string.photo_send_name));
        } else {

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < finalStuIdList.size(); i++) {
                sb.append((finalStuIdList.get(i).toString()).trim() + ",");
            }
            // Drops the trailing comma. For example, IDs 12 and 7 give "12,7," and then "12,7".
            // The branch above guarantees at least one ID, so the length is never zero here.
            mStrId = sb.substring(0, sb.length() - 1).toString();

            // Builds one object per URL, each with the same message and fromBiz 2. Two URLs
            // produce a two-element array serialized as a single string parameter.
            JSONArray picInfoArray = new JSONArray();
            for (int i = 0; i < mOssUrls.size(); i++) {
                JSONObject picInfoObject = new JSONObject();
                try {
                    picInfoObject.put("picurl", mOssUrls.get(i));
                    picInfoObject.put("fromBiz", 2);
                    if (mMessage == null) {
                        picInfoObject.put("msg", "");
                    } else {
                        picInfoObject.put("msg", mMessage);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                picInfoArray.put(picInfoObject);
            }

            String picInfoStr = picInfoArray.toString();
            String teacherId = UserUtil.getUserId(PhotoSendActivity.this);
            Map<String, Object> paramsPhotoSend = new HashMap<>();
            paramsPhotoSend.put("picInfoArray", picInfoStr);
            paramsPhotoSend.put("studentIds", mStrId);
            paramsPhotoSend.put("teacherId", teacherId);

            // The second request runs only from this callback, so share2User is never sent unless
            // sendPhotoToParent returned code 0.
            addSubscription(Api.Builder.getParentListService().sendPhotoToParent(paramsPhotoSend), new ApiCallback<BaseModel<Object>>(mContext, false) {
                @Override
                public void onSuccess(BaseModel<Object> model) {
                    if (model.getReturncode() == 0) {

                        // The share payload carries just the URL of each picture, without the
                        // message.
                        JSONArray picListArray = new JSONArray();
                        for (int i = 0; i < mOssUrls.size(); i++) {
                            JSONObject picListObject = new JSONObject();
                            try {
                                picListObject.put("url", mOssUrls.get(i));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            picListArray.put(picListObject);
                        }
                        String picListStr = picListArray.toString();

                        JSONArray stuListArray = new JSONArray();


                        // For each selected ID, every class is scanned. A student listed in two
                        // classes yields two entries, and an ID absent from mClassList yields
                        // none. Output order follows the selection order.
                        for (int m = 0; m < finalStuIdList.size(); m++) {
                            //匹配studentId
                            int stuId = finalStuIdList.get(m);

                            for (int i = 0; i < mClassList.size(); i++) {
                                int classId = mClassList.get(i).getClassId();
                                String className = mClassList.get(i).getClassName();
                                List<StudentListBean.ClassListBean.StuListBean> stuListClass = mClassList.get(i).getStuList();
                                for (int j = 0; j < stuListClass.size(); j++) {
                                    //取得相对应的id姓名

                                    int id = stuListClass.get(j).getStuId();
                                    String name = stuListClass.get(j).getStuName();
                                    if (stuId == id) {
                                        JSONObject stuListObject = new JSONObject();
                                        try {
                                            stuListObject.put("classId", classId);
                                            stuListObject.put("className", className);
                                            stuListObject.put("stuId", stuId);
                                            stuListObject.put("stuName", name);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        stuListArray.put(stuListObject);
                                    }
                                }
                            }
                        }

                        String stuListStr = stuListArray.toString();
                        Map<String, Object> paramsShare2User = new HashMap<>();
                        paramsShare2User.put("picList", picListStr);
                        paramsShare2User.put("stuList", stuListStr);

                        addSubscription(Api.Builder.getPhotoToolService().share2User(paramsShare2User), new ApiCallback<BaseModel<Object>>(mContext, false) {
                            @Override
                            public void onSuccess(BaseModel<Object> model) {
                                if (model.getReturncode() == 0) {

                                    // On full success the dialog closes, a sticky CountEvent is
                                    // posted so a subscriber that registers later still receives
                                    // it, and the main photo page is opened.
                                    ToastUtil.showToast(getResources().getString(R.string.photo_upload_successful));
                                    mProgressDialog.dismiss();
                                    EventBusUtil.postSticky(new CountEvent(112, 0));
                                    PhotoMainActivity.startActivity(PhotoSendActivity.this);
                                }
                            }

                            @Override
                            public void onError(int code) {
                                mProgressDialog.dismiss();
                            }
                        });
                    }
                }

                @Override
                public void onError(int code) {
                    mProgressDialog.dismiss();
                }
            });
        }
    }

    /**
     * setCancelable is called twice and the last call wins, so the Back key cannot close this
     * dialog either; only the request callbacks dismiss it.
     */
    private void setProgressDialog() {
        mProgressDialog = ProgressDialog.show(PhotoSendActivity.this,
                getResources().getString(R.string.dialog_title),
                getResources().getString(R.string.enroll_pic_uploading));

        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Calling overridePendingTransition after super.finish applies the bottom slide-out to every
     * close of this page, including the one made by tv_back_tip.
     */
    @Override
    public void finish() {
        super.finish();
        //参数一：进入的动画，参数二：退出的动画
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

}
