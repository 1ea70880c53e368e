/*
 * Shows the details of one bargain order. start() packs the order number, a time string, the
 * activity status and the title into the extras; initData reads them back, fills the header at
 * once through setDefineTilte, and asks the presenter for the order by its number. The presenter
 * replies through showBargainDetailData, which fills one row per field and hides any row whose
 * value is missing. The extra keys are plain strings, so start() and initData must spell them the
 * same way, "activityTItle" included.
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
import cn.melrovel.teacherapp.databinding.EnrollActivityBargainDetailBinding;
import cn.melrovel.teacherapp.module.enroll.inf.BargainDetailSet;
import cn.melrovel.teacherapp.module.enroll.model.BargainDetailBean;
import cn.melrovel.teacherapp.module.enroll.presenter.BargainDetailPresenter;

import java.util.logging.Logger;

public class EnrollBargainDetailActivity extends BaseMVPActivity<BargainDetailPresenter, EnrollActivityBargainDetailBinding> implements BargainDetailSet.View {

    private Logger logger = Logger.getLogger(EnrollBargainDetailActivity.class.getName());

    /**
     * Status is stored as an int and the rest as strings; setDefineTilte shows which status values
     * get a label.
     */
    public static void start(@NonNull Context context, String orderNumber, String time, int activityStatus, String activityTitle) {
        Intent intent = new Intent(context, EnrollBargainDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderNumber", orderNumber);
        bundle.putString("time", time);
        bundle.putString("activityTItle", activityTitle);
        bundle.putInt("activityStatus", activityStatus);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected BargainDetailPresenter getPresenter() {
        return new BargainDetailPresenter();
    }

    @Override
    protected void initView() {
        mVB.setActivity(this);
        // The title bar text is fixed; the activity title from the extras goes into a separate
        // tvTitle in setDefineTilte.
        mVB.titleBar.tvTitle.setText(getResources().getString(R.string.enroll_bargain_detail_title));
    }

    @Override
    protected void initData() {
        super.initData();

        // The extras are expected to come from start(); a missing status reads as 0 through
        // Bundle.getInt's default, and a missing string reads as null.
        Bundle bundle = getIntent().getExtras();
        String orderNumber = bundle.getString("orderNumber");
        int activityStatus = bundle.getInt("activityStatus");
        String time = bundle.getString("time");
        String activityTItle = bundle.getString("activityTItle");
        // The header comes from the launch extras, so it shows before the presenter's data
        // arrives.
        setDefineTilte(activityStatus, time, activityTItle);
        mPresenter.getBargainDetailData(EnrollBargainDetailActivity.this, orderNumber);

    }

    private void setDefineTilte(int activityStatus,String time,String activityTItle) {
        mVB.tvTitle.setText(activityTItle);
        mVB.tvTime.setText(time);
        // The status colour is the same for every status; only the text changes.
        mVB.tvStatus.setTextColor(Color.parseColor("#FEBF56"));
        // Values 0, 1, 2 and 3 each select their own status string resource; any other value
        // leaves the status text as laid out.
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
    }


    @Override
    public void click(View v) {
        // Only the back area is handled; other clicks do nothing here.
        switch (v.getId()) {
            case R.id.relative_back: // 返回
                finish();
                break;
        }
    }

    @Override
    public void showBargainDetailData(BargainDetailBean bargainDetailBean) {

        String orderStudentName = bargainDetailBean.getStudentName();
        String orderCreateTime = bargainDetailBean.getCreateTime();
        String orderPatriarchPhone = bargainDetailBean.getPatriarchPhone();
        String orderStudentBirthday = bargainDetailBean.getStudentBirthday();
        String orderPatriarchName = bargainDetailBean.getPatriarchName();
        // Relation arrives as a numeric code and is turned into a Chinese label below.
        int orderRelation = bargainDetailBean.getRelation();
        String orderCommunityName = bargainDetailBean.getCommunityName();
        String orderContactAddress = bargainDetailBean.getContactAddress();
        int orderPrice = bargainDetailBean.getCurrentPrice();

        if (orderStudentName != null && !TextUtils.isEmpty(orderStudentName) && orderStudentName.length() > 0) {
            mVB.tvDetail.relativeName.setVisibility(View.VISIBLE);
            // 学生姓名
            String studentName = String.format(getResources().getString(R.string.enroll_student_name), orderStudentName);
            mVB.tvDetail.tvStudentName.setText(studentName);
        } else {
            mVB.tvDetail.relativeName.setVisibility(View.GONE);
        }

        if (orderCreateTime != null && !TextUtils.isEmpty(orderCreateTime) && orderCreateTime.length() > 0) {
            mVB.tvDetail.relativeCreateTime.setVisibility(View.VISIBLE);
            // 报名时间
            String string = String.format(getResources().getString(R.string.enroll_create_time), orderCreateTime);
            mVB.tvDetail.tvCreateTime.setText(string);
        } else {
            mVB.tvDetail.relativeCreateTime.setVisibility(View.GONE);
        }

        if (orderPatriarchPhone != null && !TextUtils.isEmpty(orderPatriarchPhone) && orderPatriarchPhone.length() > 0) {
            mVB.tvDetail.relativePhone.setVisibility(View.VISIBLE);
            // 联系电话
            String patriarchPhone = String.format(getResources().getString(R.string.enroll_contact_phone), orderPatriarchPhone);
            mVB.tvDetail.tvPhone.setText(patriarchPhone);
        } else {
            mVB.tvDetail.relativePhone.setVisibility(View.GONE);
        }

        if (orderStudentBirthday != null && !TextUtils.isEmpty(orderStudentBirthday) && orderStudentBirthday.length() > 0) {
            mVB.tvDetail.relativeBirthday.setVisibility(View.VISIBLE);
            // 学生生日
            String studentBirthday = String.format(getResources().getString(R.string.enroll_student_birthday), orderStudentBirthday);
            mVB.tvDetail.tvStudentBirthday.setText(studentBirthday);
        } else {
            mVB.tvDetail.relativeBirthday.setVisibility(View.GONE);
        }

        if (orderPatriarchName != null && !TextUtils.isEmpty(orderPatriarchName) && orderPatriarchName.length() > 0) {
            mVB.tvDetail.relativeParentName.setVisibility(View.VISIBLE);
            // 家长姓名
            String parentName = String.format(getResources().getString(R.string.enroll_parent_name), orderPatriarchName);
            mVB.tvDetail.tvParentName.setText(parentName);
        } else {
            mVB.tvDetail.relativeParentName.setVisibility(View.GONE);
        }

        String parentRelation = "";
        // Codes 0 to 8 each get a label, e.g. 2 becomes "妈妈"; any other code leaves the label
        // empty.
        switch (orderRelation) {
            case 0:
                parentRelation = "其他";
                break;
            case 1:
                parentRelation = "爸爸";
                break;
            case 2:
                parentRelation = "妈妈";
                break;
            case 3:
                parentRelation = "爷爷";
                break;
            case 4:
                parentRelation = "奶奶";
                break;
            case 5:
                parentRelation = "姥爷";
                break;
            case 6:
                parentRelation = "姥姥";
                break;
            case 7:
                parentRelation = "叔叔";
                break;
            case 8:
                parentRelation = "阿姨";
                break;
        }
        // An unknown relation code gives an empty label, which hides this row.
        if (parentRelation != null && !TextUtils.isEmpty(parentRelation) && parentRelation.length() > 0) {
            mVB.tvDetail.relativeParentRelation.setVisibility(View.VISIBLE);

            // 家长关系，
            String relation = String.format(getResources().getString(R.string.enroll_parent_relation), parentRelation);
            mVB.tvDetail.tvParentRelation.setText(relation);
        } else {
            mVB.tvDetail.relativeParentRelation.setVisibility(View.GONE);
        }

        if (orderCommunityName != null && !TextUtils.isEmpty(orderCommunityName) && orderCommunityName.length() > 0) {
            mVB.tvDetail.relativeLivingHousing.setVisibility(View.VISIBLE);
            // 小区
            String livingHousing = String.format(getResources().getString(R.string.enroll_living_housing), orderCommunityName);
            mVB.tvDetail.tvLivingHousing.setText(livingHousing);
        } else {
            mVB.tvDetail.relativeLivingHousing.setVisibility(View.GONE);
        }

        if (orderContactAddress != null && !TextUtils.isEmpty(orderContactAddress) && orderContactAddress.length() > 0) {
            mVB.tvDetail.relativeAddress.setVisibility(View.VISIBLE);
            // 地址
            String address = String.format(getResources().getString(R.string.enroll_contact_address), orderContactAddress);
            mVB.tvDetail.tvAddress.setText(address);
        } else {
            mVB.tvDetail.relativeAddress.setVisibility(View.GONE);
        }

        // A string built from an int always has at least one character, so this row is shown for
        // every price, 0 included.
        String currnetPrice = orderPrice + "";
        if (currnetPrice != null && !TextUtils.isEmpty(currnetPrice) && currnetPrice.length() > 0) {
            mVB.tvDetail.relativeEdentity.setVisibility(View.VISIBLE);
            // 当前价格
            String edentity = String.format(getResources().getString(R.string.enroll_currnet_price), orderPrice);
            mVB.tvDetail.tvEdentity.setText(edentity);
        } else {
            mVB.tvDetail.relativeEdentity.setVisibility(View.GONE);
        }
    }


    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_bargain_detail;
    }
}
