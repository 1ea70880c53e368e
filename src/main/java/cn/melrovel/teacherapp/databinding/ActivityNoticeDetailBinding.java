/*
 * Binds the activity_notice_detail layout to typed fields. It routes taps on the send button, the
 * delete icon and the back area to one NoticeDetailActivity. The constructor looks up every view
 * once, then marks the binding fully dirty. setActivity records the activity and raises a dirty
 * bit. executeBindings later takes and clears those bits under the object lock and installs one
 * shared OnClickListenerImpl on the three clickable views.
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
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.notice.NoticeDetailActivity;
import cn.melrovel.teacherapp.ui.view.MyTextView;
import cn.melrovel.teacherapp.ui.view.NoScrollViewPager;

import com.viewpagerindicator.TabPageIndicator;

public class ActivityNoticeDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 7 hold views found by id. Slots 0 to 3 hold the root and the three clickable
        // views, which the constructor reads by index. All slots must stay below the size 8 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.indicator_notice, 6);
        sViewsWithIds.put(R.id.vp_notice, 7);
    }
    // views
    @NonNull
    public final Button btnSend;
    @NonNull
    public final TabPageIndicator indicatorNotice;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relativeBack;
    @NonNull
    public final MyTextView tvContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final NoScrollViewPager vpNotice;
    // variables
    @Nullable
    private NoticeDetailActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // 0x1L: activity changed, 0x2L: full rebind
    private long mDirtyFlags = -1L;

    public ActivityNoticeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and returns an array indexed by slot. For example,
        // R.id.tv_title lands at index 4 and is cast to TextView below. 8 is one past the highest
        // slot, 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSend = (Button) bindings[3];
        // Only the root and the clickable views get their tag cleared after lookup. The views
        // found by id keep theirs.
        this.btnSend.setTag(null);
        this.indicatorNotice = (TabPageIndicator) bindings[6];
        this.ivDelete = (ImageView) bindings[2];
        this.ivDelete.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeBack = (RelativeLayout) bindings[1];
        this.relativeBack.setTag(null);
        this.tvContent = (MyTextView) bindings[5];
        this.tvTitle = (TextView) bindings[4];
        this.vpNotice = (NoScrollViewPager) bindings[7];
        setRootTag(root);
        // Starting with a full-rebind flag means the first binding pass sets the click listeners
        // even if setActivity is never called. With no activity, those listeners are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because executeBindings tests both bits with the same
            // mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed. With no included layouts, there is nothing
            // else to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled, by passing it to setActivity. Other ids return false. A
        // non-null value of the wrong type with id 1 throws ClassCastException at the cast.
        if (1 == variableId) {
            setActivity((NoticeDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable NoticeDetailActivity Activity) {
        // Only the flag update is locked. executeBindings reads this field after taking its own
        // snapshot of the flags.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public NoticeDetailActivity getActivity() {
        return mActivity;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under one lock means a setActivity call that lands during this pass
        // sets a new bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoticeDetailActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both activity-changed and full-rebind. After invalidateAll the flags are
        // 0x2, and 0x2 & 0x3 = 2, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity the local listener stays null, so the block below removes the
            // click handlers from all three views.
            if (activity != null) {
                // The listener is created once and reused. Later passes only retarget it.
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                } else {
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
        	
            this.btnSend.setOnClickListener(activityClickAndroidViewViewOnClickListener);            
            this.ivDelete.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NoticeDetailActivity value;
        public OnClickListenerImpl setValue(NoticeDetailActivity value) {
            this.value = value;
            // Returns null for a null target so no listener would be installed. executeBindings
            // calls this only with a non-null activity.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
        	// The activity receives the clicked view, since a single listener serves all three
        	// views.
        	this.value.click(arg0);        	
        }
    }
    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNoticeDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.melrovel.teacherapp.R.layout.activity_notice_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks and wraps the root through bind.
        return bind(inflater.inflate(cn.melrovel.teacherapp.R.layout.activity_notice_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNoticeDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoticeDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_notice_detail_0". A view from another
        // layout, or one with no tag, fails here with a RuntimeException that names the tag found.
        if (!"layout/activity_notice_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoticeDetailBinding(bindingComponent, view);
    }
	@Override
	protected boolean onFieldChange(int arg0, Object arg1, int arg2) {
		// The constructor passes 0 observed fields to super, so there is nothing to react to and
		// no change is ever reported.
		return false;
	}
}
