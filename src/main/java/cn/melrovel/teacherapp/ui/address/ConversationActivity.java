/*
 * Hosts a Rong conversation screen. The chat title and target id come either from the query
 * parameters of the intent's data Uri or from the static fields set by mStartActivity. initView
 * shows the title and requests the teacher's own profile into headPortraitP and realName. initData
 * refreshes the Rong user cache with the id, name and portrait stored by UserUtil.
 */
package cn.melrovel.teacherapp.ui.address;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.ActivityConversationBinding;
import cn.melrovel.teacherapp.model.FriendBean;
import cn.melrovel.teacherapp.model.PUserInfoBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.UserUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationActivity extends BaseActivity<ActivityConversationBinding> {

	/**
	 * Static, so every instance shares these values; the most recent mStartActivity call or data
	 * Uri wins.
	 */
	private static String mTitle;
	private static String mTargetId;

	private String headPortraitP;
	private String realName;

	@Override
	protected int setContentView() {
		return R.layout.activity_conversation;
	}


	@Override
	protected void initView() {
		mVB.setActivity(this);
		Intent intent = getIntent();
		// Started through mStartActivity there is no data Uri; keep the values set there
		if (intent.getData() != null) {
			mTitle = intent.getData().getQueryParameter("title");
			mTargetId = intent.getData().getQueryParameter("targetId");
		}
		mVB.tvName.setText(mTitle);
		http();
	}

	private void http() {
		final String userId = UserUtil.getUserId(this);
		Map<String, Object> map = new HashMap<>();
		map.put("userId", userId);
		addSubscription(Api.Builder.getLoginService().getTuserInfo(map),
				new ApiCallback<BaseModel<PUserInfoBean>>(mContext) {
					@Override
					public void onSuccess(BaseModel<PUserInfoBean> returndata) {
						// Guards against a null body and a null result, so the fields simply keep
						// their previous values.
						if (returndata == null) {
							return;
						}
						if (returndata.getReturncode() == 0) {
							if (returndata.getResult() == null) {
								return;
							}
							headPortraitP = returndata.getResult().getHeadPortrait();
							realName = returndata.getResult().getRealName();
						}
					}
				});
	}


	@Override
	protected void initData() {
		String userId = UserUtil.getUserId(this);
		String realName = UserUtil.getRealName(this);
		String headerUrl = UserUtil.getHeaderUrl(this);
		List<FriendBean> list = new ArrayList<>();
		list.add(new FriendBean(userId, realName, headerUrl));
		// The realName tested here is the local read from UserUtil, which hides the field of the
		// same name; headPortraitP stays null until the profile request has returned.
		if (realName != null && headPortraitP != null) {
			list.add(new FriendBean(mTargetId, realName, headPortraitP));
		}
		// Registers the signed-in user's own name and portrait with Rong so they can be shown for
		// that id.
		RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, realName, Uri.parse(headerUrl)));
	}


	@Override
	protected void setListener() {

	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
			case R.id.relative_back:
				finish();
				break;
			default:
				break;
		}
	}

	public static void mStartActivity(@NonNull Context context, String targetId, String title) {
		Intent intent = new Intent(context, ConversationActivity.class);
		mTitle = title;
		mTargetId = targetId;
		context.startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
