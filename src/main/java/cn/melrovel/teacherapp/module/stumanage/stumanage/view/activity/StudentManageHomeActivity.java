/*
 * Shows classes with their students in an expandable list and opens the search, WeChat-share,
 * QR-code and manual-add screens. requstData fetches the classes and students and builds a new
 * adapter on each call. It runs on first load, on pull-to-refresh and whenever a
 * StuManageRefreshHomeEvent is posted on the event bus. setListener registers the activity for
 * those events and onDestroy unregisters it, so events are delivered only while the activity
 * exists.
 */
package cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageActivityHomeBinding;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.StuManageClassAndStuListBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.model.event.StuManageRefreshHomeEvent;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.adapter.StuManageHomeAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentManageHomeActivity extends BaseActivity<StuManageActivityHomeBinding> {
    /**
     * Classes from the latest successful response; each class also carries the student list used
     * for its child rows.
     */
    private List<StuManageClassAndStuListBean.ItemClassBean> classList;


    @Override
    public void click(View v) {
        v.getId();
    }

    public static void mStartActivity(@NonNull Context context) {
        Intent intent = new Intent(context, StudentManageHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.stu_manage_activity_home;
    }

    @Override
    protected void initView() {

        mVB.setActivity(this);
        mVB.title.tvTitle.setText(getString(R.string.stu_manage));
    }
    @Override
    protected void initData() {
        requstData();
    }

    /**
     * Only a return code of 0 replaces the list; any other code keeps the adapter already shown.
     */
    private void requstData() {
        addSubscription(Api.Builder.getStudentListService().getStuList(), new ApiCallback<BaseModel<StuManageClassAndStuListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<StuManageClassAndStuListBean> model) {

                if (model.getReturncode() == 0) {
                    classList = model.getResult().getClassList();
                    // Builds one student list per class in the same order, so adapter group i
                    // pairs classList.get(i) with stuLists.get(i); for example, 3 classes give 3
                    // lists.
                    List<List<StuManageClassAndStuListBean.ItemClassBean.ItemStuBean>> stuLists = new ArrayList<>();
                    for (int i = 0; i<classList.size(); i++) {
                        stuLists.add(classList.get(i).getStuList());

                    }
                    // A new adapter replaces the old one on every load, so groups that were
                    // expanded before a refresh end up collapsed.
                    StuManageHomeAdapter adapter = new StuManageHomeAdapter(StudentManageHomeActivity.this,classList,stuLists);
                    mVB.expandableListView.setAdapter(adapter);
                    // If there is exactly one class, its group opens automatically; with two or
                    // more classes, every group starts collapsed.
                    if (adapter.getGroupCount()==1){
                        mVB.expandableListView.expandGroup(0);

                    }
                }

            }
            @Override
            public void onCompleted() {
                super.onCompleted();
                if (mVB.swipeRefreshLayout.isRefreshing()) {
                    mVB.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Runs on the main thread, so any screen that posts StuManageRefreshHomeEvent makes this list
     * reload and update its views safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StuManageRefreshHomeEvent event) {
        requstData();

    }
    /**
     * Registration here is paired with the single unregister in onDestroy, so this method should
     * run once per activity instance.
     */
    @Override
    protected void setListener() {
        //注册订阅者
        EventBus.getDefault().register(this);
        mVB.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry button logs its own analytics event id before opening its screen.
                MobclickAgent.onEvent(StudentManageHomeActivity.this,"TXSGL-0-01");
                StuManageSearchActivity.mStartActivity(StudentManageHomeActivity.this);

            }
        });

        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mVB.flWxInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(StudentManageHomeActivity.this,"TXSGL-0-02");
                StuManageWXShareActivity.mStartActivity(StudentManageHomeActivity.this);

            }
        });
        // Pull-to-refresh reloads the same data, and the spinner is cleared in onCompleted.
        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                requstData();
            }
        });
       mVB.flQccodeInvite.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               MobclickAgent.onEvent(StudentManageHomeActivity.this,"TXSGL-0-03");
               StuManageQRCodeShareActivity.mStartActivity(StudentManageHomeActivity.this);
           }
       });
       mVB.flHandworkInvite.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               MobclickAgent.onEvent(StudentManageHomeActivity.this,"TXSGL-0-04");
               StuManageAddStuActivity.mStartActivity(StudentManageHomeActivity.this);
           }
       });

    }
    @Override
    protected void onDestroy() {
        // Unregisters before destruction so the event bus no longer holds or calls this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
 }
