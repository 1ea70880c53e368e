/*
 * Connects a leave-request row layout to a bean so that the row's picture comes from the bean's
 * student picture value. The root and the image view are found by binding tags, and five text
 * views are found through the id table. Only the image view is driven by bound data; the text
 * views are public fields for outside code to fill. Changes move through dirty bits: setBean sets
 * 0x1 and invalidateAll sets 0x2. executeBindings clears the bits under the lock and, if either
 * was set, passes the picture value to ImageLoadUtil.showHeader. The static inflate and bind
 * methods create the binding, and its constructor schedules the first pass.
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
import cn.melrovel.teacherapp.module.stumanage.leave.model.StuManageLeaveDetailBean;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

/**
 * Binds one leave request row to a StuManageLeaveDetailBean. The student picture is bound from the bean;
 * the adapter formats the texts (time, type, name and class, days, date range) itself.
 */
public class StuManageLeaveRecycleItemLeaveInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 and 1, the root and the image view, are omitted because they carry binding tags.
        // The text views take slots 2 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_stu_name, 2);
        sViewsWithIds.put(R.id.tv_leave_type, 3);
        sViewsWithIds.put(R.id.tv_leave_time, 4);
        sViewsWithIds.put(R.id.tv_leave_day_count, 5);
        sViewsWithIds.put(R.id.tv_create_time, 6);
    }

    // views
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvLeaveDayCount;
    @NonNull
    public final TextView tvLeaveTime;
    @NonNull
    public final TextView tvLeaveType;
    @NonNull
    public final TextView tvStuName;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // variables
    @Nullable
    private StuManageLeaveDetailBean mBean;
    // dirty flags
    private long mDirtyFlags = -1L;

    public StuManageLeaveRecycleItemLeaveInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots are used: 0 is the root, 1 is the image, and 2 to 6 are the text views
        // listed in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // Cleared because this view was found by tag. The id-mapped text views are not touched.
        this.mboundView1.setTag(null);
        this.tvCreateTime = (TextView) bindings[6];
        this.tvLeaveDayCount = (TextView) bindings[5];
        this.tvLeaveTime = (TextView) bindings[4];
        this.tvLeaveType = (TextView) bindings[3];
        this.tvStuName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 covers everything. With the 0x3 mask in executeBindings, the image call runs
            // on the first pass even if no bean was ever set.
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
        // Id 2 is the bean. Other ids return false without effect, and a value of the wrong type
        // fails the cast.
        if (2 == variableId) {
            setBean((StuManageLeaveDetailBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable StuManageLeaveDetailBean Bean) {
        // A null bean is accepted, and the next pass then hands a null picture value to the image
        // loader.
        this.mBean = Bean;
        synchronized (this) {
            // OR-ing in 0x1 rather than assigning it keeps a pending invalidate bit 0x2 intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Deferred, so several setBean calls before the next pass end in one image load for the
        // last bean.
        super.requestRebind();
    }

    @Nullable
    public StuManageLeaveDetailBean getBean() {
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
            // Taking and zeroing the flags in one locked step means a setBean arriving mid-pass
            // sets 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StuManageLeaveDetailBean bean = mBean;
        String beanStuPic = null;

        // Example: a setBean after the first pass leaves 0x1. Since 0x1 & 0x3 is 1, the picture is
        // read and loaded. With flags at 0, nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                // read bean.stuPic
                beanStuPic = bean.getStuPic();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Called on every pass where a bit is set, so the image view is given the current
            // value each time the bean changes, null included.
            ImageLoadUtil.showHeader(this.mboundView1, beanStuPic);
        }
    }

    @NonNull
    public static StuManageLeaveRecycleItemLeaveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageLeaveRecycleItemLeaveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the row is not
        // added to it.
        return DataBindingUtil.<StuManageLeaveRecycleItemLeaveInfoBinding>inflate(inflater, R.layout.stu_manage_leave_recycle_item_leave_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StuManageLeaveRecycleItemLeaveInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageLeaveRecycleItemLeaveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the size parameters on the layout's root element are
        // dropped.
        return bind(inflater.inflate(R.layout.stu_manage_leave_recycle_item_leave_info, null, false), bindingComponent);
    }

    @NonNull
    public static StuManageLeaveRecycleItemLeaveInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageLeaveRecycleItemLeaveInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root that lacks this layout's tag, including one already bound here, throws and
        // reports the tag it found.
        if (!"layout/stu_manage_leave_recycle_item_leave_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageLeaveRecycleItemLeaveInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
