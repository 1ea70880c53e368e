/*
 * Links the enroll_activity_garden_location layout, a map view, an address list and an included
 * title bar, to typed fields. Its only variable is a GardenLocationActivity, which it passes down
 * to the title bar's own binding. Changes to the title bar come back through onFieldChange as
 * dirty bit 0x1. setActivity sets bit 0x2, and invalidateAll sets bit 0x4. executeBindings hands
 * the activity to the title bar when bit 0x2 or 0x4 is set, then runs the title bar's pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each cover the included title
 * bar as well.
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
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.GardenLocationActivity;

import com.amap.api.maps.MapView;

public class EnrollActivityGardenLocationBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) holds one included layout, the title bar, in slot 1. 4 is the total
        // slot count, also passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"enroll_include_title_bar_right_text"},
            new int[] {1},
            new int[] {R.layout.enroll_include_title_bar_right_text});
        sViewsWithIds = new SparseIntArray();
        // The map view and the address list are reached only by id, in slots 2 and 3.
        sViewsWithIds.put(R.id.map_view, 2);
        sViewsWithIds.put(R.id.rv_address, 3);
    }
    // views
    @NonNull
    public final MapView mapView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvAddress;
    @Nullable
    public final EnrollIncludeTitleBarRightTextBinding titleBar;
    // variables
    @Nullable
    private GardenLocationActivity mActivity;
    // dirty flags: 0x1 titleBar, 0x2 activity, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public EnrollActivityGardenLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed local field: field 0 is the included title bar binding, whose changes arrive
        // in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mapView = (MapView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvAddress = (RecyclerView) bindings[3];
        this.titleBar = (EnrollIncludeTitleBarRightTextBinding) bindings[1];
        // Registers the title bar as a child binding so its changes are reported to onFieldChange
        // as local field 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the title bar, so a full rebind refreshes the included layout too.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included title bar counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((GardenLocationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable GardenLocationActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public GardenLocationActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner down so the included binding uses the same owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title bar; other field ids are ignored.
            case 0 :
                return onChangeTitleBar((EnrollIncludeTitleBarRightTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(EnrollIncludeTitleBarRightTextBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, which makes the superclass request a
            // rebind.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so changes made during this
            // pass set new bits.
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.module.enroll.view.activity.GardenLocationActivity activity = mActivity;

        // 0x6 is the activity bit plus invalidate-all, so a title bar change alone does not push
        // the activity again. Example: flags 0x1 give 0x1 & 0x6 = 0, and only executeBindingsOn
        // runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setActivity(activity);
        }
        // Runs on every pass, after the title bar has received the activity, so its own pending
        // bindings use the current value.
        executeBindingsOn(titleBar);
    }
    @NonNull
    public static EnrollActivityGardenLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityGardenLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EnrollActivityGardenLocationBinding>inflate(inflater, R.layout.enroll_activity_garden_location, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EnrollActivityGardenLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityGardenLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.enroll_activity_garden_location, null, false), bindingComponent);
    }
    @NonNull
    public static EnrollActivityGardenLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityGardenLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact string; a view from another layout is rejected with
        // a RuntimeException.
        if (!"layout/enroll_activity_garden_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollActivityGardenLocationBinding(bindingComponent, view);
    }
}
