/*
 * Fills a home course tile from a TrainCourseInfoBean. setBean records the bean and requests a
 * rebind, and executeBindings then writes its course name and teacher into the two text views. The
 * cover ImageView is exposed but never written here. setBean, invalidateAll and executeBindings
 * share the dirty flags under the binding's lock. A rebind takes and clears the flags in one step,
 * so a setBean that arrives during a rebind leaves its bit for the next one.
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
import cn.melrovel.teacherapp.module.train.model.TrainCourseInfoBean;

/**
 * Binds one course tile of the training home: the bean gives the name and teacher; the adapter
 * loads the cover.
 */
public class TrainRecycleItemHomeCourseInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_cover is found by id, into slot 3. The root, name and teacher views use binding
        // tags and fill slots 0 to 2.
        sViewsWithIds.put(R.id.iv_cover, 3);
    }

    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvCourseName;
    @NonNull
    public final TextView tvTeacher;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private TrainCourseInfoBean mBean;
    /**
     * Dirty bits: 0x1 = bean set, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public TrainRecycleItemHomeCourseInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, indices 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Found by id, so its tag is left as it was. The two text views below have their binding
        // tags cleared.
        this.ivCover = (ImageView) bindings[3];
        this.tvCourseName = (TextView) bindings[1];
        this.tvCourseName.setTag(null);
        this.tvTeacher = (TextView) bindings[2];
        this.tvTeacher.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind, and with setBean's 0x1 it makes the 0x3 mask. So after
            // construction, the first rebind sets both texts to null even if no bean was ever set.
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
        // 2 is the bean variable's id, also passed to notifyPropertyChanged in setBean. null is
        // accepted; an object of any other type fails the cast.
        if (2 == variableId) {
            setBean((TrainCourseInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable TrainCourseInfoBean Bean) {
        // Stored before the flag is set under the lock, so a rebind that sees the flag also sees
        // this bean.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change before the views are refreshed, which
        // happens later in executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public TrainCourseInfoBean getBean() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both getters below use the same bean.
        TrainCourseInfoBean bean = mBean;
        String beanCourseName = null;
        String beanTeacher = null;
        // Example: a new binding holds 0x2, setBean raises it to 0x3, and 0x3 & 0x3 = 3 selects
        // this branch. A later invalidateAll alone (0x2) also selects it and re-reads the current
        // bean.
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                beanCourseName = bean.getCourseName();
                beanTeacher = bean.getTeacher();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvCourseName, beanCourseName);
            // With a null bean both texts are set to null. The cover is not touched in any case.
            TextViewBindingAdapter.setText(this.tvTeacher, beanTeacher);
        }
    }

    @NonNull
    public static TrainRecycleItemHomeCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainRecycleItemHomeCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Hands inflation and binding to DataBindingUtil with this layout's resource. attachToRoot
        // decides whether the view is added to root.
        return DataBindingUtil.<TrainRecycleItemHomeCourseInfoBinding>inflate(inflater, R.layout.train_recycle_item_home_course_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TrainRecycleItemHomeCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainRecycleItemHomeCourseInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.train_recycle_item_home_course_info, null, false), bindingComponent);
    }

    @NonNull
    public static TrainRecycleItemHomeCourseInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainRecycleItemHomeCourseInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, before the constructor casts its
        // slots.
        if (!"layout/train_recycle_item_home_course_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrainRecycleItemHomeCourseInfoBinding(bindingComponent, view);
    }
}
