/*
 * Binds the student-management home layout to typed view fields and passes all binding work to the
 * included toolbar. Two static tables assign the toolbar include and the seven ID'd views to slots
 * in the array that mapBindings fills, and the constructor casts each slot into a public field.
 * mDirtyFlags is read and written under the instance lock. invalidateAll and toolbar field changes
 * set bits in it, and executeBindings clears them and rebinds the toolbar. Callers obtain
 * instances through the static inflate or bind factories, and every path ends in bind's root-tag
 * check before the constructor runs.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StudentManageHomeActivity;
import cn.melrovel.teacherapp.ui.view.CustomExpandableListView;
import cn.melrovel.teacherapp.ui.view.MySwipeRefreshLayout;

public class StuManageActivityHomeBinding extends ViewDataBinding {
    /**
     * Declares one include: slot 1 receives the toolbar layout placed under the root view at index
     * 0, in a table sized for the 9 slots the constructor maps.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its array slot, so R.id.expandable_list_view, for example, lands in
     * slot 8 and becomes expandableListView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CustomExpandableListView expandableListView;
    @NonNull
    public final FrameLayout flHandworkInvite;
    @NonNull
    public final FrameLayout flQccodeInvite;
    @NonNull
    public final FrameLayout flWxInvite;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final MySwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public final ToolbarBinding title;
    /**
     * Bit value 1 marks a toolbar field change and 4 a full invalidation; zero means
     * hasPendingBindings has nothing local to report.
     */
    private long mDirtyFlags;
    @Nullable
    private StudentManageHomeActivity mActivity;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Nine slots in all: 0 is the root, 1 the toolbar include, 2 to 8 the views registered
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh_layout, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.fl_wx_invite, 5);
        sViewsWithIds.put(R.id.fl_qccode_invite, 6);
        sViewsWithIds.put(R.id.fl_handwork_invite, 7);
        sViewsWithIds.put(R.id.expandable_list_view, 8);
    }

    public StuManageActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 1 reserves one observed local field, id 0, which onFieldChange dispatches
        // to the toolbar handler.
        super(bindingComponent, root, 1);

        this.mDirtyFlags = -1;

        // Fills the 9-slot array from the view tree using both static tables; the casts below rely
        // on those exact slot numbers.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.expandableListView = (CustomExpandableListView) bindings[8];
        this.flHandworkInvite = (FrameLayout) bindings[7];
        this.flQccodeInvite = (FrameLayout) bindings[6];
        this.flWxInvite = (FrameLayout) bindings[5];
        this.ivSearch = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView = (NestedScrollView) bindings[3];
        this.swipeRefreshLayout = (MySwipeRefreshLayout) bindings[2];
        this.title = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding so its changes and lifecycle flow through this
        // binding.
        this.setContainedBinding(this.title);

        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);

        this.invalidateAll();
    }

    /**
     * Sets the full-rebind bit 4 and also invalidates the toolbar before scheduling a rebind; this
     * dereferences title, so it must not run before the constructor assigns it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        this.title.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks local bits under the lock first, then asks the toolbar outside it; either one pending
     * makes the result true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 1 is recognised, as the activity; any other id returns false so the caller knows
     * nothing was set, and a wrong object type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setActivity((StudentManageHomeActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind.
     */
    public void setActivity(@Nullable StudentManageHomeActivity Activity) {
        this.mActivity = Activity;
    }

    @Nullable
    public StudentManageHomeActivity getActivity() {
        return this.mActivity;
    }

    /**
     * Hands the same owner to the toolbar so both bindings observe on one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return this.onChangeTitle((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Toolbar field id 0 sets bit 1 and returns true, which lets a rebind be scheduled; other
     * field ids are ignored.
     */
    private boolean onChangeTitle(ToolbarBinding TitleBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        this.mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and zeroes the bits in one locked step, so a change arriving mid-pass starts a new
     * pass; the toolbar is rebound whatever bits were set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.title);
    }

    @NonNull
    public static StuManageActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<StuManageActivityHomeBinding>inflate(inflater, R.layout.stu_manage_activity_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StuManageActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then sends the view through bind's tag check.
     */
    @NonNull
    public static StuManageActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.stu_manage_activity_home, null, false), bindingComponent);
    }

    @NonNull
    public static StuManageActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws with the actual tag when the view is not this layout's root, so a view from another
     * layout never reaches the casts in the constructor.
     */
    @NonNull
    public static StuManageActivityHomeBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/stu_manage_activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageActivityHomeBinding(bindingComponent, view);
    }
}
