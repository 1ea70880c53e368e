/*
 * Binds the group-buy rule settings layout to one activity variable. It maps the inflated view
 * tree into typed fields and, on each rebind, sends row clicks and the text changes of four edit
 * fields to that activity. Setting the activity or invalidating sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then copies and clears those bits, reuses or creates the two
 * listener wrappers, attaches them and passes the activity to the included title bar binding.
 * Invalidation, pending state, lifecycle owner and execution are all forwarded to that nested
 * binding. The static inflate and bind factories create instances, and bind rejects a root whose
 * tag does not match this layout.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuyRuleSetActivity;

public class EnrollActivityGroupRuleBuySetBinding extends ViewDataBinding {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            // Sized 20 to match the binding slot count passed to mapBindings; slot 0, the root,
            // includes the title bar layout, whose binding is stored in slot 12.
            sIncludes = new ViewDataBinding.IncludedLayouts(20);
            sIncludes.setIncludes(0, 
                new String[] {"enroll_include_title_bar"},
                new int[] {12},
                new int[] {R.layout.enroll_include_title_bar});
            // Views with no expressions are located by resource id into slots 13 to 19, instead of
            // through binding tags.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.et_product_name, 13);
            sViewsWithIds.put(R.id.tv_product_price_unit, 14);
            sViewsWithIds.put(R.id.tv_product_head_price_unit, 15);
            sViewsWithIds.put(R.id.tv_product_members_price_unit, 16);
            sViewsWithIds.put(R.id.tv_person_unit, 17);
            sViewsWithIds.put(R.id.tv_start_time, 18);
            sViewsWithIds.put(R.id.tv_end_time, 19);
        }
        // views
    @NonNull
        public final EditText etPersonNum;
    @NonNull
        public final EditText etProductHeadPrice;
    @NonNull
        public final EditText etProductMembersPrice;
    @NonNull
        public final EditText etProductName;
    @NonNull
        public final EditText etProductPrice;
    @NonNull
        private final LinearLayout mboundView0;
    @NonNull
        public final RelativeLayout rlActiveEndTime;
    @NonNull
        public final RelativeLayout rlActiveStartTime;
    @NonNull
        public final RelativeLayout rlPersonNum;
    @NonNull
        public final RelativeLayout rlProductHeadPrice;
    @NonNull
        public final RelativeLayout rlProductMembersPrice;
    @NonNull
        public final RelativeLayout rlProductName;
    @NonNull
        public final RelativeLayout rlProductPrice;
    @Nullable
        public final EnrollIncludeTitleBarBinding titleBar;
    @NonNull
        public final TextView tvEndTime;
    @NonNull
        public final TextView tvPersonUnit;
    @NonNull
        public final TextView tvProductHeadPriceUnit;
    @NonNull
        public final TextView tvProductMembersPriceUnit;
    @NonNull
        public final TextView tvProductPriceUnit;
    @NonNull
        public final TextView tvStartTime;
        // variables
        @Nullable
        private EnrollGroupBuyRuleSetActivity mActivity;
        /**
         * Both wrappers are cached across rebinds; only the activity they forward to is replaced,
         * so listeners are not reallocated on every pass.
         */
        private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
        private OnTextChangedImpl mActivityOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
        // fields
        private long mDirtyFlags = -1L;

    public EnrollActivityGroupRuleBuySetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 is the number of observed local fields; here the only one is the title bar,
        // at localFieldId 0.
        super(bindingComponent, root, 1);
        // Fills a 20-element array with views found by binding tag or by the id table above, plus
        // the nested title bar binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.etPersonNum = (EditText) bindings[9];
        // Views reached through binding tags have those tags cleared once they are mapped; the
        // id-located views in slots 13 to 19 are assigned without this step.
        this.etPersonNum.setTag(null);
        this.etProductHeadPrice = (EditText) bindings[5];
        this.etProductHeadPrice.setTag(null);
        this.etProductMembersPrice = (EditText) bindings[7];
        this.etProductMembersPrice.setTag(null);
        this.etProductName = (EditText) bindings[13];
        this.etProductPrice = (EditText) bindings[3];
        this.etProductPrice.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlActiveEndTime = (RelativeLayout) bindings[11];
        this.rlActiveEndTime.setTag(null);
        this.rlActiveStartTime = (RelativeLayout) bindings[10];
        this.rlActiveStartTime.setTag(null);
        this.rlPersonNum = (RelativeLayout) bindings[8];
        this.rlPersonNum.setTag(null);
        this.rlProductHeadPrice = (RelativeLayout) bindings[4];
        this.rlProductHeadPrice.setTag(null);
        this.rlProductMembersPrice = (RelativeLayout) bindings[6];
        this.rlProductMembersPrice.setTag(null);
        this.rlProductName = (RelativeLayout) bindings[1];
        this.rlProductName.setTag(null);
        this.rlProductPrice = (RelativeLayout) bindings[2];
        this.rlProductPrice.setTag(null);
        this.titleBar = (EnrollIncludeTitleBarBinding) bindings[12];
        // Registers the included binding as a child of this one, so its changes and executions are
        // tied to this binding.
        setContainedBinding(this.titleBar);
        this.tvEndTime = (TextView) bindings[19];
        this.tvPersonUnit = (TextView) bindings[17];
        this.tvProductHeadPriceUnit = (TextView) bindings[15];
        this.tvProductMembersPriceUnit = (TextView) bindings[16];
        this.tvProductPriceUnit = (TextView) bindings[14];
        this.tvStartTime = (TextView) bindings[18];
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Schedules the first bind; without it no listeners would be attached until a variable was
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x4 alone passes the 0x6 test in
                // executeBindings and so forces the full pass.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the nested title bar still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the activity variable. Any other id returns false so the caller knows it was
            // not handled; a value of the wrong type fails at the cast.
            if (1 == variableId) {
                setActivity((EnrollGroupBuyRuleSetActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * A null activity is accepted, and the next rebind then detaches every listener and watcher.
     */
    public void setActivity(@Nullable EnrollGroupBuyRuleSetActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public EnrollGroupBuyRuleSetActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested title bar observes against the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((EnrollIncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(EnrollIncludeTitleBarBinding TitleBar, int fieldId) {
        // A whole-object change (fieldId 0) sets bit 0x1 and returns true so a rebind follows;
        // other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a variable set while binding runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both listeners stay null when the activity is null, and that null is passed on below,
        // which removes earlier handlers.
        OnTextChangedImpl androidDatabindingAdaptersTextViewBindingAdapterOnTextChangedActivityOnTextChangedAndroidViewViewTextChangeEvent = null;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        EnrollGroupBuyRuleSetActivity activity = mActivity;

        // 0x6 is the activity bit (0x2) OR invalidate-all (0x4). After setActivity the flags are
        // 0x2, and 0x2 & 0x6 is nonzero, so the pass runs. A title-bar-only change gives 0x1 & 0x6
        // = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {


                if (activity != null) {
                    // read activity::onTextChanged
                            if (mActivityOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                                mActivityOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                            }
                        androidDatabindingAdaptersTextViewBindingAdapterOnTextChangedActivityOnTextChangedAndroidViewViewTextChangeEvent = mActivityOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(activity);
                    // read activity::click
                    activityClickAndroidViewViewOnClickListener = ((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity);
                }
        }
        // The same test as above, so the listeners read a moment ago are attached in the same
        // pass.
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the on-change callback is supplied; before, after and inverse listeners are
            // null, so the text is not written back to any variable. etProductName gets no
            // watcher.
            TextViewBindingAdapter.setTextWatcher(this.etPersonNum, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)androidDatabindingAdaptersTextViewBindingAdapterOnTextChangedActivityOnTextChangedAndroidViewViewTextChangeEvent, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.etProductHeadPrice, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)androidDatabindingAdaptersTextViewBindingAdapterOnTextChangedActivityOnTextChangedAndroidViewViewTextChangeEvent, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.etProductMembersPrice, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)androidDatabindingAdaptersTextViewBindingAdapterOnTextChangedActivityOnTextChangedAndroidViewViewTextChangeEvent, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.etProductPrice, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)androidDatabindingAdaptersTextViewBindingAdapterOnTextChangedActivityOnTextChangedAndroidViewViewTextChangeEvent, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            // All seven rows share one listener, so the activity's click method must tell the rows
            // apart by the View it receives.
            this.rlActiveEndTime.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlActiveStartTime.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlPersonNum.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlProductHeadPrice.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlProductMembersPrice.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlProductName.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlProductPrice.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            // The title bar gets the same activity as its own variable, whether that value is null
            // or not.
            this.titleBar.setActivity(activity);
        }
        // Runs the nested binding's pending work on every pass, even when this binding's own flags
        // skipped its blocks.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EnrollGroupBuyRuleSetActivity value;
        public OnClickListenerImpl setValue(EnrollGroupBuyRuleSetActivity value) {
            this.value = value;
            // Returns null for a null activity, so callers attach no listener rather than a
            // wrapper whose callback would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view straight to the activity's click method.
            this.value.click(arg0);
        }
    }
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private EnrollGroupBuyRuleSetActivity value;
        public OnTextChangedImpl setValue(EnrollGroupBuyRuleSetActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the text and the start, before and count arguments unchanged to the
            // activity.
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    @NonNull
    public static EnrollActivityGroupRuleBuySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot,
                        DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityGroupRuleBuySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout id and creates the matching binding, attaching to
        // root only when attachToRoot is true.
        return (EnrollActivityGroupRuleBuySetBinding)DataBindingUtil.inflate(inflater, R.layout.enroll_activity_group_rule_buy_set, root, attachToRoot,
                            bindingComponent);
    }
    @NonNull
    public static EnrollActivityGroupRuleBuySetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityGroupRuleBuySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the new root.
        return bind(inflater.inflate(R.layout.enroll_activity_group_rule_buy_set, null, false),
                            bindingComponent);
    }
    @NonNull
    public static EnrollActivityGroupRuleBuySetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityGroupRuleBuySetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws, and the
        // message shows the actual tag, e.g. "view tag isn't correct on view:null".
        if (!"layout/enroll_activity_group_rule_buy_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollActivityGroupRuleBuySetBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
