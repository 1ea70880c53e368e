/*
 * Connects the case guidance layout to its views and sends clicks on the back icon and its
 * container to the activity's click method. The constructor pulls the views out of the inflated
 * tree by index, then marks everything dirty so a first pass is scheduled. Each pass runs
 * executeBindings, which reads and clears mDirtyFlags under the instance lock and installs one
 * reused listener wrapping the current activity on both back views. setActivity may come before or
 * after that first pass; either way it sets a dirty bit and schedules another pass.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.R;

public class ActivityCaseGuidanceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views with no binding expression, so
     * mapBindings places the title and web view by id instead of by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.web_view_case, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout relativeBack;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.webkit.WebView webViewCase;
    // variables
    @Nullable
    private cn.melrovel.teacherapp.ui.evaluation.EvaluationGuideSecondActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCaseGuidanceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root at 0, back container at 1 and back icon at 2 found by tag, then the
        // title at 3 and web view at 4 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeBack = (android.widget.RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.webViewCase = (android.webkit.WebView) bindings[4];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come after every field is assigned, because the pass it schedules writes listeners
        // onto ivBack and relativeBack.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 means rebind everything, and because
                // executeBindings tests the mask 0x3 it also covers any pending 0x1 bit this
                // overwrites.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((cn.melrovel.teacherapp.ui.evaluation.EvaluationGuideSecondActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable cn.melrovel.teacherapp.ui.evaluation.EvaluationGuideSecondActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public cn.melrovel.teacherapp.ui.evaluation.EvaluationGuideSecondActivity getActivity() {
        return mActivity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setActivity arriving during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.ui.evaluation.EvaluationGuideSecondActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Either bit triggers the update, for example flags 0x1 after setActivity give 0x1 & 0x3 =
        // 1, and 0x2 after invalidateAll give 2.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null activity the local stays null, so both views receive a null listener
                // and any earlier one is removed.
                if (activity != null) {
                    // read activity::click
                    if (mActivityClickAndroidViewViewOnClickListener == null) {
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one listener instance, so click must tell them apart by the view it
            // receives.
            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActivityCaseGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaseGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCaseGuidanceBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.activity_case_guidance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCaseGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaseGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.activity_case_guidance, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCaseGuidanceBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaseGuidanceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's root tag is accepted; since the constructor clears that tag on the
        // root, binding the same root a second time also throws.
        if (!"layout/activity_case_guidance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCaseGuidanceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.melrovel.teacherapp.ui.evaluation.EvaluationGuideSecondActivity value;
        public OnClickListenerImpl setValue(cn.melrovel.teacherapp.ui.evaluation.EvaluationGuideSecondActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the activity; this listener is only installed while
            // value is non-null.
            this.value.click(arg0); 
        }
    }
}
