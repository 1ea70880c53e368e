/*
 * Binds the personal-case layout to a ChildCaseFirstActivity so that the back icon and the back
 * row pass their clicks to the activity's click method. The constructor maps four views into
 * fields. setActivity stores the activity and raises a dirty bit, and executeBindings clears the
 * bits and installs one reused OnClickListenerImpl on both back views. When no activity is set, it
 * installs null listeners instead. The CustomExpandableListView is only exposed as a field;
 * nothing in this class fills it.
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
import cn.melrovel.teacherapp.ui.evaluation.ChildCaseFirstActivity;
import cn.melrovel.teacherapp.ui.view.CustomExpandableListView;

public class ActivityEvaluationPersonalCaseBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Puts the expandable list id into slot 3. Slots 0 to 2 hold the tagged root, back row and
     * back icon, which is why mapBindings is given 4 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CustomExpandableListView expandable;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout relativeBack;
    @Nullable
    private ChildCaseFirstActivity mActivity;
    /**
     * Created on the first rebind that has an activity and reused afterwards, so changing the
     * activity only calls setValue on it.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 comes from setActivity and bit 0x2 from invalidateAll. executeBindings acts when
     * either is set (mask 0x3). Access is locked on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        ActivityEvaluationPersonalCaseBinding.sViewsWithIds.put(R.id.expandable, 3);
    }

    public ActivityEvaluationPersonalCaseBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // This all-ones value is replaced by 2 when invalidateAll runs at the end of the
        // constructor, and 2 & 0x3 = 2 makes the first rebind apply the listeners.
        this.mDirtyFlags = -1;
        // Fills four slots: tagged views at their tag index and the id-mapped list at slot 3. The
        // casts below rely on these indices.
        final Object[] bindings = ActivityEvaluationPersonalCaseBinding.mapBindings(bindingComponent, root, 4, ActivityEvaluationPersonalCaseBinding.sIncludes, ActivityEvaluationPersonalCaseBinding.sViewsWithIds);
        this.expandable = (CustomExpandableListView)bindings[3];
        this.ivBack = (ImageView)bindings[2];
        // Removes the lookup tag from each tagged view once it has been found. The id-mapped list
        // needs no such step.
        this.ivBack.setTag((Object)null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.relativeBack = (RelativeLayout)bindings[1];
        this.relativeBack.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityEvaluationPersonalCaseBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationPersonalCaseBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one with a null tag, is rejected with a
        // RuntimeException.
        if ("layout/activity_evaluation_personal_case_0".equals(view.getTag())) {
            return new ActivityEvaluationPersonalCaseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityEvaluationPersonalCaseBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationPersonalCaseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the root
        // itself.
        return bind(inflater.inflate(R.layout.activity_evaluation_personal_case, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEvaluationPersonalCaseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationPersonalCaseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEvaluationPersonalCaseBinding>inflate(inflater, R.layout.activity_evaluation_personal_case, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public ChildCaseFirstActivity getActivity() {
        return this.mActivity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together under the lock means a setActivity call during
            // the update schedules a new rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ChildCaseFirstActivity mActivity = this.mActivity;
        OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener = null;
        resolveListener: {
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (mActivity != null) {
                    if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        this.mActivityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener;
                    }
                    else {
                        mActivityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
                    }
                    // mActivity is non-null on this path, so setValue returns the same listener,
                    // now aimed at it.
                    mActivityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(mActivity);
                    break resolveListener;
                }
            }
            // Also reached when nothing relevant is dirty, but in that case the null is never
            // applied, because the block below is skipped.
            mActivityClickAndroidViewViewOnClickListener = null;
        }
        // Example: setActivity(null) sets flags to 1, so both back views get a null listener and
        // stop calling any earlier activity.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.ivBack.setOnClickListener((View.OnClickListener)mActivityClickAndroidViewViewOnClickListener);
            this.relativeBack.setOnClickListener((View.OnClickListener)mActivityClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced. 2 still passes the 0x3
            // mask, so the current activity is applied on the next rebind.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, since the constructor passed 0 to the superclass.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean set = true;
        // Only id 1 sets the activity; any other id returns false. A value of another type fails
        // the cast.
        if (1 == variableId) {
            this.setActivity((ChildCaseFirstActivity)variable);
        }
        else {
            set = false;
        }
        return set;
    }

    public void setActivity(@Nullable final ChildCaseFirstActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ChildCaseFirstActivity value;

        public OnClickListenerImpl setValue(final ChildCaseFirstActivity value) {
            this.value = value;
            // A null activity yields a null listener, which executeBindings installs to clear both
            // back views.
            return value == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            // Passes the clicked view, unchanged, to the activity's click method.
            this.value.click(view);
        }
    }
}
