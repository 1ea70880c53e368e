/*
 * Wraps one inflated item_show_photo tree and keeps its two text views and an XRecyclerView as
 * final fields. Every inflate and bind overload reaches the constructor, which maps the views once
 * with mapBindings and then flags a rebind. No variables exist, so the rebind cycle only toggles a
 * single dirty bit and sets nothing on the views.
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

import com.common.module.recyclerview.XRecyclerView;

/**
 * Binds item_show_photo: one day of photos, with its date, a select-all switch and the grid.
 */
public class ItemShowPhotoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three ids go to slots 1 to 3; slot 0 of the mapped array is the root.
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_select, 2);
        sViewsWithIds.put(R.id.xrecycler_item_photo, 3);
    }

    @NonNull
    public final TextView tvSelect;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final XRecyclerView xrecyclerItemPhoto;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Dirty bits: 0x1 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemShowPhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots for root plus three ids; slot 3 is cast to XRecyclerView, so the layout must
        // use that class under xrecycler_item_photo or the cast throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping; a second bind on the same root then fails the
        // tag check.
        this.mboundView0.setTag(null);
        this.tvSelect = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[1];
        this.xrecyclerItemPhoto = (XRecyclerView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1 outright, the only bit this layout defines.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any non-zero flags, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused with false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because nothing observable is bound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to 0 under the same lock invalidateAll takes; the captured value is not
        // used since no view has a binding expression.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemShowPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShowPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The new tree is added to root only when attachToRoot is true.
        return DataBindingUtil.<ItemShowPhotoBinding>inflate(inflater, R.layout.item_show_photo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShowPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind so the root's tag is still verified.
        return bind(inflater.inflate(R.layout.item_show_photo, null, false), bindingComponent);
    }

    @NonNull
    public static ItemShowPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShowPhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the tag equals layout/item_show_photo_0, which also
        // rejects a root whose tag this constructor has already cleared.
        if (!"layout/item_show_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShowPhotoBinding(bindingComponent, view);
    }
}
