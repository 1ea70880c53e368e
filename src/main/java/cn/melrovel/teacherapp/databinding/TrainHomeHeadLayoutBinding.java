/*
 * Binds the training home header layout: a root RelativeLayout that holds a banner image view and
 * a linear layout for course types, plus a settable fragment reference. Every factory ends in the
 * constructor, which maps three slots through the id table and schedules a first pass. The only
 * mutable state besides the fragment is a long of dirty bits guarded by the object's lock.
 * invalidateAll sets these bits and executeBindings clears them, and no view is filled from the
 * fragment.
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
import android.widget.RelativeLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.train.view.fragment.TrainHomeFragment;

public class TrainHomeHeadLayoutBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The static block maps iv_banner to slot 1 and ll_course_types to slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final LinearLayout llCourseTypes;
    @NonNull
    private final RelativeLayout mboundView0;
    private TrainHomeFragment mFragment;
    /**
     * Dirty bits, guarded by synchronized(this); this is -1 at first, then 2 after the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TrainHomeHeadLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Three slots: 0 root, 1 banner, 2 course-type container.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivBanner = (ImageView)bindings[1];
        this.llCourseTypes = (LinearLayout)bindings[2];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the bits with 2, a nonzero value, so a pass is pending until
            // executeBindings clears it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so only this object's bits count.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted and cast to the fragment type; any other id returns false.
        if(3 == variableId) {
            this.setFragment((TrainHomeFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setFragment(@Nullable TrainHomeFragment fragment) {
        // Only stores the reference; no dirty bit is set, so no rebind follows.
        this.mFragment = fragment;
    }

    @Nullable
    public TrainHomeFragment getFragment() {
        return this.mFragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the bits under the lock is the whole pass, and it makes hasPendingBindings
            // false.
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static TrainHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates this class from the layout id.
        return (TrainHomeHeadLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.train_home_head_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TrainHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked by bind.
        return bind(inflater.inflate(R.layout.train_home_head_layout, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static TrainHomeHeadLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainHomeHeadLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not tagged as this layout's root throws, naming the tag it carried.
        if(!"layout/train_home_head_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new TrainHomeHeadLayoutBinding(bindingComponent, view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever makes this binding dirty.
        return false;
    }

    static {
        sViewsWithIds.put(R.id.iv_banner, 1);
        sViewsWithIds.put(R.id.ll_course_types, 2);
    }
}
