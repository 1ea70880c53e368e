/*
 * Links the second relevance layout to a RelevanceSecondActivity so that taps on tvBack and
 * tvSuccess reach the activity's click method. inflate or bind checks the root tag and builds the
 * binding. The constructor maps six views and marks everything dirty. setActivity raises a dirty
 * bit under the object's lock and requests a rebind. executeBindings then copies and clears the
 * bits and either attaches one shared, lazily made listener to both text views or clears them when
 * no activity is set. The scroll view, the expandable list and tvNewFace are exposed only as
 * fields and take no part in any binding.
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

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.photo.RelevanceSecondActivity;

public class PhotoActivityRelevaceSecondBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These id-only views are found by id and placed at indices 3, 4 and 5 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_new_face, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.expandable_list_view, 5);
    }
    // views
    @NonNull
    public final cn.melrovel.teacherapp.ui.view.CustomExpandableListView expandableListView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvNewFace;
    @NonNull
    public final android.widget.TextView tvSuccess;
    // variables
    @Nullable
    private RelevanceSecondActivity mActivity;
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public PhotoActivityRelevaceSecondBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 and 2 are the clickable text views, and 3 to 5 come from the
        // id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.expandableListView = (cn.melrovel.teacherapp.ui.view.CustomExpandableListView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only views that held binding markers (indices 0 to 2) have their tags cleared.
        this.mboundView0.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[4];
        this.tvBack = (android.widget.TextView) bindings[1];
        this.tvBack.setTag(null);
        this.tvNewFace = (android.widget.TextView) bindings[3];
        this.tvSuccess = (android.widget.TextView) bindings[2];
        this.tvSuccess.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the 'null' flag. It lies inside the 0x3 mask, so a full invalidate
                // re-applies both listeners even with no activity.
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
        // Only variable id 1 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (1 == variableId) {
            setActivity((RelevanceSecondActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable RelevanceSecondActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 records the new activity. It is set under the lock so executeBindings cannot
            // clear it without seeing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public RelevanceSecondActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together, so anything dirtied after this point is
            // handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.ui.photo.RelevanceSecondActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Example: after setActivity(null) the flags are 0x1, and 0x1 & 0x3 = 1, so the block
        // runs. The activity is null, so both listeners below are set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // read activity::click(view)
                    if (mActivityClickAndroidViewViewOnClickListener == null) {
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views get the same instance, so click receives the tapped view and is the place
            // where back and success are told apart.
            this.tvBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvSuccess.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static PhotoActivityRelevaceSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhotoActivityRelevaceSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PhotoActivityRelevaceSecondBinding>inflate(inflater, R.layout.photo_activity_relevace_second, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PhotoActivityRelevaceSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhotoActivityRelevaceSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return bind(inflater.inflate(R.layout.photo_activity_relevace_second, null, false), bindingComponent);
    }
    @NonNull
    public static PhotoActivityRelevaceSecondBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhotoActivityRelevaceSecondBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag identifies this layout's root; a view from elsewhere fails with a
        // RuntimeException naming the tag found.
        if (!"layout/photo_activity_relevace_second_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoActivityRelevaceSecondBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RelevanceSecondActivity value;
        public OnClickListenerImpl setValue(RelevanceSecondActivity value) {
            this.value = value;
            // A null activity gives a null listener, so the caller's setOnClickListener clears the
            // view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
