/*
 * Binds the assemble-detail layout to an EnrollAssembleDetailActivity. The layout embeds a
 * right-text title bar and a detail section as child bindings. The constructor maps eight view
 * slots, registers both children as contained bindings and invalidates everything. setActivity and
 * changes reported by either child set bits in mDirtyFlags. When the activity changed or a full
 * invalidation is pending, executeBindings hands the activity to both children, and it always
 * flushes each child's own pending bindings afterwards. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach both children, which keeps the parent and its includes in step.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollAssembleDetailActivity;

public class EnrollActivityAssembleDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root, slot 0, holds two included layouts that land in slots 1 and 2; the size 8
        // matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"enroll_include_title_bar_right_text", "enroll_include_assemble_detail"},
                new int[]{1, 2}, new int[]{cn.melrovel.teacherapp.R.layout.enroll_include_title_bar_right_text, cn.melrovel.teacherapp.R.layout.enroll_include_assemble_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 3 to 7.
        sViewsWithIds.put(R.id.iv_type, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.iv_is_group, 7);
    }

    // views
    @NonNull
    public final ImageView ivIsGroup;
    @NonNull
    public final ImageView ivType;
    @Nullable
    public final EnrollIncludeAssembleDetailBinding tvDetail;
    @Nullable
    public final EnrollIncludeTitleBarRightTextBinding titleBar;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private EnrollAssembleDetailActivity mActivity;
    // holder for flag of ViewDataBinding.
    private long mDirtyFlags = -1L;

    public EnrollActivityAssembleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of watched local fields: the title bar is field 0 and the detail
        // include is field 1, matching the dispatch in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivIsGroup = (ImageView) bindings[7];
        this.ivType = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (EnrollIncludeTitleBarRightTextBinding) bindings[1];
        // Registers the title bar as a child of this binding; its slot index is 1 from sIncludes.
        setContainedBinding(this.titleBar);
        this.tvDetail = (EnrollIncludeAssembleDetailBinding) bindings[2];
        // The detail include from slot 2 is registered the same way.
        setContainedBinding(this.tvDetail);
        this.tvStatus = (TextView) bindings[6];
        this.tvTime = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is a full invalidation; 0x1 and 0x2 record title bar and detail changes, and
            // 0x4 records a new activity.
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full refresh reaches every included view.
        titleBar.invalidateAll();
        tvDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, because executeBindings flushes both children
        // as part of this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (tvDetail.hasPendingBindings()) {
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
            setActivity((EnrollAssembleDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable EnrollAssembleDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x4 alone is enough for executeBindings to push the new activity into both
            // children.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EnrollAssembleDetailActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
        tvDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar and 1 is the detail include; any other id returns false
        // without marking anything.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((EnrollIncludeTitleBarRightTextBinding) object, fieldId);
            case 1:
                return onChangeTvDetail((EnrollIncludeAssembleDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(EnrollIncludeTitleBarRightTextBinding TitleBar, int fieldId) {
        // Only field id 0 marks the title bar dirty; any other id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTvDetail(EnrollIncludeAssembleDetailBinding TvDetail, int fieldId) {
        // Same rule for the detail include, recorded in bit 0x2.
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
            // Reading and clearing together under the lock keeps a change made during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnrollAssembleDetailActivity activity = mActivity;

        // 0xc is 0x4 | 0x8. After setActivity the flags are 0x4, and 0x4 & 0xc = 4, so both
        // children get the activity. A child change alone sets only 0x1 or 0x2, which gives 0 here
        // and skips this step.
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleBar.setActivity(activity);
            this.tvDetail.setActivity(activity);
        }
        // Runs whatever the flags are, so a child with its own pending change is still refreshed.
        executeBindingsOn(titleBar);
        executeBindingsOn(tvDetail);
    }

    @NonNull
    public static EnrollActivityAssembleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityAssembleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, inflation goes through DataBindingUtil for this layout.
        return (EnrollActivityAssembleDetailBinding)DataBindingUtil.<EnrollActivityAssembleDetailBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.enroll_activity_assemble_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EnrollActivityAssembleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityAssembleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag through bind.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.enroll_activity_assemble_detail, null, false), bindingComponent);
    }
    @NonNull
    public static EnrollActivityAssembleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityAssembleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag names a different layout is rejected with RuntimeException.
        if (!"layout/enroll_activity_assemble_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollActivityAssembleDetailBinding(bindingComponent, view);
    }
}
