/*
 * Binds the attendance home layout to typed view fields. A static table maps fifteen view ids to
 * slots 1 to 15 of an array that mapBindings fills, with the root frame in slot 0. The constructor
 * then casts each slot into a field. There is no included layout and no observed field, so the
 * dirty flags only record that a pass was requested. invalidateAll sets a bit, hasPendingBindings
 * reads it, and executeBindings clears it without touching any view. The static inflate and bind
 * methods create instances after checking the root tag.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.R;

public class StuManageAtteActivityHomeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include tags in this layout, so mapBindings receives null and creates no
        // nested bindings.
        sIncludes = null;
        // Each id's value is the slot its view takes in the bindings array; the largest, 15, sets
        // the array size of 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_head, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_calendar, 4);
        sViewsWithIds.put(R.id.swipeRefresh_layout, 5);
        sViewsWithIds.put(R.id.tv_month, 6);
        sViewsWithIds.put(R.id.tv_goto_today, 7);
        sViewsWithIds.put(R.id.calendarLayout, 8);
        sViewsWithIds.put(R.id.calendarView, 9);
        sViewsWithIds.put(R.id.ll_abnormal_info, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.tv_no_data, 12);
        sViewsWithIds.put(R.id.fl_guide, 13);
        sViewsWithIds.put(R.id.iv_guide, 14);
        sViewsWithIds.put(R.id.view_i_know, 15);
    }
    // views
    @NonNull
    public final com.haibin.calendarview.CalendarLayout calendarLayout;
    @NonNull
    public final com.haibin.calendarview.CalendarView calendarView;
    @NonNull
    public final android.widget.RelativeLayout flGuide;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivCalendar;
    @NonNull
    public final android.widget.ImageView ivGuide;
    @NonNull
    public final android.widget.LinearLayout llAbnormalInfo;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlHead;
    /**
     * Project subclass of the swipe-refresh widget; the constructor's cast requires the layout to
     * declare this class or a subclass, else it throws ClassCastException.
     */
    @NonNull
    public final cn.melrovel.teacherapp.ui.view.MySwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.TextView tvGotoToday;
    @NonNull
    public final android.widget.TextView tvMonth;
    @NonNull
    public final android.widget.TextView tvNoData;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Typed as plain View, so only View methods are available without a further cast.
     */
    @NonNull
    public final android.view.View viewIKnow;
    // variables
    @Nullable
    private cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHomeActivity mActivity;

    public StuManageAtteActivityHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so nothing is registered for change callbacks.
        super(bindingComponent, root, 0);
        // 16 slots: the root at 0 plus the fifteen id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.calendarLayout = (com.haibin.calendarview.CalendarLayout) bindings[8];
        this.calendarView = (com.haibin.calendarview.CalendarView) bindings[9];
        this.flGuide = (android.widget.RelativeLayout) bindings[13];
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivCalendar = (android.widget.ImageView) bindings[4];
        this.ivGuide = (android.widget.ImageView) bindings[14];
        this.llAbnormalInfo = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag once bind has matched it; setRootTag then ties this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[11];
        this.rlHead = (android.widget.RelativeLayout) bindings[1];
        this.swipeRefreshLayout = (cn.melrovel.teacherapp.ui.view.MySwipeRefreshLayout) bindings[5];
        this.tvGotoToday = (android.widget.TextView) bindings[7];
        this.tvMonth = (android.widget.TextView) bindings[6];
        this.tvNoData = (android.widget.TextView) bindings[12];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.viewIKnow = (android.view.View) bindings[15];
        setRootTag(root);
        // Sets the sole dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; it forces one pass, which clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only own bits count, as there are no nested bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 1 is accepted and routed to setActivity; any other id returns false
            // and changes nothing.
            if (1 == variableId) {
                setActivity((cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHomeActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setActivity(@Nullable cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHomeActivity Activity) {
        this.mActivity = Activity;
    }
    @Nullable
    public cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteHomeActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; the layout has no expressions, so a pass only
            // marks the binding up to date.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static StuManageAtteActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root when attachToRoot is true; DataBindingUtil builds the binding from the
        // inflated view.
        return (StuManageAtteActivityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.stu_manage_atte_activity_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static StuManageAtteActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then binds the root view directly.
        return bind(inflater.inflate(R.layout.stu_manage_atte_activity_home, null, false), bindingComponent);
    }
    @NonNull
    public static StuManageAtteActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StuManageAtteActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, or none, throws with the tag found
        // in the message.
        if (!"layout/stu_manage_atte_activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageAtteActivityHomeBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
