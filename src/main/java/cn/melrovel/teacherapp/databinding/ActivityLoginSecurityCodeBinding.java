/*
 * Connects the login code screen's views to a LoginSecurityCodeActivity so that taps on the back
 * button and the countdown reach its click(View). A view reaches this class through inflate or
 * bind, which check the root tag, map the views into an array by slot and call invalidateAll.
 * setActivity stores the activity and marks bit 0x1. executeBindings then takes and clears the
 * dirty bits under the lock and installs one shared listener, or null when no activity is set. The
 * view fields are fixed at construction; only the activity, the listener and the flags change
 * between binds.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.main.LoginSecurityCodeActivity;
import cn.melrovel.teacherapp.ui.view.CountDownTextView;

/**
 * Binds activity_login_security_code: the line naming the phone the code went to, the code field
 * and the resend countdown. The back button and the countdown call the activity's click(View).
 */
public class ActivityLoginSecurityCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into slots 3 to 5 of the mapped
        // array; slots 0 to 2 are the root and the two clickable views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_animation, 3);
        sViewsWithIds.put(R.id.tv_send_code_login_security, 4);
        sViewsWithIds.put(R.id.et_login_security, 5);
    }

    @NonNull
    public final RelativeLayout backLogin;
    @NonNull
    public final CountDownTextView countDownTime;
    @NonNull
    public final EditText etLoginSecurity;
    @NonNull
    public final LinearLayout linearAnimation;
    @NonNull
    public final TextView tvSendCodeLoginSecurity;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private LoginSecurityCodeActivity mActivity;
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 = activity set, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginSecurityCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this layout observes no fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and returns an array of 6, filled from the slot
        // numbers above and from the binding tags on views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the binding tag leaves the view's tag free for app code; views found only by id
        // never had one, so they are not touched.
        this.mboundView0.setTag(null);
        this.backLogin = (RelativeLayout) bindings[1];
        this.backLogin.setTag(null);
        this.countDownTime = (CountDownTextView) bindings[2];
        this.countDownTime.setTag(null);
        this.etLoginSecurity = (EditText) bindings[5];
        this.linearAnimation = (LinearLayout) bindings[3];
        this.tvSendCodeLoginSecurity = (TextView) bindings[4];
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first bind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them, because a full rebind (0x2) already covers
            // an activity change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the activity variable; any other id returns false, so callers learn that
        // this layout has no such variable.
        if (1 == variableId) {
            setActivity((LoginSecurityCodeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable LoginSecurityCodeActivity Activity) {
        // The field is written before the bit is set, so the rebind that follows sees the new
        // activity.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that variable 1 changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public LoginSecurityCodeActivity getActivity() {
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
            // Copying and clearing under the lock means a setActivity made during the bind sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginSecurityCodeActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        // Example: after setActivity(a) the bits are 0x1, and 0x1 & 0x3 is nonzero, so the shared
        // listener is pointed at a.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // One listener object is kept and pointed at the current activity.
            if (mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity the local stays null, so both views drop their listener rather
            // than keep one aimed at an earlier activity.
            this.backLogin.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.countDownTime.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityLoginSecurityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginSecurityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil takes layout params from root, and attachToRoot
        // decides whether the view is added to it.
        return DataBindingUtil.<ActivityLoginSecurityCodeBinding>inflate(inflater, R.layout.activity_login_security_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginSecurityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes get no parent to apply to,
        // then checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_login_security_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginSecurityCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginSecurityCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; a view inflated from another layout, such as
        // activity_main, fails here.
        if (!"layout/activity_login_security_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginSecurityCodeBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private LoginSecurityCodeActivity value;

        public OnClickListenerImpl setValue(LoginSecurityCodeActivity value) {
            this.value = value;
            // Returning null for a null activity lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is installed, because setValue returns null
            // otherwise.
            this.value.click(arg0);
        }
    }
}
