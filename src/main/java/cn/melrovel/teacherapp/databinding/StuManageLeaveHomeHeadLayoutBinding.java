/*
 * Holds the four views of the header shown above the leave list: a class-name RecyclerView, a
 * container, a count text and a delete icon. No variables or observed fields exist, so a binding
 * pass only clears its flag and never writes a view. The constructor resolves five slots by layout
 * id, with the root in slot 0, and then requests one pass.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

public class StuManageLeaveHomeHeadLayoutBinding extends ViewDataBinding {
    /**
     * Null, because this layout embeds no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block below with slots 1 to 4; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final RelativeLayout llLeaveInfo;
    @NonNull
    public final RecyclerView rvClassName;
    @NonNull
    public final TextView tvLeaveNumInfo;
    /**
     * Set to 1 by invalidateAll and cleared by executeBindings; while it is nonzero,
     * hasPendingBindings reports work.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * The 0 passed to the superclass means nothing is observed, matching onFieldChange, which
     * always returns false.
     */
    public StuManageLeaveHomeHeadLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Five slots: the root plus the four id-mapped views, with indexes taken from the static
        // table.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivDel = (ImageView) bindings[4];
        this.llLeaveInfo = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's lookup tag is cleared here, and setRootTag then gives the root its own tag.
        this.mboundView0.setTag(null);
        this.rvClassName = (RecyclerView) bindings[1];
        this.tvLeaveNumInfo = (TextView) bindings[3];
        setRootTag(root);
        // Requests an initial pass, which only resets the flag because no values are bound.
        invalidateAll();
    }

    /**
     * Replaces any bits with 1 and schedules a pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout declares no variables; any id returns true and the value is not stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag under the lock; there are no views to write.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static StuManageLeaveHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageLeaveHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns its binding; attachToRoot
        // decides whether the view is added to root.
        return (StuManageLeaveHomeHeadLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.stu_manage_leave_home_head_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StuManageLeaveHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageLeaveHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.stu_manage_leave_home_head_layout, null, false), bindingComponent);
    }

    @NonNull
    public static StuManageLeaveHomeHeadLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageLeaveHomeHeadLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged layout/stu_manage_leave_home_head_layout_0; any other tag,
        // including null, throws a RuntimeException that names it.
        if ("layout/stu_manage_leave_home_head_layout_0".equals(view.getTag())) {
            return new StuManageLeaveHomeHeadLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slot numbers 1 to 4 must match the indexes that the constructor reads from the bindings
        // array.
        sViewsWithIds.put(R.id.rv_class_name, 1);
        sViewsWithIds.put(R.id.ll_leave_info, 2);
        sViewsWithIds.put(R.id.tv_leave_num_info, 3);
        sViewsWithIds.put(R.id.iv_del, 4);
    }
}
