/*
 * Wraps one inflated item_search_history tree and keeps its inner FrameLayout, delete ImageView
 * and keyword TextView as final fields. All inflate and bind paths finish in the constructor,
 * which maps the tree with mapBindings and then marks the binding dirty. No variables are
 * declared, so setVariable rejects every id and executeBindings only clears the flag without
 * touching a view.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

/**
 * Binds item_search_history: one past search with its delete button.
 */
public class ItemSearchHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the mapped array is the root, so these three ids take slots 1 to 3.
        sViewsWithIds.put(R.id.fl_search_history, 1);
        sViewsWithIds.put(R.id.tv_keywords, 2);
        sViewsWithIds.put(R.id.iv_del_item, 3);
    }

    @NonNull
    public final FrameLayout flSearchHistory;
    @NonNull
    public final ImageView ivDelItem;
    @NonNull
    public final TextView tvKeywords;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Dirty bits: 0x1 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: root plus three ids; the casts below throw ClassCastException if the
        // layout's views under those ids change type.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Once mapped, the root's plain tag is cleared, which also makes a repeated bind on this
        // root fail.
        this.mboundView0.setTag(null);
        this.flSearchHistory = (FrameLayout) bindings[1];
        this.ivDelItem = (ImageView) bindings[3];
        this.tvKeywords = (TextView) bindings[2];
        setRootTag(root);
        // Sets the only dirty bit and schedules a rebind, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x1, the one bit defined here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 and 0x1 both count as pending; only executeBindings brings the value
            // back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is refused with false because the layout declares no variables.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock shared with invalidateAll; nothing else
        // happens here because no view has a bound expression.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches the new view to root only if attachToRoot is true.
        return DataBindingUtil.<ItemSearchHistoryBinding>inflate(inflater, R.layout.item_search_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then passes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_search_history, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSearchHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged layout/item_search_history_0 and throws RuntimeException
        // otherwise, including when the view was already bound and its tag cleared.
        if (!"layout/item_search_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchHistoryBinding(bindingComponent, view);
    }
}
