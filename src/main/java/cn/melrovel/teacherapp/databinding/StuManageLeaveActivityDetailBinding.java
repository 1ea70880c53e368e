/*
 * Holds the views of the leave-request detail screen and copies six fields of a
 * StuManageLeaveDetailBean into them, together with an embedded toolbar binding. The constructor
 * resolves 31 view slots in one pass over the layout: the toolbar include goes to slot 7 and
 * id-matched views go to slots 8 to 30. setBean records the bean, raises a dirty bit and requests
 * a rebind. executeBindings then snapshots and clears the dirty bits under the object's lock,
 * writes the views and finally flushes the toolbar. Changes reported by the toolbar come in
 * through onFieldChange as local field 0.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import cn.melrovel.teacherapp.module.stumanage.leave.model.StuManageLeaveDetailBean;
import cn.melrovel.teacherapp.module.stumanage.leave.view.activity.StuManageLeaveDetailActivity;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

public class StuManageLeaveActivityDetailBinding extends ViewDataBinding {
    /**
     * Include table in which slot 0, the root, embeds the toolbar layout, and that layout's
     * binding is stored in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 8 to 30 for views found by id; slots 1 to 6 are found by binding
     * tag instead, and executeBindings writes them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivStuPic;
    @NonNull
    public final LinearLayout llLeaveReason;
    @Nullable
    public final ToolbarBinding title;
    @NonNull
    public final TextView tvApplicant;
    @NonNull
    public final TextView tvApplicantName;
    @NonNull
    public final TextView tvClass;
    @NonNull
    public final TextView tvClassName;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvCreateTimeTips;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvEndDateTips;
    @NonNull
    public final TextView tvLeaveDayCount;
    @NonNull
    public final TextView tvLeaveDayCountTips;
    @NonNull
    public final TextView tvLeaveReason;
    @NonNull
    public final TextView tvLeaveReasonTips;
    @NonNull
    public final TextView tvLeaveType;
    @NonNull
    public final TextView tvLeaveTypeTips;
    @NonNull
    public final TextView tvNotes;
    @NonNull
    public final TextView tvNotesTips;
    @NonNull
    public final TextView tvStartDate;
    @NonNull
    public final TextView tvStartDateTips;
    @NonNull
    public final TextView tvStuName;
    @NonNull
    public final View viewLineApplicant;
    @NonNull
    public final View viewLineClass;
    @NonNull
    public final View viewLineCreateTime;
    @NonNull
    public final View viewLineEndDate;
    @NonNull
    public final View viewLineLeaveDayCount;
    @NonNull
    public final View viewLineLeaveReason;
    @NonNull
    public final View viewLineLeaveType;
    @NonNull
    public final View viewLineStartDate;
    /**
     * Bit set of pending work: 1 means the toolbar reported a change, 4 means the bean was
     * replaced and 8 means everything is invalid. Only bits 4 and 8 cause writes to this layout's
     * own views.
     */
    private long mDirtyFlags;
    /**
     * Only stored; executeBindings never reads it, so replacing it marks nothing dirty.
     */
    @Nullable
    private StuManageLeaveDetailActivity mActivity;
    @Nullable
    private StuManageLeaveDetailBean mBean;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The 1 passed to the superclass reserves one observed local field, id 0, which is the toolbar
     * binding handled in onFieldChange.
     */
    public StuManageLeaveActivityDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills one array of 31 entries by walking the root once; each index below matches a slot
        // number from the static tables or from a binding tag.
        Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.ivStuPic = (ImageView) bindings[1];
        // The tag is cleared on each view that executeBindings writes because it only marked the
        // view for the slot lookup; the root gets its own tag from setRootTag.
        this.ivStuPic.setTag(null);
        this.llLeaveReason = (LinearLayout) bindings[26];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (ToolbarBinding) bindings[7];
        // Registers the toolbar as a child binding, so its rebinds are driven by this binding's
        // passes.
        setContainedBinding(this.title);
        this.tvApplicant = (TextView) bindings[10];
        this.tvApplicantName = (TextView) bindings[11];
        this.tvClass = (TextView) bindings[8];
        this.tvClassName = (TextView) bindings[3];
        this.tvClassName.setTag(null);
        this.tvCreateTime = (TextView) bindings[4];
        this.tvCreateTime.setTag(null);
        this.tvCreateTimeTips = (TextView) bindings[13];
        this.tvEndDate = (TextView) bindings[21];
        this.tvEndDateTips = (TextView) bindings[20];
        this.tvLeaveDayCount = (TextView) bindings[5];
        this.tvLeaveDayCount.setTag(null);
        this.tvLeaveDayCountTips = (TextView) bindings[15];
        this.tvLeaveReason = (TextView) bindings[28];
        this.tvLeaveReasonTips = (TextView) bindings[27];
        this.tvLeaveType = (TextView) bindings[24];
        this.tvLeaveTypeTips = (TextView) bindings[23];
        this.tvNotes = (TextView) bindings[6];
        this.tvNotes.setTag(null);
        this.tvNotesTips = (TextView) bindings[30];
        this.tvStartDate = (TextView) bindings[18];
        this.tvStartDateTips = (TextView) bindings[17];
        this.tvStuName = (TextView) bindings[2];
        this.tvStuName.setTag(null);
        this.viewLineApplicant = (View) bindings[12];
        this.viewLineClass = (View) bindings[9];
        this.viewLineCreateTime = (View) bindings[14];
        this.viewLineEndDate = (View) bindings[22];
        this.viewLineLeaveDayCount = (View) bindings[16];
        this.viewLineLeaveReason = (View) bindings[29];
        this.viewLineLeaveType = (View) bindings[25];
        this.viewLineStartDate = (View) bindings[19];
        setRootTag(root);
        // Requests a full pass at once, so the first frame is written even before setBean; with no
        // bean the six views receive null.
        invalidateAll();
    }

    /**
     * Replaces all bits with bit 8 rather than adding it, and invalidates the toolbar as well,
     * because the toolbar's views are refreshed only through executeBindingsOn.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.title.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or the toolbar has work left; either one means the next pass
     * will change some views.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 1 maps to the activity and id 2 to the bean; the cast throws if the object has a
     * different type. Any other id returns false and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((StuManageLeaveDetailActivity) variable);
        } else if (2 == variableId) {
            setBean((StuManageLeaveDetailBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable StuManageLeaveDetailActivity Activity) {
        this.mActivity = Activity;
    }

    @Nullable
    public StuManageLeaveDetailActivity getActivity() {
        return this.mActivity;
    }

    /**
     * Null is allowed, and the next pass then writes null to all six bound views. Bit 4 is set
     * under the same lock that executeBindings uses, and notifyPropertyChanged(2) tells listeners
     * that variable id 2 changed.
     */
    public void setBean(@Nullable StuManageLeaveDetailBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public StuManageLeaveDetailBean getBean() {
        return this.mBean;
    }

    /**
     * Passes the owner on to the toolbar, so both bindings follow the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar; any other id returns false, which requests no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true; other field ids are ignored. Bit 1 alone leads
     * only to a toolbar flush, not to writes to the bean views.
     */
    private boolean onChangeTitle(ToolbarBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Reading the bits and clearing them in one synchronized block means that a setBean made
     * during this pass raises a bit for the next pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StuManageLeaveDetailBean bean = this.mBean;
        String beanStuPic = null;
        String beanCreateTime = null;
        String beanLeaveReason = null;
        String beanLeaveHours = null;
        String beanClassName = null;
        String beanStuName = null;
        // Mask 12 is bits 4 and 8. After setBean the flags are 4, and 4 & 12 = 4, so the getters
        // run. After a toolbar-only change the flags are 1, and 1 & 12 = 0, so nothing is read.
        if ((dirtyFlags & 12) != 0 && bean != null) {
            beanLeaveHours = bean.getLeaveHours();
            beanClassName = bean.getClassName();
            beanStuName = bean.getStuName();
            beanStuPic = bean.getStuPic();
            beanCreateTime = bean.getCreateTime();
            beanLeaveReason = bean.getLeaveReason();
        }
        // The writes run even when the bean is null, so the views are reset instead of keeping the
        // previous bean's text. tvNotes receives the leave reason and tvLeaveDayCount receives the
        // leave hours.
        if ((dirtyFlags & 12) != 0) {
            ImageLoadUtil.showHeader(this.ivStuPic, beanStuPic);
            TextViewBindingAdapter.setText(this.tvClassName, beanClassName);
            TextViewBindingAdapter.setText(this.tvCreateTime, beanCreateTime);
            TextViewBindingAdapter.setText(this.tvLeaveDayCount, beanLeaveHours);
            TextViewBindingAdapter.setText(this.tvNotes, beanLeaveReason);
            TextViewBindingAdapter.setText(this.tvStuName, beanStuName);
        }
        // Runs on every pass whatever the flags, so toolbar changes are applied even when bits 4
        // and 8 are clear.
        executeBindingsOn(this.title);
    }

    @NonNull
    public static StuManageLeaveActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageLeaveActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (StuManageLeaveActivityDetailBinding) DataBindingUtil.inflate(inflater, R.layout.stu_manage_leave_activity_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StuManageLeaveActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageLeaveActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.stu_manage_leave_activity_detail, null, false), bindingComponent);
    }

    @NonNull
    public static StuManageLeaveActivityDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageLeaveActivityDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/stu_manage_leave_activity_detail_0".equals(view.getTag())) {
            return new StuManageLeaveActivityDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The size 31 matches the slot count passed to mapBindings in the constructor.
        IncludedLayouts includedLayouts = new IncludedLayouts(31);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{7}, new int[]{R.layout.toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_class, 8);
        sViewsWithIds.put(R.id.view_line_class, 9);
        sViewsWithIds.put(R.id.tv_applicant, 10);
        sViewsWithIds.put(R.id.tv_applicant_name, 11);
        sViewsWithIds.put(R.id.view_line_applicant, 12);
        sViewsWithIds.put(R.id.tv_create_time_tips, 13);
        sViewsWithIds.put(R.id.view_line_create_time, 14);
        sViewsWithIds.put(R.id.tv_leave_day_count_tips, 15);
        sViewsWithIds.put(R.id.view_line_leave_day_count, 16);
        sViewsWithIds.put(R.id.tv_start_date_tips, 17);
        sViewsWithIds.put(R.id.tv_start_date, 18);
        sViewsWithIds.put(R.id.view_line_start_date, 19);
        sViewsWithIds.put(R.id.tv_end_date_tips, 20);
        sViewsWithIds.put(R.id.tv_end_date, 21);
        sViewsWithIds.put(R.id.view_line_end_date, 22);
        sViewsWithIds.put(R.id.tv_leave_type_tips, 23);
        sViewsWithIds.put(R.id.tv_leave_type, 24);
        sViewsWithIds.put(R.id.view_line_leave_type, 25);
        sViewsWithIds.put(R.id.ll_leave_reason, 26);
        sViewsWithIds.put(R.id.tv_leave_reason_tips, 27);
        sViewsWithIds.put(R.id.tv_leave_reason, 28);
        sViewsWithIds.put(R.id.view_line_leave_reason, 29);
        sViewsWithIds.put(R.id.tv_notes_tips, 30);
    }
}
