/*
 * Binds the enroll_activity_bargain_list layout: a title bar child binding, a frame holding a
 * no-data child binding, and header, count and list views kept as plain fields. The
 * EnrollBargainListActivity variable is stored here and passed only to the title bar child during
 * executeBindings. The no-data child gets no variable, but its pending bindings still run. Dirty
 * bits record a change in either child, a new activity and a full rebind. Invalidation, pending
 * checks and lifecycle owners are forwarded to both children.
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

import cn.melrovel.teacherapp.BR;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainListActivity;

/**
 * Binds enroll_activity_bargain_list: title bar with a search icon, the activity header (type icon, title,
 * time, status) and, in one frame, the no-data panel or the participant count with its list.
 */
public class EnrollActivityBargainListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The FrameLayout in slot 1 holds the no-data include; the root holds the title bar include.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The title bar binding fills slot 2 and the no-data binding fills slot 3. The constructor
        // reads both slots back as child bindings.
        sIncludes.setIncludes(0, new String[]{"enroll_include_title_bar_right_image"},
                new int[]{2}, new int[]{R.layout.enroll_include_title_bar_right_image});
        sIncludes.setIncludes(1, new String[]{"enroll_include_no_data"},
                new int[]{3}, new int[]{R.layout.enroll_include_no_data});
        sViewsWithIds = new SparseIntArray();
        // Views looked up by id take slots 4 to 10, after the root, the frame and the two include
        // slots.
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
    private EnrollBargainListActivity mActivity;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EnrollActivityBargainListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares two observed local fields: index 0 is the title bar binding and index 1 the
        // no-data binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // A size of 11 covers slots 0 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivType = (ImageView) bindings[4];
        this.llData = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[10];
        this.rlNoData = (EnrollIncludeNoDataBinding) bindings[3];
        setContainedBinding(this.rlNoData);
        this.titleBar = (EnrollIncludeTitleBarRightImageBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.tvAllUser = (TextView) bindings[9];
        this.tvStatus = (TextView) bindings[7];
        this.tvTime = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit here. Both children are invalidated too, so every
            // binding refreshes together.
            mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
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
        // A pending change in either child makes this return true even when this binding's own
        // bits are zero.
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
        if (1 == variableId) {
            setActivity((EnrollBargainListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable EnrollBargainListActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x4 marks the activity. executeBindings forwards the activity when this bit or
            // the full-rebind bit 0x8 is set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EnrollBargainListActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
        rlNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((EnrollIncludeTitleBarRightImageBinding) object, fieldId);
            case 1:
                return onChangeRlNoData((EnrollIncludeNoDataBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(EnrollIncludeTitleBarRightImageBinding TitleBar, int fieldId) {
        // Only BR._all from a child is recorded. Any other field id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRlNoData(EnrollIncludeNoDataBinding RlNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 only keeps hasPendingBindings true until the next pass clears it;
                // returning true asks for a rebind.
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
        EnrollBargainListActivity activity = mActivity;
        // Mask 0xc is the activity bit plus the full-rebind bit. setActivity gives 0x4, and 0x4 &
        // 0xc = 0x4, so the title bar receives the activity. A no-data change alone gives 0x2, and
        // 0x2 & 0xc = 0, so nothing is passed.
        if ((dirtyFlags & 0xcL) != 0) {
            // Only the title bar receives the activity; no variable is set on the no-data binding
            // from here.
            this.titleBar.setActivity(activity);
        }
        // Both children's pending bindings run in this pass, the title bar's after it has received
        // the current activity.
        executeBindingsOn(titleBar);
        executeBindingsOn(rlNoData);
    }

    @NonNull
    public static EnrollActivityBargainListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargainListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EnrollActivityBargainListBinding>inflate(inflater, R.layout.enroll_activity_bargain_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollActivityBargainListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargainListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.enroll_activity_bargain_list, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollActivityBargainListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargainListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException, quoting the actual tag, when the root was not inflated from
        // this layout.
        if (!"layout/enroll_activity_bargain_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollActivityBargainListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): rlNoData
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
