/*
 * Connects the item_photo_dir layout's cover ImageView and its name and count TextViews to fields
 * so a caller can fill them directly. No variables are bound: setVariable returns false for every
 * id and executeBindings only resets the dirty bits. The binding comes from inflate or bind, and
 * bind checks that the root's tag matches this layout before building it. The constructor maps the
 * views, links the root to the binding and marks it dirty.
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
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

/**
 * Binds item_photo_dir: one photo folder with its cover, name and photo count.
 */
public class ItemPhotoDirBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Found by id: the cover in slot 1, the name in slot 2 and the count in slot 3; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.iv_photo_parent, 1);
        sViewsWithIds.put(R.id.tv_parent, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
    }

    @NonNull
    public final ImageView ivPhotoParent;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvParent;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Dirty bits: 0x1 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemPhotoDirBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3; each cast must match the type of the view in that slot, or it throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three keep their tags; only the root's tag is cleared.
        this.ivPhotoParent = (ImageView) bindings[1];
        this.tvCount = (TextView) bindings[3];
        this.tvParent = (TextView) bindings[2];
        // Links the root to this binding so it can be found from the view.
        setRootTag(root);
        // Sets the one dirty bit so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit this binding defines.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Holds from construction on, as the flags start at -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every id is refused, since this layout binds no variable.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only the bits are reset; none of the views receives a bound value.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemPhotoDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhotoDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Through DataBindingUtil, which finds the class for the layout and may attach to root.
        return DataBindingUtil.<ItemPhotoDirBinding>inflate(inflater, R.layout.item_photo_dir, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPhotoDirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhotoDirBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.item_photo_dir, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPhotoDirBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhotoDirBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not the item_photo_dir root's, including a null tag.
        if (!"layout/item_photo_dir_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPhotoDirBinding(bindingComponent, view);
    }
}
