/*
 * Wires the views of the activity_observ_second layout to typed fields and sends clicks on five of
 * them to an ObservSecondActivity. A static inflate or bind call creates the object. Its
 * constructor pulls every view out of the tree with mapBindings, then calls invalidateAll to
 * schedule the first pass. setActivity stores the activity, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits under the object lock and attaches
 * one shared OnClickListenerImpl, or null when no activity is set.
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
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.evaluation.ObservSecondActivity;

public class ActivityObservSecondBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to its slot in the array mapBindings returns. Slots 6 to 17 are
        // filled by id; slots 0 to 5 are the root and the five views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_1, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.iv_expand, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.linear_layout, 10);
        sViewsWithIds.put(R.id.relative_1, 11);
        sViewsWithIds.put(R.id.iamge_1, 12);
        sViewsWithIds.put(R.id.iamge_2, 13);
        sViewsWithIds.put(R.id.relative_3, 14);
        sViewsWithIds.put(R.id.iamge_3, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.tv_example, 17);
    }
    @NonNull
    public final ImageView iamge1;
    @NonNull
    public final ImageView iamge2;
    @NonNull
    public final ImageView iamge3;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relative1;
    @NonNull
    public final RelativeLayout relative2;
    @NonNull
    public final RelativeLayout relative3;
    @NonNull
    public final RelativeLayout relativeBack;
    @NonNull
    public final RelativeLayout relativeExpand;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvExample;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNext;
    /**
     * Kept across passes and retargeted with setValue, so a rebind does not allocate a new
     * listener each time.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    @Nullable
    private ObservSecondActivity mActivity;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits start set, so the object counts as having pending bindings from the moment it is
     * built; the constructor's invalidateAll then replaces this with 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityObservSecondBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 is the length of the returned array, one slot for each index from 0 to 17 read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.iamge1 = (ImageView) bindings[12];
        this.iamge2 = (ImageView) bindings[13];
        this.iamge3 = (ImageView) bindings[15];
        this.ivBack = (ImageView) bindings[2];
        // Clearing the tag removes the binding marker mapBindings used to find this view; the same
        // is done for the root and for each view that later gets a click listener.
        this.ivBack.setTag(null);
        this.ivExpand = (ImageView) bindings[8];
        this.linearLayout = (LinearLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[16];
        this.relative1 = (RelativeLayout) bindings[11];
        this.relative2 = (RelativeLayout) bindings[5];
        this.relative2.setTag(null);
        this.relative3 = (RelativeLayout) bindings[14];
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.relativeExpand = (RelativeLayout) bindings[4];
        this.relativeExpand.setTag(null);
        this.tv1 = (TextView) bindings[6];
        this.tvContent = (TextView) bindings[9];
        this.tvExample = (TextView) bindings[17];
        this.tvName = (TextView) bindings[7];
        this.tvNext = (TextView) bindings[3];
        this.tvNext.setTag(null);
        setRootTag(root);
        // Comes last, after every final field is assigned, because the pass it schedules reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, which the 0x3 mask in executeBindings still matches, so a full
            // pass runs even before any activity is set; the listeners are then set to null.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any invalidate or setter call until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout has. The value is cast, so an object of another
        // type throws ClassCastException; any other id returns false and changes nothing.
        if (1 == variableId) {
            setActivity((ObservSecondActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ObservSecondActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed; notifyPropertyChanged informs callbacks
            // registered on this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ObservSecondActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during the
        // pass sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservSecondActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // The 0x3 mask matches the activity bit or the full-invalidate bit. For example, after
        // setActivity alone the flags are 0x1, 0x1 & 0x3 is 1, and the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    // read activity::click
                    if (mActivityClickAndroidViewViewOnClickListener == null) {
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // With a non-null activity, setValue returns the listener itself, now pointing
                    // at the current activity.
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views get the same listener, or null when there is no activity, so the view
            // passed to click is the only thing that tells them apart.
            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relative2.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeExpand.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ObservSecondActivity value;
        /**
         * Returns null for a null activity so the caller can assign the result directly as "no
         * listener".
         */
        public OnClickListenerImpl setValue(ObservSecondActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings attaches this listener only after setValue has given it a non-null
            // activity.
            this.value.click(arg0); 
        }
    }

    @NonNull
    public static ActivityObservSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityObservSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root if asked, and creates this
        // binding for the result.
        return DataBindingUtil.<ActivityObservSecondBinding>inflate(inflater, R.layout.activity_observ_second, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityObservSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityObservSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_observ_second, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityObservSecondBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityObservSecondBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of activity_observ_second carries this tag. A view from any other layout, or
        // one with no tag, throws RuntimeException naming the tag it found.
        if (!"layout/activity_observ_second_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityObservSecondBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
