/*
 * Binds the enroll_include_no_active layout to a BaseFragment variable. The root RelativeLayout
 * rlNoData holds an image, a message TextView and a reload TextView. setFragment stores the
 * fragment, sets bit 1 and schedules a rebind. executeBindings then points tvReload's click at an
 * OnClickListenerImpl that calls the fragment's click method, or removes the listener when the
 * fragment is null. The listener object is created once and reused; later passes only change its
 * target.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

import com.common.module.base.BaseFragment;

public class EnrollIncludeNoActiveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first pass with a non-null fragment and reused after that, so later passes
     * retarget it instead of allocating another.
     */
    private EnrollIncludeNoActiveBinding.OnClickListenerImpl mFragmentClickAndroidViewViewOnClickListener;
    @Nullable
    private BaseFragment mFragment;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final RelativeLayout rlNoData;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvReload;
    /**
     * Bit 1: fragment set; bit 2: full invalidate; -1 marks everything dirty before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public EnrollIncludeNoActiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 rlNoData root, 1 tvReload, 2 ivNoData, 3 tvNoData. Only 2 and 3 are mapped by
        // id, so slot 1 is found through its layout tag.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivNoData = (ImageView)bindings[2];
        this.rlNoData = (RelativeLayout)bindings[0];
        this.rlNoData.setTag(null);
        this.tvNoData = (TextView)bindings[3];
        this.tvReload = (TextView)bindings[1];
        // tvReload's layout tag is cleared like the root's once it has been mapped.
        this.tvReload.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the invalidate bit, which mask 3 in executeBindings still
            // catches.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the fragment; other ids return false, and a non-BaseFragment object
        // fails the cast.
        if (3 == variableId) {
            this.setFragment((BaseFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setFragment(@Nullable BaseFragment Fragment) {
        // Only the flag update runs under the lock; the field write does not.
        this.mFragment = Fragment;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of property id 3, then schedules the pass that rewires the click.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public BaseFragment getFragment() {
        return this.mFragment;
    }

    /**
     * No observed fields, so nothing here triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Read and cleared together under the lock, so a setFragment during the pass leaves
            // bit 1 for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseFragment fragment = this.mFragment;
        EnrollIncludeNoActiveBinding.OnClickListenerImpl fragmentClickAndroidViewViewOnClickListener = null;
        // Mask 3 covers bit 1, fragment set, and bit 2, invalidate. Only a non-null fragment
        // enters this block, and the local listener stays null otherwise.
        if ((dirtyFlags & 3L) != 0L && fragment != null) {
            if (this.mFragmentClickAndroidViewViewOnClickListener == null) {
                fragmentClickAndroidViewViewOnClickListener = new EnrollIncludeNoActiveBinding.OnClickListenerImpl();
                this.mFragmentClickAndroidViewViewOnClickListener = fragmentClickAndroidViewViewOnClickListener;
            } else {
                fragmentClickAndroidViewViewOnClickListener = this.mFragmentClickAndroidViewViewOnClickListener;
            }

            // setValue returns the listener itself here because fragment is non-null.
            fragmentClickAndroidViewViewOnClickListener = fragmentClickAndroidViewViewOnClickListener.setValue(fragment);
        }

        // When the fragment is null the local is still null, so the click is removed. For example,
        // setFragment(null) gives flags 1, skips the block above and sets a null listener.
        if ((dirtyFlags & 3L) != 0L) {
            this.tvReload.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static EnrollIncludeNoActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollIncludeNoActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because this layout resource maps to this binding class.
        return (EnrollIncludeNoActiveBinding)DataBindingUtil.inflate(inflater, R.layout.enroll_include_no_active, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollIncludeNoActiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollIncludeNoActiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.enroll_include_no_active, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static EnrollIncludeNoActiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollIncludeNoActiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/enroll_include_no_active_0 passes; after construction the tag
        // is null, so binding the same view twice throws.
        if (!"layout/enroll_include_no_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new EnrollIncludeNoActiveBinding(bindingComponent, view);
        }
    }

    static {
        // No includes in this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_no_data, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
    }

    /**
     * Click target that forwards the clicked view to BaseFragment.click. onClick uses value
     * directly, so it relies on setValue having been given a non-null fragment.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private BaseFragment value;

        public EnrollIncludeNoActiveBinding.OnClickListenerImpl setValue(BaseFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.click(view);
        }
    }
}
