/*
 * Binds the activity_evaluation_edit layout and points its back image and back row at an
 * EditEvaluationFirstActivity. The inflate and bind factories create or check the root view and
 * call the constructor, which fills four view slots and requests a full rebind. setActivity marks
 * a dirty bit and requests a rebind; executeBindings takes and clears the bits under the lock,
 * then installs one shared OnClickListenerImpl on ivBack and relativeBack that hands each click to
 * the activity's click method. With no activity set, both views get a null listener.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.R;

public class ActivityEvaluationEditBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The list view has an id but no binding tag, so it is looked up by id and placed in slot 3;
     * slots 0 to 2 hold the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expandable, 3);
    }
    // views
    @NonNull
    public final cn.melrovel.teacherapp.ui.view.CustomExpandableListView expandable;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout relativeBack;
    // variables
    @Nullable
    private cn.melrovel.teacherapp.ui.evaluation.EditEvaluationFirstActivity mActivity;
    // listeners
    private OnClickListenerImpl activityClickListener;

    /**
     * Bit 0x1 records an activity change and bit 0x2 a full rebind; -1 starts with every bit set,
     * and invalidateAll in the constructor narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityEvaluationEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout, 1 relativeBack, 2 ivBack and 3 expandable; the tagged views
        // have their binding tags cleared below after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.expandable = (cn.melrovel.teacherapp.ui.view.CustomExpandableListView) bindings[3];
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeBack = (android.widget.RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first binding pass set both click listeners, to null if no
        // activity is present yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the flags drops any pending activity bit, which costs nothing
                // because executeBindings checks both bits with 0x3 and reads mActivity itself.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until the first executeBindings pass, and
            // again after each setActivity or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only one handled; other ids return false, and a value of the wrong type
        // throws ClassCastException from the cast.
        if (1 == variableId) {
            setActivity((cn.melrovel.teacherapp.ui.evaluation.EditEvaluationFirstActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable cn.melrovel.teacherapp.ui.evaluation.EditEvaluationFirstActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Only the activity bit is set, which executeBindings picks up through its 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public cn.melrovel.teacherapp.ui.evaluation.EditEvaluationFirstActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setActivity made mid-pass sets a new bit and
            // schedules another pass rather than being overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.ui.evaluation.EditEvaluationFirstActivity activity = mActivity;

        // control listener inits
        OnClickListenerImpl jActivityClickListener = null;
        // Example: construction then setActivity(a) gives flags 2 | 1 = 3 and a listener aimed at
        // a; a later setActivity(null) gives flags 1, skips this block and leaves the local null.
        if (((dirtyFlags & 0x3L) != 0) && (activity) != null) {
            if (activityClickListener == null) {
                activityClickListener = new OnClickListenerImpl();
                // One listener object is kept and re-aimed on later passes; setValue returns this
                // because the activity here is non-null.
                activityClickListener = activityClickListener.setValue(activity);
            }
            else {
                activityClickListener = activityClickListener.setValue(activity);
            }
            jActivityClickListener = activityClickListener;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share the one listener, and a null here detaches it once the activity is
            // cleared.
            this.ivBack.setOnClickListener(jActivityClickListener);
            this.relativeBack.setOnClickListener(jActivityClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.melrovel.teacherapp.ui.evaluation.EditEvaluationFirstActivity value;
        public OnClickListenerImpl setValue(cn.melrovel.teacherapp.ui.evaluation.EditEvaluationFirstActivity value) {
            this.value = value;
            // Null in, null out, so the result doubles as "no listener".
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) { 
            // Passes the clicked view through, letting one click method handle both back controls.
            this.value.click(view);
        }
    }

    // View Binding Factory methods
    @NonNull
    public static ActivityEvaluationEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingUtil component and delegates to the overload where
        // DataBindingUtil inflates the layout and builds the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<cn.melrovel.teacherapp.databinding.ActivityEvaluationEditBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.activity_evaluation_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEvaluationEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then routes through bind so the root
        // tag is verified.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.activity_evaluation_edit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEvaluationEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's tag; any other tag, or none, raises a
        // RuntimeException that includes the tag found.
        if (!"layout/activity_evaluation_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEvaluationEditBinding(bindingComponent, view);
    }
}
