/*
 * Connects the campus-found screen to its activity: the back view and the enter button share one
 * click listener that forwards to the activity's click(View), while the three text views are only
 * exposed as fields. Setting the activity raises a dirty bit and schedules a rebind;
 * executeBindings then takes and clears the flags and, when the activity or a full rebind is
 * pending, aims the shared listener at the activity and attaches it to both clickable views. The
 * static inflate and bind overloads all end in the constructor, which maps six slots and forces a
 * first pass.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.main.CampusYesActivity;

/**
 * Binds activity_campus_yes: the campus, teacher name and teacher type, with a back button and
 * the enter button. Both buttons call the activity's click(View).
 */
public class ActivityCampusYesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three text views are found by id in slots 3 to 5; the back view and the enter button
        // in slots 1 and 2 are found by tag, which is why only those two, and the root, get
        // setTag(null).
        sViewsWithIds.put(R.id.tv_campue_name, 3);
        sViewsWithIds.put(R.id.tv_teacher_name, 4);
        sViewsWithIds.put(R.id.tv_teacher_type, 5);
    }

    @NonNull
    public final RelativeLayout backCampusYes;
    @NonNull
    public final Button btnGoMain;
    @NonNull
    public final TextView tvCampueName;
    @NonNull
    public final TextView tvTeacherName;
    @NonNull
    public final TextView tvTeacherType;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private CampusYesActivity mActivity;
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 = activity set, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityCampusYesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares no observed fields, so onFieldChange has nothing to react to and returns
        // false.
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5; the size must cover the highest slot in the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backCampusYes = (RelativeLayout) bindings[1];
        this.backCampusYes.setTag(null);
        this.btnGoMain = (Button) bindings[2];
        this.btnGoMain.setTag(null);
        this.tvCampueName = (TextView) bindings[3];
        this.tvTeacherName = (TextView) bindings[4];
        this.tvTeacherType = (TextView) bindings[5];
        setRootTag(root);
        // mDirtyFlags starts at -1; invalidateAll narrows it to the full-rebind bit and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any partial bits, so the next pass rewires both views.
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
        // Only id 1 is recognised; other ids return false and change nothing.
        if (1 == variableId) {
            setActivity((CampusYesActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable CampusYesActivity Activity) {
        this.mActivity = Activity;
        // The activity bit is raised before requestRebind, so the scheduled pass picks up the new
        // activity.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public CampusYesActivity getActivity() {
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
            // Flags are read and cleared under one lock, so a change during the pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CampusYesActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        // Example: after setActivity(a) the flags are 0x1, 0x1 & 0x3 is nonzero, and the kept
        // listener object, created on first use, is pointed at a.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // One listener object is kept and pointed at the current activity.
            if (mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Also runs when the activity is null, so both views then lose their listener rather
            // than keep one aimed at an earlier activity.
            this.backCampusYes.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.btnGoMain.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityCampusYesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCampusYesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCampusYesBinding>inflate(inflater, R.layout.activity_campus_yes, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCampusYesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCampusYesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_campus_yes, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCampusYesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCampusYesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; otherwise binding stops here with the tag in the
        // message.
        if (!"layout/activity_campus_yes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCampusYesBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private CampusYesActivity value;

        public OnClickListenerImpl setValue(CampusYesActivity value) {
            this.value = value;
            // Returning null for a null activity lets executeBindings clear both listeners with
            // the same assignments.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Both views reach the same click(View), told apart only by the view passed in.
            this.value.click(arg0);
        }
    }
}
