/*
 * Binds the bargain preview layout to an EnrollBargainPreviewActivity. The constructor pulls the
 * layout's views out of the inflated tree into fields. Setting the activity raises a dirty bit and
 * asks for a rebind. When that rebind runs, executeBindings puts one shared click listener, which
 * forwards every click to the activity's click method, on five views, or clears those listeners
 * when no activity is set. The static inflate and bind helpers are the entry points, and bind
 * checks the root view's tag before constructing the binding.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainPreviewActivity;

public class EnrollActivityBargainPreviewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expressions to their slots in the array that
        // mapBindings fills. Slots 0 to 5 hold the root and the five tagged click targets, so
        // these ids start at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_procuct_name, 7);
        sViewsWithIds.put(R.id.iv_product_cover, 8);
        sViewsWithIds.put(R.id.tv_end_time_day, 9);
        sViewsWithIds.put(R.id.cv_countdown_view, 10);
        sViewsWithIds.put(R.id.tv_unit_second, 11);
        sViewsWithIds.put(R.id.tv_original_price, 12);
        sViewsWithIds.put(R.id.ll_active_introduce_title, 13);
        sViewsWithIds.put(R.id.tv_active_instruce, 14);
        sViewsWithIds.put(R.id.tv_active_desc, 15);
        sViewsWithIds.put(R.id.ll_active_desc_imgs, 16);
    }
    // views
    @NonNull
    public final CountdownView cvCountdownView;
    @NonNull
    public final FrameLayout flActiveInstruce;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final ImageView ivProductCover;
    @NonNull
    public final LinearLayout llActiveDescImgs;
    @NonNull
    public final RelativeLayout llActiveIntroduceTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvActiveDesc;
    @NonNull
    public final TextView tvActiveInstruce;
    @NonNull
    public final TextView tvEndTimeDay;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvProcuctName;
    @NonNull
    public final TextView tvRelease;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUnitSecond;
    // variables
    @Nullable
    private EnrollBargainPreviewActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public EnrollActivityBargainPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 17 covers index 0 to 16: the root, five click targets and eleven
        // id-mapped views. Each cast below depends on the layout putting that view type at that
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.cvCountdownView = (CountdownView) bindings[10];
        this.flActiveInstruce = (FrameLayout) bindings[4];
        // Views located through a layout tag have that tag reset to null once captured, as are
        // mboundView0 and tvRelease below. The id-mapped views keep their tags untouched.
        this.flActiveInstruce.setTag(null);
        this.ivCover = (ImageView) bindings[2];
        this.ivCover.setTag(null);
        this.ivLeft = (ImageView) bindings[1];
        this.ivLeft.setTag(null);
        this.ivPhone = (ImageView) bindings[3];
        this.ivPhone.setTag(null);
        this.ivProductCover = (ImageView) bindings[8];
        this.llActiveDescImgs = (LinearLayout) bindings[16];
        this.llActiveIntroduceTitle = (RelativeLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActiveDesc = (TextView) bindings[15];
        this.tvActiveInstruce = (TextView) bindings[14];
        this.tvEndTimeDay = (TextView) bindings[9];
        this.tvOriginalPrice = (TextView) bindings[12];
        this.tvProcuctName = (TextView) bindings[7];
        this.tvRelease = (TextView) bindings[5];
        this.tvRelease.setTag(null);
        this.tvTitle = (TextView) bindings[6];
        this.tvUnitSecond = (TextView) bindings[11];
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Schedules the first pass. invalidateAll replaces the initial -1 with 0x2, so
        // executeBindings still sees a mask that overlaps 0x3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. executeBindings treats
                // either bit the same through its 0x3 mask, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is consulted, because the layout has no child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the activity. Any other id returns false, which tells the caller the
        // variable does not exist on this layout.
        if (1 == variableId) {
            setActivity((EnrollBargainPreviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity before raising bit 0x1, so executeBindings, which reads mActivity after
     * clearing the flags, sees the new value. Null is accepted and later removes the click
     * listeners.
     */
    public void setActivity(@Nullable EnrollBargainPreviewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public EnrollBargainPreviewActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock. A setActivity call made during this pass then
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnrollBargainPreviewActivity activity = mActivity;
        android.view.View.OnClickListener activityClick = null;

        // Runs when either the activity bit 0x1 or the refresh bit 0x2 is set. For example, the
        // first pass after construction has 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

            // The wrapper is created once and reused on later passes, and setValue points it at
            // the current activity. With a null activity, activityClick stays null and all five
            // listeners below are cleared.
            if (activity != null) {
                    // read activity::click
                activityClick = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
            }
            this.flActiveInstruce.setOnClickListener(activityClick);
            this.ivCover.setOnClickListener(activityClick);
            this.ivLeft.setOnClickListener(activityClick);
            this.ivPhone.setOnClickListener(activityClick);
            this.tvRelease.setOnClickListener(activityClick);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EnrollBargainPreviewActivity value;
        /**
         * Returns null for a null activity, so the caller installs no listener at all rather than
         * one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(EnrollBargainPreviewActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Passes the clicked view through unchanged to the activity's click method.
            this.value.click(arg0); 
        }
    }

    @NonNull
    public static EnrollActivityBargainPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityBargainPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by resource id and returns its binding, which is
        // cast here to this class.
        return (EnrollActivityBargainPreviewBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.enroll_activity_bargain_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EnrollActivityBargainPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityBargainPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.enroll_activity_bargain_preview, null, false), bindingComponent);
    }
    @NonNull
    public static EnrollActivityBargainPreviewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityBargainPreviewBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root marker, for example a view inflated
        // from another layout. The RuntimeException message names the tag that was found.
        if (!"layout/enroll_activity_bargain_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollActivityBargainPreviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
