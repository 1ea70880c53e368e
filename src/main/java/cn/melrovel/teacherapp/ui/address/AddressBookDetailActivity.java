/*
 * Shows one student's profile, fetched from the student service by id, and reacts to EventBus
 * events from the detail list: tag 21 dials a parent's mobile and tag 22 opens a Rong private
 * chat. initView registers with EventBus and onDestroy unregisters, so events only arrive while
 * the screen exists. The class id saved from the profile response is reused in the chat user
 * lookup. The dial path goes through a CALL_PHONE permission check before opening the dialer.
 */
package cn.melrovel.teacherapp.ui.address;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.AddressDetailAdapter;
import cn.melrovel.teacherapp.databinding.ActivityAdressBookDetailBinding;
import cn.melrovel.teacherapp.event.model.MessageBean;
import cn.melrovel.teacherapp.event.model.ParentInfoEvent;
import cn.melrovel.teacherapp.model.PUserBean;
import cn.melrovel.teacherapp.model.StudentInfoBean;
import cn.melrovel.teacherapp.network.Api;
import cn.melrovel.teacherapp.network.ApiCallback;
import cn.melrovel.teacherapp.utils.EventBusUtil;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import com.common.module.base.BaseActivity;
import com.common.module.retrofit.BaseModel;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressBookDetailActivity extends BaseActivity<ActivityAdressBookDetailBinding> {

	/**
	 * Links the request in requestPhotoPermissons to its callback in onRequestPermissionsResult;
	 * any other request code is ignored there.
	 */
	private static final int MY_PERMISSION_REQUEST_CODE = 10000;
	private static int mStuId;
	/**
	 * Filled from the profile response and stays 0 until that request succeeds, so a chat lookup
	 * made before then sends classId 0.
	 */
	private int classId;
	/**
	 * Set by a tag 21 event just before dialing, and read again in the permission callback.
	 */
	private String mobile;

	@Override
	protected int setContentView() {
		return R.layout.activity_adress_book_detail;
	}

	@Override
	protected void initView() {
		mVB.setActivity(this);
		EventBusUtil.register(this);
	}

	@Override
	protected void initData() {
		// Falls back to the static id when the intent has no stuId extra, so the last id passed to
		// mStartActivity is reused.
		mStuId = getIntent().getIntExtra("stuId", mStuId);
		Map<String, Object> map = new HashMap<>();
		map.put("stuId", mStuId);
		addSubscription(Api.Builder.getStudentListService().getStuInfo(map),
				new ApiCallback<BaseModel<StudentInfoBean>>(mContext) {
					@Override
					public void onSuccess(BaseModel<StudentInfoBean> returndata) {
						// A nonzero return code leaves every view unfilled and the list without an
						// adapter.
						if (returndata.getReturncode() == 0) {
							StudentInfoBean result = returndata.getResult();
							mVB.tvName.setText(result.getStuName());
							// Sex code 0 is shown as boy; every other value, not only 1, is shown
							// as girl.
							mVB.tvSex.setText(result.getSex() == 0 ? getString(R.string.sex_boy) : getString(R.string.sex_girl));
							classId = result.getClassId();
							String headPortrait = result.getHeadPortrait();
							if (headPortrait != null) {
								ImageLoadUtil.loadCircleImage(mVB.ivPortrait, headPortrait);
							}
							mVB.tvClass.setText(getString(R.string.adress_class_name_format, result.getClassName()));
							mVB.tvBirthday.setText(getString(R.string.adress_birthday_format, result.getBirthday()));
							mVB.tvAge.setText(getString(R.string.adress_age_format, result.getAge()));

							// The adapter receives the whole profile, and the list is only built
							// once the request succeeds.
							AddressDetailAdapter adapter = new AddressDetailAdapter(AddressBookDetailActivity.this, result);
							LinearLayoutManager manager = new LinearLayoutManager(AddressBookDetailActivity.this);
							mVB.recyclerDetail.setLayoutManager(manager);
							mVB.recyclerDetail.setAdapter(adapter);
						}
					}
				});

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void messageEvent(final ParentInfoEvent event) {
		// Only tag 21 is acted on; other ParentInfoEvent tags are ignored.
		if (event.tag == 21) {
			mobile = event.mobile;
			requestPhotoPermissons();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void messageEventMessage(MessageBean mBean) {
		if (mBean.tag == 22) {
			final String targetId = mBean.targetId;
			final String title = mBean.title;
			Map<String, Object> map = new HashMap<>();
			map.put("classId", classId);
			map.put("userId", targetId);
			addSubscription(Api.Builder.getLoginService().getUserInfoByUserId(map),
					new ApiCallback<BaseModel<PUserBean>>(mContext) {
						@Override
						public void onSuccess(BaseModel<PUserBean> returndata) {
							if (returndata.getReturncode() == 0) {
								PUserBean result = returndata.getResult();
								String nickName = result.getNickName();
								int userId = result.getUserId();
								String headPortrait = result.getHeadPortrait();
								//缓存用户信息
								RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId + "", nickName, Uri
										.parse(headPortrait)));
							}
						}
					});
			// The chat opens right away without waiting for the lookup above, so the cached
			// profile may arrive after the chat is already shown.
			MobclickAgent.onEvent(this, "TTXL-0-03");
			RongIM.getInstance().startPrivateChat(AddressBookDetailActivity.this, targetId, title);
		}
	}

	private void requestPhotoPermissons() {
		String[] permissions = {Manifest.permission.CALL_PHONE};
		// Example: with CALL_PHONE granted the dialer opens at once; otherwise, on Android 6.0 and
		// later the system prompt is shown, and below that nothing happens.
		if (checkPermissionAllGranted(permissions, this)) {
			MobclickAgent.onEvent(this, "TTXL-0-04");
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				//第一个参数是权限列表数组，第二个是onRequestPermissionsResult拿到的code
				requestPermissions(permissions, MY_PERMISSION_REQUEST_CODE);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Opens the dialer for this request code without reading grantResults.
		if (requestCode == MY_PERMISSION_REQUEST_CODE) {
			MobclickAgent.onEvent(this, "TTXL-0-04");
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
		}
	}

	@Override
	protected void setListener() {
		mVB.title.ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

	@Override
	public void click(View v) {

	}

	/**
	 * Stops at the first permission not granted; an empty array yields true.
	 */
	public boolean checkPermissionAllGranted(String[] permissions, Context context) {
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The id goes into the static mStuId and into the intent.
	 */
	public static void mStartActivity(@NonNull Context context, int anInt) {
		Intent intent = new Intent(context, AddressBookDetailActivity.class);
		intent.putExtra("stuId", anInt);
		mStuId = anInt;
		context.startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register in initView, so the destroyed activity no longer receives
		// events.
		EventBusUtil.unregister(this);
	}

}
