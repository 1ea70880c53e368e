/*
 * Binds the bargain rule-set layout, which embeds a title bar layout, to an
 * EnrollBargainRuleSetActivity. The constructor captures the views and the included title bar
 * binding. Setting the activity, or a change reported by the title bar, raises a dirty bit and
 * requests a rebind. executeBindings gives three edit fields a text-change listener that forwards
 * to the activity's onTextChanged and gives six row layouts a click listener that forwards to
 * click. It then hands the activity to the title bar and runs the title bar's pending bindings.
 * Invalidation, pending checks and the lifecycle owner are passed on to the title bar as well.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainRuleSetActivity;

public class EnrollActivityBargainRuleSetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares one include in slot 0, the root. The title bar layout's binding lands in slot
        // 10 of the 17-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"enroll_include_title_bar"}, new int[]{10}, new int[]{R.layout.enroll_include_title_bar});
        // Ids for views with no expressions take slots 11 to 16. These come after the root, the
        // nine bound views in slots 1 to 9, and the include in slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_product_name, 11);
        sViewsWithIds.put(R.id.tv_product_price_unit, 12);
        sViewsWithIds.put(R.id.tv_product_floor_price_unit, 13);
        sViewsWithIds.put(R.id.tv_bargain_time_unit, 14);
        sViewsWithIds.put(R.id.tv_start_time, 15);
        sViewsWithIds.put(R.id.tv_end_time, 16);
    }

    // views
    @NonNull
    public final EditText etBargainTime;
    @NonNull
    public final EditText etProductFloorPrice;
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
    public final RelativeLayout rlBargainTime;
    @NonNull
    public final RelativeLayout rlProductFloorPrice;
    @NonNull
    public final RelativeLayout rlProductName;
    @NonNull
    public final RelativeLayout rlProductPrice;
    /**
     * The included title bar's binding. It is a child of this binding, so invalidation, pending
     * checks, the lifecycle owner and the activity all reach it through the methods below.
     */
    @Nullable
    public final EnrollIncludeTitleBarBinding titleBar;
    @NonNull
    public final TextView tvBargainTimeUnit;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvProductFloorPriceUnit;
    @NonNull
    public final TextView tvProductPriceUnit;
    @NonNull
    public final TextView tvStartTime;
    // variables
    @Nullable
    private EnrollBargainRuleSetActivity mActivity;
    // listeners
    private OnTextChangedImpl mActivityOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Both listener wrappers are created on first need and then kept, so repeated passes reuse the
     * same objects and only retarget them.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public EnrollActivityBargainRuleSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the title
        // bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, this.sIncludes, this.sViewsWithIds);
        this.etBargainTime = (EditText) bindings[7];
        this.etBargainTime.setTag(null);
        this.etProductFloorPrice = (EditText) bindings[5];
        this.etProductFloorPrice.setTag(null);
        this.etProductName = (EditText) bindings[11];
        this.etProductPrice = (EditText) bindings[3];
        this.etProductPrice.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlActiveEndTime = (RelativeLayout) bindings[9];
        this.rlActiveEndTime.setTag(null);
        this.rlActiveStartTime = (RelativeLayout) bindings[8];
        this.rlActiveStartTime.setTag(null);
        this.rlBargainTime = (RelativeLayout) bindings[6];
        this.rlBargainTime.setTag(null);
        this.rlProductFloorPrice = (RelativeLayout) bindings[4];
        this.rlProductFloorPrice.setTag(null);
        this.rlProductName = (RelativeLayout) bindings[1];
        this.rlProductName.setTag(null);
        this.rlProductPrice = (RelativeLayout) bindings[2];
        this.rlProductPrice.setTag(null);
        this.titleBar = (EnrollIncludeTitleBarBinding) bindings[10];
        // Registers the title bar as a contained binding, so its changes arrive here through
        // onFieldChange with local field 0.
        setContainedBinding(this.titleBar);
        this.tvBargainTimeUnit = (TextView) bindings[14];
        this.tvEndTime = (TextView) bindings[16];
        this.tvProductFloorPriceUnit = (TextView) bindings[13];
        this.tvProductPriceUnit = (TextView) bindings[12];
        this.tvStartTime = (TextView) bindings[15];
        setRootTag(root);
        // Schedules the first pass. invalidateAll replaces -1 with 0x4, which overlaps the 0x6
        // mask used in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the refresh bit, dropping any pending 0x1 or 0x2. The refresh bit alone
            // still rebinds every listener and the title bar's activity. The title bar is
            // invalidated separately just after.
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
        // A pending change in the title bar counts as pending here too, because executeBindings
        // always runs the title bar's bindings.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the activity. Any other id is reported as unhandled.
        if (1 == variableId) {
            setActivity((EnrollBargainRuleSetActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Raises bit 0x2, since 0x1 is the title bar's bit in this class. It then notifies callbacks
     * for variable 1 and schedules a rebind. A null activity later clears every listener and the
     * title bar's activity.
     */
    public void setActivity(@Nullable EnrollBargainRuleSetActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EnrollBargainRuleSetActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the title bar's bindings follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeTitleBar((EnrollIncludeTitleBarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitleBar(EnrollIncludeTitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 from the title bar marks bit 0x1, and other ids return false. Bit 0x1
        // lies outside the 0x6 mask, so on its own it does not rebuild this binding's listeners.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a concurrent setActivity leaves its bit for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainRuleSetActivity activity = mActivity;
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged etBargainTimeandroidTextAttrChanged = null;
        android.view.View.OnClickListener mActivityClickAndroidViewView = null;

        // Mask 0x6 covers the activity bit 0x2 and the refresh bit 0x4 but not the title bar bit
        // 0x1. For example, a title bar change alone gives 0x1 & 0x6 = 0, so only
        // executeBindingsOn below runs.
        if ((dirtyFlags & 0x6L) != 0) {

            // Both wrappers are pointed at the current activity. If the activity is null, both
            // locals stay null and the calls below remove the watchers and the click listeners.
            if (activity != null) {
                // read activity::onTextChanged
                etBargainTimeandroidTextAttrChanged = (((mActivityOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ?
                        (mActivityOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged =
                                new OnTextChangedImpl()) :
                        mActivityOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(activity));
                // read activity::click
                mActivityClickAndroidViewView = (((mActivityClickAndroidViewViewOnClickListener == null) ?
                        (mActivityClickAndroidViewViewOnClickListener =
                                new OnClickListenerImpl()) :
                        mActivityClickAndroidViewViewOnClickListener).setValue(activity));
            }
            EditText etBargainTimeView = this.etBargainTime;
            // Only the on-text-changed callback is supplied. The before, after and inverse
            // listeners are null, so no other text events are reported and no two-way binding is
            // set up.
            TextViewBindingAdapter.BeforeTextChanged beforeListener = null;
            TextViewBindingAdapter.AfterTextChanged afterListener = null;
            InverseBindingListener inverseListener = null;
            // The same OnTextChanged wrapper serves etBargainTime, etProductFloorPrice and
            // etProductPrice. The activity's onTextChanged receives only the text and offsets, not
            // which field changed.
            TextViewBindingAdapter.setTextWatcher(etBargainTimeView, beforeListener, etBargainTimeandroidTextAttrChanged, afterListener, inverseListener);

            TextViewBindingAdapter.setTextWatcher(this.etProductFloorPrice, beforeListener, etBargainTimeandroidTextAttrChanged, afterListener, inverseListener);
            TextViewBindingAdapter.setTextWatcher(this.etProductPrice, beforeListener, etBargainTimeandroidTextAttrChanged, afterListener, inverseListener);
            this.rlActiveEndTime.setOnClickListener(mActivityClickAndroidViewView);
            this.rlActiveStartTime.setOnClickListener(mActivityClickAndroidViewView);
            this.rlBargainTime.setOnClickListener(mActivityClickAndroidViewView);
            this.rlProductFloorPrice.setOnClickListener(mActivityClickAndroidViewView);
            this.rlProductName.setOnClickListener(mActivityClickAndroidViewView);
            this.rlProductPrice.setOnClickListener(mActivityClickAndroidViewView);

            // Hands the current activity, possibly null, to the title bar binding.
            this.titleBar.setActivity(activity);
        }
        // Runs outside the mask check, so pending title bar work executes on every pass, including
        // a pass triggered only by bit 0x1.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static EnrollActivityBargainRuleSetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargainRuleSetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by resource id and returns its binding, which is
        // cast here to this class.
        return (EnrollActivityBargainRuleSetBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.enroll_activity_bargain_rule_set, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollActivityBargainRuleSetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargainRuleSetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.enroll_activity_bargain_rule_set, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollActivityBargainRuleSetBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargainRuleSetBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root marker. The RuntimeException message
        // names the tag that was found.
        if (!"layout/enroll_activity_bargain_rule_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollActivityBargainRuleSetBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/

    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainRuleSetActivity value;

        /**
         * Returns null for a null activity, so no text watcher is installed rather than one that
         * would dereference null.
         */
        public OnTextChangedImpl setValue(cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainRuleSetActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Forwards the text and the start, before and count values unchanged to the activity.
            this.value.onTextChanged(s, start, before, count);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainRuleSetActivity value;

        /**
         * Returns null for a null activity, so the six rows get no click listener instead of one
         * that would dereference null.
         */
        public OnClickListenerImpl setValue(cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainRuleSetActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked row view through unchanged to the activity's click method.
            this.value.click(arg0);
        }
    }
}
