/*
 * Binds the base web screen layout: a root linear layout with an included title bar, a progress
 * bar and a content frame. Its single variable, a BaseWebActivity, is stored through setActivity
 * or through setVariable with id 1. Either call marks a dirty bit and requests a rebind.
 * executeBindings then hands that activity to the title bar binding and runs the title bar's
 * bindings right away, so the bar is wired to the activity in the same pass. A long of dirty bits,
 * guarded by synchronizing on the binding, tracks pending work between those steps. Creation goes
 * through inflate or bind, which checks the root tag first.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.main.view.activity.BaseWebActivity;

public class BaseActivityWebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ProgressBar progress;
    @Nullable
    public final BaseIncludeTitleBarBinding titleBar;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private BaseWebActivity mActivity;
    /**
     * Bits: 1 means the title bar binding reported a change, 2 means the activity was set, 4 means
     * full invalidation. All bits start set until the constructor's invalidateAll replaces them
     * with 4.
     */
    private long mDirtyFlags = -1L;

    public BaseActivityWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slots: 0 is the root, 1 is the title bar binding from the include table, and 2 and 3 are
        // the progress bar and content frame placed by the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flContent = (FrameLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.progress = (ProgressBar) bindings[2];
        this.titleBar = (BaseIncludeTitleBarBinding) bindings[1];
        // Registered as contained so it is rebound along with this binding.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static BaseActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BaseActivityWebBinding) DataBindingUtil.inflate(inflater, R.layout.base_activity_web, root, attachToRoot, bindingComponent);
    }

    public static BaseActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.base_activity_web, (ViewGroup) null, false), bindingComponent);
    }

    public static BaseActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseActivityWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout marker, or is null, is rejected with an
        // exception before any mapping happens.
        if (!"layout/base_activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new BaseActivityWebBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4 and also invalidates the title bar. Bit 4 passes the mask of 6 in
            // executeBindings, so the activity is pushed again even if it never changed.
            this.mDirtyFlags = 4L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.titleBar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the activity variable; any other id returns false so the caller knows it was not
        // taken.
        if (1 == variableId) {
            this.setActivity((BaseWebActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Null is allowed and is passed on to the title bar. There, a null activity leaves the back
     * button without a click listener.
     */
    public void setActivity(@Nullable BaseWebActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // Notifies observers with the same id 1 used by setVariable, then schedules
        // executeBindings.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BaseWebActivity getActivity() {
        return this.mActivity;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title bar binding; any other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleBar((BaseIncludeTitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(BaseIncludeTitleBarBinding TitleBar, int fieldId) {
        // Field id 0 sets bit 1 and returns true so the base class schedules a rebind. Bit 1 alone
        // is outside the mask of 6, so such a pass does not push the activity again but still runs
        // the title bar's bindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Read and cleared together under the lock, so changes made during the pass set new
            // bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseWebActivity Activity = this.mActivity;
        // Mask 6 covers bit 2 (activity set) and bit 4 (full invalidation). Example: after
        // setActivity the flags are 2, and 2 & 6 = 2, so the title bar receives the activity. With
        // flags of 1 only, 1 & 6 = 0 and this step is skipped.
        if ((dirtyFlags & 6L) != 0L) {
            this.titleBar.setActivity(Activity);
        }

        // Executing the child here makes the activity just set on it take effect in this same
        // pass.
        executeBindingsOn(this.titleBar);
    }

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
        // The view in slot 0 contains one include of the title bar layout, bound into slot 1.
        includes.setIncludes(0, new String[]{"base_include_title_bar"}, new int[]{1}, new int[]{R.layout.base_include_title_bar});
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progress, 2);
        viewsWithIds.put(R.id.fl_content, 3);
        sViewsWithIds = viewsWithIds;
    }
}
