/*
 * Links the large image preview layout to a LargeImagePrviewActivity so that a tap on the
 * PhotoView calls the activity's click method. inflate or bind checks the root view's tag and then
 * maps the layout's two views. The constructor marks everything dirty and requests a rebind.
 * setActivity stores the activity and raises a dirty bit. executeBindings later reads and clears
 * the bits under the object's lock, then attaches or removes the click listener. One
 * OnClickListenerImpl is created lazily and reused across rebinds.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.photo.LargeImagePrviewActivity;

public class PhotoActivityLargeImagePreviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.github.chrisbanes.photoview.PhotoView ivLarge;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private LargeImagePrviewActivity mActivity;
    /**
     * Created the first time a non-null activity is bound and afterwards only repointed, so
     * repeated rebinds do not allocate new listeners.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public PhotoActivityLargeImagePreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns two slots: index 0 is the root RelativeLayout and index 1 the PhotoView. Both
        // static tables are null because this layout has no includes and no id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivLarge = (com.github.chrisbanes.photoview.PhotoView) bindings[1];
        // The binding markers in the tags are needed only while mapping, so they are cleared once
        // the views are found.
        this.ivLarge.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the 'null' flag from the mapping at the end of the class. It belongs to
                // no variable but lies inside the 0x3 mask in executeBindings, so a full
                // invalidate re-applies the listener even when no activity was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false so the caller knows the
        // variable was not handled.
        if (1 == variableId) {
            setActivity((LargeImagePrviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable LargeImagePrviewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed. It is set under the lock so it cannot be lost
            // while executeBindings copies and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public LargeImagePrviewActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass was given zero), so a field change
        // never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing happen in one locked step, so a setActivity that arrives later
            // in this method raises a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.ui.photo.LargeImagePrviewActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // After the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so this block runs. After
        // setActivity the flags are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null activity the local stays null, and the PhotoView's listener is
                // cleared below.
                if (activity != null) {
                    // read activity::click(view)
                    if (mActivityClickAndroidViewViewOnClickListener == null) {
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null removes any earlier listener, so clearing the activity also stops
            // clicks from reaching the old one.
            this.ivLarge.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static PhotoActivityLargeImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhotoActivityLargeImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PhotoActivityLargeImagePreviewBinding>inflate(inflater, R.layout.photo_activity_large_image_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PhotoActivityLargeImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhotoActivityLargeImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return bind(inflater.inflate(R.layout.photo_activity_large_image_preview, null, false), bindingComponent);
    }
    @NonNull
    public static PhotoActivityLargeImagePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhotoActivityLargeImagePreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here with a RuntimeException that shows the tag it
        // found.
        if (!"layout/photo_activity_large_image_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoActivityLargeImagePreviewBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LargeImagePrviewActivity value;
        public OnClickListenerImpl setValue(LargeImagePrviewActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller clear the view's listener in the
            // same assignment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
