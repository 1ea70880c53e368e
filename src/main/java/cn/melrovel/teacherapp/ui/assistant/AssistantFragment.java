package cn.melrovel.teacherapp.ui.assistant;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.AssistantListAdapter;
import cn.melrovel.teacherapp.model.AssistantBean;
import cn.melrovel.teacherapp.model.AssistantExceptionBean;
import cn.melrovel.teacherapp.model.StuManageUncheckNumBean;
import cn.melrovel.teacherapp.databinding.FragmentAssistantBinding;
import cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHomeActivity;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.notice.NoticeListActivity;
import cn.melrovel.teacherapp.ui.photo.PhotoUnidentyActivity;

import com.common.module.base.BaseFragment;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.UserUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The assistant tab: today's arrivals in the teacher's classes (a ring of arrived / expected),
 * the count of today's abnormal attendance records and of unrecognised photos (each row opens
 * its screen), and the grid of tools (AssistantListAdapter: attendance, leave, notices,
 * students, address book, photos, enrollment, H5 pages). The students tile gets a red point
 * while students wait to be checked in.
 */
public class AssistantFragment extends BaseFragment<FragmentAssistantBinding> {

    /**
     * AssistantListAdapter's content type of the student information tile, the one that shows
     * pending students.
     */
    private static final int TYPE_STUDENT_INFO = 4;

    private AssistantListAdapter mAdapter;
    private List<AssistantBean.IconsBean> mIcons;
    private int mUncheckNum;

    @Override
    protected int setContentView() {
        return R.layout.fragment_assistant;
    }

    @Override
    protected void initView() {
        mVB.setFragment(this);
        mVB.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mVB.recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new AssistantListAdapter(mContext);
        mVB.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        loadAll(true);
    }

    @Override
    protected void setListener() {
        mVB.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadAll(false);
            }
        });
    }

    /**
     * Counts change while the teacher works in the tools: they are read again each time the tab
     * comes back into view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mVB != null) {
            loadAll(false);
        }
    }

    private Map<String, Object> teacherParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("teacherId", UserUtil.getTeacherId(mContext));
        params.put("campusId", UserUtil.getCampusId(mContext));
        return params;
    }

    private void loadAll(boolean showDialog) {
        getAssistantUpDatas(showDialog);
        getExceptionDatas();
        getStudentNumWithNoCheck();
    }

    /**
     * Today's expected and arrived children, and the tool tiles.
     */
    private void getAssistantUpDatas(boolean showDialog) {
        addSubscription(Api.Builder.getTeachService().getAssistantUpDatas(teacherParams()),
                new ApiCallback<BaseModel<AssistantBean>>(mContext, showDialog) {
                    @Override
                    public void onSuccess(BaseModel<AssistantBean> model) {
                        mVB.refreshLayout.finishRefresh();
                        AssistantBean bean = model.getResult();
                        if (bean == null) {
                            return;
                        }
                        showArrivals(bean.getClassTotalShouldArrivePeo(), bean.getClassTotalRealArrivePeo());
                        if (bean.getIcons() != null) {
                            mIcons = bean.getIcons();
                            markUnchecked();
                            mAdapter.addModels(mIcons);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        mVB.refreshLayout.finishRefresh(false);
                    }
                });
    }

    /**
     * Today's abnormal attendance records and the photos no face was recognised in.
     */
    private void getExceptionDatas() {
        addSubscription(Api.Builder.getTeachService().getExceptionDatas(teacherParams()),
                new ApiCallback<BaseModel<AssistantExceptionBean>>(mContext, false) {
                    @Override
                    public void onSuccess(BaseModel<AssistantExceptionBean> model) {
                        AssistantExceptionBean bean = model.getResult();
                        if (bean == null) {
                            return;
                        }
                        mVB.tvExceptionCount.setText(getString(R.string.assistant_exception_count, bean.getTodayExceptionAttendNum()));
                        mVB.tvIdentyCount.setText(getString(R.string.assistant_unidentified_count, bean.getNoDealPhotoNum()));
                    }
                });
    }

    /**
     * Students who joined a class and wait for the teacher's check: the red point of the
     * student information tile.
     */
    private void getStudentNumWithNoCheck() {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", String.valueOf(UserUtil.getTeacherId(mContext)));
        params.put("campusId", UserUtil.getCampusId(mContext));
        addSubscription(Api.Builder.getTeachService().getStudentNumWithNoCheck(params),
                new ApiCallback<BaseModel<StuManageUncheckNumBean>>(mContext, false) {
                    @Override
                    public void onSuccess(BaseModel<StuManageUncheckNumBean> model) {
                        StuManageUncheckNumBean bean = model.getResult();
                        mUncheckNum = bean == null ? 0 : bean.getNoCheckNum();
                        if (mIcons != null) {
                            markUnchecked();
                            mAdapter.addModels(mIcons);
                        }
                    }
                });
    }

    private void markUnchecked() {
        for (AssistantBean.IconsBean icon : mIcons) {
            if (icon.getModuleContentType() == TYPE_STUDENT_INFO) {
                icon.setPunctuationNum(mUncheckNum);
            }
        }
    }

    private void showArrivals(int expected, int arrived) {
        mVB.progress.setMax(Math.max(expected, 1));
        mVB.progress.setProgress(Math.min(arrived, Math.max(expected, 1)));
        mVB.text2.setText(String.valueOf(expected));
        mVB.text4.setText(String.valueOf(arrived));
    }

    @Override
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.iv_notice) {
            NoticeListActivity.mStartActivity(mContext);
        } else if (id == R.id.rl_exception) {
            StuManageAtteHomeActivity.start(mContext);
        } else if (id == R.id.rl_identy_no) {
            PhotoUnidentyActivity.startActivity(mContext);
        }
    }
}
