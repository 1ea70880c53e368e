/*
 * Binds the forget-password screen's layout to its activity. Construction maps the inflated view
 * tree into fields. Each rebind then attaches one click listener to the submit button and the back
 * area, and that listener forwards to the activity's click method. Pending work is a dirty-flag
 * bit mask guarded by the instance lock: setActivity and invalidateAll raise bits and request a
 * rebind, and executeBindings takes and clears those bits before applying listeners. The static
 * inflate and bind methods are the entry points, and bind refuses any root whose tag is not this
 * layout's marker.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.main.ForgetPasswordActivity;
import cn.melrovel.teacherapp.ui.view.AutoEditTextView;

public class ActivityForgetPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton btnForgetPassword;
    @NonNull
    public final AutoEditTextView etPhoneForgetPassword;
    @NonNull
    public final RelativeLayout ivBack;
    @NonNull
    public final LinearLayout linearAnimation;
    @Nullable
    private ForgetPasswordActivity mActivity;
    /**
     * Kept across rebinds, so a listener object is created only the first time a non-null activity
     * is bound.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Value 1 marks a changed activity and value 2 marks a full invalidation; executeBindings acts
     * when either bit is set (mask 3).
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityForgetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starting with every bit set keeps the binding pending until invalidateAll below narrows
        // the mask.
        this.mDirtyFlags = -1;
        // There are five slots. Slots 0 to 2 (root, back area, button) are found by their binding
        // tags; slots 3 and 4 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnForgetPassword = (ImageButton) bindings[2];
        // The tag only served to locate this view during mapping, so it is cleared once the view
        // is held in a field.
        this.btnForgetPassword.setTag((Object) null);
        this.etPhoneForgetPassword = (AutoEditTextView) bindings[4];
        this.ivBack = (RelativeLayout) bindings[1];
        this.ivBack.setTag((Object) null);
        this.linearAnimation = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Queues a first executeBindings even before any activity is set; with no activity, that
        // pass gives the views null listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value rather than OR-ing it, which drops a pending activity bit. That is
            // harmless, because mask 3 in executeBindings still rebinds everything.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    /**
     * Only id 1, the activity, is handled, and any other id returns false. A value of another type
     * fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((ForgetPasswordActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ForgetPasswordActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // OR keeps a pending invalidation; for example, a set right after construction gives 2
            // | 1 = 3.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public ForgetPasswordActivity getActivity() {
        return this.mActivity;
    }

    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener;
        // Snapshotting and resetting under the lock means bits raised by another thread after this
        // point cause a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ForgetPasswordActivity activity = this.mActivity;
        // A null activity yields a null listener, so the views below lose their click listeners
        // instead of keeping one aimed at an old activity.
        if ((3 & dirtyFlags) == 0 || activity == null) {
            activityClickAndroidViewViewOnClickListener = null;
        } else if (this.mActivityClickAndroidViewViewOnClickListener == null) {
            OnClickListenerImpl createdListener = new OnClickListenerImpl();
            this.mActivityClickAndroidViewViewOnClickListener = createdListener;
            activityClickAndroidViewViewOnClickListener = createdListener.setValue(activity);
        } else {
            activityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        // Flags of 1, 2 or 3 all pass this test, while a pass with flags 0 leaves the current
        // listeners alone.
        if ((dirtyFlags & 3) != 0) {
            // Both views share one listener, so the activity's click method must tell them apart
            // by the view it receives.
            this.btnForgetPassword.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the matching binding; the cast relies on
        // this layout resource belonging to this class.
        return (ActivityForgetPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_forget_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_forget_password, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted. Any other tag, including
        // null, raises RuntimeException naming the tag found.
        if ("layout/activity_forget_password_0".equals(view.getTag())) {
            return new ActivityForgetPasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super constructor got a count of 0), so no field
        // change is ever handled.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.linear_animation, 3);
        sViewsWithIds.put(R.id.et_phone_forget_password, 4);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ForgetPasswordActivity value;

        /**
         * Returns null instead of itself for a null activity, which lets executeBindings pass a
         * null listener straight to the views.
         */
        public OnClickListenerImpl setValue(ForgetPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View view) {
            // Forwards each click, with its view, to the activity most recently given to setValue.
            this.value.click(view);
        }
    }
}
