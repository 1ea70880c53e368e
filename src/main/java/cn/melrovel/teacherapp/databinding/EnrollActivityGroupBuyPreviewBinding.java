/*
 * Wraps the group-buy preview layout. It finds the layout's views in one pass over the view tree,
 * exposes them as fields, and sets a single click listener from the activity variable on five of
 * them. Calling setActivity sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * reads and clears those bits, then attaches or clears the listeners. Instances come from the
 * inflate overloads or from bind, and bind checks the root view's tag before building the object.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuyPreviewActivity;

public class EnrollActivityGroupBuyPreviewBinding extends ViewDataBinding {

    /**
     * No included sub-layouts carry their own bindings, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, slots 6 to 42. Slots 0 to 5 have no id
     * entry here, and the constructor clears the tags of the views it takes from those slots.
     */
    @Nullable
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
    @NonNull
    public final CountdownView cvCountdownView;
    @NonNull
    public final FrameLayout flActiveInstruce;
    @NonNull
    public final RelativeLayout flHeadPrice;
    @NonNull
    public final RelativeLayout flSalePrice;
    @NonNull
    public final ImageView ivBottomGroupHead;
    @NonNull
    public final TextView ivBottomGroupName;
    @NonNull
    public final TextView ivBottomGroupPerson;
    @NonNull
    public final ImageView ivCallPhone;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivTopGroupHead;
    @NonNull
    public final TextView ivTopGroupName;
    @NonNull
    public final TextView ivTopGroupPerson;
    @NonNull
    public final LinearLayout llActiveDescImgs;
    @NonNull
    public final LinearLayout llActiveIntroduceTitle;
    @NonNull
    public final LinearLayout llCountDown;
    @NonNull
    public final LinearLayout llGroups;
    /**
     * Root LinearLayout in slot 0. It is private because it is only needed to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final View rectView;
    @NonNull
    public final RelativeLayout rlBottomGroup;
    @NonNull
    public final RelativeLayout rlTopGroup;
    @NonNull
    public final TextView tvActiveDesc;
    @NonNull
    public final TextView tvActiveEndLimitTime;
    @NonNull
    public final TextView tvActiveInstruce;
    @NonNull
    public final TextView tvCircleCenter;
    @NonNull
    public final TextView tvCircleLeft;
    @NonNull
    public final TextView tvCircleRight;
    @NonNull
    public final TextView tvGroupBuyFlow;
    @NonNull
    public final TextView tvHeadPrice;
    @NonNull
    public final TextView tvHeadPriceUnit;
    @NonNull
    public final TextView tvHoue;
    @NonNull
    public final TextView tvMinute;
    @NonNull
    public final TextView tvPeopleNum;
    @NonNull
    public final TextView tvProcuctName;
    @NonNull
    public final TextView tvProductHeadPrice;
    @NonNull
    public final TextView tvProductPrice;
    @NonNull
    public final TextView tvRelease;
    @NonNull
    public final TextView tvSalePrice;
    @NonNull
    public final TextView tvSalePriceUnit;
    @NonNull
    public final TextView tvSecond;
    // variables
    @Nullable
    private EnrollGroupBuyPreviewActivity mActivity;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewDescImgs;
    @NonNull
    public final View viewGroups;

    /**
     * Created lazily on the first bind with a non-null activity, then reused. Later binds only
     * retarget it through setValue.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so the binding counts as pending before its first
     * executeBindings. The constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public EnrollActivityGroupBuyPreviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 43 slots, indexes 0 through 42, which matches the highest index used in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        this.cvCountdownView = (CountdownView) bindings[15];
        this.flActiveInstruce = (FrameLayout) bindings[4];
        // Slots 0 to 5 are the views that get a click listener, plus the root. Each of them has
        // its tag cleared after lookup.
        this.flActiveInstruce.setTag(null);
        this.flHeadPrice = (RelativeLayout) bindings[37];
        this.flSalePrice = (RelativeLayout) bindings[40];
        this.ivBottomGroupHead = (ImageView) bindings[29];
        this.ivBottomGroupName = (TextView) bindings[30];
        this.ivBottomGroupPerson = (TextView) bindings[31];
        this.ivCallPhone = (ImageView) bindings[3];
        this.ivCallPhone.setTag(null);
        this.ivCover = (ImageView) bindings[2];
        this.ivCover.setTag(null);
        this.ivLeft = (ImageView) bindings[1];
        this.ivLeft.setTag(null);
        this.ivTopGroupHead = (ImageView) bindings[25];
        this.ivTopGroupName = (TextView) bindings[26];
        this.ivTopGroupPerson = (TextView) bindings[27];
        this.llActiveDescImgs = (LinearLayout) bindings[35];
        this.llActiveIntroduceTitle = (LinearLayout) bindings[33];
        this.llCountDown = (LinearLayout) bindings[11];
        this.llGroups = (LinearLayout) bindings[23];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rectView = (View) bindings[19];
        this.rlBottomGroup = (RelativeLayout) bindings[28];
        this.rlTopGroup = (RelativeLayout) bindings[24];
        this.tvActiveDesc = (TextView) bindings[34];
        this.tvActiveEndLimitTime = (TextView) bindings[10];
        this.tvActiveInstruce = (TextView) bindings[18];
        this.tvCircleCenter = (TextView) bindings[21];
        this.tvCircleLeft = (TextView) bindings[20];
        this.tvCircleRight = (TextView) bindings[22];
        this.tvGroupBuyFlow = (TextView) bindings[17];
        this.tvHeadPrice = (TextView) bindings[39];
        this.tvHeadPriceUnit = (TextView) bindings[38];
        this.tvHoue = (TextView) bindings[12];
        this.tvMinute = (TextView) bindings[13];
        this.tvPeopleNum = (TextView) bindings[9];
        this.tvProcuctName = (TextView) bindings[16];
        this.tvProductHeadPrice = (TextView) bindings[7];
        this.tvProductPrice = (TextView) bindings[8];
        this.tvRelease = (TextView) bindings[5];
        this.tvRelease.setTag(null);
        this.tvSalePrice = (TextView) bindings[42];
        this.tvSalePriceUnit = (TextView) bindings[41];
        this.tvSecond = (TextView) bindings[14];
        this.tvTitle = (TextView) bindings[6];
        this.viewDescImgs = (View) bindings[36];
        this.viewGroups = (View) bindings[32];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first bind. At that point there is no activity yet, so the first pass sets
        // null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Any bit already pending is dropped, which makes no
            // difference here because executeBindings tests both bits with the same 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set. For example, right after setActivity and before the next
            // pass, the flags are at least 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id leaves the state unchanged
        // and returns false, and a value that is not an EnrollGroupBuyPreviewActivity fails at the
        // cast.
        if (1 == variableId) {
            setActivity((EnrollGroupBuyPreviewActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable EnrollGroupBuyPreviewActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // ORs so that a pending full invalidation (0x2) is kept alongside the new bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered for property 1 that the activity changed, then schedules a
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EnrollGroupBuyPreviewActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so every change notification is ignored and reports
        // false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock. A setActivity that lands during this
            // pass sets a fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnrollGroupBuyPreviewActivity activity = mActivity;
        // stays null when there is no activity, which clears the click listeners
        OnClickListenerImpl activityClickListener = null;

        // 0x3 covers both bits, so either a new activity or a full invalidation rebuilds the
        // listener. For example, flags 0x2 with a null activity skip this block and leave
        // activityClickListener null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // read activity::click
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same cached instance when the activity is non-null, so all
                // five views share one listener pointing at the current activity.
                activityClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        // Runs under the same mask as the block above. When the activity is null, this step clears
        // the listeners on all five views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.flActiveInstruce.setOnClickListener(activityClickListener);
            this.ivCallPhone.setOnClickListener(activityClickListener);
            this.ivCover.setOnClickListener(activityClickListener);
            this.ivLeft.setOnClickListener(activityClickListener);
            this.tvRelease.setOnClickListener(activityClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EnrollGroupBuyPreviewActivity value;
        /**
         * Returns this for a non-null value and null otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(EnrollGroupBuyPreviewActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the tapped view through, so the activity's click method receives whichever of
            // the five views fired.
            this.value.click(arg0);
        }
    }

    @NonNull
    public static EnrollActivityGroupBuyPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityGroupBuyPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaches it only if attachToRoot is true,
        // and returns the binding built for it.
        return android.databinding.DataBindingUtil.<EnrollActivityGroupBuyPreviewBinding>inflate(inflater, R.layout.enroll_activity_group_buy_preview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollActivityGroupBuyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, but with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityGroupBuyPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then hands the new root view to bind, which
        // checks its tag.
        return bind(inflater.inflate(R.layout.enroll_activity_group_buy_preview, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollActivityGroupBuyPreviewBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityGroupBuyPreviewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be exactly the layout marker string. A null tag or a view from
        // another layout throws here, before any view casts happen.
        if (!"layout/enroll_activity_group_buy_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollActivityGroupBuyPreviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
        flag mapping end*/
}
