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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.notice.ReadAndNoListActivity;
import cn.melrovel.teacherapp.ui.view.NoScrollViewPager;

import com.viewpagerindicator.TabPageIndicator;

/**
 * Binds the activity_notice_read_and_no layout. Its one variable is a ReadAndNoListActivity, whose
 * click method receives taps on the back area.
 */
public class ActivityNoticeReadAndNoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array returned by mapBindings. Slot 0 is the root and slot
        // 1 the back area; both are found by tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_class, 2);
        sViewsWithIds.put(R.id.indicator_notice, 3);
        sViewsWithIds.put(R.id.vp_notice, 4);
    }

    @NonNull
    public final TabPageIndicator indicatorNotice;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout relativeBack;

    @NonNull
    public final TextView tvClass;

    @NonNull
    public final NoScrollViewPager vpNotice;

    public ActivityNoticeReadAndNoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the slot count, one more than the highest index read below. Adding a slot needs
        // both a larger count and a matching entry.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.indicatorNotice = (TabPageIndicator) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Views found through a binding tag have that tag cleared here. Views found by id (slots 2
        // to 4) keep theirs.
        this.rootLayout.setTag(null);
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.tvClass = (TextView) bindings[2];
        this.vpNotice = (NoScrollViewPager) bindings[4];
        setRootTag(root);
        // Marks everything dirty so the first pass sets the back listener even if no activity is
        // ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything, and setActivity sets bit 0x1. Assigning is enough
            // because a full rebind also covers the activity bit.
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((ReadAndNoListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then removes the back click listener.
     */
    public void setActivity(@Nullable ReadAndNoListActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ReadAndNoListActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A setActivity that runs during this pass
        // sets a fresh bit and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl activityClickListener = null;

        cn.melrovel.teacherapp.ui.notice.ReadAndNoListActivity activity = mActivity;

        // 0x3 matches either the activity bit or the rebind-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // reuse one listener instance, pointing it at the current activity
                    if(mOnClickListener == null) {
                        mOnClickListener = new OnClickListenerImpl();
                    }
                    // One listener instance is reused across passes and pointed at the current
                    // activity. With a null activity the local stays null.
                    activityClickListener = mOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null clears the listener, so taps do nothing while no activity is set.
            this.relativeBack.setOnClickListener(activityClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity whose click method gets each tap, with the tapped view.
         */
        private ReadAndNoListActivity value;
        public OnClickListenerImpl setValue(ReadAndNoListActivity value) {
            this.value = value;
            // Returns null for a null activity, so the result can go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private cn.melrovel.teacherapp.ui.notice.ReadAndNoListActivity mActivity;
    private OnClickListenerImpl mOnClickListener;
    /**
     * Inflates the layout with the default binding component.
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeReadAndNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
	
    /**
     * Inflates the layout with the given binding component.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeReadAndNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the layout params declared on the layout's root are not applied. Use the
        // ViewGroup overloads when they matter.
        return bind(inflater.inflate(R.layout.activity_notice_read_and_no, null, false), bindingComponent);
    }
    /**
     * Inflates the layout into the given root with the default binding component.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The root with which to inflate the view.
     * @param attachToRoot whether to attach the view to the root.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeReadAndNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into the given root with the given binding component.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root The root with which to inflate the view.
     * @param attachToRoot whether to attach the view to the root.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeReadAndNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNoticeReadAndNoBinding)DataBindingUtil.<ActivityNoticeReadAndNoBinding>inflate(inflater, R.layout.activity_notice_read_and_no, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an already inflated view with the default binding component.
     * @param view The root view.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeReadAndNoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view with the given binding component.
     * @param view The root view.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The binding.
     */
    @NonNull
    public static ActivityNoticeReadAndNoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws. The constructor clears the tag on slot 0, so when
        // that slot is this root view a second bind on it fails here.
        if (!"layout/activity_notice_read_and_no_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoticeReadAndNoBinding(bindingComponent, view);
    }
}
