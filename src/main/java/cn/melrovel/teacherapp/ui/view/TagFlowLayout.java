/*
 * Builds a wrap-around grid of checkable tags from a TagAdapter and keeps the set of checked
 * positions. setAdapter and every onChanged call rebuild all children through changeAdapter, which
 * wraps each adapter view in a TagView container and checks the positions the adapter marks. A tap
 * goes to doSelect, which enforces the max_select limit, updates the containers and mSelectedView,
 * calls the adapter's onSelected or unSelected, and then reports the new set. Positions double as
 * child indices, so the children must be exactly the containers added by changeAdapter, in adapter
 * order.
 */
package cn.melrovel.teacherapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.adapter.TagAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Description：可选中的标签流式布局。标签来自 {@link TagAdapter}；点击切换选中，选中的标签处于 checked 状态
 * （背景和文字颜色可用 state_checked 选择器）.
 * <p>
 * A tap toggles the tag (within {@code max_select}, -1 = no limit; 1 swaps the selection), then
 * the select listener gets a copy of the selected positions, then the click listener runs.
 * {@link TagAdapter#setSelectedList} replaces the selection and redraws.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    /**
     * Any value of 0 or less acts as no limit, because the cap in doSelect is only applied when
     * this is above 0.
     */
    private int mSelectedMax;
    /**
     * Positions of checked tags, which doSelect also uses as child indices through getChildAt. The
     * set is emptied on every rebuild.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();

    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        /**
         * The boolean returned is not read anywhere in this class.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With null attrs (the one-argument constructor), max_select falls back to -1.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        mSelectedMax = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The adapter must not be null, since it is dereferenced here. Registering lets onChanged
        // rebuild the tags when the data changes.
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Rebuilding drops all containers and the old selection, so taps made before a data change
        // are lost unless the adapter marks those positions again.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        // Must not be null, because contains is called on it for every position.
        Set<Integer> preChecked = adapter.getPreCheckedList();
        mSelectedView.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            // The adapter's view takes the container's drawable state, so its state_checked
            // selectors follow the container's checked flag.
            tagView.setDuplicateParentStateEnabled(true);
            // The adapter view's own layout params move to the container. Without any, the
            // container gets wrap_content and a 5 dp margin on every side, for example (int)(5 *
            // 1.5) = 7 px at density 1.5.
            if (tagView.getLayoutParams() != null) {
                tagViewContainer.setLayoutParams(tagView.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int margin = (int) (5 * getResources().getDisplayMetrics().density);
                lp.setMargins(margin, margin, margin, margin);
                tagViewContainer.setLayoutParams(lp);
            }
            // The inner view fills the container, so its background covers the whole cell.
            FrameLayout.LayoutParams inner = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            tagView.setLayoutParams(inner);
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);

            // Short-circuit: adapter.setSelected is only asked for positions that are not
            // pre-checked. The container has already been added, so it sits at child index i.
            if (preChecked.contains(i) || adapter.setSelected(i, adapter.getItem(i))) {
                setChildChecked(i, tagViewContainer);
            }
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection runs before the tag click listener, so onTagClick already sees the
                    // updated state.
                    doSelect(tagViewContainer, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        mSelectedView.add(position);
        mTagAdapter.onSelected(position, view.getTagView());
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        mSelectedView.remove(position);
        mTagAdapter.unSelected(position, view.getTagView());
    }

    /**
     * Example: max 1 with {2} checked, tapping 4 unchecks 2 and checks 4, and the listener gets
     * {4}. Max 3 with three checked, tapping an unchecked tag returns early and the listener is
     * not called. Tapping a checked tag always unchecks it.
     */
    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            // With max 1 and nothing checked yet, control goes to the else branch and simply
            // checks the tag.
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Integer pre = mSelectedView.iterator().next();
                setChildUnChecked(pre, (TagView) getChildAt(pre));
                setChildChecked(position, child);
            } else {
                if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                    return;
                }
                setChildChecked(position, child);
            }
        } else {
            setChildUnChecked(position, child);
        }
        if (mOnSelectListener != null) {
            // The listener gets a copy, so changing that set leaves the layout's selection
            // untouched.
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    /** Holds one tag view and carries its checked state down to it. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        View getTagView() {
            // Child 0 is the adapter view that changeAdapter added.
            return getChildAt(0);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            // One extra slot is reserved so there is room to merge state_checked into the array.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            // The drawable state is only refreshed when the flag actually changes.
            if (this.isChecked != checked) {
                this.isChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
