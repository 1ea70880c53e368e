/*
 * Connects the poster detail layout to its views and routes taps on the back icon to the
 * activity's click method. setActivity and invalidateAll set bits in mDirtyFlags under the object
 * lock and schedule a pass. executeBindings, run later by the data binding library, takes and
 * clears them and, when either bit is set, points ivLeft at a listener bound to the current
 * activity, or at none when the activity is null. The listener object is created once per binding
 * and reused on later passes.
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
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollPosterDetailActivity;

/**
 * Binds enroll_poster_activity_detail: a back icon that forwards clicks to the activity, and the poster
 * (cover, title, campus name, description, QR code) filled by the activity.
 */
public class EnrollPosterActivityDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No expressions on these five views; listing their ids makes mapBindings fill slots 2 to
        // 6 so they are exposed as fields. Slot 0 is the root and slot 1 the back icon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_garden_name, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.iv_qrcode, 6);
    }

    // views
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivQrcode;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvGardenName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private EnrollPosterDetailActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EnrollPosterActivityDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[2];
        this.ivLeft = (ImageView) bindings[1];
        // Clears the marker tag mapBindings used to find this bound view.
        this.ivLeft.setTag(null);
        this.ivQrcode = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription = (TextView) bindings[5];
        this.tvGardenName = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit no variable uses; 0x2 & 0x3 is non-zero, so the first pass sets the
            // listener even before any activity is given, leaving it null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the activity variable; other ids return false so the caller can tell this layout
        // does not declare them.
        if (1 == variableId) {
            setActivity((EnrollPosterDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable EnrollPosterDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x1 marks the activity as changed; the lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EnrollPosterDetailActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear together, so a change during the pass triggers another pass
            // instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnrollPosterDetailActivity activity = mActivity;
        View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

        // Example: setActivity(a) gives flags 0x1, 0x1 & 0x3 = 0x1, so the listener is retargeted
        // to a; with no bits set the click wiring is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity the listener stays null, so ivLeft loses its click handler; the
            // reused impl is not touched.
            if (activity != null) {
                // read activity::click
                activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivLeft.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * One instance per binding, retargeted through setValue on each pass, so rebinding does not
     * allocate a new listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private EnrollPosterDetailActivity value;

        public OnClickListenerImpl setValue(EnrollPosterDetailActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller hand the result straight to
            // setOnClickListener and so remove the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the tapped view through to the activity; value is set before the listener is
            // ever attached, since setValue returns null otherwise.
            this.value.click(arg0);
        }
    }

    @NonNull
    public static EnrollPosterActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollPosterActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EnrollPosterActivityDetailBinding>inflate(inflater, R.layout.enroll_poster_activity_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollPosterActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollPosterActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.enroll_poster_activity_detail, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollPosterActivityDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollPosterActivityDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag; a null or other tag throws with that tag in
        // the message.
        if (!"layout/enroll_poster_activity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollPosterActivityDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
