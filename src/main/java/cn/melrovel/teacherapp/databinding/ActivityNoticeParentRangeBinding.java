/*
 * Binds the activity_notice_parent_range layout, with its expandable list and empty-state views,
 * to typed fields. It sends taps on the confirm button, the select-all area and the back area to
 * one NoticeParentRangeActivity. The constructor resolves every view once and queues a full first
 * pass. setActivity records the activity, sets a dirty bit and requests a rebind. executeBindings
 * reads and clears the flags under the object lock and installs or removes one shared click
 * listener on the three views.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.notice.NoticeParentRangeActivity;
import cn.melrovel.teacherapp.ui.view.CustomExpandableListView;

public class ActivityNoticeParentRangeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id lookups fill slots 4 to 8, for example R.id.expandable_parent at 8. Slots 0 to 3 are
        // the root, back area, select-all area and confirm button, taken by index in the
        // constructor.
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.relative_parent, 5);
        sViewsWithIds.put(R.id.iv_empty, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.expandable_parent, 8);
    }
    // views
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final CustomExpandableListView expandableParent;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relativeAll;
    @NonNull
    public final RelativeLayout relativeBack;
    @NonNull
    public final RelativeLayout relativeParent;
    @NonNull
    public final View view;
    // variables
    @Nullable
    private NoticeParentRangeActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // 0x1L: activity changed, 0x2L: full rebind
    private long mDirtyFlags = -1L;

    public ActivityNoticeParentRangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots, 0 to 8, are resolved in one walk of the view tree. Any index used below must
        // be under 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[3];
        // Only the root and the three clickable views have their tag cleared. The views found by
        // id, including the plain View at slot 7, keep theirs.
        this.btnConfirm.setTag(null);
        this.expandableParent = (CustomExpandableListView) bindings[8];
        this.image = (ImageView) bindings[4];
        this.ivEmpty = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeAll = (RelativeLayout) bindings[2];
        this.relativeAll.setTag(null);
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.relativeParent = (RelativeLayout) bindings[5];
        this.view = (View) bindings[7];
        setRootTag(root);
        // The flags start at -1 and are reset to 0x2 here. That value passes the 0x3 test, so
        // listeners are set on the first pass even before any activity is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Defers executeBindings to a scheduled pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag word means a binding pass is still owed. There are no included
            // layouts to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is routed, to setActivity. Every other id returns false. A non-null object of
        // another type under id 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            setActivity((NoticeParentRangeActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable NoticeParentRangeActivity Activity) {
        // Assigned outside the lock. The binding pass reads it after its own locked flag snapshot.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is announced to listeners before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public NoticeParentRangeActivity getActivity() {
        return mActivity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock keeps a concurrent setActivity from being
        // lost. Its bit survives for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoticeParentRangeActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Both dirty bits share one mask. For example, flags 0x3 give 0x3 & 0x3 = 3, so the
        // listener is rebuilt whether the activity changed or all was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null activity keeps the local listener null, and the next block then removes all
            // three click handlers.
            if (activity != null) {
                // The listener is created lazily on first use. Later passes retarget the same
                // object.
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                } else {
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
        	
            // The confirm button, select-all area and back area share one listener instance.
            this.btnConfirm.setOnClickListener(activityClickAndroidViewViewOnClickListener);            
            this.relativeAll.setOnClickListener(activityClickAndroidViewViewOnClickListener);            
            this.relativeBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NoticeParentRangeActivity value;
        public OnClickListenerImpl setValue(NoticeParentRangeActivity value) {
            this.value = value;
            // Returns null for a null target. The binding pass only ever passes a non-null
            // activity.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        	// Passes the tapped view through, since one handler serves all three views.
        	this.value.click(arg0);        	
        }
    }
    @NonNull
    public static ActivityNoticeParentRangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoticeParentRangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching when asked, and the result is cast to this
        // binding type.
        return (ActivityNoticeParentRangeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.activity_notice_parent_range, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNoticeParentRangeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoticeParentRangeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then hands the root to bind for checking.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.activity_notice_parent_range, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNoticeParentRangeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoticeParentRangeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal "layout/activity_notice_parent_range_0". A mismatch or a
        // missing tag throws a RuntimeException that includes the tag actually found.
        if (!"layout/activity_notice_parent_range_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoticeParentRangeBinding(bindingComponent, view);
    }
	@Override
	protected boolean onFieldChange(int arg0, Object arg1, int arg2) {
		// The super call declared no observed fields, so this always reports that nothing changed.
		return false;
	}
}
