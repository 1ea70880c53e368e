/*
 * Holds the views of the group-buy action detail layout as fields and sends clicks on five of them
 * to an activity's click(View) method. The constructor maps the inflated view tree once into an
 * array of 43 slots, casts each slot into a final field, tags the root and marks everything dirty.
 * setActivity stores the activity, sets a dirty bit and asks for a rebind. executeBindings later
 * takes and clears the dirty bits under a lock and attaches one shared listener to the clickable
 * views. Every static inflate and bind factory ends in the constructor, and bind first checks the
 * root view's tag.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.iwgang.countdownview.CountdownView;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuyActionDetailActivity;

public class EnrollActivityGroupBuyActionDetailBinding extends android.databinding.ViewDataBinding{
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_product_head_price, 7);
        sViewsWithIds.put(R.id.tv_product_price, 8);
        sViewsWithIds.put(R.id.tv_people_num, 9);
        sViewsWithIds.put(R.id.tv_active_end_limit_time, 10);
        sViewsWithIds.put(R.id.ll_count_down, 11);
        sViewsWithIds.put(R.id.tv_houe, 12);
        sViewsWithIds.put(R.id.tv_minute, 13);
        sViewsWithIds.put(R.id.tv_second, 14);
        sViewsWithIds.put(R.id.cv_countdown_view, 15);
        sViewsWithIds.put(R.id.tv_procuct_name, 16);
        sViewsWithIds.put(R.id.tv_group_buy_flow, 17);
        sViewsWithIds.put(R.id.tv_active_instruce, 18);
        sViewsWithIds.put(R.id.rect_view, 19);
        sViewsWithIds.put(R.id.tv_circle_left, 20);
        sViewsWithIds.put(R.id.tv_circle_center, 21);
        sViewsWithIds.put(R.id.tv_circle_right, 22);
        sViewsWithIds.put(R.id.ll_groups, 23);
        sViewsWithIds.put(R.id.rl_top_group, 24);
        sViewsWithIds.put(R.id.iv_top_group_head, 25);
        sViewsWithIds.put(R.id.iv_top_group_name, 26);
        sViewsWithIds.put(R.id.iv_top_group_person, 27);
        sViewsWithIds.put(R.id.rl_bottom_group, 28);
        sViewsWithIds.put(R.id.iv_bottom_group_head, 29);
        sViewsWithIds.put(R.id.iv_bottom_group_name, 30);
        sViewsWithIds.put(R.id.iv_bottom_group_person, 31);
        sViewsWithIds.put(R.id.view_groups, 32);
        sViewsWithIds.put(R.id.ll_active_introduce_title, 33);
        sViewsWithIds.put(R.id.tv_active_desc, 34);
        sViewsWithIds.put(R.id.ll_active_desc_imgs, 35);
        sViewsWithIds.put(R.id.view_desc_imgs, 36);
        sViewsWithIds.put(R.id.fl_head_price, 37);
        sViewsWithIds.put(R.id.tv_head_price_unit, 38);
        sViewsWithIds.put(R.id.tv_head_price, 39);
        sViewsWithIds.put(R.id.fl_sale_price, 40);
        sViewsWithIds.put(R.id.tv_sale_price_unit, 41);
        sViewsWithIds.put(R.id.tv_sale_price, 42);
    }
    // views
    @android.support.annotation.NonNull
    public final CountdownView cvCountdownView;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout flActiveInstruce;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout flHeadPrice;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout flSalePrice;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivBottomGroupHead;
    @android.support.annotation.NonNull
    public final android.widget.TextView ivBottomGroupName;
    @android.support.annotation.NonNull
    public final android.widget.TextView ivBottomGroupPerson;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivCallPhone;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivCover;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivLeft;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivTopGroupHead;
    @android.support.annotation.NonNull
    public final android.widget.TextView ivTopGroupName;
    @android.support.annotation.NonNull
    public final android.widget.TextView ivTopGroupPerson;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llActiveDescImgs;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llActiveIntroduceTitle;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llCountDown;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout llEditActiveShadow;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llGroups;
    /**
     * Slot 0 is the root LinearLayout. It has no id entry, so it is kept private and is only used
     * to clear its tag.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.view.View rectView;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlBottomGroup;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlTopGroup;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvActiveDesc;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvActiveEndLimitTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvActiveInstruce;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCircleCenter;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCircleLeft;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCircleRight;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvGroupBuyFlow;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvHeadPrice;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvHeadPriceUnit;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvHoue;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvMinute;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPeopleNum;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvProcuctName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvProductHeadPrice;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvProductPrice;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSalePrice;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSalePriceUnit;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSecond;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;
    @android.support.annotation.NonNull
    public final android.view.View viewDescImgs;
    @android.support.annotation.NonNull
    public final android.view.View viewGroups;
    // variables
    @android.support.annotation.Nullable
    private cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuyActionDetailActivity mActivity;
    /**
     * One listener instance is created lazily and reused by every rebind, so a new activity only
     * replaces the reference it forwards to.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public EnrollActivityGroupBuyActionDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 43 is the array size, one more than the highest slot (42) in sViewsWithIds, so every
        // index cast below is in range.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        this.cvCountdownView = (CountdownView) bindings[15];
        this.flActiveInstruce = (android.widget.FrameLayout) bindings[4];
        // The slots without id entries (0 to 5) have their tags cleared here once mapping is done.
        // Views found by id keep their tags.
        this.flActiveInstruce.setTag(null);
        this.flHeadPrice = (android.widget.RelativeLayout) bindings[37];
        this.flSalePrice = (android.widget.RelativeLayout) bindings[40];
        this.ivBottomGroupHead = (android.widget.ImageView) bindings[29];
        this.ivBottomGroupName = (android.widget.TextView) bindings[30];
        this.ivBottomGroupPerson = (android.widget.TextView) bindings[31];
        this.ivCallPhone = (android.widget.ImageView) bindings[3];
        this.ivCallPhone.setTag(null);
        this.ivCover = (android.widget.ImageView) bindings[2];
        this.ivCover.setTag(null);
        this.ivLeft = (android.widget.ImageView) bindings[1];
        this.ivLeft.setTag(null);
        this.ivTopGroupHead = (android.widget.ImageView) bindings[25];
        this.ivTopGroupName = (android.widget.TextView) bindings[26];
        this.ivTopGroupPerson = (android.widget.TextView) bindings[27];
        this.llActiveDescImgs = (android.widget.LinearLayout) bindings[35];
        this.llActiveIntroduceTitle = (android.widget.LinearLayout) bindings[33];
        this.llCountDown = (android.widget.LinearLayout) bindings[11];
        this.llEditActiveShadow = (android.widget.RelativeLayout) bindings[5];
        this.llEditActiveShadow.setTag(null);
        this.llGroups = (android.widget.LinearLayout) bindings[23];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rectView = (android.view.View) bindings[19];
        this.rlBottomGroup = (android.widget.RelativeLayout) bindings[28];
        this.rlTopGroup = (android.widget.RelativeLayout) bindings[24];
        this.tvActiveDesc = (android.widget.TextView) bindings[34];
        this.tvActiveEndLimitTime = (android.widget.TextView) bindings[10];
        this.tvActiveInstruce = (android.widget.TextView) bindings[18];
        this.tvCircleCenter = (android.widget.TextView) bindings[21];
        this.tvCircleLeft = (android.widget.TextView) bindings[20];
        this.tvCircleRight = (android.widget.TextView) bindings[22];
        this.tvGroupBuyFlow = (android.widget.TextView) bindings[17];
        this.tvHeadPrice = (android.widget.TextView) bindings[39];
        this.tvHeadPriceUnit = (android.widget.TextView) bindings[38];
        this.tvHoue = (android.widget.TextView) bindings[12];
        this.tvMinute = (android.widget.TextView) bindings[13];
        this.tvPeopleNum = (android.widget.TextView) bindings[9];
        this.tvProcuctName = (android.widget.TextView) bindings[16];
        this.tvProductHeadPrice = (android.widget.TextView) bindings[7];
        this.tvProductPrice = (android.widget.TextView) bindings[8];
        this.tvSalePrice = (android.widget.TextView) bindings[42];
        this.tvSalePriceUnit = (android.widget.TextView) bindings[41];
        this.tvSecond = (android.widget.TextView) bindings[14];
        this.tvTitle = (android.widget.TextView) bindings[6];
        this.viewDescImgs = (android.view.View) bindings[36];
        this.viewGroups = (android.view.View) bindings[32];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces the first executeBindings to run even if setActivity is never called. With no
        // activity, that pass sets the five click listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the all-ones starting value with bit 0x2,
                // the "rebind everything" bit, which the 0x3 mask in executeBindings always
                // accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x1 from setActivity or 0x2 from invalidateAll, means a rebind
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable id this binding accepts. Any other id returns false and
        // changes nothing. The cast throws ClassCastException if the object is not an
        // EnrollGroupBuyActionDetailActivity.
        if (1 == variableId) {
            setActivity((cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuyActionDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@android.support.annotation.Nullable cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuyActionDetailActivity Activity) {
        // The field is written before the dirty bit is set. A pass that sees bit 0x1 will
        // therefore also read the new activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        // Only schedules a rebind. The listeners are swapped later in executeBindings, not during
        // this call.
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuyActionDetailActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the layout observes no fields, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setActivity call that
            // runs during this pass sets a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one activity even if mActivity changes
        // meanwhile.
        cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuyActionDetailActivity activity = mActivity;
        android.view.View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers bit 0x1 (activity set) and bit 0x2 (invalidate all). After construction
        // the flags are 0x2, and 0x2 & 0x3 = 2 is nonzero, so the block runs. A pass with no bits
        // set skips it.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity the listener stays null. The views below then get
                // setOnClickListener(null), which removes any earlier handler.
                if (activity != null) {
                    // read activity::click
                    activityClickAndroidViewViewOnClickListener = ((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity);
                }
        }

        // Same test as above. All five views get the same listener, so the activity's click method
        // must tell them apart by the View it receives.
        if ((dirtyFlags & 0x3L) != 0) {
            this.flActiveInstruce.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivCallPhone.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivCover.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivLeft.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.llEditActiveShadow.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static EnrollActivityGroupBuyActionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityGroupBuyActionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it. The cast holds
        // because the layout resource is this binding's own.
        return (EnrollActivityGroupBuyActionDetailBinding) DataBindingUtil.inflate(inflater, R.layout.enroll_activity_group_buy_action_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollActivityGroupBuyActionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityGroupBuyActionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the root gets no layout params from a
        // container. bind() then checks its tag.
        return bind(inflater.inflate(R.layout.enroll_activity_group_buy_action_detail, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollActivityGroupBuyActionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityGroupBuyActionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout, or an untagged one,
        // fails here with its actual tag in the message, before any casting.
        if (!"layout/enroll_activity_group_buy_action_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor does the slot mapping, so every factory above ends up here.
        return new EnrollActivityGroupBuyActionDetailBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to. It is swapped on each rebind through
         * setValue.
         */
        private EnrollGroupBuyActionDetailActivity value;
        public OnClickListenerImpl setValue(EnrollGroupBuyActionDetailActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller passes null to setOnClickListener
            // instead of a listener that would forward to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this file setValue is only called with a non-null activity before the listener is
            // attached, so value is set whenever onClick can fire.
            this.value.click(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
