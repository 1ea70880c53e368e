/*
 * Holds typed references to the two views of the enroll_include_no_data layout and runs the
 * ViewDataBinding rebind cycle for a layout with no variables or expressions. The constructor maps
 * the inflated tree into a two-slot array, keeps the views and calls invalidateAll, which marks
 * the binding dirty and schedules a rebind. executeBindings then only clears the flags. Each
 * static inflate or bind overload ends either in DataBindingUtil.inflate or in the tag-checked
 * bind(View, DataBindingComponent), which calls the constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

/**
 * Binds enroll_include_no_data: the empty-list panel. The root (rlNoData) is shown or hidden by the host
 * and tvNoData carries the hint text. The layout declares no variables.
 */
public class EnrollIncludeNoDataBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // tv_no_data carries no binding tag, so it is found by id and stored at slot 1; slot 0 is
        // the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_no_data, 1);
    }

    // views
    @NonNull
    public final RelativeLayout rlNoData;
    @NonNull
    public final TextView tvNoData;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EnrollIncludeNoDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rlNoData = (RelativeLayout) bindings[0];
        // Clears the binding tag on the root; setRootTag then records this binding on the root
        // view.
        this.rlNoData.setTag(null);
        this.tvNoData = (TextView) bindings[1];
        setRootTag(root);
        // Starts with the dirty bit set, so hasPendingBindings reports true until the first
        // executeBindings pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag (the full-invalidate bit), so a plain assignment is enough
            // here.
            mDirtyFlags = 0x1L;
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
        // This layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses, so a request
        // made during the pass is kept for the next one. Nothing follows because no view depends
        // on a variable.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EnrollIncludeNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollIncludeNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EnrollIncludeNoDataBinding>inflate(inflater, R.layout.enroll_include_no_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollIncludeNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollIncludeNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container, then sends the root through bind for the tag check.
        return bind(inflater.inflate(R.layout.enroll_include_no_data, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollIncludeNoDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollIncludeNoDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. A view from another layout, or one
        // with no tag, throws a RuntimeException that quotes the tag found.
        if (!"layout/enroll_include_no_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollIncludeNoDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
