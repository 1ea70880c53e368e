package cn.melrovel.teacherapp.ui.view.bgabanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Banner of the home page: pages of item views that turn by themselves (every
 * banner_autoPlayInterval ms, 3000 by default) and by swiping, round and round when there are at
 * least three pages, with a dot for each page at the bottom and an optional tip text.
 * <p>
 * setData takes one view per page and the model of each page; the Adapter fills a page's view
 * from its model when the page is shown, and the Delegate is told when a page is tapped. Auto-play
 * pauses while a finger is on the banner and while it is off the window.
 */
public class BGABanner extends RelativeLayout {

    /**
     * Copies of the page list laid end to end, so the banner can turn on "for ever".
     */
    private static final int LOOP_COPIES = 1000;

    private final ViewPager mViewPager;
    private final LinearLayout mPointContainer;
    private final TextView mTipView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final List<View> mViews = new ArrayList<>();
    private final List<Object> mModels = new ArrayList<>();
    private List<String> mTips;

    private Adapter mAdapter;
    private Delegate mDelegate;

    private boolean mAutoPlayAble = true;
    private int mAutoPlayInterval = 3000;
    private boolean mAutoPlaying;
    private int mPointSize;
    private int mPointSpacing;
    private int mPointSelectedColor = Color.WHITE;
    private int mPointNormalColor = Color.parseColor("#80FFFFFF");

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mAutoPlaying && isLoop()) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                mHandler.postDelayed(this, mAutoPlayInterval);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mPointSize = (int) (6 * density + 0.5f);
        mPointSpacing = (int) (4 * density + 0.5f);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BGABanner);
            mAutoPlayAble = a.getBoolean(R.styleable.BGABanner_banner_isAutoPlay, mAutoPlayAble);
            mAutoPlayInterval = a.getInt(R.styleable.BGABanner_banner_autoPlayInterval, mAutoPlayInterval);
            mPointSelectedColor = a.getColor(R.styleable.BGABanner_banner_pointSelectedColor, mPointSelectedColor);
            mPointNormalColor = a.getColor(R.styleable.BGABanner_banner_pointNormalColor, mPointNormalColor);
            mPointSize = a.getDimensionPixelSize(R.styleable.BGABanner_banner_pointSize, mPointSize);
            a.recycle();
        }
        if (mAutoPlayInterval <= 0) {
            mAutoPlayInterval = 3000;
        }

        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER);
        int pad = (int) (8 * density + 0.5f);
        bottom.setPadding(pad, pad, pad, pad);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottom, bottomParams);

        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setSingleLine(true);
        mTipView.setVisibility(GONE);
        bottom.addView(mTipView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mPointContainer = new LinearLayout(context);
        mPointContainer.setOrientation(LinearLayout.HORIZONTAL);
        mPointContainer.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bottom.addView(mPointContainer, pointParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE && isLoop()) {
                    // Far from the middle: jump back to the same page in the middle copies.
                    int current = mViewPager.getCurrentItem();
                    int count = mViewPager.getAdapter().getCount();
                    if (current < mViews.size() || current >= count - mViews.size()) {
                        mViewPager.setCurrentItem(startPosition() + toRealPosition(current), false);
                    }
                }
            }
        });
    }

    /**
     * Fills each page's view from its model when the page is shown.
     */
    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        if (mViewPager.getAdapter() != null) {
            mViewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Told when a page is tapped.
     */
    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * One page for each view, the model at the same index belonging to it (a missing model is
     * null), and the tip at the same index shown under it when tips is not null. Starts again at
     * the first page.
     */
    public void setData(List<? extends View> views, @Nullable List<?> models, @Nullable List<String> tips) {
        stopAutoPlay();
        mViews.clear();
        if (views != null) {
            mViews.addAll(views);
        }
        mModels.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        mTips = tips;
        buildIndicator();
        mViewPager.setAdapter(new PageAdapter());
        if (isLoop()) {
            mViewPager.setCurrentItem(startPosition(), false);
        }
        updateIndicator(0);
        startAutoPlay();
    }

    public void startAutoPlay() {
        stopAutoPlay();
        if (mAutoPlayAble && isLoop()) {
            mAutoPlaying = true;
            mHandler.postDelayed(mAutoPlayTask, mAutoPlayInterval);
        }
    }

    public void stopAutoPlay() {
        mAutoPlaying = false;
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    private boolean isLoop() {
        // Three pages at least, so the pages on both sides of the one on show are other views.
        return mViews.size() >= 3;
    }

    private int startPosition() {
        int n = mViews.size();
        return n * (LOOP_COPIES / 2);
    }

    private int toRealPosition(int position) {
        int n = mViews.size();
        return n == 0 ? 0 : position % n;
    }

    private void buildIndicator() {
        mPointContainer.removeAllViews();
        if (mViews.size() <= 1) {
            return;
        }
        for (int i = 0; i < mViews.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mPointSize, mPointSize);
            lp.leftMargin = mPointSpacing / 2;
            lp.rightMargin = mPointSpacing / 2;
            mPointContainer.addView(point, lp);
        }
    }

    private void updateIndicator(int realPosition) {
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == realPosition ? mPointSelectedColor : mPointNormalColor);
            mPointContainer.getChildAt(i).setBackground(dot);
        }
        if (mTips != null && realPosition < mTips.size() && mTips.get(realPosition) != null) {
            mTipView.setText(mTips.get(realPosition));
            mTipView.setVisibility(VISIBLE);
        } else {
            mTipView.setVisibility(GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    private class PageAdapter extends PagerAdapter {
        /**
         * Pager position each page view is shown at now; a view belongs to one position at a time.
         */
        private final Map<View, Integer> mShownAt = new HashMap<>();

        @Override
        public int getCount() {
            return isLoop() ? mViews.size() * LOOP_COPIES : mViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int realPosition = toRealPosition(position);
            final View view = mViews.get(realPosition);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            mShownAt.put(view, position);
            final Object model = realPosition < mModels.size() ? mModels.get(realPosition) : null;
            if (mAdapter != null) {
                mAdapter.fillBannerItem(BGABanner.this, view, model, realPosition);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onBannerItemClick(BGABanner.this, view, model, realPosition);
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            Integer shownAt = mShownAt.get(view);
            // Only when the view was not taken over by another position meanwhile.
            if (shownAt != null && shownAt == position) {
                container.removeView(view);
                mShownAt.remove(view);
            }
        }
    }

    /**
     * Fills a page's view from the model of that page.
     */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    /**
     * Told when a page is tapped.
     */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }
}
