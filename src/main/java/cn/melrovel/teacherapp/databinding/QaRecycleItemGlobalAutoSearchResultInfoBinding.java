/*
 * Shows the title of a QAGlobalAutoSearchInfoBean in the single text view of a search result row.
 * setBean marks bit 0x1 and invalidateAll bit 0x2 in mDirtyFlags, each followed by a rebind
 * request, and executeBindings then clears the bits and writes the title. The row has two mapped
 * views, the LinearLayout root and tvQuestionTitle.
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

import cn.melrovel.teacherapp.module.qa.model.QAGlobalAutoSearchInfoBean;

public class QaRecycleItemGlobalAutoSearchResultInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id: the root and tvQuestionTitle are the only two slots, and both
     * have their tags reset below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvQuestionTitle;
    // variables
    @Nullable
    private QAGlobalAutoSearchInfoBean mBean;

    /**
     * Maps two slots, casts the root to LinearLayout and the title to TextView, and leaves a full
     * rebind pending so the title is written once even with no bean.
     */
    public QaRecycleItemGlobalAutoSearchResultInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvQuestionTitle = (android.widget.TextView) bindings[1];
        this.tvQuestionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with the full-rebind bit 0x2, which the 0x3 mask in executeBindings
     * accepts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from the moment a setter or invalidateAll runs until executeBindings zeroes the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes id 2 to setBean, and other ids return false; a non-null value of another type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((QAGlobalAutoSearchInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean before locking and setting bit 0x1, so the pass triggered by requestRebind
     * sees the new object.
     */
    public void setBean(@Nullable QAGlobalAutoSearchInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public QAGlobalAutoSearchInfoBean getBean() {
        return mBean;
    }

    /**
     * No fields are observed, so returning false never marks the binding dirty from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshot-and-clear under the lock keeps a concurrent setBean from being wiped out: its bit
     * lands in the freshly zeroed flags and causes another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.module.qa.model.QAGlobalAutoSearchInfoBean bean = mBean;
        java.lang.String beanTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean, beanTitle stays null and the title view is cleared.
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionTitle, beanTitle);
        }
    }
    /**
     * Bit 0x1 tracks the bean and 0x2 a full rebind; together they make the 0x3 mask.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/


    @NonNull
    public static QaRecycleItemGlobalAutoSearchResultInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QaRecycleItemGlobalAutoSearchResultInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root and creates the binding; attachToRoot decides
        // whether the view is added to root.
        return (QaRecycleItemGlobalAutoSearchResultInfoBinding)DataBindingUtil.<QaRecycleItemGlobalAutoSearchResultInfoBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.qa_recycle_item_global_auto_search_result_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static QaRecycleItemGlobalAutoSearchResultInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QaRecycleItemGlobalAutoSearchResultInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.qa_recycle_item_global_auto_search_result_info, null, false), bindingComponent);
    }
    @NonNull
    public static QaRecycleItemGlobalAutoSearchResultInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static QaRecycleItemGlobalAutoSearchResultInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag string; otherwise a RuntimeException reports
        // the tag found.
        if (!"layout/qa_recycle_item_global_auto_search_result_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaRecycleItemGlobalAutoSearchResultInfoBinding(bindingComponent, view);
    }
}
