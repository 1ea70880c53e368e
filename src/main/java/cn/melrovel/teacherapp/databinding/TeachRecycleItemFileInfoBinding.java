/*
 * Binds a file list item to a TeachFileInfoBean, but only one field flows through: the creation
 * time is written into tvTime. The cover image, name, file size and arrow views are found by ID
 * and exposed as public fields for callers to fill directly. bind checks the root tag and maps the
 * six views into slots. setBean and invalidateAll set bits in mDirtyFlags under the instance lock
 * and request a rebind. executeBindings later reads and clears those bits and updates tvTime.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.R;

public class TeachRecycleItemFileInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_file_size, 4);
        sViewsWithIds.put(R.id.iv_right_arrow, 5);
    }
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivRightArrow;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvFileSize;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvTime;
    @Nullable
    private cn.melrovel.teacherapp.module.teach.model.TeachFileInfoBean mBean;

    public TeachRecycleItemFileInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots, 0 to 5, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivCover = (android.widget.ImageView) bindings[2];
        this.ivRightArrow = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFileSize = (android.widget.TextView) bindings[4];
        this.tvName = (android.widget.TextView) bindings[3];
        // tvTime sits in slot 1 as the only bound view, so its mapping tag is cleared like the
        // root's; the ID-only views keep theirs.
        this.tvTime = (android.widget.TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit. It replaces a pending 0x1, which is harmless because the 0x3
                // mask in executeBindings accepts either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; other ids return false and change nothing.
        if (2 == variableId) {
            setBean((cn.melrovel.teacherapp.module.teach.model.TeachFileInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed, and the next pass then sets tvTime's text to null. Because the bit is ORed,
     * repeated calls before a pass give one update with the last bean.
     */
    public void setBean(@Nullable cn.melrovel.teacherapp.module.teach.model.TeachFileInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public cn.melrovel.teacherapp.module.teach.model.TeachFileInfoBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing inside the lock keeps any bit set by a concurrent setBean for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCreateTime = null;
        cn.melrovel.teacherapp.module.teach.model.TeachFileInfoBean bean = mBean;

        // On the first pass after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this
        // branch runs even if setBean was never called; bean is then null and the time stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.createTime
                    beanCreateTime = bean.getCreateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only tvTime is updated. ivCover, tvName, tvFileSize and ivRightArrow keep whatever
            // callers put in them.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, beanCreateTime);
        }
    }

    @NonNull
    public static TeachRecycleItemFileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachRecycleItemFileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TeachRecycleItemFileInfoBinding>inflate(inflater, R.layout.teach_recycle_item_file_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TeachRecycleItemFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachRecycleItemFileInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation, followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.teach_recycle_item_file_info, null, false), bindingComponent);
    }
    @NonNull
    public static TeachRecycleItemFileInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeachRecycleItemFileInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or missing root tag throws before any slot is cast.
        if (!"layout/teach_recycle_item_file_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachRecycleItemFileInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
