/*
 * Binds one row of a class-name list: a text view for the name and a divider inside a linear root.
 * setBean stores the bean, sets flag 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings copies and clears the flags under a lock and, if either bit is set, writes the
 * bean's class name, or null when there is no bean. The static inflate and bind methods create
 * instances through the constructor or DataBindingUtil, and bind rejects views whose tag does not
 * name this layout.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteClassNameBean;

public class StuManageAtteRecycleItemClassNameInDialogBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the divider is found by id, in slot 2; the root and the name view take slots 0 and
        // 1 and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.view_line, 2);
    }
    /**
     * -1 sets every bit until invalidateAll overwrites it with 0x2; after that, 0x1 records a bean
     * change and 0x2 an invalidation.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private StuManageAtteClassNameBean mBean;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvClassName;
    @NonNull
    public final View viewLine;

    public StuManageAtteRecycleItemClassNameInDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots in total, so only indexes 0, 1 and 2 are valid in the casts that follow.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClassName = (TextView) bindings[1];
        this.tvClassName.setTag(null);
        this.viewLine = (View) bindings[2];
        setRootTag(root);
        // invalidate flag to trigger a re-evaluation
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing and drops any pending 0x1 bit, but 0x2 alone still
            // passes the 0x3 mask in executeBindings.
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
        // A value that is not a StuManageAtteClassNameBean fails the cast with a
        // ClassCastException; null is accepted and clears the bean.
        if (2 == variableId) {
            setBean((StuManageAtteClassNameBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable StuManageAtteClassNameBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces id 2 to any registered property listeners, then schedules the pass that calls
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public StuManageAtteClassNameBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanClassName = null;
        cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteClassNameBean bean = mBean;

        // Example: flags 0x1 from setBean give 0x1 & 0x3 = 0x1, so the name is read; with flags 0
        // the text is left as it was.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.className
                    beanClassName = bean.getClassName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null here empties the shown name when the bean has been removed.
            TextViewBindingAdapter.setText(this.tvClassName, beanClassName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static StuManageAtteRecycleItemClassNameInDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteRecycleItemClassNameInDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (StuManageAtteRecycleItemClassNameInDialogBinding)DataBindingUtil.<StuManageAtteRecycleItemClassNameInDialogBinding>inflate(inflater, R.layout.stu_manage_atte_recycle_item_class_name_in_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StuManageAtteRecycleItemClassNameInDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteRecycleItemClassNameInDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and runs the result through bind, so the tag
        // check below applies.
        return bind(inflater.inflate(R.layout.stu_manage_atte_recycle_item_class_name_in_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static StuManageAtteRecycleItemClassNameInDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteRecycleItemClassNameInDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails this equals call, so only a root tagged for this layout is
        // wrapped.
        if (!"layout/stu_manage_atte_recycle_item_class_name_in_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageAtteRecycleItemClassNameInDialogBinding(bindingComponent, view);
    }
}
