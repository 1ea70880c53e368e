/*
 * Binds the layout that lists courses under one type: a root LinearLayout, an included toolbar
 * kept in title, a ViewStub for a loading hint wrapped in a proxy, a swipe-refresh container and a
 * recycler view, plus a settable activity reference. Every factory ends in the constructor, which
 * fills five slots from the static tables and schedules a first pass. A long of dirty bits,
 * guarded by the object's lock, records pending work. invalidateAll and toolbar changes set these
 * bits, and executeBindings clears them and runs the toolbar and, once the stub is inflated, the
 * stub's binding.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.train.view.activity.TrainCourseListUnderOneTypeActivity;

import com.common.module.recyclerview.XRecyclerView;

public class TrainActivityCourseListUnderOneTypeBinding extends ViewDataBinding {

    /**
     * Declares the toolbar include in slot 1 inside the root's slot 0; it is filled in the static
     * block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots: vs_loading_hint to 2, swipeRefresh_layout to 3, recycler_view to
     * 4.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public final ToolbarBinding title;
    @NonNull
    public final ViewStubProxy vsLoadingHint;
    private TrainCourseListUnderOneTypeActivity mActivity;
    /**
     * Pending-work bits, guarded by synchronized(this); this is -1 until the constructor's
     * invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1L;

    public TrainActivityCourseListUnderOneTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed local field, the toolbar binding, which onFieldChange handles as
        // case 0.
        super(bindingComponent, root, 1);
        // Five slots: 0 root, 1 toolbar binding, 2 view stub, 3 swipe refresh, 4 recycler view.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.recyclerView = (XRecyclerView)bindings[4];
        this.swipeRefreshLayout = (SwipeRefreshLayout)bindings[3];
        this.title = (ToolbarBinding)bindings[1];
        this.setContainedBinding(this.title);
        // The stub is wrapped so its layout can be inflated later; until then the proxy holds no
        // binding.
        this.vsLoadingHint = new ViewStubProxy((ViewStub)bindings[2]);
        // Links the proxy back to this binding, so a binding created when the stub inflates is
        // tied to this one.
        this.vsLoadingHint.setContainingBinding(this);
        this.setRootTag(root);
        // Sets the initial dirty bits and requests the first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any existing bits with 4, a nonzero value, so a pass is pending.
            this.mDirtyFlags = 4L;
        }

        // The toolbar is invalidated too, so both bindings rebind.
        this.title.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // A pending toolbar pass counts even when this binding's own bits are zero; the stub's
        // binding is not checked here.
        if(this.title.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 maps to the activity and other ids return false; a value of another type throws
        // ClassCastException.
        if(1 == variableId) {
            this.setActivity((TrainCourseListUnderOneTypeActivity)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(@Nullable TrainCourseListUnderOneTypeActivity activity) {
        // Only stores the reference; no dirty bit is set, so nothing is rebound.
        this.mActivity = activity;
    }

    @Nullable
    public TrainCourseListUnderOneTypeActivity getActivity() {
        return this.mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner.
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTitle((ToolbarBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ToolbarBinding Title, int fieldId) {
        // Only fieldId 0 sets bit 1 (flags of 0 become 1) and returns true so a rebind follows;
        // other ids return false.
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
            // Copying and resetting under the lock means changes made during the pass set bits for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.title);
        // The stub's binding is null until the stub has been inflated, so it runs only after that.
        if(this.vsLoadingHint.getBinding() != null) {
            this.executeBindingsOn(this.vsLoadingHint.getBinding());
        }

    }

    @NonNull
    public static TrainActivityCourseListUnderOneTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainActivityCourseListUnderOneTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this class from the layout id and attaches the view to root if
        // asked.
        return (TrainActivityCourseListUnderOneTypeBinding)DataBindingUtil.inflate(inflater, R.layout.train_activity_course_list_under_one_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TrainActivityCourseListUnderOneTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainActivityCourseListUnderOneTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.train_activity_course_list_under_one_type, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static TrainActivityCourseListUnderOneTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainActivityCourseListUnderOneTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag and reports the tag it saw.
        if(!"layout/train_activity_course_list_under_one_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new TrainActivityCourseListUnderOneTypeBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_loading_hint, 2);
        sViewsWithIds.put(R.id.swipeRefresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
}
