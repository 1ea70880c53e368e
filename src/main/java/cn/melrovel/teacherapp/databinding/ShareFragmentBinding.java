/*
 * Holds references to the share layout's root, its two share rows and its cancel text, and gives
 * all three views one click listener that forwards to the fragment set on it. Setting the fragment
 * marks a dirty bit and asks for a rebind. executeBindings later reads and clears the bits under
 * the object lock, then installs the listener or removes it. Instances come from the static
 * inflate methods or from bind, which rejects a view whose root tag does not name this layout.
 */
package cn.melrovel.teacherapp.databinding;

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

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.main.view.fragment.ShareFragment;

public class ShareFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout llShareWxCircle;
    @NonNull
    public final LinearLayout llShareWxFriend;
    @NonNull
    private final LinearLayout mboundView0;
    // views
    @NonNull
    public final TextView tvCancel;
    // variables
    @Nullable
    private ShareFragment mFragment;
    /**
     * Created once and reused on every rebind; because setValue changes the target in place, views
     * that already hold it follow the newest fragment.
     */
    private OnClickListenerImpl mFragmentClickAndroidViewViewOnClickListener;
    /**
     * All bits start set, but the constructor's invalidateAll narrows this to 0x2; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShareFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are four slots: 0 is the root, 1 and 2 are the share rows and 3 is the cancel
        // text. They are found through binding tags, since there are no include or id tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llShareWxCircle = (LinearLayout) bindings[2];
        // The binding tag has served its purpose once the view is captured, so it is cleared.
        this.llShareWxCircle.setTag(null);
        this.llShareWxFriend = (LinearLayout) bindings[1];
        this.llShareWxFriend.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel = (TextView) bindings[3];
        this.tvCancel.setTag(null);
        setRootTag(root);
        // Forces a first pass so the click listeners get set, to null while no fragment is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them; 0x2 alone still passes the 0x3
            // test in executeBindings, so the listeners are reapplied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable this layout accepts; any other id returns false so the caller
        // can tell it was ignored.
        if (3 == variableId) {
            setFragment((ShareFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change can trigger a rebind.
        return false;
    }

    public void setFragment(@Nullable ShareFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x1 marks the fragment dirty; the lock is the same one executeBindings uses to
            // read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public ShareFragment getFragment() {
        return mFragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting in one locked step means a setFragment that races with this
            // pass sets a fresh bit and schedules another rebind, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentClickAndroidViewViewOnClickListener = null;

        ShareFragment fragment = mFragment;

        // Either the fragment bit or the full-invalidate bit requires the listener to be rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

            // With no fragment the listener stays null, which removes click handling from all
            // three views below.
            if (fragment != null) {
                // read fragment::click


                fragmentClickAndroidViewViewOnClickListener = (((mFragmentClickAndroidViewViewOnClickListener == null) ? (mFragmentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentClickAndroidViewViewOnClickListener).setValue(fragment));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one listener, so the fragment's click method must tell them
            // apart by the view it receives.
            this.llShareWxCircle.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.llShareWxFriend.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvCancel.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ShareFragmentBinding)DataBindingUtil.<ShareFragmentBinding>inflate(inflater, R.layout.share_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShareFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then checks the tag in
        // bind.
        return bind(inflater.inflate(R.layout.share_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static ShareFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShareFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout; a view inflated from another layout fails here with a
        // RuntimeException instead of a bad cast later.
        if (!"layout/share_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ShareFragment value;
        public OnClickListenerImpl setValue(ShareFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller install no listener at all,
            // rather than one that would throw on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.click(arg0);
        }
    }
}
