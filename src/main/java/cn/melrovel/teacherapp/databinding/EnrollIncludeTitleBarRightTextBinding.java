/*
 * Wraps the right-text title-bar layout: the back area, the title, a count, the right-hand text, a
 * bottom divider line and the root. Of these, only relativeBack and tvRight take part in binding;
 * they receive a shared click listener that forwards to the bound BaseActivity's click(View).
 * setActivity marks bit 0x1 and invalidateAll marks 0x2. executeBindings reads and clears both
 * under lock, then attaches the cached OnClickListenerImpl when an activity is present, or null
 * when it is not. tvTitle, tvCount and photoLineView are only exposed as fields for callers to
 * change directly.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

import com.common.module.base.BaseActivity;

/**
 * Binds enroll_include_title_bar_right_text: back area, title, a count beside the right-hand text and a
 * bottom divider. relativeBack and tvRight forward clicks to the bound activity's click(View).
 */
public class EnrollIncludeTitleBarRightTextBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are located by id: tv_title at slot 3, tv_count at
        // slot 4 and photo_line_view at slot 5. Slots 1 and 2 are taken by the tagged relativeBack
        // and tvRight.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.photo_line_view, 5);
    }

    // views
    @NonNull
    public final View photoLineView;
    @NonNull
    public final RelativeLayout relativeBack;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private BaseActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EnrollIncludeTitleBarRightTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 relativeBack, 2 tvRight, 3 tvTitle, 4 tvCount, 5
        // photoLineView.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the three tagged views (root, relativeBack, tvRight) get their binding tags
        // cleared; the id-matched views keep theirs.
        this.mboundView0.setTag(null);
        this.photoLineView = (View) bindings[5];
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.tvCount = (TextView) bindings[4];
        this.tvRight = (TextView) bindings[2];
        this.tvRight.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit. The 0x3 test in executeBindings includes it, so the
            // listeners are re-set even before any activity is supplied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the activity. Any other id returns false, and a value under id 1 that
        // is not a BaseActivity fails the cast.
        if (1 == variableId) {
            setActivity((BaseActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable BaseActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // OR rather than assignment, so a pending 0x2 is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks on this binding about variable 1, then requests the
        // rebind that applies the new activity.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BaseActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseActivity activity = mActivity;
        View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // No activity means a null listener, which detaches any handler from both views below.
            // With an activity, the one cached OnClickListenerImpl is created on first need and
            // retargeted with setValue. Example: setActivity(a) leaves flags at 0x1, (0x1 & 0x3)
            // != 0, so relativeBack and tvRight both end up calling a.click(view).
            if (activity != null) {
                // read activity::click
                activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener serves both views. click gets the tapped view, so the activity has
            // to branch on which one was pressed.
            this.relativeBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvRight.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Bridges View.OnClickListener to BaseActivity.click(View) for the activity set last.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private BaseActivity value;

        /**
         * Returning null for a null activity lets the result be passed straight to
         * setOnClickListener to clear it.
         */
        public OnClickListenerImpl setValue(BaseActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null whenever executeBindings has attached this adapter, because it is
            // attached only after a non-null setValue.
            this.value.click(arg0);
        }
    }

    @NonNull
    public static EnrollIncludeTitleBarRightTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollIncludeTitleBarRightTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EnrollIncludeTitleBarRightTextBinding>inflate(inflater, R.layout.enroll_include_title_bar_right_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollIncludeTitleBarRightTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollIncludeTitleBarRightTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the root's layout params unresolved against any
        // container; bind then performs the tag check.
        return bind(inflater.inflate(R.layout.enroll_include_title_bar_right_text, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollIncludeTitleBarRightTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollIncludeTitleBarRightTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root that is missing this layout's tag, or has a different one. The
        // RuntimeException message includes the tag found, to help spot the wrong layout.
        if (!"layout/enroll_include_title_bar_right_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollIncludeTitleBarRightTextBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
