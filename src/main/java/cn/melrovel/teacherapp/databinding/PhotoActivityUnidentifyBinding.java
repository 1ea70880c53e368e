/*
 * Binds the photo_activity_unidentify layout to one PhotoUnidentyActivity variable. The layout
 * holds a SmartRefreshLayout around a RecyclerView, select-all views, three clickable
 * RelativeLayouts and an included title bar. executeBindings gives relativeSelect,
 * relativeRelanvace and relativeDelete one shared listener that forwards to the activity's click
 * method, and hands the activity to titleBar. The title bar is observed as local field 0.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner also pass through to
 * it. mDirtyFlags holds the dirty bits read and cleared by each rebind pass.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.photo.PhotoUnidentyActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhotoActivityUnidentifyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Sized 11 to match the bindings array. The entry puts the title bar include inside the
        // view at slot 1 and its binding at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"enroll_include_title_bar_right_text"}, new int[]{5}, new int[]{cn.melrovel.teacherapp.R.layout.enroll_include_title_bar_right_text});
    }

    static {
        // Id slots start at 6 because slots 0 to 5 hold the root, the include's parent, the three
        // click targets and the included binding.
        sViewsWithIds.put(R.id.smart_refresh, 6);
        sViewsWithIds.put(R.id.recycler_detail, 7);
        sViewsWithIds.put(R.id.relative_all, 8);
        sViewsWithIds.put(R.id.iv_select_all, 9);
        sViewsWithIds.put(R.id.tv_select_all, 10);
    }

    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final RecyclerView recyclerDetail;
    @NonNull
    public final RelativeLayout relativeAll;
    @NonNull
    public final RelativeLayout relativeDelete;
    @NonNull
    public final RelativeLayout relativeRelanvace;
    @NonNull
    public final RelativeLayout relativeSelect;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @Nullable
    public final EnrollIncludeTitleBarRightTextBinding titleBar;
    @NonNull
    public final TextView tvSelectAll;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // variables
    @Nullable
    private PhotoUnidentyActivity mActivity;
    // listeners
    private cn.melrovel.teacherapp.databinding.PhotoActivityUnidentifyBinding.OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;


    public PhotoActivityUnidentifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field is reserved, which titleBar uses as local field id 0.
        super(bindingComponent, root, 1);
        // Fills 11 slots, indices 0 to 10; the root at slot 0 is a FrameLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivSelectAll = (ImageView) bindings[9];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerDetail = (RecyclerView) bindings[7];
        this.relativeAll = (RelativeLayout) bindings[8];
        this.relativeDelete = (RelativeLayout) bindings[4];
        this.relativeDelete.setTag(null);
        this.relativeRelanvace = (RelativeLayout) bindings[3];
        this.relativeRelanvace.setTag(null);
        this.relativeSelect = (RelativeLayout) bindings[2];
        this.relativeSelect.setTag(null);
        this.smartRefresh = (SmartRefreshLayout) bindings[6];
        this.titleBar = (EnrollIncludeTitleBarRightTextBinding) bindings[5];
        // Makes titleBar a child binding, so its changes arrive in onFieldChange as local field 0.
        setContainedBinding(this.titleBar);
        this.tvSelectAll = (TextView) bindings[10];
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the listeners and the title bar's
        // activity even if it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 forces a full pass, and the title bar is invalidated with it.
            mDirtyFlags = 0x4L;
        }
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
        // Reports pending work in the included title bar as well as in this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((PhotoUnidentyActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable PhotoUnidentyActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x2 marks the activity as changed and falls inside the 0x6 mask used in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public PhotoUnidentyActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((EnrollIncludeTitleBarRightTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(EnrollIncludeTitleBarRightTextBinding TitleBar, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 lies outside the 0x6 mask. For example, a title bar change alone gives
                // 0x1 & 0x6 = 0, so the listeners stay and only executeBindingsOn(titleBar) runs.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets a setActivity that arrives mid-pass
            // schedule another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.ui.photo.PhotoUnidentyActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        // Either the activity bit 0x2 or the full-refresh bit 0x4 rebuilds the listeners; 0x4 &
        // 0x6 is 4.
        if ((dirtyFlags & 0x6L) != 0) {
            // the listener is only bound while an activity is set
            if (activity != null) {
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null local removes the listener from all three views. Otherwise one shared
            // instance passes the clicked view to click.
            this.relativeDelete.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeRelanvace.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeSelect.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            // The title bar receives the same activity, null included.
            this.titleBar.setActivity(activity);
        }
        // Runs the title bar's pending work on every pass, regardless of this binding's bits.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the included binding as well.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @NonNull
    public static PhotoActivityUnidentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityUnidentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, with its nested title bar
        // binding.
        return (PhotoActivityUnidentifyBinding) DataBindingUtil.<PhotoActivityUnidentifyBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.photo_activity_unidentify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PhotoActivityUnidentifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityUnidentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.photo_activity_unidentify, null, false), bindingComponent);
    }

    @NonNull
    public static PhotoActivityUnidentifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityUnidentifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs from this layout's root tag, before the constructor
        // casts its slots.
        if (!"layout/photo_activity_unidentify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoActivityUnidentifyBinding(bindingComponent, view);
    }

    /**
     * Holds the target activity and forwards clicks from the three RelativeLayouts to its click
     * method.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private PhotoUnidentyActivity value;

        public OnClickListenerImpl setValue(PhotoUnidentyActivity value) {
            this.value = value;
            // A null activity yields null, which clears a listener when passed on. executeBindings
            // only passes a non-null activity, so onClick always has a target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
