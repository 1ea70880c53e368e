/*
 * Connects the domain recommendation layout to its views and sends clicks on the back icon and its
 * container to the activity's click method. The title and the RecyclerView are exposed only as
 * fields. Building a binding maps five views and schedules a pass, and setActivity or
 * invalidateAll set bits in mDirtyFlags and request more passes. Each pass in executeBindings
 * takes and clears the bits under the lock, then points both back views at one listener wrapping
 * the current activity.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.R;

public class ActivityDomainRecommendBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        // The title and list have ids but no binding expressions, so they are placed in slots 3
        // and 4 by id.
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout relativeBack;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private cn.melrovel.teacherapp.ui.evaluation.DomainRecomendActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDomainRecommendBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, back container 1, back icon 2, then the title and list from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The list is assigned without clearing a tag since it was located by id.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.relativeBack = (android.widget.RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Runs after all fields are assigned, so the first pass finds ivBack and relativeBack
        // ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and after any setter not yet followed
            // by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity; any other id yields false and changes nothing.
        if (1 == variableId) {
            setActivity((cn.melrovel.teacherapp.ui.evaluation.DomainRecomendActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable cn.melrovel.teacherapp.ui.evaluation.DomainRecomendActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about variable 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public cn.melrovel.teacherapp.ui.evaluation.DomainRecomendActivity getActivity() {
        return mActivity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock pairs with the setters, which set bits under the same lock,
            // so no update is dropped between reading and clearing.
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.ui.evaluation.DomainRecomendActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Either bit triggers the update: 0x1 & 0x3 = 1 after setActivity, 0x2 & 0x3 = 2 after
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // read activity::click
                    if (mActivityClickAndroidViewViewOnClickListener == null) {
                        // Kept across passes, so each rebind reuses one listener and only the
                        // wrapped activity changes.
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            // A null local here removes the listeners from both views.
            this.relativeBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields.
        return false;
    }

    @NonNull
    public static ActivityDomainRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDomainRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding for this layout's root, cast here to this type.
        return (ActivityDomainRecommendBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.activity_domain_recommend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDomainRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDomainRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.activity_domain_recommend, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDomainRecommendBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDomainRecommendBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; other views throw, including a root
        // whose tag the constructor already cleared.
        if (!"layout/activity_domain_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDomainRecommendBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.melrovel.teacherapp.ui.evaluation.DomainRecomendActivity value;
        public OnClickListenerImpl setValue(cn.melrovel.teacherapp.ui.evaluation.DomainRecomendActivity value) {
            this.value = value;
            // Updates the wrapped activity in place and returns this, or null when the activity is
            // null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the activity's click with the clicked view, which this binding installs only
            // on ivBack and relativeBack.
            this.value.click(arg0); 
        }
    }
}
