/*
 * Binds the poster-setting screen layout to an EnrollPosterSetActivity. The static inflate and
 * bind factories create an instance, and the constructor pulls twenty-four views out of the
 * inflated tree into fields. setActivity or setVariable records the activity, sets a dirty bit and
 * asks for a rebind. executeBindings then reads and clears the dirty bits under the object lock
 * and puts one shared click listener on eight views. That listener sends each click, with the
 * clicked view, to the activity's click method, so until an activity is set those eight views get
 * a null listener.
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

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollPosterSetActivity;

public class EnrollPosterActivitySetBinding extends ViewDataBinding {
    /**
     * No included sub-layouts with bindings of their own, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for views that have an id but no binding expression; slots 9 to
     * 23 come after slots 0 to 8, which mapBindings fills from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.view_line, 11);
        sViewsWithIds.put(R.id.ll_saved, 12);
        sViewsWithIds.put(R.id.ll_saved_pic, 13);
        sViewsWithIds.put(R.id.iv_cover_saved, 14);
        sViewsWithIds.put(R.id.tv_garden_name_saved, 15);
        sViewsWithIds.put(R.id.tv_description_saved, 16);
        sViewsWithIds.put(R.id.iv_qrcode_saved, 17);
        sViewsWithIds.put(R.id.ll_options, 18);
        sViewsWithIds.put(R.id.ll_poster_edit, 19);
        sViewsWithIds.put(R.id.iv_cover, 20);
        sViewsWithIds.put(R.id.iv_qrcode, 21);
        sViewsWithIds.put(R.id.view_mask, 22);
        sViewsWithIds.put(R.id.iv_edit_qrcode, 23);
    }

    // views
    @NonNull
    public final FrameLayout flDownload;
    @NonNull
    public final FrameLayout flEditQrcode;
    @NonNull
    public final FrameLayout flPreview;
    @NonNull
    public final FrameLayout flShare;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivCoverSaved;
    @NonNull
    public final ImageView ivEditQrcode;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivQrcode;
    @NonNull
    public final ImageView ivQrcodeSaved;
    @NonNull
    public final LinearLayout llOptions;
    @NonNull
    public final LinearLayout llPosterEdit;
    @NonNull
    public final LinearLayout llSaved;
    @NonNull
    public final LinearLayout llSavedPic;
    /**
     * The root RelativeLayout, held in slot 0; it stays private, and callers reach it through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvDescriptionSaved;
    @NonNull
    public final TextView tvGardenName;
    @NonNull
    public final TextView tvGardenNameSaved;
    @NonNull
    public final TextView tvRelease;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewMask;
    // variables
    @Nullable
    private EnrollPosterSetActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    /**
     * Passes 0 observable fields to the superclass, which matches onFieldChange handling none,
     * then fills the view fields from the slot array and schedules the first binding pass.
     */
    public EnrollPosterActivitySetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 24 is one more than the highest slot, 23, so every mapped view fits; a smaller
        // size would lose the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.flDownload = (FrameLayout) bindings[3];
        // Only the views in slots 0 to 8 carried a binding tag; clearing it after mapping frees
        // the tag for other uses.
        this.flDownload.setTag(null);
        this.flEditQrcode = (FrameLayout) bindings[7];
        this.flEditQrcode.setTag(null);
        this.flPreview = (FrameLayout) bindings[2];
        this.flPreview.setTag(null);
        this.flShare = (FrameLayout) bindings[4];
        this.flShare.setTag(null);
        this.ivCover = (ImageView) bindings[20];
        this.ivCoverSaved = (ImageView) bindings[14];
        this.ivEditQrcode = (ImageView) bindings[23];
        this.ivLeft = (ImageView) bindings[1];
        this.ivLeft.setTag(null);
        this.ivQrcode = (ImageView) bindings[21];
        this.ivQrcodeSaved = (ImageView) bindings[17];
        this.llOptions = (LinearLayout) bindings[18];
        this.llPosterEdit = (LinearLayout) bindings[19];
        this.llSaved = (LinearLayout) bindings[12];
        this.llSavedPic = (LinearLayout) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[9];
        this.tvDescription = (TextView) bindings[6];
        this.tvDescription.setTag(null);
        this.tvDescriptionSaved = (TextView) bindings[16];
        this.tvGardenName = (TextView) bindings[5];
        this.tvGardenName.setTag(null);
        this.tvGardenNameSaved = (TextView) bindings[15];
        this.tvRelease = (TextView) bindings[8];
        this.tvRelease.setTag(null);
        this.tvTitle = (TextView) bindings[10];
        this.viewLine = (View) bindings[11];
        this.viewMask = (View) bindings[22];
        // Ties the root view to this binding so DataBindingUtil can look the binding up again from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces whatever bits are set, including the all-ones start value, with just the invalidate
     * bit 0x2. requestRebind schedules executeBindings rather than running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is left. This layout includes no other bindings, so there is
     * nothing else to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 1 is accepted and routed to setActivity; any other id returns false. A value of the
     * wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((EnrollPosterSetActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies property 1, the same id setVariable accepts. Passing null is
     * allowed and leads the next pass to install null listeners.
     */
    public void setActivity(@Nullable EnrollPosterSetActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EnrollPosterSetActivity getActivity() {
        return mActivity;
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * The flags are copied and zeroed under the lock, so a setActivity that arrives during the
     * pass dirties the next pass instead of being lost. The mask 0x3 covers the activity bit 0x1
     * and the invalidate bit 0x2; for example, construction followed by setActivity leaves 0x3,
     * and one pass handles both.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        cn.melrovel.teacherapp.module.enroll.view.activity.EnrollPosterSetActivity activity = mActivity;

        if ((dirtyFlags & 0x3L) != 0) {
            // The listener object is created once and reused on later passes with the current
            // activity. setValue returns null when the activity is null.
            if (activity != null) {
                // read activity::click
                activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All eight views share one listener instance, so the activity's click method has to
            // tell them apart by the view it receives.
            this.flDownload.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.flEditQrcode.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.flPreview.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.flShare.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivLeft.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvDescription.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvGardenName.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvRelease.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EnrollPosterSetActivity value;

        /**
         * Returns this for a non-null target and null otherwise, so the result can go straight to
         * setOnClickListener to either attach or clear the listener.
         */
        public OnClickListenerImpl setValue(EnrollPosterSetActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click on to the stored activity's click method together with the view that
            // was clicked.
            this.value.click(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    // Inflate
    @NonNull
    public static EnrollPosterActivitySetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollPosterActivitySetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns this binding type.
        return DataBindingUtil.<EnrollPosterActivitySetBinding>inflate(inflater, R.layout.enroll_poster_activity_set,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollPosterActivitySetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollPosterActivitySetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.enroll_poster_activity_set, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollPosterActivitySetBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollPosterActivitySetBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag string. Binding any other view throws instead of
        // casting unrelated views into the fields.
        if (!"layout/enroll_poster_activity_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollPosterActivitySetBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
