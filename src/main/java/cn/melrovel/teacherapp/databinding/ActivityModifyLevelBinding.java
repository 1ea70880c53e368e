/*
 * Connects the level-editing screen's back and save views to a ModifyLevelActivity so that their
 * taps reach its click(View). After inflate or bind have checked the root tag and mapped the
 * views, invalidateAll schedules the first bind. setActivity marks bit 0x1 and schedules another.
 * executeBindings clears the bits under the lock and points both views at one shared listener, or
 * at null when no activity is set. The list of levels is only exposed as a field and gets nothing
 * from this binding.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.evaluation.ModifyLevelActivity;

/**
 * Binds activity_modify_level: back and save over the list of higher levels. Back and save call
 * the activity's click(View).
 */
public class ActivityModifyLevelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list has an id but no binding expression, so it takes slot 3, after the root and the
        // two clickable views in slots 0 to 2.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relativeBack;
    @NonNull
    public final TextView tvSave;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private ModifyLevelActivity mActivity;
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 = activity set, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityModifyLevelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 means no observed fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        // An array of 4 holds the slots 0 to 3 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags used to find the views during mapping are removed so they do not linger on the
        // views.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.tvSave = (TextView) bindings[2];
        this.tvSave.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from the view.
        setRootTag(root);
        // Starts with a full rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since the full-rebind bit already implies the activity
            // bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags, including the starting -1, mean a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the activity; any other id is left unset and gives false.
        if (1 == variableId) {
            setActivity((ModifyLevelActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ModifyLevelActivity Activity) {
        // Assigned before the dirty bit, so the pending rebind picks up this value.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs callbacks registered on this binding that variable 1 changed before a rebind is
        // queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public ModifyLevelActivity getActivity() {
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
            // Reading and zeroing together under the lock keeps a concurrent setActivity's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModifyLevelActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        // Example: with bits 0x2 from invalidateAll and an activity already set, 0x2 & 0x3 is
        // nonzero and the listener is built.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // One listener object is kept and pointed at the current activity.
            if (mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the activity is null both views get null, so no old activity keeps receiving
            // clicks.
            this.relativeBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvSave.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityModifyLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil uses the parent for layout params and adds the view only if attachToRoot
        // is true.
        return DataBindingUtil.<ActivityModifyLevelBinding>inflate(inflater, R.layout.activity_modify_level, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityModifyLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and bound like any other view.
        return bind(inflater.inflate(R.layout.activity_modify_level, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityModifyLevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModifyLevelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag can be bound; anything else throws.
        if (!"layout/activity_modify_level_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyLevelBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ModifyLevelActivity value;

        public OnClickListenerImpl setValue(ModifyLevelActivity value) {
            this.value = value;
            // Gives null back for a null activity so that no listener holding null is ever
            // installed.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is always set when this runs, because a listener holding null is never handed
            // out.
            this.value.click(arg0);
        }
    }
}
