/*
 * Holds the views of the leave-request list screen: a header with back button, title and day text,
 * a swipe-refresh container with a recycler list, and a stub that inflates a loading hint later.
 * No view here is bound to data; the activity variable is only stored. executeBindings just clears
 * the pending flag and then flushes the loading-hint binding, but only once that stub has been
 * inflated. Views are resolved into eight slots by layout id, with the root in slot 0.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.stumanage.leave.view.activity.StuManageLeaveHomeActivity;

import com.common.module.recyclerview.XRecyclerView;

public class StuManageLeaveActivityHomeBinding extends ViewDataBinding {
    /**
     * Maps layout ids to slots 1 to 7; slot 0 is the root, found by its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlHead;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewStubProxy vsLoadingHint;
    /**
     * Only bit 2 is ever set, by invalidateAll; nothing in this binding reads the value beyond the
     * check for zero.
     */
    private long mDirtyFlags;
    @Nullable
    private StuManageLeaveHomeActivity mActivity;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The 0 passed to the superclass means no child bindings or fields are observed, so
     * onFieldChange is never given anything to handle.
     */
    public StuManageLeaveActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Eight slots with no include table; the index of each cast below is the slot number from
        // the static id table.
        Object[] bindings = mapBindings(bindingComponent, root, 8, (IncludedLayouts) null, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[7];
        this.rlHead = (RelativeLayout) bindings[1];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[6];
        this.tvDay = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        // The stub has no view until it is inflated, so it is wrapped in a proxy that later
        // exposes the inflated view and its binding.
        this.vsLoadingHint = new ViewStubProxy((ViewStub) bindings[5]);
        // Makes this binding the parent of whatever binding the stub creates when it inflates.
        this.vsLoadingHint.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 2 and requests a pass, which at this point only flushes the stub's binding if one
     * exists.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
     * Only id 1, the activity, is accepted; any other id returns false without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 != variableId) {
            return false;
        }
        setActivity((StuManageLeaveHomeActivity) variable);
        return true;
    }

    /**
     * Only stored; no view reads it, so no dirty bit or rebind follows.
     */
    public void setActivity(@Nullable StuManageLeaveHomeActivity Activity) {
        this.mActivity = Activity;
    }

    @Nullable
    public StuManageLeaveHomeActivity getActivity() {
        return this.mActivity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags and writes no views of its own.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // getBinding is null until the stub inflates, and this check skips the flush until then.
        if (this.vsLoadingHint.getBinding() != null) {
            executeBindingsOn(this.vsLoadingHint.getBinding());
        }
    }

    @NonNull
    public static StuManageLeaveActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageLeaveActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (StuManageLeaveActivityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.stu_manage_leave_activity_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StuManageLeaveActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageLeaveActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the result through bind.
        return bind(inflater.inflate(R.layout.stu_manage_leave_activity_home, null, false), bindingComponent);
    }

    @NonNull
    public static StuManageLeaveActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageLeaveActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/stu_manage_leave_activity_home_0".equals(view.getTag())) {
            return new StuManageLeaveActivityHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rl_head, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_day, 4);
        sViewsWithIds.put(R.id.vs_loading_hint, 5);
        sViewsWithIds.put(R.id.swipeRefresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
}
