/*
 * Fills one template row from a TemplateListBean, writing its title and description into the two
 * bound text views. setBean sets bit 0x1 and invalidateAll sets bit 0x2 in mDirtyFlags under the
 * object lock, and each schedules a pass. executeBindings, run later by the data binding library
 * or at once through executePendingBindings, takes and clears the bits and rewrites both texts
 * when either is set. The other four views carry no expressions and are only exposed as fields;
 * this class never writes to them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.model.TemplateListBean;

/**
 * Binds one template row to a TemplateListBean. Title and description come from the bean; the adapter
 * loads the cover and type icon, writes the create count and handles taps on llAssemble.
 */
public class EnrollRecycleItemTemplateListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These four ids have no expressions; listing them makes mapBindings place them in slots 3
        // to 6. Slot 0 is the root, and slots 1 and 2 are the title and description texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_assemble, 3);
        sViewsWithIds.put(R.id.iv_background, 4);
        sViewsWithIds.put(R.id.iv_type, 5);
        sViewsWithIds.put(R.id.tv_creat_count, 6);
    }

    // views
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final LinearLayout llAssemble;
    @NonNull
    public final TextView tvCreatCount;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private TemplateListBean mBean;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EnrollRecycleItemTemplateListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, so onFieldChange never gets a call it must handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivBackground = (ImageView) bindings[4];
        this.ivType = (ImageView) bindings[5];
        this.llAssemble = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tags mapBindings used to find the bound views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCreatCount = (TextView) bindings[6];
        setRootTag(root);
        // Schedules the first pass through invalidateAll, so the texts are set even without a
        // bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, the bit no variable uses; 0x2 & 0x3 is non-zero, so the next pass
            // rewrites both texts from whatever bean is held.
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
        // value that is not a TemplateListBean throws ClassCastException.
        if (2 == variableId) {
            setBean((TemplateListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable TemplateListBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Set under the lock executeBindings uses, so the flag cannot be lost between its read
            // and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Only schedules; the texts still show the old bean until the pass runs.
        super.requestRebind();
    }

    @Nullable
    public TemplateListBean getBean() {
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
            // Read and clear in one step; anything set during the pass survives for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TemplateListBean bean = mBean;
        String beanTitle = null;
        String beanDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves title and description null, so the row's texts are cleared
            // instead of keeping a previous item's.
            if (bean != null) {
                // read bean.title
                beanTitle = bean.getTitle();
                // read bean.description
                beanDescription = bean.getDescription();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setBean(t) sets 0x1, 0x1 & 0x3 = 0x1, so both texts are set from t; flags
            // of 0 would skip the writes.
            TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
            TextViewBindingAdapter.setText(this.mboundView2, beanDescription);
        }
    }

    @NonNull
    public static EnrollRecycleItemTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollRecycleItemTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EnrollRecycleItemTemplateListBinding>inflate(inflater, R.layout.enroll_recycle_item_template_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollRecycleItemTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollRecycleItemTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.enroll_recycle_item_template_list, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollRecycleItemTemplateListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollRecycleItemTemplateListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not carrying this layout's root tag, null included, throws with the tag in the
        // message.
        if (!"layout/enroll_recycle_item_template_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollRecycleItemTemplateListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
