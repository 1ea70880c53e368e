/*
 * Profile tab that shows the stored nickname and round avatar and routes taps on its rows to other
 * screens. The personal-info screen is opened for a result; when it returns, onActivityResult
 * reads the request code, the result code and one string extra, and updates only the field that
 * changed. The other rows start their activities directly and expect nothing back.
 */
package cn.melrovel.teacherapp.ui.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.FragmentMyBinding;
import cn.melrovel.teacherapp.module.qa.view.activity.QAMyAskListActivity;
import cn.melrovel.teacherapp.module.qa.view.activity.QAMyCollectListActivity;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

import com.common.module.base.BaseFragment;
import com.common.module.utils.UserUtil;

public class MyFragment extends BaseFragment<FragmentMyBinding> {

    /**
     * 修改昵称
     */
    public static final String INTENT_KEY_NICKNAME = "nickname";
    /**
     * 修改头像
     */
    public static final String INTENT_KEY_HEADER = "header";
    /**
     * 个人信息请求码
     */
    public static final int REQUEST_CODE_PERSONAL_INFO = 1;
    /**
     * 修改昵称返回码
     */
    public static final int RESULT_CODE_MODIFY_NICKNAME = 2;
    /**
     * 修改头像返回码
     */
    public static final int RESULT_CODE_MODIFY_HEADER = 3;

    @Override
    protected void initView() {
        // Makes this fragment reachable from the layout binding, including its click method.
        mVB.setFragment(this);
    }

    @Override
    protected void initData() {
        mVB.tvNickname.setText(UserUtil.getNickName(getContext()));
        // The avatar is loaded from the header URL stored by UserUtil and drawn as a circle.
        ImageLoadUtil.loadCircleImage(mVB.ivHead, UserUtil.getHeaderUrl(getContext()));
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_personal_info:
                // Uses the fragment's own startActivityForResult, so the result comes back to this
                // fragment's onActivityResult.
                startActivityForResult(new Intent(getActivity(), PersonalInfoActivity.class),
                        REQUEST_CODE_PERSONAL_INFO);
                break;
            case R.id.tv_parent_like:
                ParentLikeListActivity.mStartActivity(getContext());
                break;
            case R.id.tv_setting:
                SettingActivity.mStartActivity(getContext());
                break;
            case R.id.tv_myask:
                QAMyAskListActivity.start(getContext());
                break;
            case R.id.tv_mycollect:
                QAMyCollectListActivity.start(getContext());
                break;
            case R.id.tv_suggest:
                SuggestActivity.start(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_my;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A single result code arrives per return, so at most one of the two blocks runs; an empty
        // or missing value leaves the current display unchanged.
        if (data != null && requestCode == REQUEST_CODE_PERSONAL_INFO && resultCode ==
                RESULT_CODE_MODIFY_NICKNAME) {
            String nickName = data.getStringExtra(INTENT_KEY_NICKNAME);
            if (!TextUtils.isEmpty(nickName)) {
                mVB.tvNickname.setText(nickName);
            }
        }
        if (data != null && requestCode == REQUEST_CODE_PERSONAL_INFO && resultCode ==
                RESULT_CODE_MODIFY_HEADER) {
            String header = data.getStringExtra(INTENT_KEY_HEADER);
            if (!TextUtils.isEmpty(header)) {
                ImageLoadUtil.loadCircleImage(mVB.ivHead, header);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
