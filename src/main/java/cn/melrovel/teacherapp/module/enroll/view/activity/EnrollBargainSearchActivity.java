/*
 * Searches the bargain records of one activity. start packs the activity id, time, status and
 * title into Intent extras, and initView reads them back. The search box sends its text, together
 * with the activity id, to the presenter when the keyboard's search action fires. The result
 * arrives in showBargainSearchedPageListData, which either lists the records, with item taps
 * opening EnrollBargainDetailActivity, or clears the list and shows a one-button notice that
 * nothing was found.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.view.BaseMVPActivity;
import cn.melrovel.teacherapp.databinding.EnrollActivityBargianSearchBinding;
import cn.melrovel.teacherapp.module.enroll.inf.BargainSearchSet;
import cn.melrovel.teacherapp.module.enroll.model.BargainListBean;
import cn.melrovel.teacherapp.module.enroll.presenter.BargainSearchPresenter;
import cn.melrovel.teacherapp.module.enroll.view.adapter.EnrollBargainListAdapter;

import com.common.module.widget.DefaultDialog;

import java.util.List;
import java.util.logging.Logger;

public class EnrollBargainSearchActivity extends BaseMVPActivity<BargainSearchSet.Presenter,
		EnrollActivityBargianSearchBinding> implements BargainSearchSet.View {

	private Logger logger = Logger.getLogger(EnrollBargainDetailActivity.class.getName());

	/**
	 * These four values come only from the launch extras; activityId scopes each search, and the
	 * other three are passed unchanged to the detail screen.
	 */
	private String time; //活动时间
	private int activityId; //活动Id
	private int activityStatus; //活动状态
	private String activityTItle; //活动标题


	/**
	 * <b>功能描述：</b>
	 * activityId 活动ID
	 * time 活动时间
	 * activityStatus 活动状态
	 * activityTitle 活动标题
	 */
	public static void start(@NonNull Context context, int activityId, String time, int activityStatus, String activityTIle) {
		// The keys here must match those read in initView, including the "activityTItle" spelling.
		Intent intent = new Intent(context, EnrollBargainSearchActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("activityId", activityId);
		bundle.putInt("activityStatus", activityStatus);
		bundle.putString("time", time);
		bundle.putString("activityTItle", activityTIle);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	protected BargainSearchSet.Presenter getPresenter() {
		return new BargainSearchPresenter();
	}

	@Override
	protected int setContentView() {
		return R.layout.enroll_activity_bargian_search;
	}

	@Override
	protected void initView() {
		mVB.setActivity(this);
		// Reads back the extras written by start, under the same keys.
		Bundle bundle = getIntent().getExtras();
		activityId = bundle.getInt("activityId");
		activityStatus = bundle.getInt("activityStatus");
		time = bundle.getString("time");
		activityTItle = bundle.getString("activityTItle");
	}


	@Override
	public void click(View v) {
		switch (v.getId()) {
			case R.id.tv_cancel:
				finish();
				break;
			case R.id.relative_delete:
				// Clearing the text counts as a text change, so the watcher below runs again.
				mVB.etSearch.setText("");
				break;
			default:

				break;
		}
	}

	@Override
	protected void setListener() {
		super.setListener();

		mVB.etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each text change installs a new editor-action listener that replaces the
				// previous one; no listener is set here until the box first changes.
				mVB.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {


					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							// The query is read from s when search is pressed, not when the
							// listener was set.
							mPresenter.getBargainSearchListData(EnrollBargainSearchActivity.this, activityId, s.toString());
						}
						// Returning false leaves the action unconsumed, so default editor handling
						// still runs.
						return false;
					}
				});
			}
		});

	}

	/**
	 * <b>功能描述：</b>
	 * 获取搜索到的砍价数据
	 */
	@Override
	public void showBargainSearchedPageListData(BargainListBean bargainListBean) {
		List<BargainListBean.DatasEntity> datas = bargainListBean.getDatas();
		// A non-empty result replaces any earlier list with a new adapter and layout manager on
		// every search.
		if (datas.size() > 0) {
			EnrollBargainListAdapter enrollBargainListAdapter = new EnrollBargainListAdapter(this);
			RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
			mVB.recyclerView.setLayoutManager(layoutManager);
			enrollBargainListAdapter.addData(datas);
			mVB.recyclerView.setAdapter(enrollBargainListAdapter);

			enrollBargainListAdapter.setOnItemClickListener(new EnrollBargainListAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(View view, int postion, int status, String bargainId) {
					//跳转到砍价列表详情
					EnrollBargainDetailActivity.start(EnrollBargainSearchActivity.this, bargainId, time, activityStatus, activityTItle);
				}
			});

		} else {
			// An empty result clears any earlier list before the notice appears.
			mVB.recyclerView.setAdapter(null);
			DefaultDialog defaultDialog = new DefaultDialog(this);
			defaultDialog.setTitle(getResources().getString(R.string.dialog_title));
			defaultDialog.setContent(getResources().getString(R.string.enroll_no_search_data));
			// Only the confirm button is shown, and it just dismisses the dialog.
			defaultDialog.showCancelButton(false);
			defaultDialog.setOnClickListener(new DefaultDialog.OnDialogClickListener() {
				@Override
				public void onSubmitClick(int clickType) {
					defaultDialog.dismiss();
				}

				@Override
				public void onCancelClick(int clickType) {

				}
			});
			defaultDialog.show();
		}
	}


}
