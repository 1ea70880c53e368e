/*
 * Binds the enroll_fragment_active_template layout, a RecyclerView next to an included
 * enroll_include_no_data layout inside a FrameLayout root. The fragment given to setFragment is
 * only stored for getFragment: executeBindings does not read it, and setFragment neither marks the
 * binding dirty nor requests a rebind. A rebind here only clears the dirty bits and runs the
 * included rlNoData binding's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on that child.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.FrameLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.fragment.EnrollActiveTemplateFragment;

public class EnrollFragmentActiveTemplateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 contains one include of enroll_include_no_data, whose binding takes
        // slot 1 of the three.
        sIncludes.setIncludes(0, new String[]{"enroll_include_no_data"}, new int[]{1}, new int[]{R.layout.enroll_include_no_data});
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is mapped by id; it takes the last slot, 2.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final EnrollIncludeNoDataBinding rlNoData;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Every bit is set at first. executeBindings only clears the flags, so their value matters
     * only to hasPendingBindings.
     */
    private long mDirtyFlags = -1L;

    public EnrollFragmentActiveTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, for the included binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is reset to null after mapping.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.rlNoData = (EnrollIncludeNoDataBinding) bindings[1];
        // Makes this binding the container of the include.
        this.setContainedBinding(this.rlNoData);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static EnrollFragmentActiveTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return EnrollFragmentActiveTemplateBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollFragmentActiveTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EnrollFragmentActiveTemplateBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.enroll_fragment_active_template, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollFragmentActiveTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return EnrollFragmentActiveTemplateBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollFragmentActiveTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return EnrollFragmentActiveTemplateBinding.bind(inflater.inflate(R.layout.enroll_fragment_active_template, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollFragmentActiveTemplateBinding bind(@NonNull View view) {
        return EnrollFragmentActiveTemplateBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollFragmentActiveTemplateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/enroll_fragment_active_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollFragmentActiveTemplateBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidation. No individual bit is read here, so any non-zero
            // value only keeps hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 4L;
        }
        // Invalidating the child is what actually makes views rebind, since this binding has no
        // bound views of its own.
        this.rlNoData.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A child with pending work makes this binding pending too.
        if (this.rlNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Variable id 3 is accepted and stored through setFragment; other ids return false.
        if (3 == variableId) {
            this.setFragment((EnrollActiveTemplateFragment) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeRlNoData((EnrollIncludeNoDataBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRlNoData(EnrollIncludeNoDataBinding RlNoData, int fieldId) {
        // A field-0 change in the child sets bit 1, which hasPendingBindings then reports as
        // pending.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are cleared under the lock even though no bit is checked, so
            // hasPendingBindings becomes false after this pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // This is the only binding work: it applies whatever the include has pending.
        this.executeBindingsOn(this.rlNoData);
    }

    @Nullable
    public EnrollActiveTemplateFragment getFragment() {
        return this.mFragment;
    }

    @Nullable
    private EnrollActiveTemplateFragment mFragment;

    public void setFragment(@Nullable EnrollActiveTemplateFragment Fragment) {
        // Only stores the value, with no dirty bit, no notifyPropertyChanged and no rebind
        // request, so this method does not pass the fragment to the include.
        this.mFragment = Fragment;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner.
        this.rlNoData.setLifecycleOwner(lifecycleOwner);
    }
}
