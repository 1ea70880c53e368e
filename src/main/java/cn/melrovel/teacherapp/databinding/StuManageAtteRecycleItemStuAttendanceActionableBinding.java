/*
 * Binds one row layout to a record bean. The bean's picture is loaded into ivHeader during each
 * binding pass, and every other view is a public field for the code holding the binding. setBean
 * stores the bean and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings reloads the
 * picture when either bit is set. Set the bean first, then let the scheduled pass (or
 * executePendingBindings) run before expecting the header to change.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteItemAtteRecordBean;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

/**
 * Binds one student row of the per-day attendance list to a StuManageAtteItemAtteRecordBean. Only the
 * header picture is bound from the bean; the adapter fills the name and tags and toggles llLeaveType.
 */
public class StuManageAtteRecycleItemStuAttendanceActionableBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so the include table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only id'd views are listed here. Slot 1 (ivHeader) has a binding expression, so
        // mapBindings finds it by its binding tag instead, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.tv_normal, 3);
        sViewsWithIds.put(R.id.tv_applicant, 4);
        sViewsWithIds.put(R.id.tv_teacher, 5);
        sViewsWithIds.put(R.id.tv_leave_type, 6);
        sViewsWithIds.put(R.id.tv_noon_type, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(R.id.ll_leave_type, 9);
        sViewsWithIds.put(R.id.tv_leave_type_normal, 10);
        sViewsWithIds.put(R.id.tv_leave_type_personal, 11);
        sViewsWithIds.put(R.id.tv_leave_type_sick, 12);
        sViewsWithIds.put(R.id.tv_leave_type_other, 13);
    }

    // views
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final LinearLayout llLeaveType;
    @NonNull
    public final TextView tvApplicant;
    @NonNull
    public final TextView tvLeaveType;
    @NonNull
    public final TextView tvLeaveTypeNormal;
    @NonNull
    public final TextView tvLeaveTypeOther;
    @NonNull
    public final TextView tvLeaveTypePersonal;
    @NonNull
    public final TextView tvLeaveTypeSick;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvNoonType;
    @NonNull
    public final TextView tvNormal;
    @NonNull
    public final TextView tvTeacher;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private StuManageAtteItemAtteRecordBean mBean;
    // dirty flags
    private long mDirtyFlags = -1L;

    public StuManageAtteRecycleItemStuAttendanceActionableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields, so changing fields of the bean already set does not trigger a
        // rebind. Call setBean again or invalidateAll.
        super(bindingComponent, root, 0);
        // 14 slots: the root, the tagged header view and 12 id'd views. Each cast below assumes
        // the XML's view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[8];
        this.ivHeader = (ImageView) bindings[1];
        // Clears the binding tag that mapBindings used to locate the header view.
        this.ivHeader.setTag(null);
        this.llLeaveType = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a second call to bind on the same view throw.
        this.mboundView0.setTag(null);
        this.tvApplicant = (TextView) bindings[4];
        this.tvLeaveType = (TextView) bindings[6];
        this.tvLeaveTypeNormal = (TextView) bindings[10];
        this.tvLeaveTypeOther = (TextView) bindings[13];
        this.tvLeaveTypePersonal = (TextView) bindings[11];
        this.tvLeaveTypeSick = (TextView) bindings[12];
        this.tvNickname = (TextView) bindings[2];
        this.tvNoonType = (TextView) bindings[7];
        this.tvNormal = (TextView) bindings[3];
        this.tvTeacher = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the whole-layout bit 0x2. Because the executeBindings mask includes it,
            // the picture is reloaded even when the bean is unchanged.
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
        // Only id 2 is stored, the same id that setBean passes to notifyPropertyChanged. Other ids
        // return false.
        if (2 == variableId) {
            setBean((StuManageAtteItemAtteRecordBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable StuManageAtteItemAtteRecordBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // OR-ing bit 0x1 keeps a pending whole-layout bit.
            mDirtyFlags |= 0x1L;
        }
        // Informs registered property callbacks, then schedules executeBindings rather than
        // running it now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public StuManageAtteItemAtteRecordBean getBean() {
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
            // Snapshot and reset happen under the lock, so flags set during the pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StuManageAtteItemAtteRecordBean bean = mBean;
        String beanStuPic = null;

        // Mask 0x3 covers the bean bit 0x1 and the whole-layout bit 0x2. For example, after
        // setBean alone the flags are 0x1, and 0x1 & 0x3 = 1, so the picture is read. With neither
        // bit set, the block is skipped and the view keeps its current image.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves beanStuPic null, and that null still reaches showHeader below.
            if (bean != null) {
                // read bean.stuPic
                beanStuPic = bean.getStuPic();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Whenever either bit is set this runs, even if the path is null or the same as
            // before, so every rebind of the row reloads the picture.
            ImageLoadUtil.showHeader(this.ivHeader, beanStuPic);
        }
    }

    @NonNull
    public static StuManageAtteRecycleItemStuAttendanceActionableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageAtteRecycleItemStuAttendanceActionableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding and adds the view to root only when attachToRoot is
        // true.
        return DataBindingUtil.<StuManageAtteRecycleItemStuAttendanceActionableBinding>inflate(inflater, R.layout.stu_manage_atte_recycle_item_stu_attendance_actionable, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StuManageAtteRecycleItemStuAttendanceActionableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageAtteRecycleItemStuAttendanceActionableBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the tag check applies and nothing is
        // attached.
        return bind(inflater.inflate(R.layout.stu_manage_atte_recycle_item_stu_attendance_actionable, null, false), bindingComponent);
    }

    @NonNull
    public static StuManageAtteRecycleItemStuAttendanceActionableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageAtteRecycleItemStuAttendanceActionableBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view lacking this layout's root tag throws, including a root already bound once,
        // whose tag the constructor cleared.
        if (!"layout/stu_manage_atte_recycle_item_stu_attendance_actionable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageAtteRecycleItemStuAttendanceActionableBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
