/*
 * Shows the participant list of one bargain activity. start packs the activity id, title, time and
 * status into the intent. initData reads them back, fills the header through setDefineTitle, then
 * asks the presenter for one page of data. The presenter answers through shouBargainListData,
 * which shows either the list or the empty state. click handles back and search, and passes the
 * same header values on to the search and detail screens.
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
import cn.melrovel.teacherapp.databinding.EnrollActivityBargainListBinding;
import cn.melrovel.teacherapp.module.enroll.inf.BargainListSet;
import cn.melrovel.teacherapp.module.enroll.model.BargainListBean;
import cn.melrovel.teacherapp.module.enroll.presenter.BargainListPresenter;
import cn.melrovel.teacherapp.module.enroll.view.adapter.EnrollBargainListAdapter;
import cn.melrovel.teacherapp.module.enroll.view.fragment.EnrollActiveListFragment;

import com.common.module.image.GlideApp;

import java.util.List;
import java.util.logging.Logger;

/**
 * 报名列表
 */
public class EnrollBargainListActivity extends BaseMVPActivity<BargainListPresenter, EnrollActivityBargainListBinding> implements BargainListSet.View {
    private Logger logger = Logger.getLogger(EnrollActiveListFragment.class.getName());
    /**
     * Request parameters sent with the presenter call. They are never changed in this class, so
     * exactly one request goes out: empty keyword, page 1, up to 100 rows, empty time stamp.
     */
    private String keyWord = "";
    private int pageIndex = 1;
    private int pageSize = 100;
    private String timeStamp = "";
    /**
     * Filled from the intent in initData, and forwarded unchanged to the search and detail
     * screens.
     */
    private int activityId;
    private String activityTItle;
    private String time;
    private int activityStatus;

    /**
     * The bundle keys here must match the ones initData reads. A missing int key would read back
     * as 0, and a missing string key as null.
     */
    public static void start(@NonNull Context context, int activityId,String activityTItle,String time,int activityStatus) {
        Intent intent=new Intent(context,EnrollBargainListActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("id",activityId);
        bundle.putString("activityTItle",activityTItle);
        bundle.putString("time",time);
        bundle.putInt("activityStatus",activityStatus);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    protected BargainListPresenter getPresenter() {
        return new BargainListPresenter();
    }


    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_bargain_list;
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mVB.titleBar.tvTitle.setText(getResources().getString(R.string.enroll_bargain_activity_data));
        // This right-hand icon is the iv_right view that click routes to the search screen.
        mVB.titleBar.ivRight.setBackground(getResources().getDrawable(R.drawable.enroll_search));
    }

    @Override
    protected void initData() {
        Bundle bundle=getIntent().getExtras();
        activityId=bundle.getInt("id");
        activityTItle=bundle.getString("activityTItle");
        time=bundle.getString("time");
        activityStatus=bundle.getInt("activityStatus");
        setDefineTitle(activityTItle,time,activityStatus);
        // Runs only after the header fields above are assigned. The result arrives later through
        // shouBargainListData.
        mPresenter.getBargainListData(this,activityId,keyWord,pageIndex,pageSize,timeStamp);
    }

    @Override
    public void click(View v) {
        switch (v.getId()){
            case R.id.relative_back:
                finish();
                break;
            case R.id.iv_right:
                EnrollBargainSearchActivity.start(this,activityId,time,activityStatus,activityTItle);
                break;
        }
    }

    /**
     * 显示砍价名单数据
     * @param bargainListBean
     */
    @Override
    public void shouBargainListData(BargainListBean bargainListBean) {
        List<BargainListBean.DatasEntity> datasList=bargainListBean.getDatas();
        // Any non-empty list hides the empty-state layout. Zero rows falls through to the else
        // branch instead.
        if(datasList.size()>0){
            mVB.rlNoData.rlNoData.setVisibility(View.GONE);
            mVB.llData.setVisibility(View.VISIBLE);
            // The count shown is the number of rows in this single response, so with 7 rows the
            // format string receives 7.
            String allUser= String.format(getResources().getString(R.string.enroll_all_user),datasList.size());
            mVB.tvAllUser.setText(allUser);
            // A new adapter and layout manager are created on every callback, replacing any list
            // shown before.
            EnrollBargainListAdapter adapter=new EnrollBargainListAdapter(this);
            final LinearLayoutManager layoutManager=new LinearLayoutManager(this);
            mVB.recyclerView.setLayoutManager(layoutManager);
            adapter.addData(datasList);
            mVB.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new EnrollBargainListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int parentfix, String demoId) {
                    //跳到砍价详情页面
                    EnrollBargainDetailActivity.start(EnrollBargainListActivity.this,demoId,time,activityStatus,activityTItle);
                }
            });
        }else{
            mVB.rlNoData.rlNoData.setVisibility(View.VISIBLE);
            mVB.llData.setVisibility(View.GONE);
            mVB.rlNoData.tvNoData.setText(getResources().getString(R.string.enroll_no_data));
        }
    }

    /**
     * 设置活动标题、时间和状态
     * @param activityTItle
     * @param time
     * @param activityStatus
     */
    private void setDefineTitle(String activityTItle, String time,int activityStatus) {
        GlideApp.with(mContext).load(mContext.getResources().getDrawable(R.drawable.enroll_type_bargain)).into(mVB.ivType);
        mVB.tvTitle.setText(activityTItle);
        mVB.tvTime.setText(time);
        // A status outside 0–3 matches no case, so tvStatus keeps whatever the layout set.
        switch (activityStatus){
            case 0://开始 投放中
                mVB.tvStatus.setText(getResources().getString(R.string.enroll_activity_start));
                mVB.tvStatus.setTextColor(Color.parseColor("#FEBF56"));
                break;
            case 1://未开始 上架中
                mVB.tvStatus.setText(getResources().getString(R.string.enroll_activity_on_shelves));
                mVB.tvStatus.setTextColor(Color.parseColor("#BCBCBC"));
                break;
            case 2: //下架中
                mVB.tvStatus.setText(getResources().getString(R.string.enroll_activity_down_shelves));
                mVB.tvStatus.setTextColor(Color.parseColor("#BCBCBC"));
                break;
            case 3://结束
                mVB.tvStatus.setText(getResources().getString(R.string.enroll_activity_end));
                mVB.tvStatus.setTextColor(Color.parseColor("#BCBCBC"));
                break;
        }
    }
}
