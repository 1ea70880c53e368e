/*
 * Shows the classes of the logged-in teacher for one date, passed in through start(), in a
 * pull-to-refresh list. initData reads the date, builds the adapter with that date and fires the
 * first requestData. Every load, whether the first, a swipe refresh or a tap on the empty hint,
 * goes through requestData. Its callback fills the adapter or shows the hint view, and always
 * stops the refresh indicator.
 */
package cn.melrovel.teacherapp.module.stumanage.atte.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.StuManageAtteActivityMyclassListBinding;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteClassNameBean;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteMyClassListBean;
import cn.melrovel.teacherapp.module.stumanage.atte.view.adapter.StuManageAtteMyClassListAdapter;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.HintUtil;
import cn.melrovel.teacherapp.utils.ViewUtil;

import com.common.module.base.BaseActivity;
import com.common.module.recyclerview.XRecyclerView;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.common.module.utils.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的班级列表
 */
public class StuManageAtteMyClassListActivity extends BaseActivity<StuManageAtteActivityMyclassListBinding> {

    /**
     * Row adapter; it is built in initData with the date, so rows can carry the date onward.
     */
    private StuManageAtteMyClassListAdapter adapter;
    /**
     * Date string read from the launch extras and sent unchanged as the "date" query parameter.
     */
    private String date;
    private static final String BUNDLE_KEY_DATE = "date";

    /**
     * Only entry point that supplies the date; starting the activity any other way leaves date
     * null.
     */
    public static void start(@NonNull Context context, String date) {
        Intent intent = new Intent(context, StuManageAtteMyClassListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_DATE, date);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.stu_manage_atte_activity_myclass_list;
    }

    @Override
    protected void initView() {
        mVB.title.tvTitle.setText(getString(R.string.atte_class_list));
        // The layout is measured by hand before setRefreshing(true) so the spinner can appear
        // before the view's first layout pass.
        mVB.swipeRefreshLayout.measure(0, 0);
        mVB.swipeRefreshLayout.setRefreshing(true);

    }

    @Override
    protected void initData() {
        mVB.setActivity(this);
        // Without extras, date stays null and the request sends a null "date" value.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            date = bundle.getString(BUNDLE_KEY_DATE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mVB.recyclerView.setLayoutManager(layoutManager);
        adapter = new StuManageAtteMyClassListAdapter(this, date);
        mVB.recyclerView.setAdapter(adapter);

        requestData();

    }

    @Override
    protected void setListener() {
        mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StuManageAtteMyClassListActivity.this.onBackPressed();
            }
        });

        // A pull-to-refresh reloads the whole list from scratch.
        ViewUtil.setSwipeRefreshLayout(mVB.swipeRefreshLayout, new ViewUtil.RefreshListener() {
            @Override
            public void onRefreshListener() {
                requestData();
            }
        });

        // There is no paging: the whole list comes from one request, so load-more ends at once.
        mVB.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                mVB.recyclerView.loadMoreEnd();
            }
        });


    }

    @Override
    public void click(View v) {

    }

    /**
     * Builds the query from the date plus the campus and teacher ids stored for the user, then
     * subscribes through addSubscription.
     */
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        map.put("tbCampusId", UserUtil.getTbCampusId(this));
        map.put("tbTeacherId", UserUtil.getTbTeacherId(this));

        // onSuccess hands the result to setData. onError shows the hint view and a toast.
        // onCompleted clears the refresh and load-more states on both the RecyclerView and the
        // SwipeRefreshLayout.
        addSubscription(Api.Builder.getTeachService().getMyClassList(map),
                new ApiCallback<BaseModel<StuManageAtteMyClassListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<StuManageAtteMyClassListBean> model) {
                StuManageAtteMyClassListBean bean = model.getResult();
                setData(bean);
            }

            @Override
            public void onError(int code) {
                showHintView(-1);
                ToastUtil.showToast(getString(R.string.get_data_error));
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                ViewUtil.completeRefreshOrLoadMore(mVB.recyclerView, mVB.swipeRefreshLayout);
            }
        });

    }


    /**
     * A null or empty class list shows the hint view instead of refreshing the adapter, so rows
     * from an earlier load stay in the adapter.
     */
    public void setData(StuManageAtteMyClassListBean bean) {
        List<StuManageAtteClassNameBean> classBeanList = bean.getDatas();
        if (classBeanList != null && classBeanList.size() != 0) {
            adapter.refresh(classBeanList);
        } else {
            showHintView(-1);
        }
    }



    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * The hint view is kept in mHintView so the next call can reuse it, and tapping it runs
     * requestData again.
     */
    public void showHintView(int hintViewType) {
        mHintView = HintUtil.getInstance().getHintViewSwl(hintViewType, mHintView, "", getWindow(), mVB.recyclerView, new HintUtil.Callback() {
            @Override
            public void onCallback() {
                requestData();
            }
        });
    }
}
