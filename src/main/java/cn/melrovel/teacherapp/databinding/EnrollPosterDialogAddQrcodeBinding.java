/*
 * Binds the add-QR-code dialog layout to an EnrollPosterAddQRCodeDialog. The constructor maps four
 * views: the root LinearLayout and three text views. setFragment or setVariable stores the dialog,
 * sets a dirty bit and requests a rebind. executeBindings then puts one shared click listener on
 * tvSelectFromAlbum, tvCamera and tvCancel, and that listener passes each click to the dialog's
 * click method.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollPosterAddQRCodeDialog;

public class EnrollPosterDialogAddQrcodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because every view in this layout carries a binding tag; there are no id-only views
        // to map.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final TextView tvCamera;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSelectFromAlbum;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private EnrollPosterAddQRCodeDialog mFragment;
    // listeners
    private OnClickListenerImpl mFragmentClickAndroidViewViewOnClickListener;

    public EnrollPosterDialogAddQrcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, and 1 to 3 are the text views in the order tvSelectFromAlbum,
        // tvCamera, tvCancel.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCamera = (TextView) bindings[2];
        this.tvCamera.setTag(null);
        this.tvCancel = (TextView) bindings[3];
        this.tvCancel.setTag(null);
        this.tvSelectFromAlbum = (TextView) bindings[1];
        this.tvSelectFromAlbum.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit and schedules the first pass, which installs the listeners, or
        // null listeners if no fragment has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2, which forces a full rebind whether or not a fragment was set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains; executeBindings zeroes them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 3 is accepted and routed to setFragment; other ids return false, and a value of
        // the wrong type throws on the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setFragment((EnrollPosterAddQRCodeDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted; the next pass then removes the click listeners from all three text views.
     */
    public void setFragment(@Nullable EnrollPosterAddQRCodeDialog Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public EnrollPosterAddQRCodeDialog getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so this always reports no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setFragment made while this runs leaves
        // its bit set for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl fragmentClickAndroidViewViewOnClickListener = null;
        cn.melrovel.teacherapp.module.enroll.view.activity.EnrollPosterAddQRCodeDialog fragment = mFragment;

        // The mask 0x3 joins the fragment bit 0x1 and the invalidate bit 0x2. If either is set,
        // the listener is rebuilt from the current fragment.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                // read fragment::click
                fragmentClickAndroidViewViewOnClickListener = (((mFragmentClickAndroidViewViewOnClickListener == null) ? (mFragmentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentClickAndroidViewViewOnClickListener).setValue(fragment));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener goes on all three views, so the dialog's click method has to tell
            // them apart by the view argument.
            this.tvCamera.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvCancel.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvSelectFromAlbum.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EnrollPosterAddQRCodeDialog value;

        /**
         * Returns null for a null dialog, so the caller clears the listener instead of installing
         * one with no target.
         */
        public OnClickListenerImpl setValue(EnrollPosterAddQRCodeDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    // Inflate
    @NonNull
    public static EnrollPosterDialogAddQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollPosterDialogAddQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EnrollPosterDialogAddQrcodeBinding>inflate(inflater, R.layout.enroll_poster_dialog_add_qrcode,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollPosterDialogAddQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollPosterDialogAddQrcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.enroll_poster_dialog_add_qrcode, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollPosterDialogAddQrcodeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollPosterDialogAddQrcodeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of this layout.
        if (!"layout/enroll_poster_dialog_add_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollPosterDialogAddQrcodeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
