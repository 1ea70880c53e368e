/*
 * Binds the student search screen and wires the activity's click handler onto two of its views.
 * With no includes, mapBindings fills seven slots. Four come from the ID table, while the delete
 * container and cancel text use slots 1 and 2 without an ID entry. setActivity sets a dirty bit,
 * notifies observers and requests a rebind. executeBindings then points one cached
 * OnClickListenerImpl at the current activity and installs it on both views, or installs null when
 * there is no activity. Instances come from inflate or bind after the root tag is checked.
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
import cn.melrovel.teacherapp.module.stumanage.stumanage.view.activity.StuManageSearchActivity;

public class StuManageActivitySearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RelativeLayout relativeDelete;
    @NonNull
    public final TextView tvCancel;
    private long mDirtyFlags;
    @Nullable
    private StuManageSearchActivity mActivity;
    /**
     * Cached across passes and re-pointed with setValue, so rebinding does not allocate a new
     * listener each time.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 1 and 2 are not in this table; the constructor still reads them from the array and
        // clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.iv_delete, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }

    public StuManageActivitySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, matching the onFieldChange below that always reports no
        // change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;

        // Seven slots: 0 root, 1 relativeDelete, 2 tvCancel, 3 to 6 the ID'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.etSearch = (EditText) bindings[4];
        this.ivDelete = (ImageView) bindings[5];
        this.ivSearch = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler = (RecyclerView) bindings[6];
        this.relativeDelete = (RelativeLayout) bindings[1];
        this.relativeDelete.setTag(null);
        this.tvCancel = (TextView) bindings[2];
        this.tvCancel.setTag(null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    /**
     * Bit value 2 is the full-rebind bit; together with bit 1 from setActivity it makes the 0x3
     * mask tested in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        this.requestRebind();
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
            this.setActivity((StuManageSearchActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 1, notifies observers of property id 1 and requests a rebind, so the click
     * listeners follow the new activity on the next pass.
     */
    public void setActivity(@Nullable StuManageSearchActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
                this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public StuManageSearchActivity getActivity() {
        return this.mActivity;
    }

    /**
     * Reads and zeroes the flags atomically, then rebinds the two click listeners only if the
     * activity or full-rebind bit was set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Example: after setActivity(a) the flags are 1, 1 & 0x3 is nonzero, so the cached
        // listener is aimed at a and becomes the value to install.
        if (((dirtyFlags & 0x3L) != 0) && (mActivity != null)) {

                // Created lazily on the first non-null activity and reused afterwards.
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    this.mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(mActivity);
        }
        // Also runs when the activity is null, leaving the local listener null so both views lose
        // their click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            this.relativeDelete.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvCancel.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static StuManageActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<StuManageActivitySearchBinding>inflate(inflater, R.layout.stu_manage_activity_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StuManageActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StuManageActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.stu_manage_activity_search, null, false), bindingComponent);
    }

    @NonNull
    public static StuManageActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws with the actual tag unless the view is this layout's root, so foreign views never
     * reach the constructor's casts.
     */
    @NonNull
    public static StuManageActivitySearchBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/stu_manage_activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuManageActivitySearchBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards clicks from relativeDelete and tvCancel to the held activity's click(View); one
     * instance is shared by both views.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private StuManageSearchActivity value;
        /**
         * Returns null for a null activity, so the binding installs no listener rather than one
         * holding null.
         */
        public OnClickListenerImpl setValue(StuManageSearchActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Passes the clicked view through, so the activity receives the view that was clicked.
            this.value.click(view); 
        }
    }
}
