/*
 * Wires the description-setting layout to its views and hands the screen's activity down to the
 * nested title bar binding. setActivity, invalidateAll and title bar changes set bits in
 * mDirtyFlags under the object lock, and each only schedules a pass. executeBindings, run later by
 * the data binding library, takes and clears the bits, passes the activity on when bit 0x2 or 0x4
 * is set, and then always runs the title bar's own pending bindings. Invalidation, pending checks
 * and the lifecycle owner are forwarded to the title bar as well.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.BR;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollPosterDescriptionSetActivity;

/**
 * Binds enroll_poster_activity_description_set: the title bar include and the et_description field, with
 * the activity passed on to the title bar.
 */
public class EnrollPosterActivityDescriptionSetBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 the included title bar and 2 the description field;
        // setIncludes(0, ...) says the include sits inside the root and its binding goes into slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"enroll_include_title_bar"},
                new int[]{1}, new int[]{R.layout.enroll_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // et_description has no expression, but listing its id makes mapBindings put it in slot 2
        // so it can be exposed as etDescription.
        sViewsWithIds.put(R.id.et_description, 2);
    }

    // views
    @NonNull
    public final EditText etDescription;
    @Nullable
    public final EnrollIncludeTitleBarBinding titleBar;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private EnrollPosterDescriptionSetActivity mActivity;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EnrollPosterActivityDescriptionSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the title bar; onFieldChange handles exactly
        // that id.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etDescription = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (EnrollIncludeTitleBarBinding) bindings[1];
        // Links the title bar to this binding, so rebinds it requests are routed here and
        // executeBindingsOn below can run it.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 is the bit no variable uses, and since 0x4 & 0x6 is
            // non-zero the next pass still pushes the activity, or null, to the title bar.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the activity variable, the same id setActivity reports; any other id returns
        // false so the caller knows this layout lacks it.
        if (1 == variableId) {
            setActivity((EnrollPosterDescriptionSetActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable EnrollPosterDescriptionSetActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EnrollPosterDescriptionSetActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((EnrollIncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(EnrollIncludeTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change sets bit 0x1; other field ids return false. Bit 0x1 is
        // outside the 0x6 mask, so it does not re-send the activity, but the pass still reaches
        // executeBindingsOn.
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
            // Snapshot and clear in one locked step; a setActivity arriving during the pass sets a
            // fresh bit and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnrollPosterDescriptionSetActivity activity = mActivity;
        // Example: after setActivity alone the flags are 0x2, 0x2 & 0x6 = 0x2, so the title bar is
        // updated; after only a title bar change the flags are 0x1, 0x1 & 0x6 = 0, so this is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setActivity(activity);
        }
        // Runs every pass whatever the flags, so the title bar's own pending changes are applied
        // here.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static EnrollPosterActivityDescriptionSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollPosterActivityDescriptionSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EnrollPosterActivityDescriptionSetBinding>inflate(inflater, R.layout.enroll_poster_activity_description_set, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollPosterActivityDescriptionSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollPosterActivityDescriptionSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.enroll_poster_activity_description_set, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollPosterActivityDescriptionSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollPosterActivityDescriptionSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; a null or other tag throws with that tag
        // in the message.
        if (!"layout/enroll_poster_activity_description_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollPosterActivityDescriptionSetBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
