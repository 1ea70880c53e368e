/*
 * Wires the views of the activity_observ_third layout to typed fields and routes clicks on six of
 * them to an ObservThirdActivity. The static inflate and bind methods build the object. Its
 * constructor resolves all 22 view slots through mapBindings and calls invalidateAll so a first
 * pass is scheduled. setActivity records the activity and marks bit 0x1 dirty. executeBindings
 * snapshots and clears mDirtyFlags under the lock, then attaches one reusable OnClickListenerImpl
 * bound to the activity, or null if there is none.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.evaluation.ObservThirdActivity;

public class ActivityObservThirdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry gives the slot a view found by id occupies in the mapBindings array. Here
        // that is slots 7 to 21, leaving 0 to 6 for the root and the six tagged clickable views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_1, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.iv_expand, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.linear_layout, 11);
        sViewsWithIds.put(R.id.relative_1, 12);
        sViewsWithIds.put(R.id.iamge_1, 13);
        sViewsWithIds.put(R.id.iamge_2, 14);
        sViewsWithIds.put(R.id.relative_3, 15);
        sViewsWithIds.put(R.id.iamge_3, 16);
        sViewsWithIds.put(R.id.linear_level, 17);
        sViewsWithIds.put(R.id.tv_level, 18);
        sViewsWithIds.put(R.id.tv_summary, 19);
        sViewsWithIds.put(R.id.recycler_view, 20);
        sViewsWithIds.put(R.id.tv_example, 21);
    }
    @NonNull
    public final ImageView iamge1;
    @NonNull
    public final ImageView iamge2;
    @NonNull
    public final ImageView iamge3;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout linearLevel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relative1;
    @NonNull
    public final RelativeLayout relative2;
    @NonNull
    public final RelativeLayout relative3;
    @NonNull
    public final RelativeLayout relativeBack;
    @NonNull
    public final RelativeLayout relativeCaseMore;
    @NonNull
    public final RelativeLayout relativeExpand;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvExample;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvSummary;
    /**
     * One listener instance lives as long as the binding and is pointed at the current activity on
     * each pass.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    @Nullable
    private ObservThirdActivity mActivity;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit set means hasPendingBindings is true right after construction; invalidateAll in
     * the constructor then narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityObservThirdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 22 is the array length, covering indices 0 to 21.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.iamge1 = (ImageView) bindings[13];
        this.iamge2 = (ImageView) bindings[14];
        this.iamge3 = (ImageView) bindings[16];
        this.ivBack = (ImageView) bindings[2];
        // Removes the binding tag that let mapBindings locate this view. The root and the other
        // five clickable views are treated the same way.
        this.ivBack.setTag(null);
        this.ivExpand = (ImageView) bindings[9];
        this.linearLayout = (LinearLayout) bindings[11];
        this.linearLevel = (LinearLayout) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[20];
        this.relative1 = (RelativeLayout) bindings[12];
        this.relative2 = (RelativeLayout) bindings[5];
        this.relative2.setTag(null);
        this.relative3 = (RelativeLayout) bindings[15];
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.relativeCaseMore = (RelativeLayout) bindings[6];
        // relativeCaseMore sits in slot 6 and receives the click listener like the other tagged
        // views.
        this.relativeCaseMore.setTag(null);
        this.relativeExpand = (RelativeLayout) bindings[4];
        this.relativeExpand.setTag(null);
        this.tv1 = (TextView) bindings[7];
        this.tvContent = (TextView) bindings[10];
        this.tvExample = (TextView) bindings[21];
        this.tvLevel = (TextView) bindings[18];
        this.tvName = (TextView) bindings[8];
        this.tvNext = (TextView) bindings[3];
        this.tvNext.setTag(null);
        this.tvSummary = (TextView) bindings[19];
        setRootTag(root);
        // Placed after all fields are assigned, since the rebind it requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone still falls inside the 0x3 mask, so the first pass sets all six
            // listeners even when no activity was ever given; they are then null.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is set, until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the activity; the cast throws ClassCastException for a value of another
        // type, and every other id returns false untouched.
        if (1 == variableId) {
            setActivity((ObservThirdActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ObservThirdActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The flag update happens under the same lock executeBindings uses to read and clear
            // the flags, so a concurrent pass cannot miss this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ObservThirdActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and zeroing the field together lets later setter calls mark new work for a
        // following pass rather than for this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservThirdActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Example: after invalidateAll the flags are 2, and 2 & 0x3 is 2, so this branch runs;
        // with flags 0 nothing would be rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    // read activity::click
                    if (mActivityClickAndroidViewViewOnClickListener == null) {
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns this same instance because activity is non-null here.
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The listener is applied to all six views; a null value, when the activity is null,
            // removes any earlier listener from each of them.
            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relative2.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeCaseMore.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeExpand.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ObservThirdActivity value;
        public OnClickListenerImpl setValue(ObservThirdActivity value) {
            // The null result for a null activity lets executeBindings treat a missing activity as
            // "no listener" without an extra check.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's click method. executeBindings only
            // attaches this object once value holds a non-null activity.
            this.value.click(arg0); 
        }
    }

    @NonNull
    public static ActivityObservThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityObservThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation and constructs this binding around the inflated root.
        return DataBindingUtil.<ActivityObservThirdBinding>inflate(inflater, R.layout.activity_observ_third, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityObservThirdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityObservThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and routes through bind so the root tag is verified.
        return bind(inflater.inflate(R.layout.activity_observ_third, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityObservThirdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityObservThirdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_observ_third_0" is accepted; anything else,
        // including a view with no tag, throws RuntimeException that includes the tag seen.
        if (!"layout/activity_observ_third_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityObservThirdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
