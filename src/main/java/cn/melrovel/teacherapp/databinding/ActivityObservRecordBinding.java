/*
 * Binds the activity_observ_record layout to an EditEvaluationSecondActivity, routing taps on nine
 * views to that activity's click method. The constructor finds the views, including three
 * ImageView/TextView pairs and three delete icons, and calls invalidateAll to schedule the first
 * rebind. setActivity, called directly or through setVariable with id 1, stores the activity,
 * marks it dirty and requests a rebind. executeBindings reads and clears the dirty bits under the
 * object lock and attaches one shared listener, or null when no activity is set. The static
 * factories inflate or bind the layout, and bind rejects a root with the wrong tag.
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
import cn.melrovel.teacherapp.ui.evaluation.EditEvaluationSecondActivity;

public class ActivityObservRecordBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.et_content, 11);
        sViewsWithIds.put(R.id.iamge_1, 12);
        sViewsWithIds.put(R.id.text_1, 13);
        sViewsWithIds.put(R.id.iamge_2, 14);
        sViewsWithIds.put(R.id.text_2, 15);
        sViewsWithIds.put(R.id.iamge_3, 16);
        sViewsWithIds.put(R.id.text_3, 17);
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
    public final ImageView ivDelete1;
    @NonNull
    public final ImageView ivDelete2;
    @NonNull
    public final ImageView ivDelete3;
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
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView tvEvaluation;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSave;
    // variables
    @Nullable
    private EditEvaluationSecondActivity mActivity;
    /**
     * Built on the first rebind that has an activity and then reused, so later rebinds only change
     * its target.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityObservRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an 18-slot array (indices 0 to 17); the casts below rely on each slot holding the
        // widget type named in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[11];
        this.iamge1 = (ImageView) bindings[12];
        this.iamge2 = (ImageView) bindings[14];
        this.iamge3 = (ImageView) bindings[16];
        this.ivDelete1 = (ImageView) bindings[3];
        // Each view found by binding tag has that tag cleared once stored. The delete icons occupy
        // slots 3, 5 and 7, each just after its container in slots 2, 4 and 6.
        this.ivDelete1.setTag(null);
        this.ivDelete2 = (ImageView) bindings[5];
        this.ivDelete2.setTag(null);
        this.ivDelete3 = (ImageView) bindings[7];
        this.ivDelete3.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relative1 = (RelativeLayout) bindings[2];
        this.relative1.setTag(null);
        this.relative2 = (RelativeLayout) bindings[4];
        this.relative2.setTag(null);
        this.relative3 = (RelativeLayout) bindings[6];
        this.relative3.setTag(null);
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.text1 = (TextView) bindings[13];
        this.text2 = (TextView) bindings[15];
        this.text3 = (TextView) bindings[17];
        this.tvEvaluation = (TextView) bindings[9];
        this.tvEvaluation.setTag(null);
        this.tvName = (TextView) bindings[10];
        this.tvSave = (TextView) bindings[8];
        this.tvSave.setTag(null);
        // Stores this binding on the root view so later lookups on that root return this instance.
        setRootTag(root);
        // Schedules the first executeBindings, so the nine views get a listener state (null until
        // an activity is set).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing can drop a pending 0x1 bit. executeBindings tests
                // the bits with mask 0x3 and reads mActivity fresh, so the result is the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setActivity or invalidateAll call until executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 1. A value that is not an EditEvaluationSecondActivity throws
        // ClassCastException, and any other id returns false with no change.
        if (1 == variableId) {
            setActivity((EditEvaluationSecondActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable EditEvaluationSecondActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps a pending 0x2 bit that has not yet been bound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public EditEvaluationSecondActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setActivity during this pass set fresh
            // bits and trigger another rebind, rather than having them cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditEvaluationSecondActivity activity = mActivity;

        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this runs;
        // with no activity the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // read activity::click
                    if (mActivityClickAndroidViewViewOnClickListener == null) {
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null activity, so all nine views are then given
                    // null and stop handling clicks.
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener serves all nine views, so click(View) must tell them apart by the view
            // it receives, for example ivDelete1 versus tvSave.
            this.ivDelete1.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivDelete2.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivDelete3.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relative1.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relative2.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relative3.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvEvaluation.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvSave.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EditEvaluationSecondActivity value;
        public OnClickListenerImpl setValue(EditEvaluationSecondActivity value) {
            this.value = value;
            // The return value is what gets attached: this instance for a real activity, otherwise
            // null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reached only while value is non-null, because a null value makes executeBindings
            // attach null instead of this listener.
            this.value.click(view); 
        }
    }
    @NonNull
    public static ActivityObservRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityObservRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_observ_record and creates its binding, which this cast
        // assumes is this class.
        return (ActivityObservRecordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_observ_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityObservRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityObservRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view is not attached, then passes it to bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.activity_observ_record, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityObservRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityObservRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is null or names another layout throws a RuntimeException that includes
        // the tag found.
        if (!"layout/activity_observ_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityObservRecordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
