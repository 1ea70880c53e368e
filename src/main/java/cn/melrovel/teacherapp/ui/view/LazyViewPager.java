package cn.melrovel.teacherapp.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of the single-photo preview. It keeps no extra pages off screen beyond the neighbours
 * ViewPager itself needs for swiping (offscreen limit 1, whatever is asked), so a long album does
 * not hold many full-size pictures at once. Page changes are reported through its own
 * OnPageChangeListener, set with setOnPageChangeListener; a later call replaces the earlier
 * listener.
 */
public class LazyViewPager extends ViewPager {

    private OnPageChangeListener mLazyListener;
    private final ViewPager.OnPageChangeListener mRelay = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (mLazyListener != null) {
                mLazyListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (mLazyListener != null) {
                mLazyListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mLazyListener != null) {
                mLazyListener.onPageScrollStateChanged(state);
            }
        }
    };

    public LazyViewPager(Context context) {
        this(context, null);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOffscreenPageLimit(1);
        addOnPageChangeListener(mRelay);
    }

    @Override
    public void setOffscreenPageLimit(int limit) {
        // Lazy: never keeps more than the direct neighbours.
        super.setOffscreenPageLimit(1);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mLazyListener = listener;
    }

    /**
     * Told when a page scrolls, is selected, or the scroll state changes.
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
