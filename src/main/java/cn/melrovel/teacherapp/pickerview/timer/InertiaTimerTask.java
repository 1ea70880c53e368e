/*
 * One step of a wheel fling: each run moves the WheelView by a hundredth of the current velocity,
 * clamps it at the ends when the wheel does not loop, and moves the velocity 20 closer to zero.
 * Once the velocity is within 20 of zero, it cancels further steps and asks the wheel to
 * smooth-scroll to an item.
 */
package cn.melrovel.teacherapp.pickerview.timer;

import cn.melrovel.teacherapp.pickerview.view.WheelView;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {
    private float mCurrentVelocityY;
    private final float mFirstVelocityY;

    private final WheelView mWheelView;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        this.mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {

        // MAX_VALUE marks the first run, when the start velocity is capped at ±2000.
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(mFirstVelocityY) > 2000F) {
                mCurrentVelocityY = mFirstVelocityY > 0 ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }


        if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            // 惯性结束，平滑滚动到选中项
            mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_SMOOTH_SCROLL);
            return;
        }

        // A velocity of 2000 gives dy 20; losing 20 per run, the wheel moves for 99 runs before
        // the stop check fires.
        int dy = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY()
                - dy);

        if (!mWheelView.isLoop()) {

            float itemHeight = mWheelView.getItemHeight();
            // For example, initPosition 2, 10 items and height 50 give top -100 and bottom 350;
            // within a quarter item of an end, that end becomes the position before this step.
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            if ((double) mWheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = mWheelView.getTotalScrollY() + dy;
            } else if ((double) mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }

            if (mWheelView.getTotalScrollY() <= top) {
                // 40 becomes 20 after the decay below, so the next run ends the fling.
                mCurrentVelocityY = 40F;
                mWheelView
                        .setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }

        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY = mCurrentVelocityY + 20F;
        } else {
            mCurrentVelocityY = mCurrentVelocityY - 20F;
        }

        // 刷新滚轮
        mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_INVALIDATE);
    }

}
