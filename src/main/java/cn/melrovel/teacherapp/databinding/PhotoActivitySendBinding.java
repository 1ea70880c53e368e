/*
 * Binds the photo send layout to one PhotoSendActivity variable. It maps the inflated views into
 * fields and routes clicks on tvBackTip and tvSend to that activity's click method. Callers get an
 * instance through inflate or bind, then set the activity. setActivity sets a dirty bit and asks
 * for a rebind; executeBindings later reads and clears the bits under the object's lock before
 * attaching or clearing the shared listener. mDirtyFlags is the state shared between the setters
 * and the rebind pass.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.photo.PhotoSendActivity;
import cn.melrovel.teacherapp.ui.view.CustomExpandableListView;

public class PhotoActivitySendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relative_4, 3);
        sViewsWithIds.put(R.id.tv_time_photo_send, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.expandable_list_view, 6);
        sViewsWithIds.put(R.id.iv_3, 7);
    }

    @NonNull
    public final CustomExpandableListView expandableListView;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final RelativeLayout relative4;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvBackTip;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTimePhotoSend;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private PhotoSendActivity mActivity;
    // listeners
    private cn.melrovel.teacherapp.databinding.PhotoActivitySendBinding.OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;


    public PhotoActivitySendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and fills 8 slots: views with ids go to the slot
        // sViewsWithIds gives them, and tagged views go to their tag index. The size must exceed
        // the highest slot used, here 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.expandableListView = (CustomExpandableListView) bindings[6];
        this.iv3 = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to place this view in slot 0.
        this.mboundView0.setTag(null);
        this.relative4 = (RelativeLayout) bindings[3];
        this.scrollView = (NestedScrollView) bindings[5];
        this.tvBackTip = (TextView) bindings[1];
        this.tvBackTip.setTag(null);
        this.tvSend = (TextView) bindings[2];
        this.tvSend.setTag(null);
        this.tvTimePhotoSend = (TextView) bindings[4];
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the click listeners even if no
        // activity has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh bit and lies inside the 0x3 mask in executeBindings.
            // Assigning it replaces any earlier bits, since that mask covers all of them.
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
        if (1 == variableId) {
            setActivity((PhotoSendActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity, sets bit 0x1, notifies property 1 and schedules executeBindings.
     * Setting null makes the next pass remove both click listeners.
     */
    public void setActivity(@Nullable PhotoSendActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public PhotoSendActivity getActivity() {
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
            // Reading and zeroing the flags under the lock means a setActivity that lands during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.ui.photo.PhotoSendActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // the listener is only bound while an activity is set
            if (activity != null) {
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // One listener object is reused across passes, and setValue only swaps the
                // activity it forwards to. For example, with flags 0x1 and a null activity, this
                // line is skipped and the local stays null.
                activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null local removes the listener from both views. Otherwise both views share one
            // instance, which passes the clicked view on to click.
            this.tvBackTip.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvSend.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static PhotoActivitySendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivitySendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from the tagged root.
        return (PhotoActivitySendBinding) DataBindingUtil.<PhotoActivitySendBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.photo_activity_send, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PhotoActivitySendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivitySendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.photo_activity_send, null, false), bindingComponent);
    }

    @NonNull
    public static PhotoActivitySendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivitySendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag string. Any other view is rejected here, before
        // the constructor casts slots that would not match.
        if (!"layout/photo_activity_send_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoActivitySendBinding(bindingComponent, view);
    }

    /**
     * Holds the target activity and forwards each click to its click method.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private PhotoSendActivity value;

        public OnClickListenerImpl setValue(PhotoSendActivity value) {
            this.value = value;
            // Returning null for a null activity lets the result go straight into
            // setOnClickListener to clear it. executeBindings only ever passes a non-null
            // activity, so onClick has a target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
