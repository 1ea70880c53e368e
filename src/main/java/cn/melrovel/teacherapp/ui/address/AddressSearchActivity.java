/*
 * Searches students by name and shows the matches in a list. Typing installs an editor action
 * listener. Pressing the keyboard's search action sends the current text to the search service and
 * replaces the list's adapter with the results, or with an empty list and a dialog when nothing
 * matches. The cancel button closes the screen and the delete button clears the field.
 */
package cn.melrovel.teacherapp.ui.address;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.AddressSearchAdapter;
import cn.melrovel.teacherapp.databinding.ActivityAddressSearchBinding;
import cn.melrovel.teacherapp.model.StudentBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.ui.view.CommonDialogSpecialIntance;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressSearchActivity extends BaseActivity<ActivityAddressSearchBinding> {

	@Override
	protected int setContentView() {
		return R.layout.activity_address_search;
	}


	@Override
	protected void initView() {
		mVB.setActivity(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setListener() {
		mVB.etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(final Editable text) {
				// The listener is only installed after the first text change, so a search action
				// on an untouched field does nothing; each later change replaces it with one
				// holding that change's Editable.
				mVB.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							// The raw map holds the Editable object itself under stuName, not a
							// String.
							Map map = new HashMap();
							map.put("stuName", text);
							addSubscription(Api.Builder.getStudentListService().getSearchList(map),
									new ApiCallback<BaseModel<StudentBean>>(mContext) {
										@Override
										public void onSuccess(BaseModel<StudentBean> returndata) {
											if (returndata.getReturncode() == 0) {
												List<StudentBean.StuListBean> stuList = returndata.getResult().getStuList();
												// Example: a search with no hits still swaps in an
												// empty adapter, so the previous search's results
												// are cleared before the dialog appears.
												if (stuList.size() > 0) {
													AddressSearchAdapter adapter = new AddressSearchAdapter
															(AddressSearchActivity.this, stuList);
													LinearLayoutManager manager = new LinearLayoutManager(AddressSearchActivity
															.this);
													mVB.recycler.setLayoutManager(manager);
													mVB.recycler.setAdapter(adapter);
												} else {
													List<StudentBean.StuListBean> list = new ArrayList<>();
													AddressSearchAdapter adapter = new AddressSearchAdapter
															(AddressSearchActivity.this, list);
													LinearLayoutManager manager = new LinearLayoutManager(AddressSearchActivity
															.this);
													mVB.recycler.setLayoutManager(manager);
													mVB.recycler.setAdapter(adapter);
													CommonDialogSpecialIntance.createDialog(AddressSearchActivity.this,
															getResources().getString(R.string.dialog_title),
															getResources().getString(R.string.adress_book_search_result));

												}

											}
										}
									});

						}
						// Returning false lets the default handling of the editor action still run
						// after the search is sent.
						return false;
					}
				});
			}
		});

	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
			case R.id.tv_cancel:
				finish();
				break;
			case R.id.relative_delete:
				// Clearing the text also fires afterTextChanged, which installs the listener
				// again.
				mVB.etSearch.setText("");
				break;
			default:
				break;
		}
	}

	public static void mStartActivity(@NonNull Context context) {
		Intent intent = new Intent(context, AddressSearchActivity.class);
		context.startActivity(intent);
	}

}
