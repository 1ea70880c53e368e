/*
 * Connects the settings screen to a SettingActivity and to an included toolbar layout. Taps on the
 * wifi-upload row, clear cache, check update, about and log out reach the activity's click(View).
 * The toolbar has its own ToolbarBinding, held in title, which this binding observes as local
 * field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass
 * through to title, so the two bindings are invalidated, queried and run together. The bits are
 * 0x1 when the toolbar changes, 0x2 when the activity is set and 0x4 for a full rebind, and only
 * 0x2 and 0x4 rewire the click listeners.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.BR;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.my.SettingActivity;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds activity_setting: the toolbar, the wifi-only upload switch, clear cache with its size,
 * check update, about and log out. The rows call the activity's click(View).
 */
public class ActivitySettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 9 slots used by mapBindings so the include can be recorded at its slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include found under the root (slot 0) with tag "toolbar" is bound with the toolbar
        // layout and stored in slot 6.
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {6},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The switch and the cache size label are found by id only, in slots 7 and 8.
        sViewsWithIds.put(R.id.switch_wifi_upload, 7);
        sViewsWithIds.put(R.id.tv_cache_size, 8);
    }

    @NonNull
    public final RelativeLayout rlClear;
    @NonNull
    public final RelativeLayout rlWifiUploadControl;
    @NonNull
    public final SwitchButton switchWifiUpload;
    @Nullable
    public final ToolbarBinding title;
    @NonNull
    public final TextView tvAbout;
    @NonNull
    public final TextView tvCacheSize;
    @NonNull
    public final TextView tvCheckUpdate;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private SettingActivity mActivity;
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 = title changed, 0x2 = activity set, 0x4 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed field, the toolbar binding, which reports to onFieldChange
        // as local field 0.
        super(bindingComponent, root, 1);
        // Returns an array of 9 whose slot 6 already holds a ToolbarBinding, not a view, because
        // of the include set up above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlClear = (RelativeLayout) bindings[2];
        this.rlClear.setTag(null);
        this.rlWifiUploadControl = (RelativeLayout) bindings[1];
        this.rlWifiUploadControl.setTag(null);
        this.switchWifiUpload = (SwitchButton) bindings[7];
        this.title = (ToolbarBinding) bindings[6];
        // Makes the toolbar a child of this binding, so a change in it reaches onFieldChange and
        // its binds run under this one.
        setContainedBinding(this.title);
        this.tvAbout = (TextView) bindings[4];
        // Tags are cleared only on the views that were found by binding tag; the id-only switch
        // and cache label are left alone.
        this.tvAbout.setTag(null);
        this.tvCacheSize = (TextView) bindings[8];
        this.tvCheckUpdate = (TextView) bindings[3];
        this.tvCheckUpdate.setTag(null);
        this.tvLogout = (TextView) bindings[5];
        this.tvLogout.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending for both this binding and the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set outright: the full-rebind bit covers the activity bit.
            mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so a full rebind here also redoes everything in it.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts, even when this binding's own flags are 0.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the activity; any other id returns false.
        if (1 == variableId) {
            setActivity((SettingActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable SettingActivity Activity) {
        // Written before bit 0x2 is set so the queued rebind picks it up.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding that variable 1 changed, then a rebind is
        // queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SettingActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar follows the same lifecycle owner as this binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar; any other id is not observed and gives false.
            case 0:
                return onChangeTitle((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ToolbarBinding Title, int fieldId) {
        // Only a change reported for all of the toolbar sets bit 0x1 and asks for a rebind; a
        // change to a single field id is ignored here.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
            // Clearing under the lock keeps bits set during the bind for the next pass.
            mDirtyFlags = 0;
        }
        SettingActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        // The mask 0x6 leaves out the toolbar bit, so with bits 0x1 alone, 0x1 & 0x6 is 0, the
        // listeners stay as they are and only the toolbar is rebound.
        if ((dirtyFlags & 0x6L) != 0 && activity != null) {
            // One listener object is kept and pointed at the current activity.
            if (mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All five rows share one listener; with no activity each gets null, so none keeps a
            // listener for an earlier activity.
            this.rlClear.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlWifiUploadControl.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvAbout.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvCheckUpdate.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvLogout.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
        // Runs the toolbar's pending bindings after this layout's own, each time this binding
        // executes.
        executeBindingsOn(title);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil applies the parent's layout params and adds the view only when
        // attachToRoot is true.
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and bound, which also binds the included toolbar.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; a view from another layout throws.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private SettingActivity value;

        public OnClickListenerImpl setValue(SettingActivity value) {
            this.value = value;
            // A null activity gives no listener at all, so executeBindings sets null on every row.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null here, because a listener holding null is never returned by
            // setValue.
            this.value.click(arg0);
        }
    }
}
