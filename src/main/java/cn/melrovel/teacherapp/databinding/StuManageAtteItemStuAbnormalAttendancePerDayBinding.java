/*
 * Holds one inflated row layout: typed references to its header image, name text, leave-type text
 * and divider, plus a slot for a record bean that no view reads. The constructor maps the view
 * tree once, and invalidateAll then sets a flag and requests a rebind. hasPendingBindings reports
 * whether that flag is still set, and executeBindings clears it without touching any view. Every
 * static inflate and bind entry point ends in the constructor, after bind checks the root's layout
 * tag.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteItemAtteRecordBean;

public class StuManageAtteItemStuAbnormalAttendancePerDayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry pairs a layout view id with its slot in the array that mapBindings returns;
        // slot 0 is the root, so these four ids fill slots 1 to 4.
        sViewsWithIds.put(R.id.view_line, 1);
        sViewsWithIds.put(R.id.iv_header, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_leave_type, 4);
    }
    @NonNull
    public final ImageView ivHeader;
    /**
     * All bits start set until the constructor's invalidateAll replaces the value with 0x2, and
     * any nonzero value counts as a pending rebind.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView tvLeaveType;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final View viewLine;
    @Nullable
    private StuManageAtteItemAtteRecordBean mBean;
    @NonNull
    private final RelativeLayout mboundView0;

    public StuManageAtteItemStuAbnormalAttendancePerDayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 covers the root plus the four listed views, so only indexes 0 through 4 are
        // valid in the casts below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivHeader = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLeaveType = (TextView) bindings[4];
        this.tvName = (TextView) bindings[3];
        this.viewLine = (View) bindings[1];
        setRootTag(root);
        // invalidate flag to trigger a re-evaluation
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits are replaced by the single 0x2 bit
            // until executeBindings resets the value to 0.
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
        // Only id 2 is accepted; any other id returns false and leaves the bean unchanged, and a
        // value of the wrong type fails the cast with a ClassCastException.
        if (2 == variableId) {
            setBean((StuManageAtteItemAtteRecordBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: no flag is set and no rebind is requested, and executeBindings
     * reads nothing from the bean.
     */
    public void setBean(@Nullable StuManageAtteItemAtteRecordBean Bean) {
        this.mBean = Bean;
    }

    @Nullable
    public StuManageAtteItemAtteRecordBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock makes hasPendingBindings return false
            // once this runs; the copied value is not used further.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static StuManageAtteItemStuAbnormalAttendancePerDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteItemStuAbnormalAttendancePerDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (StuManageAtteItemStuAbnormalAttendancePerDayBinding)DataBindingUtil.<StuManageAtteItemStuAbnormalAttendancePerDayBinding>inflate(inflater, R.layout.stu_manage_atte_item_stu_abnormal_attendance_per_day, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StuManageAtteItemStuAbnormalAttendancePerDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind, so the layout tag
     * check applies on this path too.
     */
    @NonNull
    public static StuManageAtteItemStuAbnormalAttendancePerDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.stu_manage_atte_item_stu_abnormal_attendance_per_day, null, false), bindingComponent);
    }
    @NonNull
    public static StuManageAtteItemStuAbnormalAttendancePerDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteItemStuAbnormalAttendancePerDayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal also covers a null tag, which fails the check and throws
        // rather than wrapping a view of another layout.
        if (!"layout/stu_manage_atte_item_stu_abnormal_attendance_per_day_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageAtteItemStuAbnormalAttendancePerDayBinding(bindingComponent, view);
    }
}
