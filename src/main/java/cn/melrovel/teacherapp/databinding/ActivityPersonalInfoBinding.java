/*
 * Wires the personal-info layout to a PersonalInfoActivity and a UserInfoBean. mapBindings
 * captures the layout's views into final fields. Each setter records a bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits under the object lock
 * and updates only the views whose inputs changed. Clicks on the nickname, photo and age controls
 * go through one reused OnClickListenerImpl to the activity's click method, and the bean's head
 * portrait goes to ImageLoadUtil.showHeader; the included toolbar binding is kept in step on
 * invalidation, pending checks, lifecycle and execution.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.model.UserInfoBean;
import cn.melrovel.teacherapp.ui.my.PersonalInfoActivity;
import cn.melrovel.teacherapp.utils.ImageLoadUtil;

public class ActivityPersonalInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    public final EditText etNickname;
    public final RelativeLayout flPortrait;
    public final ImageView ivChangeNickname;
    public final ImageView ivChangephoto;
    public final ImageView ivHead;
    /**
     * Created on first need and then reused, so a new activity only retargets this listener
     * instead of allocating another.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    @Nullable
    private PersonalInfoActivity mActivity;
    @Nullable
    private UserInfoBean mBean;
    /**
     * Bits: 1 = toolbar field change, 2 = activity set, 4 = bean set, 8 = full rebind from
     * invalidateAll.
     */
    private long mDirtyFlags;

    public final RelativeLayout rlChangeAge;

    @Nullable
    public final ToolbarBinding title;
    public final TextView tvAge;
    public final TextView tvCampusName;
    public final TextView tvRealname;

    static {
        // Eleven slots: 0 is the root, 1–4 are views found by binding tag, 5 is the included
        // toolbar layout placed under the root, and 6–10 are views looked up by the ids below.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{5}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_portrait, 6);
        sViewsWithIds.put(R.id.et_nickname, 7);
        sViewsWithIds.put(R.id.tv_realname, 8);
        sViewsWithIds.put(R.id.tv_campus_name, 9);
        sViewsWithIds.put(R.id.tv_age, 10);
    }

    public ActivityPersonalInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed local field, id 0, which setContainedBinding assigns
        // to the included toolbar.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etNickname = (EditText) bindings[7];
        this.flPortrait = (RelativeLayout) bindings[6];
        this.ivChangeNickname = (ImageView) bindings[3];
        // Views in slots 1–4 carry binding tags so mapBindings can find them; each tag is reset to
        // null once the view is captured.
        this.ivChangeNickname.setTag(null);
        this.ivChangephoto = (ImageView) bindings[2];
        this.ivChangephoto.setTag(null);
        this.ivHead = (ImageView) bindings[1];
        this.ivHead.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlChangeAge = (RelativeLayout) bindings[4];
        this.rlChangeAge.setTag(null);
        this.title = (ToolbarBinding) bindings[5];
        // Registers the toolbar as a child binding, so its changes arrive in onFieldChange as
        // local field 0.
        setContainedBinding(this.title);
        this.tvAge = (TextView) bindings[10];
        this.tvCampusName = (TextView) bindings[9];
        this.tvRealname = (TextView) bindings[8];
        setRootTag(root);
        // Replaces the -1 placeholder with bit 8 alone; both masks in executeBindings include 8,
        // so the first pass updates listeners and the head image.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // The toolbar is invalidated as well; without this its views would keep stale values after
        // a full rebind.
        this.title.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending if either this binding has dirty bits or the included toolbar
        // reports its own.
        if (!this.title.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isVariableSet = true;
        // Ids 1 and 2 are the ones setActivity and setBean pass to notifyPropertyChanged; any
        // other id returns false to tell the caller it was not handled.
        if (1 == variableId) {
            setActivity((PersonalInfoActivity) variable);
        } else if (2 == variableId) {
            setBean((UserInfoBean) variable);
        } else {
            isVariableSet = false;
        }
        return isVariableSet;
    }

    public void setActivity(@Nullable PersonalInfoActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 2 falls inside mask 10 (2 | 8), so the next pass re-attaches the click
            // listeners.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public PersonalInfoActivity getActivity() {
        return this.mActivity;
    }

    public void setBean(@Nullable UserInfoBean bean) {
        this.mBean = bean;
        synchronized (this) {
            // Bit 4 falls inside mask 12 (4 | 8), so the next pass reloads the head image.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public UserInfoBean getBean() {
        return this.mBean;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle as this binding.
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTitle((ToolbarBinding) object, fieldId);
    }

    private boolean onChangeTitle(ToolbarBinding Title, int fieldId) {
        // Only field id 0 from the toolbar sets bit 1; any other field id reports no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String beanHeadPortrait;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener;
        synchronized (this) {
            // Setters add bits under the same lock, so a change that arrives after this snapshot
            // stays set for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PersonalInfoActivity activity = this.mActivity;
        UserInfoBean bean = this.mBean;
        OnClickListenerImpl activityClickListener = null;
        // Example: after setActivity alone dirtyFlags is 2 and 2 & 10 = 2, so the listener is
        // retargeted; after setBean alone 4 & 10 = 0 and the listeners stay untouched.
        if ((dirtyFlags & 10) != 0 && activity != null) {
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                activityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mActivityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener;
            } else {
                activityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            }
            activityClickListener = activityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        // With a null bean, or with neither bit 4 nor bit 8 set, beanHeadPortrait stays null.
        if ((dirtyFlags & 12) == 0 || bean == null) {
            beanHeadPortrait = null;
        } else {
            beanHeadPortrait = bean.getHeadPortrait();
        }
        // Checked separately from the block above: with a null activity the listener stays null,
        // so the three views have their click handlers cleared.
        if ((dirtyFlags & 10) != 0) {
            this.ivChangeNickname.setOnClickListener(activityClickListener);
            this.ivChangephoto.setOnClickListener(activityClickListener);
            this.rlChangeAge.setOnClickListener(activityClickListener);
        }
        if ((12 & dirtyFlags) != 0) {
            ImageLoadUtil.showHeader(this.ivHead, beanHeadPortrait);
        }
        // The toolbar's own pending bindings run after this binding's, on every pass.
        executeBindingsOn(this.title);
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ActivityPersonalInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPersonalInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_personal_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPersonalInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other view, including an untagged one,
        // ends in a RuntimeException.
        if ("layout/activity_personal_info_0".equals(view.getTag())) {
            return new ActivityPersonalInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private PersonalInfoActivity value;

        /**
         * A null activity yields a null listener, so the view gets no handler rather than one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(PersonalInfoActivity value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View view) {
            // value is whatever the last setValue stored; executeBindings swaps it each time the
            // activity is rebound.
            this.value.click(view);
        }
    }
}
