/*
 * Connects the fragment_template layout's title TextView and ListView to fields so a caller can
 * fill them directly. No variables are bound: setVariable refuses every id and executeBindings
 * just clears the dirty bits. inflate and bind are the ways in, and bind first checks that the
 * root's tag matches this layout. The constructor maps the views, links the root to the binding
 * and marks it dirty.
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
import android.widget.ListView;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

/**
 * Binds fragment_template: the name of one template category and the list of its templates.
 */
public class FragmentTemplateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Found by id: the title in slot 1 and the list in slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_template_title, 1);
        sViewsWithIds.put(R.id.list_template, 2);
    }

    @NonNull
    public final ListView listTemplate;
    @NonNull
    public final TextView tvTemplateTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Dirty bits: 0x1 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentTemplateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots, 0 to 2; a cast that does not match the layout's view type throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The list and title keep their tags; only the root's tag is cleared.
        this.listTemplate = (ListView) bindings[2];
        this.tvTemplateTitle = (TextView) bindings[1];
        // Lets a later lookup on the root return this binding.
        setRootTag(root);
        // Leaves a pending bit so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction, because -1L has every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This layout binds no variable, so any id returns false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // No view takes a bound value; the pass only resets the bits.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which can also attach the view to root.
        return DataBindingUtil.<FragmentTemplateBinding>inflate(inflater, R.layout.fragment_template, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and leaves the tag check to bind.
        return bind(inflater.inflate(R.layout.fragment_template, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, is refused here.
        if (!"layout/fragment_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTemplateBinding(bindingComponent, view);
    }
}
