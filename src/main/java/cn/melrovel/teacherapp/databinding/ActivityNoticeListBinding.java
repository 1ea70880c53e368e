/*
 * Binds the activity_notice_list layout, with its refresh layout, header, footer and recycler, to
 * typed fields. It sends taps on the next icon and the back area to one NoticeListActivity.
 * Construction resolves each view once and schedules a full first pass. setActivity flags a change
 * and asks for a rebind. executeBindings consumes the flags under the object lock and sets or
 * clears one shared click listener on both views. Callers get instances only through the static
 * inflate and bind methods.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.notice.NoticeListActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ActivityNoticeListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 3 to 9, for example R.id.footer to 9. Slots 0 to 2 are the root, the
        // next icon and the back area, read by index in the constructor.
        sViewsWithIds.put(R.id.relative, 3);
        sViewsWithIds.put(R.id.iv_empty_view, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.iv_null, 7);
        sViewsWithIds.put(R.id.recycler_notice_list, 8);
        sViewsWithIds.put(R.id.footer, 9);
    }
    // views
    @NonNull
    public final ClassicsFooter footer;
    @NonNull
    public final ClassicsHeader header;
    @NonNull
    public final ImageView ivEmptyView;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivNull;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerNoticeList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout relative;
    @NonNull
    public final RelativeLayout relativeBack;
    // variables
    @Nullable
    private NoticeListActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // 0x1L: activity changed, 0x2L: full rebind
    private long mDirtyFlags = -1L;

    public ActivityNoticeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 10 entries because the highest slot used is 9. Each entry is cast to the
        // view type expected at that position.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.footer = (ClassicsFooter) bindings[9];
        this.header = (ClassicsHeader) bindings[6];
        this.ivEmptyView = (ImageView) bindings[4];
        this.ivNext = (ImageView) bindings[2];
        // Tags are cleared only on the root and the two clickable views. The refresh layout,
        // recycler and other views found by id keep their tags.
        this.ivNext.setTag(null);
        this.ivNull = (ImageView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerNoticeList = (RecyclerView) bindings[8];
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        this.relative = (RelativeLayout) bindings[3];
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        setRootTag(root);
        // The initial flags are all ones. invalidateAll narrows them to 0x2, which still matches
        // the 0x3 mask, so the first pass always sets the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag word means a pass is pending. No included layouts exist to poll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted. Any other id reports false and changes nothing.
        if (1 == variableId) {
            setActivity((NoticeListActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable NoticeListActivity Activity) {
        // The field is written before the lock. The binding pass reads it after taking its flag
        // snapshot, so the new activity is seen on that pass.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property id 1 hear about the change first, then a binding pass is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public NoticeListActivity getActivity() {
        return mActivity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen atomically. A change made while bindings run sets a fresh bit
        // and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoticeListActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Either bit, activity changed (0x1) or full rebind (0x2), triggers the rebuild. For
        // example, flags 0x1 give 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {
            // No activity leaves the local listener null, and the block below then clears both
            // click handlers.
            if (activity != null) {
                // One listener object is allocated on first use and then retargeted with setValue
                // on every later pass.
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                } else {
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
        	
            // Both views share the one listener instance.
            this.ivNext.setOnClickListener(activityClickAndroidViewViewOnClickListener);            
            this.relativeBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NoticeListActivity value;
        public OnClickListenerImpl setValue(NoticeListActivity value) {
            this.value = value;
            // A null target yields null, which would mean no listener. The binding pass never
            // passes null here.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        	// Hands the tapped view to the activity so one handler can serve both views.
        	this.value.click(arg0);        	
        }
    }
    @NonNull
    public static ActivityNoticeListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoticeListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true,
        // and the result is cast to this class.
        return (ActivityNoticeListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.activity_notice_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNoticeListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoticeListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through the tag check in
        // bind.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.activity_notice_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNoticeListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoticeListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/activity_notice_list_0". Any other tag, including none,
        // throws a RuntimeException that shows the tag found.
        if (!"layout/activity_notice_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoticeListBinding(bindingComponent, view);
    }
	@Override
	protected boolean onFieldChange(int arg0, Object arg1, int arg2) {
		// Zero fields are observed, per the 0 given to super, so no field change is ever reported.
		return false;
	}
}
