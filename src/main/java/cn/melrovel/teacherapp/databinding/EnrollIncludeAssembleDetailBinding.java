/*
 * Gives typed access to the enroll_include_assemble_detail layout: a NestedScrollView root with
 * nine RelativeLayout rows, each with a TextView in the next slot. The static factories inflate or
 * take a view, check its root tag and construct the binding. The constructor maps nineteen slots
 * and casts each one to a public final field. The BaseActivity variable is stored but no view
 * reads it. executeBindings only resets the dirty flags, so callers work with the views through
 * the public fields.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

import com.common.module.base.BaseActivity;

public class EnrollIncludeAssembleDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout relativeAddress;
    @NonNull
    public final RelativeLayout relativeBirthday;
    @NonNull
    public final RelativeLayout relativeCreateTime;
    @NonNull
    public final RelativeLayout relativeEdentity;
    @NonNull
    public final RelativeLayout relativeLivingHousing;
    @NonNull
    public final RelativeLayout relativeName;
    @NonNull
    public final RelativeLayout relativeParentName;
    @NonNull
    public final RelativeLayout relativeParentRelation;
    @NonNull
    public final RelativeLayout relativePhone;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvEdentity;
    @NonNull
    public final TextView tvLivingHousing;
    @NonNull
    public final TextView tvParentName;
    @NonNull
    public final TextView tvParentRelation;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvStudentBirthday;
    @NonNull
    public final TextView tvStudentName;
    /**
     * Stored and returned by getActivity; no step of a bind pass reads it.
     */
    @Nullable
    private BaseActivity mActivity;
    /**
     * Only the full-invalidate bit, 2, is ever set after construction; -1 marks the first pass as
     * needed.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView mboundView0;

    public EnrollIncludeAssembleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange has nothing to route and always returns false.
        super(bindingComponent, root, 0);
        // 19 slots: the root at 0 plus the 18 id-mapped views numbered 1 to 18 in the static
        // block. Each index used here must match that table or the cast fails.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mboundView0 = (NestedScrollView)bindings[0];
        // Clears the root's layout tag that bind checked, so the same view cannot be bound twice.
        this.mboundView0.setTag(null);
        // Odd slots are rows and even slots their TextViews; for example, relativeAddress is 15
        // and tvAddress is 16.
        this.relativeAddress = (RelativeLayout)bindings[15];
        this.relativeBirthday = (RelativeLayout)bindings[7];
        this.relativeCreateTime = (RelativeLayout)bindings[3];
        this.relativeEdentity = (RelativeLayout)bindings[17];
        this.relativeLivingHousing = (RelativeLayout)bindings[13];
        this.relativeName = (RelativeLayout)bindings[1];
        this.relativeParentName = (RelativeLayout)bindings[9];
        this.relativeParentRelation = (RelativeLayout)bindings[11];
        this.relativePhone = (RelativeLayout)bindings[5];
        this.tvAddress = (TextView)bindings[16];
        this.tvCreateTime = (TextView)bindings[4];
        this.tvEdentity = (TextView)bindings[18];
        this.tvLivingHousing = (TextView)bindings[14];
        this.tvParentName = (TextView)bindings[10];
        this.tvParentRelation = (TextView)bindings[12];
        this.tvPhone = (TextView)bindings[6];
        this.tvStudentBirthday = (TextView)bindings[8];
        this.tvStudentName = (TextView)bindings[2];
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces whatever was set with the invalidate bit; requestRebind then schedules a
            // pass that only clears it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * With no includes, pending work depends on this binding's flags alone.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the activity; a non-BaseActivity object fails the cast, and other ids
        // return false.
        if (1 == variableId) {
            this.setActivity((BaseActivity)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested, since no view
     * reads the activity.
     */
    public void setActivity(@Nullable BaseActivity Activity) {
        this.mActivity = Activity;
    }

    @Nullable
    public BaseActivity getActivity() {
        return this.mActivity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock; there are no expressions to apply, so the views
     * keep whatever state callers gave them.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static EnrollIncludeAssembleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollIncludeAssembleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because this layout resource maps to this binding class.
        return (EnrollIncludeAssembleDetailBinding)DataBindingUtil.inflate(inflater, R.layout.enroll_include_assemble_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollIncludeAssembleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollIncludeAssembleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attach false, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.enroll_include_assemble_detail, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static EnrollIncludeAssembleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollIncludeAssembleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged layout/enroll_include_assemble_detail_0; any other tag, or null
        // after an earlier bind, throws.
        if (!"layout/enroll_include_assemble_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new EnrollIncludeAssembleDetailBinding(bindingComponent, view);
        }
    }

    static {
        // This layout has no includes.
        sIncludes = null;
        // Ids are mapped in pairs, a row followed by its TextView, such as relative_phone at 5 and
        // tv_phone at 6, matching the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_name, 1);
        sViewsWithIds.put(R.id.tv_student_name, 2);
        sViewsWithIds.put(R.id.relative_create_time, 3);
        sViewsWithIds.put(R.id.tv_create_time, 4);
        sViewsWithIds.put(R.id.relative_phone, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.relative_birthday, 7);
        sViewsWithIds.put(R.id.tv_student_birthday, 8);
        sViewsWithIds.put(R.id.relative_parent_name, 9);
        sViewsWithIds.put(R.id.tv_parent_name, 10);
        sViewsWithIds.put(R.id.relative_parent_relation, 11);
        sViewsWithIds.put(R.id.tv_parent_relation, 12);
        sViewsWithIds.put(R.id.relative_living_housing, 13);
        sViewsWithIds.put(R.id.tv_living_housing, 14);
        sViewsWithIds.put(R.id.relative_address, 15);
        sViewsWithIds.put(R.id.tv_address, 16);
        sViewsWithIds.put(R.id.relative_edentity, 17);
        sViewsWithIds.put(R.id.tv_edentity, 18);
    }
}
