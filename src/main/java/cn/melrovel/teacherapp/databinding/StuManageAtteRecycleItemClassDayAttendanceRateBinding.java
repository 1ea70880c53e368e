/*
 * Binds one row showing a class's daily attendance, with typed references to a class picture, a
 * divider and four text views; the bound bean fills only the class name. setBean stores the bean,
 * sets flag 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and
 * clears the flags under a lock and writes the class name when either bit is set. The picture,
 * should-arrive, real-arrive and rate views are left to callers through the public fields. Static
 * inflate and bind methods produce instances, and bind first checks the root's layout tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteClassNameBean;

public class StuManageAtteRecycleItemClassDayAttendanceRateBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 6 are located by id; slot 1, the class name view, is not listed here and has
        // its tag cleared in the constructor.
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.iv_class_pic, 3);
        sViewsWithIds.put(R.id.tv_should_arrive, 4);
        sViewsWithIds.put(R.id.tv_real_arrive, 5);
        sViewsWithIds.put(R.id.tv_attendance_rate, 6);
    }
    @NonNull
    public final ImageView ivClassPic;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full invalidation; -1 holds only until the
     * constructor's invalidateAll sets exactly 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView tvAttendanceRate;
    @NonNull
    public final TextView tvClassName;
    @NonNull
    public final TextView tvRealArrive;
    @NonNull
    public final TextView tvShouldArrive;
    @NonNull
    public final View viewLine;
    @Nullable
    private StuManageAtteClassNameBean mBean;
    @NonNull
    private final RelativeLayout mboundView0;

    public StuManageAtteRecycleItemClassDayAttendanceRateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the class name at 1 and the five listed views at 2 through
        // 6.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivClassPic = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAttendanceRate = (TextView) bindings[6];
        this.tvClassName = (TextView) bindings[1];
        this.tvClassName.setTag(null);
        this.tvRealArrive = (TextView) bindings[5];
        this.tvShouldArrive = (TextView) bindings[4];
        this.viewLine = (View) bindings[2];
        setRootTag(root);
        // invalidate flag to trigger a re-evaluation
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the same property id that setBean announces; other ids return false, so a caller
        // can tell this binding has no such variable.
        if (2 == variableId) {
            setBean((StuManageAtteClassNameBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable StuManageAtteClassNameBean Bean) {
        this.mBean = Bean;
        // This uses the same lock as the take-and-clear in executeBindings, so a bit set here
        // while a pass runs is either seen by that pass or kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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

        // Example: construction followed by setBean, before any pass, gives 0x2 | 0x1 = 0x3, and
        // one pass handles both; a pass with flags 0 skips the text write entirely.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no bean, beanClassName stays null and the text view is given null.
                if (bean != null) {
                    // read bean.className
                    beanClassName = bean.getClassName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reached on the first pass even without a bean, since the constructor leaves 0x2 set.
            TextViewBindingAdapter.setText(this.tvClassName, beanClassName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static StuManageAtteRecycleItemClassDayAttendanceRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteRecycleItemClassDayAttendanceRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the caller's parent and attach choice rather than
        // through bind, so this method does no tag check itself.
        return (StuManageAtteRecycleItemClassDayAttendanceRateBinding)DataBindingUtil.<StuManageAtteRecycleItemClassDayAttendanceRateBinding>inflate(inflater, R.layout.stu_manage_atte_recycle_item_class_day_attendance_rate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StuManageAtteRecycleItemClassDayAttendanceRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteRecycleItemClassDayAttendanceRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.stu_manage_atte_recycle_item_class_day_attendance_rate, null, false), bindingComponent);
    }
    @NonNull
    public static StuManageAtteRecycleItemClassDayAttendanceRateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteRecycleItemClassDayAttendanceRateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names this layout with the suffix _0; any other tag, or none, throws
        // with the tag found.
        if (!"layout/stu_manage_atte_recycle_item_class_day_attendance_rate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageAtteRecycleItemClassDayAttendanceRateBinding(bindingComponent, view);
    }
}
