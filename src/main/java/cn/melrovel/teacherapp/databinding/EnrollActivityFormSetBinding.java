/*
 * Links the views of the enroll_activity_form_set layout to typed fields and sends clicks on the
 * back and save views to an EnrollFormSetActivity. Callers get an instance from inflate or bind,
 * which checks the root tag before calling the constructor. setActivity records the activity and
 * sets dirty bit 0x1. executeBindings then clears the bits under the lock and sets or removes the
 * shared click listener on both views. The two RecyclerViews are only exposed as fields and are
 * not bound here.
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
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollFormSetActivity;

public class EnrollActivityFormSetBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are views reached only by id. The back view (slot 1), the save view (slot
        // 2) and the root (slot 0) are not listed, and the constructor clears their tags after
        // mapping.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.view_phone_line, 5);
        sViewsWithIds.put(R.id.rv_required_fields, 6);
        sViewsWithIds.put(R.id.rv_not_required_fields, 7);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvNotRequiredFields;
    @NonNull
    public final RecyclerView rvRequiredFields;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewPhoneLine;
    // variables
    @Nullable
    private EnrollFormSetActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityOnClickListener;
    // dirty flags: 0x1 activity, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public EnrollActivityFormSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable local fields, so onFieldChange never receives a change.
        super(bindingComponent, root, 0);
        // 8 slots (indices 0 to 7), which must cover every index used in sViewsWithIds and in the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        // The tag was only needed to find this view while mapping, and clearing it frees the tag
        // for other uses.
        this.ivBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvNotRequiredFields = (RecyclerView) bindings[7];
        this.rvRequiredFields = (RecyclerView) bindings[6];
        this.tvSave = (TextView) bindings[2];
        this.tvSave.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.viewLine = (View) bindings[4];
        this.viewPhoneLine = (View) bindings[5];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first binding pass, which wires the two click listeners once an activity is
        // present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, and 0x2 alone is enough for
                // executeBindings to rebind everything.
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
        // Only variable id 1 is handled, and it must be an EnrollFormSetActivity or the cast
        // throws. Other ids return false.
        if (1 == variableId) {
            setActivity((EnrollFormSetActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null makes the next pass strip the listeners from the back and save views.
     */
    public void setActivity(@Nullable EnrollFormSetActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property 1 changed; the views are updated by the rebind requested
        // afterwards.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public EnrollFormSetActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so a setActivity call during this
            // pass sets new bits for a later pass.
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.module.enroll.view.activity.EnrollFormSetActivity activity = mActivity;

        // Example: after setActivity the flags are 0x1, and 0x1 & 0x3 = 1, so the listeners are
        // rebuilt. With flags 0 nothing is done.
        if ((dirtyFlags & 0x3L) != 0) {
                OnClickListenerImpl activityOnClickListenerProvider = null;
                if (activity != null) {
                    // read activity::click
                    if (mActivityOnClickListener == null) {
                        // Created once and reused; later passes only point it at the current
                        // activity.
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    activityOnClickListenerProvider = mActivityOnClickListener.setValue(activity);
                }


                if ((dirtyFlags & 0x3L) != 0) {

                    // A null provider, which happens when no activity is set, removes any earlier
                    // listener.
                    this.ivBack.setOnClickListener(activityOnClickListenerProvider);
                    this.tvSave.setOnClickListener(activityOnClickListenerProvider);
                }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that both views forward to; its click method must tell the back and save
         * views apart by the View it receives.
         */
        private cn.melrovel.teacherapp.module.enroll.view.activity.EnrollFormSetActivity value;
        public OnClickListenerImpl setValue(cn.melrovel.teacherapp.module.enroll.view.activity.EnrollFormSetActivity value) {
            this.value = value;
            // Returns null for a null activity so that no listener with nothing to call is
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }
    @NonNull
    public static EnrollActivityFormSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityFormSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EnrollActivityFormSetBinding>inflate(inflater, R.layout.enroll_activity_form_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EnrollActivityFormSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityFormSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.enroll_activity_form_set, null, false), bindingComponent);
    }
    @NonNull
    public static EnrollActivityFormSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityFormSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact string; any other layout's view causes a
        // RuntimeException here.
        if (!"layout/enroll_activity_form_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollActivityFormSetBinding(bindingComponent, view);
    }
}
