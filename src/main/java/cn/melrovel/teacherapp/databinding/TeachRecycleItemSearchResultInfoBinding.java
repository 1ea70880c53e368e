/*
 * Holds one question row and shows the bound bean's title in its TextView. setBean stores the
 * bean, sets bit 0x1, notifies listeners and schedules a rebind; executeBindings then copies the
 * title into the view whenever the bean bit or the full-rebind bit 0x2 is set. Both mapped views,
 * the root and the title, are found through binding tags, so no include or id table is needed.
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
import cn.melrovel.teacherapp.module.teach.model.TeachQuestionInfoBean;

/**
 * Binds a TeachQuestionInfoBean's title into one question-suggestion row.
 */
public class TeachRecycleItemSearchResultInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nothing is included and no view is found by id alone; the two slots are located by
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final TextView tvQuestionTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private TeachQuestionInfoBean mBean;
    /**
     * Dirty bits: 0x1 = bean set, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public TeachRecycleItemSearchResultInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: a title changed inside the same bean reaches the row only when
        // setBean is called again or the binding is invalidated.
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the title TextView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvQuestionTitle = (TextView) bindings[1];
        // Clears the binding tag that mapBindings used to find the title view.
        this.tvQuestionTitle.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, which executeBindings' 0x3 mask treats like a new bean, so the
        // first pass applies the title even before any bean is set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2; because executeBindings tests the mask 0x3, this re-reads the
     * title just as setBean does.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Variable id 2 is routed to setBean; other ids return false, and a non-bean object passed
     * with id 2 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((TeachQuestionInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The row changes on the next rebind pass, not during this call. Example: after construction
     * the flags are 0x2; setBean makes them 0x3; the next executeBindings snapshots 0x3, clears
     * the flags to 0 and sets the title.
     */
    public void setBean(@Nullable TeachQuestionInfoBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 2, the same id that setVariable maps to the bean.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public TeachQuestionInfoBean getBean() {
        return mBean;
    }

    /**
     * There are no observed fields, so every slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, then acts only when 0x1 or 0x2 is set. With a
     * null bean, beanTitle stays null and the title is set to null, so a recycled row does not
     * keep the previous row's text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeachQuestionInfoBean bean = mBean;
        String beanTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                beanTitle = bean.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvQuestionTitle, beanTitle);
        }
    }

    /**
     * Uses the default binding component.
     */
    @NonNull
    public static TeachRecycleItemSearchResultInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the row layout and returns this binding; when attachToRoot is
     * false, root only supplies layout parameters, which a list adapter needs.
     */
    @NonNull
    public static TeachRecycleItemSearchResultInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TeachRecycleItemSearchResultInfoBinding>inflate(inflater, R.layout.teach_recycle_item_search_result_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TeachRecycleItemSearchResultInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the row's XML layout parameters are not applied, then checks the
     * tag in bind.
     */
    @NonNull
    public static TeachRecycleItemSearchResultInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.teach_recycle_item_search_result_info, null, false), bindingComponent);
    }

    @NonNull
    public static TeachRecycleItemSearchResultInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged layout/teach_recycle_item_search_result_info_0 is accepted; after a first
     * bind the constructor has cleared that tag, so binding the same view again throws.
     */
    @NonNull
    public static TeachRecycleItemSearchResultInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/teach_recycle_item_search_result_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachRecycleItemSearchResultInfoBinding(bindingComponent, view);
    }
}
