/*
 * Binds the activity_observ_first layout to an ObservFirstActivity so that taps on its clickable
 * views reach the activity. The constructor finds the layout's views and stores them in typed
 * fields, then calls invalidateAll to schedule the first rebind. setActivity, called directly or
 * through setVariable with id 1, stores the activity, sets a dirty bit and requests a rebind.
 * executeBindings then reads and clears the dirty bits under the object lock and gives one shared
 * click listener to the five clickable views. The static inflate and bind methods build instances,
 * and bind rejects a root whose tag does not name this layout.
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
import cn.melrovel.teacherapp.ui.evaluation.ObservFirstActivity;

public class ActivityObservFirstBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_1, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.iv_expand, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.linear_layout, 10);
        sViewsWithIds.put(R.id.relative_1, 11);
        sViewsWithIds.put(R.id.iamge_1, 12);
        sViewsWithIds.put(R.id.iamge_2, 13);
        sViewsWithIds.put(R.id.relative_3, 14);
        sViewsWithIds.put(R.id.iamge_3, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.tv_example, 17);
    }
    // views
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
    private final LinearLayout mboundView0;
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
    public final RelativeLayout relativeExpand;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvExample;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNext;
    // variables
    @Nullable
    private ObservFirstActivity mActivity;
    /**
     * Created once and reused on every later rebind, so changing the activity only swaps the
     * target inside the same listener object.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityObservFirstBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an 18-slot array (indices 0 to 17) by walking the view tree from root. The casts
        // below depend on each slot holding the view type named in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.iamge1 = (ImageView) bindings[12];
        this.iamge2 = (ImageView) bindings[13];
        this.iamge3 = (ImageView) bindings[15];
        this.ivBack = (ImageView) bindings[2];
        // Views found by their binding tag have that tag cleared once they are stored, so the tag
        // no longer carries the lookup marker.
        this.ivBack.setTag(null);
        this.ivExpand = (ImageView) bindings[8];
        this.linearLayout = (LinearLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[16];
        this.relative1 = (RelativeLayout) bindings[11];
        this.relative2 = (RelativeLayout) bindings[5];
        this.relative2.setTag(null);
        this.relative3 = (RelativeLayout) bindings[14];
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.relativeExpand = (RelativeLayout) bindings[4];
        this.relativeExpand.setTag(null);
        this.tv1 = (TextView) bindings[6];
        this.tvContent = (TextView) bindings[9];
        this.tvExample = (TextView) bindings[17];
        this.tvName = (TextView) bindings[7];
        this.tvNext = (TextView) bindings[3];
        this.tvNext.setTag(null);
        // Stores this binding on the root view so later lookups on that root return this instance.
        setRootTag(root);
        // Schedules the first executeBindings even if setActivity is never called; the views then
        // get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit. This loses nothing because
                // executeBindings checks both bits with the same 0x3 mask and always rereads
                // mActivity.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setActivity or invalidateAll call until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. A value that is not an ObservFirstActivity fails the
        // cast with ClassCastException, and any other id returns false and changes nothing.
        if (1 == variableId) {
            setActivity((ObservFirstActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable ObservFirstActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps any 0x2 bit that is still pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ObservFirstActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setActivity that runs during
            // this pass sets fresh bits and triggers another rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservFirstActivity activity = mActivity;

        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches either bit. For example, after construction the flags are 0x2, so 0x2 &
        // 0x3 = 2 and the block runs; if the activity is still null, the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // read activity::click
                    if (mActivityClickAndroidViewViewOnClickListener == null) {
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null activity. That is why the views are given
                    // null, which clears their clicks, when no activity is set.
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views share one listener, so the activity's click(View) must tell the views
            // apart by its argument.
            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relative2.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeExpand.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ObservFirstActivity value;
        public OnClickListenerImpl setValue(ObservFirstActivity value) {
            this.value = value;
            // The return value is what executeBindings attaches: the same instance when value is
            // non-null, otherwise null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // A view holds this listener only while value is non-null, because setValue(null)
            // makes executeBindings attach null instead.
            this.value.click(view); 
        }
    }
    @NonNull
    public static ActivityObservFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityObservFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates its binding. The cast assumes
        // activity_observ_first maps to this class.
        return (ActivityObservFirstBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_observ_first, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityObservFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityObservFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached, then hands the view to bind, which
        // checks its tag.
        return bind(inflater.inflate(R.layout.activity_observ_first, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityObservFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityObservFirstBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different root tag throws a RuntimeException that includes the tag actually
        // found.
        if (!"layout/activity_observ_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityObservFirstBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
