/*
 * Binds the history-summary-by-class layout to typed view fields. A static table assigns the root,
 * one included toolbar and seven id-bearing views to slots of an array that mapBindings fills, and
 * the constructor casts each slot into a field. The toolbar's binding is held as a nested
 * ToolbarBinding. This class forwards invalidation, pending checks, the lifecycle owner and bind
 * passes to it. Dirty bits in one long, guarded by synchronized(this), are set by invalidateAll
 * and onChangeTitle and taken and cleared by executeBindings.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.R;

public class StuManageAtteActivityHistorySummaryByClassBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: index 0 is the root, 1 the included toolbar, and 2 to 8 the id-bearing views
        // below; the count must match the 9 passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // Under the root (slot 0), the include named toolbar is inflated from R.layout.toolbar and
        // its binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Each id's value is the slot index that the constructor reads back, e.g. the recycler
        // view's view lands in bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_class_name, 2);
        sViewsWithIds.put(R.id.tv_class_name, 3);
        sViewsWithIds.put(R.id.fl_time, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.vs_loading_hint, 6);
        sViewsWithIds.put(R.id.swipeRefresh_layout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flClassName;
    @NonNull
    public final android.widget.FrameLayout flTime;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.common.module.recyclerview.XRecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public final cn.melrovel.teacherapp.databinding.ToolbarBinding title;
    @NonNull
    public final android.widget.TextView tvClassName;
    @NonNull
    public final android.widget.TextView tvTime;
    /**
     * Wraps the loading-hint ViewStub, so its inflated view and binding may not exist yet.
     */
    @NonNull
    public final android.databinding.ViewStubProxy vsLoadingHint;
    // variables
    @Nullable
    private cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHistorySummaryByClassActivity mActivity;

    public StuManageAtteActivityHistorySummaryByClassBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the toolbar binding is watched as local
        // field 0, which onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flClassName = (android.widget.FrameLayout) bindings[2];
        this.flTime = (android.widget.FrameLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once bind has matched it; setRootTag below then ties this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.recyclerView = (com.common.module.recyclerview.XRecyclerView) bindings[8];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[7];
        this.title = (cn.melrovel.teacherapp.databinding.ToolbarBinding) bindings[1];
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this one.
        setContainedBinding(this.title);
        this.tvClassName = (android.widget.TextView) bindings[3];
        this.tvTime = (android.widget.TextView) bindings[5];
        this.vsLoadingHint = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]);
        // Lets the stub's binding, once inflated, take this binding as its container.
        this.vsLoadingHint.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and 0x1 is the toolbar-change bit from
                // onChangeTitle; assignment drops earlier bits, since a full pass follows.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, because its bindings run from this class's
        // executeBindings.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock; the toolbar is asked only when none are
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1 is accepted and routed to setActivity; any other id returns false
            // and changes nothing.
            if (1 == variableId) {
                setActivity((cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHistorySummaryByClassActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setActivity(@Nullable cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHistorySummaryByClassActivity Activity) {
        this.mActivity = Activity;
    }
    @Nullable
    public cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHistorySummaryByClassActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding registered in the constructor; other local ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((cn.melrovel.teacherapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(cn.melrovel.teacherapp.databinding.ToolbarBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole toolbar as changed and sets bit 0x1; other field ids
            // report no change.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so both follow one lifecycle.
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own; a pass runs the toolbar's bindings and, if
        // present, the stub's.
        executeBindingsOn(title);
        // getBinding is null until the stub is inflated, or if its layout has no binding.
        if (vsLoadingHint.getBinding() != null) {
            executeBindingsOn(vsLoadingHint.getBinding());
        }
    }

    @NonNull
    public static StuManageAtteActivityHistorySummaryByClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteActivityHistorySummaryByClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (StuManageAtteActivityHistorySummaryByClassBinding) DataBindingUtil.inflate(inflater, R.layout.stu_manage_atte_activity_history_summary_by_class, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StuManageAtteActivityHistorySummaryByClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteActivityHistorySummaryByClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then binds the root view directly.
        return bind(inflater.inflate(R.layout.stu_manage_atte_activity_history_summary_by_class, null, false), bindingComponent);
    }
    @NonNull
    public static StuManageAtteActivityHistorySummaryByClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteActivityHistorySummaryByClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, throws with the tag found
        // in the message.
        if (!"layout/stu_manage_atte_activity_history_summary_by_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageAtteActivityHistorySummaryByClassBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
