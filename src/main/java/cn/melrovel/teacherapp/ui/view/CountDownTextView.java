package cn.melrovel.teacherapp.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import cn.melrovel.teacherapp.R;

/**
 * Resend button of the security-code screen. start() counts down from the set time, showing the
 * seconds left and ignoring taps; at zero it offers a resend. A tap on the resend text reaches the
 * click listener and starts the next countdown.
 */
public class CountDownTextView extends AppCompatTextView {
    private long mCountDownMillis = 60000;
    private CountDownTimer mTimer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCountDownMillis(long millis) {
        mCountDownMillis = millis;
    }

    public void start() {
        cancel();
        setEnabled(false);
        showSeconds(mCountDownMillis);
        mTimer = new CountDownTimer(mCountDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showSeconds(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setEnabled(true);
                setText(R.string.count_down_resend);
            }
        };
        mTimer.start();
    }

    private void showSeconds(long millis) {
        // Rounds up, so 59001 ms still reads 60 s.
        setText(getContext().getString(R.string.count_down_seconds_format, (millis + 999) / 1000));
    }

    private void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        start();
        return handled;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }
}
