/*
 * Collects the rules of one bargain activity (product name, price, floor price, bargain count,
 * start and end dates), checks them on save, and hands the filled EargainRuleBean to the
 * BargainSetDataManager singleton before closing. initData reloads any bean the manager already
 * holds into the inputs. textChanged, reached from initData and from the public onTextChanged
 * callback, recolours each unit label and trims leading zeros. The two date rows reuse one
 * TimePickerBuilder made in initTimer, and onTimeSelect stores the start as the picked day's first
 * second and the end as its last. mRuleBean is created by whichever of save, the end-date click or
 * onTimeSelect first finds it null.
 */
package cn.melrovel.teacherapp.module.enroll.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.databinding.EnrollActivityBargainRuleSetBinding;
import cn.melrovel.teacherapp.module.enroll.manager.BargainSetDataManager;
import cn.melrovel.teacherapp.module.enroll.model.EargainRuleBean;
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

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <b>功能描述：</b>
 * 砍价规则 - 活动
 */
public class EnrollBargainRuleSetActivity extends BaseActivity<EnrollActivityBargainRuleSetBinding> implements OnTimeSelectListener {

	/**
	 * Index i of mEtPriceList pairs with index i of mTvPriceUnitList, so both lists must be filled
	 * in the same order.
	 */
	private List<EditText> mEtPriceList;
	private List<TextView> mTvPriceUnitList;
	/**
	 * Built once in initTimer and reused; each date click narrows its range and calls build() for
	 * a new picker view.
	 */
	private TimePickerBuilder mTimePickerBuilder;
	/**
	 * Upper bound for both date pickers, set once in initTimer.
	 */
	private Calendar mEndTIme;
	/**
	 * Labels show only the day, while the bean stores full timestamp strings.
	 */
	SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	/**
	 * Rule being edited; null until restored from the manager or created on demand, and shared by
	 * the picker callback and save.
	 */
	EargainRuleBean mRuleBean;

	/**
	 * Opens with a slide-in from the bottom; the overridden finish plays the matching slide-out.
	 */
	public static void start(@NonNull Activity context) {
		context.startActivity(new Intent(context, EnrollBargainRuleSetActivity.class));
		context.overridePendingTransition(R.anim.bottom_in, R.anim.anim_default);
	}

	@Override
	protected void initView() {
		mVB.setActivity(this);
		mVB.titleBar.tvTitle.setText(R.string.enroll_add_active_info);
		mVB.titleBar.tvRight.setTextColor(getResources().getColor(R.color.orange_FE7B3E));
		// Runs here so the picker builder exists before any date row can be tapped.
		initTimer();
	}

	@Override
	protected void initData() {
		super.initData();
		// Both lists are built in the same order (price, floor price, bargain count) so
		// textChanged can pair them by index.
		mTvPriceUnitList = new ArrayList<>();
		mTvPriceUnitList.add(mVB.tvProductPriceUnit);
		mTvPriceUnitList.add(mVB.tvProductFloorPriceUnit);
		mTvPriceUnitList.add(mVB.tvBargainTimeUnit);

		mEtPriceList = new ArrayList<>();
		mEtPriceList.add(mVB.etProductPrice);
		mEtPriceList.add(mVB.etProductFloorPrice);
		mEtPriceList.add(mVB.etBargainTime);

		EargainRuleBean bean = BargainSetDataManager.getInstance().getEargainRuleBean();
		if (!ObjectUtils.isEmpty(bean)) {
			// The manager's own bean is kept by reference, so later setters write into that same
			// object.
			mRuleBean = bean;
			mVB.etProductName.setText(mRuleBean.getName());
			mVB.etProductName.setSelection(mVB.etProductName.getText().length());
			mVB.etProductPrice.setText(mRuleBean.getPrice());
			mVB.etProductPrice.setSelection(mVB.etProductPrice.getText().length());
			mVB.etProductFloorPrice.setText(mRuleBean.getFloorPrice());
			mVB.etProductFloorPrice.setSelection(mVB.etProductFloorPrice.getText().length());
			mVB.etBargainTime.setText(mRuleBean.getEargainNum());
			mVB.etBargainTime.setSelection(mVB.etBargainTime.getText().length());
			// The stored timestamp string is parsed and reformatted so only the date part is
			// shown.
			mVB.tvStartTime.setText(TimeUtils.millis2String(TimeUtils.string2Millis(mRuleBean.getStartTime()), mFormat));
			mVB.tvStartTime.setTextColor(getResources().getColor(R.color.black_1D1F22));

			mVB.tvEndTime.setText(TimeUtils.millis2String(TimeUtils.string2Millis(mRuleBean.getEndTime()), mFormat));
			mVB.tvEndTime.setTextColor(getResources().getColor(R.color.black_1D1F22));
			// Recolours the unit labels now that the fields hold restored text.
			textChanged();
		}
	}

	@Override
	public void click(View v) {
		super.click(v);
		// Text rows focus their field and open the keyboard; the two date rows open the picker and
		// hide the keyboard instead.
		switch (v.getId()) {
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
			case R.id.rl_product_floor_price:
				mVB.etProductFloorPrice.requestFocus();
				KeyboardUtils.showSoftInput(mVB.etProductFloorPrice);

				break;
			case R.id.rl_bargain_time:
				mVB.etBargainTime.requestFocus();
				KeyboardUtils.showSoftInput(mVB.etBargainTime);

				break;
			case R.id.rl_active_start_time:
				Calendar calendar = Calendar.getInstance();
				// Start may range from now up to mEndTIme, and the picker opens on today.
				mTimePickerBuilder.setRangDate(calendar, mEndTIme);
				TimePickerView timePickerView = mTimePickerBuilder.build();
				timePickerView.setDate(calendar);
				// onTimeSelect switches on the id of the view it receives, which matches these row
				// ids.
				timePickerView.show(v);
				KeyboardUtils.hideSoftInput(this);
				break;
			case R.id.rl_active_end_time:
				if (mRuleBean == null) {
					mRuleBean = new EargainRuleBean();
				}

				// The end picker's lower bound comes from the start time, so a start must be
				// chosen first.
				if (StringUtils.isEmpty(mRuleBean.getStartTime())) {
					ToastUtil.showToast(R.string.enroll_active_start_time_hint);
					return;
				}

				Calendar c = Calendar.getInstance();
				Date startDate = TimeUtils.string2Date(mRuleBean.getStartTime());
				c.setTime(startDate);
				// The end range begins one day after the start; a start on the 10th makes the 11th
				// both the earliest end and the initial selection.
				c.add(Calendar.DAY_OF_YEAR, 1);
				mTimePickerBuilder.setRangDate(c, mEndTIme);
				TimePickerView pickerView = mTimePickerBuilder.build();
				pickerView.setDate(c);
				pickerView.show(v);
				KeyboardUtils.hideSoftInput(this);
				break;
			default:
				break;
		}
	}

	/**
	 * Checks fields in order and stops at the first failure with a toast; each value that passes
	 * is written into mRuleBean before the next check runs.
	 */
	private void save() {
		if (mRuleBean == null) {
			mRuleBean = new EargainRuleBean();
		}
		String name = mVB.etProductName.getText().toString();
		if (StringUtils.isEmpty(name)) {
			ToastUtil.showToast(R.string.enroll_product_name_input);
			return;
		}
		mRuleBean.setName(name);

		String price = mVB.etProductPrice.getText().toString();
		if (StringUtils.isEmpty(price) || !isPositive(price)) {
			ToastUtil.showToast(R.string.enroll_please_input_price);
			return;
		}
		mRuleBean.setPrice(price);

		String floorPrice = mVB.etProductFloorPrice.getText().toString();
		if (StringUtils.isEmpty(floorPrice) || !isPositive(floorPrice)) {
			ToastUtil.showToast(R.string.enroll_please_input_floor_price);
			return;
		}
		// A floor price that compares equal to or above the price is refused; price 100 with floor
		// 100 fails, floor 99 passes.
		if (MathUtils.compareTo(floorPrice, price) >= 0) {
			ToastUtil.showToast(R.string.enroll_floor_price_not_expensive_than_price);
			return;
		}
		mRuleBean.setFloorPrice(floorPrice);

		String bargainNum = mVB.etBargainTime.getText().toString();
		if (StringUtils.isEmpty(bargainNum)) {
			ToastUtil.showToast(R.string.enroll_please_input_bargain_times);
			return;
		}

		// The count must be above one: "0" or "1" is refused, "2" passes.
		if (new BigDecimal(bargainNum).compareTo(BigDecimal.ONE) <= 0) {
			ToastUtil.showToast(R.string.enroll_bargain_times_must_more_two);
			return;
		}
		mRuleBean.setEargainNum(bargainNum);

		if (StringUtils.isEmpty(mRuleBean.getStartTime())) {
			ToastUtil.showToast(R.string.enroll_active_start_time_hint);
			return;
		}

		if (StringUtils.isEmpty(mRuleBean.getEndTime())) {
			ToastUtil.showToast(R.string.enroll_active_end_time_hint);
			return;
		}

		// Span in whole days between the stored end and start. With the start at 00:00:00 and the
		// end at 23:59:59, the same day gives 86399000 ms, which is 0 days and is refused; the
		// next day gives 1.
		long timeSpan = TimeUtils.getTimeSpan(mRuleBean.getEndTime(), mRuleBean.getStartTime(), TimeConstants.DAY);
		if (timeSpan <= 0) {
			ToastUtil.showToast(R.string.enroll_active_end_time_not_early_than_start_time_hint);
			return;
		}


		// Reached only when every check passes; initData restores this bean the next time the
		// screen opens.
		BargainSetDataManager.getInstance().setEargainRuleBean(mRuleBean);
		finish();
	}

	/**
	 * Text that is not a number, such as "." or "abc", yields false instead of throwing; "0" and
	 * "-5" are also false.
	 */
	private static boolean isPositive(String value) {
		try {
			return new BigDecimal(value).signum() > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * <b>功能描述：</b>
	 * 输入框文字变化时回调
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The arguments are ignored; every field is checked again.
		textChanged();
	}

	/**
	 * <b>功能描述：</b>
	 * 更新价格单位颜色，并去掉输入开头多余的0
	 */
	private void textChanged() {
		for (int i = 0; i < mEtPriceList.size(); i++) {
			EditText editText = mEtPriceList.get(i);
			String s = editText.getText().toString();
			TextView textView = mTvPriceUnitList.get(i);
			// A label turns grey while its field is empty and dark once it holds text.
			textView.setTextColor(StringUtils.isEmpty(s) ? getResources().getColor(R.color.black_BCBCBC) : getResources().getColor(R.color.black_1D1F22));

			// A leading zero not followed by a dot collapses the field to "0": "05" becomes "0"
			// while "0.5" stays. The method returns at once, so later fields are not visited in
			// this pass.
			if (s.startsWith("0") && s.trim().length() > 1 && !s.substring(1, 2).equals(".")) {
				editText.setText(s.subSequence(0, 1));
				editText.setSelection(1);
				return;
			}
		}
	}

	/**
	 * <b>功能描述：</b>
	 * 初始化时间选择器
	 */
	private void initTimer() {
		//时间选择器
		Calendar startDate = Calendar.getInstance();
		mEndTIme = Calendar.getInstance();
		// Calendar months are zero-based, so month 11 is the last month of that year.
		mEndTIme.set(2050, 11, 31);

		// This activity is the listener, so every confirmed selection arrives in onTimeSelect; the
		// range set here is replaced on each date click.
		mTimePickerBuilder = new TimePickerBuilder(mContext, this)
				.setSubmitColor(getResources().getColor(R.color.black_6))
				.setTitleColor(getResources().getColor(R.color.black_333333))
				.setTitleText(getString(R.string.select_time))
				.setCancelColor(getResources().getColor(R.color.blue_49))
				.setRangDate(startDate, mEndTIme)
				.setDividerColor(0xFF888888)
				.setContentTextSize(18)
				.setLabel(getString(R.string.year), getString(R.string.month),
						getString(R.string.day), getString(R.string.hour),
						getString(R.string.minute), getString(R.string.second))
				.setLineSpacingMultiplier(1.6f);
	}

	/**
	 * <b>功能描述：</b>
	 * 时间选择器返回后的时间
	 */
	@Override
	public void onTimeSelect(Date date, View v) {
		int id = v.getId();

		switch (id) {
			case R.id.rl_active_start_time:
				if (mRuleBean == null) {
					mRuleBean = new EargainRuleBean();
				}
				// Start is saved as the picked day's 00:00:00 in TimeUtils' default string form.
				mRuleBean.setStartTime(TimeUtils.date2String(weeHours(date, 0)));
				mVB.tvStartTime.setText(TimeUtils.date2String(date, mFormat));
				mVB.tvStartTime.setTextColor(getResources().getColor(R.color.black_1D1F22));
				break;
			case R.id.rl_active_end_time:
				if (mRuleBean == null) {
					mRuleBean = new EargainRuleBean();
				}
				// End is saved as the picked day's 23:59:59, so save's day span counts the end day
				// in full.
				mRuleBean.setEndTime(TimeUtils.date2String(weeHours(date, 1)));
				mVB.tvEndTime.setText(TimeUtils.date2String(date, mFormat));
				mVB.tvEndTime.setTextColor(getResources().getColor(R.color.black_1D1F22));
				break;
			default:
				break;
		}
	}

	/**
	 * <b>功能描述：</b>
	 * <p>type 0 :返回Date当天的零点时间，如：yyyy-MM-dd 00:00:00
	 * <p>type 1 :返回Date当天的最后一秒时间，如：yyyy-MM-dd 23:59:59
	 */
	public Date weeHours(Date date, int type) {
		Calendar calendar = Calendar.getInstance();  //设置Calendar的时间
		calendar.setTime(date); //设置Calendar的值为date
		long hour = calendar.get(Calendar.HOUR_OF_DAY);  //获得小时
		long minute = calendar.get(Calendar.MINUTE); //获得分钟
		long millisecond = calendar.get(Calendar.SECOND); //获得秒
		// For 14:30:15 this is 50400000 + 1800000 + 15000 = 52215000 ms. Milliseconds within the
		// second are not removed, so a time of 14:30:15.250 lands on 00:00:00.250.
		long tamp = hour * 60 * 60 * 1000 + minute * 60 * 1000 + millisecond * 1000; //总共毫秒数和（距离00点）
		calendar.setTimeInMillis(calendar.getTimeInMillis() - tamp);  //如此即可设置时分秒为0
		if (type == 0) {
			return calendar.getTime();
		}
		if (type == 1) {
			// Adds 86399000 ms, moving from midnight to the last second of the same day.
			calendar.setTimeInMillis(calendar.getTimeInMillis() + 23 * 3600 * 1000 + 59 * 60 * 1000 + 59 * 1000); //都加上23点59分59秒
		}
		// Any type other than 0 or 1 returns the midnight value.
		return calendar.getTime();
	}

	@Override
	public void finish() {
		super.finish();
		// Any call to finish, including the one at the end of save, plays the bottom slide-out.
		overridePendingTransition(R.anim.anim_default, R.anim.bottom_out);
	}

	@Override
	protected int setContentView() {
		return R.layout.enroll_activity_bargain_rule_set;
	}
}
