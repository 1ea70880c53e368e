/*
 * Connects the search screen's views to a SearchActivity: the type picker, cancel, clear-history
 * and sort views send their taps to its click(View). The other views, including the input, the
 * history and suggestion lists, the result list and the loading stub, are only found by id and
 * exposed as fields. After inflate or bind have checked the root tag and mapped the views,
 * invalidateAll schedules the first bind. setActivity then marks bit 0x1 and queues another.
 * executeBindings clears the bits under the lock and gives all four clickable views one shared
 * listener, or null when no activity is set.
 */
package cn.melrovel.teacherapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melrovel.teacherapp.R;
import cn.melrovel.teacherapp.ui.main.SearchActivity;

import com.common.module.recyclerview.XRecyclerView;

/**
 * Binds activity_search: the search bar (type picker, input, clear, cancel), the history and
 * suggestion panels, and the result panel with its sort picker, refresh layout and list. The
 * type picker, cancel, clear-history and sort views call the activity's click(View).
 */
public class ActivitySearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 17 are the views found only by id; slots 1 to 4 hold the clickable ones and
        // slot 0 the root.
        sViewsWithIds.put(R.id.vs_loading_hint, 5);
        // The type label sits inside the clickable type container in slot 1, so its taps reach the
        // listener there rather than through a listener of its own.
        sViewsWithIds.put(R.id.tv_search_type, 6);
        sViewsWithIds.put(R.id.iv_search_arrow, 7);
        sViewsWithIds.put(R.id.et_edit_content, 8);
        sViewsWithIds.put(R.id.iv_del, 9);
        sViewsWithIds.put(R.id.fl_history_tips, 10);
        sViewsWithIds.put(R.id.rv_history, 11);
        sViewsWithIds.put(R.id.rv_auto_search, 12);
        sViewsWithIds.put(R.id.ll_search_result, 13);
        sViewsWithIds.put(R.id.tv_sort_type, 14);
        sViewsWithIds.put(R.id.iv_arrow, 15);
        sViewsWithIds.put(R.id.swipeRefresh_layout, 16);
        // The highest slot is 17, which is why the constructor asks mapBindings for 18.
        sViewsWithIds.put(R.id.rv_search_result, 17);
    }

    @NonNull
    public final EditText etEditContent;
    @NonNull
    public final FrameLayout flHistoryTips;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final ImageView ivDelHistory;
    @NonNull
    public final ImageView ivSearchArrow;
    @NonNull
    public final LinearLayout llSearchResult;
    @NonNull
    public final LinearLayout llSearchType;
    @NonNull
    public final LinearLayout llSort;
    @NonNull
    public final RecyclerView rvAutoSearch;
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final XRecyclerView rvSearchResult;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final TextView tvSearchType;
    @NonNull
    public final TextView tvSortType;
    @NonNull
    public final ViewStubProxy vsLoadingHint;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private SearchActivity mActivity;
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 = activity set, 0x2 = full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, so nothing here reacts through onFieldChange.
        super(bindingComponent, root, 0);
        // Returns an array of 18, indexed by the slot numbers above and by the binding tags on the
        // clickable views.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Binding tags are removed once mapping is done; only the root and the four clickable
        // views had one.
        this.mboundView0.setTag(null);
        this.etEditContent = (EditText) bindings[8];
        this.flHistoryTips = (FrameLayout) bindings[10];
        this.ivArrow = (ImageView) bindings[15];
        this.ivDel = (ImageView) bindings[9];
        // The clear-history icon is in slot 3 and gets the shared listener, while the clear-input
        // icon in slot 9 does not.
        this.ivDelHistory = (ImageView) bindings[3];
        this.ivDelHistory.setTag(null);
        this.ivSearchArrow = (ImageView) bindings[7];
        this.llSearchResult = (LinearLayout) bindings[13];
        this.llSearchType = (LinearLayout) bindings[1];
        this.llSearchType.setTag(null);
        this.llSort = (LinearLayout) bindings[4];
        this.llSort.setTag(null);
        this.rvAutoSearch = (RecyclerView) bindings[12];
        this.rvHistory = (RecyclerView) bindings[11];
        this.rvSearchResult = (XRecyclerView) bindings[17];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[16];
        this.tvCancle = (TextView) bindings[2];
        this.tvCancle.setTag(null);
        this.tvSearchType = (TextView) bindings[6];
        this.tvSortType = (TextView) bindings[14];
        // The stub is wrapped rather than stored as a view because a ViewStub is replaced by its
        // layout when inflated; the proxy keeps track of the view that takes its place.
        this.vsLoadingHint = new ViewStubProxy((ViewStub) bindings[5]);
        // Links the proxy to this binding so the stub's contents can be bound under it once
        // inflated.
        this.vsLoadingHint.setContainingBinding(this);
        setRootTag(root);
        // Requests the first bind; hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set outright, because a full rebind (0x2) already covers an activity change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a bind is owed, the starting -1 included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1, the activity, is known here; other ids return false.
        if (1 == variableId) {
            setActivity((SearchActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable SearchActivity Activity) {
        // Stored before the dirty bit is set so the queued rebind uses this activity.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that variable 1 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SearchActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means a bit set during the bind stays for the next
            // pass.
            mDirtyFlags = 0;
        }
        SearchActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        // Example: setActivity(a) gives bits 0x1, and 0x1 & 0x3 is nonzero, so the one listener is
        // pointed at a and reused.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // One listener object is kept and pointed at the current activity.
            if (mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views share one listener, so the activity's click must tell them apart by
            // the view it gets; with no activity each gets null.
            this.ivDelHistory.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.llSearchType.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.llSort.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvCancle.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil applies its layout params and adds the view only if
        // attachToRoot is true.
        return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes are not applied before
        // binding.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must match exactly; a view from another layout throws here.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private SearchActivity value;

        public OnClickListenerImpl setValue(SearchActivity value) {
            this.value = value;
            // A null activity results in no listener instead of one that would fail when tapped.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Never reached with value null, because such a listener is never returned by
            // setValue.
            this.value.click(arg0);
        }
    }
}
