/*
 * Connects the campus-not-found screen to its activity, so that the back view forwards its clicks
 * to the activity's click(View). Setting the activity raises a dirty bit and schedules a rebind;
 * executeBindings then takes and clears the flags and, if the activity or a full rebind is
 * pending, hands the back view a shared listener aimed at the activity. The static inflate and
 * bind overloads all end in the constructor, which maps three slots and forces the first pass.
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
import cn.melrovel.teacherapp.ui.main.CampusNoActivity;

/**
 * Binds activity_campus_no, shown when the account belongs to no campus: a back button that
 * calls the activity's click(View) and a hint line.
 */
public class ActivityCampusNoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; only the hint text is looked up by id, in slot 2, while the back
        // view in slot 1 is located by its tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_campus_no_hint, 2);
    }

    @NonNull
    public final RelativeLayout backCampusNo;
    @NonNull
    public final TextView tvCampusNoHint;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private CampusNoActivity mActivity;
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 = activity set, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityCampusNoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, which is why onFieldChange returns false for every input.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backCampusNo = (RelativeLayout) bindings[1];
        // Only the root and the back view had lookup tags, so only they are cleared; the hint was
        // found by id.
        this.backCampusNo.setTag(null);
        this.tvCampusNoHint = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit 0x2 replaces whatever bits were pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this binding takes; other ids return false.
        if (1 == variableId) {
            setActivity((CampusNoActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable CampusNoActivity Activity) {
        this.mActivity = Activity;
        // The dirty bit is set before the rebind is requested, so the next pass wires the new
        // activity.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public CampusNoActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CampusNoActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        // Example: the first pass sees 0x2, and 0x2 & 0x3 = 0x2, so with an activity already set
        // the listener is created once; later passes reuse the same object.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // One listener object is kept and pointed at the current activity.
            if (mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity the local stays null, so the back view's listener is removed
            // rather than left aimed at an earlier activity.
            this.backCampusNo.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityCampusNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCampusNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCampusNoBinding>inflate(inflater, R.layout.activity_campus_no, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCampusNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCampusNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_campus_no, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCampusNoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCampusNoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag names another layout is rejected with that tag in the message.
        if (!"layout/activity_campus_no_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCampusNoBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private CampusNoActivity value;

        public OnClickListenerImpl setValue(CampusNoActivity value) {
            this.value = value;
            // A null activity yields a null listener, which executeBindings passes on to the view.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Every click on the back view is forwarded with the view that was clicked.
            this.value.click(arg0);
        }
    }
}
