/*
 * Connects the conversation layout to its views and routes clicks on the back container to the
 * activity's click method, while the name text view is only exposed as a field. Construction maps
 * three views and schedules a first pass. setActivity and invalidateAll set bits in mDirtyFlags
 * and request another pass, and executeBindings consumes those bits to refresh the single
 * listener.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melrovel.teacherapp.R;

public class ActivityConversationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The name view has an id but no binding expression, so it is located by id into slot 2
        // rather than by tag.
        sViewsWithIds.put(R.id.tv_name, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout relativeBack;
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Nullable
    private cn.melrovel.teacherapp.ui.address.ConversationActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityConversationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root at 0, back container at 1, name view at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeBack = (android.widget.RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        // No tag is cleared here because this view was found by id, not by tag.
        this.tvName = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call replaces the all-ones start value with 0x2, so the first
                // pass sees a full rebind.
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
        // Only variable id 1 is known; returning false for others lets a generic caller detect
        // that this layout does not declare that variable.
        if (1 == variableId) {
            setActivity((cn.melrovel.teacherapp.ui.address.ConversationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable cn.melrovel.teacherapp.ui.address.ConversationActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Registered observers of this binding are told first, then a rebind is requested to pick
        // up the new activity.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public cn.melrovel.teacherapp.ui.address.ConversationActivity getActivity() {
        return mActivity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock so a concurrent setActivity is not
            // lost; it sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.ui.address.ConversationActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // read activity::click
                    if (mActivityClickAndroidViewViewOnClickListener == null) {
                        // Allocated on the first non-null activity and reused afterwards; setValue
                        // only swaps the wrapped activity.
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        // After setActivity the flags are 0x1 and 0x1 & 0x3 is 1, so the listener is reset; after
        // invalidateAll 0x2 & 0x3 is 2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives null when the activity is null, which removes any listener set by an
            // earlier pass.
            this.relativeBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityConversationBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.activity_conversation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.activity_conversation, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityConversationBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConversationBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views from other layouts and also a root already bound, since the constructor
        // clears this tag on the root view.
        if (!"layout/activity_conversation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConversationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.melrovel.teacherapp.ui.address.ConversationActivity value;
        public OnClickListenerImpl setValue(cn.melrovel.teacherapp.ui.address.ConversationActivity value) {
            this.value = value;
            // A null activity yields null so no listener is installed; a non-null one returns this
            // same instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the activity; reached only after setValue with a
            // non-null activity.
            this.value.click(arg0); 
        }
    }
}
