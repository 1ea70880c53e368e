/*
 * Links the main photo layout to a PhotoMainActivity: both card views get a listener that forwards
 * taps to the activity's click method, and the same activity is handed to an included title bar
 * binding. inflate or bind checks the root tag. The constructor maps seven views, registers the
 * title bar as a contained binding and marks everything dirty. Dirty state is a bit field guarded
 * by the object's lock: setActivity and title bar changes set bits, and executeBindings copies and
 * clears them, applies the listeners and then runs the title bar's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to the title bar.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import cn.melrovel.teacherapp.ui.photo.PhotoMainActivity;

public class PhotoActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has seven slots. The root (index 0) includes one layout, the title
        // bar, which is placed at binding index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"enroll_include_title_bar_right_text"},
            new int[] {3},
            new int[] {R.layout.enroll_include_title_bar_right_text});
        // Views that carry only an id and no binding expression are found by id and put at indices
        // 4, 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_identy, 4);
        sViewsWithIds.put(R.id.recycle_photo_new_main, 5);
        sViewsWithIds.put(R.id.relative_null, 6);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView cardViewUnidentified;
    @NonNull
    public final android.support.v7.widget.CardView cardViewUpload;
    @NonNull
    public final android.widget.ImageView ivIdenty;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclePhotoNewMain;
    @NonNull
    public final android.widget.RelativeLayout relativeNull;
    @Nullable
    public final cn.melrovel.teacherapp.databinding.EnrollIncludeTitleBarRightTextBinding titleBar;
    // variables
    @Nullable
    private PhotoMainActivity mActivity;
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public PhotoActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field; onFieldChange treats it as the title bar (local
        // field 0).
        super(bindingComponent, root, 1);
        // Indices 0 to 2 are the root and the two cards, 3 is the included title bar, and 4 to 6
        // come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardViewUnidentified = (android.support.v7.widget.CardView) bindings[2];
        this.cardViewUnidentified.setTag(null);
        this.cardViewUpload = (android.support.v7.widget.CardView) bindings[1];
        this.cardViewUpload.setTag(null);
        this.ivIdenty = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclePhotoNewMain = (android.support.v7.widget.RecyclerView) bindings[5];
        this.relativeNull = (android.widget.RelativeLayout) bindings[6];
        this.titleBar = (cn.melrovel.teacherapp.databinding.EnrollIncludeTitleBarRightTextBinding) bindings[3];
        // Marks the title bar binding as contained in this one; its bindings are then run from
        // this binding's executeBindings.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the 'null' flag. It lies inside the 0x6 mask but is not the title bar
                // bit, so a full invalidate re-applies the listeners and the title bar's activity.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, otherwise its own views would keep stale
        // values after a full invalidate.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the title bar counts as pending here, because executeBindings runs it
        // through executeBindingsOn.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id returns false.
        if (1 == variableId) {
            setActivity((PhotoMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable PhotoMainActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Here the activity uses bit 0x2, because 0x1 is taken by the title bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public PhotoMainActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both follow one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar; any other local field id is ignored.
                return onChangeTitleBar((cn.melrovel.teacherapp.databinding.EnrollIncludeTitleBarRightTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.melrovel.teacherapp.databinding.EnrollIncludeTitleBarRightTextBinding TitleBar, int fieldId) {
        // Only field id 0 from the title bar dirties this binding, with bit 0x1; any other field
        // id returns false and is dropped.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared in one locked step, so a change that arrives during the rest of
            // this pass sets a new bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.ui.photo.PhotoMainActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // The 0x6 mask covers the activity bit and the invalidate bit but not the title bar bit.
        // For flags 0x1, 0x1 & 0x6 = 0, so the listeners are left alone and only the title bar is
        // run below.
        if ((dirtyFlags & 0x6L) != 0) {

                if (activity != null) {
                    // read activity::click(view)
                    if (mActivityClickAndroidViewViewOnClickListener == null) {
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both cards share one listener instance, so the activity's click method receives the
            // tapped card as its argument.
            this.cardViewUnidentified.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.cardViewUpload.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            // A null activity is passed on as well, so the title bar is cleared together with the
            // listeners.
            this.titleBar.setActivity(activity);
        }
        // This runs whatever the flags are, so any pending title bar work is done in the same
        // pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static PhotoActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhotoActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PhotoActivityMainBinding>inflate(inflater, R.layout.photo_activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PhotoActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhotoActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the inflated root is not attached and gets no layout params from a
        // parent.
        return bind(inflater.inflate(R.layout.photo_activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static PhotoActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PhotoActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view is rejected with a
        // RuntimeException.
        if (!"layout/photo_activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoActivityMainBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PhotoMainActivity value;
        public OnClickListenerImpl setValue(PhotoMainActivity value) {
            this.value = value;
            // A null activity yields a null listener, which clears both cards' click handling.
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
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
