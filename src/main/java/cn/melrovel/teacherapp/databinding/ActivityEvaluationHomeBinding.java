/*
 * Connects the evaluation home layout to an EvaluationHomeActivity so that the back icon, the back
 * row and the go-next row pass their clicks to the activity's click method. The constructor,
 * reached through bind or inflate, maps the layout's views into public fields. setActivity stores
 * the activity, raises a dirty bit and asks for a rebind. executeBindings then reads and clears
 * the bits, and it installs one shared OnClickListenerImpl on the three views, or removes their
 * listeners when no activity is set. The two RecyclerViews are only exposed as fields; nothing in
 * this class fills them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.evaluation.EvaluationHomeActivity;

public class ActivityEvaluationHomeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Puts the two RecyclerView ids into slots 4 and 5 of the array that mapBindings fills. Slots
     * 0 to 3 hold the tagged views that the constructor reads, so a new view needs an unused slot
     * and a larger size passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView recyclerClass;
    @NonNull
    public final RecyclerView recyclerType;
    @NonNull
    public final RelativeLayout relativeBack;
    @NonNull
    public final RelativeLayout relativeGoNext;
    @Nullable
    private EvaluationHomeActivity mActivity;
    /**
     * The listener is created on the first rebind that has an activity and kept afterwards, so
     * later rebinds only retarget it through setValue.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 is raised by setActivity and bit 0x2 by invalidateAll. executeBindings acts only
     * when one of them (mask 0x3) is set, and any nonzero value counts as a pending rebind. Every
     * read and write is locked on this.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        ActivityEvaluationHomeBinding.sViewsWithIds.put(R.id.recycler_type, 4);
        ActivityEvaluationHomeBinding.sViewsWithIds.put(R.id.recycler_class, 5);
    }

    public ActivityEvaluationHomeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, but invalidateAll at the end of the constructor overwrites it
        // with 2. The first executeBindings therefore sees 2 & 0x3 = 2 and installs the listeners,
        // which are null if no activity is set yet.
        this.mDirtyFlags = -1;
        // Fills a 6-slot array from the view tree: tagged views go to their tag index and ids in
        // sViewsWithIds go to their mapped slot, which is why each field below is cast from a
        // fixed index.
        final Object[] bindings = ActivityEvaluationHomeBinding.mapBindings(bindingComponent, root, 6, ActivityEvaluationHomeBinding.sIncludes, ActivityEvaluationHomeBinding.sViewsWithIds);
        this.ivBack = (ImageView)bindings[2];
        // Clears the tag that mapBindings used to find this view, so the view's tag is free again.
        this.ivBack.setTag((Object)null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.recyclerClass = (RecyclerView)bindings[5];
        this.recyclerType = (RecyclerView)bindings[4];
        this.relativeBack = (RelativeLayout)bindings[1];
        this.relativeBack.setTag((Object)null);
        this.relativeGoNext = (RelativeLayout)bindings[3];
        this.relativeGoNext.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityEvaluationHomeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationHomeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted. A view from another layout, or
        // one with a null tag, fails equals and reaches the exception below.
        if ("layout/activity_evaluation_home_0".equals(view.getTag())) {
            return new ActivityEvaluationHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityEvaluationHomeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root itself.
        return bind(inflater.inflate(R.layout.activity_evaluation_home, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEvaluationHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEvaluationHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEvaluationHomeBinding>inflate(inflater, R.layout.activity_evaluation_home, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public EvaluationHomeActivity getActivity() {
        return this.mActivity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them in one locked step. A setActivity call that arrives
        // while the views are being updated raises a fresh bit and leads to another rebind, so it
        // is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final EvaluationHomeActivity mActivity = this.mActivity;
        OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener = null;
        resolveListener: {
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (mActivity != null) {
                    if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        this.mActivityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener;
                    }
                    else {
                        mActivityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
                    }
                    // setValue returns the listener itself here, because mActivity was checked
                    // non-null just above.
                    mActivityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(mActivity);
                    break resolveListener;
                }
            }
            // Reached when no activity is set or no relevant bit is dirty. In the second case the
            // null is never applied, because the block below is skipped.
            mActivityClickAndroidViewViewOnClickListener = null;
        }
        // Example: after setActivity(null) the flags are 1, so this block runs and sets all three
        // listeners to null, which detaches them from any earlier activity.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.ivBack.setOnClickListener((View.OnClickListener)mActivityClickAndroidViewViewOnClickListener);
            this.relativeBack.setOnClickListener((View.OnClickListener)mActivityClickAndroidViewViewOnClickListener);
            this.relativeGoNext.setOnClickListener((View.OnClickListener)mActivityClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped. 2 still passes the 0x3
            // mask, so a pending activity change is still applied.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The constructor passes 0 observed fields to the superclass, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean set = true;
        // Only variable id 1, the activity, is accepted; any other id returns false and changes
        // nothing. A value of the wrong type fails the cast with ClassCastException.
        if (1 == variableId) {
            this.setActivity((EvaluationHomeActivity)variable);
        }
        else {
            set = false;
        }
        return set;
    }

    public void setActivity(@Nullable final EvaluationHomeActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private EvaluationHomeActivity value;

        public OnClickListenerImpl setValue(final EvaluationHomeActivity value) {
            this.value = value;
            // Returning null for a null activity makes executeBindings clear the listeners, rather
            // than install one whose target is null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            // Passes each click from the bound views, unchanged, to the activity's click method
            // along with the clicked view.
            this.value.click(view);
        }
    }
}
