/*
 * Binds the photo_activity_all layout to an AllPhotosActivity so that clicks on the back button,
 * the buttonSwith layout and tvNext all reach the activity's click method. The constructor pulls
 * the layout's views out of a bindings array and schedules a first bind. setActivity and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings reads and clears
 * those bits under the object's lock before it updates any listeners. A single OnClickListenerImpl
 * is kept and re-pointed at whichever activity is current. Instances come from the static inflate
 * and bind methods, which reject a root view whose layout tag does not match.
 */
package cn.melrovel.teacherapp.databinding;

import android.view.View;

import cn.melrovel.teacherapp.R;

public class PhotoActivityAllBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the view ids of views found by id to their slots in the bindings array. Slots 0 to 3
     * are the views the constructor later untags.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.xrecycler_view_photo, 6);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView buttonBack;

    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout buttonSwith;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvCount;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvNext;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvTitle;

    @android.support.annotation.NonNull
    public final com.common.module.recyclerview.XRecyclerView xrecyclerViewPhoto;

    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    @android.support.annotation.Nullable
    private cn.melrovel.teacherapp.ui.photo.AllPhotosActivity mActivity;

    /**
     * Created on the first bind with a non-null activity and reused after that. setValue
     * re-targets it instead of allocating a new listener.
     */
    private PhotoActivityAllBinding.OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll in the constructor replaces it
     * with 0x2. Bit 0x1 marks a changed activity and 0x2 marks a full rebind.
     */
    private long mDirtyFlags = -1;


    public PhotoActivityAllBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);

        // Seven slots, indices 0 to 6; the highest index registered in sViewsWithIds is 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.buttonBack = (android.widget.TextView) bindings[1];
        // Views mapped from tagged slots get their tags cleared. tvCount, tvTitle and
        // xrecyclerViewPhoto are looked up by id and keep theirs.
        this.buttonBack.setTag(null);
        this.buttonSwith = (android.widget.RelativeLayout) bindings[2];
        this.buttonSwith.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[5];
        this.tvNext = (android.widget.TextView) bindings[3];
        this.tvNext.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.xrecyclerViewPhoto = (com.common.module.recyclerview.XRecyclerView) bindings[6];
        // Links the root view to this binding, then invalidateAll queues the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the full-rebind bit instead of OR-ing.
            // executeBindings treats 0x2 like 0x1 because both fall inside mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings uses to clear the flags, so it never
            // sees a half-updated value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the activity variable. Other ids return false, and a non-AllPhotosActivity
        // object passed with id 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            setActivity((cn.melrovel.teacherapp.ui.photo.AllPhotosActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@android.support.annotation.Nullable cn.melrovel.teacherapp.ui.photo.AllPhotosActivity Activity) {
        // Views change only when executeBindings runs later. This method just records the value,
        // sets bit 0x1, notifies observers of property 1 and asks for a rebind.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.melrovel.teacherapp.ui.photo.AllPhotosActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setActivity that arrives mid-bind sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.ui.photo.AllPhotosActivity activity = mActivity;
        PhotoActivityAllBinding.OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null activity the local listener stays null, so the three views below
                // have their click listeners removed.
                if (activity != null) {
                    // read activity::click
                    if (mActivityClickAndroidViewViewOnClickListener == null) {
                            mActivityClickAndroidViewViewOnClickListener = new PhotoActivityAllBinding.OnClickListenerImpl();
                    }
                    // setValue returns the same cached instance, so repeated binds keep one
                    // listener object and change only its target.
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        // Example: after setActivity(a) the flags are 0x1, and 0x1 & 0x3 = 1, so listeners are
        // set. Flags of 0 skip this block.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.buttonSwith.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of every click. It is overwritten on each setValue call.
         */
        private cn.melrovel.teacherapp.ui.photo.AllPhotosActivity value;
        public OnClickListenerImpl setValue(cn.melrovel.teacherapp.ui.photo.AllPhotosActivity value) {
            this.value = value;
            // Returns null for a null target, so the caller installs no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view unchanged to the activity's single click method, which
            // serves all three views.
            this.value.click(view);
        }
    }

    @android.support.annotation.NonNull
    public static PhotoActivityAllBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PhotoActivityAllBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates photo_activity_all into root and builds the binding from the
        // inflated view; the result is cast to this type.
        return (PhotoActivityAllBinding)android.databinding.DataBindingUtil.<PhotoActivityAllBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.photo_activity_all, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static PhotoActivityAllBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PhotoActivityAllBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout tag check still applies.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.photo_activity_all, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static PhotoActivityAllBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PhotoActivityAllBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/photo_activity_all_0". Any other tag, including
        // none, throws RuntimeException instead of mapping views from a different layout.
        if (!"layout/photo_activity_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoActivityAllBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
