/*
 * Binds the enroll_fragment_active_list layout, a refreshable list with an included empty-state
 * layout, to an EnrollActiveListFragment. This layout's own views do not use the fragment passed
 * to setFragment. Instead, executeBindings hands it to the included rlNoData binding and then runs
 * that child's pending bindings. The child is observed as local field 0, so changes it reports
 * mark this binding dirty, and invalidateAll, hasPendingBindings and setLifecycleOwner also act on
 * it. Dirty bits are 1 for a child change, 2 for the fragment and 4 for a full invalidation.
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
import cn.melrovel.teacherapp.module.enroll.view.fragment.EnrollActiveListFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnrollFragmentActiveListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the root view in slot 0 contains one include of enroll_include_no_active,
        // whose binding goes in slot 1. The size 4 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"enroll_include_no_active"}, new int[]{1}, new int[]{R.layout.enroll_include_no_active});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final EnrollIncludeNoActiveBinding rlNoData;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, so the first executeBindings treats the fragment as changed.
     */
    private long mDirtyFlags = -1L;

    public EnrollFragmentActiveListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, which is used for the included binding
        // rlNoData.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.rlNoData = (EnrollIncludeNoActiveBinding) bindings[1];
        // Makes this binding the container of the include, so the child's rebind requests go
        // through this binding.
        this.setContainedBinding(this.rlNoData);
        this.smartRefresh = (SmartRefreshLayout) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static EnrollFragmentActiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return EnrollFragmentActiveListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollFragmentActiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EnrollFragmentActiveListBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.enroll_fragment_active_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollFragmentActiveListBinding inflate(@NonNull LayoutInflater inflater) {
        return EnrollFragmentActiveListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollFragmentActiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return EnrollFragmentActiveListBinding.bind(inflater.inflate(R.layout.enroll_fragment_active_list, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollFragmentActiveListBinding bind(@NonNull View view) {
        return EnrollFragmentActiveListBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollFragmentActiveListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/enroll_fragment_active_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollFragmentActiveListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation uses bit 4, which is inside the mask 6 in executeBindings, so the
            // fragment is passed to the child again.
            this.mDirtyFlags = 4L;
        }
        // The child is invalidated as well, so its own views rebind and not just the fragment
        // reference.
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
        // Pending work in the include also counts, because executeBindings always runs it.
        if (this.rlNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; the object is cast to the fragment type, and any other
        // id returns false.
        if (3 == variableId) {
            this.setFragment((EnrollActiveListFragment) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeRlNoData((EnrollIncludeNoActiveBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRlNoData(EnrollIncludeNoActiveBinding RlNoData, int fieldId) {
        // Only field id 0 from the child sets bit 1; other field ids return false and leave the
        // flags alone.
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EnrollActiveListFragment fragment = this.mFragment;
        // Mask 6 is the fragment bit plus the invalidation bit and leaves out bit 1. Flags 1 from
        // a child change give 0, so the fragment is not set again, while flags 2 or 4 give a
        // non-zero value.
        long l1 = dirtyFlags & 6L;
        if (l1 != 0L) {
            this.rlNoData.setFragment(fragment);
        }
        // Runs outside the mask check, so the child's own pending bindings are applied on every
        // pass, including a pass triggered only by bit 1.
        executeBindingsOn(this.rlNoData);
    }

    @Nullable
    private EnrollActiveListFragment mFragment;

    public void setFragment(@Nullable EnrollActiveListFragment Fragment) {
        // A null fragment is stored and passed to the child as-is on the next executeBindings.
        this.mFragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Notifies listeners for variable id 3, then schedules the rebind that copies the fragment
        // into rlNoData.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public EnrollActiveListFragment getFragment() {
        return this.mFragment;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the include, so the child observes with the same owner.
        this.rlNoData.setLifecycleOwner(lifecycleOwner);
    }
}
