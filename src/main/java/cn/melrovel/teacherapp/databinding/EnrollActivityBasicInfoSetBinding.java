/*
 * Links the views of the enroll_activity_basic_info_set layout to typed fields and sends clicks on
 * four of them to an EnrollBasicInfoSetActivity. A static inflate or bind method checks the root's
 * tag and calls the constructor. The constructor maps the view tree into an array and copies each
 * entry into a field. setActivity stores the activity, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later reads and clears the dirty bits under the object's lock, then puts one
 * shared OnClickListenerImpl on the back, map, area and next-step views.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBasicInfoSetActivity;

public class EnrollActivityBasicInfoSetBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slots 5 to 18 hold
        // views that are reached only by id. Slots 1 to 4 and the root at slot 0 are not listed
        // here, and the constructor clears their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.rl_garden_name, 7);
        sViewsWithIds.put(R.id.tv_garden_name, 8);
        sViewsWithIds.put(R.id.et_garden_name, 9);
        sViewsWithIds.put(R.id.ll_garden_location, 10);
        sViewsWithIds.put(R.id.et_detail_address, 11);
        sViewsWithIds.put(R.id.rl_contact_phone, 12);
        sViewsWithIds.put(R.id.tv_contact_phone, 13);
        sViewsWithIds.put(R.id.et_contact_phone, 14);
        sViewsWithIds.put(R.id.rl_distance_scope, 15);
        sViewsWithIds.put(R.id.ll_distance_scope, 16);
        sViewsWithIds.put(R.id.tv_distance, 17);
        sViewsWithIds.put(R.id.et_distance_scope, 18);
    }
    // views
    @NonNull
    public final EditText etContactPhone;
    @NonNull
    public final EditText etDetailAddress;
    @NonNull
    public final EditText etDistanceScope;
    @NonNull
    public final EditText etGardenName;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivGotoMap;
    @NonNull
    public final LinearLayout llDistanceScope;
    @NonNull
    public final LinearLayout llGardenLocation;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout rlContactPhone;
    @NonNull
    public final RelativeLayout rlDistanceScope;
    @NonNull
    public final LinearLayout rlGardenName;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvContactPhone;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvGardenName;
    @NonNull
    public final TextView tvNextStep;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLine;
    // variables
    @Nullable
    private EnrollBasicInfoSetActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityOnClickListener;
    // dirty flags: 0x1 activity, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding for a root that is already inflated. bind is the usual entry point,
     * because it checks the layout tag before calling this.
     */
    public EnrollActivityBasicInfoSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 19 is the number of slots (indices 0 to 18) and must cover the highest index used in
        // sViewsWithIds and in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.etContactPhone = (EditText) bindings[14];
        this.etDetailAddress = (EditText) bindings[11];
        this.etDistanceScope = (EditText) bindings[18];
        this.etGardenName = (EditText) bindings[9];
        this.ivBack = (ImageView) bindings[1];
        // The tag was only needed to find this view while mapping, and clearing it leaves the
        // view's tag free for other uses.
        this.ivBack.setTag(null);
        this.ivGotoMap = (ImageView) bindings[4];
        this.ivGotoMap.setTag(null);
        this.llDistanceScope = (LinearLayout) bindings[16];
        this.llGardenLocation = (LinearLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlContactPhone = (LinearLayout) bindings[12];
        this.rlDistanceScope = (RelativeLayout) bindings[15];
        this.rlGardenName = (LinearLayout) bindings[7];
        this.tvArea = (TextView) bindings[3];
        this.tvArea.setTag(null);
        this.tvContactPhone = (TextView) bindings[13];
        this.tvDistance = (TextView) bindings[17];
        this.tvGardenName = (TextView) bindings[8];
        this.tvNextStep = (TextView) bindings[2];
        this.tvNextStep.setTag(null);
        this.tvTitle = (TextView) bindings[5];
        this.viewLine = (View) bindings[6];
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first binding pass, which installs the click listeners if an activity has
        // been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so it also clears bit 0x1. That
                // does no harm, because 0x2 alone makes executeBindings redo every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The bits are read under the
            // same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id handled here. For id 1, a value that is not an
        // EnrollBasicInfoSetActivity fails the cast with a ClassCastException. Any other id is
        // ignored and reported back as false.
        if (1 == variableId) {
            setActivity((EnrollBasicInfoSetActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, and the next binding pass then removes the click listeners from all four
     * views.
     */
    public void setActivity(@Nullable EnrollBasicInfoSetActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed. The views themselves are
        // updated only by the rebind requested on the next line.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public EnrollBasicInfoSetActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the superclass was given a count of 0), so no change
        // is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock. A setActivity call made
            // during this pass therefore sets fresh bits and triggers another pass, and the change
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBasicInfoSetActivity activity = mActivity;

        // 0x3 covers both the activity bit and the invalidate-all bit. Example: after the
        // constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the listeners get bound.
        if ((dirtyFlags & 0x3L) != 0) {
                OnClickListenerImpl activityOnClickListenerProvider = null;
                if (activity != null) {
                    // read activity::click
                    if (mActivityOnClickListener == null) {
                        // The listener object is created only once and then reused; later passes
                        // only point it at the current activity.
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null activity, setValue returns the listener itself, so one
                    // instance serves all four views.
                    activityOnClickListenerProvider = mActivityOnClickListener.setValue(activity);
                }


                if ((dirtyFlags & 0x3L) != 0) {

                    // When activity is null the provider stays null, and these calls remove any
                    // listener set by an earlier pass.
                    this.ivBack.setOnClickListener(activityOnClickListenerProvider);
                    this.ivGotoMap.setOnClickListener(activityOnClickListenerProvider);
                    this.tvArea.setOnClickListener(activityOnClickListenerProvider);
                    this.tvNextStep.setOnClickListener(activityOnClickListenerProvider);
                }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the activity that every click is passed to. All four views share this listener,
         * so the activity's click method must tell them apart by its View argument.
         */
        private cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBasicInfoSetActivity value;
        public OnClickListenerImpl setValue(cn.melrovel.teacherapp.module.enroll.view.activity.EnrollBasicInfoSetActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller clears listeners instead of
            // installing one that has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }
    @NonNull
    public static EnrollActivityBasicInfoSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityBasicInfoSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for the resulting view.
        return DataBindingUtil.<EnrollActivityBasicInfoSetBinding>inflate(inflater, R.layout.enroll_activity_basic_info_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EnrollActivityBasicInfoSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityBasicInfoSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching. The result then goes through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.enroll_activity_basic_info_set, null, false), bindingComponent);
    }
    @NonNull
    public static EnrollActivityBasicInfoSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EnrollActivityBasicInfoSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact string. A view from any other layout fails here
        // with a RuntimeException instead of failing on a cast in the constructor.
        if (!"layout/enroll_activity_basic_info_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnrollActivityBasicInfoSetBinding(bindingComponent, view);
    }
}
