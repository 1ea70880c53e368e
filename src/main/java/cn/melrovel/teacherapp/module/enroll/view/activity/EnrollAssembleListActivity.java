/*
 * Lists the participants of one group-buy activity. `initData` reads the header values and id from
 * the extras set by `start`, fills the header, then asks `AssembleListPresenter` for the list. The
 * presenter answers through `showAssembleListData`. That method either builds a fresh adapter
 * whose item taps open `EnrollAssembleDetailActivity`, or shows the no-data panel. The header
 * values kept on the instance are reused when opening the search screen from the right title-bar
 * icon and for every detail launch.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.view.BaseMVPActivity;
import cn.melrovel.teacherapp.databinding.EnrollActivityAssembleListBinding;
import cn.melrovel.teacherapp.module.enroll.inf.AssembleListSet;
import cn.melrovel.teacherapp.module.enroll.model.AssembleListBean;
import cn.melrovel.teacherapp.module.enroll.presenter.AssembleListPresenter;
import cn.melrovel.teacherapp.module.enroll.view.adapter.EnrollAssembleListAdapter;
import cn.melrovel.teacherapp.module.enroll.view.fragment.EnrollActiveListFragment;

import com.common.module.image.GlideApp;

import java.util.List;
import java.util.logging.Logger;

/**
 * 类介绍：拼团活动的列表
 */

public class EnrollAssembleListActivity extends BaseMVPActivity<AssembleListPresenter, EnrollActivityAssembleListBinding> implements AssembleListSet.View {

    private Logger logger = Logger.getLogger(EnrollActiveListFragment.class.getName());
    /**
     * These four request parameters are never reassigned in this class. Every request therefore
     * asks for page 1 with size 100 and the initial `keyword` and `timeStamp`.
     */
    private String keyword = "";
    private String timeStamp = "";
    private int pageIndex = 1;
    private int pageSize = 100;
    /**
     * These fields keep the extras so `click` and item taps can forward them to the search and
     * detail screens.
     */
    private int id;
    private String activityTItle;
    private String time;
    private int activityStatus;

    public static void start(@NonNull Context mContext, int id, String activityTItle, String time, int activityStatus) {
        Intent intent = new Intent(mContext, EnrollAssembleListActivity.class);
        Bundle b = new Bundle();
        b.putString("activityTItle", activityTItle);
        b.putString("time", time);
        b.putInt("activityStatus", activityStatus);
        b.putInt("id", id);
        intent.putExtras(b);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mVB.titleBar.tvTitle.setText(getResources().getString(R.string.enroll_assemble_activity_data));
        // The right title-bar icon becomes the search entry handled in `click`.
        mVB.titleBar.ivRight.setBackground(getResources().getDrawable(R.drawable.enroll_search));
    }

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        activityTItle = b.getString("activityTItle");
        time = b.getString("time");
        activityStatus = b.getInt("activityStatus");
        // The header is filled from the extras before the request, so it shows without waiting for
        // the response.
        setDefineTitle(activityTItle, time, activityStatus);

        id = b.getInt("id");
        // Uses the id read just above. The reply arrives in `showAssembleListData`.
        mPresenter.getAssembleListData(this, id, keyword, pageIndex, pageSize, timeStamp);
    }

    /**
     * 设置定制的标题
     *
     * @param activityTItle
     * @param time
     * @param activityStatus
     */
    private void setDefineTitle(String activityTItle, String time, int activityStatus) {
        GlideApp.with(mContext).load(mContext.getResources().getDrawable(R.drawable.enroll_type_assmble)).into(mVB.ivType);
        mVB.tvTitle.setText(activityTItle);
        mVB.tvTime.setText(time);
        // Status 0 gets one color and statuses 1 to 3 share a second color. Any other value leaves
        // both the text and the color as the layout set them.
        switch (activityStatus) {
            case 0:
                mVB.tvStatus.setText(getResources().getString(R.string.enroll_activity_start));
                mVB.tvStatus.setTextColor(Color.parseColor("#FEBF56"));
                break;
            case 1:
                mVB.tvStatus.setText(getResources().getString(R.string.enroll_activity_on_shelves));
                mVB.tvStatus.setTextColor(Color.parseColor("#BCBCBC"));
                break;
            case 2:
                mVB.tvStatus.setText(getResources().getString(R.string.enroll_activity_down_shelves));
                mVB.tvStatus.setTextColor(Color.parseColor("#BCBCBC"));
                break;
            case 3:
                mVB.tvStatus.setText(getResources().getString(R.string.enroll_activity_end));
                mVB.tvStatus.setTextColor(Color.parseColor("#BCBCBC"));
                break;
            default:
                break;
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_assemble_list;
    }

    @Override
    protected AssembleListPresenter getPresenter() {
        return new AssembleListPresenter();
    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // Forwards the same id and header values, so search results can open details with
                // this screen's header.
                EnrollAssembleSearchActivity.start(this, id, time, activityStatus, activityTItle);
                break;
            case R.id.relative_back:
                finish();
                break;
        }
    }


    /**
     * 展示拼团列表的接口
     *
     * @param assembleListBean
     */
    @Override
    public void showAssembleListData(AssembleListBean assembleListBean) {
        // `size()` is called directly, so `getDatas` must return a non-null list.
        List<AssembleListBean.DatasEntity> datas = assembleListBean.getDatas();
        if (datas.size() > 0) {
            // The count shown is the size of the returned list. For example, 3 entries fills
            // `enroll_all_user` with 3.
            String allUser = String.format(getResources().getString(R.string.enroll_all_user), datas.size());
            mVB.tvAllUser.setText(allUser);
            mVB.rlNoData.rlNoData.setVisibility(View.GONE);
            mVB.llData.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are built for each response, replacing any earlier
            // list rather than appending to it.
            EnrollAssembleListAdapter mAdapter = new EnrollAssembleListAdapter(this);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            mVB.recyclerView.setLayoutManager(llm);
            mAdapter.addData(datas);
            mVB.recyclerView.setAdapter(mAdapter);
            // This local `id` from the response shadows the field read from the extras. It is the
            // value the detail screen receives as its `id` argument.
            int id = assembleListBean.getId();
            //点击进入二级页面
            mAdapter.setOnItemClickListener(new EnrollAssembleListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int activityId, String orderStatus) {
                    // The item's `activityId` and `orderStatus` come from the adapter; the header
                    // values come from this screen's fields.
                    EnrollAssembleDetailActivity.start(EnrollAssembleListActivity.this, id, activityId
                            , time, activityStatus, activityTItle, orderStatus);
                }
            });
        } else {
            // An empty list hides the data block and shows the no-data panel with the
            // `enroll_no_data` text.
            mVB.rlNoData.rlNoData.setVisibility(View.VISIBLE);
            mVB.llData.setVisibility(View.GONE);
            mVB.rlNoData.tvNoData.setText(getResources().getString(R.string.enroll_no_data));
        }
    }
}
