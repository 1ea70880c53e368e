package cn.melrovel.teacherapp.pickerview;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import cn.melrovel.teacherapp.pickerview.adapter.WheelAdapter;
import cn.melrovel.teacherapp.pickerview.view.WheelView;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** A user's tap on a wheel row, and waiting for the wheel to settle. */
final class PickerTestSupport {

    private PickerTestSupport() {
    }

    /** Taps the row just below the centre of the wheel (the next item). */
    static void tapNextRow(WheelView wheel) {
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f + wheel.getItemHeight();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        wheel.dispatchTouchEvent(down);
        wheel.dispatchTouchEvent(up);
    }

    /** The items the wheel shows (the app itself never reads them back). */
    static WheelAdapter<?> adapter(WheelView wheel) {
        return ReflectionHelpers.getField(wheel, "adapter");
    }

    /** Runs the main looper until done holds (the wheel scrolls on its own thread). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
