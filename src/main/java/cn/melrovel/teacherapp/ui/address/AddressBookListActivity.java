/*
 * Lists the teacher's contacts grouped by class in an expandable list, loaded once from the
 * student service when the screen starts. Clicks from the layout arrive at click, which either
 * closes the screen or opens the add-student or search screen. Both of those screen openings log
 * an analytics event first.
 */
package cn.melrovel.teacherapp.ui.address;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.AddressBookExpandableAdapter;
import cn.melrovel.teacherapp.databinding.ActivityAdressBookListBinding;
import cn.melrovel.teacherapp.model.ContancStulistBean;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageAddStuActivity;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AddressBookListActivity extends BaseActivity<ActivityAdressBookListBinding> {

	@Override
	protected int setContentView() {
		return R.layout.activity_adress_book_list;
	}

	@Override
	protected void initView() {
		mVB.setActivity(this);
	}

	@Override
	protected void initData() {
		http();
	}

	private void http() {
		addSubscription(Api.Builder.getStudentListService().getContanctsStulist(),
				new ApiCallback<BaseModel<ContancStulistBean>>(mContext) {
					@Override
					public void onSuccess(BaseModel<ContancStulistBean> returndata) {
						// A nonzero return code leaves the list without an adapter.
						if (returndata.getReturncode() == 0) {
							List<ContancStulistBean.ClassListBean> classList = returndata.getResult().getClassList();
							AddressBookExpandableAdapter adapter = new AddressBookExpandableAdapter
									(AddressBookListActivity.this, classList);
							mVB.expandable.setAdapter(adapter);
							// With exactly one class its group is opened so its students show at
							// once; with two or more classes every group starts collapsed.
							if (classList.size() == 1) {
								mVB.expandable.expandGroup(0);
							}
						}
					}
				});
	}

	@Override
	protected void setListener() {

	}

	@Override
	public void click(View v) {
		// The layout routes clicks here through the bound activity; ids not listed are ignored.
		switch (v.getId()) {
			case R.id.relative_back:
				finish();
				break;
			case R.id.iv_next:
				MobclickAgent.onEvent(this, "TTXL-0-01");
				StuManageAddStuActivity.mStartActivity(AddressBookListActivity.this);
				break;
			case R.id.iv_search:
				MobclickAgent.onEvent(this, "TTXL-0-02");
				AddressSearchActivity.mStartActivity(AddressBookListActivity.this);
				break;
			default:
				break;
		}
	}

	public static void mStartActivity(@NonNull Context context) {
		Intent intent = new Intent(context, AddressBookListActivity.class);
		context.startActivity(intent);
	}


}
