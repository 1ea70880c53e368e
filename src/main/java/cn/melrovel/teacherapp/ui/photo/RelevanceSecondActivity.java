/*
 * Lets the user pick one student from a class-grouped expandable list and binds the picture IDs
 * passed in the Intent to that student. initData fetches the student list and builds a per-class
 * list of student entries, plus matching selection maps in which every student starts as false.
 * Both go to ExpandRelevanceAdapter, and all groups are expanded when there is exactly one class.
 * The chosen group and child positions arrive through a SelectedStuIdEvent tagged 110. Confirming
 * sends the class, the student and a JSON picture list to bindingPicList2User. On success it posts
 * a sticky CountEvent with tag 112 and opens PhotoMainActivity.
 */
package cn.melrovel.teacherapp.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.ExpandRelevanceAdapter;
import cn.melrovel.teacherapp.databinding.PhotoActivityRelevaceSecondBinding;
import cn.melrovel.teacherapp.event.model.CountEvent;
import cn.melrovel.teacherapp.event.model.SelectedStuIdEvent;
import cn.melrovel.teacherapp.model.StudentListBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogMessageInstance;
import cn.melrovel.teacherapp.utils.EventBusUtil;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RelevanceSecondActivity extends BaseActivity<PhotoActivityRelevaceSecondBinding> {

    /**
     * Replaced by the response. newPositioParent indexes into it, so it must be in the same group
     * order as the adapter.
     */
    private List<StudentListBean.ClassListBean> mClassList = new ArrayList<>();

    /**
     * Read from the "picList" extra in initView. PhotoUnidentyActivity only starts this screen
     * with a non-empty list.
     */
    private ArrayList<Integer> mPicList;
    //选中状态集合
    private List<List<Map<Integer, Boolean>>> mSelectList = new ArrayList<>();
    //选中学生的父级 ，默认为-1
    private int newPositioParent = -1;
    //选中学生的子级 ，默认为-1
    private int newStuPosition = -1;
    //是否为真实选中
    private boolean mIsReallySelect = true;
    //是否可以展开列表
    private boolean mIsExpandable = false;

    /**
     * Packs the IDs into a Bundle under "picList", which initView reads back.
     */
    public static void startActivity(@NonNull Context context,ArrayList<Integer> picList) {
        Intent intent = new Intent(context, RelevanceSecondActivity.class);
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("picList",picList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.photo_activity_relevace_second;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        EventBusUtil.register(this);

        mPicList = getIntent().getExtras().getIntegerArrayList("picList");
    }

    @Override
    protected void initData() {
        addSubscription(Api.Builder.getStudentListService().getStudentList(),new ApiCallback<BaseModel<StudentListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<StudentListBean> model) {
                if (model.getReturncode() == 0) {
                    mClassList = model.getResult().getClassList();
                    int oneClass = mClassList.size();
                    // Groups start expanded only when there is exactly one class. With two or more
                    // classes, every group starts collapsed.
                    if (oneClass == 1) {
                        mIsExpandable = true;
                    } else {
                        mIsExpandable = false;
                    }
                    // Student lists in the same order as mClassList, so group index n refers to
                    // the same class in both.
                    List<List<StudentListBean.ClassListBean.StuListBean>> lists = new ArrayList<>();
                    for (int i = 0; i < mClassList.size(); i++) {
                        lists.add(mClassList.get(i).getStuList());
                    }
                    // Appends one list per class, with one single-key map (stuId to false) per
                    // student. The maps are added to mSelectList rather than replacing it.
                    for (int j = 0; j < mClassList.size(); j++) {
                        List<StudentListBean.ClassListBean.StuListBean> stuListBeen = mClassList.get(j).getStuList();
                        //初始化列表选中状态
                        // 首先是设置所有子项都是false状态
                        List<Map<Integer, Boolean>> children = new ArrayList<>();
                        for (int k = 0; k < stuListBeen.size(); k++) {
                            int stuId = stuListBeen.get(k).getStuId();
                            Map<Integer, Boolean> child = new HashMap<>();
                            child.put(stuId, false);
                            children.add(child);
                        }
                        mSelectList.add(children);
                    }
                    // The adapter receives the class list, the per-class students and the
                    // selection maps built above.
                    ExpandRelevanceAdapter itemAdapter = new ExpandRelevanceAdapter(RelevanceSecondActivity.this,mClassList,lists,mSelectList);
                    mVB.expandableListView.setAdapter(itemAdapter);
                    if (mIsExpandable) {
                        for (int n = 0; n < itemAdapter.getGroupCount(); n++) {
                            mVB.expandableListView.expandGroup(n);
                        }
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(SelectedStuIdEvent event) {
        // Tag 110 records which group and child were picked and whether the pick counts as a real
        // selection. relevanceStudent reads these values.
        if (event.tag == 110) {
            newPositioParent = event.positionParent;
            newStuPosition = event.position;
            mIsReallySelect = event.isReallySelect;
        }
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_success:
                relevanceStudent();
                break;
        }
    }

    private void relevanceStudent() {
        // Both positions start at -1, so confirming before any tag 110 event shows the prompt
        // dialog instead of sending a request.
        if (newPositioParent != -1 && newStuPosition != -1 && mIsReallySelect) {
            StudentListBean.ClassListBean classListBean = mClassList.get(newPositioParent);
            StudentListBean.ClassListBean.StuListBean stuListBean1 = classListBean.getStuList().get(newStuPosition);

            // Same shape as the delete request. For example, IDs 3 and 7 become
            // [{"picId":3},{"picId":7}], sent as a string under picList.
            JSONArray picDelList = new JSONArray();
            for (int i = 0; i < mPicList.size(); i++) {
                JSONObject jObj = new JSONObject();
                try {
                    jObj.put("picId", mPicList.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                picDelList.put(jObj);
            }
            String picIds = picDelList.toString();
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("classId", classListBean.getClassId());
            paramMap.put("className", classListBean.getClassName());
            paramMap.put("picList", picIds);
            paramMap.put("stuId", stuListBean1.getStuId());
            paramMap.put("stuName", stuListBean1.getStuName());
            addSubscription(Api.Builder.getPhotoToolService().bindingPicList2User(paramMap),
                    new ApiCallback<BaseModel<Object>>(mContext) {
                @Override
                public void onSuccess(BaseModel<Object> model) {
                    // On returncode 0, it posts the same sticky CountEvent with tag 112 used by
                    // the unknown-photo screen and opens PhotoMainActivity. This screen is not
                    // finished here.
                    if (model.getReturncode() == 0) {
                        ToastUtil.showToastLong(getResources().getString(R.string.photo_relevance_uccess));
                        EventBusUtil.postSticky(new CountEvent(112, 0));
                        PhotoMainActivity.startActivity(RelevanceSecondActivity.this);
                    }
                }
            });
        } else {
            // Prompts the user to pick a student first. No request is made.
            CommonDialogMessageInstance.createDialog(this,
                    getResources().getString(R.string.dialog_title),
                    getResources().getString(R.string.photo_relevance_student));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Overriding finish makes every close, including tv_back, play the bottom slide-out animation.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }
}
