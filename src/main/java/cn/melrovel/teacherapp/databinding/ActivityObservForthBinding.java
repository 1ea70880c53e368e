/*
 * Binds the activity_observ_forth layout to an ObservFouthActivity so that taps on its clickable
 * views reach the activity. The constructor finds the layout's views, including an EditText,
 * stores them in typed fields and calls invalidateAll to schedule the first rebind. setActivity,
 * called directly or through setVariable with id 1, stores the activity, sets a dirty bit and
 * requests a rebind. executeBindings reads and clears the dirty bits under the object lock and
 * gives one shared click listener to five views, including tvSave. bind checks the root's tag
 * before building an instance.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.evaluation.ObservFouthActivity;

public class ActivityObservForthBinding extends ViewDataBinding {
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
        sViewsWithIds.put(R.id.et_content, 16);
        sViewsWithIds.put(R.id.tv_example, 17);
    }
    // views
    @NonNull
    public final EditText etContent;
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
    public final TextView tvSave;
    // variables
    @Nullable
    private ObservFouthActivity mActivity;
    /**
     * Allocated on the first rebind that has an activity and reused afterwards; only its target
     * activity changes.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityObservForthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an 18-slot array (indices 0 to 17) from the view tree. Each cast below depends on
        // the slot holding that widget type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[16];
        this.iamge1 = (ImageView) bindings[12];
        this.iamge2 = (ImageView) bindings[13];
        this.iamge3 = (ImageView) bindings[15];
        this.ivBack = (ImageView) bindings[2];
        // Views located by binding tag have the tag cleared after they are stored; views found
        // only by id keep their tags.
        this.ivBack.setTag(null);
        this.ivExpand = (ImageView) bindings[8];
        this.linearLayout = (LinearLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relative1 = (RelativeLayout) bindings[11];
        this.relative2 = (RelativeLayout) bindings[4];
        this.relative2.setTag(null);
        this.relative3 = (RelativeLayout) bindings[14];
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.relativeExpand = (RelativeLayout) bindings[3];
        this.relativeExpand.setTag(null);
        this.tv1 = (TextView) bindings[6];
        this.tvContent = (TextView) bindings[9];
        this.tvExample = (TextView) bindings[17];
        this.tvName = (TextView) bindings[7];
        this.tvSave = (TextView) bindings[5];
        this.tvSave.setTag(null);
        // Stores this binding on the root view so later lookups on that root return this instance.
        setRootTag(root);
        // Schedules the first executeBindings so the listener state is applied even before an
        // activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment can drop a pending 0x1 bit. That is harmless because
                // executeBindings tests the bits with mask 0x3 and rereads mActivity anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed; executeBindings resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. A value of the wrong type throws ClassCastException in
        // the cast, and other ids return false without side effects.
        if (1 == variableId) {
            setActivity((ObservFouthActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable ObservFouthActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps a pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ObservFouthActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this always declines to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setActivity during this
            // pass sets new bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservFouthActivity activity = mActivity;

        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Example: with only 0x1 set, 0x1 & 0x3 = 1, so the listener is rebuilt. With a null
        // activity it stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // read activity::click
                    if (mActivityClickAndroidViewViewOnClickListener == null) {
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Yields null when activity is null, which drives the detach case below.
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views share one listener, and with a null activity each has its listener
            // cleared. click(View) has to tell the views apart by its argument.
            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relative2.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeExpand.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvSave.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ObservFouthActivity value;
        public OnClickListenerImpl setValue(ObservFouthActivity value) {
            this.value = value;
            // Returning null for a null value lets executeBindings attach no listener at all
            // rather than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Only reached while value is non-null, because setValue(null) causes null to be
            // attached to the views instead.
            this.value.click(view); 
        }
    }
    @NonNull
    public static ActivityObservForthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityObservForthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_observ_forth and creates its binding, which this cast
        // assumes is this class.
        return (ActivityObservForthBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_observ_forth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityObservForthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityObservForthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, leaving the view unattached, then validates it in bind.
        return bind(inflater.inflate(R.layout.activity_observ_forth, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityObservForthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityObservForthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a null or different tag throws a RuntimeException
        // that names the tag found.
        if (!"layout/activity_observ_forth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityObservForthBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
