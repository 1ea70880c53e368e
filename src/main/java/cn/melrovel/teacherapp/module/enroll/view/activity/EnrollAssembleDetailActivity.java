/*
 * Shows one group-buy participant's details. `start` packs the ids and header values into intent
 * extras. `initView` sets the title bar and calls `initData`, which fills the header straight from
 * those extras and then asks `AssembleDetailPresenter` for the record. The presenter answers
 * through `showAssembleDetailData`, which fills or hides each row of the included `tvDetail`
 * block. The header is therefore drawn from local data before any response arrives. The presenter
 * call has to follow the extras read, because both ids come from the extras.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.base.view.BaseMVPActivity;
import cn.melrovel.teacherapp.databinding.EnrollActivityAssembleDetailBinding;
import cn.melrovel.teacherapp.module.enroll.inf.AssembleDetailSet;
import cn.melrovel.teacherapp.module.enroll.model.AssembleDetailBean;
import cn.melrovel.teacherapp.module.enroll.presenter.AssembleDetailPresenter;

import com.common.module.image.GlideApp;

import java.util.logging.Logger;

/**
 * 类介绍：拼团活动详情数据
 */

public class EnrollAssembleDetailActivity extends BaseMVPActivity<AssembleDetailPresenter
        , EnrollActivityAssembleDetailBinding> implements AssembleDetailSet.View {

    private Logger logger = Logger.getLogger(EnrollAssembleDetailActivity.class.getName());

    /**
     * Builds the launch intent. The `activityId` parameter is stored under the key "studentId" and
     * `id` under "activityId", and `initData` reads them back by key. Both list screens pass the
     * response bean's id as `id` and the tapped item's `activityId` as `activityId`, so swapping
     * the arguments at a call site swaps which value the presenter receives as which.
     */
    public static void start(@NonNull Context mContext, int id, int activityId, String time, int activityStatus
            , String activityTItle, String orderStatus) {
        Intent intent = new Intent(mContext, EnrollAssembleDetailActivity.class);
        Bundle b = new Bundle();
        b.putInt("studentId", activityId);
        b.putInt("activityId", id);
        b.putInt("activityStatus", activityStatus);
        b.putString("time", time);
        b.putString("activityTItle", activityTItle);
        b.putString("orderStatus", orderStatus);
        intent.putExtras(b);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mVB.titleBar.tvTitle.setText(getResources().getString(R.string.enroll_assemble_activity_data));
        // The extras are read and the request is sent here, right after the title bar text is set.
        initData();
    }

    @Override
    protected void initData() {
        // `start` always attaches a Bundle, so the extras are expected to be present. Per
        // `Bundle.getInt`, a missing int key reads as 0.
        Bundle b = getIntent().getExtras();
        int activityId = b.getInt("activityId");
        int studentId = b.getInt("studentId");
        int activityStatus = b.getInt("activityStatus");
        String time = b.getString("time");
        String activityTItle = b.getString("activityTItle");
        String orderStatus = b.getString("orderStatus");
        // The header uses only the extras, so it is filled before the presenter replies.
        setDefineTilte(activityStatus, time, activityTItle, orderStatus);
        // The result comes back through `showAssembleDetailData`. The two ids are sent in this
        // order: the "activityId" extra, then the "studentId" extra.
        mPresenter.getAssembleDetailData(this, activityId, studentId);
    }

    /**
     * 设置定制的title
     *
     * @param activityStatus
     * @param time
     * @param activityTItle
     */
    private void setDefineTilte(int activityStatus, String time, String activityTItle, String orderStatus) {
        // The type icon is a fixed local drawable loaded through Glide. `showAssembleDetailData`
        // loads the same drawable again.
        GlideApp.with(mContext).load(mContext.getResources().getDrawable(R.drawable.enroll_type_assmble)).into(mVB.ivType);
        mVB.tvTitle.setText(activityTItle);
        mVB.tvTime.setText(time);
        // Every status uses the same text color on this screen, set once before the switch. The
        // list screen instead picks a color per status.
        mVB.tvStatus.setTextColor(Color.parseColor("#FEBF56"));
        // Status codes 0 to 3 select the `enroll_activity_start`, `on_shelves`, `down_shelves` and
        // `end` strings. For example, `activityStatus` 2 shows `enroll_activity_down_shelves`. Any
        // other value leaves `tvStatus` with its layout text.
        switch (activityStatus) {
            case 0:
                mVB.tvStatus.setText(getResources().getString(R.string.enroll_activity_start));
                break;
            case 1:
                mVB.tvStatus.setText(getResources().getString(R.string.enroll_activity_on_shelves));
                break;
            case 2:
                mVB.tvStatus.setText(getResources().getString(R.string.enroll_activity_down_shelves));
                break;
            case 3:
                mVB.tvStatus.setText(getResources().getString(R.string.enroll_activity_end));
                break;
            default:
                break;
        }

        // `equals` is called on `orderStatus`, so it must be non-null. "0" selects the
        // `enroll_is_group` background and "1" selects `enroll_is_no_group`. Any other string
        // keeps the layout's default badge.
        if (orderStatus.equals("0")) {
            mVB.ivIsGroup.setBackground(getResources().getDrawable(R.drawable.enroll_is_group));
        } else if (orderStatus.equals("1")) {
            mVB.ivIsGroup.setBackground(getResources().getDrawable(R.drawable.enroll_is_no_group));
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_assemble_detail;
    }

    @Override
    protected AssembleDetailPresenter getPresenter() {
        return new AssembleDetailPresenter();
    }

    @Override
    public void click(View view) {
        // Only the back area is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
        }
    }

    /**
     * 获取拼团学生的详情
     *
     * @param assembleDetailBean
     */
    @Override
    public void showAssembleDetailData(AssembleDetailBean assembleDetailBean) {
        GlideApp.with(mContext).load(mContext.getResources().getDrawable(R.drawable.enroll_type_assmble)).into(mVB.ivType);
        // Each field is read once. Every row below then follows the same rule: when the value is
        // non-null and non-empty, the row is shown and its format template filled; otherwise the
        // row is set `GONE`, so it takes no space.
        String studentName = assembleDetailBean.getStudentName();
        String createTime = assembleDetailBean.getCreateTime();
        String patriarchPhone = assembleDetailBean.getPatriarchPhone();
        String studentBirthday = assembleDetailBean.getStudentBirthday();
        String patriarchName = assembleDetailBean.getPatriarchName();
        String rName = assembleDetailBean.getRName();
        String communityName = assembleDetailBean.getCommunityName();
        String contactAddress = assembleDetailBean.getContactAddress();
        String userIdentityName = assembleDetailBean.getUserIdentityName();
        if (studentName != null && !TextUtils.isEmpty(studentName) && studentName.length() > 0) {
            mVB.tvDetail.relativeName.setVisibility(View.VISIBLE);
            // The resource string is a `String.format` template. For example, a `studentName` of
            // "A" is substituted into `enroll_student_name` and the result becomes the row text.
            String namestring = String.format(getResources().getString(R.string.enroll_student_name), studentName);
            mVB.tvDetail.tvStudentName.setText(namestring);
        } else {
            // `GONE` rather than `INVISIBLE`, so a missing field collapses its row instead of
            // leaving a blank gap.
            mVB.tvDetail.relativeName.setVisibility(View.GONE);
        }

        if (createTime != null && !TextUtils.isEmpty(createTime) && createTime.length() > 0) {
            mVB.tvDetail.relativeCreateTime.setVisibility(View.VISIBLE);
            String namestring = String.format(getResources().getString(R.string.enroll_create_time), createTime);
            mVB.tvDetail.tvCreateTime.setText(namestring);
        } else {
            mVB.tvDetail.relativeCreateTime.setVisibility(View.GONE);
        }

        if (patriarchPhone != null && !TextUtils.isEmpty(patriarchPhone) && patriarchPhone.length() > 0) {
            mVB.tvDetail.relativePhone.setVisibility(View.VISIBLE);
            String namestring = String.format(getResources().getString(R.string.enroll_contact_phone), patriarchPhone);
            mVB.tvDetail.tvPhone.setText(namestring);
        } else {
            mVB.tvDetail.relativePhone.setVisibility(View.GONE);
        }

        if (studentBirthday != null && !TextUtils.isEmpty(studentBirthday) && studentBirthday.length() > 0) {
            mVB.tvDetail.relativeBirthday.setVisibility(View.VISIBLE);
            String namestring = String.format(getResources().getString(R.string.enroll_student_birthday), studentBirthday);
            mVB.tvDetail.tvStudentBirthday.setText(namestring);
        } else {
            mVB.tvDetail.relativeBirthday.setVisibility(View.GONE);
        }

        if (patriarchName != null && !TextUtils.isEmpty(patriarchName) && patriarchName.length() > 0) {
            mVB.tvDetail.relativeParentName.setVisibility(View.VISIBLE);
            String namestring = String.format(getResources().getString(R.string.enroll_parent_name), patriarchName);
            mVB.tvDetail.tvParentName.setText(namestring);
        } else {
            mVB.tvDetail.relativeParentName.setVisibility(View.GONE);
        }

        // `rName` feeds the parent-relation row.
        if (rName != null && !TextUtils.isEmpty(rName) && rName.length() > 0) {
            mVB.tvDetail.relativeParentRelation.setVisibility(View.VISIBLE);
            String namestring = String.format(getResources().getString(R.string.enroll_parent_relation), rName);
            mVB.tvDetail.tvParentRelation.setText(namestring);
        } else {
            mVB.tvDetail.relativeParentRelation.setVisibility(View.GONE);
        }
        // `communityName` feeds the living-housing row.
        if (communityName != null && !TextUtils.isEmpty(communityName) && communityName.length() > 0) {
            mVB.tvDetail.relativeLivingHousing.setVisibility(View.VISIBLE);
            String namestring = String.format(getResources().getString(R.string.enroll_living_housing), communityName);
            mVB.tvDetail.tvLivingHousing.setText(namestring);
        } else {
            mVB.tvDetail.relativeLivingHousing.setVisibility(View.GONE);
        }

        if (contactAddress != null && !TextUtils.isEmpty(contactAddress) && contactAddress.length() > 0) {
            mVB.tvDetail.relativeAddress.setVisibility(View.VISIBLE);
            String namestring = String.format(getResources().getString(R.string.enroll_contact_address), contactAddress);
            mVB.tvDetail.tvAddress.setText(namestring);
        } else {
            mVB.tvDetail.relativeAddress.setVisibility(View.GONE);
        }
        // `userIdentityName` feeds the identity row through the `enroll_edenty` template.
        if (userIdentityName != null && !TextUtils.isEmpty(userIdentityName) && userIdentityName.length() > 0) {
            mVB.tvDetail.relativeEdentity.setVisibility(View.VISIBLE);
            String namestring = String.format(getResources().getString(R.string.enroll_edenty), userIdentityName);
            mVB.tvDetail.tvEdentity.setText(namestring);
        } else {
            mVB.tvDetail.relativeEdentity.setVisibility(View.GONE);
        }

    }
}
