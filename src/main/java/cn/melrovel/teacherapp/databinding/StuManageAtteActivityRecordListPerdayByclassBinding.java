/*
 * Holds typed references to the views of the per-day attendance list screen and runs its binding
 * pass. The constructor collects the views through mapBindings using the id-to-slot table, wraps
 * the loading-hint ViewStub in a proxy and then marks everything dirty. setActivity,
 * invalidateAll, hasPendingBindings and executeBindings all read or write one dirty-flag word, and
 * each of those reads or writes happens under the binding's own lock. The root-less inflate
 * overload and both bind overloads pass through the tag check in bind before the constructor runs.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteRecordListPerDayByClassActivity;
import cn.melrovel.teacherapp.ui.view.dropdownmenu.DropDownMenu;

import com.common.module.recyclerview.XRecyclerView;

/**
 * Binds stu_manage_atte_activity_record_list_perday_byclass: header (back icon, class name), the sort
 * drop-down menu and its content frame (loading-hint stub, pull-to-refresh list). The activity wires its
 * listeners itself, so nothing is bound from the activity variable.
 */
public class StuManageAtteActivityRecordListPerdayByclassBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings gets a null include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the root, which
        // mapBindings finds by its layout tag, so the values run 1 to 7 and the size passed in the
        // constructor (8) must stay one above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.drop_down_menu, 3);
        sViewsWithIds.put(R.id.fl_list, 4);
        sViewsWithIds.put(R.id.vs_loading_hint, 5);
        sViewsWithIds.put(R.id.swipeRefresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    // views
    @NonNull
    public final DropDownMenu dropDownMenu;
    @NonNull
    public final FrameLayout flList;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewStubProxy vsLoadingHint;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private StuManageAtteRecordListPerDayByClassActivity mActivity;
    // dirty flags
    private long mDirtyFlags = -1L;

    public StuManageAtteActivityRecordListPerdayByclassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree once and fills the 8 slots. The casts below assume
        // the XML's view type at each slot and throw ClassCastException if a type changes.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.dropDownMenu = (DropDownMenu) bindings[3];
        this.flList = (FrameLayout) bindings[4];
        this.ivBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // bindings[0] is the root itself. Clearing its tag means a later call to bind on the same
        // view fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[7];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[6];
        this.tvTitle = (TextView) bindings[2];
        // The stub stays uninflated here. setContainingBinding lets a binding of the layout it
        // later inflates be run from executeBindings below.
        this.vsLoadingHint = new ViewStubProxy((ViewStub) bindings[5]);
        this.vsLoadingHint.setContainingBinding(this);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them, leaving only the whole-layout bit
            // 0x2. Before this the field starts at -1, with every bit set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 a binding holds before its
            // constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is stored, and other ids return false so the caller can tell the id
        // was not used. A value of the wrong type under id 1 throws ClassCastException.
        if (1 == variableId) {
            setActivity((StuManageAtteRecordListPerDayByClassActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable StuManageAtteRecordListPerDayByClassActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // OR-ing bit 0x1 keeps an earlier whole-layout bit. notifyPropertyChanged(1) then
            // informs registered property callbacks, and requestRebind schedules executeBindings
            // rather than running it now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public StuManageAtteRecordListPerDayByClassActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a flag set while the pass runs stays
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StuManageAtteRecordListPerDayByClassActivity activity = mActivity;
        // getBinding stays null until the stub is inflated into a layout with its own binding.
        // Once it exists, that binding's pending work runs inside this pass.
        if (vsLoadingHint.getBinding() != null) {
            executeBindingsOn(vsLoadingHint.getBinding());
        }
    }

    @NonNull
    public static StuManageAtteActivityRecordListPerdayByclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageAtteActivityRecordListPerdayByclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding and adds the view to root only when attachToRoot is
        // true.
        return DataBindingUtil.<StuManageAtteActivityRecordListPerdayByclassBinding>inflate(inflater, R.layout.stu_manage_atte_activity_record_list_perday_byclass, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StuManageAtteActivityRecordListPerdayByclassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageAtteActivityRecordListPerdayByclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the view is attached nowhere and the tag
        // check applies.
        return bind(inflater.inflate(R.layout.stu_manage_atte_activity_record_list_perday_byclass, null, false), bindingComponent);
    }

    @NonNull
    public static StuManageAtteActivityRecordListPerdayByclassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageAtteActivityRecordListPerdayByclassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this exact tag. Any other view throws with the tag it
        // found, and so does a root whose tag the constructor already cleared.
        if (!"layout/stu_manage_atte_activity_record_list_perday_byclass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageAtteActivityRecordListPerdayByclassBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
