/*
 * Binds the photo_activity_detail_list layout, which embeds an included title bar, to a
 * PhotoDetailListActivity. The constructor maps eleven slots. Slot 6 is the included
 * PhotoIncludeTitleBarRightTextBinding, registered as a contained binding so its changes arrive
 * through onFieldChange. mDirtyFlags tracks the title bar (0x1), the activity (0x2) and a full
 * rebind (0x4). executeBindings uses 0x6 to route clicks on relativeSelect, relativeShare,
 * relativeRelanvace and relativeDelete to the activity's click method, passes the activity to the
 * title bar, then always runs the title bar's own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also forward to the title bar.
 */
package cn.melrovel.teacherapp.databinding;

import android.view.View;

import cn.melrovel.teacherapp.R;

public class PhotoActivityDetailListBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Sized to the 11 binding slots. The include photo_include_title_bar_right_text sits
        // inside the view at index 1 (mboundView1), and its binding goes into slot 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[] {"photo_include_title_bar_right_text"},
                                              new int[] {6},
                                              new int[] {cn.melrovel.teacherapp.R.layout.photo_include_title_bar_right_text});
    }

    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views located by id take slots 7 to 10. Slots 0 to 5 are the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_detail, 7);
        sViewsWithIds.put(R.id.relative_all, 8);
        sViewsWithIds.put(R.id.iv_select_all, 9);
        sViewsWithIds.put(R.id.tv_select_all, 10);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivSelectAll;

    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;

    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;

    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerDetail;

    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout relativeAll;

    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout relativeDelete;

    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout relativeRelanvace;

    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout relativeSelect;

    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout relativeShare;

    @android.support.annotation.Nullable
    public final cn.melrovel.teacherapp.databinding.PhotoIncludeTitleBarRightTextBinding titleBar;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvSelectAll;

    @android.support.annotation.Nullable
    private cn.melrovel.teacherapp.ui.photo.PhotoDetailListActivity mActivity;

    /**
     * Cached listener, created on the first bind with a non-null activity and re-targeted by
     * setValue after that.
     */
    private cn.melrovel.teacherapp.databinding.PhotoActivityDetailListBinding.OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1;

    public PhotoActivityDetailListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 is the number of local fields observed; the single one is the title bar, local
        // field id 0.
        super(bindingComponent, root, 1);

        // The include mapping from sIncludes makes mapBindings place the title bar's binding
        // object, not a plain view, in slot 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        this.ivSelectAll = (android.widget.ImageView) bindings[9];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerDetail = (android.support.v7.widget.RecyclerView) bindings[7];
        this.relativeAll = (android.widget.RelativeLayout) bindings[8];
        this.relativeDelete = (android.widget.RelativeLayout) bindings[5];
        this.relativeDelete.setTag(null);
        this.relativeRelanvace = (android.widget.RelativeLayout) bindings[4];
        this.relativeRelanvace.setTag(null);
        this.relativeSelect = (android.widget.RelativeLayout) bindings[2];
        this.relativeSelect.setTag(null);
        this.relativeShare = (android.widget.RelativeLayout) bindings[3];
        this.relativeShare.setTag(null);
        this.titleBar = (cn.melrovel.teacherapp.databinding.PhotoIncludeTitleBarRightTextBinding) bindings[6];
        // Registers the title bar as a child binding, so its changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.titleBar);
        this.tvSelectAll = (android.widget.TextView) bindings[10];
        // Ties the root view to this binding; invalidateAll then schedules the first bind of both
        // this binding and the title bar.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces earlier bits with the full-rebind bit, which falls inside the 0x6 mask
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so a full rebind redraws the title bar as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included title bar has unapplied changes.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity. Other ids return false, and a wrongly typed object with id 1
        // throws ClassCastException.
        if (1 == variableId) {
            setActivity((cn.melrovel.teacherapp.ui.photo.PhotoDetailListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@android.support.annotation.Nullable cn.melrovel.teacherapp.ui.photo.PhotoDetailListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The activity uses bit 0x2 here because 0x1 belongs to the title bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.melrovel.teacherapp.ui.photo.PhotoDetailListActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is tracked. Returning true reports a change that
        // needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((cn.melrovel.teacherapp.databinding.PhotoIncludeTitleBarRightTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.melrovel.teacherapp.databinding.PhotoIncludeTitleBarRightTextBinding TitleBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other field id is reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes made during the pass set new bits
            // and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.ui.photo.PhotoDetailListActivity activity = mActivity;
        cn.melrovel.teacherapp.databinding.PhotoActivityDetailListBinding.OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // The mask 0x6 excludes the title-bar bit. Example: flags of 0x1 give 0x1 & 0x6 = 0, so
        // click listeners stay untouched and only executeBindingsOn below runs.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null activity leaves the listener null, which strips the click listeners from
                // the four layouts.
                if (activity != null) {
                    // read activity::click
                    if (mActivityClickAndroidViewViewOnClickListener == null) {
                            mActivityClickAndroidViewViewOnClickListener = new cn.melrovel.teacherapp.databinding.PhotoActivityDetailListBinding.OnClickListenerImpl();
                    }
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.relativeDelete.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeRelanvace.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeSelect.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeShare.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            // The title bar receives the same activity, including null, whenever the activity or
            // full-rebind bit is set.
            this.titleBar.setActivity(activity);
        }
        // Runs on every pass regardless of flags, so the title bar's own pending changes are
        // applied in the same pass.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Click target, replaced by each setValue call.
         */
        private cn.melrovel.teacherapp.ui.photo.PhotoDetailListActivity value;
        public OnClickListenerImpl setValue(cn.melrovel.teacherapp.ui.photo.PhotoDetailListActivity value) {
            this.value = value;
            // Null in gives null out, so no listener is installed for a missing activity.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // One click method serves all four layouts and receives the pressed view.
            this.value.click(view);
        }
    }

    @android.support.annotation.NonNull
    public static PhotoActivityDetailListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PhotoActivityDetailListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates photo_activity_detail_list into root and builds this binding,
        // including the title bar's, from the result.
        return (PhotoActivityDetailListBinding)android.databinding.DataBindingUtil.<PhotoActivityDetailListBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.photo_activity_detail_list, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static PhotoActivityDetailListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PhotoActivityDetailListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind so the layout tag is checked.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.photo_activity_detail_list, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static PhotoActivityDetailListBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PhotoActivityDetailListBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root not tagged "layout/photo_activity_detail_list_0" throws RuntimeException before
        // any view or include is mapped.
        if (!"layout/photo_activity_detail_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoActivityDetailListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
