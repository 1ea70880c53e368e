/*
 * Data-binding class for the address search layout. Its views are mapped into five slots, and the
 * activity variable drives one click listener shared by the clear button and the cancel text.
 * Setting the activity marks bit 0x1 and requests a rebind. executeBindings then points a reused
 * OnClickListenerImpl at that activity, or removes both listeners when the activity is null.
 * Instances come from the static inflate and bind methods, and bind checks the root's layout tag.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.address.AddressSearchActivity;

/**
 * Binds activity_address_search: the search box with its clear button, the cancel text and the
 * result list. The clear button and cancel text call the activity's click(View).
 */
public class ActivityAddressSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // et_search and recycler have ids but no expressions, so they take slots 3 and 4. Slots 1
        // and 2 go to the two views with bound clicks, and slot 0 is the root.
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RelativeLayout relativeDelete;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private AddressSearchActivity mActivity;
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 = activity set, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddressSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots: root, relativeDelete, tvCancel, etSearch and recycler.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etSearch = (EditText) bindings[3];
        this.recycler = (RecyclerView) bindings[4];
        this.relativeDelete = (RelativeLayout) bindings[1];
        // Tags that marked the bound views for mapBindings are cleared once those views are
        // mapped.
        this.relativeDelete.setTag(null);
        this.tvCancel = (TextView) bindings[2];
        this.tvCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind covers any bits set earlier.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the -1 the field starts with, means executeBindings has
            // not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the activity variable's id; any other id is refused with false.
        if (1 == variableId) {
            setActivity((AddressSearchActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable AddressSearchActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // The 0x1 bit tells executeBindings that the activity changed, and
            // notifyPropertyChanged(1) informs any property listeners. requestRebind then
            // schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public AddressSearchActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock, so a setActivity call made
            // during binding sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        AddressSearchActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        // 0x3 covers both the activity bit and the full-rebind bit. For example, right after
        // construction the flags are 0x2, so with an activity already set the listener is built
        // here; with a null activity the local listener stays null.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // One listener object is kept and pointed at the current activity.
            if (mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns null for a null activity, so the views get no listener that would
            // call into a missing target.
            activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        // This runs even when the activity is null: a null listener removes the click handler, so
        // after setActivity(null) neither view reacts to taps.
        if ((dirtyFlags & 0x3L) != 0) {
            this.relativeDelete.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvCancel.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it, attaching it to root
        // when attachToRoot is true.
        return DataBindingUtil.<ActivityAddressSearchBinding>inflate(inflater, R.layout.activity_address_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_address_search, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddressSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_address_search_0" maps into these five slots, so any
        // other view is refused with an exception.
        if (!"layout/activity_address_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressSearchBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private AddressSearchActivity value;

        public OnClickListenerImpl setValue(AddressSearchActivity value) {
            this.value = value;
            // Returning null for a null target lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes along the tapped view, so the activity's click method can tell the clear
            // button from the cancel text by the view it receives.
            this.value.click(arg0);
        }
    }
}
