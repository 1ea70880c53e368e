/*
 * Wraps the bargain-search layout, exposing its search field, icons, list and buttons as fields.
 * Clicks on the delete area and the cancel text are routed to the attached
 * EnrollBargainSearchActivity's click(View). Construction maps seven views and flags a full
 * rebind, and setActivity sets bit 1 of mDirtyFlags and asks for a rebind. executeBindings then
 * clears the mask and installs the shared OnClickListenerImpl, or null when no activity is set.
 * etSearch, ivDelete, ivSearch and recyclerView are found by id only and get no listener from this
 * class.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBargainSearchActivity;

public class EnrollActivityBargianSearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivSearch;
    @Nullable
    private EnrollBargainSearchActivity mActivity;
    /**
     * One listener instance, created on the first rebind that has an activity and retargeted on
     * each later one.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 marks a new activity and bit 2 a full rebind; any set bit makes hasPendingBindings
     * return true.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relativeDelete;
    @NonNull
    public final TextView tvCancel;

    static {
        sIncludes = null;
        // Slots 3 to 6 are id-only views; slots 0 to 2 are the root, relativeDelete and tvCancel,
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public EnrollActivityBargianSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots, 0 to 6; each cast below assumes the layout places that view type at that
        // slot and otherwise throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[4];
        this.ivDelete = (ImageView) bindings[5];
        this.ivSearch = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.relativeDelete = (RelativeLayout) bindings[1];
        this.relativeDelete.setTag(null);
        this.tvCancel = (TextView) bindings[2];
        this.tvCancel.setTag(null);
        setRootTag(root);
        // Queues the first pass, which runs with a null activity and so leaves both clickable
        // views without a listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; either remaining bit satisfies the (dirtyFlags & 3) check, so no
            // pending change is lost.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 1 goes to setActivity and returns true; other ids return false and change nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        switch (variableId) {
            case 1:
                setActivity((EnrollBargainSearchActivity) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(@Nullable EnrollBargainSearchActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // On a fresh binding this turns mask 2 into 3.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EnrollBargainSearchActivity getActivity() {
        return this.mActivity;
    }

    /**
     * Example: setActivity(a) leaves the mask at 3; this pass clears it, points the shared
     * listener at a and attaches it to relativeDelete and tvCancel. After setActivity(null) the
     * mask is 1, the listener variable stays null, and both views lose their handlers.
     */
    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl oldActivityClickAndroidViewViewOnClickListener;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        EnrollBargainSearchActivity activity = this.mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        if (!((dirtyFlags & 3) == 0 || activity == null)) {
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                oldActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mActivityClickAndroidViewViewOnClickListener = oldActivityClickAndroidViewViewOnClickListener;
            } else {
                oldActivityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            }
            // Returns the same stored instance for a non-null activity, so both views keep one
            // shared listener.
            activityClickAndroidViewViewOnClickListener = oldActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        if ((dirtyFlags & 3) != 0) {
            this.relativeDelete.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvCancel.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private EnrollBargainSearchActivity value;

        /**
         * Null in means null out, so the result can go directly to setOnClickListener.
         */
        public OnClickListenerImpl setValue(EnrollBargainSearchActivity value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        /**
         * Only reached once setValue has stored a non-null activity, since only then is the
         * listener attached.
         */
        public void onClick(View view) {
            this.value.click(view);
        }
    }

    @NonNull
    public static EnrollActivityBargianSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargianSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (EnrollActivityBargianSearchBinding) DataBindingUtil.inflate(inflater, R.layout.enroll_activity_bargian_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EnrollActivityBargianSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargianSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.enroll_activity_bargian_search, null, false), bindingComponent);
    }

    @NonNull
    public static EnrollActivityBargianSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EnrollActivityBargianSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact layout marker tag is rejected with a RuntimeException that
        // shows the tag found.
        if ("layout/enroll_activity_bargian_search_0".equals(view.getTag())) {
            return new EnrollActivityBargianSearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so this never triggers a rebind.
        return false;
    }
}
