/*
 * Connects the views of the enroll_activity_bargain_action_detail layout to typed fields and
 * forwards taps from three of them to an EnrollBargainActionDetailActivity. The constructor pulls
 * fourteen slots out of the inflated tree, then marks everything dirty. setActivity stores the
 * activity and sets bit 0x1. executeBindings reads and clears the bits; when either bit is set, it
 * points one reused listener at the current activity and installs it on the three clickable views.
 * Every static inflate and bind overload ends in bind, which checks the root's layout tag before
 * constructing. Apart from the click listeners, the views are only exposed as fields.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainActionDetailActivity;

/**
 * Binds enroll_activity_bargain_action_detail to an EnrollBargainActionDetailActivity. The back icon, the
 * phone icon and the instruction frame forward clicks to the activity's click method.
 */
public class EnrollActivityBargainActionDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id table maps views to slots 4 to 13. Slot 0 is the root, and slots 1 to 3 are the
        // back icon, the phone icon and the instruction frame.
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_procuct_name, 6);
        sViewsWithIds.put(R.id.iv_product_cover, 7);
        sViewsWithIds.put(R.id.tv_end_time_day, 8);
        sViewsWithIds.put(R.id.cv_countdown_view, 9);
        sViewsWithIds.put(R.id.tv_unit_second, 10);
        sViewsWithIds.put(R.id.tv_original_price, 11);
        sViewsWithIds.put(R.id.tv_active_desc, 12);
        sViewsWithIds.put(R.id.ll_active_desc_imgs, 13);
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
    public final TextView tvActiveDesc;
    @NonNull
    public final TextView tvEndTimeDay;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvProcuctName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUnitSecond;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private EnrollBargainActionDetailActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EnrollActivityBargainActionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A size of 14 covers slot 0 through slot 13, the highest index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Views reached through the id table get no setTag(null). Only the root and the three
        // clickable views are reset.
        this.cvCountdownView = (CountdownView) bindings[9];
        this.flActiveInstruce = (FrameLayout) bindings[3];
        this.flActiveInstruce.setTag(null);
        this.ivCover = (ImageView) bindings[4];
        this.ivLeft = (ImageView) bindings[1];
        this.ivLeft.setTag(null);
        this.ivPhone = (ImageView) bindings[2];
        this.ivPhone.setTag(null);
        this.ivProductCover = (ImageView) bindings[7];
        this.llActiveDescImgs = (LinearLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActiveDesc = (TextView) bindings[12];
        this.tvEndTimeDay = (TextView) bindings[8];
        this.tvOriginalPrice = (TextView) bindings[11];
        this.tvProcuctName = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[5];
        this.tvUnitSecond = (TextView) bindings[10];
        setRootTag(root);
        // The first pass installs null listeners unless setActivity has run before it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with the full-rebind bit, which executeBindings treats the
            // same as the activity bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable accepted. Any other id returns false and the value is dropped.
        if (1 == variableId) {
            setActivity((EnrollBargainActionDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable EnrollBargainActionDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that variable 1 changed. Updating the
        // views waits for the rebind requested next.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EnrollBargainActionDetailActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with the superclass, so field changes are never
        // reported as dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a setActivity that races with this
            // pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnrollBargainActionDetailActivity activity = mActivity;
        View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity the listener stays null. Otherwise one listener object is
            // created once and retargeted: setActivity(a) then setActivity(b) leaves a single
            // listener that now calls b.click.
            if (activity != null) {
                // read activity::click
                activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share one listener. The activity's click receives the tapped view,
            // which is the only thing that tells the three apart.
            this.ivLeft.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivPhone.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.flActiveInstruce.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private EnrollBargainActionDetailActivity value;

        public OnClickListenerImpl setValue(EnrollBargainActionDetailActivity value) {
            this.value = value;
            // Null in gives null out, so a cleared activity yields no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Only reached after setValue got a non-null activity.
            this.value.click(arg0);
        }
    }

    @NonNull
    public static EnrollActivityBargainActionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargainActionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EnrollActivityBargainActionDetailBinding>inflate(inflater, R.layout.enroll_activity_bargain_action_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollActivityBargainActionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargainActionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates through bind.
        return bind(inflater.inflate(R.layout.enroll_activity_bargain_action_detail, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollActivityBargainActionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargainActionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException, quoting the actual tag, when the root was not inflated from
        // this layout.
        if (!"layout/enroll_activity_bargain_action_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollActivityBargainActionDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
