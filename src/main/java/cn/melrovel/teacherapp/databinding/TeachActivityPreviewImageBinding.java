/*
 * Binds the image preview layout. The constructor takes the root LinearLayout, two ImageViews and
 * a PhotoView from the inflated tree by slot index, and the static inflate and bind methods are
 * how callers reach it. The layout declares no variables, so setVariable stores nothing and
 * executeBindings only clears the single dirty flag.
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
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;

import com.github.chrisbanes.photoview.PhotoView;

public class TeachActivityPreviewImageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three tagged views sit in slots 1 to 3; with the root in slot 0, the array length is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_ask, 2);
        sViewsWithIds.put(R.id.image_iv, 3);
    }
    // views
    @NonNull
    public final PhotoView imageIv;
    @NonNull
    public final ImageView ivAsk;
    @NonNull
    public final ImageView ivBack;
    /**
     * The root has no id, so it stays private here and callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Every bit is set until invalidateAll sets the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    public TeachActivityPreviewImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageIv = (PhotoView) bindings[3];
        this.ivAsk = (ImageView) bindings[2];
        this.ivBack = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag that bind checked before construction.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout has only one flag, 0x1, so that flag alone stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any remaining bit means executeBindings has not yet run since the last
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id without storing anything, since there is no variable to set.
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the constructor passes 0 observed fields to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static TeachActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the resource inflated is this layout.
        return (TeachActivityPreviewImageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.teach_activity_preview_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TeachActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachActivityPreviewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the view through bind.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.teach_activity_preview_image, null, false), bindingComponent);
    }
    @NonNull
    public static TeachActivityPreviewImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachActivityPreviewImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag differs from this layout's tag, including a null tag.
        if (!"layout/teach_activity_preview_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachActivityPreviewImageBinding(bindingComponent, view);
    }
   
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
