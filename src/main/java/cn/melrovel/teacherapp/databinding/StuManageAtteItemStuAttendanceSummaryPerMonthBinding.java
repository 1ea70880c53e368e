/*
 * Binds one row of a per-month summary list: it keeps typed references to a header image and two
 * text views, and loads the bound item's picture into the header image. setBean records the item,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings reads and
 * clears the bits under a lock, and if either bit is set it passes the picture value to
 * ImageLoadUtil.showHeader. Code here only exposes the name and summary text views and never
 * writes them. Static inflate and bind methods build instances after a layout tag check.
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
import cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteHistorySummaryByClassListBean;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

public class StuManageAtteItemStuAttendanceSummaryPerMonthBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the two text views are located by id, in slots 2 and 3; slot 1, the header image,
        // is not in this table, and its tag is cleared in the constructor.
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_atte_summary, 3);
    }
    @NonNull
    public final ImageView ivHeader;
    /**
     * Bit 0x1 means the bean changed and bit 0x2 means a full invalidation; the initial -1 has
     * both set until the constructor overwrites it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView tvAtteSummary;
    @NonNull
    public final TextView tvName;
    @Nullable
    private StuManageAtteHistorySummaryByClassListBean.ItemAtteSummayBean mBean;
    @NonNull
    private final RelativeLayout mboundView0;

    public StuManageAtteItemStuAttendanceSummaryPerMonthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, the header image at 1 and the two text views at 2 and 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivHeader = (ImageView) bindings[1];
        this.ivHeader.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAtteSummary = (TextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        setRootTag(root);
        // invalidate flag to trigger a re-evaluation
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Because the constructor calls this, the first pass after construction has 0x2 set
            // and calls the header loader even if no bean was ever given, passing null.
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
        if (2 == variableId) {
            setBean((StuManageAtteHistorySummaryByClassListBean.ItemAtteSummayBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable StuManageAtteHistorySummaryByClassListBean.ItemAtteSummayBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 2 are told first, then requestRebind schedules the pass that calls
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public StuManageAtteHistorySummaryByClassListBean.ItemAtteSummayBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanStuPic = null;
        cn.melrovel.teacherapp.module.stumanage.atte.model.StuManageAtteHistorySummaryByClassListBean.ItemAtteSummayBean bean = mBean;

        // Worked case: after setBean on an already bound row the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the picture is read; with flags 0 nothing runs and the header keeps its last
        // image.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves beanStuPic null, and that null is still handed to the image
                // loader below.
                if (bean != null) {
                    // read bean.stuPic
                    beanStuPic = bean.getStuPic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoadUtil.showHeader(this.ivHeader, beanStuPic);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static StuManageAtteItemStuAttendanceSummaryPerMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteItemStuAttendanceSummaryPerMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (StuManageAtteItemStuAttendanceSummaryPerMonthBinding)DataBindingUtil.<StuManageAtteItemStuAttendanceSummaryPerMonthBinding>inflate(inflater, R.layout.stu_manage_atte_item_stu_attendance_summary_per_month, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StuManageAtteItemStuAttendanceSummaryPerMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteItemStuAttendanceSummaryPerMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.stu_manage_atte_item_stu_attendance_summary_per_month, null, false), bindingComponent);
    }
    @NonNull
    public static StuManageAtteItemStuAttendanceSummaryPerMonthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteItemStuAttendanceSummaryPerMonthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag fails the equals test and throws with the tag found, instead
        // of mapping a view tree from another layout.
        if (!"layout/stu_manage_atte_item_stu_attendance_summary_per_month_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageAtteItemStuAttendanceSummaryPerMonthBinding(bindingComponent, view);
    }
}
