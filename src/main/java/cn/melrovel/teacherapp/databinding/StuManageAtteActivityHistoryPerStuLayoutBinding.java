/*
 * Holds typed references to the views of a per-student attendance history screen: a toolbar, a
 * calendar header with previous and next arrows, a calendar view, and an attendance detail area.
 * The constructor takes the views from the array that mapBindings fills using the id table. The
 * only variable, the activity, is stored but shown in no view. executeBindings therefore just
 * clears the dirty bits, so a binding pass changes nothing on screen, and the public view fields
 * are the way to reach these views.
 */
package cn.melrovel.teacherapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.melrovel.teacherapp.R;

public class StuManageAtteActivityHistoryPerStuLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Every slot from 1 to 21 is listed, so all child views are found by id; only the root at
        // slot 0 relies on its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_goto_today, 4);
        sViewsWithIds.put(R.id.calendar_header, 5);
        sViewsWithIds.put(R.id.iv_Prev, 6);
        sViewsWithIds.put(R.id.iv_Next, 7);
        sViewsWithIds.put(R.id.tv_selected_date, 8);
        sViewsWithIds.put(R.id.calendarLayout, 9);
        sViewsWithIds.put(R.id.calendarView, 10);
        sViewsWithIds.put(R.id.tv_atte_count, 11);
        sViewsWithIds.put(R.id.fl_atte_info, 12);
        sViewsWithIds.put(R.id.rl_atte_info, 13);
        sViewsWithIds.put(R.id.view_line_with_color, 14);
        sViewsWithIds.put(R.id.tv_leave_type, 15);
        sViewsWithIds.put(R.id.view_line, 16);
        sViewsWithIds.put(R.id.tv_leave_date, 17);
        sViewsWithIds.put(R.id.tv_noon_type, 18);
        sViewsWithIds.put(R.id.tv_atte_normal, 19);
        sViewsWithIds.put(R.id.tv_name, 20);
        sViewsWithIds.put(R.id.tv_no_atte_info, 21);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout calendarHeader;
    @NonNull
    public final com.haibin.calendarview.CalendarLayout calendarLayout;
    @NonNull
    public final com.haibin.calendarview.CalendarView calendarView;
    @NonNull
    public final android.widget.FrameLayout flAtteInfo;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivNext;
    @NonNull
    public final android.widget.ImageView ivPrev;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlAtteInfo;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvAtteCount;
    @NonNull
    public final android.widget.TextView tvAtteNormal;
    @NonNull
    public final android.widget.TextView tvGotoToday;
    @NonNull
    public final android.widget.TextView tvLeaveDate;
    @NonNull
    public final android.widget.TextView tvLeaveType;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNoAtteInfo;
    @NonNull
    public final android.widget.TextView tvNoonType;
    @NonNull
    public final android.widget.TextView tvSelectedDate;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Typed as a plain View, so any view type at that id casts without error.
     */
    @NonNull
    public final android.view.View viewLine;
    /**
     * Declared as a Button, so the element with this id must be a Button or the cast in the
     * constructor throws ClassCastException.
     */
    @NonNull
    public final android.widget.Button viewLineWithColor;
    // variables
    @Nullable
    private cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHistoryPerStuActivity mActivity;
    /**
     * All bits start set. invalidateAll writes 0x2, but no bit is tested anywhere in this binding.
     */
    private long mDirtyFlags = -1L;

    public StuManageAtteActivityHistoryPerStuLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, matching onFieldChange, which returns false.
        super(bindingComponent, root, 0);
        // The array length of 22 covers slots 0 to 21, and each cast below must match the view
        // type at its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.calendarHeader = (android.widget.RelativeLayout) bindings[5];
        this.calendarLayout = (com.haibin.calendarview.CalendarLayout) bindings[9];
        this.calendarView = (com.haibin.calendarview.CalendarView) bindings[10];
        this.flAtteInfo = (android.widget.FrameLayout) bindings[12];
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivNext = (android.widget.ImageView) bindings[7];
        this.ivPrev = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because it is the only view placed by its tag.
        this.mboundView0.setTag(null);
        this.rlAtteInfo = (android.widget.RelativeLayout) bindings[13];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvAtteCount = (android.widget.TextView) bindings[11];
        this.tvAtteNormal = (android.widget.TextView) bindings[19];
        this.tvGotoToday = (android.widget.TextView) bindings[4];
        this.tvLeaveDate = (android.widget.TextView) bindings[17];
        this.tvLeaveType = (android.widget.TextView) bindings[15];
        this.tvName = (android.widget.TextView) bindings[20];
        this.tvNoAtteInfo = (android.widget.TextView) bindings[21];
        this.tvNoonType = (android.widget.TextView) bindings[18];
        this.tvSelectedDate = (android.widget.TextView) bindings[8];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.viewLine = (android.view.View) bindings[16];
        this.viewLineWithColor = (android.widget.Button) bindings[14];
        // Stores this binding on the root and schedules a first pass, which writes to no view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the bits with 0x2 and requests a rebind; the resulting pass only clears the bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings and again after
     * invalidateAll, and false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Accepts only variable id 1. Any other id returns false and leaves the state as it was; a
     * value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 = activity
        if (1 == variableId) {
            setActivity((cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHistoryPerStuActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity without setting a dirty bit or requesting a rebind; executeBindings does
     * not read mActivity.
     */
    public void setActivity(@Nullable cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHistoryPerStuActivity Activity) {
        this.mActivity = Activity;
    }
    @Nullable
    public cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHistoryPerStuActivity getActivity() {
        return mActivity;
    }

    /**
     * Always false: no observable is tracked, so no field change leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only takes and clears the dirty bits under the lock; with no bound values there is nothing
     * to write to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default DataBindingComponent and lets DataBindingUtil inflate the layout and build
     * the binding.
     */
    @NonNull
    public static StuManageAtteActivityHistoryPerStuLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteActivityHistoryPerStuLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<StuManageAtteActivityHistoryPerStuLayoutBinding>inflate(inflater, R.layout.stu_manage_atte_activity_history_per_stu_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StuManageAtteActivityHistoryPerStuLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the root tag check below applies.
     */
    @NonNull
    public static StuManageAtteActivityHistoryPerStuLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.stu_manage_atte_activity_history_per_stu_layout, null, false), bindingComponent);
    }
    @NonNull
    public static StuManageAtteActivityHistoryPerStuLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException showing the actual tag when the view's tag is not this layout's
     * root tag, including when it is null.
     */
    @NonNull
    public static StuManageAtteActivityHistoryPerStuLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/stu_manage_atte_activity_history_per_stu_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageAtteActivityHistoryPerStuLayoutBinding(bindingComponent, view);
    }
}
