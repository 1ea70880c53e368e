/*
 * Binds the course-detail layout to Java fields: a root LinearLayout, an included toolbar binding,
 * a progress bar and a frame container, plus a settable activity reference. Every factory ends in
 * the constructor, which maps views into slots through the static tables, attaches the toolbar as
 * a child binding and schedules a first pass. A long of dirty bits, guarded by the object's lock,
 * records pending work. invalidateAll and toolbar changes set these bits, and executeBindings
 * clears them and then runs the toolbar's pass. Invalidation, pending checks and the lifecycle
 * owner all carry through to the toolbar.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.train.view.activity.TrainCourseDetailActivity;

public class TrainActivityCourseDetailBinding extends ViewDataBinding {

    /**
     * Tells mapBindings that slot 0 holds the toolbar include in slot 1; it is filled in the
     * static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots: pb to 2, fl_layout to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final FrameLayout flLayout;
    @Nullable
    public final ToolbarBinding includeWeb;
    @NonNull
    public final ProgressBar pb;
    private TrainCourseDetailActivity mActivity;
    /**
     * Pending-work bits, guarded by synchronized(this); this starts at -1 and becomes 4 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TrainActivityCourseDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the only one is the included toolbar,
        // handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree and fills 4 slots: 0 root, 1 toolbar binding, 2 progress bar, 3
        // frame layout.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flLayout = (FrameLayout)bindings[3];
        this.includeWeb = (ToolbarBinding)bindings[1];
        // Registering the toolbar as a contained binding is what routes its changes to
        // onFieldChange as local field 0.
        this.setContainedBinding(this.includeWeb);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the layout tag on the root after mapping; setRootTag then stores this binding on
        // the root so it can be looked up from the view.
        this.mboundView0.setTag((Object)null);
        this.pb = (ProgressBar)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so earlier bits are dropped; 4 is nonzero, so
            // hasPendingBindings reports true until executeBindings runs.
            this.mDirtyFlags = 4L;
        }

        // The toolbar is invalidated too, so the whole tree rebinds.
        this.includeWeb.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Even with no bits of its own, a pending toolbar pass makes this binding report pending.
        if(this.includeWeb.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted and cast to the activity type, so a value of another type
        // throws ClassCastException; any other id returns false.
        if(1 == variableId) {
            this.setActivity((TrainCourseDetailActivity)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(@Nullable TrainCourseDetailActivity activity) {
        // Only stores the reference; no dirty bit is set, so no rebind is scheduled.
        this.mActivity = activity;
    }

    @Nullable
    public TrainCourseDetailActivity getActivity() {
        return this.mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar observes the same lifecycle.
        this.includeWeb.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeIncludeWeb((ToolbarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeWeb(ToolbarBinding IncludeWeb, int fieldId) {
        // Only fieldId 0 marks this binding dirty: flags of 0 become 1, and true is returned so a
        // rebind follows; other ids return false.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and resetting under the lock means a change that arrives during the pass
            // sets fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Runs the toolbar's pending bindings inside this pass.
        this.executeBindingsOn(this.includeWeb);
    }

    @NonNull
    public static TrainActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil uses the layout id to create this class, attaching to root if asked.
        return (TrainActivityCourseDetailBinding)DataBindingUtil.inflate(inflater, R.layout.train_activity_course_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TrainActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the result through bind.
        return bind(inflater.inflate(R.layout.train_activity_course_detail, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static TrainActivityCourseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainActivityCourseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag; a view from another layout, or one with no
        // tag, throws with the tag it found.
        if(!"layout/train_activity_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new TrainActivityCourseDetailBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb, 2);
        sViewsWithIds.put(R.id.fl_layout, 3);
    }
}
