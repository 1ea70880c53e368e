/*
 * Fills one participant row from an AssembleListBean.DatasEntity. setBean stores the bean and sets
 * bit 0x1 of mDirtyFlags, invalidateAll sets bit 0x2, and both only schedule a pass.
 * executeBindings, run later by the data binding library or at once through
 * executePendingBindings, takes and clears the bits and writes the bean's student name and create
 * time into slots 1 and 2. No fields are observed, so edits made inside the bean after setBean are
 * not shown until setBean or invalidateAll is called again.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.model.AssembleListBean;

/**
 * Binds one group-buy participant row to an AssembleListBean.DatasEntity. The student name and the sign-up
 * time come from the bean; the adapter fills the masked phone and the group status itself.
 */
public class EnrollRecycleItemAssembleListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // tv_phone and tv_is_group carry no expressions; listing their ids puts them in slots 3
        // and 4 so they are exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.tv_is_group, 4);
    }

    // views
    @NonNull
    public final RelativeLayout rlAssmble;
    @NonNull
    public final TextView tvIsGroup;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private AssembleListBean.DatasEntity mBean;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EnrollRecycleItemAssembleListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        // Drops the marker tags mapBindings used to find the bound views.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlAssmble = (RelativeLayout) bindings[0];
        this.rlAssmble.setTag(null);
        this.tvIsGroup = (TextView) bindings[4];
        this.tvPhone = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit no variable uses; it still passes the 0x3 mask, so the first pass
            // writes the texts even with no bean, leaving them empty.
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
        // Id 2 is the bean variable, the same id setBean reports; other ids return false, and a
        // bean of another type throws ClassCastException.
        if (2 == variableId) {
            setBean((AssembleListBean.DatasEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable AssembleListBean.DatasEntity Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Locked so it cannot interleave with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Only schedules a pass; calling executePendingBindings applies the new bean at once,
        // which matters when a row is reused for another item.
        super.requestRebind();
    }

    @Nullable
    public AssembleListBean.DatasEntity getBean() {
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
            // Snapshot and clear in one locked step; a setBean during the pass sets a fresh bit
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssembleListBean.DatasEntity bean = mBean;
        String beanStudentName = null;
        String beanCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves both strings null, so a row bound to null shows empty name and
            // time rather than the previous item's.
            if (bean != null) {
                // read bean.studentName
                beanStudentName = bean.getStudentName();
                // read bean.createTime
                beanCreateTime = bean.getCreateTime();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setBean(b) then a pass gives flags 0x1, 0x1 & 0x3 = 0x1, so both texts are
            // rewritten from b; a pass with flags 0 skips the writes.
            TextViewBindingAdapter.setText(this.mboundView1, beanStudentName);
            TextViewBindingAdapter.setText(this.mboundView2, beanCreateTime);
        }
    }

    @NonNull
    public static EnrollRecycleItemAssembleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollRecycleItemAssembleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EnrollRecycleItemAssembleListBinding>inflate(inflater, R.layout.enroll_recycle_item_assemble_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollRecycleItemAssembleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollRecycleItemAssembleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.enroll_recycle_item_assemble_list, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollRecycleItemAssembleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollRecycleItemAssembleListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root has this tag; a null or other tag throws with the tag in the
        // message.
        if (!"layout/enroll_recycle_item_assemble_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollRecycleItemAssembleListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
