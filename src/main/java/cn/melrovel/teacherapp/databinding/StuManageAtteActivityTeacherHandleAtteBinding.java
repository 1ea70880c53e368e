/*
 * Holds typed references to the views of the teacher's leave-handling screen and nests the binding
 * of the included toolbar layout. The toolbar binding is registered as observed local field 0, so
 * its changes come back through onFieldChange and onChangeTitle and set bit 0x1. setActivity sets
 * bit 0x2 and invalidateAll sets bit 0x4. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also forward to the toolbar binding, which keeps parent and child in step
 * within a single pass.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.BR;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.stumanage.atte.view.activity.StuManageAtteTeacherHandleAtteActivity;
import cn.melrovel.teacherapp.ui.view.TagFlowLayout;

/**
 * Binds stu_manage_atte_activity_teacher_handle_atte: the toolbar include, the student (header, name, date),
 * the leave type and noon pickers, the leave reasons (tabs for personal leave, tag flow for sick leave),
 * the description with its counter and the submit button. The activity wires every listener itself.
 */
public class StuManageAtteActivityTeacherHandleAtteBinding extends ViewDataBinding {

    /**
     * The include table covers all 14 slots of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include tagged "toolbar" inside slot 0 (the root) is built as a binding of
        // R.layout.toolbar and stored in slot 1. That is why slot 1 is absent from the id table
        // below.
        sIncludes.setIncludes(0, new String[]{"toolbar"},
                new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Plain id lookups fill slots 2 to 13. With the root at 0 and the include at 1, the size
        // 14 passed to mapBindings must stay one above the highest slot.
        sViewsWithIds.put(R.id.iv_header, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.tv_leave_date, 4);
        sViewsWithIds.put(R.id.tv_leave_type, 5);
        sViewsWithIds.put(R.id.tv_leave_noon_type, 6);
        sViewsWithIds.put(R.id.tv_leave_reason, 7);
        sViewsWithIds.put(R.id.tl_tab_layout, 8);
        sViewsWithIds.put(R.id.tfl_layout, 9);
        sViewsWithIds.put(R.id.view_line_leave_reason, 10);
        sViewsWithIds.put(R.id.et_leave_desc, 11);
        sViewsWithIds.put(R.id.tv_write_num, 12);
        sViewsWithIds.put(R.id.tv_submit, 13);
    }

    // views
    @NonNull
    public final EditText etLeaveDesc;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final TagFlowLayout tflLayout;
    @Nullable
    public final ToolbarBinding title;
    @NonNull
    public final TabLayout tlTabLayout;
    @NonNull
    public final TextView tvLeaveDate;
    @NonNull
    public final TextView tvLeaveNoonType;
    @NonNull
    public final TextView tvLeaveReason;
    @NonNull
    public final TextView tvLeaveType;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvWriteNum;
    @NonNull
    public final View viewLineLeaveReason;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private StuManageAtteTeacherHandleAtteActivity mActivity;
    // dirty flags
    private long mDirtyFlags = -1L;

    public StuManageAtteActivityTeacherHandleAtteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observable local field, the toolbar binding that setContainedBinding
        // registers below.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.etLeaveDesc = (EditText) bindings[11];
        this.ivHeader = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // bindings[0] is the root. Clearing its layout tag makes a second bind on the same view
        // throw.
        this.mboundView0.setTag(null);
        this.tflLayout = (TagFlowLayout) bindings[9];
        this.title = (ToolbarBinding) bindings[1];
        // Registers the toolbar binding as local field 0 and as a child of this binding, so its
        // invalidations arrive in onFieldChange.
        setContainedBinding(this.title);
        this.tlTabLayout = (TabLayout) bindings[8];
        this.tvLeaveDate = (TextView) bindings[4];
        this.tvLeaveNoonType = (TextView) bindings[6];
        this.tvLeaveReason = (TextView) bindings[7];
        this.tvLeaveType = (TextView) bindings[5];
        this.tvNickname = (TextView) bindings[3];
        this.tvSubmit = (TextView) bindings[13];
        this.tvWriteNum = (TextView) bindings[12];
        this.viewLineLeaveReason = (View) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the whole-layout bit 0x4 alone and invalidates the toolbar binding too, so both
            // are fully rebound on the next pass.
            mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here, so waiting on this binding
        // also covers the child.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is stored; any other id returns false and changes nothing.
        if (1 == variableId) {
            setActivity((StuManageAtteTeacherHandleAtteActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable StuManageAtteTeacherHandleAtteActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x2 marks the activity. For example, invalidateAll (0x4) followed by setActivity
            // leaves the flags at 0x6 until the next pass clears them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public StuManageAtteTeacherHandleAtteActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the toolbar binding observes with this screen's lifecycle
        // owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is watched. Any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ToolbarBinding Title, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which makes the base
        // class schedule a rebind. Individual property ids of the toolbar return false here.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
        StuManageAtteTeacherHandleAtteActivity activity = mActivity;
        // Runs the toolbar's pending bindings now, inside this pass, instead of waiting for a
        // frame of its own.
        executeBindingsOn(title);
    }

    @NonNull
    public static StuManageAtteActivityTeacherHandleAtteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageAtteActivityTeacherHandleAtteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding and adds the view to root only when attachToRoot is
        // true.
        return DataBindingUtil.<StuManageAtteActivityTeacherHandleAtteBinding>inflate(inflater, R.layout.stu_manage_atte_activity_teacher_handle_atte, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StuManageAtteActivityTeacherHandleAtteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageAtteActivityTeacherHandleAtteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies and nothing
        // is attached.
        return bind(inflater.inflate(R.layout.stu_manage_atte_activity_teacher_handle_atte, null, false), bindingComponent);
    }

    @NonNull
    public static StuManageAtteActivityTeacherHandleAtteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageAtteActivityTeacherHandleAtteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag throws, and so does a root whose tag was already
        // cleared by an earlier bind.
        if (!"layout/stu_manage_atte_activity_teacher_handle_atte_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageAtteActivityTeacherHandleAtteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
