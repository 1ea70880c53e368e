/*
 * Holds typed references to the 18 id'd views of the attendance home header row and offers the
 * inflate and bind entry points. The layout declares no variables and observes nothing, so its
 * only state is a single dirty bit. invalidateAll sets that bit, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view. Whatever code holds the binding fills
 * the row through the public view fields.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

/**
 * Binds stu_manage_atte_home_head_layout, the header row of the attendance home list: today's totals, the
 * first two classes, the abnormal count and the link to all classes. The adapter fills every view itself.
 */
public class StuManageAtteHomeHeadLayoutBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so the include table is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 18 follow the put order, and slot 0 is the root. Adding a view needs a new
        // slot here, a matching field and cast in the constructor, and a larger count than the 19
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_should_arrive, 1);
        sViewsWithIds.put(R.id.tv_real_arrive, 2);
        sViewsWithIds.put(R.id.tv_attendance_rate, 3);
        sViewsWithIds.put(R.id.tv_my_class, 4);
        sViewsWithIds.put(R.id.tv_look_my_classes, 5);
        sViewsWithIds.put(R.id.rl_class_one, 6);
        sViewsWithIds.put(R.id.tv_class_name_one, 7);
        sViewsWithIds.put(R.id.tv_should_arrive_one, 8);
        sViewsWithIds.put(R.id.tv_real_arrive_one, 9);
        sViewsWithIds.put(R.id.tv_attendance_rate_one, 10);
        sViewsWithIds.put(R.id.view_line_per_class, 11);
        sViewsWithIds.put(R.id.rl_class_two, 12);
        sViewsWithIds.put(R.id.tv_class_name_two, 13);
        sViewsWithIds.put(R.id.tv_should_arrive_two, 14);
        sViewsWithIds.put(R.id.tv_real_arrive_two, 15);
        sViewsWithIds.put(R.id.tv_attendance_rate_two, 16);
        sViewsWithIds.put(R.id.view_line, 17);
        sViewsWithIds.put(R.id.tv_abnormal_count, 18);
    }

    // views
    @NonNull
    public final RelativeLayout rlClassOne;
    /**
     * rlClassTwo sits at slot 12. The text views at slots 13 to 16 mirror those at slots 7 to 10,
     * which follow rlClassOne at slot 6.
     */
    @NonNull
    public final RelativeLayout rlClassTwo;
    @NonNull
    public final TextView tvAbnormalCount;
    @NonNull
    public final TextView tvAttendanceRate;
    @NonNull
    public final TextView tvAttendanceRateOne;
    @NonNull
    public final TextView tvAttendanceRateTwo;
    @NonNull
    public final TextView tvClassNameOne;
    @NonNull
    public final TextView tvClassNameTwo;
    @NonNull
    public final TextView tvLookMyClasses;
    @NonNull
    public final TextView tvMyClass;
    @NonNull
    public final TextView tvRealArrive;
    @NonNull
    public final TextView tvRealArriveOne;
    @NonNull
    public final TextView tvRealArriveTwo;
    @NonNull
    public final TextView tvShouldArrive;
    @NonNull
    public final TextView tvShouldArriveOne;
    @NonNull
    public final TextView tvShouldArriveTwo;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLinePerClass;
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public StuManageAtteHomeHeadLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0);
        // 19 entries hold the root plus 18 id'd views. A cast below throws ClassCastException if
        // the XML changes the view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // bindings[0] is the root. Clearing its layout tag makes a second call to bind on the same
        // view throw.
        this.mboundView0.setTag(null);
        this.rlClassOne = (RelativeLayout) bindings[6];
        this.rlClassTwo = (RelativeLayout) bindings[12];
        this.tvAbnormalCount = (TextView) bindings[18];
        this.tvAttendanceRate = (TextView) bindings[3];
        this.tvAttendanceRateOne = (TextView) bindings[10];
        this.tvAttendanceRateTwo = (TextView) bindings[16];
        this.tvClassNameOne = (TextView) bindings[7];
        this.tvClassNameTwo = (TextView) bindings[13];
        this.tvLookMyClasses = (TextView) bindings[5];
        this.tvMyClass = (TextView) bindings[4];
        this.tvRealArrive = (TextView) bindings[2];
        this.tvRealArriveOne = (TextView) bindings[9];
        this.tvRealArriveTwo = (TextView) bindings[15];
        this.tvShouldArrive = (TextView) bindings[1];
        this.tvShouldArriveOne = (TextView) bindings[8];
        this.tvShouldArriveTwo = (TextView) bindings[14];
        this.viewLine = (View) bindings[17];
        this.viewLinePerClass = (View) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag here. Setting it only keeps hasPendingBindings true until
            // the next pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A set bit, or the initial -1 seen before the constructor finishes, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for every variable id while storing nothing, so setting any variable here
        // never fails.
        boolean variableSet = true;
        // This layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only resets the flag under the lock. There are no expressions to evaluate, so
        // running it changes no view.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static StuManageAtteHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageAtteHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding and adds the view to root only when attachToRoot is
        // true.
        return DataBindingUtil.<StuManageAtteHomeHeadLayoutBinding>inflate(inflater, R.layout.stu_manage_atte_home_head_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StuManageAtteHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageAtteHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the tag check applies and nothing is
        // attached.
        return bind(inflater.inflate(R.layout.stu_manage_atte_home_head_layout, null, false), bindingComponent);
    }

    @NonNull
    public static StuManageAtteHomeHeadLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageAtteHomeHeadLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view lacking this layout's root tag throws, including a root already bound once,
        // whose tag the constructor cleared.
        if (!"layout/stu_manage_atte_home_head_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageAtteHomeHeadLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
