/*
 * Binds a title-bar layout with a back area, a right-hand text, a title, a count and a divider
 * line, and sends clicks on the back area and the right text to a BaseActivity's click method.
 * Callers get an instance from inflate or bind, then hand over the activity with setActivity or
 * setVariable(1, ...). Each change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the instance lock, then installs or
 * removes the shared click listener. The title, count and line view get no bound values and are
 * exposed for direct use.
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

public class PhotoIncludeTitleBarRightTextBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: tv_title to 3, tv_count to 4, photo_line_view
     * to 5. Slots 0 to 2 are filled from views carrying binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    @Nullable
    private BaseActivity mActivity;
    /**
     * Created on the first rebind with a non-null activity and reused afterwards; each rebind
     * points it at the current activity.
     */
    private OnClickListenerImpl mActivityOnClickListener;
    /**
     * Bit value 1 marks an activity change and 2 marks a full invalidate. It starts at all ones so
     * hasPendingBindings is true before the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.photo_line_view, 5);
    }

    public PhotoIncludeTitleBarRightTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 6 slots: 0 is the root, 1 and 2 are the tagged back
        // area and right text, and 3 to 5 come from sViewsWithIds.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the views located by binding tag have their tags cleared; the views found by id
        // keep theirs.
        this.rootLayout.setTag(null);
        this.photoLineView = (View) bindings[5];
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.tvCount = (TextView) bindings[4];
        this.tvRight = (TextView) bindings[2];
        this.tvRight.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Schedules a first executeBindings, so both click listeners are set (to null) even if
        // setActivity is never called.
        invalidateAll();
    }

    @NonNull
    public static PhotoIncludeTitleBarRightTextBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoIncludeTitleBarRightTextBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable DataBindingComponent bindingComponent) {

        // Inflates with no parent, then goes through bind, which checks the root tag before
        // constructing.
        return bind(inflater.inflate(R.layout.photo_include_title_bar_right_text, null, false),
                bindingComponent);
    }

    @NonNull
    public static PhotoIncludeTitleBarRightTextBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoIncludeTitleBarRightTextBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        return (PhotoIncludeTitleBarRightTextBinding) DataBindingUtil.inflate(inflater,
                R.layout.photo_include_title_bar_right_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PhotoIncludeTitleBarRightTextBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoIncludeTitleBarRightTextBinding bind(@NonNull View view,
                                                            @Nullable DataBindingComponent bindingComponent) {

        // Only the root of this layout carries this tag; any other view is rejected with a
        // RuntimeException before the constructor casts its children.
        if (!"layout/photo_include_title_bar_right_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoIncludeTitleBarRightTextBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigning discards the activity bit, but executeBindings tests mask 3, so one pass
            // still rebinds everything.
            mDirtyFlags = 2;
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
        // Only variable id 1 is accepted, and any other id returns false. A value that is not a
        // BaseActivity makes the cast throw ClassCastException.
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
            // OR keeps any pending invalidate bit, so a full rebind already queued is not
            // narrowed.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BaseActivity getActivity() {

        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setActivity during this pass re-marks the
            // flags and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseActivity activity = mActivity;
        OnClickListenerImpl activityOnClickListener = null;

        if ((dirtyFlags & 3) != 0) {
            // With a null activity the listener stays null, so the calls below remove any listener
            // installed earlier.
            if (activity != null) {
                if (mActivityOnClickListener == null) {
                    mActivityOnClickListener = new OnClickListenerImpl();
                }
                activityOnClickListener = mActivityOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // Both views share one listener, so BaseActivity.click must tell them apart by the
            // View argument.
            this.relativeBack.setOnClickListener(activityOnClickListener);
            this.tvRight.setOnClickListener(activityOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private BaseActivity value;

        public OnClickListenerImpl setValue(BaseActivity value) {

            this.value = value;
            // Returns null for a null activity so the caller installs no listener; otherwise
            // returns this for chaining.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {

            // Forwards to the activity stored by the most recent setValue.
            this.value.click(arg0);
        }
    }
}
