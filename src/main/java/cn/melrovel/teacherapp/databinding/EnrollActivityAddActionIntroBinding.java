/*
 * Binds the add-action-intro layout to an EnrollAddActionIntroActivity so that the back image, the
 * save text and the add-picture frame all send their clicks to that activity's click method. The
 * constructor places views into fixed slots, then invalidateAll marks everything dirty and asks
 * for a rebind. executeBindings reads the dirty bits and attaches or clears one shared
 * OnClickListenerImpl on the three views. setActivity is the only way the activity reaches the
 * views, and the static inflate and bind helpers build an instance from the layout.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollAddActionIntroActivity;

public class EnrollActivityAddActionIntroBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression get fixed slots 4 to 7; slots 1 to 3 are
        // the tagged clickable views and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.et_action_intro, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    // views
    @NonNull
    public final EditText etActionIntro;
    @NonNull
    public final FrameLayout flAddPic;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLine;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private EnrollAddActionIntroActivity mActivity;
    /**
     * One listener object is cached and reused across rebinds; later passes only change the
     * activity it points at.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // holder for flag of ViewDataBinding.
    private long mDirtyFlags = -1L;

    public EnrollActivityAddActionIntroBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root, the three clickable views, and the four id-only views from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etActionIntro = (EditText) bindings[6];
        this.flAddPic = (FrameLayout) bindings[3];
        // The tag was only needed to find this view while mapping, so it is cleared afterwards.
        this.flAddPic.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.tvSave = (TextView) bindings[2];
        this.tvSave.setTag(null);
        this.tvTitle = (TextView) bindings[4];
        this.viewLine = (View) bindings[5];
        setRootTag(root);
        // Starts with all bindings pending, so the first executeBindings attaches listeners if an
        // activity has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending activity bit is folded into the full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Variable id 1 is the activity, and a value of another type fails the cast with
        // ClassCastException; any other id returns false so the caller knows nothing was set.
        if (1 == variableId) {
            setActivity((EnrollAddActionIntroActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable EnrollAddActionIntroActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The views only change on the next executeBindings, not during this call.
        super.requestRebind();
    }

    @Nullable
    public EnrollAddActionIntroActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the constructor passes 0), so a field change never
        // marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a setActivity that arrives during a rebind
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnrollAddActionIntroActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the activity bit and the invalidate bit; after setActivity the flags are
        // 0x1, and 0x1 & 0x3 = 1, so the listener is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null activity the local listener stays null, and the three views below lose
            // their click listeners.
            if (activity != null) {
                // read activity::click
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = new  OnClickListenerImpl();
                }
                activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener .setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener serves all three views, so the activity's click method has to tell
            // them apart by the view it receives.
            this.flAddPic.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvSave.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static EnrollActivityAddActionIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityAddActionIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, inflation goes through DataBindingUtil for this layout and the
        // given component.
        return (EnrollActivityAddActionIntroBinding)DataBindingUtil.<EnrollActivityAddActionIntroBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.enroll_activity_add_action_intro, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EnrollActivityAddActionIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityAddActionIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag and binds through bind.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.enroll_activity_add_action_intro, null, false), bindingComponent);
    }
    @NonNull
    public static EnrollActivityAddActionIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityAddActionIntroBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout; a view from any other layout is rejected with
        // RuntimeException before the constructor runs.
        if (!"layout/enroll_activity_add_action_intro_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollActivityAddActionIntroBinding(bindingComponent, view);
    }

    /**
     * Forwards each click, with the clicked view, to the stored activity's click method.
     */
    public static class  OnClickListenerImpl implements android.view.View.OnClickListener{
        private EnrollAddActionIntroActivity value;
        public  OnClickListenerImpl setValue(EnrollAddActionIntroActivity value) {
            this.value = value;
            // Returning null for a null activity lets executeBindings clear the listeners with the
            // same call that sets them.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.click(view); 
        }
    }
}
