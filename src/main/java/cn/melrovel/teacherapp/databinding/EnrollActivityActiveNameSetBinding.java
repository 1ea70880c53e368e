/*
 * Binds a layout made of a root linear layout, an included enroll title bar and an edit text. Its
 * single variable, an EnrollActiveNameSetActivity, is stored through setActivity or setVariable
 * with id 1, which marks a dirty bit and requests a rebind. executeBindings then passes that
 * activity to the included title bar binding's setActivity and immediately runs the title bar's
 * pending bindings. A long of dirty bits, guarded by synchronizing on the binding, tracks what
 * changed between those steps. Creation goes through inflate or bind, which checks the root tag
 * first.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollActiveNameSetActivity;

public class EnrollActivityActiveNameSetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etTitle;
    @Nullable
    public final EnrollIncludeTitleBarBinding titleBar;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private EnrollActiveNameSetActivity mActivity;
    /**
     * Bits: 1 means the title bar binding reported a change, 2 means the activity was set, 4 means
     * full invalidation. All bits start set until the constructor's invalidateAll replaces them
     * with 4.
     */
    private long mDirtyFlags = -1L;

    public EnrollActivityActiveNameSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the included title bar binding, as local field 0.
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root, 1 is the title bar binding from the include table, and 2 is
        // the edit text from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etTitle = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.titleBar = (EnrollIncludeTitleBarBinding) bindings[1];
        // Registered as contained so it is rebound together with this binding.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static EnrollActivityActiveNameSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EnrollActivityActiveNameSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EnrollActivityActiveNameSetBinding) DataBindingUtil.inflate(inflater, R.layout.enroll_activity_active_name_set, root, attachToRoot, bindingComponent);
    }

    public static EnrollActivityActiveNameSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EnrollActivityActiveNameSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.enroll_activity_active_name_set, (ViewGroup) null, false), bindingComponent);
    }

    public static EnrollActivityActiveNameSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EnrollActivityActiveNameSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout marker; any other tag, null included, throws before
        // mapping.
        if (!"layout/enroll_activity_active_name_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new EnrollActivityActiveNameSetBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 4 and invalidating the title bar makes the next pass push the activity
            // and rerun the bar's bindings.
            this.mDirtyFlags = 4L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work when this binding has dirty bits; otherwise it returns whatever
            // the title bar binding reports.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.titleBar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the activity variable; other ids return false so the caller can tell it was not
        // accepted.
        if (1 == variableId) {
            this.setActivity((EnrollActiveNameSetActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Null is allowed and is handed to the title bar unchanged on the next pass.
     */
    public void setActivity(@Nullable EnrollActiveNameSetActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // Notifies observers with id 1, matching setVariable, then schedules executeBindings.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EnrollActiveNameSetActivity getActivity() {
        return this.mActivity;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner so both bindings observe under it.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; other ids report no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleBar((EnrollIncludeTitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(EnrollIncludeTitleBarBinding TitleBar, int fieldId) {
        // Field id 0 sets bit 1 and returns true so a rebind is scheduled. That bit is outside the
        // mask of 6, so the pass reruns the title bar without setting the activity again.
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
            // Read and cleared under the lock, so changes during the pass set bits for a later
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        EnrollActiveNameSetActivity Activity = this.mActivity;
        // Mask 6 combines bit 2 (activity set) and bit 4 (full invalidation). Example:
        // invalidateAll leaves the flags at 4, and 4 & 6 = 4, so the title bar receives the
        // current activity, null or not.
        if ((dirtyFlags & 6L) != 0L) {
            this.titleBar.setActivity(Activity);
        }

        // Runs the title bar's own pending bindings now, so the activity given to it applies in
        // this pass.
        executeBindingsOn(this.titleBar);
    }

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        // The view in slot 0 contains one include of the enroll title bar layout, bound into slot
        // 1.
        includes.setIncludes(0, new String[]{"enroll_include_title_bar"}, new int[]{1}, new int[]{R.layout.enroll_include_title_bar});
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // The edit text is mapped by id into slot 2; this binding sets nothing on it.
        viewsWithIds.put(R.id.et_title, 2);
        sViewsWithIds = viewsWithIds;
    }
}
