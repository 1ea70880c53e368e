/*
 * Binds the title bar layout: a relative layout root with back and finish image buttons and a
 * title text. Its only variable is a BaseActivity, set through setActivity or setVariable with id
 * 1; the screen bindings in this package pass theirs in. On each binding pass, a reusable
 * OnClickListenerImpl is pointed at that activity and attached to the back button, so a back click
 * is forwarded to the activity's click method. A long of dirty bits, guarded by synchronizing on
 * the binding, records pending changes until executeBindings reads and clears it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;

import com.common.module.base.BaseActivity;

public class BaseIncludeTitleBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton ibtnBack;
    @NonNull
    public final ImageButton ibtnFinish;
    @NonNull
    public final RelativeLayout layoutTitleBar;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private BaseActivity mActivity;
    /**
     * Cached listener, created on the first binding pass with a non-null activity and reused
     * afterwards by repointing it.
     */
    private BaseIncludeTitleBarBinding.OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Bits: 1 means the activity was set, 2 means full invalidation. All bits start set until the
     * constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1L;

    public BaseIncludeTitleBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields: this binding watches nothing else, which is why
        // onFieldChange always reports no change.
        super(bindingComponent, root, 0);
        // Slots: 0 is the root layout, 1 the back button, 2 the finish button and 3 the title. The
        // back button is not in the id table, so it is found through its tag, which setTag(null)
        // then clears.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ibtnBack = (ImageButton) bindings[1];
        this.ibtnBack.setTag((Object) null);
        this.ibtnFinish = (ImageButton) bindings[2];
        this.layoutTitleBar = (RelativeLayout) bindings[0];
        this.layoutTitleBar.setTag((Object) null);
        this.tvTitle = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static BaseIncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseIncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BaseIncludeTitleBarBinding) DataBindingUtil.inflate(inflater, R.layout.base_include_title_bar, root, attachToRoot, bindingComponent);
    }

    public static BaseIncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseIncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.base_include_title_bar, (ViewGroup) null, false), bindingComponent);
    }

    public static BaseIncludeTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseIncludeTitleBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout marker, including null, with an exception.
        if (!"layout/base_include_title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new BaseIncludeTitleBarBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask of 3 in executeBindings, so a full invalidation rewires
            // the back button even if the activity is unchanged.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, pending state is just whether any dirty bit remains.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the activity variable; other ids return false.
        if (1 == variableId) {
            this.setActivity((BaseActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(@Nullable BaseActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Fires the same id 1 used by setVariable, then schedules executeBindings.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BaseActivity getActivity() {
        return this.mActivity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }


        BaseActivity Activity = this.mActivity;
        BaseIncludeTitleBarBinding.OnClickListenerImpl ActivityClickAndroidViewViewOnClickListener = null;
        // Mask 3 covers bit 1 (activity set) and bit 2 (full invalidation). A listener is prepared
        // only when the activity is non-null; with a null activity the local stays null.
        if ((dirtyFlags & 3L) != 0L && Activity != null) {
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                ActivityClickAndroidViewViewOnClickListener = new BaseIncludeTitleBarBinding.OnClickListenerImpl();
                this.mActivityClickAndroidViewViewOnClickListener = ActivityClickAndroidViewViewOnClickListener;
            } else {
                ActivityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            }

            // setValue returns the listener itself for a non-null activity, so the local now holds
            // the listener to attach.
            ActivityClickAndroidViewViewOnClickListener = ActivityClickAndroidViewViewOnClickListener.setValue(Activity);
        }

        // Same mask, checked without the null test. Example: setActivity(null) makes the flags 1,
        // and 1 & 3 = 1, so the back button gets a null listener and its previous one is removed.
        if ((dirtyFlags & 3L) != 0L) {
            this.ibtnBack.setOnClickListener(ActivityClickAndroidViewViewOnClickListener);
        }
    }

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        // The finish button and title are placed in slots 2 and 3 by id; neither gets a listener
        // or text from this binding.
        viewsWithIds.put(R.id.ibtn_finish, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds = viewsWithIds;
    }

    /**
     * Click listener that holds one activity and forwards each click to it. A single instance is
     * kept per binding and repointed on every pass.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private BaseActivity value;

        public OnClickListenerImpl setValue(BaseActivity value) {
            this.value = value;
            // Returning null for a null activity lets callers clear the button's listener instead
            // of attaching one with nothing to forward to.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            // Passes the clicked view to the activity's click method, so the activity decides what
            // the back button does.
            this.value.click(view);
        }
    }
}
