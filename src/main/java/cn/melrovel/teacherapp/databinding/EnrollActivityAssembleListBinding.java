/*
 * Binds the assemble-list layout to an EnrollAssembleListActivity through a right-image title bar
 * include. A no-data include sits inside the frame at slot 1. The constructor maps eleven slots,
 * registers both includes as contained bindings and invalidates everything. setActivity and change
 * reports from the includes then set bits in mDirtyFlags. When the activity changed or a full
 * invalidation is pending, executeBindings gives the activity to the title bar only, and it always
 * flushes both includes afterwards. Invalidation, pending-binding checks and lifecycle owner
 * changes are passed on to both includes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollAssembleListActivity;

public class EnrollActivityAssembleListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two containers hold includes: the frame at slot 1 holds the no-data layout at slot 3,
        // and the root at slot 0 holds the title bar at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"enroll_include_no_data"},
                new int[]{3}, new int[]{cn.melrovel.teacherapp.R.layout.enroll_include_no_data});
        sIncludes.setIncludes(0, new String[]{"enroll_include_title_bar_right_image"},
                new int[]{2}, new int[]{cn.melrovel.teacherapp.R.layout.enroll_include_title_bar_right_image});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views use slots 4 to 10, which gives the eleven slots sized above.
        sViewsWithIds.put(R.id.iv_type, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_status, 7);
        sViewsWithIds.put(R.id.ll_data, 8);
        sViewsWithIds.put(R.id.tv_all_user, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }

    // views
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final LinearLayout llData;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final EnrollIncludeNoDataBinding rlNoData;
    @Nullable
    public final EnrollIncludeTitleBarRightImageBinding titleBar;
    @NonNull
    public final TextView tvAllUser;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    // variables
    @Nullable
    private EnrollAssembleListActivity mActivity;
    // holder for flag of ViewDataBinding.
    private long mDirtyFlags = -1L;

    public EnrollActivityAssembleListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two watched local fields: the title bar is field 0 and the no-data include is field 1,
        // as dispatched in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivType = (ImageView) bindings[4];
        this.llData = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        // Both the root and the frame carried tags only so they could be found while mapping, so
        // the tags are cleared.
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[10];
        this.rlNoData = (EnrollIncludeNoDataBinding) bindings[3];
        // The no-data include is registered as a child even though it never receives the activity.
        setContainedBinding(this.rlNoData);
        this.titleBar = (EnrollIncludeTitleBarRightImageBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.tvAllUser = (TextView) bindings[9];
        this.tvStatus = (TextView) bindings[7];
        this.tvTime = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[5];
        setRootTag(root);
        // Sets bit 0x8 so the first pass passes the activity, if one is set, to the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is a full invalidation; 0x1 and 0x2 record title bar and no-data changes,
            // and 0x4 records a new activity.
            mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        // Both includes are invalidated as well, so a full refresh reaches their views.
        rlNoData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either include counts as pending here, since executeBindings flushes
        // both.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (rlNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the activity; a wrong type fails the cast, and any other id returns
        // false.
        if (1 == variableId) {
            setActivity((EnrollAssembleListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable EnrollAssembleListActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x4 makes the next executeBindings pass the activity to the title bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EnrollAssembleListActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes follow the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
        rlNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar and 1 is the no-data include; other ids return false
        // without marking anything.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((EnrollIncludeTitleBarRightImageBinding) object, fieldId);
            case 1:
                return onChangeRlNoData((EnrollIncludeNoDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(EnrollIncludeTitleBarRightImageBinding TitleBar, int fieldId) {
        // Only field id 0 marks the title bar dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRlNoData(EnrollIncludeNoDataBinding RlNoData, int fieldId) {
        // Same rule for the no-data include, recorded in bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps a change that arrives mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnrollAssembleListActivity activity = mActivity;

        // 0xc is 0x4 | 0x8. After setActivity the flags are 0x4, and 0x4 & 0xc = 4, so the title
        // bar is updated. A change reported only by the no-data include sets 0x2, and 0x2 & 0xc =
        // 0, so this step is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the title bar receives the activity; the no-data include is given no variable
            // here.
            this.titleBar.setActivity(activity);
        }
        // Both includes are flushed on every pass, whatever the flags, so their own pending
        // changes are applied.
        executeBindingsOn(titleBar);
        executeBindingsOn(rlNoData);
    }

    @NonNull
    public static EnrollActivityAssembleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityAssembleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, inflation goes through DataBindingUtil for this layout.
        return (EnrollActivityAssembleListBinding)DataBindingUtil.<EnrollActivityAssembleListBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.enroll_activity_assemble_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EnrollActivityAssembleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityAssembleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag through bind.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.enroll_activity_assemble_list, null, false), bindingComponent);
    }
    @NonNull
    public static EnrollActivityAssembleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityAssembleListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag names a different layout is rejected with RuntimeException before
        // any binding is built.
        if (!"layout/enroll_activity_assemble_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollActivityAssembleListBinding(bindingComponent, view);
    }
}
