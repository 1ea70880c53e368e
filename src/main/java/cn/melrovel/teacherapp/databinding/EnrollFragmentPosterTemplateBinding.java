/*
 * Binds the views of the enroll_fragment_poster_template layout: a FrameLayout root holding an
 * included no-data layout, a SmartRefreshLayout and a RecyclerView. Every inflate and bind factory
 * ends in the constructor, which maps the view tree into a four-slot array and keeps typed
 * references to the views. The single long mDirtyFlags is the state shared between invalidateAll,
 * the change callback from the include and executeBindings. executeBindings reads and clears the
 * flags under the same lock, then runs the included binding. No variables are bound here, so each
 * rebind only forwards to rlNoData.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnrollFragmentPosterTemplateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nested binding for the included no-data layout at slot 1. It is registered as a contained
     * binding, and invalidation, pending checks, the lifecycle owner and rebinds are passed on to
     * it.
     */
    @Nullable
    public final cn.melrovel.teacherapp.databinding.EnrollIncludeNoDataBinding rlNoData;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refresh;
    /**
     * Starts at -1, with every bit set, so the binding counts as dirty before the first bind. Bit
     * 1 marks a change in rlNoData and bit 2 is the full-invalidate bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;

    public EnrollFragmentPosterTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange maps to rlNoData.
        super(bindingComponent, root, 1);
        // Slot numbers come from the static block: 0 is the root, 1 the include, 2 refresh and 3
        // recyclerView, giving 4 slots.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout)bindings[0];
        // Clears the plain layout tag that bind checked on the root, so a second bind on the same
        // view throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView)bindings[3];
        this.refresh = (SmartRefreshLayout)bindings[2];
        this.rlNoData = (EnrollIncludeNoDataBinding)bindings[1];
        this.setContainedBinding(this.rlNoData);
        // Stores this binding on the root view so it can be found again from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 replaces any earlier bits with the full-invalidate bit alone.
            this.mDirtyFlags = 2L;
        }

        // A full invalidate cascades into the include as well.
        this.rlNoData.invalidateAll();
        this.requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or the include reports pending work; the lock
     * guards only the flag read.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.rlNoData.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.rlNoData.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local id 0, the include, is observed; any other id returns false and schedules nothing.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeRlNoData((EnrollIncludeNoDataBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 of the include sets bit 1 and returns true, which asks for a rebind; other field
     * ids are ignored.
     */
    private boolean onChangeRlNoData(EnrollIncludeNoDataBinding ViewRlNoData, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Reading and clearing in one locked step means a change that arrives during the pass
            // sets fresh bits and leads to another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The include's own bindings run after this level's flags are cleared.
        this.executeBindingsOn(this.rlNoData);
    }

    /**
     * Returns true for every id without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static EnrollFragmentPosterTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollFragmentPosterTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because this layout resource maps to this binding class.
        return (EnrollFragmentPosterTemplateBinding)DataBindingUtil.inflate(inflater, R.layout.enroll_fragment_poster_template, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollFragmentPosterTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollFragmentPosterTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attach false, then validates the root through bind.
        return bind(inflater.inflate(R.layout.enroll_fragment_poster_template, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static EnrollFragmentPosterTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollFragmentPosterTemplateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag layout/enroll_fragment_poster_template_0. A view
        // from another layout, or one whose tag was already cleared by an earlier bind, throws.
        if (!"layout/enroll_fragment_poster_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new EnrollFragmentPosterTemplateBinding(bindingComponent, view);
        }
    }

    static {
        // Sized to the 4 slots. The include hangs under slot 0, the root, and fills slot 1 with
        // layout enroll_include_no_data.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"enroll_include_no_data"}, new int[]{1}, new int[]{R.layout.enroll_include_no_data});
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slot numbers for the views reached by id.
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
}
