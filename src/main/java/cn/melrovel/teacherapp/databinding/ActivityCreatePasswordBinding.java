/*
 * Connects the create-password layout to its views and sends clicks on both the back container and
 * the image button to one click method of the activity. The constructor captures six views, three
 * of them by id, then marks all dirty. Each pass in executeBindings builds or updates a single
 * listener from the current activity and installs it on both clickable views. mDirtyFlags, read
 * and written under the instance lock, is the only link between the setters and that pass.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.R;

public class ActivityCreatePasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no binding expressions, so mapBindings places them into
        // slots 3 to 5 by id.
        sViewsWithIds.put(R.id.linear_animation, 3);
        sViewsWithIds.put(R.id.iv_switch, 4);
        sViewsWithIds.put(R.id.et_create_password_activity, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout backCreatePasswordActivity;
    @NonNull
    public final android.widget.ImageButton btnCreatePassword;
    @NonNull
    public final cn.melrovel.teacherapp.ui.view.AutoEditTextView etCreatePasswordActivity;
    @NonNull
    public final android.widget.ImageView ivSwitch;
    @NonNull
    public final android.widget.LinearLayout linearAnimation;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private cn.melrovel.teacherapp.ui.main.CreatePasswordActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCreatePasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 and 2 the back container and image button, and 3 to 5 the id-only
        // views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backCreatePasswordActivity = (android.widget.RelativeLayout) bindings[1];
        this.backCreatePasswordActivity.setTag(null);
        this.btnCreatePassword = (android.widget.ImageButton) bindings[2];
        this.btnCreatePassword.setTag(null);
        // Only fields are assigned for the id-only views; their tags are left alone because they
        // were located by id.
        this.etCreatePasswordActivity = (cn.melrovel.teacherapp.ui.view.AutoEditTextView) bindings[5];
        this.ivSwitch = (android.widget.ImageView) bindings[4];
        this.linearAnimation = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set because the scheduled pass writes listeners onto the two
        // clickable views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; assigning it drops any pending 0x1, which does
                // no harm because executeBindings acts on either bit through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((cn.melrovel.teacherapp.ui.main.CreatePasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable cn.melrovel.teacherapp.ui.main.CreatePasswordActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The activity bit is set even when the same activity is passed again, so every call
            // causes a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public cn.melrovel.teacherapp.ui.main.CreatePasswordActivity getActivity() {
        return mActivity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing while holding the lock ensures a change made during this pass sets a fresh
            // bit and is handled on the next pass.
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.ui.main.CreatePasswordActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Flags 0x1 from setActivity, 0x2 from invalidateAll, or 0x3 from both all pass this test,
        // while 0 skips the work.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null activity leaves the local listener null.
                if (activity != null) {
                    // read activity::click
                    if (mActivityClickAndroidViewViewOnClickListener == null) {
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one listener, so click must tell the back container from the button
            // by the view it receives; with a null activity both lose their listener.
            this.backCreatePasswordActivity.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.btnCreatePassword.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }

    @NonNull
    public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCreatePasswordBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.activity_create_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked by bind, so the result is never attached to a
        // parent.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.activity_create_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCreatePasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreatePasswordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag; since the constructor clears
        // the root's tag, binding the same root twice also throws.
        if (!"layout/activity_create_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreatePasswordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.melrovel.teacherapp.ui.main.CreatePasswordActivity value;
        public OnClickListenerImpl setValue(cn.melrovel.teacherapp.ui.main.CreatePasswordActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity; value is non-null whenever this listener
            // is installed.
            this.value.click(arg0); 
        }
    }
}
