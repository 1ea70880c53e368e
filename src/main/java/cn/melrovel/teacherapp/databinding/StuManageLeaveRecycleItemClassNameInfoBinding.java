/*
 * Keeps a class-name text view in step with a bean that holds the class name. setBean stores the
 * bean, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the bits under the lock and, if either bit is set, reads
 * the class name and writes it to the text view. setVariable is the generic path into setBean for
 * variable id 2. The static inflate and bind methods create the binding, and the constructor
 * schedules the first pass itself.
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
import cn.melrovel.teacherapp.module.stumanage.leave.model.StuManageLeaveClassNameBean;

/**
 * Binds one class-name chip of the leave screen to a StuManageLeaveClassNameBean. The class name text is
 * bound from the bean; the adapter styles the chip from the bean's selected flag.
 */
public class StuManageLeaveRecycleItemClassNameInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id table is needed because both views, the root and the text view, are found by their
        // binding tags.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final TextView tvClassName;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private StuManageLeaveClassNameBean mBean;
    // dirty flags
    private long mDirtyFlags = -1L;

    public StuManageLeaveRecycleItemClassNameInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are used: 0 is the root and 1 is the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClassName = (TextView) bindings[1];
        // Clears the lookup tag once the view is captured, as is done for the root.
        this.tvClassName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and 0x1 belongs to the bean. Both fall inside the 0x3
            // mask that executeBindings tests.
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
        // Only id 2 is accepted. Any other id returns false and leaves the bean as it is, and a
        // non-null value of another type fails the cast with ClassCastException.
        if (2 == variableId) {
            setBean((StuManageLeaveClassNameBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable StuManageLeaveClassNameBean Bean) {
        // Assigned before the flag is set, so the pass the flag triggers reads the new bean. A
        // null bean is allowed and clears the text.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        // The rebind is deferred, so setting the bean several times before the next pass binds
        // only the last one.
        super.requestRebind();
    }

    @Nullable
    public StuManageLeaveClassNameBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Example: a fresh binding holds 0x2 from the constructor, and setBean makes it 0x3.
            // This step reads 0x3 and leaves 0, and since 0x3 & 0x3 is non-zero, the text is set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StuManageLeaveClassNameBean bean = mBean;
        String beanClassName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves beanClassName null, so the setText below empties the view rather
            // than keeping the old name.
            if (bean != null) {
                // read bean.className
                beanClassName = bean.getClassName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Goes through the library's TextView adapter, which skips the write when the text is
            // unchanged.
            TextViewBindingAdapter.setText(this.tvClassName, beanClassName);
        }
    }

    @NonNull
    public static StuManageLeaveRecycleItemClassNameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageLeaveRecycleItemClassNameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<StuManageLeaveRecycleItemClassNameInfoBinding>inflate(inflater, R.layout.stu_manage_leave_recycle_item_class_name_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StuManageLeaveRecycleItemClassNameInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageLeaveRecycleItemClassNameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.stu_manage_leave_recycle_item_class_name_info, null, false), bindingComponent);
    }

    @NonNull
    public static StuManageLeaveRecycleItemClassNameInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageLeaveRecycleItemClassNameInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view not inflated from this layout. This includes a root already bound
        // here, because the constructor clears its tag.
        if (!"layout/stu_manage_leave_recycle_item_class_name_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageLeaveRecycleItemClassNameInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
