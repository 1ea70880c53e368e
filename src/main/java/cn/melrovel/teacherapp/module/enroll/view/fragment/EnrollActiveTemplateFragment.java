/*
 * Shows a list of activity templates that the presenter fetches, and opens a preview screen for
 * the one tapped. The presenter from getPresenter is asked for data in onFirstVisible and answers
 * through showTemplateListData. That method switches between the list and the empty placeholder
 * and builds a new layout manager and adapter on each call. Each item click carries a numeric type
 * that picks which preview activity to open.
 */
package cn.melrovel.teacherapp.module.enroll.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.view.BaseMVPFragment;
import cn.melrovel.teacherapp.databinding.EnrollFragmentActiveTemplateBinding;
import cn.melrovel.teacherapp.module.enroll.inf.TemplateListSet;
import cn.melrovel.teacherapp.module.enroll.model.TemplateListBean;
import cn.melrovel.teacherapp.module.enroll.presenter.TemplateListPresenter;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainPreviewActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuyPreviewActivity;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollTemplateActivity;
import cn.melrovel.teacherapp.module.enroll.view.adapter.TemplateListAdapter;

import java.util.List;
import java.util.logging.Logger;

public class EnrollActiveTemplateFragment extends BaseMVPFragment<TemplateListPresenter, EnrollFragmentActiveTemplateBinding> implements TemplateListSet.View {

    private Logger logger = Logger.getLogger(EnrollActiveTemplateFragment.class.getName());

    /**
     * Puts no extras on the intent, so the host activity opens in its default state.
     */
    public static void start(@NonNull Context context) {
        // The fragment is shown as the first tab of EnrollTemplateActivity.
        Intent intent = new Intent(context, EnrollTemplateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected TemplateListPresenter getPresenter() {
        return new TemplateListPresenter();
    }

    @Override
    protected void initView() {
        mVB.setFragment(this);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Loading starts on first visibility, not in initView, so nothing is requested before the
        // fragment is first shown.
        mPresenter.getTemplateListData(mContext);
    }

    @Override
    public void showTemplateListData(List<TemplateListBean> data) {
        // The list must be non-null. Size 0 hides the list and shows rlNoData; for example, 3
        // items show the list and hide the placeholder.
        mVB.recyclerView.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
        mVB.rlNoData.rlNoData.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
        // When the list is empty no adapter is set, so an adapter from an earlier call stays
        // attached to the now hidden list.
        if (data.size() > 0) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mVB.recyclerView.setLayoutManager(mLayoutManager);
            // A new adapter is built on every call, so earlier items are replaced rather than
            // added to.
            TemplateListAdapter adapter = new TemplateListAdapter(mContext);
            adapter.addData(data);
            mVB.recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new TemplateListAdapter.OnAssembleItemClickListener() {
                @Override
                public void onItemClick(View docView, int index, int id, int type) {
                    // Type 1 opens the group-buy preview and type 2 the bargain preview; any other
                    // type is ignored. The id goes through as text, e.g. 42 becomes "42".
                    switch (type) {
                        case 1:
                            EnrollGroupBuyPreviewActivity.start(mContext, String.valueOf(id));
                            break;
                        case 2:
                            EnrollBargainPreviewActivity.start(mContext, String.valueOf(id));
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_fragment_active_template;
    }
}
