/*
 * Wraps one inflated bargain-set layout, exposing its views as fields and wiring sixteen of them
 * to the attached EnrollBargainSetActivity's click(View) method. The static inflate and bind
 * methods build an instance. The constructor resolves views by index and marks everything dirty,
 * and setActivity or invalidateAll flag a rebind that executeBindings later applies. The setters
 * and executeBindings share the mDirtyFlags bit mask, guarded by synchronizing on the instance,
 * and a single reused OnClickListenerImpl. Setting the activity to null and rebinding removes the
 * click listener from every one of those views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainSetActivity;

public class EnrollActivityBargainSetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 17 to 30 of the bindings array for views that are only looked up by
     * id and get no listener; slots 0 to 16 are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flAddPic;
    @NonNull
    public final FrameLayout flProductCover;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivEditActive;
    @NonNull
    public final ImageView ivEditDesc;
    @NonNull
    public final ImageView ivEditTitle;
    @NonNull
    public final ImageView ivEditUserForm;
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
    public final LinearLayout llEditActiveContent;
    @NonNull
    public final LinearLayout llEditActiveShadow;
    @NonNull
    public final LinearLayout llEditDescContent;
    @NonNull
    public final LinearLayout llEditDescShadow;
    /**
     * The binding's only variable; it stays null until setActivity or setVariable supplies one.
     */
    @Nullable
    private EnrollBargainSetActivity mActivity;
    /**
     * Created on the first rebind that has a non-null activity and then reused, with only its
     * target replaced on later rebinds.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 means the activity changed and bit 2 means a full rebind was requested;
     * executeBindings reads and clears the mask under the instance lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout rlActiveInstruce;
    @NonNull
    public final RelativeLayout rlEditCoverShadow;
    @NonNull
    public final RelativeLayout rlEditProductCoverShadow;
    @NonNull
    public final RelativeLayout rlEditTitleShadow;
    @NonNull
    public final RelativeLayout rlEditUserFormShadow;
    @NonNull
    public final TextView tvActiveDesc;
    @NonNull
    public final TextView tvActiveTitle;
    @NonNull
    public final TextView tvEditActiveHint;
    @NonNull
    public final TextView tvEditDescHint;
    @NonNull
    public final TextView tvEndTimeHint;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvProcuctName;
    @NonNull
    public final TextView tvRelease;
    @NonNull
    public final TextView tvTitle;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.tv_active_title, 18);
        sViewsWithIds.put(R.id.ll_edit_active_content, 19);
        sViewsWithIds.put(R.id.tv_procuct_name, 20);
        sViewsWithIds.put(R.id.iv_product_cover, 21);
        sViewsWithIds.put(R.id.fl_add_pic, 22);
        sViewsWithIds.put(R.id.tv_end_time_hint, 23);
        sViewsWithIds.put(R.id.tv_original_price, 24);
        sViewsWithIds.put(R.id.tv_edit_active_hint, 25);
        sViewsWithIds.put(R.id.ll_edit_desc_content, 26);
        sViewsWithIds.put(R.id.ll_active_introduce_title, 27);
        sViewsWithIds.put(R.id.tv_active_desc, 28);
        sViewsWithIds.put(R.id.ll_active_desc_imgs, 29);
        sViewsWithIds.put(R.id.tv_edit_desc_hint, 30);
    }

    public EnrollActivityBargainSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, so hasPendingBindings reports true even during construction;
        // invalidateAll at the end replaces this with 2.
        this.mDirtyFlags = -1;
        // Collects 31 views, slots 0 to 30, into one array; each cast below assumes the layout
        // puts a view of that type at that slot, and a mismatch throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.flAddPic = (FrameLayout) bindings[22];
        this.flProductCover = (FrameLayout) bindings[7];
        // Only the views that receive listeners have their tag cleared here; id-only views such as
        // flAddPic are left untouched.
        this.flProductCover.setTag(null);
        this.ivCover = (ImageView) bindings[4];
        this.ivCover.setTag(null);
        this.ivEditActive = (ImageView) bindings[10];
        this.ivEditActive.setTag(null);
        this.ivEditDesc = (ImageView) bindings[13];
        this.ivEditDesc.setTag(null);
        this.ivEditTitle = (ImageView) bindings[3];
        this.ivEditTitle.setTag(null);
        this.ivEditUserForm = (ImageView) bindings[15];
        this.ivEditUserForm.setTag(null);
        this.ivLeft = (ImageView) bindings[1];
        this.ivLeft.setTag(null);
        this.ivPhone = (ImageView) bindings[6];
        this.ivPhone.setTag(null);
        this.ivProductCover = (ImageView) bindings[21];
        this.llActiveDescImgs = (LinearLayout) bindings[29];
        this.llActiveIntroduceTitle = (RelativeLayout) bindings[27];
        this.llEditActiveContent = (LinearLayout) bindings[19];
        this.llEditActiveShadow = (LinearLayout) bindings[9];
        this.llEditActiveShadow.setTag(null);
        this.llEditDescContent = (LinearLayout) bindings[26];
        this.llEditDescShadow = (LinearLayout) bindings[12];
        this.llEditDescShadow.setTag(null);
        // Slot 0 is the root layout, kept privately only so its tag can be cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlActiveInstruce = (RelativeLayout) bindings[11];
        this.rlActiveInstruce.setTag(null);
        this.rlEditCoverShadow = (RelativeLayout) bindings[5];
        this.rlEditCoverShadow.setTag(null);
        this.rlEditProductCoverShadow = (RelativeLayout) bindings[8];
        this.rlEditProductCoverShadow.setTag(null);
        this.rlEditTitleShadow = (RelativeLayout) bindings[2];
        this.rlEditTitleShadow.setTag(null);
        this.rlEditUserFormShadow = (RelativeLayout) bindings[14];
        this.rlEditUserFormShadow.setTag(null);
        this.tvActiveDesc = (TextView) bindings[28];
        this.tvActiveTitle = (TextView) bindings[18];
        this.tvEditActiveHint = (TextView) bindings[25];
        this.tvEditDescHint = (TextView) bindings[30];
        this.tvEndTimeHint = (TextView) bindings[23];
        this.tvOriginalPrice = (TextView) bindings[24];
        this.tvProcuctName = (TextView) bindings[20];
        this.tvRelease = (TextView) bindings[16];
        this.tvRelease.setTag(null);
        this.tvTitle = (TextView) bindings[17];
        setRootTag(root);
        // Schedules the first executeBindings, which runs with no activity yet and so installs
        // null listeners on the sixteen clickable views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending activity-change bit is replaced by the
            // full-rebind bit; both pass the (dirtyFlags & 3) test in executeBindings, so the
            // outcome is the same.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Reports true from any setActivity or invalidateAll call until executeBindings clears the
     * mask.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 1 is accepted and routed to setActivity; any other id returns false and
     * changes nothing. Passing an object of the wrong type for id 1 throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        switch (variableId) {
            case 1:
                setActivity((EnrollBargainSetActivity) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(@Nullable EnrollBargainSetActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Sets bit 1 without clearing the others; on a fresh instance the mask goes from 2 to
            // 3.
            this.mDirtyFlags |= 1;
        }
        // Tells property-change listeners that property 1 changed, then asks for a rebind so the
        // new activity reaches the views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EnrollBargainSetActivity getActivity() {
        return this.mActivity;
    }

    /**
     * Snapshots and clears the mask under the lock, then rebuilds the click listener only if bit 1
     * or 2 was set. Example: after setActivity(a) on a fresh binding the mask is 3; 3 & 3 is
     * nonzero, the shared listener points to a, and all sixteen views get it. With a null activity
     * the listener variable stays null and setOnClickListener(null) removes the handlers.
     */
    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl oldActivityClickAndroidViewViewOnClickListener;
        // Reading and clearing inside one lock means a setActivity that runs during this pass sets
        // its bit again afterwards and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EnrollBargainSetActivity activity = this.mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        if (!((dirtyFlags & 3) == 0 || activity == null)) {
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                oldActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mActivityClickAndroidViewViewOnClickListener = oldActivityClickAndroidViewViewOnClickListener;
            } else {
                oldActivityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            }
            // setValue returns the same listener, now pointing at activity, so all views keep
            // sharing one listener object.
            activityClickAndroidViewViewOnClickListener = oldActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        // Runs whenever bit 1 or 2 was set, even when activity is null, so clearing the activity
        // also clears the listeners.
        if ((dirtyFlags & 3) != 0) {
            this.flProductCover.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivCover.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivEditActive.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivEditDesc.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivEditTitle.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivEditUserForm.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivLeft.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivPhone.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.llEditActiveShadow.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.llEditDescShadow.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlActiveInstruce.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlEditCoverShadow.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlEditProductCoverShadow.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlEditTitleShadow.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlEditUserFormShadow.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvRelease.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards each click to the activity it holds; one instance is shared by every clickable
     * view, so changing its value retargets all of them at once.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private EnrollBargainSetActivity value;

        /**
         * Returns this for a non-null activity and null otherwise, and executeBindings passes that
         * result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(EnrollBargainSetActivity value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        /**
         * Relies on value being non-null; executeBindings installs this instance only after
         * setValue has received a non-null activity.
         */
        public void onClick(View view) {
            this.value.click(view);
        }
    }

    /**
     * Uses the default binding component; with a root and attachToRoot true the layout is added to
     * that root.
     */
    @NonNull
    public static EnrollActivityBargainSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargainSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate looks up the binding for this layout id, and the cast assumes
        // that lookup returns this class.
        return (EnrollActivityBargainSetBinding) DataBindingUtil.inflate(inflater, R.layout.enroll_activity_bargain_set, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollActivityBargainSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargainSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the root, so the result is detached and the
        // caller must add it to a hierarchy.
        return bind(inflater.inflate(R.layout.enroll_activity_bargain_set, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollActivityBargainSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargainSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is this layout's marker string; any other view throws a
        // RuntimeException naming the tag it found.
        if ("layout/enroll_activity_bargain_set_0".equals(view.getTag())) {
            return new EnrollActivityBargainSetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The constructor passes 0 observable fields to super, so no field change ever causes a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
