/*
 * Connects the views of the photo_activity_guide layout, including an embedded title bar binding,
 * to a PhotoGuideActivity so that taps on two cards and an arrow image reach its click method. The
 * constructor fills the view fields and the included binding from mapBindings, registers the title
 * bar as a child and calls invalidateAll, which also invalidates the child. setActivity and title
 * bar change notifications set bits in mDirtyFlags. executeBindings consumes those bits, installs
 * one shared OnClickListenerImpl on the three views, hands the activity to the title bar and then
 * runs the title bar's own pending bindings. Invalidation, pending checks and lifecycle owner
 * calls are all forwarded to the title bar.
 */
package cn.melrovel.teacherapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.photo.PhotoGuideActivity;

public class PhotoActivityGuideBinding extends ViewDataBinding {

    @Nullable
    public final EnrollIncludeTitleBarRightTextBinding titleBar;

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are six binding slots in total. The include of enroll_include_title_bar_right_text
        // sits inside the view in slot 1, and its binding object fills slot 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"enroll_include_title_bar_right_text"}
            , new int[] {5}
            , new int[] {R.layout.enroll_include_title_bar_right_text});
        sViewsWithIds = null;
    }

    @NonNull
    public final CardView cardViewManage;

    @NonNull
    public final CardView cardViewUpload;

    @NonNull
    public final ImageView ivGoNext;

    @NonNull
    private final NestedScrollView mboundView0;

    @NonNull
    private final LinearLayout mboundView1;

    @Nullable
    private PhotoGuideActivity mActivity;

    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 is a title bar change, 0x2 an activity change and 0x4 a full invalidate. The initial
     * -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PhotoActivityGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observed local field, the title bar binding, which arrives in
        // onFieldChange as local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardViewManage = (CardView) bindings[2];
        this.cardViewManage.setTag(null);
        this.cardViewUpload = (CardView) bindings[3];
        this.cardViewUpload.setTag(null);
        this.ivGoNext = (ImageView) bindings[4];
        this.ivGoNext.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleBar = (EnrollIncludeTitleBarRightTextBinding) bindings[5];
        // Makes the included binding a child of this one, so it is rebound through this binding
        // rather than on its own.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, otherwise a full invalidate would leave the title bar
        // showing stale values.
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
        // A clean parent still reports pending work while the title bar has unapplied changes.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((PhotoGuideActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable PhotoGuideActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Example: right after construction the flags are 0x4, and setActivity makes them 0x6.
            // Both bits fall inside the listener mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public PhotoGuideActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar observes with the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((EnrollIncludeTitleBarRightTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(EnrollIncludeTitleBarRightTextBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 on the title bar marks this binding dirty. Other ids return false
            // and cause no rebind.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        PhotoGuideActivity activity = mActivity;

        // Mask 0x6 selects the activity and full-invalidate bits. A title bar change alone (0x1)
        // leaves the listeners and the title bar's activity untouched and only leads to the child
        // pass at the end.
        if ((dirtyFlags & 0x6L) != 0) {
            if (activity != null) {
                // read activity::click
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener;
                activityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.cardViewManage.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.cardViewUpload.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivGoNext.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            // The title bar receives the same activity, which may be null, in the same pass as the
            // click listeners.
            this.titleBar.setActivity(activity);
        }
        // Runs after setActivity on the child, so the title bar applies the activity set just
        // above in this same pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static PhotoActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PhotoActivityGuideBinding) DataBindingUtil.<PhotoActivityGuideBinding>inflate(inflater, R.layout.photo_activity_guide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PhotoActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.photo_activity_guide, null, false), bindingComponent);
    }

    @NonNull
    public static PhotoActivityGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoActivityGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for photo_activity_guide is accepted. Otherwise bind throws and no
        // binding is created.
        if (!"layout/photo_activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoActivityGuideBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PhotoGuideActivity value;
        /**
         * Reused across rebinds. A null activity yields a null listener, which clears the click
         * handlers on all three views.
         */
        public OnClickListenerImpl setValue(PhotoGuideActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }
}
