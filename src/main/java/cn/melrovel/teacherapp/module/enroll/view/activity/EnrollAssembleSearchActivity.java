/*
 * Searches the participants of one group-buy activity by keyword. `initView` stores the id and
 * header values from the extras set by `start`. `setListener` arranges for the keyboard's search
 * action to send the current text to `AssembleSearchPresenter`, which answers through
 * `showSearchedPageListData`. Results reuse `EnrollAssembleListAdapter` and open
 * `EnrollAssembleDetailActivity` with the stored header values. An empty result clears the list
 * and shows a one-button dialog.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.view.BaseMVPActivity;
import cn.melrovel.teacherapp.databinding.EnrollAssembleActivitySearchBinding;
import cn.melrovel.teacherapp.module.enroll.inf.AssembleSearchSet;
import cn.melrovel.teacherapp.module.enroll.model.AssembleListBean;
import cn.melrovel.teacherapp.module.enroll.presenter.AssembleSearchPresenter;
import cn.melrovel.teacherapp.module.enroll.view.adapter.EnrollAssembleListAdapter;

import com.common.module.widget.DefaultDialog;

import java.util.List;
import java.util.logging.Logger;

/**
 * 类介绍： 拼团活动的搜索页面
 */

public class EnrollAssembleSearchActivity extends BaseMVPActivity<AssembleSearchPresenter, EnrollAssembleActivitySearchBinding> implements AssembleSearchSet.View {

    private Logger logger = Logger.getLogger(EnrollAssembleSearchActivity.class.getName());
    /**
     * These fields hold the extras, read once in `initView` and reused for every search and every
     * detail launch.
     */
    private int id;
    private int activityStatus;
    private String time;
    private String activityTItle;

    public static void start(@NonNull Context mContext, int id, String time, int activityStatus, String activityTItle) {
        Intent intent = new Intent(mContext, EnrollAssembleSearchActivity.class);
        Bundle b = new Bundle();
        b.putInt("id", id);
        b.putInt("activityStatus", activityStatus);
        b.putString("time", time);
        b.putString("activityTItle", activityTItle);
        intent.putExtras(b);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        // The extras are read in `initView`, so the fields are set before any search can be
        // issued.
        Bundle b = getIntent().getExtras();
        id = b.getInt("id");
        activityStatus = b.getInt("activityStatus");
        time = b.getString("time");
        activityTItle = b.getString("activityTItle");
    }

    @Override
    protected void setListener() {
        mVB.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                mVB.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                        // Only `IME_ACTION_SEARCH` sends a request. Returning false leaves the
                        // event unconsumed, so default editor handling still runs.
                        if (i == EditorInfo.IME_ACTION_SEARCH) {
                            // The `id` here is the field read from the extras, not the one from
                            // any earlier response.
                            mPresenter.getSearchListData(EnrollAssembleSearchActivity.this, id, editable.toString());
                        }
                        return false;
                    }
                });
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_assemble_activity_search;
    }

    @Override
    protected AssembleSearchPresenter getPresenter() {
        return new AssembleSearchPresenter();
    }

    /**
     * 搜索展示的页面
     *
     * @param assembleListBean
     */
    @Override
    public void showSearchedPageListData(AssembleListBean assembleListBean) {
        List<AssembleListBean.DatasEntity> datas = assembleListBean.getDatas();
        // `getDatas` must return a non-null list, since `size()` is called directly.
        if (datas.size() > 0) {
            // Each result set gets a new adapter, replacing earlier results rather than appending.
            EnrollAssembleListAdapter mAdapter = new EnrollAssembleListAdapter(this);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            mVB.recyclerView.setLayoutManager(llm);
            mAdapter.addData(datas);
            mVB.recyclerView.setAdapter(mAdapter);
            // This local `id` from the response shadows the field and is what the detail screen
            // receives as its `id` argument.
            int id = assembleListBean.getId();
            mAdapter.setOnItemClickListener(new EnrollAssembleListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, int activityId, String orderStatus) {
                    EnrollAssembleDetailActivity.start(EnrollAssembleSearchActivity.this, id, activityId
                            , time, activityStatus, activityTItle, orderStatus);
                }
            });
        } else {
            // Removing the adapter clears stale results before the dialog appears.
            mVB.recyclerView.setAdapter(null);
            DefaultDialog defaultDialog = new DefaultDialog(this);
            defaultDialog.setTitle(getResources().getString(R.string.dialog_title));
            defaultDialog.setContent(getResources().getString(R.string.enroll_no_search_data));
            // Only the confirm button is shown. Its click just dismisses the dialog, and the
            // cancel callback does nothing.
            defaultDialog.showCancelButton(false);
            defaultDialog.setOnClickListener(new DefaultDialog.OnDialogClickListener() {
                @Override
                public void onCancelClick(int which) {

                }

                @Override
                public void onSubmitClick(int which) {
                    defaultDialog.dismiss();
                }
            });
            defaultDialog.show();
        }


    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.relative_delete:
                // Clearing the text fires `afterTextChanged`, which installs the search listener
                // again for the now-empty field.
                mVB.etSearch.setText("");
                break;
        }
    }
}
