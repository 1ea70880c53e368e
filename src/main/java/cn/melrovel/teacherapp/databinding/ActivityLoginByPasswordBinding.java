/*
 * Binds the password-login screen's layout to its activity. Construction maps ten views into
 * fields. Each rebind then installs one shared click listener on the back area, the go-to-login
 * button, the main login button and the forget-password text, and that listener forwards to the
 * activity's click method. A dirty bit mask, read and written under the instance lock, records
 * pending work: setActivity and invalidateAll set bits and request a rebind, and executeBindings
 * consumes them. Instances come from the static inflate and bind methods, and bind refuses a root
 * that lacks this layout's marker tag.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.main.LoginByPasswordActivity;
import cn.melrovel.teacherapp.ui.view.AutoEditTextView;

public class ActivityLoginByPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout backLoginPassword;
    @NonNull
    public final RelativeLayout backToLogin;
    @NonNull
    public final Button btnGoToLogin;
    @NonNull
    public final ImageButton btnLoginMain;
    @NonNull
    public final AutoEditTextView etPhoneLoginPassword;
    @NonNull
    public final AutoEditTextView etPwdLoginPassword;
    @NonNull
    public final TextView forgetPassword;
    @NonNull
    public final ImageView ivSwitch;
    @NonNull
    public final LinearLayout linear3;
    @Nullable
    private LoginByPasswordActivity mActivity;
    /**
     * Created on the first bind with a non-null activity, then retargeted on later binds instead
     * of reallocated.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Bit value 1 flags a new activity and 2 flags a full invalidation; executeBindings responds
     * to either through mask 3.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityLoginByPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit set means the binding counts as pending until invalidateAll below replaces the
        // value.
        this.mDirtyFlags = -1;
        // There are ten slots. Slots 0 to 4 are found by binding tags (root, back area,
        // forget-password text, go-to-login button, main button); slots 5 to 9 are found through
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.backLoginPassword = (RelativeLayout) bindings[1];
        // The tag was needed only to locate this view while mapping and is cleared once the field
        // holds it.
        this.backLoginPassword.setTag((Object) null);
        // Mapped by id only, so this layout gets no click listener here.
        this.backToLogin = (RelativeLayout) bindings[6];
        this.btnGoToLogin = (Button) bindings[3];
        this.btnGoToLogin.setTag((Object) null);
        this.btnLoginMain = (ImageButton) bindings[4];
        this.btnLoginMain.setTag((Object) null);
        this.etPhoneLoginPassword = (AutoEditTextView) bindings[7];
        this.etPwdLoginPassword = (AutoEditTextView) bindings[9];
        this.forgetPassword = (TextView) bindings[2];
        this.forgetPassword.setTag((Object) null);
        this.ivSwitch = (ImageView) bindings[8];
        this.linear3 = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Attaches this binding to the root view so the library can retrieve it from that view.
        setRootTag(root);
        // Triggers the first pass; before setActivity, that pass leaves the four clickable views
        // with null listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 2. That still passes mask 3, so the whole screen is
            // rebound.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1, the activity, is recognised, and other ids return false. A value of another
        // type fails the cast with ClassCastException.
        if (1 == variableId) {
            setActivity((LoginByPasswordActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable LoginByPasswordActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // ORs in bit 1 so a pending invalidation survives; for example, 2 becomes 3.
            this.mDirtyFlags |= 1;
        }
        // Id 1 is the activity variable's id, matching setVariable, so observers learn that this
        // variable changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public LoginByPasswordActivity getActivity() {
        return this.mActivity;
    }

    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener;
        // Reading and clearing together under the lock means a later change from another thread
        // triggers its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginByPasswordActivity activity = this.mActivity;
        // A null activity gives a null listener, so the four views below drop their click
        // listeners.
        if ((3 & dirtyFlags) == 0 || activity == null) {
            activityClickAndroidViewViewOnClickListener = null;
        } else if (this.mActivityClickAndroidViewViewOnClickListener == null) {
            OnClickListenerImpl createdListener = new OnClickListenerImpl();
            this.mActivityClickAndroidViewViewOnClickListener = createdListener;
            activityClickAndroidViewViewOnClickListener = createdListener.setValue(activity);
        } else {
            // Retargets the cached listener; setValue returns it for a non-null activity.
            activityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        // Runs for flags 1, 2 or 3; a pass with flags 0 keeps the listeners already set.
        if ((dirtyFlags & 3) != 0) {
            this.backLoginPassword.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.btnGoToLogin.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.btnLoginMain.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            // All four views share one listener, so the activity's click method has to tell them
            // apart by the view it receives.
            this.forgetPassword.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Casts the binding DataBindingUtil creates for the activity_login_by_password layout.
        return (ActivityLoginByPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login_by_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginByPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the root to bind for its tag check.
        return bind(inflater.inflate(R.layout.activity_login_by_password, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginByPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginByPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's marker tag, null included, causes a RuntimeException that
        // reports the tag found.
        if ("layout/activity_login_by_password_0".equals(view.getTag())) {
            return new ActivityLoginByPasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with the super constructor, so there are no field
        // changes to handle.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.linear_3, 5);
        sViewsWithIds.put(R.id.back_to_login, 6);
        sViewsWithIds.put(R.id.et_phone_login_password, 7);
        sViewsWithIds.put(R.id.iv_switch, 8);
        sViewsWithIds.put(R.id.et_pwd_login_password, 9);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private LoginByPasswordActivity value;

        public OnClickListenerImpl setValue(LoginByPasswordActivity value) {
            this.value = value;
            // Returns null for a null activity so executeBindings can give the views no listener
            // at all.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            // Delegates each click, with its view, to the activity set most recently through
            // setValue.
            this.value.click(view);
        }
    }
}
