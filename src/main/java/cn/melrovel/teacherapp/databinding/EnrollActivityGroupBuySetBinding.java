/*
 * Connects the group-buy settings screen's layout to an EnrollGroupBuySetActivity so that tapping
 * its editable areas calls the activity's click method. The constructor fills 46 view slots
 * through mapBindings: slots 0–16 come from tagged views and slots 17–45 from the ids in
 * sViewsWithIds. setActivity stores the activity, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later takes the flags under the lock and wraps the activity in one reused
 * OnClickListenerImpl. It then installs that listener on 16 views, or installs null when no
 * activity is set. The inflate overloads all end in bind, which checks the root tag before
 * constructing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollGroupBuySetActivity;

public class EnrollActivityGroupBuySetBinding extends ViewDataBinding {
    /**
     * Cached click listener, created on the first bind that has a non-null activity and then
     * re-pointed with setValue, so a later rebind does not allocate a new listener.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Null because this layout has no included sub-layouts, so mapBindings receives no include
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that have no binding tag to slots 17–45 of the bindings
        // array; the tagged views fill slots 0–16, and slot numbers must stay in step with the
        // casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.tv_active_title, 18);
        sViewsWithIds.put(R.id.ll_edit_active_content, 19);
        sViewsWithIds.put(R.id.tv_product_head_price, 20);
        sViewsWithIds.put(R.id.tv_product_price, 21);
        sViewsWithIds.put(R.id.tv_people_num, 22);
        sViewsWithIds.put(R.id.tv_active_end_limit_time, 23);
        sViewsWithIds.put(R.id.tv_houe, 24);
        sViewsWithIds.put(R.id.tv_minute, 25);
        sViewsWithIds.put(R.id.tv_second, 26);
        sViewsWithIds.put(R.id.tv_procuct_name, 27);
        sViewsWithIds.put(R.id.rect_view, 28);
        sViewsWithIds.put(R.id.tv_circle_left, 29);
        sViewsWithIds.put(R.id.tv_circle_center, 30);
        sViewsWithIds.put(R.id.tv_circle_right, 31);
        sViewsWithIds.put(R.id.ll_edit_show_groups_content, 32);
        sViewsWithIds.put(R.id.ll_groups, 33);
        sViewsWithIds.put(R.id.rl_group_top, 34);
        sViewsWithIds.put(R.id.iv_top_group_head, 35);
        sViewsWithIds.put(R.id.iv_top_group_name, 36);
        sViewsWithIds.put(R.id.iv_top_group_person, 37);
        sViewsWithIds.put(R.id.rl_group_bottom, 38);
        sViewsWithIds.put(R.id.iv_bottom_group_head, 39);
        sViewsWithIds.put(R.id.iv_bottom_group_name, 40);
        sViewsWithIds.put(R.id.iv_bottom_group_person, 41);
        sViewsWithIds.put(R.id.ll_edit_desc_content, 42);
        sViewsWithIds.put(R.id.ll_active_introduce_title, 43);
        sViewsWithIds.put(R.id.tv_active_desc, 44);
        sViewsWithIds.put(R.id.ll_active_desc_imgs, 45);
    }
    // views
    @NonNull
    public final ImageView ivBottomGroupHead;
    @NonNull
    public final TextView ivBottomGroupName;
    @NonNull
    public final TextView ivBottomGroupPerson;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivEditActive;
    @NonNull
    public final ImageView ivEditDesc;
    @NonNull
    public final ImageView ivEditShowGroups;
    @NonNull
    public final ImageView ivEditTitle;
    @NonNull
    public final ImageView ivEditUserForm;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivPhone;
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
    public final LinearLayout llEditActiveContent;
    @NonNull
    public final LinearLayout llEditActiveShadow;
    @NonNull
    public final LinearLayout llEditDescContent;
    @NonNull
    public final LinearLayout llEditDescShadow;
    @NonNull
    public final LinearLayout llEditShowGroupsContent;
    @NonNull
    public final LinearLayout llEditShowGroupsShadow;
    @NonNull
    public final LinearLayout llGroups;
    /**
     * Root LinearLayout in slot 0; it is kept privately only so that its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final View rectView;
    @NonNull
    public final RelativeLayout rlActiveInstruce;
    @NonNull
    public final RelativeLayout rlEditCoverShadow;
    @NonNull
    public final RelativeLayout rlEditTitleShadow;
    @NonNull
    public final RelativeLayout rlEditUserFormShadow;
    @NonNull
    public final RelativeLayout rlGroupBottom;
    @NonNull
    public final RelativeLayout rlGroupTop;
    @NonNull
    public final TextView tvActiveDesc;
    @NonNull
    public final TextView tvActiveEndLimitTime;
    @NonNull
    public final TextView tvActiveTitle;
    @NonNull
    public final TextView tvCircleCenter;
    @NonNull
    public final TextView tvCircleLeft;
    @NonNull
    public final TextView tvCircleRight;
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
    public final TextView tvSecond;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private EnrollGroupBuySetActivity mActivity;

    /**
     * Passes 0 to super because the binding observes no fields; 46 is the slot count, the highest
     * slot 45 plus one, so adding an id above 45 needs this number raised too.
     */
    public EnrollActivityGroupBuySetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        this.ivBottomGroupHead = (ImageView) bindings[39];
        this.ivBottomGroupName = (TextView) bindings[40];
        this.ivBottomGroupPerson = (TextView) bindings[41];
        this.ivCover = (ImageView) bindings[4];
        // Clears the tag that marked this view for binding. Only the 16 listener targets and the
        // root, slots 0–16, are reset this way; views found by id in slots 17–45 keep their tags.
        this.ivCover.setTag(null);
        this.ivEditActive = (ImageView) bindings[9];
        this.ivEditActive.setTag(null);
        this.ivEditDesc = (ImageView) bindings[13];
        this.ivEditDesc.setTag(null);
        this.ivEditShowGroups = (ImageView) bindings[11];
        this.ivEditShowGroups.setTag(null);
        this.ivEditTitle = (ImageView) bindings[3];
        this.ivEditTitle.setTag(null);
        this.ivEditUserForm = (ImageView) bindings[15];
        this.ivEditUserForm.setTag(null);
        this.ivLeft = (ImageView) bindings[1];
        this.ivLeft.setTag(null);
        this.ivPhone = (ImageView) bindings[6];
        this.ivPhone.setTag(null);
        this.ivTopGroupHead = (ImageView) bindings[35];
        this.ivTopGroupName = (TextView) bindings[36];
        this.ivTopGroupPerson = (TextView) bindings[37];
        this.llActiveDescImgs = (LinearLayout) bindings[45];
        this.llActiveIntroduceTitle = (LinearLayout) bindings[43];
        this.llEditActiveContent = (LinearLayout) bindings[19];
        this.llEditActiveShadow = (LinearLayout) bindings[8];
        this.llEditActiveShadow.setTag(null);
        this.llEditDescContent = (LinearLayout) bindings[42];
        this.llEditDescShadow = (LinearLayout) bindings[12];
        this.llEditDescShadow.setTag(null);
        this.llEditShowGroupsContent = (LinearLayout) bindings[32];
        this.llEditShowGroupsShadow = (LinearLayout) bindings[10];
        this.llEditShowGroupsShadow.setTag(null);
        this.llGroups = (LinearLayout) bindings[33];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rectView = (View) bindings[28];
        this.rlActiveInstruce = (RelativeLayout) bindings[7];
        this.rlActiveInstruce.setTag(null);
        this.rlEditCoverShadow = (RelativeLayout) bindings[5];
        this.rlEditCoverShadow.setTag(null);
        this.rlEditTitleShadow = (RelativeLayout) bindings[2];
        this.rlEditTitleShadow.setTag(null);
        this.rlEditUserFormShadow = (RelativeLayout) bindings[14];
        this.rlEditUserFormShadow.setTag(null);
        this.rlGroupBottom = (RelativeLayout) bindings[38];
        this.rlGroupTop = (RelativeLayout) bindings[34];
        this.tvActiveDesc = (TextView) bindings[44];
        this.tvActiveEndLimitTime = (TextView) bindings[23];
        this.tvActiveTitle = (TextView) bindings[18];
        this.tvCircleCenter = (TextView) bindings[30];
        this.tvCircleLeft = (TextView) bindings[29];
        this.tvCircleRight = (TextView) bindings[31];
        this.tvHoue = (TextView) bindings[24];
        this.tvMinute = (TextView) bindings[25];
        this.tvPeopleNum = (TextView) bindings[22];
        this.tvProcuctName = (TextView) bindings[27];
        this.tvProductHeadPrice = (TextView) bindings[20];
        this.tvProductPrice = (TextView) bindings[21];
        this.tvRelease = (TextView) bindings[16];
        this.tvRelease.setTag(null);
        this.tvSecond = (TextView) bindings[26];
        this.tvTitle = (TextView) bindings[17];
        // Associates this binding with the root view so that the binding can be found again from
        // the view.
        setRootTag(root);
        // Schedules the first pass; with no activity set yet, that pass installs null listeners on
        // all 16 click targets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value with just the
                // invalidate bit 0x2, which executeBindings tests through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run and zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable was not taken.
        if (1 == variableId) {
            setActivity((EnrollGroupBuySetActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before marking it dirty, so the pass scheduled by requestRebind reads
     * the new value; passing null is allowed, and the next pass then removes the click listeners.
     */
    public void setActivity(@Nullable EnrollGroupBuySetActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public EnrollGroupBuySetActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (super got 0), so every field change is reported as
        // unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setActivity call made during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the current activity after the snapshot, so the pass uses the latest value even if
        // it changed after the flag was set.
        EnrollGroupBuySetActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the activity bit 0x1 and the invalidate bit 0x2. For example, after the
        // constructor the flags are 0x2, and 0x2 & 0x3 = 0x2, so the listener block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity the local listener stays null, and the block below then
                // clears clicks on every target.
                if (activity != null) {
                    // read activity::click
                    if (mActivityClickAndroidViewViewOnClickListener == null) {
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same instance here because the activity is non-null;
                    // one object serves all 16 views, and the clicked view is passed through to
                    // tell them apart.
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        // Repeats the same mask test and applies the single listener (or null) to the 16 views in
        // slots 1–16.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivCover.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivEditActive.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivEditDesc.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivEditShowGroups.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivEditTitle.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivEditUserForm.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivLeft.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivPhone.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.llEditActiveShadow.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.llEditDescShadow.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.llEditShowGroupsShadow.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlActiveInstruce.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlEditCoverShadow.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlEditTitleShadow.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlEditUserFormShadow.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvRelease.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static EnrollActivityGroupBuySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component for the full inflate overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityGroupBuySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which can attach the result to root when
        // attachToRoot is true.
        return DataBindingUtil.<EnrollActivityGroupBuySetBinding>inflate(inflater, R.layout.enroll_activity_group_buy_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EnrollActivityGroupBuySetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityGroupBuySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the resulting root directly.
        return bind(inflater.inflate(R.layout.enroll_activity_group_buy_set, null, false), bindingComponent);
    }
    @NonNull
    public static EnrollActivityGroupBuySetBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityGroupBuySetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not mark it as the root of this layout, throwing with the
        // actual tag so a view from another layout fails at bind time.
        if (!"layout/enroll_activity_group_buy_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollActivityGroupBuySetBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EnrollGroupBuySetActivity value;
        /**
         * Returns null for a null activity, so the caller installs no listener rather than one
         * with nothing to forward to.
         */
        public OnClickListenerImpl setValue(EnrollGroupBuySetActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's click method.
            this.value.click(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
