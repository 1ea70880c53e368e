/*
 * Screen for editing a group-buy rule: product name, regular, head and member prices, group size,
 * and start and end dates. initData reads any cached rule from the GroupBuySetDataManager
 * singleton into mRuleBean and the fields. click focuses editors or opens the shared date picker,
 * and onTimeSelect stores the picked dates on mRuleBean as day-start and day-end times. save
 * checks the fields in a fixed order, and only when every check passes writes mRuleBean back to
 * the manager and closes. The picker builder from initTimer must exist before a date row is
 * tapped.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.EnrollActivityGroupRuleBuySetBinding;
import cn.melrovel.teacherapp.module.enroll.manager.GroupBuySetDataManager;
import cn.melrovel.teacherapp.module.enroll.model.GroupBuyRuleBean;
import cn.melrovel.teacherapp.pickerview.builder.TimePickerBuilder;
import cn.melrovel.teacherapp.pickerview.listener.OnTimeSelectListener;
import cn.melrovel.teacherapp.pickerview.view.TimePickerView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.common.module.base.BaseActivity;
import com.common.module.utils.MathUtils;
import com.common.module.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Describe:拼团规则设置页面
 */
public class EnrollGroupBuyRuleSetActivity extends BaseActivity<EnrollActivityGroupRuleBuySetBinding> implements OnTimeSelectListener {


    /**
     * Upper bound for both date pickers; initTimer sets it to 31 December 2050, since Calendar
     * months are zero-based and 11 is December.
     */
    private Calendar mEndTIme;
    /**
     * Shared by both date rows; click sets a new range on it before each build.
     */
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Only for displaying dates; the stored start and end strings keep their time of day.
     */
    SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Paired by index with mTvPriceUnitList: editor i decides the colour of unit label i, so both
     * lists must keep the same order and size.
     */
    private List<EditText> mEtPriceList;
    private List<TextView> mTvPriceUnitList;

    /**
     * Opens with a bottom_in animation, which the finish override reverses with bottom_out.
     */
    public static void start(@NonNull Activity mActivity) {
        Intent intent = new Intent(mActivity, EnrollGroupBuyRuleSetActivity.class);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.bottom_in, R.anim.anim_default);
    }

    @Override
    protected int setContentView() {
        return R.layout.enroll_activity_group_rule_buy_set;
    }

    /**
     * Stays null until a cached rule is loaded, a date is picked, the end-time row is tapped or
     * save runs; each of these creates it if missing.
     */
    GroupBuyRuleBean mRuleBean;

    @Override
    protected void initView() {
        mVB.setActivity(this);
        mVB.titleBar.tvTitle.setText(R.string.enroll_add_active_info);
        // Builds mTimePickerBuilder, which click needs as soon as a date row is tapped.
        initTimer();
    }

    @Override
    protected void initData() {
        super.initData();

        // Built before the early return below, so later onTextChanged calls find the lists even
        // when no rule is cached.
        mTvPriceUnitList = new ArrayList<>();
        mTvPriceUnitList.add(mVB.tvProductPriceUnit);
        mTvPriceUnitList.add(mVB.tvProductHeadPriceUnit);
        mTvPriceUnitList.add(mVB.tvProductMembersPriceUnit);
        mTvPriceUnitList.add(mVB.tvPersonUnit);
        mEtPriceList = new ArrayList<>();
        mEtPriceList.add(mVB.etProductPrice);
        mEtPriceList.add(mVB.etProductHeadPrice);
        mEtPriceList.add(mVB.etProductMembersPrice);
        mEtPriceList.add(mVB.etPersonNum);


        //缓存数据,赋值
        GroupBuyRuleBean groupBuyRule = GroupBuySetDataManager.getInstance().getGroupBuyRule();
        // With no cached rule the fields stay empty and mRuleBean stays null.
        if (ObjectUtils.isEmpty(groupBuyRule)) {
            return;
        }
        mRuleBean = groupBuyRule;
        mVB.etProductName.setText(groupBuyRule.getName());
        // Puts the cursor after the restored text; the same pattern follows for each editor.
        mVB.etProductName.setSelection(mVB.etProductName.getText().length());
        mVB.etProductPrice.setText(mRuleBean.getPrice());
        mVB.etProductPrice.setSelection(mVB.etProductPrice.getText().length());
        mVB.etProductHeadPrice.setText(mRuleBean.getHeadPrice());
        mVB.etProductHeadPrice.setSelection(mVB.etProductHeadPrice.getText().length());
        mVB.etProductMembersPrice.setText(mRuleBean.getMembersPrice());
        mVB.etProductMembersPrice.setSelection(mVB.etProductMembersPrice.getText().length());
        mVB.etPersonNum.setText(mRuleBean.getPersonNum());
        mVB.etPersonNum.setSelection(mVB.etPersonNum.getText().length());
        // Parses the stored time with TimeUtils' default pattern and shows only its date part
        // through mFormat.
        mVB.tvStartTime.setText(TimeUtils.millis2String(TimeUtils.string2Millis(mRuleBean.getStartTime()), mFormat));
        mVB.tvStartTime.setTextColor(getResources().getColor(R.color.black_1D1F22));
        mVB.tvEndTime.setText(TimeUtils.millis2String(TimeUtils.string2Millis(mRuleBean.getEndTime()), mFormat));
        mVB.tvEndTime.setTextColor(getResources().getColor(R.color.black_1D1F22));

        // Colours the unit labels to match the restored values.
        textChanged();
    }

    @Override
    public void click(View view) {
        super.click(view);
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                save();
                break;
            case R.id.rl_product_name:
                mVB.etProductName.requestFocus();
                KeyboardUtils.showSoftInput(mVB.etProductName);
                break;
            case R.id.rl_product_price:
                mVB.etProductPrice.requestFocus();
                KeyboardUtils.showSoftInput(mVB.etProductPrice);
                break;
            case R.id.rl_product_head_price:
                mVB.etProductHeadPrice.requestFocus();
                KeyboardUtils.showSoftInput(mVB.etProductHeadPrice);
                break;
            case R.id.rl_product_members_price:
                mVB.etProductMembersPrice.requestFocus();
                KeyboardUtils.showSoftInput(mVB.etProductMembersPrice);
                break;
            case R.id.rl_person_num:
                mVB.etPersonNum.requestFocus();
                KeyboardUtils.showSoftInput(mVB.etPersonNum);
                break;
            case R.id.rl_active_start_time:
                // The start picker allows now through mEndTIme and preselects now.
                Calendar calendar = Calendar.getInstance();
                mTimePickerBuilder.setRangDate(calendar, mEndTIme);
                TimePickerView timePickerView = mTimePickerBuilder.build();
                timePickerView.setDate(calendar);
                timePickerView.show(view);
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.rl_active_end_time:
                if (mRuleBean == null) {
                    mRuleBean = new GroupBuyRuleBean();
                }
                // The end date depends on the start date, so a start must be picked first.
                if (StringUtils.isEmpty(mRuleBean.getStartTime())) {
                    ToastUtil.showToast(R.string.enroll_active_start_time_hint);
                    return;
                }
                calendar = Calendar.getInstance();
                calendar.setTime(TimeUtils.string2Date(mRuleBean.getStartTime()));
                // The earliest end is the day after the start, for example start on day D gives
                // earliest end D+1, which keeps the day-span check in save above zero.
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                mTimePickerBuilder.setRangDate(calendar, mEndTIme);
                timePickerView = mTimePickerBuilder.build();
                timePickerView.setDate(calendar);
                timePickerView.show(view);
                KeyboardUtils.hideSoftInput(this);
                break;
        }
    }


    /**
     * 提交保存
     */
    private void save() {
        // Checks run top to bottom and the first failure shows a toast and returns; values set
        // before the failure stay on mRuleBean.
        if (mRuleBean == null) {
            mRuleBean = new GroupBuyRuleBean();
        }

        String productName = mVB.etProductName.getText().toString();
        if (StringUtils.isEmpty(productName)) {
            ToastUtil.showToast(R.string.enroll_product_name_input);
            return;
        }
        mRuleBean.setName(productName);

        String productPrice = mVB.etProductPrice.getText().toString();
        if (StringUtils.isEmpty(productPrice) || Double.valueOf(productPrice) <= 0) {
            ToastUtil.showToast(R.string.enroll_please_input_price);
            return;
        }
        mRuleBean.setPrice(productPrice);

        String headPrice = mVB.etProductHeadPrice.getText().toString();
        if (StringUtils.isEmpty(headPrice) || Double.valueOf(headPrice) <= 0) {
            ToastUtil.showToast(R.string.enroll_please_input_head_price);
            return;
        }
        // Rejected when MathUtils.compareTo returns -1, meaning the regular price compares lower
        // than the head price.
        if (MathUtils.compareTo(productPrice, headPrice) == -1) {
            ToastUtil.showToast(R.string.enroll_head_price_not_expensive_than_price);
            return;
        }
        mRuleBean.setHeadPrice(headPrice);

        String membersPrice = mVB.etProductMembersPrice.getText().toString();
        if (StringUtils.isEmpty(membersPrice) || Double.valueOf(membersPrice) <= 0) {
            ToastUtil.showToast(R.string.enroll_please_input_menbers_price);
            return;
        }
        if (MathUtils.compareTo(productPrice, membersPrice) == -1) {
            ToastUtil.showToast(R.string.enroll_menbers_price_not_expensive_than_price);
            return;
        }
        // Together these checks require head ≤ members ≤ regular price: with price 100 and head
        // 80, members 90 passes and members 70 fails here.
        if (MathUtils.compareTo(headPrice, membersPrice) == 1) {
            ToastUtil.showToast(R.string.enroll_menbers_price_not_cheap_than_head_price);
            return;
        }
        mRuleBean.setMembersPrice(membersPrice);


        String personNum = mVB.etPersonNum.getText().toString();
        // Group size must be at least 1 here and then within 2 to 10 inclusive: 1 hits the minimum
        // message and 11 the maximum.
        if (StringUtils.isEmpty(personNum) || Integer.valueOf(personNum) <= 0) {
            ToastUtil.showToast(R.string.enroll_please_input_group_person_num);
            return;
        }
        if (Integer.valueOf(personNum) < 2) {
            ToastUtil.showToast(R.string.enroll_please_input_group_person_min_hint);
            return;
        }
        if (Integer.valueOf(personNum) > 10) {
            ToastUtil.showToast(R.string.enroll_please_input_group_person_max_hint);
            return;
        }
        mRuleBean.setPersonNum(personNum);

        // Start and end are not typed in; they come only from onTimeSelect or the cached rule.
        if (StringUtils.isEmpty(mRuleBean.getStartTime())) {
            ToastUtil.showToast(R.string.enroll_active_start_time_hint);
            return;
        }

        if (StringUtils.isEmpty(mRuleBean.getEndTime())) {
            ToastUtil.showToast(R.string.enroll_active_end_time_hint);
            return;
        }
        // The span is end minus start in whole days, truncated. With the same day for both,
        // 00:00:00 to 23:59:59 is under one day, gives 0 and is rejected; an end one day later
        // gives 1 and passes.
        long timeSpan = TimeUtils.getTimeSpan(mRuleBean.getEndTime(), mRuleBean.getStartTime(), TimeConstants.DAY);
        if (timeSpan <= 0) {
            ToastUtil.showToast(R.string.enroll_active_end_time_not_early_than_start_time_hint);
            return;
        }

        // The only place the rule is handed back to the manager.
        GroupBuySetDataManager.getInstance().setGroupBuyRule(mRuleBean);
        finish();
    }


    /**
     * 监听输入框内容改变
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called on edits to re-apply the unit colours and the leading-zero rule.
        textChanged();
    }


    private void textChanged() {
        // Each unit label turns grey when its editor is empty and dark when it has text.
        for (int i = 0; i < mEtPriceList.size(); i++) {
            EditText editText = mEtPriceList.get(i);
            String number = editText.getText().toString();
            mTvPriceUnitList.get(i).setTextColor(StringUtils.isEmpty(number) ? getResources().getColor(R.color.black_BCBCBC) :
                    getResources().getColor(R.color.black_1D1F22));

            // A leading zero not followed by "." is cut back to "0", so "012" becomes "0" and
            // "0.5" is kept. The loop stops after the first cut.
            if (number.startsWith("0") && number.trim().length() > 1 && !number.substring(1, 2).equals(".")) {
                editText.setText(number.subSequence(0, 1));
                editText.setSelection(1);
                break;
            }
        }
    }


    private void initTimer() {
        //设置默认选中的时间范围
        Calendar selectedDate = Calendar.getInstance();
        //结束时间
        mEndTIme = Calendar.getInstance();
        mEndTIme.set(2050, 11, 31);
        // Passing this as listener routes picks to onTimeSelect; the range here starts at the
        // current time and click resets it for each row.
        mTimePickerBuilder = new TimePickerBuilder(mContext, this)
                .setSubmitColor(getResources().getColor(R.color.black_6))//确定按钮文字颜色
                .setTitleColor(getResources().getColor(R.color.black_333333))
                .setTitleText(getString(R.string.select_time))
                .setCancelColor(getResources().getColor(R.color.blue_49))
                .setRangDate(selectedDate, mEndTIme)
                .setDividerColor(Color.GRAY)
                .setContentTextSize(18)
                .setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day), getString(R.string.hour), getString(R.string.minute), getString(R.string.second))
                .setLineSpacingMultiplier(1.6f);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // v is the row view given to show(), so its id tells which date was picked.
        switch (v.getId()) {
            case R.id.rl_active_start_time:
                if (mRuleBean == null) {
                    mRuleBean = new GroupBuyRuleBean();
                }
                // The start is stored as midnight of the picked day, while the label shows only
                // the date.
                mRuleBean.setStartTime(TimeUtils.date2String(weeHours(date, 0)));
                mVB.tvStartTime.setText(TimeUtils.date2String(date, mFormat));
                mVB.tvStartTime.setTextColor(getResources().getColor(R.color.black_1D1F22));
                break;
            case R.id.rl_active_end_time:
                if (mRuleBean == null) {
                    mRuleBean = new GroupBuyRuleBean();
                }
                // The end is stored as 23:59:59 of the picked day, so the whole end day is
                // included.
                mRuleBean.setEndTime(TimeUtils.date2String(weeHours(date, 1)));
                mVB.tvEndTime.setText(TimeUtils.date2String(date, mFormat));
                mVB.tvEndTime.setTextColor(getResources().getColor(R.color.black_1D1F22));
                break;
        }
    }


    /**
     * 获取当前时间的00:00:00和23:59:59的时间
     *
     * @param date
     * @param key
     * @return
     */
    public Date weeHours(Date date, int key) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        long time = cal.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000
                + cal.get(Calendar.MINUTE) * 60 * 1000
                + cal.get(Calendar.SECOND) * 1000;
        cal.setTimeInMillis(cal.getTimeInMillis() - time);
        if (key == 0) {
            return cal.getTime();
        }
        /* 23点 59分 59秒*/
        if (key == 1) {
            cal.setTimeInMillis(
                    cal.getTimeInMillis() + 23 * 60 * 60 * 1000
                            + 59 * 60 * 1000
                            + 59 * 1000);
        }
        return cal.getTime();
    }


    @Override
    public void finish() {
        super.finish();
        // Matches the bottom_in animation used by start, so the screen slides back down.
        overridePendingTransition(R.anim.anim_default, R.anim.bottom_out);
    }
}
