/*
 * Binds the login screen's layout to its activity. Construction maps eight views into fields. Each
 * rebind then gives the back area, the next button and the password-login button one shared click
 * listener, which forwards to the activity's click method. Changes are recorded as bits in a dirty
 * mask under the instance lock: setActivity and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears them before touching the views. The static inflate and bind
 * methods create instances, and bind rejects a root whose tag is not this layout's marker.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.main.LoginActivity;
import cn.melrovel.teacherapp.ui.view.AutoEditTextView;

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout backLogin;
    @NonNull
    public final ImageButton backToPre;
    @NonNull
    public final ImageButton btnLoginNext;
    @NonNull
    public final Button btnLoginPwd;
    @NonNull
    public final AutoEditTextView etLogin;
    @NonNull
    public final LinearLayout linear2;
    @NonNull
    public final LinearLayout linearLauoutLogin;
    @Nullable
    private LoginActivity mActivity;
    /**
     * Reused across rebinds; it is allocated once, on the first bind with a non-null activity.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Value 1 means the activity changed and value 2 means everything was invalidated; mask 3 in
     * executeBindings covers both.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set keeps the binding pending until invalidateAll narrows the mask below.
        this.mDirtyFlags = -1;
        // There are eight slots: 0 to 3 are found by binding tags (root, back area, password
        // button, next button) and 4 to 7 through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backLogin = (RelativeLayout) bindings[1];
        // This view's tag was only needed to find it while mapping, so it is cleared now.
        this.backLogin.setTag((Object) null);
        // Found by id only, so this button gets no listener from executeBindings.
        this.backToPre = (ImageButton) bindings[6];
        this.btnLoginNext = (ImageButton) bindings[3];
        this.btnLoginNext.setTag((Object) null);
        this.btnLoginPwd = (Button) bindings[2];
        this.btnLoginPwd.setTag((Object) null);
        this.etLogin = (AutoEditTextView) bindings[7];
        this.linear2 = (LinearLayout) bindings[5];
        this.linearLauoutLogin = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Records this binding on the root view so the library can look it up from that view
        // later.
        setRootTag(root);
        // Schedules the first binding pass; until setActivity is called, that pass gives the three
        // views null listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 2, which still satisfies mask 3 in executeBindings, so a full
            // rebind follows.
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
        // Variable id 1 is the activity. Other ids return false, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (1 == variableId) {
            setActivity((LoginActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable LoginActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Keeps any pending bit; for example, 2 from the constructor becomes 3 here.
            this.mDirtyFlags |= 1;
        }
        // Uses the same id 1 that setVariable accepts, so listeners on this binding learn that the
        // activity variable changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public LoginActivity getActivity() {
        return this.mActivity;
    }

    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener;
        // Copying and zeroing under the lock lets a change from another thread after this point
        // schedule its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginActivity activity = this.mActivity;
        // With no activity the listener stays null, which removes the click listeners from the
        // three views below.
        if ((3 & dirtyFlags) == 0 || activity == null) {
            activityClickAndroidViewViewOnClickListener = null;
        } else if (this.mActivityClickAndroidViewViewOnClickListener == null) {
            OnClickListenerImpl createdListener = new OnClickListenerImpl();
            this.mActivityClickAndroidViewViewOnClickListener = createdListener;
            activityClickAndroidViewViewOnClickListener = createdListener.setValue(activity);
        } else {
            // Points the cached listener at the current activity; setValue returns the listener
            // itself for a non-null activity.
            activityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        // Any of flags 1, 2 or 3 passes, while a pass with flags 0 leaves the listeners as they
        // are.
        if ((dirtyFlags & 3) != 0) {
            this.backLogin.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.btnLoginNext.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            // All three views share one listener, so the activity's click method must branch on
            // the view passed in.
            this.btnLoginPwd.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Casts the binding DataBindingUtil creates for the activity_login layout.
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and with no parent, then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_login, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. Anything else, including null, raises
        // RuntimeException naming the tag found.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super constructor registered no observable fields.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.linear_lauout_login, 4);
        sViewsWithIds.put(R.id.linear_2, 5);
        sViewsWithIds.put(R.id.back_to_pre, 6);
        sViewsWithIds.put(R.id.et_login, 7);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private LoginActivity value;

        /**
         * A null activity makes this return null, so executeBindings can hand the views a null
         * listener directly.
         */
        public OnClickListenerImpl setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View view) {
            // Sends the clicked view on to the activity set last through setValue.
            this.value.click(view);
        }
    }
}
