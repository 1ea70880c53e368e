/*
 * Binds the enroll_activity_bargain_detail layout, embedding two child bindings and keeping the
 * header text views as plain fields. The EnrollBargainDetailActivity variable is stored here.
 * During executeBindings it is passed down to both children, and then each child's own pending
 * bindings are run. Dirty bits track four things: a change in either child, a new activity, and a
 * full rebind. Invalidation, pending-binding checks and lifecycle owners are all forwarded to the
 * two children, so all three bindings refresh together.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.BR;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainDetailActivity;

/**
 * Binds enroll_activity_bargain_detail: title bar, the activity header (title, time, status) and the
 * order detail rows of the shared enroll_include_assemble_detail. The activity goes on to both includes.
 */
public class EnrollActivityBargainDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit directly in slot 0, the root. The title bar binding lands in slot 1
        // and the detail binding in slot 2.
        sIncludes.setIncludes(0, new String[]{"enroll_include_title_bar_right_text", "enroll_include_assemble_detail"},
                new int[]{1, 2}, new int[]{R.layout.enroll_include_title_bar_right_text, R.layout.enroll_include_assemble_detail});
        sViewsWithIds = new SparseIntArray();
        // Header views looked up by id take slots 3 to 5, after the two include slots.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
    }

    // views
    @Nullable
    public final EnrollIncludeTitleBarRightTextBinding titleBar;
    @Nullable
    public final EnrollIncludeAssembleDetailBinding tvDetail;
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
    private EnrollBargainDetailActivity mActivity;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EnrollActivityBargainDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares two observed local fields: index 0 is the title bar binding and index 1 the
        // detail binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (EnrollIncludeTitleBarRightTextBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tvDetail = (EnrollIncludeAssembleDetailBinding) bindings[2];
        setContainedBinding(this.tvDetail);
        this.tvStatus = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, then invalidates both children as well, so one call
            // refreshes all three bindings.
            mDirtyFlags = 0x8L;
        }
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
        // Pending work in either child counts, so this returns true even when this binding's own
        // bits are zero.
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
        if (1 == variableId) {
            setActivity((EnrollBargainDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable EnrollBargainDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x4 is the activity. executeBindings passes the activity to the children when
            // this bit or the full-rebind bit 0x8 is set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EnrollBargainDetailActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so they follow the same lifecycle as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
        tvDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((EnrollIncludeTitleBarRightTextBinding) object, fieldId);
            case 1:
                return onChangeTvDetail((EnrollIncludeAssembleDetailBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(EnrollIncludeTitleBarRightTextBinding TitleBar, int fieldId) {
        // Only a whole-binding change (BR._all) of the child is recorded. Any other field id
        // returns false and leaves the bits alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 keeps hasPendingBindings true until the next pass clears it; returning
                // true asks for a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTvDetail(EnrollIncludeAssembleDetailBinding TvDetail, int fieldId) {
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnrollBargainDetailActivity activity = mActivity;
        // Mask 0xc is the activity bit (0x4) plus the full-rebind bit (0x8). After setActivity,
        // flags are 0x4 and 0x4 & 0xc = 0x4, so both children get the activity. After only a child
        // change, flags are 0x1 and 0x1 & 0xc = 0, so the activity is not pushed again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleBar.setActivity(activity);
            this.tvDetail.setActivity(activity);
        }
        // Runs the children's pending bindings in this same pass, so an activity just set on them
        // reaches their views now.
        executeBindingsOn(titleBar);
        executeBindingsOn(tvDetail);
    }

    @NonNull
    public static EnrollActivityBargainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EnrollActivityBargainDetailBinding>inflate(inflater, R.layout.enroll_activity_bargain_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollActivityBargainDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargainDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.enroll_activity_bargain_detail, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollActivityBargainDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargainDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException, quoting the actual tag, when the root was not inflated from
        // this layout.
        if (!"layout/enroll_activity_bargain_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollActivityBargainDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): tvDetail
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
